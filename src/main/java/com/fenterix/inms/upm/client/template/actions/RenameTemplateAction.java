/*
 * Renames the template selected in the template management tree. actionPerformed runs the base
 * activation and then a chain of guards: the PM_TEMPLATE_MANAGEMENT permission, checkExist, a
 * selected tab index of 0, a template node selection, and ownership by the logged-in user. Only
 * when every guard passes does it open a TemplateRenamePanel. getCurdNode also stores the node's
 * display text in templateName, which the panel receives, so it must run before the panel is
 * built.
 */
package com.fenterix.inms.upm.client.template.actions;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.template.TemplateRenamePanel;
import com.fenterix.inms.upm.client.template.TemplateTreeNode;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMFrame;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportTemplate;

import java.awt.event.ActionEvent;

import javax.swing.KeyStroke;
import javax.swing.tree.TreePath;

public class RenameTemplateAction extends UTPMTemplateAction {
	/**
	 * Written only by getCurdNode, as the toString of the selected node's user object; it is the
	 * current name handed to the rename panel.
	 */
	private String templateName = null;
	public UTPMFrame getDefaultFrame() {
		return MainFrame.getInstance();
		
	}

	public RenameTemplateAction() {
		super("Modify_Template_Name");

	}

	public void actionPerformed(ActionEvent e) {
		super.actionPerformed(e);
		if (!PMSecurityMgr.isAuthorized("PM_TEMPLATE_MANAGEMENT")) {
			PMSecurityMgr.showWarning();
			return;
		}	
		if(!checkExist()) return;
		
		// Renaming goes ahead only when the tree-table panel reports index 0; any other index gets
		// the same info dialog as a bad selection.
		int index = SystemTreePanel.getInstance().getTreeTablePanel().getSelectedIndex();
		if(index != 0) {
			DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_templatedelete_warning1"));
			return;
		}
		showStatus(TextResource.getText("popupmenu_template_modifytemplatename"));
		String dName = TextResource.getText("popupmenu_template_modifytemplatename");
		Object curNode = getCurdNode();
		if(curNode == null) return; 
		// Only the owner in the template's security attribute may rename it; any other user,
		// Main.USER_NAME included, gets the permission warning.
		if(!PMSecurityMgr.getAttribute((ReportTemplate)curNode).isOwner(Main.USER_NAME)){
			PMSecurityMgr.showWarning();
			return;
		}
		TemplateRenamePanel templatePanel = new TemplateRenamePanel(templateName,MainFrame.getInstance(),dName);
		templatePanel.showDialog();
	}
	
	/**
	 * Returns the selected TemplateTreeNode's ReportTemplate. It returns null after an info dialog
	 * when nothing is selected or another kind of node is selected. When the user object is not a
	 * ReportTemplate, the tree node itself is returned.
	 */
	private Object getCurdNode() {
		TreePath path = templateMgrTree.getSelectionPath();
		Object obj = null;
		if(path != null) {
			obj = path.getLastPathComponent();
					if(obj instanceof TemplateTreeNode) {
						TemplateTreeNode treeNode = (TemplateTreeNode)obj;
						Object node = treeNode.getUserObject();
						// This is recorded before the type check, so any TemplateTreeNode
						// selection overwrites templateName.
						templateName = node.toString();
							if(node instanceof ReportTemplate) {
								obj = (ReportTemplate)node;
							}
							return obj;
					}else {
					    DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_templatedelete_warning1"));
				        return null;
					}
		} else {
			DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_templatedelete_warning1"));
			return null;
		}
		
	}	
	
	/**
	 * This action registers neither an icon nor a key stroke.
	 */
	public String getIconName() {
		return null;
	}

	public String displayTextID() {
		return "popupmenu_template_modifytemplatename";
	}

	public KeyStroke getDefaultKeyStroke() {
		return null;
	}

}
