/*
 * Backs a Swing table of thresholds that carry a severity but no separate clear value. Each
 * TCAThreshold in the input list becomes a row vector holding the row number, the threshold value
 * and a severity label. Only the first two are exposed as columns; the label stays in the row and
 * is read back when getTCAThreshold rebuilds the list. Edits go through setValueAt, insertRow,
 * appendRow and the delete methods. The row-changing ones renumber rows through regularData, and
 * all of them fire a table event so the view repaints.
 */
package com.fenterix.inms.upm.client.tca;

import com.fenterix.inms.upm.common.tca.entities.TCAThreshold;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class TCAEventNoClearValueTableModel extends TCAThresholdTableModelBase {

    private String[] collumnName = {TCAClientResource.ID, TCAClientResource.THRESHOLD};

    /**
     * Holds the row vectors: element 0 is the row number as a string, 1 is a Double threshold and
     * 2 is a severity label.
     */
    private Vector data = new Vector();

    public TCAEventNoClearValueTableModel(List thresholdList) {
        setData(thresholdList);
    }
    public void setData(List thresholdList) {
        // A null or empty list leaves the current rows in place, so a refresh with nothing in it
        // still shows the old data.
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
            rowData.add(getSeverityDisplay(threshold.getSeverity()));
            data.add(rowData);
        }
    }

    // Severity codes: 1 critical, 2 major, 3 minor, 4 warning.
    private String getSeverityDisplay(int severity) {
        // Maps the numeric code to its label, and any code outside 1 to 4 also shows as WARNING.
        // For example, a code of 7 is displayed as WARNING and comes back as 4 from
        // getTCAThreshold.
        switch (severity) {
        case 1:
            return TCAClientResource.CRITICAL;
        case 2:
            return TCAClientResource.MAJOR;
        case 3:
            return TCAClientResource.MINOR;
        case 4:
            return TCAClientResource.WARNING;
        default:
            return TCAClientResource.WARNING;
        }
    }

    /**
     * Compares with ==, so it matches only the TCAClientResource constant instances themselves;
     * any other string, even one with equal text, gives -1.
     */
    public int getThresholdColumnToDisappear(String columnName) {
        if (columnName == TCAClientResource.ID) {
            return 0;
        }
        if (columnName == TCAClientResource.THRESHOLD) {
            return 1;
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
    /**
     * Column 1 reports Double so the table renders and edits it as a number, which getTCAThreshold
     * relies on when it casts that cell back to Double.
     */
    public Class getColumnClass(int col) {
        if (col == 1) {
            return Double.class;
        } else {
            return String.class;
        }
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
        // An index outside the rows returns false and leaves the table unchanged.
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
        // Row objects are collected first because removing by index inside the loop would shift
        // the later indexes; an invalid index throws from elementAt.
        for (int i = 0; i < rows.length; i++) {
            tv.add(data.elementAt(rows[i]));
        }
        // removeAll matches by equals, and the distinct row numbers in element 0 keep rows from
        // matching each other, so only the chosen rows go.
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
        newRow.add(TCAClientResource.WARNING);
        // The index may run from 0 to the row count, and the blank ID is filled in by regularData.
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
     * Rewrites element 0 of every row to its current position. For example, after row 1 of three
     * is deleted, the old row 2 becomes "1".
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
            // No separate clear value: it equals the threshold.
            double clearValue = thresholdValue;
            // Reads the third element, which no column shows, so rows must keep it for this
            // rebuild to work.
            String severity = (String) v.get(2);
            TCAThreshold tmp = new TCAThreshold(thresholdValue, clearValue,
                    parseSeverity(severity), 2);
            thresholdList.add(tmp);
        }
        return thresholdList;
    }
    /**
     * Reverses getSeverityDisplay, ignoring case; an unknown label yields 5, and a null label
     * throws NullPointerException.
     */
    private int parseSeverity(String severity) {
        if (severity.equalsIgnoreCase(TCAClientResource.CRITICAL)) {
            return 1;
        }
        if (severity.equalsIgnoreCase(TCAClientResource.MAJOR)) {
            return 2;
        }
        if (severity.equalsIgnoreCase(TCAClientResource.MINOR)) {
            return 3;
        }
        if (severity.equalsIgnoreCase(TCAClientResource.WARNING)) {
            return 4;
        }
        return 5;
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // The row number column is derived by regularData and cannot be edited.
        if (columnIndex == 0) {
            return false;
        }
        return true;
    }
}
