/*
 * Keeps a client-side copy of alarm records as Properties, held both in a list (cachedData) and in
 * a map from key to record (keys), and passes changes on to registered table models. The update
 * methods only queue UpdateEvents under the object's lock. A thread started in init calls
 * sendUpdate about every 200 ms; that call swaps out the queue, applies each event to the list and
 * map, then notifies the models. A lone queued event is sent to each model as it is, while two or
 * more lead to a full refresh of each model. A model that throws while being notified is dropped
 * from the listener list.
 */
package com.fenterix.ems.fm.client.browser;

import com.fenterix.ems.fm.fe.UpdateEvent;
import com.fenterix.ems.fm.fe.UpdateListener;

import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class AlarmCache implements UpdateListener
{
	/**
	 * Either a new empty list or the caller's list itself, used in place.
	 */
	Vector cachedData = null;

	UpdateAdapter updateAdapter = null;
	Hashtable keys = null;
	Vector listeners = new Vector();
	Vector events;

	public AlarmCache()
	{
		cachedData = new Vector();
		keys = new Hashtable();
		events = new Vector();
		init();
	}

	public AlarmCache(Vector initData)
	{
		cachedData = initData;
		keys = new Hashtable();
		events = new Vector();
		init();
	}

	public void init()
	{
		System.out.println("init the alarm cache");
		// Records are keyed by their "entity" property; if two share one, the map keeps the later
		// while the list keeps both.
		for (int i = 0; i < cachedData.size(); i++)
		{
			Properties prop = (Properties) cachedData.elementAt(i);

			String entity = prop.getProperty("entity");
			keys.put(entity, prop);
		}

		try
		{
			// If creating the adapter fails the error is only logged and getListener returns null.
			updateAdapter = new UpdateAdapter(this);

		}
		catch (Exception e)
		{
			System.out.println("error in createing udpate Adaptoer:");
			e.printStackTrace();
		}

		// Every cache construction starts its own polling thread; the 200 ms wait is fixed in run.
		AgeBasedUpdater updateThread = new AgeBasedUpdater(100);
		updateThread.start();
	}

	public UpdateListener getListener()
	{
		return updateAdapter;
	}

	public synchronized void update(UpdateEvent evt)
	{
		System.out.println("receive update:" + evt.getKey());
		System.out.println("receive update, type:" + evt.getType());
		System.out.println("receive update, prop :" + evt.getProperties());
		events.add(evt);

	}

	public synchronized void update(Vector vector)
	{
		events.addAll(vector);
	}

	/**
	 * Types 0 and 1 add or replace an entry and -1 removes it; any other type is ignored. A new
	 * key is also appended to the data list, while an existing key has its entry replaced in both
	 * the map and the data list.
	 */
	public void processData(UpdateEvent evt)
	{
		if (evt.getType() == 0 || evt.getType() == 1)
		{
			// The index is looked up before the key check, so an existing key whose record is no
			// longer in the list only updates the map; for a key at list index 3, element 3 is
			// replaced.
			int index = cachedData.indexOf(keys.get(evt.getKey()));
			if (!keys.containsKey(evt.getKey()))
			{
				cachedData.add(evt.getProperties());
			}
			else if (index >= 0)
			{
				cachedData.set(index, evt.getProperties());
			}

			keys.put(evt.getKey(), evt.getProperties());

		}
		else if (evt.getType() == -1)
		{
			Properties oldProp = (Properties) keys.remove(evt.getKey());
			if (oldProp != null)
			{
				// Removes the first list element equal to the old record.
				cachedData.remove(oldProp);
			}
			System.out.println("AlarmCache-->dataSizeNow is :"
					+ cachedData.size());
		}

	}

	public synchronized void sendSingleUpdate(UpdateEvent evt)
	{
		System.out.println("AlarmCache->sendSingleUpdate(), listener = " + listeners.size());

		for (int i = 0; i < listeners.size(); i++)
		{
			NmsClientTableModel model = (NmsClientTableModel) listeners.elementAt(i);
			try
			{
				model.update(evt);
			}
			catch (Exception e)
			{
				System.out.println("AlarmCache->sendSingleUpdate(), exception:" + e);
				// Stepping i back after removal makes the loop revisit the element that shifted
				// into slot i: with [A,B,C] and B failing, C is next.
				listeners.remove(i);
				i--;
			}
		}
	}

	public synchronized void sendBatchUpdate()
	{
		System.out.println("AlarmCache->sendBatchUpdate(), listener = " + listeners.size());
		for (int i = 0; i < listeners.size(); i++)
		{
			NmsClientTableModel model = (NmsClientTableModel) listeners.elementAt(i);
			try
			{
				model.update();
			}
			catch (Exception e)
			{
				System.out.println("AlarmCache->sendBatchUpdate(), exception:" + e);
				listeners.remove(i);
				i--;
			}
		}
	}

	public synchronized void registerForUpdate(NmsClientTableModel model)
	{
		System.out.println("AlarmCache-->register one window, viewId is:"
				+ model.getViewId());
		listeners.add(model);
		System.out.println("AlarmCache-->current size is:" + listeners.size());
	}

	public synchronized void unRegisterForUpdate(NmsClientTableModel model)
	{
		System.out.println("AlarmCache-->unregister one window, viewId is:"
				+ model.getViewId());
		listeners.remove(model);
		System.out.println("AlarmCache-->current size is:" + listeners.size());
	}

	public void sendUpdate()
	{
		try
		{

			// An empty queue returns at once without taking the lock.
			if (events.size() == 0)
			{
				return;
			}

			Vector newVector;
			// The queue is swapped under the lock so updates arriving while this batch is applied
			// go into the new vector.
			synchronized (this)
			{
				newVector = events;
				events = new Vector();
			}

			// A single event is applied to the cache and then goes to the models as it is. Batches
			// are applied to the cache first, and then the models refresh in full.
			if (newVector.size() == 1)
			{
				UpdateEvent evt = (UpdateEvent) newVector.elementAt(0);
				processData(evt);
				sendSingleUpdate(evt);
				return;
			}

			for (int i = 0; i < newVector.size(); i++)
			{
				UpdateEvent evt = (UpdateEvent) newVector.elementAt(i);
				processData(evt);
			}

			sendBatchUpdate();
		}
		catch (Exception e)
		{

			e.printStackTrace();
		}
	}

	public Hashtable getKeyData()
	{
		return keys;
	}

	/**
	 * Returns the live list, not a copy, so callers see later changes.
	 */
	public Vector getData()
	{
		return cachedData;
	}

	class AgeBasedUpdater extends Thread
	{

		long refresh;
		boolean cont = true;

		public long getRefresh()
		{
			return refresh;
		}

		public void setRefresh(long l)
		{
			refresh = l;
		}

		/**
		 * Loops until stopSchedule clears cont; every exception, including an interrupted sleep,
		 * is ignored and the loop continues.
		 */
		public void run()
		{
			while (cont)
			{
				try
				{
					sendUpdate();
					Thread.sleep(200);
				}
				catch (Exception e)
				{
				}
			}
		}

		public void stopSchedule()
		{
			cont = false;
		}

		public synchronized void cleanup()
		{
			stopSchedule();
		}

		AgeBasedUpdater(long l)
		{
			refresh = l;
		}
	}

}
