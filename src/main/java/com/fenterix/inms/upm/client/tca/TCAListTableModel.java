/*
 * Table model for TCA job groups. It keeps each row as a Vector of five cells in data and, beside
 * that, a Hashtable in tcaJobGroupCache from job group id (a Long) to the TCAJobGroup. Rows are
 * added only through setData and add, which both build the row with getNewRowFromJobGroup and
 * cache the group, and remove drops both, so rows and cache stay matched by id. The first cell is
 * an IDMap whose toString gives a running display number from getSequence, which reflesh restarts
 * at 1. setData fires no event, while reflesh, setValueAt, both delete methods, insertRow and
 * appendRow fire fireTableDataChanged.
 */
package com.fenterix.inms.upm.client.tca;

import com.fenterix.inms.upm.common.tca.entities.TCAJobGroup;
import com.fenterix.inms.upm.common.tca.entities.TCAThreshold;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class TCAListTableModel extends AbstractTableModel {
    /**
     * getColumnCount and getColumnName read this array, so its order must match the cell order
     * built in getNewRowFromJobGroup.
     */
    private String[] collumnName = {
        TCAClientResource.ID,
        TCAClientResource.NAME,
        TCAClientResource.MESITEM,
        TCAClientResource.DIRECTION,
        TCAClientResource.THRESHOLD
    };

    private java.util.Vector data = new java.util.Vector();
    /**
     * Keys are Long objects; a Hashtable matches keys by equals, so lookups must also use a Long,
     * since an Integer of the same value would not match.
     */
    private java.util.Hashtable tcaJobGroupCache = new java.util.Hashtable(); // store all TCAJobGroups

    public TCAListTableModel(final List tcaJobGroupList) {
        super();
        setData(tcaJobGroupList);
    }

    public void setData(final List tcaJobGroupList) {
        // A null or empty list leaves the model empty.
        data.clear();
        tcaJobGroupCache.clear();

        if (tcaJobGroupList == null || tcaJobGroupList.size() == 0) {
            return;
        }

        TCAJobGroup tmp;
        // The sequence is not reset here, so the display numbers continue from the last one handed
        // out; only reflesh restarts them.
        final int size = tcaJobGroupList.size();
        for (int i = 0; i < size; i++) {
            // Rows follow list order. If two groups share an id, both rows stay in data but the
            // cache keeps only the later group.
            tmp = (TCAJobGroup) tcaJobGroupList.get(i);
            data.add(getNewRowFromJobGroup(tmp));
            tcaJobGroupCache.put(new Long(tmp.getJobGroupId()), tmp);
        }
    }

    public void reflesh(final List tcaJobGroupList) {
        // Resetting before setData makes the rebuilt rows number 1, 2, 3 ... from the top again.
        this.sequence = 1;
        setData(tcaJobGroupList);
        fireTableDataChanged();
    }

    @Override
    public int getColumnCount() {
        return collumnName.length;
    }

    @Override
    public int getRowCount() {
        return data.size();
    }

    @Override
    public Object getValueAt(final int rowIndex, final int columnIndex) {
        // For column 0 this is the IDMap, which a default renderer shows through toString as the
        // display number.
        final Vector rowData = (Vector) data.get(rowIndex);

        return rowData.elementAt(columnIndex);
    }

    @Override
    public void setValueAt(final Object value, final int row, final int col) {
        final Vector rowData = (Vector) data.elementAt(row);
        // The row Vector is changed in place, and storing it back puts the same object at the same
        // index. Every call fires a full data-changed event.
        rowData.setElementAt(value, col);
        data.setElementAt(rowData, row);
        fireTableDataChanged();
    }

    @Override
    public String getColumnName(final int column) {
        return collumnName[column];
    }

    public boolean delete(final int row) {
        // An index out of range returns false and changes nothing.
        if (row < 0 || row >= data.size()) {
            return false;
        }

        this.remove(row);

        this.fireTableDataChanged();

        return true;
    }

    /**
     * Indices must be in range and distinct, because each entry removes one row. The method
     * returns true whenever it completes.
     */
    public boolean delete(final int[] rows) {
        final Vector tv = new Vector();
        tv.clear();
        // remove from the highest index down so earlier removals don't shift later rows
        final int[] sortedRows = rows.clone();
        // Sorting the clone leaves the caller's array untouched. For rows {5, 1, 3}, removal runs
        // on 5, then 3, then 1.
        java.util.Arrays.sort(sortedRows);
        for (int i = sortedRows.length - 1; i >= 0; i--) {
            this.remove(sortedRows[i]);
        }

        this.fireTableDataChanged();

        return true;
    }

    private void remove(final int row) {
        final Vector v = (Vector) data.elementAt(row);
        // The cache entry goes by the id in the row's IDMap. The row then goes through
        // Vector.remove(Object), which drops the first row whose cells all equal this one; that is
        // this row unless an earlier row has identical cells.
        tcaJobGroupCache.remove(new Long(((IDMap) v.get(0)).getTcaJobGroupId()));
        data.remove(v);
    }

    private void add(final int row, final TCAJobGroup tcaJobGroup) {
        // The index must lie in 0..size, or Vector.add throws. Building the row takes the next
        // display number, so an inserted row shows a number above every earlier one, whatever its
        // position.
        data.add(row, getNewRowFromJobGroup(tcaJobGroup));
        tcaJobGroupCache.put(new Long(tcaJobGroup.getJobGroupId()), tcaJobGroup);
    }

    public boolean insertRow(final int index, final TCAJobGroup tcaJobGroup) {
        this.add(index, tcaJobGroup);
        this.fireTableDataChanged();

        return true;
    }

    public boolean appendRow(final TCAJobGroup tcaJobGroup) {
        this.add(data.size(), tcaJobGroup);
        this.fireTableDataChanged();

        return true;
    }

    @Override
    public boolean isCellEditable(final int rowIndex, final int columnIndex) {
        return false;
    }

    private Vector getNewRowFromJobGroup(final TCAJobGroup tcaJobGroup) {
        final Vector newRow = new Vector();
        // Each call takes the next sequence value, so display numbers follow build order and not
        // job group ids. After reflesh with groups 42 and 7, the rows show 1 and 2.
        newRow.add(new IDMap(tcaJobGroup.getJobGroupId(), getSequence()));
        newRow.add(tcaJobGroup.getName());
        newRow.add(tcaJobGroup.getMeasurementItem().toString());
        newRow.add(getMonitorDirectionDisplay(tcaJobGroup.getDirection()));
        newRow.add(getThresholdDisplay(tcaJobGroup.getThresholdList()));

        return newRow;
    }

    private String getMonitorDirectionDisplay(final int direction) {
        // Code 1 maps to rising and 2 to falling; any other code shows the unknown label.
        switch (direction) {
            case 1:
                return TCAClientResource.RISING;

            case 2:
                return TCAClientResource.FALLING;

            default:
                return TCAClientResource.UNKNOWN;
        }
    }

    /**
     * The list must be non-null here. The format is the same as in the list table: "[t] " when the
     * clear value equals the threshold, "[t,c] " otherwise, with "," between entries.
     */
    private String getThresholdDisplay(final List thresholdList) {
        final StringBuffer sb = new StringBuffer();
        final int size = thresholdList.size();
        for (int i = 0; i < size; i++) {
            final TCAThreshold tmp = (TCAThreshold) thresholdList.get(i);
            if (tmp.getClearValue() == tmp.getThresholdValue()) {
                sb.append("[").append(tmp.getThresholdValue()).append("] ");
            } else {
                sb.append("[").append(tmp.getThresholdValue())
                        .append(",").append(tmp.getClearValue()).append("] ");
            }
            if (i < (size - 1)) {
                sb.append(",");
            }
        }

        return sb.toString();
    }

    public TCAJobGroup getTCAJobGroup(final int rowIndex) {
        // Looks up the group by the id in the row's IDMap; the result is null if that id is not in
        // the cache.
        final IDMap idMap = (IDMap) getValueAt(rowIndex, 0);

        return (TCAJobGroup) tcaJobGroupCache.get(
                new Long(idMap.getTcaJobGroupId()));
    }

    public void refleshTCAJobGroup(final TCAJobGroup tcaJobGroup) {
        // Rows are scanned in order and only the first one with a matching id is updated. With no
        // match, nothing changes and no event fires.
        final int size = data.size();
        for (int i = 0; i < size; i++) {
            final IDMap idMap = (IDMap) getValueAt(i, 0);
            if (idMap.getTcaJobGroupId() == tcaJobGroup.getJobGroupId()) {
                refleshTCAJobGroupAt(tcaJobGroup, i);
                break;
            }
        }
    }

    private void refleshTCAJobGroupAt(final TCAJobGroup tcaJobGroup, final int row) {
        // the ID column is left unchanged
        tcaJobGroupCache.put(new Long(tcaJobGroup.getJobGroupId()), tcaJobGroup);
        // Each of the four setValueAt calls fires its own data-changed event. This cell takes the
        // item's displayName, while newly built rows take its toString().
        setValueAt(tcaJobGroup.getName(), row, 1);
        setValueAt(tcaJobGroup.getMeasurementItem().displayName, row, 2);
        setValueAt(getMonitorDirectionDisplay(tcaJobGroup.getDirection()), row, 3);
        setValueAt(getThresholdDisplay(tcaJobGroup.getThresholdList()), row, 4);
    }

    private long getSequence() {
        // Returns the current value and then increments it, so the first row built after
        // construction or after reflesh gets 1.
        return sequence++;
    }

    private int sequence = 1;

    /**
     * Equality and hash use tcaJobGroupId only, so two IDMaps for the same group match even when
     * their display numbers differ.
     */
    class IDMap {
        long tcaJobGroupId;
        long displayId;

        public IDMap() {
            super();
        }

        public IDMap(final long tcaJobGroupId, final long displayId) {
            super();
            this.tcaJobGroupId = tcaJobGroupId;
            this.displayId = displayId;
        }

        public long getTcaJobGroupId() {
            return tcaJobGroupId;
        }

        public void setTcaJobGroupId(final long tcaJobGroupId) {
            this.tcaJobGroupId = tcaJobGroupId;
        }

        public long getDisplayId() {
            return displayId;
        }

        public void setDisplayId(final long displayId) {
            this.displayId = displayId;
        }

        @Override
		public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof IDMap)) {
                return false;
            }

            final IDMap idMap = (IDMap) o;

            if (tcaJobGroupId != idMap.tcaJobGroupId) {
                return false;
            }

            return true;
        }

        @Override
		public int hashCode() {
            return (int) (tcaJobGroupId ^ (tcaJobGroupId >>> 32));
        }

        @Override
		public String toString() {
            // The ID column therefore shows this display number rather than the job group id.
            return String.valueOf(displayId);
        }
    }
}
