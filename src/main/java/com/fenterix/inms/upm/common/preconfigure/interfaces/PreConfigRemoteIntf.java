/*
 * Declares the RMI calls for busy-hour settings: look up a BusyHour by an int type, read or set
 * the busy-hour time zone, list objects by an int, and save a time zone, list and map in one call.
 * Only the two int-keyed lookups may also throw PmException.
 */
package com.fenterix.inms.upm.common.preconfigure.interfaces;

import com.fenterix.inms.upm.common.preconfigure.entities.BusyHour;
import com.fenterix.inms.upm.common.util.PmException;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote interface of the service whose client proxy is PreConfigRemoteImpl_Stub.
 */
public interface PreConfigRemoteIntf extends Remote {
    BusyHour getBusyHourByType(int p1) throws PmException, RemoteException;

    String getBusyHourTimezoneID() throws RemoteException;

    List getObjects(int p1) throws PmException, RemoteException;

    boolean setBusyHourTimezone(TimeZone p1) throws RemoteException;

    boolean setData(TimeZone p1, List p2, HashMap p3) throws RemoteException;
}
