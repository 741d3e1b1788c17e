package com.fenterix.nfms.client.comp;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Table model of the report tables: rows and column names as vectors, no cell editable.
 */
public class UTableModel extends DefaultTableModel {

	public UTableModel(Vector data, Vector columnNames) {
		super(data, columnNames);
	}

	public boolean isCellEditable(int row, int column) {
		// Every cell is read-only, whatever the row or column.
		return false;
	}
}
