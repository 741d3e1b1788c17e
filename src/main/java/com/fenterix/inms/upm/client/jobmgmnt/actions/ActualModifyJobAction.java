/*
 * Sends the jobs edited in an AddJobDialog back as a modification of the dialog's job group.
 * actionPerformed reads the dialog's modify list and, if it is not empty, starts a UTSwingWorker
 * with this action. doConstruct sends the group and the list as a modify command. finished shows a
 * failure message or passes the result to updateClient. setJobDialog must be called before the
 * action fires.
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

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

/**
 * modify job action
 * 
 */
public class ActualModifyJobAction extends UTPMJobAction implements
		UPMSwingRunnableInterf {
	AddJobDialog addJobDialog = null;
	/**
	 * Starts as an empty list and is replaced by the dialog's list each time actionPerformed runs.
	 */
	List jobs = new ArrayList();

	public void setJobDialog(AddJobDialog addJobDialog) {
		this.addJobDialog = addJobDialog;
	}

	/*
	 * get default pm frame
	 */
	public UTPMFrame getDefaultFrame() {
		return MainFrame.getInstance();
	}

	public ActualModifyJobAction() {
		super("ActualModifyJobAction");
	}

	public void actionPerformed(ActionEvent e) {
		jobs = addJobDialog.getModifyMeasurementJobList();

		// An empty modify list ends the action without a message.
		if (jobs.isEmpty()) {
			return;
		}

		UTSwingWorker worker = new UTSwingWorker(this);
		worker.start();

		showStatus(TextResource.getText("job_oper_status_modify"));
	}

	public KeyStroke getDefaultKeyStroke() {
		return null;
	}

	public String getIconName() {
		return "addjob.gif";
	}

	public String displayTextID() {
		return "popupmenu_jobgroup_modifyJob";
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
		return TextResource.getText("job_oper_status_modify")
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
			// The list is fetched from the dialog again instead of using the jobs field, so what
			// is sent is the dialog's list at the moment the command is built.
			List measurementJobList = addJobDialog
					.getModifyMeasurementJobList();
			Object params[] = { jobGroup, measurementJobList };

			CmdExecutor cmd = CmdExecutor
					.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
			if (cmd == null) {
				return null;
			}
			Object obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_MODIFYJOB, params);

			return obj;
		} catch (Exception e) {
			e.printStackTrace();
			return new NONE(e);
		}
	}

	public void finished(Object obj) {
		// An empty returned list is not singled out here; any List result, even an empty one, goes
		// to updateClient.
		if (obj instanceof NONE || obj == null || !(obj instanceof List)) {
			DialogTool.showErrorMessageDialog(MainFrame.getInstance(),
					TextResource.getText("jobs_modify_failure"));
		} else {
			updateClient(addJobDialog, addJobDialog.getJobGroup(),
					(List) obj, 9);
		}
	}
}
