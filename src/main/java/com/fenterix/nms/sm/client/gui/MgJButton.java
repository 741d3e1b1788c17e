/*
 * A JButton whose one-argument setText looks the text up through MgProperties resources and then
 * applies SMClientUtil's font. The two-argument form skips the lookup when asked and applies the
 * font in both cases.
 */
package com.fenterix.nms.sm.client.gui;

import com.fenterix.nms.sm.client.gui.util.SMClientUtil;

import javax.swing.Action;
import javax.swing.JButton;

/**
 *
 * This class is for creating Jbutton.
 */

//****************************************//
//              class                     //
//***************************************//

public class MgJButton extends JButton {

//****************************************//
//              public Functions          //
//***************************************//

  public MgJButton() {
    super();
  }

  public MgJButton(Action a) {
    super(a);
  }

/**
 *        Sets the text looked up in the resources.
 */
  public void setText(String pStr) {
    // A null text is passed through as null with no resource lookup.
    super.setText(pStr == null ? null : MgProperties.getResourceString(pStr));
    SMClientUtil.setFont(this);
  }

  public void setText(String pStr, boolean isNeedResource) {
    // When true, this delegates to the looked-up form; when false, it sets the raw text. The font
    // is applied on both paths.
    if (isNeedResource)
      setText(pStr);
    else {
      super.setText(pStr);
      SMClientUtil.setFont(this);
    }
  }
}
