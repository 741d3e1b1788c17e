package com.fenterix.ems.fm.alarmcorrelation;

import com.fenterix.ems.fm.alarmdb.Alarm;

/**
 * Plain holder pairing an alarm with its cache time and threshold; fields are public.
 */
public class EventExtend {    
	/**
     * Corresponding alarm.
     */
    public Alarm theAlarm = null;
    
    /**
     * the time when this event is cached
     * -1 means not cached.
     */
    public long theCacheTime = -1;
    
    /**
     * threshold of base alarm
     */
    public int threshold = 0;
}
