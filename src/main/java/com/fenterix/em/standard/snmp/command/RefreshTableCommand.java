/*
 * Chooses between a full reload, handed to RefreshAllCommand, and rereading only the selected
 * rows, each through its own RefreshTask on the task manager.
 */
package com.fenterix.em.standard.snmp.command;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.util.MessageDialog;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.standard.snmp.gui.SnmpTable;
import com.fenterix.em.standard.snmp.gui.SnmpTableModel;
import com.fenterix.em.standard.snmp.task.RefreshTask;

/**
 * Refreshes a table after an operation: mode 0 reloads all rows, mode 1 reads again only the
 * selected rows.
 */
public class RefreshTableCommand extends SnmpCommand {
    private SnmpTable fTable;
    /**
     * Any value other than 1, including this default 0, means a full reload.
     */
    private int fMode = 0;

    public RefreshTableCommand(IApplication anApplication, SnmpTable aTable) {
        super(anApplication);
        fTable = aTable;
    }

    public void setMode(int aMode) {
        fMode = aMode;
    }

    public void execute() {
        if (fMode != 1) {
            new RefreshAllCommand(fApplication, fTable).execute();
            return;
        }
        SnmpTableModel model = (SnmpTableModel) fTable.getModel();
        try {
            for (int viewRow : fTable.getSelectedRows()) {
                // Selection indexes are view indexes; converting them keeps a sorted table
                // updating the right model row.
                int row = fTable.convertRowIndexToModel(viewRow);
                SnmpMibBean bean = model.getRow(row);
                fApplication.getTaskManager().executeTask(new RefreshTask(bean));
                // The task's result is ignored; the same bean is set back so the model fires a
                // row-updated event and the view redraws what the task changed in it.
                model.setRow(row, bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialog.showOperationFailedDialog(fApplication);
        }
    }
}
