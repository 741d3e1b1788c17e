/*
 * Modal dialog that wraps a SiteModifyView's panel with OK and Cancel buttons and records which
 * one closed it. On OK it asks the view to validate: a non-null message is shown as a warning and
 * the dialog stays open; otherwise isOK becomes true and the dialog is hidden and disposed. Cancel
 * clears isOK and only hides the dialog. Because it is modal, the caller's setVisible(true)
 * returns only after it closes, and the caller then reads isOK.
 */
package com.fenterix.tools.sitemgr.client.ui;

import com.fenterix.inms.topoui.Main;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

public class SiteModifyDialog extends JDialog implements ActionListener {

  private SiteModifyView view;
  private boolean isOK = false;
  
  /**
   * The dialog is owned by the application's main frame, and is made modal and fixed-size before
   * createGUI builds its content.
   */
  public SiteModifyDialog(SiteModifyView view) {
    super(Main.getInstance().getMainFrame());
    this.view = view;
    setModal(true);
    setResizable(false);
    createGUI();
  }
  public boolean isOK() {
    return isOK;
  }
  private void createGUI() {
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(view.getGUI(), BorderLayout.CENTER);
    getContentPane().add(createOpenPanel(), BorderLayout.SOUTH);
    // createOpenPanel has already created btCancel and added it to the content pane, so the root
    // pane lookup finds this dialog's root pane; making Cancel the default button means Enter
    // cancels.
    JRootPane rootpane = SwingUtilities.getRootPane(btCancel);
    if (rootpane != null) {
      rootpane.setDefaultButton(btCancel);
    }
  }

  private JPanel createOpenPanel() {
    JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    //add button OK, cancel
    panel.add(getBtOK());
    panel.add(getBtCancel());
    return panel;
  }

  private JButton btOK = null;
  private JButton getBtOK() {
    if (btOK == null) {
      btOK = new JButton(Messages.getString("SiteModifyDialog.OK"));
      btOK.setPreferredSize(new Dimension(80, 24));
      btOK.addActionListener(this);
      btOK.setMnemonic('O');
    }
    return btOK;
  }

  private JButton btCancel = null;
  private JButton getBtCancel() {
    if (btCancel == null) {
      btCancel = new JButton(Messages.getString("SiteModifyDialog.Cancel"));
      btCancel.setPreferredSize(new Dimension(80, 24));
      btCancel.addActionListener(this);
      btCancel.setMnemonic('C');
    }
    return btCancel;
  }

  //handle actions: click OK or Cancel
  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == getBtOK()) {
      //get error message ,if there are errors input
      String errorMsg = view.validateSite();
      if (errorMsg != null) {
        JOptionPane.showMessageDialog(this, errorMsg, Messages.getString("Warning"), JOptionPane.WARNING_MESSAGE);
        isOK = false;
        return;
      }
      isOK = true;
      setVisible(false);
      dispose();
    } else {
      isOK = false;
      setVisible(false);
    }
  }
}
