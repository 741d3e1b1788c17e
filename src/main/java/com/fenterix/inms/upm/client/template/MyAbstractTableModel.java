/*
 * Table model backed by a Vector of row Vectors, used as passed in, so row changes made here
 * appear in the caller's Vector. A row template given at construction lets buildNewRow make fresh
 * rows for addRow or insertRow. Column names and classes come from fixed arrays that must match
 * the row width. JTable cannot edit any cell; setValueAt serves direct callers.
 */
package com.fenterix.inms.upm.client.template;

import com.fenterix.inms.upm.client.template.entities.IndexSet;

import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

public class MyAbstractTableModel  extends AbstractTableModel{


  String[] sColumns = null;

  /**
   * aTable and aTableOut always point to the same Vector; reads and writes use aTableOut.
   */
  Vector aTable = null;

  Vector aTableOut = null;

  Class[] columnClasses = null;
  /**
   * Row template for buildNewRow; when it is null, new rows are empty.
   */
  Vector rowData = null;

  public MyAbstractTableModel(Vector aTableIn, Vector rowData, String[] sColumnsIn, Class[] inColumnClassesIn) {
    aTable = aTableIn;
    aTableOut = aTableIn;
    this.rowData = rowData;
    sColumns = sColumnsIn;
    columnClasses = inColumnClassesIn;
  }

  public MyAbstractTableModel() {
    sColumns = null;
    aTable = null;
    aTableOut = null;
    columnClasses = null;

  }

  /**
   * Fires no change event, so an attached table is not told that the rows are gone.
   */
  public void removeAllRow()
  {
    aTableOut.removeAllElements();
  }
  
  public void removeRow(int row)
  {
    aTableOut.remove(row);
    fireTableChanged(new TableModelEvent(this));
  }

  /**
   * Relabels column 0 of each later row as value plus its new 1-based position. For example,
   * removing row 1 of 4 with value "R" sets the new rows 1 and 2 to "R2" and "R3".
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
	 * IndexSets are cloned so rows do not share them, and Strings are shared as-is. Any other type
	 * is dropped, so the new row can be shorter than the template.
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

  public Class getColumnClass(int c) {
    return columnClasses[c];
  }
  //get Data

  public int getRowCount(){    return aTableOut.size();  }

  public int getColumnCount(){    return sColumns.length;  }

  /**
   * Any failure, such as a bad index, is printed and a new plain Object is returned in place of
   * null.
   */
  public Object getValueAt(int row, int column){
    Object   oReturn   =   new   Object();
    try{
        oReturn   =   ((Vector)aTableOut.get(row)).get(column);
    }
    catch   (Exception   e){
      e.printStackTrace();
    }
    return   oReturn;
  }

  public   void   setValueAt(   Object  obj,
             int   row,
             int   column ){
        // An IndexSet is copied into the IndexSet already in the cell, which keeps that object's
        // identity, so the cell must already hold one. Other values replace the cell. No change
        // event is fired.
        if( obj instanceof IndexSet ) {
          IndexSet  oReturn = (IndexSet)((Vector)aTableOut.get(row)).get(column);
          oReturn.setDisplayName(((IndexSet)obj).getDisplayName());
          oReturn.setNames(((IndexSet)obj).getNames());
        }
        else {
          System.out.println(" setValueAt: obj  "  + obj);
          ((Vector)aTableOut.get(row)).remove(column);
          ((Vector)aTableOut.get(row)).add(column,obj);
        }
  }

  public boolean isCellEditable(int row, int column){return false;}
}
