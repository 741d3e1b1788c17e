/*
 * Shows StatResult4HostInstall results as rows of scope value, platform type text and total count.
 * Header labels come from text resources under the pane's own ID. The platform column is not the
 * raw value: it is mapped through InventoryDataSource for the inv_type_host type. The base class's
 * initializeTable then finishes the table setup.
 */
package com.fenterix.common.inventory.client.pane;

import com.fenterix.common.inventory.client.InventoryDataSource;
import com.fenterix.common.inventory.client.InventoryUtils;
import com.fenterix.common.inventory.model.StatResult4HostInstall;
import com.fenterix.util.swingx.UBaseTable;

import java.util.Vector;

public
class StatResultUI4HostInstall
    extends BaseStatResultUI
{
    public StatResultUI4HostInstall()
    {
        super();
    }

    public String getID()
    {
        return "inv_stat_host_install";
    }

    protected
    void createComponents()
    {
        table = new UBaseTable()
        {
            public Vector getAllColumnNames()
            {
                return InventoryUtils.getTextResources2Vector(InventoryUtils.getHeaderIDs(
                        "inv_stat_host_install"));
            }

            public Vector getValueByTarget(
                    Object object)
            {
                // Any non-matching object gives null, so the cast below only runs on the expected
                // type.
                if(!(object instanceof StatResult4HostInstall)) return null;
                StatResult4HostInstall r = (StatResult4HostInstall)object;
                Vector v = new Vector();
                v.addElement(r.getScopeValue());
                // Whatever getFieldValue returns for the result's platform type, read as the
                // pftype field of inv_type_host, is what the row shows.
                v.addElement(InventoryDataSource.getInstance().getFieldValue("inv_type_host",
                        /*fieldName*/"pftype",
                        /*value*/r.getPlatformType()));
                v.addElement(new Integer(r.getTotalCount()));
                return v;
            }

            public int[] getColumnWidthRatio()
            {
                return new int[] { 1, 2, 1 };
            }
        };
        // The array {2} matches the row index of the Integer total count.
        super.initializeTable(new int[] { 2 });
    }
}
