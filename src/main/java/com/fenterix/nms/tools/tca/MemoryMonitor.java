/*
 * Checks process memory against a high and a low threshold and raises or clears a Memory_Overload
 * alarm, with hysteresis so the alarm does not flap. monitorSystem reads the usage and takes its
 * thresholds from the task registered under the type Memory, or 80 and 70 if there is none. It
 * then moves a static state through the switch. Both alarm builders use one alarm id and entity so
 * that the clear matches the raised alarm, and both send through SystemMonitorMgrImpl.sendAlarm.
 */
package com.fenterix.nms.tools.tca;

import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.alarmdb.AlarmAPI;
import com.fenterix.nms.lite.LiteContext;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RemoteException;

public class MemoryMonitor implements SystemMonitorInf
{

	/**
	 * State is kept in a static field because MonitorTask creates a new instance on every run. 0
	 * means nothing has been sent yet, 1 means a clear was sent last, and 3 means an alarm was
	 * raised last.
	 */
	private static int lock = 0;

	/**get the process memory usage.
	 * @return int
	 */
	public int getUsage()
	{
		return WinSystemMonitor.getProcessMem();
	}

	public void monitorSystem()
	{

		int currentMem = getUsage();
		System.err.println("current mem=" + currentMem);
		int iTop = 80;
		int iBottom = 70;
		MonitorTask task = null;
		task = SystemMonitorMgrImpl.getTaskByType("Memory");
		if (task != null)
		{
			iTop = task.getTop();
			iBottom = task.getBottom();
		}


		System.err.println("memeory top=" + iTop);
		System.err.println("memory bottom=" + iBottom);

		// With top 80 and bottom 70, readings of 85, 75 and 65 give an alarm, nothing, then a
		// clear. A value equal to a threshold changes nothing, since both tests are strict. The
		// first run always sends one message, either an alarm or a clear.
		switch (lock)
		{
			case 0: //default.
				if (currentMem > iTop)
				{
					//send alarm,change the lock.
					generateMemAlarm(currentMem, iTop);
					lock = 3;
				}
				else
				{
					//send clear alarm.
					clearMemAlarm();
					lock = 1;
				}
				break;

			case 1:
				//has cleared alarm
				if (currentMem > iTop)
				{
					generateMemAlarm(currentMem, iTop);
					lock = 3;
				}
				break;

			case 3:
				//has generate alarm.
				if (currentMem < iBottom)
				{
					clearMemAlarm();
					lock = 1;
				}
				break;
		}
	}

	private void clearMemAlarm()
	{
		System.err.println("clear memory alarm");

		int severity = 5;
		// set AlarmId,Entity
		String alarmNumber = "Memory_Overload";
		String entityType = "EMS";

		// The entity joins alarm id, entity type and host, so the host must resolve the same way
		// here as in generateMemAlarm. If both lookups fail, the host is null and the entity ends
		// in the text null.
		String hostname = System.getProperty("java.rmi.server.hostname");
		try
		{
			if (hostname == null)
			{
				hostname = InetAddress.getLocalHost().
						getHostAddress();
			}
		}
		catch (UnknownHostException e)
		{
			e.printStackTrace();
		}

		String entityInstance = hostname;
		String entity = alarmNumber + entityType + entityInstance;

		Alarm alarm = new Alarm();

		alarm.setSeverity(severity);
		alarm.setAlarmId(alarmNumber);
		alarm.setCategory("qualityOfService");
		alarm.setEntity(entity);
		alarm.setEntityInstance(entityInstance);
		alarm.setEntityType(entityType);
		alarm.setSource("EMS");
		alarm.setCreateTime(System.currentTimeMillis());


		try
		{
			AlarmAPI alarmAPI = (AlarmAPI) LiteContext.getLocalRepository().
	                                lookupObjectInRegistry("AlarmAPI");
                        // The clear reuses the message of the alarm stored under the same entity.
                        // If the lookup fails or finds nothing, the message stays unset and the
                        // clear is still sent.
                        Alarm oldAlarm = alarmAPI.getAlarm (entity);

                        if (oldAlarm!=null){
			   String message = oldAlarm.getMessage();
			   alarm.setMessage(message);
                        }

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		alarm.setSpecialReason(TCAMessages.getString("Memory Overload"));
		alarm.setProbableCause(TCAMessages.getString("Memory Overload"));
		alarm.setNeType("EMS");
		alarm.setNeName("EMS");

		boolean f = false;
		try
		{
			f = SystemMonitorMgrImpl.sendAlarm(alarm);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		System.err.println("send Memory alarm=" + f);
	}

	private void generateMemAlarm(int current, int top)
	{
		System.err.println("generate memory alarm");

		int severity = 2;
		// set AlarmId,Entity
		String alarmNumber = "Memory_Overload";
		String entityType = "EMS";

		String hostname = System.getProperty("java.rmi.server.hostname");
		try
		{
			if (hostname == null)
			{
				hostname = InetAddress.getLocalHost().
						getHostAddress();
			}
		}
		catch (UnknownHostException e)
		{
			e.printStackTrace();
		}

		String entityInstance = hostname;
		String entity = alarmNumber + entityType + entityInstance;

		Alarm alarm = new Alarm();

		alarm.setSeverity(severity);
		alarm.setAlarmId(alarmNumber);
		alarm.setCategory("qualityOfService");
		alarm.setEntity(entity);
		alarm.setEntityInstance(entityInstance);
		alarm.setEntityType(entityType);
		alarm.setSource("EMS");
		alarm.setCreateTime(System.currentTimeMillis());
		alarm.setMessage(TCAMessages.getString("Memory alarm", current + "",
	            top + ""));

		alarm.setSpecialReason(TCAMessages.getString("Memory Overload"));
		alarm.setProbableCause(TCAMessages.getString("Memory Overload"));
		alarm.setNeType("EMS");
		alarm.setNeName("EMS");

		boolean f = false;
		try
		{
			f = SystemMonitorMgrImpl.sendAlarm(alarm);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		System.err.println("clear Mem alarm=" + f);
	}
}
