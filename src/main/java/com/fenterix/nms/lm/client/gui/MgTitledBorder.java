package com.fenterix.nms.lm.client.gui;

import javax.swing.border.TitledBorder;

/**
* A TitledBorder whose title is localized through the resource bundle.
*/

public class MgTitledBorder 
	extends TitledBorder {
  	/**
	* Title to be displayed for the border.
   	* @param pStr Title of Border.
   	*/
  	public MgTitledBorder (String pStr) {
    		super(MgProperties.getResourceString(pStr));
  	}
    
  	/**
   	* For Setting up the title.
   	* @param pStr a string for the setting of the title of the border.
   	*/
  	@Override
  	public void setTitle(String pStr) {
    		// Every title goes through the bundle lookup, so pass a key rather than text that is
    		// already localized.
    		super.setTitle(MgProperties.getResourceString(pStr));
  	}
    
}
