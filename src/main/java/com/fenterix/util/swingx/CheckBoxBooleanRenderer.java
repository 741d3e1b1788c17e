package com.fenterix.util.swingx;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Shows a Boolean cell as a centred check box, ticked for Boolean.TRUE. Any other value shows an
 * empty box.
 */
public class CheckBoxBooleanRenderer extends JCheckBox implements TableCellRenderer {

	public CheckBoxBooleanRenderer() {
		setHorizontalAlignment(SwingConstants.CENTER);
		setBorderPainted(false);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		// Colours are set on every call because this one instance renders every cell and keeps the
		// last cell's state.
		if (isSelected) {
			setForeground(table.getSelectionForeground());
			setBackground(table.getSelectionBackground());
		} else {
			setForeground(table.getForeground());
			setBackground(table.getBackground());
		}
		setSelected(Boolean.TRUE.equals(value));
		return this;
	}
}
