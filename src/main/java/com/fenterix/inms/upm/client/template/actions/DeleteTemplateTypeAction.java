/*
 * Deletes a report template type node from the template management tree. actionPerformed checks
 * permission and checkExist, then takes the selected type node, which must be a leaf, and only
 * then checks that the tree table panel index is 0. After confirmation it passes the ReportType
 * itself to the delete command. On true it selects the parent node, removes the type node and runs
 * a new ViewTemplate action; on false it shows a refusal.
 */
package com.fenterix.inms.upm.client.template.actions;

import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.reportmgmnt.ReportTemplateTypeNode;
import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.template.TemplateCmdExecutor;
import com.fenterix.inms.upm.client.template.TemplateManagementTreeModel;
import com.fenterix.inms.upm.client.template.TemplateTreeNode;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMFrame;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportType;

import java.awt.event.ActionEvent;

import javax.swing.KeyStroke;
import javax.swing.tree.TreePath;

public class DeleteTemplateTypeAction extends UTPMTemplateAction {
	public DeleteTemplateTypeAction() {
		super("DeleteTemplateType");
	}

	public KeyStroke getDefaultKeyStroke() {
		return null;
	}

	public String getIconName() {
		return "empty.gif";
	}

	public UTPMFrame getDefaultFrame() {
		return MainFrame.getInstance();
	}

	public String displayTextID() {
		return "popupmenu_template_deletetemplatetype";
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

		// The selection is resolved before the index check, the reverse of the other delete
		// actions, so a bad selection is warned about first.
		ReportTemplateTypeNode node = getSelectedTemplateType();
		// nothing usable selected; a warning has already been shown
		if (node == null)
			return;
		Object obj = node.getUserObject();
		int index = SystemTreePanel.getInstance().getTreeTablePanel()
				.getSelectedIndex();
		// As with the other deletes, only index 0 is accepted.
		if (index != 0) {
			DialogTool
					.showInfoDialog(
							MainFrame.getInstance(),
							TextResource
									.getText("template_templatedirectorydelete_warning1"));
			return;
		}
		// If the node's user object is not a ReportType, the action ends without any message.
		if ((obj instanceof ReportType)) {
			ReportType rt = (ReportType) obj;
			int i = -1;

			String errorMsg = TextResource
					.getText("template_templatetypedelete_warning");
			i = DialogTool.showYesNoDialog(MainFrame.getInstance(), TextResource
					.getText("template_confirm"), errorMsg);
			// A dialog result of 1 cancels; any other value proceeds.
			if (i == 1)
				return;

			CmdExecutor cmd = CmdExecutor
					.getCmdExecutor(CmdExecutor.CMD_TEMPLATE);

			if (cmd != null) {
				// The whole ReportType is sent, not an id.
				obj = cmd.doSmartCommand(TemplateCmdExecutor.CMD_ACTION_DeleteReportType, rt);
				if ((obj instanceof NONE) || (obj == null)) {
					return;
				}
				Boolean isAllowedDelete = (Boolean) obj;
				if (isAllowedDelete.booleanValue()) {
					// The parent is cast to TemplateTreeNode, so a type node is expected to sit
					// under one. Selecting the parent first leaves a live selection once this node
					// is removed.
					templateMgrTree.setSelectionPath(new TreePath(
							((TemplateTreeNode) node.getParent()).getPath()));

					removeFromTreeModel(node);
				} else {
					DialogTool.showInfoDialog(MainFrame.getInstance(),
							TextResource
									.getText("template_templatetypemodify_warning2"));
				}
			}
		}
	}

	/**
	 * Removes the node through the model so listeners see the change, then runs a fresh
	 * ViewTemplate action with a null event.
	 */
	private void removeFromTreeModel(ReportTemplateTypeNode deleteRT) {
		TemplateManagementTreeModel templateManagementTreeModel = (TemplateManagementTreeModel) this.templateMgrTree
				.getModel();

		templateManagementTreeModel.removeNodeFromParent(deleteRT);
		new ViewTemplate().actionPerformed(null);
	}

	/**
	 * Returns the selected node only if it is a leaf ReportTemplateTypeNode. A type that still has
	 * children, a different kind of node, or no selection all show warning1 and return null.
	 */
	private ReportTemplateTypeNode getSelectedTemplateType() {
		TreePath path = this.templateMgrTree.getSelectionPath();
		Object obj = null;

		if (path != null) {
			obj = path.getLastPathComponent();
			if ((obj instanceof ReportTemplateTypeNode)) {
				ReportTemplateTypeNode treeNode = (ReportTemplateTypeNode) obj;
				if (!treeNode.isLeaf()) {
					DialogTool.showInfoDialog(MainFrame.getInstance(),
							TextResource
									.getText("template_templatetypemodify_warning1"));
					return null;
				}

				return (ReportTemplateTypeNode) obj;
			}

			DialogTool.showInfoDialog(MainFrame.getInstance(),
					TextResource.getText("template_templatetypemodify_warning1"));

			return null;
		}

		DialogTool.showInfoDialog(MainFrame.getInstance(),
				TextResource.getText("template_templatetypemodify_warning1"));

		return null;
	}
}
