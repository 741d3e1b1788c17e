package com.fenterix.nms.securitydb.misc;

/**
 *
 * <p> Notification API</p>
 */
public class NotificationProxy
{
    /**
     * This API accepts an object and forwards the event to
     * the notification sender.
     *
     * @param eventObj event object to forward
     */
    public static void sendEvent(Object eventObj) {
        // Each call gets a fresh sender from the factory, so no sender state carries over between
        // events.
        NotificationSenderFactory.getNotificationSender().sendEvent(eventObj);
    }

    public static void registerNotificationListener() {
        NotificationSenderFactory.getNotificationSender().registerListener();
    }
}
