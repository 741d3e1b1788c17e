/*
 * Bounded FIFO queue over a LinkedList whose adding, removing and reading methods synchronize on
 * the queue instance. Adds at either end throw QueueFullException once the size bound is reached,
 * and deQueue returns null when the queue is empty.
 */
package com.fenterix.em.broadband.common.alarmsync.sync;

import com.fenterix.em.broadband.common.alarmsync.exception.QueueFullException;

import java.util.LinkedList;

/**
 *  Generic bounded class for Message Queues and other queues.
 */
public class Queue<K>
{
	private LinkedList<K> messageQueue;
	private int maxSize;
	private String queueName;
	
	public Queue()
	{
		maxSize = 1024;
		queueName = "Message Queue";
		messageQueue = new LinkedList<K>();
	}
	
	public Queue(int maxSize, String queueName)
	{
		this.maxSize = maxSize;
		this.queueName = queueName;
		messageQueue = new LinkedList<K>();
	}

	public synchronized void enQueueFirst(K objectEntity) throws QueueFullException
	{
		int queueSize = messageQueue.size();
		// Example: with maxSize 50000 and 50000 entries queued, both enQueueFirst and enQueue
		// throw instead of growing the list.
		if (queueSize >= maxSize)
		{
			throw new QueueFullException(queueName);
		}

		messageQueue.addFirst(objectEntity);
	}

	public synchronized void enQueue(K objectEntity) throws QueueFullException
	{
		int queueSize = messageQueue.size();
		if (queueSize >= maxSize)
		{
			throw new QueueFullException(queueName);
		}

		messageQueue.addLast(objectEntity);
	}

	public synchronized K deQueue()
	{
		K objectEntity = null;
		if (!messageQueue.isEmpty())
		{
			objectEntity = messageQueue.removeFirst();
		}
		return objectEntity;
	}

	/**
	 * Judge if the Object is in the Queue
	 * @param objectEntity
	 */
	public synchronized boolean isInQueue(K objectEntity)
	{
		// Uses the element's equals, so SyncSheduleTask entries match on node name and sync type.
		return messageQueue.contains(objectEntity);
	}

	/**
	 * Remove the Object from the Queue
	 * @param objectEntity
	 */
	public synchronized boolean removeObject(K objectEntity)
	{
		// Starts true, so removing an object that is not queued also reports success.
		boolean flag = true;
		if (messageQueue.contains(objectEntity))
		{
			flag = messageQueue.remove(objectEntity);
		}
		return flag;
	}

	public synchronized int getQueueSize()
	{		
		return messageQueue.size();
	}

	public synchronized boolean removeAll()
	{		
		messageQueue.clear();
		return true;
	}

	public LinkedList<K> getMessageQueue()
	{
		// Returns the backing list itself, reached without the lock or the size bound.
		return messageQueue;
	}
	
	
}
