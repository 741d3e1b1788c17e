package com.fenterix.inms.topoui.intf;

import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.inms.topoui.entity.TSelection;

import javax.swing.JPopupMenu;

/**
 * Mouse and selection callbacks shared by the desktop item and tree controllers.
 */
public interface CommonCtrler {
  void leftMouseSingleClicked(UMapSymbol symbol);

  void leftMouseDoubleClicked(UMapSymbol symbol);

  JPopupMenu getPopupMenu(TSelection selection);

  /**
   * this method will be called everytime this display's selection is changed.
   */
  void selectionChanged(TSelection selection);
}
