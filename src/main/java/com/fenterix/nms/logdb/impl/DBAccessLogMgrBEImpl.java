package com.fenterix.nms.logdb.impl;

import com.fenterix.nms.logdb.DBAccessLog;
import com.fenterix.nms.logdb.DBAccessLogMgr;
import com.fenterix.nms.logdb.LogException;
import com.fenterix.nms.logdb.LogUtil;
import com.fenterix.nms.logdb.logbase.DBAccessLogMgrBase;
import com.fenterix.nms.logdb.util.PooledRelationalAPI;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Date;

import sun.jdbc.rowset.CachedRowSet;

/**
 * DBAccessLog manager
 */
public class DBAccessLogMgrBEImpl extends DBAccessLogMgrBase implements DBAccessLogMgr {
  /*------------------------------------------------------------------
   |
   |  PRIVATE DATA MEMBERS                      
   |
   ------------------------------------------------------------------*/
  private LogMgrBEImpl theLogMgr = null;


  /*------------------------------------------------------------------
   |
   |  PUBLIC METHODS                      
   |
   ------------------------------------------------------------------*/

  /**
   * Create a new DBAccessLogMgr with default logmgr object, the one the server made
   * (LogMgrBEImpl.theLogMgr).
   *
   * @exception java.rmi.RemoteException
   */

  public DBAccessLogMgrBEImpl() throws RemoteException {
    super();
    theLogMgr = (LogMgrBEImpl) LogMgrBEImpl.theLogMgr;
  }

  /**
   * Create a new DBAccessLogMgr with logmgr object.
   *
   * @param  logmgr  logmgr object.
   * @exception java.rmi.RemoteException
   */

  public DBAccessLogMgrBEImpl(LogMgrBEImpl logmgr) throws RemoteException {
    super();
    // This manager supplies the filter, the backup policy and the file writer that log and backup
    // use.
    theLogMgr = logmgr;
  }

  /**
   * Delete a DBAccessLog.
   *
   * @param  dbaccesslog DBAccessLog record to delete.
   * @exception java.rmi.RemoteException
   * @exception java.sql.SQLException
   */

  public void delete(DBAccessLog dbaccesslog) throws RemoteException, SQLException {
    // Removes only the row whose id matches. If no row matches, nothing is deleted and no error is
    // raised.
    String sql = "DELETE FROM DBAccessLog WHERE id=" + dbaccesslog.getID();
    PooledRelationalAPI.executeUpdate(sql);
  }

  /**
   * Delete log records with dbaccesslog in given conditions.
   *
   * @param  level importance level of changing informarion
   * @param  starttime start time.
   * @param  endtime end time.
   * @param  operid operator id.
   * @param  operation operation.
   * @exception java.rmi.RemoteException
   * @exception java.sql.SQLException
   */

  public void delete(int level, Date starttime, Date endtime, int operid, int operation) throws RemoteException, SQLException {
    // The WHERE text from getCondition is appended as it is, so the caller's criteria decide which
    // rows go.
    String sql = "DELETE FROM DBAccessLog" + getCondition(level, starttime, endtime, operid, operation);
    PooledRelationalAPI.executeUpdate(sql);
  }

  /**
   * Delete a history log file. Does nothing.
   *
   * @param  filename history file name.
   * @exception java.rmi.RemoteException
   * @exception com.fenterix.nms.logdb.LogException
   */

  public void deleteHistory(String filename) throws RemoteException, LogException {
  }

  /**
   * Log a DBAccessLog.
   *
   * @param  dbaccesslog  telent dbaccesslog object to log.
   * @return  logged telent dbaccesslog.
   * @exception Remote exception if an RMI exception happens.
   * @exception java.sql.SQLException
   */

  public synchronized DBAccessLog log(DBAccessLog dbaccesslog) throws RemoteException, SQLException {
    // add timestamp to the DBAccessLog
    dbaccesslog.setID(getID());
    // The time is stamped here and replaces any value the caller set. The id is taken from getID
    // just before this.
    dbaccesslog.setTime(new Date(System.currentTimeMillis()));
    String sql = "INSERT INTO DBAccessLog" +
                 "(id,logtime,levels,operid,operation,statement)" + 
                 " VALUES(" + 
                 dbaccesslog.getID() + "," + 
                 dbaccesslog.getTime().getTime() + "," + 
                 dbaccesslog.getLevel() + "," + 
                 dbaccesslog.getOperID() + ",'" + 
                 quoteSql(String.valueOf(dbaccesslog.getOperation())) + "'" + ",'" +
                 quoteSql(dbaccesslog.getStatement()) + "')";

    String filesql = getFileInfo(new Date(System.currentTimeMillis()), dbaccesslog.getLevel(), dbaccesslog.getOperID(), dbaccesslog.getOperation(), dbaccesslog.getStatement());
    // LogUtil decides from the level and the DB access filter whether to record anything. A null
    // return tells the caller nothing was logged.
    if (LogUtil.Log(dbaccesslog.getLevel(), theLogMgr.getLogFilterMgrAPI().getDBAccessLogFilter(), sql, filesql, theLogMgr.getDBAccessLogFileWriter())) {
      return dbaccesslog;
    } else { // no log occured
      return null;
    }
  }

  /**
   * Get all dbaccesslog history log infomation. No history is kept, so the
   * result is always empty.
   *
   * @return  log history infomation.
   * @exception java.rmi.RemoteException
   * @exception com.fenterix.nms.logdb.LogException
   */

  public String[] getAllHistoryLog() throws RemoteException, LogException {
    return new String[0];
  }

  /**
   * Backup old dbaccesslog if logs exceed the limit.
   *
   * @exception  Remote exception if an RMI exception occurs.
   * @exception LogException if log error happens
   */
  public void backup() throws RemoteException, LogException {
    // Any failure, SQL or file, is rethrown as LogException, which keeps only the message text.
    try {
      // get policy settings
      int recordnum = theLogMgr.getLogBKPolicyMgrAPI().getDBAccessLogBKPolicy().getRecordNum();
      int days = theLogMgr.getLogBKPolicyMgrAPI().getDBAccessLogBKPolicy().getDays();
      Date time = null;
      int lognum = 0;
      // exceed total records ?
      lognum = getLogNum(-1, null, null, -1, -1);
      // Nothing is moved while the table holds no more than recordnum rows.
      if(lognum <= recordnum) {
        return;
      }
      // exceed records in keep time range
      lognum = getLogNum(-1, LogUtil.currentDateBefore(days), LogUtil.currentDate(), -1, -1);
      DBAccessLog[] logs = null;
      // With recordnum 1000 and 1500 rows in the last days days, the row at position 1001 sets the
      // cutoff. Otherwise the first row older than that range sets it.
      if(lognum > recordnum) {
        logs = getLog(-1, LogUtil.currentDateBefore(days), LogUtil.currentDate(), -1, -1, recordnum+1, 1);
        if(logs == null) {
          return;
        }
        time = logs[0].getTime();
      } else {
        logs = getLog(-1, null, LogUtil.currentDateBefore(days), -1, -1, 1, 1);
        if(logs == null) {
          return;
        }
        time = logs[0].getTime();
      }
      // get the log records and backup
      logs = getLog(getCondition(-1, null, time, -1, -1), 1, -1);
      if(logs == null || logs.length == 0) {
        return;
      }
      // output records to file
      for(int i = 0; i < logs.length; i++) {
        // Rows are written and flushed before the delete, so a failure before the delete leaves
        // them in the table.
        theLogMgr.getDBAccessLogFileWriter().log(getFileInfo(logs[i].getTime(),logs[i].getLevel(),logs[i].getOperID(),logs[i].getOperation(),logs[i].getStatement()));
      }
      // flush files
      theLogMgr.getDBAccessLogFileWriter().flush();
      //delete from table
      delete(-1, null, time, -1, -1);
    } catch(Exception e) {
      throw new LogException(e.toString());
    }
  }

  /**
   * get primary key id
   * 
   * @return next DBAccessLog primary key id (current maximum plus one)
   */
  private int getID() throws SQLException {
    int id = 0;
    String statement = "SELECT MAX(ID) FROM DBAccessLog";
    CachedRowSet crs = PooledRelationalAPI.executeQuery(statement);
    // On an empty table MAX gives SQL NULL, which getInt reads as 0, so the first id is 1. If the
    // maximum is 41, the next id is 42.
    if(crs.next()) {
      id = crs.getInt(1);
    }
    crs.close();
    id++;
    return id;
  }

  /**
   * Double single quotes so the value can sit inside an SQL string literal.
   */
  private static String quoteSql(String value) {
    // For example, it's becomes it''s. A null value is returned as null.
    return value == null ? null : value.replace("'", "''");
  }

}
