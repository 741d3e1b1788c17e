/*
 * Base class for actions that work on the selection in the template management tree. It keeps that
 * panel and its JTree in protected fields, which subclasses read. actionPerformed first runs the
 * "Active_Templabe" action and then reloads both fields from SystemTreePanel, so subclasses call
 * super.actionPerformed before reading the tree. checkExist confirms through TemplateClientUtil
 * that the selected directory, template or report type still exists. If it does not, checkExist
 * reports it, runs "Reload_Template" on an ancestor node and returns false, and callers then stop.
 */
package com.fenterix.inms.upm.client.template.actions;

import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemDefaultActionBuilder;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.reportmgmnt.ReportTemplateTypeNode;
import com.fenterix.inms.upm.client.template.TemplateDirectoryTreeNode;
import com.fenterix.inms.upm.client.template.TemplateManagementPanel;
import com.fenterix.inms.upm.client.template.TemplateTreeNode;
import com.fenterix.inms.upm.client.template.util.TemplateClientUtil;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMAbstractAction;
import com.fenterix.inms.upm.client.util.UTPMDefaultTreeNode;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportDirectory;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportTemplate;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportType;

import java.awt.event.ActionEvent;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public abstract class UTPMTemplateAction extends UTPMAbstractAction{
	/**
	 * After construction these may refer to a newly created panel. Every actionPerformed replaces
	 * both with the panel SystemTreePanel holds at that moment.
	 */
	protected TemplateManagementPanel templateMgrPanel = null;
	protected JTree templateMgrTree = null;
	

	public UTPMTemplateAction(String name) {
		super(name);
		// When SystemTreePanel has no template panel yet, a new one is created so that
		// templateMgrTree can still be read from a panel.
		if(SystemTreePanel.getInstance().getTemplateMgmntPanel() != null) {
			templateMgrPanel = SystemTreePanel.getInstance().getTemplateMgmntPanel();
		} else {
			templateMgrPanel = new TemplateManagementPanel();
		}
		
		templateMgrTree = templateMgrPanel.getTree();
	}
	/**
	 * Returns true when nothing is selected, when the selection is not a UTPMDefaultTreeNode or is
	 * some other node kind, or when the selected entity still exists. Each of the three checked
	 * kinds looks up its entity's id.
	 */
	public boolean checkExist(){
		TreePath path = templateMgrTree.getSelectionModel().getSelectionPath();		
		if(path != null){
			DefaultMutableTreeNode nodeSel = (DefaultMutableTreeNode)path.getLastPathComponent();
			if(nodeSel != null && nodeSel instanceof UTPMDefaultTreeNode){
				UTPMDefaultTreeNode node = (UTPMDefaultTreeNode)nodeSel;
				if(nodeSel instanceof TemplateDirectoryTreeNode){
					boolean isTempDirExist = TemplateClientUtil.isTemplateDirExist(((ReportDirectory)((TemplateDirectoryTreeNode)node).getUserObject()).getId());
					if(!isTempDirExist){
						DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_dir_not_exist"));
						UTPMAbstractAction amAction = SystemDefaultActionBuilder.getInstance().getAction("Reload_Template");
						// The parent is reloaded so that the missing directory disappears from the
						// tree.
						amAction.setActionObject(nodeSel.getParent());
						amAction.actionPerformed(null);
						return false;
					}
				}else if(nodeSel instanceof TemplateTreeNode){
					boolean isTempExist = TemplateClientUtil.isTemplateExist(((ReportTemplate)((TemplateTreeNode)nodeSel).getUserObject()).getId());
					if(!isTempExist){
						DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_not_exist"));
						UTPMAbstractAction amAction = SystemDefaultActionBuilder.getInstance().getAction("Reload_Template");
						amAction.setActionObject(nodeSel.getParent());
						amAction.actionPerformed(null);
						return false;
					}
					
				}else if(nodeSel instanceof ReportTemplateTypeNode){
					boolean isTempTypeExist = TemplateClientUtil.isTemplateTypeExist(((ReportType)((ReportTemplateTypeNode)nodeSel).getUserObject()).getId());
					if(!isTempTypeExist){
						DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_type_not_exist"));
						UTPMAbstractAction amAction = SystemDefaultActionBuilder.getInstance().getAction("Reload_Template");
						// A report type node is reloaded from its grandparent, one level above the
						// template holding the type. If the grandparent is null, the reload runs
						// with whatever action object the action already had.
						if(nodeSel.getParent().getParent() != null)
						amAction.setActionObject(nodeSel.getParent().getParent());
						amAction.actionPerformed(null);
						return false;
					}

				}
			}
		}
			return true;
	}
	public void actionPerformed(ActionEvent e) {
		
		// Activation runs before the fields are refreshed below, so the panel and tree read
		// afterwards reflect the state after activation.
		UTPMAbstractAction action = SystemDefaultActionBuilder.getInstance().getAction("Active_Templabe");
		action.actionPerformed(null);
		
		templateMgrPanel = SystemTreePanel.getInstance().getTemplateMgmntPanel();
		templateMgrTree = templateMgrPanel.getTree();
	}

}
