/*
 * Lays components out on a grid whose column widths and row heights follow the largest preferred
 * sizes in them. sizes measures each column and row, preferredLayoutSize adds insets, margins and
 * gaps, and layoutContainer gives any space beyond that to the last column and row before place
 * positions each component in its cell. Component i takes column i % cols and row i / cols; no
 * state is kept per component, so the parent's components are read on every call.
 */
package com.fenterix.nms.lm.client.gui.ui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * A grid layout that gives each column the width of its widest component and each row the
 * height of its tallest, instead of making all cells equal. Components fill the grid row by
 * row. Inside its cell a component is placed by the alignment of its column (FILL stretches it
 * to the cell). Space beyond the natural size goes to the last column and the last row.
 * Columns are numbered from 1 in setColumnAlignment.
 */
public class NaturalLayout implements LayoutManager {
    /**
     * Alignment codes read by place; CENTER serves both axes, and a code place does not test on an
     * axis, such as LEFT horizontally or TOP vertically, keeps the component at the cell's start
     * edge.
     */
    public static final int FILL = 0;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int CENTER = 3;
    public static final int TOP = 4;
    public static final int BOTTOM = 5;

    /**
     * At least 1 even when 0 or less is passed; rows is only a minimum, since rowCount adds rows
     * when there are more components.
     */
    private final int rows;
    private final int cols;
    private final int hgap;
    private final int vgap;
    private final int[] colHAlign;
    private final int[] colVAlign;
    private int top;
    private int left;
    private int bottom;
    private int right;

    public NaturalLayout(int rows, int cols) {
        this(rows, cols, FILL, FILL, 0, 0);
    }

    /**
     * Unlike the six-argument constructor, the gaps come right after rows and columns here, with
     * FILL on both axes for every column.
     */
    public NaturalLayout(int rows, int cols, int hgap, int vgap) {
        this(rows, cols, FILL, FILL, hgap, vgap);
    }

    public NaturalLayout(int rows, int cols, int hAlign, int vAlign, int hgap, int vgap) {
        this.rows = Math.max(1, rows);
        this.cols = Math.max(1, cols);
        this.hgap = hgap;
        this.vgap = vgap;
        colHAlign = new int[this.cols];
        colVAlign = new int[this.cols];
        for (int i = 0; i < this.cols; i++) {
            colHAlign[i] = hAlign;
            colVAlign[i] = vAlign;
        }
    }

    /** Space kept free around the grid; returns this layout. */
    public NaturalLayout setMargins(int top, int left, int bottom, int right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
        return this;
    }

    /** Alignment of the components of one column (1 = first column). */
    public void setColumnAlignment(int column, int hAlign, int vAlign) {
        if (column >= 1 && column <= cols) {
            colHAlign[column - 1] = hAlign;
            colVAlign[column - 1] = vAlign;
        }
    }

    /**
     * Nothing to record: a component's cell comes from its index in the parent, not from a name.
     */
    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    private int rowCount(Container parent) {
        int n = parent.getComponentCount();
        // Rounds up: 7 components in 3 columns need (7 + 2) / 3 = 3 rows, unless rows asks for
        // more.
        return Math.max(rows, (n + cols - 1) / cols);
    }

    private int[][] sizes(Container parent) {
        int nRows = rowCount(parent);
        int[] widths = new int[cols];
        int[] heights = new int[nRows];
        for (int i = 0; i < parent.getComponentCount(); i++) {
            Component c = parent.getComponent(i);
            // A hidden component adds nothing to its column width or row height, but it keeps its
            // index, so later components do not move to other cells.
            if (!c.isVisible()) {
                continue;
            }
            Dimension d = c.getPreferredSize();
            widths[i % cols] = Math.max(widths[i % cols], d.width);
            heights[i / cols] = Math.max(heights[i / cols], d.height);
        }
        return new int[][] {widths, heights};
    }

    public Dimension preferredLayoutSize(Container parent) {
        synchronized (parent.getTreeLock()) {
            int[][] s = sizes(parent);
            Insets in = parent.getInsets();
            int w = in.left + in.right + left + right + hgap * (cols - 1);
            int h = in.top + in.bottom + top + bottom + vgap * (s[1].length - 1);
            for (int i = 0; i < s[0].length; i++) {
                w += s[0][i];
            }
            for (int i = 0; i < s[1].length; i++) {
                h += s[1][i];
            }
            return new Dimension(w, h);
        }
    }

    public Dimension minimumLayoutSize(Container parent) {
        // The minimum equals the preferred size, so the container never asks for less than every
        // natural cell.
        return preferredLayoutSize(parent);
    }

    public void layoutContainer(Container parent) {
        synchronized (parent.getTreeLock()) {
            int[][] s = sizes(parent);
            int[] widths = s[0];
            int[] heights = s[1];
            Dimension pref = preferredLayoutSize(parent);
            // Surplus goes to the last column and row only: a parent 300 wide with a preferred
            // width of 250 widens the last column by 50. A smaller parent takes nothing away, and
            // the cells then run past its edge.
            widths[cols - 1] += Math.max(0, parent.getWidth() - pref.width);
            heights[heights.length - 1] += Math.max(0, parent.getHeight() - pref.height);
            Insets in = parent.getInsets();
            int y = in.top + top;
            for (int r = 0; r < heights.length; r++) {
                int x = in.left + left;
                for (int c = 0; c < cols; c++) {
                    int i = r * cols + c;
                    if (i < parent.getComponentCount()) {
                        place(parent.getComponent(i), x, y, widths[c], heights[r], colHAlign[c], colVAlign[c]);
                    }
                    x += widths[c] + hgap;
                }
                y += heights[r] + vgap;
            }
        }
    }

    private static void place(Component comp, int x, int y, int w, int h, int hAlign, int vAlign) {
        Dimension d = comp.getPreferredSize();
        // Without FILL, the component keeps its preferred size, cut down to the cell when the cell
        // is smaller.
        int cw = hAlign == FILL ? w : Math.min(w, d.width);
        int ch = vAlign == FILL ? h : Math.min(h, d.height);
        int cx = x;
        // For a cell 100 wide and a component 40 wide, RIGHT puts the component at x + 60 and
        // CENTER at x + 30.
        if (hAlign == RIGHT) {
            cx = x + w - cw;
        } else if (hAlign == CENTER) {
            cx = x + (w - cw) / 2;
        }
        int cy = y;
        if (vAlign == BOTTOM) {
            cy = y + h - ch;
        } else if (vAlign == CENTER) {
            cy = y + (h - ch) / 2;
        }
        comp.setBounds(cx, cy, cw, ch);
    }
}
