/*
 * Runs the redo-add-MI command for the selected jobs of the selected job group, but only after a
 * chain of checks on the event thread. actionPerformed checks permission and asks the job
 * management command executor whether the group and the first selected job still exist. It also
 * rejects a one-time group whose end time has passed, and only then starts a UTSwingWorker on this
 * action. doConstruct sends the stored jobGroup and jobs to the server, and finished turns the
 * reply into a client update or an error dialog, so both fields must be set before the worker
 * starts.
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

public class RedoAddMIAction extends UTPMJobAction implements
        UPMSwingRunnable2Interf {

    /**
     * Group chosen in actionPerformed; doConstruct sends it and finished uses it for the client
     * update.
     */
    JobGroup jobGroup = null;
    /**
     * Selected jobs, assigned only after the group has been verified; doConstruct sends the whole
     * list, though only its first element is checked for existence.
     */
    List jobs = null;

    /**
     * Returns the MainFrame instance; actionPerformed casts this result to MainFrame to reach the
     * job table panel.
     */
    public UTPMFrame getDefaultFrame() {
        return MainFrame.getInstance();
    }

    public RedoAddMIAction() {
        super("Redo_AddMI_Job_FromGroup");
    }

    public void actionPerformed(ActionEvent e) {
        if (!PMSecurityMgr.isAuthorized("PM_JOB_MANAGEMENT")) {
            PMSecurityMgr.showWarning();
            return;
        }

        jobGroup = this.getSelectedJobGroup();
        if (jobGroup == null) {
            DialogTool.showInfoDialog(((MainFrame) this.getDefaultFrame())
                    .getJobTablePanel(), TextResource
                    .getText("job_oper_warning_nojobgroup_selected"));
            return;
        }

        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
        Object[] paras = new Object[] { jobGroup };
        // check whether the job group still exists
        Object obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_VerifyJobGroup,
                paras);

        // If the verify reply is null or not a Boolean, the action ends here with no dialog and no
        // worker.
        if (obj != null) {
            if (obj instanceof Boolean) {
                if (obj instanceof Boolean) {
                    if (!((Boolean) obj).booleanValue()) {

                        DialogTool
                                .showInfoDialog(
                                        ((MainFrame) this.getDefaultFrame())
                                                .getJobTablePanel(),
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

                    jobs = this.getSelectedJobs();
                    // An empty selection stops here with a warning, and nothing is sent to the
                    // server.
                    if (jobs.size() == 0) {
                        DialogTool.showInfoDialog(((MainFrame) this
                                .getDefaultFrame()).getJobTablePanel(),
                                TextResource
                                        .getText("job_oper_warning_nojob_selected"));
                        return;
                    }

                    // 检查选中的Job是否存在
                    CmdExecutor jobIdCmd = CmdExecutor
                            .getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
                    // Only the first selected job is verified; its id is wrapped in a Long so it
                    // can travel in the Object array of parameters.
                    Object[] jobIdParas = new Object[] { new Long(
                            ((MeasurementJob) jobs.get(0)).getJobId()) };
                    Object jobIdObj = jobIdCmd.doSmartCommand(
                            JobManagerCmdExecutor.CMD_ACTION_VerifyJob, jobIdParas);

                    if (jobIdObj != null) {
                        if (jobIdObj instanceof Boolean) {
                            if (!((Boolean) jobIdObj).booleanValue()) {

                                DialogTool
                                        .showInfoDialog(
                                                this.getJobTablePanel(),
                                                TextResource
                                                        .getText("job_has_been_deleted_by_other_users")
                                                        + ", "
                                                        + TextResource
                                                                .getText("job_id")
                                                        + ": "
                                                        + ((MeasurementJob) jobs
                                                                .get(0))
                                                                .getJobId());

                                // Refreshes the client for the group and the selected jobs with
                                // update code 11, the same code finished uses after a successful
                                // redo.
                                UTPMJobAction.pureUpdateClient(jobGroup, jobs,
                                        11);

                                return;

                            }

                            RepeatTime rt = jobGroup.getRepeatTime();
                            if (rt != null) {
                                // Only one-time groups are checked: their end time, in epoch
                                // milliseconds, is compared to now. For example, an end time of
                                // 10:00 checked at 10:05 makes c.before(now) true, so the warning
                                // shows and no worker starts. A null RepeatTime or a repeating
                                // group skips this check.
                                if (rt.getRepeatType() == RepeatTime.Job_RepeatType_Once) {
                                    // check job period time
                                    Calendar c = Calendar.getInstance();
                                    c.setTimeInMillis(rt.getEndTime());

                                    if (c.before(Calendar.getInstance())) {
                                        DialogTool
                                                .showInfoDialog(
                                                        this.getJobTablePanel(),
                                                        TextResource
                                                                .getText("job_oper_warning_job_already_finished"));
                                        return;
                                    }

                                }
                            }

                            // Every check has passed; the worker is given this action, whose
                            // doConstruct and finished carry out the command and handle its reply.
                            UTSwingWorker worker = new UTSwingWorker(this);
                            worker.start();
                            this
                                    .showStatus(TextResource
                                            .getText("job_oper_status_suspend"));

                        }

                    }
                }
            }
        }

    }

    public KeyStroke getDefaultKeyStroke() {
        return null;
    }

    public String getIconName() {
        return null;
    }

    public String displayTextID() {
        return "menu_jobgroup_redo_addMI";
    }

    public void finished(Object obj) {
        // Timing is printed at the start, and its log is printed only on the success path; the
        // null and error paths print no log.
        PerformanceMonitor pm = new PerformanceMonitor("PendingJobAction");
        System.out.println(pm.start());

        // A null reply, which is also what doConstruct returns when no executor is found, ends
        // silently. A List means success, and NONE or any other object falls through to the error
        // dialog.
        if (obj == null) {
            return;
        } else if (!(obj instanceof NONE)) {
            if (obj instanceof List) {

                this.updateClient(MainFrame.getInstance(), jobGroup,
                        (List) obj, 11);

                System.out.println(pm.getLog());
                return;
            }
        }

        DialogTool.showInfoDialog(getJobTablePanel(), TextResource
                .getText("jobs_redoAddMI_error"));
    }

    public Object doConstruct() {
        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
        Object[] paras = new Object[] { jobGroup, jobs };
        if (cmd != null) {
            // The reply is passed unchanged to finished.
            Object obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_REDOADDMI, paras);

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

    public String getDisplayLabelText() {
        return TextResource.getText("job_oper_status_redo_addMI")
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
     * Locks the job table panel while the command runs; afterBackGround releases it, so the two
     * must stay paired.
     */
    public void beforeBackGround() {
        this.lockJobTablePanel();
    }

    public void afterBackGround() {
        this.releaseJobTablePanel();
    }
}
