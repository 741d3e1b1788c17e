package com.fenterix.ems.fm;

import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.alarmdb.Alarm;

/**
 * Holds an alarm queued for aging and the time at which it becomes due.
 */
class AgeObject
{
	String entity;
	private long createdTimeInMilli;
	private long timeForProcessingInMilli;
	Alarm alert;

	public AgeObject ()
	{
		// An object built without an alarm is due at once: its schedule time is the moment of
		// construction.
		timeForProcessingInMilli = System.currentTimeMillis ();
		entity = "";
		createdTimeInMilli = 0L;
		alert = null;
	}

	public AgeObject (Alarm alt, long waitTimeInSeconds )
	{
		if(alt==null)
			NmsLog.error("logs/AlarmAging.txt","alert is null");
		createdTimeInMilli = alt.getCreateTime();
		// The wait is added as given, with no unit conversion. For example, create time 1000 and a
		// wait of 20000 give a schedule time of 21000.
		timeForProcessingInMilli = createdTimeInMilli + waitTimeInSeconds;
		NmsLog.error("logs/AlarmAging.txt","aged object starttime = "+createdTimeInMilli+" ; endtime="+timeForProcessingInMilli);
		entity = alt.getEntity ();
		alert = alt;
	}

	/**
	* Gets the schedule time of the AgeObject object
	*
	* @return The time at which the alert is processed
	*/
	public long getScheduleTime()
	{
		return timeForProcessingInMilli;
	}

	public long getCreatedTime()
	{
		return createdTimeInMilli;
	}

	/**
	* Gets the entity attribute of the AgeObject object
	*
	* @return The entity value
	*/
	public String getEntity()
	{
		return entity;
	}

	/**
	* Gets the alert of the AgeObject object
	*
	* @return The alert
	*/
	public Alarm getAlert()
	{
		return alert;
	}
}
