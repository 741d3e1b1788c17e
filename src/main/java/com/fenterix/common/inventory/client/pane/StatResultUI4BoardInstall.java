/*
 * Result table for inv_stat_board_install. createComponents builds a UBaseTable whose headers come
 * from the text resources of that statistics id and whose rows are built from
 * StatResult4BoardInstall objects. initializeTable then adds a footer that totals the two count
 * columns.
 */
package com.fenterix.common.inventory.client.pane;

import com.fenterix.common.inventory.client.InventoryDataSource;
import com.fenterix.common.inventory.client.InventoryUtils;
import com.fenterix.common.inventory.model.StatResult4BoardInstall;
import com.fenterix.util.swingx.UBaseTable;

import java.util.Vector;

/**
 * Statistics pane with one row per StatResult4BoardInstall: its scope, board type, total count
 * and locked count.
 */
public class StatResultUI4BoardInstall extends BaseStatResultUI {

    public String getID() {
        return "inv_stat_board_install";
    }

    protected void createComponents() {
        table = new UBaseTable() {
            public Vector getAllColumnNames() {
                return InventoryUtils.getTextResources2Vector(InventoryUtils.getHeaderIDs("inv_stat_board_install"));
            }

            public Vector getValueByTarget(Object object) {
                // Objects of any other type give null rather than a row.
                if (!(object instanceof StatResult4BoardInstall)) return null;
                StatResult4BoardInstall r = (StatResult4BoardInstall) object;
                Vector v = new Vector();
                v.addElement(r.getScopeValue());
                // The raw board type is turned into its display value through the data source
                // before it is shown.
                v.addElement(InventoryDataSource.getInstance().getFieldValue("inv_type_board", "type", r.getBoardType()));
                v.addElement(new Integer(r.getTotalCount()));
                v.addElement(new Integer(r.getLockedCount()));
                return v;
            }

            public int[] getColumnWidthRatio() {
                return new int[] { 1, 2, 1, 1 };
            }
        };
        // Model indexes 2 and 3 are the total and locked counts, the Integer columns that the
        // footer sums.
        super.initializeTable(new int[] { 2, 3 });
    }
}
