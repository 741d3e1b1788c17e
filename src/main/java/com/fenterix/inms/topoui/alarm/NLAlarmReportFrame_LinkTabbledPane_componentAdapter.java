/*
 * Forwards componentShown events of the Link tab panel to the frame, so each time that tab is
 * shown the link alarm query runs.
 */
package com.fenterix.inms.topoui.alarm;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class NLAlarmReportFrame_LinkTabbledPane_componentAdapter extends ComponentAdapter {
    NLAlarmReportFrame adaptee;

    NLAlarmReportFrame_LinkTabbledPane_componentAdapter(NLAlarmReportFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void componentShown(ComponentEvent e) {
        adaptee.LinkTabbledPane_componentShown(e);
    }
}
