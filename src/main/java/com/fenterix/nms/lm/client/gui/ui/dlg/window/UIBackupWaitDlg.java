/*
 * Shows a modal dialog that runs one or both log backup jobs on a background thread and reports
 * each one as success or failure. The constructors build the layout and start a thread that runs
 * startWork after a short pause. They then block in setVisible until the dialog is hidden.
 * startWork runs the user job before the system job, each through a SwingWorker subclass, and
 * posts every label, button, cursor and detail-pane update to the event thread with invokeLater.
 * Error text is gathered in one buffer on the event thread and shown as HTML in a collapsible
 * detail pane that the switch button toggles. Callers read isOk and get after the constructor
 * returns.
 */
package com.fenterix.nms.lm.client.gui.ui.dlg.window;

import com.fenterix.nms.lm.client.gui.MgProperties;
import com.fenterix.nms.lm.client.gui.misc.thread.TimeConsumeJob;
import com.fenterix.nms.lm.client.gui.ui.layout.NaturalLayout;
import com.fenterix.nms.lm.client.gui.util.LMClientUtil;
import com.fenterix.nms.sm.client.gui.util.SMClientUtil;
import com.fenterix.util.SwingWorker;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.rmi.RemoteException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.text.html.HTMLEditorKit;

/**
 * Which rows and labels exist depends on which of the two jobs are non-null. Label fields for an
 * absent job stay null and are not touched, because startWork follows the same three-way split as
 * init.
 */
public class UIBackupWaitDlg extends JDialog {

  /**
   * These resource lookups run once per instance, during field initialization, before the
   * constructor body.
   */
  final String USERLOG_LABEL
      = MgProperties.getResourceString("Backup User Operation Log...");
  final String SYSLOG_LABEL
      = MgProperties.getResourceString("Backup System Log...");

  /**
   * Either job may be null; a null job gets no status row and is not run.
   */
  private com.fenterix.nms.lm.client.gui.misc.thread.TimeConsumeJob fUserLogJob
      = null;
  private TimeConsumeJob fSysLogJob = null;
  /**
   * Holds the most recently started worker, so in the two-job case it ends up as the system job's
   * worker and get returns that job's result.
   */
  private SwingWorker fWorkThread = null;
  /**
   * The two round markers are created only in the two-job layout, one beside each row.
   */
  private JLabel flPoint1 = null;
  private JLabel flPoint2 = null;
  private JLabel flUserLabel = null;
  private JLabel flSysLabel = null;
  private JLabel flUserMsg = null;
  private JLabel flSysMsg = null;
  /**
   * Read-only HTML pane that receives the gathered error text; it sits inside fspDetailInfo, which
   * switchDetailInfo hides and shows.
   */
  private JEditorPane fepDetailInfo = null;
  private JScrollPane fspDetailInfo = null;

  private JButton fbtnOK = null;
  private JButton fbtnSwitch = null;
  /**
   * Measured once in windowOpened from the laid-out scroll pane; switchDetailInfo adds or removes
   * this height plus 10 pixels.
   */
  private int fiDetailHeight = 0;

  /**
   * Starts false, so the first switchDetailInfo call in windowOpened collapses the detail pane.
   */
  private boolean fisDetailShown = false;

  /**
   * Starts true and is cleared on the worker thread whenever a job returns an Exception; nothing
   * sets it back to true.
   */
  private boolean fIsOk = true;

  /**
   * Because the dialog is modal, setVisible(true) blocks until closeDialog hides it, so the job
   * thread and the Esc binding must both be set up before that call.
   */
  public UIBackupWaitDlg(Frame parentComponent,
                         TimeConsumeJob userLogJob,
                         TimeConsumeJob sysLogJob) {
    super(parentComponent,
          MgProperties.getResourceString("To backup log result:"),
          true);

    fSysLogJob = sysLogJob;
    fUserLogJob = userLogJob;
    init();
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    centerDialog();

    // The thread waits 200 ms before calling startWork, by which time the constructor has normally
    // moved on to setVisible. An interrupt during the pause is printed, and the work still starts.
    fThread = new Thread(new Runnable() {
      public void run() {
        try {
          Thread.currentThread().sleep(200);
        } catch (InterruptedException e) {
          e.printStackTrace(System.err);
        }
        startWork();
      }
    });
    fThread.start();
    initKeyListener();
    setVisible(true);
  }

  /**
   * Follows the same sequence as the Frame constructor, with a dialog as owner.
   */
  public UIBackupWaitDlg(Dialog parentComponent,
                         TimeConsumeJob userLogJob,
                         TimeConsumeJob sysLogJob) {
    super(parentComponent,
          MgProperties.getResourceString("To backup log result:"),
          true);

    fSysLogJob = sysLogJob;
    fUserLogJob = userLogJob;
    init();
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    centerDialog();

    fThread = new Thread(new Runnable() {
      public void run() {
        try {
          Thread.currentThread().sleep(200);
        } catch (InterruptedException e) {
          e.printStackTrace(System.err);
        }
        startWork();
      }
    });
    fThread.start();
    initKeyListener();
    setVisible(true);
  }

  /**
   * Handles ESC.
   */
  private void initKeyListener() {
    ActionListener escapeActionListener = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        closeDialog();
      }
    };
    // Binding on the root pane with WHEN_ANCESTOR_OF_FOCUSED_COMPONENT lets Esc hide the dialog
    // from whichever child holds focus, even while Close is still disabled.
    getRootPane().registerKeyboardAction(escapeActionListener,
                                         KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,
        0,
        false),
                                         JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
  }

  private void init() {

    // The window's close box is routed through closeDialog, which only hides the dialog.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    setResizable(false);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        closeDialog();
      }

      public void windowOpened(WindowEvent e) {
        fbtnOK.requestFocus();
        // fiDetailHeight can only be read here, after the window is realized and laid out. With
        // the pane's preferred height of 100, a dialog of height H drops to H - 110 when the next
        // call collapses the pane.
        fiDetailHeight = (int) fspDetailInfo.getSize().getHeight();
        switchDetailInfo();
      }
    });

    JPanel panel = new JPanel(new BorderLayout());
    panel.setBorder(BorderFactory.createEmptyBorder(0, 6, 0, 6));
    JPanel mainPanel = new JPanel(new BorderLayout());
    mainPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.
        createEmptyBorder(), BorderFactory.createEmptyBorder(6, 6, 0, 6)));

    JPanel buttonPanel =
        new JPanel(new FlowLayout(FlowLayout.RIGHT, 12, 6));
    buttonPanel.setBorder(BorderFactory.createEmptyBorder(6, 0, 6, 0));
    fbtnOK = new JButton(MgProperties.getResourceString("Close"));
    fbtnSwitch = new JButton(MgProperties.getResourceString("Detail>>"));
    buttonPanel.add(fbtnOK);
    buttonPanel.add(fbtnSwitch);
    // The switch button stays hidden and Close stays disabled until startWork's event-thread
    // updates change them.
    fbtnSwitch.setVisible(false);
    fbtnOK.setEnabled(false);

    fbtnOK.setMnemonic('C');
    fbtnOK.setDefaultCapable(true);

    fepDetailInfo = new JEditorPane();
    HTMLEditorKit document = new HTMLEditorKit();
    fepDetailInfo.setEditorKit(document);
    fepDetailInfo.setEditable(false);

    fspDetailInfo = new JScrollPane(fepDetailInfo);
    fspDetailInfo.setBorder(BorderFactory.createCompoundBorder(new
        EmptyBorder(0, 12, 6, 12), fspDetailInfo.getBorder()));
    // A fixed preferred size makes the detail height predictable: 100 pixels, which is the value
    // windowOpened normally reads.
    fspDetailInfo.setPreferredSize(new Dimension(350, 100));

    fepDetailInfo.setBackground(UIManager.getColor("OptionPane.background"));
    SMClientUtil.setFont(fepDetailInfo);

    JPanel centerPanel;

    // If both jobs are null, none of the branches runs, so neither a status row nor the button
    // panel is added.
    if (fUserLogJob != null &&
        fSysLogJob != null) {

      flPoint1 = new PointLabel();
      flPoint2 = new PointLabel();
      flUserLabel = new JLabel(USERLOG_LABEL);
      flUserMsg = new JLabel("     ");
      flSysLabel = new JLabel(SYSLOG_LABEL);
      flSysMsg = new JLabel("    ");

      centerPanel = new JPanel();
      centerPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.
          createEtchedBorder(), BorderFactory.createEmptyBorder(12, 12, 12, 12)));

      centerPanel.setLayout(new NaturalLayout( 2, 3, NaturalLayout.FILL,
          NaturalLayout.CENTER, 6, 12));

      // Rows are added system first, then user, although startWork runs the user job first.
      centerPanel.add(flPoint2);
      centerPanel.add(flSysLabel);
      centerPanel.add(flSysMsg);
      centerPanel.add(flPoint1);
      centerPanel.add(flUserLabel);
      centerPanel.add(flUserMsg);

      mainPanel.add(centerPanel, BorderLayout.CENTER);
      mainPanel.add(buttonPanel, BorderLayout.SOUTH);
      panel.add(mainPanel, BorderLayout.CENTER);
    }
    else if (fUserLogJob != null) {

      flUserLabel = new JLabel(USERLOG_LABEL);
      flUserMsg = new JLabel("     ");

      centerPanel = new JPanel();
      centerPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.
          createEtchedBorder(), BorderFactory.createEmptyBorder(12, 12, 12, 12)));

      // With a single job there is just one label and message pair, laid out in a simple
      // left-aligned row.
      centerPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 18, 6));
      centerPanel.add(flUserLabel);
      centerPanel.add(flUserMsg);

      mainPanel.add(centerPanel, BorderLayout.CENTER);
      mainPanel.add(buttonPanel, BorderLayout.SOUTH);
      panel.add(mainPanel, BorderLayout.CENTER);
    }
    else if (fSysLogJob != null) {

      flSysLabel = new JLabel(SYSLOG_LABEL);
      flSysMsg = new JLabel("    ");

      centerPanel = new JPanel();
      centerPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.
          createEtchedBorder(), BorderFactory.createEmptyBorder(12, 12, 12, 12)));

      centerPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 18, 6));
      centerPanel.add(flSysLabel);
      centerPanel.add(flSysMsg);

      mainPanel.add(centerPanel, BorderLayout.CENTER);
      mainPanel.add(buttonPanel, BorderLayout.SOUTH);
      panel.add(mainPanel, BorderLayout.CENTER);
    }
    // The detail scroll pane goes below the main panel after a 6-pixel strut. It is still visible
    // when pack() runs, so the packed height includes it until windowOpened collapses it.
    getContentPane().setLayout(
        new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
    getContentPane().add(panel);
    getContentPane().add(Box.createVerticalStrut(6));
    getContentPane().add(fspDetailInfo);

    fbtnOK.addActionListener(new ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        closeDialog();
      }
    });
    fbtnSwitch.addActionListener(new ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        // Each click flips fisDetailShown before resizing, so the expanded and collapsed states
        // alternate.
        fisDetailShown = !fisDetailShown;
        switchDetailInfo();
      }
    });

    pack();
  }

  /**
   * Resizes relative to the current size instead of re-packing, so calls must alternate between
   * the two states. Collapsing twice in a row would subtract fiDetailHeight + 10 twice.
   */
  private void switchDetailInfo() {
    java.awt.Dimension d = getSize();
    if (fisDetailShown) {
      fspDetailInfo.setVisible(true);
      d.height += fiDetailHeight + 10;
      fbtnSwitch.setText(MgProperties.getResourceString("Simple<<"));
      fbtnSwitch.setMnemonic('S');

    }
    else {

      fspDetailInfo.setVisible(false);
      d.height -= fiDetailHeight + 10;
      fbtnSwitch.setText(MgProperties.getResourceString("Detail>>"));
      fbtnSwitch.setMnemonic('D');
    }

    setSize(d);
    validate();
    repaint();
  }

  private void centerDialog() {
    Dimension dialogSize = getSize();
    // Subtracts 150 from the height before centring, which places the dialog 75 pixels below true
    // centre. For example, on a 1080-high screen with a 300-high dialog, y = 540 - 75 = 465
    // instead of 390.
    dialogSize = new Dimension( (int)dialogSize.getWidth(),
                               (int)dialogSize.getHeight() - 150);

    Dimension userScreen = Toolkit.getDefaultToolkit().getScreenSize();
    // Determine the new location of the window
    int x = (userScreen.width / 2) - (dialogSize.width / 2);
    int y = (userScreen.height / 2) - (dialogSize.height / 2);
    // Move the window
    setLocation(x, y);

  }

  /**
   * Set by the constructors; finalize interrupts the thread if it is still referenced.
   */
  Thread fThread = null;

  protected void finalize() throws Throwable {
    if (fThread != null) {
      fThread.interrupt();
    }
    super.finalize();
  }

  /**
   * Runs on the background thread started by the constructor and blocks on each job in turn.
   * Everything that touches Swing components or errorMessage is deferred to the event thread,
   * which runs the posted runnables in the order they were queued.
   */
  private void startWork() {
    final StringBuffer errorMessage = new StringBuffer();

    if (fSysLogJob != null &&
        fUserLogJob != null) {

      // construct returns either the job's result or the exception it caught, so an Exception
      // instance from get marks a failure. get is read right after startAndJoin.
      fWorkThread = new UserLogSwingWork();
      System.currentTimeMillis();
      fWorkThread.startAndJoin();
      final Object obj = fWorkThread.get();
      if (obj instanceof Exception) {
        fIsOk = false;
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            // Only a RemoteException adds text; any other exception still shows Failure but leaves
            // the buffer unchanged. The cause's message is passed on as a code, and a fixed code
            // is used when there is no cause.
            if (obj instanceof RemoteException) {
              errorMessage.append(MgProperties.getResourceString(
                  "User operation log backup error:"));
              errorMessage.append("<br>");
              if ( ((RemoteException) obj).getCause()!=null){
                errorMessage.append(LMClientUtil.getExceptionMessageByCode(((
                    RemoteException) obj).getCause().getMessage()));
              }else{
                errorMessage.append(LMClientUtil.getExceptionMessageByCode(String.valueOf(20001L)));
              }
              errorMessage.append("<br>");
            }
            flUserMsg.setText(MgProperties.getResourceString("Failure"));
            // Shown but disabled here; the system job's runnable, queued later, enables it once
            // that job ends.
            fbtnSwitch.setVisible(true);
            fbtnSwitch.setEnabled(false);
          }
        });
      }
      else {
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            flUserMsg.setText(MgProperties.getResourceString("Success"));
          }
        });
      }

      fWorkThread = new SysLogSwingWork();
      fWorkThread.startAndJoin();
      final Object obj2 = fWorkThread.get();
      if (obj2 instanceof Exception) {
        fIsOk = false;
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            if (obj2 instanceof RemoteException) {
              // Adds a separating break only when the user section is already in the buffer.
              if (errorMessage.length() > 0){
                errorMessage.append("<br>");
              }
              errorMessage.append(MgProperties.getResourceString(
                  "System log backup error:"));
              errorMessage.append("<br>");
              if ( ((RemoteException) obj2).getCause()!=null){
                errorMessage.append(LMClientUtil.getExceptionMessageByCode(((RemoteException)
                    obj2).getCause().getMessage()));
              }else{
                errorMessage.append(LMClientUtil.getExceptionMessageByCode(String.valueOf(20001L)));
              }
              errorMessage.append("<br>");
            }
            flSysMsg.setText(MgProperties.getResourceString("Failure"));
            // In the two-job case, Close is enabled and the wait cursor is cleared only after the
            // system job, whether it succeeds or fails.
            fbtnOK.setEnabled(true);
            fbtnSwitch.setVisible(true);
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

            fbtnSwitch.setEnabled(true);
            validate();
            repaint();
          }
        });
      }
      else {
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            flSysMsg.setText(MgProperties.getResourceString("Success"));
            fbtnOK.setEnabled(true);
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            // Enables the switch only if the user job's failure made it visible; when both jobs
            // succeed it stays hidden.
            if (fbtnSwitch.isVisible()) {
              fbtnSwitch.setEnabled(true);
            }
          }
        });

      }
      // The messages are appended on the event thread, so check them there too
      SwingUtilities.invokeLater(new Runnable(){
        public void run(){
          // The HTML wrapper is added here, once, because both sections may have been appended.
          // When there are no errors, the pane keeps its empty text.
          if (errorMessage.length() >0){
            StringBuffer newBuffer = new StringBuffer();
            newBuffer.append("<html><font size=3>");
            newBuffer.append(errorMessage);
            newBuffer.append("</font></html>");

            fepDetailInfo.setText(newBuffer.toString());
          }
        }
      });
    }
    else if (fUserLogJob != null) {

      fWorkThread = new UserLogSwingWork();
      fWorkThread.startAndJoin();
      final Object obj = fWorkThread.get();
      if (obj instanceof Exception) {
        fIsOk = false;
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            if (obj instanceof RemoteException) {
              // With a single job, the HTML wrapper goes straight into the buffer and the pane
              // text is set in the same runnable.
              errorMessage.append("<html><font size=3>");
              errorMessage.append(MgProperties.getResourceString(
                  "User operation log backup error:"));
              errorMessage.append("<br>");
              if ( ((RemoteException) obj).getCause()!=null){
                errorMessage.append(LMClientUtil.getExceptionMessageByCode(((RemoteException)
                    obj).getCause().getMessage()));
              }else{
                errorMessage.append(LMClientUtil.getExceptionMessageByCode(String.valueOf(20001L)));
              }
              errorMessage.append("<br>");
              errorMessage.append("</font></html>");
            }
            if ( errorMessage.length() > 0){
              fepDetailInfo.setText(errorMessage.toString());
            }
            flUserMsg.setText(MgProperties.getResourceString("Failure"));
            fbtnOK.setEnabled(true);
            fbtnSwitch.setVisible(true);
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

            fbtnSwitch.setEnabled(true);
            validate();
            repaint();
          }
        });

      }
      else {
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            flUserMsg.setText(MgProperties.getResourceString("Success"));
            fbtnOK.setEnabled(true);
            // On success there is no detail to show, so the switch stays hidden.
            fbtnSwitch.setVisible(false);
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
          }
        });
      }

    }
    else if (fSysLogJob != null) {

      fWorkThread = new SysLogSwingWork();
      fWorkThread.startAndJoin();
      final Object obj2 = fWorkThread.get();
      if (obj2 instanceof Exception) {
        fIsOk = false;
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            if (obj2 instanceof RemoteException) {
              errorMessage.append("<html><font size=3>");
              errorMessage.append(MgProperties.getResourceString(
                  "System log backup error:"));
              errorMessage.append("<br>");
              if ( ((RemoteException) obj2).getCause()!=null){
                errorMessage.append(LMClientUtil.getExceptionMessageByCode(((RemoteException)
                    obj2).getCause().getMessage()));
              }else{
                errorMessage.append(LMClientUtil.getExceptionMessageByCode(String.valueOf(20001L)));
              }
              errorMessage.append("<br>");
              errorMessage.append("</font></html>");
            }
            if ( errorMessage.length() > 0){
              fepDetailInfo.setText(errorMessage.toString());
            }
            flSysMsg.setText(MgProperties.getResourceString("Failure"));
            fbtnOK.setEnabled(true);
            fbtnSwitch.setVisible(true);
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

            fbtnSwitch.setEnabled(true);
            validate();
            repaint();
          }
        });
      }
      else {
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            flSysMsg.setText(MgProperties.getResourceString("Success"));
            fbtnOK.setEnabled(true);
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            if (fbtnSwitch.isVisible()) {
              fbtnSwitch.setEnabled(true);
            }
          }
        });

      }

    }
    fbtnOK.requestFocus();
  }

  public void closeDialog() {
    // Hiding the modal dialog returns control from setVisible(true) in the constructor; the dialog
    // is not disposed.
    setVisible(false);
  }

  /**
   * construct sets the dialog's wait cursor, runs the user job and returns any exception instead
   * of throwing, so failures come back through get. finished calls doInFinished and discards
   * anything it throws.
   */
  class UserLogSwingWork
      extends SwingWorker {
    public Object construct() {
      try {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        return fUserLogJob.doInConstruct();
      }
      catch (Exception e) {
        return e;
      }
    }

    public void finished() {
      try {
        fUserLogJob.doInFinished();
      }
      catch (Exception ee) {}
    }
  }

  /**
   * Mirrors UserLogSwingWork for the system job: any exception becomes the return value, and
   * exceptions from doInFinished are ignored.
   */
  class SysLogSwingWork
      extends SwingWorker {
    public Object construct() {
      try {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        return fSysLogJob.doInConstruct();
      }
      catch (Exception e) {
        return e;
      }
    }

    public void finished() {
      try {
        fSysLogJob.doInFinished();
      }
      catch (Exception ee) {}
    }
  }

  /**
   * Delegates to the last worker started; in the two-job case that is the system job's result or
   * exception.
   */
  public Object get() {
    return fWorkThread.get();
  }

  /**
   * Returns false if any job returned an Exception, and true otherwise.
   */
  public boolean isOk() {
    return fIsOk;
  }

  /**
   * A fixed 12 by 12 marker. paint draws a filled black circle from the preferred size: x = 12/2 =
   * 6, y = 12/2 - 3 = 3, diameter 12/2 = 6, so the dot fills the right half of the label, spanning
   * rows 3 to 9.
   */
  class PointLabel
      extends JLabel {

    public void paint(Graphics gs) {
      super.paint(gs);
      Dimension size = getPreferredSize();
      gs.setColor(Color.black);
      gs.fillOval( (int) size.getWidth() / 2, (int) size.getHeight() / 2 - 3,
                  (int) size.getWidth() / 2, (int) size.getWidth() / 2);
    }

    public Dimension getPreferredSize() {
      return new Dimension(12, 12);
    }

    public Dimension getMaximumSize() {
      return new Dimension(12, 12);
    }

    public Dimension getMinimumSize() {
      return new Dimension(12, 12);
    }

  };

}
