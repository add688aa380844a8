import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionCloneCapable;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;

/**
* An umbrella jar for a copy one file from a jar action.
*/
public class sscopyFileFromJarux implements OiilAction, OiilActionCloneCapable
{

    /**
     * getDescription : returns a generic description of this action.
     */
    public String getDescription(Vector v)
    {
        return OiActionFileRes.getString("copyFileFromJar_SOL_desc");
    }


    /**
    * cloneAction : Copies a file from the jar to the target.
    *
    */
    public void cloneAction(Vector runTimeRef, Vector metaData)
        throws OiilActionException
    {

        copyActionHelperux aH = new copyActionHelperux();
        // Jar flag set, append flag cleared: the file is copied from the jar and replaces the
        // target.
        aH.cloneCopyFileAction(runTimeRef, metaData, false, true);

        return;
    }


    /**
    * installAction: Copies the file from the jar to the target.
    *
    */
    public void installAction(Vector runTimeRef, Vector metaData)
        throws OiilActionException
    {
        copyActionHelperux aH = new copyActionHelperux();
        // Same flags as the clone step, so install and clone copy the file the same way.
        aH.installCopyFileAction(runTimeRef, metaData, false, true);

        return;
    }


    /**
    * deinstallAction
    *
    */
    public void deinstallAction(Vector runTimeRef, Vector metaData)
        throws OiilDeinstallException
    {
        copyActionHelperux aH = new copyActionHelperux();
        // A single file is removed through the group deinstall path; the helper handles one file
        // the same way as a group.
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
