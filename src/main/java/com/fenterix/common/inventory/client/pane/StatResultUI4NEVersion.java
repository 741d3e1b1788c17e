/*
 * Shows StatResult4NEVersion results as rows of scope value, software version, total count and
 * planning count. The version goes through two steps: first a field lookup for inv_type_ne, then a
 * query through UUtil on a temporary ManagedElement carrying that value and the NE type. Header
 * labels come from text resources under "inv_stat_ne_version", which StatResultUI4ServerNEVersion
 * inherits unchanged.
 */
package com.fenterix.common.inventory.client.pane;

import com.fenterix.common.inventory.client.InventoryDataSource;
import com.fenterix.common.inventory.client.InventoryUtils;
import com.fenterix.common.inventory.model.StatResult4NEVersion;
import com.fenterix.common.inventory.model.UUtil;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.util.swingx.UBaseTable;

import java.util.Vector;

public
class StatResultUI4NEVersion
    extends BaseStatResultUI
{
    public StatResultUI4NEVersion()
    {
        super();
    }

    public String getID()
    {
        return "inv_stat_ne_version";
    }

    protected
    void createComponents()
    {
        table = new UBaseTable()
        {
            public Vector getAllColumnNames()
            {
                return InventoryUtils.getTextResources2Vector(InventoryUtils.getHeaderIDs(
                        "inv_stat_ne_version"));
            }

            public Vector getValueByTarget(
                    Object object)
            {
                // Other object types give null, so only StatResult4NEVersion values reach the
                // cast.
                if(!(object instanceof StatResult4NEVersion)) return null;
                StatResult4NEVersion r = (StatResult4NEVersion)object;
                Vector v = new Vector();
                v.addElement(r.getScopeValue());
                // The first step maps the raw version through the swVersion field of inv_type_ne;
                // this intermediate text is not put in the row directly.
                String fieldValue = InventoryDataSource.getInstance().getFieldValue("inv_type_ne",
                        /*fieldName*/"swVersion",
                        /*value*/r.getVersion());
                // A new ManagedElement is built on each row call to carry the mapped version and
                // the result's NE type, so that getObjectFromQueryResult can resolve it.
                ManagedElement me = new ManagedElement();
                me.setSwVersion(fieldValue);
                me.setType(r.getNeType());
                // Whatever UUtil returns for softwareVersion on that element, using the data
                // source's config, becomes column 1.
                v.addElement(UUtil.getObjectFromQueryResult(InventoryDataSource.getInstance().getConfig(),
                        me,
                        "softwareVersion",
                        true));
                v.addElement(new Integer(r.getTotalCount()));
                v.addElement(new Integer(r.getPlanningCount()));
                return v;
            }

            public int[] getColumnWidthRatio()
            {
                return new int[] { 1, 2, 1, 1 };
            }
        };
        // The array {2, 3} matches row indexes 2 and 3, the boxed total and planning counts.
        super.initializeTable(new int[] { 2, 3 });
    }
}
