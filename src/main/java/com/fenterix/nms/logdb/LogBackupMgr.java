/*
 * Declares a remote interface that starts backups of five log categories and reports whether
 * system and user-operation logs may be backed up; failures surface as LogException.
 */
package com.fenterix.nms.logdb;

import com.fenterix.nms.common.UCommonModuleAPI;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface LogBackupMgr extends Remote,UCommonModuleAPI {
    public void backupCmdLog() throws RemoteException , LogException;
    public void backupSysLog() throws RemoteException , LogException;
    public void backupUserOPLog() throws RemoteException , LogException;
    public void backupTrapLog() throws RemoteException , LogException;
    public void backupDBAccessLog() throws RemoteException , LogException;
    public boolean getCanBackupSyslog() throws RemoteException , LogException;
    public boolean getCanBackupUserOPLog() throws RemoteException , LogException;
}
