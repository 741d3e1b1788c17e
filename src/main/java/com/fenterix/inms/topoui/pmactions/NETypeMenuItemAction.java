package com.fenterix.inms.topoui.pmactions;

import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.UIMenuDataMgr;
import com.fenterix.inms.topoui.UINEContextInfo;

/**
 * An NE popup item that carries out the item of the same name in the popup menu of the selected
 * NE's type (PopupContextMenus of INMSClientMenuConfiguration.xml), as UIMenuDataMgr carries out
 * an NE's popup item: its action gets the NE's name as object name (e.g. "Sync NE Alarms",
 * NEAlarmSyncAction). Offered when one NE of a type that declares the item is selected.
 */
public class NETypeMenuItemAction extends EMSCommonNEAction {

	public String getSequence() {
		return "400.30";
	}

	public void performAction() {
		// judgeStatus enables this only when one NE is selected, so the first symbol is that NE.
		UINEContextInfo neInfo = TopoUICommon.getNEContextInfo(selection.getFirstSymbol());
		// The item is found by the NE's type and this action's name, so one action serves every
		// type declaring an item of that name.
		UIMenuDataMgr.getInstance().processMenuItemAction(neInfo,
				UIMenuDataMgr.getInstance().getMenuItemData((short) 5, neInfo.neType, actionName));
	}

	public int judgeStatus() {
		if (isOneSelectedSupportThisAction()) {
			return ENABLE;
		}
		// Otherwise the status EMSCommonNEAction gives decides.
		return super.judgeStatus();
	}
}
