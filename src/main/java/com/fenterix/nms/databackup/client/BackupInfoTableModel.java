/*
 * Swing table model that shows a list of BackupInfo rows under a configurable column list. Each
 * column's key selects a property of the row, and its value is the header text. Cell text is
 * passed through MgProperties.getResourceString before display. The model also lazily builds and
 * keeps a single JTable bound to itself, which serves as the display component.
 */
package com.fenterix.nms.databackup.client;

import com.fenterix.nms.databackup.common.MgProperties;
import com.fenterix.nms.databackup.common.inf.IDataTable;
import com.fenterix.nms.databackup.common.model.BackupInfo;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * @see IDataTable
 * 
 */
public class BackupInfoTableModel extends AbstractTableModel implements
		IDataTable {

	/**
	 * Both lists start null, so setBackupInfo and setColumns must be called before the table asks
	 * for counts or headers.
	 */
	public int getRowCount() {
		return lstBackupInfo.size();
	}

	public int getColumnCount() {
		return lstColumn.size();
	}

	public String getColumnName(int nColumnNum) {
		return lstColumn.get(nColumnNum).getValue();
	}

	public Object getValueAt(int nRowNum, int nColumnNum) {
		Object ob = "";
		// Out-of-range indexes yield an empty string instead of throwing; a column key missing
		// from the row's properties passes null to getResourceString.
		if (nRowNum < lstBackupInfo.size() && nColumnNum < lstColumn.size()) {
			String sColumnName = lstColumn.get(nColumnNum).getKey();
			ob = lstBackupInfo.get(nRowNum).getProperties().get(sColumnName);
			ob = MgProperties.getResourceString((String) ob);
		}
		return ob;
	}

	public void setColumns(List<com.fenterix.nms.databackup.common.model.KeyValue> lstColumn) {
		this.lstColumn = lstColumn;

	}

	public List<com.fenterix.nms.databackup.common.model.KeyValue> getColumns() {
		return lstColumn;
	}

	public BackupInfo getRowObject(int row) {
		return lstBackupInfo.get(row);
	}

	/**
	 * Removes from the caller's own list, since setBackupInfo keeps the reference it is given,
	 * then tells the table that all rows changed.
	 */
	public void delete(int nIndex) {
		lstBackupInfo.remove(nIndex);
		this.fireTableDataChanged();
	}

	public void setBackupInfo(List<BackupInfo> lstBackupInfo) {
		this.lstBackupInfo = lstBackupInfo;
		this.fireTableDataChanged();
	}

	public List<BackupInfo> getBackupInfo() {
		return lstBackupInfo;
	}

	private JTable table = null;

	/**
	 * Synchronized so that concurrent first calls create only one JTable.
	 */
	public synchronized JTable getTable() {
		if (table == null) {
			table = new JTable(this);
		}
		return table;
	}

	public JComponent getDisplayComponent() {
		return getTable();
	}

	private List<BackupInfo> lstBackupInfo;

	private List<com.fenterix.nms.databackup.common.model.KeyValue> lstColumn;

	private static final long serialVersionUID = -2388991223762639369L;

}
