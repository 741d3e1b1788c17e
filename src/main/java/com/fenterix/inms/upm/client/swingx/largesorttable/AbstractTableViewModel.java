/*
 * Keeps table-view listeners in an EventListenerList and gives subclasses fire methods that wrap a
 * change into a TableViewModelEvent and deliver it at once, on the caller's thread, to each
 * registered listener. The one-row methods wrap their row in a single-element list and pass it on
 * to the many-row methods, so every row event carries a collection; a full data change carries
 * null.
 */
package com.fenterix.inms.upm.client.swingx.largesorttable;

import java.util.Collection;
import java.util.Collections;

import javax.swing.event.EventListenerList;

/**
 * Base of a TableViewModel: keeps its listeners and tells them of the changes its subclass
 * reports (rows inserted, deleted, updated, or all data changed).
 */
public abstract class AbstractTableViewModel implements TableViewModel
{
    /**
     * Adding the same listener twice registers it twice, and it then gets each event twice.
     */
    protected EventListenerList mListenerList = new EventListenerList();

    public void addTableViewModelListener(TableViewModelListener pTableViewModelListener)
    {
        mListenerList.add(TableViewModelListener.class, pTableViewModelListener);
    }

    public void removeTableViewModelListener(TableViewModelListener pTableViewModelListener)
    {
        mListenerList.remove(TableViewModelListener.class, pTableViewModelListener);
    }

    protected void fireTableViewChanged(TableViewModelEvent event)
    {
        // getListeners returns a new array, so a listener that adds or removes listeners while
        // being told does not upset this loop.
        TableViewModelListener[] listeners = mListenerList
                .getListeners(TableViewModelListener.class);
        for (int i = 0; i < listeners.length; i++)
        {
            listeners[i].tableViewChanged(event);
        }
    }

    protected void fireTableRowInserted(Object pRowObject)
    {
        fireTableRowsInserted(Collections.singletonList(pRowObject));
    }

    protected void fireTableRowsInserted(Collection pRowObjects)
    {
        fireTableViewChanged(new TableViewModelEvent(this, TableViewModelEvent.ROWS_INSERTED, pRowObjects));
    }

    protected void fireTableRowDeleted(Object pRowObject)
    {
        fireTableRowsDeleted(Collections.singletonList(pRowObject));
    }

    protected void fireTableRowsDeleted(Collection pRowObjects)
    {
        fireTableViewChanged(new TableViewModelEvent(this, TableViewModelEvent.ROWS_DELETED, pRowObjects));
    }

    protected void fireTableRowUpdated(Object pRowObject)
    {
        fireTableRowsUpdated(Collections.singletonList(pRowObject));
    }

    protected void fireTableRowsUpdated(Collection pRowObjects)
    {
        fireTableViewChanged(new TableViewModelEvent(this, TableViewModelEvent.ROWS_UPDATED, pRowObjects));
    }

    protected void fireTableDataChanged()
    {
        // Listeners given null rows have to reread the whole model.
        fireTableViewChanged(new TableViewModelEvent(this, TableViewModelEvent.DATA_CHANGED, null));
    }
}
