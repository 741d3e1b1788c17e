package com.fenterix.inms.upm.client.tca;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Common face of the threshold table models (alarm or event, with or without a clear value
 * column): the TCA dialogs fill, edit and read back the thresholds through it whichever model is
 * installed.
 */
public abstract class TCAThresholdTableModelBase extends AbstractTableModel
{
    public abstract void setData(List thresholdList);

    /**
     * Same as setData, followed by a table change event for the view.
     */
    public abstract void reflesh(List thresholdList);

    /**
     * The index of the column with this header, or -1 when the model has no such column.
     */
    public abstract int getThresholdColumnToDisappear(String columnName);

    public abstract boolean delete(int row);

    /**
     * Row indexes are model indexes, taken before any removal.
     */
    public abstract boolean delete(int[] rows);

    public abstract boolean insertRow(int index);

    public abstract boolean appendRow();

    /**
     * The rows as TCAThreshold objects, in row order.
     */
    public abstract List getTCAThreshold();
}
