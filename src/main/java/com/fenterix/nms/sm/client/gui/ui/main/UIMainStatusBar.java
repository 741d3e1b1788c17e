/*
 * Builds a status bar panel with a hidden cancel button, a wide status message label and two clock
 * labels laid out left to right, and keeps the clock labels current from a background thread. The
 * constructor builds everything and starts that thread, which wakes just after each minute
 * boundary and passes setDateTime to the Swing event thread. Long-running work shows the button
 * with cancelVisible(true), polls isCanceled, and hides it afterwards; a click sets the flag and
 * disables the button. Status text is applied only once the static fIsInit flag has been set
 * during initialization.
 */
package com.fenterix.nms.sm.client.gui.ui.main;

import com.fenterix.nms.sm.client.gui.MgProperties;
import com.fenterix.nms.sm.client.gui.util.SMClientUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;

/**
 *  Class name:   UIMainStatusBar
 *  Description:
 * 			Initializes components and contains a thread to update the status bar
 * 			every minute
 *
 */

public class UIMainStatusBar extends JPanel {

  /**
   * Height in pixels from which the button, labels and separators are all sized.
   */
  final int height = 25;
  JLabel tskStatusMsg;
  JLabel tskDate;
  JLabel tskTime;

  //Display "cancel" button
  JButton fCancelAutoSync;
  boolean isCancelVisible = false;
  /**
   * Set by a user click and cleared only when the button is shown again, so callers poll
   * isCanceled during one cancellable run.
   */
  boolean isCancelled = false;

  /**
   * Static, so it is shared by all instances: once any bar finishes initStatusBar it stays 1 and
   * setStatusMessage stops dropping text.
   */
  public static int fIsInit = 0;

  /**
   * Clock thread started by startTimer, kept so finalize can interrupt it.
   */
  Thread fThread = null;

  public UIMainStatusBar() {

    setBorder(BorderFactory
              .createBevelBorder(BevelBorder.LOWERED, Color.white, Color.white,
                                 new Color(148, 145, 140), new Color(103, 101, 98)));
    initStatusBar(this);
  }

  private void initStatusBar(JPanel pJPanel) {
    //Cancel button
    fCancelAutoSync = new JButton(MgProperties.getResourceString("Cancel"));
    Dimension SyncSize = new Dimension(200, height);
    fCancelAutoSync.setPreferredSize(SyncSize);
    fCancelAutoSync.setMaximumSize(SyncSize);
    fCancelAutoSync.setMinimumSize(new Dimension(25, height));

    // Hides the button at startup; fCancelAutoSync must already exist here because cancelVisible
    // calls setVisible on it.
    cancelVisible(false);

    tskStatusMsg = createStatusLabel(SwingConstants.LEFT, false);
    // The large preferred and maximum width lets BoxLayout give most spare horizontal space to the
    // message label, while the 25 px minimum lets it shrink before the fixed 100 px clock labels
    // do.
    Dimension statusSize = new Dimension(1600, height);
    tskStatusMsg.setPreferredSize(statusSize);
    tskStatusMsg.setMaximumSize(statusSize);
    tskStatusMsg.setMinimumSize(new Dimension(25, height));
    tskStatusMsg.setForeground(Color.white);

    tskDate = createStatusLabel(SwingConstants.CENTER, true);
    Dimension dateSize = new Dimension(100, height);
    tskDate.setPreferredSize(dateSize);
    tskDate.setMaximumSize(dateSize);
    tskDate.setMinimumSize(dateSize);
    tskDate.setForeground(Color.white);

    tskTime = createStatusLabel(SwingConstants.CENTER, false);
    Dimension timeSize = new Dimension(100, height);
    tskTime.setPreferredSize(timeSize);
    tskTime.setMaximumSize(timeSize);
    tskTime.setMinimumSize(timeSize);
    tskTime.setForeground(Color.white);

    //set all components

    pJPanel.setLayout(new BoxLayout(pJPanel, BoxLayout.X_AXIS));
    pJPanel.add(fCancelAutoSync);
    pJPanel.add(tskStatusMsg);

    JSeparator seperator = new JSeparator(JSeparator.VERTICAL);
    seperator.setMinimumSize(new Dimension(3, height - 1));
    seperator.setPreferredSize(new Dimension(3, height - 1));
    seperator.setMaximumSize(new Dimension(3, height - 1));
    pJPanel.add(seperator);

    pJPanel.add(tskDate);

    seperator = new JSeparator(JSeparator.VERTICAL);
    seperator.setMinimumSize(new Dimension(3, height));
    seperator.setPreferredSize(new Dimension(3, height));
    seperator.setMaximumSize(new Dimension(3, height));
    pJPanel.add(seperator);

    pJPanel.add(tskTime);

    //events
    SymAction lSymAction = new SymAction();
    fCancelAutoSync.addActionListener(lSymAction);

    // Marks the bar ready before the first clock update and timer start, so setStatusMessage calls
    // take effect from here on.
    fIsInit = 1;

    setDateTime();
    startTimer();
  }

  /**
   * Called once from initStatusBar; each call starts a new clock thread and keeps only the newest
   * one in fThread.
   */
  public void startTimer () {
    //start time update thread

    BarUpdateTimer lTimer = new BarUpdateTimer();
    fThread = new Thread(lTimer);
    fThread.start();
  }

  public void setDateTime() {
    // Reads the clock once so both labels are formatted from the same instant.
    Date currentDate = new Date(System.currentTimeMillis());

    tskTime.setText(SMClientUtil.formatDate(currentDate, "MM/dd/yyyy"));
    tskDate.setText(SMClientUtil.formatDate(currentDate, "hh:mm a"));
  }

  public void setStatusMessage(String lStr) {
    if (fIsInit > 0) {
      tskStatusMsg.setText(lStr);
    }
  }

  /**
   * Showing the button starts a fresh cancellable run by clearing isCancelled; hiding leaves the
   * flag as is, so a caller can still read isCanceled afterwards. Enabling the button is separate,
   * through cancelEnableDisable.
   */
  public void cancelVisible (boolean pVal) {
    if (pVal) {
      isCancelled = false;
      isCancelVisible = true;
    } else {
      isCancelVisible = false;
    }
    fCancelAutoSync.setVisible(pVal);
  }
  public boolean isCanceled() {
    return isCancelled;
  }

  public void cancelEnableDisable(boolean pVal) {
    fCancelAutoSync.setEnabled(pVal);
  }

  /**
   * Disables the button first so further clicks do nothing, then raises the flag that isCanceled
   * reports.
   */
  public void cancelByUser() {
    cancelEnableDisable(false);
    isCancelled = true;
  }

  class SymAction implements ActionListener {
    public void actionPerformed(ActionEvent event) {
      cancelByUser();
    }
  }

  /**
   * Builds an opaque gray 12-point Dialog label; the callers replace the black foreground with
   * white after it returns.
   */
  private JLabel createStatusLabel(int pAlignment, boolean hasBoder) {
    JLabel statusLabel = new JLabel();
    statusLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    statusLabel.setBackground(new Color(0x808080));
    statusLabel.setForeground(new Color(0x000000));
    statusLabel.setOpaque(true);
    statusLabel.setHorizontalAlignment(pAlignment);
    return statusLabel;
  }

  /**
   * Interrupts the clock thread when the panel is garbage collected; the timer loop catches the
   * interrupt, so it only ends the current wait early.
   */
  protected void finalize() throws Throwable {
    if (fThread != null) {
      fThread.interrupt();
    }
    super.finalize();
  }

  /**
   * Loops without end, waking shortly after each minute turns over so the shown minute changes
   * promptly.
   */
  class BarUpdateTimer implements Runnable {
    public void run() {
      while (true) {
        Calendar dCurrent = Calendar.getInstance();
        int second = dCurrent.get(Calendar.SECOND);
        dCurrent = null;

        // sleep until just after the next full minute
        try {
          // Seconds until one second past the next minute: at 10:15:45 second is 45, so it sleeps
          // 60 - 45 + 1 = 16 s and wakes at 10:16:01; at second 0 it waits 61 s.
          second = 60 - second + 1;
          if (second > 0) {
            Thread.sleep(second * 1000);
          }
        } catch (InterruptedException ex) {
        }

        // The labels are changed on the Swing event thread, not on this background thread.
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            setDateTime();
          }
        });
      }
    }
  }

}
