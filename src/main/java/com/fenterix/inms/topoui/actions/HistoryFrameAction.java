/*
 * Opens the history alarm browser as a managed window. It first initialises the fault-management
 * client with the main login settings, and returns early when the alert privilege check fails. The
 * frame is kept in a static field shared by every instance, so getWindow and destroy act on the
 * one opened last. construct just runs the item action.
 */
package com.fenterix.inms.topoui.actions;

import com.fenterix.ems.fm.client.browser.ApplicationController;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.ManagedWindow;
import com.fenterix.inms.topoui.UIItemAction;
import com.fenterix.inms.topoui.UTopoUIContext;

import java.awt.Window;

public class HistoryFrameAction extends UIItemAction implements ManagedWindow
{
	 
	public  boolean construct() 
	{ 
		performItemAction(); 
		return true;
	}
		 
	protected void  performItemAction() 
	{ 
		createMainAlertWin();
	}

	private static void createMainAlertWin() 
	{ 
	 AlertListFrameAction.FMInit(Main.SERVER_NAME,Main.RMI_PORT,Main.USER_NAME,Main.PASSWORD,Main.LANGUAGE);
	 if(!AlertListFrameAction.checkAlertPrivilege(Main.getInstance().getMainFrame()))
	 	  return;
     // A missing opened-frames map means the controller has no frames yet, so a fresh browser is
     // built and registered. Otherwise the controller opens its history view, and the frame is
     // fetched under "historyalarm".
     if(ApplicationController.getOpenedFrames()==null)
   	 {
	 	historyAlarmFrm = new ExtAlarmBrowser("historyalarm");
	 	UTopoUIContext.getInstance().openManagedWindow(historyAlarmFrm);
     }
     else
     {
	 	ApplicationController.getSigletonController().openHistoryView();
	 	historyAlarmFrm =(ExtAlarmBrowser)ApplicationController.getOpenedFrames().get("historyalarm");
     }
    }	 
	 
	public Window getWindow()
	{ 
		return historyAlarmFrm;
	}

	 
	public  boolean isSingleton() 
	{ 
		return false;
	}
	 
	public  boolean destroy() 
	{
		if(historyAlarmFrm!=null)
		{
			historyAlarmFrm.dispose();
			ApplicationController.getOpenedFrames().remove("historyalarm");
			// Clearing the static field makes later getWindow calls return null until the window
			// is opened again.
			historyAlarmFrm = null;
		}
		return true; 
	} 

	private static ExtAlarmBrowser historyAlarmFrm=null;
}
