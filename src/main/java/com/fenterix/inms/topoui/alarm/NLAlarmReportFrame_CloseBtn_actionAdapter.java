/*
 * Forwards Close button clicks to the frame's CloseBtn_actionPerformed, which disposes the frame
 * and clears the singleton.
 */
package com.fenterix.inms.topoui.alarm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NLAlarmReportFrame_CloseBtn_actionAdapter implements ActionListener {
    NLAlarmReportFrame adaptee;

    NLAlarmReportFrame_CloseBtn_actionAdapter(NLAlarmReportFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.CloseBtn_actionPerformed(e);
    }
}
