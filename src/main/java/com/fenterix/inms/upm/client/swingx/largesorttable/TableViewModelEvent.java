package com.fenterix.inms.upm.client.swingx.largesorttable;

import java.util.Collection;
import java.util.EventObject;

/**
 * A change of a TableViewModel: rows inserted, deleted or updated (with the row objects), or all
 * its data changed.
 */
public class TableViewModelEvent extends EventObject
{
    /**
     * These are the values of getType(); the constructor does not check that type is one of them.
     */
    public static final int ROWS_INSERTED = 0;

    public static final int ROWS_DELETED = 1;

    public static final int ROWS_UPDATED = 2;

    public static final int DATA_CHANGED = 3;

    private final int type;

    private final Collection rowObjects;

    public TableViewModelEvent(TableViewModel source, int type, Collection rowObjects)
    {
        super(source);
        this.type = type;
        // Stored as given, so later changes to the caller's collection show through the event.
        this.rowObjects = rowObjects;
    }

    public int getType()
    {
        return type;
    }

    /** The rows changed; null when all data changed. */
    public Collection getRowObjects()
    {
        return rowObjects;
    }
}
