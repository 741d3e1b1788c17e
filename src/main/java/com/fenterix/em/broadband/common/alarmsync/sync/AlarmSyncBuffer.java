/*
 * Queue of AlarmSyncTask with at most one entry per node name: an ordered Queue gives the dequeue
 * order, and a HashMap from node name to task answers lookups and blocks duplicates. Every mutator
 * is synchronized on this object, which is also the monitor the managers wait on. size counts the
 * map, not the queue.
 */
package com.fenterix.em.broadband.common.alarmsync.sync;

import com.fenterix.em.broadband.common.alarmsync.exception.QueueFullException;

import java.util.HashMap;
import java.util.Map;

public class AlarmSyncBuffer 
{

  public AlarmSyncBuffer(String name, int capacity)
  {
    syncQueue = new Queue<AlarmSyncTask>(capacity, name);
    syncObjects = new HashMap<String,AlarmSyncTask>();
  }


  /**
   * A node name already present is ignored: no replacement and no exception. The task is queued
   * before it is mapped, so a QueueFullException leaves the map unchanged.
   */
  public synchronized void put(AlarmSyncTask obj) throws QueueFullException
  {
	  if (!syncObjects.containsKey(obj.getNodeName()))
	  {
		  syncQueue.enQueue(obj);
		  syncObjects.put(obj.getNodeName(), obj);
	  }
  }
  
  
  public synchronized void putFirst(AlarmSyncTask obj) throws QueueFullException
  {
	  if (syncObjects.containsKey(obj.getNodeName()))
	  {
		  syncQueue.removeObject(obj);
		  syncQueue.enQueueFirst(obj);
	  }else{
		  syncQueue.enQueueFirst(obj);
		  syncObjects.put(obj.getNodeName(), obj);	  
	  }
  }
  

  public synchronized boolean contains(String objName)
  {
    return syncObjects.containsKey(objName);
  }


  /**
   * Drops the map entry, then takes that same object out of the queue, keeping both structures in
   * step.
   */
  public synchronized AlarmSyncTask remove(String objName)
  {
    
    AlarmSyncTask obj = syncObjects.remove(objName);
    syncQueue.removeObject(obj);
   
    return obj;    
  }


  /**
   * Clears the map entry of whatever was dequeued, so the node can be queued again.
   */
  public synchronized AlarmSyncTask removeFirst()
  {
    AlarmSyncTask obj = syncQueue.deQueue();
    
    if (obj != null)    
      syncObjects.remove(obj.getNodeName());
    
    return obj;
  }


  public synchronized int size()
  {
    return syncObjects.size();
  }


  /**
   * Returns the internal structures themselves, without the lock.
   */
  public Queue<AlarmSyncTask> getSyncQueue()
  {
    return syncQueue;
  }

  public Map<String,AlarmSyncTask> getSyncObjects()
  {
	    return syncObjects;
  }

  private Queue<AlarmSyncTask> syncQueue;
  private Map<String,AlarmSyncTask> syncObjects;
}
