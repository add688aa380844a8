/*
 * Checks that action descriptions follow the default locale through the libRes bundle family, and
 * that a key missing from a translation falls back to the base English bundle. The default locale
 * is JVM-wide, so it is restored in the finally block to keep later tests unaffected.
 */
import static org.junit.Assert.assertEquals;

import java.util.Locale;
import java.util.Vector;

import org.junit.Test;

public class DescribeTest
{
    @Test
    public void describesInTheDefaultLocaleFallingBackToEnglish()
    {
        Locale saved = Locale.getDefault();
        try
        {
            Locale.setDefault(Locale.ENGLISH);
            assertEquals("Used only internally by the Installer", new sscopyGroupFromJarw32().getDescription(new Vector()));
            Locale.setDefault(new Locale("es"));
            assertEquals("Utilizado exclusivamente por Installer de forma interna",
                         new sscopyGroupFromJarw32().getDescription(new Vector()));
            assertEquals("Agrega un archivo a otro. Se puede deshacer la operación durante la desinstalación si se marca para desinstalación.",
                         new ssappendFileExux().getDescription(new Vector()));
            // libRes_es has no copyFile_SOL_desc: the base bundle gives it.
            assertEquals("Copies a file (UNIX)", new sscopyFileux().getDescription(new Vector()));
            // SIMPLIFIED_CHINESE is the locale zh_CN, so the lookup starts at libRes_zh_CN.
            Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
            assertEquals("仅供安装程序内部使用", new sscopyGroupFromJarw32().getDescription(new Vector()));
        }
        finally
        {
            Locale.setDefault(saved);
        }
    }
}
