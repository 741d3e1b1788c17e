package com.fenterix.inms.upm.client.swingx.largesorttable;

/**
 * For a large table view a column model is
 * required. {@link TableViewModel} is such a model. Basically this
 * model is an efficient way to provide the table view with data to display.
 */
public interface TableViewModel
{
  // Other Methods ===========================================================

  /**
   * Returns the number of rows in this column model.
   *
   * @return the number of rows in this column model.
   */
  int getRowCount();

  /**
   * Returns the object of a row. The specified row object has to be part of
   * the collection represented by this column model.
   *
   * @param pRowIndex the index to retrieve the row object.
   * @return the object of a row.
   */
  Object getRowObject(int pRowIndex);

  /**
   * Returns all supported columns. If this table model is used within a
   * {@link TableViewModel} then always the same array must be returned. That
   * is, that the array is referenced or a copy is returned. The order of the
   * returned columns determines the column order in the table view.
   *
   * @return all supported columns.
   */
  TableViewColumn[] getColumns();

  /**
   * Adds the specified {@link TableViewModelListener}.
   *
   * @param pTableViewModelListener the listener to add.
   */
  void addTableViewModelListener(TableViewModelListener pTableViewModelListener);

  /**
   * Removes the specified {@link TableViewModelListener}.
   *
   * @param pTableViewModelListener the listener to remove.
   */
  void removeTableViewModelListener(TableViewModelListener pTableViewModelListener);
}
