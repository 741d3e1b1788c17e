/*
 * Lays out a container as a grid with a fixed number of columns. measure takes each column's and
 * each row's preferred extent, and size adds the gaps, margins and insets. layoutContainer grows
 * the stretch columns and rows by the spare space, then places each component through place.
 * Nothing is cached between calls; each pass reads the container's current children.
 */
package com.fenterix.em.standard.util.gui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * A grid of rows x columns, filled row by row in the order the components are added. Each column is
 * as wide as its widest component and each row as high as its highest. Extra width goes to the
 * columns holding an HSpacer (to the last column when there is none), extra height to the rows
 * holding a VSpacer. A component is placed in its cell by the horizontal (FILL, LEFT, CENTER,
 * RIGHT) and vertical (FILL, TOP, CENTER, BOTTOM) alignment of the layout.
 */
public class NTLayout implements LayoutManager {
    public static final int FILL = 0;
    public static final int LEFT = 1;
    public static final int CENTER = 2;
    public static final int RIGHT = 3;
    public static final int TOP = 4;
    public static final int BOTTOM = 5;

    private int fRows;
    private int fCols;
    private int fHAlign;
    private int fVAlign;
    private int fHgap;
    private int fVgap;
    private int fTop;
    private int fLeft;
    private int fBottom;
    private int fRight;

    public NTLayout(int aRows, int aCols, int anHAlign, int aVAlign, int anHgap, int aVgap) {
        fRows = aRows;
        fCols = aCols;
        fHAlign = anHAlign;
        fVAlign = aVAlign;
        fHgap = anHgap;
        fVgap = aVgap;
    }

    public NTLayout(int aRows, int aCols, int anHgap, int aVgap) {
        this(aRows, aCols, FILL, FILL, anHgap, aVgap);
    }

    public void setMargins(int aTop, int aLeft, int aBottom, int aRight) {
        fTop = aTop;
        fLeft = aLeft;
        fBottom = aBottom;
        fRight = aRight;
    }

    public void setHgap(int anHgap) {
        fHgap = anHgap;
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    private int cols() {
        // A column count below 1 is treated as 1, which keeps the divisions and remainders by
        // cols() defined.
        return Math.max(1, fCols);
    }

    private int rows(int aCount) {
        // Gives enough rows for all components, and never fewer than asked: 7 components in 3
        // columns with 2 rows asked gives max(2, 3) = 3.
        return Math.max(fRows, (aCount + cols() - 1) / cols());
    }

    private static boolean isHSpacer(Component c) {
        return c instanceof com.fenterix.broadband.cft.client.uicomp.layout.HSpacer;
    }

    private static boolean isVSpacer(Component c) {
        return c instanceof com.fenterix.broadband.cft.client.uicomp.layout.VSpacer;
    }

    /**
     * Returns the column widths, then the row heights, all starting at 0. Spacers occupy a cell
     * but add no size, so a column holding only HSpacers measures 0 wide until it is given extra
     * width.
     */
    private int[][] measure(Container parent) {
        Component[] comps = parent.getComponents();
        int cols = cols();
        int rows = rows(comps.length);
        int[] widths = new int[cols];
        int[] heights = new int[rows];
        for (int i = 0; i < comps.length; i++) {
            Component c = comps[i];
            if (isHSpacer(c) || isVSpacer(c)) {
                continue;
            }
            Dimension d = c.getPreferredSize();
            widths[i % cols] = Math.max(widths[i % cols], d.width);
            heights[i / cols] = Math.max(heights[i / cols], d.height);
        }
        return new int[][] { widths, heights };
    }

    private Dimension size(Container parent, int[][] m) {
        Insets insets = parent.getInsets();
        // Gaps sit only between cells, so n columns add n - 1 horizontal gaps.
        int w = insets.left + insets.right + fLeft + fRight + fHgap * (m[0].length - 1);
        int h = insets.top + insets.bottom + fTop + fBottom + fVgap * (m[1].length - 1);
        for (int x : m[0]) {
            w += x;
        }
        for (int y : m[1]) {
            h += y;
        }
        return new Dimension(w, h);
    }

    public Dimension preferredLayoutSize(Container parent) {
        synchronized (parent.getTreeLock()) {
            return size(parent, measure(parent));
        }
    }

    public Dimension minimumLayoutSize(Container parent) {
        // The minimum equals the preferred size, so containers that honour minimum sizes never
        // shrink this grid below its measured size.
        return preferredLayoutSize(parent);
    }

    public void layoutContainer(Container parent) {
        synchronized (parent.getTreeLock()) {
            Component[] comps = parent.getComponents();
            int cols = cols();
            int rows = rows(comps.length);
            int[][] m = measure(parent);
            int[] widths = m[0];
            int[] heights = m[1];
            Dimension pref = size(parent, m);

            boolean[] stretchCol = new boolean[cols];
            boolean[] stretchRow = new boolean[rows];
            int nCols = 0;
            int nRows = 0;
            for (int i = 0; i < comps.length; i++) {
                // A column or row counts once however many spacers it holds, so each stretch
                // column gets an equal share.
                if (isHSpacer(comps[i]) && !stretchCol[i % cols]) {
                    stretchCol[i % cols] = true;
                    nCols++;
                }
                if (isVSpacer(comps[i]) && !stretchRow[i / cols]) {
                    stretchRow[i / cols] = true;
                    nRows++;
                }
            }
            if (nCols == 0) {
                stretchCol[cols - 1] = true;
                nCols = 1;
            }
            // When the container is smaller than preferred, the extra is 0 and cells keep their
            // preferred sizes, so part of the grid can fall outside the container.
            int extraW = Math.max(0, parent.getWidth() - pref.width);
            int extraH = Math.max(0, parent.getHeight() - pref.height);
            for (int j = 0; j < cols; j++) {
                if (stretchCol[j]) {
                    // Integer division leaves the remainder unused: 101 spare pixels over 2
                    // stretch columns gives 50 each, with 1 pixel left over.
                    widths[j] += extraW / nCols;
                }
            }
            // Rows have no fallback, so without a VSpacer the extra height stays below the grid.
            // The nRows check also keeps the division from running by zero.
            for (int i = 0; i < rows && nRows > 0; i++) {
                if (stretchRow[i]) {
                    heights[i] += extraH / nRows;
                }
            }

            Insets insets = parent.getInsets();
            int y = insets.top + fTop;
            for (int i = 0; i < rows; i++) {
                int x = insets.left + fLeft;
                for (int j = 0; j < cols; j++) {
                    // The index runs row by row: with 3 columns, row 1, column 2 holds component
                    // 5.
                    int k = i * cols + j;
                    if (k < comps.length) {
                        place(comps[k], x, y, widths[j], heights[i]);
                    }
                    x += widths[j] + fHgap;
                }
                y += heights[i] + fVgap;
            }
        }
    }

    private void place(Component c, int x, int y, int w, int h) {
        Dimension d = c.getPreferredSize();
        // Without FILL the component keeps its preferred size, cut down to the cell when it is
        // larger. The offsets below then place it; LEFT and TOP add no offset.
        int cw = (fHAlign == FILL) ? w : Math.min(w, d.width);
        int ch = (fVAlign == FILL) ? h : Math.min(h, d.height);
        int cx = x;
        int cy = y;
        if (fHAlign == CENTER) {
            // For a cell 100 wide and a component preferring 40, the component starts 30 pixels
            // in.
            cx += (w - cw) / 2;
        } else if (fHAlign == RIGHT) {
            cx += w - cw;
        }
        if (fVAlign == CENTER) {
            cy += (h - ch) / 2;
        } else if (fVAlign == BOTTOM) {
            cy += h - ch;
        }
        c.setBounds(cx, cy, cw, ch);
    }
}
