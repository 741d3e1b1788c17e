/*
 * Renders tree cells: CheckTreeNodes get the check box panel, and every other node gets the plain
 * label renderer.
 */
package com.fenterix.inms.upm.client.util;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

/**
 * Draws a CheckTreeNode as a check box showing its state, followed by the node's label; other
 * nodes are drawn as plain labels.
 */
public class CheckRenderer extends JPanel implements TreeCellRenderer
{
    private final JCheckBox check = new JCheckBox();

    private final DefaultTreeCellRenderer label = new DefaultTreeCellRenderer();

    public CheckRenderer()
    {
        super(new BorderLayout());
        // Not opaque, so the tree's own background and the label's selection highlight show
        // through.
        setOpaque(false);
        check.setOpaque(false);
        add(check, BorderLayout.WEST);
        add(label, BorderLayout.CENTER);
        setBackground(UIManager.getColor("Tree.textBackground"));
    }

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean isSelected,
            boolean expanded, boolean leaf, int row, boolean hasFocus)
    {
        // The label is always set up first, so non-check nodes keep the normal look, icon and
        // selection colours.
        label.getTreeCellRendererComponent(tree, value, isSelected, expanded, leaf, row, hasFocus);
        if (!(value instanceof CheckTreeNode))
        {
            return label;
        }
        check.setSelected(((CheckTreeNode) value).isSelected());
        // The check box is greyed when the tree is disabled.
        check.setEnabled(tree.isEnabled());
        return this;
    }
}
