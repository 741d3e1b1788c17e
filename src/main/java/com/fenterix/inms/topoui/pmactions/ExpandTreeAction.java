/*
 * Fully expands the selected group in the platform tree, running the expansion on a SwingWorker
 * behind a modal wait dialog. The user must first pass the edit-lock privilege check on the
 * group's parent. judgeStatus enables the item for a single selected group the user may edit.
 */
package com.fenterix.inms.topoui.pmactions;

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

public class ExpandTreeAction extends MenuItemAction {

	public void performAction() {
		// The cast is unchecked; judgeStatus enables this item itself only when exactly one group
		// is selected.
		final USubMap groupToExpand = (USubMap) selection.getFirstSymbol();

		// check whether current edit lock belong to ancestor of this group to
		// expand
		USubMap groupParent = TopoUICommon.getParentGroup(groupToExpand);
		// A failed privilege check on the parent group leaves the tree untouched.
		if (EditLockManager.getInstance().judgePrivilege(
				ClientEnv.instance().getMainFrame(), groupParent, true, true) == false) {
			return;
		}

		SwingWorker job = new SwingWorker() {
			public Object construct() {
				// The wait dialog is taken from the worker's user object and kept so that
				// finished() can close it once the expansion ends.
				if (waitDialog == null) {
					waitDialog = (StdWorkerDialog) getUserObject();
				}
				PlatformPageView.getTree().expandAll(groupToExpand);
				return Boolean.valueOf(true);
			}

			public void finished() {
				super.finished();
				waitDialog.close();
			}

			private StdWorkerDialog waitDialog = null;

		};
		String strWaitMessage = TextResourceAPI
				.getString("waitmessage_expand_group_in_tree",
						groupToExpand.getLabel());
		// The dialog is modal, so the user is blocked until the worker completes and closes it.
		new StdWorkerDialog(Main.getInstance().getMainFrame(), job, // work
																	// thread
				TextResourceAPI.getString("title_waiting"), // title
				strWaitMessage, // message
				true, // modal
				0);
	}

	public int judgeStatus() {
		if (selection.isOnlyOneGroupSelected()) {
			USubMap groupToExpand = (USubMap) selection.getFirstSymbol();
			if (!EditLockManager.getInstance().canEditSymbol(groupToExpand)) {
				return SELECTABLE;
			} else {
				return SELECTABLE | ENABLED;
			}
		}

		return super.judgeStatus();
	}
}
