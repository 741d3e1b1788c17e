/*
 * Action that cancels the selected task after a yes/no confirmation, then logs the outcome, shows
 * a success or failure message and asks the view to refresh action states.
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

public class CancelTaskAction extends UITaskAction
{
	public CancelTaskAction(final TaskManageView view)
	{
		super(UIRes.getString("action.cancel"), view);
	}

	public void refreshState()
	{
		final UTask task = view.getSelectedTask();
		// Enabled only for a selected task whose status is 2 and whose "stopping" parameter is not
		// "true". For example, status 2 with "stopping" absent or "false" enables the action,
		// status 2 with "true" disables it, and any other status disables it.
		if (task == null)
		{
			setEnabled(false);
			return;
		}
		final String stopProp = task.getTaskParameters().getProperty("stopping");
		final boolean bStopping = stopProp != null && stopProp.equals("true");
		final boolean bEnable = task.getStatus() == 2 && !bStopping;
		setEnabled(bEnable);
	}

	public void actionPerformed(final ActionEvent e)
	{
		final UTask task = view.getSelectedTask();
		// The selection is checked again here, and with none selected the action does nothing.
		if (task == null)
			return;
		final String msg = UIRes.getString("cancel.confirm");
		// Any other answer, including closing the dialog, aborts.
		if (JOptionPane.YES_OPTION != JOptionPane.showConfirmDialog(view.getView(), msg, UIRes.getString("cancel.task.title"),
				JOptionPane.YES_NO_OPTION))
			return;

		final TaskManageModel model = view.getModel();
		if (model.cancelTask(task))
		{
			LogClient.logCancelTask(task, true);
			DialogManager.showInfoDialog(view.getView(), UIRes.getString("cancel.task.success.msg"));
		}
		else
		{
			LogClient.logCancelTask(task, false);
			DialogManager.showWarningDialog(view.getView(), UIRes.getString("cancel.task.fail.msg"));
		}
		view.refreshActionState();
	}
}
