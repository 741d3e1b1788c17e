/*
 * Reloads the MO tree of a JobSettingDialog in the background when the tree shows a different
 * group from the job group panel. The constructor stores the dialog and type and starts a
 * UTSwingWorker at once, so creating the object is what triggers the work. doConstruct waits one
 * second, compares the two groups and calls init on the tree, and isFinished reports whether that
 * path ran to its end.
 */
package com.fenterix.inms.upm.client.jobmgmnt.actions;

import com.fenterix.inms.upm.client.jobmgmnt.gui.JobSettingDialog;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.swingx.swingworker.UPMSwingRunnableInterf;
import com.fenterix.inms.upm.client.swingx.swingworker.UTSwingWorker;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMFrame;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

public class JobTabStateChangeAction extends UTPMJobAction implements
        UPMSwingRunnableInterf {

    JobSettingDialog jobSettingDialog = null;
    /**
     * 0 reloads from the panel's current group; any other value reloads from its original group.
     */
    int type;
    /**
     * Set only at the end of doConstruct, so it stays false when the panel has no group.
     */
    boolean finished = false;

    public JobTabStateChangeAction(JobSettingDialog jobSettingDialog, int type) {
        super("");
        this.jobSettingDialog = jobSettingDialog;
        this.type = type;
        // Started inside the constructor after both fields are assigned, since doConstruct reads
        // them.
        final UTSwingWorker worker = new UTSwingWorker(this, false);
        worker.start();
    }

    public boolean isBackGround() {
        return false;
    }

    public Icon getRunningIcon() {
        return null;
    }

    public String getTitle() {
        return TextResource.getText("job_tree_Load_MO_Title");
    }

    public String getDisplayLabelText() {
        return TextResource.getText("job_tree_Load_MO_Description")
                + "                                                     ";
    }

    public boolean isInterruptabled() {
        return false;
    }

    public JFrame getParentFrame() {
        return MainFrame.getInstance();
    }

    public Object doConstruct() {
        try {
            // An interrupt during this one-second wait is ignored and the method carries on.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }

        // With no group in the panel nothing is loaded and finished is left false.
        if (jobSettingDialog.getJobGroupPanel().getJobGroup() == null)
            return new Object();

        // reload the MO tree only when it shows a different job group
        if (jobSettingDialog.getMOTreePanel().getJobGroup() == null
                || !jobSettingDialog.getMOTreePanel().getJobGroup().equals(
                        jobSettingDialog.getJobGroupPanel().getJobGroup())) {
            if (type == 0)
                jobSettingDialog.getMOTreePanel().init(
                        jobSettingDialog.getJobGroupPanel().getJobGroup());
            else
                jobSettingDialog.getMOTreePanel().init(
                        jobSettingDialog.getJobGroupPanel()
                                .getOriginalJobGroup());
        }

        finished = true;
        return new Object();
    }

    public boolean isFinished() {
        return finished;
    }

    public void finished(Object obj) {
    }

    public UTPMFrame getDefaultFrame() {
        return null;
    }

    public KeyStroke getDefaultKeyStroke() {
        return null;
    }

    public String getIconName() {
        return "";
    }

    public String displayTextID() {
        return "getting mo ...";
    }

}
