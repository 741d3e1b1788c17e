package com.fenterix.inms.topoui.discovery;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Draws the discover-sub-NE cell (a DiscoverSubNEInfo) as a centred tick box, greyed when the
 * choice may not be changed for the node.
 */
public class SubNEChoiceRenderer extends JCheckBox implements TableCellRenderer {

    /**
     * The one instance is handed back for every cell, so each call must set every state it draws.
     */
    private static final long serialVersionUID = 1L;

    public SubNEChoiceRenderer() {
        setHorizontalAlignment(SwingConstants.CENTER);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
        int row, int column) {
        // A value of another type throws ClassCastException; a null value draws an unticked,
        // disabled box.
        DiscoverSubNEInfo info = (DiscoverSubNEInfo) value;
        setSelected(info != null && info.isDiscoverSubNE());
        setEnabled(info != null && info.isAllowEdit());
        setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        return this;
    }
}
