package com.fenterix.ems.fm.client.browser;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a text column; the whole text shows as the tool tip, for texts wider than the column.
 */
class MessageRenderer extends DefaultTableCellRenderer {

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        Component cell = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // An empty text sets a null tool tip, which removes it, so empty cells show no tool tip.
        String text = value == null ? "" : value.toString();
        ((JLabel) cell).setText(text);
        ((JLabel) cell).setToolTipText(text.length() == 0 ? null : text);
        return cell;
    }
}
