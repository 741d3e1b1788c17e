package com.fenterix.inms.upm.client.swingx.largesorttable;

import java.util.EventListener;

/**
 * A listener to indicate changes of a {@link TableViewModel}.
 */
public interface TableViewModelListener extends EventListener
{
  // Other Methods ===========================================================

  /**
   * This method is invoked if the associated {@link TableViewModel}
   * changed. That means that values, columns or rows were changed, added
   * or removed.
   *
   * @param pEvent the event.
   */
  void tableViewChanged(TableViewModelEvent pEvent);
}
