/*
 * Holds one report table as a list of column keys plus a list of rows, where each row is a
 * Properties object looked up by those keys. Rows are added and removed by position, and cells are
 * read by row and column index. getTalbeStr renders the whole table as comma-tab separated text,
 * headed by the sub-table flag and name.
 */
package com.fenterix.ems.fm.statistic;

import java.io.Serializable;
import java.util.Properties;
import java.util.Vector;

public class StatTable  implements Serializable
{
	Vector 		data	= null;
	Vector 		keys	= null;
	boolean 	isSubTable = false;
	String 		subTableName = "";
	
	static String sLogFile				= "logs/StatTable.txt";
	
	public StatTable()
	{
		data 	= new Vector();
		keys 	= new Vector();
		isSubTable = false;
	}
	public Vector getData()
	{
		return data;
	}
	public void setData(Vector v)
	{
		this.data = v;
	}
	
	public Vector getKeys()
	{
		return keys;
	}
	
	public void setKeys(Vector v)
	{
		this.keys = v;
	}
	
	public int getRowSize()
	{
		return data.size();
	}
	public int getColumnSize()
	{
		return keys.size();
	}
	public void addRow(Object obj)
	{
		data.addElement(obj);
	}
	public void removeRow(int i)
	{
		data.removeElementAt(i);
	}
	
	/**
	 * Row i must be a Properties and column j a String, or the casts fail; a key the row lacks
	 * yields "" rather than null.
	 */
	public String getValue(int i, int j)
	{
		Properties  prop = (Properties)data.elementAt(i);
		String  key 	 = (String)keys.elementAt(j);
		
		return prop.getProperty(key, "");
	}
	
	public void print()
	{
		String header = "";
		for(int i=0; i<keys.size(); i++)
		{
			header += keys.elementAt(i) +",\t";
		}
		for(int i=0; i<data.size(); i++)
		{
			Properties prop = (Properties)data.elementAt(i);
			String str = "";
			for(int j=0; j<keys.size(); j++)
			{
				String key 	= (String)keys.elementAt(j);
				str += prop.getProperty(key) +",\t";
			}
		}
	}
	
	/**
	 * Unlike getValue, a missing cell prints as "null" here, because getProperty is called without
	 * a default; with keys ["a","b"] the header reads "a,\tb,\t" with a trailing separator.
	 */
	public String getTalbeStr()
	{
		StringBuffer strRet = new StringBuffer();
		
		String header = "";
		for(int i=0; i<keys.size(); i++)
		{
			header += keys.elementAt(i) +",\t";
		}
		strRet.append("PrintTable************\n");
		strRet.append("isSubTable="+isSubTable+", subTableName="+subTableName).append("\n");  
		strRet.append(header).append("\n");
		strRet.append("----------------------\n"); 
		for(int i=0; i<data.size(); i++)
		{
			Properties prop = (Properties)data.elementAt(i);
			String str = "";
			for(int j=0; j<keys.size(); j++)
			{
				String key 	= (String)keys.elementAt(j);
				str += prop.getProperty(key) +",\t";
			}
			strRet = strRet.append(str).append("\n");
		}
		return strRet.toString();
	}
	
	public boolean getIsSubTable()
	{
		return isSubTable;
	}
	public void setIsSubTable(boolean flag)
	{
		this.isSubTable = flag;
	}
	public String getSubTableName()
	{
		return subTableName;
	}
	public void setSubTableName(String s)
	{
		this.subTableName = s;
	}

}
