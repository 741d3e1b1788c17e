/*
 * Contract for the backup service. It stores and restores a BackupInfo, writes to an
 * ObjectOutputStream and reports through OperateResult. It also lists the available BackupItems,
 * reads a BackupInfo from a file and deletes one.
 */
package com.fenterix.nms.databackup.common.inf;

import com.fenterix.nms.databackup.common.model.BackupInfo;
import com.fenterix.nms.databackup.common.model.BackupItem;
import com.fenterix.nms.databackup.common.model.OperateResult;

import java.io.File;
import java.io.ObjectOutputStream;
import java.util.List;

public interface IDataBackup
{
	public OperateResult doStore(BackupInfo BackupInfo, ObjectOutputStream oos);

	public OperateResult doRestore(BackupInfo BackupInfo, ObjectOutputStream ois);

	public List<BackupItem> getBackupItems();
	
	public BackupInfo getBackupInfo(File btFile);
	
	public void deleteBackupInfo(BackupInfo backupInfo);
}
