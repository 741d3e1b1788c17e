package com.fenterix.inms.topoui.intf;

import com.fenterix.common.topo.model.UMapSymbol;

import java.util.Vector;

/**
 * Adds expand and collapse control and origin tracking to the common mouse and selection
 * callbacks.
 */
public interface TDesktopItemCtrler extends CommonCtrler {
  void collapseAll();

  void collapseOne(UMapSymbol parent);

  void expandAll();

  void expandOne(UMapSymbol expandSymbol);

  /**
   * if your data and GUI is not same, like tree, please implement this method.
   * query whether specified(by idAsInstance) node is expanded, in other word,
   * whether specified's parent is expanded.
   */
  boolean isParentExpanded(String idAsInstance);

  /**
   * get current origins
   */
  Vector getOrigins();

  void clear();

}
