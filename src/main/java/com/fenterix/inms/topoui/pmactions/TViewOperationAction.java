/*
 * Handles one view symbol selected in the tree, choosing what to do from actionName: open, modify,
 * delete, close or sync. judgeStatus returns 0 unless exactly one view symbol is selected on the
 * tree, so performAction's cast of the first symbol to UViewSymbol depends on that check. Opening
 * is enabled for inactive views, modifying for views owned by the current user, deleting for the
 * current user's views other than the physical view root, and closing or syncing for active views.
 */
package com.fenterix.inms.topoui.pmactions;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.entity.UViewSymbol;
import com.fenterix.inms.topoui.v2.ActionAgent;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.inms.topoui.v2.MenuItemAction;
import com.fenterix.inms.topoui.v2.TServerAgent;
import com.fenterix.inms.topoui.v2.TViewsManager;
import com.fenterix.util.SwingCommon;

public class TViewOperationAction extends MenuItemAction
{
	public void performAction()
	{
		UViewSymbol viewSymbol = (UViewSymbol)selection.getFirstSymbol();

		// An actionName matching none of the five names does nothing here.
		if (SwingCommon.isStringEqual(actionName, "view_open_view"))
		{
			ActionAgent.openView(viewSymbol);
		}
		else if (SwingCommon.isStringEqual(actionName, "view_modify_view"))
		{
			ActionAgent.modifyView(viewSymbol, false);
		}
		else if (SwingCommon.isStringEqual(actionName, "view_delete_view"))
		{
			// Deletion needs the user's confirmation; a non-null answer from deleteView is the
			// error text to show, and on success nothing local is changed here.
			if (!SwingCommon.showConfirmMessage(Main.getInstance().getMainFrame(), TextResourceAPI.getString("message_view_delete_view_confirm", viewSymbol.getLabel())))
			{
				return;
			}

			// delete the view on the server
			String str = TServerAgent.getInstance().deleteView(viewSymbol);
			if (str != null)
			{
				SwingCommon.showErrorMessage(ClientEnv.instance().getMainFrame(), str);
				return;
			}
		}
		else if (SwingCommon.isStringEqual(actionName, "view_close_view"))
		{
			TViewsManager.getInstance().closeView(viewSymbol, false, false);
		}
		else if (SwingCommon.isStringEqual(actionName, "view_sync_view"))
		{
			ActionAgent.syncView(viewSymbol);
		}
	}

	public int judgeStatus()
	{
		if (!selection.isSelectedOnTree() || selection.getSelectedCount() != 1 || !TopoUICommon.isSymbolOfView(selection.getFirstSymbol()))
		{
			return 0;
		}
		else
		{
			UViewSymbol viewSymbol = (UViewSymbol)selection.getFirstSymbol();

			if (SwingCommon.isStringEqual(actionName, "view_open_view"))
			{
				if (!TViewsManager.getInstance().isBelongedViewActive(viewSymbol))
				{
					return 3; // view is inactive, it can be opened
				}
				else
				{
					return 2;
				}
			}
			else if (SwingCommon.isStringEqual(actionName, "view_modify_view"))
			{
				if (SwingCommon.isStringEqual(viewSymbol.getViewData().getOwnerName(), ClientEnv.instance().getCurrentUser()))
				{
					return 3; // view is current user's
				}
				else
				{
					return 2;
				}
			}
			else if (SwingCommon.isStringEqual(actionName, "view_delete_view"))
			{
				// The physical view root returns 0 for delete even when it is owned by the current
				// user.
				if (TopoUICommon.isPhysicalViewRoot(viewSymbol)) // physical view root: cannot delete
				{
					return 0;
				}
				else if (!TopoUICommon.isPhysicalViewRoot(viewSymbol) && SwingCommon.isStringEqual( // current user's view
					    	viewSymbol.getViewData().getOwnerName(), ClientEnv.instance().getCurrentUser()))
				{
					return 3;
				}
				else
				{
					return 2; // view owned by another user
				}
			}
			else if (SwingCommon.isStringEqual(actionName, "view_close_view") || SwingCommon.isStringEqual(actionName, "view_sync_view"))
			{
				if (TViewsManager.getInstance().isBelongedViewActive(viewSymbol))
				{
					return 3;
				}
				else
				{
					return 2;
				}
			}
			else
			{
				// An unrecognised actionName falls back to the base status.
				return super.judgeStatus();
			}
		} // end of selection criteria judgement
	}
}
