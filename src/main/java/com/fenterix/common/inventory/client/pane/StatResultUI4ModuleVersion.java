/*
 * Shows StatResult4ModuleVersion results as rows of scope value, version text, total count and
 * locked count. Header labels come from text resources keyed by getID's string. The version is
 * translated through InventoryDataSource for inv_type_module. After initializeTable, the last
 * column is dropped from the header's column model, which hides it from view but keeps its value
 * in each row.
 */
package com.fenterix.common.inventory.client.pane;

import com.fenterix.common.inventory.client.InventoryDataSource;
import com.fenterix.common.inventory.client.InventoryUtils;
import com.fenterix.common.inventory.model.StatResult4ModuleVersion;
import com.fenterix.util.swingx.UBaseTable;

import java.util.Vector;

import javax.swing.table.TableColumnModel;

public
class StatResultUI4ModuleVersion
    extends BaseStatResultUI
{
    public StatResultUI4ModuleVersion()
    {
        super();
    }

    public String getID()
    {
        return "inv_stat_module_version";
    }

    protected
    void createComponents()
    {
        table = new UBaseTable()
        {
            public Vector getAllColumnNames()
            {
                return InventoryUtils.getTextResources2Vector(InventoryUtils.getHeaderIDs(
                        "inv_stat_module_version"));
            }

            public Vector getValueByTarget(
                    Object object)
            {
                // Objects of any other type give null rather than a row.
                if(!(object instanceof StatResult4ModuleVersion)) return null;
                StatResult4ModuleVersion r = (StatResult4ModuleVersion)object;
                Vector v = new Vector();
                v.addElement(r.getScopeValue());
                // The raw version is looked up as the version field of inv_type_module, and the
                // returned text fills column 1.
                v.addElement(InventoryDataSource.getInstance().getFieldValue("inv_type_module",
                        /*fieldName*/"version",
                        /*value*/r.getVersion()));
                v.addElement(new Integer(r.getTotalCount()));
                v.addElement(new Integer(r.getLockedCount()));
                return v;
            }

            public int[] getColumnWidthRatio()
            {
                return new int[] { 1, 2, 1, 1 };
            }
        };
        // The array {2, 3} matches row indexes 2 and 3, the two Integer counts.
        super.initializeTable(new int[] { 2, 3 });
        // The column model is fetched after the base setup, so it reflects the columns
        // initializeTable built.
        TableColumnModel theTableColumnModel = table.getTableHeader().getColumnModel();
        // With no columns, the index count minus one would be -1, so removal is skipped.
        if(theTableColumnModel.getColumnCount() >= 1)
        {
            // Only the view loses the last column; each row Vector still holds four values,
            // including the one no longer shown.
            theTableColumnModel.removeColumn(theTableColumnModel.getColumn(theTableColumnModel.getColumnCount() -
                    1));
        }
    }
}
