package com.fenterix.nfms.client.view;

import com.fenterix.nfms.client.res.UIRes;

import java.awt.Color;
import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * The cell renderers of the report tables.
 */
public final class RendererFactory {

	/** An NE cell: its name with the NE icon. */
	public static final TableCellRenderer REPORT_NE_RENDERER = new DefaultTableCellRenderer() {
		// Each renderer is a single shared instance for every table that uses it.
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
				boolean hasFocus, int row, int column) {
			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			setIcon(UIRes.getIcon("img/ne.gif"));
			return this;
		}
	};

	/**
	 * A time cell: "0" (no time) shows empty, epoch milliseconds show as "yyyy-MM-dd HH:mm:ss",
	 * other text as it is.
	 */
	public static final TableCellRenderer REPORT_TIME_RENDERER = new DefaultTableCellRenderer() {
		protected void setValue(Object value) {
			String text = value == null ? "" : value.toString();
			// "0" means no time and shows empty. Any other text that parses as a long is taken as
			// epoch milliseconds, negative values included.
			if (text.equals("0")) {
				text = "";
			} else {
				try {
					// The date is formatted in the client's default time zone.
					text = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(text)));
				} catch (NumberFormatException e) {
					// already formatted
				}
			}
			setText(text);
		}
	};

	/** A result cell: a failed result in red. */
	public static final TableCellRenderer REPORT_RESULT_RENDERER = new DefaultTableCellRenderer() {
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
				boolean hasFocus, int row, int column) {
			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			// When the row is selected, the selection colour set by super stays. Otherwise the
			// colour is set on every call, because the reused renderer would keep red for the
			// cells after a failed one.
			if (!isSelected)
				setForeground(UIRes.getString("report.result.failed").equals(value) ? Color.RED
						: table.getForeground());
			return this;
		}
	};

	private RendererFactory() {
	}
}
