/*
 * Removes NE symbols from a view other than the physical view. Privilege is judged on the view
 * holding the first selected symbol, and one confirmation covers the whole selection. Each
 * selected symbol then goes through deleteNE. Each success notifies listeners, and all failures
 * are gathered into one error message.
 */
package com.fenterix.inms.topoui.pmactions;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.entity.UViewSymbol;
import com.fenterix.inms.topoui.listview.EditLockManager;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.inms.topoui.v2.MenuItemAction;
import com.fenterix.inms.topoui.v2.TServerAgent;
import com.fenterix.inms.topoui.v2.TViewsManager;
import com.fenterix.util.Debugger;
import com.fenterix.util.SwingCommon;

import java.util.Vector;

public class DeleteSymbolAction extends MenuItemAction {

	public void performAction() {

		UMapLeaf symbolOneToDelete = (UMapLeaf)selection.getFirstSymbol();
		// Only the first symbol's view is looked up; judgeStatus requires every selected symbol to
		// share one view, so that view stands for all of them.
		UViewSymbol viewBelonged = TViewsManager.getInstance().getBelongedView(symbolOneToDelete).getViewSymbol();

        if (!EditLockManager.getInstance().judgePrivilege(ClientEnv.instance().getMainFrame(), viewBelonged, true, true)) {
            return;
        }

		if (!SwingCommon.showConfirmMessage(ClientEnv.instance().getMainFrame(),
			TextResourceAPI.getString(
				"message_view_do_you_really_want_to_delete_the_selected_symbol")))
		{
			return;
		}

        Debugger.startTiming(22);
		// Each element is cast to UMapLeaf, relying on judgeStatus allowing the action only when
		// every selected symbol is an NE.
		Vector vAllNEsToDelete = selection.getAllSelectedSymbols();
		Vector vTargets = new Vector();
		Vector vReasons = new Vector();
		
		for (int i = 0; i < SwingCommon.getVectorLength(vAllNEsToDelete); i++) {
			UMapLeaf ne = (UMapLeaf)vAllNEsToDelete.elementAt(i);

			// Only deleteNE is called here; no deleteNode follows, unlike in the physical-view NE
			// actions.
			String str = TServerAgent.getInstance().deleteNE(ne);
			if (str != null) {
				vTargets.addElement(ne.getLabel());
				vReasons.addElement(str);
			}
            else{
                 // Listeners are told of each NE as soon as its deletion succeeds, so earlier
                 // successes stand even if later ones fail.
                 TViewsManager.getInstance().notifyListeners(ne, 2);
            }
		}

        String strMessage = null;
		// If five symbols are selected and two fail, one message lists those two labels with their
		// reasons, and the other three are already removed.
		if (vTargets.size() != 0) {
			strMessage = SwingCommon.getMessageString(
				TextResourceAPI.getString("message_view_delete_symbols_failed"),
				vTargets, vReasons);
            SwingCommon.showErrorMessage(ClientEnv.instance().getMainFrame(), strMessage);
		}

        Debugger.endTiming("Delete Symbol: ", 22);
        
	}

	
	public int judgeStatus() {
		// Needs every selected symbol to be an NE, all in one view outside the physical view;
		// editability is tested on the first symbol only.
		if (selection.areAllSelectedNEs() && selection.isAllInSameView() &&
		 !TViewsManager.getInstance().isBelongToPhysicalView(selection.getFirstSymbol()))
		{
			UMapSymbol symbol = selection.getFirstSymbol();
			if (EditLockManager.getInstance().canEditSymbol(symbol))
				return 3;
			else
				return 2;
		}
		else {
			return super.judgeStatus();
		}
	}
}
