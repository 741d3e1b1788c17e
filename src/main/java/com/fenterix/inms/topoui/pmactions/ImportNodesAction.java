/*
 * Opens ImportDialog to load nodes into the active desktop's target group once the user passes the
 * edit-lock privilege check. judgeStatus applies the same rules as the export action: visible only
 * for an empty map selection in the physical view with the import/export feature available,
 * enabled only when the group holds a usable edit lock and is not an OLTODN, PONODN or CBATNet
 * group.
 */
package com.fenterix.inms.topoui.pmactions;

import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.dlg.imp.ImportDialog;
import com.fenterix.inms.topoui.listview.EditLockManager;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.inms.topoui.v2.MenuItemAction;
import com.fenterix.inms.topoui.v2.TDesktopManager;
import com.fenterix.inms.topoui.v2.TServerAgent;
import com.fenterix.nms.custom.client.FeatureInfoClient;

import java.util.List;

import javax.swing.JFrame;

public class ImportNodesAction extends MenuItemAction {

	public void performAction() {
		// check whether current edit lock belong to ancestor of this group to
		// import into
		USubMap targetGroup = selection.getActiveDesktopItem().getTargetGroup();
		// A failed privilege check returns before any dialog opens.
		if (false == EditLockManager.getInstance().judgePrivilege(
				ClientEnv.instance().getMainFrame(), targetGroup, true, true)) {
			return;
		}
		
		// The user's domains come from the server agent and are passed to the dialog.
		List domainList = TServerAgent.getInstance().getUserDomains();
		// The dialog's target group is read through TDesktopManager's active item, while the check
		// above used the selection's active item.
		ImportDialog dlg = new ImportDialog(domainList, TDesktopManager.getInstance().getActiveDesktopItem().getTargetGroup());

		JFrame frame = Main.getInstance().getMainFrame();
		dlg.showDialog( frame, true, false );
	}

	public int judgeStatus() {
		USubMap targetGroup = selection.getActiveDesktopItem().getTargetGroup();
		if (selection.isSelectedOnMap() && selection.getSelectedCount() == 0
				&& TDesktopManager.getInstance().isActiveDesktopItemBelongToPhysicalView()
				&& !FeatureInfoClient.getInstance().getFeatureInfo().isAllNEDisable("platform_import_export_load")) {

			// check edit lock for import group
			if (EditLockManager.getInstance().hasMapEditLock(targetGroup)
					&& EditLockManager.getInstance().judgePrivilege(
							ClientEnv.instance().getMainFrame(), targetGroup,
							false, false)) {
				// not available for ODN and CBAT network groups
				if ("OLTODN".equals(targetGroup.getObjType())
						|| "PONODN".equals(targetGroup.getObjType())
						|| "CBATNet".equals(targetGroup.getObjType())) {
					// ODN and CBAT groups stay visible but disabled even with a valid lock.
					return SELECTABLE;
				}
				return SELECTABLE | ENABLED;
			} else {
				return SELECTABLE;
			}
		}

		// Outside those conditions the item is hidden rather than disabled.
		return INVISIBLE;
	}

}
