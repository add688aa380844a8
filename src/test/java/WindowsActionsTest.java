/*
 * Checks the Windows group copy actions, from a jar and from a staged folder, by writing small
 * fake files that carry only version markers, running install or deinstall into a home folder and
 * comparing the bytes left there. The A10, B1 and T9 files differ in content, so a target's final
 * bytes show which file, if any, was copied.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionException;
import org.junit.Test;

public class WindowsActionsTest extends ActionTestSupport
{
    /** A file with a version resource: the FileVersion string and a fixed version of major.0.0.0. */
    static byte[] dll(String fileVersion, int major)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("MZ header".getBytes(StandardCharsets.US_ASCII));
        if (fileVersion != null)
        {
            // The key has one null more than the "FileVersion\0" pattern that getDllVersion looks
            // for; that method skips null padding before the value, and the value's own trailing
            // null on the next line ends it.
            out.writeBytes("FileVersion\0\0".getBytes(StandardCharsets.UTF_16LE));
            out.writeBytes((fileVersion + "\0").getBytes(StandardCharsets.UTF_16LE));
        }
        // In little-endian order the first int becomes bytes BD 04 EF FE, the signature
        // getFixedDllVersion looks for. It reads the third int's high half as the major number, so
        // major 10 gives 10 << 16 = 0xA0000, read back as 10, and the zero fourth int gives .0.0.
        out.writeBytes(ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
            .putInt(0xFEEF04BD).putInt(0x10000).putInt(major << 16).putInt(0).array());
        return out.toByteArray();
    }

    // Their fixed versions say the other way round, so only the FileVersion strings give these results.
    static final byte[] A10 = dll("10.0.0.0", 1);
    static final byte[] B1 = dll("1.0.0.0", 10);
    static final byte[] T9 = dll("9.0.0.0", 5);

    /** Installs the jar group of a.dll 10.0 and b.dll 1.0 over targets of 9.0 with flag set. */
    private void installOverVersion9(String flag) throws Exception
    {
        file("home/a.dll", T9);
        file("home/b.dll", T9);
        new sscopyGroupFromJarw32().installAction(params("JarLoc", jar("g.jar", "a.dll", A10, "b.dll", B1),
            "destination", path("home"), flag, "true"), new Vector());
    }

    private void assertContent(String name, byte[] content) throws Exception
    {
        assertArrayEquals(content, Files.readAllBytes(Paths.get(path(name))));
    }

    @Test
    public void upgradeCopiesOnlyAHigherVersion() throws Exception
    {
        installOverVersion9("UpgradeCopy");
        // a.dll 10.0 is above 9.0 and replaces its target, while b.dll 1.0 is below 9.0 and leaves
        // T9 in place.
        assertContent("home/a.dll", A10);
        assertContent("home/b.dll", T9);
    }

    @Test
    public void downgradeCopiesOnlyALowerVersion() throws Exception
    {
        installOverVersion9("DowngradeCopy");
        assertContent("home/a.dll", T9);
        assertContent("home/b.dll", B1);
    }

    @Test
    public void alwaysCopyReplacesEveryTarget() throws Exception
    {
        installOverVersion9("AlwaysCopy");
        assertContent("home/a.dll", A10);
        assertContent("home/b.dll", B1);
    }

    @Test
    public void expandedGroupIsCopiedAndRemoved() throws Exception
    {
        file("stage/bin/a.dll", A10);
        file("home/bin/a.dll", T9);
        // b.txt has no version data and no target yet, and it must still arrive under UpgradeCopy.
        file("stage/lib/b.txt", "B");
        Vector p = params("source", path("stage"), "destination", path("home"), "UpgradeCopy", "true");
        new sscopyExpandedGroupw32().installAction(p, new Vector());
        assertContent("home/bin/a.dll", A10);
        assertEquals("B", read(path("home/lib/b.txt")));

        // Deinstall takes the same parameters and removes both files, even a.dll, which held T9
        // before the install, so the earlier target is not put back.
        new sscopyExpandedGroupw32().deinstallAction(p, new Vector());
        assertFalse(Files.exists(Paths.get(path("home/bin/a.dll"))));
        assertFalse(Files.exists(Paths.get(path("home/lib/b.txt"))));
    }

    @Test
    public void aTargetInUseIsNotCopiedOver() throws Exception
    {
        file("stage/a.dll", A10);
        file("home/a.dll", T9);
        // The lock stays held by this JVM while the action runs; isFileInUse's tryLock on the same
        // file then throws OverlappingFileLockException, which counts as in use.
        try (FileChannel channel = FileChannel.open(Paths.get(path("home/a.dll")), StandardOpenOption.WRITE);
             FileLock lock = channel.lock())
        {
            OiilActionException e = fails(() -> new sscopyExpandedGroupw32().installAction(
                params("source", path("stage"), "destination", path("home"), "AlwaysCopy", "true"), new Vector()));
            assertEquals("FileInUseException", e.getKey());
        }
        assertContent("home/a.dll", T9);
    }

    @Test
    public void theFixedVersionDecidesWhereTheFileVersionStringIsNoVersion() throws Exception
    {
        // "2.0 beta" fails the dotted-number check, so the fixed versions decide: source 3 beats
        // target 1 and the file is copied, though by the strings 2.0 would lose to 2.5.
        file("stage/a.dll", dll("2.0 beta", 3));
        file("home/a.dll", dll("2.5.0.0", 1));
        new sscopyExpandedGroupw32().installAction(
            params("source", path("stage"), "destination", path("home"), "UpgradeCopy", "true"), new Vector());
        assertContent("home/a.dll", dll("2.0 beta", 3));
    }

    @Test
    public void aFileWithNoVersionBlockFailsWithTheLocalizedError() throws Exception
    {
        file("stage/a.dll", A10);
        // Plain text holds neither the FileVersion key nor the fixed signature, so the target's
        // version lookup fails.
        file("home/a.dll", "no version here");
        Locale saved = Locale.getDefault();
        // The default locale is shared by the whole JVM, so finally restores it. Spanish selects
        // the localized message checked below.
        Locale.setDefault(new Locale("es"));
        try
        {
            OiilActionException e = fails(() -> new sscopyExpandedGroupw32().installAction(
                params("source", path("stage"), "destination", path("home"), "UpgradeCopy", "true"), new Vector()));
            assertEquals("VersionResourceNotFoundException", e.getKey());
            assertEquals("No se ha encontrado el recurso de la versión para el archivo " + path("home/a.dll"), e.getMessage());
        }
        finally
        {
            Locale.setDefault(saved);
        }
    }
}
