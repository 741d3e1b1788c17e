package com.fenterix.inms.upm.client.template.panel.common;

import com.fenterix.inms.upm.client.template.common.TemplateDisplayPair;
import com.fenterix.inms.upm.client.template.datamodel.TemplateDataSort;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Table data model for choosing sort
 *
 */
public class SelectSortTableModel extends AbstractTableModel {
	
	/** Column names of this table*/
	public String[] titleArray = {
	        TemplateGUIConstants.NO,
	        TemplateGUIConstants.FIELDS,
	        TemplateGUIConstants.ORDER
	};
	/** Data list for this table */
	public List rowList = new ArrayList(); //list of TemplateDataSort
	
	/**
	 * Constructor
	 */
	public SelectSortTableModel() {		
	}
			

	/**
	 * Get row data list
	 * @return data list
	 */
	public List getRowList() {
		return rowList;
	}

	/**
	 * Set row data list
	 * @param rowList data list
	 */
	public void setRowList(List rowList) {
		// This keeps the caller's list itself, not a copy, so later addRow and delRow change that
		// list too. Entries must be TemplateDataSort.
		this.rowList = rowList;
		this.fireTableDataChanged();
	}

	/**
	 * Add a row to table
	 * @param aRow
	 */
	public void addRow(Object aRow) {
		rowList.add(aRow);
		this.fireTableDataChanged();
	}
	
	/**
	 * Delete a row from table
	 * @param row
	 */
	public void delRow(int row) {
		if(row>=rowList.size() || row<0) {
			return;
		}
		rowList.remove(row);
		// Remaining rows are renumbered 1..n. Deleting row 2 of 1,2,3 leaves 1,2.
		for(int i=0; i<rowList.size(); i++) {
			TemplateDataSort data = (TemplateDataSort)rowList.get(i);
			data.setNO(i+1);	
		}
		this.fireTableDataChanged();
	}
	
	/**
	 * Clear all rows of table
	 */
	public void clearRows() {
		// No change event is fired here.
		if(rowList!=null && rowList.size()!=0) {
			rowList.clear();
		}
	}
	
	/**
	 * Get column name
	 * @param column
	 * @return column name
	 */
	public String getColumnName(int column) {
		if (column < titleArray.length) {
			return titleArray[column];
		}
		else {
			return "";
		}
	}
	
	/**
	 * Get total Column count
	 * @return column
	 */
	public int getColumnCount() {
		return titleArray.length; 
	}
	
	/**
	 * Get count of total Row
	 * @return raw count
	 */
	public int getRowCount() { 
		return rowList.size(); 
	}

	/**
	 * Get value at column and row
	 * @param rowIndex row index
	 * @param columnIndex column index
	 * @return Object of the data
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		if (columnIndex < titleArray.length && columnIndex>=0) {
			if (rowIndex < rowList.size() && rowIndex>=0) {
								
				TemplateDataSort data = (TemplateDataSort)rowList.get(rowIndex);

				switch(columnIndex) {
				case 0:
					return new Integer(data.getNO());
				case 1:
					// Columns 1 and 2 return display strings, not the NamePair or
					// TemplateDisplayPair that getColumnClass reports. SortItemsCorrect compares
					// these strings.
					return data.getItem().toString();
				case 2:
					return data.getOrder().toString();
				default:
					System.out.println("Error!");
					return "";
				}
			}
			else {
				return "";
			}
		}
		else {
			return "";
		}
	}

	/**
	 * Get the class type of specify colume 
	 * @param columnIndex
	 * @return Class
	 */
	public Class getColumnClass(int columnIndex) {
		if (columnIndex == 0) {
			return Integer.class;
		}else if(columnIndex == 1){
			return NamePair.class;
		}else {
			// Any index other than 0 and 1 reports TemplateDisplayPair.
			return TemplateDisplayPair.class;
		}
	}
		
	/**
	 * Judge is cell at column and row can edit
	 * @param rowIndex
	 * @param columnIndex
	 * @return status of can edit or not
	 */
	public boolean isCellEditable(int rowIndex,int columnIndex) {
		// The number column is not editable. Numbers are set only by the add button and by delRow.
		if (columnIndex == 1 || columnIndex == 2) {
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * Set value for cell at column and row
	 * @param aValue value
	 * @param rowIndex
	 * @param columnIndex
	 */
	public void setValueAt(Object aValue,int rowIndex,int columnIndex) {
		if (columnIndex >= titleArray.length || columnIndex<0) {
			return;
		}
		
		if (rowIndex >= rowList.size() || rowIndex<0) {
			return;
		}
		
		// Values of the wrong type are printed and ignored, so the row stays unchanged.
		if(columnIndex==2 && (aValue instanceof TemplateDisplayPair)==false) {
			System.out.println("The value is not correct");
			return;
		}
		if(columnIndex==1 && (aValue instanceof NamePair)==false) {
			System.out.println("The value is not correct");
			return;
		}
		
		TemplateDataSort data = (TemplateDataSort)rowList.get(rowIndex);
		try {
			switch(columnIndex) {
			case 1:
				data.setItem((NamePair)aValue);
				break;
			case 2:
				data.setOrder((TemplateDisplayPair)aValue);
				break;
			default:
				System.out.println("Error!");
				break;
			}
		}catch(Exception e) {	
	        e.printStackTrace();
		}
		return;		
	}

}
