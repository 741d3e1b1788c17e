/*
 * Backs the alarm threshold table with one Vector per row, filled from TCAThreshold objects,
 * edited in place by the JTable and turned back into TCAThreshold objects by getTCAThreshold.
 * Severities travel as display strings inside the rows and as ints in the thresholds, converted by
 * the two private helpers. After every insert or delete the index column is renumbered and a full
 * data change is fired.
 */
package com.fenterix.inms.upm.client.tca;

import com.fenterix.inms.upm.common.tca.entities.TCAThreshold;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Alarm threshold table with a clear value column. Each row is a Vector of the row index as text,
 * the threshold value, the clear value (Doubles) and the severity display string.
 */
public class TCAThresholdTableModel extends TCAThresholdTableModelBase
{
    /**
     * Column order must match the element order of each row Vector; getColumnClass and
     * getTCAThreshold rely on indices 1 and 2 being the Doubles and 3 the severity.
     */
    private String[] collumnName = {TCAClientResource.ID, TCAClientResource.THRESHOLD,
                                    TCAClientResource.CLEARVALUE, TCAClientResource.SEVERIITY};

    private Vector data = new Vector();

    public TCAThresholdTableModel(List thresholdList)
    {
        setData(thresholdList);
    }

    /**
     * A null or empty list leaves the current rows unchanged, as in the other threshold models.
     */
    public void setData(List thresholdList)
    {
        // setData fires no event itself; reflesh adds the notification.
        if (thresholdList == null || thresholdList.size() == 0)
        {
            return;
        }
        data.clear();
        for (int i = 0; i < thresholdList.size(); i++)
        {
            TCAThreshold threshold = (TCAThreshold) thresholdList.get(i);
            Vector rowData = new Vector();
            // The index text starts at "0" and is rewritten by regularData whenever rows move.
            rowData.add("" + i);
            rowData.add(new Double(threshold.getThresholdValue()));
            rowData.add(new Double(threshold.getClearValue()));
            rowData.add(getSeverityDisplay(threshold.getSeverity()));
            data.add(rowData);
        }
    }

    /**
     * Any severity not listed, including a clear severity, is shown as WARNING.
     */
    private String getSeverityDisplay(int severity)
    {
        switch (severity)
        {
            case TCAClientResource.SEVERITY_CRITICAL:
                return TCAClientResource.CRITICAL;
            case TCAClientResource.SEVERITY_MAJOR:
                return TCAClientResource.MAJOR;
            case TCAClientResource.SEVERITY_MINOR:
                return TCAClientResource.MINOR;
            default:
                return TCAClientResource.WARNING;
        }
    }

    /**
     * Inverse of getSeverityDisplay for the four listed strings; any other text maps to
     * SEVERITY_CLEAR.
     */
    private int parseSeverity(String severity)
    {
        if (severity.equalsIgnoreCase(TCAClientResource.CRITICAL))
            return TCAClientResource.SEVERITY_CRITICAL;
        if (severity.equalsIgnoreCase(TCAClientResource.MAJOR))
            return TCAClientResource.SEVERITY_MAJOR;
        if (severity.equalsIgnoreCase(TCAClientResource.MINOR))
            return TCAClientResource.SEVERITY_MINOR;
        if (severity.equalsIgnoreCase(TCAClientResource.WARNING))
            return TCAClientResource.SEVERITY_WARNING;
        return TCAClientResource.SEVERITY_CLEAR;
    }

    public int getThresholdColumnToDisappear(String columnName)
    {
        if (columnName == TCAClientResource.ID)
            return 0;
        if (columnName == TCAClientResource.THRESHOLD)
            return 1;
        if (columnName == TCAClientResource.CLEARVALUE)
            return 2;
        if (columnName == TCAClientResource.SEVERIITY)
            return 3;
        return -1;
    }

    public void reflesh(List thresholdList)
    {
        setData(thresholdList);
        fireTableDataChanged();
    }

    public Class getColumnClass(int col)
    {
        // Declaring Double lets JTable use a numeric editor, so edits store Double objects that
        // getTCAThreshold can cast.
        if (col == 1 || col == 2)
            return Double.class;
        return String.class;
    }

    public int getColumnCount()
    {
        return collumnName.length;
    }

    public int getRowCount()
    {
        return data.size();
    }

    public Object getValueAt(int rowIndex, int columnIndex)
    {
        return ((Vector) data.get(rowIndex)).elementAt(columnIndex);
    }

    public String getColumnName(int column)
    {
        return collumnName[column];
    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex)
    {
        ((Vector) data.get(rowIndex)).setElementAt(aValue, columnIndex);
        fireTableCellUpdated(rowIndex, columnIndex);
    }

    public boolean delete(int row)
    {
        // An out-of-range row returns false and changes nothing.
        if (row < 0 || row >= data.size())
            return false;
        data.remove(row);
        regularData();
        fireTableDataChanged();
        return true;
    }

    public boolean delete(int[] rows)
    {
        // All rows are collected before any removal, so the given indices still point at the
        // intended rows.
        Vector tv = new Vector();
        for (int i = 0; i < rows.length; i++)
        {
            tv.add(data.elementAt(rows[i]));
        }
        data.removeAll(tv);
        regularData();
        fireTableDataChanged();
        return true;
    }

    /**
     * A new row starts at 0.0 / 0.0 with WARNING; its index text is filled by regularData.
     */
    public boolean insertRow(int index)
    {
        Vector newRow = new Vector();
        newRow.add("");
        newRow.add(new Double(0));
        newRow.add(new Double(0));
        newRow.add(TCAClientResource.WARNING);
        data.add(index, newRow);
        regularData();
        fireTableDataChanged();
        return true;
    }

    public boolean appendRow()
    {
        insertRow(data.size());
        return true;
    }

    /**
     * Renumbers the index column from 0: after row 1 of three is deleted, the remaining rows read
     * "0" and "1".
     */
    private void regularData()
    {
        for (int i = 0, size = data.size(); i < size; i++)
        {
            ((Vector) data.get(i)).setElementAt("" + i, 0);
        }
    }

    public List getTCAThreshold()
    {
        List thresholdList = new ArrayList();
        for (int i = 0, size = data.size(); i < size; i++)
        {
            Vector row = (Vector) data.get(i);
            double thresholdValue = ((Double) row.get(1)).doubleValue();
            double clearValue = ((Double) row.get(2)).doubleValue();
            // Every row becomes a threshold of type BOTH, so the verifier applies its clear value
            // rules to each one.
            thresholdList.add(new TCAThreshold(thresholdValue, clearValue,
                    parseSeverity((String) row.get(3)), TCAThreshold.BOTH));
        }
        return thresholdList;
    }

    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        // Only the index column is read-only, since regularData owns its text.
        return columnIndex != 0;
    }
}
