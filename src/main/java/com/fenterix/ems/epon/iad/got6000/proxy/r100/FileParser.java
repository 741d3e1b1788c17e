/*
 * Decodes a bulk table dump fetched from an NE into one map per table row. parse opens the data
 * through getBufferedInputStream. That method treats the path as a local zip in LCT mode and as a
 * URL to a zip otherwise, the same two kinds of location DownloadUtil returns. A 64-byte header
 * supplies the row count. Each row is a run of fixed-width fields in the order of the MibTable's
 * items, each converted by its type code and stored under the item's OID. Errors are logged, and
 * the rows built up to that point are returned.
 */
package com.fenterix.ems.epon.iad.got6000.proxy.r100;

import com.fenterix.em.framework.util.log.ILogger;
import com.fenterix.em.framework.util.log.LoggerController;
import com.fenterix.nms.lite.LiteContext;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.apache.commons.collections.map.HashedMap;

public class FileParser
{
    static ILogger fLogger = LoggerController.createLogger(FileParser.class);

    /**
     * Schema whose item order, lengths and type codes must match the byte layout of every row in
     * the file.
     */
    private MibTable fMibTable;

    private String fFilePath;

    /**
     * Only bytes 0 to 4 of the header are decoded. The remaining header bytes are read and
     * skipped.
     */
    private static int HEADER_SIZE = 64;

    public FileParser(String aFilePath, MibTable mibSchema)
    {
        this.fFilePath = aFilePath;
        this.fMibTable = mibSchema;
    }

    public Vector<Map<String, Object>> parse() throws IOException
    {
        Vector<Map<String, Object>> result = new Vector<Map<String, Object>>();
        BufferedInputStream ins = null;
        try
        {
            // If opening failed, ins is null and the read below throws; the catch then leaves the
            // result empty.
            ins = getBufferedInputStream();
            byte[] head = new byte[HEADER_SIZE];
            // A file shorter than the header yields an empty result rather than an exception.
            int read = ins.read(head, 0, HEADER_SIZE);
            if (read < HEADER_SIZE)
            {
                fLogger.error("The File is ruinate, no intact head ");
                return result;
            }
            FileHeader header = parseHeader(head);
            List<MibItem> mibItems = fMibTable.getItems();
            // The loop runs rowCount times, so a negative count from the header produces no rows.
            for (int i = 0; i < header.getRowCount(); i++)
            {
                Map<String, Object> map = new HashedMap();
                for (MibItem item : mibItems)
                {
                    Object value = null;
                    int length = item.getLength();
                    byte[] byteValue = new byte[length];
                    // Each item consumes exactly getLength bytes, so row fields stay aligned only
                    // while the schema lengths match the file.
                    int readLength = ins.read(byteValue, 0, length);
                    if (readLength < length)
                    {
                        fLogger.error("Read the item failed: name=" + item.getName() + ", type=" + item.getType());
                        // After a short read this item's OID is left out of the map, and the loop
                        // moves on to the next item.
                        continue;
                    }
                    switch (item.getType())
                    {
                        case 0:
                            // items of type 0 are read but not stored
                            continue;
                        case 2:
                            // Type 2 uses only the first four bytes, so such items need a length
                            // of at least 4. A shorter array throws and ends parsing through the
                            // catch.
                            value = formatInt(byteValue);
                            break;
                        case 4:
                            // Text is decoded with the platform default charset, and trim strips
                            // padding at both ends.
                            value = new String(byteValue).trim();
                            break;
                        case 64:
                            value = formatIpAddress(byteValue);
                            break;
                        case 65:
                        case 66:
                            value = formatLong(byteValue);
                            break;
                        case 67:
                            long tempLong = formatLong(byteValue);
                            value = formatSysUpTime(tempLong);
                            break;
                        case 70:
                            value = formatBigInteger(byteValue);
                            break;
                        case 100:
                            value = byteValue;
                            break;
                        case 101:
                            value = byteValue;
                            break;
                        default:
                            // An unknown type code still puts the OID into the map, with a null
                            // value.
                            fLogger.error("Unsupported MIB Item: name=" + item.getName() + ", type="
                                          + item.getType());
                            break;
                    }
                    // Keys are OIDs, so if two items share an OID only the later value is kept.
                    map.put(item.getOid(), value);
                }
                result.add(map);
            }
        }
        catch (Exception e)
        {
            // An exception stops parsing, but rows completed before the failure stay in the
            // returned vector.
            fLogger.error("Pase file failed", e);
        }
        finally
        {
            if (ins != null)
            {
                ins.close();
            }
        }
        return result;
    }

    @SuppressWarnings("resource")
	private BufferedInputStream getBufferedInputStream()
    {
        try
        {
            // Backslashes become forward slashes so a Windows-style path can be opened as a zip
            // path or parsed as a URL.
            fFilePath = fFilePath.replaceAll("\\\\", "/");
            if (LiteContext.isLCTModel())
            {
                ZipFile zipFile = new ZipFile(fFilePath);
                // In LCT mode the path names a local zip, and the data is read from the entry
                // named table_getbulk_file.
                ZipEntry entry = zipFile.getEntry("table_getbulk_file");
                java.io.InputStream inputStream = zipFile.getInputStream(entry);
                return new BufferedInputStream(inputStream);
            }
            else
            {
                URL url = new URL(fFilePath);
                InputStream inputStream = url.openStream();
                ZipInputStream zipInputStream = new ZipInputStream(inputStream);
                // For a URL the stream is positioned at the first zip entry, whatever that entry
                // is named.
                zipInputStream.getNextEntry();
                return new BufferedInputStream(zipInputStream);
            }
        }
        catch (IOException e)
        {
            // Returns null on failure, which parse turns into an empty result.
            fLogger.debug("The file is not exist:" + fFilePath);
            e.printStackTrace();
            return null;
        }
    }

    private String formatSysUpTime(long upTime)
    {
        // The input is in hundredths of a second. Example: 9012345 gives 90123 s and 25 total
        // hours, so 1 day and 1 hour. The 123 s left over become 2 m 3 s, giving 1d 1h:2m:3s.
        long upTimeSecond = upTime / 100;
        long totalHours = upTimeSecond / 3600;
        long days = totalHours / 24;
        long hours = totalHours % 24;
        long delta = upTimeSecond % 3600;
        long minutes = delta / 60;
        long seconds = delta % 60;
        StringBuffer sb = new StringBuffer();
        sb.append(days).append("d ").append(hours).append("h:").append(minutes).append("m:").append(seconds)
            .append("s");
        return sb.toString();
    }

    private String formatIpAddress(byte[] bytes)
    {
        StringBuilder sb = new StringBuilder();
        // Uses the first four bytes as unsigned octets, so C0 A8 01 0A gives 192.168.1.10.
        sb.append(bytes[0] & 0xFF);
        for (int i = 1; i < 4; i++)
        {
            sb.append(".").append(bytes[i] & 0xFF);
        }
        return sb.toString();
    }

    private int formatInt(byte[] bytes)
    {
        int value = 0;
        for (int i = 0; i < 4; i++)
        {
            // Big-endian over the first four bytes: 00 00 01 02 gives 258. Any bytes after the
            // fourth are ignored.
            value |= (bytes[i] & 0xFF) << (4 - i - 1) * 8;
        }
        return value;
    }

    private long formatLong(byte[] bytes)
    {
        long value = 0;
        int length = bytes.length;
        for (int i = 0; i < length; i++)
        {
            // Big-endian over the whole array, and the result is unsigned for lengths under 8: 00
            // 00 01 00 gives 256.
            value |= (long) (bytes[i] & 0xFF) << (length - i - 1) * 8;
        }
        return value;
    }

    private Object formatBigInteger(byte[] byteValue)
    {
        // BigInteger reads the bytes as signed two's complement, so a first byte of 0x80 or more
        // gives a negative value.
        return new BigInteger(byteValue);
    }

    private static FileHeader parseHeader(byte[] bytes)
    {
        FileHeader header = new FileHeader();
        header.setVersion(bytes[0]);
        // Byte 0 is the version and bytes 1 to 4 hold a big-endian row count, so 00 00 00 03 gives
        // 3 rows.
        header.setRowCount(((bytes[1] & 0xFF) << 24) + ((bytes[2] & 0xFF) << 16) + ((bytes[3] & 0xFF) << 8)
                           + (bytes[4] & 0xFF));
        return header;
    }
}
