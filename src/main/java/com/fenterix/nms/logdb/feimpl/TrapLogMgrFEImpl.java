/*
 * Front-end trap log manager that forwards each method it defines directly to a back-end
 * TrapLogMgr held in one private field. It returns that object's result and lets its
 * RemoteException, SQLException or LogException pass through unchanged, with no filtering, caching
 * or locking of its own.
 */
package com.fenterix.nms.logdb.feimpl;

import com.fenterix.nms.logdb.LogException;
import com.fenterix.nms.logdb.TrapLog;
import com.fenterix.nms.logdb.TrapLogMgr;
import com.fenterix.nms.logdb.logbase.TrapLogMgrBase;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Date;

public class TrapLogMgrFEImpl extends TrapLogMgrBase implements TrapLogMgr {
 private TrapLogMgr theTrapLogMgrBEAPI;

 /**
  * This constructor leaves the delegate null, and only the other constructor assigns the private
  * field, so an instance made this way throws NullPointerException from every forwarding method.
  */
 public TrapLogMgrFEImpl() {
	}

 public TrapLogMgrFEImpl(TrapLogMgr theTrapLogMgrBEAPI)
 {
  this.theTrapLogMgrBEAPI = theTrapLogMgrBEAPI;
 }

 public void delete(TrapLog trapLog)
 		throws RemoteException, SQLException {
	 theTrapLogMgrBEAPI.delete(trapLog);
 }

 public void delete(int logType, Date startTime, Date endTime,
         String filterText, String filterFields)
         throws RemoteException, SQLException {
	 theTrapLogMgrBEAPI.delete(logType, startTime, endTime, filterText,
			filterFields);
 }

 public void deleteHistory(String path)
 		throws RemoteException, LogException {
	 theTrapLogMgrBEAPI.deleteHistory(path);
 }

 public TrapLog log(TrapLog trapLog)
 		throws RemoteException, SQLException {
	 return theTrapLogMgrBEAPI.log(trapLog);
 }

 public String[] getAllHistoryLog() throws RemoteException, LogException {
	 return theTrapLogMgrBEAPI.getAllHistoryLog();
 }

 public void backup() throws RemoteException, LogException {
	 theTrapLogMgrBEAPI.backup();

 }

}
