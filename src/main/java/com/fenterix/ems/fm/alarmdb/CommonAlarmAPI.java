/*
 * Declares the alarm store's operations: current alarms are added, read, acknowledged, cleared and
 * deleted by entity, NE or source, changes are published as UpdateEvents, and cleared alarms are
 * kept as HistoryAlarm entries found by id or entity. AlarmMgr drives it from its worker thread.
 * It looks up the outstanding alarm with getAlarm, clears it with clearAlarm under the user NE, or
 * replaces it with pureUpdateAlarm followed by addUpdateEvent.
 */
package com.fenterix.ems.fm.alarmdb;

import com.fenterix.ems.fm.exp.AlarmOperationException;
import com.fenterix.ems.fm.fe.UpdateEvent;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The alarm store: current alarms, their acknowledgement and clearing, and the history of cleared
 * alarms. CommonAlarmAPIImpl keeps them in the database.
 */
public interface CommonAlarmAPI {

    public boolean isAlarmExists(String entity);

    public void updateAlarm(Alarm alarm) throws Exception;

    /**
     * AlarmMgr calls this for an alarm that replaces an outstanding one. Before the call it copies
     * the stored alarm's severity as the previous severity and, when the new alarm has no
     * acknowledging user, the stored acknowledgement too. It calls addUpdateEvent itself
     * afterwards.
     */
    public void pureUpdateAlarm(Alarm alarm) throws Exception;

    public void addAlarm(Alarm alarm);

    public void addTempAlarm(Alarm alarm);

    public void addBatchAlarm(Vector alarms);

    public void addPureBatchAlarms(Hashtable alarms);

    public void addDirectAlarm(Alarm alarm);

    /**
     * AlarmMgr reads a null result as no outstanding alarm for the entity. It then drops a
     * severity 5 clear, or stores any other alarm through addDirectAlarm.
     */
    public Alarm getAlarm(String entity);

    public Vector getNeAlarm(String neId);

    public Vector getSourceAlarm(String source);

    public Vector getNeHistoryAlarm(String neId);

    public Vector getAllAlarms();

    public void ackAlarm(Alarm alarm, String user) throws AlarmOperationException;

    public void ackAlarm(String entity, String user) throws AlarmOperationException;

    public void unAckAlarm(Alarm alarm, String user) throws AlarmOperationException;

    public void unAckAlarm(String entity, String user) throws AlarmOperationException;

    /**
     * AlarmMgr passes the stored alarm returned by getAlarm, not the incoming clear, with NE as
     * the user.
     */
    public void clearAlarm(Alarm alarm, String user);

    public void clearAlarm(String entity, String user);

    public void clearNeAlarm(String neId, String user);

    public void clearTempNeAlarm(String neId, String user);

    public void deleteAlarm(String entity, String user);

    public void deleteAlarm(Alarm alarm, String user);

    public void deleteNeAlarm(String neId, String user);

    public void deleteSourceAlarm(String source, String user);

    public void clearSourceAlarm(String source, String user);

    /**
     * Each event kind (new, delete, ack, unack, update) has one overload taking an Alarm, one
     * taking a ready UpdateEvent, and a generate method returning the UpdateEvent for an alarm.
     */
    public void addNewEvent(Alarm alarm);

    public UpdateEvent generateAddEvent(Alarm alarm);

    public void addNewEvent(UpdateEvent evt);

    public void addDeleteEvent(Alarm alarm);

    public UpdateEvent generateDeleteEvent(Alarm alarm);

    public void addDeleteEvent(UpdateEvent evt);

    public void addAckEvent(Alarm alarm);

    public UpdateEvent generateAckEvent(Alarm alarm);

    public void addAckEvent(UpdateEvent evt);

    public void addUnAckEvent(Alarm alarm);

    public UpdateEvent generateUnAckEvent(Alarm alarm);

    public void addUnAckEvent(UpdateEvent evt);

    public void addUpdateEvent(Alarm alarm);

    public void addUpdateEvent(UpdateEvent evt);

    public UpdateEvent generateUpdateEvent(Alarm alarm);

    public void createHistoryAlarm(Alarm alarm, String user);

    public boolean addHistoryAlarm(HistoryAlarm history);

    public HistoryAlarm getHistoryAlarm(String id);

    public Vector getAlarmHistory(String entity);

    public boolean deleteHistoryAlarm(String id);

    public boolean deleteHistoryAlarm(HistoryAlarm history);

    public boolean ackHistoryAlarm(HistoryAlarm history, long ackTime, String ackUser);

    public boolean ackHistoryAlarm(String id, long ackTime, String ackUser);

    public boolean updateHistoryAlarm(HistoryAlarm alarm);

}
