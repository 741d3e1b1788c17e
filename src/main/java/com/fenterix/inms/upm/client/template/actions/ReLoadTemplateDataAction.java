/*
 * Reloads part of the template management tree, starting from the node selected in it.
 * actionPerformed checks the management right and then dispatches on the node type string.
 * "Template_Parent" nodes reload either the default or the user-defined directory list, chosen by
 * the node's name. "Template_Directory_Add" nodes reload the templates in that directory. Both
 * paths go through the panel's TemplateManagementTreeModel while a wait cursor is shown.
 * displayTextID uses the same two type strings to choose the menu label key.
 */
package com.fenterix.inms.upm.client.template.actions;

import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.template.TemplateDirectoryTreeNode;
import com.fenterix.inms.upm.client.template.TemplateManagementTreeModel;
import com.fenterix.inms.upm.client.template.TemplateParentNode;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMDefaultTreeNode;
import com.fenterix.inms.upm.client.util.UTPMFrame;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import javax.swing.KeyStroke;
import javax.swing.tree.TreePath;

public class ReLoadTemplateDataAction extends  UTPMTemplateAction {

    public ReLoadTemplateDataAction() {
        super("Reload_Template");
    }

    
    public UTPMFrame getDefaultFrame(){
         return MainFrame.getInstance();
    }
    
    public void actionPerformed(ActionEvent e) {
        super.actionPerformed(e);
        if (!PMSecurityMgr.isAuthorized("PM_TEMPLATE_MANAGEMENT")) {
            PMSecurityMgr.showWarning();
            return;
        }
        
      TreePath path = templateMgrTree.getSelectionModel().getSelectionPath();
      Object obj=path.getLastPathComponent();
  
      // A node that is not a UTPMDefaultTreeNode has no node type, so the action only reports
      // failure in the status line.
      if (!(obj instanceof UTPMDefaultTreeNode)) {
          showStatus(TextResource.getText("template_action_ReloadFail"));
          return ;
      }
      UTPMDefaultTreeNode treenode = (UTPMDefaultTreeNode) obj;
      // The reload runs synchronously on the calling thread, between the wait cursor and the reset
      // below.
      getDefaultFrame().setCursor(Cursor.WAIT_CURSOR);
    
      System.out.println("treenode:" +  treenode.getUserObject());
      System.out.println("treenode.getNodeType():" +  treenode.getNodeType());
      
      // Any node type other than these two reloads nothing, but the cursor is still reset.
      if (treenode.getNodeType().equals("Template_Parent")) {
          reloadTemplateDirectory( (TemplateParentNode) treenode);
      }
      if (treenode.getNodeType().
          equals("Template_Directory_Add")) {
          reloadTemplateData( (TemplateDirectoryTreeNode) treenode);
      }

      getDefaultFrame().setCursor(Cursor.DEFAULT_CURSOR);
    }

 /**
  * A parent node's user object is its name String, and the name decides which directory list is
  * reloaded. Any other name does nothing.
  */
 void reloadTemplateDirectory(TemplateParentNode node){
    String nodeName=(String)node.getUserObject();
       if(nodeName.equals(TemplateParentNode.DEFAULT_TEMPLATE_NAME))
         reloadDefaultTemplateDirectory(node);
       else if(nodeName.equals(TemplateParentNode.USERDEFINED_TEMPLATE_NAME))
          reloadUserDefinedTemplateDirectory(node);
}

    void reloadDefaultTemplateDirectory(TemplateParentNode node) {
        
        showStatus(TextResource.getText("template_action_ReloadDirDefault"));
        TemplateManagementTreeModel templateManagementModel = templateMgrPanel.getTreeModel();
        templateManagementModel.reloadDefaultTemplateDirectory(node);

    }

void reloadUserDefinedTemplateDirectory(TemplateParentNode node){
     showStatus(TextResource.getText(
		   "template_action_ReloadDirUserDefine"));
     TemplateManagementTreeModel	templateManagementModel =
	      templateMgrPanel.getTreeModel();
	templateManagementModel.reloadUserDefinedTemplateDirectory(node);

}

    void reloadTemplateData(TemplateDirectoryTreeNode node) {
          System.out.println("reloadTemplateData");


        // The value of node.isDefault() is appended to the status text.
        showStatus(TextResource.getText("template_action_ReloadTemplate") + node.isDefault());
        TemplateManagementTreeModel templateManagementModel = templateMgrPanel.getTreeModel();
        templateManagementModel.reLoadTemplateData(node);

        
    }

    public KeyStroke getDefaultKeyStroke() {
        return null;
    }

    public String getIconName() {
        return null;
    }

    /**
     * Chooses the label key from the node type of the action object. Unknown nodes get plain text
     * instead of a key, for example "Unknow type:X" for node type X.
     */
    public String displayTextID() {
       Object obj=getActionObject();
        if(!(obj instanceof UTPMDefaultTreeNode))
            return "Unknow node";
        String nodeType=((UTPMDefaultTreeNode)obj).getNodeType();
        if(nodeType.equals("Template_Parent"))
           return "popupmenu_jobgroup_reloadtemplatedirectory";
        else if(nodeType.equals("Template_Directory_Add"))
            return "popupmenu_jobgroup_reloadtemplate";
        else
            return "Unknow type:"+nodeType;

    }

}
