package com.fenterix.nms.helpsys;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the help document for a help id when the action fires.
 */
class HelpF1ActionListener implements ActionListener {

	private String helpId = null;
	private Component parentComp1 = null;

	/**
	 * Constructor to establish the context parameters
	 * @param helpId help id of the topic to show
	 * @param parentComp1 parent window
	 */
	public HelpF1ActionListener(String helpId, Component parentComp1) {
		this.helpId = helpId;
		this.parentComp1 = parentComp1;
	}

	/**
	 * @param e passed by Swing Structure
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		try{
			// Any parent that is not a Dialog is cast to Frame; a non-Frame parent throws
			// ClassCastException, which is only printed.
			if(parentComp1 instanceof Dialog){
				HelpUtilityHolder.openHelpDocument((Dialog) parentComp1,helpId);
			}
			else{
				HelpUtilityHolder.openHelpDocument((Frame) parentComp1,helpId);
			}
		} catch( Exception ex) {
			ex.printStackTrace();
		}
	}

}
