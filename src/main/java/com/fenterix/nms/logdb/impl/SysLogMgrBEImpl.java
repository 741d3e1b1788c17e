package com.fenterix.nms.logdb.impl;

import com.fenterix.nms.logdb.LogException;
import com.fenterix.nms.logdb.LogFileWriter;
import com.fenterix.nms.logdb.PBDefinition;
import com.fenterix.nms.logdb.SysLog;
import com.fenterix.nms.logdb.SysLogMgr;
import com.fenterix.nms.logdb.filter.FilterUnit;
import com.fenterix.nms.logdb.filter.LogFilter;
import com.fenterix.nms.logdb.logbase.SysLogMgrBase;
import com.fenterix.nms.logdb.util.PooledRelationalAPI;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

/**
 * Backend implementation of the SysLogMgr: writes system logs into table SysLog (or the log file, as
 * the log filter says) and backs the oldest of them up to the log file. History files are not
 * kept apart from the log file, so there are none to list or delete.
 */
public class SysLogMgrBEImpl extends SysLogMgrBase implements SysLogMgr {

    private LogMgrBEImpl theLogMgr = null;

    public SysLogMgrBEImpl() throws RemoteException {
        super();
    }

    public SysLogMgrBEImpl(LogMgrBEImpl logmgr) {
        super();
        theLogMgr = logmgr;
    }

    public SysLog log(SysLog log) throws RemoteException, SQLException {
        // The id and time are set before the filter is asked, so a log that is dropped still uses
        // up an id.
        log.setID(nextID("SysLog"));
        log.setTime(new Date(System.currentTimeMillis()));
        // The values must be added in the order of the INSERT placeholders.
        Vector values = new Vector();
        values.add(Integer.valueOf(log.getID()));
        values.add(Long.valueOf(log.getTime().getTime()));
        values.add(Integer.valueOf(log.getLevel()));
        values.add(Integer.valueOf(log.getSysID()));
        values.add(log.getNotation());
        values.add(Short.valueOf(log.getLogStatus()));
        String fileinfo = getFileInfo(log.getTime(), log.getLevel(), log.getSysID(), log.getNotation(),
                log.getLogStatus());
        if (store(log.getLevel(), theLogMgr.getLogFilterMgrAPI().getSysLogFilter(),
                "INSERT INTO SysLog(id,logtime,levels,sysid,notation,Success) VALUES(?,?,?,?,?,?)",
                values, fileinfo, theLogMgr.getSysLogFileWriter())) {
            return log;
        }
        // A null result means the level's filter named neither the table nor the file.
        return null;
    }

    public void delete(SysLog log) throws RemoteException, SQLException {
        deleteByID("SysLog", log.getID());
    }

    public void delete(int ID) throws RemoteException, SQLException {
        deleteByID("SysLog", ID);
    }

    public void delete(int sysID, Date startTime, Date endTime, int level) throws RemoteException, SQLException {
        PooledRelationalAPI.executeUpdate("DELETE FROM SysLog" + getCondition(level, startTime, endTime, sysID));
    }

    public String[] getAllHistoryLog() throws RemoteException, LogException {
        return new String[0];
    }

    public void deleteHistory(String selectedFileName) throws RemoteException, LogException {
    }

    /** There is something to back up when the table holds more logs than the policy keeps. */
    public boolean getCanBackupSyslog() throws RemoteException, LogException {
        try {
            // Strictly greater, so a table holding exactly the policy's count has nothing to back
            // up.
            return getNum("") > theLogMgr.getLogBKPolicyMgrAPI().getSysLogBKPolicy().getRecordNum();
        } catch (SQLException e) {
            throw new LogException(e.toString());
        }
    }

    /** Keeps the newest logs the policy allows; older ones go to the log file and out of the table. */
    public void backup() throws RemoteException, LogException {
        try {
            int recordnum = theLogMgr.getLogBKPolicyMgrAPI().getSysLogBKPolicy().getRecordNum();
            if (getNum("") <= recordnum) {
                return;
            }
            SysLog[] logs = getLog("", recordnum + 1, -1);
            for (int i = 0; i < logs.length; i++) {
                theLogMgr.getSysLogFileWriter().log(getFileInfo(logs[i].getTime(), logs[i].getLevel(),
                        logs[i].getSysID(), logs[i].getNotation(), logs[i].getLogStatus()));
            }
            // All older logs are flushed to the file before any row is deleted. If writing fails,
            // the rows stay in the table.
            theLogMgr.getSysLogFileWriter().flush();
            for (int i = 0; i < logs.length; i++) {
                deleteByID("SysLog", logs[i].getID());
            }
        } catch (Exception e) {
            // Every failure, RemoteException included, leaves here as a LogException.
            throw new LogException(e.toString());
        }
    }

    /**
     * Stores one log as the log filter of its level says: in the table (also when the level has
     * no filter), in the log file, or not at all.
     */
    private static boolean store(int level, LogFilter filter, String statement, Vector values,
            String fileinfo, LogFileWriter writer) throws SQLException {
        FilterUnit unit = filter == null ? null : filter.getFilter(level);
        if (unit == null || PBDefinition.DESTINATION_DATABASE.equalsIgnoreCase(unit.getDestination())) {
            PooledRelationalAPI.executeStatement(statement, values);
            return true;
        }
        if (PBDefinition.DESTINATION_FILE.equalsIgnoreCase(unit.getDestination())) {
            writer.log(fileinfo);
            writer.flush();
            return true;
        }
        return false;
    }

    private static int lastID = 0;

    /**
     * Ids come from the larger of the table's highest id and the last id handed out here, so logs
     * that were only written to the file still use up ids. Table max 41 and lastID 45 give 46. The
     * method is static and synchronized so that two calls in this JVM never return the same id.
     */
    private static synchronized int nextID(String table) throws SQLException {
        int id = 0;
        CachedRowSet crs = PooledRelationalAPI.executeQuery("SELECT MAX(id) FROM " + table);
        // On an empty table MAX(id) is SQL NULL, which getInt reads as 0, so the first id is
        // lastID + 1.
        if (crs.next()) {
            id = crs.getInt(1);
        }
        crs.close();
        lastID = Math.max(id, lastID) + 1;
        return lastID;
    }

    private static void deleteByID(String table, int id) throws SQLException {
        Vector values = new Vector();
        values.add(Integer.valueOf(id));
        PooledRelationalAPI.executeStatement("DELETE FROM " + table + " WHERE id = ?", values);
    }
}
