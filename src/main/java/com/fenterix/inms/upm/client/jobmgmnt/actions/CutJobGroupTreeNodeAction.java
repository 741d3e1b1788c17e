/*
 * Records the node selected in the job management tree, together with its tree path, in
 * JobManagementPanel's static state and sets its movable flag. Only job group nodes and directory
 * nodes are recorded. Two reserved directories are refused with a message before anything is
 * recorded.
 */
package com.fenterix.inms.upm.client.jobmgmnt.actions;

import com.fenterix.inms.upm.client.jobmgmnt.JobGroupDirectoryTreeNode;
import com.fenterix.inms.upm.client.jobmgmnt.JobGroupTreeNode;
import com.fenterix.inms.upm.client.jobmgmnt.JobManagementPanel;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMDefaultTreeNode;
import com.fenterix.inms.upm.common.job.entities.JobGroupDirectory;

import java.awt.event.ActionEvent;

import javax.swing.JTree;

public class CutJobGroupTreeNodeAction extends UTPMJobGroupAction {

	public CutJobGroupTreeNodeAction() {
		super("Cut_JobGroup_TreeNode");
	}
	
	public void actionPerformed(ActionEvent e) {
		super.actionPerformed(e);
		
		cutNode();
	}
	
	/*
	 * Get the icon name for the action
	 * @see com.fenterix.inms.upm.client.util.UTPMAbstractAction#getIconName()
	 */
	public String getIconName() {
		// An empty icon name rather than null.
		return("");
	}

	/*
	 * Get the interface text for the action
	 * @see com.fenterix.inms.upm.client.util.UTPMAbstractAction#displayTextID()
	 */
	public String displayTextID() {
		return("JobGroupDir_Menu_Cut");
	}
	
	
	/**
     * The implement for cut function 
     * 
     */
	public void cutNode(){
		JTree jobGroupMgrTree = SystemTreePanel.getInstance().getJobMgmntPanel().getTree();
		Object obj = jobGroupMgrTree.getLastSelectedPathComponent();
		
		// The reserved-directory checks apply only to directory nodes, and each refusal returns
		// before any move state changes.
		if(obj instanceof JobGroupDirectoryTreeNode){
			UTPMDefaultTreeNode curTreeNode = (UTPMDefaultTreeNode) obj;
			JobGroupDirectory currentDir = (JobGroupDirectory) curTreeNode.getUserObject();
			
			// EMS sync jobs directory
			if(currentDir.getId() == 100L){
				DialogTool.showInfoDialog(
						MainFrame.getInstance(), 
						TextResource.getText("EMS_SYNC_JOB_DIR_CANNOT_BE_CUT")
					);
			
				return;
			}
			
			// auto jobs directory
			if(currentDir.getId() == 101L){
				DialogTool.showInfoDialog(
						MainFrame.getInstance(), 
						TextResource.getText("AUTO_JOB_DIR_CANNOT_BE_CUT")
					);
			
				return;
			}
		}
		
		//only JobGrouptreeNode and JobGroupDirectoryTreeNode can be cut
		if(obj instanceof JobGroupDirectoryTreeNode || obj instanceof JobGroupTreeNode) {
			// The node and its path are stored together and the movable flag is set last. Any
			// other selection, including none, leaves the previously recorded node and flag as
			// they were.
			JobManagementPanel.setCurrentMovedNode((UTPMDefaultTreeNode)obj);
			JobManagementPanel.setPathOfCurrentMovedNode(jobGroupMgrTree.getSelectionPath());
			
			JobManagementPanel.setMovable(true);
		}
		
	}
	
}
