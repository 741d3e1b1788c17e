package com.fenterix.inms.topoui.intf;

import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.tgcl.model.Element;

import java.util.Vector;

/**
 * TTreeCtrler, this is special ctrler.
 */
public interface TTreeCtrler extends CommonCtrler {
  /**
   * Returns the tree's selection mode as an int; which values are valid is left to the
   * implementation.
   */
  int getSelectionMode();

  // return whether specific object is accepted in this tree.
  boolean accept(Object o);

  // return Element instance which TGCL will build a tree node.
  Element transform(UMapSymbol aParent, UMapSymbol aChild);

  Vector getFirstLevel();

  Vector getNextLevel(UMapSymbol symbol);

  // objects compare method.
  int compare(Object object1, Object object2);

}
