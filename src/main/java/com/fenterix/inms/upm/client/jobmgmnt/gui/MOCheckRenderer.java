/*
 * Renders each MONode as a check box beside a DefaultTreeCellRenderer label, with the box
 * reflecting the node's selected flag; other values get the plain label.
 */
package com.fenterix.inms.upm.client.jobmgmnt.gui;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

/**
 * Draws a measurement object node (MONode) of the MO check tree as a check box showing whether
 * it is selected, followed by its name.
 */
public class MOCheckRenderer extends JPanel implements TreeCellRenderer
{
    private final JCheckBox check = new JCheckBox();

    private final DefaultTreeCellRenderer label = new DefaultTreeCellRenderer();

    public MOCheckRenderer()
    {
        super(new BorderLayout());
        setOpaque(false);
        check.setOpaque(false);
        add(check, BorderLayout.WEST);
        add(label, BorderLayout.CENTER);
    }

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean isSelected,
            boolean expanded, boolean leaf, int row, boolean hasFocus)
    {
        // The label is configured first, so it is ready both when it is returned alone and when it
        // is shown inside this panel.
        label.getTreeCellRendererComponent(tree, value, isSelected, expanded, leaf, row, hasFocus);
        if (!(value instanceof MONode))
        {
            return label;
        }
        check.setSelected(((MONode) value).isSelected());
        // The check box greys out together with a disabled tree.
        check.setEnabled(tree.isEnabled());
        return this;
    }
}
