package com.fenterix.ems.fm.client.inf;

import com.fenterix.ems.fm.alarmdb.HistoryAlarm;

import java.util.Properties;

/**
 * The client API of the cleared (history) alarms.
 */
public interface ClientHistoryAlarmAPI extends ClientAPI {

    /** The history alarm with this id, or null. */
    public HistoryAlarm getAlarm(String id);

    /**
     * Counts of the alarms of a history view: Critical, Major, Minor, Warning, Total, Ack and
     * UnAck.
     */
    public Properties getAllAlarmCount(String viewName);
}
