/*
 * readRecord pulls one character at a time, tracking whether it is inside quotes, and splits on
 * the delimiter until it reaches an unquoted newline. The record it builds replaces values, which
 * getValues returns until the next call. close ends the use of the file.
 */
package com.fenterix.nms.databackup;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the records of a delimited text file as CsvWriter writes them: values may be in double
 * quotes, with doubled quotes inside and line breaks kept.
 */
public class CsvReader
{
    private final Reader in;
    private final char delimiter;
    /**
     * Empty before the first read; after readRecord returns false it still holds the last record.
     */
    private String[] values = new String[0];

    public CsvReader(String fileName, char delimiter, Charset charset) throws IOException
    {
        this.in = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), charset));
        this.delimiter = delimiter;
    }

    /**
     * Reads the next record; false at the end of the file.
     */
    public boolean readRecord() throws IOException
    {
        List fields = new ArrayList();
        StringBuilder field = new StringBuilder();
        boolean quoted = false;
        boolean any = false;
        int c;
        while ((c = in.read()) >= 0)
        {
            any = true;
            char ch = (char) c;
            if (quoted)
            {
                // Inside quotes, a quote followed by a quote is one literal quote. Otherwise the
                // quoted part ends, and reset pushes back the peeked character so it is handled as
                // a delimiter, newline or text; mark(1) covers that one character.
                if (ch == '"')
                {
                    in.mark(1);
                    int next = in.read();
                    if (next == '"')
                    {
                        field.append('"');
                    }
                    else
                    {
                        quoted = false;
                        if (next >= 0)
                        {
                            in.reset();
                        }
                    }
                }
                else
                {
                    field.append(ch);
                }
            }
            else if (ch == '"')
            {
                // A quote opens a quoted part wherever it appears in a field, and the enclosing
                // quotes are never kept.
                quoted = true;
            }
            else if (ch == delimiter)
            {
                fields.add(field.toString());
                field.setLength(0);
            }
            else if (ch == '\n')
            {
                // Only an unquoted newline ends the record; a carriage return outside quotes is
                // dropped, so "\r\n" and "\n" lines read alike.
                break;
            }
            else if (ch != '\r')
            {
                field.append(ch);
            }
        }
        // Only end of file at the very first read ends the data, so a last line without a newline
        // still counts and an empty line gives one empty value.
        if (!any)
        {
            return false;
        }
        // The last field is added after the loop, so n delimiters give n+1 values; "a,,b" gives
        // "a", "" and "b".
        fields.add(field.toString());
        values = (String[]) fields.toArray(new String[fields.size()]);
        return true;
    }

    /** The values of the record read last. */
    public String[] getValues()
    {
        return values;
    }

    public void close()
    {
        try
        {
            in.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
}
