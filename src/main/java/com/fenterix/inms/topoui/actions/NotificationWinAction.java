/*
 * Makes the notification log window, held by the application's menu builder, visible.
 */
package com.fenterix.inms.topoui.actions;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.UIItemAction;

public class NotificationWinAction extends UIItemAction
{
	public void performItemAction()
    {
	   Main theAppletHandle = theApplet;
	   theAppletHandle.getMenuBuilder().getNotificaionLogWindow().setVisible(true);
		 
    }
}
