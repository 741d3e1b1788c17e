package com.fenterix.inms.upm.common.job.utils;

/**
 * Measures how long an operation of the client takes: start() notes the time, getLog() tells
 * the time passed since.
 */
public class PerformanceMonitor {
    private final String name;

    private long startTime;

    public PerformanceMonitor(String name) {
        this.name = name;
    }

    public String start() {
        startTime = System.currentTimeMillis();
        return "[" + name + "] start";
    }

    public String getLog() {
        // Calling this before start measures from time 0. It uses the wall clock, so a clock
        // change alters the result.
        return "[" + name + "] took " + (System.currentTimeMillis() - startTime) + " ms";
    }
}
