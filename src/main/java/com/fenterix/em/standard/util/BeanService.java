package com.fenterix.em.standard.util;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.util.MessageDialog;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.standard.snmp.task.RefreshAllTask;
import com.fenterix.em.standard.snmp.task.RefreshTask;

import java.util.Vector;

/**
 * Reads beans from the device through the application's task manager, telling the user when that
 * fails.
 */
public class BeanService {
    /**
     * Reads the bean's row (retrieve).
     */
    public static void refreshBean(IApplication anApplication, SnmpMibBean aMibBean) {
        // The task's result is dropped. A failure is shown and then swallowed, so the caller
        // cannot tell it from success.
        RefreshTask task = new RefreshTask(aMibBean);
        // Shown while the task runs; the text is looked up in the application's string map.
        task.setWaitPrompt(anApplication.getGlobalStringMap().getString("Please wait while retrieving data from NE"));
        try {
            anApplication.getTaskManager().executeTask(task);
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialog.showOperationFailedDialog(anApplication);
        }
    }

    /**
     * Reads all rows of the bean's table (retrieveAll).
     * 
     * @return the rows, or null when reading fails
     */
    public static Vector refreshTableBean(IApplication anApplication, SnmpMibBean aMibBean) {
        RefreshAllTask task = new RefreshAllTask(aMibBean);
        task.setWaitPrompt(anApplication.getGlobalStringMap().getString("Please wait while retrieving data from NE"));
        try {
            return (Vector) anApplication.getTaskManager().executeTask(task);
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialog.showOperationFailedDialog(anApplication);
            // null here means the read failed; SnmpTableModel.setDataVector turns it into an empty
            // table.
            return null;
        }
    }
}
