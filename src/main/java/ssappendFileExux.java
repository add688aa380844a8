import java.io.File;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionCloneCapable;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilLibraryOps;
import oracle.sysman.oii.oiil.OiilUndoException;
import oracle.sysman.oii.oiis.OiisCompInstallation;

/**
 * Appends the given source file to a target file. The target is backed up
 * before the append is done.
 *
 * Run-time Parameters:
 * INSTALL
 *   "source"
 *   "installSession"
 *   "compInstallation"
 *   "destination"
 */
public class ssappendFileExux implements OiilAction, OiilActionCloneCapable
{
    /**
     * getDescription : returns a description of this action.
     */
    public String getDescription(Vector v)
    {
        // The description text is looked up by key in the action resource bundle.
        return OiActionFileRes.getString("appendFileEx_desc");
    }


    /**
     * cloneAction : Appends the given source file to the target file.
     */
    public void cloneAction(Vector runTimeRef, Vector metaData)
        throws OiilActionException
    {
        copyActionHelperux aH = new copyActionHelperux();
        aH.cloneAppendFileAction(runTimeRef, metaData);

        // The helper does the whole clone step; this class adds nothing before or after it.
        return;
    }


    /**
     * installAction : Backs up the target file, then appends the given
     * source file to it.
     *
     * INSTALL: "source", "installSession", "compInstallation" and "destination"
     * are read from the run-time parameters.
     */
    public void installAction(Vector runTimeRef, Vector metaData)
        throws OiilActionException
    {
        OiisCompInstallation oiisCompInst =
            (OiisCompInstallation)OiilLibraryOps.retItem(runTimeRef, "compInstallation");
        OiicPullSession session = (OiicPullSession)OiilLibraryOps.retItem(runTimeRef, "installSession");
        // The target name is computed here only to back it up; the helper reads the run-time
        // parameters itself for the append.
        String targetName = copyActionHelper.target(runTimeRef).getPath();

        // The backup must come before the helper appends, so the target is saved as it was before
        // any source content is added to it.
        copyActionHelper.backupTemplate(targetName, oiisCompInst, session, true);

        copyActionHelperux aH = new copyActionHelperux();
        aH.installAppendFileAction(runTimeRef, metaData);

        return;
    }


    /**
     * deinstallAction : undoes the append through the helper.
     */
    public void deinstallAction(Vector runTimeRef, Vector metaData)
        throws OiilDeinstallException
    {
        copyActionHelperux aH = new copyActionHelperux();
        aH.deinstallAppendFileAction(runTimeRef, metaData);

        return;
    }


    /**
      * Save for this action is not supported.
      */
    public void saveAndInstallAction(Vector saveRefpoint,
                                     Vector runTimeRef,
                                     Vector metaData)
        throws OiilActionException
    {
        // Nothing to do here
        return;
    }


    /**
     * Save-phase methods are left empty, so nothing is recorded for a later restore.
     */
    public void saveAndDeinstallAction(Vector restoreRefpoint,
                                       Vector createRefpoint,
                                       Vector updateRefpoint,
                                       Vector metaData)
        throws OiilDeinstallException
    {
        // Nothing to do here
        return;
    }


    /**
     * Unimplemented methods below.  These methods are part of the Oiil spec,
     * but are left empty by this implementation.
     */
    public void undoInstallAction(Vector restoreRefpoint,
                                  Vector createRefpoint,
                                  Vector updateRefpoint)
        throws OiilUndoException
    {
        // Nothing to do here
        return;
    }


    public void undoDeinstallAction(Vector restoreRefpoint,
                                    Vector deleteRefpoint,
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


    /**
     * Gets the target file name from the "destination" parameter.
     * If the destination is a directory, the source file name is appended.
     */
    static String getFileName(Vector runTimeRef)
    {
        String source = (String) OiilLibraryOps.retItem(runTimeRef, "source");
        // Backslashes become forward slashes first so a single endsWith check covers both
        // separator styles. A null destination throws NullPointerException here.
        String destination = ((String)OiilLibraryOps.retItem(runTimeRef, "destination")).replace('\\','/');
        // A trailing slash marks the destination as a directory; then the file name of the source
        // is used inside it.
        if (destination.endsWith("/"))
        {
            // Takes the text after the last '/'; with no '/', lastIndexOf gives -1 and the whole
            // source string is kept. For example, "lib/a.txt" with "dest/" gives "dest/a.txt".
            String src = source.substring(source.lastIndexOf('/')+1);
            destination = destination + src;
        }
        // Separators are turned into the local platform form only after the directory check, so
        // the check never has to handle both kinds.
        destination = destination.replace('/', File.separatorChar);

        return destination;
    }


}
