/*
 * Runs the Unix actions end to end on real files in the temporary folder, pairing each install
 * with its deinstall to check that what was written is removed or restored. It covers copy and
 * append from disk and from a jar, the backup and undo of the extended append, the group copies
 * from a jar and from an unpacked folder, and the keys of failures. The permission and owner
 * checks need a POSIX file system.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionException;
import org.junit.Test;

public class UnixActionsTest extends ActionTestSupport
{
    @Test
    public void copyFileIntoAFolderWithPermissionsAndRemovesIt() throws Exception
    {
        file("src/a.txt", "hello");
        // The destination ends in "/", and the test expects the file at out/bin/a.txt, keeping the
        // source's name under that folder.
        Vector p = params("source", path("src/a.txt"), "destination", path("out/bin") + "/",
                          "permissions", "750");
        new sscopyFileux().installAction(p, new Vector());
        assertEquals("hello", read(path("out/bin/a.txt")));
        // 750 is octal, so the owner gets rwx, the group r-x and others nothing.
        assertEquals("rwxr-x---", PosixFilePermissions.toString(
            Files.getPosixFilePermissions(new File(path("out/bin/a.txt")).toPath())));

        new sscopyFileux().deinstallAction(p, new Vector());
        assertFalse(new File(path("out/bin/a.txt")).exists());
    }

    @Test
    public void copyFileFromJarAndRemovesIt() throws Exception
    {
        Vector p = params("JarLoc", jar("f.jar", "lib/x.txt", "from jar"), "source", "lib/x.txt",
                          "destination", path("out/y.txt"));
        new sscopyFileFromJarux().installAction(p, new Vector());
        assertEquals("from jar", read(path("out/y.txt")));

        new sscopyFileFromJarux().deinstallAction(p, new Vector());
        assertFalse(new File(path("out/y.txt")).exists());
        // A second deinstall after the file is gone must not throw, because removing an absent
        // target is no error.
        new sscopyFileFromJarux().deinstallAction(p, new Vector());
    }

    @Test
    public void appendFileAddsTheSourceAtTheEnd() throws Exception
    {
        file("t.txt", "a\n");
        new ssappendFileux().installAction(
            params("source", file("s.txt", "b\n").getPath(), "destination", path("t.txt")), new Vector());
        // The source's "b\n" follows the existing "a\n".
        assertEquals("a\nb\n", read(path("t.txt")));
    }

    @Test
    public void appendFileFromJarAddsTheEntryAtTheEnd() throws Exception
    {
        file("t.txt", "a\n");
        new ssappendFileFromJarux().installAction(
            params("JarLoc", jar("f.jar", "x.txt", "b\n"), "source", "x.txt", "destination", path("t.txt")),
            new Vector());
        assertEquals("a\nb\n", read(path("t.txt")));
    }

    @Test
    public void appendFileExBacksUpTheTargetAndUndoesTheAppend() throws Exception
    {
        // The target lies under the session home, which is the test's root, so its backup goes to
        // backup/comp/etc/t.txt.
        file("etc/t.txt", "a\n");
        Vector p = params("source", file("s.txt", "b\n").getPath(), "destination", path("etc/t.txt"));
        new ssappendFileExux().installAction(p, new Vector());
        assertEquals("a\nb\n", read(path("etc/t.txt")));
        // The backup holds the content from before the append.
        assertEquals("a\n", read(path("backup/comp/etc/t.txt")));

        new ssappendFileExux().deinstallAction(p, new Vector());
        assertEquals("a\n", read(path("etc/t.txt")));
        // The deinstall restores the old content and then deletes the backup.
        assertFalse(new File(path("backup/comp/etc/t.txt")).exists());
    }

    @Test
    public void appendFileExKeepsNoBackupOfATargetOutsideTheHome() throws Exception
    {
        // Created directly in the system temp folder, beside and not under the TemporaryFolder
        // root that serves as the home.
        File outside = Files.createTempFile("outside", ".txt").toFile();
        try
        {
            Files.write(outside.toPath(), "a\n".getBytes());
            Vector p = params("source", file("s.txt", "b\n").getPath(), "destination", outside.getPath());
            new ssappendFileExux().installAction(p, new Vector());
            new ssappendFileExux().deinstallAction(p, new Vector());
            // With no backup kept, the deinstall leaves the appended content in place and creates
            // no backup folder.
            assertEquals("a\nb\n", read(outside.getPath()));
            assertFalse(new File(path("backup")).exists());
        }
        finally
        {
            outside.delete();
        }
    }

    @Test
    public void copyGroupFromJarWritesEachEntryAndRemovesThem() throws Exception
    {
        // The "bin/" folder entry is skipped, and "755" gives each written file the execute bit
        // checked below.
        Vector p = params("JarLoc", jar("g.jar", "bin/", null, "bin/a", "A", "lib/sub/b", "B"),
                          "destination", path("home"), "permissions", "755");
        new sscopyGroupFromJarux().installAction(p, new Vector());
        assertEquals("A", read(path("home/bin/a")));
        assertEquals("B", read(path("home/lib/sub/b")));
        assertTrue(new File(path("home/lib/sub/b")).canExecute());

        new sscopyGroupFromJarux().deinstallAction(p, new Vector());
        assertFalse(new File(path("home/bin/a")).exists());
        assertFalse(new File(path("home/lib/sub/b")).exists());
    }

    @Test
    public void copyExpandedGroupCopiesTheTreeAndRemovesTheCopies() throws Exception
    {
        file("stage/x", "X");
        file("stage/sub/y", "Y");
        // No "JarLoc": on deinstall the directory at "source" selects the group branch, which
        // removes each file's target.
        Vector p = params("source", path("stage"), "destination", path("home"));
        new sscopyExpandedGroupux().installAction(p, new Vector());
        assertEquals("X", read(path("home/x")));
        assertEquals("Y", read(path("home/sub/y")));

        new sscopyExpandedGroupux().deinstallAction(p, new Vector());
        assertFalse(new File(path("home/x")).exists());
        assertFalse(new File(path("home/sub/y")).exists());
        // Only the targets are removed; the files in the source folder stay.
        assertTrue(new File(path("stage/sub/y")).exists());
    }

    @Test
    public void failuresCarryTheirKeys() throws Exception
    {
        String source = file("s.txt", "s").getPath();
        assertEquals("FileNotFoundException", fails(() -> new sscopyFileux().installAction(
            params("source", path("none.txt"), "destination", path("t.txt")), new Vector())).getKey());
        assertEquals("FileNotFoundException", fails(() -> new sscopyFileFromJarux().installAction(
            params("JarLoc", jar("f.jar", "x", "x"), "source", "y", "destination", path("t")), new Vector())).getKey());
        // "destination" is missing, so target() fails before anything is read.
        assertEquals("NullInputException", fails(() -> new sscopyFileux().installAction(
            params("source", source), new Vector())).getKey());
        assertEquals("NullInputException", fails(() -> new ssappendFileExux().installAction(
            params("source", source), new Vector())).getKey());
        // The copy succeeds first, then the owner lookup fails; with only an owner given the key
        // is ChangeOwnerException, and its text names both the file and the owner.
        OiilActionException e = fails(() -> new sscopyFileux().installAction(
            params("source", source, "destination", path("t.txt"), "owner", "no_such_user_xyz"), new Vector()));
        assertEquals("ChangeOwnerException", e.getKey());
        assertTrue(e.getMessage().contains(path("t.txt")) && e.getMessage().contains("no_such_user_xyz"));
    }
}
