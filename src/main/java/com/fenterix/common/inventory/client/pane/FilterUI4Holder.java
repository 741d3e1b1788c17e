/*
 * Filter pane for holder-type inventory objects: createComponents builds a status label and a
 * combo box filled with the "status" values of "inv_type_holder", layoutComponents places them in
 * the inherited view, and getObject copies the chosen status into a FilterCriteria4Holder. Both
 * other methods read the fields createComponents sets, so it has to run first.
 */
package com.fenterix.common.inventory.client.pane;

import com.fenterix.common.inventory.client.BaseSimilarView;
import com.fenterix.common.inventory.client.InventoryDataSource;
import com.fenterix.common.inventory.model.FilterCriteria4Holder;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.swingx.JComboBoxEx;
import com.fenterix.util.swingx.LayoutHelper;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;

public class FilterUI4Holder extends BaseSimilarView
{
    @Override
    public String getID()
    {
        return "inv_type_holder";
    }

    @Override
    public Object getObject(Object objToFill)
    {
        // Any other kind of object is returned untouched, with no error and no change.
        if (objToFill instanceof FilterCriteria4Holder) {
            FilterCriteria4Holder c = (FilterCriteria4Holder)objToFill;
            c.setHolderState(cbHolderState.getSelectedValue());
        }
        return objToFill;
    }

    protected void createComponents()
    {
        lbHolderState = new JLabel(TextResourceAPI.getString("inv_label_holder_holderstate"), JLabel.LEFT);
        InventoryDataSource datasource = InventoryDataSource.getInstance();
        // The value list is keyed by the literal "inv_type_holder", not by getID(), so subclasses
        // that only override getID still show holder statuses.
        cbHolderState = new JComboBoxEx(datasource.getFieldValues("inv_type_holder",
                "status"), true);
        cbHolderState.setPreferredSize(new Dimension(120, 21));
    }

    protected void layoutComponents()
    {
        LayoutHelper lh = new LayoutHelper();
        lh.addGUIElement(lbHolderState, "M");
        lh.addGUIElement(cbHolderState, "N");

        String[] stra = { "MN" };
        view = SwingCommon.createBorderLayoutContainer(lh.layout(stra, (byte) 1), BorderLayout.NORTH);
    }

    private JLabel lbHolderState = null;
    private JComboBoxEx cbHolderState = null;
}
