/*
 * Opens the current-event alarm browser as a managed window. It first initialises the
 * fault-management client with the main login settings, and stops if the alert privilege check
 * fails. The browser is kept in a static field, so getWindow and destroy act on the frame most
 * recently opened by any instance. construct simply runs the item action.
 */
package com.fenterix.inms.topoui.actions;

import com.fenterix.ems.fm.client.browser.ApplicationController;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.UIItemAction;
import com.fenterix.inms.topoui.UTopoUIContext;

import java.awt.Window;

public class EventFrameAction extends UIItemAction
{
	public EventFrameAction()
	{
		
	}
    
	public  boolean construct() 
	{ 
		performItemAction(); 
		return true;
	} 

	 
	 
	protected void performItemAction()
    {
		createMainAlertWin();
    }
 
	private static void createMainAlertWin () 
	{ 
		
     AlertListFrameAction.FMInit(Main.SERVER_NAME,Main.RMI_PORT,Main.USER_NAME,Main.PASSWORD,Main.LANGUAGE);
	 if(!AlertListFrameAction.checkAlertPrivilege(Main.getInstance().getMainFrame()))
        return;
	 // With no opened-frames map yet, a new browser is created and registered with the UI context.
	 // Otherwise the controller opens its event view, and the frame is fetched under the "event"
	 // key.
	 if(ApplicationController.getOpenedFrames()==null)
	 {
		 eventFrm = new ExtAlarmBrowser("event");
		 UTopoUIContext.getInstance().openManagedWindow(eventFrm);
     }
     else
	 {
		 ApplicationController.getSigletonController().openEventView();
		 eventFrm =(ExtAlarmBrowser)ApplicationController.getOpenedFrames().get("event");
	 }

	 
	}

	public Window getWindow() 
	{ 
	  return eventFrm;
	}

	public  boolean isSingleton()
	{
		return false;
	}

	public  boolean destroy()
	{
		if(eventFrm!=null)
		{
			eventFrm.dispose();
			ApplicationController.getOpenedFrames().remove("event");
			eventFrm = null;
		}
		return true;
	} 

	
	private static ExtAlarmBrowser eventFrm=null;
}
