package com.fenterix.ems.fm.trap.forward;

import java.util.Vector;

/**
 * Stores trap forwarding filters. DefaultFilterConfReader treats destination number 0 as all
 * destinations.
 */
public interface FilterConfIntf {
  /**
   *
   * @param no int
   * @return Vector
   */
  public Vector readFilterByDestinationNo(int no);

  /**
   * save filterList to file.
   * @param filterList Vector
   */
  public void saveFilter(Vector filterList);

}
