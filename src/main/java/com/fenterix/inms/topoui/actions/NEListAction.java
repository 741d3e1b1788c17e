package com.fenterix.inms.topoui.actions;

import com.fenterix.inms.topoui.ManagedWindow;
import com.fenterix.inms.topoui.NLMainFrame;

import java.awt.Window;

/**
 * Managed-window wrapper over the NLMainFrame singleton; construct creates it through getInstance
 * and shows it.
 */
public class NEListAction extends Object implements ManagedWindow 
{
	 
	public  boolean construct() 
	{
		NLMainFrame.getInstance().showFrame();
		return true;
	}

	 
	public  boolean destroy()
	{
		NLMainFrame.getInstance().close();
		return true;
	}

	 
	public Window getWindow() 
	{
		return NLMainFrame.getInstance();
	}

	 
	public  boolean isSingleton() 
	{
		return true;
	}
}
