package com.fenterix.common.notification;

import java.io.Serializable;

/**
 * One notification: its type (see UNotificationTypeDef for the ranges), an operation type, the
 * object it carries and the id of the client whose operation caused it (0 when none).
 */
public class UNotificationEvent implements Serializable
{
    /**
     * Fixed, because events cross RMI through addNotification and getEvents.
     */
    private static final long serialVersionUID = 1L;

    private int eventType;
    private int opType;
    private Object obj;
    private int submitClientID;
    private String from;
    private String topic;

    /**
     * Every field starts at 0 or null, so submitClientID 0 means no client.
     */
    public UNotificationEvent()
    {
    }

    public UNotificationEvent(int eventType, Object obj)
    {
        this.eventType = eventType;
        this.obj = obj;
    }

    public int getEventType()
    {
        return eventType;
    }

    public void setEventType(int eventType)
    {
        this.eventType = eventType;
    }

    public int getOpType()
    {
        return opType;
    }

    public void setOpType(int opType)
    {
        this.opType = opType;
    }

    public Object getObj()
    {
        return obj;
    }

    public void setObj(Object obj)
    {
        this.obj = obj;
    }

    public int getSubmitClientID()
    {
        return submitClientID;
    }

    public void setSubmitClientID(int submitClientID)
    {
        this.submitClientID = submitClientID;
    }

    /** Names the sender, for example "Server:TopoAPIImpl". */
    public void setFrom(String from)
    {
        this.from = from;
    }

    /** The topic the event was published on, or null for none. */
    public String getTopic()
    {
        return topic;
    }

    /**
     * Package-private, so only code of this package sets the topic.
     */
    void setTopic(String topic)
    {
        this.topic = topic;
    }

    public String toString()
    {
        return "UNotificationEvent[type=" + eventType + ",opType=" + opType + ",client=" + submitClientID + ",from=" + from + ",obj=" + obj + "]";
    }
}
