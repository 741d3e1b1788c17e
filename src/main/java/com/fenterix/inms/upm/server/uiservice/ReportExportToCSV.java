/*
 * Writes a report's rows as CSV through a UTF-8 writer: one header line of column display names,
 * then one line per row, with fields in the order of the columns vector. Each row is a Hashtable
 * looked up by each column's name, so a row only contributes the columns listed in columns.
 */
package com.fenterix.inms.upm.server.uiservice;

import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;

import java.io.OutputStreamWriter;
import java.io.FileOutputStream;
import java.io.Writer;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Writes the data of a report as CSV (UTF-8): a line of column display names, then a line per row.
 */
public class ReportExportToCSV implements ReportExportIntf {
    /**
     * Wraps every field in double quotes and doubles any quote inside it, so commas and line
     * breaks stay inside one field; for example He said "hi" becomes "He said ""hi""", and null
     * becomes "".
     */
    private static String quote(Object value) {
        String text = value == null ? "" : value.toString();
        return "\"" + text.replace("\"", "\"\"") + "\"";
    }

    public void exportData(String fileName, Vector rows, Vector columns) throws Exception {
        // Creates or truncates the file before anything is written.
        Writer out = new OutputStreamWriter(new FileOutputStream(fileName), "UTF-8");
        try {
            for (int c = 0; c < columns.size(); c++) {
                out.write((c > 0 ? "," : "") + quote(((NamePair) columns.get(c)).displayName));
            }
            // Each line, the header included, ends with CRLF.
            out.write("\r\n");
            for (int r = 0; r < rows.size(); r++) {
                Hashtable row = (Hashtable) rows.get(r);
                for (int c = 0; c < columns.size(); c++) {
                    // A column name missing from the row gives null, which is written as an empty
                    // field.
                    out.write((c > 0 ? "," : "") + quote(row.get(((NamePair) columns.get(c)).name)));
                }
                out.write("\r\n");
            }
        } finally {
            // Closed even when a cast or write fails, so the file handle is released.
            out.close();
        }
    }
}
