// Stand-in for the installer host (which can't be had): a failure of an action's undo phase.
package oracle.sysman.oii.oiil;

public class OiilUndoException extends OiilActionException
{
    public OiilUndoException(String key, String message)
    {
        super(key, message);
    }
}
