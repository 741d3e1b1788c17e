/*
 * Reloads the user-defined job groups into the job management tree and then refreshes the job
 * tables. actionPerformed stores the tree model and starts a UTSwingWorker on this action without
 * checking the selection. doConstruct adds the user-defined group data, updates the tables with
 * the user-defined groups and reinitialises the job table, in that order.
 */
package com.fenterix.inms.upm.client.jobmgmnt.actions;

import com.fenterix.inms.upm.client.jobmgmnt.JobManagementTreeModel;
import com.fenterix.inms.upm.client.jobmgmnt.gui.TableModelMgr;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.swingx.swingworker.UPMSwingRunnableInterf;
import com.fenterix.inms.upm.client.swingx.swingworker.UTSwingWorker;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMFrame;

import java.awt.event.ActionEvent;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

/**
 * Reloads the user defined job group data.
 *  
 */
public class ReloadUserDefinedDataAction extends UTPMJobAction implements
        UPMSwingRunnableInterf {
    /**
     * Assigned in actionPerformed; reloadUserDefinedJobGroup adds the data through this model.
     */
    JobManagementTreeModel treeModel;

    public UTPMFrame getDefaultFrame() {
        return MainFrame.getInstance();
    }

    public ReloadUserDefinedDataAction() {
        super("ReLoad_UserDefinedJobGroup");
    }

    public void actionPerformed(ActionEvent e) {
        super.actionPerformed(e);
        treeModel = SystemTreePanel.getInstance().getJobMgmntPanel()
                .getTreeModel();

        UTSwingWorker worker = new UTSwingWorker(this);
        worker.start();
        this.showStatus(TextResource
                .getText("popupmenu_jobgroup_reload_userdefined_jobgroup"));

    }

    void reloadUserDefinedJobGroup() {
        
        
        // The user-defined parent node is looked up again from the tree panel. When it is null no
        // data is added, but doConstruct still updates and reinitialises the tables.
        if(SystemTreePanel.getInstance().getJobMgmntPanel()
            .getTreeModel().getUserDefinedParentNode() != null) {
            treeModel
            .addUserDefinedJobGroupData(SystemTreePanel.getInstance().getJobMgmntPanel()
                    .getTreeModel().getUserDefinedParentNode());
        }
    }

    public KeyStroke getDefaultKeyStroke() {
        return null;
    }

    public String getIconName() {
        return "sync.png";
    }

    public String displayTextID() {
        return "popupmenu_jobgroup_reload_userdefined_jobgroup";
    }

    public boolean isBackGround() {
        return false;
    }

    public Icon getRunningIcon() {
        return null;
    }

    public String getTitle() {
        return TextResource
                .getText("popupmenu_jobgroup_reload_userdefined_jobgroup");
    }

    public String getDisplayLabelText() {
        return TextResource.getText("job_group_userdefined_reload_mes3");
    }

    public boolean isInterruptabled() {
        return false;
    }

    public JFrame getParentFrame() {
        return MainFrame.getInstance();
    }

    public Object doConstruct() {
        Object result = null;
        try {
            reloadUserDefinedJobGroup();
            // An exception in any of the three steps skips the steps after it and leaves the
            // result null, which finished ignores.
            TableModelMgr.getInstance()
                    .updateTablesWithUserDefinedJobGroup();
            TableModelMgr.getInstance().initJobTable();
        } catch (Exception ex) {

        }
        return result;
    }

    public void finished(Object obj) {

    }

}
