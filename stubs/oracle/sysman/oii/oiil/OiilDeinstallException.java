// Stand-in for the installer host (which can't be had): a failure of an action's deinstall phase.
package oracle.sysman.oii.oiil;

public class OiilDeinstallException extends OiilActionException
{
    public OiilDeinstallException(String key, String message)
    {
        super(key, message);
    }
}
