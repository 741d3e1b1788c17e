/*
 * Implements UHelpBroker by delegating to the static HelpUtilityHolder, casting the given window
 * to Frame or Dialog to pick the matching overload.
 */
package com.fenterix.nms.helpsys;

import com.fenterix.nms.helpsys.intf.UHelpBroker;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;

public class ConcretHelpBroker implements UHelpBroker {

	@Override
	public void init(String helpHome, String title, String lang) {
		HelpUtilityHolder.init(helpHome, title, lang);

	}

	@Override
	public void openHelpDocument(Window win, String strHelpID) {
		// In both openHelpDocument overloads, a window that is neither a Frame nor a Dialog,
		// including null, is ignored and no help is shown.
		if(win instanceof Frame){
			HelpUtilityHolder.openHelpDocument((Frame) win, strHelpID);
		} else if(win instanceof Dialog){
			HelpUtilityHolder.openHelpDocument((Dialog) win, strHelpID);
		}

	}

	@Override
	public void openHelpDocument(String helpUrl, Window win, String strHelpID) {
		if(win instanceof Frame){
			HelpUtilityHolder.openHelpDocument(helpUrl, (Frame) win, strHelpID);
		} else if(win instanceof Dialog){
			HelpUtilityHolder.openHelpDocument(helpUrl, (Dialog) win, strHelpID);
		}
	}
}
