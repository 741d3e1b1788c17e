package com.fenterix.em.onuprofilemgmt.client.gui.util;

import com.fenterix.em.onuprofilemgmt.client.gui.assign.SelectedCountChangeListener;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * A table model whose column 0 is a check box per row. The subclasses keep one mark per row in
 * fSelectedArray; the listeners hear the number of marked rows whenever the marks change.
 */
public abstract class CheckBoxTableModel extends AbstractTableModel {

    private static final long serialVersionUID = 1L;

    /**
     * Starts empty, and any row index past its length throws ArrayIndexOutOfBoundsException below.
     */
    protected boolean[] fSelectedArray = new boolean[0];

    private Vector<SelectedCountChangeListener> fListeners = new Vector<SelectedCountChangeListener>();

    public void addSelectedCountChangeListener(SelectedCountChangeListener aListener) {
        fListeners.add(aListener);
    }

    /**
     * Marks or clears every row of the current page.
     */
    public void setAllPagesSelected(boolean isSelected) {
        // Covers only the rows held in fSelectedArray.
        for (int i = 0; i < fSelectedArray.length; i++) {
            fSelectedArray[i] = isSelected;
        }
        // The whole table is repainted because any row may have changed; then the listeners hear
        // the new count.
        fireTableDataChanged();
        fireSelectedCountChange();
    }

    public void setRowsSelected(int[] aRows, boolean isSelected) {
        for (int i = 0; i < aRows.length; i++) {
            // The rows are model indexes, so view rows of a sorted table must be converted first.
            fSelectedArray[aRows[i]] = isSelected;
        }
        fireTableDataChanged();
        fireSelectedCountChange();
    }

    /**
     * True when every given row is marked (and at least one is given).
     */
    public boolean isAllSelected(int[] aRows) {
        // No rows is never "all selected", while isSelectedEmpty returns true for no rows.
        if (aRows.length == 0) {
            return false;
        }
        for (int i = 0; i < aRows.length; i++) {
            if (!fSelectedArray[aRows[i]]) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when none of the given rows is marked.
     */
    public boolean isSelectedEmpty(int[] aRows) {
        for (int i = 0; i < aRows.length; i++) {
            if (fSelectedArray[aRows[i]]) {
                return false;
            }
        }
        return true;
    }

    public Class<?> getColumnClass(int columnIndex) {
        if (columnIndex == 0) {
            // Boolean makes JTable draw and edit column 0 as a check box.
            return Boolean.class;
        }
        return String.class;
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return columnIndex == 0;
    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        if (columnIndex == 0) {
            // Anything but Boolean.TRUE, null included, clears the mark.
            fSelectedArray[rowIndex] = Boolean.TRUE.equals(aValue);
            fireTableCellUpdated(rowIndex, columnIndex);
            fireSelectedCountChange();
        }
    }

    private void fireSelectedCountChange() {
        // Counted over the whole array each time, so listeners get the total and not the change.
        int count = 0;
        for (int i = 0; i < fSelectedArray.length; i++) {
            if (fSelectedArray[i]) {
                count++;
            }
        }
        for (SelectedCountChangeListener listener : fListeners) {
            listener.selectCountChange(count);
        }
    }
}
