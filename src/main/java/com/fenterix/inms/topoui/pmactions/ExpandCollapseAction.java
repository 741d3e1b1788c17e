/*
 * Serves five map commands from one class, told apart by actionName: expand all, collapse all,
 * expand one group in place, open a group in a new map, and collapse one symbol. performAction
 * dispatches each to the active desktop item's controller or to TDesktopManager, and judgeStatus
 * enables each command only for the selection shape it needs, otherwise deferring to the base
 * class.
 */
package com.fenterix.inms.topoui.pmactions;

import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.v2.MenuItemAction;
import com.fenterix.inms.topoui.v2.TDesktopManager;
import com.fenterix.util.SwingCommon;

public class ExpandCollapseAction extends MenuItemAction {

	public void performAction() {
		// Names are matched exactly, including the spelling "collaps"; an unmatched name does
		// nothing.
		if (SwingCommon.isStringEqual(actionName, "map_expand_all")) {
			TDesktopManager.getInstance().getActiveDesktopItem()
					.getDesktopItemCtrler().expandAll();
		} else if (SwingCommon.isStringEqual(actionName, "map_collaps_all")) {
			TDesktopManager.getInstance().getActiveDesktopItem()
					.getDesktopItemCtrler().collapseAll();
		} else if (SwingCommon.isStringEqual(actionName, "map_expand_on_site")) {
			TDesktopManager.getInstance().getActiveDesktopItem()
					.getDesktopItemCtrler().expandOne(selection.getFirstSymbol());
		} else if (SwingCommon.isStringEqual(actionName, "map_expand_in_new_map")) {
			TDesktopManager.getInstance().openDesktopItem(
					selection.getFirstSymbol());
		} else if (SwingCommon.isStringEqual(actionName, "map_collaps_one")) {
			TDesktopManager.getInstance().getActiveDesktopItem()
					.getDesktopItemCtrler().collapseOne(
							selection.getFirstSymbol());
		}
	}

	public int judgeStatus() {
		// Every command here is hidden unless the selection comes from the map.
		if (!selection.isSelectedOnMap()) {
			return INVISIBLE;
		}

		if (SwingCommon.isStringEqual(actionName, "map_expand_all")
				|| SwingCommon.isStringEqual(actionName, "map_collaps_all")) {
			// Whole-map expand and collapse are enabled only when nothing is selected.
			if (selection.getSelectedCount() == 0) {
				return SELECTABLE | ENABLED;
			}
		} else if (SwingCommon.isStringEqual(actionName, "map_expand_on_site")
				|| SwingCommon.isStringEqual(actionName,
						"map_expand_in_new_map")) {
			if (selection.isOnlyOneGroupSelected()) {
				return SELECTABLE | ENABLED;
			}
		} else if (SwingCommon.isStringEqual(actionName, "map_collaps_one")) {
			if (selection.isOnlyOneGroupSelected()
					|| selection.isOnlyOneManagedNESelected()
					|| selection.isOnlyOneUnmanagedNESelected()) {
				// only enabled when the selected symbol is not directly in the
				// group shown by the current desktop
				USubMap groupCurDesktop = TDesktopManager.getInstance()
						.getActiveDesktopItem().getTargetGroup();
				USubMap groupSelBelongTo = TopoUICommon
						.getParentGroup(selection.getFirstSymbol());
				// Groups are compared with != (reference identity), not equals.
				if (groupCurDesktop != groupSelBelongTo) {
					return SELECTABLE | ENABLED;
				}
				return SELECTABLE;
			}
		}

		// Unmatched names, and matched names whose selection test failed, fall through to the base
		// status.
		return super.judgeStatus();
	}

}
