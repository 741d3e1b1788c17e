/*
 * Reloads the default job group data into the job management tree, but only when the selected tree
 * node is the job group parent node named as the default group. actionPerformed stores the tree
 * model and starts a UTSwingWorker on this action. doConstruct then calls reloadDefaultJobGroup,
 * which adds the default group data under the model's default parent node and reinitialises the
 * job table. Any other selection makes the action return without doing anything.
 */
package com.fenterix.inms.upm.client.jobmgmnt.actions;

import com.fenterix.inms.upm.client.jobmgmnt.JobGroupParentNode;
import com.fenterix.inms.upm.client.jobmgmnt.JobManagementTreeModel;
import com.fenterix.inms.upm.client.jobmgmnt.gui.TableModelMgr;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.swingx.swingworker.UPMSwingRunnableInterf;
import com.fenterix.inms.upm.client.swingx.swingworker.UTSwingWorker;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMDefaultTreeNode;
import com.fenterix.inms.upm.client.util.UTPMFrame;

import java.awt.event.ActionEvent;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Reloads the default job group data.
 * 
 */
public class ReloadDefaultDataAction extends UTPMJobAction implements
        UPMSwingRunnableInterf {
    /**
     * Set in actionPerformed before the worker starts; reloadDefaultJobGroup reads it, so it must
     * be assigned first.
     */
    JobManagementTreeModel treeModel;

    public UTPMFrame getDefaultFrame() {
        return MainFrame.getInstance();
    }

    public ReloadDefaultDataAction() {
        super("ReLoad_DefaultJobGroup");
    }

    public void actionPerformed(ActionEvent e) {
        super.actionPerformed(e);
        treeModel = SystemTreePanel.getInstance().getJobMgmntPanel()
                .getTreeModel();
        // we need first select all the jobgroups's parent node, make sure the
        // reload
        // on the same level
        Object node = (UTPMDefaultTreeNode) SystemTreePanel.getInstance()
                .getJobMgmntPanel().getTree().getSelectionPath()
                .getLastPathComponent();

        // The node must be a JobGroupParentNode and its user object must equal
        // DEFAULT_JOBGROUP_NAME. A parent node for any other group name, or any other node type,
        // ends the action quietly with no status message.
        if (node instanceof JobGroupParentNode) {
            // re-load the default data
            if (((DefaultMutableTreeNode) node).getUserObject().equals(
                    JobGroupParentNode.DEFAULT_JOBGROUP_NAME)) {
                UTSwingWorker worker = new UTSwingWorker(this);
                worker.start();
                this.showStatus(TextResource
                        .getText("popupmenu_jobgroup_reload_default_jobgroup"));
            } else {
                return;
            }

        } else {
            return;
        }
    }

    void reloadDefaultJobGroup() {
        // Uses the tree model captured in actionPerformed, so it must not run before that method;
        // the job table is reinitialised only after the default data has been added.
        treeModel.addDefaultJobGroupData(treeModel.getDefaultParentNode());
        TableModelMgr.getInstance().initJobTable();
    }

    public KeyStroke getDefaultKeyStroke() {
        return null;
    }

    public String getIconName() {
        return "sync.png";
    }

    public String displayTextID() {
        return "popupmenu_jobgroup_reload_default_jobgroup";
    }

    public boolean isBackGround() {
        return false;
    }

    public Icon getRunningIcon() {
        return null;
    }

    public String getTitle() {
        return TextResource
                .getText("popupmenu_jobgroup_reload_default_jobgroup");
    }

    public String getDisplayLabelText() {
        return TextResource.getText("job_group_default_reload_mes2");
    }

    public boolean isInterruptabled() {
        return false;
    }

    public JFrame getParentFrame() {
        return MainFrame.getInstance();
    }

    public Object doConstruct() {
        // Always returns null, and finished ignores its argument, so the worker reports no
        // outcome. An exception from the reload is caught here and also leaves the result null.
        Object result = null;
        try {
            reloadDefaultJobGroup();
        } catch (Exception ex) {
            
        }
        return result;
    }

    public void finished(Object obj) {

    }

}
