package com.fenterix.inms.topoui.pmactions;

import com.fenterix.inms.topoui.v2.MenuItemAction;

/**
 * Exports the active desktop item's map by forwarding QT_EXPORT_MAP to it; the item is enabled
 * only when the selection comes from the map, else shown disabled.
 */
public class ExportMapAction extends MenuItemAction {

	public void performAction() {
		// perform QT_EXPORT_MAP on the active desktop item
		selection.getActiveDesktopItem().perform("QT_EXPORT_MAP", null);
	}

	public int judgeStatus() {
		if( selection.isSelectedOnMap() ) {
			return SELECTABLE | ENABLED;
		}
		
		return SELECTABLE;
	}
}
