/*
 * Suspends jobs selected in the NE job table, where the selection may span several job groups.
 * actionPerformed checks the PM_JOB_MANAGEMENT right, stores the selected jobs, collects each
 * job's group, checks that the first job still exists on the server, and starts a UTSwingWorker
 * with this object. doConstruct sends one suspend command per job. finished refreshes the NE view,
 * then the group currently selected in the job group table. The wait-dialog and table-locking
 * callbacks work the same way as in the group-based suspend action.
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
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.common.job.utils.PerformanceMonitor;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

public class PendingNEJobAction extends UTPMJobAction implements UPMSwingRunnable2Interf
{

    JobGroup jobGroup = null;

    List jobs = null;
    /**
     * Each selected job's group is appended in selection order, one entry per job even when jobs
     * share a group; the list is created once per action object.
     */
    List jobGroups = new ArrayList();

    public UTPMFrame getDefaultFrame()
    {
        return MainFrame.getInstance();
    }

    public PendingNEJobAction()
    {
        super("Pending_Job_FromNEJob");
    }

    public void actionPerformed(ActionEvent e)
    {
        if (!PMSecurityMgr.isAuthorized("PM_JOB_MANAGEMENT"))
        {
            PMSecurityMgr.showWarning();
            return;
        }
        
        // size() is called directly, and an empty selection ends with a warning, so the loop below
        // always runs at least once and sets jobGroup.
        jobs = getSelectedNETableJobs();
        if (jobs.size() == 0)
        {
            DialogTool.showInfoDialog(
                ((MainFrame) getDefaultFrame()).getJobTablePanel(),
                TextResource.getText("job_oper_warning_nojob_selected"));
            return;
        }
        // After the loop, jobGroup holds the group of the last selected job. doConstruct sends
        // each job with its own group.
        for(int i = 0; i<jobs.size(); i++)
        {
             jobGroup = ((MeasurementJob)jobs.get(i)).getJobGroup();
             jobGroups.add(jobGroup);
             System.out.println("OK,jobGroups");
        }
        System.out.println("Suspend Btn event action");
        System.out.println("JobGroup: " + jobGroup.getJobGroupName());
        System.out.println("Job ID: " + ((MeasurementJob)jobs.get(0)).getJobId());
        //check if the job has been deleted by other user.
        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
        Object[] paras = new Object[1];
        paras[0] = new Long(((MeasurementJob)jobs.get(0)).getJobId());
        Object obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_VerifyJob, paras);
        // Only the first job's id is checked. A null or non-Boolean reply ends silently; false
        // refreshes the NE view with the last job's group and code 1.
        if(obj == null || !(obj instanceof Boolean))
        {
        	return ;
        }
        else if(obj instanceof Boolean && !((Boolean)obj).booleanValue())
        {
        	DialogTool.showInfoDialog(
		        	getJobTablePanel(),
		        	TextResource.getText("job_has_been_deleted_by_other_users")
		        	+ ", " + TextResource.getText("job_id") + ": " 
		        	+ ((MeasurementJob)jobs.get(0)).getJobId());     
			       	
			UTPMJobAction.pureUpdateNEClient(jobGroup,jobs, 1);
	    	return ;
        }
        
        UTSwingWorker worker = new UTSwingWorker(this);
        worker.start();
        showStatus(TextResource.getText("job_oper_status_suspend"));
    }

    public KeyStroke getDefaultKeyStroke()
    {
        return null;
    }

    public String getIconName()
    {
        return null;
    }

    public String displayTextID()
    {
        return "menu_jobgroup_pendingjob";
    }

    public void finished(Object obj)
    {
        PerformanceMonitor pm = new PerformanceMonitor("PendingJobAction");
        System.out.println(pm.start());
        if (obj == null)
        {
            return;
        }
        if (obj instanceof NONE || !(obj instanceof List))
        {
            DialogTool.showInfoDialog(
                getJobTablePanel(),
                TextResource.getText("jobs_suspend_error"));
            return;
        }
        // This refresh does not use the per-job groups. The NE view is updated from the returned
        // list, then the group selected in the group table is re-read into jobGroup and refreshed
        // with the same list.
        updateNEClient(MainFrame.getInstance(), (List) obj, 1);
        
        // also refresh the job group selected in the group table
        jobGroup = (JobGroup)MainFrame.getInstance().getJobTablePanel().getJobGroupCommonTablePanel().getSelectedObject();
        UTPMJobAction.pureUpdateClient(jobGroup,(List) obj, 1);
          
        System.out.println(pm.getLog());
    }
    
    public Object doConstruct()
    {
        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
        if (cmd != null)
        {
            // one command per job, each with that job's own group
            List results = new ArrayList();
            for (int i = 0; i < jobs.size(); i++)
            {
                MeasurementJob job = (MeasurementJob) jobs.get(i);
                Object obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_SuspendJob, new Object[] {job.getJobGroup(), Collections.singletonList(job)});
                // The first non-List reply (null, NONE or other) is returned at once in place of
                // the collected list. Jobs suspended by earlier commands are then not reported to
                // finished, which shows the error or, for null, returns silently.
                if (!(obj instanceof List))
                    return obj;
                results.addAll((List) obj);
            }
            return results;
        }
        System.out.println("When pendingjob, can not get CmdExecutor");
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
        return 
        	TextResource.getText("job_oper_status_suspend")
        	+ ", " 
        	+ TextResource.getText("job_oper_wait_msg");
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
    
    public void beforeBackGround()
    {
        this.lockJobTablePanel();
    }
    
    public void afterBackGround()
    {
        this.releaseJobTablePanel();
    }
}
