package com.fenterix.inms.countserver;

import java.io.Serializable;

import com.fenterix.ems.fm.fe.UpdateEvent;

/**
 * An alarm count change as the count listeners get it: the alarm's update event, its type, the
 * alarm's entity and the NE it belongs to.
 */
public class ACUpdateEvent implements Serializable
{
    /**
     * The event is an argument of the remote ACUpdateListener.update, so it has to stay
     * serializable.
     */
    private static final long serialVersionUID = 1L;

    public UpdateEvent evt;
    public int type;
    public String entity;
    public String neid;
}
