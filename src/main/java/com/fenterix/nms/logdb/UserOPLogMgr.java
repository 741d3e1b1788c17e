package com.fenterix.nms.logdb;

import com.fenterix.nms.common.UCommonModuleAPI;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Date;

/**
 * Remote interface for user operation logs. The overloads differ mainly by parameter order: some
 * put level first, others ip first, and the two "quickly" variants swap status and notation.
 * Arguments are matched only by type, so String criteria passed in the wrong places, such as ip
 * and hostName, still compile.
 */
public interface UserOPLogMgr
       extends Remote, UCommonModuleAPI
{
  /**
   * Get all the operational records.
   */
  public UserOPLog[] getAllLog()
         throws RemoteException, SQLException;

  /**
   * Get fixed count possible records in a given starting index, count.
   */
  public UserOPLog[] getAllLog(int startID, int count)
         throws RemoteException, SQLException;

  /**
   * Get Operation Info.
   */
  public UserOPLog[] getLog(int level, Date startTime, Date endTime,
                            String ip, String hostName, String userName,
                            String operateObj, String operation)
         throws RemoteException, SQLException;

  /**
   * Get Operation Info.
   */
  public UserOPLog[] getLog(int level, Date startTime, Date endTime,
                            String ip, String hostName, String userName,
                            String operateObj, String operation, short status)
         throws RemoteException, SQLException;

  /**
   * Takes the same eight criteria as the matching getLog, without paging, so passing identical
   * values to both keeps a count in step with the rows returned.
   */
  public int getLogNum(int level, Date startTime, Date endTime, String ip,
                       String hostName, String userName,
                       String operateObj, String operation)
         throws RemoteException, SQLException;

  /**
   * status is a short, and an int literal does not convert to it in a method call. Pass a short
   * variable or a cast such as (short) 1, or the call will not compile.
   */
  public int getLogNum(int level, Date startTime, Date endTime, String ip,
                       String hostName, String userName,
                       String operateObj, String operation, short status)
         throws RemoteException, SQLException;

  /**
   * ip comes first in this overload, and notation is added just before status.
   */
  public int getLogNum( String ip, int level, Date startTime, Date endTime,
                       String hostName, String userName,
                       String operateObj, String operation,
                       String notation, short status)
         throws RemoteException, SQLException;

  /**
   * Adds objID and description after status, in the same order as the paged getLog that takes
   * those filters.
   */
  public int getLogNum( String ip, int level, Date startTime, Date endTime,
                       String hostName, String userName,
                       String operateObj, String operation,
                       String notation, short status,
                       String objID, String description)
         throws RemoteException, SQLException;
  /**
   * Get Operation Info with Start ID and Count Number.
   */
  public UserOPLog[] getLog(int level, Date startTime, Date endTime,
                            String ip, String hostName, String userName,
                            String operateObj, String operation,
                            int startID, int count)
         throws RemoteException, SQLException;

  /**
   * Get Operation Info with Start ID and Count Number.
   */
  public UserOPLog[] getLog(int level, Date startTime, Date endTime,
                            String ip, String hostName, String userName,
                            String operateObj, String operation, short status,
                            int startID, int count)
         throws RemoteException, SQLException;
  /**
   * Get Operation Info with Start ID and Count Number.
   */
  public UserOPLog[] getLog( String ip, int level, Date startTime, Date endTime,
                            String hostName, String userName,
                            String operateObj, String operation,
                            String notation, short status, int startID, int count)
         throws RemoteException, SQLException;

  /**
   * Get Operation Info with Start ID and Count Number.
   * Query by everything plus objID and description.
   */
  public UserOPLog[] getLog( String ip, int level, Date startTime, Date endTime,
                             String hostName, String userName,
                             String operateObj, String operation,
                             String notation, short status, int startID, int count,
                             String objID, String description)
         throws RemoteException, SQLException;
  /**
   * Get user OP Log quickly.
   */
  public UserOPLog[] getLog(int level, Date startTime, Date endTime,
                            String ip, String hostName, String userName,
                            String operateObj, String operation,
                            String notation, boolean descending, int start, int limit)
         throws RemoteException, SQLException;

  /**
   * Get user OP Log quickly.
   */
  public UserOPLog[] getLog(int level, Date startTime, Date endTime,
                            String ip, String hostName, String userName,
                            String operateObj, String operation,
                            short status, String notation,
                            boolean descending,
                            int start, int limit)
         throws RemoteException, SQLException;

  /**
   * Search user operation Log.
   * Query by everything plus objID.
   */
  public UserOPLog[] getLog(String ip, int level, Date startTime, Date endTime,
                            String hostName, String userName,
                            String operateObj, String operation,
                            String notation, short status, String objID,
                            boolean descending, int start, int limit)
         throws RemoteException, SQLException;

  /**
   * Count user operation Logs.
   * Query by everything plus objID.
   */
  public int getLogNum(String ip, int level, Date startTime, Date endTime,
                            String hostName, String userName,
                            String operateObj, String operation,
                            String notation, short status, String objID,
                            boolean descending, int start, int limit)
         throws RemoteException, SQLException;


  /**
   * Add a operational record log.
   *
   * @return
   *         A log with a unique ID if successful.
   */
  public UserOPLog log(UserOPLog log)
         throws RemoteException, SQLException;

  /**
   * Delete the given record log.
   *
   */
  public void delete(UserOPLog log)
         throws RemoteException, SQLException;


  /**
   * Delete the record log with the given ID.
   *
   */
  public void delete(int logID)
         throws RemoteException, SQLException;


  /**
   * Delete certain record log on DB.
   *
   */
  public void delete(int level, Date startTime, Date endTime,
                     String ip, String hostName,
                     String userName, String operateObj, String operation)
         throws RemoteException, SQLException;

  /**
   * Looks up one record by the ID that log(UserOPLog) hands back.
   */
  public UserOPLog getLog(int logID)
         throws RemoteException, SQLException;

  /**
   * Get all the history user operation logs
   */
  public abstract String[] getAllHistoryLog() throws RemoteException,
      LogException;

  /**
   * This method will delete a history log
   */
  public abstract void
      deleteHistory(String filename) throws RemoteException, LogException;

  /**
   * Like the other history methods, reports failure through LogException rather than SQLException.
   */
  public abstract void backup() throws RemoteException, LogException;

  public abstract String[] getAllOperation() throws RemoteException,
       SQLException;

  public abstract String[] getAllOperaObjs() throws RemoteException,
      SQLException;

  public abstract String[] getAllUser() throws RemoteException, SQLException;

  /**
   * Takes a short, like the status filters, so an int literal needs a cast here as well.
   */
  public void setSuccessStatusQueryCondition(short succStatus)
      throws RemoteException;

  public boolean getCanBackupUserOPLog()
      throws RemoteException, LogException;

  /**
   * Flush log into DB.
   */
  public void flush()
      throws RemoteException, SQLException;

  public void threadStop()
      throws RemoteException, LogException;
}
