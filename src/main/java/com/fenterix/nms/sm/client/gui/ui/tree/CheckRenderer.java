/*
 * Draws each tree cell with one shared panel holding a check box and a label. Every call sets the
 * check state, enabled state, text, font and colours again from the node and the tree, then
 * returns that same panel. A value that is not a CheckTreeNode shows unchecked, with its string
 * form as text.
 */
package com.fenterix.nms.sm.client.gui.ui.tree;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;

/**
 * Draws a CheckTreeNode as a check box followed by its name; the check box shows whether the
 * node is selected. With showPartSelection, a node only partly selected (some of its children)
 * shows a greyed check box.
 */
public class CheckRenderer extends JPanel implements TreeCellRenderer {
    private final JCheckBox check = new JCheckBox();
    private final JLabel label = new JLabel();
    private final boolean showPartSelection;

    public CheckRenderer() {
        this(false);
    }

    public CheckRenderer(boolean showPartSelection) {
        super(new BorderLayout(2, 0));
        this.showPartSelection = showPartSelection;
        check.setOpaque(false);
        setOpaque(false);
        add(check, BorderLayout.WEST);
        add(label, BorderLayout.CENTER);
    }

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean isSelected,
            boolean expanded, boolean leaf, int row, boolean hasFocus) {
        String text = String.valueOf(value);
        boolean selected = false;
        boolean part = false;
        if (value instanceof CheckTreeNode) {
            CheckTreeNode node = (CheckTreeNode) value;
            selected = node.isSelected();
            // A selected node never counts as part-selected, so "part" only matters for unselected
            // nodes.
            part = !selected && node.isPartSelected();
            if (node.displayName != null && node.displayName.length() > 0) {
                text = node.displayName;
            }
        }
        // With showPartSelection, a part-selected node is drawn checked but disabled, which gives
        // the greyed look; without it, the node looks unchecked.
        check.setSelected(selected || (showPartSelection && part));
        check.setEnabled(tree.isEnabled() && !(showPartSelection && part));
        label.setText(text);
        label.setFont(tree.getFont());
        label.setForeground(isSelected ? UIManager.getColor("Tree.selectionForeground")
                : UIManager.getColor("Tree.textForeground"));
        label.setBackground(UIManager.getColor("Tree.selectionBackground"));
        // The label paints the selection background only while its row is selected, and stays
        // transparent otherwise.
        label.setOpaque(isSelected);
        return this;
    }
}
