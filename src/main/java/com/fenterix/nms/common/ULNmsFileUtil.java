package com.fenterix.nms.common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * File helpers of the server.
 */
public class ULNmsFileUtil
{
    /**
     * Writes the text to the file in the given encoding, replacing what it held and creating
     * its folder when needed. A failure is reported on System.err.
     */
    public static void writeFile(String fileName, String content, String encoding)
    {
        File file = new File(fileName);
        if (file.getParentFile() != null)
        {
            // The mkdirs result is not checked; a folder that cannot be made shows up as the open
            // failure below.
            file.getParentFile().mkdirs();
        }
        Writer out = null;
        try
        {
            // FileOutputStream truncates an existing file.
            out = new OutputStreamWriter(new FileOutputStream(file), encoding);
            out.write(content);
        }
        catch (Exception e)
        {
            System.err.println("Cannot write " + fileName + ": " + e);
        }
        finally
        {
            try
            {
                if (out != null)
                {
                    // Closing flushes the writer's buffer, so the text is complete only after
                    // this; a close failure is not reported.
                    out.close();
                }
            }
            catch (Exception e)
            {
            }
        }
    }
}
