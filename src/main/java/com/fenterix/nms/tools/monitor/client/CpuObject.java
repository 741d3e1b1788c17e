/*
 * Holds one CPU sample, the second it was taken and the usage as an int, which CpuChart plots as
 * one point.
 */
package com.fenterix.nms.tools.monitor.client;

import org.jfree.data.time.Second;

public class CpuObject
{
    private int cpuUsage;
    private Second second = null;

    public Second getSecond()
    {
        return second;
    }

    public void setSecond(Second second)
    {
        this.second = second;
    }

    public int getCpuUsage()
    {
        return cpuUsage;
    }

    public void setCpuUsage(int cpuUsage)
    {
        this.cpuUsage = cpuUsage;
    }
}
