/*
 * Collects UpdateEvent objects from producer threads into a queue and delivers them to
 * UpdateHandler listeners registered under a module name. Both add methods queue events only while
 * dispatchNotification is true and at least one handler is registered, and hold the caller in a
 * loop of FMUtil.doWait(10) calls while the queue holds more than bufferSize events. executeTask
 * swaps the queue for an empty Vector under queueLock and passes the batch to the "Alarm"
 * listeners, as one event or as a Vector. registerForUpdate switches queueing on, and
 * unRegisterForUpdate switches it off once no module has listeners. getInstance creates one shared
 * instance on first use.
 */
package com.fenterix.ems.fm.fe;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.alarmdb.ScheduleTask;

import java.util.Hashtable;
import java.util.Vector;

public class UpdateManager extends ScheduleTask
{
	/**
	 * Every NmsLog call in this class, including the informational ones sent through error, writes
	 * to this file.
	 */
	String sLogFile = "logs/UpdateManager.txt";
	/**
	 * While false, both add methods drop events without queueing them, so events raised before the
	 * first registration are never delivered.
	 */
	public boolean needToUpdate = false;
	boolean dataChanged = false;
	/**
	 * Keys are module names; each value is a Vector of UpdateHandler, and only the "Alarm" entry
	 * is fed by executeTask.
	 */
	Hashtable listens = null; // store the listener
	/**
	 * executeTask replaces this Vector instead of clearing it, so the drained batch can be
	 * dispatched after queueLock is released.
	 */
	Vector updateEvents = null;
	/**
	 * Held for appends in both add methods and for the swap in executeTask, so an event is either
	 * in the drained batch or in the new queue.
	 */
	private final Object queueLock = new Object();
	public static UpdateManager manager = null;

	/**
	 * When false, executeTask still empties the queue but throws the batch away.
	 */
	public static boolean enableUpdate = true;
	public static boolean dispatchNotification = true;
	/**
	 * add waits only while size is strictly greater, so the queue can pass this value: with 10000
	 * queued, adding a 500-event Vector leaves 10500.
	 */
	public static int bufferSize = 10000;

	/**
	 * Private, so getInstance is the only way to obtain an instance; the constructor also stores
	 * itself in manager.
	 */
	private UpdateManager()
	{
		super(10, "UpdateManager");
		listens = new Hashtable();
		updateEvents = new Vector();
		needToUpdate = false;
		manager = this;
	}

	/**
	 * On first call it constructs the instance and calls start, which only logs.
	 */
	public static UpdateManager getInstance()
	{
		if (manager == null)
		{
			manager = new UpdateManager();
			manager.start();
		}
		return manager;
	}

	public void start()
	{
		NmsLog.error(sLogFile, "Start UpdateManager successfully");
	}

	public void stop()
	{
		// Delegates shutdown to the inherited close before logging.
		close();
		NmsLog.error(sLogFile, "Stop UpdateManager successfully");
	}

	/**
	 * wait for adding events
	 */

	public void add(UpdateEvent evt)
	{
		// A null event is logged and rejected before any flag is checked.
		if (evt == null)
		{
			NmsLog.error(sLogFile, "add(), exception: can not add null event");
			return;
		}

		if (!dispatchNotification)
		{
			return;
		}
		if (!needToUpdate)
		{
			return;
		}

		// Back-pressure: the calling thread waits here, logging once per round, until executeTask
		// shrinks the queue to bufferSize or fewer.
		while (updateEvents.size() > bufferSize)
		{
			NmsLog.error(sLogFile,
			        "buffer size is over threadshold, current size is :" + updateEvents.size() + ", addThreadName= "
			                + Thread.currentThread().getName());
			FMUtil.doWait(10);
		}

		synchronized (queueLock)
		{
			updateEvents.add(evt);
		}
		NmsLog.debug(sLogFile, "event queue size now is :" + updateEvents.size());
	}

	/**
	 * Same gates and waiting as the single-event add; a null or empty Vector is rejected, and its
	 * elements are appended as given.
	 */
	public void add(Vector evts)
	{
		if (evts == null || evts.size() == 0)
		{
			NmsLog.error(sLogFile, "add(), exception: can not add null event");
			return;
		}

		if (!dispatchNotification)
		{
			return;
		}

		if (!needToUpdate)
		{
			return;
		}

		while (updateEvents.size() > bufferSize)
		{
			NmsLog.error(sLogFile,
			        "buffer size is over threadshold, current size is :" + updateEvents.size() + ", addThreadName= "
			                + Thread.currentThread().getName());
			FMUtil.doWait(10);
		}

		synchronized (queueLock)
		{
			updateEvents.addAll(evts);
		}
		NmsLog.debug(sLogFile, "event queue size now is :" + updateEvents.size());
	}

	public boolean getDataChanged()
	{
		return dataChanged;
	}

	public void setDataChanged(boolean b)
	{
		dataChanged = b;
	}

	public void executeTask()
	{

		// Returns early so an empty queue is not swapped or logged.
		if (updateEvents.size() == 0)
		{
			return;
		}
		Vector events = null;
		synchronized (queueLock)
		{
			events = updateEvents;
			updateEvents = new Vector();
		}
		NmsLog.debug(sLogFile, "Sending notification to listeners,  process data size are : " + events.size()
		        + " , enableUpdateFlag = " + enableUpdate);

		if (!enableUpdate)
		{
			events = null;
			return;
		}

		// A one-element batch goes to update(UpdateEvent) and anything larger to update(Vector),
		// so a handler is called through whichever form the batch size selects.
		if (events.size() == 1)
		{
			UpdateEvent evt = (UpdateEvent) events.elementAt(0);
			fireUpdate("Alarm", evt);
		}
		else
		{
			fireUpdate("Alarm", events);
		}
		events = null;
	}

	/**
	 * Calls each handler for the module in registration order; an exception from one handler is
	 * logged with the event's properties and the loop goes on to the next handler.
	 */
	public void fireUpdate(String module, UpdateEvent evt)
	{

		Vector listeners = (Vector) listens.get(module);
		if (listeners == null)
		{
			return;
		}

		for (int i = 0; i < listeners.size(); i++)
		{
			UpdateHandler handler = (UpdateHandler) listeners.elementAt(i);
			try
			{
				handler.update(evt);
			}
			catch (Exception e)
			{

				NmsLog.error(sLogFile,
				        "fireUpdate() exception, module = " + module + ", " + NMSUtil.getExceptionString(e));
				NmsLog.error(sLogFile, "Event properties:" + evt.getProperties());
			}
		}
	}

	/**
	 * Batch form of fireUpdate; it also logs how long each handler took, and a failing handler is
	 * logged with the batch size while the rest still run.
	 */
	public void fireUpdate(String module, Vector events)
	{
		Vector listeners = (Vector) listens.get(module);
		if (listeners == null)
		{
			return;
		}

		NmsLog.warning(sLogFile, "\nfireUpdate(), data=" + events.size() + ", listener=" + listeners.size());
		for (int i = 0; i < listeners.size(); i++)
		{

			UpdateHandler handler = (UpdateHandler) listeners.elementAt(i);
			try
			{
				long t1 = System.currentTimeMillis();
				handler.update(events);
				long t2 = System.currentTimeMillis();
				NmsLog.warning(sLogFile, "****timesed used=" + (t2-t1)+ " in sending data to listern:"+ handler.getClass());

			}
			catch (Exception e)
			{
				NmsLog.error(sLogFile,
				        "fireUpdate() exception, module = " + module + ", " + NMSUtil.getExceptionString(e));
				NmsLog.error(sLogFile, "Event size fail to send :" + events.size());
			}
		}
	}

	/**
	 * A null handler is rejected, and a handler already in the list (by equals) is not added
	 * twice. A null module makes the Hashtable throw NullPointerException, which is caught and
	 * logged.
	 */
	public void registerForUpdate(String module, UpdateHandler handler)
	{

		try
		{
			NmsLog.error(sLogFile, "Register for update, module=" + module + "; handler=" + handler);
			if (handler == null)
			{
				NmsLog.error(sLogFile, "Register For Update failed, handler can not be null.!");
				return;
			}

			if (listens == null)
			{
				listens = new Hashtable();
			}
			Vector moduleListeners = (Vector) listens.get(module);
			if (moduleListeners == null)
			{
				moduleListeners = new Vector();
			}
			if (!moduleListeners.contains(handler))
			{
				moduleListeners.addElement(handler);
			}
			// Re-storing the list is needed only when it was just created, but it is harmless for
			// an existing one.
			listens.put(module, moduleListeners);
			if (!needToUpdate)
			{
				needToUpdate = true;
			}
			NmsLog.error(sLogFile, "current listeners size for module " + module + " are :" + moduleListeners.size());
		}
		catch (Exception e)
		{
			NmsLog.error(sLogFile, "Exception in RegisterForUpdate(), " + NMSUtil.getExceptionString(e));
		}
	}

	/**
	 * Removing a module's last handler drops its key, and needToUpdate is cleared only when no
	 * module key remains.
	 */
	public void unRegisterForUpdate(String module, UpdateHandler handler)
	{

		try
		{
			NmsLog.error(sLogFile, "unRegisterForUpdate, module=" + module + " ; handler=" + handler);
			if (module == null || handler == null)
			{
				return;
			}

			Vector vector = (Vector) listens.get(module);
			if (vector == null)
			{
				return;
			}

			vector.remove(handler);
			if (vector.size() == 0)
			{
				listens.remove(module);
				if (listens.size() == 0)
				{
					NmsLog.error(sLogFile, "No listener now, switch to 'no need to udpate' statue");
					needToUpdate = false;
				}
			}

			NmsLog.error(sLogFile, "current listeners for module " + module + " are :" + vector.size());

		}
		catch (Exception e)
		{
			NmsLog.error(sLogFile, "Exception in unRegisterForUpdate(), " + NMSUtil.getExceptionString(e));
		}
	}

	public int getQueueSize()
	{
		return updateEvents.size();
	}

	/**
	 * Counts only the handlers registered under "Alarm", returning 0 when that module has none.
	 */
	public int getListenSize()
	{
		Vector listeners = (Vector) listens.get("Alarm");
		if (listeners == null)
		{
			return 0;
		}
		return listeners.size();
	}

	/**
	 * Returns the Vector stored in listens itself, or null when "Alarm" has no handlers.
	 */
	public Vector getAllListener()
	{
		return (Vector) listens.get("Alarm");
	}

}
