/*
 * Modal Yes/No dialog that closes itself after a countdown. Every "1%" in the message is replaced
 * with the seconds left. Each time the dialog is shown, a thread lowers the count once per second,
 * refreshes the text and hides the dialog when the count reaches zero. A button press records the
 * choice, stops the countdown and hides the dialog. After the modal call returns, isNeedRelogin is
 * true only if Yes was pressed. A timeout leaves the last recorded choice, which is false if no
 * button was ever pressed.
 */
package com.fenterix.inms.topoui;

import com.fenterix.util.SwingCommon;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class CloseConfirmDialog extends JDialog implements ActionListener {
  /**
   * Seconds left. The countdown thread lowers this value in place, so it reaches 0 after a full
   * countdown.
   */
  private int iDelaySec = 10;

  private String msg;

  private JTextArea taMessage;

  private JButton btYes;

  private JButton btNo;

  private boolean needRelogin = false;

  private TimeReduceThread timeReduceThread;

  public CloseConfirmDialog(Frame frame, String title, String message, int delaySec) {
    super(frame, title, true);
    msg = message;
    iDelaySec = delaySec;
    init();
  }

  private void init() {
    getContentPane().setLayout(new BorderLayout());

    String message = msg;
    if (msg != null) {
      // With message "Closing in 1% s" and a delay of 10, the text reads "Closing in 10 s". "1%"
      // has no regex metacharacters, so replaceAll matches it literally.
      message = msg.replaceAll("1%", String.valueOf(iDelaySec));
    }

    taMessage = new JTextArea(message);
    taMessage.setSize(new Dimension(320, 30));
    taMessage.setLineWrap(true);
    taMessage.setWrapStyleWord(true);
    taMessage.setAlignmentX(JTextArea.CENTER_ALIGNMENT);
    taMessage.setBackground(this.getBackground());

    btYes = new JButton(TextResourceAPI.getString("Yes"));
    btYes.setPreferredSize(new Dimension(80, 24));

    btNo = new JButton(TextResourceAPI.getString("No"));
    btNo.setPreferredSize(new Dimension(80, 24));

    JPanel topPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    topPanel.add(taMessage);

    JPanel bottomPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    bottomPanel.add(btYes);
    bottomPanel.add(btNo);

    JPanel mainPanel = new JPanel(new BorderLayout());
    mainPanel.setBorder(BorderFactory.createEmptyBorder(6, 3, 3, 3));
    mainPanel.add(topPanel, BorderLayout.CENTER);
    mainPanel.add(bottomPanel, BorderLayout.SOUTH);

    this.getContentPane().add(mainPanel, BorderLayout.CENTER);

    btYes.addActionListener(this);
    btNo.addActionListener(this);

    // The countdown starts when the dialog is shown, not when it is built. Each showing starts a
    // new thread from the current value of iDelaySec.
    addComponentListener(new ComponentAdapter(){
      public void componentShown(ComponentEvent e){
        timeReduceThread = new TimeReduceThread();
        timeReduceThread.start();
      }
    });
    setSize(350, 130);
    SwingCommon.centerWindow(this);
  }

  /**
   * Redraws the text from the original message and the current count, so every tick substitutes
   * the new number.
   */
  public void setMessage() {
    String message = msg;
    if (msg != null) {
      message = msg.replaceAll("1%", String.valueOf(iDelaySec));
    }
    taMessage.setText(message);
  }

  public void actionPerformed(ActionEvent e) {
    if (e.getSource().equals(btYes)) {
      needRelogin = true;
    }
    else {
      needRelogin = false;
    }
    // Stopping the countdown here keeps it from changing the text or hiding the dialog after the
    // user has chosen.
    if (timeReduceThread != null){
      timeReduceThread.stop();
      timeReduceThread = null;
    }
    this.setVisible(false);
  }

  public void close() {
    this.setVisible(false);
  }

  public boolean isNeedRelogin() {
    return needRelogin;
  }

  class TimeReduceThread extends Thread {
    public void run() {
      // A delay of 0 or less skips the loop, so the dialog hides as soon as it is shown. A delay
      // of 10 gives ten one-second ticks before close.
      while (iDelaySec > 0) {
        try {
          Thread.sleep(1000);
        }
        catch (Exception e) {
        }
        iDelaySec--;
        setMessage();
      }
      close();
    }
  }
}
