package com.fenterix.inms.topoui.pmactions;

import com.fenterix.inms.topoui.intf.TDesktopItem;
import com.fenterix.inms.topoui.v2.MenuItemAction;
import com.fenterix.inms.topoui.v2.TDesktopManager;
import com.fenterix.tgcl.network.UNetwork;

import java.util.Hashtable;

import javax.swing.AbstractButton;

/**
 * The map mode and zoom items of the main window (SelectButton, PanButton, ZoomInButton, ...):
 * each presses the button of the same job on the active map's own toolbar, and is enabled while a
 * map is active and checked while that button is.
 */
public class MapCommonAction extends MenuItemAction {

    /**
     * Action name to the button name on the map's toolbar. An action not listed here gets a null
     * name and stays disabled.
     */
    private static final Hashtable htActionName2MapButton = new Hashtable();

    static {
        htActionName2MapButton.put("SelectButton", "Selection");
        htActionName2MapButton.put("PanButton", "Pan");
        htActionName2MapButton.put("ZoomInButton", "ZoomIn");
        htActionName2MapButton.put("ZoomOutButton", "ZoomOut");
        htActionName2MapButton.put("ZoomBackButton", "ZoomBack");
        htActionName2MapButton.put("ZoomResetButton", "ZoomReset");
        htActionName2MapButton.put("FitToContentButton", "ZoomToOverview");
        htActionName2MapButton.put("ZoomViewButton", "ZoomToRectangle");
    }

    /** The active map's toolbar button of this action, or null. */
    static AbstractButton getMapButton(String buttonName) {
        TDesktopItem item = TDesktopManager.getInstance().getActiveDesktopItem();
        // Only a UNetwork map has a toolbar; any other active item gives null.
        if (!(item instanceof UNetwork) || buttonName == null) {
            return null;
        }
        return ((UNetwork) item).getToolBarButton(buttonName);
    }

    public void performAction() {
        AbstractButton button = getMapButton((String) htActionName2MapButton.get(actionName));
        // A disabled toolbar button is not clicked, so the menu cannot do what the map's toolbar
        // forbids.
        if (button != null && button.isEnabled()) {
            button.doClick();
        }
    }

    public int judgeStatus() {
        AbstractButton button = getMapButton((String) htActionName2MapButton.get(actionName));
        if (button == null) {
            return DISABLE;
        }
        // Example: the Pan button enabled and pressed gives SELECTABLE | ENABLED | SELECTED.
        return SELECTABLE | (button.isEnabled() ? ENABLED : 0) | (button.isSelected() ? SELECTED : 0);
    }
}
