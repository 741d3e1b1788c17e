/*
 * Opens the job edit dialog for the job selected in the job group view. actionPerformed checks the
 * job-management right, requires a selected group row and at least one selected job row, takes the
 * job at the first selected row from the table model, and then builds, sizes, centers and marks as
 * initialized an AddJobDialog for that job.
 */
package com.fenterix.inms.upm.client.jobmgmnt.actions;

import com.fenterix.inms.upm.client.jobmgmnt.gui.AddJobDialog;
import com.fenterix.inms.upm.client.jobmgmnt.gui.JobTableModel;
import com.fenterix.inms.upm.client.jobmgmnt.gui.JobTablePanel;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMAbstractAction;
import com.fenterix.inms.upm.client.util.UTPMFrame;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;

import java.awt.event.ActionEvent;

import javax.swing.KeyStroke;

public class ModifyJobAction extends UTPMAbstractAction
{
    public ModifyJobAction()
    {
        super("Modify_Job_FromGroup");
    }

    public void actionPerformed(ActionEvent e)
    {
    	if (!PMSecurityMgr.isAuthorized("PM_JOB_MANAGEMENT"))
    	{
    		PMSecurityMgr.showWarning();
    		return;
    	}
    	
        JobTablePanel jobTablePanel = ((MainFrame) getDefaultFrame()).getJobTablePanel();
        int temp_row = jobTablePanel.getJobGroupTable().getSelectedRow();
        // getSelectedRow gives -1 when no group row is selected.
        if (temp_row == -1)
        {
            DialogTool.showInfoDialog(jobTablePanel, TextResource.getText("job_oper_warning_nojobgroup_selected"));
            return;
        }
        if (jobTablePanel.getJobTable().getSelectedRowCount() == 0)
        {
            DialogTool.showInfoDialog(jobTablePanel, TextResource.getText("job_oper_warning_nojob_selected"));
            return;
        }
        int[] temp_row_Array = jobTablePanel.getJobTable().getSelectedRows();

        // With several job rows selected, only the first one is opened for editing.
        MeasurementJob job = ((JobTableModel) jobTablePanel.getJobTable().getModel()).getARow(temp_row_Array[0]);

        // dialog type 2 opens the dialog for updating an existing job
        AddJobDialog addJobDialog = new AddJobDialog(2, job);

        // init runs before the size is set and the dialog is centered, and setInitialized(true)
        // comes last.
        addJobDialog.init();
        addJobDialog.setSize(800, 650);

        DialogTool.centerDialogOnScreen(addJobDialog);
        addJobDialog.setInitialized(true);
    }

    public UTPMFrame getDefaultFrame() {
    	return MainFrame.getInstance();
    }

    public String getIconName()
    {
        return null;
    }

    public String displayTextID()
    {
        return "btn_job_modifyJob";
    }

    public KeyStroke getDefaultKeyStroke()
    {
        return null;
    }
}
