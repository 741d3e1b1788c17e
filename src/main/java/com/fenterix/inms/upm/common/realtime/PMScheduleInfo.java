package com.fenterix.inms.upm.common.realtime;

import java.io.Serializable;

/**
 * When a real-time monitor or snapshot runs: start and end time (milliseconds; an end time of 0
 * or less means no end) and the interval between two readings (milliseconds).
 */
public class PMScheduleInfo implements Serializable {
    private long startTime;
    private long endTime;
    private long interval;

    /**
     * startTime has no setter, so it is fixed once the object is built; the end time and interval
     * can still change.
     */
    public PMScheduleInfo(long startTime, long endTime, long interval) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.interval = interval;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getInterval() {
        return interval;
    }

    /**
     * The interval is stored as given, including zero or negative values.
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }
}
