/*
 * Shows StatResult4PortInstall results as rows of scope value, interface type text and total
 * count. Header labels come from text resources under the key getID returns. The interface type is
 * translated through InventoryDataSource for inv_type_port. Once the base class's initializeTable
 * has run, the last column is taken out of the header's column model. This hides it from view
 * while the row data stays unchanged.
 */
package com.fenterix.common.inventory.client.pane;

import com.fenterix.common.inventory.client.InventoryDataSource;
import com.fenterix.common.inventory.client.InventoryUtils;
import com.fenterix.common.inventory.model.StatResult4PortInstall;
import com.fenterix.util.swingx.UBaseTable;

import java.util.Vector;

import javax.swing.table.TableColumnModel;

public
class StatResultUI4PortInstall
    extends BaseStatResultUI
{
    public StatResultUI4PortInstall()
    {
        super();
    }

    public String getID()
    {
        return "inv_stat_port_install";
    }

    protected
    void createComponents()
    {
        table = new UBaseTable()
        {
            public Vector getAllColumnNames()
            {
                return InventoryUtils.getTextResources2Vector(InventoryUtils.getHeaderIDs(
                        "inv_stat_port_install"));
            }

            public Vector getValueByTarget(
                    Object object)
            {
                // Other object types give null, so only port results are cast.
                if(!(object instanceof StatResult4PortInstall)) return null;
                StatResult4PortInstall r = (StatResult4PortInstall)object;
                Vector v = new Vector();
                v.addElement(r.getScopeValue());
                // The raw interface type is looked up as the type field of inv_type_port, and the
                // returned value fills column 1.
                v.addElement(InventoryDataSource.getInstance().getFieldValue("inv_type_port",
                        /*fieldName*/"type",
                        /*value*/r.getInterfaceType()));
                v.addElement(new Integer(r.getTotalCount()));
                return v;
            }

            public int[] getColumnWidthRatio()
            {
                return new int[] { 1, 2, 1, 1 };
            }
        };
        // The array {2} matches row index 2, the boxed total count.
        super.initializeTable(new int[] { 2 });
        // The header's column model is read after the base setup, so it contains the columns
        // initializeTable built.
        TableColumnModel theTableColumnModel = table.getTableHeader().getColumnModel();
        // Removal is skipped when there are no columns, since getColumn(-1) would throw.
        if(theTableColumnModel.getColumnCount() >= 1)
        {
            // Only the view loses the final column; the row Vector from getValueByTarget keeps all
            // its values.
            theTableColumnModel.removeColumn(theTableColumnModel.getColumn(theTableColumnModel.getColumnCount() -
                    1));
        }
    }
}
