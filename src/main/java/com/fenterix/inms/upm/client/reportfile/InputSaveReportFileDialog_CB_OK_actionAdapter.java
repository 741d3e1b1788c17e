/*
 * Listener that hands each click of the save dialog's OK button to
 * InputSaveReportFileDialog.CB_OK_actionPerformed, where the name is checked and saved.
 */
package com.fenterix.inms.upm.client.reportfile;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InputSaveReportFileDialog_CB_OK_actionAdapter  implements ActionListener
{
    InputSaveReportFileDialog adaptee;
    InputSaveReportFileDialog_CB_OK_actionAdapter(InputSaveReportFileDialog adaptee ) {
        this.adaptee = adaptee;
    }


    
    public void actionPerformed(ActionEvent e) {
    	adaptee.CB_OK_actionPerformed(e);
    }
}
