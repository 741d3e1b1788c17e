/*
 * Adds the measurement items chosen in an AddMIDialog to that dialog's job group. actionPerformed
 * runs no checks and starts a UTSwingWorker with this action at once. doConstruct sends the group
 * and the added items as one command. finished either reports failure, or merges the items into
 * the local group, refreshes the client and closes the dialog. setJobDialog must be called before
 * the action fires.
 */
package com.fenterix.inms.upm.client.jobmgmnt.actions;

import com.fenterix.inms.upm.client.jobmgmnt.JobManagerCmdExecutor;
import com.fenterix.inms.upm.client.jobmgmnt.gui.AddMIDialog;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.swingx.swingworker.UPMSwingRunnableInterf;
import com.fenterix.inms.upm.client.swingx.swingworker.UTSwingWorker;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMFrame;
import com.fenterix.inms.upm.common.job.entities.JobGroup;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

/**
 * add MI to jobGroup
 * 
 */
public class ActualAddMIAction extends UTPMJobAction implements
		UPMSwingRunnableInterf {
	AddMIDialog dialog = null;

	public void setJobDialog(AddMIDialog dialog) {
		this.dialog = dialog;
	}

	/*
	 * get default PM frame
	 */
	public UTPMFrame getDefaultFrame() {
		return MainFrame.getInstance();
	}

	public ActualAddMIAction() {
		super("ActualAddMIAction");
	}

	public void actionPerformed(ActionEvent e) {
		UTSwingWorker worker = new UTSwingWorker(this);
		worker.start();

		showStatus(TextResource.getText("job_oper_status_addMI"));
	}

	public KeyStroke getDefaultKeyStroke() {
		return null;
	}

	public String getIconName() {
		return "addjob.gif";
	}

	public String displayTextID() {
		return "popupmenu_jobgroup_addMIs";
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
		return TextResource.getText("job_oper_status_addMI")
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
			JobGroup jobGroup = dialog.getJobGroup();
			List MIs = dialog.getAddedMeasurementItems();
			Object params[] = { jobGroup, MIs };

			CmdExecutor cmd = CmdExecutor
					.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
			if (cmd == null) {
				return null;
			}
			Object obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_ADDMEASUREMENTITEMS, params);

			return obj;
		} catch (Exception e) {
			e.printStackTrace();
			// Failures return null rather than NONE, and finished treats that null the same as a
			// missing executor, with one failure message.
			return null;
		}
	}

	public void finished(Object obj) {
		if (obj == null || !(obj instanceof List)) {

			DialogTool.showErrorMessageDialog(MainFrame.getInstance(),
					TextResource.getText("jobs_addMI_failure"));
		} else {
			// The items are merged into the local group before updateClient so the refresh sees
			// them. getAddedMeasurementItems is read again here, after the command, so what is
			// merged is whatever the dialog holds at this point.
			JobGroup jobGroup = dialog.getJobGroup();
			jobGroup.getMeasurementItems().addAll(
					dialog.getAddedMeasurementItems());
			updateClient(dialog, jobGroup, (List) obj, 10);
			// The dialog is hidden and disposed only on success, so after a failure it stays open.
			dialog.setVisible(false);
			dialog.dispose();
		}
	}
}
