/*
 * Base for job group directory actions, with static helpers that read the selection in the job
 * management tree held by the SystemTreePanel singleton. The constructor gives each action its own
 * JobManagementPanel and tree. actionPerformed first fires the "Active_Jobmanage" action, then
 * switches both fields to the panel shown by SystemTreePanel, so a subclass sees the live tree
 * only after calling it. The selection helpers select the user-defined parent node when nothing is
 * selected. isJobGroupDirExist asks the server, through the command executor, whether a directory
 * still exists.
 */
package com.fenterix.inms.upm.client.jobmgmnt.actions;

import com.fenterix.inms.upm.client.jobmgmnt.JobGroupDirectoryTreeNode;
import com.fenterix.inms.upm.client.jobmgmnt.JobGroupParentNode;
import com.fenterix.inms.upm.client.jobmgmnt.JobGroupTreeNode;
import com.fenterix.inms.upm.client.jobmgmnt.JobManagementPanel;
import com.fenterix.inms.upm.client.jobmgmnt.JobManagementTreeModel;
import com.fenterix.inms.upm.client.jobmgmnt.JobManagerCmdExecutor;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemDefaultActionBuilder;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMAbstractAction;
import com.fenterix.inms.upm.client.util.UTPMDefaultTreeNode;
import com.fenterix.inms.upm.client.util.UTPMFrame;
import com.fenterix.inms.upm.common.job.entities.JobGroupDirectory;

import java.awt.event.ActionEvent;

import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public abstract class UTPMJobGroupAction extends UTPMAbstractAction {

	// where is jobgroup tree
	protected JobManagementPanel jobMgrPanel = null;

	/**
	 * Until actionPerformed runs, this holds the tree of the panel built in the constructor, not
	 * the tree the user sees.
	 */
	protected JTree jobMgrTree = null;

	public UTPMJobGroupAction(String name) {

		super(name);
		jobMgrPanel = new JobManagementPanel();
		jobMgrTree = jobMgrPanel.getTree();
	}

	public void actionPerformed(ActionEvent e) {

		UTPMAbstractAction action = SystemDefaultActionBuilder.getInstance()
				.getAction("Active_Jobmanage");
		// The other action is fired with a null event, so it must not depend on event details.
		action.actionPerformed(null);

		jobMgrPanel = SystemTreePanel.getInstance().getJobMgmntPanel();
		jobMgrTree = jobMgrPanel.getTree();
	}

	/**
	 * Returns false only when the selected node is a JobGroupDirectoryTreeNode whose directory the
	 * server reports as gone, after showing the JobDir_Not_Exist dialog. No selection, or a
	 * selected node of any other type, returns true.
	 */
	public static boolean checkSelectedJobGroupDirectoryExist() {

		JTree jobGroupMgrTree = SystemTreePanel.getInstance()
				.getJobMgmntPanel().getTree();
		TreePath path = jobGroupMgrTree.getSelectionModel().getSelectionPath();
		if (path != null) {
			DefaultMutableTreeNode nodeSel = ((DefaultMutableTreeNode) path
					.getLastPathComponent());
			if (nodeSel != null && (nodeSel instanceof UTPMDefaultTreeNode)) {
				UTPMDefaultTreeNode node = (UTPMDefaultTreeNode) nodeSel;

				//only when the selected node is JobGroupDirectory should
				//we bring out a message to show this JobGroupDirectory does not exist
				if(nodeSel instanceof JobGroupDirectoryTreeNode)
				{
					if (!isJobGroupDirExist((JobGroupDirectory) ((JobGroupDirectoryTreeNode) node)
							.getUserObject()))
					{
						DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource
								.getText("JobDir_Not_Exist"));
						return false;
					}
				}
			}

		}
		return true;
	}

	public static JobGroupDirectory getSelectedJobGroupDirectory() {

		JTree jobGroupMgrTree = SystemTreePanel.getInstance()
				.getJobMgmntPanel().getTree();
		JobManagementTreeModel treeModel = SystemTreePanel.getInstance()
				.getJobMgmntPanel().getTreeModel();
		// With no selection, a path from the root to the user-defined parent node is built and
		// selected, so calling this changes the tree's selection as a side effect.
		TreePath path = jobGroupMgrTree.getSelectionPath();

		Object obj = null;
		JobGroupDirectory nodeObj = null;
		if (path != null)
			obj = path.getLastPathComponent();
		else {
			Object[] objects = new Object[2];
			objects[0] = treeModel.getRoot();
			objects[1] = treeModel.getUserDefinedParentNode();
			path = new TreePath(objects);
			jobGroupMgrTree.setSelectionPath(path);
			jobGroupMgrTree.invalidate();
			obj = path.getLastPathComponent();
		}
		// A directory node or parent node gives its own user object when that object is a
		// JobGroupDirectory, while a job group node gives its parent node's user object. Any other
		// node type returns null before the debug print.
		if (obj instanceof JobGroupDirectoryTreeNode) {
			JobGroupDirectoryTreeNode treeNode = (JobGroupDirectoryTreeNode) obj;
			Object node = treeNode.getUserObject();
			if (node instanceof JobGroupDirectory) {
				nodeObj = (JobGroupDirectory) node;
			}

		} else if (obj instanceof JobGroupTreeNode) {
			JobGroupTreeNode treeNode = (JobGroupTreeNode) obj;
			UTPMDefaultTreeNode parentNode = (UTPMDefaultTreeNode) treeNode
					.getParent();
			nodeObj = (JobGroupDirectory) parentNode.getUserObject();
		} else if (obj instanceof JobGroupParentNode) {
			JobGroupParentNode treeNode = (JobGroupParentNode) obj;
			Object node = treeNode.getUserObject();
			if (node instanceof JobGroupDirectory) {
				nodeObj = (JobGroupDirectory) node;
			}

		} else
			return null;
		System.out.println("jobGroupDirectory: id = " + nodeObj.getId()
				+ "  name = " + nodeObj.getName());

		return nodeObj;
	}

	/**
	 * Uses the same fallback selection as getSelectedJobGroupDirectory but returns the tree node.
	 * A directory or parent node is returned itself, and a job group node yields its parent when
	 * that parent is one of those two types; otherwise the result is null.
	 */
	public static UTPMDefaultTreeNode getSelectedDirectoryNode() {

		JTree jobGroupMgrTree = SystemTreePanel.getInstance()
				.getJobMgmntPanel().getTree();
		JobManagementTreeModel treeModel = SystemTreePanel.getInstance()
				.getJobMgmntPanel().getTreeModel();
		TreePath path = jobGroupMgrTree.getSelectionPath();
		Object obj = null;
		if (path != null)
			obj = path.getLastPathComponent();
		else {
			Object[] objects = new Object[2];
			objects[0] = treeModel.getRoot();
			objects[1] = treeModel.getUserDefinedParentNode();
			path = new TreePath(objects);
			jobGroupMgrTree.setSelectionPath(path);
			jobGroupMgrTree.invalidate();
			obj = path.getLastPathComponent();
		}
		if (obj instanceof JobGroupDirectoryTreeNode) {
			return (JobGroupDirectoryTreeNode) obj;

		} else if (obj instanceof JobGroupParentNode) {

			return (JobGroupParentNode) obj;

		} else if (obj instanceof JobGroupTreeNode) {
			Object parentObj = ((JobGroupTreeNode) obj).getParent();
			if (parentObj instanceof JobGroupDirectoryTreeNode)
				return (JobGroupDirectoryTreeNode) parentObj;
			else if (parentObj instanceof JobGroupParentNode)
				return (JobGroupParentNode) parentObj;

			else
				return null;
		} else
			return null;

	}

	/**
	 * A missing executor, a null reply and a NONE error reply all count as existing and give true,
	 * with the NONE's exception printed first. As a result, callers block an action only when the
	 * server explicitly answers false.
	 */
	public static boolean isJobGroupDirExist(JobGroupDirectory jobGroupDirectory) {

		CmdExecutor cmd = null;
		cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
		Object obj = null;
		Object[] params = new Object[1];

		params[0] = jobGroupDirectory;
		if (cmd != null) {
			obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_CheckJobGroupDirectoryExist, params);
			if (obj instanceof NONE || obj == null) {
				if (obj instanceof NONE) {
					NONE none = (NONE) obj;
					none.getEx().printStackTrace();
				}
				return true;
			}
		}
		return obj == null || ((Boolean) obj).booleanValue();
	}

	/**
	 * Defaults for subclasses: no frame, no key stroke and an empty display text ID.
	 */
	public UTPMFrame getDefaultFrame() {

		return null;
	}

	public KeyStroke getDefaultKeyStroke() {

		return null;
	}

	public String displayTextID() {

		return "";
	}

}
