package com.fenterix.inms.upm.client.realtime;

import com.fenterix.util.swingx.UBaseTable;

public class SortTableFactory
{
    /**
     * Each call builds a new table. SnapshotListFrame passes 2 and gets a SnapshotSortTable.
     */
    public static UBaseTable createSortTable(int monitorType)
    {
        // 1 is the realtime monitor type, anything else is a snapshot
        if (monitorType == 1)
        {
            return new RealtimeSortTable();
        }
        else
        {
            return new SnapshotSortTable();
        }
    }
}
