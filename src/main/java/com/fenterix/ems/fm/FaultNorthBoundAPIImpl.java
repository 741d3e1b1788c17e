/*
 * Serves the northbound alarm operations over RMI by passing each call to the shared
 * FMManager.faultOpration object. The two-argument clear and delete forms set clearInNe to true.
 * The three-argument forms turn any exception into a false result, while acknowledge and
 * unacknowledge let exceptions through.
 */
package com.fenterix.ems.fm;

import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.exp.AlarmOperationException;
import com.fenterix.ems.fm.inf.FaultNorthBoundAPI;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class FaultNorthBoundAPIImpl extends UnicastRemoteObject implements
    FaultNorthBoundAPI {
  
  /**
   * @throws java.rmi.RemoteException
   */
  public FaultNorthBoundAPIImpl() throws RemoteException {
    // UnicastRemoteObject's constructor exports this object on an anonymous port, which is why it
    // can throw RemoteException.
    super();
  }

  /* (non-Javadoc)
   * @see com.fenterix.ems.fm.inf.FaultNorthBoundAPI#ackAlarm(com.fenterix.ems.fm.alarmdb.Alarm, java.lang.String)
   */
  public boolean ackAlarm(Alarm aAlert, String user) throws RemoteException,
      AlarmOperationException {
    // Returns the delegate's result unchanged; AlarmOperationException and runtime exceptions
    // reach the remote caller.
    return FMManager.faultOpration.ackAlarm(aAlert, user);
  }

  /* (non-Javadoc)
   * @see com.fenterix.ems.fm.inf.FaultNorthBoundAPI#unAckAlarm(com.fenterix.ems.fm.alarmdb.Alarm, java.lang.String)
   */
  public boolean unAckAlarm(Alarm aAlert, String user)
      throws RemoteException, AlarmOperationException {
    return FMManager.faultOpration.unAckAlarm(aAlert, user);
  }

  /* (non-Javadoc)
   * @see com.fenterix.ems.fm.inf.FaultNorthBoundAPI#clearAlarm(com.fenterix.ems.fm.alarmdb.Alarm, java.lang.String)
   */
  public boolean clearAlarm(Alarm aAlert, String user) throws RemoteException,
      AlarmOperationException {
    // Calls the three-argument form with clearInNe set to true, so exceptions are swallowed there
    // too.
    return clearAlarm(aAlert, user, true);
  }

  /* (non-Javadoc)
   * @see com.fenterix.ems.fm.inf.FaultNorthBoundAPI#clearAlarm(com.fenterix.ems.fm.alarmdb.Alarm, java.lang.String, boolean)
   */
  public boolean clearAlarm(Alarm aAlert, String user, boolean clearInNe)
      throws RemoteException, AlarmOperationException {
    boolean ret = false;
    try{
       ret = FMManager.faultOpration.clearAlarm(aAlert, user, clearInNe);
    }
    catch(Exception e){
      ret = false;
    }
    return ret;
  }

  /* (non-Javadoc)
   * @see com.fenterix.ems.fm.inf.FaultNorthBoundAPI#deleteAlarm(com.fenterix.ems.fm.alarmdb.Alarm, java.lang.String)
   */
  public boolean deleteAlarm(Alarm aAlert, String user) throws RemoteException,
      AlarmOperationException {
   // Calls the three-argument form with clearInNe set to true.
   return deleteAlarm(aAlert, user, true);
  }

  /* (non-Javadoc)
   * @see com.fenterix.ems.fm.inf.FaultNorthBoundAPI#deleteAlarm(com.fenterix.ems.fm.alarmdb.Alarm, java.lang.String, boolean)
   */
  public boolean deleteAlarm(Alarm aAlert, String user, boolean clearInNe)
      throws RemoteException, AlarmOperationException {
    boolean ret = false;
    try{
       ret = FMManager.faultOpration.deleteAlarm(aAlert, user, clearInNe);
    }
    catch(Exception e){
      // As in clearAlarm, failures of any kind come back as false.
      ret = false;
    }
    return ret;
  }

}
