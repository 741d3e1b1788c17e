/*
 * Remote entry point that hands out the individual log sub-managers: trap, database access,
 * system, login, command and user-operation logs, plus the filter, backup-policy and backup
 * managers. A caller obtains this one root object and reaches each of the other log interfaces
 * through its getters, each of which may throw RemoteException.
 */
package com.fenterix.nms.logdb;

import com.fenterix.nms.common.UCommonModuleAPI;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface LogMgr extends Remote, UCommonModuleAPI {


    
    public TrapLogMgr getTrapLogMgrAPI() throws RemoteException;

    
    public DBAccessLogMgr getDBAccessLogMgrAPI() throws RemoteException;

    
    public SysLogMgr getSysLogMgrAPI() throws RemoteException;

    
    public LoginLogMgr getLoginLogMgrAPI() throws RemoteException;

    
    public CmdLogMgr getCmdLogMgrAPI() throws RemoteException;

    
    public UserOPLogMgr getUserOPLogMgrAPI() throws RemoteException;

    
    public LogFilterMgr getLogFilterMgrAPI() throws RemoteException;

    
    public LogBKPolicyMgr getLogBKPolicyMgrAPI() throws RemoteException;

    
    public LogBackupMgr getLogBackupMgrAPI() throws RemoteException;

    
}
