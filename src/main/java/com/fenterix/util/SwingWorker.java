package com.fenterix.util;

import javax.swing.SwingUtilities;

/**
 * Runs construct() on a thread of its own, then finished() on the event dispatch thread.
 * The result of construct() is kept as the value, which get() waits for. The user object lets a
 * caller hand the worker something it needs in finished(), such as the wait dialog to close.
 */
public abstract class SwingWorker {

	private Object value;

	private Object userObject;

	private Thread thread;

	/**
	 * The work, off the event thread. Its result becomes the value.
	 */
	public abstract Object construct();

	/**
	 * Called on the event dispatch thread after construct() has returned.
	 */
	public void finished() {
	}

	/**
	 * The value produced by construct(), or null while it is still running.
	 */
	protected synchronized Object getValue() {
		return value;
	}

	private synchronized void setValue(Object x) {
		value = x;
	}

	public Object getUserObject() {
		return userObject;
	}

	public void setUserObject(Object userObject) {
		this.userObject = userObject;
	}

	/**
	 * Starts the worker thread.
	 */
	public void start() {
		final Runnable doFinished = new Runnable() {
			public void run() {
				finished();
			}
		};
		Thread t = new Thread(new Runnable() {
			public void run() {
				try {
					// If construct() throws, the value stays unset and finished() is not
					// scheduled, but thread is still cleared so get() returns instead of waiting.
					setValue(construct());
				} finally {
					synchronized (SwingWorker.this) {
						thread = null;
					}
				}
				// Scheduled only after thread is cleared, so get() called from finished() returns
				// at once.
				SwingUtilities.invokeLater(doFinished);
			}
		});
		// Set before the thread starts, so get() called right after start() waits for the result.
		synchronized (this) {
			thread = t;
		}
		t.start();
	}

	/**
	 * Interrupts the worker thread, if it is still running, and forgets it.
	 */
	public synchronized void stop() {
		if (thread != null) {
			thread.interrupt();
			thread = null;
		}
	}

	/**
	 * Starts the worker thread and waits until construct() has returned. finished() still runs
	 * later on the event dispatch thread.
	 */
	public void startAndJoin() {
		start();
		get();
	}

	/**
	 * Waits for construct() to return and gives its value. Returns null if the waiting thread is
	 * interrupted.
	 */
	public Object get() {
		while (true) {
			Thread t;
			synchronized (this) {
				t = thread;
			}
			if (t == null) {
				return getValue();
			}
			try {
				t.join();
			} catch (InterruptedException e) {
				// Restores the interrupt flag so the caller can still see it.
				Thread.currentThread().interrupt();
				return null;
			}
		}
	}
}
