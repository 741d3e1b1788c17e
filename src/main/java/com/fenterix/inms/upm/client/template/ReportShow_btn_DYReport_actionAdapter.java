/*
 * Forwards each action event to btn_DYReport_actionPerformed of the ReportShow given to its
 * constructor, so that handler can stay package-private.
 */
package com.fenterix.inms.upm.client.template;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReportShow_btn_DYReport_actionAdapter implements ActionListener {
    ReportShow adaptee;

    ReportShow_btn_DYReport_actionAdapter(ReportShow adaptee) {
        this.adaptee = adaptee;
    }
    
    public void actionPerformed(ActionEvent e) {
        adaptee.btn_DYReport_actionPerformed(e);
    }
}
