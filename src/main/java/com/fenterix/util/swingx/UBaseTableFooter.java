package com.fenterix.util.swingx;

import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The line under a UBaseTable that shows the totals of some of its columns, as in
 * "Totals: Count=12  Bytes=3400". refreshUI() recomputes them from the table's current rows.
 */
public class UBaseTableFooter extends JPanel {
	private final UBaseTable table;
	private final int[] iaTotalColumnIndexes;
	private final String strTotals;
	private final JLabel label = new JLabel();

	/**
	 * @param iaTotalColumnIndexes the columns to total, as model indexes
	 * @param strTotals the text at the head of the line
	 */
	public UBaseTableFooter(UBaseTable table, int[] iaTotalColumnIndexes, String strTotals) {
		super(new FlowLayout(FlowLayout.LEFT, 4, 2));
		this.table = table;
		this.iaTotalColumnIndexes = iaTotalColumnIndexes;
		this.strTotals = strTotals;
		setBorder(BorderFactory.createEtchedBorder());
		add(label);
		refreshUI();
	}

	/**
	 * Cells that are neither numbers nor number text count as 0.
	 */
	public void refreshUI() {
		// A null head text gives a line of totals alone.
		StringBuffer text = new StringBuffer(strTotals == null ? "" : strTotals);
		if (iaTotalColumnIndexes != null) {
			for (int i = 0; i < iaTotalColumnIndexes.length; i++) {
				int col = iaTotalColumnIndexes[i];
				double sum = 0;
				// Rows come from the model, so every row is totalled, including any that a sorter
				// or filter hides from view.
				for (int row = 0; row < table.getModel().getRowCount(); row++) {
					Object value = table.getModel().getValueAt(row, col);
					if (value instanceof Number) {
						sum += ((Number) value).doubleValue();
					} else if (value != null) {
						try {
							// Text is trimmed first, so " 12 " counts as 12.
							sum += Double.parseDouble(value.toString().trim());
						} catch (NumberFormatException e) {
						}
					}
				}
				text.append("  ").append(table.getModel().getColumnName(col)).append('=');
				// Whole sums print without a decimal part: 3400.0 shows as 3400, while 2.5 stays
				// 2.5.
				if (sum == Math.rint(sum))
					text.append((long) sum);
				else
					text.append(sum);
			}
		}
		label.setText(text.toString());
		revalidate();
		repaint();
	}
}
