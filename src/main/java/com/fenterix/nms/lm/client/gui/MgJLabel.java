/*
 * Label that uses its setText argument as a resource key and shows the text from MgProperties.
 */
package com.fenterix.nms.lm.client.gui;

import javax.swing.JLabel;

public class MgJLabel
	extends JLabel {
	public MgJLabel(){
		super();
	}

	public void setText(String pStr) {
		super.setText(MgProperties.getResourceString(pStr));
    }
}
