package com.fenterix.nms.logdb;

import com.fenterix.nms.common.UCommonModuleAPI;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Date;

/**
 * Remote interface, so every method declares RemoteException. Database queries add SQLException,
 * while the history and backup methods declare LogException instead. Search criteria are the same
 * five values throughout: level, time range, node and severity.
 */
public interface TrapLogMgr
       extends Remote, UCommonModuleAPI
{
  /**
   * Will get all the records in the db
   */
  public abstract TrapLog[] getAllLog()
      throws RemoteException, SQLException;

  /**
   * Will get all the records in the db, with start index at startID with a count as specified
   */
  public abstract TrapLog[] getAllLog(int startID, int count)
      throws RemoteException, SQLException;

  /**
   * Search log records according to the specified criteria
   */
  public abstract TrapLog[] getLog( int level, Date startTime, Date endTime,
                               String node, String severity )
      throws RemoteException, SQLException;

  /**
   * An overloaded version which provides additional parameters which tells which record to start from and the number of records to return from that point
   */
  public abstract TrapLog[] getLog(int level, Date startTime, Date endTime,
                                String node, String severity, int startID, int count)
      throws RemoteException, SQLException;

  /**
   * Get the total number of records based on the specified criteria
   */
  public abstract int getLogNum( int level, Date startTime, Date endTime,
                                String node, String severity )
      throws RemoteException, SQLException;

  /**
   * Add a record to the trap log
   */
  public abstract TrapLog log( TrapLog log )
      throws RemoteException, SQLException;

  /**
   * Delete the specified log record
   */
  public abstract void delete( TrapLog log )
      throws RemoteException, SQLException;

  /**
   * Delete all the records based on the specified criteria
   */
  public abstract void delete( int level, Date startTime, Date endTime,
                               String node, String severity )
      throws RemoteException, SQLException;


  /**
   * Get all the history trap logs
   */
  public abstract String[] getAllHistoryLog() throws RemoteException,
      LogException;

  /**
   * This method will delete a history log
   */
  public abstract void
      deleteHistory(String filename) throws RemoteException, LogException;

  /**
   * Takes no parameters and returns nothing, so a caller learns of a failed backup only through
   * LogException or RemoteException.
   */
  public abstract void backup() throws RemoteException, LogException;

  }
