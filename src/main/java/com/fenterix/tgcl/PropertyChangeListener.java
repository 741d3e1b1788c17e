/*
 * Callback that receives each PropertyChangeEvent.
 */
package com.fenterix.tgcl;

import java.util.EventListener;

public interface PropertyChangeListener extends EventListener {
  public void propertyChange(PropertyChangeEvent event);
}
