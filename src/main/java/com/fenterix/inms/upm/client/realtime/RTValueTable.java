package com.fenterix.inms.upm.client.realtime;

import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

/**
 * The value table of a real-time window (a row per instance, a column per measurement item). The
 * listener is told the selected cell (row, column) whenever the selection moves, and again on
 * fireSelectionChange after a curve was added or removed for it.
 */
public class RTValueTable extends JTable
{
    private TableSelectionChangeListener selectionListener;

    public RTValueTable(TableModel model)
    {
        super(model);
        // Cell selection, so the listener always gets both a row and a column.
        setCellSelectionEnabled(true);
        ListSelectionListener l = new ListSelectionListener()
        {
            public void valueChanged(ListSelectionEvent e)
            {
                // Intermediate events while the mouse drags are skipped.
                if (!e.getValueIsAdjusting())
                {
                    fireSelectionChange();
                }
            }
        };
        // Both the row and the column models are listened to, so moving within a row also reports.
        // A move that changes both may report twice.
        getSelectionModel().addListSelectionListener(l);
        getColumnModel().getSelectionModel().addListSelectionListener(l);
    }

    public void setSelectionListener(TableSelectionChangeListener listener)
    {
        this.selectionListener = listener;
    }

    public void fireSelectionChange()
    {
        // Nothing is reported while no cell is selected, that is, while the index is -1.
        if (selectionListener != null && getSelectedRow() >= 0 && getSelectedColumn() >= 0)
        {
            selectionListener.selectionChanged(getSelectedRow(), getSelectedColumn());
        }
    }
}
