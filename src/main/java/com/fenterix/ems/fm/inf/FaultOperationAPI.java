package com.fenterix.ems.fm.inf;

import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.exp.AlarmOperationException;

import java.rmi.Remote;
import java.rmi.RemoteException;

/*
 * Fault Module Alarm operation help API
 */
public interface FaultOperationAPI extends Remote
{
    /**
     * Interface constant, implicitly public static final, whose value differs from
     * FaultNorthBoundAPI's. Operations are addressed either by an Alarm object or by an ne name
     * plus a String alarm id (aid). The trailing-argument order differs between the two: Alarm
     * forms put userName before sendToNe, while String forms put sendToNe before userName. Because
     * ne, aid and userName are all Strings, a misplaced argument still compiles. ackAlarm and
     * unAckAlarm have an (ne, aid, userName) form, but clearAlarm and deleteAlarm do not, so with
     * the String forms a user can only be passed to those two along with sendToNe. ackHistoryAlarm
     * takes no sendToNe. Alarm arguments are serialized over RMI, so changes made on the server
     * are not reflected in the caller's object.
     */
    String API_NAME = "FaultOperationAPI";

    /**
     * Sends an ack alarm command to the alarm
     * 
     * @param alarm the alarm to be ack
     * @throws RemoteException
     * @throws AlarmOperationException
     */
    boolean ackAlarm(Alarm alarm, String userName) throws RemoteException, AlarmOperationException;

    /**
     * Sends an ack alarm command to the alarm
     * 
     * @param alarm the alarm to be ack
     * @param sendToNe if send this ack command to NE.
     * @throws RemoteException
     * @throws AlarmOperationException
     */
    boolean ackAlarm(Alarm alarm, String userName, boolean sendToNe) throws RemoteException, AlarmOperationException;

    /**
     * Sends an ack alarm command to the alarm
     * @param ne the alarm's belongings
     * @param aid the id of the alarm
     * @throws RemoteException
     * @throws AlarmOperationException
     */
    boolean ackAlarm(String ne, String aid) throws RemoteException, AlarmOperationException;

    /**
     * Sends an ack alarm command to the alarm
     * @param ne the alarm's belongings
     * @param aid the id of the alarm
     * @param sendToNe if send this ack command to NE
     * @throws RemoteException
     * @throws AlarmOperationException
     */
    boolean ackAlarm(String ne, String aid, boolean sendToNe) throws RemoteException, AlarmOperationException;

    /**
     * Sends an ack alarm command to the alarm
     * @param ne the alarm's belongings
     * @param aid the id of the alarm
     * @param userName the name of the client's user 
     * @throws RemoteException
     * @throws AlarmOperationException
     */
    boolean ackAlarm(String ne, String aid, String userName) throws RemoteException, AlarmOperationException;

    /**
     * Sends an ack alarm command to the alarm
     * @param ne the alarm's belongings
     * @param aid the id of the alarm
     * @param sendToNe if send this ack command to NE
     * @param userName the name of the client's user
     * @throws RemoteException
     * @throws AlarmOperationException
     */
    boolean ackAlarm(String ne, String aid, boolean sendToNe, String userName) throws RemoteException,
            AlarmOperationException;

    /**
     * Sends a "Unack" alarm command to the alarm
     * 
     * @param alarm the alarm to be unack
     * @throws RemoteException
     * @throws AlarmOperationException
     */
    boolean unAckAlarm(Alarm alarm, String userName) throws RemoteException, AlarmOperationException;

    /**
     * Sends a "Unack" alarm command to the alarm
     * 
     * @param alarm the alarm to be unack
     * @param sendToNe if send this unack command to NE
     * @throws RemoteException
     * @throws AlarmOperationException
     */
    boolean unAckAlarm(Alarm alarm, String userName, boolean sendToNe) throws RemoteException, AlarmOperationException;

    /**
     * Sends a "Unack" alarm command to the alarm
     * @param ne the alarm's belongings
     * @param aid the id of the alarm
     * @throws RemoteException
     * @throws AlarmOperationException
     */
    boolean unAckAlarm(String ne, String aid) throws RemoteException, AlarmOperationException;

    /**
     * Sends a "Unack" alarm command to the alarm
     * @param ne the alarm's belongings
     * @param aid the id of the alarm
     * @param sendToNe if send this unack command to NE
     * @throws RemoteException
     * @throws AlarmOperationException
     */
    boolean unAckAlarm(String ne, String aid, boolean sendToNe) throws RemoteException, AlarmOperationException;

    /**
     * Sends a "Unack" alarm command to the alarm
     * @param ne the alarm's belongings
     * @param aid the id of the alarm
     * @param userName the name of the client's user 
     * @throws RemoteException
     * @throws AlarmOperationException
     */
    boolean unAckAlarm(String ne, String aid, String userName) throws RemoteException, AlarmOperationException;

    /**
     * Sends a "Unack" alarm command to the alarm
     * @param ne the alarm's belongings
     * @param aid the id of the alarm
     * @param sendToNe if send this unack command to NE
     * @param userName the name of the client's user
     * @throws RemoteException
     * @throws AlarmOperationException
     */
    boolean unAckAlarm(String ne, String aid, boolean sendToNe, String userName) throws RemoteException,
            AlarmOperationException;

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
     * Clear the alarm in alarm database
     * @param ne the alarm's belongings
     * @param aid the id of the alarm
     * @param sendToNe if send this clear command to NE
     * @throws RemoteException
     * @throws AlarmOperationException
     */
    boolean clearAlarm(String ne, String aid, boolean sendToNe) throws RemoteException, AlarmOperationException;

    /**
     * Clear the alarm in alarm database
     * @param ne the alarm's belongings
     * @param aid the id of the alarm
     * @throws RemoteException
     * @throws AlarmOperationException
     */
    boolean clearAlarm(String ne, String aid) throws RemoteException, AlarmOperationException;

    /**
     * Clear the alarm in alarm database
     * @param ne the alarm's belongings
     * @param aid the id of the alarm
     * @param sendToNe if send this clear command to NE
     * @param userName the name of the client's user 
     * @throws RemoteException
     * @throws AlarmOperationException
     */
    boolean clearAlarm(String ne, String aid, boolean sendToNe, String userName) throws RemoteException,
            AlarmOperationException;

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
    boolean deleteAlarm(Alarm alarm, String userName, boolean sendToNe) throws RemoteException,
            AlarmOperationException;

    /**
     * Delete an alarm from the alarm database
     * @param ne the alarm's belongings
     * @param aid the id of the alarm
     * @throws RemoteException
     * @throws AlarmOperationException
     */
    boolean deleteAlarm(String ne, String aid) throws RemoteException, AlarmOperationException;

    /**
     * Delete an alarm from the alarm database
     * @param ne the alarm's belongings
     * @param aid the id of the alarm
     * @param sendToNe if send this delete command to NE
     * @throws RemoteException
     * @throws AlarmOperationException
     */
    boolean deleteAlarm(String ne, String aid, boolean sendToNe) throws RemoteException, AlarmOperationException;

    /**
     * Delete an alarm from the alarm database
     * @param ne the alarm's belongings
     * @param aid the id of the alarm
     * @param sendToNE if send this delete command to NE
     * @param userName the name of the client's user 
     * @throws RemoteException
     * @throws AlarmOperationException
     */
    boolean deleteAlarm(String ne, String aid, boolean sendToNE, String userName) throws RemoteException,
            AlarmOperationException;

    /**
     * Ack an alarm in the alarm hostory database
     * @param ne the alarm's belongings
     * @param aid the id of the alarm
     * @throws RemoteException
     * @throws AlarmOperationException
     */
    boolean ackHistoryAlarm(String ne, String aid) throws RemoteException, AlarmOperationException;
    
    /**
     * Ack an alarm in the alarm hostory database
     * @param ne the alarm's belongings
     * @param aid the id of the alarm
     * @param userName the name of the client's user 
     * @throws RemoteException
     * @throws AlarmOperationException
     */
    boolean ackHistoryAlarm(String ne, String aid, String userName) throws RemoteException, AlarmOperationException;

}
