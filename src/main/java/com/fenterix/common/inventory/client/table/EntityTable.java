/*
 * Shows one inventory type as a paged, sortable table with a page bar above it, where subclasses
 * supply the type ID through getID. A query starts from a FilterCriteria that the main frame
 * builds and the tree and quick views fill. Its row range comes from the page bar's size and the
 * current page indices. Paging and header-click sorting both rewrite that shared criteria and
 * rerun the query on a SwingWorker shown in a waiting dialog. When the worker finishes, the first
 * result element gives the total count and the rest become table rows.
 */
package com.fenterix.common.inventory.client.table;

import com.fenterix.common.inventory.client.BaseSimilarView;
import com.fenterix.common.inventory.client.EntityDetailManager;
import com.fenterix.common.inventory.client.InventoryDataSource;
import com.fenterix.common.inventory.client.InventoryExportAll;
import com.fenterix.common.inventory.client.InventoryMainFrame;
import com.fenterix.common.inventory.client.PageBar;
import com.fenterix.common.inventory.client.PageBarActionListener;
import com.fenterix.common.inventory.client.QuickViewManager;
import com.fenterix.common.inventory.client.SimilarViewException;
import com.fenterix.common.inventory.client.TreeViewManager;
import com.fenterix.common.inventory.client.ext.ExtendedMenuManager;
import com.fenterix.common.inventory.model.FilterCriteria;
import com.fenterix.common.inventory.model.FilterCriteria4Port;
import com.fenterix.common.inventory.model.UUtil;
import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.SwingWorker;
import com.fenterix.util.swingx.UBaseTable;
import com.fenterix.util.swingx.UBaseTableChangeEvent;
import com.fenterix.util.swingx.UBaseTableChangeListener;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 *
 * Base view of Inventory Table
 *
 *
 *
 */
public class EntityTable extends BaseSimilarView implements PageBarActionListener, UBaseTableChangeListener {

    /**
     * Get the table.
     *
     * @return The table component.
     */
    public UBaseTable getTable() {
        return table;
    }

    /**
     * Get the pagebar.
     *
     * @return The pagebar component.
     */
    public PageBar getPageBar() {
        return pagebar;
    }

    /**
     * Reacts only to header clicks: turns the clicked column into a sort key and reruns the query
     * from the first page with the new order.
     */
    public void tableChanged(UBaseTableChangeEvent event) {
        // column sort updated
        if (event.getChangeType() == UBaseTable.CT_HEADER_CLICKED) {
            // No query has run yet, so there is no criteria to sort.
            if (criteria == null) {
                return;
            }
            int column = event.getColumnIndex();
            // The column index is looked up in this type's configured column keys, so it relies on
            // the table's columns being in the same order as those keys.
            Vector vKeys = InventoryDataSource.getInstance().getConfig().getColumnKeys(getID());
            String sortKey = InventoryDataSource.getInstance().getSortKey(getID(), (String) vKeys.elementAt(column));
            criteria.setOrderby(sortKey);
            criteria.setAscend(event.isAsending());
            // A reload started by a sort passes false to the table's clear-sort setting;
            // doQueryAndRefresh sets it back to true after the rows are set.
            bClearFlag = false;
            startQuery(criteria);
        }
    }

    /**
     * Builds fresh criteria of the given type and queries the first page; a null criteria from the
     * main frame leaves the stored criteria null and runs nothing.
     */
    public void startQuery(int type) {
        criteria = fillCriteria(type);
        if (criteria == null) {
            return;
        }
        startQuery(criteria);
    }

    /**
     * The main frame builds the base criteria, then the tree view and then the quick view add
     * their own values to it.
     */
    private FilterCriteria fillCriteria(int type) {
        // Fill the criteria value.
        FilterCriteria c = InventoryMainFrame.getInstance().constructFilterCriteria(table, getID());
        if (c == null) {
            return c;
        }
        c.setCriteriaType(type);
        TreeViewManager.getInstance().fillCriteria(c);
        QuickViewManager.getInstance().fillCriteria(c);
        return c;
    }

    /**
     * Exports every result of the current query, not just the shown page, asking first when the
     * count exceeds 50000; with no query yet it shows an info message instead.
     */
    public void exportAll() {
        if (criteria != null) {
            exportCriteria = InventoryMainFrame.getInstance().constructFilterCriteria(table, getID());
            criteria.copyTo(exportCriteria);
            // For port criteria the export gets an empty vector through setVec, the same step
            // doQueryAndRefresh takes when a user accepts a large result.
            if (exportCriteria instanceof FilterCriteria4Port) {
                ((FilterCriteria4Port) exportCriteria).setVec(new Vector());
            }
            Integer total = (Integer)InventoryDataSource.getInstance().getFilterPortResultCount(criteria);
            boolean flag = true;
            if (total.intValue() > 50000) {
                flag = SwingCommon.showConfirmMessage(InventoryMainFrame.getInstance(), total + " "
                        + TextResourceAPI.getString("inv_data_morethan50000"));
            }
            if (!flag) {
                return;
            }
            InventoryExportAll.exportAll(InventoryMainFrame.getInstance(), exportCriteria, table);
        } else {
            SwingCommon.showInfoMessage(InventoryMainFrame.getInstance(), TextResourceAPI
                    .getString("inv_message_selectexporttype"));
        }
    }

    /**
     * Stores the criteria and shows its first page, e.g. a page size of 20 gives rows 1 to 20. The
     * page size is read from the page bar only here, so later paging keeps it until the next
     * query.
     */
    public void startQuery(FilterCriteria c) {
        criteria = c;
        iCurrentPageSize = pagebar.getPageSize();
        iCurrentFromIndex = 1;
        iCurrentToIndex = iCurrentFromIndex + iCurrentPageSize - 1;
        doQueryAndRefresh();
    }

    public void jumpToFirst() {
        iCurrentFromIndex = 1;
        iCurrentToIndex = iCurrentFromIndex + iCurrentPageSize - 1;
        doQueryAndRefresh();
    }

    public void jumpToPrevious() {
        // Moves the range back one page, e.g. from 21-40 to 1-20.
        iCurrentFromIndex -= iCurrentPageSize;
        iCurrentToIndex = iCurrentFromIndex + iCurrentPageSize - 1;
        doQueryAndRefresh();
    }

    public void jumpToNext() {
        iCurrentFromIndex += iCurrentPageSize;
        // The end is capped at the total: from 21 with size 20 and 35 results the range becomes 21
        // to 35.
        iCurrentToIndex = Math.min(iCurrentFromIndex + iCurrentPageSize - 1, iCurrentTotal);
        doQueryAndRefresh();
    }

    public void jumpToLast() {
        // The last page holds total mod page size rows, or a full page when that is zero: total 45
        // and size 20 give rows 41 to 45, and total 40 gives 21 to 40. Needs the nonzero page size
        // set by startQuery.
        int iCountOfLastPage = iCurrentTotal % iCurrentPageSize;
        if (iCountOfLastPage == 0) {
            iCountOfLastPage = iCurrentPageSize;
        }
        iCurrentFromIndex = iCurrentTotal - iCountOfLastPage + 1;
        iCurrentToIndex = iCurrentTotal;
        doQueryAndRefresh();
    }

    /**
     * Restarts the current query so the page bar's size is read again and paging returns to the
     * first page; does nothing before any query.
     */
    public void adjustPageSize() {
        if (criteria != null) {
            startQuery(criteria);
        }
    }

    /**
     * Writes the current range into the shared criteria, fetches that page in a background worker,
     * and updates the table and page bar in finished().
     */
    private void doQueryAndRefresh() {
        //Set the range.
        criteria.setFromIndex(iCurrentFromIndex);
        criteria.setToIndex(iCurrentToIndex);

        //Get the next Result for display
        final SwingWorker job = new SwingWorker() {
            public Object construct() {
                return InventoryDataSource.getInstance().getFilterResult(criteria);
            }

            public void finished() {
                super.finished();
                // The waiting dialog is closed first when it is the worker's user object, before
                // any message box appears.
                if (getUserObject() instanceof StdWorkerDialog) {
                    ((StdWorkerDialog) getUserObject()).close();
                }

                //Check the return result.
                Object objReturn = get();
                Vector vResults = null;
                // A failed query is reported and then handled like an empty result.
                if (objReturn instanceof Exception) {
                    SwingCommon.showErrorMessage(InventoryMainFrame.getInstance(), ((Exception) objReturn).getMessage());
                    vResults = null;
                } else {
                    vResults = (Vector) objReturn;
                }

                //Update current page info
                if (SwingCommon.getVectorLength(vResults) == 0 || !(vResults.elementAt(0) instanceof Integer)
                        || ((Integer) vResults.elementAt(0)).intValue() == 0) {
                    // No rows, a first element that is not an Integer count, or a count of zero
                    // all reset the indices to zero and clear the table.
                    iCurrentTotal = 0;
                    iCurrentFromIndex = 0;
                    iCurrentToIndex = 0;
                    vResults = null;
                } else {
                    //Set the Paging Info.
                    iCurrentTotal = (Integer) vResults.elementAt(0);
                    // The count leads the vector; removing it leaves only the row objects.
                    vResults.removeElementAt(0);
                    // The end index follows the rows actually returned: from 21 with 15 rows gives
                    // 21 to 35.
                    iCurrentToIndex = iCurrentFromIndex + vResults.size() - 1;
                }
                // A marker string as the first row means the result is too large; the user decides
                // whether to load it anyway.
                if (vResults != null && !vResults.isEmpty() && vResults.get(0).equals("morethan50000")) {
                    boolean flag = SwingCommon.showConfirmMessage(InventoryMainFrame.getInstance(),iCurrentTotal + " "
                            + TextResourceAPI.getString("inv_data_morethan50000"));
                    if (flag) {
                        // On acceptance the criteria, treated as port criteria, get an empty
                        // vector and the query restarts from page 1; the return skips showing this
                        // response.
                        FilterCriteria4Port c = (FilterCriteria4Port) criteria;
                        c.setVec(new Vector());
                        startQuery(c);
                        return;
                    } else {
                        iCurrentTotal = 0;
                        iCurrentFromIndex = 0;
                        iCurrentToIndex = 0;
                        vResults = null;
                    }
                }
                //Display the results.
                pagebar.setCountInfo(iCurrentTotal, iCurrentFromIndex, iCurrentToIndex);
                // Applied around setRows: false after a header click, then true again for later
                // reloads.
                table.setClearSortFlagWhileSetRows(bClearFlag);
                table.setRows(vResults);
                bClearFlag = true;
                table.setClearSortFlagWhileSetRows(bClearFlag);
            }
        };
        // The worker is handed to a StdWorkerDialog with the waiting title and querying message;
        // finished() closes that dialog.
        new StdWorkerDialog(InventoryMainFrame.getInstance(), job, TextResourceAPI
                .getString("title_waiting"), TextResourceAPI.getString("inv_message_querying"), true, 0);
    }

    protected void createComponents() {
        // The nested table reads its columns, widths and values from the configuration for this
        // view's ID.
        table = new EntityTableView(getID());
    }


    protected void layoutComponents() {
        // column sort updated
        table.addChangeListener(UBaseTable.CT_HEADER_CLICKED, this);
        // Header clicks go to tableChanged; the popup menu is chosen by the same ID.
        table.setClearSortFlagWhileSetRows(false);
        table.setPopupMenu(ExtendedMenuManager.getInstance().getPopupMenu(getID()));
        
        // Set up the selection rows to show detail. in inventory.
        table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // Each selection change sends the selected targets to the detail manager and then
                // asks it for the object; a SimilarViewException there is only printed.
                EntityDetailManager.getInstance().setObject(table.getSelectedTargets());
                try {
                    EntityDetailManager.getInstance().getObject();
                } catch (SimilarViewException e1) {
                    e1.printStackTrace();
                }
            }
        });
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.setRowHeight(20);
        // The page bar reports paging actions back to this view through PageBarActionListener.
        pagebar = new PageBar(this);
        
        // The page bar sits above the table's displayer component.
        view = new JPanel(new BorderLayout());
        view.add(table.getDisplayer(), BorderLayout.CENTER);
        view.add(pagebar, BorderLayout.NORTH);
    }

    /**
     * Table for one inventory type: headers, widths and cell values all come from that type's
     * configuration.
     */
    private static class EntityTableView extends UBaseTable {
        private String strInvType;

        public EntityTableView(String strInvType) {
            super(null);
            this.strInvType = strInvType;
            initTable();
        }

        public Vector getAllColumnNames() {
            return InventoryDataSource.getInstance().getConfig().getColumnHeadNames(strInvType);
        }

        /**
         * Builds one row with one cell per configured column key, in key order.
         */
        public Vector getValueByTarget(Object obj) {
            Vector v = new Vector();
            Vector vKeys = InventoryDataSource.getInstance().getConfig().getColumnKeys(strInvType);
            for (int i = 0; i < SwingCommon.getVectorLength(vKeys); i++) {
                String key = (String) vKeys.elementAt(i);
                v.addElement(UUtil.getObjectFromQueryResult(InventoryDataSource.getInstance().getConfig(), obj, key, true));
            }
            return v;
        }

        public int[] getColumnWidthRatio() {
            return InventoryDataSource.getInstance().getConfig().getColumnWidthRadio(strInvType);
        }

        public int getPreferredWidth() {
            return InventoryDataSource.getInstance().getConfig().getTableWidth(strInvType);
        }
    }

    // init field
    /**
     * The table object
     */
    protected UBaseTable table = null;

    /**
     * The PageBar information.
     */
    protected PageBar pagebar = null;

    /**
     * Criteria information.
     */
    private FilterCriteria criteria = null;

    /**
     * Criteria used for the last export, built separately from the paging criteria.
     */
    private FilterCriteria exportCriteria = null;
    /**
     * 1-based index of the first shown row; 0 when nothing is shown.
     */
    private int iCurrentFromIndex = 0;
    private int iCurrentToIndex = 0;
    /**
     * Page size captured by the last startQuery.
     */
    private int iCurrentPageSize = 0;
    /**
     * Total result count from the last query response.
     */
    private int iCurrentTotal = 0;
    /**
     * Value passed to the table's clear-sort setting while rows are set; false only for a reload
     * started by a header click.
     */
    private boolean bClearFlag = true;

}
