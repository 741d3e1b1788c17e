/*
 * Callback through which a listener receives each DataBoxEvent.
 */
package com.fenterix.tgcl;

import java.util.EventListener;

public interface DataBoxListener extends EventListener {
  public void dataChanged(DataBoxEvent event);
}
