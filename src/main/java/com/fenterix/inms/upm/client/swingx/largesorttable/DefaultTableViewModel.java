package com.fenterix.inms.upm.client.swingx.largesorttable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The default implementation of a {@link TableViewModel}. For a given column
 * array, this model uses an {@link java.util.ArrayList} to store the
 * rows. This is a straight forward implementation with no performance
 * optimizations.
 */
public class DefaultTableViewModel extends AbstractTableViewModel
{
  // Fields =================================================================

  /**
   * The content of this table.
   */
  private List mContent = new ArrayList();
  /**
   * The columns of this table.
   */
  private TableViewColumn[] mColumn;

  // Constructors ===========================================================

  /**
   * Creates a new table model. This table model contains a single column and
   * no rows.
   */
  public DefaultTableViewModel()
  {
    // The cast picks the Collection constructor; a bare null would match both one-argument
    // constructors and not compile.
    this((Collection) null);
  }

  /**
   * Creates a new table model for the given columns. The columns cannot be
   * changed later. This table model contains no rows.
   *
   * @param pColumns the columns of this model.
   */
  public DefaultTableViewModel(final TableViewColumn[] pColumns)
  {
    this(pColumns, null);
  }

  /**
   * Creates a new table model. This table model contains a single column and
   * the rows in the supplied collection.
   *
   * @param pContent the initial content of this model.
   */
  public DefaultTableViewModel(final Collection pContent)
  {
    this(null, pContent);
  }

  /**
   * Creates a new table model for the given columns. The columns cannot be
   * changed later. The table model contains the rows in the supplied
   * collection.
   *
   * @param pColumns the columns of this model.
   * @param pContent the initial content of this model.
   */
  public DefaultTableViewModel(final TableViewColumn[] pColumns, final Collection pContent)
  {
    // Rows are copied into this model's own list, so later changes to the passed collection do not
    // show here.
    if (pContent != null)
    {
      mContent.addAll(pContent);
    }

    // A null array gives a single "Name" column. A non-null array is kept by reference, so the
    // caller's later edits to it show through.
    mColumn = pColumns == null
      ? new TableViewColumn[]{ new DefaultTableViewColumn("Name") }
      : pColumns;
  }

  // Implemented Methods of TableViewModel ===================================

  /**
   * {@inheritDoc}
   */
  public int getRowCount()
  {
    return mContent.size();
  }

  /**
   * {@inheritDoc}
   */
  public Object getRowObject(final int pRowIndex)
  {
    // Throws IndexOutOfBoundsException for an index outside 0..getRowCount()-1.
    return mContent.get(pRowIndex);
  }

  /**
   * {@inheritDoc}
   */
  public TableViewColumn[] getColumns()
  {
    return mColumn;
  }

  // Other Methods ===========================================================

  /**
   * Adds a row at the end of this table model.
   *
   * @param pRowObject the row object to be added.
   */
  public void addRow(final Object pRowObject)
  {
    mContent.add(pRowObject);

    // Listeners are told only after the list has changed, so they see the new row count.
    fireTableRowInserted(pRowObject);
  }

  /**
   * Adds all rows of a collection to this table model.
   *
   * @param pRowObjects the collection of row objects to be added.
   */
  public void addRows(final Collection pRowObjects)
  {
    // A null collection throws NullPointerException before any event is fired.
    mContent.addAll(pRowObjects);

    fireTableRowsInserted(pRowObjects);
  }

  /**
   * Removes a row from this table model. The object is removed as soon as it
   * is found inside this table. If an element is found more than once, only
   * the row with the lowest row index is removed.
   *
   * @param pRowObject the row object to be removed.
   */
  public void removeRow(final Object pRowObject)
  {
    // Matches by equals and removes only the first match. The event is fired even when nothing was
    // found.
    mContent.remove(pRowObject);

    fireTableRowDeleted(pRowObject);
  }

  /**
   * Removes all rows in this TableVIewModel
   *
   */
  public void removeAllRows()
  {
    // Listeners get one full data-changed event instead of per-row deletions.
    mContent.clear();

    fireTableDataChanged();
  }

  /**
   * Removes a collection of rows from this table model.
   *
   * @param pRowObjects the collection of row objects to be removed.
   */
  public void removeRows(final Collection pRowObjects)
  {
    // Unlike removeRow, this removes every occurrence of each given element.
    mContent.removeAll(pRowObjects);

    fireTableRowsDeleted(pRowObjects);
  }

  /**
   * Updates a given row at all registered TableViewModelListeners of
   * this TableViewModel.
   *
   * @param pRowObject the row object to be updated.
   */
  public void updateRow(final Object pRowObject)
  {
    // The list is not touched; this only notifies listeners of changes made inside the row object.
    fireTableRowUpdated(pRowObject);
  }

  /**
   * Updates a collection of rows.
   *
   * @param pRowObjects the collection of row objects to be updated.
   */
  public void updateRows(final Collection pRowObjects)
  {
    fireTableRowsUpdated(pRowObjects);
  }

  /**
   * change table oldRowObject to newRowObject
   * @param pOldRowObject
   * @param pNewRowObject
   */
  public void updateRow(Object pOldRowObject, Object pNewRowObject)
  {
    // The replacement goes to the end of the list and fires a delete and an insert rather than an
    // update.
    removeRow(pOldRowObject);
    addRow(pNewRowObject);
  }
}
