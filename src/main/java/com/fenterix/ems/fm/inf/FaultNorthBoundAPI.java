package com.fenterix.ems.fm.inf;

import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.exp.AlarmOperationException;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 *
 * <p>Description: The fault module'north bound interface</p>
 * 
 */
public interface FaultNorthBoundAPI extends Remote
{
    /**
     * Interface fields are implicitly public static final. This value matches the interface's
     * simple name, but it is a literal, so renaming the interface leaves it unchanged.
     * FaultOperationAPI declares the same Alarm-based signatures, so a class implementing both
     * provides one method that satisfies each pair. Alarm arguments travel over RMI by value, so
     * server-side changes to them are not seen by the caller.
     */
    String API_NAME = "FaultNorthBoundAPI";

    /**
     * Sends an ack alarm command to the alarm
     * 
     * @param alarm the alarm to be ack
     * @throws RemoteException
     * @throws AlarmOperationException
     */
    boolean ackAlarm(Alarm alarm, String userName) throws RemoteException, AlarmOperationException;

    /**
     * Sends a "Unack" alarm command to the alarm
     * 
     * @param alarm the alarm to be unack
     * @throws RemoteException
     * @throws AlarmOperationException
     */
    boolean unAckAlarm(Alarm alarm, String userName) throws RemoteException, AlarmOperationException;

    /**
     * Clear the alarm in the alarm database
     * 
     * @param alarm the alarm will be cleared
     * @throws RemoteException
     * @throws AlarmOperationException
     */
    boolean clearAlarm(Alarm alarm, String userName) throws RemoteException, AlarmOperationException;

    /**
     * Clear the alarm in the alarm database
     * @param alarm the alarm will be cleared
     * @param sendToNe if send this clear command to NE
     * @throws RemoteException
     * @throws AlarmOperationException
     */
    boolean clearAlarm(Alarm alarm, String userName, boolean sendToNe) throws RemoteException, AlarmOperationException;

    /**
     * Delete an alarm from the alarm database
     * 
     * @param alarm the alarm to be deleted from the alarm database
     * @throws RemoteException
     * @throws AlarmOperationException
     */
    boolean deleteAlarm(Alarm alarm, String userName) throws RemoteException, AlarmOperationException;

    /**
     * Delete an alarm from the alarm database
     * @param alarm the alarm to be deleted from the alarm database
     * @param sendToNe if send this delete command to NE
     * @throws RemoteException
     * @throws AlarmOperationException
     */
    boolean deleteAlarm(Alarm alarm, String userName, boolean sendToNe) throws RemoteException, AlarmOperationException;
}
