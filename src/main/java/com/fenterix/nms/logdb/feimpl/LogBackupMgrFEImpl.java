/*
 * Passes each LogBackupMgr operation straight to a wrapped LogBackupMgr held in a public field. It
 * adds no checks, state or error handling of its own, so results and exceptions from the delegate
 * reach the caller unchanged.
 */
package com.fenterix.nms.logdb.feimpl;

import com.fenterix.nms.logdb.LogBackupMgr;
import com.fenterix.nms.logdb.LogException;
import com.fenterix.nms.logdb.PBDefinition;

import java.rmi.RemoteException;

public class LogBackupMgrFEImpl
    implements LogBackupMgr,PBDefinition
{
    /**
     * Every method dereferences this delegate. After the no-argument constructor it stays null
     * until assigned, and any call before then throws NullPointerException.
     */
    public LogBackupMgr theLogBackupMgr;

    public LogBackupMgrFEImpl()
        throws RemoteException
    {
    }

    public LogBackupMgrFEImpl(LogBackupMgr logbackupmgr)
    {
        theLogBackupMgr = logbackupmgr;
    }

    public void backupCmdLog()
        throws RemoteException, LogException
    {
        theLogBackupMgr.backupCmdLog();
    }

    public void backupSysLog()
        throws RemoteException, LogException
    {
        theLogBackupMgr.backupSysLog();
    }

    public void backupUserOPLog()
        throws RemoteException, LogException
    {
        theLogBackupMgr.backupUserOPLog();
    }

    public void backupTrapLog()
        throws RemoteException, LogException
    {
        theLogBackupMgr.backupTrapLog();
    }

    public void backupDBAccessLog()
        throws RemoteException, LogException
    {
        theLogBackupMgr.backupDBAccessLog();
    }

    public boolean getCanBackupSyslog()
      throws RemoteException, LogException
    {
      return theLogBackupMgr.getCanBackupSyslog();
    }

    public boolean getCanBackupUserOPLog()
      throws RemoteException, LogException
    {
      return theLogBackupMgr.getCanBackupUserOPLog();
    }
}
