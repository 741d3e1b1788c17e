/*
 * Shows BackupInfo records in a UBaseTable under a list of KeyValue columns and exposes them
 * through IDataTable. Each column's value is its header name, and its key names the property read
 * from a record for that cell. setBackupInfo turns the records into table rows, and getRowObject
 * casts a row back to a BackupInfo.
 */
package com.fenterix.nms.databackup.client;

import com.fenterix.nms.databackup.common.inf.IDataTable;
import com.fenterix.nms.databackup.common.model.BackupInfo;
import com.fenterix.nms.databackup.common.model.KeyValue;
import com.fenterix.util.swingx.UBaseTable;

import java.util.Vector;

/**
 * This is a adaptor class to make BaseTable could fitable for IDataTable.
 */
public class UBaseTableAdaptor extends UBaseTable implements IDataTable
{
	
    private java.util.List<BackupInfo> lstBackupInfo;
	private java.util.List<KeyValue> lstColumn;
	
	/**
	 * The columns are stored before initTable runs, because getAllColumnNames and getValueByTarget
	 * read lstColumn and fail while it is null.
	 */
	public UBaseTableAdaptor(java.util.List<KeyValue> lstColumn)
	{
		super("");
		setColumns(lstColumn);
		initTable();
	}	
	
	public Vector getAllColumnNames()
	{
		Vector v = new Vector(3);
		for(int i=0;i<lstColumn.size();i++)
		{
		    v.add(lstColumn.get(i).getValue());
		}
		return v;
	}
	
	public Vector getValueByTarget(Object obj)
	{
		// Any target that is not a BackupInfo gives null rather than a row of cells.
		if(obj instanceof BackupInfo)
		{
			Vector v = new Vector();
			BackupInfo bi = (BackupInfo)obj;
			for(int i=0;i<lstColumn.size();i++)
			{			    	
				// Cells follow lstColumn order, so a record's cell i is the property named by
				// column i's key.
				v.add(bi.getProperties().getProperty( lstColumn.get(i).getKey()));
			}
			return v;
		}
		else return null;		
	}
	
	public void setColumns(java.util.List<KeyValue> lstColumn)
	{
		this.lstColumn = lstColumn;
	}
	
	public java.util.List<KeyValue> getColumns()
	{
		return lstColumn;
	}
	
	/**
	 * The list itself is kept for getBackupInfo, but the rows are a new Vector copy, so later
	 * changes to the list do not change the table; a null list throws here.
	 */
	public void setBackupInfo(java.util.List<BackupInfo> lstBackupInfo)
	{
		this.lstBackupInfo = lstBackupInfo;
		Vector v = new Vector();
		
		for(int i=0;i<lstBackupInfo.size();i++)
		{
			v.add(lstBackupInfo.get(i));
		}
	    
	    setRows(v);
	}
	
	public java.util.List<BackupInfo> getBackupInfo()
	{
		return lstBackupInfo;
	}
	
	public BackupInfo getRowObject(int row)
	{
		return (BackupInfo)getTargetByRow(row);
	}
    
	public javax.swing.JTable getTable()
	{
	    return (javax.swing.JTable)this;
	}
	
	public javax.swing.JComponent getDisplayComponent()
	{
	    return getDisplayer();
	}

}
