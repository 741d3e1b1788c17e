/*
 * Renders a log management tree node. The default renderer first sets colours, selection and its
 * standard icon, then an LMTreeObject user object replaces the text and, when it has a visible
 * icon, the icon.
 */
package com.fenterix.nms.lm.client.gui.ui.tree;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Shows each node of the log management tree with the name and icon of its LMTreeObject.
 */
public class LMTreeRenderer extends DefaultTreeCellRenderer {
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel,
            boolean expanded, boolean leaf, int row, boolean hasFocus) {
        super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
        Object obj = value instanceof DefaultMutableTreeNode ? ((DefaultMutableTreeNode) value).getUserObject() : null;
        if (obj instanceof LMTreeObject) {
            LMTreeObject treeObject = (LMTreeObject) obj;
            setText(treeObject.getName());
            // A missing icon, or one with no positive width, leaves the icon super already chose.
            if (treeObject.getIcon() != null && treeObject.getIcon().getIconWidth() > 0) {
                setIcon(treeObject.getIcon());
            }
        }
        return this;
    }
}
