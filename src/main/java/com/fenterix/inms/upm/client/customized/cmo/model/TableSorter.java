package com.fenterix.inms.upm.client.customized.cmo.model;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

/**
 * Shows the rows of another table model sorted by one column. A click on a column header sorts by
 * that column ascending, a second click descending, a third gives the model's own order back.
 * Values are compared by their natural order when both are of the same Comparable class, else by
 * their text; empty cells come first. Rows equal in the column keep the model's order. Edits go to
 * the model row under the view row (modelIndex).
 */
public class TableSorter extends AbstractTableModel implements TableModelListener
{
    private TableModel model;

    private JTable table;

    /**
     * This stays -1 until a column header has been clicked.
     */
    private int sortColumn = -1;

    /** 1 ascending, -1 descending, 0 not sorted */
    private int direction = 0;

    /**
     * This maps a view row to a model row. Null means it must be rebuilt, which happens lazily
     * after a sort click or any model change.
     */
    private Integer[] viewToModel;

    public TableSorter(TableModel model)
    {
        this.model = model;
        model.addTableModelListener(this);
    }

    /**
     * Header clicks sort the rows.
     */
    public void setTableHeader(JTableHeader header)
    {
        header.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                JTableHeader h = (JTableHeader) e.getSource();
                int viewColumn = h.getColumnModel().getColumnIndexAtX(e.getX());
                // A click beside the columns gives -1 and is ignored.
                if (viewColumn < 0)
                {
                    return;
                }
                // The view column is turned into the model column, so moved columns sort by the
                // column that was clicked.
                int column = h.getTable() == null ? viewColumn : h.getTable().convertColumnIndexToModel(viewColumn);
                sortByColumn(column);
            }
        });
    }

    /**
     * The table showing this model, repainted when the order changes.
     */
    public void setTable(JTable table)
    {
        this.table = table;
    }

    /**
     * Next sort state of the column: a new column starts ascending, then descending, then unsorted.
     */
    void sortByColumn(int column)
    {
        if (column != sortColumn)
        {
            sortColumn = column;
            direction = 1;
        }
        else
        {
            // The direction cycles 1 → -1 → 0 → 1.
            direction = direction == 1 ? -1 : direction == -1 ? 0 : 1;
        }
        // The cached order is dropped before the event fires, so the table re-reads its rows in
        // the new order.
        viewToModel = null;
        fireTableDataChanged();
        if (table != null)
        {
            table.getTableHeader().repaint();
        }
    }

    private Integer[] getViewToModel()
    {
        if (viewToModel == null)
        {
            int rows = model.getRowCount();
            viewToModel = new Integer[rows];
            for (int i = 0; i < rows; i++)
            {
                viewToModel[i] = new Integer(i);
            }
            // With direction 0, or a sort column the model no longer has, the rows keep the
            // model's order.
            if (direction != 0 && sortColumn >= 0 && sortColumn < model.getColumnCount())
            {
                // Arrays.sort on objects is stable, so rows equal in the column keep the model's
                // order. Multiplying by the direction reverses the whole order, so when
                // descending, empty cells go last.
                Arrays.sort(viewToModel, new Comparator()
                {
                    public int compare(Object o1, Object o2)
                    {
                        Object v1 = model.getValueAt(((Integer) o1).intValue(), sortColumn);
                        Object v2 = model.getValueAt(((Integer) o2).intValue(), sortColumn);
                        return direction * compareValues(v1, v2);
                    }
                });
            }
        }
        return viewToModel;
    }

    private static int compareValues(Object v1, Object v2)
    {
        // Null and "" both count as empty and sort below any other value.
        if (v1 == null || "".equals(v1))
        {
            return (v2 == null || "".equals(v2)) ? 0 : -1;
        }
        if (v2 == null || "".equals(v2))
        {
            return 1;
        }
        // Both values must be of the same class. An Integer and a Long are compared as text, where
        // "10" sorts before "9".
        if (v1 instanceof Comparable && v1.getClass() == v2.getClass())
        {
            return ((Comparable) v1).compareTo(v2);
        }
        return v1.toString().compareTo(v2.toString());
    }

    /**
     * The model row shown at the view row.
     */
    public int modelIndex(int viewIndex)
    {
        // Any lookup may rebuild the order. The view row must be below the model's row count.
        return getViewToModel()[viewIndex].intValue();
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
        return model.isCellEditable(modelIndex(row), column);
    }

    public Object getValueAt(int row, int column)
    {
        return model.getValueAt(modelIndex(row), column);
    }

    public void setValueAt(Object value, int row, int column)
    {
        model.setValueAt(value, modelIndex(row), column);
    }

    /**
     * The model changed: the order is worked out again.
     */
    public void tableChanged(TableModelEvent e)
    {
        // Any model event drops the cached order. A header event is passed on as it is; any other
        // becomes a full data change, because the changed model rows may sit anywhere in the view.
        viewToModel = null;
        if (e.getFirstRow() == TableModelEvent.HEADER_ROW)
        {
            fireTableChanged(e);
        }
        else
        {
            fireTableDataChanged();
        }
    }
}
