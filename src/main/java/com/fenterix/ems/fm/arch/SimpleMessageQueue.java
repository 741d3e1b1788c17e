/*
 * A bounded first-in first-out queue for handing objects between threads. push blocks on
 * notFullCondition_ until there is room, appends, then wakes every waiter on notEmptyCondition_.
 * pop blocks on notEmptyCondition_, takes the head, then wakes every waiter on notFullCondition_.
 * Both conditions are built with this queue, and all public methods synchronize on it.
 */
package com.fenterix.ems.fm.arch;

import java.util.ArrayList;

/****
 * This is the implementation of MessageQueue interface, which is the interface
 * of Monitor-based synchronization(wait and signal) objects,this implementation
 * uses 2 condition varaible and arraylist to realize the synchronization
 * 
 */

public class SimpleMessageQueue implements MessageQueue {

	public SimpleMessageQueue() {
	}

	public synchronized boolean isFull() {
		return queue.size() >= size_highmark;
	}

	public synchronized boolean isEmpty() {
		return queue.size() <= 0;
	}

	public synchronized void clear() {
		synchronized (queue) {
			queue.clear();
		}
	}

	public synchronized int getSize() {
		return queue.size();
	}

	public synchronized void push(Object message) {
		try {
			notFullCondition_.timedWait();
		} catch (InterruptedException e) {
			// If interrupted while waiting, the message is not added and the caught exception
			// leaves the thread's interrupt status cleared.
			return;
		}
		synchronized (queue) {
			queue.add(message);
		}

		notEmptyCondition_.broadcast();

	}

	public synchronized Object pop() {
		Object message = null;
		try {
			notEmptyCondition_.timedWait();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return null;
		}
		synchronized (queue) {
			// Taking index 0 keeps arrival order; removing by value drops the first equal element,
			// which is this head.
			message = queue.get(0);
			queue.remove(message);
		}
		notFullCondition_.broadcast();
		return message;
	}

	public synchronized void setMaxSize(int size) {
	}

	public synchronized int getMaxSize() {
		return size_highmark;
	}

	//private members
	private NotFullCondition notFullCondition_ = new NotFullCondition(this);
	private NotEmptyCondition notEmptyCondition_ = new NotEmptyCondition(this);
	private ArrayList queue = new ArrayList();

	private int size_highmark = 1000;

	/**
	 * Integer arithmetic gives 800 for the default high mark of 1000.
	 */
	private int size_lowmark = (size_highmark * 8) / 10;

}
