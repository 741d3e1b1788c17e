/*
 * Shows StatResult4HostOS results as rows of scope value, release version text and total count.
 * Header labels come from text resources keyed by getID's string. The release version is passed
 * through InventoryDataSource's field lookup for inv_type_host before it is shown. The base
 * class's initializeTable then finishes the table.
 */
package com.fenterix.common.inventory.client.pane;

import com.fenterix.common.inventory.client.InventoryDataSource;
import com.fenterix.common.inventory.client.InventoryUtils;
import com.fenterix.common.inventory.model.StatResult4HostOS;
import com.fenterix.util.swingx.UBaseTable;

import java.util.Vector;

public
class StatResultUI4HostOS
    extends BaseStatResultUI
{
    public StatResultUI4HostOS()
    {
        super();
    }

    public String getID()
    {
        return "inv_stat_host_os";
    }

    protected
    void createComponents()
    {
        table = new UBaseTable()
        {
            public Vector getAllColumnNames()
            {
                return InventoryUtils.getTextResources2Vector(InventoryUtils.getHeaderIDs(
                        "inv_stat_host_os"));
            }

            public Vector getValueByTarget(
                    Object object)
            {
                // Unexpected object types give null instead of a row.
                if(!(object instanceof StatResult4HostOS)) return null;
                StatResult4HostOS r = (StatResult4HostOS)object;
                Vector v = new Vector();
                v.addElement(r.getScopeValue());
                // The raw release version is looked up as the relversion field of inv_type_host,
                // and the returned text fills column 1.
                v.addElement(InventoryDataSource.getInstance().getFieldValue("inv_type_host",
                        /*fieldName*/"relversion",
                        /*value*/r.getReleaseVersion()));
                v.addElement(new Integer(r.getTotalCount()));
                return v;
            }

            public int[] getColumnWidthRatio()
            {
                return new int[] { 1, 2, 1 };
            }
        };
        // The array {2} matches row index 2, the boxed total count.
        super.initializeTable(new int[] { 2 });
    }
}
