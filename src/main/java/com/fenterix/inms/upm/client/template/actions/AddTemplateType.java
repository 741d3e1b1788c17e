/*
 * Adds a report type to the template selected in the template management tree. actionPerformed
 * checks the template-management permission, checkExist, index 0 in the tree-table panel, and that
 * the user owns the template. It then counts the template's existing non-manual types and refuses
 * a fifth. Otherwise it opens a TemplateType dialog in add mode. Before showing it, the template's
 * current types and its data source's granularity are passed in so the dialog's type box can be
 * trimmed.
 */
package com.fenterix.inms.upm.client.template.actions;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.template.ClientTemplateUtil;
import com.fenterix.inms.upm.client.template.TemplateTreeNode;
import com.fenterix.inms.upm.client.template.panel.TemplateType;
import com.fenterix.inms.upm.client.template.util.TemplateClientUtil;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMFrame;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportTemplate;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportType;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.KeyStroke;
import javax.swing.tree.TreePath;

public class AddTemplateType	extends	UTPMTemplateAction	{
	public	UTPMFrame getDefaultFrame(){
		return	MainFrame.getInstance();
	}
	
	public AddTemplateType(){
		super("AddTemplateType");
	}
	
	/**
	 * Returns the ReportTemplate of the selected TemplateTreeNode. With no selection or a node of
	 * another type, it shows the warning text also used for deletion and returns null.
	 */
	private	ReportTemplate getSelectedTemplate()	{
			TreePath  path	=	
				
				templateMgrTree.getSelectionPath();
			
			Object	obj			=	null;
			
			ReportTemplate	nodeObj	=	null;
			
			if(path!=null){		
			
			 obj	=	path.getLastPathComponent();
			 
			 if(obj instanceof TemplateTreeNode	){
			
			 TemplateTreeNode	treeNode	=	
				  
				 (TemplateTreeNode)obj;
			 
			 Object	node	=	treeNode.getUserObject();
			 
			 if(node instanceof ReportTemplate	){
				
				 nodeObj	=(ReportTemplate)node;			
			 }
			  
			System.out.println(nodeObj.id);
			  
			    return	nodeObj;
			   }else{
	                     DialogTool.showInfoDialog(	MainFrame.getInstance(), 
	                    		 								TextResource.getText("template_templatedelete_warning1"));
	                              return null;			   
			   }
		 }else{
			 DialogTool.showInfoDialog(	MainFrame.getInstance(), 
					 							TextResource.getText("template_templatedelete_warning1"));
	                                      return null;		 
		  }
	}		
	
	public void actionPerformed(ActionEvent e) {
		super.actionPerformed(e);
		if (!PMSecurityMgr.isAuthorized("PM_TEMPLATE_MANAGEMENT")) {
			PMSecurityMgr.showWarning();	return;}
		if(!checkExist())
			return;
		
		int	index	=	SystemTreePanel.getInstance().getTreeTablePanel().getSelectedIndex();		
		
		// Any selected index other than 0 ends the action with the same warning text that
		// getSelectedTemplate uses.
		if(index!=0){
			DialogTool.showInfoDialog(	MainFrame.getInstance(), 
										TextResource.getText("template_templatedelete_warning1"));
             return;
		}
		
		showStatus(TextResource.getText("template_action_TemplateTypeAdd"));
		
		ReportTemplate  template	=	getSelectedTemplate();
		
		if(template	==	null)	return;
		
		// Only the template's owner may add types; anyone else gets the security warning.
		if(!PMSecurityMgr.getAttribute(template).isOwner(Main.USER_NAME)){
			PMSecurityMgr.showWarning();return;
		} 		
		
		// The template's current report types, fetched by template id; these feed both the limit
		// check and the list of types removed from the dialog's type box.
		ArrayList	types	=	TemplateClientUtil.
								getSelectedTemplateType(template.id); 
		
		// can't added too many reporttype
     int reportTypeCount = 0;
		// Manual types do not count toward the limit; the match compares each type's toString with
		// TYPE_MANUAL, ignoring case. With types manual, A and B the count is 2.
		for(int i = 0;i<types.size();i++){
		 if(!(((ReportType)(types.get(i))).toString().equalsIgnoreCase(ReportType.TYPE_MANUAL)))
			 reportTypeCount++;
		}
		
		 // Granularity comes from the data source looked up by the template's job group id as a
		 // string, and is fetched before the limit check.
		 int garuality = ClientTemplateUtil.
                         getDataSourceByID(String.valueOf(template.getJobGroup_id())).getGranularity();	
		 
		// Exactly four counted types blocks the add. For example, four non-manual types plus one
		// manual still gives 4 and shows warning 6.
		if(reportTypeCount == 4){
			DialogTool.showInfoDialog(	MainFrame.getInstance(), 
					TextResource.getText("template_templatetype_warning6"));	
                                       return;
		}		
		String dName = TextResource.getText("popupmenu_template_type_addtemplate");
		// Opens in ADD_STATUS for the selected template, with null as the last argument.
		TemplateType temptype	=	new	TemplateType(getDefaultFrame(),dName, true, 
								template, TemplateType.ADD_STATUS,null);
        // Collects every existing type's type field as a string, manual ones included. An empty
        // list leaves the dialog's type box as it is.
        String type ="";
        List typeList = new ArrayList();
        if(types.size()>0){
		  for(int i = 0;i<types.size();i++){
			 type = String.valueOf(((ReportType)(types.get(i))).type);
			 typeList.add(type);
		  }
		 }	     
		// drop the types already on the template from the selectable report types
		temptype.RemoveTypeFromBoxReportType(typeList,garuality);
		temptype.showDialog();
	}

	public KeyStroke getDefaultKeyStroke() {
		return null;
	}

	public String getIconName() {
			return null;
		}

	public String displayTextID() {
			return "popupmenu_template_type_addtemplate";
		}
}
