package com.fenterix.inms.upm.client.realtime;

import com.fenterix.inms.upm.common.realtime.PMScheduleInfo;

import java.awt.FlowLayout;
import java.util.Calendar;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The polling period of a monitor: the interval, chosen from the steps between the smallest and
 * the largest period the server allows (in seconds), and for a snapshot (type 2) also its start and
 * end time. Times and the interval are handed out in milliseconds.
 */
public class SchedulePane extends JPanel
{
    /** 1: real-time monitor, 2: snapshot */
    private int type;

    private JComboBox intervalBox = new JComboBox();

    private DateTimePicker startPicker;

    private DateTimePicker endPicker;

    public SchedulePane(int type)
    {
        super(new FlowLayout(FlowLayout.LEFT));
        this.type = type;
        if (type == 2)
        {
            // A snapshot defaults to starting now and ending one hour later.
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            end.add(Calendar.HOUR_OF_DAY, 1);
            startPicker = new DateTimePicker(start);
            endPicker = new DateTimePicker(end);
            add(new JLabel(RTResource.getString("Start_Time")));
            add(startPicker.getTimeComp());
            add(new JLabel(RTResource.getString("End_Time")));
            add(endPicker.getTimeComp());
        }
        add(new JLabel(RTResource.getString("Interval_second")));
        add(intervalBox);
    }

    /**
     * Offers the intervals from min to max seconds: doubling from min when exponential, else in
     * steps of min.
     */
    public void restructureInterval(int min, int max, boolean isExponentialIncrease)
    {
        intervalBox.removeAllItems();
        // A bad range leaves the box empty, so getInterval gives -1.
        if (min <= 0 || max < min)
        {
            return;
        }
        // A long counter keeps doubling from overflowing near max. With min 60 and max 600,
        // doubling gives 60, 120, 240, 480; plain steps give 60, 120, up to 600.
        for (long i = min; i <= max; i = isExponentialIncrease ? i * 2 : i + min)
        {
            intervalBox.addItem(String.valueOf(i));
        }
        initInterval();
    }

    /**
     * Selects the smallest interval.
     */
    public void initInterval()
    {
        if (intervalBox.getItemCount() > 0)
        {
            intervalBox.setSelectedIndex(0);
        }
    }

    /**
     * The chosen interval in milliseconds; -1 when none can be chosen.
     */
    public long getInterval()
    {
        Object item = intervalBox.getSelectedItem();
        // Items are seconds as strings; 30 gives 30000.
        return item == null ? -1 : Long.parseLong((String) item) * 1000L;
    }

    public void setScheduleInfo(PMScheduleInfo info)
    {
        if (info == null)
        {
            return;
        }
        // An interval that is not among the steps is added at the end so it can still be selected.
        String seconds = String.valueOf(info.getInterval() / 1000L);
        boolean found = false;
        for (int i = 0; i < intervalBox.getItemCount(); i++)
        {
            found |= seconds.equals(intervalBox.getItemAt(i));
        }
        if (!found)
        {
            intervalBox.addItem(seconds);
        }
        intervalBox.setSelectedItem(seconds);
        if (type == 2)
        {
            startPicker.setTimeValue(info.getStartTime());
            endPicker.setTimeValue(info.getEndTime());
        }
    }

    /**
     * The snapshot's start, end and interval; null when the end is not after the start or no
     * interval is chosen. A real-time monitor starts now and gets no end here.
     */
    public PMScheduleInfo getScheduleInfo()
    {
        long interval = getInterval();
        if (interval < 0)
        {
            return null;
        }
        if (type != 2)
        {
            // A real-time monitor starts now and has no end (-1).
            return new PMScheduleInfo(System.currentTimeMillis(), -1L, interval);
        }
        long start = startPicker.getTimeValue();
        long end = endPicker.getTimeValue();
        // An end equal to the start is rejected as well.
        if (end <= start)
        {
            return null;
        }
        return new PMScheduleInfo(start, end, interval);
    }
}
