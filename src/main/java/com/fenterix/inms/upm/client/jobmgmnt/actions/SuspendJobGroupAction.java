/*
 * Suspends every job of the job group selected in the job management view. actionPerformed runs a
 * chain of checks: the user must hold PM_JOB_MANAGEMENT, a group must be selected, the server must
 * confirm the group still exists, a run-once group must not be past its end time, the group must
 * hold jobs, and the user must confirm. Only then does it hand this object, as the
 * UPMSwingRunnable2Interf whose doConstruct and finished it implements, to a UTSwingWorker.
 * doConstruct sends CMD_ACTION_SuspendJobGroup, and finished passes a List result to updateClient
 * or shows an error.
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
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

/**
 * This action is for suspending jobs of one jobgroup
 * 
 */
public class SuspendJobGroupAction extends UTPMJobAction implements
		UPMSwingRunnable2Interf {

	/**
	 * Set from the current selection in actionPerformed and set again in doConstruct; finished
	 * passes it to updateClient.
	 */
	JobGroup jobGroup = null;

	List jobs = null;

	public UTPMFrame getDefaultFrame() {

		return MainFrame.getInstance();
	}

	public SuspendJobGroupAction() {

		super("Pend_JobGroup");

	}

	/**
	 * Asks the server for the group's job count through CMD_ACTION_GetJobCount. Any reply that is
	 * not an Integer, including null, yields -1. actionPerformed stops only on exactly 0, so an
	 * unknown count still lets the suspend go ahead.
	 */
	private int getJobCount() {

		CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
		Object paras[] = new Object[1];

		paras[0] = jobGroup;
		Object obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_GetJobCount, paras);
		if (obj != null && obj instanceof Integer) {
			if (obj instanceof Integer) {
				return ((Integer) obj).intValue();
			} else {
				return -1;
			}
		} else {
			return -1;
		}

	}

	public void actionPerformed(ActionEvent e) {

		super.actionPerformed(e);

		// The permission check comes first, so an unauthorised user sees only the security warning
		// and no selection lookup or server call happens.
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

		// **** check whether jobgroup exists or not
		CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
		Object paras[] = new Object[1];

		paras[0] = jobGroup;
		// There are three outcomes. A Boolean false means the group was deleted elsewhere: the
		// user is told and the client is refreshed through pureUpdateClient before returning. A
		// Boolean true continues. A null or non-Boolean reply aborts silently with no dialog.
		Object obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_VerifyJobGroup, paras);
		if (obj != null && obj instanceof Boolean) {
			if (obj instanceof Boolean && !((Boolean) obj).booleanValue()) {
				DialogTool.showInfoDialog(getJobTablePanel(), TextResource
						.getText("jobgroup_has_been_deleted_by_other_users")
						+ ": " + jobGroup.getJobGroupName());
				pureUpdateClient(jobGroup, 4);
				return;
			}
		} else {
			return;
		}

		// A run-once group whose end time, in epoch milliseconds, lies before the current clock
		// has already finished, so there is nothing to suspend. Groups of other repeat types, or
		// with no RepeatTime, skip this check.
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

		// Check if the job group contain any jobs
		if (getJobCount() == 0) {
			DialogTool.showMessageDialog(MainFrame.getInstance(),
					TextResource.getText("jobs_suspend_empty"), TextResource
							.getText("Suspend_job"),
					JOptionPane.INFORMATION_MESSAGE);
			return;
		}

		int showRet = DialogTool
				.showYesNoDialog(
						getJobTablePanel(),
						TextResource.getText("job_warning"),
						TextResource
								.getText("job_oper_warning_jobGroup_suspend"));
		// Closing the dialog ends here just as choosing No does; only YES_OPTION goes on to start
		// the worker.
		if (showRet != JOptionPane.YES_OPTION) {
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

		return "menu_jobgroup_suspendjob";
	}

	/**
	 * A null result, which doConstruct returns when it has no executor, ends quietly. A List that
	 * is not a NONE goes to updateClient with the argument 1. Anything else, such as a NONE error
	 * result, shows the jobs_suspend_error dialog.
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
			DialogTool.showInfoDialog(((MainFrame) getDefaultFrame())
					.getJobTablePanel(), TextResource
					.getText("jobs_suspend_error"));
		}

	}

	/**
	 * Re-reads the selected job group, overwriting the value checked in actionPerformed. It then
	 * sends that group and the jobs field as the two parameters of CMD_ACTION_SuspendJobGroup and
	 * returns the raw reply unchanged.
	 */
	public Object doConstruct() {

		jobGroup = getSelectedJobGroup();
		CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
		Object paras[] = new Object[2];

		paras[0] = jobGroup;
		paras[1] = jobs;
		if (cmd != null) {
			Object obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_SuspendJobGroup, paras);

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

	/**
	 * Joins the suspend status text and the wait message with ", ".
	 */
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

}
