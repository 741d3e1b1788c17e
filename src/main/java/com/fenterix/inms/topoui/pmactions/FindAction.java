package com.fenterix.inms.topoui.pmactions;

import com.fenterix.inms.topoui.actions.MOFinderAction;
import com.fenterix.inms.topoui.v2.MenuItemAction;

/**
 * Opens the managed-object finder; the item is always selectable and enabled whatever the
 * selection.
 */
public class FindAction extends MenuItemAction {

	public void performAction() {
		MOFinderAction.showMOFinder();
	}

	public int judgeStatus() {
		return SELECTABLE | ENABLED;
	}

}
