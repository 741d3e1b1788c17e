package com.fenterix.ems.fm.client.browser;

import com.fenterix.ems.fm.client.util.FMClientUtil;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * <code>SeverityCellRenderer</code>, render for severit column,
 * change the background color of the cell based on its severity value,
 * and change displayed text from seveirty number to severity name
 */
class SeverityCellRenderer extends DefaultTableCellRenderer {

    public  SeverityCellRenderer(){
        super();
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean isFocused, int row, int column) {
        Component cell = super.getTableCellRendererComponent(table, value,isSelected, isFocused, row, column);
        // A null value keeps the plain default rendering, with no severity color or name.
        if (value != null) {
             // The value must be numeric text. Anything else throws NumberFormatException out of
             // the renderer.
             int severity = Integer.parseInt(value.toString());
             Color sevColor = FMClientUtil.getColor(severity);
             // The severity number maps to a name, and that name is used as a resource key for the
             // displayed label.
             String sevName = FMClientUtil.getSeverityName(severity);
             String severityValue = FMClientUtil.getString(sevName);

             // a selected cell of the severity column keeps the selection background
             if (!isSelected || !(table.getModel().getColumnName(column).equalsIgnoreCase("severity")))
                    ((JLabel)cell).setBackground(sevColor);

             ((JLabel)cell).setForeground(Color.black);
             ((JLabel)cell).setText(severityValue);
        }
        return(cell);
    }
}
