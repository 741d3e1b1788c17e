package com.fenterix.em.onuprofilemgmt.client.gui.util;

import javax.swing.JTable;

/**
 * A sortable table over a CheckBoxTableModel: column 0 shows each row's check box. Highlighted
 * rows are handed out as model rows.
 */
public class CheckBoxTable extends JTable {

    private static final long serialVersionUID = 1L;

    protected boolean isAllPageSelected = false;

    private CheckBoxTableModel fModel;

    public CheckBoxTable(CheckBoxTableModel aModel) {
        super(aModel);
        fModel = aModel;
        // Sorting makes view rows differ from model rows, so the methods below hand out model
        // indexes.
        setAutoCreateRowSorter(true);
    }

    /**
     * While all pages are selected, every row of each page that is loaded is marked too.
     */
    public void setAllPagesSelected(boolean isSelected) {
        isAllPageSelected = isSelected;
        fModel.setAllPagesSelected(isSelected);
    }

    public int[] getSelectedModelRows() {
        int[] rows = getSelectedRows();
        int[] result = new int[rows.length];
        for (int i = 0; i < rows.length; i++) {
            // For example, with 3 rows sorted in descending order, view row 0 is model row 2.
            result[i] = convertRowIndexToModel(rows[i]);
        }
        return result;
    }

    public int getSelectedModelRow() {
        int row = getSelectedRow();
        // -1 when no row is highlighted.
        return row < 0 ? -1 : convertRowIndexToModel(row);
    }
}
