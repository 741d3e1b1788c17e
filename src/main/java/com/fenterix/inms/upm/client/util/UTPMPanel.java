package com.fenterix.inms.upm.client.util;

import javax.swing.JPanel;

/**
 * helper class for UPM panel.
 */
public abstract class UTPMPanel extends JPanel {

  /** constructor */
  public UTPMPanel(String name) {
    super();
    // The name becomes the component name, so getName returns it.
    super.setName(name);
  }


  /**
   * Use to close the daemon thread, stop the refresh action
   * or remove the observer when the user close the panel.
   */
  public abstract void panelDestroy();
}
