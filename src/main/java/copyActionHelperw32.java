import java.io.File;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionException;

/**
 * The Windows group copy: each file of the group is copied unless its target is in use, or the
 * version rules of "AlwaysCopy", "UpgradeCopy" and "DowngradeCopy" keep the target as it is.
 */
class copyActionHelperw32 extends copyActionHelper
{
    /**
     * installCopyGroupAction : copies each file of the group (see forEachGroupFile). Over an
     * existing target, unless "AlwaysCopy" is true, "UpgradeCopy" copies only a higher version of
     * the file and "DowngradeCopy" only a lower one.
     */
    public void installCopyGroupAction(Vector runTimeRef, Vector metaData, boolean bExpanded)
        throws OiilActionException
    {
        // A missing value, or any text but "true" in any case, counts as false.
        boolean bAlwaysCopy = Boolean.parseBoolean(param(runTimeRef, "AlwaysCopy"));
        boolean bUpgrade    = Boolean.parseBoolean(param(runTimeRef, "UpgradeCopy"));
        boolean bDowngrade  = Boolean.parseBoolean(param(runTimeRef, "DowngradeCopy"));

        forEachGroupFile(runTimeRef, bExpanded, (sourceName, in, target) -> {
            ssdllChecksw32 checks = new ssdllChecksw32();
            // The in-use check applies only to an existing target. It stops the whole group,
            // leaving the earlier files copied.
            if (target.exists() && checks.isFileInUse(target.getPath()).booleanValue())
            {
                throw error("FileInUseException", target.getPath());
            }
            // With neither rule set, every file is copied.
            if (!target.exists() || bAlwaysCopy || !(bUpgrade || bDowngrade))
            {
                write(in, target, false);
                return;
            }
            // The version of a jar entry is read from the entry written out to a file.
            File source = new File(sourceName);
            if (!bExpanded)
            {
                // The entry's stream can be read only once, so it goes to a temporary file that is
                // both measured and copied, and deleted in finally.
                source = File.createTempFile("copyGroup", null);
                write(in, source, false);
            }
            try
            {
                int order = compareVersions(checks.getDllVersionForCopyGroup(source.getPath(), false),
                                            checks.getDllVersionForCopyGroup(target.getPath(), false));
                // Upgrade copies only when the source is higher, downgrade only when it is lower.
                // With both set, every existing target is kept.
                if ((bUpgrade && order <= 0) || (bDowngrade && order >= 0))
                {
                    return;
                }
                // For a folder source the stream is left unread and the file is read again by
                // copy.
                copy(source, target);
            }
            finally
            {
                if (!bExpanded)
                {
                    source.delete();
                }
            }
        });
    }


    /** Compares two dotted versions part by part as numbers; a missing part counts as 0. */
    private static int compareVersions(String a, String b)
    {
        // Example: "1.2" equals "1.2.0", and "1.10" is above "1.9" because parts compare as
        // numbers.
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++)
        {
            int order = Long.compare(i < x.length ? Long.parseLong(x[i]) : 0,
                                     i < y.length ? Long.parseLong(y[i]) : 0);
            if (order != 0)
            {
                return order;
            }
        }
        return 0;
    }
}
