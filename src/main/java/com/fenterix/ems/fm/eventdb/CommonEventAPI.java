package com.fenterix.ems.fm.eventdb;

import java.util.Vector;

/**
 * The event store that EventMgr writes to.
 */
public interface CommonEventAPI {

    public boolean addEvent(Event event);

    /**
     * Every element must be an Event; false reports a failed store.
     */
    public boolean addBatchEvent(Vector events);
}
