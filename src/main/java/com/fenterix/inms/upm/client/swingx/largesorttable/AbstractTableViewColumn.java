package com.fenterix.inms.upm.client.swingx.largesorttable;

import java.io.Serializable;

import javax.swing.event.EventListenerList;

/**
 * An abstract class that can be used when creating a {@link TableViewColumn}. It
 * defines some default behaviour of a column in a large table view.
 */
public abstract class AbstractTableViewColumn implements TableViewColumn, Serializable
{
	// Fields =================================================================

	/**
	 * The listener list which stores all listener to this column.
	 */
	protected EventListenerList mListenerList = new EventListenerList();

	// Implemented Methods of TableViewColumn =================================

	/**
	 * Returns a spreadsheet-style name (A, B, ..., Z, AA, AB, ...) for the
	 * given column index.
	 */
	public String getColumnName(int pColumn)
	{
		String result = "";

		// Works as base 26 with no zero digit: the -1 after dividing shifts each higher place so
		// that 25 gives "Z" and 26 gives "AA". For 27: 27%26=1 gives 'B', 27/26-1=0 gives 'A',
		// then 0/26-1=-1 ends the loop, giving "AB". A negative index gives "".
		while (pColumn >= 0)
		{
			result = ((char) ('A' + pColumn % 26)) + result;

			pColumn = pColumn / 26 - 1;
		}

		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	public Class getColumnClass()
	{
		return Object.class;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isCellEditable(Object pRowObject)
	{
		return false;
	}

	/**
	 * Does nothing by default.
	 */
	public void setValueAt(Object pValue, int pRowIndex, int pColumnIndex)
	{
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isSortable()
	{
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isSearchable()
	{
		return true;
	}
}
