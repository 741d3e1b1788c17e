/*
 * Resumes the selected job group after checking permission, that the group still exists, that a
 * one-time group has not ended, that it holds at least one job, and that the user confirms. The
 * checks run on the event thread through the job management command executor. A UTSwingWorker on
 * this action then calls doConstruct, which sends the resume command with the stored group, and
 * finished turns a List reply into a client update or shows an error. beforeBackGround and
 * afterBackGround lock and release the job table panel around the work.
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

import java.awt.event.ActionEvent;
import java.util.Calendar;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

/**
 * ResumeJobGroupAction Class
 * 
 */
public class ResumeJobGroupAction extends UTPMJobAction implements
        UPMSwingRunnable2Interf {

    /**
     * Group chosen in actionPerformed and read by getJobCount, doConstruct and finished; it must
     * be set before any of them is called.
     */
    JobGroup jobGroup = null;
    List jobs = null;

    public UTPMFrame getDefaultFrame() {
        return MainFrame.getInstance();
    }

    public ResumeJobGroupAction() {
        super("Resume_JobGroup");
    }

    /**
     * Asks the server for the group's job count; a null or non-Integer reply gives -1.
     * actionPerformed stops only on 0, so a reply of 3 returns 3 and proceeds, a null reply
     * returns -1 and also proceeds, and an Integer 0 shows the empty-group message.
     */
    private int getJobCount() {
        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
        Object[] paras = new Object[] { jobGroup };
        Object obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_GetJobCount,
                paras);

        if (obj != null) {
            if (obj instanceof Integer) {
                if (obj instanceof Integer) {
                    return ((Integer) obj).intValue();

                } else {
                    return -1;
                }

            } else {
                return -1;
            }

        } else {
            return -1;
        }
    }

    public void actionPerformed(ActionEvent e) {
        super.actionPerformed(e);

        if (!PMSecurityMgr.isAuthorized("PM_JOB_MANAGEMENT")) {
            PMSecurityMgr.showWarning();
            return;
        }

        jobGroup = this.getSelectedJobGroup();
        if (jobGroup == null) {
            DialogTool.showInfoDialog(this.getJobTablePanel(),
                    TextResource.getText("job_oper_warning_nojobgroup_selected"));
            return;
        }

        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
        Object[] paras = new Object[] { jobGroup };
        // check whether the job group still exists
        Object obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_VerifyJobGroup,
                paras);

        // A null or non-Boolean reply ends the action with no dialog; Boolean true moves on to the
        // time, count and confirmation checks.
        if (obj != null) {
            if (obj instanceof Boolean) {
                if (obj instanceof Boolean) {
                    if (!((Boolean) obj).booleanValue()) {

                        DialogTool
                                .showInfoDialog(
                                        this.getJobTablePanel(),
                                        TextResource
                                                .getText("jobgroup_has_been_deleted_by_other_users")
                                                + " : "
                                                + jobGroup.getJobGroupName());

                        // Refreshes the client for the group that no longer exists, with update
                        // code 4, before returning.
                        UTPMJobAction.pureUpdateClient(jobGroup,
                                4);

                        return;

                    }
                }

                RepeatTime rt = jobGroup.getRepeatTime();

                if (rt != null) {
                    // Only one-time groups are checked against their end time in epoch
                    // milliseconds. For example, an end time of 08:00 checked at 09:00 is before
                    // now, so the warning shows and nothing is resumed. A null RepeatTime or any
                    // other repeat type skips this check.
                    if (rt.getRepeatType() == RepeatTime.Job_RepeatType_Once) {
                        // check job period time
                        Calendar c = Calendar.getInstance();
                        c.setTimeInMillis(rt.getEndTime());

                        if (c.before(Calendar.getInstance())) {
                            DialogTool.showInfoDialog(this.getJobTablePanel(),
                                    TextResource
                                            .getText("job_oper_warning_job_already_finished"));
                            return;
                        }

                    }
                }

                // The count is a second server call, made only after the group check and the time
                // check have passed.
                int jobCount = this.getJobCount();
                if (jobCount == 0) {

                    DialogTool.showMessageDialog(MainFrame.getInstance(),
                            TextResource.getText("jobs_resume_empty"), TextResource
                                    .getText("Resume_job"), 1);
                    return;

                }

                // Only a return value of 0 from the yes/no dialog continues; every other value
                // cancels without starting a worker.
                if (DialogTool.showYesNoDialog(this.getJobTablePanel(), TextResource
                        .getText("job_warning"), TextResource
                        .getText("job_oper_warning_jobGroup_resume")) != 0) {
                    return;
                }

                // All checks have passed; the worker runs this action, so doConstruct and finished
                // see the jobGroup set above.
                UTSwingWorker worker = new UTSwingWorker(this);
                worker.start();
                this.showStatus(TextResource.getText("job_oper_status_resume"));
            }
        }

    }

    // display text id
    public String displayTextID() {
        return "menu_jobgroup_resumejob";
    }

    // no default shortcut
    public KeyStroke getDefaultKeyStroke() {
        return null;
    }

    // get the icon name on toolbar
    public String getIconName() {
        return null;
    }

    public void finished(Object obj) {
        // A null reply, which is also what doConstruct returns when no executor is found, ends
        // silently. A List updates the client with code 2, and NONE or any other object shows the
        // resume error.
        if (obj == null) {
            return;
        } else if (!(obj instanceof NONE)) {
            if (obj instanceof List) {

                this.updateClient(MainFrame.getInstance(), jobGroup,
                        (List) obj, 2);

                return;

            }
        }

        DialogTool.showInfoDialog(this.getJobTablePanel(), TextResource
                .getText("jobs_resume_error"));
    }

    public Object doConstruct() {
        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
        Object[] paras = new Object[] { jobGroup, jobs };
        if (cmd != null) {
            // The reply goes unchanged to finished.
            Object obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_ResumedJobGroup, paras);

            return obj;
        } else {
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
        return TextResource.getText("job_oper_status_resume")
                + ", "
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
     * Locks the job table panel for the duration of the work; afterBackGround releases it, so the
     * two must stay paired.
     */
    public void beforeBackGround() {
        this.lockJobTablePanel();
    }

    public void afterBackGround() {

        this.releaseJobTablePanel();

    }
}
