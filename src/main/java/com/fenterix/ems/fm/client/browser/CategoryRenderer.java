package com.fenterix.ems.fm.client.browser;

import com.fenterix.ems.fm.client.util.FMClientUtil;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders the category column in the client's language (the category is a text key).
 */
class CategoryRenderer extends DefaultTableCellRenderer {

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        // The default renderer has already set the colours and focus. Only the text changes, to
        // the translation of the category key; null shows empty.
        Component cell = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        ((JLabel) cell).setText(value == null ? "" : FMClientUtil.getString(value.toString()));
        return cell;
    }
}
