/*
 * Reads cells from a query result held as a Vector of Hashtable rows, where properties maps a
 * column position to its key; getEntry combines both lookups.
 */
package com.fenterix.inms.upm.server.reporttemplate;

import java.util.Hashtable;
import java.util.Vector;

public class DBOM {
	public  Hashtable getRow(int row, Vector vResult, String[] properties) {
		return (Hashtable)vResult.get(row);
	}
	
	public  String getValue(int line, Hashtable hRow, String[] properties) {
		return (String)hRow.get(properties[line]);
	}
	public Entry getEntry(int row, int line, Vector vResult, String[] properties) {
		Entry entry = new Entry();
		entry.oValue = getValue(line, getRow(row, vResult, properties), properties);
		entry.sColumn = properties[line];
		return entry; 
	}
}
