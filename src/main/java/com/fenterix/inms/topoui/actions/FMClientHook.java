/*
 * Client lifecycle hook whose start does nothing. Its end tears down fault-management state: it
 * clears the init flag, closes alert windows and the session, then the controller's open frames.
 */
package com.fenterix.inms.topoui.actions;

import com.fenterix.ems.fm.client.browser.ApplicationController;
import com.fenterix.inms.topoui.UClientHook;

public class FMClientHook implements UClientHook{
		 
	public FMClientHook()
	{ 
			 
	}

	 
	public boolean initialUIManager() 
	{ 
		return false; 
	}

	 
	public void onStart()
	{ 
				 
	}

	 
	public void onEnd() 
	{ 
		AlertListFrameAction.setFMInitFlag(false);
		AlertListFrameAction.closeAllOpenedWindows();
		AlertListFrameAction.closeTheSession();
		ApplicationController.closeAllOpenFrames();
	}
}
