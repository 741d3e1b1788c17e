package com.fenterix.common.inventory.client.detail;

import com.fenterix.common.inventory.client.BaseSimilarView;
import com.fenterix.common.inventory.client.InventoryDataSource;
import com.fenterix.common.inventory.model.UUtil;
import com.fenterix.common.inventory.model.conf.InventoryConfig;

import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;

/**
 * Detail view of one inventory type: the selected entity's configured detail fields
 * (InventoryConfig detail names and propkeys) as name / value rows. setObject takes the selected
 * targets of the entity table; getObject shows the first of them while detail.enable is set.
 */
public class EntityDetail extends BaseSimilarView {

    private final String inventoryType;

    /**
     * The first selected target, or null when none is selected.
     */
    private Object current = null;

    public final Detail detail = new Detail();

    protected EntityDetail(String inventoryType) {
        this.inventoryType = inventoryType;
    }

    public String getID() {
        return inventoryType;
    }

    public void setObject(Object obj) {
        if (obj instanceof Vector) {
            Vector v = (Vector) obj;
            // An empty selection clears the shown entity. Of several selected targets, only the
            // first is shown.
            current = v.isEmpty() ? null : v.elementAt(0);
        } else {
            current = obj;
        }
    }

    public Object getObject(Object objToFill) {
        // While disabled, the selection is kept but not shown, and the table keeps its earlier
        // rows. objToFill is always returned unchanged.
        if (detail.enable) {
            detail.show(current);
        }
        return objToFill;
    }

    protected void createComponents() {
        view = new JScrollPane(detail.table);
    }

    /**
     * The name / value table of the detail view.
     */
    public class Detail {

        public boolean enable = false;

        final DefaultTableModel model = new DefaultTableModel(new Object[] { "", "" }, 0) {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };

        final javax.swing.JTable table = new javax.swing.JTable(model);

        void show(Object obj) {
            // Cleared first, so a null entity leaves an empty table.
            model.setRowCount(0);
            if (obj == null) {
                return;
            }
            InventoryConfig config = InventoryDataSource.getInstance().getConfig();
            Vector names = config.getDetailNames(inventoryType);
            Vector keys = config.getDetailPropKeys(inventoryType);
            // Names are read at the same index as keys, so the names must be at least as many as
            // the keys. Null keys give no rows.
            for (int i = 0; keys != null && i < keys.size(); i++) {
                Object value = UUtil.getObjectFromQueryResult(config, obj, (String) keys.elementAt(i), true);
                model.addRow(new Object[] { names.elementAt(i), value });
            }
        }

        public void clear() {
            model.setRowCount(0);
        }
    }
}
