package com.fenterix.inms.topoui.layout;

import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.SwingCommon;

import java.util.List;

/**
 * array layout, it will put symbols to proper place of the screen.
 *
 */
public class MOMapArrayLayout implements MOMapLayout {
  /**
   * Puts each symbol at the centre of one grid cell inside the rectangle, row by row in list
   * order. An empty list places nothing.
   */
  public void performLayout(List lstToLayout, int startx, int starty, int endx, int endy,
      LayoutCallBack callback) {

    int nodecount = lstToLayout.size();

    if (nodecount == 0) {
      return;
    }

    // lengths and widths of generated rectangle.
    double m = endx - startx;
    double n = endy - starty;

    // A zero-size rectangle shows an error and places nothing.
    if (m == 0 && n == 0) {
      SwingCommon.showErrorMessage(Main.getInstance().getMainFrame(), TextResourceAPI
          .getString("message_redo_layout_nodes"));
      return;
    }

    // only one cloum of subnodes.
    if (m == 0) {
      // Single column. For example, n=300 with 3 nodes gives 100-high blocks and y at starty+50,
      // 150 and 250.
      double dBlockHeight = n / nodecount;
      // set the coordinator.
      for (int i = 0; i < nodecount; i++) {
        double blockLeftCornerY = i * dBlockHeight;
        callback.setCoordinate((UMapSymbol) lstToLayout.get(i), startx,
            (int) (starty + blockLeftCornerY + dBlockHeight / 2));
      }
      return;
    }

    // only one line of subnodes.
    if (n == 0) {
      double dBlockWidth = m / nodecount;
      // set the coordinate.
      for (int i = 0; i < nodecount; i++) {
        double blockLeftCornerX = i * dBlockWidth;
        callback.setCoordinate((UMapSymbol) lstToLayout.get(i),
            (int) (startx + blockLeftCornerX + dBlockWidth / 2), starty);
      }

      return;
    }
    // neither m nor n is zero.

    // xBlocks!yBlocks are number of small blocks we need. Generally, we take
    // the biggest approximation of these numbers.
    double xBlocks = 0;
    double yBlocks = 0;
    // both m and n are not zero here.
    xBlocks = Math.sqrt((m) * (nodecount) / (n));
    yBlocks = (nodecount) / xBlocks;

    int iXBlocks = 0;
    int iYBlocks = 0;
    int iOldDiff = 999999;

    // Three ceil/floor candidates are tried, keeping the fewest empty cells with room for every
    // node. Ties keep the earlier one. For example, 10 nodes in a square give 3.16 each way. That
    // yields 4x4 (6 empty), then 3x4 (2 empty), then 4x3 (2, not kept): 3 columns by 4 rows.
    int iXBlocksTemp = (int) Math.ceil(xBlocks);
    int iYBlocksTemp = (int) Math.ceil(yBlocks);
    int iNewDiff = iXBlocksTemp * iYBlocksTemp - nodecount;
    if (iNewDiff >= 0 && iNewDiff < iOldDiff) {
      iOldDiff = iNewDiff;
      iXBlocks = iXBlocksTemp;
      iYBlocks = iYBlocksTemp;
    }

    iXBlocksTemp = (int) Math.floor(xBlocks);
    iYBlocksTemp = (int) Math.ceil(yBlocks);
    iNewDiff = iXBlocksTemp * iYBlocksTemp - nodecount;
    if (iNewDiff >= 0 && iNewDiff < iOldDiff) {
      iOldDiff = iNewDiff;
      iXBlocks = iXBlocksTemp;
      iYBlocks = iYBlocksTemp;
    }

    iXBlocksTemp = (int) Math.ceil(xBlocks);
    iYBlocksTemp = (int) Math.floor(yBlocks);
    iNewDiff = iXBlocksTemp * iYBlocksTemp - nodecount;
    if (iNewDiff >= 0 && iNewDiff < iOldDiff) {
      iOldDiff = iNewDiff;
      iXBlocks = iXBlocksTemp;
      iYBlocks = iYBlocksTemp;
    }

    // judge the situation of 1*N and N*1
    if (iXBlocks == 1) {
      iYBlocks = nodecount;
    }

    if (iYBlocks == 1) {
      iXBlocks = nodecount;
    }

    //dBlockWidth!dBlockHeight -- width and height of each small block.
    double dBlockWidth = m / iXBlocks;
    double dBlockHeight = n / iYBlocks;

    // set coordinators of all nodes.
    for (int i = 0; i < nodecount; i++) {
      // position of the block? (0, 0), (1, 0)...
      int iPosX, iPosY;
      // Row-major order: the column is i mod columns and the row is i divided by columns.
      iPosX = i % iXBlocks;
      iPosY = i / iXBlocks;
      //position of node in block
      double blockLeftCornerX = iPosX * dBlockWidth;
      double blockLeftCornerY = iPosY * dBlockHeight;
      //set it to middle of the block.
      callback.setCoordinate((UMapSymbol) lstToLayout.get(i),
          (int) (startx + blockLeftCornerX + dBlockWidth / 2), (int) (starty + blockLeftCornerY
              + dBlockHeight / 2));
    }
  }
}
