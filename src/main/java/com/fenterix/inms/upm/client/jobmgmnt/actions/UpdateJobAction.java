/*
 * Suspends the jobs selected in the job table of the selected job group by sending
 * CMD_ACTION_SuspendJob with the group and the chosen job list. actionPerformed checks
 * PM_JOB_MANAGEMENT permission, a selected group, that a run-once group has not passed its end
 * time, and that at least one job is selected. It stores jobGroup and jobs, then starts a
 * UTSwingWorker on this object without asking for confirmation. finished passes a List result to
 * updateClient, and beforeBackGround and afterBackGround lock and release the job table panel.
 */
package com.fenterix.inms.upm.client.jobmgmnt.actions;

import com.fenterix.inms.upm.client.jobmgmnt.JobManagerCmdExecutor;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.swingx.swingworker.UPMSwingRunnable2Interf;
import com.fenterix.inms.upm.client.swingx.swingworker.UTSwingWorker;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMFrame;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.RepeatTime;
import com.fenterix.inms.upm.common.job.utils.PerformanceMonitor;

import java.awt.event.ActionEvent;
import java.util.Calendar;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

/**
 * This class controls the pending jobs for Jobgroup action
 * 
 */
public class UpdateJobAction extends UTPMJobAction implements
		UPMSwingRunnable2Interf {

	/**
	 * Both fields are filled by actionPerformed and read by doConstruct, so doConstruct relies on
	 * actionPerformed having passed all its checks first.
	 */
	JobGroup jobGroup = null;

	List jobs = null;

	public UTPMFrame getDefaultFrame() {

		return MainFrame.getInstance();
	}

	public UpdateJobAction() {

		super("Pending_Job_FromGroup");
	}

	public void actionPerformed(ActionEvent e) {

		if (!PMSecurityMgr.isAuthorized("PM_JOB_MANAGEMENT")) {
			PMSecurityMgr.showWarning();
			return;
		}

		jobGroup = getSelectedJobGroup();
		if (jobGroup == null) { // is jobgroup selected?
			DialogTool
					.showInfoDialog(
							((MainFrame) getDefaultFrame()).getJobTablePanel(),
							TextResource
									.getText("job_oper_warning_nojobgroup_selected"));
			return;
		}
		// A run-once group whose end time, in epoch milliseconds, is earlier than now is reported
		// as already finished and nothing is sent.
		RepeatTime rt = jobGroup.getRepeatTime();
		if (rt != null && rt.getRepeatType() == RepeatTime.Job_RepeatType_Once) {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(rt.getEndTime());
			if (c.before(Calendar.getInstance())) {
				DialogTool
						.showInfoDialog(getJobTablePanel(), TextResource
								.getText("job_oper_warning_job_already_finished"));
				return;
			}
		}

		// An empty selection stops here with a warning, so doConstruct is never started with an
		// empty job list.
		jobs = getSelectedJobs();
		if (jobs.size() == 0) {
			DialogTool.showInfoDialog(((MainFrame) getDefaultFrame())
					.getJobTablePanel(), TextResource
					.getText("job_oper_warning_nojob_selected"));
			return;
		}

		UTSwingWorker worker = new UTSwingWorker(this);
		worker.start();
		showStatus(TextResource.getText("job_oper_status_suspend"));

	}

	public KeyStroke getDefaultKeyStroke() {

		return null;
	}

	@Override
	public String getIconName() {

		return null;
	}

	@Override
	public String displayTextID() {

		return "menu_jobgroup_pendingjob";
	}

	/**
	 * A null result ends quietly. A List that is not a NONE goes to updateClient with the argument
	 * 1. Any other result shows the jobs_suspend_error dialog.
	 */
	public void finished(Object obj) {

		PerformanceMonitor pm = new PerformanceMonitor("PendingJobAction");
		System.out.println(pm.start());
		if (obj == null) {
			return;
		}
		if (!(obj instanceof NONE) && (obj instanceof List)) {
			updateClient(MainFrame.getInstance(), jobGroup, (List) obj, 1);
			System.out.println(pm.getLog());

		} else {
			DialogTool.showInfoDialog(getJobTablePanel(), TextResource
					.getText("jobs_suspend_error"));
		}

	}

	/**
	 * Uses the group and jobs stored by actionPerformed rather than re-reading the selection, and
	 * returns the raw reply, or null when no command executor is available.
	 */
	public Object doConstruct() {

		CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
		Object paras[] = new Object[2];

		paras[0] = jobGroup;
		paras[1] = jobs;
		if (cmd != null) {
			Object obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_SuspendJob, paras);

			return obj;

		} else {

			System.out.println("When pendingjob, can not get CmdExecutor");
			return null;
		}

	}

	public JFrame getParentFrame() {

		return MainFrame.getInstance();
	}

	public boolean isInterruptabled() {

		return false;
	}

	public String getDisplayLabelText() {

		return TextResource.getText("job_oper_status_suspend") + ", "
				+ TextResource.getText("job_oper_wait_msg");
	}

	public String getTitle() {

		return TextResource.getText("job_oper_title");
	}

	public Icon getRunningIcon() {

		return null;
	}

	public boolean isBackGround() {

		return false;
	}

	/**
	 * Locks the job table panel; afterBackGround releases it again.
	 */
	public void beforeBackGround() {

		lockJobTablePanel();
	}

	public void afterBackGround() {

		releaseJobTablePanel();
	}

}
