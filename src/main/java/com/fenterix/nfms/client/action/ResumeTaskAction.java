/*
 * Swing action that asks the task model to resume the task selected in the task view, logs the
 * outcome, reports it in an info or warning dialog, and then has the view refresh the enabled
 * state of its actions.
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
 * Action to resume a task
 *
 */
public class ResumeTaskAction extends UITaskAction {

	public ResumeTaskAction(TaskManageView view) {
		super(UIRes.getString("action.resume"), view);
	}


	public void refreshState() {
		UTask task = view.getSelectedTask();
		// only suspended tasks (status 9) can be resumed
		setEnabled(task != null && task.getStatus() == 9);
	}

	
	/**
	 * Does nothing when no task is selected; the view refresh runs after either outcome, so the
	 * enabled states can follow the task's new status.
	 */
	public void actionPerformed(ActionEvent e) {
		UTask task = view.getSelectedTask();
		if(task == null) return;
		TaskManageModel model = view.getModel();
		if(model.resumeTask(task)) {
			LogClient.logResumeTask(task, true);
			DialogManager.showInfoDialog(view.getView(), UIRes.getString("resume.task.success.msg"));
		} else { 
			LogClient.logResumeTask(task, false);
			DialogManager.showWarningDialog(view.getView(), UIRes.getString("resume.task.fail.msg"));
		}
		view.refreshActionState();
	}

}
