// Stand-in for the installer host (which can't be had): reads the run-time parameters it hands an
// action, a Vector of Object[] {name, value} pairs.
package oracle.sysman.oii.oiil;

import java.util.Vector;

public class OiilLibraryOps
{
    /** The value of the parameter called name, or null when there is none. */
    public static Object retItem(Vector runTimeRef, String name)
    {
        for (Object item : runTimeRef)
        {
            Object[] pair = (Object[]) item;
            if (name.equals(pair[0]))
            {
                return pair[1];
            }
        }
        return null;
    }
}
