/*
 * Renders snapshot monitors in the table: each PMMonitor target becomes one row of eight centered
 * text cells, from run state to polling interval. getAllColumnNames gives the headers and
 * getValueByTarget gives the cells in the same order, so the two must change together.
 */
package com.fenterix.inms.upm.client.realtime;

import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.common.realtime.PMMonitor;
import com.fenterix.inms.upm.common.security.PMAttribute;
import com.fenterix.util.swingx.UBaseTable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

public class SnapshotSortTable extends UBaseTable
{
	/**
	 * Rows are selected as a whole, in any number of separate intervals, which the list frame's
	 * multi-row stop and delete rely on.
	 */
	public SnapshotSortTable()
	{
		super();

		setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
        setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        setColumnSelectionAllowed(false);
        setRowSelectionAllowed(true);
	}

    /**
     * Every cell, whatever its row or column, gets a new renderer that centers its text.
     */
    public TableCellRenderer getCellRenderer(int row, int col) {
        DefaultTableCellRenderer dftc = new DefaultTableCellRenderer();
        dftc.setHorizontalAlignment(SwingConstants.CENTER);
        return dftc;
    }

	public Vector getAllColumnNames()
	{
		Vector v = new Vector();
        v.add(RTResource.getString("State"));
        v.add(RTResource.getString("Owner"));
		v.add(RTResource.getString("Snapshot_Name"));
		v.add(RTResource.getString("Measurement_Type"));		
		v.add(RTResource.getString("NE"));		
		v.add(RTResource.getString("Start_Time"));
		v.add(RTResource.getString("End_Time"));
		v.add(RTResource.getString("Interval_second"));
		return v;
	}

	public Vector getValueByTarget(Object target)
	{
		if(!(target instanceof PMMonitor))
		{
			return null;
		}
		Vector newRow = new Vector();
		PMMonitor snapshot = (PMMonitor)target;
        PMAttribute attribute = PMSecurityMgr.getAttribute(snapshot);

        // The state is run when active, else stopped when ended, else schedule, so active wins if
        // both flags are set.
        if(snapshot.isActive())
        {
            newRow.add(RTResource.getString("run"));
        }
        else if(snapshot.isEnd())
        {
            newRow.add(RTResource.getString("stopped"));
        }
        else
        {
            newRow.add(RTResource.getString("schedule"));
        }
        newRow.add(attribute.getOwner());
		newRow.add(snapshot.getName());
		newRow.add(snapshot.getMeasurementType().getNamePair().toString());		
		newRow.add(snapshot.getNE().displayName);        
        // Times are millisecond timestamps formatted in the default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");        
        newRow.add(simpleDateFormat.format(new Date(snapshot.getScheduleInfo().getStartTime())));
        // an end time of -1 means the snapshot never ends
        if(snapshot.getScheduleInfo().getEndTime() == -1L)
            newRow.add(RTResource.getString("forever"));
        else 
            newRow.add(simpleDateFormat.format(new Date(snapshot.getScheduleInfo().getEndTime())));
        // The interval is stored in milliseconds and shown in whole seconds, truncated: 60000
        // shows as 60 and 1500 as 1.
        newRow.add(String.valueOf(snapshot.getInterval()/1000L));        
		return newRow;
	}
}
