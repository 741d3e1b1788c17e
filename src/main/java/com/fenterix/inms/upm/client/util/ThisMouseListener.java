package com.fenterix.inms.upm.client.util;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * Pop-up menus of a UTPMJTree: a right click (the platform's pop-up trigger) selects the node
 * under the mouse and shows that node's own menu (UTPMDefaultTreeNode.getPopupMenu), if it has
 * one.
 */
public class ThisMouseListener extends MouseAdapter
{
    private final JTree tree;

    public ThisMouseListener(JTree tree)
    {
        this.tree = tree;
    }

    /**
     * Both press and release are checked because platforms differ in which of them is the pop-up
     * trigger.
     */
    public void mousePressed(MouseEvent e)
    {
        showPopup(e);
    }

    public void mouseReleased(MouseEvent e)
    {
        showPopup(e);
    }

    private void showPopup(MouseEvent e)
    {
        if (!e.isPopupTrigger())
        {
            return;
        }
        TreePath path = tree.getPathForLocation(e.getX(), e.getY());
        // A click outside any row shows no menu and leaves the selection as it is.
        if (path == null)
        {
            return;
        }
        // The node under the mouse becomes the selection before its menu shows.
        tree.setSelectionPath(path);
        Object node = path.getLastPathComponent();
        if (node instanceof UTPMDefaultTreeNode)
        {
            JPopupMenu menu = ((UTPMDefaultTreeNode) node).getPopupMenu();
            if (menu != null)
            {
                menu.show(tree, e.getX(), e.getY());
            }
        }
    }
}
