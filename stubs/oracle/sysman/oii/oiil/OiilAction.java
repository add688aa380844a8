// Stand-in for the installer host (which can't be had): the interface it calls an action through.
package oracle.sysman.oii.oiil;

import java.util.Vector;

public interface OiilAction
{
    String getDescription(Vector v);

    void installAction(Vector runTimeRef, Vector metaData) throws OiilActionException;

    void deinstallAction(Vector runTimeRef, Vector metaData) throws OiilDeinstallException;

    void saveAndInstallAction(Vector createRefpoint, Vector updateRefpoint, Vector metaData)
        throws OiilActionException;

    void saveAndDeinstallAction(Vector createRefpoint, Vector deleteRefpoint, Vector updateRefpoint,
                                Vector metaData) throws OiilDeinstallException;

    void undoInstallAction(Vector restoreRefpoint, Vector createRefpoint, Vector updateRefpoint)
        throws OiilUndoException;

    void undoDeinstallAction(Vector deleteRefpoint, Vector createRefpoint, Vector updateRefpoint,
                             Vector metaData) throws OiilUndoException;

    void commitInstallAction(Vector removeRefpoint, Vector noBurnRefpoint, Vector updateRefpoint,
                             Vector burnRefpoint) throws OiilCommitException;

    void commitDeinstallAction(Vector removeRefpoint, Vector noBurnRefpoint, Vector updateRefpoint)
        throws OiilCommitException;
}
