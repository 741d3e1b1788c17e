/*
 * Remote interface for pushing TCA alarms and events to a service named by SERVICENAME; both carry
 * a TCAAlarm.
 */
package com.fenterix.inms.upm.common.tca.frame;

import com.fenterix.inms.upm.common.tca.entities.TCAAlarm;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface PMTCAAlarmRemoteIntf extends Remote
{
  public final String SERVICENAME = "tcaAlarmService";

  public void sendTCAAlarm(TCAAlarm alarm) throws RemoteException;
  public void sendTCAEvent(TCAAlarm event) throws RemoteException;
}
