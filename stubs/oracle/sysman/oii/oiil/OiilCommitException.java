// Stand-in for the installer host (which can't be had): a failure of an action's commit phase.
package oracle.sysman.oii.oiil;

public class OiilCommitException extends OiilActionException
{
    public OiilCommitException(String key, String message)
    {
        super(key, message);
    }
}
