/*
 * Handles backup, restore, delete and listing requests by passing each one to a new StoreImpl.
 * Store and restore first take a database connection from DBConnection and pass it, with the
 * caller's output stream, to StoreImpl. They close the connection in a finally block. Unless
 * Flag.isConsole is set, each of the three changing operations then writes a user operation log
 * entry with the client IP, user name, level 5 and a status of 1 or -1. A failure while logging is
 * only printed and does not change the returned result.
 */
package com.fenterix.nms.databackup.server;

import com.fenterix.nms.databackup.common.Flag;
import com.fenterix.nms.databackup.common.MgProperties;
import com.fenterix.nms.databackup.common.inf.IDataBackup;
import com.fenterix.nms.databackup.common.model.BackupInfo;
import com.fenterix.nms.databackup.common.model.BackupItem;
import com.fenterix.nms.databackup.common.model.OperateResult;
import com.fenterix.nms.databackup.server.adaptor.DBConnection;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.util.SMAPIUtils;

import java.io.File;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.util.List;

public class DataBackupImpl implements IDataBackup {

	public OperateResult doStore(BackupInfo bi, ObjectOutputStream oos) {
		StoreImpl store = new StoreImpl();
		// Starts with no error message, so the finally block logs success unless an error is set
		// here or StoreImpl returns a result that carries one.
		OperateResult or = new OperateResult();
		Connection cn = null;
		try{
			cn = DBConnection.getInstance().getConnection();
			if (cn == null) {
				or.setErrorMsg(MgProperties.getResourceString("Can not get database connection"));
				return or;
			}
			// Each store writes to a new timestamped folder under the backup root, set on the
			// BackupInfo before StoreImpl sees it.
			bi.setDirectory(BackupItemParser.getInstance().getBackupDirectory());
			OperateResult orStore = store.doStore(bi, cn, oos);
			if (orStore != null) {
				or = orStore;
			}
			return orStore;
		}
		finally {
			// Runs after the return value is fixed, so it reports through or rather than through
			// the returned object.
			try {
				if (!Flag.isConsole)
				{
					UserOPLog log = new UserOPLog();
					log.setHostName(bi.getClientIP());
					log.setIP(bi.getClientIP());
					log.setLevel(5);
					log.setUserName(bi.getUserName());
					if (or.getErrorMsg() == null) {
						log.setLogStatus((short) 1);
						log.setNotation(bi.getDescription());
					}	else {
						log.setLogStatus((short) -1);
						log.setNotation(or.getErrorMsg());
					}					
					log.setOperation(MgProperties.getResourceString("Backup data"));
					log.setOperateObj(MgProperties.getResourceString("Backup data"));
					SMAPIUtils.getLogAPI().getUserOPLogMgrAPI().log(log);					
				}
			}
			catch(Exception e) {
				System.err.println(DataBackupImpl.class.getName() + " doStore:"+ e);	
			}
			// Closing comes last and its errors are ignored, so the close is attempted even when
			// logging failed.
			try{
				if (cn != null) {
					cn.close();
				}				
			}
			catch(Exception e) {
				
			}
		}
	}

	public OperateResult doRestore(BackupInfo bi, ObjectOutputStream oos) {
		StoreImpl store = new StoreImpl();
		OperateResult or = new OperateResult();
		Connection cn = null;
		try{
			cn = DBConnection.getInstance().getConnection();
			if (cn == null) {
				or.setErrorMsg(MgProperties.getResourceString("Can not get database connection"));
				return or;
			}
			// Unlike doStore, this leaves the directory already on the BackupInfo as it is.
			OperateResult orRestore = store.doRestore(bi, cn, oos);
			if (orRestore != null) {
				or = orRestore;
			}
			return orRestore;
		}
		finally {
			try {
				if (!Flag.isConsole)
				{					
					UserOPLog log = new UserOPLog();
					log.setHostName(bi.getClientIP());
					log.setIP(bi.getClientIP());
					log.setLevel(5);
					log.setUserName(bi.getUserName());
					if (or.getErrorMsg() == null) {
						log.setLogStatus((short) 1);
						log.setNotation(bi.getDescription());
					}	else {
						log.setLogStatus((short) -1);
						log.setNotation(or.getErrorMsg());
					}					
					log.setOperation(MgProperties.getResourceString("Restore data"));
					log.setOperateObj(MgProperties.getResourceString("Restore data"));
					SMAPIUtils.getLogAPI().getUserOPLogMgrAPI().log(log);					
				}
			}
			catch(Exception e) {
				System.err.println(DataBackupImpl.class.getName() + " doStore:"+ e);	
			}
			try{
				if (cn != null) {
					cn.close();
				}				
			}
			catch(Exception e) {
				
			}
		}
	}
	
	public void deleteBackupInfo(BackupInfo bi) {
		StoreImpl store = new StoreImpl();
		// StoreImpl returns no result here, so the entry below is always logged with success
		// status.
		store.deleteBackupInfo(bi);		
		if (!Flag.isConsole)
		{
			try {
				UserOPLog log = new UserOPLog();
				log.setHostName(bi.getClientIP());
				log.setIP(bi.getClientIP());
				log.setLevel(5);
				log.setUserName(bi.getUserName());
				log.setLogStatus((short) 1);
				log.setNotation(bi.getDescription());					
				log.setOperation(MgProperties.getResourceString("Delete"));
				log.setOperateObj(MgProperties.getResourceString("Backup data"));
				SMAPIUtils.getLogAPI().getUserOPLogMgrAPI().log(log);					
			}
			catch(Exception e) {
				System.err.println(DataBackupImpl.class.getName() + " doStore:"+ e);	
			}
		}
	}
	
	/**
	 * Returns the merged, sorted module list; every call parses the configuration files again.
	 */
	public List<BackupItem> getBackupItems() {
		return BackupItemParser.getInstance().getBackupItems();
	}
	
    /**
     * Passes the file to a new StoreImpl, which reads its BackupInfo.
     */
    public BackupInfo getBackupInfo(File f) {
		StoreImpl store = new StoreImpl();
    	return store.getBackupInfo(f);
    }
}
