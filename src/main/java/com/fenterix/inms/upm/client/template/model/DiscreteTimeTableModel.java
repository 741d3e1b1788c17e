package com.fenterix.inms.upm.client.template.model;

import com.fenterix.inms.upm.client.template.common.TemplateDisplayPair;
import com.fenterix.inms.upm.client.template.datamodel.DiscreteTimePeriod;
import com.fenterix.inms.upm.client.util.TextResource;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * The discrete time periods of a report type (number, start, end as "HH:mm"), one per row. The
 * rows are numbered from 0 in table order; a period may be added only when it overlaps none of
 * the periods there (touching ends are allowed).
 */
public class DiscreteTimeTableModel extends AbstractTableModel
{
    private final List timeList = new ArrayList();

    public int getRowCount()
    {
        return timeList.size();
    }

    public int getColumnCount()
    {
        // Number, start and end, matching getColumnName and getValueAt.
        return 3;
    }

    public String getColumnName(int column)
    {
        switch (column)
        {
            case 0:
                return TextResource.getText("template_period_no");
            case 1:
                return TextResource.getText("template_period_start");
            default:
                return TextResource.getText("template_period_end");
        }
    }

    public Object getValueAt(int row, int column)
    {
        DiscreteTimePeriod period = (DiscreteTimePeriod) timeList.get(row);
        switch (column)
        {
            case 0:
                // The cells are display pairs, so the table shows their display text.
                return period.getPeriodNO();
            case 1:
                return period.getStartTime();
            default:
                return period.getEndTime();
        }
    }

    public List getTimeList()
    {
        // This is the live list: changes made through it fire no table event.
        return timeList;
    }

    public void addTimes(List periods)
    {
        // No overlap check or renumbering happens here; callers check with checkTimePeriod first.
        timeList.addAll(periods);
        fireTableDataChanged();
    }

    public void addTime(DiscreteTimePeriod period)
    {
        timeList.add(period);
        fireTableDataChanged();
    }

    /**
     * Removes the row; the rows after it are numbered again.
     */
    public void delTime(int row)
    {
        // Renumbering keeps the numbers 0..n-1 in table order. For example, after deleting row 1
        // of rows 0, 1 and 2, the old row 2 becomes 1.
        timeList.remove(row);
        for (int i = 0; i < timeList.size(); i++)
        {
            String no = String.valueOf(i);
            ((DiscreteTimePeriod) timeList.get(i)).setPeriodNO(new TemplateDisplayPair(no, no));
        }
        fireTableDataChanged();
    }

    /**
     * Whether the period (start before end, "HH:mm") overlaps none of the periods in the table.
     */
    public boolean checkTimePeriod(DiscreteTimePeriod period)
    {
        // Times compare as text, which follows time order only for zero-padded "HH:mm" (for
        // example, "09:00" < "10:30").
        String start = period.getStartTime().name;
        String end = period.getEndTime().name;
        for (int i = 0; i < timeList.size(); i++)
        {
            DiscreteTimePeriod other = (DiscreteTimePeriod) timeList.get(i);
            // Two periods overlap when each starts before the other ends. So 08:00-10:00 and
            // 10:00-12:00 may both be added, but 08:00-10:30 and 10:00-12:00 may not. An empty
            // table accepts any period.
            if (start.compareTo(other.getEndTime().name) < 0 && other.getStartTime().name.compareTo(end) < 0)
            {
                return false;
            }
        }
        return true;
    }
}
