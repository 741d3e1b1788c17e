/*
 * Stores a grid of strings as a Vector of String[] rows, together with a separately set total row
 * count in the database that is never derived from the stored rows. Reads and writes by row and
 * column catch bad indexes, print the stack trace and return null. Since the rows are stored as
 * arrays, a String[] changed after addRow also changes the table.
 */
package com.fenterix.nms.alertdb.util;

import java.io.Serializable;
import java.util.Collection;
import java.util.Vector;

public class AlarmTable implements Serializable {

	private Vector vRows; // contains String[]

	private int iTotalRowsInDB = 0; // Total Rows in DB

	public AlarmTable() {
		super();
		vRows = new Vector();
	}

	public String getValue(int iRow, int iColumn) {

		try {
			// On an empty table this returns null without indexing; an index out of range throws,
			// is caught and also gives null.
			if ( isEmpty() ) {
				return null;
			}

			String[] as = (String[]) vRows.elementAt(iRow);
			return as[iColumn];
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
		return null;
	}

	public void setTotalRowsInDB(int iTotal) {
		this.iTotalRowsInDB = iTotal;
	}

	public int getTotalRowsInDB() {
		return this.iTotalRowsInDB;
	}

	/**
	 * Counts only the rows held here, not the value set through setTotalRowsInDB.
	 */
	public int RowCounts() {
		return vRows.size();
	}

	/**
	 * The width is taken from the first row only; later rows may have other lengths.
	 */
	public int ColumnCounts() {
		try {
			if ( vRows.size() > 0 ) {
				String[] as = (String[]) vRows.elementAt(0);
				return as.length;
			}
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
		return 0;
	}

	public boolean isEmpty() {
		return vRows.isEmpty();
	}

	public String setValue(int iRow, int iColumn, String sValue) {
		String str = null;
		try {
			if ( isEmpty() ) {
				return str;
			}

			Object obj = vRows.elementAt(iRow);

			if ( obj == null ) {
				return str;
			}
			String[] as = (String[]) obj;

			// An out-of-range column returns null and leaves the row unchanged; a bad row index
			// throws and is caught.
			if ( iColumn >= as.length || iColumn < 0 ) {
				return str;
			}
			as[iColumn] = sValue;
			return as[iColumn];
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
		return str;
	}

	public void addRow(String[] as) {
		vRows.add(as);
	}

	public void addAllRows(String[][] as) {
		for ( int i = 0; i < as.length; i++ ) {
			vRows.add(as[i]);
		}
	}

	public void addAllRows(Collection c) {
		vRows.addAll(c);
	}

	public Object removeRow(int iRow) {
		return vRows.remove(iRow);
	}

	public void clear() {
		vRows.clear();
	}

	public AlarmTable copy() {
		AlarmTable tb = new AlarmTable();
		try {
			// The clone is shallow: both tables share the same String[] rows, so setValue on the
			// copy also changes the original. iTotalRowsInDB is not copied and stays 0.
			tb.vRows = (Vector) this.vRows.clone();
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
		return tb;
	}
}
