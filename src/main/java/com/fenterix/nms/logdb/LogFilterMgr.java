/*
 * Remote interface for reading and setting the filter settings of five log kinds: command,
 * database access, trap, user operation and system logs. Each kind has one getter and one matching
 * setter, and the setter takes a whole filter object of that kind's own class. Every method
 * declares RemoteException, because the interface extends Remote and calls may cross an RMI
 * boundary.
 */
package com.fenterix.nms.logdb;

import com.fenterix.nms.common.UCommonModuleAPI;
import com.fenterix.nms.logdb.filter.CmdLogFilter;
import com.fenterix.nms.logdb.filter.DBAccessLogFilter;
import com.fenterix.nms.logdb.filter.SysLogFilter;
import com.fenterix.nms.logdb.filter.TrapLogFilter;
import com.fenterix.nms.logdb.filter.UserOPLogFilter;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface LogFilterMgr extends Remote,UCommonModuleAPI {
  
 public  CmdLogFilter getCmdLogFilter() throws RemoteException;

 public  DBAccessLogFilter getDBAccessLogFilter() throws RemoteException;

 
 public  TrapLogFilter getTrapLogFilter() throws RemoteException;
 
 public  UserOPLogFilter getUserOPLogFilter() throws RemoteException;

 public  SysLogFilter getSysLogFilter() throws RemoteException;

 public  void setCmdLogFilter(CmdLogFilter cmdlogfilter) throws RemoteException;


 public  void setUserOPLogFilter(UserOPLogFilter useropfilter) throws RemoteException;


 public void setTrapLogFilter(TrapLogFilter trapfilter) throws RemoteException;


 public void setSysLogFilter(SysLogFilter sysfilter) throws RemoteException;


 public  void setDBAccessLogFilter(DBAccessLogFilter _dbaccesslogfilter) throws RemoteException;
}
