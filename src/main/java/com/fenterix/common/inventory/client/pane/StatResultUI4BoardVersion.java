/*
 * Result table for inv_stat_board_version, built like the board install table but from
 * StatResult4BoardVersion rows. After the footer is made, the last column is taken out of the
 * header's column model.
 */
package com.fenterix.common.inventory.client.pane;

import com.fenterix.common.inventory.client.InventoryDataSource;
import com.fenterix.common.inventory.client.InventoryUtils;
import com.fenterix.common.inventory.model.StatResult4BoardVersion;
import com.fenterix.util.swingx.UBaseTable;

import java.util.Vector;

import javax.swing.table.TableColumnModel;

/**
 * Statistics pane with one row per StatResult4BoardVersion: its scope, version and count. The
 * result carries no locked count, so that column of the headers is not shown.
 */
public class StatResultUI4BoardVersion extends BaseStatResultUI {

    public String getID() {
        return "inv_stat_board_version";
    }

    protected void createComponents() {
        table = new UBaseTable() {
            public Vector getAllColumnNames() {
                return InventoryUtils.getTextResources2Vector(InventoryUtils.getHeaderIDs("inv_stat_board_version"));
            }

            public Vector getValueByTarget(Object object) {
                if (!(object instanceof StatResult4BoardVersion)) return null;
                StatResult4BoardVersion r = (StatResult4BoardVersion) object;
                Vector v = new Vector();
                v.addElement(r.getScopeValue());
                // The raw version value is mapped to its display value through the "version" field
                // of inv_type_board.
                v.addElement(InventoryDataSource.getInstance().getFieldValue("inv_type_board", "version", r.getVersion()));
                v.addElement(new Integer(r.getTotalCount()));
                // The fourth model column is always 0 here, so every row still has four values,
                // matching the four width ratios and footer index 3.
                v.addElement(new Integer(0));
                return v;
            }

            public int[] getColumnWidthRatio() {
                return new int[] { 1, 2, 1, 1 };
            }
        };
        super.initializeTable(new int[] { 2, 3 });
        // removeColumn on a TableColumnModel only takes the column out of the view, so the table
        // model and the footer indexes 2 and 3 still address four columns. The check skips the
        // removal when the header has no columns.
        TableColumnModel columns = table.getTableHeader().getColumnModel();
        if (columns.getColumnCount() >= 1) {
            columns.removeColumn(columns.getColumn(columns.getColumnCount() - 1));
        }
    }
}
