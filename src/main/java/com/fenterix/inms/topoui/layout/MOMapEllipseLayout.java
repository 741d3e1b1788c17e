/*
 * Spaces nodes evenly around the ellipse inscribed in the given rectangle and reports each
 * position through the callback.
 */
package com.fenterix.inms.topoui.layout;

import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.SwingCommon;

import java.util.List;

public class MOMapEllipseLayout implements MOMapLayout {
  public void performLayout(List lstToLayout, int startx, int starty, int endx, int endy,
      LayoutCallBack callback) {

    int nodecount = lstToLayout.size();

    if (nodecount == 0) {
      return;
    }

    // The semi-axes are half the width and half the height.
    double a = (endx - startx) / 2.0;
    double b = (endy - starty) / 2.0;

    if (a == 0 && b == 0) {
      SwingCommon.showErrorMessage(Main.getInstance().getMainFrame(), TextResourceAPI
          .getString("message_redo_layout_nodes"));
      return;
    }

    double x = 0.0;

    double y = 0.0;

    // Node 0 sits at top centre and later nodes go clockwise on screen: 4 nodes in 0..100 by 0..50
    // give a=50 and b=25, so node 0 lands at (50,0) and node 1 at (100,25).
    for (int i = 0; i < nodecount; i++) {
      x = (a) * Math.sin(i * 2 * Math.PI / nodecount);
      y = (b) * Math.cos(i * 2 * Math.PI / nodecount);

      callback.setCoordinate((UMapSymbol) lstToLayout.get(i), (int) (startx + a + x),
          (int) (starty + b - y));
    }
  }
}
