/*
 * Adds a template directory under the node selected in the template management tree.
 * actionPerformed checks the template-management permission and requires index 0 in the tree-table
 * panel. getCurdNode then resolves the selected node, rejecting the root. A node labelled as the
 * user-defined group is skipped silently; any other accepted node opens the TemplateAddDir dialog.
 */
package com.fenterix.inms.upm.client.template.actions;

import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.template.TemplateAddDir;
import com.fenterix.inms.upm.client.template.TemplateParentNode;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMFrame;

import java.awt.event.ActionEvent;

import javax.swing.KeyStroke;
import javax.swing.tree.TreePath;

public class AddTemplateDirectoryAction extends UTPMTemplateAction {
	public UTPMFrame getDefaultFrame() {
		return MainFrame.getInstance();
	}

	public AddTemplateDirectoryAction() {
		super("Add_Template_Directory");
	}

	/**
	 * Returns the selected TemplateParentNode, or null after showing the directory-add warning.
	 * That happens when nothing is selected, the node is of another type, or its user object's
	 * text equals the root template name.
	 */
	private Object getCurdNode() {
		TreePath path = templateMgrTree.getSelectionPath();
		Object obj = null;
		if (path != null) {

			obj = path.getLastPathComponent();
			if ( obj instanceof TemplateParentNode) {
				TemplateParentNode treeNode = (TemplateParentNode) obj;
				Object node = treeNode.getUserObject();
				String	nameString	=	node.toString();
				// The root is told apart only by comparing the user object's toString with
				// ROOT_TEMPLATE_NAME, so a node whose text matches that name is rejected too.
				if(nameString.equals(TemplateParentNode.ROOT_TEMPLATE_NAME))
				{
					DialogTool.showInfoDialog(	MainFrame.getInstance(), TextResource.getText("template_templatedirectoryadd_warning1"));
					return null;
				}
				else

                	return obj;


			}else{

				DialogTool.showInfoDialog(	MainFrame.getInstance(), TextResource.getText("template_templatedirectoryadd_warning1"));
                return null;
			}
		}
		else{
			DialogTool.showInfoDialog(	MainFrame.getInstance(), TextResource.getText("template_templatedirectoryadd_warning1"));
            return null;
		}
	}

	public void actionPerformed(ActionEvent e) {
		super.actionPerformed(e);
		if (!PMSecurityMgr.isAuthorized("PM_TEMPLATE_MANAGEMENT")) {
			PMSecurityMgr.showWarning();
			return;}
		int index = SystemTreePanel.getInstance().getTreeTablePanel()
				.getSelectedIndex();

		// Any selected index other than 0 stops here with the directory-add warning, before the
		// tree selection is read.
		if (index != 0) {

			DialogTool.showInfoDialog(MainFrame.getInstance(),
					TextResource.getText("template_templatedirectoryadd_warning1"));
			return;
		}

		showStatus(TextResource.getText("template_action_TemplateDirAdd"));
		String dName = TextResource.getText("template_directoryadd");

		Object curNode = getCurdNode();

		// A null node has already produced a warning dialog in getCurdNode.
		if(curNode == null)
			return;

		System.out.println(((TemplateParentNode)curNode).getParent().toString());
		System.out.println(((TemplateParentNode)curNode).toString());

		// A node whose text equals the localized user-defined group label returns without any
		// dialog or message.
		if(((TemplateParentNode)curNode).toString().equals(TextResource.getText("template_userdefinegroup"))){
			return;

		}
		// The dialog is created with only the main frame and the localized title; the selected
		// node is not passed to it.
		TemplateAddDir dir = new TemplateAddDir(null, MainFrame.getInstance(), dName);

		dir.showDialog();

	}

	public KeyStroke getDefaultKeyStroke() {
		return null;
	}

	public String getIconName() {
		return "addtemplatedirectory.gif";
	}

	public String displayTextID() {
		return "popupmenu_template_addtemplatedirectory";
	}

}
