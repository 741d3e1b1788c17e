/*
 * Lets the default renderer set up the cell's colours, text and icon first. It then replaces the
 * text with the name of the node's SMTreeObject, and the icon with that object's icon when it has
 * one.
 */
package com.fenterix.nms.sm.client.gui.ui.tree;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Shows each node of the security management tree with the name and icon of its SMTreeObject.
 */
public class SMTreeRenderer extends DefaultTreeCellRenderer {
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel,
            boolean expanded, boolean leaf, int row, boolean hasFocus) {
        super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
        Object obj = value instanceof DefaultMutableTreeNode ? ((DefaultMutableTreeNode) value).getUserObject() : null;
        if (obj instanceof SMTreeObject) {
            SMTreeObject treeObject = (SMTreeObject) obj;
            setText(treeObject.getName());
            // A missing icon, or one of zero width, keeps the default leaf or folder icon.
            if (treeObject.getIcon() != null && treeObject.getIcon().getIconWidth() > 0) {
                setIcon(treeObject.getIcon());
            }
        }
        return this;
    }
}
