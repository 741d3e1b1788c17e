package com.fenterix.nms.databackup.client;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import com.fenterix.nms.databackup.common.model.BackupItem;

/**
 * A click on a module of the backup tree checks or unchecks it; a click on the group above them
 * checks them all, or unchecks them all when all were checked.
 */
public class NodeSelectionListener extends MouseAdapter
{
    private final JTree tree;

    public NodeSelectionListener(JTree tree)
    {
        this.tree = tree;
    }

    public void mousePressed(MouseEvent e)
    {
        TreePath path = tree.getPathForLocation(e.getX(), e.getY());
        // The click was outside every row.
        if (path == null)
        {
            return;
        }
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
        // A module toggles only itself. Any other node is treated as a group of modules.
        if (node.getUserObject() instanceof BackupItem)
        {
            BackupItem item = (BackupItem) node.getUserObject();
            item.setSelected(!item.isSelected());
        }
        else
        {
            // A partly checked group becomes fully checked, and only a fully checked group is
            // unchecked.
            CheckRender.setAllNodeSelected(node, !CheckRender.isAllChildSelected(node));
        }
        // The user objects change without any tree model event, so the tree is repainted by hand.
        tree.repaint();
    }
}
