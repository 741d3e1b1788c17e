package com.fenterix.nms.databackup;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

/**
 * Writes records to a delimited text file, one line each. A value holding the delimiter, a
 * quote, a line break or (unless spaces are kept) leading or trailing blanks is put in double
 * quotes with its quotes doubled; null is written as an empty value.
 */
public class CsvWriter
{
    private final Writer out;
    private final char delimiter;

    public CsvWriter(String fileName, char delimiter, Charset charset) throws IOException
    {
        this.out = new OutputStreamWriter(new FileOutputStream(fileName), charset);
        this.delimiter = delimiter;
    }

    /**
     * @param preserveSpaces whether blanks at either end of a value are kept (quoted) rather than
     *                       written as they are
     */
    public void writeRecord(String[] values, boolean preserveSpaces) throws IOException
    {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < values.length; i++)
        {
            if (i > 0)
            {
                line.append(delimiter);
            }
            // CsvReader cannot tell a null value from an empty one.
            String v = (values[i] == null) ? "" : values[i];
            // For example, with ',' as delimiter, a"b becomes "a""b", and " x" is quoted only when
            // preserveSpaces is true.
            boolean quote = v.indexOf(delimiter) >= 0 || v.indexOf('"') >= 0 || v.indexOf('\n') >= 0
                || v.indexOf('\r') >= 0 || (preserveSpaces && !v.equals(v.trim()));
            if (quote)
            {
                line.append('"').append(v.replace("\"", "\"\"")).append('"');
            }
            else
            {
                line.append(v);
            }
        }
        // Every record ends in "\r\n"; CsvReader drops the '\r'.
        line.append("\r\n");
        // Buffered by the writer, so close must be called for the last records to reach the file.
        out.write(line.toString());
    }

    public void close()
    {
        try
        {
            out.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
}
