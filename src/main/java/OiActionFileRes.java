import java.util.ResourceBundle;

/**
 * The file actions' messages: each key is read from the bundle family libRes for the default
 * locale, so libRes_es gives the Spanish text and libRes_zh_CN the Chinese, and the base libRes
 * the English text and any key that a translation lacks.
 */
public class OiActionFileRes
{
    public static String getString(String key)
    {
        // The bundle is looked up on every call, so a change of the default locale shows in the
        // next message.
        return ResourceBundle.getBundle("libRes").getString(key);
    }
}
