/*
 * Opens the job setting dialog for adding jobs to the job group selected in the main frame's job
 * table. actionPerformed checks the PM_JOB_MANAGEMENT right and requires a selected group. It then
 * asks the job management executor whether that group still exists and refuses run-once groups
 * that have already ended. Only after that does it start a UTSwingWorker with this action.
 * doConstruct builds and sizes a JobSettingDialog for the group kept in the jobGroup field, and
 * finished centres it on the screen.
 */
package com.fenterix.inms.upm.client.jobmgmnt.actions;

import com.fenterix.inms.upm.client.jobmgmnt.JobManagerCmdExecutor;
import com.fenterix.inms.upm.client.jobmgmnt.gui.JobSettingDialog;
import com.fenterix.inms.upm.client.jobmgmnt.gui.JobTablePanel;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.swingx.swingworker.UPMSwingRunnableInterf;
import com.fenterix.inms.upm.client.swingx.swingworker.UTSwingWorker;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMFrame;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.RepeatTime;

import java.awt.event.ActionEvent;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

/**
 * <p>
 * Description: this file will be trigged when user selects one job group and clicks popup menu
 * create job.
 * </p>
 * 
 */
public class AddJobAction extends UTPMJobAction implements
		UPMSwingRunnableInterf {
	/**
	 * Set by actionPerformed and read later by doConstruct, so it holds the group chosen at the
	 * most recent click.
	 */
	JobGroup jobGroup = null;

	/**
	 * get default PM frame
	 */
	public UTPMFrame getDefaultFrame() {
		return MainFrame.getInstance();
	}

	public AddJobAction() {
		super("Add_Job_ToGroup");
	}

	public void actionPerformed(ActionEvent e) {
		super.actionPerformed(e);

		if (PMSecurityMgr.isAuthorized("PM_JOB_MANAGEMENT")) {

			showStatus(TextResource.getText("job_oper_status_add"));

			JobTablePanel jobTablePanel = ((MainFrame) this.getDefaultFrame())
					.getJobTablePanel();

			// if no jobgroup selected, simply show warning, return
			jobGroup = (JobGroup) jobTablePanel.getJobGroupCommonTablePanel()
					.getSelectedObject();
			if (jobGroup == null) {
				DialogTool.showInfoDialog(jobTablePanel, TextResource
						.getText("job_oper_warning_nojobgroup_selected"));
				return;
			} else {
				// ask the server whether the job group still exists
				CmdExecutor cmd = CmdExecutor
						.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);

				Object params[] = { jobGroup };
				// This check runs directly inside actionPerformed, not through the worker, so its
				// answer is known before any of the checks below.
				Object obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_VerifyJobGroup, params);
				// A null or non-Boolean answer ends the action without any message.
				if (obj == null || !(obj instanceof Boolean)) {
					return;
				}
				if ((obj instanceof Boolean) && (Boolean) obj == false) {
					DialogTool.showInfoDialog(jobTablePanel, TextResource
							.getText("jobgroup_has_been_deleted_by_other_users")
							+ " : " + jobGroup.getJobGroupName());
					// When the group no longer exists, the group and 4 are passed to
					// pureUpdateClient before returning, and no dialog is opened.
					pureUpdateClient(jobGroup, 4);

					return;
				}

				if (isJobGroupFinished(jobGroup)) {
					DialogTool.showInfoDialog(jobTablePanel, TextResource
							.getText("job_oper_warning_jobGroupIsFinished"));
					return;
				}

				UTSwingWorker worker = new UTSwingWorker(this);
				worker.start();
				showStatus(TextResource.getText("job_oper_status_suspend"));
			}
		} else {
			PMSecurityMgr.showWarning();
		}

	}

	public KeyStroke getDefaultKeyStroke() {
		return null;
	}

	public String getIconName() {
		return null;
	}

	public String displayTextID() {
		return "popupmenu_jobgroup_addjob";
	}

	public boolean isJobGroupFinished(JobGroup jobGroup) {
		RepeatTime rt = jobGroup.getRepeatTime();

		// Only run-once groups can be finished; every other repeat type returns false.
		if (rt.getRepeatType() != RepeatTime.Job_RepeatType_Once) {
			return false;
		}

		// The comparison is strict: with an end time of 1000 ms, a clock reading of 1000 gives
		// false and 1001 gives true.
		if (System.currentTimeMillis() > rt.getEndTime()) {
			return true;
		}
		return false;
	}

	public boolean isBackGround() {
		return false;
	}

	public Icon getRunningIcon() {
		return null;
	}

	public String getTitle() {
		return TextResource.getText("job_oper_title");
	}

	public String getDisplayLabelText() {
		return TextResource.getText("job_oper_status_load_job")
				+ "                                 ";
	}

	public boolean isInterruptabled() {
		return false;
	}

	public JFrame getParentFrame() {
		return null;
	}

	public Object doConstruct() {
		// The dialog returned here is the object finished receives, which is why finished can cast
		// it without a check.
		JobSettingDialog jobDialog = new JobSettingDialog(
				1, jobGroup);

		jobDialog.setSize(550, 650);

		return jobDialog;
	}

	public void finished(Object obj) {
		// center the dialog on the screen
		JobSettingDialog jobDialog = (JobSettingDialog) obj;

		// Centring uses the 550 by 650 size already set in doConstruct.
		DialogTool.centerDialogOnScreen(jobDialog);
	}
}
