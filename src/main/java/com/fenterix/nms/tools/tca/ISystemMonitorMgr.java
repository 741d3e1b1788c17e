/*
 * Remote contract for managing monitor tasks: creating and cancelling them by ID, reading one by
 * type or all of them, reading a task list and setting parameters. FeMonitorImpl binds its
 * implementation under the name held in SERVICE.
 */
package com.fenterix.nms.tools.tca;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

public interface ISystemMonitorMgr extends Remote{
  public String SERVICE = "SystemMonitor";

  public void createMonitorTask(MonitorTask task) throws RemoteException, SQLException ;

  public void cancelMonitorTask(String taskID) throws RemoteException, SQLException ;

  public MonitorTask getTask(String type) throws RemoteException ;

  public void setMonitorParam(Properties properties) throws RemoteException ;

  public Vector getAllTask() throws RemoteException ;

  public List getTaskListFromConf() throws RemoteException ;

  public void createDefaultMonitorTask() throws RemoteException, SQLException ;


}
