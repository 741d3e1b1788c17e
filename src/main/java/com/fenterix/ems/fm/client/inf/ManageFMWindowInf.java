package com.fenterix.ems.fm.client.inf;

import com.fenterix.ems.fm.client.browser.AlarmBrowser;

/**
 * Opens the fault management windows for the topology client (ManageFMWindowInfImpl).
 */
public interface ManageFMWindowInf {

    /**
     * Each opens one kind of browser: current alarms, history alarms or events.
     */
    public AlarmBrowser openCurrentView();

    public AlarmBrowser openHistoryView();

    public AlarmBrowser openEventView();
}
