package com.fenterix.inms.topoui.pmactions;

import com.fenterix.inms.topoui.v2.MenuItemAction;

import javax.swing.AbstractButton;

/**
 * Prints the active map, through the print button of the map's own toolbar.
 */
public class PrintMapAction extends MenuItemAction {

    public void performAction() {
        AbstractButton button = MapCommonAction.getMapButton("Print");
        if (button != null) {
            button.doClick();
        }
    }

    public int judgeStatus() {
        // Enabled only while the active item is a map with a "Print" button; printing is left to
        // that button.
        return MapCommonAction.getMapButton("Print") != null ? ENABLE : DISABLE;
    }
}
