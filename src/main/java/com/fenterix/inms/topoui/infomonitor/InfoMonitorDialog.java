/*
 * Builds one non-modal table dialog owned by the main frame, created on the first getInstance
 * call, and turns each MonitorInfo handed to addInfo into a read-only row of five columns.
 */
package com.fenterix.inms.topoui.infomonitor;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TextResourceAPI;

import java.awt.BorderLayout;
import java.text.SimpleDateFormat;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The window of the status bar's information icon: the monitor information received, newest
 * first, one row each (time, severity, type, name, description).
 */
public class InfoMonitorDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    /**
     * The single dialog; since it is reused, its table model keeps every row added across openings
     * of the window.
     */
    private static InfoMonitorDialog instance = null;

    private DefaultTableModel model = null;
    /**
     * SimpleDateFormat is not thread-safe, so it is used only in addInfo, on the Swing thread.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private InfoMonitorDialog() {
        // The false argument makes the dialog non-modal, so the main frame stays usable while it
        // is open.
        super(Main.getInstance().getMainFrame(), TextResourceAPI.getString("title_info_monitor"), false);
        Vector columns = new Vector();
        columns.addElement(TextResourceAPI.getString("Time"));
        columns.addElement(TextResourceAPI.getString("Severity"));
        columns.addElement(TextResourceAPI.getString("Type"));
        columns.addElement(TextResourceAPI.getString("Name"));
        columns.addElement(TextResourceAPI.getString("Description"));
        // Starts with zero rows; the override makes every cell read-only.
        model = new DefaultTableModel(columns, 0) {
            private static final long serialVersionUID = 1L;

            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
        setSize(640, 300);
        setLocationRelativeTo(getOwner());
    }

    public static synchronized InfoMonitorDialog getInstance() {
        if (instance == null) {
            instance = new InfoMonitorDialog();
        }
        return instance;
    }

    /** Must be called on the Swing thread. */
    void addInfo(MonitorInfo info) {
        Vector row = new Vector();
        // A null createtime becomes an empty cell instead of reaching format.
        row.addElement(info.getCreatetime() == null ? "" : timeFormat.format(info.getCreatetime()));
        row.addElement(info.getSeverity());
        row.addElement(info.getType());
        row.addElement(info.getName());
        row.addElement(info.getDescription());
        // Index 0 puts the row above the existing ones, so the latest call is always the top row.
        model.insertRow(0, row);
    }
}
