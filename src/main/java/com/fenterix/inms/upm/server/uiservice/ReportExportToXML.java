/*
 * Writes a report's rows as pretty-printed XML using JDOM. The whole tree is built in memory
 * first: a columns element listing each column's name and display name, then one row element per
 * data row. Each row holds a value element for each column, in column order, and the column name
 * is carried in the element's column attribute.
 */
package com.fenterix.inms.upm.server.uiservice;

import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Hashtable;
import java.util.Vector;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Writes the data of a report as XML: &lt;report&gt;&lt;columns&gt;&lt;column name=".." displayName=".."/&gt;..
 *  * &lt;/columns&gt;&lt;row&gt;&lt;NAME&gt;value&lt;/NAME&gt;..&lt;/row&gt;..&lt;/report&gt;.lt;/columns * &lt;/columns&gt;&lt;row&gt;&lt;NAME&gt;value&lt;/NAME&gt;..&lt;/row&gt;..&lt;/report&gt;.gt; * &lt;/columns&gt;&lt;row&gt;&lt;NAME&gt;value&lt;/NAME&gt;..&lt;/row&gt;..&lt;/report&gt;.lt;row * &lt;/columns&gt;&lt;row&gt;&lt;NAME&gt;value&lt;/NAME&gt;..&lt;/row&gt;..&lt;/report&gt;.gt; * &lt;/columns&gt;&lt;row&gt;&lt;NAME&gt;value&lt;/NAME&gt;..&lt;/row&gt;..&lt;/report&gt;.lt;value column="NAME" * &lt;/columns&gt;&lt;row&gt;&lt;NAME&gt;value&lt;/NAME&gt;..&lt;/row&gt;..&lt;/report&gt;.gt;.. * &lt;/columns&gt;&lt;row&gt;&lt;NAME&gt;value&lt;/NAME&gt;..&lt;/row&gt;..&lt;/report&gt;.lt;/value * &lt;/columns&gt;&lt;row&gt;&lt;NAME&gt;value&lt;/NAME&gt;..&lt;/row&gt;..&lt;/report&gt;.gt;.. * &lt;/columns&gt;&lt;row&gt;&lt;NAME&gt;value&lt;/NAME&gt;..&lt;/row&gt;..&lt;/report&gt;.lt;/row * &lt;/columns&gt;&lt;row&gt;&lt;NAME&gt;value&lt;/NAME&gt;..&lt;/row&gt;..&lt;/report&gt;.gt;.. * &lt;/columns&gt;&lt;row&gt;&lt;NAME&gt;value&lt;/NAME&gt;..&lt;/row&gt;..&lt;/report&gt;.lt;/report * &lt;/columns&gt;&lt;row&gt;&lt;NAME&gt;value&lt;/NAME&gt;..&lt;/row&gt;..&lt;/report&gt;.gt;.
 */
public class ReportExportToXML implements ReportExportIntf {
    /**
     * Builds the whole document before opening the file, so a failure while building (such as a
     * bad cast) leaves any existing file untouched.
     */
    public void exportData(String fileName, Vector rows, Vector columns) throws Exception {
        Element report = new Element("report");
        Element header = new Element("columns");
        report.addContent(header);
        for (int c = 0; c < columns.size(); c++) {
            NamePair column = (NamePair) columns.get(c);
            Element element = new Element("column");
            element.setAttribute("name", column.name);
            // String.valueOf turns a null display name into the text "null" rather than leaving
            // the attribute unset.
            element.setAttribute("displayName", String.valueOf(column.displayName));
            header.addContent(element);
        }
        for (int r = 0; r < rows.size(); r++) {
            Hashtable values = (Hashtable) rows.get(r);
            Element row = new Element("row");
            for (int c = 0; c < columns.size(); c++) {
                String name = ((NamePair) columns.get(c)).name;
                // The column name goes in an attribute, not in the element name, so names that are
                // not valid XML element names still work.
                Element value = new Element("value");
                value.setAttribute("column", name);
                // A missing or null value is written as empty text; any other value is written
                // through its toString.
                value.setText(values.get(name) == null ? "" : values.get(name).toString());
                row.addContent(value);
            }
            report.addContent(row);
        }
        // Opening the stream truncates any existing file.
        OutputStream out = new FileOutputStream(fileName);
        try {
            // Output goes through the stream, so the encoding comes from the pretty Format and not
            // from any platform writer.
            new XMLOutputter(Format.getPrettyFormat()).output(new Document(report), out);
        } finally {
            out.close();
        }
    }
}
