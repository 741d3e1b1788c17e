/*
 * Builds a scrolling tree over a new ReportTemplateTreeModel and hands panelName to UTPMPanel.
 * Other code fills and acts on the tree through getTree and getTreeModel; the panel itself loads
 * no data.
 */
package com.fenterix.inms.upm.client.reportmgmnt;

import com.fenterix.inms.upm.client.util.UTPMJTree;
import com.fenterix.inms.upm.client.util.UTPMPanel;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.JTree;

/**
 * Report management panel: the tree of the report templates that have reports.
 */
public class ReportTemplateManagementPanel extends UTPMPanel
{
    public static final String panelName = "ReportTemplateManagementPanel";

    private final ReportTemplateTreeModel treeModel;

    private final UTPMJTree tree;

    public ReportTemplateManagementPanel()
    {
        super(panelName);
        treeModel = new ReportTemplateTreeModel();
        tree = new UTPMJTree(treeModel);
        setLayout(new BorderLayout());
        add(new JScrollPane(tree), BorderLayout.CENTER);
    }

    public JTree getTree()
    {
        return tree;
    }

    public ReportTemplateTreeModel getTreeModel()
    {
        return treeModel;
    }

    /**
     * Left empty because the panel holds no resources of its own to release.
     */
    public void panelDestroy()
    {
    }
}
