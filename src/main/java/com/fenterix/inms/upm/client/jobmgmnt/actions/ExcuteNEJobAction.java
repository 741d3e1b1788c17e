/*
 * Resumes jobs selected in the NE job table, where the selection may span several job groups.
 * actionPerformed checks the job-management right and a non-empty selection, records each job's
 * group, asks the server whether the first selected job still exists and, if it does, starts a
 * UTSwingWorker with this action. doConstruct splits the jobs by group and sends one resume
 * command per group, merging the returned lists; finished refreshes the NE view and then the job
 * group view. jobs is the shared state that actionPerformed must fill before the worker starts.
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

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

public class ExcuteNEJobAction extends UTPMJobAction implements UPMSwingRunnable2Interf
{
    @Override
    public UTPMFrame getDefaultFrame()
    {
        return MainFrame.getInstance();
    }

    JobGroup jobGroup = null;
    List jobs = null;
    List jobGroups = new ArrayList();

    public ExcuteNEJobAction()
    {
        super("Excute_Job_FromNEJob");
    }

    public void actionPerformed(ActionEvent e)
    {
    	if (!PMSecurityMgr.isAuthorized("PM_JOB_MANAGEMENT"))
    	{
    		PMSecurityMgr.showWarning();
    		return;
    	}

    	jobs = getSelectedNETableJobs();
    	if (jobs.size() == 0)
    	{
    		DialogTool.showInfoDialog(((MainFrame)getDefaultFrame()).getJobTablePanel(), TextResource.getText("job_oper_warning_nojob_selected"));
    		return;
    	}

    	// After this loop, jobGroup is the last job's group. doConstruct sends each job
    	// together with its own group.
    	for(int i=0; i<jobs.size(); i++)
    	{
    		jobGroup = ((MeasurementJob) jobs.get(i)).getJobGroup();
    		jobGroups.add(jobGroup);
    		System.out.println("OK,jobGroups");
    	}
    	System.out.println("Resume Btn event action");
    	System.out.println("JobGroup: " + jobGroup.getJobGroupName());
    	System.out.println("Job ID: " + ((MeasurementJob) jobs.get(0)).getJobId());
    	CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
    	Object[] paras = new Object[1];
    	// Only the first selected job is verified; its id is boxed into a Long for the Object
    	// array.
    	paras[0] = new Long(((MeasurementJob) jobs.get(0)).getJobId());
    	Object obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_VerifyJob, paras);
    	// A null or non-Boolean reply ends the action with no dialog.
    	if (obj == null || !(obj instanceof Boolean))
    		return;

    	if (obj instanceof Boolean && !((Boolean) obj).booleanValue()) // this job not exist any more
    	{
    		DialogTool.showInfoDialog(getJobTablePanel(), TextResource.getText("job_has_been_deleted_by_other_users") + ", " + TextResource.getText("job_id") + ": " + (((MeasurementJob) jobs.get(0)).getJobId()));

    		// force update the display
    		pureUpdateNEClient(jobGroup, jobs, 2);
    		return;
    	}

    	UTSwingWorker worker = new UTSwingWorker(this);
    	worker.start();
    	showStatus(TextResource.getText("job_oper_status_resume"));        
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
        return "menu_jobgroup_excutejob";
    }

    public void finished(Object obj)
    {
        if (obj == null)
            return;
        
        if (obj instanceof NONE)
        	DialogTool.showInfoDialog(getJobTablePanel(), TextResource.getText("jobs_resume_error"));
        else if (obj instanceof List)
        {
            // The NE view is updated first, then the group table is refreshed for the group
            // currently selected there, both with code 2.
            updateNEClient(MainFrame.getInstance(), (List) obj, 2);
            
        	jobGroup = (JobGroup)MainFrame.getInstance().getJobTablePanel().getJobGroupCommonTablePanel().getSelectedObject();
            pureUpdateClient(jobGroup, (List) obj, 2); 
        }        
        else
        	DialogTool.showInfoDialog(getJobTablePanel(), TextResource.getText("jobs_resume_error"));                
    }

    /**
     * Selected jobs go out in one command per group, each command carrying that group's jobs.
     */
    public Object doConstruct()
    {
        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
        if (cmd != null)
        {
            List resumed = new ArrayList();
            // Groups already sent; ArrayList.contains compares with equals, so a null group is
            // also sent only once.
            List done = new ArrayList();
            boolean failed = false;
            Object failure = null;
            // Example: jobs A, B, C with groups g1, g2, g1. At i=0 g1 is new and the inner scan
            // collects A and C; at i=1 g2 collects B; at i=2 g1 is already in done and is skipped,
            // so two commands are sent.
            for (int i = 0; i < jobs.size(); i++)
            {
                JobGroup group = ((MeasurementJob) jobs.get(i)).getJobGroup();
                if (done.contains(group))
                    continue;
                done.add(group);
                List groupJobs = new ArrayList();
                // The scan can start at i because any earlier job of the same group would already
                // have put this group in done.
                for (int j = i; j < jobs.size(); j++)
                {
                    JobGroup other = ((MeasurementJob) jobs.get(j)).getJobGroup();
                    // Null-aware match: jobs with no group are gathered together, the rest are
                    // matched by equals.
                    if (group == null ? other == null : group.equals(other))
                        groupJobs.add(jobs.get(j));
                }
                Object[] bj = new Object[2];
                bj[0] = group;
                bj[1] = groupJobs;
                Object obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_ResumedJob, bj);
                // Later groups are still sent after a failure; only the first non-List reply is
                // kept.
                if (obj instanceof List)
                    resumed.addAll((List) obj);
                else if (!failed)
                {
                    failed = true;
                    failure = obj;
                }
            }
            // Any failure wins over the merged list: if the first group fails with NONE and the
            // second succeeds, NONE is returned and finished shows the error. A failure that was
            // null yields null, which finished ignores.
            return failed ? failure : resumed;
        }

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
        return TextResource.getText("job_oper_status_resume") + ", " + TextResource.getText("job_oper_wait_msg");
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
