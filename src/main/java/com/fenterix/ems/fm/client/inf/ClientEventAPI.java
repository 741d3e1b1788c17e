package com.fenterix.ems.fm.client.inf;

import com.fenterix.ems.fm.eventdb.Event;

/**
 * The client API of the events.
 */
public interface ClientEventAPI extends ClientAPI {

    /** The event with this id, or null. */
    public Event getEvent(String id);
}
