/*
 * Front-end SysLogMgr that forwards each operation (record deletes, logging, history listing and
 * deletion, backup and the backup check) to the backing SysLogMgr in theSysLogMgrBEAPI. It returns
 * that manager's results and lets its exceptions propagate unchanged.
 */
package com.fenterix.nms.logdb.feimpl;

import com.fenterix.nms.logdb.LogException;
import com.fenterix.nms.logdb.SysLog;
import com.fenterix.nms.logdb.SysLogMgr;
import com.fenterix.nms.logdb.logbase.SysLogMgrBase;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Date;

public class SysLogMgrFEImpl extends SysLogMgrBase implements SysLogMgr {
    /**
     * Public and left null by the no-argument constructor, so it must be set before any method is
     * used.
     */
    public SysLogMgr theSysLogMgrBEAPI;

    public SysLogMgrFEImpl() throws RemoteException {
    }

    public SysLogMgrFEImpl(SysLogMgr syslogmgrbe) {
        this.theSysLogMgrBEAPI = syslogmgrbe;
    }

    /**
     * Only the two single-record deletes are synchronized, so they run one at a time per instance;
     * the other methods take no lock.
     */
    public synchronized void delete(SysLog syslog) throws RemoteException, SQLException {
        this.theSysLogMgrBEAPI.delete(syslog);
    }

    public synchronized void delete(int id) throws RemoteException, SQLException {
        this.theSysLogMgrBEAPI.delete(id);
    }

    public void delete(int level, Date startTime, Date endTime, int flag) throws RemoteException, SQLException {
        this.theSysLogMgrBEAPI.delete(level, startTime, endTime, flag);
    }

    public void deleteHistory(String historyLog) throws RemoteException, LogException {
        this.theSysLogMgrBEAPI.deleteHistory(historyLog);
    }

    public SysLog log(SysLog syslog) throws RemoteException, SQLException {
        return this.theSysLogMgrBEAPI.log(syslog);
    }

    public String[] getAllHistoryLog() throws RemoteException, LogException {
        return this.theSysLogMgrBEAPI.getAllHistoryLog();
    }

    public void backup() throws RemoteException, LogException {
        this.theSysLogMgrBEAPI.backup();
    }

    public boolean getCanBackupSyslog() throws RemoteException, LogException {
        return this.theSysLogMgrBEAPI.getCanBackupSyslog();
    }
}
