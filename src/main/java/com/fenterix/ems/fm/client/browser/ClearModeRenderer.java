package com.fenterix.ems.fm.client.browser;

import com.fenterix.ems.fm.client.util.FMClientUtil;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders the clear mode of a history alarm by its text key "clearMode" + number (0: cleared by
 * its clear, as CommonAlarmAPIImpl records).
 */
class ClearModeRenderer extends DefaultTableCellRenderer {

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        // The default renderer has already set the colours. The text is the translation of
        // "clearMode" plus the trimmed value, e.g. " 0" gives the key "clearMode0".
        Component cell = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        ((JLabel) cell).setText(value == null ? "" : FMClientUtil.getString("clearMode" + value.toString().trim()));
        return cell;
    }
}
