/*
 * Positions a dialog centered over its parent frame, clamping negative offsets so that the
 * dialog's top-left corner never lies left of or above the frame.
 */
package com.fenterix.nms.lite.adminconsole.util;

import java.awt.Dimension;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class BaseUtils
{


  static public void centerDialog(JFrame parent, JDialog myDialog)
  {
    Dimension dialogSize = myDialog.getSize();
    Dimension screenSize = parent.getSize();

    int nLocX, nLocY;
    nLocX = (screenSize.width - dialogSize.width) / 2;
    nLocY = (screenSize.height - dialogSize.height) / 2;

    if (nLocX < 0)
    {
      nLocX = 1;
    }
    if (nLocY < 0)
    {
      nLocY = 1;
    }

    nLocX += parent.getLocation().getX();
    nLocY += parent.getLocation().getY();

    myDialog.setLocation(nLocX, nLocY);
  }

}
