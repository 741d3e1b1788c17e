/*
 * Shows StatResult4HolderInstall results under the slot ID, with header labels from the
 * inv_stat_slot_install resources. The row content, width ratios and initializeTable argument are
 * the same as in the holder pane. Only the header key differs.
 */
package com.fenterix.common.inventory.client.pane;

import com.fenterix.common.inventory.client.InventoryUtils;
import com.fenterix.common.inventory.model.StatResult4HolderInstall;
import com.fenterix.util.swingx.UBaseTable;

import java.util.Vector;

public
class StatResultUI4SlotInstall
    extends StatResultUI4HolderInstall
{
    public StatResultUI4SlotInstall()
    {
        super();
    }

    public String getID()
    {
        return "inv_stat_slot_install";
    }

    protected
    void createComponents()
    {
        table = new UBaseTable()
        {
            public Vector getAllColumnNames()
            {
                return InventoryUtils.getTextResources2Vector(InventoryUtils.getHeaderIDs(
                        "inv_stat_slot_install"));
            }

            public Vector getValueByTarget(
                    Object object)
            {
                // Holder results are accepted, and any other object gives null instead of a row.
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
        // Positions 1 and 2 are the total and empty counts, as in the parent pane.
        super.initializeTable(new int[] { 1, 2 });
    }
}
