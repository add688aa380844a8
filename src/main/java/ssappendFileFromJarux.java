import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionCloneCapable;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;

/**
* An umbrella jar for an append one file from a jar action.
*/
public class ssappendFileFromJarux implements OiilAction, OiilActionCloneCapable
{
    /**
     * getDescription : returns a generic description of this action.
     */
    public String getDescription(Vector v)
    {
        // The description key is shared with the resource bundle used by the other file actions.
        return OiActionFileRes.getString("appendFileFromJar_SOL_desc");
    }



    /**
     * cloneAction : Similar to the copyFileFromJar
     * except that the source is appended to the target.
     */
    public void cloneAction(Vector runTimeRef, Vector metaData)
                throws OiilActionException
    {
        copyActionHelperux aH = new copyActionHelperux();
        // The first flag asks the helper to append rather than overwrite; the second says the
        // source comes from a jar.
        aH.cloneCopyFileAction(runTimeRef, metaData, true, true);

        return;
    }



    /**
     * installAction : Similar to the copyFileFromJar
     * except that the source is appended to the target.
     */
    public void installAction(Vector runTimeRef, Vector metaData)
                throws OiilActionException
    {
        copyActionHelperux aH = new copyActionHelperux();
        // Same flags as the clone step: append to the target, with the source taken from a jar.
        aH.installCopyFileAction(runTimeRef, metaData, true, true);

        return;
    }



    /**
     * Deinstall does nothing here, so appended content stays in the target after deinstall.
     */
    public void deinstallAction(Vector runTimeRef, Vector metaData)
                throws OiilDeinstallException
    {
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
