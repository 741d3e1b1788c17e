/*
 * Checked exception that TopoAPIImpl throws for failed topology lookups and changes.
 */
package com.fenterix.nms.lite.topo;

public class TopoException
    extends Exception {

  public TopoException() {
    super();
  }

  public TopoException(Throwable cause) {
    super(cause);
  }

  public TopoException(String message) {
    super(message);
  }
}
