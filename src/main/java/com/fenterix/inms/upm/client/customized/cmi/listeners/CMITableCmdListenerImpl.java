/*
 * Reacts to a confirmed table command using the code fixed at construction. A modify refreshes the
 * item's row in the main frame's table. An add steers the frame's four combo boxes and the table
 * to the new item. Other codes do nothing. Any error is printed to standard error and swallowed.
 */
package com.fenterix.inms.upm.client.customized.cmi.listeners;

import com.fenterix.inms.upm.client.customized.cmi.CMITable;
import com.fenterix.inms.upm.client.customized.cmi.UPMCMIMainFrame;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementTypeSet;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.commoninfo.entities.NeType;
import com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI;

import javax.swing.JComboBox;

public class CMITableCmdListenerImpl implements CMITableCmdListener {
	int cmdType = -1;

	public CMITableCmdListenerImpl(int cmdType) {
		this.cmdType = cmdType;
	}

	public void onOk(CustomizedMI cmi) {
		try {
			// A null item is ignored for every command.
			if (null == cmi)
				return;

			switch (cmdType) {
			case cmdType_Mod:
				// The edited object is passed as both the old and the new row value.
				UPMCMIMainFrame.getCMIMainFrame().getCmiTable().updateRow(cmi, cmi);
				break;

			case cmdType_Add:
				// select the new item's NE type, version, type set, type and table row
				MeasurementType mt = cmi.getMeasurementType();
				MeasurementTypeSet mts = mt.getMTS();
				NeType netype = mts.getNeType();
				String versionDisplayName = mts.getVersionNames().displayName;
				JComboBox neTypeCB = UPMCMIMainFrame.getCMIMainFrame().getNeTypeComboBox();
				JComboBox neVersionCB = UPMCMIMainFrame.getCMIMainFrame().getNeVersionComboBox();
				JComboBox mesTypeSetCB = UPMCMIMainFrame.getCMIMainFrame().getMesTypeSetComboBox();
				JComboBox mesTypeCB = UPMCMIMainFrame.getCMIMainFrame().getMesTypeComboBox();
				CMITable cmiTable = UPMCMIMainFrame.getCMIMainFrame().getCmiTable();

				// Matching is by display name, ignoring case, and the loop does not stop at a hit,
				// so the last match wins. With no match the selection stays as it was. The three
				// loops below work the same way.
				for (int i = 0; i < neTypeCB.getItemCount(); i++) {
					NeType iternetype = (NeType) neTypeCB.getItemAt(i);
					if (iternetype.getNamePair().displayName.equalsIgnoreCase(netype.getNamePair().displayName))
						neTypeCB.setSelectedIndex(i);
				}
				for (int i = 0; i < neVersionCB.getItemCount(); i++) {
					NamePair iterneversion = (NamePair) neVersionCB.getItemAt(i);
					if (iterneversion.displayName.equalsIgnoreCase(versionDisplayName))
						neVersionCB.setSelectedIndex(i);
				}
				for (int i = 0; i < mesTypeSetCB.getItemCount(); i++) {
					NamePair itermts = (NamePair) mesTypeSetCB.getItemAt(i);
					if (itermts.displayName.equalsIgnoreCase(mts.getNamePair().displayName))
						mesTypeSetCB.setSelectedIndex(i);
				}
				for (int i = 0; i < mesTypeCB.getItemCount(); i++) {
					// Entries that are not MeasurementType objects are skipped rather than cast.
					if (mesTypeCB.getItemAt(i) instanceof MeasurementType) {
						MeasurementType itermt = (MeasurementType) mesTypeCB.getItemAt(i);
						if (itermt.getNamePair().displayName.equalsIgnoreCase(mt.getNamePair().displayName))
							mesTypeCB.setSelectedIndex(i);
					}
				}
				for (int i = 0; i < cmiTable.getRowCount(); i++) {
					CustomizedMI indcmi = (CustomizedMI) cmiTable.getTargetByRow(i);
					// Rows are matched by internal name, not display name, and the matching row
					// becomes the sole selection.
					if (indcmi.getNamePair().name.equalsIgnoreCase(cmi.getNamePair().name))
						cmiTable.setRowSelectionInterval(i, i);

				}
				break;

			default:
				break;
			}

		} catch (Throwable e) {
			e.printStackTrace(System.err);
		}
	}
}
