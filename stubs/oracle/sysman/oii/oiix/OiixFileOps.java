// Stand-in for the installer host (which can't be had): its native file checks, done in Java on
// the file's bytes: the version resource of a Windows executable and the file-in-use check.
package oracle.sysman.oii.oiix;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

import oracle.sysman.oii.oiil.OiilNativeException;

public class OiixFileOps
{
    /** The fixed file version of the VS_FIXEDFILEINFO block, as a.b.c.d. */
    public static String getFixedDllVersion(String path) throws OiilNativeException
    {
        ByteBuffer data = read(path);
        byte[] signature = {(byte) 0xBD, (byte) 0x04, (byte) 0xEF, (byte) 0xFE};
        int block = indexOf(data, signature);
        if (block < 0 || block + 16 > data.limit())
        {
            throw new OiilNativeException("VersionResourceNotFoundException");
        }
        int ms = data.getInt(block + 8);
        int ls = data.getInt(block + 12);
        return (ms >>> 16) + "." + (ms & 0xFFFF) + "." + (ls >>> 16) + "." + (ls & 0xFFFF);
    }

    /** The FileVersion string of the file's StringFileInfo. */
    public static String getDllVersion(String path) throws OiilNativeException
    {
        ByteBuffer data = read(path);
        byte[] key = "FileVersion\0".getBytes(StandardCharsets.UTF_16LE);
        int at = indexOf(data, key);
        if (at < 0)
        {
            throw new OiilNativeException("VersionResourceNotFoundException");
        }
        at += key.length;
        while (at + 1 < data.limit() && data.getShort(at) == 0)
        {
            at += 2;
        }
        StringBuilder value = new StringBuilder();
        for (; at + 1 < data.limit() && data.getChar(at) != 0; at += 2)
        {
            value.append(data.getChar(at));
        }
        return value.toString();
    }

    /** True where another holder has the file locked; false for a missing file. */
    public static boolean isFileInUse(String path) throws OiilNativeException
    {
        try (FileChannel channel = FileChannel.open(Paths.get(path), StandardOpenOption.WRITE))
        {
            FileLock lock = channel.tryLock();
            if (lock == null)
            {
                return true;
            }
            lock.release();
            return false;
        }
        catch (OverlappingFileLockException e)
        {
            return true;
        }
        catch (IOException e)
        {
            return false;
        }
    }

    private static ByteBuffer read(String path) throws OiilNativeException
    {
        try
        {
            return ByteBuffer.wrap(Files.readAllBytes(Paths.get(path))).order(ByteOrder.LITTLE_ENDIAN);
        }
        catch (NoSuchFileException e)
        {
            throw new OiilNativeException("FileNotFoundException");
        }
        catch (IOException e)
        {
            throw new OiilNativeException("FileIOErrorException");
        }
    }

    private static int indexOf(ByteBuffer data, byte[] pattern)
    {
        search:
        for (int i = 0; i + pattern.length <= data.limit(); i++)
        {
            for (int j = 0; j < pattern.length; j++)
            {
                if (data.get(i + j) != pattern[j])
                {
                    continue search;
                }
            }
            return i;
        }
        return -1;
    }
}
