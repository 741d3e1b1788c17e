/*
 * Carries out backups for five log kinds by passing each call to the matching per-log API obtained
 * from the LogMgr given to the constructor. It also reports whether system and user-operation logs
 * can currently be backed up. The only state it holds is that LogMgr reference, and each call
 * fetches the API again, so the result reflects whatever the manager returns at that moment. The
 * no-argument constructor leaves the reference null.
 */
package com.fenterix.nms.logdb.impl;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.logdb.LogBackupMgr;
import com.fenterix.nms.logdb.LogException;
import com.fenterix.nms.logdb.LogMgr;

import java.rmi.RemoteException;

public class LogBackupMgrBEImpl implements LogBackupMgr {
    ULogger logger = ULoggerUtil.getLogger("LogManager");
    private LogMgr theLogMgrBE;

    public LogBackupMgrBEImpl() throws RemoteException {
        super();
    }

    public LogBackupMgrBEImpl(LogMgr logmgrbe) {
        super();
        theLogMgrBE = logmgrbe;
    }

    @Override
    public void backupCmdLog() throws RemoteException,
            com.fenterix.nms.logdb.LogException {
        // RemoteException and LogException from the per-log backup reach the caller unchanged.
        theLogMgrBE.getCmdLogMgrAPI().backup();
    }

    @Override
    public void backupSysLog() throws RemoteException,
            com.fenterix.nms.logdb.LogException {
        theLogMgrBE.getSysLogMgrAPI().backup();
    }

    @Override
    public void backupUserOPLog() throws RemoteException,
            com.fenterix.nms.logdb.LogException {
        theLogMgrBE.getUserOPLogMgrAPI().backup();
    }

    @Override
    public void backupTrapLog() throws RemoteException,
            com.fenterix.nms.logdb.LogException {
        theLogMgrBE.getTrapLogMgrAPI().backup();
    }

    @Override
    public void backupDBAccessLog() throws RemoteException,
            com.fenterix.nms.logdb.LogException {
        theLogMgrBE.getDBAccessLogMgrAPI().backup();
    }

    @Override
    public boolean getCanBackupSyslog() throws RemoteException,
            LogException {
        // Only the system and user-operation logs have a can-backup query here, each answered by
        // its own log API.
        return theLogMgrBE.getSysLogMgrAPI().getCanBackupSyslog();
    }

    @Override
    public boolean getCanBackupUserOPLog() throws RemoteException, LogException {
        return theLogMgrBE.getUserOPLogMgrAPI().getCanBackupUserOPLog();
    }
}
