package com.fenterix.ems.fm.client.browser;

import com.fenterix.ems.fm.client.util.FMClientUtil;

import java.awt.Component;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a time column (milliseconds) as a date; -1 (not set) and text that is no number are
 * shown empty and as they are.
 */
class LongToDateRenderer extends DefaultTableCellRenderer {

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        Component cell = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // A null value keeps the empty text set by the default renderer.
        if (value != null) {
            try {
                // Trimmed so padded numbers parse. Any negative value, e.g. -1, shows empty; 0 is
                // not negative and shows as a date.
                long t = Long.parseLong(value.toString().trim());
                ((JLabel) cell).setText(t < 0 ? "" : FMClientUtil.getDateFormat().format(new Date(t)));
            } catch (NumberFormatException e) {
                ((JLabel) cell).setText(value.toString());
            }
        }
        return cell;
    }
}
