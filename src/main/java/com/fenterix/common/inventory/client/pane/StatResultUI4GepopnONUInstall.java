/*
 * Shows StatResult4GeponONUInstall results as table rows holding the scope value, the Melabel
 * value and the total count. createComponents builds an anonymous UBaseTable. Its header labels
 * come from text resources under the same key that getID returns. The base class's initializeTable
 * then finishes the setup.
 */
package com.fenterix.common.inventory.client.pane;

import com.fenterix.common.inventory.client.InventoryUtils;
import com.fenterix.common.inventory.model.StatResult4GeponONUInstall;
import com.fenterix.util.swingx.UBaseTable;

import java.util.Vector;

public
class StatResultUI4GepopnONUInstall
    extends BaseStatResultUI
{
    public StatResultUI4GepopnONUInstall()
    {
        super();
    }

    public String getID()
    {
        return "inv_stat_gepononu_install";
    }

    protected
    void createComponents()
    {
        table = new UBaseTable()
        {
            public Vector getAllColumnNames()
            {
                return InventoryUtils.getTextResources2Vector(InventoryUtils.getHeaderIDs(
                        "inv_stat_gepononu_install"));
            }

            public Vector getValueByTarget(
                    Object object)
            {
                // Any other object type gives null instead of a row, so the cast below cannot
                // fail.
                if(!(object instanceof StatResult4GeponONUInstall)) return null;
                StatResult4GeponONUInstall r = (StatResult4GeponONUInstall)object;
                Vector v = new Vector();
                v.addElement(r.getScopeValue());
                v.addElement(r.getMelabel());
                // The int is boxed so the Vector holds objects; a result with total 7 gives a row
                // ending in Integer 7.
                v.addElement(new Integer(r.getTotalCount()));
                return v;
            }

            public int[] getColumnWidthRatio()
            {
                return new int[] { 1, 2, 1, 1 };
            }
        };
        // The array {2} goes to BaseStatResultUI; index 2 of each row is the total-count Integer.
        super.initializeTable(new int[] { 2 });
    }
}
