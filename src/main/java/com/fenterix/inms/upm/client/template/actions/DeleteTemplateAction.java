/*
 * Deletes the report template selected in the template management tree, after a chain of checks.
 * actionPerformed checks the template-management permission, the inherited checkExist, that the
 * tree table panel's selected index is 0, that a template node is selected, and that the user owns
 * the template or is root. It then counts the reports linked to the template through the
 * report-management executor, so the confirmation can warn about them, and sends the delete
 * command with the template's id and name. When the server answers true, the node leaves the tree
 * model, row 0 is selected, and any open template-add panel is emptied.
 */
package com.fenterix.inms.upm.client.template.actions;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.reportmgmnt.ReportManagerCmdExecutor;
import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.template.ClientTemplateAdd;
import com.fenterix.inms.upm.client.template.TemplateCmdExecutor;
import com.fenterix.inms.upm.client.template.TemplateManagementTreeModel;
import com.fenterix.inms.upm.client.template.TemplateTreeNode;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMFrame;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportTemplate;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.KeyStroke;
import javax.swing.tree.TreePath;

/**
 * Every helper here reads templateMgrTree's current selection; deleteFromTreeModel removes
 * whichever node is selected when it runs, so it relies on the selection read in
 * getSelectedTemplate still being current.
 */
public class DeleteTemplateAction extends UTPMTemplateAction {
	@Override
	public UTPMFrame getDefaultFrame() {
		return MainFrame.getInstance();
	}

	public DeleteTemplateAction() {
		super("Delete_Template");
	}

	/**
	 * Returns the user object of the selected TemplateTreeNode; any other kind of node, or no
	 * selection at all, shows warning1 and yields null, so callers need only a null check.
	 */
	private ReportTemplate getSelectedTemplate() {
		TreePath path = this.templateMgrTree.getSelectionPath();
		Object obj = null;
		ReportTemplate nodeObj = null;

		if (path != null) {
			obj = path.getLastPathComponent();
			if (obj instanceof TemplateTreeNode) {
				TemplateTreeNode treeNode = (TemplateTreeNode) obj;
				Object node = treeNode.getUserObject();
				if (node instanceof ReportTemplate)
					nodeObj = (ReportTemplate) node;
				System.out.println(nodeObj.id);
				return nodeObj;
			}

			DialogTool.showInfoDialog(MainFrame.getInstance(),
					TextResource.getText("template_templatedelete_warning1"));

			return null;
		}

		DialogTool.showInfoDialog(MainFrame.getInstance(),
				TextResource.getText("template_templatedelete_warning1"));

		return null;
	}

	/**
	 * Each guard returns early, silently or after a dialog, so the delete command is sent only
	 * when every check passes.
	 */
	public void actionPerformed(ActionEvent e) {
		super.actionPerformed(e);
		if (!PMSecurityMgr.isAuthorized("PM_TEMPLATE_MANAGEMENT")) {
			PMSecurityMgr.showWarning();

			return;
		}
		if (!checkExist()) {
			return;
		}

		// Deletion goes ahead only when the tree table panel's selected index is 0; any other
		// index gets the same warning as a bad selection.
		int index = SystemTreePanel.getInstance().getTreeTablePanel()
				.getSelectedIndex();
		if (index != 0) {
			DialogTool.showInfoDialog(MainFrame.getInstance(),
					TextResource.getText("template_templatedelete_warning1"));
			return;
		}

		ReportTemplate rt = getSelectedTemplate();
		if (rt == null)
			return;

		// Only the owner recorded in the template's security attributes, or the user named root,
		// may delete; anyone else gets the permission warning.
		if (!PMSecurityMgr.getAttribute(rt).isOwner(Main.USER_NAME)
				&& !Main.USER_NAME.equals("root")) {
			PMSecurityMgr.showWarning();
			return;
		}

		showStatus(TextResource.getText("template_action_TemplateDelete"));
		String id = Integer.toString(rt.id);
		if (id == null)
			return;

		// A count above zero puts a note about dependent reports before the confirmation text; for
		// example, 3 linked reports show warn + warning2, while 0 shows warning2 alone.
		int num = this.getTemplateReportNumber(id);
		String warn = "";
		if (num > 0)
			warn = TextResource.getText("template_hasRelate_report");

		int i = -1;

		String errorMsg = TextResource.getText("template_templatedelete_warning2");
		i = DialogTool.showYesNoDialog(MainFrame.getInstance(), TextResource
				.getText("template_confirm"), warn + errorMsg);
		// A dialog result of 1 ends the action; any other value goes on to the delete.
		if (i == 1)
			return;

		CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_TEMPLATE);
		Object obj = null;
		Integer param = new Integer(id);
		// The delete command takes a two-element array, with the Integer id first and the template
		// name second.
		Object[] params = new Object[2];
		params[0] = param;
		params[1] = rt.getName();

		if (cmd != null) {
			obj = cmd.doSmartCommand(TemplateCmdExecutor.CMD_ACTION_DeleteReportTemplate, params);
			// A NONE or null result ends the action with no dialog and no change to the tree.
			if ((obj instanceof NONE) || (obj == null)) {
				return;
			}
			// True means the delete went through; false means it was refused, which is reported
			// with warning3.
			Boolean isAllowedDelete = (Boolean) obj;
			if (isAllowedDelete.booleanValue()) {
				// The node is removed before the selection moves to row 0, because
				// deleteFromTreeModel finds the node through the current selection.
				deleteFromTreeModel(rt);
				if (this.templateMgrTree == null)
					return;
				this.templateMgrTree.setSelectionRow(0);

				// An open template-add panel is emptied and repainted so it stops showing the
				// deleted template.
				Component component = MainFrame.getInstance()
						.getActiveContentPanel("Add_ReportTemplate");
				if ((component instanceof ClientTemplateAdd)) {
					ClientTemplateAdd targetPanel = (ClientTemplateAdd) component;

					targetPanel.removeAll();
					targetPanel.updateUI();
				}
			} else {
				DialogTool.showInfoDialog(MainFrame.getInstance(),
						TextResource.getText("template_templatedelete_warning3"));
			}
		}
	}

	public KeyStroke getDefaultKeyStroke() {
		return null;
	}

	public String getIconName() {
		return "deletetemplate.gif";
	}

	/**
	 * Removes the selected TemplateTreeNode through the model, so tree listeners are told of the
	 * change; the parameter plays no part in finding the node.
	 */
	private void deleteFromTreeModel(ReportTemplate deleteTemplate) {
		TemplateManagementTreeModel templateManagementTreeModel = (TemplateManagementTreeModel) this.templateMgrTree
				.getModel();
		TreePath path = this.templateMgrTree.getSelectionPath();
		Object obj = null;

		if (path != null) {
			obj = path.getLastPathComponent();
			if (obj instanceof TemplateTreeNode) {
				templateManagementTreeModel.removeNodeFromParent((TemplateTreeNode) obj);

				return;
			}

			return;
		}

		DialogTool.showInfoDialog(MainFrame.getInstance(),
				TextResource.getText("template_templatedelete_warning1"));
	}

	@Override
	public String displayTextID() {
		return "popupmenu_template_deletetemplate";
	}

	/**
	 * Asks report management for a template's report files, passing the id and two null arguments,
	 * and returns how many came back. A NONE result prints its exception and counts as 0, as does
	 * null or any result that isn't an ArrayList.
	 */
	private int getTemplateReportNumber(String tempID) {
		CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_REPORTMGMNG);
		Object obj = null;
		Object[] arrays = { tempID, null, null };
		if (cmd != null) {
			obj = cmd.doSmartCommand(ReportManagerCmdExecutor.CMD_ACTION_GetReportFilesOfTemp, arrays);
			if ((obj instanceof NONE) || (obj == null)
					|| (!(obj instanceof ArrayList))) {
				if (obj instanceof NONE) {
					NONE none = (NONE) obj;
					none.getEx().printStackTrace();
				}
				return 0;

			}

		}

		ArrayList reportList = (ArrayList) obj;

		return reportList.size();
	}
}
