/*
 * Event for UBaseTable listeners with two forms: a change type with the selected targets, or a
 * column index with an ascending flag, where the type is fixed at 3. Fields that a constructor
 * does not set keep their defaults, so the selection form reports column 0 and ascending, and the
 * column form reports null targets.
 */
package com.fenterix.util.swingx;

import java.util.Vector;

public class UBaseTableChangeEvent
{
    public UBaseTableChangeEvent(UBaseTable _table, 
                                       int _iChangeType, 
                                       Vector _vSelectedTargets)
    {
        table = _table;
        iChangeType = _iChangeType;
        vSelectedTargets = _vSelectedTargets;
    }

    public UBaseTableChangeEvent(UBaseTable _table, int _iColumnIndex, boolean _isAsending)
    {
        // This constructor always sets type 3, whatever the column.
        iChangeType = 3;
        table = _table;
        iColumnIndex = _iColumnIndex;
        isAsending = _isAsending;
    }
    
    public UBaseTable getSource()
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

    private int iChangeType = 0;
    private Vector vSelectedTargets = null;
    private UBaseTable table = null;
    private int iColumnIndex = 0;
    private boolean isAsending = true;
}
