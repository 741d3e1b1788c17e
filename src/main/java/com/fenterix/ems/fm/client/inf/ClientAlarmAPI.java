package com.fenterix.ems.fm.client.inf;

import com.fenterix.ems.fm.alarmdb.Alarm;

import java.util.Map;
import java.util.Vector;

/**
 * The client API of the current alarms.
 */
public interface ClientAlarmAPI extends ClientAPI {

    /** The outstanding alarm of this entity, or null. */
    public Alarm getAlarm(String entity);

    /** alarm id -> the id shown for it. */
    public Map getAlarmDisplayIdMap();

    /** The alarm ids shown under this display id. */
    public Vector getAlarmIDByAlarmDisplayID(String displayId);

    /** The alarm id of this NE type shown under this display id, or the display id itself. */
    public String getAlarmIDByAlarmDisplayIDType(String neType, String displayId);
}
