/*
 * Builds and refreshes a Swing tree of report templates for the logged-in user: a root with three
 * folders, template nodes under the first two, and report-type leaves under each template.
 * initData creates the folders and fills them. addDefaultTemplateData and
 * addUserDefinedTemplateData each fetch the regular and customized templates through the
 * report-management command executor and filter them by ownership and view privilege.
 * synchronizeReportTemplateData then replaces a folder's children, and addTemplateData hangs a
 * type leaf under each template. removeAllChildren and clearAll empty the tree again.
 */
package com.fenterix.inms.upm.client.reportmgmnt;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.template.util.TemplateClientUtil;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportTemplate;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportType;
import com.fenterix.inms.upm.common.security.PMAttribute;
import com.fenterix.inms.upm.common.security.PMPrivilege;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class ReportTemplateTreeModel extends DefaultTreeModel
{
    /**
     * The three folder nodes under the root, created by initData; synchronizeReportTemplateData
     * compares its parent argument with defaultNode to set each new template node's default flag.
     */
    ReportTemplateParentNode defaultNode = null;
    ReportTemplateParentNode uDefinedNode = null;
    ReportTemplateParentNode dynamicNode = null;

    public ReportTemplateTreeModel()
    {
        // Passing true makes the model judge leaves by getAllowsChildren instead of by child
        // count, so an empty folder still shows as a folder.
        super(new ReportTemplateParentNode(ReportTemplateParentNode.ROOT_REPORT_TEMPLATE_NAME), true);
        initData();
    }

    public void initData()
    {
        // Default template directory
        defaultNode = new ReportTemplateParentNode(ReportTemplateParentNode.DEFAULT_REPORT_TEMPLATE_NAME);
        // Dynamic template
        dynamicNode = new ReportTemplateParentNode(ReportTemplateParentNode.DYNAMIC_REPORT_TEMPLATE_NAME);
        // With the model asking allowsChildren, this folder is shown as a leaf even though it is a
        // folder node.
        dynamicNode.setAllowsChildren(false);

        // User-defined template directory
        uDefinedNode = new ReportTemplateParentNode(ReportTemplateParentNode.USERDEFINED_REPORT_TEMPLATE_NAME);

        // The folders are attached to the root before they are filled, so the later insertNodeInto
        // calls work on nodes already in the tree and the events they fire name real paths.
        ReportTemplateParentNode root = (ReportTemplateParentNode) getRoot();
        root.add(defaultNode);

        root.add(uDefinedNode);

	root.add(dynamicNode);

	// Add report templates owned by the current user.
	addDefaultTemplateData(defaultNode);

	// Add report templates the current user may view but does not own.
	addUserDefinedTemplateData(uDefinedNode);
    }

    /**
     * Shows only the report templates on which the logged-in user has 'Owner' privilege.
     */
    public void addDefaultTemplateData(ReportTemplateParentNode defaultNode)
    {
        List dataList = null;

        // Obtain all report templates and drop the ones not owned by the current user.
        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_REPORTMGMNG);
        // With no executor available the folder is left as it is and dataList stays null.
        if (cmd != null)
        {
            Object obj = cmd.doSmartCommand(ReportManagerCmdExecutor.CMD_ACTION_GetAllRegularReportTemplateHavingReport, null);
            // If either fetch answers NONE or null, the method returns before any filtering or
            // synchronizing, so the folder keeps whatever children it had.
            if (obj instanceof NONE || obj == null)
            {
                return;
            }

            dataList = (List) obj;

            obj = cmd.doSmartCommand(ReportManagerCmdExecutor.CMD_ACTION_GetAllCustomizedReportTemplateHavingReport, null);
            if (obj instanceof NONE || obj == null)
            {
                return;
            }
            // The customized templates are appended to the very list object the first command
            // returned.
            dataList.addAll((List) obj);

            // Rejected templates are collected first and removed after the loop, because removing
            // them from dataList while its iterator runs would make the iterator throw
            // ConcurrentModificationException.
            ArrayList noNeedList = new ArrayList();
            // only show nodes that the logged-in user has owner privilege on
            for (Iterator iterator = dataList.iterator(); iterator.hasNext();)
            {
                ReportTemplate template = (ReportTemplate) iterator.next();

                PMAttribute attr = PMSecurityMgr.getAttribute(template);

                // no owner privilege
                if (!attr.isOwner(Main.USER_NAME))
                {
                    noNeedList.add(template);
                }
            }
            // What remains is the set of templates the user owns; an empty result still clears the
            // folder.
            dataList.removeAll(noNeedList);

            synchronizeReportTemplateData(dataList, defaultNode);
        }

        for (int i = 0; dataList != null && i < dataList.size(); i++)
        {
            ReportTemplate rt = (ReportTemplate) dataList.get(i);
        }
    }

    /**
     * Find ReportTemplateNode from the => parentNode
     *
     * @param template
     * @param parentNode
     */
    ReportTemplateNode getReportTemplateNodeFromParent(ReportTemplate template, ReportTemplateParentNode parentNode)
    {
        // A null template matches nothing.
        if (template == null)
        {
            return null;
        }

        // Only direct children are searched, and the first match wins.
        for (int i = 0; i < parentNode.getChildCount(); i++)
        {
            ReportTemplateNode rtnode = (ReportTemplateNode) parentNode.getChildAt(i);
            ReportTemplate rt = (ReportTemplate) rtnode.getUserObject();
            // All three keys must agree: a template with id 5, job group 2 and directory 1 does
            // not match a node with id 5, job group 2 and directory 3.
            if (rt.id == template.id && rt.JobGroup_id == template.JobGroup_id && rt.Directory_id == template.Directory_id)
            {
                return rtnode;
            }
        }

        return null;
    }

    /**
     * 根据参数list同步模板数据
     *
     * @param list java.util.List
     */
    void synchronizeReportTemplateData(List list, ReportTemplateParentNode parent)
    {
        // A null list leaves the existing children untouched, while an empty list clears them.
        if (list == null) return;

        parent.removeAllChildren();

        // Template nodes built under the default folder get true, those under any other folder get
        // false.
        boolean isDefault = (parent == defaultNode);

        for (int i = 0; i < list.size(); i++)
        {
            ReportTemplate template = (ReportTemplate) list.get(i);
            ReportTemplateNode templateNode = new ReportTemplateNode(template, isDefault);
            // Each node is appended at the end, so children follow the list order, and it is
            // inserted before its type leaves are added so those insertions fire against a node
            // already in the tree.
            insertNodeInto(templateNode, parent, parent.getChildCount());
            addTemplateData(templateNode);
        }

    }

    /**
     * Shows only the report templates that the logged-in user does not own
     * but has 'View' privilege on.
     */
    public void addUserDefinedTemplateData(ReportTemplateParentNode userDefinedNode)
    {
        List dataList = null;

        // Obtain all report templates and drop owned ones and ones without 'View' privilege.
        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_REPORTMGMNG);
        if (cmd != null)
        {
            Object obj = cmd.doSmartCommand(ReportManagerCmdExecutor.CMD_ACTION_GetAllRegularReportTemplateHavingReport, null);
            if (obj instanceof NONE || obj == null)
            {
                return;
            }

            dataList = (List) obj;

            obj = cmd.doSmartCommand(ReportManagerCmdExecutor.CMD_ACTION_GetAllCustomizedReportTemplateHavingReport, null);
            if (obj instanceof NONE || obj == null)
            {
                return;
            }

            dataList.addAll((List) obj);

            ArrayList noNeedList = new ArrayList();

            // only show nodes that the logged-in user can view but does not own
            for (Iterator iterator = dataList.iterator(); iterator.hasNext();)
            {
                ReportTemplate reportTemplate = (ReportTemplate) iterator.next();

                PMAttribute attr = PMSecurityMgr.getAttribute(reportTemplate);
                // A template is kept only when both parts hold: one the user owns, or one the user
                // cannot view, is dropped; so owned templates never appear in both folders.
                if (!attr.isOwner(Main.USER_NAME) && attr.checkPrivilege(Main.USER_NAME, PMPrivilege.VIEW))
                {
                    continue;
                }

                noNeedList.add(reportTemplate);
            }

            dataList.removeAll(noNeedList);
            // The filtered list replaces the children of the user-defined folder field.
            synchronizeReportTemplateData(dataList, uDefinedNode);
        }
    }

    /**
     * User Dynamic templates data
     *
     * @param userDefinedNode ReportTemplateParentNode
     */
    public void addUserDynamicTemplateData(ReportTemplateParentNode userDefinedNode)
    {
        List dataList = null;
        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_REPORTMGMNG);
        if (cmd != null)
        {
            // The dynamic-file command is sent a two-element array of nulls.
            Object[] paras = new Object[2];
            paras[0] = null;
            paras[1] = null;

            // Get all dynamic templates from server
            Object obj = cmd.doSmartCommand(ReportManagerCmdExecutor.CMD_ACTION_GetDyReportFiles, paras);
            if (obj instanceof NONE || obj == null)
            {
                return;
            }
            dataList = (List) obj;
        }
    }

    /**
     * Add the template type node of 'node'.
     *
     * @param node
     */
    public void addTemplateData(ReportTemplateNode node)
    {
        Object obj = node.getUserObject();
        // A node whose user object is not a ReportTemplate is looked up with id 0.
        int templateId = 0;
        if (obj instanceof ReportTemplate)
        {
            templateId = ((ReportTemplate) obj).id;
        }
        ArrayList types = TemplateClientUtil.getSelectedTemplateType(templateId);
        ReportTemplateTypeNode typeNode = null;
        // The old type leaves are removed only after a non-null answer, so a failed lookup keeps
        // the previous leaves.
        if (types == null) return;
        removeAllChildren(node);

        for (int i = 0; i < types.size(); i++)
        {
            // Each type is copied field by field into a new ReportType, so the leaf holds its own
            // object rather than the element of the returned list.
            ReportType reportType = new ReportType();
            reportType.type = ((ReportType) types.get(i)).type;
            reportType.id = ((ReportType) types.get(i)).id;
            reportType.reporttemp_id = ((ReportType) types.get(i)).reporttemp_id;
            reportType.auto_gen_file = ((ReportType) types.get(i)).auto_gen_file;
            reportType.Discrete_time1 = ((ReportType) types.get(i)).Discrete_time1;
            reportType.Discrete_time2 = ((ReportType) types.get(i)).Discrete_time2;
            reportType.File_type = ((ReportType) types.get(i)).File_type;
            reportType.granularity = ((ReportType) types.get(i)).granularity;
            reportType.status = ((ReportType) types.get(i)).status;

            typeNode = new ReportTemplateTypeNode(reportType);
            insertNodeInto(typeNode, node, node.getChildCount());
        }
    }

    void removeAllChildren(DefaultMutableTreeNode parent)
    {
        // Children are always taken from the front until none remain.
        int size = parent.getChildCount();
        if (size == 0) return;

        DefaultMutableTreeNode node;
        while (parent.getChildCount() > 0)
        {
            node = (DefaultMutableTreeNode) parent.getFirstChild();
            if (node.getChildCount() > 0)
            {
                // Levels count from the root at 0: folders are level 1, templates level 2 and type
                // leaves level 3.
                if (node.getLevel() > 2)
                {
                    removeNodeFromParent(node);
                } else if (node.getLevel() <= 2)
                {
                    // For clearAll this recurses root, then folder, then template, so the type
                    // leaves at level 3 are detached first and each emptied node is then detached
                    // from its parent.
                    removeAllChildren(node);
                }
            }
            // Removing through the node itself sends no model events.
            parent.remove(node);
        }
    }

    public void clearAll()
    {
        // Clearing keeps the root itself and removes everything below it.
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) getRoot();
        if (root == null) return;

        removeAllChildren(root);
    }

}
