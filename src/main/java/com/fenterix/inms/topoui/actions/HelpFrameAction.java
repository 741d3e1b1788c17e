/*
 * Manages the help document window as a singleton managed window. Constructing it opens the help
 * document at "resume" over the main frame, destroying it closes the document, and the window
 * reported is the help utility's frame.
 */
package com.fenterix.inms.topoui.actions;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.ManagedWindow;
import com.fenterix.inms.topoui.UIItemAction;
import com.fenterix.nms.helpsys.HelpUtilityHolder;

import java.awt.Window;

public class HelpFrameAction extends UIItemAction implements ManagedWindow
{	
	 
	public void  performItemAction() 
	{ 
		HelpUtilityHolder.openHelpDocument(Main.getInstance().getMainFrame(),"resume");
	}

	 
	public  boolean construct() 
	{ 
		performItemAction(); 
		return true; 
	}
	 
	public  boolean destroy()
	{
		HelpUtilityHolder.closeHelpDocument();
		return true;
	}
	
	public Window getWindow() 
	{
		return HelpUtilityHolder.getHelpFrame();
	}
	
	public  boolean isSingleton() 
	{
		return true;	
	}
}
