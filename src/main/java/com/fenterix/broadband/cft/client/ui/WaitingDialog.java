/*
 * A modal dialog that shows a clock icon, a message from the caller and a Cancel button, and
 * serves as the IBlocker for worker code. block() displays it through UIUtil.showDialog, and
 * pass() hides and disposes it. Pressing Cancel sets the cancel flag and hides the dialog, and
 * callers read that flag through isCancelFlag(). The block count and index setters ignore their
 * arguments and the getters return 0, so the dialog keeps no progress count.
 */
package com.fenterix.broadband.cft.client.ui;

import com.fenterix.broadband.cft.config.UIResource;
import com.fenterix.broadband.cft.workers.IBlocker;
import com.fenterix.broadband.tftp.protocol.ITFTPProgressNotify;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class WaitingDialog
    extends JDialog
    implements IBlocker, ITFTPProgressNotify, ActionListener {
  /**
   * Starts false for each new dialog. Only setCancelFlag changes it, and hiding the dialog does
   * not reset it.
   */
  private boolean isCanceled = false;
  private String msg;

  public WaitingDialog(Dialog owner, String msg) throws HeadlessException {
    // Passing true makes the dialog modal, so it blocks input to its owner while it is shown.
    super(owner, true);
    init(msg);
  }

  public WaitingDialog(Frame owner, String msg) throws HeadlessException {
    super(owner, true);
    init(msg);
  }

  private void init(String msg) {
    this.setTitle(UIResource.getString("title.dialog.process"));
    // msg must be stored before initGUI, because createCenterPane reads it to build the label.
    // pack then sizes the dialog to fit what was added.
    this.msg = msg;
    initGUI();
    this.pack();
  }

  private void initGUI() {
    this.getContentPane().setLayout(new BorderLayout());
    this.getContentPane().add(createCenterPane(), BorderLayout.CENTER);
    this.getContentPane().add(createSouthPane(), BorderLayout.SOUTH);
  }

  private JPanel createCenterPane() {
    JPanel pane = new JPanel(new FlowLayout(FlowLayout.CENTER, 6, 6));
    pane.add(new JLabel(UIResource.getIcon("tftp.clock.icon")));
    pane.add(new JLabel(msg, SwingConstants.CENTER));
    return pane;
  }

  private JPanel createSouthPane() {
    JPanel pane = new JPanel(new FlowLayout(FlowLayout.CENTER));
    pane.add(getCancelButton());
    return pane;
  }
  // -- cancel button
  private JButton cancelButton = null;

  /**
   * The button is created once, on first use, and this dialog is registered as its listener, so a
   * click reaches actionPerformed below.
   */
  private JButton getCancelButton() {
    if (cancelButton == null) {
      cancelButton = new JButton(UIResource.getString("buttontext.cancel"));
      cancelButton.addActionListener(this);
    }
    return cancelButton;
  }

  public void actionPerformed(ActionEvent e) {
    // The flag is set before the dialog is hidden, so anything that reacts to the dialog closing
    // already sees the cancel. Hiding without dispose leaves the dialog reusable.
    setCancelFlag(true);
    setVisible(false);
  }

  /* (non-Javadoc)
   * @see com.fenterix.broadband.cft.workers.IBlocker#getBlockCount()
   */
  public int getBlockCount() {
    return 0;
  }

  /* (non-Javadoc)
   * @see com.fenterix.broadband.cft.workers.IBlocker#setBlockCount(int)
   */
  public void setBlockCount(int count) {
  }

  /* (non-Javadoc)
   * @see com.fenterix.broadband.cft.workers.IBlocker#getBlockIndex()
   */
  public int getBlockIndex() {
    return 0;
  }

  /* (non-Javadoc)
   * @see com.fenterix.broadband.cft.workers.IBlocker#setBlockIndex(int)
   */
  public void setBlockIndex(int index) {
  }

  /* (non-Javadoc)
   * @see com.fenterix.broadband.cft.workers.IBlocker#isCancelFlag()
   */
  public boolean isCancelFlag() {
    return isCanceled;
  }

  /* (non-Javadoc)
   * @see com.fenterix.broadband.cft.workers.IBlocker#setCancelFlag(boolean)
   */
  public void setCancelFlag(boolean flag) {
    isCanceled = flag;
  }

  /* (non-Javadoc)
   * @see com.fenterix.broadband.cft.workers.IBlocker#block()
   */
  public void block() {
    // Showing is delegated to UIUtil.showDialog, and the dialog is modal because of how the
    // constructors call super.
    UIUtil.showDialog(this);
  }

  /* (non-Javadoc)
   * @see com.fenterix.broadband.cft.workers.IBlocker#pass()
   */
  public void pass() {
    // The dialog is hidden first and then disposed, which frees its window resources. The cancel
    // flag is left as it was.
    setVisible(false);
    dispose();
  }
}
