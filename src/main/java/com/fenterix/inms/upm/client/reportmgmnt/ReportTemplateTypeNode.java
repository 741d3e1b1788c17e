/*
 * Tree leaf that wraps a single ReportType and serves both the report tree and the template tree.
 * getPopupMenu looks at the class of the root to choose the report menu, which shows and deletes
 * reports, or the template menu, which deletes and modifies types and is offered only to the
 * template's owner. OnReportDelete asks for confirmation, deletes the report files through the
 * active report panel, and prunes the node, and then its parent template if that is left empty.
 * toString labels the leaf from a text resource keyed by the type code.
 */
package com.fenterix.inms.upm.client.reportmgmnt;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemDefaultActionBuilder;
import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.template.ClientTemplateType;
import com.fenterix.inms.upm.client.template.TemplateParentNode;
import com.fenterix.inms.upm.client.template.TemplateTreeNode;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMAbstractAction;
import com.fenterix.inms.upm.client.util.UTPMDefaultTreeNode;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportTemplate;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportType;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

public class ReportTemplateTypeNode extends UTPMDefaultTreeNode
{
    private boolean isDefault = false;
    private int editable = 0;

    public ReportTemplateTypeNode(ReportType templateType)
    {
        // The node always starts with this string, and the overriding setUserObject then replaces
        // it with the given type, throwing if that is not a ReportType.
        super("Report_Template_Type");
        this.setUserObject(templateType);
    }

    public ReportTemplateTypeNode(ReportType templateType, int editable)
    {
        super("Report_Template_Type");
        this.setUserObject(templateType);
        this.editable = editable;
    }

    public ReportTemplateTypeNode(ReportType templateType, boolean isdefault)
    {
        super("Report_Template_Type");
        this.setUserObject(templateType);
        isDefault = isdefault;
    }

    public void setUserObject(Object userObject)
    {
        // Anything that is not a ReportType, null included, is rejected with a RuntimeException,
        // which is what lets toString and the menus cast the user object without checks.
        if (userObject instanceof ReportType)
        {
            super.setUserObject(userObject);
        } else
        {
            throw new RuntimeException("Error!Just support ReportType class!");
        }
    }

    /**
     * Type nodes are always leaves and never accept children, whatever the tree tries to add.
     */
    public boolean isLeaf()
    {
        return true;
    }

    public boolean getAllowsChildren()
    {
        return false;
    }

    public JPopupMenu getPopupMenu()
    {
        // The root's class tells which tree the node sits in; under any other root no menu is
        // offered and null is returned.
        if (this.getRoot() instanceof TemplateParentNode)
        {
            return getTemplatePopupMenu();
        } else if (this.getRoot() instanceof ReportTemplateParentNode)
        {
            return getReportPopupMenu();
        }
        return null;
    }

    /**
     * getReportPopupMenu
     * This menu works for a report type node in the report tree.
     *
     * @return JPopupMenu
     */
    private JPopupMenu getReportPopupMenu()
    {
        JPopupMenu tmpMenu = new JPopupMenu();

        Object obj = getUserObject();
        if (!(obj instanceof ReportType))
        {
            return null;
        }
        ReportType directory = (ReportType) obj;

        // The Show_Report action is bound to this node's ReportType before its menu item is
        // requested.
        UTPMAbstractAction reportAction = SystemDefaultActionBuilder.getInstance().getAction("Show_Report");
        reportAction.setActionObject(directory);

        JMenuItem reportMenuItem = reportAction.getDefaultJMenuItem();

        JMenuItem deleteMenuItem = new JMenuItem(new OnReportDelete());
        deleteMenuItem.setText(TextResource.getText("btn_del"));

        // The show item is added only when the action supplies one, while the delete item is
        // always present.
        if (reportMenuItem != null)
        {
            tmpMenu.add(reportMenuItem);
        }
        tmpMenu.add(deleteMenuItem);

        return tmpMenu;
    }

    /**
     * getTemplatePopupMenu
     * This menu works for a template type node in the template tree.
     *
     * @return JPopupMenu
     */
    private JPopupMenu getTemplatePopupMenu()
    {
        JPopupMenu tmpMenu = new JPopupMenu();

        Object obj = getUserObject();
        if (!(obj instanceof ReportType))
        {
            return null;
        }

        // A detached node gets no menu.
        TreeNode parentNode = getParent();
        if (parentNode == null)
        {
            return null;
        }

        // Ownership is checked only when the parent is a TemplateTreeNode; a user who does not own
        // that template gets no menu at all, and under any other parent the check is skipped.
        if (parentNode instanceof TemplateTreeNode)
        {
            ReportTemplate template = (ReportTemplate) ((TemplateTreeNode) parentNode).getUserObject();
            if (!PMSecurityMgr.getAttribute(template).isOwner(Main.USER_NAME))
            {
                return null;
            }
        }

        ReportType directory = (ReportType) obj;

        // Both actions are bound to this type before their menu items are fetched; an action with
        // no item is simply left out, so the menu may end up empty.
        UTPMAbstractAction templateAction = SystemDefaultActionBuilder.getInstance().getAction("DeleteTemplateType");
        templateAction.setActionObject(directory);

        JMenuItem templateMenuItem = templateAction.getDefaultJMenuItem();
        UTPMAbstractAction propertyLookMenuAction = SystemDefaultActionBuilder.getInstance().getAction("Modify_TemplateType");
        propertyLookMenuAction.setActionObject(directory);

        JMenuItem propertyLookMenuItem = propertyLookMenuAction.getDefaultJMenuItem();

        if (templateMenuItem != null)
        {
            tmpMenu.add(templateMenuItem);
        }
        if (propertyLookMenuItem != null)
        {
            tmpMenu.add(propertyLookMenuItem);
        }

        return tmpMenu;
    }

    class OnTemplatePropertiesLook extends AbstractAction
    {
        public void actionPerformed(java.awt.event.ActionEvent e)
        {
            //check Security
            if (!PMSecurityMgr.isAuthorized("PM_TEMPLATE_MANAGEMENT"))
            {
                PMSecurityMgr.showWarning();
                return;
            }
            Object useObj = getUserObject();
            if (!(useObj instanceof ReportType))
            {
                return;
            }

            ReportType currentReportType = (ReportType) useObj;

            ClientTemplateType propertyPanel = new ClientTemplateType("");
            propertyPanel.setReportGranularity(null);
            propertyPanel.setReportType(null);

            // The panel is loaded with this type and with the template held by the parent node, so
            // the parent must carry a ReportTemplate.
            propertyPanel.loadDatas(currentReportType, (ReportTemplate) ((DefaultMutableTreeNode) getParent()).getUserObject());

            // The dialog is modal to the main frame, fixed in size, and packed before it is
            // centered.
            JDialog tmpDlg = new JDialog(MainFrame.getInstance(), TextResource.getText("look_template_properties"), true);
            tmpDlg.getContentPane().add(propertyPanel);
            propertyPanel.setDialog(tmpDlg);
            tmpDlg.setResizable(false);
            tmpDlg.pack();
            DialogTool.centerDialogOnScreen(tmpDlg);
        }
    }

    class OnReportDelete extends AbstractAction
    {
        public void actionPerformed(java.awt.event.ActionEvent e)
        {
            DefaultMutableTreeNode parent = (DefaultMutableTreeNode) getParent();
            int result;
            DefaultTreeModel treeModel = (DefaultTreeModel) getTreeModel();
            // A node with no parent is ignored, and only a Yes answer goes on.
            if (parent != null)
            {
                result = JOptionPane.showConfirmDialog(MainFrame.getInstance(), TextResource.getText("delete_report_confirm_Message"));
                if (result == JOptionPane.YES_OPTION)
                {
                    Component component = MainFrame.getInstance().getActiveContentPanel("ReportShow");
                    if (component instanceof ClientReportShow)
                    {
                        ClientReportShow tmpReportShowPanel = (ClientReportShow) component;
                        // The leaf leaves the tree only when the active report panel is a
                        // ClientReportShow and it reports that every report file was deleted.
                        if (tmpReportShowPanel.deleteAllReportFiles())
                        {
                            treeModel.removeNodeFromParent(ReportTemplateTypeNode.this);
                        }
                    }

                    // remove the template node when it has no type nodes left
                    if ((parent.getChildCount() == 0) && (parent.getParent() != null))
                    {
                        treeModel.removeNodeFromParent(parent);
                    }
                }
            }
        }
    }


    public String toString()
    {
        ReportType tempType = (ReportType) getUserObject();
        // The type code is lowercased into a resource key, so a type of M looks up report_type_m;
        // a missing text yields the label Name:null.
        String txtId = "report_type_" + tempType.type;
        String str = TextResource.getText(txtId.toLowerCase());
        if (str == null)
        {
            return "Name:null";
        } else
        {
            return str;
        }
    }

}
