/*
 * Declares the remote log service: querying and counting log records, recording new entries,
 * reading and changing per-log filters and backup policies, and listing users, operation types and
 * login logs. It extends Remote and every method throws RemoteException, so callers reach it
 * through RMI. Most methods take a session ID and a log name that selects which log they act on.
 */
package com.fenterix.nms.logdb.manager;

import com.fenterix.nms.common.UCommonModuleAPI;
import com.fenterix.nms.logdb.BaseLog;
import com.fenterix.nms.logdb.Conditions;
import com.fenterix.nms.logdb.LoginLogConditions;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.logdb.backuppolicy.LogBKPolicy;
import com.fenterix.nms.logdb.filter.LogFilter;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

public interface LogManager extends Remote, UCommonModuleAPI {
  /**
   * Returns the records from startRecord up to recordNum as an untyped Vector; queryLogNum with
   * the same conditions and log name gives the total needed to page through them.
   */
  public Vector queryLog(String sessionID, Conditions conds, int startRecord, int recordNum, String logName) throws RemoteException;

  public int queryLogNum(String sessionID, Conditions conds , String logName) throws RemoteException;

  public void backup(String backupDir, String item) throws RemoteException;

  public LogBKPolicy getLogBackupPolicy(String sessionID, String logName) throws RemoteException;

  public void setLogBackupPolicy(String sessionID, LogBKPolicy policy, String logName) throws RemoteException;

  public LogFilter getLogFilter(String sessionID, String logName) throws RemoteException;

  public void setLogFilter(String sessionID, LogFilter filter, String logName) throws RemoteException;

  /**
   * This overload names the target log explicitly, while the one below takes only the entry.
   */
  public void recordLog(String logName, BaseLog eventLog) throws RemoteException;

  public void recordLog(BaseLog eventLog) throws RemoteException;

  public List getOperationTypes(String sessionID) throws RemoteException;

  public List getAllUserNames(String sessionID) throws RemoteException;

  public List getAllOpetationObjs(String sessionID) throws RemoteException;

  public Properties getOperationTypes(String sessionID, String logName, Locale locale) throws RemoteException;

  public List getUserOperations(String theSessionID) throws RemoteException;

  public String getBackupDir() throws RemoteException;

  public void flushLogs() throws RemoteException;

  public void deleteLog(String userName, int ipAddress) throws RemoteException;

  public UserOPLog getUserOPLogContent(int operationID) throws RemoteException;

  /**
   * The login-log queries declare SQLException as well as RemoteException, so callers must handle
   * both.
   */
  public List queryLoginLogs(String sessionID, LoginLogConditions conds , int startRecord, int recordNum) throws RemoteException, SQLException;

  public int queryLoginLogNum(String sessionID, LoginLogConditions conds) throws RemoteException, SQLException;

}
