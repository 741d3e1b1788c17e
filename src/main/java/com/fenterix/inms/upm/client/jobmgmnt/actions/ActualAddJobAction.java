/*
 * Adds the jobs entered in an AddJobDialog to that dialog's existing job group. setJobDialog must
 * be called first. actionPerformed then checks that a run-once group has not already ended, copies
 * the dialog's job list into the jobs field and starts a UTSwingWorker with this action.
 * doConstruct sends the group and that list as an append command. finished either shows an error
 * or passes the returned list to updateClient.
 */
package com.fenterix.inms.upm.client.jobmgmnt.actions;

import com.fenterix.inms.upm.client.jobmgmnt.JobManagerCmdExecutor;
import com.fenterix.inms.upm.client.jobmgmnt.gui.AddJobDialog;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.swingx.swingworker.UPMSwingRunnableInterf;
import com.fenterix.inms.upm.client.swingx.swingworker.UTSwingWorker;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMFrame;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.RepeatTime;

import java.awt.event.ActionEvent;
import java.util.Calendar;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

/**
 * add job to the job group
 * 
 */
public class ActualAddJobAction extends UTPMJobAction implements
		UPMSwingRunnableInterf {
	AddJobDialog addJobDialog = null;
	List jobs;

	public void setJobDialog(AddJobDialog addJobDialog) {
		this.addJobDialog = addJobDialog;
	}

	/*
	 * get default upm frame
	 */
	public UTPMFrame getDefaultFrame() {
		return MainFrame.getInstance();
	}

	public ActualAddJobAction() {
		super("ActualAddJobAction");
	}

	public void actionPerformed(ActionEvent e) {

		// A run-once group whose end time in milliseconds is already past cannot take new jobs: an
		// end time one minute ago makes c fall before the current instant, and the action stops
		// with a warning. Groups of any other repeat type, or with no repeat time, skip this
		// check.
		RepeatTime rt = addJobDialog.getJobGroup().getRepeatTime();
		if (rt != null && rt.getRepeatType() == RepeatTime.Job_RepeatType_Once) {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(rt.getEndTime());
			if (c.before(Calendar.getInstance())) {
				DialogTool.showErrorMessageDialog(MainFrame.getInstance(),
						TextResource
								.getText("job_oper_warning_jobGroupIsFinished"));
				return;
			}
		}

		// jobs is kept in a field because doConstruct reads it later; an empty list ends the
		// action quietly, with no message.
		jobs = addJobDialog.getMeasurementJobList();
		if (jobs.isEmpty()) {
			return;
		}
		UTSwingWorker worker = new UTSwingWorker(this);
		worker.start();

		showStatus(TextResource.getText("job_oper_status_add"));
	}

	public KeyStroke getDefaultKeyStroke() {
		return null;
	}

	public String getIconName() {
		return "addjob.gif";
	}

	public String displayTextID() {
		return "popupmenu_jobgroup_addjob";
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
		return TextResource.getText("job_oper_status_add")
				+ ", "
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
			Object params[] = { jobGroup, jobs };

			CmdExecutor cmd = CmdExecutor
					.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
			// With no job management executor the method returns null, which finished reports as a
			// failure.
			if (cmd == null) {
				return null;
			}
			Object obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_AppendJobToJobGroup, params);

			return obj;
		} catch (Exception e) {
			e.printStackTrace();
			// Wrapping the exception in NONE lets finished treat a thrown failure like any other
			// bad result, with the same failure message.
			return new NONE(e);
		}
	}

	public void finished(Object obj) {
		if (obj instanceof NONE || obj == null || !(obj instanceof List)) {
			DialogTool.showErrorMessageDialog(MainFrame.getInstance(),
					TextResource.getText("jobs_add_failure"));
			return;
		} else {
			// An empty returned list gets its own job-list error instead of a client refresh.
			if (((List) obj).size() == 0) {
				DialogTool.showErrorMessageDialog(MainFrame.getInstance(),
						TextResource.getText("job_err_joblist"));
				return;
			}
			updateClient(addJobDialog, addJobDialog.getJobGroup(),
					(List) obj, 6);
		}
	}
}
