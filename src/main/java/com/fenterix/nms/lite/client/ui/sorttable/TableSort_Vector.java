/*
 * sortByColumn builds a list of the model's row indices and sorts it by the values in one column.
 * It puts the list into the inherited map, marks the table as mapped and fires a full change. The
 * header listener finds the model column under the click and uses sortColumn and ascending, the
 * last choice, to pick the direction.
 */
package com.fenterix.nms.lite.client.ui.sorttable;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * Sorts the rows of a table model by one column, ascending or descending, without changing the
 * model: a click on a column header sorts by that column, a second click on it reverses the
 * order. A change of the model drops the order.
 */
public class TableSort_Vector extends TableMap_Vector
{
    /**
     * -1 means no column is sorted yet, so the first click on any column sorts ascending.
     */
    private int sortColumn = -1;
    private boolean ascending = true;

    public TableSort_Vector(TableModel model)
    {
        super(model);
    }

    private void sortByColumn(final int column, final boolean isAscending)
    {
        sortColumn = column;
        ascending = isAscending;
        List rows = new ArrayList();
        for (int i = 0; i < model.getRowCount(); i++)
        {
            // Row indices are sorted, not values, so the model's own rows are never moved.
            rows.add(Integer.valueOf(i));
        }
        Collections.sort(rows, new Comparator()
        {
            public int compare(Object a, Object b)
            {
                Object va = model.getValueAt(((Integer) a).intValue(), column);
                Object vb = model.getValueAt(((Integer) b).intValue(), column);
                int c;
                if (va == null || vb == null)
                {
                    // Null counts as 0 and a value as 1, so nulls come first when ascending; null
                    // against "x" gives -1, and two nulls are equal.
                    c = (va == null ? 0 : 1) - (vb == null ? 0 : 1);
                }
                else if (va instanceof Comparable && va.getClass().isInstance(vb))
                {
                    // compareTo is used only when vb is an instance of va's class; an Integer
                    // against a String falls back to comparing text, which puts "10" before "9".
                    c = ((Comparable) va).compareTo(vb);
                }
                else
                {
                    c = va.toString().compareTo(vb.toString());
                }
                // Descending negates the result; Collections.sort is stable, so equal rows keep
                // their model order.
                return isAscending ? c : -c;
            }
        });
        map.removeAllElements();
        map.addAll(rows);
        setMapped(true);
        fireTableChanged(new TableModelEvent(this));
    }

    public void tableChanged(TableModelEvent e)
    {
        // The index is rebuilt before the event is passed on; sortColumn is kept, so the next
        // click on the same column reverses the last direction.
        reallocateIndex();
        super.tableChanged(e);
    }

    public void addMouseListenerToHeaderInTable(final JTable table)
    {
        table.setColumnSelectionAllowed(false);
        table.getTableHeader().addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                TableColumnModel columns = table.getColumnModel();
                int viewColumn = columns.getColumnIndexAtX(e.getX());
                if (viewColumn < 0)
                {
                    return;
                }
                // Converted to the model's index so the sort still hits the right column after
                // columns are dragged.
                int column = table.convertColumnIndexToModel(viewColumn);
                // For example, after an ascending sort on column 2, a click on column 2 sorts
                // descending and a click on column 3 sorts ascending.
                sortByColumn(column, column == sortColumn ? !ascending : true);
            }
        });
    }
}
