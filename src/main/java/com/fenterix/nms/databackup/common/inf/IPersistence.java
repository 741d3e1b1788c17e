/*
 * Database-facing store and restore contract: each call receives a JDBC Connection along with the
 * object stream and returns an OperateResult. A BackupInfo can also be read from a file and
 * deleted.
 */
package com.fenterix.nms.databackup.common.inf;

import com.fenterix.nms.databackup.common.model.BackupInfo;
import com.fenterix.nms.databackup.common.model.OperateResult;

import java.io.File;
import java.io.ObjectOutputStream;
import java.sql.Connection;

public interface IPersistence
{
	/**
	 * A file-name constant that every implementing class inherits.
	 */
	public static final String TEST_FILE = "TestCanWrite";
	
	public OperateResult doStore(BackupInfo info, Connection conn, ObjectOutputStream oos);

	public OperateResult doRestore(BackupInfo info, Connection conn, ObjectOutputStream ois);
	
	public BackupInfo getBackupInfo(File btFile);
	
	public void deleteBackupInfo(BackupInfo backupInfo);
}
