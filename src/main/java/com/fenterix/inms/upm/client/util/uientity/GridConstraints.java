package com.fenterix.inms.upm.client.util.uientity;

import java.awt.Dimension;

/**
 * Where a component sits in a GridLayoutManager: its cell (row, column) and span, its anchor
 * (ANCHOR_* bits) and fill (FILL_*) in the cell, how it grows (SIZEPOLICY_* bits, horizontal and
 * vertical) and its minimum, preferred and maximum sizes (null: the component's own).
 */
public class GridConstraints
{
    /**
     * Anchor bits combine. ANCHOR_NORTH | ANCHOR_WEST (9) is the top left corner; 0 centres.
     */
    public static final int ANCHOR_CENTER = 0;
    public static final int ANCHOR_NORTH = 1;
    public static final int ANCHOR_SOUTH = 2;
    public static final int ANCHOR_EAST = 4;
    public static final int ANCHOR_WEST = 8;

    /**
     * FILL_BOTH is the two other fill values together (1 | 2).
     */
    public static final int FILL_NONE = 0;
    public static final int FILL_HORIZONTAL = 1;
    public static final int FILL_VERTICAL = 2;
    public static final int FILL_BOTH = 3;

    /**
     * Size policy bits combine. GridLayoutManager gives a cell weight only for CAN_GROW or
     * WANT_GROW; CAN_SHRINK alone acts as fixed.
     */
    public static final int SIZEPOLICY_FIXED = 0;
    public static final int SIZEPOLICY_CAN_SHRINK = 1;
    public static final int SIZEPOLICY_CAN_GROW = 2;
    public static final int SIZEPOLICY_WANT_GROW = 4;

    /**
     * Package-visible so GridLayoutManager reads them directly.
     */
    final int row;
    final int column;
    final int rowSpan;
    final int colSpan;
    final int anchor;
    final int fill;
    final int hSizePolicy;
    final int vSizePolicy;
    final Dimension minimumSize;
    final Dimension preferredSize;
    final Dimension maximumSize;

    public GridConstraints(int row, int column, int rowSpan, int colSpan, int anchor, int fill,
            int hSizePolicy, int vSizePolicy, Dimension minimumSize, Dimension preferredSize,
            Dimension maximumSize)
    {
        this.row = row;
        this.column = column;
        this.rowSpan = rowSpan;
        this.colSpan = colSpan;
        this.anchor = anchor;
        this.fill = fill;
        this.hSizePolicy = hSizePolicy;
        this.vSizePolicy = vSizePolicy;
        this.minimumSize = minimumSize;
        this.preferredSize = preferredSize;
        this.maximumSize = maximumSize;
    }
}
