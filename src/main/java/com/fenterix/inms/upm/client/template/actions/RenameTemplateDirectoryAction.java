/*
 * Renames a directory in the template management tree. It uses the same guards as template
 * renaming: the permission, checkExist, and a selected tab index of 0. getCurdNode then accepts
 * only a TemplateDirectoryTreeNode that is not the root. Last, the node must supply a popup menu.
 * When all pass, a TemplateAddDir dialog opens with the rename title and the directory's current
 * name, which getCurdNode left in templateDirName.
 */
package com.fenterix.inms.upm.client.template.actions;

import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.template.TemplateAddDir;
import com.fenterix.inms.upm.client.template.TemplateDirectoryTreeNode;
import com.fenterix.inms.upm.client.template.TemplateParentNode;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMFrame;

import java.awt.event.ActionEvent;

import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.tree.TreePath;

public class RenameTemplateDirectoryAction extends UTPMTemplateAction {
	/**
	 * Set by getCurdNode to the selected directory's display text, which the dialog shows as the
	 * name to edit.
	 */
	private String templateDirName = null;
	public UTPMFrame getDefaultFrame() {
		return MainFrame.getInstance();
		
	}

	public RenameTemplateDirectoryAction() {
		super("Modify_Template_Directory");
	}

	public void actionPerformed(ActionEvent e) {
		super.actionPerformed(e);
		if (!PMSecurityMgr.isAuthorized("PM_TEMPLATE_MANAGEMENT")) {
			PMSecurityMgr.showWarning();
			return;
		}
		if(!checkExist()) return;
		int index = SystemTreePanel.getInstance().getTreeTablePanel().getSelectedIndex();
		if(index != 0) {
			DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_templatedirectorymodify_warning1"));
			return;
		}
		// The status bar text uses a different resource key from the dialog title built on the
		// next line.
		showStatus(TextResource.getText("template_action_TemplateDirModify"));
		String dName = TextResource.getText("popupmenu_template_modifytemplatedirectory");
		Object curNode = getCurdNode();
		if(curNode == null) return; 
		TemplateDirectoryTreeNode node = (TemplateDirectoryTreeNode)curNode;
			// A directory node without a popup menu ends the action with the same warning as a
			// failed permission check.
			JPopupMenu menu = ((TemplateDirectoryTreeNode)curNode).getPopupMenu();
			if(menu == null){
				PMSecurityMgr.showWarning();
				return;
			}
			TemplateAddDir dir = new TemplateAddDir(templateDirName,MainFrame.getInstance(),dName);
			dir.showDialog();
	}
	
	/**
	 * Returns the selected TemplateDirectoryTreeNode itself, not its user object. It returns null
	 * after an info dialog when nothing is selected, when another kind of node is selected, or
	 * when the directory is the root.
	 */
	private Object getCurdNode() {
		TreePath path = templateMgrTree.getSelectionPath();
		Object obj = null;
		if(path != null) {
			obj = path.getLastPathComponent();
					if(obj instanceof TemplateDirectoryTreeNode) {
						TemplateDirectoryTreeNode treeNode = (TemplateDirectoryTreeNode)obj;
						Object node = treeNode.getUserObject();
						
							String nameString = node.toString();
							// Stored before the root test, so selecting the root still overwrites
							// templateDirName even though null is returned.
							templateDirName = nameString;
							// The root is recognised by display text. Any directory whose name
							// equals ROOT_TEMPLATE_NAME is refused in the same way.
							if(nameString.equals(TemplateParentNode.ROOT_TEMPLATE_NAME)) {
								DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_templatedirectorymodify_warning1"));
						        return null;
							}
						return obj;
					}else {
					    DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_templatedirectorymodify_warning1"));
				        return null;
					}
		} else {
			DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_templatedirectorymodify_warning1"));
			return null;
		}
		
	}	
	
	/**
	 * The icon file is named here; no key stroke is bound.
	 */
	public String getIconName() {
		return "empty.gif";
	}

	public String displayTextID() {
		return "popupmenu_template_modifytemplatedirectory";
	}

	public KeyStroke getDefaultKeyStroke() {
		return null;
	}

}
