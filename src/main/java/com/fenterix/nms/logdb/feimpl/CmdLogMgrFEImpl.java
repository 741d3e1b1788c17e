package com.fenterix.nms.logdb.feimpl;

import com.fenterix.nms.logdb.CmdLog;
import com.fenterix.nms.logdb.CmdLogMgr;
import com.fenterix.nms.logdb.LogException;
import com.fenterix.nms.logdb.logbase.CmdLogMgrBase;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Date;

/**
 *  The Front-end implement of CmdLogMgr interface.
 */

public class CmdLogMgrFEImpl extends CmdLogMgrBase implements CmdLogMgr {
	/**
	 * Every delegating method below needs this set; only the one-argument constructor assigns it,
	 * so the no-arg constructor leaves it null.
	 */
	private CmdLogMgr theCmdLogMgrBEAPI; // Interface of LogMgr of

	// BE. The Front-end directly
	// operate the back-end with
	// this object.

	public CmdLogMgrFEImpl() throws RemoteException {
	} // Default constructor

	/** * The constructor of CmdLogMgrFEImpl. It initiates the LogMgr of BE */
	public CmdLogMgrFEImpl(CmdLogMgr cmdlogmgr) {
		// The reference is kept as given; all later calls go to this back-end object.
		theCmdLogMgrBEAPI = cmdlogmgr;
	}

	@Override
	public void delete(CmdLog L) throws RemoteException, SQLException {
		// Forwards unchanged; remote and SQL exceptions from the back end reach the caller as
		// thrown.
		theCmdLogMgrBEAPI.delete(L);
	}

	@Override
	public void delete(int level, Date starttime, Date endtime, int operid,
			String src) throws RemoteException, SQLException {
		theCmdLogMgrBEAPI.delete(level, starttime, endtime, operid, src);
	}

	@Override
	public void deleteHistory(String filename)
			throws RemoteException, LogException {
		theCmdLogMgrBEAPI.deleteHistory(filename);
	}

	@Override
	public CmdLog log(CmdLog theLog) throws RemoteException, SQLException {
		return theCmdLogMgrBEAPI.log(theLog);
	}

	@Override
	public String[] getAllHistoryLog() throws RemoteException, LogException {
		return theCmdLogMgrBEAPI.getAllHistoryLog();
	}

	@Override
	public void backup() throws RemoteException, LogException {
		// Backup runs entirely in the back end; LogException propagates unchanged.
		theCmdLogMgrBEAPI.backup();
	}
}
