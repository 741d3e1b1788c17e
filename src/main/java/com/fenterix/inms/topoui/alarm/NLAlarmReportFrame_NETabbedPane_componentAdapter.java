/*
 * Forwards componentShown events of the NE tab panel to the frame, so each time that tab is shown
 * the NE alarm query runs.
 */
package com.fenterix.inms.topoui.alarm;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class NLAlarmReportFrame_NETabbedPane_componentAdapter extends ComponentAdapter {
    NLAlarmReportFrame adaptee;

    NLAlarmReportFrame_NETabbedPane_componentAdapter(NLAlarmReportFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void componentShown(ComponentEvent e) {
        adaptee.NETabbedPane_componentShown(e);
    }
}
