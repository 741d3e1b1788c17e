/*
 * Resumes the jobs selected in the job group view. Before any worker starts, actionPerformed runs
 * a chain of checks: the job-management right, a selected group, a server check that the group
 * still exists, a check that a one-time schedule has not already ended, a non-empty job selection
 * and a server check that the first selected job still exists. Only when all pass does it start a
 * UTSwingWorker; doConstruct then sends the stored group and job list in a single resume command,
 * and finished refreshes the client from the returned list. The jobGroup and jobs fields carry the
 * selection from actionPerformed to doConstruct and finished.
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
import com.fenterix.inms.upm.common.job.entities.RepeatTime;

import java.awt.event.ActionEvent;
import java.util.Calendar;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

public class ExcuteJobAction extends UTPMJobAction implements UPMSwingRunnable2Interf
{
    @Override
    public UTPMFrame getDefaultFrame()
    {
        return MainFrame.getInstance();
    }

    /**
     * Selected group captured in actionPerformed; doConstruct sends it, and finished refreshes
     * against this same value.
     */
    JobGroup jobGroup = null;
    List jobs = null;

    public ExcuteJobAction()
    {
        super("Excute_Job_FromGroup");
    }

    public void actionPerformed(ActionEvent e)
    {
    	if (!PMSecurityMgr.isAuthorized("PM_JOB_MANAGEMENT"))
    	{
    		PMSecurityMgr.showWarning();
    		return;
    	}
    	
        jobGroup = getSelectedJobGroup();
        if (jobGroup == null)
        {
            DialogTool.showInfoDialog(getJobTablePanel(), TextResource.getText("job_oper_warning_nojobgroup_selected"));
            return;
        }
        // step 1, check if this jobgroup has already been deleted by other users
        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
        Object[] paras = new Object[1];
        paras[0] = jobGroup;
        Object obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_VerifyJobGroup, paras);
        // A null or non-Boolean reply ends the action silently, with no dialog and no refresh.
        if (obj == null || !(obj instanceof Boolean))
            return;

        // The group is gone on the server: the user is told, and the client view is refreshed with
        // code 4 before returning.
        if (obj instanceof Boolean && !((Boolean) obj).booleanValue()) // this jobgroup not exist any more
        {  
            DialogTool.showInfoDialog(getJobTablePanel(), TextResource.getText("jobgroup_has_been_deleted_by_other_users") + " : " + jobGroup.getJobGroupName());

            // force update the display
            pureUpdateClient(jobGroup, 4);
            return;
        }
        
        //extra check for the schedule job: if the schedule job is already finished then can not resume, show message and return
        RepeatTime rt = jobGroup.getRepeatTime();                
        
        // Only one-time schedules are tested. Example: an end time of 10:00 and a current time of
        // 11:00 make c.before(now) true, so resuming is refused; an end time still in the future
        // lets the flow go on.
        if(rt != null && rt.getRepeatType() == RepeatTime.Job_RepeatType_Once)
        {
            // need check end time
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(rt.getEndTime());
            if(c.before(Calendar.getInstance()))
            {
                // this job already been finished, resume not allow 
                DialogTool.showInfoDialog(getJobTablePanel(), TextResource.getText("job_oper_warning_job_already_finished"));
                return;
            }
        }// end - extra check

        // step 2, check if the selected job has already been deleted by other users
        jobs = getSelectedJobs();
        // Only the first selected job is checked against the server below, although all selected
        // jobs are sent later.
        if (jobs.size() == 0)
        {
            DialogTool.showInfoDialog(getJobTablePanel(), TextResource.getText("job_oper_warning_nojob_selected"));
            return;
        }
        CmdExecutor cmdResume = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
        Object[] paras2 = new Object[1];
        // The job id is boxed into a Long because the command takes an Object array.
        paras2[0] = new Long(((MeasurementJob) jobs.get(0)).getJobId());
        Object obj2 = cmdResume.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_VerifyJob, paras2);

        if (obj2 == null || !(obj2 instanceof Boolean))
            return;
        // Unlike the group case, this refresh passes the whole selected job list, with code 2.
        if (obj2 instanceof Boolean && !((Boolean) obj2).booleanValue()) // this job not exist any more
        {
            DialogTool.showInfoDialog(getJobTablePanel(), TextResource.getText("job_has_been_deleted_by_other_users") + ", " + TextResource.getText("job_id") + ": " + (((MeasurementJob) jobs.get(0)).getJobId()));

            // force update the display
            pureUpdateClient(jobGroup, jobs, 2);
            return;
        }        

        // Reached only after every check passed; doConstruct reads jobGroup and jobs as set above.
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

        // NONE and any other non-List result both show the resume error; a null result shows
        // nothing.
        if (obj instanceof NONE)
            DialogTool.showInfoDialog(getJobTablePanel(), TextResource.getText("jobs_resume_error"));
        else if (obj instanceof List)
        {
            // Refreshes using the group stored at action time, not the current table selection.
            updateClient(MainFrame.getInstance(), jobGroup, (List) obj, 2);
        }
        else
            DialogTool.showInfoDialog(getJobTablePanel(), TextResource.getText("jobs_resume_error"));
    }

    public Object doConstruct()
    {
        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
        Object[] bj = new Object[2];
        bj[0] = jobGroup;
        bj[1] = jobs;

        // A missing executor gives null, which finished ignores.
        if (cmd != null)
        {
            return cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_ResumedJob, bj);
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
