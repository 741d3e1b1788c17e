/*
 * Action that opens a modal download dialog for the selected task, enabled only when the task's
 * status is 3 or 4. Before opening, it may rewrite the task's "working_home" parameter to sit
 * under the model's current backup tasks home. It then builds a DownloadManagerModel from the
 * stored client and a DownloadDialog over the task and the view's model.
 */
package com.fenterix.nfms.client.action;

import com.fenterix.nfms.client.IClient;
import com.fenterix.nfms.client.dialog.DialogManager;
import com.fenterix.nfms.client.model.TaskManageModel;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.TaskManageView;
import com.fenterix.nfms.client.view.backup.download.DownloadDialog;
import com.fenterix.nfms.client.view.backup.download.DownloadManagerModel;
import com.fenterix.nms.taskapi.UTask;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Properties;

public class DownloadAction extends UITaskAction {
    /**
     * Client handed to DownloadManagerModel; only the two-argument constructor sets it.
     */
    IClient fClient;

    public DownloadAction(TaskManageView view, IClient client) {
        super(UIRes.getString("action.download"), view);
        this.fClient = client;
    }

    public DownloadAction(TaskManageView view) {
        super(UIRes.getString("action.download"), view);
    }

    public void refreshState() {
        final UTask task = view.getSelectedTask();
        if (task == null) {
            setEnabled(false);
            return;
        }
        boolean bEnable = (task.getStatus() == 4) || (task.getStatus() == 3);

        setEnabled(bEnable);
    }

    public void actionPerformed(final ActionEvent e) {
        final UTask task = view.getSelectedTask();
        if (task == null)
            return;

        TaskManageModel model = view.getModel();
        String workingHome = task.getTaskParameters().getProperty("working_home");
        String backupLocation = model.getBackupTasksHome();
        /*
         * If the task's working_home lies outside the current backup tasks
         * home, rebase its "backuproot/tasks" part onto the current location.
         */
        if (backupLocation != null && workingHome.indexOf(backupLocation) == -1) {
            // Example with separator "/": working_home "/old/backuproot/tasks/t1" and backup home
            // "/new/backuproot/tasks" give indexes 5 and 5, so the prefix "/new/" plus the tail
            // "backuproot/tasks/t1" yields "/new/backuproot/tasks/t1".
            int tempRootNum = workingHome.indexOf("backuproot" + File.separator + "tasks");
            int rootNum = backupLocation.indexOf("backuproot" + File.separator + "tasks");
            if (tempRootNum != -1) {
                backupLocation = backupLocation.substring(0, rootNum);
                String tmpHome = workingHome.substring(tempRootNum);
                workingHome = backupLocation + tmpHome;
            }

            // Reached even when working_home lacks the segment, so the parameter is then written
            // back unchanged; the rebased value is set on the task that the dialog then receives.
            Properties prop = task.getTaskParameters();
            prop.put("working_home", workingHome);
            task.setTaskParameters(prop);
        }

        DownloadManagerModel mgrModel = new DownloadManagerModel(this.fClient);
        DownloadDialog tDialog = new DownloadDialog(task, model, mgrModel);
        tDialog.setModal(true);
        DialogManager.showDialog(tDialog, true);
    }

}
