package com.fenterix.nms.logdb.impl;

import com.fenterix.nms.logdb.CmdLog;
import com.fenterix.nms.logdb.CmdLogMgr;
import com.fenterix.nms.logdb.LogException;
import com.fenterix.nms.logdb.LogUtil;
import com.fenterix.nms.logdb.logbase.CmdLogMgrBase;
import com.fenterix.nms.logdb.util.PooledRelationalAPI;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Date;

import sun.jdbc.rowset.CachedRowSet;

/**
 * Backend implementation of the CmdLogMgr. (use <CODE>rmic</CODE> to create a stub).
 */
public class CmdLogMgrBEImpl extends CmdLogMgrBase implements CmdLogMgr {

    /**
     * Constructor.
     * @exception RemoteException - communication error
     */
    public CmdLogMgrBEImpl() throws RemoteException {
        super();
    }

    /**
     * Constructor.
     * @param logmgr - backend implementation of the LogMgr
     */
    public CmdLogMgrBEImpl(LogMgrBEImpl logmgr) {
        super();
        // log and backup both use theLogMgr, and the no-argument constructor leaves it null.
        theLogMgr = logmgr;
    }

//  variable declaration
    private LogMgrBEImpl theLogMgr = null;

    /**
     * Deletes the CmdLog specified by given CmdLog.
     * @param  cmdlog - CmdLog to be deleted
     * @exception RemoteException - communication error
     * @exception SQLException - SQL error
     */
    public void delete(CmdLog cmdlog) throws RemoteException, SQLException {
    	String sql = "DELETE FROM CmdLog WHERE id = " + cmdlog.getID();
    	PooledRelationalAPI.executeUpdate(sql);
    }

    /**
     * Deletes a set of CmdLog. The set of CmdLog that will be deleted is determined by
     * given parameterlevel, starttime, endtime, operateid and netsource. The deletion
     * condition consists of
     * <UL>
     * <LI> level - CmdLog level
     * <LI> starttime - CmdLogs logged after starttime will be deleted
     * <LI> endtime - CmdLogs logged before endtime will be deleted
     * <LI> operateid - operator ID
     * <LI> netsource - netsource of a command
     * </UL>
     * @param  level - CmdLog level
     * @param  starttime - starting time
     * @param  endtime - ending time
     * @param operateid - operator ID
     * @param netsource - net source
     * @exception RemoteException - communication error
     * @exception SQLException - SQL error
     */
    public void delete(int level, Date starttime, Date endtime, int operateid, String netsource)
                          throws RemoteException, SQLException {
        String statement = "DELETE FROM CmdLog" + getCondition(level, starttime, endtime,
                                                               operateid, netsource);
        PooledRelationalAPI.executeUpdate(statement);
    }

    /**
     * Does nothing; CmdLog history files are not supported.
     * @param  filename - history file name
     * @exception RemoteException - communication error
     * @exception LogException - log error
     */
    public void deleteHistory(String filename) throws RemoteException, LogException {

    }

    /**
     * Logs given CmdLog into RDB.
     * @param  cmdlog - CmdLog to be logged in
     * @return the CmdLog logged in
     * @exception RemoteException - communication error
     * @exception SQLException - SQL error
     */
    public CmdLog log(CmdLog cmdlog) throws RemoteException, SQLException {
        // An ID from getID is used even if LogUtil.Log later returns false.
        cmdlog.setID(getID());
        cmdlog.setTime(new Date(System.currentTimeMillis()));
        // Text fields have their quotes doubled; numeric fields and logtime, in epoch
        // milliseconds, are inserted as they are.
        String statement = "INSERT INTO CmdLog(id,logtime,levels,operid,netsource,message) " +
                           "VALUES(" + cmdlog.getID() + ","
                                     + cmdlog.getTime().getTime() + ","
                                     + cmdlog.getLevel() + ","
                                     + cmdlog.getOperID() + ",'"
                                     + escapeQuotes(cmdlog.getNetSource()) + "'" + ",'"
                                     + escapeQuotes(cmdlog.getMessage()) + "')";

        // This reads the clock a second time, so the file time can differ slightly from the stored
        // logtime.
        String filestring = getFileInfo(new Date(System.currentTimeMillis()),
                                        cmdlog.getLevel(), cmdlog.getOperID(),
                                        cmdlog.getNetSource(),cmdlog.getMessage());
        // Returns null whenever LogUtil.Log reports false.
        if(LogUtil.Log(cmdlog.getLevel(), theLogMgr.getLogFilterMgrAPI().getCmdLogFilter(),statement, filestring, theLogMgr.getCmdLogFileWriter()) == true)
            return cmdlog;
        else
            return null;
    }

    /**
     * CmdLog history files are not supported.
     * @return always an empty list
     * @exception RemoteException - communication error
     * @exception LogException - log error
     */
	public String[] getAllHistoryLog() throws RemoteException, LogException
	{
		return new String[0];
	}

    /**
     * Backs up the oldest some records in RDB. It will write the CmdLog file(s) (descripted in the LogBKPolicy),
     * then delete the oldest some records.
     * @exception RemoteException - communication error
     * @exception LogException - log error
     */
    public void backup() throws RemoteException, LogException {

    	try {
            int recordnum = theLogMgr.getLogBKPolicyMgrAPI().getCmdLogBKPolicy().getRecordNum();
            int days = theLogMgr.getLogBKPolicyMgrAPI().getCmdLogBKPolicy().getDays();

            Date time = null;

            // If there are no more than recordnum records in total, there is nothing to back up.
            int lognum = getLogNum(-1,null,null,
                             -1, null);
            if(lognum <= recordnum) return;

            // With more than recordnum records in the last days days, the cutoff is the time of
            // the record getLog returns at position recordnum+1 of that window. Otherwise it is
            // taken from before days+1 days.
            lognum = getLogNum(-1,LogUtil.currentDateBefore(days),LogUtil.currentDate(),
                             -1, null);
            if(lognum > recordnum) {
                CmdLog[] logs = getLog(-1, LogUtil.currentDateBefore(days),
                                         LogUtil.currentDate(),
                                         -1, null, recordnum+1, 1);
                if(logs == null) return;
                time = logs[0].getTime();
            }
            else {
                CmdLog[] logs = getLog(-1, null, LogUtil.currentDateBefore(days+1),
                                            -1,  null, 1, 1);
                if(logs == null) return;
                time = logs[0].getTime();
            }

            // Every record up to the cutoff is written and flushed before deletion, so a write
            // failure throws before anything is deleted.
            CmdLog[] logs = getLog(getCondition(-1, null, time,
                                       -1, null), 1, -1);
            if(logs == null || logs.length == 0) return;
            for(int i = 0; i < logs.length; i++)
                theLogMgr.getCmdLogFileWriter().log(getFileInfo(logs[i].getTime(), logs[i].getLevel(),
                                                                logs[i].getOperID(), logs[i].getNetSource(),
                                                                logs[i].getMessage()));
            theLogMgr.getCmdLogFileWriter().flush();
            // The same condition as the select, so the delete removes the records just written.
            delete(-1, null, time, -1, null);
    	}
        catch(Exception e) {
            // The cause is reduced to its toString text.
            throw new LogException(e.toString());
        }
    }

    /***********************************************************************************
     *   private method list
     ***********************************************************************************/

    /**
     * Doubles single quotes so the text can be placed inside an SQL string literal.
     */
    private static String escapeQuotes(String text) {
        // A null value passes through unchanged. For example, it's becomes it''s.
        return text == null ? null : text.replace("'", "''");
    }

    /**
     * To get the current last unique ID from table CmdLog, then add 1 to
     * this ID, which will be used as a new ID
     * @return int - the new unique ID
     */
	private int  getID() throws SQLException {
		// The lock is static, so all instances in this JVM serialize here. Taking the larger of
		// MAX(id) and lastID keeps IDs increasing even before earlier inserts land. For example,
		// with MAX 10 and lastID 10 this gives 11; a second call before that insert gives 12. An
		// empty table reads as 0, giving 1.
		synchronized (idLock) {
		int id = 0;
        String statement="SELECT MAX(id) FROM CmdLog";
        CachedRowSet crs=PooledRelationalAPI.executeQuery(statement);
		if (crs.next()) id=crs.getInt(1);
		crs.close();
		id=Math.max(id, lastID)+1;
		lastID=id;
		return id;
		}
	}

	private static final Object idLock = new Object();
	/**
	 * Tracks only IDs handed out in this JVM.
	 */
	private static int lastID = 0;

}
