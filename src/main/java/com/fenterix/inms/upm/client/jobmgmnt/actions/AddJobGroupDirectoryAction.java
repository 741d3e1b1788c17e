/*
 * Lets an authorized user add a subdirectory under the directory selected in the job management
 * tree. After the authorization check, the tree/table panel's selected index must be 1.
 * getCurdNode then resolves the selected node: it shows its own message and returns null for no
 * selection, for a JobGroupParentNode whose directory id is 0, and for any node that is not a
 * directory. A directory with id 0 is refused again before the JobGroupAddDir dialog opens with
 * the chosen node as its parent.
 */
package com.fenterix.inms.upm.client.jobmgmnt.actions;

import com.fenterix.inms.upm.client.jobmgmnt.JobGroupDirectoryTreeNode;
import com.fenterix.inms.upm.client.jobmgmnt.JobGroupParentNode;
import com.fenterix.inms.upm.client.jobmgmnt.gui.JobGroupAddDir;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMDefaultTreeNode;
import com.fenterix.inms.upm.client.util.UTPMFrame;
import com.fenterix.inms.upm.common.job.entities.JobGroupDirectory;

import java.awt.event.ActionEvent;

import javax.swing.KeyStroke;
import javax.swing.tree.TreePath;

public class AddJobGroupDirectoryAction extends UTPMJobGroupAction {

    public AddJobGroupDirectoryAction() {
        super("Add_JobGroup_Directory");
    }


    public void actionPerformed(ActionEvent e) {
        super.actionPerformed(e);
        if (!PMSecurityMgr.isAuthorized("PM_JOB_MANAGEMENT")) {
            PMSecurityMgr.showWarning();
            return;
        }

        int index = SystemTreePanel.getInstance().getTreeTablePanel().getSelectedIndex();

        // only allowed while the job management tab is selected
        if (index != 1) {
            DialogTool.showInfoDialog(
                    MainFrame.getInstance(),
                    TextResource.getText("JobDir_add_warning1")
            );
            return;
        }

        showStatus(TextResource.getText("JobDir_oper_status_AddDir"));

        String dName = TextResource.getText("JobDir_diradd");

        Object curNode = getCurdNode();
        // A null here means getCurdNode has already told the user why, so this returns silently.
        if (curNode == null) {
            return;
        }
        // The cast relies on both node types accepted by getCurdNode being UTPMDefaultTreeNode
        // instances that carry a JobGroupDirectory user object; any other user object fails with a
        // ClassCastException.
        UTPMDefaultTreeNode currentTreeNode = (UTPMDefaultTreeNode) curNode;
        JobGroupDirectory currentDir = (JobGroupDirectory) currentTreeNode.getUserObject();
        System.out.println("current dir name: " + currentDir.getName());

        // A JobGroupDirectoryTreeNode is accepted by getCurdNode whatever its id, so an id of 0 is
        // caught here, with its own message.
        if (currentDir.getId() == 0L) {
            DialogTool.showInfoDialog(
                    MainFrame.getInstance(),
                    TextResource.getText("Cannot_Paste_Under_The_Dir")
            );
            return;
        }

        JobGroupAddDir addDirDlg
                = new JobGroupAddDir(null, MainFrame.getInstance(), dName, currentTreeNode);
        addDirDlg.showDialog();
    }

    public String displayTextID() {
        return "JobGroupDir_Menu_AddDir";
    }

    public UTPMFrame getDefaultFrame() {
        return MainFrame.getInstance();
    }

    public KeyStroke getDefaultKeyStroke() {
        return null;
    }

    public String getIconName() {
        return "addjobgroupdirectory.gif";
    }

    /**
     * Reads the selection of the inherited jobMgrTree. It returns the last path component for a
     * JobGroupParentNode with a nonzero directory id, or for any JobGroupDirectoryTreeNode. In
     * every other case it shows one of three messages and returns null: root directory, leaf node,
     * or no folder selected.
     */
    private Object getCurdNode() {
        TreePath path = jobMgrTree.getSelectionPath();
        Object obj = null;

        if (path != null) {
            obj = path.getLastPathComponent();

            if (obj instanceof JobGroupParentNode) {
                JobGroupParentNode treeNode = (JobGroupParentNode) obj;
                JobGroupDirectory node = (JobGroupDirectory) treeNode.getUserObject();

                if (node.getId() == 0) {
                    DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("Cannot_Add_Folder_Under_ROOT_Dir"));
                    return null;
                } else
                    return obj;
            } else if (obj instanceof JobGroupDirectoryTreeNode) {

                return obj;
            } else {
                DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("Cannot_Add_Folder_Under_Leaf_Node"));
                return null;
            }
        }
        else
            DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("JobDir_No_Folder_Selected"));
        // Reached only when there is no selection path, after the no-folder message.
        return null;
    }
}
