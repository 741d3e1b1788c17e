/*
 * Wraps a table model as a view whose row i is model row indexes[i]; every getter and setter maps
 * its row through that array. As a listener of the wrapped model it rebuilds the array on each
 * change and sorts again when a column has been chosen, so the view's row count follows the model.
 * Header clicks sort only after addMouseListenerToHeaderInTable has hooked the table's header.
 */
package com.fenterix.broadband.cft.client.uicomp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Shows the rows of a table model sorted by one column (by the values' text, or as numbers when
 * both are numbers); a click on a column header sorts by that column, a second click the other
 * way round. The rows of the model are not moved.
 */
public class UTableSorter extends AbstractTableModel implements TableModelListener
{
    private final TableModel model;

    /**
     * View row to model row; it is the identity order until a sort is applied.
     */
    private Integer[] indexes = new Integer[0];

    /**
     * -1 means no column has been chosen, and tableChanged then only passes model events on.
     */
    private int sortColumn = -1;

    private boolean ascending = true;

    public UTableSorter(TableModel model)
    {
        this.model = model;
        model.addTableModelListener(this);
        reallocate();
    }

    /**
     * Resets to the identity order, so each sort starts from the model's own row order.
     */
    private void reallocate()
    {
        indexes = new Integer[model.getRowCount()];
        for (int i = 0; i < indexes.length; i++)
            indexes[i] = Integer.valueOf(i);
    }

    public void sortByColumn(int column)
    {
        sortByColumn(column, true);
    }

    private void sortByColumn(final int column, boolean asc)
    {
        sortColumn = column;
        ascending = asc;
        reallocate();
        // Sorting Integer objects is stable, so rows with equal values keep their model order.
        Arrays.sort(indexes, new Comparator<Integer>()
        {
            public int compare(Integer a, Integer b)
            {
                int result = compareValues(model.getValueAt(a.intValue(), column), model.getValueAt(b.intValue(), column));
                return ascending ? result : -result;
            }
        });
        fireTableDataChanged();
    }

    private static int compareValues(Object a, Object b)
    {
        // Nulls sort first: compare(null, "x") gives -1 and two nulls give 0.
        if (a == null || b == null)
            return a == null ? (b == null ? 0 : -1) : 1;
        // Numbers compare as doubles, so Integer 9 and Long 10 order numerically; as text "10"
        // would come before "9".
        if (a instanceof Number && b instanceof Number)
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        return a.toString().compareToIgnoreCase(b.toString());
    }

    public void addMouseListenerToHeaderInTable(final JTable table)
    {
        table.getTableHeader().addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                int viewColumn = table.getColumnModel().getColumnIndexAtX(e.getX());
                if (viewColumn < 0)
                    return;
                int column = table.convertColumnIndexToModel(viewColumn);
                // A click on the sorted column flips the direction; a new column starts ascending,
                // so clicks on column 1, 1, 0 give ascending, descending, ascending.
                sortByColumn(column, column == sortColumn ? !ascending : true);
            }
        });
    }

    public void tableChanged(TableModelEvent e)
    {
        // Rows may have moved, so a full data-changed event is fired by sortByColumn in place of
        // the model's event.
        if (sortColumn >= 0)
            sortByColumn(sortColumn, ascending);
        else
        {
            // The array is rebuilt before the event is passed on, so the row count matches the
            // model's.
            reallocate();
            fireTableChanged(e);
        }
    }

    public int getRowCount()
    {
        return indexes.length;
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

    public Object getValueAt(int row, int column)
    {
        return model.getValueAt(indexes[row].intValue(), column);
    }

    public boolean isCellEditable(int row, int column)
    {
        return model.isCellEditable(indexes[row].intValue(), column);
    }

    public void setValueAt(Object value, int row, int column)
    {
        model.setValueAt(value, indexes[row].intValue(), column);
    }
}
