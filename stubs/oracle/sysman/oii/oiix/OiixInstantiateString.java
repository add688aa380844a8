// Stand-in for the installer host (which can't be had): fills placeholders into a text.
package oracle.sysman.oii.oiix;

public class OiixInstantiateString
{
    /** The text with each of keys replaced by the value at the same index. */
    public static String processString(String text, String[] keys, String[] values)
    {
        for (int i = 0; i < keys.length; i++)
        {
            text = text.replace(keys[i], values[i]);
        }
        return text;
    }
}
