// Stand-in for the installer host (which can't be had): the host's own strings that actions read.
package oracle.sysman.oii.oiix;

import java.util.Map;

public class OiixResourceBundle
{
    private static final Map<String, String> STRINGS = Map.of(
        "S_ACTION_NOOP_AT_CLONE", "This action does nothing at clone time.",
        "S_LOG_ALERT_WARNING", "WARNING:");

    public static String getString(String key)
    {
        return STRINGS.get(key);
    }
}
