// Stand-in for the installer host (which can't be had): an action's failure, a key and a message.
package oracle.sysman.oii.oiil;

public class OiilActionException extends Exception
{
    private final String key;

    public OiilActionException(String key, String message)
    {
        super(message);
        this.key = key;
    }

    public String getKey()
    {
        return key;
    }
}
