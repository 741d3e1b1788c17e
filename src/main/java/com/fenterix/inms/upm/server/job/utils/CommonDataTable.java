package com.fenterix.inms.upm.server.job.utils;

import java.util.Vector;

/**
 * The rows of a query result, each a Vector of the column values as text.
 */
public class CommonDataTable {
    private final Vector rows = new Vector();

    public void addRow(Vector row) {
        rows.add(row);
    }

    public int getRowCount() {
        return rows.size();
    }

    /**
     * A row or column outside the table throws ArrayIndexOutOfBoundsException from Vector.get, and
     * every row must be a Vector for the cast.
     */
    public Object getValueAt(int row, int column) {
        return ((Vector) rows.get(row)).get(column);
    }
}
