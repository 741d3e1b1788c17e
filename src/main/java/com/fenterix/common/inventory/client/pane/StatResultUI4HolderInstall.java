/*
 * Shows StatResult4HolderInstall results as three-value rows: scope value, total count and empty
 * count. Header labels are looked up through InventoryUtils under the key that getID returns.
 * StatResultUI4SlotInstall subclasses this pane and replaces its createComponents.
 */
package com.fenterix.common.inventory.client.pane;

import com.fenterix.common.inventory.client.InventoryUtils;
import com.fenterix.common.inventory.model.StatResult4HolderInstall;
import com.fenterix.util.swingx.UBaseTable;

import java.util.Vector;

public
class StatResultUI4HolderInstall
    extends BaseStatResultUI
{
    public StatResultUI4HolderInstall()
    {
        super();
    }

    public String getID()
    {
        return "inv_stat_holder_install";
    }

    protected
    void createComponents()
    {
        table = new UBaseTable()
        {
            public Vector getAllColumnNames()
            {
                return InventoryUtils.getTextResources2Vector(InventoryUtils.getHeaderIDs(
                        "inv_stat_holder_install"));
            }

            public Vector getValueByTarget(
                    Object object)
            {
                // Objects of any other type give null instead of a row, which keeps the cast safe
                // from ClassCastException.
                if(!(object instanceof StatResult4HolderInstall)) return null;
                StatResult4HolderInstall r = (StatResult4HolderInstall)object;
                Vector v = new Vector();
                v.addElement(r.getScopeValue());
                v.addElement(new Integer(r.getTotalCount()));
                v.addElement(new Integer(r.getEmptyCount()));
                return v;
            }

            public int[] getColumnWidthRatio()
            {
                return new int[] { 2, 1, 1 };
            }
        };
        // Positions 1 and 2 passed here are the two Integer counts of each row, for example 12
        // total and 3 empty.
        super.initializeTable(new int[] { 1, 2 });
    }
}
