/*
 * Deletes the job group directory selected in the job management tree, synchronously within the
 * action handler. After the permission check it requires the job tab (index 1) to be active. It
 * then sends the directory to the job-management executor and reacts to the status string
 * returned. On success it moves the selection off the deleted node, removes the node from its
 * parent and logs the deletion; known failures show an error dialog.
 */
package com.fenterix.inms.upm.client.jobmgmnt.actions;

import com.fenterix.inms.upm.client.jobmgmnt.JobManagerCmdExecutor;
import com.fenterix.inms.upm.client.log.PMLogMgr;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMDefaultTreeNode;
import com.fenterix.inms.upm.client.util.UTPMFrame;
import com.fenterix.inms.upm.common.job.entities.JobGroupDirectory;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.tree.TreePath;

public class DeleteJobGroupDirectoryAction extends UTPMJobGroupAction{
	
	public DeleteJobGroupDirectoryAction() {
		super("Delete_JobGroup_Directory");
	}

	public KeyStroke getDefaultKeyStroke(){
		return null ;
	}

	public String getIconName() {
		return "deletejobgroupdirectory.gif";
	}

	public String displayTextID() {
		return "JobGroupDir_Menu_DeleteDir";
	}
	
	public UTPMFrame getDefaultFrame() {
		return MainFrame.getInstance();
	}
	
	public void actionPerformed(ActionEvent actionEvent){
		super.actionPerformed(actionEvent);
		
		if (!PMSecurityMgr.isAuthorized("PM_JOB_MANAGEMENT")) {
			PMSecurityMgr.showWarning();
			return;
		}
		
		// Only tab index 1 is accepted; any other index shows a warning and stops.
		int index = SystemTreePanel.getInstance().getTreeTablePanel().getSelectedIndex();
		if(index != 1 ){
			DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("JobDir_add_warning2"));
			return;
		}
		
		Object obj = getCurdNode();
		if(obj == null) return ;
		
		// The selected node must hold a JobGroupDirectory. Its parent's child vector is captured
		// now so the node can be removed on success.
		UTPMDefaultTreeNode curTreeNode = (UTPMDefaultTreeNode) obj;
		JobGroupDirectory currentDir = (JobGroupDirectory)curTreeNode.getUserObject();
		
		UTPMDefaultTreeNode parentNode = (UTPMDefaultTreeNode) curTreeNode.getParent();
		Vector children = parentNode.getChildren();
	
		CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);

		obj = null;
		if (cmd != null) {
			Object[] arrays = new Object[1];
			arrays[0] = currentDir;
			obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_DeleteJobGroupDirectory,arrays);

			
			// NONE or null means the command itself failed. The wrapped exception is printed when
			// present, and a network error dialog is shown.
			if ((obj instanceof NONE) || (obj == null)) {
				if (obj instanceof NONE) {
					NONE none = (NONE) obj;
				    none.getEx().printStackTrace();
				}
				if (obj == null) {
					System.out.println("return null");
				}	
				DialogTool.showErrorMessageDialog(MainFrame.getInstance(),TextResource.getText("JobDir_Network_Error"));
				System.out.println("doSmartCommand run error");
				return;
			} else {
				// Each known status string maps to its own error dialog. An unknown string or a
				// non-String result shows nothing but still reaches the tree refresh.
				if (obj instanceof String) {
					if (((String) obj).compareTo("delete_from_db_fail") == 0) {
						DialogTool.showErrorMessageDialog(MainFrame.getInstance(),TextResource.getText("Folder_Delete_Error"));	
					}
					if (((String) obj).compareTo("has_Child") == 0) {
						DialogTool.showErrorMessageDialog(MainFrame.getInstance(), TextResource
								.getText("Folder_Delete_Error_Has_Child"));
					}
					if (((String) obj).compareTo("not_Exist_In_DB") == 0) {
						DialogTool.showErrorMessageDialog(MainFrame.getInstance(), TextResource
								.getText("Folder_Delete_Error_Not_Exist"));
					}
					if (((String) obj).compareTo("delete_from_db_success") == 0) {
						
						 JTree jobGroupMgrTree = SystemTreePanel.getInstance().getJobMgmntPanel().getTree();
						 Object selectedNode = jobGroupMgrTree.getLastSelectedPathComponent();
						 TreePath treePath = jobGroupMgrTree.getSelectionPath();
						 // When the deleted node is the selected one, the selection moves to its
						 // parent before the node is removed.
						 if(selectedNode.equals(curTreeNode)){
							 jobGroupMgrTree.setSelectionPath(treePath.getParentPath());
						 }
						 children.remove(curTreeNode);
						 
						 PMLogMgr.getInstance().log(
								4,
								currentDir.toString(),
								TextResource.getText("JobGroupDir_Menu_DeleteDir"),
								TextResource.getText("JobGroupDir_Menu_DeleteDir") + ":" + currentDir.toString(), 
								(short) 1);
					}
				}
			}
		}
		// Reached after any status string or non-String result, and also when no executor exists;
		// only the NONE/null branch returns before it.
		JTree jobGroupMgrTree = SystemTreePanel.getInstance().getJobMgmntPanel().getTree();
		jobGroupMgrTree.updateUI();
	}
	
/**
 * Returns the last component of the inherited jobMgrTree selection. When nothing is selected, it
 * shows a no-folder dialog and returns null.
 */
private Object getCurdNode() {
		
		TreePath path = jobMgrTree.getSelectionPath();
		Object obj = null;
		if(path != null){
			obj = path.getLastPathComponent();
		}else{
			DialogTool.showInfoDialog(MainFrame.getInstance(),TextResource.getText("JobDir_No_Folder_Selected"));
			return null ;
		}	
		
		return obj;
	}
	
}
