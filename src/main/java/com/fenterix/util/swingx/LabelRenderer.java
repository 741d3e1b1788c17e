/*
 * Table cell renderer that only fixes its horizontal alignment when constructed.
 */
package com.fenterix.util.swingx;

import javax.swing.table.DefaultTableCellRenderer;

public class LabelRenderer extends DefaultTableCellRenderer
{
    public LabelRenderer(int alignment)
    {
        this.setHorizontalAlignment(alignment);
    }
}
