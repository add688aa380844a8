/*
 * Carries out the Unix file actions on top of copyActionHelper: each install entry point first
 * resolves the target through target(), then streams the source from disk or from a jar into it
 * with write(), and last applies setAttributes to what was written. The clone entry points forward
 * to the matching install call, and the append install is the one-file copy with bAppend set and
 * no jar. The append's undo recomputes the same home-relative backup path with backupFile, copies
 * that file back over the target and deletes it. Failures surface as OiilActionException keyed by
 * libRes message names, and are rewrapped as OiilDeinstallException on the undo path.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFileAttributeView;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.UserPrincipalLookupService;
import java.util.EnumSet;
import java.util.Set;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilLibraryOps;
import oracle.sysman.oii.oiis.OiisCompInstallation;

/**
 * The Unix file actions' work: copy or append one file, from disk or from a jar, copy a group of
 * files, and set the optional "permissions", "owner" and "group" on each file written.
 */
class copyActionHelperux extends copyActionHelper
{
    /**
     * installCopyFileAction : copies the file "source", or with bFromJar the entry "source" of the
     * jar at "JarLoc", to the target, replacing it or, with bAppend, at its end.
     */
    public void installCopyFileAction(Vector runTimeRef, Vector metaData, boolean bAppend,
                                      boolean bFromJar)
        throws OiilActionException
    {
        // target() requires "source" and "destination" first, so a missing one raises
        // NullInputException before any file is opened.
        File target = target(runTimeRef);
        // Cannot be null here, because target() has already required it.
        String source = param(runTimeRef, "source");
        try
        {
            if (bFromJar)
            {
                try (JarFile jar = openJar(runTimeRef))
                {
                    // Entry names are paths inside the jar such as "lib/x.txt"; an absent entry
                    // yields null rather than an exception, hence the explicit check.
                    JarEntry entry = jar.getJarEntry(source);
                    if (entry == null)
                    {
                        // This is not an IOException, so it passes through the catch below with
                        // its own key while try-with-resources still closes the jar.
                        throw error("FileNotFoundException", source);
                    }
                    try (InputStream in = jar.getInputStream(entry))
                    {
                        write(in, target, bAppend);
                    }
                }
            }
            else
            {
                File sourceFile = new File(source);
                // isFile is false for a missing path and for a directory alike, so both report
                // FileNotFoundException.
                if (!sourceFile.isFile())
                {
                    throw error("FileNotFoundException", source);
                }
                try (InputStream in = Files.newInputStream(sourceFile.toPath()))
                {
                    // write creates any missing parent folders of the target, and with bAppend
                    // adds to the end of an existing file instead of replacing it.
                    write(in, target, bAppend);
                }
            }
        }
        catch (IOException e)
        {
            // An append failure names only the source, while a copy failure names both ends, e.g.
            // "Error while writing from /s/a.txt to the file /d/a.txt. ".
            throw bAppend ? error("IOException4", source)
                          : error("IOException", source, target.getPath());
        }
        // Runs only after the streams are closed and the target exists, since the permission and
        // owner calls act on the file itself.
        setAttributes(runTimeRef, target);
    }


    public void cloneCopyFileAction(Vector runTimeRef, Vector metaData, boolean bAppend,
                                    boolean bFromJar)
        throws OiilActionException
    {
        installCopyFileAction(runTimeRef, metaData, bAppend, bFromJar);
    }


    /**
     * installCopyGroupAction : writes each file of the group (see forEachGroupFile) to its target.
     */
    public void installCopyGroupAction(Vector runTimeRef, Vector metaData, boolean bExpanded)
        throws OiilActionException
    {
        // forEachGroupFile opens and closes each input; the step replaces any existing target and
        // gives every file the same permissions, owner and group.
        forEachGroupFile(runTimeRef, bExpanded, (sourceName, in, target) -> {
            write(in, target, false);
            setAttributes(runTimeRef, target);
        });
    }


    public void cloneCopyGroupAction(Vector runTimeRef, Vector metaData, boolean bExpanded)
        throws OiilActionException
    {
        installCopyGroupAction(runTimeRef, metaData, bExpanded);
    }


    /**
     * installAppendFileAction : appends the file "source" to the target.
     */
    public void installAppendFileAction(Vector runTimeRef, Vector metaData)
        throws OiilActionException
    {
        // Appends only from disk: bFromJar is false, and bAppend routes I/O failures to the
        // IOException4 message.
        installCopyFileAction(runTimeRef, metaData, true, false);
    }


    public void cloneAppendFileAction(Vector runTimeRef, Vector metaData)
        throws OiilActionException
    {
        installAppendFileAction(runTimeRef, metaData);
    }


    /**
     * deinstallAppendFileAction : puts back the copy of the target that backupTemplate made before
     * the append, and removes it; with no copy, nothing is done.
     */
    public void deinstallAppendFileAction(Vector runTimeRef, Vector metaData)
        throws OiilDeinstallException
    {
        try
        {
            File target = target(runTimeRef);
            // backupFile normalises both paths and returns null for a target outside the session's
            // home, so the lookup never leaves that home.
            File backup = backupFile(target.getPath(),
                (OiisCompInstallation) OiilLibraryOps.retItem(runTimeRef, "compInstallation"),
                (OiicPullSession) OiilLibraryOps.retItem(runTimeRef, "installSession"));
            // Without a backup there is nothing to restore, and the target keeps its appended
            // content.
            if (backup == null || !backup.isFile())
            {
                return;
            }
            try
            {
                // The backup is deleted only after the copy succeeds; if the copy fails the backup
                // stays where it was.
                copy(backup, target);
                Files.delete(backup.toPath());
            }
            catch (IOException e)
            {
                throw error("IOException", backup.getPath(), target.getPath());
            }
        }
        catch (OiilActionException e)
        {
            // Deinstall callers receive OiilDeinstallException, carrying over the key and message
            // of the action error.
            throw deinstallError(e);
        }
    }


    /** Sets the optional "permissions" (octal), "owner" and "group" on target. */
    private static void setAttributes(Vector runTimeRef, File target) throws OiilActionException
    {
        String permissions = param(runTimeRef, "permissions");
        String owner = param(runTimeRef, "owner");
        String group = param(runTimeRef, "group");
        Path path = target.toPath();
        if (permissions != null)
        {
            try
            {
                // Octal parse: "750" gives 7*64 + 5*8 + 0 = 488, i.e. 0750.
                int mode = Integer.parseInt(permissions, 8);
                Set<PosixFilePermission> set = EnumSet.noneOf(PosixFilePermission.class);
                for (PosixFilePermission p : PosixFilePermission.values())
                {
                    // PosixFilePermission declares OWNER_READ through OTHERS_EXECUTE in that
                    // order, so ordinal i tests bit 0400 >> i; for 0750 this sets owner rwx, group
                    // r and x, giving rwxr-x---. Bits above 0777 match no constant and are
                    // ignored.
                    if ((mode & (0400 >> p.ordinal())) != 0)
                    {
                        set.add(p);
                    }
                }
                Files.setPosixFilePermissions(path, set);
            }
            catch (NumberFormatException | IOException e)
            {
                // A string such as "9" or "rwx" fails the octal parse and is reported under the
                // same key as a failed write of the permissions.
                throw error("SetFilePermissionException", target.getPath());
            }
        }
        if (owner != null || group != null)
        {
            try
            {
                UserPrincipalLookupService users = path.getFileSystem().getUserPrincipalLookupService();
                PosixFileAttributeView view = Files.getFileAttributeView(path, PosixFileAttributeView.class);
                if (owner != null)
                {
                    // An unknown name makes the lookup throw UserPrincipalNotFoundException, an
                    // IOException; the owner is set before the group, so a failed owner leaves the
                    // group untouched.
                    view.setOwner(users.lookupPrincipalByName(owner));
                }
                if (group != null)
                {
                    view.setGroup(users.lookupPrincipalByGroupName(group));
                }
            }
            catch (IOException e)
            {
                // The key follows which parameters were given, not which call failed: only a group
                // gives ChangeGroupException, only an owner ChangeOwnerException, and both
                // ChangeOwnerGroupException.
                String key = owner == null ? "ChangeGroupException"
                           : group == null ? "ChangeOwnerException" : "ChangeOwnerGroupException";
                // These texts use named placeholders, so the keys are passed explicitly;
                // String.valueOf turns an absent name into "null", and the key chosen above picks
                // a text without that placeholder.
                throw error(key, new String[] {"%fileName%", "%owner%", "%group%"},
                    new String[] {target.getPath(), String.valueOf(owner), String.valueOf(group)});
            }
        }
    }
}
