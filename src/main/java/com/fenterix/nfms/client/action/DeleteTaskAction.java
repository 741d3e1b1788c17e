/*
 * Action that removes the selected task after a yes/no confirmation. It logs whether the model's
 * removeTask succeeded, shows a matching message and asks the view to refresh action states.
 */
package com.fenterix.nfms.client.action;

import com.fenterix.nfms.client.LogClient;
import com.fenterix.nfms.client.dialog.DialogManager;
import com.fenterix.nfms.client.model.TaskManageModel;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.TaskManageView;
import com.fenterix.nms.taskapi.UTask;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

public class DeleteTaskAction extends UITaskAction {

    public DeleteTaskAction(TaskManageView view) {
        super(UIRes.getString("action.delete"), view);
    }

    public void refreshState() {
        final UTask task = view.getSelectedTask();
        // Enabled for any selected task except one with status 2, the status that enables
        // cancelling.
        setEnabled(task != null && task.getStatus() != 2);
    }

    public void actionPerformed(final ActionEvent e) {
        final UTask task = view.getSelectedTask();
        if (task == null) {
            return;
        }
        int response = JOptionPane.showConfirmDialog(view, UIRes.getString("remove.task.confirm"),
                UIRes.getString("Confirm"), JOptionPane.YES_NO_OPTION);

        // Any answer other than YES, including closing the dialog, aborts before the model is
        // called.
        if (response != JOptionPane.YES_OPTION) {
            return;
        }

        final TaskManageModel model = view.getModel();
        if (model.removeTask(task)) {
            LogClient.logDeleteTask(task, true);
            DialogManager.showInfoDialog(view.getView(), UIRes.getString("remove.task.success.msg"));
        } else {
            LogClient.logDeleteTask(task, false);
            DialogManager.showWarningDialog(view.getView(), UIRes.getString("remove.task.fail.msg"));
        }

        view.refreshActionState();

    }

}
