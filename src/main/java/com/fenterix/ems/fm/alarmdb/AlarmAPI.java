/*
 * Declares the remote alarm-service contract that clients call over Java RMI. Live alarms can be
 * added, read, acknowledged, cleared and deleted by entity key, network element or source. History
 * alarms have their own add, ack, update and delete calls. Discard, suppress and aging filter sets
 * can be reloaded from a file or edited one filter at a time. Clients can also register update
 * listeners, read per-source severity summaries, and read or set correlation rules. Because the
 * interface extends Remote, every method declares RemoteException, which a client receives when a
 * remote call fails.
 */
package com.fenterix.ems.fm.alarmdb;

import com.fenterix.ems.fm.BasicFilter;
import com.fenterix.ems.fm.exp.AlarmOperationException;
import com.fenterix.ems.fm.fe.UpdateListener;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Properties;
import java.util.Vector;

public interface AlarmAPI extends Remote {

    public static final String API_NAME="AlarmAPI";

    /**
     * Reports whether a live alarm with this entity key exists; the shown implementation also
     * answers false when the lookup throws, so false does not prove absence.
     */
    public boolean isAlarmExists(String entity) throws RemoteException;

    /**
     * Besides RemoteException this may throw any Exception, so callers must catch the general
     * type.
     */
    public void updateAlarm(Alarm alarm) throws RemoteException, Exception;


    // add new alarm into the database
    public void addAlarm(Alarm alarm) throws RemoteException;


    /**
     * add temp alarm into alarm db
     */
    public void addTempAlarm(Alarm alarm) throws RemoteException;

    /**
     * The raw Vector signature does not fix the element type, so the receiving side decides what
     * each element must be.
     */
    public void addBatchAlarm(Vector alarmVector) throws RemoteException;


    public Alarm getAlarm(String entity) throws RemoteException;

    public Vector getAllAlarms() throws RemoteException;

    public Vector getNeAlarm(String neId) throws RemoteException;

    public Vector getSourceAlarm(String source) throws RemoteException;

    public Vector getNeHistoryAlarm(String neId) throws RemoteException;

    /**
     * Acknowledge and un-acknowledge each come as a pair, taking either the Alarm object or its
     * entity key plus the acting user, and may raise AlarmOperationException.
     */
    public void ackAlarm(Alarm alarm, String user) throws RemoteException, AlarmOperationException;

    public void ackAlarm(String entity, String user) throws RemoteException, AlarmOperationException;

    public void unAckAlarm(Alarm alarm, String user) throws RemoteException, AlarmOperationException;

    public void unAckAlarm(String entity, String user) throws RemoteException, AlarmOperationException;

    /**
     * Clear and delete operations exist per alarm, per network element and per source, each taking
     * the user who performs it.
     */
    public void clearAlarm(Alarm alarm, String user) throws RemoteException;

    public void clearAlarm(String entity, String user) throws RemoteException;

    public void clearNeAlarm(String neId, String user) throws RemoteException;

    // clear temp ne alarm
    public void clearTempNeAlarm(String neId, String user) throws RemoteException;

    public void deleteAlarm(String entity, String user) throws RemoteException;

    public void deleteAlarm(Alarm alarm, String user) throws RemoteException;

    public void deleteNeAlarm(String neId, String user) throws RemoteException;

    public void deleteOLTAlarm(String neId, String user) throws RemoteException;

    public void deleteSourceAlarm(String source, String user) throws RemoteException;
    public void clearSourceAlarm(String source, String user) throws RemoteException;
    
    /**
     * History operations report success as a boolean instead of throwing an application exception.
     */
    public boolean addHistoryAlarm(HistoryAlarm history) throws RemoteException;

    public HistoryAlarm getHistoryAlarm(String entity) throws RemoteException;

    public boolean deleteHistoryAlarm(String entity) throws RemoteException;

    public boolean deleteHistoryAlarm(HistoryAlarm history) throws RemoteException;

    /**
     * The acknowledgement time is supplied by the caller as a long, not taken by the server.
     */
    public boolean ackHistoryAlarm(HistoryAlarm history, long time, String ucode) throws RemoteException;

    public boolean ackHistoryAlarm(String entity, long time, String ucode) throws RemoteException;

    public boolean updateHistoryAlarm(HistoryAlarm alarm) throws RemoteException;

    // Discard Filter
    public boolean reloadDiscardFilter(String file) throws RemoteException;

    /**
     * Each filter group offers the same operations: reload from a file, add, remove by object,
     * remove by name, and list all.
     */
    public void addDiscardFilter(BasicFilter filter) throws RemoteException;

    public void removeDiscardFilter(BasicFilter filter) throws RemoteException;

    public void removeDiscardFilter(String filterName) throws RemoteException;

    public Vector getAllDiscardFilter() throws RemoteException;

    // Suppress Filter
    public boolean reloadSuppressFilter(String file) throws RemoteException;

    public void addSuppressFilter(BasicFilter filter) throws RemoteException;

    public void removeSuppressFilter(BasicFilter filter) throws RemoteException;

    public void removeSuppressFilter(String filterName) throws RemoteException;

    public Vector getAllSuppressFilter() throws RemoteException;

    // Aging Filter
    public boolean reloadAgingFilter(String file) throws RemoteException;

    public void addAgingFilter(BasicFilter filter) throws RemoteException;

    public void removeAgingFilter(BasicFilter filter) throws RemoteException;

    public void removeAgingFilter(String filterName) throws RemoteException;

    public Vector getAllAgingFilter() throws RemoteException;

    /**
     * Registers a listener for alarm updates; deleteUpdateListen undoes it.
     */
    public void addUpdateListen(UpdateListener listener) throws RemoteException;

    public void deleteUpdateListen(UpdateListener listener) throws RemoteException;

    /**
     * Severity queries take one key per source; the parameter is named for an NE address, but the
     * implementation passes it on as a source key.
     */
    public int getMaxSeverity(String neIp) throws RemoteException;

    public int getMaxUnAckSeverity(String neIp) throws RemoteException;

    public int getMaxSeverityCount(String neIp) throws RemoteException;
    public int getMaxUnAckSeverityCount(String neIp) throws RemoteException;

    public Vector getAlarmHistory(String entity) throws RemoteException;

    /**
     * Replaces the additional text of an existing live alarm, found by its entity key.
     */
    public void updateAlarmAddText(String entity,String addText)throws RemoteException;

    //correlation rule

    public boolean setFMSuprressionRule(Properties pro) throws RemoteException;

    /**
     * Correlation rules are exchanged as Properties; the getters look a rule up by IP address.
     */
    public Properties getFMSuprressionRuleByIPAddr(String ipAddr) throws RemoteException;

    public boolean setFMCountingRule(Properties pro) throws RemoteException;

    public Properties getFMCountingRuleByIPAddr(String ipAddr) throws RemoteException;

}
