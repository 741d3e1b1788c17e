/*
 * Base action for adding a task; subclasses supply the dialog title and the TaskAddView.
 * actionPerformed shows that view in a commit dialog and adds the task it builds through the
 * view's TaskManageModel. It then logs the outcome, shows a success or failure message and asks
 * the view to refresh action states.
 */
package com.fenterix.nfms.client.action;

import com.fenterix.nfms.client.LogClient;
import com.fenterix.nfms.client.dialog.DialogManager;
import com.fenterix.nfms.client.model.TaskManageModel;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.TaskAddView;
import com.fenterix.nfms.client.view.TaskManageView;
import com.fenterix.nms.taskapi.UTask;

import java.awt.event.ActionEvent;

public abstract class AddTaskAction extends UITaskAction
{
	public AddTaskAction(final TaskManageView view)
	{
		super(UIRes.getString("action.add"), view);
	}

	/**
	 * Adding needs no selection, so the enabled state is never changed here.
	 */
	public void refreshState()
	{
	}

	public void actionPerformed(final ActionEvent e)
	{
		final TaskAddView addView = createTaskAddView();
		if (!DialogManager.createAndShowCommitViewDialog(view, addView, getTitle()))
			return;
		final UTask task = addView.getTask();
		final TaskManageModel model = view.getModel();
		if (model.addTask(task))
		{
			LogClient.logAddTask(task, true);
			DialogManager.showInfoDialog(view.getView(), UIRes.getString("add.task.success.msg"));
		}
		else
		{
			LogClient.logAddTask(task, false);
			DialogManager.showWarningDialog(view.getView(), UIRes.getString("add.task.fail.msg"));
		}
		view.refreshActionState();
	}

	protected abstract String getTitle();

	protected abstract TaskAddView createTaskAddView();
}
