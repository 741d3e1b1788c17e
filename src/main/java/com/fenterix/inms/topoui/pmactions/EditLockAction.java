/*
 * Drives a check-box menu item that toggles the edit lock on the map shown by the active desktop
 * item. A click is handed straight to EditLockManager, while judgeStatus works out who may toggle
 * the lock and reads from the manager whether the map currently holds one.
 */
package com.fenterix.inms.topoui.pmactions;

import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.intf.TDesktopItem;
import com.fenterix.inms.topoui.intf.TView;
import com.fenterix.inms.topoui.listview.EditLockManager;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.inms.topoui.v2.MenuItemAction;
import com.fenterix.inms.topoui.v2.TViewsManager;
import com.fenterix.util.SwingCommon;

public class EditLockAction extends MenuItemAction {

	/**
	 * check box for edit lock toggling
	 */
	public void performAction() {
		EditLockManager.getInstance().buttonClicked();
	}

	public int judgeStatus() {
		TDesktopItem desk = selection.getActiveDesktopItem();
		// With no active desktop, or one that does not report QT_USE_EDIT_LOCK as enabled, the
		// item stays visible but disabled and unchecked.
		if (desk == null || (desk.judge("QT_USE_EDIT_LOCK") & ENABLED) == 0) {
			return SELECTABLE;
		}

		boolean isEnabled = false;
		USubMap map = desk.getTargetGroup();
		TView view = TViewsManager.getInstance().getBelongedView(map);
		// In the physical view root, both topology management permission and the manager's
		// per-group edit check must pass.
		if (TopoUICommon.isPhysicalViewRoot(view.getViewSymbol())) {
			isEnabled = ClientEnv.instance().hasTopoManagementPermission()
					&& EditLockManager.getInstance().canUserEditGroup(map);
		} else {
			// only the owner of the view may toggle its edit lock
			isEnabled = SwingCommon.isStringEqual(view.getViewSymbol()
					.getViewData().getOwnerName(), ClientEnv.instance()
					.getCurrentUser());
		}

		boolean selected = EditLockManager.getInstance().hasMapEditLock(map);

		// Flags combine by OR; for example, enabled with no lock gives SELECTABLE | ENABLED
		// without SELECTED.
		return SELECTABLE | (isEnabled ? ENABLED : 0)
				| (selected ? SELECTED : 0);
	}

}
