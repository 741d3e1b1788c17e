/*
 * Opens the template wizard to add a new template to the template directory selected in the
 * template management tree. actionPerformed first checks the template-management permission and
 * checkExist. It then requires index 0 in the tree-table panel and an owned directory node. Only
 * then does it clear the shared TemplateDataDispatch data and hand the directory id to a new
 * wizard before showing it.
 */
package com.fenterix.inms.upm.client.template.actions;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.template.TemplateDirectoryTreeNode;
import com.fenterix.inms.upm.client.template.main.TemplateDataDispatch;
import com.fenterix.inms.upm.client.template.main.TemplateWizard;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMFrame;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportDirectory;

import java.awt.event.ActionEvent;

import javax.swing.KeyStroke;
import javax.swing.tree.TreePath;

public class AddTemplateAction extends UTPMTemplateAction {
	public UTPMFrame getDefaultFrame() {
		return MainFrame.getInstance();
	}

	public AddTemplateAction() {
		super("Add_Template");
	}

	public KeyStroke getDefaultKeyStroke() {
		return null;
	}

	public String getIconName() {
		return "addtemplate.gif";
	}

	public String displayTextID() {
		return "popupmenu_template_addtemplate";
	}

	public void actionPerformed(ActionEvent e) {
		super.actionPerformed(e);
		// The permission check comes before any selection is read, so an unauthorized user only
		// gets the security warning and nothing else runs.
		if (!PMSecurityMgr.isAuthorized("PM_TEMPLATE_MANAGEMENT")) {
			PMSecurityMgr.showWarning();	return;}
		if(!checkExist())
			return;
		
		int	index	=	SystemTreePanel.getInstance().getTreeTablePanel().getSelectedIndex();		
		
		// Any selected index other than 0 ends the action with the add warning, before the status
		// text is set or the tree selection is looked at.
		if(index!=0){
			DialogTool.showInfoDialog(	MainFrame.getInstance(), TextResource.getText("template_templateadd_warning1"));
             return;
		}	
		
		showStatus(TextResource.getText("template_action_TemplateAdd"));
		
		String dName = TemplateGUIConstants.ADD_TEMPLATE;

		String	templateDirectory	=	getSelectedTemplateDirectory();

		// A null here means the helper has already shown a warning dialog, so the action just
		// returns.
		if(templateDirectory==null)	return;
		
		// Sets all three values held by the dispatch singleton to null before the wizard is built,
		// so the add flow does not start from data stored there earlier.
		TemplateDataDispatch.getInstance().setData(null,null,null);
		
		TemplateWizard	twizard	=	new	TemplateWizard(	getDefaultFrame(),	dName,	true);
		
		// The directory id must be set before showDialog, since the dialog is modal and the wizard
		// reads its target directory while it is shown.
		twizard.setTemplateDirectoryID(templateDirectory);
		
		twizard.showDialog();
		

		
	}
	
	/**
	 * Returns the selected directory's id as a decimal string, for example id 12 gives "12". It
	 * does so only when the last path component is a TemplateDirectoryTreeNode and the current
	 * user owns its ReportDirectory. A user who does not own it sees the security warning; no
	 * selection or a non-directory node shows the add warning. Both cases return null.
	 */
	private String	getSelectedTemplateDirectory(){
		TreePath  path	=	
			
			templateMgrTree.getSelectionPath();
		
		Object	obj			=	null;
		
		ReportDirectory	nodeObj	=	null;
		
		if(path!=null){		
		
		 obj	=	path.getLastPathComponent();
		 
		 if(obj instanceof TemplateDirectoryTreeNode	){
		
		 TemplateDirectoryTreeNode	treeNode	=	
			  
			 (TemplateDirectoryTreeNode)obj;
		 
		 Object	node	=	treeNode.getUserObject();
		 
		 if(node instanceof ReportDirectory	){
			
			 nodeObj	=(ReportDirectory)node;			
		 }
		  
		System.out.println(nodeObj.id);
		  
		 if(PMSecurityMgr.getAttribute(nodeObj).isOwner(	Main.USER_NAME))
		  
		    return  Integer.toString(nodeObj.id);
		   else{
              PMSecurityMgr.showWarning();              
              return null;			   
		   }
		 
		 }else{
			 
			 DialogTool.showInfoDialog(	MainFrame.getInstance(), TextResource.getText("template_templateadd_warning1"));
             return null;			 
		    }
	 }else{
		 
		 DialogTool.showInfoDialog(	MainFrame.getInstance(), TextResource.getText("template_templateadd_warning1"));
         return null;		 
	   }
	}	

}
