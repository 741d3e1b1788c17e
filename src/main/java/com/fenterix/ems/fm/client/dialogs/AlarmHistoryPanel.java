/*
 * Builds a read-only table of the earlier alarms of one entity. The constructor only stores the
 * alarm id and its properties; build() reads the "entity" property, asks the fault API for that
 * entity's history and turns each Alarm's properties into one row, with display() formatting each
 * cell. If the fetch fails, the error is logged and the table is left empty. Each build() call
 * queries the server again and returns a new panel.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.client.util.FMClientUtil;

import java.awt.BorderLayout;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The earlier occurrences of an alarm: the history alarms of the same entity, as the server keeps
 * them, with when they were raised, acknowledged and cleared.
 */
public class AlarmHistoryPanel
{
    /**
     * Sets both the column headers and the property read for each cell, in the same order.
     * display() formats any field ending in "Time" as a date and "severity" as a name, so a
     * renamed field must keep that form.
     */
    private static final String[] FIELDS = { "severity", "createTime", "message", "ackUser", "ackTime",
        "clearUser", "clearTime" };

    /**
     * Read only to label the log line when the history fetch fails.
     */
    private String alarmId;
    private Properties prop;

    public AlarmHistoryPanel(String alarmId, Properties prop)
    {
        this.alarmId = alarmId;
        this.prop = prop;
    }

    public JComponent build()
    {
        Vector columns = new Vector();
        for (int i = 0; i < FIELDS.length; i++)
        {
            columns.add(FMClientUtil.getString(FIELDS[i]));
        }
        DefaultTableModel model = new DefaultTableModel(columns, 0)
        {
            public boolean isCellEditable(int row, int column)
            {
                return false;
            }
        };
        Vector history = null;
        try
        {
            history = FMClientUtil.getFaultAPI().getAlarmHistory(prop.getProperty("entity"));
        }
        catch (Exception e)
        {
            System.err.println("AlarmHistoryPanel: history of alarm " + alarmId + ": " + e);
        }
        // history stays null when the fetch threw, so the loop runs zero times and the table keeps
        // only its headers.
        for (int i = 0; history != null && i < history.size(); i++)
        {
            // Each element is cast to Alarm, so any other object in the vector throws
            // ClassCastException.
            Properties p = ((Alarm) history.elementAt(i)).getProperties();
            Vector row = new Vector();
            for (int k = 0; k < FIELDS.length; k++)
            {
                row.add(display(FIELDS[k], p.getProperty(FIELDS[k])));
            }
            model.addRow(row);
        }
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
        return panel;
    }

    /** Times are kept in milliseconds and severities as numbers. */
    private static String display(String field, String value)
    {
        // A missing or empty value shows blank before any parsing is tried.
        if (value == null || value.length() == 0)
        {
            return "";
        }
        try
        {
            if (field.endsWith("Time"))
            {
                long t = Long.parseLong(value);
                // Zero or a negative time shows blank, so "0" and "-1" both give an empty cell; a
                // positive millisecond count is formatted with the client's date format.
                return t <= 0 ? "" : FMClientUtil.getDateFormat().format(new Date(t));
            }
            if (field.equals("severity"))
            {
                return FMClientUtil.getString(FMClientUtil.getSeverityName(Integer.parseInt(value)));
            }
        }
        catch (NumberFormatException e)
        {
        }
        // A value that fails to parse ends up here unchanged, so a createTime of "n/a" shows as
        // "n/a".
        return value;
    }
}
