/*
 * Forwards each Apply click to the dialog's jButtonApply_actionPerformed, which closes the dialog
 * once the limit is sent.
 */
package com.fenterix.nms.sm.client.gui.ui.dlg.session;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UISessionSetDlg_jButtonApply_actionAdapter implements ActionListener
{
   UISessionSetDlg adaptee;

   UISessionSetDlg_jButtonApply_actionAdapter(UISessionSetDlg adaptee)
   {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e)
   {
      adaptee.jButtonApply_actionPerformed(e);
   }
}
