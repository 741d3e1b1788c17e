/*
 * Keeps the NORTH components in its own list instead of BorderLayout's single NORTH slot, and
 * places everything itself. preferredLayoutSize sizes the docked components as one row, while
 * layoutContainer wraps them into rows and then places CENTER and SOUTH in the space below the
 * rows.
 */
package com.fenterix.inms.topoui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

/**
 * Layout of the main frame's content pane: a BorderLayout in which any number of components (the
 * toolbars) may be added NORTH. They are docked side by side at the top, starting a new row when
 * the next one does not fit; the CENTER and SOUTH components take the rest as in BorderLayout.
 */
public class AKDockLayout extends BorderLayout {

    private static final long serialVersionUID = 1L;

    /**
     * The NORTH components in the order they were added, which is their docking order, left to
     * right.
     */
    private List north = new ArrayList();

    public AKDockLayout() {
    }

    public void addLayoutComponent(Component comp, Object constraints) {
        // A component added NORTH a second time is ignored.
        if (BorderLayout.NORTH.equals(constraints)) {
            synchronized (comp.getTreeLock()) {
                if (!north.contains(comp)) {
                    north.add(comp);
                }
            }
        } else {
            super.addLayoutComponent(comp, constraints);
        }
    }

    public void removeLayoutComponent(Component comp) {
        // The component may be in this list or in one of BorderLayout's slots, so both are
        // cleared.
        north.remove(comp);
        super.removeLayoutComponent(comp);
    }

    public Dimension preferredLayoutSize(Container target) {
        synchronized (target.getTreeLock()) {
            Dimension dim = super.preferredLayoutSize(target);
            int width = 0;
            int height = 0;
            for (int i = 0; i < north.size(); i++) {
                Component c = (Component) north.get(i);
                if (c.isVisible()) {
                    Dimension d = c.getPreferredSize();
                    width += d.width;
                    height = Math.max(height, d.height);
                }
            }
            dim.width = Math.max(dim.width, width);
            // Adds only the tallest visible docked component, as if all were on one row: sizes
            // 300x30 and 200x40 give width 500 and height plus 40.
            dim.height += height;
            return dim;
        }
    }

    public void layoutContainer(Container target) {
        synchronized (target.getTreeLock()) {
            Insets insets = target.getInsets();
            int left = insets.left;
            int right = target.getWidth() - insets.right;
            int x = left;
            int y = insets.top;
            int rowHeight = 0;
            for (int i = 0; i < north.size(); i++) {
                Component c = (Component) north.get(i);
                if (!c.isVisible()) {
                    continue;
                }
                Dimension d = c.getPreferredSize();
                // A row's first component never wraps, even when it is wider than the space. With
                // left 0, right 600 and widths 300, 250 and 100, the third starts at x 550, and
                // since 650 > 600 it moves to a new row.
                if (x > left && x + d.width > right) {
                    x = left;
                    y += rowHeight;
                    rowHeight = 0;
                }
                // Clipped to the space left on the row.
                c.setBounds(x, y, Math.min(d.width, right - x), d.height);
                x += d.width;
                rowHeight = Math.max(rowHeight, d.height);
            }
            int dockHeight = y + rowHeight - insets.top;

            // The other components are laid out by BorderLayout below the docked rows.
            Component center = getLayoutComponent(BorderLayout.CENTER);
            Component south = getLayoutComponent(BorderLayout.SOUTH);
            int top = insets.top + dockHeight;
            int bottom = target.getHeight() - insets.bottom;
            if (south != null && south.isVisible()) {
                Dimension d = south.getPreferredSize();
                south.setBounds(left, bottom - d.height, right - left, d.height);
                // The vertical gap goes only between CENTER and SOUTH.
                bottom -= d.height + getVgap();
            }
            if (center != null && center.isVisible()) {
                center.setBounds(left, top, right - left, Math.max(0, bottom - top));
            }
        }
    }
}
