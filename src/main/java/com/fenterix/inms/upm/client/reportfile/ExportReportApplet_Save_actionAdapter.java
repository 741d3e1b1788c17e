/*
 * Forwards clicks on the applet's Save button to ExportReportApplet.Save_actionPerformed, which
 * opens the save-report dialog.
 */
package com.fenterix.inms.upm.client.reportfile;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportReportApplet_Save_actionAdapter implements ActionListener {
  ExportReportApplet adaptee;

  ExportReportApplet_Save_actionAdapter(ExportReportApplet adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.Save_actionPerformed(e);
  }
}
