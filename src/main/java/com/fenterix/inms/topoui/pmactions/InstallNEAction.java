/*
 * Installs the selected NEs by passing their object IDs to a new NESyncWorker. judgeStatus
 * requires every selected symbol to be a managed NE in one view, and enables the item only when
 * the NE or NEs are in planning state.
 */
package com.fenterix.inms.topoui.pmactions;

import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.misc.NESyncWorker;
import com.fenterix.inms.topoui.v2.MEStatusHolder;
import com.fenterix.inms.topoui.v2.MenuItemAction;

import java.util.Vector;

/**
 * <p>
 * Install action on the NEs
 * </p>
 * 
 */
public class InstallNEAction extends MenuItemAction {

	public void performAction() {
		NESyncWorker worker = new NESyncWorker();
		worker.installNE(TopoUICommon
				.getObjIdOfSymbols(selection.getAllSelectedSymbols()));
	}

	public int judgeStatus() {
		// above all, check whether all managed ne
		if (selection.isAllInSameView() && selection.areAllSelectedManagedNEs()) {
			// only if the selection are all managed NEs
			if (selection.isOnlyOneManagedNESelected()) {
				// check the ne is planning
				if (MEStatusHolder.getInstance().isSymbolPlanning(
						selection.getFirstSymbol())) {
					return SELECTABLE | ENABLED;
				}
				// A single selected NE that is not planning is shown but disabled.
				return SELECTABLE;
			} else {
				Vector allSelectedSymbols = selection.getAllSelectedSymbols();
				if (allSelectedSymbols == null
						|| allSelectedSymbols.size() == 0) {
					// An empty selection hides the item.
					return INVISIBLE;
				}
				for (int i = 0; i < allSelectedSymbols.size(); i++) {
					if (!MEStatusHolder.getInstance().isSymbolPlanning(
							(UMapSymbol) allSelectedSymbols.elementAt(i))) {
						// With several NEs, one that is not planning hides the item rather than
						// disabling it; for example, three selected with one active gives
						// INVISIBLE.
						return INVISIBLE;
					}
				}

				return SELECTABLE | ENABLED;
			}
		}

		// Mixed-view or non-managed selections fall back to the base status.
		return super.judgeStatus();
	}

}
