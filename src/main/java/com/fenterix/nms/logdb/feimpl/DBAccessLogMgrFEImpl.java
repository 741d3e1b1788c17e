/*
 * Front-end DBAccessLogMgr that passes delete in both overloads, deleteHistory, log,
 * getAllHistoryLog and backup straight to the back-end manager given at construction. It returns
 * that manager's results and lets its exceptions propagate unchanged, adding no state or logic of
 * its own.
 */
package com.fenterix.nms.logdb.feimpl;

import com.fenterix.nms.logdb.DBAccessLog;
import com.fenterix.nms.logdb.DBAccessLogMgr;
import com.fenterix.nms.logdb.LogException;
import com.fenterix.nms.logdb.logbase.DBAccessLogMgrBase;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Date;

/** * The front-end implementation of DBAccessLogMgr */

public class DBAccessLogMgrFEImpl extends DBAccessLogMgrBase implements DBAccessLogMgr {
	/**
	 * Must be set by the one-argument constructor before any forwarding call; the no-argument
	 * constructor leaves it null.
	 */
	private DBAccessLogMgr theDBAccessLogMgrBEAPI; // Interface of DBAccessLogMgr of
													// BE. The Front-end directly
													// operate the back-end with
													// this object.

	public DBAccessLogMgrFEImpl() throws RemoteException {
	}

	/** * The constructor of DBAccessLogMgrFEImpl. It initiates the BE API  */
	public DBAccessLogMgrFEImpl(DBAccessLogMgr dbaccesslogmgr) {
		theDBAccessLogMgrBEAPI = dbaccesslogmgr;
	}

	@Override
	public void delete(DBAccessLog L) throws RemoteException, SQLException {
		theDBAccessLogMgrBEAPI.delete(L);
	}

	@Override
	public void delete(int level, Date starttime, Date endtime, int operid, int operation)
			throws RemoteException, SQLException {
		// Every filter argument is forwarded in the same order, including the int operation, which
		// takes the place of the String source used by the CmdLog variant.
		theDBAccessLogMgrBEAPI.delete(level, starttime, endtime, operid, operation);
	}

	@Override
	public void deleteHistory(String filename) throws RemoteException, LogException {
		theDBAccessLogMgrBEAPI.deleteHistory(filename);
	}

	@Override
	public DBAccessLog log(DBAccessLog theLog) throws RemoteException, SQLException {
		return theDBAccessLogMgrBEAPI.log(theLog);
	}

	@Override
	public String[] getAllHistoryLog() throws RemoteException, LogException {
		return theDBAccessLogMgrBEAPI.getAllHistoryLog();
	}

	@Override
	public void backup() throws RemoteException, LogException {
		theDBAccessLogMgrBEAPI.backup();
	}
}
