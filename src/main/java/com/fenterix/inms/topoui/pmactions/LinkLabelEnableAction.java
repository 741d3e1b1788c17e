package com.fenterix.inms.topoui.pmactions;

import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.intf.TDesktopItem;
import com.fenterix.inms.topoui.v2.MenuItemAction;
import com.fenterix.inms.topoui.v2.TDesktopManager;

/**
 * The "Option_LinkLabelDisable" item: hides or shows the labels of the links; checked while they
 * are hidden. The active map is told to redraw its link labels.
 */
public class LinkLabelEnableAction extends MenuItemAction {

    public void performAction() {
        TopoUICommon.setLinkLabelVisible(!TopoUICommon.isLinkLabelVisible());
        TDesktopItem item = TDesktopManager.getInstance().getActiveDesktopItem();
        if (item != null) {
            // The new visibility is already set when the map is told to redraw.
            item.perform("QT_LINK_LABEL_VISIBAL", null);
        }
    }

    public int judgeStatus() {
        // Checked while the labels are hidden, which matches the item's "Disable" name.
        return ENABLE | (TopoUICommon.isLinkLabelVisible() ? 0 : SELECTED);
    }
}
