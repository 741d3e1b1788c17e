package com.fenterix.nms.taskapi;

import java.io.Serializable;

/**
 * An instance of this class is a trace information for a task execution.
 * 
 * @see UTaskTraceMgr
 */
public class UTaskTrace implements Serializable
{
    /**
     * Times are in milliseconds, as taken from System.currentTimeMillis by the worker thread.
     */
    private long startTime;
    private long endTime;
    private int taskStatus;

    /**
     * Constructs a UTaskTrace object with given parameters.
     * 
     * @param startTime
     *            The task start time
     * @param endTime
     *            The task end time
     * @param taskStatus
     *            the current task status
     */
    public UTaskTrace(long startTime, long endTime, int taskStatus)
    {
        this.startTime = startTime;
        this.endTime = endTime;
        this.taskStatus = taskStatus;
    }

    /**
     * Return the task start time.
     * 
     * @return start time
     */
    public long getStartTime()
    {
        return startTime;
    }

    /**
     * Return the task status.
     * 
     * @return task status
     */
    public int getTaskStatus()
    {
        return taskStatus;
    }

    /**
     * Return the task end time.
     * 
     * @return end time
     */
    public long getEndTime()
    {
        return endTime;
    }

    /**
     * Override the toString method. Return the description string that includes
     * start time, end time, and status for the task trace.
     * 
     * @return a description string.
     */
    public String toString()
    {
        String rtn = "";
        // Times and status are rendered through UTaskUtils, so the format follows its display
        // rules.
        rtn = "Start-Time:" + UTaskUtils.toDisplayDateString(startTime)
            + ",End-Time:" + UTaskUtils.toDisplayDateString(endTime)
            + ",Status:" + UTaskUtils.getTaskStatusString(taskStatus);
        return rtn;
    }
}
