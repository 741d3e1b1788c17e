/*
 * Routes the export dialog's choose-button clicks to choseDirectory on the InputExportFileDialog
 * stored at construction, so that dialog handles directory selection itself.
 */
package com.fenterix.inms.upm.client.reportfile;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InputExportFileDialog_JB_ChoseButton_actionAdapter implements ActionListener {
    InputExportFileDialog adaptee;

    InputExportFileDialog_JB_ChoseButton_actionAdapter (InputExportFileDialog adaptee) {
        this.adaptee = adaptee;
    }

    
    public void actionPerformed(ActionEvent e) {
        adaptee.choseDirectory(e);
    }
}
