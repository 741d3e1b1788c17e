/*
 * Holds one process-wide atomic counter, reached through getFaultMonitorCount, that callers raise
 * and lower; count reads it and clear resets it to zero.
 */
package com.fenterix.nms.fault;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Used to count how many FaultMonitors exist ATM. Using a singleton pattern.
 */
public class FaultMonitorCount {

    private AtomicInteger count = new AtomicInteger(0);
    private static FaultMonitorCount instance = new FaultMonitorCount();

    public static FaultMonitorCount getFaultMonitorCount()  {
        return instance;
    }
    private FaultMonitorCount() {
    }

    public void increase() {
        count.getAndIncrement();
    }

    public void decrease() {
        // Decrements with no floor, so the value can go below zero.
        count.getAndDecrement();
    }

    public int count() {
        return count.get();
    }

    public void clear() {
        count.getAndSet(0);
    }
}
