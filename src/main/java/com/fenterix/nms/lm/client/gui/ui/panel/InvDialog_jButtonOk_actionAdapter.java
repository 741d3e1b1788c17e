/*
 * Passes each Close-button event to InvLogDialog.jButtonOk_actionPerformed, which hides and
 * disposes that dialog.
 */
package com.fenterix.nms.lm.client.gui.ui.panel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InvDialog_jButtonOk_actionAdapter implements ActionListener {
    InvLogDialog adaptee;

    InvDialog_jButtonOk_actionAdapter(InvLogDialog adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonOk_actionPerformed(e);
    }
}
