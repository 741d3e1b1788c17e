/*
 * Collapses every tree node below a selected group while a wait dialog is shown. judgeStatus
 * enables the item when exactly one parent symbol is selected and can be edited. performAction
 * checks edit privilege on that group's parent, then hands the collapse to a SwingWorker whose
 * finished step closes the wait dialog.
 */
package com.fenterix.inms.topoui.pmactions;

import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.listview.EditLockManager;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.inms.topoui.v2.MenuItemAction;
import com.fenterix.inms.topoui.v2.PlatformPageView;
import com.fenterix.util.SwingWorker;

public class CollapseTreeAction extends MenuItemAction {
	/**
	 * This function perform detailed action responding to the mouse-click
	 * event.
	 * In concrete class, you need implement this function to realize
	 * the specific function triggered by mouse-click event.
	 */
	public void performAction() {
		// Declared final so the anonymous worker below can read it.
		final USubMap groupToExpand = (USubMap)selection.getFirstSymbol();

		USubMap groupParent = TopoUICommon.getParentGroup(groupToExpand);
		// The privilege check targets the parent group, not the group being collapsed; a refusal
		// ends the action before any wait dialog appears.
		if(!EditLockManager.getInstance().judgePrivilege(
			ClientEnv.instance().getMainFrame(),groupParent, true, true)) return;

		
		SwingWorker news = new SwingWorker() {
			public Object construct() {
				if(waitDialog == null)
					waitDialog = (StdWorkerDialog)getUserObject();

				PlatformPageView.getTree().collapseAll(groupToExpand);

				return Boolean.TRUE;
			}

			public void finished() {
			    super.finished();

				waitDialog.close();
			}

			private StdWorkerDialog waitDialog = null;
		};
		// The wait text reuses the expand-group message key, filled in with the group's label.
		String strWaitMessage = TextResourceAPI.getString("waitmessage_expand_group_in_tree",
			groupToExpand.getLabel());

		new StdWorkerDialog(Main.getInstance().getMainFrame(),
			news, TextResourceAPI.getString("title_waiting"),
			strWaitMessage, true, 0);

	}
	
	public int judgeStatus() {
		// When the selection is not a single parent, the inherited check decides.
		if( selection.isOnlyOneParentSelected()  ) // if something was selected
		  {
		    UMapSymbol groupToExpand = selection.getFirstSymbol();
		    if(EditLockManager.getInstance().canEditSymbol(groupToExpand) ){
		  	  return ENABLE;
		    }
		    else return DISABLE;
		  }

		  return super.judgeStatus(); // judge the common available-permission.
	}
}
