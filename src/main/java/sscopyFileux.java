import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionCloneCapable;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;

/**
* An umbrella jar for a copy one file action.
*/
public class sscopyFileux implements OiilAction, OiilActionCloneCapable
{
    /**
     * getDescription : returns a generic description of this action.
     */
    public String getDescription(Vector v)
    {
        // The description text is read from the action resource bundle by key.
        return OiActionFileRes.getString("copyFile_SOL_desc");
    }


    /**
     * cloneAction: Copies the file to the target.
     *
     */
    public void cloneAction(Vector runTimeRef, Vector metaData)
        throws OiilActionException
    {

        copyActionHelperux aH = new copyActionHelperux();
        // Both flags are false: a plain file copy that overwrites the target and is not read from
        // a jar.
        aH.cloneCopyFileAction(runTimeRef, metaData, false, false);

        return;
    }


    /**
     * installAction : Copies the file to the target.
     *
     */
    public void installAction(Vector runTimeRef, Vector metaData)
        throws OiilActionException
    {
        copyActionHelperux aH = new copyActionHelperux();
        // Same flags as the clone step, so install and clone behave the same.
        aH.installCopyFileAction(runTimeRef, metaData, false, false);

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
        // A single file is removed through the group deinstall path, like the other single-file
        // copy actions.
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
