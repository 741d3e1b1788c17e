/*
 * Callback that receives a new integer status code for display.
 */
package com.fenterix.nfms.client.view.backup.clearance;

public interface IStatusChangedListener {
  public void onChanged(final int newStatus);
}
