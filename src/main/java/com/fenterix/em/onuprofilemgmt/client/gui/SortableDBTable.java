/*
 * A read-only JTable over a SortableDBTableModel that returns the OnuProfileData behind the
 * selected row, even when the rows are sorted.
 */
package com.fenterix.em.onuprofilemgmt.client.gui;

import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileData;

import javax.swing.JTable;

public class SortableDBTable extends JTable {
    private static final long serialVersionUID = 1L;

    private SortableDBTableModel fTableModel;

    public SortableDBTable(SortableDBTableModel model) {
        super(model);
        fTableModel = model;
    }

    public SortableDBTableModel getTableModel() {
        return fTableModel;
    }

    public OnuProfileData getSelectedRowData() {
        int viewRow = getSelectedRow();
        // a row sorter rejects -1, so only convert a real selection
        int selectedRow = viewRow > -1 ? convertRowIndexToModel(viewRow) : -1;
        return selectedRow > -1 ? fTableModel.getDBData().get(selectedRow) : null;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }
}
