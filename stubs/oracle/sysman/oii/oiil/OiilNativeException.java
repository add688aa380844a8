// Stand-in for the installer host (which can't be had): a failure of its native file checks.
package oracle.sysman.oii.oiil;

public class OiilNativeException extends Exception
{
    public OiilNativeException(String exceptionString)
    {
        super(exceptionString);
    }

    /** The key of the failure, such as FileNotFoundException. */
    public String getExceptionString()
    {
        return getMessage();
    }
}
