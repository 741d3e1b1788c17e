package com.fenterix.inms.topoui;

import javax.swing.JComponent;

/**
 * A window whose component is hosted in a JInternalFrame by ManagedInternalWindowMgr.
 */
public interface ManagedInternalWindow
{
  /**
   * Type of this instance.
   */
  public String getType();
  
  /**
   * Get the JComponent to display.
   * If the component exists yet, the application will show it.
   * If the component does not exist (null), the application will not create the InternalFrame,
   * and will let it point to the original InternalFrame.
   */
  public JComponent getComponent();
  
  /**
   * Window title/caption.
   */
  public String getTitle();
  
  /**
   * Display the window (InternalFrame) immediately when calling openInternalWindow().
   */
  public boolean isShownAtOnce();
  
  /**
   * Additional object for customization.
   */
  public Object getAdditional();
  
  /**
   * Called when its internal frame is closed. Exceptions are caught and printed.
   */
  public void destroy();
}
