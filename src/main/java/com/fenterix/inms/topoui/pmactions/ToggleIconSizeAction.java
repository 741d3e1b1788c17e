/*
 * Sends the "QT_ICON_SIZE" command to the active desktop item and lets that item decide the status
 * while the selection is on the map, returning 2 otherwise.
 */
package com.fenterix.inms.topoui.pmactions;

import com.fenterix.inms.topoui.v2.MenuItemAction;

/**
 * Toggles the icon size of the active map.
 */
public class ToggleIconSizeAction extends MenuItemAction
{
	public void performAction()
	{
        selection.getActiveDesktopItem().perform("QT_ICON_SIZE", null);
	}

	public int judgeStatus()
	{
        if (selection.isSelectedOnMap())
        {
            return selection.getActiveDesktopItem().judge("QT_ICON_SIZE");
        }
        return 2;
	}
}
