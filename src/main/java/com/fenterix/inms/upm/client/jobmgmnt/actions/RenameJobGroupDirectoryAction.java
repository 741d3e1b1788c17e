/*
 * Lets a permitted user rename the job group directory selected in the job management tree by
 * opening a JobGroupAddDir dialog filled with its current name. actionPerformed checks permission
 * and the selected tab index, shows a status line, then takes the last component of the tree's
 * selection path. Only a JobGroupDirectoryTreeNode reaches the dialog, and the directories with id
 * 100 or 101 are refused with their own messages.
 */
package com.fenterix.inms.upm.client.jobmgmnt.actions;

import com.fenterix.inms.upm.client.jobmgmnt.JobGroupDirectoryTreeNode;
import com.fenterix.inms.upm.client.jobmgmnt.gui.JobGroupAddDir;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMDefaultTreeNode;
import com.fenterix.inms.upm.client.util.UTPMFrame;

import java.awt.event.ActionEvent;

import javax.swing.KeyStroke;
import javax.swing.tree.TreePath;

/**
 * This class is to rename an existing Directory.
 * 
 * 
 */
public class RenameJobGroupDirectoryAction extends UTPMJobGroupAction {

    public RenameJobGroupDirectoryAction() {
        super("Rename_JobGroup_Directory");
    }

    public void actionPerformed(ActionEvent e) {
        super.actionPerformed(e);
        if (!PMSecurityMgr.isAuthorized("PM_JOB_MANAGEMENT")) {
            PMSecurityMgr.showWarning();
            return;
        }

        // Any index other than 1 shows a warning and stops before the tree selection is read.
        int index = SystemTreePanel.getInstance().getTreeTablePanel()
                .getSelectedIndex();

        // only allowed on the job management tab
        if (index != 1) {
            DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource
                    .getText("JobDir_rename_warning"));
            return;
        }
        this.showStatus(TextResource
                .getText("JobDir_oper_status_RenameDir"));
        String dName = TextResource.getText("JobDir_dirrename");
        Object curNode = getCurdNode();
        // getCurdNode has already shown the no-selection dialog when it returns null, so this line
        // only returns.
        if (curNode == null) {
            return;
        }
        String dirName = "";
        if (curNode instanceof JobGroupDirectoryTreeNode) {

            dirName = ((JobGroupDirectoryTreeNode) curNode)
                    .getJobGroupDirectory().getName();
            // Id 100 and id 101 are checked separately so each refusal shows its own message;
            // neither of them reaches the dialog.
            if (((JobGroupDirectoryTreeNode) curNode).getJobGroupDirectory()
                    .getId() == 100L) {
                DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource
                        .getText("EMS_SYNC_JOB_DIR_CANNOT_BE_RENAMED"));
                return;
            }
            if (((JobGroupDirectoryTreeNode) curNode).getJobGroupDirectory()
                    .getId() == 101L) {
                DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource
                        .getText("AUTO_JOB_DIR_CANNOT_BE_RENAMED"));
                return;
            }
            // Passes the current name, the main frame, the rename text and the selected node to
            // the dialog.
            JobGroupAddDir dir = new JobGroupAddDir(dirName, MainFrame
                    .getInstance(), dName, (UTPMDefaultTreeNode) curNode);

            dir.showDialog();

        } else {
            return;
        }

    }

    public String displayTextID() {
        return "JobGroupDir_Menu_RenameDir";
    }

    public UTPMFrame getDefaultFrame() {
        return MainFrame.getInstance();
    }

    public KeyStroke getDefaultKeyStroke() {
        return null;
    }

    public String getIconName() {
        return "";
    }

    /**
     * Reads the selection from the inherited jobMgrTree; with no selection it shows a warning
     * itself and returns null, so callers need not warn again.
     */
    private Object getCurdNode() {
        Object obj = null;
        TreePath path = jobMgrTree.getSelectionPath();
        if (path != null) {
            obj = path.getLastPathComponent();
            return obj;
        } else {

            DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource
                    .getText("JobDir_No_Folder_Selected"));
            return null;
        }

    }

}
