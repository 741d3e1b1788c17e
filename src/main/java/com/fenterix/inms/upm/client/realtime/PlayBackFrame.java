package com.fenterix.inms.upm.client.realtime;

/**
 * A window that plays back the stored samples of a monitor.
 */
public interface PlayBackFrame
{
    /**
     * Shows the samples from the monitor's start on.
     */
    void displayData();
}
