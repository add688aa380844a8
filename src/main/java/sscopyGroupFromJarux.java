import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionCloneCapable;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;

/**
 *  Copy group of files from jar action.
 */
public class sscopyGroupFromJarux implements OiilAction, OiilActionCloneCapable
{
    /**
     * This field is not read anywhere in this class; the mode is passed to the helper as an
     * argument.
     */
    public boolean m_bCopyAsText = false;

    /**
     * getDescription : returns a description of this action.
     */
    public String getDescription(Vector v)
    {
        return OiActionFileRes.getString("copyGroupFromJar_SOL_desc");
    }


    /**
    * cloneAction : clones the group of files.
    */
    public void cloneAction(Vector runTimeRef, Vector metaData)
        throws OiilActionException
    {
        copyActionHelperux aH = new copyActionHelperux();
        // False means the group is not expanded yet; sscopyExpandedGroupux passes true to the same
        // call.
        aH.cloneCopyGroupAction(runTimeRef, metaData, false);

        return;
    }


    /**
    * installAction : Copies the group of files.
    */
    public void installAction(Vector runTimeRef, Vector metaData)
        throws OiilActionException
    {
        copyActionHelperux aH = new copyActionHelperux();
        // The same false flag as the clone step.
        aH.installCopyGroupAction(runTimeRef, metaData, false);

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
        // Deinstall uses the same group removal as the expanded-group action.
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
