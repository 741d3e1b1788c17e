package com.fenterix.inms.topoui.layout;

import com.fenterix.common.topo.model.UMapSymbol;

/**
 * an interface used for notify the layout action and pass layout data.(x, y)
 * out.
 */
public interface LayoutCallBack {
  /**
   * Called once per laid-out symbol with its computed x and y.
   */
  void setCoordinate(UMapSymbol symbol, int x, int y);
}
