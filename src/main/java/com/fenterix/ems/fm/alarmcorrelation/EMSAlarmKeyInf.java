/*
 * Contract for deriving a string key from an alarm.
 */
package com.fenterix.ems.fm.alarmcorrelation;

import com.fenterix.ems.fm.alarmdb.Alarm;

public interface EMSAlarmKeyInf {
	
	public String getEMSAlarmKey(Alarm aAlarm);
}
