/*
 * Erases the device configuration in two steps. executeAction first shows the modal
 * SelectModeDialog, which yields mode 2 (running) or 3 (running and startup), or -1 when its
 * window is closed. For a positive mode, doSave builds the modal ProgressBarDlg, starts a
 * SwingWorker that runs printProccess, and then shows the dialog. printProccess sends the mode
 * through GponSystemFileScalars and polls the save status once a second, passing each value to the
 * dialog until it reaches 100 or the user cancels. The fields earseMode and progressMonitor carry
 * the chosen mode and the dialog from the UI thread to the worker.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.action;

import com.fenterix.broadband.cft.client.ui.UIUtil;
import com.fenterix.broadband.cft.config.UIResource;
import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.util.MessageDialog;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.util.OperationCanceledException;
import com.fenterix.em.framework.util.OperationFailedException;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponSystemFileScalars;
import com.fenterix.util.SwingWorker;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;

public class EraseConfigAction extends SaveSystemAction {

  /**
   * Set by selectMode and sent to the device by printProccess: 2 or 3 when an erase runs, -1 after
   * a cancel.
   */
  private int earseMode;

  /**
   * doSave creates a new one on each call, and printProccess reads it on the worker thread, so
   * doSave must set it before the worker starts.
   */
  ProgressBarDlg progressMonitor;

  public EraseConfigAction(IApplication anApplication) {
    super(anApplication);

    putValue("id", "Erase_System");
  }

  public void executeAction(ActionEvent e) throws Exception {

    // Both checks end the action without a message. The device manager is required because
    // getString and the dialogs take their text from its GUI composer.
    if (fApplication == null) {
      return;
    }
    if (fApplication.getActiveDeviceManager() == null) {
      return;
    }

    // selectMode returns -1 when the mode dialog is closed from its window, so only a confirmed
    // choice of 2 or 3 reaches doSave.
    earseMode = selectMode();
    if (earseMode > 0) {
      // Any exception from doSave shows the generic failure dialog and is rethrown as an
      // OperationFailedException that names the session user.
      try {
        doSave();
      } catch (Exception ex) {
        MessageDialog.showOperationFailedDialog(fApplication);

        throw new OperationFailedException(fApplication.getSession().getUser()
            + " failed to erase configuration.");
      }
    } else {
      throw new OperationCanceledException(fApplication.getSession().getUser()
          + " canceled the operation.");
    }
  }

  public void doSave() {

    // The bar runs from 0 to 100 to match the percentage the device reports as its save status.
    progressMonitor = new ProgressBarDlg(
        fApplication.getGlobalStringMap().getString("Operation in process, please wait..."), "", 0,
        100);

    Dimension dlgSize = progressMonitor.getPreferredSize();
    Dimension frmSize = fApplication.getTopMostFrame().getSize();
    fApplication.getTopMostFrame().getLocation();
    progressMonitor
        .setLocation((frmSize.width / 3) - dlgSize.width, ((frmSize.height / 3) - dlgSize.height));

    // The worker runs printProccess off the event thread. If it throws, the stack trace is printed
    // and a plain Object becomes the result.
    SwingWorker worker = new SwingWorker() {

      public Object construct() {
        try {
          return printProccess();
        } catch (Exception e) {
          e.printStackTrace();
          return new Object();
        }
      }

    };

    // The worker must start before setVisible is called. The dialog is modal, so setVisible(true)
    // does not return until a button or the window's close box hides it.
    worker.start();

    progressMonitor.setVisible(true);
  }

  // return 0:OK; return 1: cancel; -1: false
  public int printProccess() {
    // A cancel made before the erase is sent returns 1 and leaves the device untouched. A cancel
    // during polling ends the loop and returns -1, because the status is then below 100.
    if (progressMonitor.isCanceled()) {
      return 1;
    }

    // Setting the operation on a new bean and calling modify sends the erase request over the
    // application's SNMP proxy.
    GponSystemFileScalars bean = new GponSystemFileScalars(fApplication.getSnmpProxy());
    bean.setGponFileConfigurationOperation(earseMode);
    Integer saveStatus = 0;

    try {
      // If the request is rejected, the dialog shows the failure note and the method returns -1
      // without polling.
      bean.modify();
    } catch (MibBeanException me) {
      progressMonitor.setNote(getString("It is failed to erase configuration"));
      return -1;
    }

    // The loop ends on a cancel, on status 100, or on a break after a failed retrieve or an
    // interrupted sleep. A negative status shows the error note but polling continues.
    while (!progressMonitor.isCanceled() && saveStatus != 100) {
      try {
        Thread.sleep(1000);
        bean.retrieve();
      } catch (InterruptedException ie) {
        progressMonitor.setNote(getString("It is failed to erase configuration"));
        break;
      } catch (MibBeanException me) {
        progressMonitor.setNote(getString("It is failed to erase configuration"));
        break;
      }
      // For example, a reported 40 sets the bar to 40 and the note to the translated "Operation
      // progress" text followed by ":  40%". At 100, setProgress swaps Cancel for OK and the loop
      // exits.
      saveStatus = bean.getGponFileConfigurationSaveStatus();
      progressMonitor.setProgress(saveStatus);
      if (saveStatus >= 0) {
        progressMonitor.setNote(fApplication.getGlobalStringMap().getString("Operation progress")
            + ":  " + saveStatus + "%");
      } else {
        progressMonitor.setNote(
            fApplication.getActiveDeviceManager().getGuiComposer().getString("Error When Erase Data"));
      }
    }

    if (saveStatus == 100) {
      return 0;
    } else {
      return -1;
    }
  }

  /**
   * Looks the key up in the active device manager's GUI composer, so an active device manager must
   * exist.
   */
  protected String getString(String key) {
    return fApplication.getActiveDeviceManager().getGuiComposer().getString(key);
  }

  /**
   * Modal progress dialog with absolute positioning. It holds a message label, a bar from start to
   * end, and Cancel and OK buttons placed on the same rectangle, with setProgress deciding which
   * one shows. Cancel, OK and the close box each set the isCanceled flag that printProccess polls.
   */
  class ProgressBarDlg extends JDialog {

    private JProgressBar progressBar;

    /**
     * Set to true by Cancel and by closing the window, and reset to false by OK.
     */
    private boolean isCanceled = false;

    private int m_Start;

    private int m_End;

    private String m_Title;

    private String m_Message;

    JButton btnCancel = new JButton();

    JButton btnOK = new JButton();

    JLabel lblMessage = new JLabel();

    JPanel paneProgress = new JPanel();

    /**
     * <p>
     * Title: ProgressBarDlg
     * </p>
     * <p>
     * Description: Constructor.
     * </p>
     * 
     * @param title
     *          - window title
     * @param message
     *          - progress message
     * @param start
     *          - minimak value
     * @param end
     *          - maximum value
     */
    public ProgressBarDlg(String title, String message, int start, int end) {
      m_Start = start;

      m_End = end;

      m_Title = title;

      m_Message = message;

      try {
        jbInit();
      } catch (Exception e) {
        e.printStackTrace();
      }

    }

    // initialize the dialog
    private void jbInit() throws Exception {
      this.setSize(new Dimension(310, 155));
      // With a null layout, every component is placed by the explicit bounds below inside the
      // fixed 310 by 155 size.
      this.getContentPane().setLayout(null);

      this.setTitle(m_Title);

      lblMessage.setFont(new Font("Dialog", Font.PLAIN, 12));
      lblMessage.setForeground(Color.black);
      lblMessage.setText(m_Message);
      lblMessage.setBounds(new Rectangle(25, 20, 259, 23));

      progressBar = new JProgressBar(m_Start, m_End);
      progressBar.setValue(m_Start);
      progressBar.setStringPainted(true);

      paneProgress.setBorder(BorderFactory.createEtchedBorder());
      paneProgress.setBounds(new Rectangle(25, 49, 259, 22));
      paneProgress.setLayout(new BorderLayout());
      // Because the dialog is modal, showing it blocks the caller of setVisible until the dialog
      // is hidden.
      this.setModal(true);
      addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
          this_windowClosing(e);
        }

      });
      paneProgress.add(progressBar, BorderLayout.CENTER);

      btnCancel.setFont(new Font("Dialog", Font.PLAIN, 12));
      btnCancel.setText(fApplication.getGlobalStringMap().getString("Cancel"));
      btnCancel.setBounds(new Rectangle(203, 88, 81, 27));
      btnCancel.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          btnCancel_actionPerformed(e);
        }
      });

      btnOK.setFont(new Font("Dialog", Font.PLAIN, 12));
      btnOK.setText(fApplication.getGlobalStringMap().getString("OK"));
      // Uses the same bounds as btnCancel. Both buttons are added, and setProgress hides one of
      // them.
      btnOK.setBounds(new Rectangle(203, 88, 81, 27));
      btnOK.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          btnOk_actionPerformed(e);
        }

      });

      this.getContentPane().add(lblMessage, null);
      this.getContentPane().add(paneProgress, null);
      this.getContentPane().add(btnCancel, null);
      this.getContentPane().add(btnOK, null);
    }

    void btnCancel_actionPerformed(ActionEvent e) {
      // Hiding the dialog releases the blocked setVisible call in doSave, and the flag tells the
      // polling loop to stop.
      this.setVisible(false);

      isCanceled = true;

    }

    /**
     * <p>
     * Title: ProgressBarDlg
     * </p>
     * <p>
     * Description: btnOk_actionPerformed.
     * </p>
     * 
     * @param e
     *          - ActionEvent
     */
    void btnOk_actionPerformed(ActionEvent e) {
      // OK also hides the dialog, but it clears the flag, so ending the wait does not count as a
      // cancel.
      this.setVisible(false);

      isCanceled = false;

    }

    /**
     * <p>
     * Title: ProgressBarDlg
     * </p>
     * <p>
     * Description: isCanceled.
     * </p>
     */
    public boolean isCanceled() {
      return isCanceled;
    }

    /**
     * <p>
     * Title: ProgressBarDlg
     * </p>
     * <p>
     * Description:setNote.
     * </p>
     * 
     * @param message
     *          - String
     */
    public void setNote(String message) {
      lblMessage.setText(message);
    }

    public void close() {
      setVisible(false);
      this.dispose();
    }

    public void setProgress(int progress) {
      progressBar.setValue(progress);
      // With the 0 to 100 range used here, only a value of exactly 100 shows OK and hides Cancel.
      // Any other value, including a negative error status, shows Cancel.
      if (progress == m_End) {
        btnOK.setVisible(true);
        btnCancel.setVisible(false);
      } else {
        btnOK.setVisible(false);
        btnCancel.setVisible(true);
      }
    }

    void this_windowClosing(WindowEvent e) {
      // Only sets the flag; hiding the window on close is left to the dialog's default close
      // operation.
      isCanceled = true;
    }
  }

  /**
   * Returns -1 if the dialog was closed from its window. Otherwise it returns the dialog's mode,
   * which stays 2 unless the second radio button was chosen.
   */
  private int selectMode() {
    Frame main = fApplication.getTopMostFrame();
    SelectModeDialog dialog = new SelectModeDialog(main);
    dialog.setSize(380, 160);
    UIUtil.showDialog(dialog, false);
    if (dialog.isCanceled()) {
      return -1;
    }
    return dialog.getEraseMode();
  }

  /**
   * Modal chooser between the two erase modes. The radio buttons update eraseMode and the label
   * text, OK only hides the dialog, and only a window close marks it canceled.
   */
  public class SelectModeDialog extends JDialog implements ActionListener {

    // 2:ERASE_RUNNING; 3:ERASE_RUNNING_STARTUP
    public static final int ERASE_RUNNING = 2;

    public static final int ERASE_RUNNING_STARTUP = 3;

    /**
     * Starts at ERASE_RUNNING to match the radio button that is selected by default.
     */
    private int eraseMode = ERASE_RUNNING;

    private boolean isCanceled = false;

    public SelectModeDialog(Frame owner) {
      super(owner);
      setModal(true);

      setTitle(getString("Erase_Config"));

      // Closing the window is the only way the dialog is marked canceled; OK leaves the flag
      // false.
      addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
          System.out.println("Canceled by user!");
          isCanceled = true;
        }
      });

      constructGUI();

    }

    /**
     * Create User Interface.
     */
    private void constructGUI() {
      getContentPane().setLayout(new BorderLayout(8, 8));
      getContentPane().add(createCenterPane(), BorderLayout.CENTER);
      getContentPane().add(createOkPane(), BorderLayout.SOUTH);
    }

    private JPanel createCenterPane() {
      JPanel panel = new JPanel(new BorderLayout(8, 8));
      panel.setBorder(BorderFactory.createEtchedBorder());
      panel.add(createInfoPane(), BorderLayout.NORTH);
      panel.add(createBtPane(), BorderLayout.CENTER);
      return panel;

    }

    private JPanel createInfoPane() {
      JPanel panel = new JPanel(new BorderLayout());
      panel.setBorder(new EmptyBorder(8, 8, 8, 8));
      panel.add(getLabel());
      return panel;

    }

    private JLabel label = null;

    private JLabel getLabel() {
      // The lazy getters return one instance per dialog, so the label can be retitled later and
      // actionPerformed can compare event sources by identity.
      if (label == null) {
        label = new JLabel(getString("Erase Running"), JLabel.CENTER);
      }

      return label;

    }

    private JPanel createBtPane() {
      JPanel panel = new JPanel(new FlowLayout(FlowLayout.CENTER, 8, 8));
      panel.add(getRBRunning());
      panel.add(getRBRunningStartup());
      // The group makes the two buttons mutually exclusive. The getters return the same instances
      // that were added to the panel above.
      ButtonGroup group = new ButtonGroup();
      group.add(getRBRunning());
      group.add(getRBRunningStartup());
      return panel;

    }

    private JRadioButton rbClient = null;

    /**
     * get the "Erase Running" radio button
     * 
     * @return JRadioButton
     */
    public JRadioButton getRBRunning() {
      if (rbClient == null) {

        rbClient = new JRadioButton(getString("Erase Running"));
        rbClient.setSelected(true);
        rbClient.addActionListener(this);
      }
      return rbClient;
    }

    private JRadioButton rbServer = null;

    /**
     * get the "Erase Running Startup" radio button
     * 
     * @return JRadioButton
     */
    public JRadioButton getRBRunningStartup() {
      if (rbServer == null) {

        rbServer = new JRadioButton(getString("Erase Running Startup"));
        rbServer.addActionListener(this);
      }
      return rbServer;
    }

    private JPanel createOkPane() {
      JPanel panel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      panel.add(getOkButton());
      return panel;
    }

    private JButton okButton;

    private JButton getOkButton() {
      if (okButton == null) {
        okButton = new JButton(UIResource.getString("buttontext.ok"));

        okButton.addActionListener(this);
      }
      return okButton;
    }

    public int getEraseMode() {
      return eraseMode;
    }

    public boolean isCanceled() {
      return isCanceled;
    }

    public void actionPerformed(ActionEvent e) {
      // A radio click stores its mode and retitles the label. OK only hides the dialog, which
      // keeps the mode last chosen.
      if (e.getSource() == getRBRunning()) {
        eraseMode = ERASE_RUNNING;
        getLabel().setText(getString("Erase Running"));
        validate();
      } else if (e.getSource() == getRBRunningStartup()) {
        eraseMode = ERASE_RUNNING_STARTUP;
        getLabel().setText(getString("Erase Running Startup"));
        validate();
      } else if (e.getSource() == getOkButton()) {
        setVisible(false);
      }
    }

  }
}
