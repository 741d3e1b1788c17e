/*
 * Contract for a Swing table whose rows are BackupInfo objects. It covers column definitions as
 * KeyValue pairs, the row list, lookup of one row's object, the JTable, and the component that
 * displays it.
 */
package com.fenterix.nms.databackup.common.inf;

import com.fenterix.nms.databackup.common.model.BackupInfo;
import com.fenterix.nms.databackup.common.model.KeyValue;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTable;

public interface IDataTable
{
	public void setColumns(List<KeyValue> lstColumns);
	
	public List<KeyValue> getColumns();
	
	public BackupInfo getRowObject(int nRow);
	
	public void setBackupInfo(List<BackupInfo> lstBackupInfo);
	
	public List<BackupInfo> getBackupInfo();
	
	public JTable getTable();
	
	public JComponent getDisplayComponent();
}
