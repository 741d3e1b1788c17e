/*
 * Shows StatResult4NEInstall results as rows of scope value, NE type text, total count and
 * planning count. Header labels come from text resources under the key "inv_stat_ne_install".
 * StatResultUI4ServerNEInstall inherits this table unchanged, so that key stays fixed even when
 * getID is overridden. The base class's initializeTable with {2, 3} completes the setup.
 */
package com.fenterix.common.inventory.client.pane;

import com.fenterix.common.inventory.client.InventoryDataSource;
import com.fenterix.common.inventory.client.InventoryUtils;
import com.fenterix.common.inventory.model.StatResult4NEInstall;
import com.fenterix.util.swingx.UBaseTable;

import java.util.Vector;

public
class StatResultUI4NEInstall
    extends BaseStatResultUI
{
    public StatResultUI4NEInstall()
    {
        super();
    }

    public String getID()
    {
        return "inv_stat_ne_install";
    }

    protected
    void createComponents()
    {
        table = new UBaseTable()
        {
            public Vector getAllColumnNames()
            {
                return InventoryUtils.getTextResources2Vector(InventoryUtils.getHeaderIDs(
                        "inv_stat_ne_install"));
            }

            public Vector getValueByTarget(
                    Object object)
            {
                // Non-matching objects give null instead of a row.
                if(!(object instanceof StatResult4NEInstall)) return null;
                StatResult4NEInstall r = (StatResult4NEInstall)object;
                Vector v = new Vector();
                v.addElement(r.getScopeValue());
                // The NE type is looked up as the type field of inv_type_ne, and the lookup result
                // is shown in column 1.
                v.addElement(InventoryDataSource.getInstance().getFieldValue("inv_type_ne",
                        /*fieldName*/"type",
                        /*value*/r.getNEType()));
                v.addElement(new Integer(r.getTotalCount()));
                v.addElement(new Integer(r.getPlanningCount()));
                return v;
            }

            public int[] getColumnWidthRatio()
            {
                return new int[] { 1, 2, 1, 1 };
            }
        };
        // Row indexes 2 and 3 are the Integer counts, for example 20 total and 4 planning.
        super.initializeTable(new int[] { 2, 3 });
    }
}
