/*
 * Daemon threads that sleep a fixed interval and, while not paused, post a tick to the Swing event
 * thread; the tick calls each registered responder with a running counter and the scheduler's
 * pulse id. Two shared instances are created lazily: a 500 ms blinker and a 200 ms animator.
 * Schedulers start paused, so go() must be called before any ticks arrive. Calling pause() on a
 * running scheduler delivers one extra tick with PID_CLEAN or-ed in. Ticking, registering and
 * unregistering all synchronize on the scheduler.
 */
package com.fenterix.tgcl.pulse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

public class PulseScheduler extends Thread {
	
	private PulseScheduler(int unitInterval) {
		this.counter = 0;
		this.unitInterval = unitInterval;
		// The map mirrors the list to reject duplicate registrations, while the list keeps the
		// calling order.
		htPulseResponder2Null = new HashMap<PulseResponder, Object>();
		lstPulseResponders = new ArrayList<PulseResponder>();

		runpulse = new Runnable() {
			public void run() {
				// Runs on the Swing thread; the lock stops register and unregister from changing
				// the list during iteration.
				synchronized (PulseScheduler.this) {
					Iterator iter = lstPulseResponders.iterator();
					while (iter.hasNext()) {
						PulseResponder f = (PulseResponder)iter.next();
						f.runOnPulse(counter, getPulseId());
					}
					counter++;
				}
			}
		};
	}

	public static PulseScheduler getBlinkScheduler() {
		if (blinkScheduler == null) {
			blinkScheduler = createScheduler(500, PID_BLINK, "Blinker");
		}
		return blinkScheduler;
	}
	
	public static PulseScheduler getAnimationScheduler() {
		if (animationScheduler == null) {
			animationScheduler = createScheduler(200, PID_ANIMATION, "Animation");
		}
		return animationScheduler;
	}

	/**
	 * Creates and starts a low-priority daemon scheduler thread.
	 * 
	 * @param minInterval
	 *            the minimum interval
	 */
	private static PulseScheduler createScheduler(int minInterval, int pulseId, String name) {
		PulseScheduler ps = new PulseScheduler(minInterval);
		ps.setName(name);
		ps.setPulseId(pulseId);
		ps.setPriority(Thread.MIN_PRIORITY);
		ps.setDaemon(true);
		ps.start();

		return ps;
	}

	/**
	 * Returns false for a responder that is already registered and leaves the order unchanged.
	 */
	public synchronized boolean register(PulseResponder f) {
		if (htPulseResponder2Null.containsKey(f))
			return false;
			
		lstPulseResponders.add(f);
		htPulseResponder2Null.put(f, value);
		
		return true;
	}

	public synchronized boolean unregister(PulseResponder f) {
		if (!htPulseResponder2Null.containsKey(f)) {
			return false;
		}
		
		lstPulseResponders.remove(f);
		htPulseResponder2Null.remove(f);
		
		return true;
	}
	
	public void setPulseId(int pid) {
		pulseId = pid;
	}
	
	public int getPulseId() {
		return pulseId;
	}
	
	public void pause() {
		if (paused)
			return;

		paused = true;
		synchronized (this) {
			Iterator iter = lstPulseResponders.iterator();
			while (iter.hasNext()) {
				PulseResponder f = (PulseResponder)iter.next();
				// Runs on the caller's thread rather than through invokeLater, so responders get
				// the clean-up tick at once.
				f.runOnPulse(counter, getPulseId() | PID_CLEAN);
			}
			++counter;
		}
	}

	public void go() {
		paused = false;
	}

	public void run() {
		while (!this.isInterrupted()) {
			try {
				Thread.sleep(unitInterval);

				if (!paused)
					SwingUtilities.invokeLater(runpulse);
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private final Object value = new Object();
	private Map<PulseResponder, Object> htPulseResponder2Null;
	private List<PulseResponder> lstPulseResponders;
	private int pulseId;
	private Runnable runpulse;
	private int unitInterval = 500; //0.5 second
	private long counter;
	private boolean paused = true;
	private static PulseScheduler blinkScheduler;
	private static PulseScheduler animationScheduler;
	
	/**
	 * For example, a paused blinker reports 0x2 | 0x1 = 0x3.
	 */
	public static final int PID_CLEAN = 0x1;		// or-ed into the pulse id on pause
	public static final int PID_BLINK = 0x2;
	public static final int PID_ANIMATION = 0x4;
}
