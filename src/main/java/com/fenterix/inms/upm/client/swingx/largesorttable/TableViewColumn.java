package com.fenterix.inms.upm.client.swingx.largesorttable;

import java.util.Comparator;

/**
 * This interface describe a column in a {@link TableViewModel}. A
 * column is defined by a name, a type and means of accessing the value of the
 * column.
 */
public interface TableViewColumn
{
  // Other Methods ===========================================================

	Comparator getComparator() ;
  /**
   * Returns the name of this column.
   *
   * @return the name of this column.
   */
  String getName();

  /**
   * Returns the class of this column.
   *
   * @return the class of this column.
   */
  Class getColumnClass();

  /**
   * Cells in this column are editable as specified by this method.
   *
   * @param pRowObject a row object (from the associated {@link TableViewModel}).
   * @return <code>true</code>, if the cell is editable, else <code>false</code>.
   */
  boolean isCellEditable(Object pRowObject);

  /**
   * Returns the value for the given row object in this column.
   *
   * @param pRowObject a row object (from the associated {@link TableViewModel}).
   * @return the value for the given row object in this column.
   *
   * @throws ClassCastException if the class of the pass row object fits not
   *         to the associated {@link TableViewModel}.
   */
  Object getValue(Object pRowObject);

  /**
   * Sets the value for the given row object in this column. Note that
   * calling this method is successful only if the
   * {@link #isCellEditable} method of this column returns true for the given row
   * object.
   *
   * @param pRowObject a row object (from the associated {@link TableViewModel}).
   * @param pValue the new value.
   *
   * @throws ClassCastException if the class of the pass row object fits not
   *         to the associated {@link TableViewModel}.
   */
  void setValue(Object pRowObject, Object pValue);

  /**
   * This method indicates if this column can be used for table sorting.
   *
   * @return <code>true</code>, if this column can be used for table sorting,
   *         else <code>false</code>.
   */
  boolean isSortable();

  /**
   * This method indicates if this column should be queried / used for search
   * operations.
   *
   * @return <code>true</code>, if this column should be queried / used for
   *         search operations, else <code>false</code>.
   */
  boolean isSearchable();

  /**
   * Indicates if this column should be visible to the user by default.
   * @return <code>true</code>, if this column should be visible to the user by
   *         default, else <code>false</code>.
   */
  boolean isDefaultVisible();
}
