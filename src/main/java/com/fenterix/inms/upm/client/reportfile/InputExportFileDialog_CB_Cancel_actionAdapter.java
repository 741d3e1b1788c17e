/*
 * Forwards each click of the export dialog's Cancel button to CB_Cancel_actionPerformed on the
 * InputExportFileDialog passed at construction, with the event unchanged.
 */
package com.fenterix.inms.upm.client.reportfile;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InputExportFileDialog_CB_Cancel_actionAdapter implements ActionListener {
    InputExportFileDialog adaptee;

    InputExportFileDialog_CB_Cancel_actionAdapter (InputExportFileDialog adaptee) {
        this.adaptee = adaptee;
    }

    
    public void actionPerformed(ActionEvent e) {
        adaptee.CB_Cancel_actionPerformed(e);
    }
}
