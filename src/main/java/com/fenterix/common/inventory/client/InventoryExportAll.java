package com.fenterix.common.inventory.client;

import com.fenterix.common.inventory.model.FilterCriteria;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.swingx.UBaseTable;

import java.awt.Component;
import java.util.Vector;

/**
 * Export All of an inventory table: runs the query of the shown table for all its rows, page by
 * page, turns each row into the table's cell values and lets the table write them to the file the
 * user picks.
 */
public class InventoryExportAll {

    /**
     * Rows asked for per query; 2500 rows take three queries: 1-1000, 1001-2000 and 2001-3000.
     */
    static final int PAGE = 1000;

    private InventoryExportAll() {
    }

    public static void exportAll(Component parent, FilterCriteria criteria, UBaseTable table) {
        Vector rows = new Vector();
        // On a failed query nothing is exported, not even the rows already fetched.
        Object result = fetchAll(criteria, rows);
        if (result instanceof Exception) {
            SwingCommon.showErrorMessage(parent, ((Exception) result).getMessage());
            return;
        }
        Vector vTransforms = new Vector();
        for (int i = 0; i < rows.size(); i++) {
            vTransforms.add(table.getValueByTarget(rows.elementAt(i)));
        }
        table.exportAll(vTransforms);
    }

    /**
     * Adds every row of the query to rows, asking for PAGE rows at a time; the first element of
     * each answer is the total. Returns the exception of a failed query, else null.
     */
    static Object fetchAll(FilterCriteria criteria, Vector rows) {
        // Indexes are 1-based and inclusive, so the first page is 1 to PAGE.
        int from = 1;
        int total = 0;
        do {
            criteria.setFromIndex(from);
            criteria.setToIndex(from + PAGE - 1);
            Object result = InventoryDataSource.getInstance().getFilterResult(criteria);
            if (result instanceof Exception) {
                return result;
            }
            Vector v = (Vector) result;
            // An answer without a leading Integer total ends the fetch with the rows gathered so
            // far, and no error.
            if (v == null || v.isEmpty() || !(v.elementAt(0) instanceof Integer)) {
                break;
            }
            total = ((Integer) v.elementAt(0)).intValue();
            // A total with no rows after it also ends the fetch, so a total larger than the rows
            // returned cannot loop forever.
            if (v.size() == 1) {
                break;
            }
            rows.addAll(v.subList(1, v.size()));
            from += PAGE;
        } while (from <= total);
        return null;
    }
}
