/*
 * Listens to a table-valued Status and shows its row count as the button text. Pressing the button
 * opens a dialog built from the status's view. Status changes may arrive on any thread, so the
 * count and the dialog repaint are handed to the event dispatch thread. monitorHide disposes of
 * the dialog.
 */
package com.fenterix.em.onuprofilemgmt.client.gui.status;

import com.fenterix.em.onuprofilemgmt.common.RES;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

/**
 * A status bar button showing the number of rows of a monitored table; pressing it opens a
 * window with the table (the status's own view) until monitorHide closes it.
 */
public class TableStatusIndicator extends JButton implements StatusChangeListener<TableModel> {

    private static final long serialVersionUID = 1L;

    private Status<? extends TableModel> fStatus;

    private JDialog fMonitor;

    @SuppressWarnings("unchecked")
    public TableStatusIndicator(Status<? extends TableModel> aStatus) {
        fStatus = aStatus;
        ((Status<TableModel>) aStatus).addStatusChangeListener(this);
        showCount(0);
        addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                monitorShow();
            }
        });
    }

    public void statusChanged(final TableModel aModel) {
        // The status can be set from a thread other than the event dispatch thread, so Swing
        // components are only touched inside invokeLater.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                showCount(aModel == null ? 0 : aModel.getRowCount());
                if (fMonitor != null) {
                    fMonitor.repaint();
                }
            }
        });
    }

    private void showCount(int aCount) {
        setText(RES.getString("Assign_Task") + ": " + aCount);
    }

    private void monitorShow() {
        // The dialog is built only once and then reused, so toView is called once for each dialog.
        if (fMonitor == null) {
            fMonitor = new JDialog(SwingUtilities.getWindowAncestor(this));
            fMonitor.setTitle(RES.getString("Assign_Task"));
            fMonitor.add(fStatus.toView());
            fMonitor.pack();
            fMonitor.setLocationRelativeTo(this);
        }
        fMonitor.setVisible(true);
    }

    public void monitorHide() {
        if (fMonitor != null) {
            // Setting the field back to null makes the next press build a new dialog with a new
            // view.
            fMonitor.dispose();
            fMonitor = null;
        }
    }
}
