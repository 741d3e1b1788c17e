/*
 * Reorders the rows of a wrapped table model through a vector in which position i holds the model
 * row shown at view row i. While mapped is false, each row call passes straight to the model. Once
 * map is filled and mapped is set, reads, writes, editability and row count all go through the
 * vector. The shift helpers keep map in step when model rows move, and reallocateIndex drops the
 * mapping.
 */
package com.fenterix.nms.lite.client.ui.sorttable;

import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.table.TableModel;

public class TableMap_Vector extends  TableMap{
	/**
	 * For example, [2, 0, 1] shows model row 2 first and model row 1 last.
	 */
	protected Vector map = new Vector();
	protected boolean mapped = false;


	public TableMap_Vector(TableModel _model){
		super();
		setModel(_model);
	}

	public int getOriginalRow(int _aRow){
		if(mapped){
			return ((Integer)map.elementAt(_aRow)).intValue();
		}else{
			return _aRow;
		}
	}
	
	/**
	 * Inverse of getOriginalRow, found by linear search; a row absent from map comes back
	 * unchanged.
	 */
	public int getTableRow(int _row) {
        if (mapped) {
            for (int i = 0; i < map.size(); i++) {
                if (((Integer)map.elementAt(i)).intValue() == _row) {
                    return i;
                }
            }
        }
		return _row;
	}
	
	public Object getValueAt(int aRow,int aColumn){
		if(mapped){
			try{
				int row = ((Integer)map.elementAt(aRow)).intValue();
				return model.getValueAt(row,aColumn);
			}catch(ArrayIndexOutOfBoundsException ex){
				return null;
			}
		}else{
			return model.getValueAt(aRow,aColumn);
		}

	}
	public void setValueAt(Object aValue,int aRow,int aColumn){
		if(mapped){
			try{
				int row = ((Integer)map.elementAt(aRow)).intValue();
				model.setValueAt(aValue,row,aColumn);
			}catch(ArrayIndexOutOfBoundsException ex){
			}
		}else{
			model.setValueAt(aValue,aRow,aColumn);
		}
	}
	public int getRowCount(){
		if(mapped){
			return map.size();
		}else{
			return model==null?0:model.getRowCount();
		}
	}
	public int getColumnCount(){
		return model==null?0:model.getColumnCount();
	}
	public String getColumnName(int aColumn){
		return model.getColumnName(aColumn);
	}
	public Class  getColumnClass(int aColumn){
		return model.getColumnClass(aColumn);
	}
	
	public boolean isCellEditable(int _row,int _column){

		if(mapped){
			try{

				int row = ((Integer)map.elementAt(_row)).intValue();

				return model.isCellEditable(row,_column);

			}catch(ArrayIndexOutOfBoundsException ex){
				return false;
			}
		}else{

			return model.isCellEditable(_row,_column);
		}
	}

	
	protected void decreaseRowIndex(int _firstRow,int _lastRow,int _offset){
		int index = 0;
		for(int i = _firstRow;i<=_lastRow;i++){
			index = findRow(i);
			if(index >= 0){
				map.setElementAt(new Integer(i-_offset),index);
			}
		}
	}
	protected void increaseRowIndex(int _firstRow,int _lastRow,int _offset){
		int index = 0;
		// Runs from the highest row down so that a value just rewritten is never matched again:
		// rows 3 to 5 with offset 1 turn 5 into 6 before 4 becomes 5. decreaseRowIndex runs upward
		// for the same reason.
		for(int i = _lastRow;i>=_firstRow;i--){
			index = findRow(i);
			if(index >=0){
				map.setElementAt(new Integer(i+_offset),index);
			}
		}
	}

	protected int findRow(int _row){
		int rowNum = map.size();
		for (int i=0; i<rowNum; i++ ){

			Integer iObj = (Integer)map.elementAt(i);
			if (iObj.intValue()==_row)
				return i;
		}
		return -1;
	}
	public void tableChanged(TableModelEvent e){
		fireTableChanged(e);
	}
	public void reallocateIndex() {
		map.removeAllElements();
		mapped = false;
	}

	public boolean isMapped() {
		return mapped;
	}


	protected void setMapped(boolean _mapped) {
		mapped = _mapped;
	}

}
