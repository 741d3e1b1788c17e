/*
 * Table model that holds rows as Lists of cell values under a fixed array of column titles,
 * returning an empty string for a missing title, an out-of-range index or a null cell.
 */
package com.fenterix.inms.upm.client.template.panel;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

class ViewTempTableModel extends AbstractTableModel {
    private String[] columnTitle = null;
    private List rows = null;

    /**
     * The row list is created on the first add; no change event is fired, so rows added after the
     * model is shown need a separate refresh.
     */
    public void addRow(List anRow) {
        if (rows == null) {
            rows = new ArrayList();
        }
        rows.add(anRow);
    }

    public ViewTempTableModel(String[] columns) {
	columnTitle = columns;
    }

    public int getColumnCount() {
	if (columnTitle != null) {
	    return columnTitle.length;
	}
	return 0;
    }

    public int getRowCount() {
        if (rows != null) {
            return rows.size();
        }
	
        return 0;
    }

    public String getColumnName(int columnIndex) {
	if (columnTitle == null || columnIndex >= columnTitle.length) {
	    return "";
	}
	return columnTitle[columnIndex].toString();
    }

    /**
     * Non-null cells are returned as their `toString()` text.
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
	if (rows == null || columnTitle == null) {
	    return "";
	}
	if (rowIndex >= rows.size()) {
            return "";
	}
	
	if (columnIndex >= columnTitle.length) {
            return "";
	}
	
	List list = (List) rows.get(rowIndex);
	
	Object obj = list.get(columnIndex);
	if (obj == null) {
	    return "";
	}
	return obj.toString();
    }
}
