package com.fenterix.ems.fm.view;

import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.alarmdb.HistoryAlarm;
import com.fenterix.ems.fm.fe.ViewCounterUpdater;
import com.fenterix.ems.fm.relational.RelationalHistoryAlarm;

import java.util.Vector;

/**
 * Reads the cleared alarms (table historyalarm) for the history views.
 */
public class HistoryAlarmDBBean {

    public HistoryAlarmDBBean() {
    }

    public ViewData getViewData(ViewCriteria criteria) {
        Vector all = RelationalHistoryAlarm.createNewInstance().getAllHistoryAlarms();
        Vector rows = new Vector();
        for (int i = 0; all != null && i < all.size(); i++) {
            rows.addElement(((HistoryAlarm) all.elementAt(i)).getProperties());
        }
        return ViewRows.getViewData(rows, criteria, FMUtil.getDefaultHisAlarmDisplayStr());
    }

    /** The counter is not needed: the whole table is read at once. */
    public ViewData getViewData(ViewCriteria criteria, ViewCounterUpdater counter) {
        return getViewData(criteria);
    }
}
