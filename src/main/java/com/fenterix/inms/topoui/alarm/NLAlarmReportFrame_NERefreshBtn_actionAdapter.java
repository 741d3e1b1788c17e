/*
 * Routes Refresh clicks by the selected tab of the current singleton frame. Index 0, the NE tab,
 * runs the NE query, and any other index runs the link query.
 */
package com.fenterix.inms.topoui.alarm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NLAlarmReportFrame_NERefreshBtn_actionAdapter implements ActionListener {
    NLAlarmReportFrame adaptee;

    NLAlarmReportFrame_NERefreshBtn_actionAdapter(NLAlarmReportFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        if (NLAlarmReportFrame.getInstance().jTabbedPane.getSelectedIndex() == 0) {
            adaptee.NERefreshBtn_actionPerformed(e);
        } else {
            adaptee.LinkRefreshBtn_actionPerformed(e);
        }
    }
}
