/*
 * A Java RMI remote interface with one call that returns alarms as a Vector; each call may fail
 * with RemoteException.
 */
package com.fenterix.ems.fm.trap.forward;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

public interface AlarmSyncIntf extends Remote
{
    public Vector retrieveAlarm() throws RemoteException;
}
