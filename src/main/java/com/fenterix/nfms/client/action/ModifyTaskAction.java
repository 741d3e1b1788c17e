/*
 * Base action for editing the selected task; subclasses supply the title and an edit view built
 * from the old task. On commit, the task rebuilt by that view goes to TaskManageModel.modifyTask.
 * The new task, not the old one, is logged, and a success or failure message follows. It is
 * enabled like delete, for a selected task whose status is not 2.
 */
package com.fenterix.nfms.client.action;

import com.fenterix.nfms.client.LogClient;
import com.fenterix.nfms.client.dialog.DialogManager;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.TaskAddView;
import com.fenterix.nfms.client.view.TaskManageView;
import com.fenterix.nms.taskapi.UTask;

import java.awt.event.ActionEvent;

public abstract class ModifyTaskAction extends UITaskAction
{
	public ModifyTaskAction(final TaskManageView view)
	{
		super(UIRes.getString("action.modify"), view);
	}

	public void refreshState()
	{
		final UTask task = view.getSelectedTask();
		setEnabled(task != null && task.getStatus() != 2);
	}

	public void actionPerformed(final ActionEvent e)
	{
		final UTask oldTask = view.getSelectedTask();
		if (oldTask == null)
			return;

		final TaskAddView modifyView = createTaskModifyView(oldTask);
		if (!DialogManager.createAndShowCommitViewDialog(view, modifyView, getTitle()))
			return;

		// The log entry is built from this edited task, so its label reflects the edited values.
		final UTask newTask = modifyView.getTask();
		if (view.getModel().modifyTask(newTask))
		{
			LogClient.logModifyTask(newTask, true);
			DialogManager.showInfoDialog(view.getView(), UIRes.getString("modify.task.success.msg"));
		}
		else
		{
			LogClient.logModifyTask(newTask, false);
			DialogManager.showWarningDialog(view.getView(), UIRes.getString("modify.task.fail.msg"));
		}
		view.refreshActionState();
	}

	protected abstract String getTitle();

	protected abstract TaskAddView createTaskModifyView(UTask task);
}
