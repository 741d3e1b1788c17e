package com.fenterix.nms.taskmgr.archvmgr.server.export;

import com.fenterix.nms.taskapi.EncodingPolicy;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

/**
 * Writes exported rows to CSV or XML files. Each method opens the file in append mode and closes
 * it again, so head, body (once per batch) and tail can be written in separate calls.
 */
public class ExportDataBaseToFile
{
    private String startTime = null;
    private String endTime = null;
    private String dataKey = null;

    public String getStartTime()
    {
        return startTime;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    public String getEndTime()
    {
        return endTime;
    }

    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    public void setDataKey(String dataKey)
    {
        this.dataKey = dataKey;
    }

    public void doExport(ExportData export)
    {
        new DBCommonClass().exportDatabase(export);
    }


    /**
     * Appends the quoted field names as a header line to the CSV file.
     *
     * @param fields       the column names
     * @param fileName     the file name without the ".csv" extension
     * @param csvSeparator the separator given as a decimal character code
     * @return the return is true or false.
     */
    public static boolean exportToCSVFileHead(Vector fields, String fileName, String csvSeparator)
    {
        // csvSeparator is a decimal character code, for example "59" gives ';'. Non-numeric text
        // or a value outside -128..127 returns false before the file is touched.
        String theCsvSeparator = ",";

        try
        {
            char tmpChar = (char) Byte.parseByte(csvSeparator, 10);
            theCsvSeparator = "" + tmpChar;
        }
        catch (Exception e)
        {
            return false;
        }

        try
        {
            // Append mode: an existing file with the same name is extended rather than replaced.
            FileOutputStream outfile = new FileOutputStream(fileName + ".csv", true);
            DataOutputStream out = new DataOutputStream(outfile);
            for (int i = 0; i < fields.size(); i++)
            {
                // writeBytes keeps only the low byte of each char, so header names are written one
                // byte per character, whereas body rows are GB2312-encoded.
                out.writeBytes("\"");
                out.writeBytes((String) fields.get(i));
                out.writeBytes("\"");
                if (i < fields.size() - 1)
                    out.writeBytes(theCsvSeparator);
            }
            out.writeBytes("\n");
            out.close();
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            System.err.println("exportTofile error");
            return false;
        }
    }

    /**
     * Appends the rows as quoted CSV lines to the CSV file.
     *
     * @param dataItem     the column names to write, in order
     * @param data         the rows, each a Properties of column name to value
     * @param fileName     the file name without the ".csv" extension
     * @param csvSeparator the separator given as a decimal character code
     * @return the return is true or false.
     */
    public static boolean exportToCSVFileBody(Vector dataItem, Vector data, String fileName, String csvSeparator)
    {
        String theCsvSeparator = ",";

        try
        {
            char tmpChar = (char) Byte.parseByte(csvSeparator, 10);
            theCsvSeparator = "" + tmpChar;
        }
        catch (Exception e)
        {
            return false;
        }

        try
        {
            FileOutputStream outfile = new FileOutputStream(fileName + ".csv", true);
            DataOutputStream out = new DataOutputStream(outfile);

            // With no rows the file is still created by the open above, nothing is written, and
            // the call returns true.
            if (data == null || data.size() == 0)
            {
                out.close();
                return true;
            }

            Properties tmpArow = (Properties) data.get(0);
            int j = 0;
            int len = tmpArow.size();

            EncodingPolicy.init("conf/ngnms/EncodingPolicy.xml");
            for (int i = 0; i < data.size(); i++)
            {
                Properties arow = (Properties) data.get(i);
                j = 0;
                len = arow.size();

                StringBuffer rowStr = new StringBuffer();
                for (j = 0; j < dataItem.size(); j++)
                {
                    String field = (String) dataItem.get(j);
                    // Each row needs a value for every column in dataItem. A missing one yields
                    // null, the replace throws, and the method returns false with the earlier rows
                    // already written.
                    String fieldValue = (String) arow.get(field);
                    // Commas in values become semicolons, even though every value is also quoted.
                    fieldValue = fieldValue.replace(',', ';');

                    fieldValue = EncodingPolicy.doDisplayConvert(fieldValue);

                    rowStr.append("\"").append(fieldValue.replace("\"", "\"\""))
                            .append("\"");

                    // the last () there must not be the separator.
                    if (j < (dataItem.size() - 1))
                    {
                        rowStr.append(theCsvSeparator);
                    }
                }

                // add the NEW LINE SEPARATOR
                rowStr.append("\n");
                // Each row is encoded and flushed separately, so rows written before a failure
                // remain in the file.
                out.write(rowStr.toString().getBytes("GB2312"));
                out.flush();
            } // for(int i = 0; i < data.size(); i++)

            out.close();
            return true;

        }
        catch (Exception e)
        {
            e.printStackTrace();
            System.err.println("exportTofile error");
            return false;
        }
    }

    /**
     * Appends the XML declaration, a description comment and the opening root element to the XML file.
     *
     * @param fileName make this name for the file.
     */
    public boolean exportToXMLFileHead(String fileName)
    {
        try
        {
            FileOutputStream outfile = new FileOutputStream(fileName + ".xml", true);
            DataOutputStream out = new DataOutputStream(outfile);

            // The declared encoding matches the GB2312 bytes written by exportToXMLFileBody.
            out.writeBytes("<?xml version=\"1.0\" encoding=\"gb2312\"?>\n");
            out.writeBytes("<!--" + "\n");
            out.writeBytes("\t@Author:\t" + "\n");
            out.writeBytes("\t@Created:\t" + "\n");
            out.writeBytes("\t@Modified:\t" + "\n");
            out.writeBytes("\t@Purpose:\tarchive data" + "\n");
            out.writeBytes("\t@Description:\t" + "\n");
            out.writeBytes("\t    startTime is the begin data" + "\n");
            out.writeBytes("\t    endTime is the end data" + "\n");
            out.writeBytes("\t    RowData is a data and the attribute is column name" + "\n");
            out.writeBytes("\t" + "\n");
            out.writeBytes("-->            " + "\n");

            // createTime is in milliseconds since the epoch. startTime and endTime are written as
            // set, and an unset one appears as the text "null".
            String tmpCreateTime = String.valueOf(System.currentTimeMillis());

            out.writeBytes("<Doc-Root  ");
            out.writeBytes("createTime=\"" + tmpCreateTime + "\" ");
            out.writeBytes(" dataKey=\"" + dataKey + "\" ");
            out.writeBytes(" startTime=\"" + startTime + "\" ");
            out.writeBytes(" endTime=\"" + endTime + "\" ");
            out.writeBytes(">");
            out.writeBytes("\n");

            out.close();
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            System.err.println("exportTofile error");
            return false;
        }
    }

    /**
     * Appends each row as a RowData element to the XML file.
     *
     * @param data     the rows, each a Properties of column name to value
     * @param fileName make this name for the file.
     */
    public static boolean exportToXMLFileBody(Vector data, String fileName)
    {
        try
        {
            FileOutputStream outfile = new FileOutputStream(fileName + ".xml", true);
            DataOutputStream out = new DataOutputStream(outfile);

            EncodingPolicy.init("conf/ngnms/EncodingPolicy.xml");
            for (int i = 0; i < data.size(); i++)
            {
                Properties arow = (Properties) data.get(i);
                StringBuffer rowStr = new StringBuffer("    <RowData ");

                // Attributes follow the Properties key order, not any column order. Commas in
                // values are turned into semicolons here as well.
                Enumeration propKey = arow.keys();
                while (propKey.hasMoreElements())
                {
                    String field = (String) propKey.nextElement();
                    String fieldValue = (String) arow.get(field);
                    fieldValue = fieldValue.replace(',', ';');

                    rowStr.append(" ").append(field).append("=\"");
                    fieldValue = EncodingPolicy.doDisplayConvert(fieldValue);
                    rowStr.append(fieldValue.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;")).append("\" ");

                }
                // add the NEW LINE SEPARATOR
                rowStr.append("/>\n");
                out.write(rowStr.toString().getBytes("GB2312"));
                out.flush();
            } // for(int i = 0; i < data.size(); i++)

            out.close();
            return true;

        }
        catch (Exception e)
        {
            e.printStackTrace();
            System.err.println("exportTofile error");
            return false;
        }

    }

    /**
     * Appends the closing root element to the XML file.
     *
     * @param fileName make this name for the file.
     */
    public boolean exportToXMLFileTail(String fileName)
    {
        // Call this after the head and all bodies; until it runs, the file has no closing root
        // element.
        try
        {
            FileOutputStream outfile = new FileOutputStream(fileName + ".xml", true);
            DataOutputStream out = new DataOutputStream(outfile);

            out.writeBytes("</Doc-Root>\n");
            out.writeBytes("\n");

            out.close();
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            System.err.println("exportTofile error");
            return false;
        }
    }


} // end the class ExportDataBaseToFile
