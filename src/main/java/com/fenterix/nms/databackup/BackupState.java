/*
 * Process-wide table of FREE/BUSY flags for backup modules and for tables, keyed by name. Only
 * non-FREE states are stored: setting FREE removes the entry, and an absent name reads as FREE, so
 * each map holds only busy entries.
 */
package com.fenterix.nms.databackup;

import java.util.Hashtable;

public class BackupState {
	private Hashtable<String, Integer> htModuleState = new Hashtable<String, Integer>();

	private Hashtable<String, Integer> htTableState = new Hashtable<String, Integer>();

	public static final int FREE = 0;

	public static final int BUSY = 1;

	private BackupState() {

	}

	public static BackupState getInstance() {
		return instance;
	}

	public int getModuleState(String sModuleName) {
		if (htModuleState.get(sModuleName) == null) {
			return FREE;
		} else {
			return htModuleState.get(sModuleName).intValue();
		}
	}

	public void setModuleState(String sModuleName, int nState) {
		if (nState == FREE) {
			htModuleState.remove(sModuleName);
		} else {
			// Any non-FREE value is stored as given, not only BUSY.
			htModuleState.put(sModuleName, new Integer(nState));
		}
	}

	public int getTableState(String sTableName) {
		if (htTableState.get(sTableName) == null) {
			return FREE;
		} else {
			return htTableState.get(sTableName).intValue();
		}
	}

	public void setTableState(String sTableName, int nState) {
		if (nState == FREE) {
			htTableState.remove(sTableName);
		} else {
			htTableState.put(sTableName, new Integer(nState));
		}
	}

	/**
	 * Created eagerly at class load, so getInstance always returns this one object.
	 */
	private static BackupState instance = new BackupState();
}
