/*
 * Builds event views: every event is read, turned into its Properties and passed to ViewRows for
 * criteria, sorting and paging, with the default event columns.
 */
package com.fenterix.ems.fm.view;

import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.eventdb.Event;
import com.fenterix.ems.fm.eventdb.CommonEventAPIImpl;

import java.util.Vector;

/**
 * Reads the events (table event) for the event views.
 */
public class EventDBBean {

    public EventDBBean() {
    }

    public ViewData getViewData(ViewCriteria criteria) {
        // No user or domain filtering is applied to events.
        Vector all = CommonEventAPIImpl.getInstance().getAllEvents();
        Vector rows = new Vector();
        for (int i = 0; i < all.size(); i++) {
            rows.addElement(((Event) all.elementAt(i)).getProperties());
        }
        return ViewRows.getViewData(rows, criteria, FMUtil.getDefaultEventDisplayStr());
    }
}
