package com.fenterix.common.notification;

import java.io.Serializable;

/**
 * The notification server's settings as a client sees them: how many events a pool keeps, and
 * after how many milliseconds without a poll a pool is dropped.
 */
public class UNotificationConfig implements Serializable
{
    /**
     * Fixed, because getNSConfig returns this across RMI.
     */
    private static final long serialVersionUID = 1L;

    private final int maxPoolSize;
    private final long poolTimeout;

    public UNotificationConfig(int maxPoolSize, long poolTimeout)
    {
        this.maxPoolSize = maxPoolSize;
        this.poolTimeout = poolTimeout;
    }
}
