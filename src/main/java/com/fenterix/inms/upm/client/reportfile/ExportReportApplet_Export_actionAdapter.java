/*
 * Forwards clicks on the applet's Export button to ExportReportApplet.Export_actionPerformed,
 * which starts the export dialog.
 */
package com.fenterix.inms.upm.client.reportfile;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportReportApplet_Export_actionAdapter implements ActionListener {
  ExportReportApplet adaptee;

  ExportReportApplet_Export_actionAdapter(ExportReportApplet adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.Export_actionPerformed(e);
  }
}
