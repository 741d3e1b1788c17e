/*
 * Shows a non-resizable dialog with a read-only message, the logo on the right and a Close button
 * at the bottom. Both constructors build and display the dialog right away, because init ends with
 * setVisible(true). With isModal true, the constructor therefore returns only after the user
 * closes the dialog. Close only hides the dialog and does not dispose it.
 */
package com.fenterix.inms.topoui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class AboutDialog extends JDialog {
  private static int WW = WidthAndHeight.StdDialogWidth;
  private static int HH = WidthAndHeight.StdDialogHeight;

  private JTextArea taMsg = null;

  private JButton closeButton = null;

  public AboutDialog(JFrame parentFrame, String title, String msg, boolean isModal) {
    super(parentFrame, title, isModal);
    init(msg);
  }

  public AboutDialog(JFrame parentFrame, String title, String msg) {
    super(parentFrame, title, false);
    init(msg);
  }

  static String Logo_URL = "images/general/logo.gif";

  /**
   * Turns the image loaded for the logo path into an icon and passes it to
   * MainToolBar.createImageButton.
   */
  private JButton createLogoButton() {
    Image theImg = SomeUtils.GetImage(Logo_URL);
    ImageIcon theIcon = new ImageIcon(theImg);
    return MainToolBar.createImageButton(theIcon, "logo");
  }

  /**
   * Builds the logo URL by appending the logo path to Main.WEBROOT. If the URL cannot be formed,
   * it returns an empty label so the layout still has an east component.
   */
  private JLabel createLogoLabel() {
    URL imgUrl = null;
    try {
      imgUrl = new URL(Main.WEBROOT + Logo_URL);
    } catch (Exception exx) {
      return new JLabel("");
    }
    ImageIcon theIcon = new ImageIcon(imgUrl);
    return new JLabel(theIcon);
  }

  /**
   * When true, init appends the current memory usage to the message.
   */
  static boolean DEBUG = false;

  private void init(String msg) {
    getContentPane().setLayout(new BorderLayout());

    taMsg = new JTextArea(5, 35);
    // Giving the text area the pane's background makes the message look like a plain label.
    taMsg.setBackground(getContentPane().getBackground());
    // Values are in kilobytes. For example, a totalMemory of 65536000 bytes shows as
    // Total=64000(k).
    if (DEBUG) {
      String memUsage = null;
      long memTotal = (Runtime.getRuntime().totalMemory() / 1024);
      long freeMem = Runtime.getRuntime().freeMemory()/1024;
      memUsage = "[Memory Usage]: Total=" + memTotal + "(k),Free:" + freeMem +
          "(k)";
      msg = msg + "\n" + memUsage;
    }
    taMsg.setText(msg);
    taMsg.setEditable(false);
    taMsg.setFont(Main.STD_FONT);
    setResizable(false);
    JPanel tmpPanel = new JPanel();
    tmpPanel.setLayout(new BorderLayout());

    tmpPanel.add(taMsg, BorderLayout.CENTER);
    tmpPanel.add(this.createLogoLabel(),BorderLayout.EAST);
    getContentPane().add(tmpPanel, BorderLayout.NORTH);
    closeButton = new JButton(TextResourceAPI.getString("Close"));
    closeButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        AboutDialog.this.setVisible(false);
      }
    });
    closeButton.setFont(Main.STD_FONT);
    JPanel buttonPanel = new JPanel();
    buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
    buttonPanel.add(closeButton);
    getContentPane().add(buttonPanel, BorderLayout.SOUTH);
    // The width is the standard dialog width plus 100, at the standard popup position. Because
    // this runs before setVisible, the dialog appears already at this size.
    reshape(WidthAndHeight.POPUPDIALOG_X, WidthAndHeight.POPUPDIALOG_Y,
            WW + 100, HH);
    setVisible(true);
  }

}
