import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.List;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilLibraryOps;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiis.OiisCompInstallation;
import oracle.sysman.oii.oiix.OiixInstantiateString;

/**
 * The part of the file actions' work that the Unix and the Windows helper share: the run-time
 * parameters, the files of a group, the removal of what an action put in place, the backup of a
 * target before an append, and the actions' error messages.
 */
class copyActionHelper
{
    /** The work done on one file of a group: its source's name, its content and its target. */
    interface GroupFileStep
    {
        void apply(String sourceName, InputStream in, File target)
            throws IOException, OiilActionException;
    }


    /**
     * deinstallCopyGroupAction : removes each file that the same parameters put in place: the one
     * target where "source" names a file on disk or an entry of "JarLoc", else each file of the
     * group. A file already gone is no error.
     */
    public void deinstallCopyGroupAction(Vector runTimeRef, Vector metaData)
        throws OiilDeinstallException
    {
        try
        {
            String source = param(runTimeRef, "source");
            // Whether "JarLoc" is given decides jar or folder, so one method undoes both kinds of
            // action.
            boolean bFromJar = param(runTimeRef, "JarLoc") != null;
            boolean bOneFile;
            if (bFromJar)
            {
                try (JarFile jar = openJar(runTimeRef))
                {
                    // One file only when "source" names an entry of the jar. With no "source", or
                    // no such entry, the whole jar counts as the group.
                    bOneFile = source != null && jar.getJarEntry(source) != null;
                }
                catch (IOException e)
                {
                    throw error("IOException3", param(runTimeRef, "JarLoc"));
                }
            }
            else
            {
                // Any source that is not a folder counts as one file, and that includes a source
                // that no longer exists.
                bOneFile = !new File(required(runTimeRef, "source")).isDirectory();
            }

            if (bOneFile)
            {
                delete(target(runTimeRef));
            }
            else
            {
                // Targets are worked out again from the source folder or jar as they are now, by
                // the same mapping the install used.
                forEachGroupFile(runTimeRef, !bFromJar, (sourceName, in, target) -> delete(target));
            }
        }
        catch (OiilActionException e)
        {
            // Deinstall callers expect OiilDeinstallException, so the key and the message are
            // carried over.
            throw deinstallError(e);
        }
    }


    /**
     * backupTemplate : copies an existing target that lies inside the session's home to
     * <home>/backup/<component>/<its path under the home>, where the undo of the append finds it.
     */
    public static void backupTemplate(String target, OiisCompInstallation compInstallation,
                                      OiicPullSession session, boolean bLog)
    {
        // With no existing target there is nothing to keep, and the undo of the append then finds
        // no copy.
        if (!new File(target).exists())
        {
            return;
        }
        File backup = backupFile(target, compInstallation, session);
        // A target outside the home is logged and is not an error.
        if (backup == null)
        {
            log("S_CANNOT_BACKUP_TEMPLATE", target);
            return;
        }
        try
        {
            copy(new File(target), backup);
            if (bLog)
            {
                log("S_BACKUP_FILE_INFO", target, backup.getPath());
            }
        }
        catch (IOException e)
        {
            // A failed copy is only logged, so the append that follows is not stopped.
            log("S_CANNOT_BACKUP_FILE", target);
        }
    }


    /** Where backupTemplate keeps the copy of target; null for a target outside the home. */
    static File backupFile(String target, OiisCompInstallation compInstallation,
                           OiicPullSession session)
    {
        // Both paths are made absolute and normalized before the compare, so relative paths and
        // ".." steps count right. startsWith on a Path matches whole names, so /h2/x does not lie
        // in /h. Example: home /h, target /h/etc/t.txt and component comp give
        // /h/backup/comp/etc/t.txt.
        Path home = Paths.get(session.getHomeDir()).toAbsolutePath().normalize();
        Path file = Paths.get(target).toAbsolutePath().normalize();
        if (!file.startsWith(home))
        {
            return null;
        }
        return home.resolve("backup").resolve(compInstallation.getName())
                   .resolve(home.relativize(file)).toFile();
    }


    /**
     * Hands each file of the group to step: without bExpanded each file entry of the jar at
     * "JarLoc", with it each file under the folder "source"; its target is the same relative path
     * under "destination". A jar entry whose path leads out of "destination" is refused.
     */
    static void forEachGroupFile(Vector runTimeRef, boolean bExpanded, GroupFileStep step)
        throws OiilActionException
    {
        File destination = new File(required(runTimeRef, "destination"));
        String sourceName = required(runTimeRef, bExpanded ? "source" : "JarLoc");
        // Starting at destination lets an IOException raised before the first file still name a
        // path.
        File target = destination;
        try
        {
            if (bExpanded)
            {
                Path source = Paths.get(sourceName);
                if (!Files.isDirectory(source))
                {
                    throw error("FileNotFoundException", sourceName);
                }
                List<Path> files;
                try (Stream<Path> walk = Files.walk(source))
                {
                    // The list is collected and the stream closed before anything is written. Only
                    // regular files are kept, and write makes their folders, so an empty source
                    // folder writes nothing.
                    files = walk.filter(Files::isRegularFile).collect(Collectors.toList());
                }
                for (Path file : files)
                {
                    sourceName = file.toString();
                    // Example: source stage and file stage/sub/y give home/sub/y.
                    target = new File(destination, source.relativize(file).toString());
                    try (InputStream in = Files.newInputStream(file))
                    {
                        step.apply(sourceName, in, target);
                    }
                }
            }
            else
            {
                try (JarFile jar = openJar(runTimeRef))
                {
                    for (JarEntry entry : Collections.list(jar.entries()))
                    {
                        if (entry.isDirectory())
                        {
                            // Folder entries are skipped, because write makes the folders each
                            // file needs.
                            continue;
                        }
                        sourceName = entry.getName();
                        target = new File(destination, entry.getName());
                        // An entry named like "../x" would resolve outside destination. It is
                        // refused before its write, but entries handled earlier stay written.
                        if (!target.toPath().toAbsolutePath().normalize()
                                  .startsWith(destination.toPath().toAbsolutePath().normalize()))
                        {
                            throw error("InvalidDestinationException", target.getPath());
                        }
                        try (InputStream in = jar.getInputStream(entry))
                        {
                            step.apply(sourceName, in, target);
                        }
                    }
                }
            }
        }
        catch (IOException e)
        {
            // Every IOException, the step's own included, reports the last source and target
            // tried.
            throw error("IOException", sourceName, target.getPath());
        }
    }


    /** The String parameter called name, or null. */
    static String param(Vector runTimeRef, String name)
    {
        // A value under name that is not a String throws ClassCastException.
        return (String) OiilLibraryOps.retItem(runTimeRef, name);
    }


    /** The parameter called name; NullInputException where it is missing. */
    static String required(Vector runTimeRef, String name) throws OiilActionException
    {
        String value = param(runTimeRef, name);
        if (value == null)
        {
            // The message does not say which parameter is missing.
            throw error("NullInputException");
        }
        return value;
    }


    /** The target of a one-file action, named as ssappendFileExux names it. */
    static File target(Vector runTimeRef) throws OiilActionException
    {
        // Both are checked first, so a missing one gives NullInputException before the name is
        // worked out.
        required(runTimeRef, "source");
        required(runTimeRef, "destination");
        return new File(ssappendFileExux.getFileName(runTimeRef));
    }


    /** The jar at "JarLoc", open; FileNotFoundException where it can't be read. */
    static JarFile openJar(Vector runTimeRef) throws OiilActionException
    {
        String jarLoc = required(runTimeRef, "JarLoc");
        try
        {
            return new JarFile(jarLoc);
        }
        catch (IOException e)
        {
            throw error("FileNotFoundException", jarLoc);
        }
    }


    /** Writes in to target, replacing it or, with bAppend, at its end; makes missing folders. */
    static void write(InputStream in, File target, boolean bAppend) throws IOException
    {
        // getAbsoluteFile gives a bare relative name a parent folder to create.
        Files.createDirectories(target.getAbsoluteFile().getParentFile().toPath());
        // Without bAppend the target is truncated.
        try (OutputStream out = new FileOutputStream(target, bAppend))
        {
            in.transferTo(out);
        }
    }


    static void copy(File source, File target) throws IOException
    {
        try (InputStream in = new FileInputStream(source))
        {
            write(in, target, false);
        }
    }


    /** The action's error: the text of key + "_desc_runtime" with %1%, %2% ... filled in. */
    static OiilActionException error(String key, String... values)
    {
        // Values fill positional placeholders. Example: error("IOException", "a", "b") gives
        // "Error while writing from a to the file b. ".
        String[] keys = new String[values.length];
        for (int i = 0; i < keys.length; i++)
        {
            keys[i] = "%" + (i + 1) + "%";
        }
        return error(key, keys, values);
    }


    static OiilActionException error(String key, String[] keys, String[] values)
    {
        String text = OiActionFileRes.getString(key + "_desc_runtime");
        // The key is kept so that callers and tests can tell failures apart by getKey.
        return new OiilActionException(key, OiixInstantiateString.processString(text, keys, values));
    }


    static OiilDeinstallException deinstallError(OiilActionException e)
    {
        return new OiilDeinstallException(e.getKey(), e.getMessage());
    }


    private static void delete(File target) throws OiilActionException
    {
        // A missing file is no error; only a failed delete is.
        if (target.exists() && !target.delete())
        {
            throw error("FileDeleteException", target.getPath());
        }
    }


    private static void log(String key, Object... args)
    {
        // Log texts are MessageFormat patterns, so the bundle writes ''{0}'' to keep quotes. Error
        // texts use %n% instead.
        String text = MessageFormat.format(OiActionFileRes.getString(key), args);
        OiiolTextLogger.appendText(text, OiiolTextLogger.LOG_BASIC);
    }
}
