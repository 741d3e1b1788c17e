/*
 * Turns a PMMonitor into a row of five text cells in the order of getAllColumnNames. Whole rows
 * are selected, several at once, and never single columns.
 */
package com.fenterix.inms.upm.client.realtime;

import com.fenterix.inms.upm.common.realtime.PMMonitor;
import com.fenterix.util.swingx.UBaseTable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * One row per real-time monitor: name, measurement type, NE, start time and interval in seconds.
 */
public class RealtimeSortTable extends UBaseTable
{
    public RealtimeSortTable()
    {
        super();
        setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
        setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        setColumnSelectionAllowed(false);
        setRowSelectionAllowed(true);
    }

    public Vector getAllColumnNames()
    {
        Vector v = new Vector();
        v.add(RTResource.getString("Monitor_Name"));
        v.add(RTResource.getString("Measurement_Type"));
        v.add(RTResource.getString("NE"));
        v.add(RTResource.getString("Start_Time"));
        v.add(RTResource.getString("Interval_second"));
        return v;
    }

    public Vector getValueByTarget(Object target)
    {
        if (!(target instanceof PMMonitor))
        {
            // Any other object gives no row.
            return null;
        }
        PMMonitor monitor = (PMMonitor) target;
        Vector row = new Vector();
        row.add(monitor.getName());
        row.add(monitor.getMeasurementType() == null ? "" : String.valueOf(monitor.getMeasurementType().getNamePair()));
        row.add(monitor.getNE() == null ? "" : monitor.getNE().displayName);
        // The start time comes from the schedule info, in the client's local time zone.
        row.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(monitor.getScheduleInfo().getStartTime())));
        // The interval is kept in milliseconds and shown as whole seconds: 30000 gives "30", and
        // 1500 gives "1" because the division drops the rest.
        row.add(String.valueOf(monitor.getInterval() / 1000L));
        return row;
    }
}
