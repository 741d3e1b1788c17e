package com.fenterix.broadband.cft.client.uicomp;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * Draws an entry of the tree combo box indented by its depth in the tree (in the list; the
 * selected entry in the box itself is not indented).
 */
public class UTreeComboBoxRenderer extends DefaultListCellRenderer
{
    private static final int INDENT = 12;

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
            boolean cellHasFocus)
    {
        JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        int depth = 0;
        // Index -1 is the box's own display, left unindented; a list with another model gets no
        // indent either.
        if (index >= 0 && list.getModel() instanceof UTreeComboBoxModel)
            depth = ((UTreeComboBoxModel) list.getModel()).getDepth(index);
        // Depth 2 gives a left gap of 24 pixels.
        label.setBorder(BorderFactory.createEmptyBorder(0, depth * INDENT, 0, 0));
        return label;
    }
}
