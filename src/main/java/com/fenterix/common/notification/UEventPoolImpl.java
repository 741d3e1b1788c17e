package com.fenterix.common.notification;

import java.util.LinkedList;
import java.util.List;

/**
 * The client's side of an event pool on the notification server: registers the pool (for a
 * topic, or for the untargeted events), fetches its events in batches and hands them out one at
 * a time.
 */
public class UEventPoolImpl
{
    private final UNotificationServer server;
    private final int id;
    private final LinkedList buffer = new LinkedList();

    public UEventPoolImpl(UNotificationServer server) throws UNotificationException
    {
        this(server, null);
    }

    public UEventPoolImpl(UNotificationServer server, String topic) throws UNotificationException
    {
        this.server = server;
        try
        {
            // A null topic registers the pool for untargeted events.
            id = (topic == null) ? server.registerEventPool() : server.registerEventPool(topic);
        }
        catch (Exception e)
        {
            // The cause survives only as text in the message.
            throw new UNotificationException("Cannot register an event pool: " + e);
        }
    }

    public int getID()
    {
        return id;
    }

    /**
     * The next event, or null when the server has none for this pool.
     */
    public synchronized UNotificationEvent getEvent() throws Exception
    {
        // The server is asked only when the buffer is empty, so one remote call serves a whole
        // batch.
        if (buffer.isEmpty())
        {
            List events = server.getEvents(id);
            if (events != null)
            {
                buffer.addAll(events);
            }
        }
        // null when nothing was buffered and the fetch brought nothing.
        return buffer.isEmpty() ? null : (UNotificationEvent) buffer.removeFirst();
    }

    /** Events fetched and not yet handed out. */
    public synchronized int getBufferSize()
    {
        return buffer.size();
    }

    public void shutdown()
    {
        try
        {
            // Failures are printed, not thrown.
            server.deregisterEventPool(id);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
