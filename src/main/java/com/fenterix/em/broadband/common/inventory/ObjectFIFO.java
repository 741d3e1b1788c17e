package com.fenterix.em.broadband.common.inventory;

import java.util.ArrayList;
import java.util.List;

/**
 * A FIFO used in inventory sub-system
 * 
 *
 */
public class ObjectFIFO
{
	/**
	 * Every method is synchronized on this object, so the plain ArrayList is touched only while
	 * holding the monitor.
	 */
	private List fQueue = new ArrayList();


	/**
	 * Return if the FIFO is empty
	 * @return if the FIFO is empty
	 */
	public synchronized boolean isEmpty()
	{
		return fQueue.size() == 0;
	}


	/**
	 * Return if the FIFO contains the object
	 * @return if the FIFO contains the object
	 */
	public synchronized boolean contains(Object anObject)
	{
		return fQueue.contains(anObject);
	}

	/**
	 * Return an array representation of the FIFO
	 * @return the FIFO array
	 */
	public synchronized Object[] toArray()
	{
		return fQueue.toArray();
	}

	/**
	 * Get the size of the FIFO
	 * @return the size of the FIFO
	 */
	public synchronized int getSize()
	{
		return fQueue.size();
	}

	/**
	 * Add an object to the FIFO
	 * @param obj the object to be added
	 * @throws InterruptedException if the interaction with the thread is interrupted
	 */
	public synchronized void add(Object obj) throws InterruptedException
	{
		fQueue.add(obj);
		// Wakes threads blocked in remove or waitWhileEmpty.
		notifyAll();
	}


	/**
	 * Remove an object from the FIFO
	 * @return the removed object
	 * @throws InterruptedException if the interaction with the thread is interrupted
	 */
	public synchronized Object remove()	throws InterruptedException
	{
		// wait if queue is empty
		waitWhileEmpty();
		// The oldest element sits at index 0, so items come out in the order they were added.
		Object obj = fQueue.remove(0);
		notifyAll();
		return obj;
	}


	/**
	 * Wait while the queue is empty
	 * @throws InterruptedException if the interaction with the thread is interrupted
	 */
	public synchronized void waitWhileEmpty() throws InterruptedException
	{
		// A loop rather than a single wait rechecks the condition after spurious wakeups or when
		// another consumer took the item first.
		while (isEmpty())
		{
			wait();
		}
	}
}
