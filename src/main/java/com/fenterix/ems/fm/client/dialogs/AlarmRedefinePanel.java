/*
 * Lists every alarm whose severity was redefined and reloads that list after a successful
 * redefinition. build() must run first, because it creates the model that refresh() fills. It
 * builds the table, fills it once, and wires Redefine to reload only after AlarmRedefineAddDialog
 * returns OK. Close disposes the owning AlarmSettingDialog. Each build() replaces the model, so
 * the buttons reload the table of the latest panel.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.fenterix.ems.fm.TroubleShoot;
import com.fenterix.ems.fm.client.util.FMClientUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The alarm redefinition page of the alarm settings: the alarms whose severity was redefined,
 * with Redefine (AlarmRedefineAddDialog) and Close buttons.
 */
final class AlarmRedefinePanel
{
    /**
     * These keys are translated into the headers. Their order must match the order of the values
     * in refresh()'s addRow.
     */
    private static final String[] COLUMNS = { "NEType", "AlarmID", "ProbableCause", "OriginalSeverity",
        "RedefinedSeverity" };

    private DefaultTableModel model;

    JComponent build(final AlarmSettingDialog dialog)
    {
        Vector columns = new Vector();
        for (int i = 0; i < COLUMNS.length; i++)
        {
            columns.add(FMClientUtil.getString(COLUMNS[i]));
        }
        model = new DefaultTableModel(columns, 0)
        {
            public boolean isCellEditable(int row, int column)
            {
                return false;
            }
        };
        // Fills the table before the panel is returned, so it opens with the current data.
        refresh();

        JButton redefineBt = new JButton(FMClientUtil.getString("Redefine"));
        redefineBt.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // A cancelled dialog leaves the rows as they were; only OK triggers a reload.
                if (new AlarmRedefineAddDialog(dialog).showDialog() == JOptionPane.OK_OPTION)
                {
                    refresh();
                }
            }
        });
        JButton closeBt = new JButton(FMClientUtil.getString("Close"));
        closeBt.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Disposes the whole settings dialog, not just this page.
                dialog.dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(redefineBt);
        buttons.add(closeBt);

        JPanel panel = new JPanel(new BorderLayout());
        panel.add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
        panel.add(buttons, BorderLayout.SOUTH);
        return panel;
    }

    /** Fills the table with the redefined alarms of every NE type. */
    private void refresh()
    {
        // Clears the rows first so that a reload replaces the entries instead of adding them
        // twice.
        model.setRowCount(0);
        // Read as a Hashtable keyed by NE type, each value a Hashtable of TroubleShoot. Both are
        // enumerated in no set order, so the rows are not sorted.
        Hashtable redefined = FMClientUtil.getAllRedefinedTroubleShoots();
        for (Enumeration types = redefined.keys(); types.hasMoreElements();)
        {
            Hashtable shoots = (Hashtable) redefined.get(types.nextElement());
            for (Enumeration e = shoots.elements(); e.hasMoreElements();)
            {
                TroubleShoot shoot = (TroubleShoot) e.nextElement();
                // The original severity comes from getSeverity and the redefined one from
                // getRefSeverity, each translated through its severity name; the cause goes
                // through getNativeString.
                model.addRow(new Object[] { shoot.getNeType(), shoot.getAlarmDisplayId(),
                    FMClientUtil.getNativeString(shoot.getCause()),
                    FMClientUtil.getString(FMClientUtil.getSeverityName(shoot.getSeverity())),
                    FMClientUtil.getString(FMClientUtil.getSeverityName(shoot.getRefSeverity())) });
            }
        }
    }
}
