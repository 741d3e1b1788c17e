package com.fenterix.inms.topoui.alarm;

import com.fenterix.inms.topoui.ManagedWindow;

import java.awt.Window;

/**
 * Exposes the NLAlarmReportFrame singleton as a ManagedWindow. construct creates the frame if none
 * exists, shows it and queries its NE tab.
 */
public class NLAlarmReportAction implements ManagedWindow {

    public NLAlarmReportAction() {
    }

    public boolean construct() {
        NLAlarmReportFrame.getInstance().showFrame();
        // the NE tab is shown before its listener is added, so its first query is started here
        NLAlarmReportFrame.getInstance().startQueryNEAlarmReport();
        return true;
    }

    public boolean destroy() {
        // close drops the singleton, so a later getWindow builds a new frame.
        NLAlarmReportFrame.getInstance().close();
        return true;
    }

    public Window getWindow() {
        return NLAlarmReportFrame.getInstance();
    }

    public boolean isSingleton() {
        return true;
    }

}
