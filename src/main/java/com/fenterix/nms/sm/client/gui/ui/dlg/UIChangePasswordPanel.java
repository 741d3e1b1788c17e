/*
 * Builds an abstract Swing panel holding three password fields (old, new and confirmation) beside
 * their labels, laid out as two three-row grids placed side by side inside a titled GridBag panel
 * pinned to the top. Before any widget is created, the constructor runs a one-time language setup
 * that sets the MgProperties language and country from the client's language, guarded by a static
 * flag shared by every instance.
 */
package com.fenterix.nms.sm.client.gui.ui.dlg;

import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.nms.sm.client.common.CommonChildPanel;
import com.fenterix.nms.sm.client.gui.MgJLabel;
import com.fenterix.nms.sm.client.gui.MgJPasswordField;
import com.fenterix.nms.sm.client.gui.MgProperties;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public abstract class UIChangePasswordPanel
    extends CommonChildPanel {
  public static String language = "en";
  public static String country = "US";
  /**
   * Set after the first initLan call so later panels skip the language lookup; being static, it
   * covers all instances in the JVM.
   */
  public static boolean _init = false;

  MgJLabel jLabel_new1 = null;
  MgJPasswordField jTextField_old = null;
  MgJLabel jLabel_old = null;
  MgJPasswordField jPasswordField_new1 = null;
  MgJPasswordField jPasswordField_new2 = null;
  MgJLabel jLabel_new2 = null;

  /**
   * initLan runs first so MgProperties has its language and country before jbInit looks up the
   * resource string for the border title; any exception from jbInit is printed and swallowed,
   * leaving a partly built panel.
   */
  public UIChangePasswordPanel() {
    initLan();
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex .printStackTrace();
    }
  }

  void jbInit() throws Exception {
    jLabel_new2 = new MgJLabel();
    jPasswordField_new2 = new MgJPasswordField();
    jPasswordField_new1 = new MgJPasswordField();
    jLabel_old = new MgJLabel();
    jTextField_old = new MgJPasswordField();
    jLabel_new1 = new MgJLabel();
    setLayout(new BorderLayout());
    // Both grids are three rows by one column with a 6 px vertical gap, and labels and fields are
    // added in the same order (old, new, confirmed) so each label lines up with its field.
    JPanel leftPanel = new JPanel(new GridLayout(3, 1, 3, 6));
    JPanel rightPanel = new JPanel(new GridLayout(3, 1, 3, 6));

    jLabel_new1.setHorizontalAlignment(SwingConstants.LEFT);
    jLabel_new1.setText("New Password:");
    jTextField_old.setText("");
    jLabel_old.setHorizontalAlignment(SwingConstants.LEFT);
    jLabel_old.setText("Old Password:");
    jPasswordField_new1.setText("");
    jLabel_new2.setHorizontalAlignment(SwingConstants.LEFT);
    jLabel_new2.setText("Confirmed Password:");
    leftPanel.add(jLabel_old);
    leftPanel.add(jLabel_new1);
    leftPanel.add(jLabel_new2);
    // Left and right grids share a preferred height of 75 so their rows stay level when GridBag
    // places them side by side.
    leftPanel.setPreferredSize(new Dimension(120, 75));

    rightPanel.add(jTextField_old);
    rightPanel.add(jPasswordField_new1);
    rightPanel.add(jPasswordField_new2);
    rightPanel.setPreferredSize(new Dimension(140, 75));

    JPanel mainPanel = new JPanel(new GridBagLayout());
    TitledBorder title = BorderFactory.createTitledBorder(
        MgProperties.getResourceString("Change Password"));
    mainPanel.setBorder(title);

    // One constraints object is reused; only gridx changes, putting the labels in column 0 and the
    // fields in column 1 of row 0.
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    mainPanel.add(leftPanel, gbc);
    gbc.gridx = 1;
    gbc.gridy = 0;
    mainPanel.add(rightPanel, gbc);
    JPanel BorderPanel = new JPanel(new BorderLayout());
    BorderPanel.setBorder(BorderFactory.createEmptyBorder(2, 5, 0, 5));
    BorderPanel.add(mainPanel, BorderLayout.CENTER);

    // Placed at NORTH so the group keeps its preferred height instead of stretching with the
    // panel.
    add(BorderPanel, BorderLayout.NORTH);
  }

  /**
   * Any language other than "zh" (compared ignoring case) falls back to en/US.
   */
  private static void initLan() {
    if (!_init) {
      String lan = ClientCommonStore.getInstance().getTopoApi().getLanguage();
      System.out.println("Current lan set is :" + lan);
      if (lan.equalsIgnoreCase("zh")) {
        System.out.println("***************Current lan is chinese!");
        MgProperties.language = "zh";
        MgProperties.country = "CN";
      }
      else {
        System.out.println("***************Current lan is English!");

        MgProperties.language = "en";
        MgProperties.country = "US";
      }
    }
    _init = true;
  }
}
