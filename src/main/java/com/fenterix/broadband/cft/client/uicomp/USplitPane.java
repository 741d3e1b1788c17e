/*
 * A JSplitPane whose constructors pass straight through to the superclass. It adds setDividerPane,
 * which places a panel supplied by the caller inside the divider bar.
 */
package com.fenterix.broadband.cft.client.uicomp;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

public class USplitPane
    extends JSplitPane {
  public USplitPane() {}

  public USplitPane(int newOrientation) {
    super(newOrientation);
  }

  public USplitPane(int newOrientation, boolean newContinuousLayout) {
    super(newOrientation, newContinuousLayout);
  }

  public USplitPane(int newOrientation, boolean newContinuousLayout,
                    Component newLeftComponent, Component newRightComponent) {
    super(newOrientation, newContinuousLayout, newLeftComponent,
          newRightComponent);
  }

  public USplitPane(int newOrientation, Component newLeftComponent,
                    Component newRightComponent) {
    super(newOrientation, newLeftComponent, newRightComponent);
  }

  public void setDividerPane(JPanel pane) {
    // The cast assumes the installed look and feel uses BasicSplitPaneUI or a subclass of it; any
    // other UI throws ClassCastException. The divider gets a BorderLayout so the panel fills its
    // center, and revalidate then lays the pane out again.
    BasicSplitPaneUI ui = (BasicSplitPaneUI) getUI();
    BasicSplitPaneDivider divider = ui.getDivider();
    divider.setLayout(new BorderLayout());
    divider.add(pane);

    revalidate();
  }
}
