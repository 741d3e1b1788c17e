package com.fenterix.ems.fm.arch;

public abstract class TimedWait {
	
	/***************************************************************************
	 * Constructor Sets the object to wait on to be itself
	 **************************************************************************/
	public TimedWait() {
		object_ = this;
	}

	/***************************************************************************
	 * Constructor Sets the object to wait on to be object
	 * 
	 * @param
	 *            object
	 **************************************************************************/
	public TimedWait(Object object) {
		object_ = object;
	}

	/**
	 * * Returns true if the wait condition is false, and false if it is true.
	 */
	public abstract boolean condition();

	/**
	 * Block indefinitely until condition is true. * *@throws
	 * InterruptedException
	 */
	public final void timedWait() throws InterruptedException {
		for (;;) {
			// Checks again after every wakeup, because notifyAll and spurious wakeups can return
			// before the condition holds. The caller must own object_'s monitor, or wait throws
			// IllegalMonitorStateException.
			if (condition() == false)
				object_.wait();
			else
				return;
		}
	}

	/***************************************************************************
	 * Block until condition is true or msWait milliseconds. Throw an exception
	 * if timed out. * *@param msWait == 0 means wait indefinitely.
	 * 
	 * @throws
	 *             InterruptedException
	 * @throws
	 *             TimeoutException
	 **************************************************************************/
	public final void timedWait(long msWait) throws InterruptedException,
			TimeoutException {
		// If zero, wait forever
		if (msWait == 0) {
			timedWait();
			return;
		}

		// Block on condition variable
		long start = System.currentTimeMillis();
		// Returns at once, without waiting, when the condition already holds.
		if (condition() == false) {
			long waitTime = msWait;
			for (;;) {
				// A negative msWait reaches here and times out immediately.
				if (waitTime < 1)
					throw new TimeoutException();

				object_.wait(waitTime);

				// Condition signalled ?
				if (condition() == true)
					return;

				// Check for timeout
				long now = System.currentTimeMillis();
				// Example: with msWait 500, a wakeup at 200 ms without the condition leads to a
				// second wait of the remaining 300 ms.
				if (now >= (start + msWait))
					throw new TimeoutException();

				// Assume it was a spurious wakeup, and
				// adjust timeout
				waitTime = (start + msWait) - now;
			}
		}
	}

	/***************************************************************************
	 * Wake up one of the threads in a wait state on condition. *
	 **************************************************************************/
	public final void signal() {
		// As with Object.notify, the caller must hold object_'s monitor.
		object_.notify();
	}

	/***************************************************************************
	 * Wake up all threads in a wait state on condition. *
	 **************************************************************************/
	public final void broadcast() {
		// As with Object.notifyAll, the caller must hold object_'s monitor.
		object_.notifyAll();
	}

	// -------------------------------------------------------------------------
	// Attribute definitions
	// -------------------------------------------------------------------------
	/** The object that threads sleep on. */
	protected Object object_;
}
