package com.fenterix.inms.topoui.intf;

import javax.swing.JComponent;

/**
 * A titled page; initialize returns the component shown for it.
 */
public interface PageView {
  public String getTitle();

  /* all initialized works should be handled here. */
  public JComponent initialize();

  public void pageAdded(); // when page is added, this method will be called.

  public void close();
}
