package com.fenterix.ems.fm.trap;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.FMConstant;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Trap spool: every received datagram is written to its own file, named by its sequence number,
 * in the "state/traps" directory that TrapStore cleans at start-up. TrapReader takes the records
 * back in sequence; a record is deleted once it has been read.
 * <p>
 * A record holds four byte blocks, each written as a 4-byte length and its bytes: the remote host
 * text, the remote port (4 bytes, big-endian), the payload, and the local port (4 bytes,
 * big-endian).
 */
public class TrapFile
{
    static String sLogFile = "logs/TrapFile.txt";
    private File dir = null;

    public TrapFile()
    {
        // rootDir is used as a prefix, with no separator added.
        dir = new File(FMConstant.rootDir + "state/traps");
        dir.mkdirs();
    }

    public synchronized void saveTrap(byte[] data, int length, String host, int remotePort,
            long count, int localPort)
    {
        // The sequence number is the key getTrap() reads the record back by.
        File tmp = new File(dir, count + ".tmp");
        try
        {
            DataOutputStream out = new DataOutputStream(new FileOutputStream(tmp));
            try
            {
                // The host text is encoded with the platform's default charset, and the reader
                // gets those bytes back as they are.
                byte[] h = host.getBytes();
                out.writeInt(h.length);
                out.write(h);
                // Each port is a block with its own length (4), so the reader reads all four
                // blocks the same way.
                out.writeInt(4);
                out.writeInt(remotePort);
                out.writeInt(length);
                out.write(data, 0, length);
                out.writeInt(4);
                out.writeInt(localPort);
            }
            finally
            {
                out.close();
            }
            // renamed once complete, so the reader never sees half a record
            tmp.renameTo(new File(dir, count + ".trap"));
        }
        catch (Exception e)
        {
            NmsLog.error(sLogFile, "saveTrap(), Exp:" + NMSUtil.getExceptionString(e));
            // The partial file is removed, so no record is left for this count.
            tmp.delete();
        }
    }

    /**
     * Returns the record with the given sequence number and deletes it, or null when it has not
     * been written (yet).
     */
    public synchronized byte[][] getTrap(long count)
    {
        File file = new File(dir, count + ".trap");
        if (!file.exists())
            return null;
        byte[][] data = new byte[4][];
        try
        {
            DataInputStream in = new DataInputStream(new FileInputStream(file));
            try
            {
                for (int i = 0; i < 4; i++)
                {
                    // Each block is a length followed by that many bytes; a short or damaged file
                    // ends in the catch.
                    data[i] = new byte[in.readInt()];
                    in.readFully(data[i]);
                }
            }
            finally
            {
                in.close();
            }
        }
        catch (Exception e)
        {
            NmsLog.error(sLogFile, "getTrap(), Exp:" + NMSUtil.getExceptionString(e));
            // an unreadable record is still handed back, so the reader moves past it
            data = new byte[4][0];
        }
        // Deleted whether or not it could be read, so each record is handed out only once.
        file.delete();
        return data;
    }
}
