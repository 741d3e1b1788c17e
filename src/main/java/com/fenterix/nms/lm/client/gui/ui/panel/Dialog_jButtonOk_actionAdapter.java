/*
 * Passes each action event it receives to LogDialog.jButtonOk_actionPerformed, so the dialog
 * itself handles the click.
 */
package com.fenterix.nms.lm.client.gui.ui.panel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Dialog_jButtonOk_actionAdapter implements ActionListener {
    LogDialog adaptee;

    Dialog_jButtonOk_actionAdapter(LogDialog adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonOk_actionPerformed(e);
    }
}
