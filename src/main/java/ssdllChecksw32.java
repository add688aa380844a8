import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixInstantiateString;

/*----------------------------------------------------------------------------+
 ! Helpers for DLL version and file-in-use checks.
 +----------------------------------------------------------------------------*/

class ssdllChecksw32
{
    /**
     * getDllVersion : Gets the DLL version using the getDllVersion API.
     * Use getFixedDllVersion for obtaining fixed format version strings.
     */
    public String getDllVersion(String filepath) throws OiilActionException
    {
        return getDllFileVersion(filepath, false);
    }


    /**
     * getFixedDllVersion : Same as above except the fixed format DLL
     * version is returned.
     */
    public String getFixedDllVersion(String filepath) throws OiilActionException
    {
        return getDllFileVersion(filepath, true);
    }


    /**
     * private utility for obtaining Dll versions
     */
    private String getDllFileVersion(String filepath, boolean bFixed)
        throws OiilActionException
    {
        // Exception handle any exception thrown by the API.

        String version = null;
        String key = null;

        try
        {
            // The flag selects which native query is used; both paths share the error handling
            // below.
            if (bFixed == true)
            {
                version = OiixFileOps.getFixedDllVersion(filepath);
            }
            else
            {
                version = OiixFileOps.getDllVersion(filepath);
            }

        }
        catch (OiilNativeException e)
        {
            // The native error string is used both as the exception key and as the prefix of the
            // resource key, "<key>_desc_runtime", for the message.
            key = e.getExceptionString();
            // Look up the localized description for this key.
            String descr = OiActionFileRes.getString(key+"_desc_runtime");

            // Arrays of substitution strings.
            String[] keyArr = new String[1];
            // The "%1%" placeholder in the localized text is replaced by the file path.
            keyArr[0] = "%1%";
            String[] textArr = new String[1];
            textArr[0] = filepath;
            // Substitute the file path into the description.
            String message = OiixInstantiateString.processString( descr, keyArr, textArr );

            // Throw an OiilActionException back up the stack.
            throw new OiilActionException(key, message);

        }
        // Null is possible only if the native call itself returns null; errors throw instead of
        // returning.
        return version;

    }


    /**
     * getDllVersionForCopyGroup : Returns the fixed DLL version if
     * 'bFixedVersion' is set. Otherwise the DLL version is tried first and
     * the fixed version is used if it fails or is not a valid version.
     */

    public String getDllVersionForCopyGroup(String fp, boolean bFixedVersion)
        throws OiilActionException
    {
        String sfileversion = null;

        // With the fixed form requested, its failure is thrown to the caller; there is no
        // fallback.
        if (bFixedVersion == true)
        {
            sfileversion = getFixedDllVersion(fp);
        }
        else
        {
            // if there is any exception, then fall back to fixed version.
            try
            {
                // Any failure of the plain query is swallowed so that the fixed query gets a
                // chance.
                sfileversion = getDllVersion(fp);
            }
            catch (OiilActionException oac)
            {
                // ignore the exception and fall back to fixed version.
            } // catch

            // if valid version info not returned then use fixed version.
            if ((sfileversion == null) || (!OiiiVersion.validate(sfileversion)))
            {
                // Used when the plain query threw, returned null or gave text that OiiiVersion
                // rejects; errors from this call are thrown.
                sfileversion = getFixedDllVersion(fp);
            }

        }

        return sfileversion;
    }


    /**
    * isFileInUse : call isFileInUse API. Used to check whether the given file
    * is in use.
    */
    public Boolean isFileInUse(String filepath) throws OiilActionException
    {
        // Exception handle any exception thrown by the API.

        boolean inUse;
        String key = null;

        try
        {
            inUse = OiixFileOps.isFileInUse(filepath);
        }
        catch (OiilNativeException e)
        {
            // Builds the same localized error as the version lookup, so callers see one message
            // format for native failures.
            key = e.getExceptionString();

            // Look up the localized description for this key.
            String descr = OiActionFileRes.getString(key+"_desc_runtime");

            // Arrays of substitution strings.
            String[] keyArr = new String[1];
            String[] textArr = new String[1];
            keyArr[0] = "%1%";
            textArr[0] = filepath;

            // Substitute the file path into the description.
            String message = OiixInstantiateString.processString( descr, keyArr, textArr );

            // Throw an OiilActionException back up the stack.
            throw new OiilActionException(key, message);

        }

        // Wrapped as a Boolean object because the method returns Boolean rather than boolean.
        return Boolean.valueOf(inUse);

    }


}
