/*
 * Swing action that loads report files for the node selected in the report template tree and shows
 * them in the "ReportShow" content panel. actionPerformed reads the selection through getCurNOde;
 * a type node leads to actionReportType, which turns the node into a type id and asks the
 * report-management command executor for that template's files, while a parent node whose user
 * object's text matches the dynamic-report name leads to actionDyReport. Both fetch paths stop on
 * a NONE or null result, otherwise cast the result to ArrayList and pass it to showReportFiles.
 * Each selection lookup refetches pmPanel and reportTemplateTree from SystemTreePanel, and each
 * fetch reassigns cmd.
 */
package com.fenterix.inms.upm.client.reportmgmnt.actions;

import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.reportmgmnt.ClientReportShow;
import com.fenterix.inms.upm.client.reportmgmnt.ReportManagerCmdExecutor;
import com.fenterix.inms.upm.client.reportmgmnt.ReportTemplateManagementPanel;
import com.fenterix.inms.upm.client.reportmgmnt.ReportTemplateParentNode;
import com.fenterix.inms.upm.client.reportmgmnt.ReportTemplateTypeNode;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMAbstractAction;
import com.fenterix.inms.upm.client.util.UTPMFrame;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportType;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Action that shows the report files of the selected report template node.
 */
public class ReportShowAction extends UTPMAbstractAction {

    /**
     * Set again by every selection lookup, so it holds whatever panel the last lookup found.
     */
    private ReportTemplateManagementPanel pmPanel = null;

    private JTree reportTemplateTree = null;

    /**
     * Shared by actionReportType and actionDyReport; each assigns it afresh before use.
     */
    private CmdExecutor cmd = null;

    /**
     * @return The main frame
     */
    public UTPMFrame getDefaultFrame() {
        return MainFrame.getInstance();
    }

    /**
     * Constructor for Show_Report.
     */
    public ReportShowAction() {
        super("Show_Report");
    }

    public void getReportFiles() {
        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_REPORTMGMNG);
        List dataList = null;

        if (cmd != null) {
            // No arguments are passed; a NONE result marks a failed command and null marks no
            // result, and either one ends the method early.
            Object obj = cmd.doSmartCommand(ReportManagerCmdExecutor.CMD_ACTION_GetAllCustomizedReportTemplateHavingReport, null);
            if (obj instanceof NONE) {
               return;
            } else if (obj == null) {
               return;
            } else {
               dataList = (List) obj;
            }
        }
    }

    /**
     * Returns the id of the selected type node as a decimal string (id 7 gives "7"). When nothing
     * is selected, or the selection is not a type node, it shows an info dialog and returns null.
     * It also refreshes the pmPanel and reportTemplateTree fields.
     */
    private String getSelectedTemplateTypeId() {
        pmPanel = SystemTreePanel.getInstance().getReportTemplateManagementPanel();
        reportTemplateTree = pmPanel.getTree();
        pmPanel.getTreeModel();
        TreePath path = reportTemplateTree.getSelectionPath();
        Object obj = null;
        ReportType nodeObj = null;
        String templateTypeId = null;
        // With no selection the path is null, so the same info dialog as for a wrong node type is
        // shown.
        if (path != null) {
            obj = path.getLastPathComponent();
            if (obj instanceof ReportTemplateTypeNode) {
                ReportTemplateTypeNode treeNode = (ReportTemplateTypeNode) obj;
                Object node = treeNode.getUserObject();
                if (node instanceof ReportType) {
                    nodeObj = (ReportType) node;
                }
                System.out.println(nodeObj.id);
                // For example, a ReportType whose id is 12 yields "12", which actionReportType
                // sends as the first command argument.
                templateTypeId = Integer.toString(nodeObj.id);
                return templateTypeId;
            } else {
                DialogTool.showInfoDialog(MainFrame.getInstance(),
                        "You hasn't selected the correct Report yet,please select one!");
                return null;
            }

        } else {
            DialogTool.showInfoDialog(MainFrame.getInstance(),
                    "You hasn't selected the correct Report yet,please select one!");
            return null;
        }
    }

    //show the return results of command to the contentPanel
    public void showReportFiles(ArrayList reportFiles) {
        // The panel is looked up by the "ReportShow" key; if the active component there is any
        // other type, the files are silently dropped.
        Component component = MainFrame.getInstance().getActiveContentPanel("ReportShow");
        if (component instanceof ClientReportShow) {
            ((ClientReportShow) component).setTable(reportFiles);
        }
    }

    //get the selected node from tree
    public Object getCurNOde() {
        pmPanel = SystemTreePanel.getInstance().getReportTemplateManagementPanel();
        reportTemplateTree = pmPanel.getTree();
        pmPanel.getTreeModel();
        TreePath newpath = reportTemplateTree.getSelectionPath();
        Object newObject = null;
        Object userObjectOfNode = null;
        // Returns the raw tree node rather than its user object, so callers can branch on the node
        // class.
        if (newpath != null) {
            newObject = newpath.getLastPathComponent();
            return newObject;
        } else {
            return null;
        }

    }

    public void actionReportType() {
        // A null id means the user has already seen the info dialog, so nothing more is done.
        String typeId = getSelectedTemplateTypeId();
        if (typeId == null) {
            return;
        }
        cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_REPORTMGMNG);
        Object obj = null;

        // The command takes three arguments: the type id as a string followed by two null slots.
        Object[] arrays = new Object[3];
        arrays[0] = typeId;
        arrays[1] = null;
        arrays[2] = null;
        if (cmd != null) {
            obj = cmd.doSmartCommand(ReportManagerCmdExecutor.CMD_ACTION_GetReportFilesOfTemp, arrays);
            // NONE wraps the exception from the failed command; its stack trace is printed and no
            // panel update happens.
            if (obj instanceof NONE) {
                
                NONE none = (NONE) obj;
                none.getEx().printStackTrace();
                System.out.println("doSmartCommand run error");
                return;

            }else if (obj == null) {
               System.out.println("return null");
               return;
            }
        }
        ArrayList arrayList = (ArrayList) obj;
        showReportFiles(arrayList);
        return;
    }

    public void actionDyReport() {

        cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_REPORTMGMNG);
        Object obj = null;
        // The dynamic-report command takes two arguments, both null, so it does not depend on the
        // tree selection.
        Object[] arrays = new Object[2];
        arrays[0] = null;
        arrays[1] = null;
        if (cmd != null) {
            obj = cmd.doSmartCommand(ReportManagerCmdExecutor.CMD_ACTION_GetDyReportFiles, arrays);
            if (obj instanceof NONE) {
                
                NONE none = (NONE) obj;
                none.getEx().printStackTrace();
                System.out.println("doSmartCommand run error");
                return;

            }else if (obj == null) {
               System.out.println("return null");
               return;
            }
        }

        ArrayList arrayList = (ArrayList) obj;
        showReportFiles(arrayList);
        return;    
    }

    public void actionPerformed(ActionEvent e) {

        // The status text is shown before the selection is checked, so it appears even when the
        // action then does nothing.
        showStatus(TextResource.getText("template_action_ShowReportAction"));

        Object newObject = this.getCurNOde();
        Object obj = null;
        String dynamicReportName = ReportTemplateParentNode.DYNAMIC_REPORT_TEMPLATE_NAME;
        if (newObject == null) {
            return;
        }
        // Assumes every tree node is a DefaultMutableTreeNode; the root is ignored because it
        // stands for no report.
        if (((DefaultMutableTreeNode) newObject).isRoot()) {
           return;
        }
        if (newObject instanceof ReportTemplateTypeNode) {
           actionReportType();
        } else if (newObject instanceof ReportTemplateParentNode) {
            obj = ((ReportTemplateParentNode) newObject).getUserObject();
            // The parent node is matched by the text of its user object, so only the
            // dynamic-report parent triggers a fetch and other parent nodes are ignored.
            if (obj.toString().equals(dynamicReportName)) {
                actionDyReport();
            } else {
                return;
            }
        }
        return;
    }

    public KeyStroke getDefaultKeyStroke() {
        // Returning null leaves the action without a default keyboard shortcut.
        return null;
    }

    /**
     * Get the default icon name
     */
    public String getIconName() {
        return "viewtemplate.gif";
    }

    /**
     * @see com.fenterix.inms.upm.client.util.UTPMAbstractAction#displayTextID()
     */
    public String displayTextID() {
        // Resource key for the text the action shows in the popup menu.
        return "popupmenu_report_viewreport";
    }

}
