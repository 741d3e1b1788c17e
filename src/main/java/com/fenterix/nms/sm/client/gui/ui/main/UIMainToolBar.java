/*
 * Builds the main window toolbar from shared actions looked up in SMActionRepository by handler
 * key. initComponents creates one icon-only button per action for create user, create role, create
 * MOD, refresh and help. layoutComponents then places the first four in a left-aligned panel on
 * the west side and help in a right-aligned panel on the east side, both transparent so the
 * toolbar background shows through. The constructor's order matters, since the buttons must exist
 * before layout adds them.
 */
package com.fenterix.nms.sm.client.gui.ui.main;

import com.fenterix.nms.sm.client.gui.Constants;
import com.fenterix.nms.sm.client.gui.MgProperties;
import com.fenterix.nms.sm.client.gui.misc.SMActionRepository;
import com.fenterix.nms.sm.client.gui.misc.SMIconRepository;
import com.fenterix.nms.sm.client.gui.ui.base.BaseJButton;
import com.fenterix.nms.util.CommonUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

public class UIMainToolBar
    extends JToolBar
    implements Constants {
  /**
   * Preferred button size applied by setButtonDefault: 30 px wide by 29 px high.
   */
  private final int BUTTON_SIZE_HEIGHT = 29;
  private final int BUTTON_SIZE_WIDTH = 30;

  JButton fbtnNewUser = null;
  JButton fbtnNewRole = null;
  JButton fbtnNewMOD = null;
  JButton fbtnRefresh = null;
  JButton fbtnHelp = null;

  public UIMainToolBar() {
    super();
    initComponents();
    layoutComponents();
  }

  private void initComponents() {
    Action action = SMActionRepository.getInstance().getAction(
        CREATEUSER_TOOLBAR_HANDLER);
    fbtnNewUser = addButton(action);
    // Clearing the text keeps the action bound but leaves only an icon, which is then replaced
    // with the toolbar version.
    fbtnNewUser.setText("");
    fbtnNewUser.setIcon(SMIconRepository.createUserIconToolbar);

    action = SMActionRepository.getInstance().getAction(
        CREATEROLE_TOOLBAR_HANDLER);
    fbtnNewRole = addButton(action);
    fbtnNewRole.setText("");
    fbtnNewRole.setIcon(SMIconRepository.createRoleIconToolBar);

    action = SMActionRepository.getInstance().getAction(
        CREATEMOD_TOOLBAR_HANDLER);
    fbtnNewMOD = addButton(action);
    fbtnNewMOD.setText("");
    fbtnNewMOD.setIcon(SMIconRepository.createMODIconToolBar);

    action = SMActionRepository.getInstance().getAction(
        REFRESH_TOOLBAR_HANDLER);
    fbtnRefresh = addButton(action);
    // No icon is set here for refresh or help; they keep whatever the button already shows.
    fbtnRefresh.setText("");

    action = SMActionRepository.getInstance().getAction(
        HELPACTION_TOOLBAR_HANDLER);
    fbtnHelp = addButton(action);
    fbtnHelp.setText("");
  }

  /**
   * Looks up the resource string for the key with "Tip" appended, so "Refresh" becomes
   * "RefreshTip".
   */
  private String getTipString(String text) {
    return MgProperties.getResourceString(text + "Tip");
  }

  private void layoutComponents() {
    // BorderLayout replaces the toolbar's default layout so the two panels can be pinned to
    // opposite ends.
    setLayout(new BorderLayout());

    // Zero gaps keep the buttons packed edge to edge.
    JPanel funcPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    if (fbtnNewUser != null) {
      funcPanel.add(fbtnNewUser);
    }
    funcPanel.add(fbtnNewRole);
    if (fbtnNewMOD != null) {
      funcPanel.add(fbtnNewMOD);
    }
    funcPanel.add(fbtnRefresh);

    JPanel helpPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
    helpPanel.add(fbtnHelp);

    add(funcPanel, BorderLayout.WEST);
    add(helpPanel, BorderLayout.EAST);

    funcPanel.setOpaque(false);
    helpPanel.setOpaque(false);
  }

  /**
   * Creates a toolbar button for the specified action and applies the
   * default toolbar button settings. The button is not added to the toolbar.
   *
   * @param action the action to associate with the button.
   * @return the created button.
   */
  protected JButton addButton(Action action) {
    // Only creates and styles the button; layoutComponents is what places it.
    JButton button = new BaseJButton(action).initSMToobarButton();
    setButtonDefault(button);
    return button;
  }

  protected void setButtonDefault(AbstractButton button) {
    // Gives a flat, borderless, marginless and transparent look, with focus and rollover painting
    // turned off.
    button.setPreferredSize(new Dimension(BUTTON_SIZE_WIDTH,BUTTON_SIZE_HEIGHT));
    button.setBorderPainted(false);
    button.setMargin(new Insets(0, 0, 0, 0));
    button.setOpaque(false);
    CommonUtils.makeBorderPaintAsNeeded(button);
    button.setFocusPainted(false);
    button.setRolloverEnabled(false);
  }

  /**
   * Adds a toggle button for the specified action to the toolbar.
   */
  protected JToggleButton addToggleButton(Action action) {
      // Unlike addButton, this adds the button to the toolbar itself; JToolBar.add returns the
      // same component, so the cast holds.
      JToggleButton button = new JToggleButton(action);

      setButtonDefault(button);
      return (JToggleButton) add(button);
  }

}
