package com.fenterix.inms.upm.client.swingx.largesorttable;

import java.util.Comparator;

/**
 * The single column of a DefaultTableViewModel made without columns: it shows the row object
 * itself and sorts rows by their text.
 */
public class DefaultTableViewColumn extends AbstractTableViewColumn
{
    private final String name;

    public DefaultTableViewColumn(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public Comparator getComparator()
    {
        return new Comparator()
        {
            public int compare(Object a, Object b)
            {
                // Compares text forms, so "10" sorts before "9". A null row sorts as "null"
                // instead of throwing.
                return String.valueOf(a).compareTo(String.valueOf(b));
            }
        };
    }

    public Object getValue(Object pRowObject)
    {
        return pRowObject;
    }

    /** The row object is the value: it cannot be set. */
    public void setValue(Object pRowObject, Object pValue)
    {
    }

    public boolean isDefaultVisible()
    {
        return true;
    }
}
