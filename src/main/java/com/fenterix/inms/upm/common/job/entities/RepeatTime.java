/*
 * Describes how a job repeats: a repeat-kind code plus start and end values whose allowed range
 * depends on the kind. The constructor checks those ranges and falls back to -1 when they fail.
 * The setters store values without any check.
 */
package com.fenterix.inms.upm.common.job.entities;

import java.io.Serializable;

/**
 * This class describe a repeat time of a job.
 * The repeat time can be daily time, hourly time, a once time etc.
 */
public class RepeatTime implements Serializable {

    /**
     * The codes stored in repeatType, chosen by the switch in the constructor.
     */
    public static final int Job_RepeatType_Continued = 0;
    public static final int Job_RepeatType_Daily     = 1;
    public static final int Job_RepeatType_Once      = 2;
    public static final int Job_RepeatType_Weekly    = 3;
    public static final int Job_RepeatType_Hourly  = 4;

    private int repeatType = 0;
    /**
     * -1 marks an unset value, and it is also what the constructor falls back to.
     */
    private long startTime = -1;
    private long endTime = -1;

    /**
     * A continued repeat with both values unset.
     */
    public RepeatTime() {
        this(Job_RepeatType_Continued, -1, -1);
    }

    public RepeatTime(int repeatType, long startTime, long endTime) {
        this.repeatType = repeatType;
        // Daily keeps both values only if each is in 0..23, and Hourly only if each is in 0..59.
        // Otherwise both are reset to -1, so Daily with 5 and 30 yields -1 and -1. Once stores
        // both unchanged, and Continued forces -1. Weekly, or any other code, matches no case, so
        // both values keep their initial -1 while repeatType keeps the code.
        switch (repeatType) {
            case Job_RepeatType_Daily:
                this.startTime = startTime;
                this.endTime = endTime;
                if (endTime < 0 || endTime > 23 || startTime < 0 || startTime > 23) {
                    this.startTime = -1;
                    this.endTime = -1;
                }
                break;
            case Job_RepeatType_Hourly:
                this.startTime = startTime;
                this.endTime = endTime;
                if (endTime < 0 || endTime > 59 || startTime < 0 || startTime > 59) {
                    this.startTime = -1;
                    this.endTime = -1;
                }
                break;
            case Job_RepeatType_Once:
                this.startTime = startTime;
                this.endTime = endTime;
                break;
            case Job_RepeatType_Continued:
                this.startTime = -1;
                this.endTime = -1;
                break;
		}
    }

    public int getRepeatType() {
        return repeatType;
    }

    /**
     * This and the time setters skip the range checks, so values can fall outside what the
     * constructor accepts.
     */
    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

}
