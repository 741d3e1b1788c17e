package com.fenterix.ems.common.db;

import com.fenterix.ems.common.util.NmsLog;

import java.io.Serializable;
import java.util.Collection;
import java.util.Vector;

/**
 * Each row is a String[] held in a Vector; rows are not required to have the same length.
 */
public class Table implements Serializable {
    private Vector vRows;
    /**
     * Set only through setTotalRowsInDB and not derived from the stored rows.
     */
    private int iTotalRowsInDB = 0;

    public Table() {
        vRows = new Vector();
    }

    /**
     * Out-of-range indices, a null row or a non-String[] row all log an error and yield null.
     */
    public String getValue(int row, int column) {
        try {
            if (isEmpty()) {
                return null;
            }
            String[] cells = (String[])vRows.elementAt(row);
            return cells[column];
        } catch (Exception e) {
            NmsLog.error("Table-->getValue()--Exception:" + e);
            return null;
        }
    }

    public void setTotalRowsInDB(int iTotal)
    {
        iTotalRowsInDB = iTotal;
    }

    public int getTotalRowsInDB()
    {
        return iTotalRowsInDB;
    }

    public int RowCounts() {
        return vRows.size();
    }

    /**
     * Based on the first row only, so other rows may be shorter or longer.
     */
    public int ColumnCounts() {
        try {
            if (RowCounts() <= 0) {
                return 0;
            }
            String[] cells = (String[])vRows.elementAt(0);
            return cells.length;
        } catch (Exception e) {
            NmsLog.error("Table-->ColumnCounts()--Exception:" + e);
            return 0;
        }
    }

    public boolean isEmpty() {
        return vRows.isEmpty();
    }

    /**
     * set the column value to the table row.
     * if Table is empty, it will return null directly
     * if row greater than the total row, it will return null directly
     * if column greater than the total column, it will return null directly
     * if there is exception, it will return null
     * if the input parameters are right, it will return the new value of the column
     * 
     * @param row
     * @param column
     * @param sValue
     * 
     * @return
     */
    public String setValue(int row, int column, String sValue) {
        String result = null;
        try {
            if (isEmpty()) {
                return result;
            }

            // elementAt throws for an out-of-range row, which is caught below and yields null.
            Object obj = vRows.elementAt(row);
            if (obj == null)
                return result;

            String[] cells = (String[]) obj; 
            if (column >= cells.length || column < 0) {
                return result;
            }

            cells[column] = sValue;
            // Returns the stored value, so storing null gives the same result as a failed call.
            return cells[column];
        } catch (Exception e) {
            NmsLog.error("Table-->setValue()--Exception:" + e);
            return result;
        }
    }

    /**
     * add the row to the table, it will never fail
     * 
     * @param cells
     */
    public void addRow(String[] cells) {
        // Neither null nor the row length is checked.
        vRows.add(cells);
    }

    public void addAllRows(String[][] rows) {
        for (int i=0; i < rows.length; ++i) {
            vRows.add(rows[i]);
        }
    }

    public void addAllRows(Collection rows) {
        vRows.addAll(rows);
    }

    public Object removeRow(int iRow) {
        return vRows.remove(iRow);
    }

    public void clear() {
        vRows.clear();
    }

    
    /**
     * Return a shallow copy of current table
     *
     * @return a shallow copy of the current object
     */
    public Table copy() {
        // Only the Vector is new; the String[] rows are shared, so setValue on the copy also
        // changes this table. iTotalRowsInDB is not copied and stays 0.
        Table table = new Table();

        try {
            table.vRows = (Vector)this.vRows.clone();
        } catch (Exception e) {
            NmsLog.error("Table-->copy()--Exception:" + e);
        }

        return table;
    }
}
