/*
 * Callback contract for reacting when a connection fails.
 */
package com.fenterix.management.transaction;

public interface ULConnectionBreakHandler {

  public void handleConnectionFail();
}
