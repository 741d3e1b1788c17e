/*
 * Opens the TemplateType dialog in modify status to edit one report type of a template. The
 * selection must be a ReportTemplateTypeNode. The owning template comes from that node's parent
 * TemplateTreeNode, and the ReportType comes from the node itself. Before the dialog is shown, the
 * template's other types are removed from its report-type box, using the granularity of the
 * template's data source.
 */
package com.fenterix.inms.upm.client.template.actions;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.reportmgmnt.ReportTemplateTypeNode;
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

public class Modify_TemplateType extends  UTPMTemplateAction{

    public Modify_TemplateType() {
        super("Modify_TemplateType");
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
        return "popupmenu_template_type_modifytemplate";
    }

    /**
     * Resolves the template from the parent of the selected type node. The cast relies on type
     * nodes sitting directly under TemplateTreeNode parents.
     */
    private ReportTemplate getSelectedTemplate() {
		TreePath path = templateMgrTree.getSelectionPath();
		Object obj = null;
		ReportTemplate nodeObj = null;
		if (path != null) {
			obj = path.getLastPathComponent();
			if (obj instanceof ReportTemplateTypeNode) {
				ReportTemplateTypeNode treeNode = (ReportTemplateTypeNode) obj;
				Object node = ( (TemplateTreeNode) treeNode.getParent()).
				    getUserObject();
				if (node instanceof ReportTemplate) {
					nodeObj = (ReportTemplate) node;
				}
				System.out.println(nodeObj.id);

				return nodeObj;
			}
			else {
				DialogTool.showInfoDialog(MainFrame.getInstance(),
									TextResource.getText(
					"template_templatetypemodify_warning1"));
				return null;
			}
		}
		else {
			DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.
								getText(
				"template_templatetypemodify_warning1"));
			return null;
		}

	}

    public void actionPerformed(ActionEvent e) {
        super.actionPerformed(e);
        if (!PMSecurityMgr.isAuthorized("PM_TEMPLATE_MANAGEMENT")) {
            PMSecurityMgr.showWarning();
            return;
        }
        if(!checkExist()) return;
        int index = SystemTreePanel.getInstance().getTreeTablePanel().getSelectedIndex();
        // Like the other template actions, this one continues only when index 0 of the tree table
        // panel is selected.
        if (index != 0) {
            DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_templatetypemodify_warning1"));
            return;
        }
        showStatus(TextResource.getText("template_action_TemplateTypeModify"));
        ReportTemplate  template =getSelectedTemplate();
	if(template==null)return;
	// Only the owner of the template, compared against Main.USER_NAME, may change its types.
	if (!PMSecurityMgr.getAttribute(template).isOwner(Main.USER_NAME)) {
	       PMSecurityMgr.showWarning();
	       return;
	    }

        // This reads the same selection path as getSelectedTemplate, so the type belongs to the
        // template found above.
        ReportType selectedtype=getSelectedTemplateType();

	String dName =TextResource.getText("popupmenu_template_type_modifytemplate");

        TemplateType temptype=new TemplateType(getDefaultFrame(),dName,true,template,TemplateType.MODIFY_STATUS,selectedtype);
        ArrayList types = TemplateClientUtil.getSelectedTemplateType(
		      template.id);

        String type="";
	List typeList=new ArrayList();
	// Collects the type codes of every other type of the template as strings, compared
	// case-insensitively with the selected one. For example, codes 1, 2 and 3 with 2 selected give
	// [1, 3], so the box still offers the type being edited.
	if(types.size()>0){
	    for (int i=0;i<types.size();i++){
	   	type=String.valueOf(((ReportType)types.get(i)).type);
	   	if(!type.equalsIgnoreCase(String.valueOf(selectedtype.type)))
	   	      typeList.add(type);
	   }
	}
	// The data source is looked up by the template's job group id, and its granularity is passed
	// along with the list of types to remove.
	temptype.RemoveTypeFromBoxReportType(typeList,
		ClientTemplateUtil.getDataSourceByID(String.valueOf(template.getJobGroup_id())).getGranularity());

	// The selected type is set after the box is trimmed, and only then is the dialog shown.
	temptype.setReportType(selectedtype);
	temptype.showDialog();

    }

    /**
     * Casts the selected type node's user object to ReportType. For any other selection it shows
     * the type-modify warning and returns null.
     */
    private ReportType getSelectedTemplateType() {
			TreePath path = templateMgrTree.getSelectionPath();
			Object obj = null;
			ReportType nodeObj = null;
			if (path != null) {
				obj = path.getLastPathComponent();
				if (obj instanceof ReportTemplateTypeNode) {
					ReportTemplateTypeNode treeNode = (
					    ReportTemplateTypeNode) obj;

					nodeObj = (ReportType) treeNode.getUserObject();

				    System.out.println(nodeObj.id);

					return nodeObj;
				}
				else {
					DialogTool.showInfoDialog(MainFrame.getInstance(),
										TextResource.getText(
						"template_templatetypemodify_warning1"));
					return null;
				}
			}
			else {
				DialogTool.showInfoDialog(MainFrame.getInstance(),
									TextResource.getText(
					"template_templatetypemodify_warning1"));
				return null;
			}

}


}
