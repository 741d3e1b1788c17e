/*
 * Declares the filter step that AlarmFilterManager chains over either a single alarm or a vector
 * of alarms.
 */
package com.fenterix.ems.fm.alarmdb;

import java.util.Vector;

public interface AlarmFilter
{

    public abstract Alarm filterAlarm(Alarm alarm);
    
    public abstract Vector filterAlarm(Vector alarms);
}
