/*
 * Renders each tree row with one shared panel that holds a tick box and a label, refilled on every
 * call from the row's CheckTreeNode.
 */
package com.fenterix.inms.topoui.checkTree;

import com.fenterix.common.topo.model.UMapSymbol;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;

/**
 * Draws a CheckTreeNode as a tick box followed by the label of its group.
 */
public class CheckTreeRenderer extends JPanel implements TreeCellRenderer {

    private static final long serialVersionUID = 1L;

    private JCheckBox check = new JCheckBox();
    private JLabel label = new JLabel();

    public CheckTreeRenderer() {
        super(new BorderLayout());
        check.setOpaque(false);
        // Both stay transparent so the tree's own background shows behind every row.
        setOpaque(false);
        add(check, BorderLayout.WEST);
        add(label, BorderLayout.CENTER);
    }

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
        boolean leaf, int row, boolean hasFocus) {
        // Every node of a tree using this renderer must be a CheckTreeNode, or this cast fails.
        CheckTreeNode node = (CheckTreeNode) value;
        check.setSelected(node.isSelected());
        Object obj = node.getUserObject();
        // A null user object shows as the text "null".
        label.setText(obj instanceof UMapSymbol ? ((UMapSymbol) obj).getLabel() : String.valueOf(obj));
        label.setForeground(selected ? UIManager.getColor("Tree.selectionForeground") : tree.getForeground());
        return this;
    }
}
