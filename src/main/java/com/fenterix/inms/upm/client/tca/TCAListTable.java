/*
 * Presents TCA job groups as a five-column table. Each TCAJobGroup passed to getValueByTarget
 * becomes a row of id, name, measurement item text, a direction label and a threshold summary, in
 * the column order given by getAllColumnNames. Every cell is drawn by a centred default renderer,
 * and getColumnWidthRatio gives one width figure per column. The inner IDMap pairs a job group id
 * with a display number, and its identity rests on the job group id alone.
 */
package com.fenterix.inms.upm.client.tca;

import com.fenterix.inms.upm.common.tca.entities.TCAJobGroup;
import com.fenterix.inms.upm.common.tca.entities.TCAThreshold;
import com.fenterix.util.swingx.UBaseTable;

import java.util.List;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

public class TCAListTable extends UBaseTable {

    public TCAListTable() {
        super();
        // When a column edge is dragged, only the next column gives or takes the width, so the
        // total table width stays the same.
        setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
    }

    @Override
    public TableCellRenderer getCellRenderer(final int row, final int col) {
        // A new renderer is built on each call, the same for every row and column, so no renderer
        // state is shared between cells.
        final DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setHorizontalAlignment(JLabel.CENTER);
        return renderer;
    }

    @Override
    public Vector getAllColumnNames() {
        final Vector v = new Vector();
        v.add(TCAClientResource.ID);
        v.add(TCAClientResource.NAME);
        v.add(TCAClientResource.MESITEM);
        v.add(TCAClientResource.DIRECTION);
        v.add(TCAClientResource.THRESHOLD);
        return v;
    }

    @Override
    public Vector getValueByTarget(final Object o) {
        // Anything other than a TCAJobGroup, including null, gives null instead of a row.
        if (!(o instanceof TCAJobGroup)) {
            return null;
        }
        return getNewRowFromJobGroup((TCAJobGroup) o);
    }

    @Override
    public int[] getColumnWidthRatio() {
        // There is one figure per column in getAllColumnNames order: the measurement item column
        // gets the largest (6) and the id column the smallest (2).
        return new int[] { 2, 4, 6, 4, 4 };
    }

    private Vector getNewRowFromJobGroup(final TCAJobGroup tcaJobGroup) {
        final Vector newRow = new Vector();
        // The id cell holds the raw job group id as a Long, while the model's rows start with an
        // IDMap.
        newRow.add(new Long(tcaJobGroup.getJobGroupId()));
        newRow.add(tcaJobGroup.getName());
        newRow.add(tcaJobGroup.getMeasurementItem().toString());
        newRow.add(getMonitorDirectionDisplay(tcaJobGroup.getDirection()));
        newRow.add(getThresholdDisplay(tcaJobGroup.getThresholdList()));

        return newRow;
    }

    /**
     * Code 1 maps to the rising label and 2 to falling; any other code, such as 0 or 3, shows the
     * unknown label.
     */
    private String getMonitorDirectionDisplay(final int direction) {
        switch (direction) {
            case 1:
                return TCAClientResource.RISING;

            case 2:
                return TCAClientResource.FALLING;

            default:
                return TCAClientResource.UNKNOWN;
        }
    }

    private String getThresholdDisplay(final List thresholdList) {
        // A null list gives an empty cell, and an empty list also gives "" because the loop never
        // runs.
        if (thresholdList == null) {
            return "";
        }
        final StringBuffer sb = new StringBuffer();
        int i;
        final int size = thresholdList.size();
        for (i = 0; i < size; i++) {
            final TCAThreshold tmp = (TCAThreshold) thresholdList.get(i);
            // A threshold equal to its clear value is shown alone; otherwise both are shown. With
            // integer pairs (80, 80) then (90, 70), the first gives "[80] " and the second
            // "[90,70] ".
            if (tmp.getClearValue() == tmp.getThresholdValue()) {
                sb.append("[").append(tmp.getThresholdValue()).append("] ");
            } else {
                sb.append("[").append(tmp.getThresholdValue())
                        .append(",").append(tmp.getClearValue()).append("] ");
            }
            // The comma goes only between entries, after the previous entry's trailing space, so
            // the example above reads "[80] ,[90,70] ".
            if (i < (size - 1)) {
                sb.append(",");
            }
        }

        return sb.toString();
    }

    /**
     * Hands out 1, 2, 3 ... in call order, widening the int field to the long result.
     */
    private long getSequence() {
        return sequence++;
    }

    private int sequence = 1;

    /**
     * Two IDMaps are equal and hash alike whenever their tcaJobGroupId matches, whatever their
     * displayId.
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
            // Folds the 64-bit id into an int by XOR of its high and low halves, the same scheme
            // as Long.hashCode, so it agrees with equals.
            return (int) (tcaJobGroupId ^ (tcaJobGroupId >>> 32));
        }

        @Override
		public String toString() {
            // Shows the job group id, not the display number.
            return String.valueOf(tcaJobGroupId);
        }
    }
}
