package com.fenterix.nms.alertdb;

import com.fenterix.ems.fm.alarmdb.Alarm;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

import org.jdom.Element;

/**
 * The remote event/alarm service the server binds as "UEventAPI", as its clients in the
 * topology client and the system monitor see it.
 */
public interface RemoteEventAPI extends Remote {
    /**
     * The result is whether the service took the alarm; UEventAPI hands it back to its callers
     * unchanged.
     */
    boolean addAlarm(Alarm alarm) throws RemoteException;

    /** Whether alarms of NEs of this type can be synchronized from the NE. */
    boolean isSupportAlarmSync(String neType) throws RemoteException;

    /** Root element of the fault menu configuration. */
    Element getTheFMMenuRootElement() throws RemoteException;

    /** The columns shown in the alarm table of the given client type. */
    Vector getAlarmDisplayColumns(String clientType) throws RemoteException;

    boolean updateAlarmDisplayColumns(String clientType, Vector displayColumns) throws RemoteException;
}
