/*
 * Managed object for a link whose source and destination DNs are stored as ordinary AbstractMO
 * attributes.
 */
package com.fenterix.nms.lite.momodel;

public class LinkMO extends AbstractMO {
  public static String SOURCE = "sourcedn";
  public static String DESTINATION = "destinationdn";

  public LinkMO() {
    super();
  }

  /**
   * Returns an empty string when the source has not been set.
   */
  public String getSourceDN() {
    return getAttribute(SOURCE).toString();
  }

  public void setSourceDN(String source) {
    setAttribute(SOURCE, source);
  }

  public String getDestinationDN() {
    return getAttribute(DESTINATION).toString();
  }

  public void setDestinationDN(String destination) {
    setAttribute(DESTINATION, destination);
  }
}
