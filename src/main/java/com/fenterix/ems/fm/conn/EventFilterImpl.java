/*
 * Accepts every event by returning it unchanged, so the filter never drops or alters anything.
 */
package com.fenterix.ems.fm.conn;

import com.fenterix.ems.fm.eventdb.Event;
import com.fenterix.ems.fm.eventdb.EventFilter;

public class EventFilterImpl implements EventFilter {

	/* (non-Javadoc)
	 * @see com.fenterix.ems.fm.eventdb.EventFilter#filterEvent(com.fenterix.ems.fm.eventdb.Event)
	 */
	public Event filterEvent(Event evt) {
		return evt;
	}

}
