package com.fenterix.ems.fm.view;

import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.alarmdb.HistoryAlarm;
import com.fenterix.ems.fm.fe.ViewCounterUpdater;
import com.fenterix.ems.fm.relational.RelationalHistoryAlarm;

import java.rmi.RemoteException;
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
        // A null result gives an empty list.
        for (int i = 0; all != null && i < all.size(); i++) {
            rows.addElement(((HistoryAlarm) all.elementAt(i)).getProperties());
        }
        return ViewRows.getViewData(rows, criteria, FMUtil.getDefaultHisAlarmDisplayStr());
    }

    /** The whole table is read at once; its total is handed to the client's counter. */
    public ViewData getViewData(ViewCriteria criteria, ViewCounterUpdater counter) {
        ViewData data = getViewData(criteria);
        // If the client's counter cannot be reached, the trace is printed and the data still
        // returned.
        try {
            counter.update(data.getTotalLength(), 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return data;
    }
}
