/*
 * Adapts the alarm browser to the managed-window contract: construct does nothing, destroy runs
 * the browser's exit routine, and the window reported is the browser itself.
 */
package com.fenterix.inms.topoui.actions;

import com.fenterix.ems.fm.client.browser.AlarmBrowser;
import com.fenterix.inms.topoui.ManagedWindow;

import java.awt.Window;

public class ExtAlarmBrowser extends AlarmBrowser implements ManagedWindow{
	public ExtAlarmBrowser(String sBrowserType) 
	{
		super(sBrowserType);
	}

	public  boolean construct() 
	{
		return true;
	} 

	public  boolean destroy() 
	{
		doExit();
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
