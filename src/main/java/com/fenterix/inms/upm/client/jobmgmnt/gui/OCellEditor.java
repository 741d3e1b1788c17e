package com.fenterix.inms.upm.client.jobmgmnt.gui;

import java.awt.Rectangle;

import javax.swing.JCheckBox;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * Cell editor of a check-box CommonTreePanel: cells are never edited as text; it tells whether a
 * point of the tree lies on the check box at the left of its row.
 */
public class OCellEditor extends DefaultTreeCellEditor
{
    /**
     * Taken once, when the class loads, from a fresh check box under the look and feel current
     * then.
     */
    private static final int CHECK_BOX_WIDTH = new JCheckBox().getPreferredSize().width;

    public OCellEditor(JTree tree, DefaultTreeCellRenderer renderer)
    {
        super(tree, renderer);
    }

    public boolean isCellEditable(java.util.EventObject event)
    {
        // False for every event, so the tree never opens an editor and clicks are left to the
        // check-box handling.
        return false;
    }

    /**
     * Whether the point (tree coordinates) is on the check box of the row under it.
     */
    public boolean isInCellCheckBoxBound(int x, int y)
    {
        TreePath path = tree.getPathForLocation(x, y);
        if (path == null)
        {
            return false;
        }
        Rectangle bounds = tree.getPathBounds(path);
        // For example, with the row starting at x = 40 and a check box 21 wide, x from 40 to 60 is
        // on the box and 61 is not.
        return bounds != null && x >= bounds.x && x < bounds.x + CHECK_BOX_WIDTH;
    }
}
