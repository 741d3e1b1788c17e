package com.fenterix.nms.logdb.impl;

import com.fenterix.nms.logdb.LogException;
import com.fenterix.nms.logdb.LogFileWriter;
import com.fenterix.nms.logdb.PBDefinition;
import com.fenterix.nms.logdb.TrapLog;
import com.fenterix.nms.logdb.TrapLogMgr;
import com.fenterix.nms.logdb.filter.FilterUnit;
import com.fenterix.nms.logdb.filter.LogFilter;
import com.fenterix.nms.logdb.logbase.TrapLogMgrBase;
import com.fenterix.nms.logdb.util.PooledRelationalAPI;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

/**
 * Backend implementation of the TrapLogMgr: writes trap logs into table TrapLog (or the log file, as
 * the log filter says) and backs the oldest of them up to the log file. History files are not
 * kept apart from the log file, so there are none to list or delete.
 */
public class TrapLogMgrBEImpl extends TrapLogMgrBase implements TrapLogMgr {

    /**
     * Set only by the LogMgrBEImpl constructor. With the no-argument constructor it stays null,
     * and log and backup then fail on first use.
     */
    private LogMgrBEImpl theLogMgr = null;

    public TrapLogMgrBEImpl() throws RemoteException {
        super();
    }

    public TrapLogMgrBEImpl(LogMgrBEImpl logmgr) {
        super();
        theLogMgr = logmgr;
    }

    public TrapLog log(TrapLog log) throws RemoteException, SQLException {
        // The class lock keeps the MAX(id) read and the insert together, so two calls in this JVM
        // cannot both get the same ID.
        synchronized (TrapLogMgrBEImpl.class) {
            log.setID(nextID("TrapLog"));
            // Any time the caller set is replaced by now.
            log.setTime(new Date(System.currentTimeMillis()));
            // Values follow the column order of the INSERT below: six placeholders, six values,
            // with the time stored as epoch milliseconds.
            Vector values = new Vector();
            values.add(Integer.valueOf(log.getID()));
            values.add(Long.valueOf(log.getTime().getTime()));
            values.add(Integer.valueOf(log.getLevel()));
            values.add(log.getNode());
            values.add(log.getSeverity());
            values.add(log.getMessage());
            String fileinfo = getFileInfo(log.getTime(), log.getLevel(), log.getNode(), log.getSeverity(),
                    log.getMessage());
            // Both the row values and the file line are built first, because only the filter
            // decides which of them is used.
            if (store(log.getLevel(), theLogMgr.getLogFilterMgrAPI().getTrapLogFilter(),
                    "INSERT INTO TrapLog(id,logtime,levels,node,severity,message) VALUES(?,?,?,?,?,?)",
                    values, fileinfo, theLogMgr.getTrapLogFileWriter())) {
                return log;
            }
            // The filter named neither destination, so the log is dropped and the caller gets
            // null.
            return null;
        }
    }

    public void delete(TrapLog log) throws RemoteException, SQLException {
        deleteByID("TrapLog", log.getID());
    }

    public void delete(int level, Date startTime, Date endTime, String node, String severity)
            throws RemoteException, SQLException {
        // The condition is appended straight after the table name, so an empty condition deletes
        // every row.
        PooledRelationalAPI.executeUpdate("DELETE FROM TrapLog" + getCondition(level, startTime, endTime, node, severity));
    }

    public String[] getAllHistoryLog() throws RemoteException, LogException {
        // Returns an empty array, never null.
        return new String[0];
    }

    public void deleteHistory(String filename) throws RemoteException, LogException {
    }

    /** Keeps the newest logs the policy allows; older ones go to the log file and out of the table. */
    public void backup() throws RemoteException, LogException {
        try {
            int recordnum = theLogMgr.getLogBKPolicyMgrAPI().getTrapLogBKPolicy().getRecordNum();
            // Example: with a record number of 1000, a table of 1000 rows is left alone and a
            // table of 1200 rows is read from row 1001 on.
            if (getNum("") <= recordnum) {
                return;
            }
            TrapLog[] logs = getLog("", recordnum + 1, -1);
            for (int i = 0; i < logs.length; i++) {
                theLogMgr.getTrapLogFileWriter().log(getFileInfo(logs[i].getTime(), logs[i].getLevel(),
                        logs[i].getNode(), logs[i].getSeverity(), logs[i].getMessage()));
            }
            // Deletes come only after the flush, so a failure while writing leaves every row in
            // the table.
            theLogMgr.getTrapLogFileWriter().flush();
            // If a delete fails partway, the remaining rows stay in the table even though they are
            // already in the file.
            for (int i = 0; i < logs.length; i++) {
                deleteByID("TrapLog", logs[i].getID());
            }
        } catch (Exception e) {
            // Only the text of the cause is kept.
            throw new LogException(e.toString());
        }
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

    private static int nextID(String table) throws SQLException {
        int id = 0;
        CachedRowSet crs = PooledRelationalAPI.executeQuery("SELECT MAX(id) FROM " + table);
        // An empty table gives SQL NULL, which getInt reads as 0, so the first ID is 1.
        if (crs.next()) {
            id = crs.getInt(1);
        }
        crs.close();
        return id + 1;
    }

    private static void deleteByID(String table, int id) throws SQLException {
        Vector values = new Vector();
        values.add(Integer.valueOf(id));
        PooledRelationalAPI.executeStatement("DELETE FROM " + table + " WHERE id = ?", values);
    }
}
