/*
 * Swing action that asks the task model to suspend the selected task, logs whether it worked,
 * shows a matching info or warning dialog, and then refreshes the view's action states.
 */
package com.fenterix.nfms.client.action;

import com.fenterix.nfms.client.LogClient;
import com.fenterix.nfms.client.dialog.DialogManager;
import com.fenterix.nfms.client.model.TaskManageModel;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.TaskManageView;
import com.fenterix.nms.taskapi.UTask;

import java.awt.event.ActionEvent;

/**
 * Action to suspend a task
 */
public class SuspendTaskAction extends UITaskAction {

	public SuspendTaskAction(TaskManageView view) {
		super(UIRes.getString("action.suspend"), view);
	}


	public void refreshState() {
		UTask task = view.getSelectedTask();
		// only tasks with status 0 or 3 can be suspended
		setEnabled(task != null && 
				(task.getStatus() == 0 || 
				 task.getStatus() == 3 ));
	}

	/**
	 * Returns early when nothing is selected; the view refresh comes last, after logging and the
	 * dialog, whichever way the model call went.
	 */
	public void actionPerformed(ActionEvent e) {
		UTask task = view.getSelectedTask();
		if(task == null) return;
		TaskManageModel model = view.getModel();
		if(model.suspendTask(task)) {
			LogClient.logSuspendTask(task, true);
			DialogManager.showInfoDialog(view.getView(), UIRes.getString("suspend.task.success.msg"));
		} else {
			LogClient.logSuspendTask(task, false);
			DialogManager.showWarningDialog(view.getView(), UIRes.getString("suspend.task.fail.msg"));
		}
		view.refreshActionState();
	}

}
