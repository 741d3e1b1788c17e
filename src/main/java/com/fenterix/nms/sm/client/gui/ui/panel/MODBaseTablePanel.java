/*
 * Shared base for MOD table panels over BaseTablePanel, passing Frame or Dialog parents straight
 * up, with an empty updateView that subclasses may override.
 */
package com.fenterix.nms.sm.client.gui.ui.panel;

import com.fenterix.nms.sm.client.gui.ui.base.BaseTablePanel;

import java.awt.Dialog;
import java.awt.Frame;

/**
 * MOD Table panel base.
 */
public class MODBaseTablePanel extends BaseTablePanel {

  public MODBaseTablePanel(Frame parent) {
    super(parent);
  }
  public MODBaseTablePanel(Dialog parent) {
    super(parent);
  }
  public void updateView(){}
}
