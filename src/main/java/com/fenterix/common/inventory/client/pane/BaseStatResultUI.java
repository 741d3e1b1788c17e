package com.fenterix.common.inventory.client.pane;

import com.fenterix.common.inventory.client.BaseSimilarView;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.swingx.UBaseTable;

import java.util.Vector;

/**
 * Result pane shared by the statistics types: the subclass's table of result rows, with a footer
 * that totals the count columns. setObject takes the rows (null clears them).
 */
public class BaseStatResultUI extends BaseSimilarView {

    protected UBaseTable table = null;

    public UBaseTable getTable() {
        getView();
        return table;
    }

    /**
     * The argument must be a Vector or null, else the cast throws ClassCastException.
     */
    public void setObject(Object obj) {
        getTable().setRows((Vector) obj);
    }

    /**
     * Adds the footer that totals the given model columns and makes the table the view.
     */
    protected void initializeTable(int[] totalColumns) {
        table.createFooter(totalColumns, TextResourceAPI.getString("inv_statistics_total"));
        view = table.getDisplayer();
    }
}
