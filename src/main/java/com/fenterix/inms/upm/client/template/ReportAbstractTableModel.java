/*
 * Table model over a Vector of row Vectors that is shared with the caller, with bounds-checked
 * reads, column classes taken from row 0, Boolean cells and only column 0 editable. buildNewRow
 * copies a row template for addRow or insertRow. Every add, insert and remove fires a full-table
 * change event, while setValueAt and tableModelInit fire none.
 */
package com.fenterix.inms.upm.client.template;

import com.fenterix.inms.upm.client.template.entities.IndexSet;

import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

public class ReportAbstractTableModel  extends AbstractTableModel{


  String[] sColumns = null;

  Vector aTable = null;

  Vector aTableOut = null;

  Class[] columnClasses = null;
  Vector rowData = null;

  public ReportAbstractTableModel(Vector aTableIn, Vector rowData, String[] sColumnsIn, Class[] inColumnClassesIn) {
    aTable = aTableIn;
    aTableOut = aTableIn;
    this.rowData = rowData;
    sColumns = sColumnsIn;
    columnClasses = inColumnClassesIn;
  }

  public ReportAbstractTableModel() {
    sColumns = null;
    aTable = null;
    aTableOut = null;
    columnClasses = null;

  }

  public void removeAllRow()
  {
    aTableOut.removeAllElements();
    fireTableChanged(new TableModelEvent(this));
  }

  public void removeRow(int row)
  {
    aTableOut.remove(row);
    fireTableChanged(new TableModelEvent(this));
  }

  /**
   * Relabels column 0 of each later row as value plus its new 1-based position. For example,
   * removing row 0 of 3 with value "R" turns the new rows 0 and 1 into "R1" and "R2".
   */
  public void removeRowNewValue(int row, String value)
  {
    aTableOut.remove(row);
    Vector curRow = null;
    for (int i = row; i < aTableOut.size(); i++)
    {
      curRow = (Vector)aTableOut.get(i);
      curRow.set(0, value + (i + 1));
    }

    fireTableChanged(new TableModelEvent(this));
  }

  public String getColumnName(int c) {
    return sColumns[c];
  }


  public Vector getRowData(int c) {
    return (Vector)(aTableOut.get(c));
  }


	/**
	 * IndexSets are cloned so rows do not share them, Strings are shared, and other types are
	 * dropped.
	 */
	public Vector buildNewRow() {
		IndexSet indexSet = null;

		Vector oTableModelnew = new Vector();
        if (rowData != null) {
            for (int i = 0; i < rowData.size(); i++) {
      		Object obj = rowData.get(i);
      		if (obj instanceof IndexSet) {
                indexSet = (IndexSet)obj;
                oTableModelnew.add(indexSet.clone());
      		} else if(obj instanceof String) {
                oTableModelnew.add((String)obj);
      		}
            }
        }

		return oTableModelnew;
	}

  public void addRow(Vector rowData){
    aTableOut.add(rowData);
    fireTableChanged(new TableModelEvent(this));
  }

  /**
   * Inserts after the given row: size - 1 appends, and -1 puts the row first.
   */
  public void insertRow(int row, Vector rowData) {
    aTableOut.add(row + 1, rowData);

    fireTableChanged(new TableModelEvent(this));
  }

  public void tableModelInit(Vector aTableIn, String[] sColumnsIn, Class[] inColumnClassesIn) {

    aTable = aTableIn;
    aTableOut = aTableIn;

    sColumns = sColumnsIn;
    columnClasses = inColumnClassesIn;
  }

  /**
   * The class is that of the row-0 value, so the table needs at least one row and each column
   * should hold one type in every row. A Boolean column then gets JTable's check-box handling.
   */
  public Class getColumnClass(int c) {
          return getValueAt(0, c).getClass();
  }
  //get Data

  public int getRowCount(){
      return aTableOut.size();
  }

  public int getColumnCount(){    return sColumns.length;  }

  /**
   * Returns null for a missing model, row or column. Any other failure, such as a row that is not
   * a Vector, returns a new plain Object.
   */
  public Object getValueAt(int row, int column){
    Object oReturn = new Object();
    try {
        if (aTableOut == null || row < 0 || row >= aTableOut.size()) {
            return null;
        }
        Vector tmp = (Vector)(aTableOut.get(row));
        if (column < 0 || column >= tmp.size()) {
            return null;
        }
        return tmp.get(column);
    } catch (Exception e) {
        return oReturn;
    }

  }

  /**
   * IndexSets update the cell's existing IndexSet in place, and Booleans overwrite the cell with
   * set. Anything else is removed and re-added at the same column, which for an in-range column
   * leaves the same row width.
   */
  public   void   setValueAt(   Object  obj,
             int   row,
             int   column ){
        if( obj instanceof IndexSet ) {
          IndexSet  oReturn = (IndexSet)((Vector)aTableOut.get(row)).get(column);
          oReturn.setDisplayName(((IndexSet)obj).getDisplayName());
          oReturn.setNames(((IndexSet)obj).getNames());
        }
        else  if( obj instanceof Boolean) {
            System.out.println("column:" + column + " row: " + row + " "+ ((Boolean)obj).booleanValue());
            ((Vector)aTableOut.get(row)).set(column,obj);
        }
        else {
          System.out.println(" setValueAt: obj  "  + obj);
          ((Vector)aTableOut.get(row)).remove(column);
          ((Vector)aTableOut.get(row)).add(column,obj);
        }
  }


  /**
   * Only column 0 can be edited from the table.
   */
  public boolean isCellEditable(int row, int col) {
    if(col > 0)
    	return false;

    return true;
  }

}
