package com.fenterix.common.notification;

import java.io.Serializable;

/**
 * Accepts the events whose type lies in a range, both ends included.
 */
public class UNotificationFilter implements Serializable
{
    private static final long serialVersionUID = 1L;

    private int fromType;
    private int toType;

    public UNotificationFilter(int fromType, int toType)
    {
        this.fromType = fromType;
        this.toType = toType;
    }

    public boolean isNeeded(UNotificationEvent event)
    {
        // Both ends are included. Example: 600..607 takes the failover events. fromType above
        // toType accepts nothing.
        return event.getEventType() >= fromType && event.getEventType() <= toType;
    }
}
