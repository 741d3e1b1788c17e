/*
 * Remote interface for system log entries: storing, deleting, counting and querying them, plus
 * backup and history-file handling. Queries come in overloads filtered by system ID, time range
 * and level. Some also filter by operation result, some take a row and column limit, and some take
 * a node with a start row and row count. Each filter combination used by getLog also has a
 * getLogNum.
 */
package com.fenterix.nms.logdb;

import com.fenterix.nms.common.UCommonModuleAPI;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Date;

public interface SysLogMgr extends Remote,UCommonModuleAPI {

  
  public void delete(SysLog log) throws
      RemoteException, SQLException;

  
  /**
   * There are three ways to delete: by a given entry, by one ID, or by the entries matching a
   * system ID, time range and level.
   */
  public void delete(int ID) throws
      RemoteException, SQLException;

  
  public void delete(int sysID, Date startTime, Date endTime,
                     int level) throws
      RemoteException, SQLException;

  
  public SysLog log(SysLog log) throws
      RemoteException, SQLException;

  
  public SysLog[] getAllLog() throws
      RemoteException, SQLException;

  
  public SysLog[] getAllLog(int items, int startpos) throws
      RemoteException, SQLException;

  
  public SysLog[] getLog(int sysID, Date startTime, Date endTime,
                      int level) throws
      RemoteException, SQLException;
  
  public SysLog[] getLog(int sysID, Date startTime, Date endTime,
          int level , short oprResult ) throws
         RemoteException, SQLException;

  public SysLog[] getLog(int sysID, Date startTime, Date endTime,
		  				 int level,int maxRowNums,int maxColumnNums) throws
    		 RemoteException, SQLException;
  
   public SysLog[] getLog(int sysID, Date startTime, Date endTime,
		  		 int level, short operResult ,int maxRowNums,int maxColumnNums) throws
   		 RemoteException, SQLException;
   
   public int getLogNum(int sysID, Date startTime, Date endTime,
	         int level) throws
           RemoteException, SQLException;
  
     public int getLogNum(int sysID, Date startTime, Date endTime,
    				       int level,short oprResult)throws RemoteException, SQLException;

     /**
      * The history and backup methods report errors as LogException rather than SQLException.
      */
     public String[] getAllHistoryLog() throws RemoteException,LogException;
     public void backup() throws RemoteException,LogException;
     
     public int[] getAllSysID() throws RemoteException, SQLException;
     public void setSuccessStatusQueryCondition(short status) throws RemoteException;
     public boolean getCanBackupSyslog() throws RemoteException,LogException;
     
     public void deleteHistory(String selectedFileName) throws RemoteException, LogException;

     public SysLog[] getLog(String node, int sysID, Date startTime, Date endTime,
		       int level, short operResult, int startRow, int rowCount) throws RemoteException, SQLException;
     public  int getLogNum(String node, int sysID, Date startTime, Date endTime,int level, short operResult) throws RemoteException, SQLException;
}
