/*
 * Label whose setText passes its argument through MgProperties.getResourceString. The two-argument
 * form shows the string unchanged when isNeedResource is false.
 */
package com.fenterix.nms.sm.client.gui;

import javax.swing.JLabel;

/**
 * @see javax.swing.JLabel
 */
public class MgJLabel extends JLabel{

   /**
     * @see javax.swing.JLabel#setText
     */
   public void setText(String pStr) {
      super.setText( MgProperties.getResourceString(pStr) );
      return;
   }
   
   public void setText(String pStr, boolean isNeedResource) {
		if (isNeedResource){
			setText(pStr);
		}else
    super.setText(pStr) ;
	}
}
