/*
 * Forwards each Cancel button click to the dialog's jButtonCancel_actionPerformed, which disposes
 * the dialog without changing anything.
 */
package com.fenterix.nms.sm.client.gui.ui.dlg;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UserInfoDlg_jButtonCancel_actionAdapter
    implements ActionListener {
  UserInfoDlg adaptee;

  UserInfoDlg_jButtonCancel_actionAdapter(UserInfoDlg adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonCancel_actionPerformed(e);
  }
}
