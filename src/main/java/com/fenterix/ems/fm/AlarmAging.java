/*
 * Holds alarms back for AGE_TIME per entity on a thread that starts itself when built. filter
 * queues each new alarm under its entity, replacing any alarm still pending for that entity, and
 * returns null; the run loop polls every checkInterval milliseconds and passes due alarms to
 * FaultMgrStub.addDirectAlarm. An alarm carrying the AgeFlag user property is instead returned by
 * filter at once with the flag removed. pendingAlerts and schedulerVector are shared between the
 * two threads and are changed together under a lock on schedulerVector.
 */
package com.fenterix.ems.fm;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.alarmdb.Alarm;

import java.util.Hashtable;
import java.util.Vector;

public class AlarmAging extends Thread
{
	String sLogFile="logs/AlarmAging.txt";
	Hashtable pendingAlerts;
	Vector schedulerVector;
	public static long AGE_TIME = 20000L; //20 secondes,
	public static long checkInterval = 100L; //100 miliseconds
	
	//aging object's starttime is set to alert's createtime
	
	public AlarmAging ()
	{
		super("uFM_AlarmAging");
		NmsLog.error(sLogFile, "init alarm aging daemon");
		
		pendingAlerts =  new Hashtable(10);
		schedulerVector = new Vector(10, 10);

		// The thread runs from construction, so both queues must already exist here.
		start ();
	}

	public void init () {
	}

	public void run ()
	{
		while ( true )
		{
			try
			{
				// Only the head of schedulerVector is checked: entries are appended, and the inner
				// loop stops at the first head whose schedule time, the alarm's create time plus
				// AGE_TIME, is still ahead.
				if ( schedulerVector.size () > 0 )
				{
					AgeObject ageObject = (AgeObject)schedulerVector.elementAt (0);

					//Send every queued alert whose schedule time has come.
					while(ageObject.getScheduleTime () <= System.currentTimeMillis ())
					{
						boolean due;
						synchronized (schedulerVector)
						{
							// removeElement returns false if filter has already replaced this
							// entry, so a superseded alarm is neither sent nor allowed to drop its
							// successor from pendingAlerts.
							due = schedulerVector.removeElement (ageObject);
							if (due)
								pendingAlerts.remove (ageObject.getEntity());
						}
						if (due)
						{
							NmsLog.error(sLogFile,"remove agedobject from queue : entity = "+ageObject.getEntity());
							generateAlert (ageObject);
						}

						if(schedulerVector.size()==0)
							break;
						ageObject = (AgeObject)schedulerVector.elementAt (0);
					}
				}
			}
			catch ( Exception ex )
			{
				NmsLog.error(sLogFile,"AlertAgingExample: Exception in the run() method "+ NMSUtil.getExceptionString (ex));
			}

			schedule ();
		}
	}

	private void generateAlert (AgeObject ageObject)
	{
		Alarm alert = ageObject.getAlert ();
		
		FaultMgrStub.addDirectAlarm(alert);
		
	}

	public Alarm filter (Alarm alt)
	{
		if(alt.getUserProperty("AgeFlag")!=null)
		{
			NmsLog.error(sLogFile,"received alert has been aged, so create alert for it by reture alert in filter");
			alt.removeUserProperty("AgeFlag");
			return alt;
		}
		NmsLog.error(sLogFile,"alert has not be aged, add it to queue, entity = "+alt.getEntity());
		//put it to the vector
		synchronized (schedulerVector) {
		AgeObject ageObject = (AgeObject)pendingAlerts.get(alt.getEntity());

		try {
			if(ageObject == null)
			{
				NmsLog.error(sLogFile,"queue dees not contain this entity");
				AgeObject newObject = new AgeObject (alt, AGE_TIME);
				if(newObject!=null)
				{
					pendingAlerts.put (alt.getEntity(), newObject);
					schedulerVector.addElement (newObject);
				}else
				{
					NmsLog.error(sLogFile,"create objec is null");
				}
			}
			else
			{
				NmsLog.error(sLogFile,"queue has contain this entity, remove it and add it");
				schedulerVector.removeElement(ageObject);
				AgeObject temp = new AgeObject(alt, AGE_TIME);
				pendingAlerts.put (alt.getEntity(), temp);
				schedulerVector.addElement(temp);
			}

		}
		catch(Exception e)
		{
			NmsLog.error(sLogFile,"exceptioon: "+ NMSUtil.getExceptionString (e));
		}
		}
		return null;
	}

	/**
	*  Waits checkInterval milliseconds before the queue is checked again.
	*/
	private void schedule ()
	{

		try
		{
			FMUtil.doWait ( checkInterval );
		}
		catch ( Exception ex )
		{}
	}
}
