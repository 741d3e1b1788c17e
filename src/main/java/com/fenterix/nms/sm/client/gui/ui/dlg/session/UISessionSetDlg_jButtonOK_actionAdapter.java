/*
 * Forwards each OK click to the dialog's jButtonOK_actionPerformed, which closes the dialog once
 * fillData succeeds.
 */
package com.fenterix.nms.sm.client.gui.ui.dlg.session;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UISessionSetDlg_jButtonOK_actionAdapter implements ActionListener
{
   UISessionSetDlg adaptee;

   UISessionSetDlg_jButtonOK_actionAdapter(UISessionSetDlg adaptee)
   {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e)
   {
      adaptee.jButtonOK_actionPerformed(e);
   }
}
