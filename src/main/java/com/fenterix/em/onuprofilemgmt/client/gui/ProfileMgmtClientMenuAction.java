/*
 * Implements ManagedWindow to open a single ONU profile main frame on construct and to drop it and
 * clear the caches of several helper classes on destroy.
 */
package com.fenterix.em.onuprofilemgmt.client.gui;

import com.fenterix.em.onuprofilemgmt.client.gui.assign.FieldEnumMap;
import com.fenterix.em.onuprofilemgmt.client.gui.profile.ProfileType;
import com.fenterix.em.onuprofilemgmt.client.util.SupportedNeType;
import com.fenterix.inms.topoui.ManagedWindow;

import java.awt.Frame;
import java.awt.Window;

public class ProfileMgmtClientMenuAction implements ManagedWindow {

	OnuProfileMainFrame clientFrame ;

	public ProfileMgmtClientMenuAction(){
	}

	public boolean construct() {
		if(clientFrame == null){
			// A frame is built only when none is held, so repeated construct calls keep the
			// existing window.
			clientFrame = new OnuProfileMainFrame();
			// The size is set before centerScreen so centering uses 1024x768; the frame is then
			// maximized.
			clientFrame.setSize(1024, 768);
			clientFrame.centerScreen();
			clientFrame.setVisible(true);
			clientFrame.setExtendedState(Frame.MAXIMIZED_BOTH);
		}
		
		return true;
	}

	public boolean destroy() {
		// Clearing the reference makes the next construct build a new frame; the static destroy
		// calls that follow reset the helpers used by the profile GUI.
		clientFrame = null;
		ProfileType.destroy();
		FieldEnumMap.destroy();
		SupportedNeType.destroy();
		TableFactory.destroy();
		return true;
	}

	public Window getWindow() {
		// Null before the first construct and after destroy.
		return clientFrame;
	}

	public boolean isSingleton() {
		return true;
	}


}
