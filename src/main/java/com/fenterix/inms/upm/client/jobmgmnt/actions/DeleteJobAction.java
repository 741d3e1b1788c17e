/*
 * Deletes the jobs selected in the job table from the selected job group. actionPerformed checks
 * the job-management permission, stores the group and job list in fields, asks for confirmation
 * and starts a UTSwingWorker on this object. doConstruct sends both fields to the job-management
 * command executor, and finished refreshes the client from the list it returns. The fields must be
 * set before the worker starts because doConstruct and finished read them.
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

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

public class DeleteJobAction extends UTPMJobAction implements UPMSwingRunnable2Interf{
		
	public DeleteJobAction() {
		super("Delete_Job_FromGroup");
	}
	
	public UTPMFrame getDefaultFrame() {
		return MainFrame.getInstance();
	}
	
	/**
	 * Selection stored by actionPerformed and shared with doConstruct and finished, so each new
	 * run replaces it.
	 */
	List jobs = null;
	JobGroup jobGroup = null;
	
	public void actionPerformed(ActionEvent actionEvent){
		if (!PMSecurityMgr.isAuthorized("PM_JOB_MANAGEMENT")) {
			PMSecurityMgr.showWarning();
			return;
		}
		
		jobGroup = getSelectedJobGroup();
		if(jobGroup == null){
			DialogTool.showInfoDialog(((MainFrame)getDefaultFrame()).getJobTablePanel(), TextResource.getText("job_oper_warning_nojobgroup_selected"));
    		return ;
		}
		jobs = getSelectedJobs();
		// An empty selection stops here, before any confirmation or server call.
		if(jobs.size() == 0){
			DialogTool.showInfoDialog(((MainFrame)getDefaultFrame()).getJobTablePanel(), TextResource.getText("job_oper_warning_nojob_selected"));
    		return ;
		}
		
		if (DialogTool.showYesNoDialog(((MainFrame)getDefaultFrame()).getJobTablePanel(), TextResource.getText("job_warning"), TextResource.getText("job_warning_delete_job")) != JOptionPane.YES_OPTION) return;
		UTSwingWorker worker = new UTSwingWorker(this);
    	worker.start();	
		showStatus(TextResource.getText("job_oper_status_delete"));
	}
	
	public KeyStroke getDefaultKeyStroke(){
		return null ;
	}

	public String getIconName() {
		return "deletejob.gif";
	}

	public String displayTextID() {
		return "menu_jobgroup_deletejob";
	}

	/**
	 * A null result, as doConstruct returns when no executor is found, is ignored with no message.
	 * A NONE or any non-List result shows the delete error. Only a List reaches updateClient with
	 * mode 3.
	 */
	public void finished(Object obj) {
		if(obj == null) return ;
		if (!(obj instanceof NONE) && obj instanceof List){ 
			updateClient(MainFrame.getInstance(), jobGroup, (List) obj, 3);
		}else{
			DialogTool.showInfoDialog(((MainFrame)getDefaultFrame()).getJobTablePanel(), TextResource.getText("jobs_delete_error"));
		}
	}

	public Object doConstruct() {
		CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
		Object obj = null;
		// The group comes first and the job list second; the delete command receives exactly these
		// two parameters.
		Object[] paras={jobGroup, jobs};
		if(cmd != null) {
			obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_DeleteJob, paras);
			return obj;
		}
		return null;
	}

	public JFrame getParentFrame() {
		return MainFrame.getInstance();
	}

	public boolean isInterruptabled() {
		return false;
	}

	public String getDisplayLabelText() {
        return TextResource.getText("job_oper_status_delete") + ", "+TextResource.getText("job_oper_wait_msg");   
	}

	public String getTitle() {
		return TextResource.getText("job_oper_title");
	}

	public Icon getRunningIcon() {
		return null;
	}
	
	public boolean isBackGround(){
		return false ;
	}
}
