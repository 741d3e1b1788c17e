/*
 * Builds the template tree view over a new TemplateManagementTreeModel, which reads the template
 * data from the server as it is created. It also remembers the last selected path for callers that
 * act on it later.
 */
package com.fenterix.inms.upm.client.template;

import com.fenterix.inms.upm.client.util.ImageResource;
import com.fenterix.inms.upm.client.util.UTPMJTree;
import com.fenterix.inms.upm.client.util.UTPMPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * Template management panel of the main window's tree pane: the template tree, whose nodes
 * carry the template actions in their pop-up menus.
 */
public class TemplateManagementPanel extends UTPMPanel
{
    public static final String panelName = "TemplateManagementPanel";

    private final TemplateManagementTreeModel templateTreeModel;

    private final UTPMJTree templateTree;

    /** The last node selected in the tree. */
    private TreePath oldpath = null;

    public TemplateManagementPanel()
    {
        super(panelName);
        templateTreeModel = new TemplateManagementTreeModel();
        templateTree = new UTPMJTree(templateTreeModel);
        // The root is shown so that both template folders appear under one visible node.
        templateTree.setRootVisible(true);
        DefaultTreeCellRenderer render = new DefaultTreeCellRenderer();
        render.setClosedIcon(ImageResource.getInstance().getIcon("tempdirclose.gif"));
        render.setOpenIcon(ImageResource.getInstance().getIcon("tempdiropen.gif"));
        // Closed and open icons go to nodes the model reports as non-leaves. The model answers by
        // allowsChildren, so a directory with no templates still gets a folder icon.
        render.setLeafIcon(ImageResource.getInstance().getIcon("treetemplate.png"));
        templateTree.setCellRenderer(render);
        templateTree.addTreeSelectionListener(new TreeSelectionListener()
        {
            public void valueChanged(TreeSelectionEvent e)
            {
                // A cleared selection reports a null lead path and is skipped, so oldpath keeps
                // the previous node instead of turning null.
                if (e.getNewLeadSelectionPath() != null)
                {
                    oldpath = e.getNewLeadSelectionPath();
                }
            }
        });
        setLayout(new BorderLayout());
        add(new JScrollPane(templateTree), BorderLayout.CENTER);
        setPreferredSize(new Dimension(250, 300));
        // The minimum stops the layout from shrinking the panel below 250 by 130.
        setMinimumSize(new Dimension(250, 130));
    }

    public TemplateManagementTreeModel getTreeModel()
    {
        return templateTreeModel;
    }

    public JTree getTree()
    {
        return templateTree;
    }

    /**
     * The path of the node selected last, null before any selection.
     */
    public TreePath getOldpath()
    {
        return oldpath;
    }

    public void panelDestroy()
    {
    }
}
