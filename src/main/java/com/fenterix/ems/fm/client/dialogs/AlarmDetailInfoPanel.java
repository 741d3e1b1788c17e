package com.fenterix.ems.fm.client.dialogs;

import com.fenterix.ems.fm.client.util.FMClientUtil;

import java.awt.BorderLayout;
import java.util.Properties;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The details of the row selected in the alarm, history alarm or event table: one line per
 * property, sorted by name.
 */
public class AlarmDetailInfoPanel extends JPanel
{
    private DefaultTableModel model;

    public AlarmDetailInfoPanel()
    {
        super(new BorderLayout());
        Vector columns = new Vector();
        columns.add(FMClientUtil.getString("Field"));
        columns.add(FMClientUtil.getString("Value"));
        // No cell can be edited, so the table only displays details.
        model = new DefaultTableModel(columns, 0)
        {
            public boolean isCellEditable(int row, int column)
            {
                return false;
            }
        };
        add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
    }

    /** Shows these properties; empty properties blank the panel. */
    public void setAlarmDetails(Properties prop)
    {
        // Cleared first, so each call replaces the rows of the previously selected alarm.
        model.setRowCount(0);
        // The TreeSet sorts names in natural string order, which is case sensitive: "Zone" comes
        // before "alarm".
        TreeSet keys = new TreeSet(prop.stringPropertyNames());
        for (Object key : keys)
        {
            // The field names are translated; the values are shown as stored.
            model.addRow(new Object[] { FMClientUtil.getString((String) key), prop.getProperty((String) key) });
        }
    }
}
