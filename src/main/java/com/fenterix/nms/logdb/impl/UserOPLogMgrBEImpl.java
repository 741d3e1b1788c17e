package com.fenterix.nms.logdb.impl;

import com.fenterix.nms.logdb.LogException;
import com.fenterix.nms.logdb.LogFileWriter;
import com.fenterix.nms.logdb.PBDefinition;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.logdb.UserOPLogMgr;
import com.fenterix.nms.logdb.filter.FilterUnit;
import com.fenterix.nms.logdb.filter.LogFilter;
import com.fenterix.nms.logdb.logbase.UserOPLogMgrBase;
import com.fenterix.nms.logdb.util.PooledRelationalAPI;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

/**
 * Backend implementation of the UserOPLogMgr: writes user operation logs into table UserOPLog (or the log file, as
 * the log filter says) and backs the oldest of them up to the log file. History files are not
 * kept apart from the log file, so there are none to list or delete.
 */
public class UserOPLogMgrBEImpl extends UserOPLogMgrBase implements UserOPLogMgr {

    /**
     * Set only by the LogMgrBEImpl constructor. With the no-argument constructor it stays null,
     * and log, backup and flush then fail on first use.
     */
    private LogMgrBEImpl theLogMgr = null;

    public UserOPLogMgrBEImpl() throws RemoteException {
        super();
    }

    public UserOPLogMgrBEImpl(LogMgrBEImpl logmgr) {
        super();
        theLogMgr = logmgr;
    }

    /**
     * Only the ID assignment is synchronized here, not the insert.
     */
    public UserOPLog log(UserOPLog log) throws RemoteException, SQLException {
        log.setID(nextID("UserOPLog"));
        // A time the caller set is kept, and only a missing one becomes now.
        if (log.getTime() == null) {
            log.setTime(new Date(System.currentTimeMillis()));
        }
        // Ten values in the column order of the INSERT. The log status goes to column Success as a
        // Short.
        Vector values = new Vector();
        values.add(Integer.valueOf(log.getID()));
        values.add(Long.valueOf(log.getTime().getTime()));
        values.add(Integer.valueOf(log.getLevel()));
        values.add(log.getIP());
        values.add(log.getHostName());
        values.add(log.getUserName());
        values.add(log.getOperateObj());
        values.add(log.getOperation());
        values.add(log.getNotation());
        values.add(Short.valueOf(log.getLogStatus()));
        String fileinfo = getFileInfo(log.getTime(), log.getLevel(), log.getIP(), log.getHostName(),
                log.getUserName(), log.getOperateObj(), log.getOperation(), log.getNotation(), log.getLogStatus());
        if (store(log.getLevel(), theLogMgr.getLogFilterMgrAPI().getUserOPLogFilter(),
                "INSERT INTO UserOPLog(id,logtime,levels,ip,hostname,username,operateobject,operation,notation,Success)"
                        + " VALUES(?,?,?,?,?,?,?,?,?,?)",
                values, fileinfo, theLogMgr.getUserOPLogFileWriter())) {
            return log;
        }
        // The filter named neither destination, so the log is dropped and the caller gets null.
        return null;
    }

    public void delete(UserOPLog log) throws RemoteException, SQLException {
        deleteByID("UserOPLog", log.getID());
    }

    public void delete(int logID) throws RemoteException, SQLException {
        // An ID with no row deletes nothing.
        deleteByID("UserOPLog", logID);
    }

    public void delete(int level, Date startTime, Date endTime, String ip, String hostName,
            String userName, String operateObj, String operation) throws RemoteException, SQLException {
        // The condition is appended straight after the table name, so an empty condition deletes
        // every row.
        PooledRelationalAPI.executeUpdate("DELETE FROM UserOPLog"
                + getCondition(level, startTime, endTime, ip, hostName, userName, operateObj, operation));
    }

    public String[] getAllHistoryLog() throws RemoteException, LogException {
        // Returns an empty array, never null.
        return new String[0];
    }

    public void deleteHistory(String filename) throws RemoteException, LogException {
    }

    /** There is something to back up when the table holds more logs than the policy keeps. */
    public boolean getCanBackupUserOPLog() throws RemoteException, LogException {
        try {
            // This is the same test backup makes, so the result is true exactly when backup would
            // move logs.
            return getNum("") > theLogMgr.getLogBKPolicyMgrAPI().getUserOPLogBKPolicy().getRecordNum();
        } catch (SQLException e) {
            // Only the text of the cause is kept.
            throw new LogException(e.toString());
        }
    }

    /** Keeps the newest logs the policy allows; older ones go to the log file and out of the table. */
    public void backup() throws RemoteException, LogException {
        try {
            int recordnum = theLogMgr.getLogBKPolicyMgrAPI().getUserOPLogBKPolicy().getRecordNum();
            // Example: with a record number of 1000, a table of 1000 rows is left alone and a
            // table of 1200 rows is read from row 1001 on.
            if (getNum("") <= recordnum) {
                return;
            }
            UserOPLog[] logs = getLog("", recordnum + 1, -1);
            for (int i = 0; i < logs.length; i++) {
                theLogMgr.getUserOPLogFileWriter().log(getFileInfo(logs[i].getTime(), logs[i].getLevel(),
                        logs[i].getIP(), logs[i].getHostName(), logs[i].getUserName(), logs[i].getOperateObj(),
                        logs[i].getOperation(), logs[i].getNotation(), logs[i].getLogStatus()));
            }
            // Deletes come only after the flush, so a failure while writing leaves every row in
            // the table.
            theLogMgr.getUserOPLogFileWriter().flush();
            for (int i = 0; i < logs.length; i++) {
                deleteByID("UserOPLog", logs[i].getID());
            }
        } catch (Exception e) {
            // Only the text of the cause is kept.
            throw new LogException(e.toString());
        }
    }

    /** Logs are written when they come, so only the log file buffer is left to write. */
    public void flush() throws RemoteException, SQLException {
        theLogMgr.getUserOPLogFileWriter().flush();
    }

    /** No thread of its own runs here. */
    public void threadStop() throws RemoteException, LogException {
    }

    /**
     * Stores one log as the log filter of its level says: in the table (also when the level has
     * no filter), in the log file, or not at all.
     */
    private static boolean store(int level, LogFilter filter, String statement, Vector values,
            String fileinfo, LogFileWriter writer) throws SQLException {
        // A missing filter and a level with no unit both mean the table.
        FilterUnit unit = filter == null ? null : filter.getFilter(level);
        if (unit == null || PBDefinition.DESTINATION_DATABASE.equalsIgnoreCase(unit.getDestination())) {
            PooledRelationalAPI.executeStatement(statement, values);
            return true;
        }
        if (PBDefinition.DESTINATION_FILE.equalsIgnoreCase(unit.getDestination())) {
            writer.log(fileinfo);
            // Flushed per log, so the line is in the file when the call returns.
            writer.flush();
            return true;
        }
        return false;
    }

    /**
     * The last ID handed out by nextID in this JVM. It starts at 0 and is guarded by the class
     * lock of nextID.
     */
    private static int lastID = 0;

    private static synchronized int nextID(String table) throws SQLException {
        int id = 0;
        CachedRowSet crs = PooledRelationalAPI.executeQuery("SELECT MAX(id) FROM " + table);
        // An empty table gives SQL NULL, which getInt reads as 0.
        if (crs.next()) {
            id = crs.getInt(1);
        }
        crs.close();
        // Never hands out an ID at or below one already given, even when the table maximum is
        // lower, for example after deletes or when logs go to the file. Example: MAX(id) 7 and
        // lastID 9 give 10, while MAX(id) 12 and lastID 9 give 13.
        lastID = Math.max(id, lastID) + 1;
        return lastID;
    }

    private static void deleteByID(String table, int id) throws SQLException {
        Vector values = new Vector();
        values.add(Integer.valueOf(id));
        PooledRelationalAPI.executeStatement("DELETE FROM " + table + " WHERE id = ?", values);
    }
}
