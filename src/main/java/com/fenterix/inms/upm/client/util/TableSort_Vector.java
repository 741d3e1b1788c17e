/*
 * Wraps a table model in a row-reordering view: indexes maps each shown row to a model row, and
 * every read, edit or editable check goes through it. Sorting orders row numbers by the values in
 * sortColumn and stores the result in indexes. sortByColumn and header clicks set the column and
 * direction. A model event rebuilds and re-sorts the mapping before this view fires its own event.
 * Row count, column count, names and classes are passed straight from the model.
 */
package com.fenterix.inms.upm.client.util;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * A sorted view of a table model: rows are shown in the order of one column (ascending or
 * descending), the model itself is not changed. getOriginalRow maps a shown row to the model's
 * row. Values are compared as numbers, dates, calendars or booleans when both are of that kind,
 * else as their texts; empty cells come first. Equal values keep the model's order. A click on a
 * column header sorts by that column, ascending, a click with Shift held descending.
 */
public class TableSort_Vector extends AbstractTableModel implements TableModelListener
{
    private final TableModel model;

    /**
     * Shown row i is model row indexes[i]; its length should equal the model's row count, which
     * checkModel restores when it differs.
     */
    private int[] indexes = new int[0];

    /**
     * -1 leaves rows in model order; any other value is a model column index.
     */
    private int sortColumn = -1;

    private boolean ascending = true;

    public TableSort_Vector(TableModel model)
    {
        this.model = model;
        model.addTableModelListener(this);
        reallocateIndexes();
    }

    public TableModel getModel()
    {
        return model;
    }

    /**
     * Resets to identity order 0..n-1, which drops any sort.
     */
    private void reallocateIndexes()
    {
        int rows = model.getRowCount();
        indexes = new int[rows];
        for (int i = 0; i < rows; i++)
        {
            indexes[i] = i;
        }
    }

    /**
     * The model row shown at the row.
     */
    public int getOriginalRow(int row)
    {
        checkModel();
        return indexes[row];
    }

    public void sortByColumn(int column, boolean ascending)
    {
        this.sortColumn = column;
        this.ascending = ascending;
        sort();
        fireTableDataChanged();
    }

    /** A model that changed its rows without telling is sorted again. */
    private void checkModel()
    {
        // Only a change in row count is caught; values changed without an event keep the old
        // order.
        if (indexes.length != model.getRowCount())
        {
            sort();
        }
    }

    private void sort()
    {
        if (indexes.length != model.getRowCount())
        {
            reallocateIndexes();
        }
        if (sortColumn < 0)
        {
            return;
        }
        // Sorts boxed row numbers starting from 0, so the result depends only on the model's
        // values, not on the previous order. Arrays.sort on objects is a stable merge sort, which
        // keeps equal rows in model order.
        Integer[] rows = new Integer[indexes.length];
        for (int i = 0; i < rows.length; i++)
        {
            rows[i] = new Integer(i);
        }
        Arrays.sort(rows, new Comparator()
        {
            public int compare(Object a, Object b)
            {
                int result = compareValues(model.getValueAt(((Integer) a).intValue(), sortColumn),
                        model.getValueAt(((Integer) b).intValue(), sortColumn));
                // Negating keeps 0 as 0, so descending also leaves equal rows in model order.
                return ascending ? result : -result;
            }
        });
        for (int i = 0; i < rows.length; i++)
        {
            indexes[i] = rows[i].intValue();
        }
    }

    /**
     * Mixed kinds fall back to text. Integer 2 against Double 10.5 compares 2.0 with 10.5, but
     * Integer 2 against String "10" compares "2" with "10" and puts "10" first.
     */
    static int compareValues(Object a, Object b)
    {
        if (a == null || b == null)
        {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number)
        {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof java.util.Date && b instanceof java.util.Date)
        {
            return ((java.util.Date) a).compareTo((java.util.Date) b);
        }
        if (a instanceof java.util.Calendar && b instanceof java.util.Calendar)
        {
            return ((java.util.Calendar) a).compareTo((java.util.Calendar) b);
        }
        if (a instanceof Boolean && b instanceof Boolean)
        {
            return ((Boolean) a).compareTo((Boolean) b);
        }
        return a.toString().compareTo(b.toString());
    }

    public void tableChanged(TableModelEvent e)
    {
        reallocateIndexes();
        sort();
        // Once the rows are sorted they can move anywhere, so a row-level event would name the
        // wrong rows and a data-changed event is sent instead. Unsorted, row numbers match the
        // model, so the event is forwarded with this view as its source.
        if (sortColumn >= 0 && e.getFirstRow() != TableModelEvent.HEADER_ROW)
        {
            fireTableDataChanged();
        }
        else
        {
            fireTableChanged(new TableModelEvent(this, e.getFirstRow(), e.getLastRow(), e.getColumn(), e.getType()));
        }
    }

    public void addMouseListenerToHeaderInTable(JTable table)
    {
        final JTable tableView = table;
        tableView.setColumnSelectionAllowed(false);
        JTableHeader header = tableView.getTableHeader();
        header.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                TableColumnModel columnModel = tableView.getColumnModel();
                // The header X gives a view column, which is converted to a model column because
                // the user may have moved columns.
                int viewColumn = columnModel.getColumnIndexAtX(e.getX());
                if (e.getClickCount() == 1 && viewColumn != -1)
                {
                    int column = tableView.convertColumnIndexToModel(viewColumn);
                    sortByColumn(column, !e.isShiftDown());
                }
            }
        });
    }

    public int getRowCount()
    {
        return model.getRowCount();
    }

    public int getColumnCount()
    {
        return model.getColumnCount();
    }

    public String getColumnName(int column)
    {
        return model.getColumnName(column);
    }

    public Class getColumnClass(int column)
    {
        return model.getColumnClass(column);
    }

    public boolean isCellEditable(int row, int column)
    {
        checkModel();
        return model.isCellEditable(indexes[row], column);
    }

    public Object getValueAt(int row, int column)
    {
        checkModel();
        return model.getValueAt(indexes[row], column);
    }

    public void setValueAt(Object value, int row, int column)
    {
        checkModel();
        model.setValueAt(value, indexes[row], column);
    }
}
