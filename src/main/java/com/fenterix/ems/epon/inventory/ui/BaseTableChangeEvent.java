/*
 * Event handed from BaseTable to a BaseTableChangeListener. It carries either a change type with a
 * Vector of selected targets or, for a column sort, type 3 with the column index and sort
 * direction. Fields a constructor does not set keep their defaults: a selection event reports
 * column 0 and ascending, and a sort event reports null targets.
 */
package com.fenterix.ems.epon.inventory.ui;

import java.util.Vector;

public class BaseTableChangeEvent
{
    private int iChangeType          = 0;

    private Vector vSelectedTargets = null;

    private BaseTable table                = null;

    private int iColumnIndex         = 0;

    private boolean isAsending              = true;

    /**
     * BaseTableChangeEvent : event carrying a change type and the selected targets
     * 
     * @param _table
     *            BaseTable
     * @param _iChangeType
     *            int
     * @param _vSelectedTargets
     *            Vector
     */
    public BaseTableChangeEvent(BaseTable _table, int _iChangeType, Vector _vSelectedTargets)
    {
        table = _table;
        iChangeType = _iChangeType;
        vSelectedTargets = _vSelectedTargets;
    }

    public BaseTableChangeEvent(BaseTable _table, int _iColumnIndex, boolean _isAsending)
    {
        // change type of a column sort event
        iChangeType = 3;
        table = _table;
        iColumnIndex = _iColumnIndex;
        isAsending = _isAsending;
    }

    /**
     * Returns the table given to the constructor, so a listener can tell which table fired.
     */
    public BaseTable getSource()
    {
        return table;
    }

    public int getChangeType()
    {
        return iChangeType;
    }

    public Vector getSelectedTargets()
    {
        return vSelectedTargets;
    }

    public int getColumnIndex()
    {
        return iColumnIndex;
    }

    public boolean isAsending()
    {
        return isAsending;
    }
}
