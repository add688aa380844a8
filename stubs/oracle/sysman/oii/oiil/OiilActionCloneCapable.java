// Stand-in for the installer host (which can't be had): an action that also runs at clone time.
package oracle.sysman.oii.oiil;

import java.util.Vector;

public interface OiilActionCloneCapable
{
    void cloneAction(Vector runTimeRef, Vector metaData) throws OiilActionException;
}
