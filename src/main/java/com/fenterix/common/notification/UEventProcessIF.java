package com.fenterix.common.notification;

/**
 * A client-side consumer of notification events.
 */
public interface UEventProcessIF
{
    public boolean processEvent(UNotificationEvent event);
}
