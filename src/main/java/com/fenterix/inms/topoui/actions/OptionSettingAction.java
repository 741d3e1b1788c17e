/*
 * Applies a toggled option item by using its selected state and branching on the action name. Data
 * notify sets a flag on the application. Alert blinking broadcasts a blink event to view
 * listeners. Alarm notification is sent to the server for the logged-in user. Link-label disable
 * changes label visibility and updates the active desktop.
 */
package com.fenterix.inms.topoui.actions;

import com.fenterix.inms.topoui.MOBlinkEvent;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.SomeUtils;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.UIItemAction;
import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.inms.topoui.v2.TDesktopManager;
import com.fenterix.inms.topoui.v2.TViewsManager;
import com.fenterix.util.SwingCommon;

public class OptionSettingAction extends UIItemAction
{
	 
	public void performItemAction()
    {
		 
        Main theAppletHandle = theApplet;
        System.out.println("OptionSettingAction>>Is Selected:"+getSelected());
        
        if(theActionName.equals("Option_DataNotify"))
		{
			theAppletHandle.dataNotifySwitch=getSelected();
			if(theAppletHandle.dataNotifySwitch)
			{
				SomeUtils.DEBUG("Data notification from server side was enabled again!");
			}
			else
			{
				// Only disabling is reported to the user; re-enabling just writes a debug line.
				String msg=TextResourceAPI.getString("Data notification from server side was disabled.");
				SwingCommon.showInfoMessage(theAppletHandle.getMainFrame(),msg);
			}
		}
        else if(theActionName.equals("Option_AlertSound"))
        {
        	
        }else if(theActionName.equals("Option_AlertBlinking"))
		{ 
        	// The wait cursor is shown while the blink event reaches the listeners and is reset
        	// afterwards.
        	UTopoUIContext.getInstance().setTopoCursorWait();
        	TViewsManager.getInstance().notifyListeners(new MOBlinkEvent(getSelected()));
        	UTopoUIContext.getInstance().setTopoCursorDefault();
        	
        }else if(theActionName.equals("Option_AlarmNotification"))
		{
			boolean isSel=getSelected();
			// isOK starts false, so a thrown exception shows the same error dialog as a false
			// reply from the server.
			boolean isOK=false;
			try 
			{
				isOK=UTopoUIContext.getInstance().getAPIProxy().setAlarmNotificationOption(
						Main.USER_NAME,isSel);
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
			
			if(!isOK)
			{
				String msg=TextResourceAPI.getString("Switch Alarm notification function failed.");
				SwingCommon.showErrorMessage(theAppletHandle.getMainFrame(),msg);
			}
		}else if(theActionName.equals("Option_LinkLabelDisable"))
		{
			UTopoUIContext.getInstance().setTopoCursorWait();
   		 	boolean isSel = getSelected();
   		 	// The option is phrased as disabling, so the state is inverted: selected means labels
   		 	// are hidden.
   		 	TopoUICommon.setLinkLabelVisible(!isSel);
   			
   			// After the setting changes, the active desktop item is sent the link-label command.
   			TDesktopManager.getInstance().getActiveDesktopItem().perform("QT_LINK_LABEL_VISIBAL",null);
   			UTopoUIContext.getInstance().setTopoCursorDefault();
		}
        
	 
    }
}
