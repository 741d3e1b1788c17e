/*
 * Deletes an empty template directory selected in the template management tree. actionPerformed
 * runs the same permission, checkExist, index-0 and owner-or-root checks as template deletion, but
 * it asks for no confirmation and the server gives no yes/no answer. getSelectedTemplateDirectory
 * rejects selections that aren't directory nodes and directories that still have children. Unless
 * the delete command returns null or NONE, removeFromTreeModel drops the selected node and the
 * tree selects its first row.
 */
package com.fenterix.inms.upm.client.template.actions;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.template.TemplateCmdExecutor;
import com.fenterix.inms.upm.client.template.TemplateDirectoryTreeNode;
import com.fenterix.inms.upm.client.template.TemplateManagementTreeModel;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMFrame;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportDirectory;

import java.awt.event.ActionEvent;

import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.tree.TreePath;

public class DeleteTemplateDirectoryAction extends UTPMTemplateAction {
	@Override
	public UTPMFrame getDefaultFrame() {
		return MainFrame.getInstance();
	}

	public DeleteTemplateDirectoryAction() {
		super("Delete_Template_Directory");
	}

	/**
	 * Returns the ReportDirectory behind the selected directory node. Only a leaf node qualifies,
	 * so a directory that still holds entries gives warning2 and null; any other selection gives
	 * warning1 and null.
	 */
	private ReportDirectory getSelectedTemplateDirectory() {
		TreePath path = this.templateMgrTree.getSelectionPath();
		Object obj = null;
		ReportDirectory nodeObj = null;

		if (path != null) {
			obj = path.getLastPathComponent();
			if (obj instanceof TemplateDirectoryTreeNode) {
				TemplateDirectoryTreeNode treeNode = (TemplateDirectoryTreeNode) obj;
				Object node = treeNode.getUserObject();
				if (node instanceof ReportDirectory)
					nodeObj = (ReportDirectory) node;
				if (!treeNode.isLeaf()) {

					DialogTool.showInfoDialog(
							MainFrame.getInstance(),
							TextResource
									.getText("template_templatedirectorydelete_warning2"));

					return null;
				}

				System.out.println(nodeObj.id);
				return nodeObj;
			}

			DialogTool
					.showInfoDialog(
							MainFrame.getInstance(),
							TextResource
									.getText("template_templatedirectorydelete_warning1"));

			return null;
		}

		DialogTool
				.showInfoDialog(
						MainFrame.getInstance(),
						TextResource
								.getText("template_templatedirectorydelete_warning1"));

		return null;
	}

	public void actionPerformed(ActionEvent e) {
		super.actionPerformed(e);
		if (!PMSecurityMgr.isAuthorized("PM_TEMPLATE_MANAGEMENT")) {
			PMSecurityMgr.showWarning();
			return;
		}
		if (!checkExist()) {
			return;
		}

		int index = SystemTreePanel.getInstance().getTreeTablePanel()
				.getSelectedIndex();
		if (index != 0) {
			DialogTool
					.showInfoDialog(
							MainFrame.getInstance(),
							TextResource
									.getText("template_templatedirectorydelete_warning1"));
			return;
		}
		// The status text is set before the selection is checked, so it appears even when the
		// directory is then rejected.
		showStatus(TextResource.getText("template_action_TemplateDirDelete"));

		ReportDirectory rd = getSelectedTemplateDirectory();
		if (rd == null) {
			return;
		}

		// Only the directory's recorded owner, or root, may delete it.
		if (!PMSecurityMgr.getAttribute(rd).isOwner(Main.USER_NAME)
				&& !Main.USER_NAME.equals("root")) {
			PMSecurityMgr.showWarning();
			return;
		}

		String id = Integer.toString(rd.id);
		if (id == null)
			return;

		CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_TEMPLATE);
		Object obj = null;
		// Unlike template deletion, the command gets the bare Integer id rather than an array.
		Integer param = new Integer(id);

		if (cmd != null) {
			obj = cmd.doSmartCommand(TemplateCmdExecutor.CMD_ACTION_DeleteReportDirectory, param);
			// A NONE result prints its exception and then "doSmartCommand run error"; null prints
			// "return null". Either way the tree is left untouched.
			if ((obj instanceof NONE) || (obj == null)) {
				if ((obj instanceof NONE)) {
					NONE none = (NONE) obj;
					none.getEx().printStackTrace();
				}
				if (obj == null) {
					System.out.println("return null");
					return;
				}
				System.out.println("doSmartCommand run error");

				return;
			}

		}

		// Removal depends on the directory node still being selected.
		removeFromTreeModel(rd);
		// Without a template panel the method returns before resetting the selection, although the
		// node has already been removed.
		JPanel curPanel = MainFrame.getInstance().getTemplatePanel();
		if (curPanel == null)
			return;
		if (this.templateMgrTree == null)
			return;
		this.templateMgrTree.setSelectionRow(0);
	}

	public KeyStroke getDefaultKeyStroke() {
		return null;
	}

	public String getIconName() {
		return "deletetemplatedirectory.gif";
	}

	/**
	 * Removes the selected node only if it is a TemplateDirectoryTreeNode, ignoring the argument.
	 * A non-directory selection is silently skipped; no selection shows warning1.
	 */
	private void removeFromTreeModel(ReportDirectory deleteRD) {
		TemplateManagementTreeModel templateManagementTreeModel = (TemplateManagementTreeModel) this.templateMgrTree
				.getModel();
		TreePath path = this.templateMgrTree.getSelectionPath();
		Object obj = null;

		if (path != null) {
			obj = path.getLastPathComponent();
			if (obj instanceof TemplateDirectoryTreeNode) {
				templateManagementTreeModel
						.removeNodeFromParent((TemplateDirectoryTreeNode) obj);

				return;
			}

			return;
		}

		DialogTool
				.showInfoDialog(
						MainFrame.getInstance(),
						TextResource
								.getText("template_templatedirectorydelete_warning1"));
	}

	@Override
	public String displayTextID() {
		return "popupmenu_template_deletetemplatedirectory";
	}
}
