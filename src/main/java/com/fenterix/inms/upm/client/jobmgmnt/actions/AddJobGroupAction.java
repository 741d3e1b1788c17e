/*
 * Opens the job group creation dialog from the job management tree, but only after a chain of
 * guard checks, each of which shows a message and stops on failure. The checks run in order: a job
 * group directory must be selected, the tree's lead row must not be the first row, and the user
 * must hold job-management authorization. Then, if the job-management command executor exists, an
 * Integer result of zero from the server asks the user to confirm before continuing.
 */
package com.fenterix.inms.upm.client.jobmgmnt.actions;

import com.fenterix.inms.upm.client.jobmgmnt.JobManagerCmdExecutor;
import com.fenterix.inms.upm.client.jobmgmnt.gui.JobSettingDialog;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMFrame;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

public class AddJobGroupAction extends UTPMJobAction {

    public UTPMFrame getDefaultFrame() {
        return MainFrame.getInstance();
    }

    public AddJobGroupAction() {
        super("Add_JobGroup");

    }

    /**
     * The base class handling runs first, before any check can return.
     */
    public void actionPerformed(ActionEvent e) {

        super.actionPerformed(e);

        if (!UTPMJobGroupAction.checkSelectedJobGroupDirectoryExist()) {
            return;
        }

        int index = SystemTreePanel.getInstance().getJobMgmntPanel().getTree().getLeadSelectionRow();
        // Only row 0 is refused here; getLeadSelectionRow returns -1 when nothing is selected, so
        // an empty selection passes this check.
        if (index == 0) {
            DialogTool.showInfoDialog(
                    MainFrame.getInstance(),
                    TextResource.getText("job_jobadd_warning")
            );
            return;
        }

        if (!PMSecurityMgr.isAuthorized("PM_JOB_MANAGEMENT")) {
            PMSecurityMgr.showWarning();
            return;
        }

        showStatus(TextResource.getText("job_oper_status_groupadd"));

        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
        if (cmd != null) {

            // ask whether the collector is running
            Object obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_GetUnAssignedNodeCount, null);

            // A null or non-Integer reply skips the prompt and the dialog still opens, as it also
            // does when no executor is available.
            if (obj instanceof Integer) {
                int status = ((Integer) obj).intValue();
                if (status == 0) {
                    // Any answer other than Yes, including closing the prompt, aborts before the
                    // dialog is built.
                    if (DialogTool.showYesNoDialog(
                            MainFrame.getInstance(),
                            TextResource.getText("job_warning"),
                            TextResource.getText("job_warning_collector_not_lauched")) != JOptionPane.YES_OPTION) {

                        return;
                    }
                }
            }

        }

        JobSettingDialog jobDialog = new JobSettingDialog(0);
        jobDialog.setSize(550, 650);
        DialogTool.centerDialogOnScreen(jobDialog);

    }

    public KeyStroke getDefaultKeyStroke() {
        return null;
    }

    public String getIconName() {
        return "addjobgroup.gif";
    }

    public String displayTextID() {
        return "popupmenu_jobgroup_add";
    }
}
