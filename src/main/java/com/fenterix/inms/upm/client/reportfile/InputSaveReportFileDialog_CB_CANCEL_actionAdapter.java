/*
 * Listener that hands each click of the save dialog's cancel button to
 * InputSaveReportFileDialog.CB_CANCEL_actionPerformed, which disposes that dialog.
 */
package com.fenterix.inms.upm.client.reportfile;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InputSaveReportFileDialog_CB_CANCEL_actionAdapter implements ActionListener {
    InputSaveReportFileDialog adaptee;

    InputSaveReportFileDialog_CB_CANCEL_actionAdapter (InputSaveReportFileDialog adaptee) {
        this.adaptee = adaptee;
    }

    
    public void actionPerformed(ActionEvent e) {
        adaptee.CB_CANCEL_actionPerformed(e);
    }
}
