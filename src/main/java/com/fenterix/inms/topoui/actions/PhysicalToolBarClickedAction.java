/*
 * Forwards the clicked toolbar button's action name to the status updater, which performs the
 * matching action.
 */
package com.fenterix.inms.topoui.actions;

import com.fenterix.inms.topoui.UIItemAction;
import com.fenterix.inms.topoui.v2.StatusUpdater;

public class PhysicalToolBarClickedAction extends UIItemAction
{
	public PhysicalToolBarClickedAction()
	{
	}

	public void performItemAction()
    {
		StatusUpdater.performAction( theActionName );
    }
}
