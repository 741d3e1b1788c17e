/*
 * Presents the rows of a wrapped table model in an order sorted by one column, chosen by clicks on
 * a table header. The model listens to the wrapped one and, on each change, rebuilds an index
 * array that maps each shown row to a wrapped row, then passes the change on. Cell reads and
 * getModelRow go through that index. Until setTableHeader is called, no click can sort, so rows
 * stay in the wrapped order.
 */
package com.fenterix.nfms.client.comp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

/**
 * A view of another table model whose rows are sorted by the column whose header was clicked last
 * (ascending, a second click descending). Cells are compared as Comparable when they are of one
 * class, by their text otherwise.
 */
public class SortableTableModel extends AbstractTableModel implements TableModelListener {

	private final TableModel model;

	/**
	 * Entry i is the wrapped row shown at row i; its length is the wrapped row count at the last
	 * rebuild.
	 */
	private Integer[] index = new Integer[0];

	/**
	 * A value of -1 means no sort: the index stays in wrapped order.
	 */
	private int sortColumn = -1;

	private boolean ascending = true;

	public SortableTableModel(TableModel model) {
		this.model = model;
		model.addTableModelListener(this);
		// Listening starts before the first rebuild, so no change of the wrapped model is missed
		// from here on.
		reindex();
	}

	public void setTableHeader(final JTableHeader header) {
		header.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				int viewColumn = header.columnAtPoint(e.getPoint());
				if (viewColumn < 0)
					return;
				// The model index is used so a column dragged elsewhere still sorts by its own
				// data.
				int column = header.getTable().convertColumnIndexToModel(viewColumn);
				// Clicking the sorted column again flips the order, and another column starts
				// ascending: column 2 clicked twice gives ascending then descending, then column 0
				// gives ascending.
				ascending = column == sortColumn ? !ascending : true;
				sortColumn = column;
				reindex();
				fireTableDataChanged();
			}
		});
	}

	private void reindex() {
		index = new Integer[model.getRowCount()];
		for (int i = 0; i < index.length; i++)
			index[i] = new Integer(i);
		// A column that no longer exists, e.g. after the wrapped model dropped columns, leaves the
		// wrapped order.
		if (sortColumn < 0 || sortColumn >= model.getColumnCount())
			return;
		Arrays.sort(index, new Comparator() {
			public int compare(Object o1, Object o2) {
				Object a = model.getValueAt(((Integer) o1).intValue(), sortColumn);
				Object b = model.getValueAt(((Integer) o2).intValue(), sortColumn);
				// Cells of differing classes compare by text, so Integer 10 and Long 9 give "10"
				// before "9".
				int result;
				// Nulls sort before any value: null, 5, 3 ascending become null, 3, 5, and
				// descending 5, 3, null.
				if (a == null || b == null)
					result = a == null ? (b == null ? 0 : -1) : 1;
				else if (a instanceof Comparable && a.getClass() == b.getClass())
					result = ((Comparable) a).compareTo(b);
				else
					result = a.toString().compareTo(b.toString());
				// Arrays.sort on objects is stable, and a 0 stays 0 when negated, so equal cells
				// keep their wrapped order in both directions.
				return ascending ? result : -result;
			}
		});
	}

	public void tableChanged(TableModelEvent e) {
		reindex();
		// HEADER_ROW marks a change of the columns themselves, which needs a structure event
		// rather than a data one.
		if (e.getFirstRow() == TableModelEvent.HEADER_ROW)
			fireTableStructureChanged();
		else
			fireTableDataChanged();
	}

	public int getRowCount() {
		return index.length;
	}

	public int getColumnCount() {
		return model.getColumnCount();
	}

	public String getColumnName(int column) {
		return model.getColumnName(column);
	}

	public Class getColumnClass(int column) {
		return model.getColumnClass(column);
	}

	public Object getValueAt(int row, int column) {
		return model.getValueAt(index[row].intValue(), column);
	}

	/** The row of the wrapped model that the given (sorted) row shows. */
	public int getModelRow(int row) {
		return index[row].intValue();
	}
}
