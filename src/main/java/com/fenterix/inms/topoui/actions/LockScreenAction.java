/*
 * Locks the screen through the screen-lock manager singleton when the item fires.
 */
package com.fenterix.inms.topoui.actions;

import com.fenterix.inms.topoui.ScreenLockManager;
import com.fenterix.inms.topoui.UIItemAction;

public class LockScreenAction	extends UIItemAction
{
	 
	protected void performItemAction()
	{
		ScreenLockManager.getInstance().lock();
	}
}
