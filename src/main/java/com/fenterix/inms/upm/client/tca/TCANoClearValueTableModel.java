/*
 * Table model for thresholds that have no separate clear value. Each row is a Vector of row index,
 * threshold value and severity label. setData builds the rows from TCAThreshold objects, and
 * getTCAThreshold turns them back, using the threshold value as the clear value. After the insert,
 * append and delete operations, regularData renumbers the index column.
 */
package com.fenterix.inms.upm.client.tca;

import com.fenterix.inms.upm.common.tca.entities.TCAThreshold;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class TCANoClearValueTableModel extends TCAThresholdTableModelBase{
    /**
     * The column order matches the row Vector positions 0, 1 and 2.
     */
    private String[] collumnName = { TCAClientResource.ID,
                                     TCAClientResource.THRESHOLD,
                                     TCAClientResource.SEVERIITY
                                     };
    private Vector data = new Vector();

    public TCANoClearValueTableModel(List thresholdList) {
        setData(thresholdList);
    }

    public void setData(List thresholdList) {
        // A null or empty list leaves the current rows as they are, so reflesh with an empty list
        // keeps the old rows but still fires a change event.
        if (thresholdList == null || thresholdList.size() == 0)
            return;
        this.data.clear();
        TCAThreshold threshold = null;
        List rowData = null;
        for (int i = 0; i < thresholdList.size(); i++) {
            threshold = (TCAThreshold) thresholdList.get(i);
            rowData = new Vector();
            rowData.clear();
            // Column 0 holds the row's position as a string, and regularData keeps it in step
            // after edits.
            rowData.add("" + i);
            rowData.add(new Double(threshold.getThresholdValue()));
            rowData.add(this.getSeverityDisplay(threshold.getSeverity()));
            this.data.add(rowData);
        }
    }

    /**
     * Severity codes 1 to 4 map to their labels, and any other code is shown as WARNING.
     */
    private String getSeverityDisplay(int severity) {
        switch (severity) {
            case 1:
                return TCAClientResource.CRITICAL;
            case 2:
                return TCAClientResource.MAJOR;
            case 3:
                return TCAClientResource.MINOR;
            case 4:
                return TCAClientResource.WARNING;
        }
        return TCAClientResource.WARNING;
    }

    public int getThresholdColumnToDisappear(String columnName) {
        if(columnName==TCAClientResource.ID)
            return 0;
        if (columnName == TCAClientResource.THRESHOLD)
            return 1;
        else if (columnName == TCAClientResource.SEVERIITY)
            return 3;
        return -1;
    }

    /**
     * Rebuilds the rows and then tells listeners that all data changed.
     */
    public void reflesh(List thresholdList) {
        setData(thresholdList);
        fireTableDataChanged();
    }

    /**
     * Declaring column 1 as Double makes JTable use its numeric renderer and editor for threshold
     * values.
     */
    public Class getColumnClass(int col) {
        if (col == 1)
            return Double.class;
        else
            return String.class;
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
        Vector rowData = (Vector) data.get(rowIndex);
        rowData.setElementAt(aValue, columnIndex);
        data.setElementAt(rowData, rowIndex);
        fireTableCellUpdated(rowIndex, columnIndex);
    }

    public boolean delete(int row) {
        if (row < 0 || row >= data.size()) return false;
        data.remove(row);
        regularData();
        fireTableDataChanged();
        return true;
    }

    /**
     * Rows are collected first and then removed by value, so earlier removals cannot shift later
     * indices. Rows stay distinct under equals because column 0 holds each row's index. An index
     * out of range throws.
     */
    public boolean delete(int[] rows) {
    	Vector tv = new Vector();
    	tv.clear();
    	for(int i = 0;i < rows.length;i ++){
    		tv.add(data.elementAt(rows[i]));
    	}
    	data.removeAll(tv);
        regularData();
        fireTableDataChanged();
        return true;
    }

    /**
     * A new row starts with an empty id, 0.0 and WARNING, and regularData then gives it its index.
     */
    public boolean insertRow(int index) {
        Vector newRow = new Vector();
        newRow.clear();
        newRow.add("");
        newRow.add(new Double(0));
        newRow.add(TCAClientResource.WARNING);
        data.add(index, newRow);
        regularData();
        fireTableDataChanged();
        return true;
    }

    public boolean appendRow() {
        insertRow(data.size());
        return true;
    }

    private void regularData() {
        Vector tmp = null;
        for (int i = 0, size = data.size(); i < size; i++) {
            tmp = (Vector) data.get(i);
            tmp.setElementAt("" + i, 0);
        }
    }

    /**
     * The clear value is set equal to the threshold value. For example, the row ["0", 5.0, MAJOR]
     * becomes TCAThreshold(5.0, 5.0, 2, 2).
     */
    public List getTCAThreshold() {
        List thresholdList = new ArrayList();
        int size = this.data.size();
        Vector row = null;
        for (int i = 0; i < size; i++) {
            row = (Vector) this.data.get(i);
            double thresholdValue = ( (Double) row.get(1)).doubleValue();
            double clearValue = thresholdValue;
            String severity = (String) row.get(2);

            TCAThreshold tmp = new TCAThreshold(thresholdValue, clearValue,
                                                parseSeverity(severity),
                                                2);
            thresholdList.add(tmp);
        }
        return thresholdList;
    }

    /**
     * Labels are compared ignoring case; any unknown label gives 5.
     */
    private int parseSeverity(String severity) {
        if (severity.equalsIgnoreCase(TCAClientResource.CRITICAL))
            return 1;
        if (severity.equalsIgnoreCase(TCAClientResource.MAJOR))
            return 2;
        if (severity.equalsIgnoreCase(TCAClientResource.MINOR))
            return 3;
        if (severity.equalsIgnoreCase(TCAClientResource.WARNING))
            return 4;
        return 5;
    }

    /**
     * Only the index column is read-only.
     */
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        if(columnIndex == 0)
            return false;
        return true;
    }
}
