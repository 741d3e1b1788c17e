/*
 * Shows a right-aligned bar with a single shutdown button. A click builds an AuthManagementClient
 * from the session key in ClientCommonStore. If the session is not an administrator, a message is
 * shown and nothing else happens. Otherwise the owning TabbedDisplayPane is asked to fire its
 * server shutdown event.
 */
package com.fenterix.nms.tools.monitor.client;

import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.nms.sm.client.api.AuthManagementClient;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class ServerStatsBasePanel extends JPanel {

   FlowLayout flowLayout1 = new FlowLayout();
   JButton shutDownButton = new JButton();
   TabbedDisplayPane m_owner = null;

   public ServerStatsBasePanel(TabbedDisplayPane tabbedDisplayPane) {
      try {
         // The owner is stored before jbInit, so it is already set by the time the button listener
         // can call it.
         m_owner = tabbedDisplayPane;
         jbInit();
      }
      catch (Exception e) {
         e.printStackTrace();
      }
   }

   private void jbInit() throws Exception {
      shutDownButton.setText(Messages.getString("Shut Down EMS Server")); //$NON-NLS-1$
      shutDownButton.setPreferredSize(new Dimension(150, 24));
      shutDownButton.setMargin(new Insets(2, 0, 0, 0));
      shutDownButton.setMnemonic('S');
      shutDownButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            shutDownButton_actionPerformed(e);
         }
      });
      flowLayout1.setAlignment(FlowLayout.RIGHT);
      this.setLayout(flowLayout1);
      this.add(shutDownButton, null);
   }

   private void shutDownButton_actionPerformed(ActionEvent e) {
      AuthManagementClient authClient =
         new AuthManagementClient(ClientCommonStore.getInstance().getSessionKey());
      // The privilege check runs on every click with the current session key, so a change of
      // session takes effect without rebuilding the panel.
      if(!authClient.isAdministrator()) {
         JOptionPane.showMessageDialog(null, Messages.getString("No privilege"));
         return;
      }
      m_owner.fireServerShutDownEvent();
   }
}
