/*
 * Check box that passes its text through MgProperties.getResourceString and then calls
 * SMClientUtil.setFont after each text change. The two-argument setText can skip the lookup while
 * still applying the font.
 */
package com.fenterix.nms.sm.client.gui;

import com.fenterix.nms.sm.client.gui.util.SMClientUtil;

import javax.swing.JCheckBox;

/**
 * @see javax.swing.JCheckBox
 */
public class MgJCheckBox extends JCheckBox{
   /**
     * @see javax.swing.JCheckBox#setText
     */
   public void setText(String pStr) {
      super.setText( MgProperties.getResourceString(pStr) );
      SMClientUtil.setFont(this);
      return;
   }
  
   /**
    * When isNeedResource is true this delegates to the one-argument setText, so the resource
    * lookup and font call happen there and are not repeated here.
    */
   public void setText(String pStr, boolean isNeedResource) {
		if (isNeedResource){
			setText(pStr);
		}else{
    super.setText(pStr) ;
    		SMClientUtil.setFont(this);
		}
	}
}
