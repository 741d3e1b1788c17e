/*
 * Suspends the jobs selected in the job table for the selected job group. On the event thread,
 * actionPerformed checks the PM_JOB_MANAGEMENT right, stores the selected group and jobs in the
 * jobGroup and jobs fields, and asks the server whether the group and the first selected job still
 * exist. It rejects a one-time group whose end time has passed, then starts a UTSwingWorker with
 * this object. The worker callbacks read those fields: doConstruct sends the suspend command, and
 * finished applies the returned job list to the client. The remaining methods set the wait
 * dialog's text and lock the job table panel around the work.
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
import com.fenterix.inms.upm.common.job.utils.PerformanceMonitor;

import java.awt.event.ActionEvent;
import java.util.Calendar;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

public class PendingJobAction extends UTPMJobAction implements UPMSwingRunnable2Interf
{

    /**
     * These fields are set by actionPerformed before the worker starts and read later by
     * doConstruct and finished; a second run before finished would overwrite them.
     */
    JobGroup jobGroup = null;

    List jobs = null;

    public UTPMFrame getDefaultFrame()
    {
        return MainFrame.getInstance();
    }

    public PendingJobAction()
    {
        super("Pending_Job_FromGroup");
    }

/**     
 * Description:   action performed			 
 * @param       ActionEvent 
 * @return      NA
 */   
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
            DialogTool.showInfoDialog(
                ((MainFrame) getDefaultFrame()).getJobTablePanel(),
                TextResource.getText("job_oper_warning_nojobgroup_selected"));
            return;
        }

        //check if the jobgroup has been deleted by other users.
        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
        Object[] paras = new Object[1];
        paras[0] = jobGroup;
        Object obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_VerifyJobGroup, paras);
        // A null or non-Boolean reply ends silently. Only an explicit false means the group was
        // deleted elsewhere; then the client view is updated with code 4 and nothing is suspended.
        if(obj == null || !(obj instanceof Boolean))
        {
        	return;
        }
        else if(obj instanceof Boolean && !((Boolean)obj).booleanValue())
        {
        	DialogTool.showInfoDialog(
	        		getJobTablePanel(),
	        		TextResource.getText("jobgroup_has_been_deleted_by_other_users")
	        		+ " : " + jobGroup.getJobGroupName());
	        	
	        	UTPMJobAction.pureUpdateClient(jobGroup, 4);
        	return;
        }
        	  
        //check if the jobgroup finished;
        RepeatTime rt = jobGroup.getRepeatTime();
        // Only one-time groups are tested. Example: an end time one hour ago makes cal.before(now)
        // true and shows the finished warning. A repeating group skips the test whatever its end
        // time.
        if (rt != null && rt.getRepeatType() == RepeatTime.Job_RepeatType_Once)
        {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(rt.getEndTime());
            if (cal.before(Calendar.getInstance()))
            {
                DialogTool.showInfoDialog(
                    getJobTablePanel(),
                    TextResource.getText("job_oper_warning_job_already_finished"));
                return;
            }
        }
        // size() is called directly, so getSelectedJobs is relied on to return a list; an empty
        // selection stops with a warning.
        jobs = getSelectedJobs();
        if (jobs.size() == 0)
        {
            DialogTool.showInfoDialog(
                ((MainFrame) getDefaultFrame()).getJobTablePanel(),
                TextResource.getText("job_oper_warning_nojob_selected"));
            return;
        }

        //check if the job has been deleted by other user .
        CmdExecutor suspendCmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
        Object[] suspendParas = new Object[1];
        // The existence check sends only the first selected job's id, wrapped as a Long.
        suspendParas[0] = new Long(((MeasurementJob) jobs.get(0)).getJobId());
        Object suspendResult = suspendCmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_VerifyJob, suspendParas);
        if(suspendResult == null || !(suspendResult instanceof Boolean))
        {
        	return ;
        }
        else if(suspendResult instanceof Boolean && !((Boolean)suspendResult).booleanValue())
        {
        	DialogTool.showInfoDialog(
		        	getJobTablePanel(),
		        	TextResource.getText("job_has_been_deleted_by_other_users")
		        	+ ", " + TextResource.getText("job_id") + ": " 
		        	+ ((MeasurementJob) jobs.get(0)).getJobId());     
			                	
			// A deleted job refreshes the client for this group and selection with code 1, the
			// same code finished uses after a successful suspend.
			UTPMJobAction.pureUpdateClient(jobGroup,jobs, 1);
	    	return;	        	
        }
        
        // showStatus runs as soon as start returns, without waiting for the command.
        UTSwingWorker worker = new UTSwingWorker(this);
        worker.start();
        showStatus(TextResource.getText("job_oper_status_suspend"));
    }

/**     
 * Description:   get default key stroke			 
 * @param       NA 
 * @return      KeyStroke
 */    
    public KeyStroke getDefaultKeyStroke()
    {
        return null;
    }

/**     
 * Description:   get icon name			 
 * @param       NA 
 * @return      String
 */     
    public String getIconName()
    {
        return null;
    }
  
/**     
 * Description:   get display name ID		 
 * @param       NA 
 * @return      String
 */     
    public String displayTextID()
    {
        return "menu_jobgroup_pendingjob";
    }
 
/**     
 * Description:   finished process			 
 * @param       Object
 * @return      NA
 */      
    public void finished(Object obj)
    {
        // A null result ends silently. A NONE or any non-List result shows the suspend error. A
        // List goes to updateClient with the stored jobGroup and code 1. The PerformanceMonitor
        // lines go to standard output, and the log is skipped on the early returns.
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
        updateClient(MainFrame.getInstance(), jobGroup, (List) obj, 1);
        System.out.println(pm.getLog());
    }
    
/**     
 * Description:   doSmartCommand process			 
 * @param       NA
 * @return      Object
 */      
    public Object doConstruct()
    {
        // The group and the whole selected job list go out in one command; with no executor the
        // result is null, which finished ignores.
        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
        Object[] paras = new Object[2];
        paras[0] = jobGroup;
        paras[1] = jobs;
        if (cmd != null)
        {
        	Object obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_SuspendJob, paras);
            return obj;
        }
        System.out.println("When pendingjob, can not get CmdExecutor");
        return null;
    }

/**     
 * Description:   get parent frame			 
 * @param       NA 
 * @return      JFrame
 */       
    public JFrame getParentFrame()
    {
        return MainFrame.getInstance();
    }

/**     
 * Description:   interruptabled 			 
 * @param       NA 
 * @return      boolean
 */      
    public boolean isInterruptabled()
    {
        return false;
    }
    
/**     
 * Description:   get the waiting label text			 
 * @param       NA 
 * @return      String
 */     
    public String getDisplayLabelText()
    {
        return 
        	TextResource.getText("job_oper_status_suspend")
        	+ ", " 
        	+ TextResource.getText("job_oper_wait_msg");
    }
    
/**     
 * Description:   get title			 
 * @param       NA 
 * @return      String
 */    
    public String getTitle()
    {
        return TextResource.getText("job_oper_title");
    }

/**     
 * Description:   get running icon			 
 * @param       NA 
 * @return      Icon
 */      
    public Icon getRunningIcon()
    {
        return null;
    }
    
/**     
 * Description:   runs in background or not			 
 * @param       NA 
 * @return      boolean
 */    
    public boolean isBackGround()
    {
        return false;
    }
    
/**     
 * Description:   lock the job table panel			 
 * @param       NA 
 * @return      NA
 */    
    public void beforeBackGround()
    {
        // The job table panel is locked here and released in afterBackGround.
        this.lockJobTablePanel();
    }
    
/**     
 * Description:   release the job table panel			 
 * @param       NA 
 * @return      NA
 */    
    public void afterBackGround()
    {
        this.releaseJobTablePanel();
    }
}
