/*
 * Replaces every row of a table with what the device returns for the model's MIB bean. A
 * RefreshAllTask with a wait prompt runs through the application's task manager, and its result
 * vector becomes the model's data.
 */
package com.fenterix.em.standard.snmp.command;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.util.MessageDialog;
import com.fenterix.em.standard.snmp.gui.SnmpTable;
import com.fenterix.em.standard.snmp.gui.SnmpTableModel;
import com.fenterix.em.standard.snmp.task.RefreshAllTask;

import java.util.Vector;

/**
 * Reloads all rows of a table from the device, through the task manager.
 */
public class RefreshAllCommand extends SnmpCommand {
    private SnmpTable fTable;

    public RefreshAllCommand(IApplication anApplication, SnmpTable aTable) {
        super(anApplication);
        fTable = aTable;
    }

    public void execute() {
        SnmpTableModel model = (SnmpTableModel) fTable.getModel();
        RefreshAllTask task = new RefreshAllTask(model.getMibBean());
        task.setWaitPrompt(fApplication.getGlobalStringMap().getString("Please wait while retrieving data from NE"));
        try {
            // When the task throws, the old rows stay and the failure dialog is shown; a null
            // result empties the table, since setDataVector turns null into an empty vector.
            model.setDataVector((Vector) fApplication.getTaskManager().executeTask(task));
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialog.showOperationFailedDialog(fApplication);
        }
    }
}
