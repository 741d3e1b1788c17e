/*
 * Forwards each OK button click to the dialog's jButtonOK_actionPerformed, which starts the
 * password change.
 */
package com.fenterix.nms.sm.client.gui.ui.dlg;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UserInfoDlg_jButtonOK_actionAdapter
    implements ActionListener {
  UserInfoDlg adaptee;

  UserInfoDlg_jButtonOK_actionAdapter(UserInfoDlg adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonOK_actionPerformed(e);
  }
}
