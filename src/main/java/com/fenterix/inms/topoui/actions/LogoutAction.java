/*
 * Logs out through the main application instance when this item fires.
 */
package com.fenterix.inms.topoui.actions;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.UIItemAction;

public class LogoutAction	extends UIItemAction
{
	 
	protected void performItemAction()
    {
    	Main.getInstance().logout(true);
	}
}
