/*
 * Holder filter pane for slots that loads the status combo from the "status" values of
 * "inv_type_slot" instead of the holder list. The parent's components are private, so this class
 * keeps its own label and combo fields and repeats getObject and layoutComponents so that both use
 * these fields. createComponents must still run before either of them.
 */
package com.fenterix.common.inventory.client.pane;

import com.fenterix.common.inventory.client.InventoryDataSource;
import com.fenterix.common.inventory.model.FilterCriteria4Holder;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.swingx.JComboBoxEx;
import com.fenterix.util.swingx.LayoutHelper;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;

public class FilterUI4HolderSlot extends FilterUI4Holder
{
    public String getID()
    {
        return "inv_type_slot";
    }

    @Override
    public Object getObject(Object objToFill)
    {
        // Objects that are not FilterCriteria4Holder pass through unchanged.
        if (objToFill instanceof FilterCriteria4Holder) {
            FilterCriteria4Holder c = (FilterCriteria4Holder) objToFill;
            c.setHolderState(cbHolderState.getSelectedValue());
        }
        return objToFill;
    }

    /**
     * Declared public here, widening the parent's protected method.
     */
    public void createComponents()
    {
        lbHolderState = new JLabel(TextResourceAPI.getString("inv_label_holder_holderstate"), JLabel.LEFT);
        InventoryDataSource datasource = InventoryDataSource.getInstance();
        cbHolderState = new JComboBoxEx(datasource.getFieldValues("inv_type_slot",
                "status"), true);
        cbHolderState.setPreferredSize(new Dimension(120, 21));
    }

    public void layoutComponents()
    {
        LayoutHelper lh = new LayoutHelper();
        lh.addGUIElement(lbHolderState, "M");
        lh.addGUIElement(cbHolderState, "N");

        String[] stra = { "MN" };
        view = SwingCommon.createBorderLayoutContainer(lh.layout(stra, (byte) 1),
                BorderLayout.NORTH);
    }

    /**
     * These shadow the parent's private fields of the same names, and only this class's methods
     * see them.
     */
    private JLabel lbHolderState = null;
    private JComboBoxEx cbHolderState = null;
}
