package com.fenterix.inms.upm.client.util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Note: TableHeaderRender 对象用于提供表格的Header的显示方式
 */
public class TableHeaderRender implements TableCellRenderer {

    /**
     * <p>
     *
     * @param table The JTable associated with this TableHeaderRender
     */
    public TableHeaderRender(JTable table) {
        this.table = table;
        // One button per model column, built once; columns added to the model later have no
        // button.
        btnsHeader = new JButton[table.getModel().getColumnCount()];
        for (int i = 0; i < btnsHeader.length; i++) {
            btnsHeader[i] = new JButton(table.getModel().getColumnName(i));
            btnsHeader[i].setFont(table.getFont());
            btnsHeader[i].setHorizontalTextPosition(SwingConstants.LEFT);
            // Height 21 sets the header row height; the column width decides the painted width.
            btnsHeader[i].setPreferredSize(new Dimension(10, 21));
            btnsHeader[i].setMargin(new Insets(1, 2, 0, 2));
        }
    }

    /**
     * <p>
     *
     * @param table      the JTable
     * @param value      the value to assign to the cell at [row, column]
     * @param isSelected true if cell is selected
     * @param hasFocus   true if cell has focus
     * @param row        the row of the cell to render
     * @param column     the column of the cell to render
     * @return the header button of the column, or null if there is none
     */
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        try {
            // View index is converted so moved columns keep their own button. An index without a
            // button gives null.
            return btnsHeader[table.convertColumnIndexToModel(column)];
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * <p>
     *
     * @param font the font of the header buttons
     */
    public void setFont(Font font) {
        for (int i = 0; i < btnsHeader.length; i++) {
            btnsHeader[i].setFont(font);
        }
    }

    private JButton[] btnsHeader = null;
    private JTable table = null;
}
