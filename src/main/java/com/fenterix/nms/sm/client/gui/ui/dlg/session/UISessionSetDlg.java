/*
 * Modal dialog that edits the limit of concurrent users through SessionManagementClient. The
 * constructor builds the components, loads the current limit into the text field and packs; a
 * failure in any step is only printed. OK and Apply both call fillData, which checks the entered
 * limit against the current session count and sends it. Either button closes the dialog only when
 * that succeeds, while Cancel closes it without sending anything. showDialog positions the dialog
 * from the frame's size and shows it modally.
 */
package com.fenterix.nms.sm.client.gui.ui.dlg.session;

import com.fenterix.nms.securitydb.session.SessionInfo;
import com.fenterix.nms.sm.client.api.SessionManagementClient;
import com.fenterix.nms.sm.client.gui.Constants;
import com.fenterix.nms.sm.client.gui.MgJButton;
import com.fenterix.nms.sm.client.gui.MgJLabel;
import com.fenterix.nms.sm.client.gui.MgJTextField;
import com.fenterix.nms.sm.client.gui.MgProperties;
import com.fenterix.nms.sm.client.gui.MgTitledBorder;
import com.fenterix.nms.sm.client.gui.util.SMClientUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.rmi.RemoteException;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class UISessionSetDlg extends JDialog implements Constants
{
   JPanel parameterPanel = new JPanel();
   MgTitledBorder parameterBorder;
   JPanel labelPanel = new JPanel();
   JPanel buttonPanel = new JPanel();
   FlowLayout buttonLayout = new FlowLayout();
   MgJButton jButtonOK = new MgJButton();
   MgJButton jButtonCancel = new MgJButton();
   MgJButton jButtonApply = new MgJButton();
   JPanel fieldPanel = new JPanel();
   MgJLabel jLabelCocurrentUsers = new MgJLabel();
   MgJTextField jTextFieldCocurrentUser = new MgJTextField();
   /**
    * Read by showDialog for centering, so a null frame fails there.
    */
   Frame fFrame = null;
   SessionInfo fSessionInfo;

   public UISessionSetDlg(Frame frame, String title, boolean modal, SessionInfo sessionInfo)
   {
      super(frame, title, modal);
      try
      {
         fFrame = frame;
         fSessionInfo = sessionInfo;
         jbInit();
         initData();
         pack();
      }
      catch(Exception ex)
      {
         ex.printStackTrace();
      }
   }

   private void jbInit() throws Exception
   {
      parameterBorder = new MgTitledBorder("Session Parameter");
      parameterPanel.setLayout(new BorderLayout(10,10));
      parameterPanel.setBorder(parameterBorder);
      parameterPanel.setDebugGraphicsOptions(0);
      parameterPanel.setMaximumSize(new Dimension(32767, 32767));
      parameterPanel.setVerifyInputWhenFocusTarget(true);
      labelPanel.setLayout(new BorderLayout());
      fieldPanel.setLayout(new GridLayout(2,1,10,10));
      buttonPanel.setLayout(buttonLayout);
      jButtonOK.setSelected(false);
      jButtonOK.setText("OK");
      jButtonOK.addActionListener(new UISessionSetDlg_jButtonOK_actionAdapter(this));
      jButtonCancel.setText("Cancel");
      jButtonCancel.addActionListener(new UISessionSetDlg_jButtonCancel_actionAdapter(this));
      jButtonApply.setToolTipText("");
      jButtonApply.setText("Apply");
      jButtonApply.addActionListener(new UISessionSetDlg_jButtonApply_actionAdapter(this));
      jLabelCocurrentUsers.setRequestFocusEnabled(true);
      jLabelCocurrentUsers.setText("Cocurrent_Users");
      buttonPanel.setBounds(new Rectangle(11, 94, 284, 35));
      jTextFieldCocurrentUser.setText("");
      jTextFieldCocurrentUser.setColumns(10);
      buttonPanel.add(jButtonOK, null);
      buttonPanel.add(jButtonCancel, null);
      labelPanel.add(jLabelCocurrentUsers, BorderLayout.CENTER);
      labelPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
      fieldPanel.add(jTextFieldCocurrentUser, BorderLayout.CENTER);
      fieldPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
      // A component has only one parent, so these adds move the label and field out of labelPanel
      // and fieldPanel; parameterPanel, which goes into the content pane, is where they appear.
      parameterPanel.add(jLabelCocurrentUsers, BorderLayout.WEST); 
      parameterPanel.add(jTextFieldCocurrentUser, BorderLayout.EAST); 
      // Replaces the titled border set above, so the panel shows a 10-pixel empty margin and no
      // title.
      parameterPanel.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
      getContentPane().add(parameterPanel, BorderLayout.CENTER); 
      getContentPane().add(buttonPanel, BorderLayout.SOUTH); 
      jTextFieldCocurrentUser.setIntRange(1, 1000);
   }

   private void initData()
   {
   	  SessionManagementClient client = new SessionManagementClient();
   	  int i = 20;
   	  if (client != null)
   	  {
   	  	// The text field starts with the limit the server reports.
   	  	i = client.getMaxActiveSessions();
   	  }
   	  
   	  jTextFieldCocurrentUser.setText(Integer.toString(i));
   }

   private boolean fillData()
   {
      // A non-numeric entry makes parseInt throw NumberFormatException; nothing here catches it,
      // so the click ends with the dialog still open.
      int maxSessions = Integer.parseInt(jTextFieldCocurrentUser.getText());
      SessionManagementClient client = new SessionManagementClient();
      if (client != null)
      {
         int currentSessions = client.getSessionNumber();
         // Equal counts pass: with 5 sessions active, entering 5 is sent, while entering 4 shows
         // the error and keeps the dialog open.
         if (maxSessions < currentSessions)
         {
            SMClientUtil.showExceptionDialog(this, MgProperties.getResourceString("The session number should exceed current session number"));
            return false;
         }
         else
         {
            try
            {
               client.setMaxActiveSessions(maxSessions);
            }
            catch (RemoteException e)
            {
               // A failed remote call shows an error and returns false, so the dialog stays open
               // for another try.
               SMClientUtil.showExceptionDialogByCode(this, e);
               return false;
            }
            return true;
         }
      }
      else
      {
         return false;
      }
   }

   private void disposeDialog()
   {
      this.setVisible(false);
      dispose();
   }
   
   public void showDialog()
   {
      Dimension dlgSize   = this.getPreferredSize();
      Dimension frmSize   = fFrame.getSize();
      Point     loc       = getLocation();

    // Shifts the dialog's own current location by half the size difference; a frame of 800x600 and
    // a dialog of 300x150 at (0,0) give (250,225).
    setLocation(( frmSize.width - dlgSize.width) / 2 + loc.x,
           ( frmSize.height - dlgSize.height) / 2 + loc.y);
      // Forces modality whatever the constructor was given, so show blocks until disposeDialog
      // hides the dialog.
      this.setModal(true);
      pack();
      show();
   }

   void jButtonOK_actionPerformed(ActionEvent e)
   {
      if (fillData())
         disposeDialog();
   }

   void jButtonCancel_actionPerformed(ActionEvent e)
   {
      disposeDialog();
   }

   /**
    * Apply behaves like OK: on success the dialog closes as well.
    */
   void jButtonApply_actionPerformed(ActionEvent e)
   {
      if (fillData())
         disposeDialog();
   }
}
