package com.fenterix.inms.topoui.layout;

import java.util.List;

/**
 * all layout strategies of MO should implement this interface
 *
 */
public interface MOMapLayout {
  /**
   * Positions are reported only through the callback, once per placed symbol.
   */
  public void performLayout(List lstToLayout, int startx, int starty, int endx, int endy,
      LayoutCallBack callback);
}
