/*
 * Opens the template wizard in modify mode for the template selected in the management tree.
 * actionPerformed checks the management right, the base existence check, and that the first tree
 * table tab is selected. It also checks that the current user owns the template, then loads the
 * template's parameters and types through TemplateClientUtil. The template, parameters and types
 * are put into the shared TemplateDataDispatch instance, and then the wizard is built with the
 * template's directory id and shown.
 */
package com.fenterix.inms.upm.client.template.actions;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.template.TemplateTreeNode;
import com.fenterix.inms.upm.client.template.main.TemplateDataDispatch;
import com.fenterix.inms.upm.client.template.main.TemplateWizard;
import com.fenterix.inms.upm.client.template.util.TemplateClientUtil;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMFrame;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportTemplate;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.KeyStroke;
import javax.swing.tree.TreePath;

public class ModifyTemplate extends  UTPMTemplateAction {

    /**
     * Holds the last node that getSelectedTemplate resolved; it is set only when the selection is
     * a TemplateTreeNode.
     */
    Object curNode = null;



    public ModifyTemplate() {
        super("Modify_Template");
    }


    public KeyStroke getDefaultKeyStroke() {
        return null;
    }

    public UTPMFrame getDefaultFrame() {
         return MainFrame.getInstance();
    }

    public String getIconName() {
        return null;
    }

    public String displayTextID() {
        return "popupmenu_template_modifytemplate";
    }



    public void actionPerformed(ActionEvent e) {
        super.actionPerformed(e);

        if (!PMSecurityMgr.isAuthorized("PM_TEMPLATE_MANAGEMENT")) {
            PMSecurityMgr.showWarning();
            return;
        }
        if(!checkExist()) return;

        int index = SystemTreePanel.getInstance().getTreeTablePanel().getSelectedIndex();
        // Only index 0 in the tree table panel lets the action continue; any other index shows the
        // warning and stops.
        if (index != 0) {
            DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_templatedelete_warning1"));
            return;
        }
        ReportTemplate template = getSelectedTemplate();
        if (template == null) {
            return;
        } else {
            // Even a user with the management right may modify only a template they own, compared
            // against Main.USER_NAME.
            if (!PMSecurityMgr.getAttribute(template).isOwner(Main.USER_NAME)) {
               PMSecurityMgr.showWarning();
               return;
            }

            showStatus(TextResource.getText("template_action_TemplateModify"));

            ArrayList params = TemplateClientUtil.getSelectedTemplateParam(
		      template.id);
            ArrayList types = TemplateClientUtil.getSelectedTemplateType(
		      template.id);
            String dName = TemplateGUIConstants.MODIFY_TEMPLATE;

           // The data is placed in the TemplateDataDispatch singleton before the wizard is
           // constructed and shown.
           TemplateDataDispatch.getInstance().setData(template, params, types);
            TemplateWizard twizard=new TemplateWizard(getDefaultFrame(),dName,true);
            // The directory id is handed to the wizard as a String.
            twizard.setTemplateDirectoryID(String.valueOf(template.getDirectory_id()));
            twizard.showDialog();
        }

    }



 /**
  * Returns the ReportTemplate behind the selected TemplateTreeNode and records that node in
  * curNode. With no selection, or a selection of another kind, it shows the warning and returns
  * null.
  */
 private ReportTemplate getSelectedTemplate(){
  TreePath path = templateMgrTree.getSelectionPath();
    Object obj=null;
    ReportTemplate nodeObj=null;
    if(path!=null){
      obj=path.getLastPathComponent();
      if(obj instanceof TemplateTreeNode)
      {
	  TemplateTreeNode treeNode=(TemplateTreeNode)obj;
          curNode = obj;
          Object node=treeNode.getUserObject();
          if(node instanceof ReportTemplate)
           nodeObj=(ReportTemplate)node;
          System.out.println(nodeObj.id)   ;
    return nodeObj;

      }else{
	  DialogTool.showInfoDialog(MainFrame.getInstance(),
				    TextResource.getText(
          "template_templatedelete_warning1"));
	  return null;
      }
     }else
     {
	  DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_templatedelete_warning1"));
	   return null;
     }


  }


}
