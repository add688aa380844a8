// Stand-in for the installer host (which can't be had): its install log, written to the console.
package oracle.sysman.oii.oiio.oiiol;

public class OiiolTextLogger
{
    public static final int LOG_BASIC = 1;

    public static void appendText(String text, int level)
    {
        System.out.println(text);
    }
}
