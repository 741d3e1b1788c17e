package com.fenterix.nfms.core.retry;

import java.io.Serializable;

/**
 * How often a failed NE operation is tried again, and how many seconds apart.
 */
public class RetryContext implements Serializable
{
    /**
     * By default, 3 retries, 3 seconds apart.
     */
    private int retryTimes = 3;

    private int retryInterval = 3;

    public int getRetryTimes()
    {
        return retryTimes;
    }

    public void setRetryTimes(int retryTimes)
    {
        this.retryTimes = retryTimes;
    }

    public int getRetryInterval()
    {
        return retryInterval;
    }

    public void setRetryInterval(int retryInterval)
    {
        this.retryInterval = retryInterval;
    }
}
