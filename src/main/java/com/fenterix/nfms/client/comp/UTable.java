package com.fenterix.nfms.client.comp;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * The client's read-only report table: rows can be sorted by clicking a column header.
 */
public class UTable extends JTable {

	public UTable(TableModel model) {
		super(model);
		// Sorting comes from JTable's own row sorter.
		setAutoCreateRowSorter(true);
		// Columns cannot be dragged, so view order stays model order.
		getTableHeader().setReorderingAllowed(false);
	}
}
