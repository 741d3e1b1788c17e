/*
 * Declares a remote interface for reading and replacing the backup policies of five log categories
 * and for reading the log backup directory. Every method throws RemoteException, as Java RMI
 * requires of remote interfaces.
 */
package com.fenterix.nms.logdb;

import com.fenterix.nms.common.UCommonModuleAPI;
import com.fenterix.nms.logdb.backuppolicy.CmdLogBKPolicy;
import com.fenterix.nms.logdb.backuppolicy.DBAccessLogBKPolicy;
import com.fenterix.nms.logdb.backuppolicy.SysLogBKPolicy;
import com.fenterix.nms.logdb.backuppolicy.TrapLogBKPolicy;
import com.fenterix.nms.logdb.backuppolicy.UserOPLogBKPolicy;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface LogBKPolicyMgr extends Remote,UCommonModuleAPI {
	/**
	 * Each getter returns the policy object for one category; the matching setter below replaces
	 * it.
	 */
	public SysLogBKPolicy getSysLogBKPolicy() throws RemoteException;
	public UserOPLogBKPolicy getUserOPLogBKPolicy() throws RemoteException;
	public TrapLogBKPolicy getTrapLogBKPolicy() throws RemoteException;
	public DBAccessLogBKPolicy getDBAccessLogBKPolicy() throws RemoteException;
  public CmdLogBKPolicy getCmdLogBKPolicy() throws RemoteException;

	public void setSysLogBKPolicy(SysLogBKPolicy bkPolicy) throws RemoteException;
	public void setUserOPLogBKPolicy(UserOPLogBKPolicy bkPolicy) throws RemoteException;
	public void setTrapLogBKPolicy(TrapLogBKPolicy bkPolicy) throws RemoteException;
	public void setDBAccessLogBKPolicy(DBAccessLogBKPolicy bkPolicy) throws RemoteException;
  public void setCmdLogBKPolicy(CmdLogBKPolicy bkPolicy) throws RemoteException;

	/**
	 * Returns the directory used for log backups as a string.
	 */
	public String getLogBackDir() throws RemoteException;
}
