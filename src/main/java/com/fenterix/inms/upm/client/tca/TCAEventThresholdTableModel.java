/*
 * Backs a Swing table of thresholds that each have a threshold and a clear value. setData turns
 * every TCAThreshold into a row vector of row number, threshold and clear value, and all three are
 * shown as columns. getTCAThreshold reads the two Double cells back into new TCAThreshold objects.
 * The methods that add or remove rows change the shared row vectors, renumber them through
 * regularData and fire a table event so the view repaints; setValueAt fires a single-cell event.
 */
package com.fenterix.inms.upm.client.tca;

import com.fenterix.inms.upm.common.tca.entities.TCAThreshold;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class TCAEventThresholdTableModel extends TCAThresholdTableModelBase {

    private String[] collumnName = {TCAClientResource.ID, TCAClientResource.THRESHOLD, TCAClientResource.CLEARVALUE};

    private Vector data = new Vector();

    public TCAEventThresholdTableModel(List thresholdList) {
        setData(thresholdList);
    }
    public void setData(List thresholdList) {
        // Null or empty input keeps the existing rows, although reflesh still fires a change
        // event.
        if (thresholdList == null || thresholdList.size() == 0) {
            return;
        }
        data.clear();
        for (int i = 0; i < thresholdList.size(); i++) {
            TCAThreshold threshold = (TCAThreshold) thresholdList.get(i);
            List rowData = new Vector();
            rowData.clear();
            rowData.add("" + i);
            rowData.add(new Double(threshold.getThresholdValue()));
            rowData.add(new Double(threshold.getClearValue()));
            data.add(rowData);
        }
    }

    public Class getColumnClass(int col) {
        // Both value columns report Double so the table edits them as numbers, which
        // getTCAThreshold relies on when it casts them.
        if (col == 1 || col == 2) {
            return Double.class;
        } else {
            return String.class;
        }
    }
    public int getThresholdColumnToDisappear(String columnName) {
        // == compares references, so callers must pass the TCAClientResource constants themselves
        // to get a column index; anything else gives -1.
        if (columnName == TCAClientResource.ID) {
            return 0;
        }
        if (columnName == TCAClientResource.THRESHOLD) {
            return 1;
        }
        if (columnName == TCAClientResource.CLEARVALUE) {
            return 2;
        }
        if (columnName == TCAClientResource.SEVERIITY) {
            return 3;
        }
        return -1;
    }
    public void reflesh(List thresholdList) {
        setData(thresholdList);
        fireTableDataChanged();

    }

    public int getColumnCount() {
        return collumnName.length;
    }

    public int getRowCount() {
        return data.size();
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        Vector rowData = (Vector) data.get(rowIndex);
        return rowData.elementAt(columnIndex);
    }

    public String getColumnName(int column) {
        return collumnName[column];
    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        // The row vector is changed in place, and the following setElementAt stores the same
        // object back at its index.
        Vector rowData = (Vector) data.get(rowIndex);
        rowData.setElementAt(aValue, columnIndex);
        data.setElementAt(rowData, rowIndex);

        fireTableCellUpdated(rowIndex, columnIndex);

    }

    public boolean delete(int row) {
        // An index outside the rows returns false without changing anything.
        if (row >= 0 && row < data.size()) {
            data.remove(row);
            regularData();
            fireTableDataChanged();
            return true;
        }
        return false;
    }

    public boolean delete(int[] rows) {
        Vector tv = new Vector();
        tv.clear();
        // Rows are gathered before removal so indexes do not shift mid-loop. removeAll then
        // matches by equals, and the unique row numbers keep rows distinct.
        for (int i = 0; i < rows.length; i++) {
            tv.add(data.elementAt(rows[i]));
        }
        data.removeAll(tv);
        regularData();
        fireTableDataChanged();
        return true;
    }

    public boolean insertRow(int index) {
        Vector newRow = new Vector();
        newRow.clear();
        newRow.add("");
        newRow.add(new Double(0));
        // A new row starts with both values at 0 and a blank ID that regularData replaces.
        newRow.add(new Double(0));
        data.add(index, newRow);
        regularData();
        fireTableDataChanged();
        return true;
    }

    public boolean appendRow() {
       insertRow(data.size());
       return true;
    }

    /**
     * Keeps element 0 equal to the row position. For example, inserting at 0 in a two-row table
     * renumbers the old rows "1" and "2".
     */
    private void regularData() {
        int size = data.size();
        for (int i = 0; i < size; i++) {
            Vector tmp = (Vector) data.get(i);
            tmp.setElementAt("" + i, 0);
        }
    }

    public List getTCAThreshold() {

        List thresholdList = new ArrayList();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            Vector v = (Vector) data.get(i);

            double thresholdValue = ((Double) v.get(1)).doubleValue();
            double clearValue = ((Double) v.get(2)).doubleValue();
            // No severity is read here; each threshold is built from the two cells plus the
            // constant 4.
            TCAThreshold tmp = new TCAThreshold(thresholdValue, clearValue,
                    4);
            thresholdList.add(tmp);
        }
        return thresholdList;
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // The row number column is read-only because regularData controls it.
        if (columnIndex == 0) {
            return false;
        }
        return true;
    }
}
