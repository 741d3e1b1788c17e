/*
 * Toggles the overview window of the active desktop item when that item is a UNetwork map.
 * getActiveMap is looked up afresh on each call, so the item follows whichever map is active.
 */
package com.fenterix.inms.topoui.pmactions;

import com.fenterix.inms.topoui.intf.TDesktopItem;
import com.fenterix.inms.topoui.v2.MenuItemAction;
import com.fenterix.inms.topoui.v2.TDesktopManager;
import com.fenterix.tgcl.network.UNetwork;

/**
 * Shows or hides the overview window of the active map; checked while it is shown.
 */
public class MapOverviewAction extends MenuItemAction {

    private static UNetwork getActiveMap() {
        TDesktopItem item = TDesktopManager.getInstance().getActiveDesktopItem();
        // Any other desktop item, or none, yields null, and judgeStatus then disables the item.
        return (item instanceof UNetwork) ? (UNetwork) item : null;
    }

    public void performAction() {
        UNetwork map = getActiveMap();
        if (map != null) {
            map.setOverviewVisible(!map.isOverviewVisible());
        }
    }

    public int judgeStatus() {
        UNetwork map = getActiveMap();
        if (map == null) {
            return DISABLE;
        }
        return ENABLE | (map.isOverviewVisible() ? SELECTED : 0);
    }
}
