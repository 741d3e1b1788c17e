/*
 * Menu action that calls ActionAgent.launchDVM for the first selected symbol with the main frame,
 * passing null for the remaining arguments.
 */
package com.fenterix.inms.topoui.pmactions;

import com.fenterix.inms.topoui.v2.ActionAgent;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.inms.topoui.v2.MEStatusHolder;

public class DeviceManagerAction extends EMSCommonNEAction {

	// Sort key deciding where this item is placed in its menu.
	public String getSequence() {
		return "400.10";
	}
	public void performAction() {
		ActionAgent.launchDVM(selection.getFirstSymbol(), null, ClientEnv
				.instance().getMainFrame(), null, null);
	}

	public int judgeStatus() {
		// A supported symbol still in planning state gives 2; any other supported symbol gives 3.
		if (isOneSelectedSupportThisAction()) {
			if (MEStatusHolder.getInstance().isSymbolPlanning(selection.getFirstSymbol())) {
				return 2;
			} else {
				return 3;
			}
		} else {
			return super.judgeStatus();
		}
	}
}
