/*
 * Exports the nodes of the active desktop's target group to an XML file the user picks.
 * performAction re-checks edit privilege, asks for a name, appends ".xml" if missing, confirms
 * overwriting an existing file, then hands off to ImportExportNodeMgr. judgeStatus shows the item
 * only for an empty map selection in the physical view with the import/export feature available,
 * and enables it only when the group holds a usable edit lock and is not an ODN or CBAT group.
 * accept passes only UMapLeaf objects.
 */
package com.fenterix.inms.topoui.pmactions;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.file.ImportExportNodeMgr;
import com.fenterix.inms.topoui.listview.EditLockManager;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.inms.topoui.v2.MenuItemAction;
import com.fenterix.inms.topoui.v2.TDesktopManager;
import com.fenterix.nms.custom.client.FeatureInfoClient;
import com.fenterix.util.GeneralFilter;
import com.fenterix.util.SwingCommon;

import java.io.File;

import javax.swing.JOptionPane;

public class ExportNodesAction extends MenuItemAction implements GeneralFilter {

	public void performAction() {
		// check whether current edit lock belong to ancestor of this group to
		// export
		USubMap targetGroup = selection.getActiveDesktopItem().getTargetGroup();
		// This check passes true, true, whereas judgeStatus calls judgePrivilege with false,
		// false.
		if (false == EditLockManager.getInstance().judgePrivilege(
				ClientEnv.instance().getMainFrame(), targetGroup, true, true)) {
			return;
		}

		String[] fileFilter = new String[] { "XML File", XML_SUFFIX };
		String fileName = SwingCommon.getUserChoosedFileName(Main.getInstance().getMainFrame(),
				fileFilter, 2);
		// A null name ends the export with no file written.
		if (fileName == null) {
			return;
		}

		// The test trims and ignores case, so "nodes" becomes "nodes.xml" while "Nodes.XML" is
		// kept as typed.
		if (!fileName.trim().toLowerCase().endsWith(XML_SUFFIX)) {
			fileName += XML_SUFFIX;
		}
		// if file already exists, ask user for further confirm
		File f = new File(fileName);
		if (f.exists()) {
			// show confirm dialog
			int nRet = JOptionPane.showConfirmDialog(Main.getInstance().getMainFrame(), TextResourceAPI
					.getString("confirm_overwrite_file"), TextResourceAPI
					.getString("title_confirm"), JOptionPane.YES_NO_OPTION);
			// Any other answer, including closing the dialog, cancels the export.
			if (nRet != JOptionPane.YES_OPTION) {
				return;
			}
		}

		ImportExportNodeMgr.getInstance().exportToFile(fileName,
				targetGroup);
	}

	public int judgeStatus() {
		USubMap targetGroup = selection.getActiveDesktopItem().getTargetGroup();
		// All four conditions must hold for the item to be shown at all: map selection, nothing
		// selected, physical view, feature not disabled.
		if (selection.isSelectedOnMap() && selection.getSelectedCount() == 0
				&& TDesktopManager.getInstance().isActiveDesktopItemBelongToPhysicalView()
				&& !FeatureInfoClient.getInstance().getFeatureInfo().isAllNEDisable("platform_import_export_load")) {

			// check edit lock for export group
			if (EditLockManager.getInstance().hasMapEditLock(targetGroup)
					&& EditLockManager.getInstance().judgePrivilege(
							ClientEnv.instance().getMainFrame(), targetGroup,
							false, false)) {
				// not available for ODN and CBAT network groups
				if ("OLTODN".equals(targetGroup.getObjType())
						|| "PONODN".equals(targetGroup.getObjType())
						|| "CBATNet".equals(targetGroup.getObjType())) {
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

	/**
	 * Rejects anything that is not a UMapLeaf, including null, since instanceof fails on null.
	 */
	public boolean accept(Object obj) {
		if (obj instanceof UMapLeaf) {
			return true;
		}

		return false;
	}

	private static String XML_SUFFIX = ".xml";

}
