/*
 * Writes the rows of a table or query to an XML file, a CSV file, or both, depending on whether
 * the type string contains "XML" and/or "CSV". Each format is built in a file named with a "_temp"
 * suffix: a head written with truncation, body rows appended in batches by DBCommonClass through
 * the static body methods, then for XML a closing tail; the finished temp file is then renamed to
 * the final name. The start time, end time and data key set beforehand appear as attributes of the
 * XML root element.
 */
package com.fenterix.nms.logdb.util;

import com.fenterix.nms.securitydb.InfFactoryAPI;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

public class ExportDataBaseToFile
{
	private String startTime = null;
	private String endTime = null;
	private String dataKey = null;
	/**
	 * For a base name "exp" the working file is "exp_temp.xml" or "exp_temp.csv" until it is
	 * renamed to "exp.xml" or "exp.csv".
	 */
	private String tempSuffix = "_temp" ;

	public String getStartTime(){ return startTime;}
	public void setStartTime(String startTime){this.startTime = startTime;}
	public String getEndTime(){ return endTime;}
	public void setEndTime(String endTime){this.endTime = endTime;}
	public String getDataKey(){ return dataKey;}
	public void setDataKey(String dataKey){ this.dataKey = dataKey ; }

	/**
	 * Exports the result of a caller-supplied query; fields must name the query's columns in
	 * select order, because DBCommonClass reads columns by position and labels them from this
	 * list.
	 */
	public void doExport(String strsql,String fileName,Vector fields,String exportFileType,String csvSeparator)
	{

	    String tempFileName = fileName + tempSuffix ;

		if(exportFileType.indexOf("XML") >= 0)
		{
			exportToXMLFileHead(tempFileName);
			DBCommonClass dbcc = new DBCommonClass();
			dbcc.exportDataBySqlstring(strsql,fields,tempFileName,"XML",csvSeparator);
			exportToXMLFileTail(tempFileName);
			//copy tmpFileName to file...
			CommonUtils.fileCopy(tempFileName  + ".xml",fileName + ".xml");
		}
		if(exportFileType.indexOf("CSV") >= 0)
		{
			exportToCSVFileHead(fields,tempFileName,csvSeparator);
			DBCommonClass dbcc = new DBCommonClass();
			dbcc.exportDataBySqlstring(strsql,fields,tempFileName,"CSV",csvSeparator);
			CommonUtils.fileCopy(tempFileName  + ".csv",fileName + ".csv");
		}
	}

	/**
	 * Builds the query from the field list, e.g. fields ID and NAME with table T give "select
	 * ID,NAME from  T", then exports it the same way as the other overload.
	 */
	public void doExport(Vector fields,String tableName,String fileName,String exportFileType,String csvSeparator)
	{

        String tempFileName = fileName + tempSuffix ;
        System.err.println("%%%% doExport tempFileName directory is :" + tempFileName);

        Vector tmpVec = new Vector();
        String tmpSqlString = "select  " ;

		for(int i =0; i < fields.size(); i++)
		{
			tmpVec.add(fields.get(i));
            if (i == 0)
            {
                tmpSqlString = tmpSqlString + fields.get(i);
            }
            else
            {
                tmpSqlString = tmpSqlString + "," + fields.get(i);
            }

		}
        tmpSqlString = tmpSqlString + " from  " + tableName;
		if(exportFileType.indexOf("XML") >= 0)
		{
			exportToXMLFileHead(tempFileName);
			DBCommonClass dbcc = new DBCommonClass();
			dbcc.exportDataBySqlstring(tmpSqlString,tmpVec,tempFileName,"XML",csvSeparator);
			exportToXMLFileTail(tempFileName);
			//copy tmpFileName to file...
            System.err.println("%%%% doExport fileCopy is :" + tempFileName + "," + fileName);
			CommonUtils.fileCopy(tempFileName  + ".xml",fileName + ".xml");
		}
		if(exportFileType.indexOf("CSV") >= 0)
		{
			exportToCSVFileHead(fields,tempFileName,csvSeparator);
			DBCommonClass dbcc = new DBCommonClass();
			dbcc.exportDataBySqlstring(tmpSqlString,tmpVec,tempFileName,"CSV",csvSeparator);
			CommonUtils.fileCopy(tempFileName  + ".csv",fileName + ".csv");
		}
	}

	//start from
	private static void exportToCSVFileHead(Vector fields,String fileName,String csvSeparator)
	{
		System.err.println("exportToCSVFileHead is called: ");
		String theCsvSeparator = ",";

		try {
			// The separator arrives as a decimal character code: "59" gives ';' and "9" a tab;
			// anything Byte.parseByte rejects, including null or values above 127, leaves the
			// default comma.
			char tmpChar = (char)Byte.parseByte(csvSeparator,10);
			theCsvSeparator = String.valueOf(tmpChar);
		}
		catch (Exception e) {}

		try
		{
		  // Opened without append, so the header line replaces any earlier temp file; each field
		  // name is wrapped in double quotes.
		  FileOutputStream outfile = new FileOutputStream(fileName + ".csv",false);
		  DataOutputStream out = new DataOutputStream(outfile);
		  for(int i = 0; i < fields.size(); i++)
		  {
			out.writeBytes("\"");
			out.writeBytes((String)fields.get(i));
			out.writeBytes("\"");
			if(i < fields.size() - 1 )
			{
			  out.writeBytes(theCsvSeparator);
			}
		  }
		  out.writeBytes("\n");
		  out.close();
		}
		catch(Exception e)
		{
		  e.printStackTrace();
		  System.out.println("exportTofile error");
		}
	}

	//body append
	public static void exportToCSVFileBody(Vector dataItem,Vector data,String fileName,String csvSeparator)
	{
		String theCsvSeparator = ",";

		try {
			char tmpChar = (char)Byte.parseByte(csvSeparator,10);
			theCsvSeparator = String.valueOf(tmpChar);
		}
		catch (Exception e) {}

		try
		{
		  FileOutputStream outfile = new FileOutputStream(fileName + ".csv",true);
		  DataOutputStream out = new DataOutputStream(outfile);
		  // An empty batch still opens the file, creating it if needed, and writes nothing.
		  if(data == null || data.size() == 0)
		  {
		  	out.close();
			return;
		  }
		  Properties tmpArow = (Properties)data.get(0);
		  int j=0;
		  int len=tmpArow.size();

		  for(int i=0; i < data.size(); i++)
		  {
			Properties arow = (Properties)data.get(i);

			j=0;
			len=arow.size();
			// Values are looked up by name in the column list's order, so they line up with the
			// header; a separator follows each value except the last, judged by the row's entry
			// count, which equals the column count when the names are distinct.
			for(j=0;j<dataItem.size();j++)
			{
					String field=(String)dataItem.get(j);
					String fieldValue=(String)arow.get(field);
					// Only the first comma in a value is replaced by a semicolon: "a,b,c" becomes
					// "a;b,c".
					int sepindex=fieldValue.indexOf(",");

					if(sepindex!=-1)

					{

					 String strstart=fieldValue.substring(0,sepindex);

					 String strend=fieldValue.substring(sepindex+1);

					 fieldValue=strstart+";"+strend;

					}
					fieldValue = InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(fieldValue);
					// Embedded double quotes are doubled and the value is wrapped in quotes, so
					// say "hi" becomes "say ""hi""".
					fieldValue="\""+fieldValue.replace("\"","\"\"")+"\"";
		  			// ISO-8859-1 encoding writes one byte per character, and characters outside
		  			// that set become '?'.
		  			out.write(fieldValue.getBytes("ISO-8859-1"));
					if(j<len-1)
					{
					  out.writeBytes(theCsvSeparator);
					}
			}
			out.writeBytes("\n");
		  }
		  out.close();
		}
		catch(Exception e)
		{
		  e.printStackTrace();
		  System.out.println("exportTofile error");
		}
	}


	private void exportToXMLFileHead(String fileName)
	{
		try
		{
		  // Truncates the file and writes the declaration and the opening Doc-Root element; an
		  // unset startTime, endTime or dataKey appears as the text "null" through string
		  // concatenation.
		  FileOutputStream outfile = new FileOutputStream(fileName + ".xml",false);
		  DataOutputStream out = new DataOutputStream(outfile);

		  out.writeBytes("<?xml version=\"1.0\" encoding=\"gb2312\"?>\n");
		  out.writeBytes("<!--\n");
		  out.writeBytes("\t@Author:\t\n");
		  out.writeBytes("\t@Created:\t\n");
		  out.writeBytes("\t@Modified:\t\n");
		  out.writeBytes("\t@Purpose:\tarchive data\n");
		  out.writeBytes("\t@Description:\t\n");
		  out.writeBytes("\t    startTime is the begin data\n");
		  out.writeBytes("\t    endTime is the end data\n");
		  out.writeBytes("\t    RowData is a data and the attribute is column name\n");
		  out.writeBytes("\t\n");
		  out.writeBytes("-->            \n");
		  String tmpCreateTime = String.valueOf(System.currentTimeMillis());
		  out.writeBytes("<Doc-Root " + " ");
		  out.writeBytes( "createTime=\"" + tmpCreateTime + "\" " );
		  out.writeBytes( " dataKey=\"" + dataKey + "\" " );

		  out.writeBytes( " startTime=\"" + startTime + "\" ");
		  out.writeBytes( " endTime=\"" + endTime + "\" ");

		  out.writeBytes(">");
		  out.writeBytes("\n");
		  out.close();
		}
		catch(Exception e)
		{
		  e.printStackTrace();
		  System.out.println("exportTofile error");
		}
	}

	//body append
	public static void exportToXMLFileBody(Vector data,String fileName)
	{
		try
		{
		  FileOutputStream outfile = new FileOutputStream(fileName + ".xml",true);
		  DataOutputStream out = new DataOutputStream(outfile);

		  // Each row becomes one RowData element whose attributes follow the hash order of the
		  // Properties keys, not column order, with the column name used unchanged as the
		  // attribute name.
		  for(int i=0; i < data.size(); i++)
		  {
			Properties arow = (Properties)data.get(i);
			out.writeBytes("    <RowData ");
			Enumeration propKey = arow.keys();
			while (propKey.hasMoreElements()) {
			  String field = (String)propKey.nextElement();
			  String fieldValue = (String)arow.get(field);
			  int sepindex = fieldValue.indexOf(",");
			  if ( sepindex != -1 )
			  {
				 String strstart = fieldValue.substring(0,sepindex);
				 String strend = fieldValue.substring(sepindex+1);
				 fieldValue = strstart + ";" + strend;
			  }
			  out.writeBytes(" "+ field + "=\"" );
			  fieldValue = InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(fieldValue);
			  // The ampersand is replaced first so the entities added for '<' and '"' are not
			  // escaped again; e.g. a<b&c becomes a&lt;b&amp;c.
			  fieldValue = fieldValue.replace("&","&amp;").replace("<","&lt;").replace("\"","&quot;");
			  out.write(fieldValue.getBytes("ISO-8859-1"));
			  out.writeBytes( "\" " );
			}
			out.writeBytes( "/>\n" );
		  }
		  out.close();
		}
		catch(Exception e)
		{
		  e.printStackTrace();
		  System.out.println("exportTofile error");
		}
	}

	//tail append
	private void exportToXMLFileTail(String fileName)
	{
		try
		{
		  // Appends the closing tag; until this runs, the root element opened by the head is left
		  // unclosed.
		  FileOutputStream outfile = new FileOutputStream(fileName + ".xml",true);
		  DataOutputStream out = new DataOutputStream(outfile);

		  out.writeBytes("</Doc-Root>\n");
		  out.writeBytes("\n");
		  out.close();
		}
		catch(Exception e)
		{
		  e.printStackTrace();
		  System.out.println("exportTofile error");
		}
	}
}
