/*
 * Two hooks that each receive the BackupInfo of a restore. The module and table call-back
 * interfaces extend this one without adding any methods.
 */
package com.fenterix.nms.databackup.common.inf;

import com.fenterix.nms.databackup.common.model.BackupInfo;

public interface IRestoreCallBack
{	
	/**
	 * Before restore
	 */
	public void predeal(BackupInfo backupInfo);
	
	/**
	 * After restore finish
	 */
	public void afterdeal(BackupInfo backupInfo);
}
