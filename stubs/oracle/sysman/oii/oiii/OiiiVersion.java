// Stand-in for the installer host (which can't be had): its version rules.
package oracle.sysman.oii.oiii;

public class OiiiVersion
{
    /** True for a dotted numeric version such as 10.2.0.1. */
    public static boolean validate(String version)
    {
        return version.matches("\\d+(\\.\\d+)*");
    }
}
