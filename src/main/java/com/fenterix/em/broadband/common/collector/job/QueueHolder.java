/*
 * Keeps one process-wide registry that maps each sequence lock to the job queue that serializes
 * work for it; every method locks the single instance, so map access never overlaps.
 */
package com.fenterix.em.broadband.common.collector.job;

import com.fenterix.em.broadband.common.collector.model.ISequenceLock;

import java.util.HashMap;
import java.util.Iterator;

public class QueueHolder {

	/**
	 * Built when the class loads; getContext always hands back this same object.
	 */
	private static QueueHolder fInstance = new QueueHolder();

	private HashMap fQueueMap;

	private QueueHolder() {
		fQueueMap = new HashMap();

	}

	public static QueueHolder getContext() {
		return fInstance;
	}

	//return the queue registered for the lock, if any
	public synchronized JobQueue containsQueue(ISequenceLock aLock) {
		Object obj = fQueueMap.get(aLock);
	    if (obj != null && obj instanceof JobQueue) {
	    	return (JobQueue) obj;
	    }
	    return null;
	}

	//register a queue for the lock
	public synchronized void addQueue(ISequenceLock aLock, JobQueue aQueue) {
		if (aLock != null && aQueue != null) {
			// Null arguments are ignored, and an equal lock already present has its queue
			// replaced.
			fQueueMap.put(aLock, aQueue);
		}
	}

	//when the queue is end , remove it
	public synchronized boolean removeQueue(ISequenceLock aLock) {
		return fQueueMap.remove(aLock) != null;
	}

	public synchronized JobQueue findQueueForNetElement(String neName) {
		Iterator keys = fQueueMap.keySet().iterator();
		JobQueue tQueue = null;
		// Linear scan that returns the first queue whose own lock claims the given name.
		while (keys.hasNext()) {
			tQueue = (JobQueue) fQueueMap.get(keys.next());
			if (tQueue.getQueueLock().isLockOf(neName)) { return tQueue;
		    }

		}
		return null;
	}

}
