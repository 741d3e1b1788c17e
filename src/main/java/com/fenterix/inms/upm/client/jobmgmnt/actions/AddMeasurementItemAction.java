/*
 * Opens the AddMIDialog for exactly one job group selected in the main frame's job table panel,
 * after a job-management authorization check. The base class's actionPerformed is not called.
 */
package com.fenterix.inms.upm.client.jobmgmnt.actions;

import com.fenterix.inms.upm.client.jobmgmnt.gui.AddMIDialog;
import com.fenterix.inms.upm.client.jobmgmnt.gui.JobTablePanel;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMAbstractAction;
import com.fenterix.inms.upm.client.util.UTPMFrame;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.utils.CommonUtil;

import java.awt.event.ActionEvent;

import javax.swing.KeyStroke;

public class AddMeasurementItemAction extends UTPMAbstractAction {
	
	public AddMeasurementItemAction() {
		super("Add_MI");
	}
	
	public void actionPerformed(ActionEvent e) {
		if (!PMSecurityMgr.isAuthorized("PM_JOB_MANAGEMENT")) {
            PMSecurityMgr.showWarning();
            return;
        }

		JobTablePanel jobTablePanel 
			= ((MainFrame)getDefaultFrame()).getJobTablePanel();

		// An empty selection gets a warning.
		if(jobTablePanel.getJobGroupTable().getSelectedRowCount() < 1){
			DialogTool.showInfoDialog(
					jobTablePanel,
					TextResource.getText("job_oper_warning_nojobgroup_selected")
			);
			return;
		}
		int[] temp_row  = jobTablePanel.getJobGroupTable().getSelectedRows();
		// A selection of several rows returns silently, with no message.
		if(temp_row.length!=1){
			return;
		}
		// The group comes from the common table panel's selected object, not from the row indices,
		// and is assumed to be a JobGroup.
		JobGroup jobGroup = (JobGroup)jobTablePanel.getJobGroupCommonTablePanel().getSelectedObject();
		
		AddMIDialog dialog = new AddMIDialog(MainFrame.getInstance(),jobGroup);
		dialog.setSize(400,600);
		// Centering goes through CommonUtil rather than DialogTool.
		CommonUtil.centerDialogOnScreenBySize(dialog);
	}
	
	public UTPMFrame getDefaultFrame() {
		return MainFrame.getInstance();
    }
	
	public String getIconName() {
		return null;
    }
	
	public String displayTextID() {
		return "btn_jobgroup_addMI";
    }
	
    public KeyStroke getDefaultKeyStroke() {
        return null;
    }
}
