/*
 * Deletes the jobs selected in the NE job table, sending one server command per job.
 * actionPerformed checks the job-management right, reads the selection into the jobs field, tests
 * for a group, asks the user to confirm and then starts a UTSwingWorker with this action as its
 * task. doConstruct reads jobs and sends each job with its own group, collecting one result per
 * job; finished handles a null, NONE, List or other result and, for a List, refreshes the NE view
 * and then the job group view. The jobs and jobGroup fields are shared by these steps, so jobs
 * must be filled before the worker starts.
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
import com.fenterix.inms.upm.common.job.entities.JobResultWrapper;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

public class DeleteNEJobAction extends UTPMJobAction implements UPMSwingRunnable2Interf
{
    @Override
    public UTPMFrame getDefaultFrame()
    {
        return MainFrame.getInstance();
    }

    /**
     * Set in actionPerformed to the group of the last selected job, reassigned for each job in
     * doConstruct, and reassigned again from the group table selection in finished.
     */
    JobGroup jobGroup = null;
    /**
     * The selected MeasurementJob list; doConstruct relies on actionPerformed having set it before
     * the worker starts.
     */
    List jobs = null;
    List jobGroups = new ArrayList();
    MeasurementObject ne = null;

    public DeleteNEJobAction()
    {
        super("Delete_Job_FromNEJob");
    }

    public void actionPerformed(ActionEvent e)
    {
    	if (!PMSecurityMgr.isAuthorized("PM_JOB_MANAGEMENT"))
    	{
    		PMSecurityMgr.showWarning();
    		return;
    	}
    	
    	jobs = getSelectedNETableJobs();
    	// An empty selection stops here with an info dialog, before any command is sent.
    	if (jobs.size() == 0)
    	{
    		DialogTool.showInfoDialog(((MainFrame)getDefaultFrame()).getJobTablePanel(), TextResource.getText("job_oper_warning_nojob_selected"));
    		return;
    	}

    	// Gathers each job's group; when the loop ends, jobGroup holds the group of the last job,
    	// so the null test below checks only that one.
    	for(int i=0; i<jobs.size(); i++)
    	{
    		jobGroup = ((MeasurementJob) jobs.get(i)).getJobGroup();
    		jobGroups.add(jobGroup);
    		System.out.println("OK,jobGroups");
    	}

    	if (jobGroup == null)
    	{      
    		DialogTool.showInfoDialog(((MainFrame)getDefaultFrame()).getJobTablePanel(), TextResource.getText("job_oper_warning_nojobgroup_selected"));
    		return;
    	}
    	System.out.println("Delete Btn event action");
    	System.out.println("JobGroup: " + jobGroup.getJobGroupName());
    	System.out.println("Job ID: " + ((MeasurementJob) jobs.get(0)).getJobId());

    	int confirm = DialogTool.showYesNoDialog(((MainFrame)getDefaultFrame()).getJobTablePanel(),
    			TextResource.getText("job_warning"), TextResource.getText("job_warning_delete_job"));
    	// Any answer other than YES_OPTION ends the action without deleting anything.
    	if (confirm != JOptionPane.YES_OPTION)
    		return;

    	// Reached only after confirmation; doConstruct will read the jobs field filled above.
    	UTSwingWorker worker = new UTSwingWorker(this);
    	worker.start();
    	showStatus(TextResource.getText("job_oper_status_delete"));
    }

    public KeyStroke getDefaultKeyStroke()
    {
        return null;
    }

    public String getIconName()
    {
        return "deletejob.gif";
    }

    public String displayTextID()
    {
        return "menu_jobgroup_deletejob";
    }

    public void finished(Object obj)
    {
        // A null result, which doConstruct gives when no result was collected, ends here with no
        // dialog.
        if (obj == null)
            return;
        
        // doConstruct turns a null reply into a plain Object, so such a failed command reaches the
        // last branch and shows the same delete error as NONE.
        if (obj instanceof NONE)
        	DialogTool.showInfoDialog(((MainFrame)getDefaultFrame()).getJobTablePanel(), TextResource.getText("jobs_delete_error"));
        else if (obj instanceof List)
        {
            // The NE view is updated first; the group table is then refreshed for whatever group
            // is selected there, which may differ from the groups of the deleted jobs. Both
            // updates get the same code 3.
            updateNEClient(MainFrame.getInstance(), (List) obj, 3);
            
        	jobGroup = (JobGroup)MainFrame.getInstance().getJobTablePanel().getJobGroupCommonTablePanel().getSelectedObject();
            pureUpdateClient(jobGroup, (List) obj, 3); 
        }        
        else
        	DialogTool.showInfoDialog(((MainFrame)getDefaultFrame()).getJobTablePanel(), TextResource.getText("jobs_delete_error"));        
    }

    /**
     * Sends one command per job, each with that job's own group. It returns a list with one result
     * wrapper per job, a non-List object if a reply is not a List, or null if nothing was added.
     */
    public Object doConstruct()
    {
    	CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
    	List jobResultList = new ArrayList();
    	JobResultWrapper jobResultWrapper = null;
    	Object[] paras = null;
    	List oneJob = null;
    	Object obj = null;
    	List objList = new ArrayList();
    	Object[] objArray = new Object[jobs.size()];
    	// delete the jobs one at a time, each with its own job group
    	for(int i=0; i<jobs.size(); i++)
    	{
    		oneJob = new ArrayList();
    		paras = new Object[2];
    		jobGroup = ((MeasurementJob) jobs.get(i)).getJobGroup();
    		paras[0] = jobGroup;
    		oneJob.add((MeasurementJob)jobs.get(i));
    		paras[1] = oneJob;
    		// cmd is fetched once before the loop, so when it is null no job is sent and the
    		// method returns null.
    		if (cmd != null)
    		{
    			obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_DeleteJob, paras);
    			// A reply that is not a List is passed on so that finished shows the delete error.
    			// Only the last element of a List reply is kept as this job's result.
    			if (!(obj instanceof List))
    				return (obj != null) ? obj : new Object();
    			objList = (List) obj;
    			for (int j = 0; j < objList.size(); j ++)
    				jobResultWrapper = (JobResultWrapper) objList.get(j);

    			jobResultList.add(jobResultWrapper);
    		}
    	}
    	
    	if (jobResultList.size() != 0)
    		return jobResultList;
    	
    	return null;
    }

    public JFrame getParentFrame()
    {
        return MainFrame.getInstance();
    }

    public boolean isInterruptabled()
    {
        return false;
    }

    public String getDisplayLabelText()
    {
        return TextResource.getText("job_oper_status_delete") + ", " + TextResource.getText("job_oper_wait_msg");
    }

    public String getTitle()
    {
        return TextResource.getText("job_oper_title");
    }

    public Icon getRunningIcon()
    {
        return null;
    }

    public boolean isBackGround()
    {
        return false;
    }
}
