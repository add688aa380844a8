/*
 * Serves as the base of the action tests: a TemporaryFolder rule gives each test a fresh root, and
 * the helpers create source files and jars in it, build run-time parameter vectors, read results
 * back and check that an action throws OiilActionException. params() also adds an installSession
 * whose home is that root and a compInstallation named "comp", so a backup of a target under the
 * root lands in backup/comp/<path under the root>.
 */
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Vector;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiis.OiisCompInstallation;
import org.junit.Rule;
import org.junit.function.ThrowingRunnable;
import org.junit.rules.TemporaryFolder;

/** Files, jars and run-time parameters for the action tests, made as the host makes them. */
public abstract class ActionTestSupport
{
    /**
     * JUnit creates the folder before each test and deletes it afterwards, so no file carries over
     * from one test to the next.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The run-time parameters: name/value pairs, with the session's home in the test's folder. */
    Vector params(String... namesAndValues)
    {
        Vector<Object[]> runTimeRef = new Vector<>();
        // Names and values alternate; an odd count indexes past the end and throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < namesAndValues.length; i += 2)
        {
            // Each parameter is a two-element Object array holding the name, then the value.
            runTimeRef.add(new Object[] {namesAndValues[i], namesAndValues[i + 1]});
        }
        runTimeRef.add(new Object[] {"installSession", new OiicPullSession(tmp.getRoot().getPath())});
        runTimeRef.add(new Object[] {"compInstallation", new OiisCompInstallation("comp")});
        return runTimeRef;
    }

    String path(String name)
    {
        return new File(tmp.getRoot(), name).getPath();
    }

    File file(String name, byte[] content) throws IOException
    {
        File file = new File(tmp.getRoot(), name);
        // Creates the parent folders so that nested names such as "src/a.txt" can be written.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        return file;
    }

    File file(String name, String content) throws IOException
    {
        return file(name, content.getBytes(StandardCharsets.UTF_8));
    }

    /** A jar of the entries named in entries, each followed by its content (null for a folder). */
    String jar(String name, Object... entries) throws IOException
    {
        File jar = new File(tmp.getRoot(), name);
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar)))
        {
            for (int i = 0; i < entries.length; i += 2)
            {
                // A name ending in "/" with null content becomes a folder entry, which the group
                // copy skips.
                out.putNextEntry(new ZipEntry((String) entries[i]));
                Object content = entries[i + 1];
                if (content != null)
                {
                    // Strings are written as UTF-8 bytes; any other content must be a byte[] or
                    // the cast throws ClassCastException.
                    out.write(content instanceof String ? ((String) content).getBytes(StandardCharsets.UTF_8)
                                                        : (byte[]) content);
                }
            }
        }
        return jar.getPath();
    }

    static String read(String path) throws IOException
    {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }

    static OiilActionException fails(ThrowingRunnable run)
    {
        // Returns the exception so that the test can check its key and message.
        return assertThrows(OiilActionException.class, run);
    }
}
