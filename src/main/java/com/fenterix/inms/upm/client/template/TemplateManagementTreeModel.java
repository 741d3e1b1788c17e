/*
 * Builds and refreshes the template tree from the server through the CMD_TEMPLATE executor. The
 * constructor creates the root and its two folders and loads each folder's directories, and each
 * directory then loads its templates. Loading edits children directly without tree events, so the
 * public reload methods follow each load with nodeStructureChanged. Every node it creates, or that
 * comes in through insertNodeInto, gets this model set on it.
 */
package com.fenterix.inms.upm.client.template;

import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.UTPMDefaultTreeNode;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportDirectory;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportTemplate;

import java.util.List;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;

/**
 * The tree of the template panel: the root with the default and the user-defined template
 * folders, under them the template directories the server holds (TemplateCmdExecutor 20482 and
 * 20483), under each directory its templates (20489). Nodes inserted through the model know it.
 */
public class TemplateManagementTreeModel extends DefaultTreeModel
{
    private TemplateParentNode defaultNode = null;

    private TemplateParentNode uDefinedNode = null;

    public TemplateManagementTreeModel()
    {
        // Passing true makes isLeaf follow allowsChildren rather than the child count, which is
        // why directory nodes keep allowsChildren true even when empty.
        super(new TemplateParentNode(TemplateParentNode.ROOT_TEMPLATE_NAME), true);
        TemplateParentNode root = (TemplateParentNode) getRoot();
        // The root and the two folders are set by hand, since they never pass through
        // insertNodeInto.
        root.setTreeModel(this);
        defaultNode = new TemplateParentNode(TemplateParentNode.DEFAULT_TEMPLATE_NAME);
        uDefinedNode = new TemplateParentNode(TemplateParentNode.USERDEFINED_TEMPLATE_NAME);
        defaultNode.setTreeModel(this);
        uDefinedNode.setTreeModel(this);
        root.add(defaultNode);
        root.add(uDefinedNode);
        loadDirectories(defaultNode, TemplateCmdExecutor.CMD_ACTION_GetAllDefaultReportDirectory);
        // These loads run while the model is being built, so no listener yet needs events for the
        // additions.
        loadDirectories(uDefinedNode, TemplateCmdExecutor.CMD_ACTION_GetAllCustomizedReportDirectory);
    }

    public TemplateParentNode getUDefinedNode()
    {
        return uDefinedNode;
    }

    public void insertNodeInto(MutableTreeNode newChild, MutableTreeNode parent, int index)
    {
        if (newChild instanceof UTPMDefaultTreeNode)
        {
            ((UTPMDefaultTreeNode) newChild).setTreeModel(this);
        }
        super.insertNodeInto(newChild, parent, index);
    }

    private static Object command(int cmdID, Object paras)
    {
        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_TEMPLATE);
        // Null when no template executor is registered; the loaders treat that like any other
        // non-List answer.
        return cmd == null ? null : cmd.doSmartCommand(cmdID, paras);
    }

    /**
     * The folder's directories read again from the server, each with its templates.
     */
    private void loadDirectories(TemplateParentNode folder, int cmdID)
    {
        Object obj = command(cmdID, null);
        if (!(obj instanceof List))
        {
            // A null, a NONE or any other non-List answer leaves the folder's current directories
            // untouched, so a failed reload keeps the old tree.
            return;
        }
        folder.removeAllChildren();
        List directories = (List) obj;
        for (int i = 0; i < directories.size(); i++)
        {
            TemplateDirectoryTreeNode node = new TemplateDirectoryTreeNode((ReportDirectory) directories.get(i));
            node.setTreeModel(this);
            // The node is attached before its templates load, because loadTemplates reads its
            // parent to tell default directories from user-defined ones.
            folder.add(node);
            loadTemplates(node);
        }
    }

    private void loadTemplates(TemplateDirectoryTreeNode node)
    {
        ReportDirectory directory = (ReportDirectory) node.getUserObject();
        // Sent as a single Integer, which the executor reads as argument 0.
        Object obj = command(TemplateCmdExecutor.CMD_ACTION_GetAllReportTemplate, new Integer(directory.getId()));
        if (!(obj instanceof List))
        {
            return;
        }
        node.removeAllChildren();
        List templates = (List) obj;
        // Example: a directory under defaultNode marks all its templates as default, and one under
        // uDefinedNode marks none.
        boolean isDefault = node.getParent() == defaultNode;
        for (int i = 0; i < templates.size(); i++)
        {
            ReportTemplate template = (ReportTemplate) templates.get(i);
            // its owner and sharing, which the template actions read from the template
            template.setAttribute(PMSecurityMgr.getAttribute(template));
            TemplateTreeNode child = new TemplateTreeNode(template, isDefault);
            child.setTreeModel(this);
            node.add(child);
        }
    }

    /**
     * The directory node of the directory (by id), null when the tree has none.
     */
    public TemplateDirectoryTreeNode getDirectoryNode(ReportDirectory directory)
    {
        TemplateParentNode[] folders = {defaultNode, uDefinedNode};
        for (int f = 0; f < folders.length; f++)
        {
            for (int i = 0; i < folders[f].getChildCount(); i++)
            {
                TemplateDirectoryTreeNode node = (TemplateDirectoryTreeNode) folders[f].getChildAt(i);
                // Matched by id rather than object identity, so a ReportDirectory freshly read
                // from the server finds the node built from an earlier copy. The default folder is
                // searched first.
                if (((ReportDirectory) node.getUserObject()).getId() == directory.getId())
                {
                    return node;
                }
            }
        }
        return null;
    }

    /**
     * The directory's templates read again from the server.
     */
    public void reLoadTemplateData(TemplateDirectoryTreeNode node)
    {
        loadTemplates(node);
        // Fired even when the load failed and the children are unchanged.
        nodeStructureChanged(node);
    }

    public void reloadDefaultTemplateDirectory(TemplateParentNode node)
    {
        loadDirectories(node, TemplateCmdExecutor.CMD_ACTION_GetAllDefaultReportDirectory);
        nodeStructureChanged(node);
    }

    public void reloadUserDefinedTemplateDirectory(TemplateParentNode node)
    {
        loadDirectories(node, TemplateCmdExecutor.CMD_ACTION_GetAllCustomizedReportDirectory);
        nodeStructureChanged(node);
    }

    /**
     * The whole tree read again from the server.
     */
    public void reloadTemplate()
    {
        reloadDefaultTemplateDirectory(defaultNode);
        reloadUserDefinedTemplateDirectory(uDefinedNode);
    }

    public void clearAll()
    {
        defaultNode.removeAllChildren();
        uDefinedNode.removeAllChildren();
        // The two folders themselves stay; reload() announces from the root that the whole tree
        // changed.
        reload();
    }
}
