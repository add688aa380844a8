import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionCloneCapable;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
* An umbrella jar for a copy group of files from jar action.
*/
public class sscopyGroupFromJarw32 implements OiilAction, OiilActionCloneCapable
{
    /**
     * These flags are private and not read in this class.
     */
    private boolean m_bAlwaysCopy = false;
    private boolean m_bUpgrade    = false;
    private boolean m_bDowngrade  = false;

    /**
     * getDescription : returns a description of this action.
     */
    public String getDescription(Vector v)
    {
        return OiActionFileRes.getString("copyGroupFromJar_desc");
    }


    /**
    * cloneAction : If this is invoked, log warning
    *
    */
    public void cloneAction(Vector runTimeRef, Vector metaData)
        throws OiilActionException
    {
        // At clone time this action copies nothing and only logs a warning; the Unix form clones
        // the group.
        String NOOP_STRING = OiixResourceBundle.getString("S_ACTION_NOOP_AT_CLONE");
        String noopWarning =
            OiixResourceBundle.getString("S_LOG_ALERT_WARNING")+" "+NOOP_STRING;
        // The warning is written at the basic log level so the skipped step shows in normal logs.
        OiiolTextLogger.appendText(noopWarning,
                                   OiiolTextLogger.LOG_BASIC);
        return;
    }


    /**
    * installAction : Copies the group of files.
    */
    public void installAction(Vector runTimeRef, Vector metaData)
        throws OiilActionException
    {
        copyActionHelperw32 aH = new copyActionHelperw32();
        // False marks the group as not expanded, the difference from sscopyExpandedGroupw32.
        aH.installCopyGroupAction(runTimeRef, metaData, false);

        return;
    }


    /**
    * deinstallAction : Deinstalls the copied group of files.
    */
    public void deinstallAction(Vector runTimeRef, Vector metaData)
        throws OiilDeinstallException
    {
        copyActionHelperw32 aH = new copyActionHelperw32();
        // Removes files through the same Windows helper that installed them.
        aH.deinstallCopyGroupAction(runTimeRef, metaData);

        return;
    }

    /**
     * Unimplemented methods below.  These methods are part of the Oiil spec,
     * but are left empty by this implementation.
     */


    public void saveAndInstallAction(Vector createRefpoint,
                                     Vector updateRefpoint,
                                     Vector metaData)
        throws OiilActionException
    {
        // Nothing to do here
        return;
    }


    /**
     * These empty methods only satisfy the action interface; no save, undo or commit work is done.
     */
    public void saveAndDeinstallAction(Vector createRefpoint,
                                       Vector deleteRefpoint,
                                       Vector updateRefpoint,
                                       Vector metaData)
        throws OiilDeinstallException
    {
        // Nothing to do here
        return;
    }


    public void undoInstallAction(Vector restoreRefpoint,
                                  Vector createRefpoint,
                                  Vector updateRefpoint)
        throws OiilUndoException
    {
        // Nothing to do here
        return;
    }


    public void undoDeinstallAction(Vector deleteRefpoint,
                                    Vector createRefpoint,
                                    Vector updateRefpoint,
                                    Vector metaData)
        throws OiilUndoException
    {
        // Nothing to do here
        return;
    }


    public void commitInstallAction(Vector removeRefpoint,
                                    Vector noBurnRefpoint,
                                    Vector updateRefpoint,
                                    Vector burnRefpoint)
        throws OiilCommitException
    {
        // Nothing to do here
        return;
    }


    public void commitDeinstallAction(Vector removeRefpoint,
                                      Vector noBurnRefpoint,
                                      Vector updateRefpoint)
        throws OiilCommitException
    {
        // Nothing to do here
        return;
    }


}
