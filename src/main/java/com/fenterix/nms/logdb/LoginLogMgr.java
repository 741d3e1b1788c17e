/*
 * Remote interface for login records: log stores one record and returns a LoginLog, getLog returns
 * a page of matches given a page size (items) and a start position, and getLogNum counts matches
 * for the same conditions.
 */
package com.fenterix.nms.logdb;

import com.fenterix.nms.common.UCommonModuleAPI;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;

public interface LoginLogMgr extends Remote,UCommonModuleAPI {

  
  public LoginLog log(LoginLog log) throws
      RemoteException, SQLException;
  public List getLog(LoginLogConditions conditions,int items, int startpos)  throws
      RemoteException, SQLException;
   public int getLogNum(LoginLogConditions conditions)  throws
       RemoteException, SQLException;
}
