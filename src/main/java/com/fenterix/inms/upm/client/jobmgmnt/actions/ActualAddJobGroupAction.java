/*
 * Creates a new job group together with its first jobs from an AddJobDialog. actionPerformed runs
 * the panel's own validity check and rejects a name already used by a user-defined group. It also
 * requires a non-empty job list and at least one measurement item before it starts a UTSwingWorker
 * with this action. doConstruct sends the group and the jobs field as one add-group command.
 * finished takes the group from the first returned result to refresh the client. setJobDialog must
 * be called before the action fires.
 */
package com.fenterix.inms.upm.client.jobmgmnt.actions;

import com.fenterix.inms.upm.client.jobmgmnt.JobManagerCmdExecutor;
import com.fenterix.inms.upm.client.jobmgmnt.gui.AddJobDialog;
import com.fenterix.inms.upm.client.jobmgmnt.gui.TableModelMgr;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.swingx.swingworker.UPMSwingRunnableInterf;
import com.fenterix.inms.upm.client.swingx.swingworker.UTSwingWorker;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMFrame;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.JobResultWrapper;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

/**
 * <p>
 * Description:This file implements add job group together with its jobs.
 * </p>
 * 
 */
public class ActualAddJobGroupAction extends UTPMJobAction implements
		UPMSwingRunnableInterf {
	AddJobDialog addJobDialog = null;
	List jobs;

	public void setJobDialog(AddJobDialog addJobDialog) {
		this.addJobDialog = addJobDialog;
	}

	public UTPMFrame getDefaultFrame() {
		return MainFrame.getInstance();
	}

	public ActualAddJobGroupAction() {
		super("Actual_Add_JobGroup");
	}

	public void actionPerformed(ActionEvent e) {
		// If the panel reports invalid input the action stops here, and any message is left to
		// checkValidityBeforeOk.
		if (!addJobDialog.getJobGroupPanel().checkValidityBeforeOk()) {
			return;
		}
		JobGroup jobGroup = addJobDialog.getJobGroup();
		if (jobGroup == null) {
			return;
		}
		List jobGroups = TableModelMgr.getInstance().getUserDefinedJobList();
		int n = jobGroups.size();
		for (int i = 0; i < n; i++) {
			JobGroup jobGroup1 = (JobGroup) jobGroups.get(i);

			// Names are compared with equals, so the check is case-sensitive: an existing group
			// named "A" blocks "A" but not "a". The loop stops at the first match.
			if (jobGroup1.getName().equals(jobGroup.getName())) {
				DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource
						.getText("job_oper_warning_jobGroupNameDuplicated"));
				return;
			}
		}
		jobs = addJobDialog.getMeasurementJobList();
		// An empty job list stops the action without any message, before the measurement item
		// check runs.
		if (jobs.isEmpty()) {
			return;
		}
		if (jobGroup.getMeasurementItems().size() == 0) {
			DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource
					.getText("job_oper_warning_noMISelected"));
			return;
		}
		UTSwingWorker worker = new UTSwingWorker(this);
		worker.start();

		showStatus(TextResource.getText("job_oper_status_groupadd"));
	}

	public KeyStroke getDefaultKeyStroke() {
		return null;
	}

	public String getIconName() {
		return "addjobgroup.gif";
	}

	public String displayTextID() {
		return "popupmenu_jobgroup_add";
	}

	public boolean isBackGround() {
		return false;
	}

	public String getTitle() {
		return TextResource.getText("job_oper_title");
	}

	public Icon getRunningIcon() {
		return null;
	}

	public String getDisplayLabelText() {
		return TextResource.getText("job_oper_status_groupadd") + ", "
				+ TextResource.getText("job_oper_wait_msg");
	}

	public boolean isInterruptabled() {
		return false;
	}

	public JFrame getParentFrame() {
		return MainFrame.getInstance();
	}

	public Object doConstruct() {
		try {
			JobGroup jobGroup = addJobDialog.getJobGroup();
			// Uses the list captured in actionPerformed rather than asking the dialog again, so
			// actionPerformed must have run first.
			List measurementJobList = jobs;
			Object params[] = { jobGroup, measurementJobList };

			CmdExecutor cmd = CmdExecutor
					.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
			if (cmd == null) {
				return null;
			}
			return cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_AddJobGroup, params);
		} catch (Exception e) {
			// The exception is not printed here; it reaches finished only inside NONE, which shows
			// the generic failure message.
			return new NONE(e);
		}
	}

	public void finished(Object obj) {
		if (obj instanceof NONE || obj == null || !(obj instanceof List)) {
			DialogTool.showErrorMessageDialog(MainFrame.getInstance(),
					TextResource.getText("jobs_add_failure"));
			return;
		} else {
			if (((List) obj).size() == 0) {
				DialogTool.showErrorMessageDialog(MainFrame.getInstance(),
						TextResource.getText("job_err_joblist"));
				return;
			}

			// The group is read back from the first result's job rather than from the dialog, so
			// the client is updated with the group as the command returned it. The cast expects
			// the first element to be a JobResultWrapper.
			JobResultWrapper defaultJob = (JobResultWrapper) ((List) obj).get(0);
			JobGroup jobGroup = defaultJob.getJob().getJobGroup();
			this
					.updateClient(addJobDialog, jobGroup, (List) obj,
							5);
		}
	}
}
