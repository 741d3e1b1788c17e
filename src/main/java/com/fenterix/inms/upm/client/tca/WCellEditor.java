package com.fenterix.inms.upm.client.tca;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.AbstractCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeCellRenderer;

/**
 * Shows each TCAMONode of the check tree as a check box followed by the object's name. The tree
 * itself is not edited: the panels toggle the nodes from their mouse listener and use
 * isInCellCheckBoxBound to tell a click on the box from a click on the name.
 */
public class WCellEditor extends AbstractCellEditor implements TreeCellEditor, TreeCellRenderer
{
    /**
     * The tree asked for its row bounds and rows when locating the check box.
     */
    private JTree tree;

    private JPanel panel = new JPanel(new BorderLayout());

    private JCheckBox checkBox = new JCheckBox();

    private JLabel label = new JLabel();

    public WCellEditor(JTree tree)
    {
        this.tree = tree;
        // Transparent so the tree's own row and selection background shows behind the box and the
        // name.
        panel.setOpaque(false);
        checkBox.setOpaque(false);
        panel.add(checkBox, BorderLayout.WEST);
        panel.add(label, BorderLayout.CENTER);
    }

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
            boolean expanded, boolean leaf, int row, boolean hasFocus)
    {
        // Values that are not a TCAMONode show an unchecked box.
        checkBox.setSelected(value instanceof TCAMONode && ((TCAMONode) value).isSelected());
        label.setText(String.valueOf(value));
        // The name's colour follows the row selection so it stays readable on the selection
        // background.
        label.setForeground(selected ? UIManager.getColor("Tree.selectionForeground")
                                     : UIManager.getColor("Tree.textForeground"));
        // The one panel serves every row, so each call sets the box, the text and the colour
        // before returning it.
        return panel;
    }

    public Component getTreeCellEditorComponent(JTree tree, Object value, boolean isSelected,
            boolean expanded, boolean leaf, int row)
    {
        // While editing, the row is drawn as selected and focused.
        return getTreeCellRendererComponent(tree, value, true, expanded, leaf, row, true);
    }

    public Object getCellEditorValue()
    {
        // Editing never yields a value, so the tree model is never changed through this editor.
        return null;
    }

    /**
     * Whether the tree point (x, y) lies on the check box of the row under it.
     */
    public boolean isInCellCheckBoxBound(int x, int y)
    {
        int row = tree.getRowForLocation(x, y);
        if (row < 0)
        {
            return false;
        }
        Rectangle bounds = tree.getRowBounds(row);
        // Only the box's preferred width from the row's left edge counts: a row starting at x 40
        // with a 20 wide box takes x 40 to 59.
        return x >= bounds.x && x < bounds.x + checkBox.getPreferredSize().width;
    }
}
