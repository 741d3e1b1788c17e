package com.fenterix.inms.topoui.pmactions;

import com.fenterix.inms.topoui.intf.TDesktopItem;
import com.fenterix.inms.topoui.listview.EditLockManager;
import com.fenterix.inms.topoui.tgcl.TPMapDesktopItem;
import com.fenterix.inms.topoui.v2.MenuItemAction;
import com.fenterix.inms.topoui.v2.TDesktopManager;

/**
 * Saves on the server the positions of the symbols moved on the active map; enabled while this
 * client holds the map's edit lock.
 */
public class SavePositionAction extends MenuItemAction {

    private static TPMapDesktopItem getActiveMap() {
        TDesktopItem item = TDesktopManager.getInstance().getActiveDesktopItem();
        // Only a TPMapDesktopItem can save symbol positions.
        return (item instanceof TPMapDesktopItem) ? (TPMapDesktopItem) item : null;
    }

    public void performAction() {
        TPMapDesktopItem map = getActiveMap();
        if (map != null) {
            map.saveSymbolPosition();
        }
    }

    public int judgeStatus() {
        TPMapDesktopItem map = getActiveMap();
        // Without the edit lock for the map's target group the item is disabled. performAction
        // does not check the lock again.
        if (map != null && EditLockManager.getInstance().hasMapEditLock(map.getTargetGroup())) {
            return ENABLE;
        }
        return DISABLE;
    }
}
