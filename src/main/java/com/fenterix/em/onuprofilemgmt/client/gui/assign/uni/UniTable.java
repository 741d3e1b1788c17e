/*
 * Shows UNI ports in a check-box table backed by a UniTableModel, narrows the first column, and
 * reloads its rows by asking the model to rebuild its data.
 */
package com.fenterix.em.onuprofilemgmt.client.gui.assign.uni;

import com.fenterix.em.onuprofilemgmt.client.gui.util.CheckBoxTable;

/**
 * A table of the UNI ports and their assigned profiles.
 */
public class UniTable extends CheckBoxTable
{

    private UniTableModel fTableModel;

    public UniTable(UniTableModel aTableModel)
    {
        super(aTableModel);
        fTableModel = aTableModel;
        initGui();
    }

    private void initGui()
    {
        // Column 0 holds the selection check box, so it is kept narrow.
        getColumnModel().getColumn(0).setPreferredWidth(10);
    }

    public void refresh()
    {
        fTableModel.updateData();
    }

    public UniTableModel getTableModel()
    {
        return fTableModel;
    }
}
