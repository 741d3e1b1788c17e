/*
 * Adapts the custom alarm browser, configured from a Properties set, to the managed-window
 * contract. It reports itself as the window and is not a singleton.
 */
package com.fenterix.inms.topoui.actions;

import com.fenterix.ems.fm.client.browser.CustomAlarmBrowser;
import com.fenterix.inms.topoui.ManagedWindow;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.Properties;

public class ExtCustomAlarmBrowser extends CustomAlarmBrowser implements ManagedWindow{
	public ExtCustomAlarmBrowser(Properties prop) throws Exception 
	{ 
		super(prop);
	} 

	public ExtCustomAlarmBrowser(String sBrowserType, Properties prop) throws Exception 
	{ 
		super(sBrowserType,prop);
	} 

	public  boolean construct() 
	{ 
		return true; 
	} 

	public  boolean destroy() 
	{ 
		// Closing is done by dispatching a WINDOW_CLOSING event, so the frame's own window
		// listeners run as if the user had closed it.
		WindowEvent event = new WindowEvent(this, WindowEvent.WINDOW_CLOSING); 
        dispatchEvent(event); 
	     
		return true; 
		} 
	   

	 
	public Window getWindow() 
	{ 
		return this; 
	} 

	 
	public  boolean isSingleton() 
	{ 
		return false; 
	}
	
}
