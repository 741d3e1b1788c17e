package com.fenterix.inms.countserver;

import com.fenterix.common.notification.UNotificationEvent;
import com.fenterix.common.notification.UNotificationServerImpl;

/**
 * Helpers of the alarm count service: the counts of an NE, and count notifications to the
 * clients.
 */
public class ACUtility
{
    /**
     * The NE's counts per category and severity, as last summed (AC.getDefaultACP, all zero,
     * for an NE without alarms).
     */
    public static AC getACByNe(String neid)
    {
        // Reads the counts as they were last summed; nothing is recounted here.
        AC ac = ACSeverityTree.getInstance().getSummaryInfo().getShot().get(neid);
        return (ac == null) ? AC.getDefaultACP() : ac;
    }

    /** Sends a count notification of the type to every client. */
    public static void sendNotification(int type, Object obj)
    {
        // Every client gets the notification, because no submitting client is set.
        send(new UNotificationEvent(type, obj));
    }

    /**
     * Sends a count notification meant for one client: it carries that client's id as its
     * submitting client.
     */
    public static void sendNotification(int type, Object obj, int clientId)
    {
        UNotificationEvent event = new UNotificationEvent(type, obj);
        // The target client is carried as the submitting client id of the event.
        event.setSubmitClientID(clientId);
        send(event);
    }

    private static void send(UNotificationEvent event)
    {
        try
        {
            UNotificationServerImpl.getInstance().addNotification(event);
        }
        catch (Exception e)
        {
            // A failed send is printed and swallowed, so the callers never learn whether the
            // notification went out.
            e.printStackTrace();
        }
    }
}
