/*
 * Opens alarm browser windows for the fault-management client: each method creates an
 * ExtAlarmBrowser for one view key ("alarm", "historyalarm" or "event"), hands it to the shared
 * UTopoUIContext to open as a managed window, and returns that same frame so the caller can keep
 * working with it.
 */
package com.fenterix.nms.alertdb.fmclient.impl;

import com.fenterix.ems.fm.client.browser.AlarmBrowser;
import com.fenterix.ems.fm.client.inf.ManageFMWindowInf;
import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.inms.topoui.actions.ExtAlarmBrowser;

public class ManageFMWindowInfImpl implements ManageFMWindowInf {

    public AlarmBrowser openCurrentView() {
        ExtAlarmBrowser frame = new ExtAlarmBrowser("alarm");
        UTopoUIContext.getInstance().openManagedWindow(frame);
        return frame;
    }

    public AlarmBrowser openHistoryView() {
        ExtAlarmBrowser frame = new ExtAlarmBrowser("historyalarm");
        UTopoUIContext.getInstance().openManagedWindow(frame);
        return frame;
    }

    public AlarmBrowser openEventView() {
        ExtAlarmBrowser frame = new ExtAlarmBrowser("event");
        UTopoUIContext.getInstance().openManagedWindow(frame);
        return frame;
    }

}
