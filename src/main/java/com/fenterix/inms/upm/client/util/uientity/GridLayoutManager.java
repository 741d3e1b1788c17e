/*
 * Translates GridConstraints into GridBagConstraints when a component is added, so GridBagLayout
 * does all the sizing and placing. The margin and gaps become per-cell insets. Any other
 * constraints object goes to GridBagLayout unchanged.
 */
package com.fenterix.inms.upm.client.util.uientity;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

/**
 * A grid of rows and columns laid out by GridBagLayout: each component is placed by its
 * GridConstraints (cell, span, anchor, fill; a column or row grows when a component in it wants
 * or can grow), the grid inset by the margin and its cells apart by the gaps (-1: none).
 */
public class GridLayoutManager extends GridBagLayout
{
    private final Insets margin;

    private final int hGap;

    private final int vGap;

    public GridLayoutManager(int rowCount, int columnCount, Insets margin, int hGap, int vGap)
    {
        // A null margin acts as zero on every side; negative gaps such as -1 are clamped to 0.
        this.margin = margin == null ? new Insets(0, 0, 0, 0) : margin;
        this.hGap = Math.max(hGap, 0);
        this.vGap = Math.max(vGap, 0);
    }

    public void addLayoutComponent(Component comp, Object constraints)
    {
        if (!(constraints instanceof GridConstraints))
        {
            super.addLayoutComponent(comp, constraints);
            return;
        }
        GridConstraints g = (GridConstraints) constraints;
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = g.row;
        c.gridx = g.column;
        c.gridheight = g.rowSpan;
        c.gridwidth = g.colSpan;
        boolean north = (g.anchor & GridConstraints.ANCHOR_NORTH) != 0;
        boolean south = (g.anchor & GridConstraints.ANCHOR_SOUTH) != 0;
        boolean east = (g.anchor & GridConstraints.ANCHOR_EAST) != 0;
        boolean west = (g.anchor & GridConstraints.ANCHOR_WEST) != 0;
        // North wins over south, and west over east, when both bits are set: anchor 9 (NORTH |
        // WEST) becomes NORTHWEST, and 0 becomes CENTER.
        c.anchor = north ? (west ? GridBagConstraints.NORTHWEST : east ? GridBagConstraints.NORTHEAST : GridBagConstraints.NORTH)
                : south ? (west ? GridBagConstraints.SOUTHWEST : east ? GridBagConstraints.SOUTHEAST : GridBagConstraints.SOUTH)
                : west ? GridBagConstraints.WEST : east ? GridBagConstraints.EAST : GridBagConstraints.CENTER;
        c.fill = g.fill == GridConstraints.FILL_BOTH ? GridBagConstraints.BOTH
                : g.fill == GridConstraints.FILL_HORIZONTAL ? GridBagConstraints.HORIZONTAL
                : g.fill == GridConstraints.FILL_VERTICAL ? GridBagConstraints.VERTICAL : GridBagConstraints.NONE;
        // Weight is 1 for CAN_GROW or WANT_GROW, else 0; CAN_SHRINK alone (1) gives 0, so spare
        // space goes only to growing cells.
        c.weightx = (g.hSizePolicy & (GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW)) != 0 ? 1 : 0;
        c.weighty = (g.vSizePolicy & (GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW)) != 0 ? 1 : 0;
        // Only top and left insets are set: row 0 or column 0 gets the margin, other cells get the
        // gap. So there is no gap before the first cell, and the bottom and right insets stay 0.
        c.insets = new Insets(g.row == 0 ? margin.top : vGap, g.column == 0 ? margin.left : hGap, 0, 0);
        // Sizes are written onto the component itself, so they remain if the component is later
        // laid out elsewhere.
        if (g.minimumSize != null)
        {
            comp.setMinimumSize(g.minimumSize);
        }
        if (g.preferredSize != null)
        {
            comp.setPreferredSize(g.preferredSize);
        }
        if (g.maximumSize != null)
        {
            comp.setMaximumSize(g.maximumSize);
        }
        super.addLayoutComponent(comp, c);
    }
}
