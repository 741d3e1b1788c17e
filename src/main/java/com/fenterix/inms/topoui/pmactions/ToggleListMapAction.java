/*
 * Switches the default presentation between map and list by closing every desktop item and then
 * flipping TopoOptions' default view between 1 and 2. The opened groups and the active map are
 * read before closing, so they can be reopened once the user agrees. If closeAllDesktopItems
 * returns false, nothing changes. judgeStatus always returns 3.
 */
package com.fenterix.inms.topoui.pmactions;

import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.listview.TopoOptions;
import com.fenterix.inms.topoui.v2.MenuItemAction;
import com.fenterix.inms.topoui.v2.TDesktopManager;
import com.fenterix.util.SwingCommon;

import java.util.ArrayList;

public class ToggleListMapAction extends MenuItemAction
{
	public void performAction()
	{
        USubMap activeMap = null;

        ArrayList currentOpenedGroups = TDesktopManager.getInstance().getAllOpenedTargetGroups();
        if (currentOpenedGroups.size() > 0)
        {
            // The active item's group must be read while items are still open, before they are
            // closed below.
            activeMap = TDesktopManager.getInstance().getActiveDesktopItem().getTargetGroup();
        }

        // from map to list or from list to map, all opened desktop dialog need to be closed
        boolean bDoClosed = TDesktopManager.getInstance().closeAllDesktopItems(true);
        if (!bDoClosed) return;

        if (TopoOptions.isDefactoMapView())
        {
            TopoOptions.setDefactoView(2);
        }
        else
        {
            TopoOptions.setDefactoView(1);
        }

        // With no groups open before the switch, there is nothing to offer to reopen.
        if (!(currentOpenedGroups.size() > 0)) return;

        if (SwingCommon.showConfirmMessage(Main.getInstance().getMainFrame(), TextResourceAPI.getString("message_listmapview_open_all_previous"), true))
        {
            for (int i = 0; i < currentOpenedGroups.size(); i++)
            {
    	        TDesktopManager.getInstance().openDesktopItem((UMapSymbol)currentOpenedGroups.get(i));
            }

            if (activeMap != null)
            {
                // The previously active map is opened once more after all the others.
                TDesktopManager.getInstance().openDesktopItem(activeMap);
            }
        }
    }

	public int judgeStatus()
	{
        return 3;
	}
}
