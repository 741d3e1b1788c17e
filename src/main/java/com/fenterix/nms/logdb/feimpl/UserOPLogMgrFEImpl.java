/*
 * Front-end user-operation log manager that forwards each call to a back-end UserOPLogMgr held in
 * a public field, returning its result and passing its exceptions through unchanged.
 */
package com.fenterix.nms.logdb.feimpl;

import com.fenterix.nms.logdb.LogException;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.logdb.UserOPLogMgr;
import com.fenterix.nms.logdb.logbase.UserOPLogMgrBase;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Date;

public class UserOPLogMgrFEImpl extends UserOPLogMgrBase implements UserOPLogMgr {
	/**
	 * Public and non-final, so outside code may replace the delegate; the no-argument constructor
	 * leaves it null, and every method then throws NullPointerException until it is set.
	 */
	public UserOPLogMgr theUserOPLogMgrBEAPI;

	public UserOPLogMgrFEImpl() throws RemoteException {
	}
	public UserOPLogMgrFEImpl(UserOPLogMgr theUserOPLogMgrBEAPI)
	{
		this.theUserOPLogMgrBEAPI = theUserOPLogMgrBEAPI;

	}

	/**
	 * Synchronized on this instance, like delete(int) below, so the two single-record deletes
	 * through one front end never run at the same time; the filtered delete and all other methods
	 * take no lock and can overlap them.
	 */
	public synchronized void delete(UserOPLog userOPLog)
			throws RemoteException, SQLException {
		theUserOPLogMgrBEAPI.delete(userOPLog);

	}

	public synchronized void delete(int userOPLogID)
			throws RemoteException, SQLException {
		theUserOPLogMgrBEAPI.delete(userOPLogID);

	}

	public void delete(int level, Date startTime, Date endTime,
			String ipAddress, String terminalTxt, String userName,
			String operRegionTxt, String description)
			throws RemoteException, SQLException {
		theUserOPLogMgrBEAPI.delete(level, startTime, endTime, ipAddress, terminalTxt,
				userName, operRegionTxt, description);

	}

	public void deleteHistory(String backPath)
			throws RemoteException, LogException {
		theUserOPLogMgrBEAPI.deleteHistory(backPath);

	}

	public UserOPLog log(UserOPLog userOPLog)
			throws RemoteException, SQLException {
		return theUserOPLogMgrBEAPI.log(userOPLog);
	}

	public String[] getAllHistoryLog() throws RemoteException, LogException {
		return theUserOPLogMgrBEAPI.getAllHistoryLog();
	}

	public void backup() throws RemoteException, LogException {

	    theUserOPLogMgrBEAPI.backup();

	}

	public boolean getCanBackupUserOPLog() throws RemoteException,
	        LogException {
	    return theUserOPLogMgrBEAPI.getCanBackupUserOPLog();
	}

	public void flush() throws RemoteException, SQLException {
	    theUserOPLogMgrBEAPI.flush();
	}

	public void threadStop() throws RemoteException, LogException {
	    theUserOPLogMgrBEAPI.threadStop();
	}
}
