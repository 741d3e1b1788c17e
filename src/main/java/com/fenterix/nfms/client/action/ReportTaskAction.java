/*
 * Base action that shows a report for the selected task in a dialog; subclasses create the
 * TaskReportView, and getReportModel builds a TaskReportModel from the task and the view's model
 * for them. A task whose last executed time is zero or negative gets an info message instead.
 * Otherwise the task's "ne_type" and "upgrade_version" parameters are stored in static fields of
 * UpgradeTaskReportView before the view is created and refreshed. Opening is logged as success, or
 * as failure with a warning if creating or refreshing the view throws.
 */
package com.fenterix.nfms.client.action;

import com.fenterix.nfms.client.LogClient;
import com.fenterix.nfms.client.dialog.DialogManager;
import com.fenterix.nfms.client.dialog.ViewDialog;
import com.fenterix.nfms.client.model.TaskReportModel;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.TaskManageView;
import com.fenterix.nfms.client.view.TaskReportView;
import com.fenterix.nfms.client.view.upgrade.UpgradeTaskReportView;
import com.fenterix.nms.taskapi.UTask;

import java.awt.event.ActionEvent;

import javax.swing.JButton;

public abstract class ReportTaskAction extends UITaskAction
{
	public ReportTaskAction(final TaskManageView view)
	{
		super(UIRes.getString("action.report"), view);
	}

	public void refreshState()
	{
		final UTask task = view.getSelectedTask();
		setEnabled(task != null);
	}

	public void actionPerformed(final ActionEvent e)
	{
		final UTask task = view.getSelectedTask();

		// a task that has not run yet has no report (the server has no runtime folder for it)
		if (task != null && task.getLastExecutedTime() <= 0)
		{
			DialogManager.showInfoDialog(view.getView(), UIRes.getString("No_Report"));
			return;
		}
		if (task != null)
		{
			final String ne_type = task.getTaskParameters().getProperty("ne_type");
			final String upgradeVersion = task.getTaskParameters().getProperty("upgrade_version");
			// These static setters run for every reported task, so each call replaces the previous
			// values, with null when a parameter is absent.
			UpgradeTaskReportView.setNeType(ne_type);
			UpgradeTaskReportView.setUpgradeVersion(upgradeVersion);
			try
			{
				final TaskReportView reportView = createReportView(task);
				reportView.refresh();
				JButton[] btns;
				// Upgrade report views get their reset button ahead of the detail button; other
				// views get only the detail button.
				if (reportView instanceof UpgradeTaskReportView)
				{
					final UpgradeTaskReportView upgradeReportView = (UpgradeTaskReportView) reportView;
					btns = new JButton[] {upgradeReportView.getResetReportButton(), reportView.getShowDetailButton()};
				}
				else
					btns = new JButton[] {reportView.getShowDetailButton()};
				final ViewDialog dialog = DialogManager.createViewDialog(view, reportView, UIRes
						.getString("title.task.report"), btns);
				dialog.setSize(700, 400);
				DialogManager.showDialog(dialog, false);

				// Logged as success once the dialog has been shown, whatever the user does with it
				// afterwards.
				LogClient.logShowReport(task, true);

			}
			catch (final Exception e1)
			{
				e1.printStackTrace();
				LogClient.logShowReport(task, false);
				DialogManager.showWarningDialog(view.getView(), UIRes.getString("open.report.error"));
			}
		}
	}

	protected abstract TaskReportView createReportView(UTask task) throws Exception;

	protected final TaskReportModel getReportModel(final UTask task) throws Exception
	{
		return new TaskReportModel(task, view.getModel());
	}
}
