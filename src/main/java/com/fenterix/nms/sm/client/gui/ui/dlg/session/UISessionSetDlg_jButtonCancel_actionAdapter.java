/*
 * Forwards each Cancel click to the dialog's jButtonCancel_actionPerformed, which closes the
 * dialog without sending anything.
 */
package com.fenterix.nms.sm.client.gui.ui.dlg.session;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UISessionSetDlg_jButtonCancel_actionAdapter implements ActionListener
{
   UISessionSetDlg adaptee;

   UISessionSetDlg_jButtonCancel_actionAdapter(UISessionSetDlg adaptee)
   {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e)
   {
      adaptee.jButtonCancel_actionPerformed(e);
   }
}
