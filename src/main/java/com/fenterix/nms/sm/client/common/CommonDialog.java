/*
 * Runs a modal Swing dialog that puts a CommonChildPanel in its centre and a row of command
 * buttons below it, picked by bit flags or by an array of single flags. Button clicks, a plain
 * Escape press and the window's close box all become a childPanel.perform call with the matching
 * flag, and the dialog hides and disposes itself only when perform returns true, so the child
 * panel can keep it open. Every constructor runs initDialog first, then adds the child panel,
 * attaches key listeners to the whole component tree and packs. Window lifecycle events are passed
 * on to the child panel, and dispose detaches the key and action listeners this dialog registered.
 */
package com.fenterix.nms.sm.client.common;

import com.fenterix.nms.sm.client.gui.MgProperties;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.plaf.metal.MetalComboBoxButton;

/**
 * Class: CommonDialog Package: com.fenterix.nms.sm.client.common Description:
 * Provides generic dialog capabilities with default escape behaviour
 */
public class CommonDialog extends JDialog implements ActionListener, KeyListener {

  /**
   * Set by addNotify the first time it runs, so the insets are added to the size only once even if
   * the dialog later becomes displayable again.
   */
  boolean frameSizeAdjusted = false;

  // Panel for the OK, Cancel, Reset, Apply, Help buttons

  private JPanel JPCommand = new JPanel();

  // Command buttons

  private JButton JBOK = new JButton();

  private JButton JBSave = new JButton();

  private JButton JBCancel = new JButton();

  private JButton JBReset = new JButton();

  private JButton JBApply = new JButton();

  private JButton JBHelp = new JButton();

  /**
   * Shown with the "Close" resource text, but its action command is "Exit" and its flag is
   * SB_EXIT.
   */
  private JButton JBExit = new JButton(); // reserved buttons

  /**
   * The reserved buttons get an action command, listener and size in initDialog but no text;
   * callers label them through getButtonInstance.
   */
  private JButton JBReserved1 = new JButton();

  private JButton JBReserved2 = new JButton();

  private JButton JBReserved3 = new JButton();

  private JButton JBReserved4 = new JButton();

  private JButton JBReserved5 = new JButton();

  private JButton JBReserved6 = new JButton();

  private JButton JBReserved7 = new JButton();

  private JButton JBReserved8 = new JButton();

  private JButton JBReserved9 = new JButton();

  private JButton JBReserved10 = new JButton();

  // The main panel of the dialog
  private JPanel JPCenter = new JPanel();

  // Localized button labels and tooltips

  private final String szOKBtn = MgProperties.getResourceString("OK");

  private final String szOKBtnToolTip = MgProperties.getResourceString("OK");

  private final String szSaveBtn = MgProperties.getResourceString("Save");

  private final String szSaveBtnToolTip = MgProperties.getResourceString("Save");

  private final String szCancelBtn = MgProperties.getResourceString("Cancel");

  private final String szCancelBtnToolTip = MgProperties
      .getResourceString("Cancel");

  private final String szResetBtn = MgProperties.getResourceString("Reset");

  private final String szResetBtnToolTip = MgProperties
      .getResourceString("Reset");

  private final String szApplyBtn = MgProperties.getResourceString("Apply");

  private final String szApplyBtnToolTip = MgProperties
      .getResourceString("Apply");

  private final String szHelpBtn = MgProperties.getResourceString("Help");

  private final String szHelpBtnToolTip = MgProperties.getResourceString("Help");

  /**
   * The Exit button is labelled from the "Close" key, not from an "Exit" key.
   */
  private final String szExitBtn = MgProperties.getResourceString("Close");

  private final String szExitBtnToolTip = MgProperties
      .getResourceString("Close");

  private final int xOffset = 30;

  private final int yOffset = 30;

  /**
   * Holds the owner given to the Frame and Dialog constructors; the ownerless constructor sets it
   * to null.
   */
  private Component parentWindow = null;

  /**
   * Holds the command string last passed to actionPerformed, including the "Cancel" made up by
   * keyPressed for Escape; it stays null until the first action.
   */
  private String actionCommand;

  /**
   * The OR of the button flags; the window-closing listener reads it to decide which perform calls
   * to try.
   */
  private int nDialogType;

  /**
   * Read by keyPressed; when false, Escape does nothing.
   */
  private boolean escapeCancel = true; // Should pressing escape trigger cancel

  // for the dialog

  private boolean enterOK = true; // Should pressing return trigger OK for
                                  // the
                                  // dialog

  /**
   * Component is a table of the components we're listening to
   */
  private Hashtable listeningTo = new Hashtable();

  /**
   * Never null once a constructor finishes, because every constructor throws
   * IllegalArgumentException on a null panel.
   */
  private CommonChildPanel childPanel = null;

  // Constants for the push buttons
  public static final int SB_OK = 0x02;

  /**
   * Each flag is its own bit, so flags can be OR-ed into one mask and tested with &; bit 0x01 is
   * not used.
   */
  public static final int SB_SAVE = 0x04;

  public static final int SB_CANCEL = 0x08;

  public static final int SB_RESET = 0x10;

  public static final int SB_APPLY = 0x20;

  public static final int SB_HELP = 0x40;

  public static final int SB_EXIT = 0x80;
  /** The names the domain dialog gives the button flags. */
  public static final int OK_BUTTON = SB_OK, CANCEL_BUTTON = SB_CANCEL, APPLY_BUTTON = SB_APPLY, CLOSE_BUTTON = SB_EXIT;

  /**
   * Not a button; the int form of initDialog tests it only when choosing the border.
   */
  public static final int SB_NONE = 0x100;

  public static final int SB_RESERVED1 = 0x200;

  public static final int SB_RESERVED2 = 0x400;

  public static final int SB_RESERVED3 = 0x800;

  public static final int SB_RESERVED4 = 0x1000;

  public static final int SB_RESERVED5 = 0x2000;

  public static final int SB_RESERVED6 = 0x4000;

  public static final int SB_RESERVED7 = 0x8000;

  public static final int SB_RESERVED8 = 0x10000;

  public static final int SB_RESERVED9 = 0x20000;

  public static final int SB_RESERVED10 = 0x40000;

  // Default button combination
  public static final int SB_DEFAULT = SB_SAVE | SB_CANCEL | SB_RESET | SB_HELP;

  /**
   * Constructor for the dialog class takes the class to be displayed, the
   * buttons to be displayed and the title.
   */
  public CommonDialog(Frame owner, CommonChildPanel childPanel, int dialogType,
      String szTitle) {
    // Passing true makes the dialog modal, so setVisible(true) blocks the caller until the dialog
    // is hidden.
    super(owner, true);

    // Checked before anything else touches the panel, so a null panel fails here rather than later
    // inside a listener.
    if (childPanel == null) {
      throw new IllegalArgumentException();
    }

    parentWindow = owner;
    // Must come before the child panel is added: initDialog puts JPCenter into the content pane
    // and gives it the BorderLayout that the "Center" add below relies on.
    initDialog(dialogType);

    this.childPanel = childPanel;
    // Gives the child panel a reference back to this dialog.
    this.childPanel.setParentComponent(this);

    JPCenter.add("Center", childPanel);

    setTitle(szTitle);

    // Runs after the child panel is added, so that panel and all its nested components get the
    // Escape and Enter handling; components added later are not covered.
    listenForKeys(this);
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);

    // Sizes the dialog from the preferred sizes of the child panel and the 80x24 buttons.
    pack();
  }

  /**
   * Constructor for the dialog class takes the class to be displayed, the
   * buttons to be displayed and the title.
   */
  public CommonDialog(CommonChildPanel childPanel, int dialogType,
      String szTitle) {

    // This constructor calls the implicit no-argument JDialog constructor, which makes an
    // ownerless, non-modal dialog; setModal below makes it modal.
    if (childPanel == null) {
      throw new IllegalArgumentException();
    }
    setModal(true);
    parentWindow = null;
    initDialog(dialogType);

    this.childPanel = childPanel;
    this.childPanel.setParentComponent(this);

    JPCenter.add("Center", childPanel);

    setTitle(szTitle);

    listenForKeys(this);
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);

    childPanel.setParentComponent(this);

    pack();
  }

  /**
   * Constructor for the dialog class takes the class to be displayed, the
   * buttons to be displayed and the title.
   */

  public CommonDialog(Dialog owner, CommonChildPanel childPanel, int dialogType,
      String szTitle) {
    super(owner, true);

    if (childPanel == null) {
      throw new IllegalArgumentException();
    }

    // Here initDialog runs before parentWindow is set; neither step reads the other's result, so
    // the order has no effect.
    initDialog(dialogType);
    parentWindow = owner;

    this.childPanel = childPanel;
    this.childPanel.setParentComponent(this);

    JPCenter.add("Center", childPanel);

    setTitle(szTitle);

    listenForKeys(this);
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);

    childPanel.setParentComponent(this);
    pack();
  }

  /**
   * Constructor for the dialog class takes the class to be displayed, the
   * buttons to be displayed and the title.
   */

  public CommonDialog(Dialog owner, CommonChildPanel childPanel,
      int dialogType[], String szTitle) {
    // Same steps as the other constructors, but the array form of initDialog adds the buttons in
    // the order of the array.
    super(owner, true);

    if (childPanel == null) {
      throw new IllegalArgumentException();
    }

    // Calls the array form of initDialog, which also builds nDialogType by OR-ing the array
    // elements.
    initDialog(dialogType);
    parentWindow = owner;

    this.childPanel = childPanel;
    this.childPanel.setParentComponent(this);

    JPCenter.add("Center", childPanel);

    setTitle(szTitle);

    listenForKeys(this);
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);

    pack();
  }

  /**
   * Shows or hides the dialog.
   * 
   */
  public void setVisible(boolean b) {
    // Only calls JDialog.setVisible; the constructors call it through initDialog while the dialog
    // is still being built.
    super.setVisible(b);
  }

  /**
   * Sets whether this dialog can be cancelled with Escape.
   * 
   * @param c
   *          true if this dialog can be cancelled with Escape
   */
  public void setEscapeCancel(boolean c) {
    escapeCancel = c;
  }

  /**
   * Sets whether this dialog can be closed with Enter
   * 
   * @param e
   *          true if this dialog can be closed with enter pressing
   */
  public void setEnterOK(boolean e) {
    enterOK = e;
  }

  /**
   * Returns whether this dialog can be cancelled with Escape.
   * 
   * @return true if this dialog can be cancelled with Escape.
   */
  public boolean isEscapeCancel() {
    return escapeCancel;
  }

  /**
   * Returns whether this dialog can be closed with Enter.
   * 
   * @return true if this dialog can be closed with Enter.
   */
  public boolean isEnterOK() {
    return enterOK;
  }

  /**
   * Returns the id of the button last pressed to close the dialog box. Check
   * this in order to find what action to take on a failure
   */
  public String getActionCommand() {
    // The value is one of "OK", "Save", "Cancel", "Reset", "Apply", "Help", "Exit" or "Reserved1"
    // to "Reserved10", as set by initDialog, or null if no action has happened yet.
    return actionCommand;
  }

  /**
   * Width/height of dialog is calculated based on the preferred sizes of the
   * contained components. These components can now be changed by the caller
   * based of instances of JButton returned from this method.
   * 
   * @param buttonID
   *          The ID of the button which will be added when the dialog is
   *          created.
   * @return Reference to the button.
   */
  public JButton getButtonInstance(int buttonID) {
    // Expects exactly one flag: a combined mask such as SB_OK | SB_CANCEL matches no case and
    // returns null. Every button object exists from construction, so a button is returned even if
    // its flag was not used and it is not shown.
    switch (buttonID) {
    case SB_OK:
      return (JBOK);
    case SB_SAVE:
      return (JBSave);
    case SB_CANCEL:
      return (JBCancel);
    case SB_RESET:
      return (JBReset);
    case SB_APPLY:
      return (JBApply);
    case SB_HELP:
      return (JBHelp);
    case SB_EXIT:
      return (JBExit);
    case SB_RESERVED1:
      return (JBReserved1);
    case SB_RESERVED2:
      return (JBReserved2);
    case SB_RESERVED3:
      return (JBReserved3);
    case SB_RESERVED4:
      return (JBReserved4);
    case SB_RESERVED5:
      return (JBReserved5);
    case SB_RESERVED6:
      return (JBReserved6);
    case SB_RESERVED7:
      return (JBReserved7);
    case SB_RESERVED8:
      return (JBReserved8);
    case SB_RESERVED9:
      return (JBReserved9);
    case SB_RESERVED10:
      return (JBReserved10);
    default:
      return (null);
    }

  } // end getButtonInstance()

  //
  // Center the Dialog Box on User's Console Screen
  //

  public void centerDialog() {

    Dimension dialogSize;
    Dimension userScreen;
    // Uses the current size, so call this after pack; for example a 400x300 dialog on a 1280x1024
    // screen goes to x = 640 - 200 = 440 and y = 512 - 150 = 362.
    dialogSize = this.getSize();
    userScreen = Toolkit.getDefaultToolkit().getScreenSize();
    int x = userScreen.width / 2 - (dialogSize.width / 2);
    int y = userScreen.height / 2 - (dialogSize.height / 2);
    setLocation(x, y);

  } // end centerDialog()

  /**
   * Stores the command and passes the matching flag to childPanel.perform; the dialog closes only
   * when perform returns true, and a command that matches no branch is stored but does nothing.
   */
  public void actionPerformed(ActionEvent e) {

    actionCommand = e.getActionCommand();

    if (actionCommand.equals("OK")) {
      if (childPanel.perform(SB_OK) == true) {
        // Hiding first ends the modal wait in the caller of setVisible(true); dispose then
        // releases the window and its listeners.
        setVisible(false);
        dispose();
      }
    } else if (actionCommand.equals("Save") && childPanel != null) {
      if (childPanel.perform(SB_SAVE) == true) {
        setVisible(false);
        dispose();
      }
    } else if (actionCommand.equals("Cancel") && childPanel != null) {

      if (childPanel.perform(SB_CANCEL) == true) {
        setVisible(false);
        dispose();
      }
    } else if (actionCommand.equals("Reset") && childPanel != null) {

      if (childPanel.perform(SB_RESET) == true) {
        setVisible(false);
        dispose();
      }
    } else if (actionCommand.equals("Apply") && childPanel != null) {

      if (childPanel.perform(SB_APPLY) == true) {
        setVisible(false);
        dispose();
      }
    } else if (actionCommand.equals("Help") && childPanel != null) {

      if (childPanel.perform(SB_HELP) == true) {
        setVisible(false);
        dispose();
      }
    } else if (actionCommand.equals("Exit") && childPanel != null) {

      if (childPanel.perform(SB_EXIT) == true) {
        setVisible(false);
        dispose();
      }
    } else if (actionCommand.equals("Reserved1") && childPanel != null) {

      if (childPanel.perform(SB_RESERVED1) == true) {
        setVisible(false);
        dispose();
      }
    } else if (actionCommand.equals("Reserved2") && childPanel != null) {

      if (childPanel.perform(SB_RESERVED2) == true) {
        setVisible(false);
        dispose();
      }
    } else if (actionCommand.equals("Reserved3") && childPanel != null) {

      if (childPanel.perform(SB_RESERVED3) == true) {
        setVisible(false);
        dispose();
      }
    } else if (actionCommand.equals("Reserved4") && childPanel != null) {

      if (childPanel.perform(SB_RESERVED4) == true) {
        setVisible(false);
        dispose();
      }
    } else if (actionCommand.equals("Reserved5") && childPanel != null) {

      if (childPanel.perform(SB_RESERVED5) == true) {
        setVisible(false);
        dispose();
      }
    } else if (actionCommand.equals("Reserved6") && childPanel != null) {

      if (childPanel.perform(SB_RESERVED6) == true) {
        setVisible(false);
        dispose();
      }
    } else if (actionCommand.equals("Reserved7") && childPanel != null) {

      if (childPanel.perform(SB_RESERVED7) == true) {
        setVisible(false);
        dispose();
      }
    } else if (actionCommand.equals("Reserved8") && childPanel != null) {

      if (childPanel.perform(SB_RESERVED8) == true) {
        setVisible(false);
        dispose();
      }
    } else if (actionCommand.equals("Reserved9") && childPanel != null) {

      if (childPanel.perform(SB_RESERVED9) == true) {
        setVisible(false);
        dispose();
      }
    } else if (actionCommand.equals("Reserved10") && childPanel != null) {

      if (childPanel.perform(SB_RESERVED10) == true) {
        setVisible(false);
        dispose();
      }
    }

  } // end actionPerformed()

  /**
   * Also called from actionPerformed and windowClosing after each successful perform;
   * super.dispose at the end is what makes windowClosed fire and the child panel's closed method
   * run.
   */
  public void dispose() {
    // Remove all components from the content pane
    getContentPane().removeAll();

    // Goes through every component that listenForKeys registered on, including the dialog itself,
    // and removes this listener from each one.
    Enumeration e = listeningTo.elements();
    while (e.hasMoreElements()) {
      Component c = (Component) e.nextElement();
      c.removeKeyListener(this);
    }

    // Remove children actionlistener
    if (JPCommand != null) {
      Container c = (Container) JPCommand;
      Component[] components = c.getComponents();
      for (int nIndex = 0; nIndex < components.length; nIndex++) {
        Component com = components[nIndex];
        // Assumes every child of JPCommand is a JButton; both forms of initDialog add only buttons
        // there, so adding anything else to that panel would make this cast throw
        // ClassCastException.
        JButton btn = (JButton) com;
        btn.removeActionListener(this);
      }

    }
    // Must stay last so the listener cleanup above runs before the native window is released.
    super.dispose(); // Dispose the actually dialog.
  } // end dispose

  public void keyTyped(KeyEvent e) {
  }

  /**
   * Reached from every component registered by listenForKeys, so a key pressed in any field of the
   * child panel is seen here.
   */
  public void keyPressed(KeyEvent e) {

    // ^[ is the escape key
    if ((e.getKeyCode() == KeyEvent.VK_ESCAPE)
        && escapeCancel
        && ((e.getModifiers() & (KeyEvent.SHIFT_MASK | KeyEvent.CTRL_MASK | KeyEvent.ALT_MASK)) == 0)) {
      // Only a plain Escape without Shift, Ctrl or Alt cancels the dialog
      if (e.getSource() instanceof MetalComboBoxButton) {
        // When Escape comes from the arrow button of a Metal combo box whose popup is open, it
        // only closes the popup and the dialog stays open.
        if ((((MetalComboBoxButton) e.getSource()).getComboBox())
            .isPopupVisible()) {
          (((MetalComboBoxButton) e.getSource()).getComboBox())
              .setPopupVisible(false);
          return;
        }
      }
      // Escape is treated as a Cancel click, so childPanel.perform(SB_CANCEL) runs even if the
      // dialog shows no Cancel button.
      actionPerformed(new ActionEvent(e.getSource(),
          ActionEvent.ACTION_PERFORMED, "Cancel"));
    } else // ^M is the return key
    if (e.getKeyCode() == KeyEvent.VK_ENTER
        && ((e.getModifiers() & (KeyEvent.SHIFT_MASK | KeyEvent.ALT_MASK)) == 0)) {
      // If enter OK, ignore control on anything but a text area
      // or if not enter OK, ignore no control except on a text area.
      boolean controlDown = (e.getModifiers() & KeyEvent.CTRL_MASK) != 0;
      // With enterOK on, plain Enter passes in ordinary fields and Ctrl+Enter passes in text
      // areas; for example Enter in a JTextArea gives controlDown false and controlCheck true, so
      // the method returns. With enterOK off, only Ctrl+Enter passes.
      boolean controlCheck = !enterOK || e.getSource() instanceof TextArea
          || e.getSource() instanceof JTextArea;

      if (controlDown != controlCheck)
        return;

      if ((nDialogType & SB_OK) != 0) {

      }

    }
  }

  public void keyReleased(KeyEvent e) {
  }

  /**
   * Grows the dialog by its insets the first time it becomes displayable, so
   * that the packed content size is kept.
   */
  public void addNotify() {
    // The size is read before the native peer exists, and it is the base to which the insets are
    // added below.
    Dimension size;
    size = getSize();
    super.addNotify();

    if (frameSizeAdjusted) {
      return;
    }

    // The flag is set before setSize, so another addNotify, for example after dispose and a later
    // show, does not grow the dialog again.
    frameSizeAdjusted = true;

    Insets insets;
    insets = getInsets();
    // For example a 400x300 size with insets of 4 left, 4 right, 30 top and 4 bottom becomes
    // 408x334.
    setSize(insets.left + insets.right + size.width, insets.top + insets.bottom
        + size.height);
  }

  /**
   * Listen for keys even on nested components - eg panel inside a panel...
   */
  protected void listenForKeys(Component comp) {
    // Add a listener only if we haven't added one before ...
    if (listeningTo.get(comp) == null) {
      // The table records each component, so calling this again on the same tree does not add a
      // second listener, which would make each key run twice.
      comp.addKeyListener(this);
      listeningTo.put(comp, comp);
    }

    // Recurses into containers, so nested panels also get the listener, but only for components
    // that are present when this runs.
    if (comp instanceof Container) {
      Container c = (Container) comp;
      int count = c.getComponentCount();
      for (int i = 0; i < count; i++) {
        listenForKeys(c.getComponent(i));
      }
    }
  }

  /**
   * Common initialization routines
   */
  private void initDialog(int nType) {
    // Stores the mask unchanged; the window-closing listener compares against it later.
    nDialogType = nType;

    getContentPane().setLayout(new BorderLayout());
    // Keeps the dialog hidden while it is being built; each constructor calls pack afterwards but
    // does not show the dialog.
    setVisible(false);

    // Buttons are placed right-aligned in a fixed order (Reserved1 to 4, OK, Save, Cancel, Reset,
    // Apply, Exit, Reserved5 to 10, Help), whatever order the flags were OR-ed in.
    JPCommand.setLayout(new FlowLayout(FlowLayout.RIGHT));
    if ((nType & SB_RESERVED1) != 0) {

      JBReserved1.setActionCommand("Reserved1");
      JBReserved1.addActionListener(this);

      // Every button added here gets the same 80x24 preferred size, which pack then uses.
      JBReserved1.setPreferredSize(new Dimension(80, 24));
      JPCommand.add(JBReserved1);
    }

    if ((nType & SB_RESERVED2) != 0) {

      JBReserved2.setActionCommand("Reserved2");
      JBReserved2.addActionListener(this);

      JBReserved2.setPreferredSize(new Dimension(80, 24));
      JPCommand.add(JBReserved2);
    }

    if ((nType & SB_RESERVED3) != 0) {

      JBReserved3.setActionCommand("Reserved3");
      JBReserved3.addActionListener(this);

      JBReserved3.setPreferredSize(new Dimension(80, 24));
      JPCommand.add(JBReserved3);
    }

    if ((nType & SB_RESERVED4) != 0) {

      JBReserved4.setActionCommand("Reserved4");
      JBReserved4.addActionListener(this);

      JBReserved4.setPreferredSize(new Dimension(80, 24));
      JPCommand.add(JBReserved4);
    }

    if ((nType & SB_OK) != 0) {

      // The action command must match the string actionPerformed compares against; the label comes
      // from resources and can differ by locale.
      JBOK.setActionCommand("OK");
      JBOK.setText(szOKBtn);
      JBOK.setMnemonic('O');
      JBOK.addActionListener(this);

      JBOK.setPreferredSize(new Dimension(80, 24));
      JPCommand.add(JBOK);

    }
    if ((nType & SB_SAVE) != 0) {

      JBSave.setActionCommand("Save");
      JBSave.setMnemonic('S');
      JBSave.setText(szSaveBtn);
      JBSave.addActionListener(this);

      JBSave.setPreferredSize(new Dimension(80, 24));
      JPCommand.add(JBSave);
    }

    if ((nType & SB_CANCEL) != 0) {

      JBCancel.setText(szCancelBtn);
      JBCancel.setActionCommand("Cancel");
      JBCancel.setMnemonic('C');
      JBCancel.addActionListener(this);

      JBCancel.setPreferredSize(new Dimension(80, 24));
      JPCommand.add(JBCancel);
    }

    if ((nType & SB_RESET) != 0) {

      JBReset.setText(szResetBtn);
      JBReset.setMnemonic('R');

      JBReset.setActionCommand("Reset");
      JBReset.addActionListener(this);

      JBReset.setPreferredSize(new Dimension(80, 24));
      JPCommand.add(JBReset);
    }

    if ((nType & SB_APPLY) != 0) {

      JBApply.setText(szApplyBtn);
      JBApply.setActionCommand("Apply");
      JBApply.setMnemonic('A');
      JBApply.addActionListener(this);

      JBApply.setPreferredSize(new Dimension(80, 24));
      JPCommand.add(JBApply);
    }

    if ((nType & SB_EXIT) != 0) {

      JBExit.setText(szExitBtn);
      JBExit.setActionCommand("Exit");
      // Uses the same mnemonic 'C' as the Cancel button.
      JBExit.setMnemonic('C');
      JBExit.addActionListener(this);

      JBExit.setPreferredSize(new Dimension(80, 24));
      JPCommand.add(JBExit);
    }

    if ((nType & SB_RESERVED5) != 0) {

      JBReserved5.setActionCommand("Reserved5");
      JBReserved5.addActionListener(this);

      JBReserved5.setPreferredSize(new Dimension(80, 24));
      JPCommand.add(JBReserved5);
    }

    if ((nType & SB_RESERVED6) != 0) {

      JBReserved6.setActionCommand("Reserved6");
      JBReserved6.addActionListener(this);

      JBReserved6.setPreferredSize(new Dimension(80, 24));
      JPCommand.add(JBReserved6);
    }

    if ((nType & SB_RESERVED7) != 0) {

      JBReserved7.setActionCommand("Reserved7");
      JBReserved7.addActionListener(this);

      JBReserved7.setPreferredSize(new Dimension(80, 24));
      JPCommand.add(JBReserved7);
    }

    if ((nType & SB_RESERVED8) != 0) {

      JBReserved8.setActionCommand("Reserved8");
      JBReserved8.addActionListener(this);

      JBReserved8.setPreferredSize(new Dimension(80, 24));
      JPCommand.add(JBReserved8);
    }

    if ((nType & SB_RESERVED9) != 0) {

      JBReserved9.setActionCommand("Reserved9");
      JBReserved9.addActionListener(this);

      JBReserved9.setPreferredSize(new Dimension(80, 24));
      JPCommand.add(JBReserved9);
    }

    if ((nType & SB_RESERVED10) != 0) {

      JBReserved10.setActionCommand("Reserved10");
      JBReserved10.addActionListener(this);

      JBReserved10.setPreferredSize(new Dimension(80, 24));
      JPCommand.add(JBReserved10);
    }

    if ((nType & SB_HELP) != 0) {

      JBHelp.setText(szHelpBtn);
      JBHelp.setMnemonic('H');
      JBHelp.setActionCommand("Help");
      JBHelp.addActionListener(this);

      JBHelp.setPreferredSize(new Dimension(80, 24));
      JPCommand.add(JBHelp);

    }

    // The button row goes at the bottom and JPCenter fills the rest of the content pane.
    getContentPane().add("South", JPCommand);
    getContentPane().add("Center", JPCenter);
    // Gives JPCenter a BorderLayout before the constructor adds the child panel to it at "Center".
    JPCenter.setLayout(new BorderLayout());

    EtchedBorder eb = null;
    if (!((nType & SB_NONE) != 0)) {
      eb = (EtchedBorder) BorderFactory.createEtchedBorder();

    }
    // Clicking the close box does nothing by itself; closing depends on the windowClosing handler
    // below and the child panel's answer.
    setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    addWindowListener(new WindowListener() {
      public void windowOpened(WindowEvent e) {
        if (childPanel != null) {
          // Lets the child panel set itself up once the window is first shown.
          childPanel.initDialog();
        }
      }

      // Tries perform(SB_EXIT) if Exit is flagged, then perform(SB_CANCEL) if Cancel is flagged,
      // then perform(SB_OK) only if the mask is exactly SB_OK, and stops at the first call that
      // returns true. For example, with SB_SAVE | SB_CANCEL only perform(SB_CANCEL) runs; with
      // SB_OK | SB_HELP none runs and the close box does nothing.
      public void windowClosing(WindowEvent e) {
        if (childPanel != null) {
          // call cancel listener
          if (((nDialogType & SB_EXIT) > 0) && childPanel.perform(SB_EXIT)
              || ((nDialogType & SB_CANCEL) > 0)
              && childPanel.perform(SB_CANCEL) || (nDialogType == SB_OK)
              && childPanel.perform(SB_OK)) {

            // Calls the child's closing method only when a perform call has agreed to close,
            // before the window is hidden.
            if (childPanel instanceof CommonChildPanel) {
              CommonChildPanel panel = childPanel;
              panel.closing();
            }
            setVisible(false);
            dispose();
          }
        }
      }

      // Fires after dispose has released the window, so the child panel's closed method sees the
      // dialog already gone.
      public void windowClosed(WindowEvent e) {
        if (childPanel instanceof CommonChildPanel) {
          CommonChildPanel panel = childPanel;
          panel.closed();
        }
      }

      public void windowIconified(WindowEvent e) {
        if (childPanel instanceof CommonChildPanel) {
          CommonChildPanel panel = childPanel;
          panel.iconified();
        }
      }

      public void windowDeiconified(WindowEvent e) {
        if (childPanel instanceof CommonChildPanel) {
          CommonChildPanel panel = childPanel;
          panel.deiconified();
        }
      }

      public void windowActivated(WindowEvent e) {
        if (childPanel instanceof CommonChildPanel) {
          CommonChildPanel panel = childPanel;
          panel.activated();
        }
      }

      public void windowDeactivated(WindowEvent e) {
        if (childPanel instanceof CommonChildPanel) {
          CommonChildPanel panel = childPanel;
          panel.deactivated();
        }
      }
    });

    // JBOK is in the dialog's tree only if SB_OK was set, because JPCommand was added to the
    // content pane above; then OK becomes the root pane's default button, and without SB_OK the
    // root pane is null and no default button is set.
    JRootPane rootpane = SwingUtilities.getRootPane(JBOK);
    if (rootpane != null) {
      rootpane.setDefaultButton(JBOK);
    }
  }

  /**
   * Common initialization routines
   */
  private void initDialog(int[] nTypes) {

    // Same layout as the int form, but the buttons are centred with 5-pixel gaps and the panels
    // are added before the buttons.
    getContentPane().setLayout(new BorderLayout());
    setVisible(false);

    JPCommand.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
    getContentPane().add("South", JPCommand);
    getContentPane().add("Center", JPCenter);
    JPCenter.setLayout(new BorderLayout());

    setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

    // An empty array leaves nDialogType at its default of 0, so the close box runs no perform
    // call.
    if (nTypes.length != 0) {
      nDialogType = 0;
      int nLength = nTypes.length;
      for (int nIndex = 0; nIndex < nLength; nIndex++) {
        int nType = nTypes[nIndex];
        nDialogType |= nType;
      }
    }
    // These handlers call childPanel without a null check; the constructor sets childPanel right
    // after this method returns, before the dialog can be shown.
    addWindowListener(new WindowListener() {

      public void windowOpened(WindowEvent e) {
        if (childPanel != null) {
          childPanel.initDialog();
        }
      }

      public void windowClosing(WindowEvent e) {
        if (childPanel != null) {
          // call cancel listener
          if (((nDialogType & SB_EXIT) > 0) && childPanel.perform(SB_EXIT)
              || ((nDialogType & SB_CANCEL) > 0)
              && childPanel.perform(SB_CANCEL) || (nDialogType == SB_OK)
              && childPanel.perform(SB_OK)) {
            childPanel.closing();
            setVisible(false);
            dispose();
          }
        }
      }

      public void windowClosed(WindowEvent e) {
        childPanel.closed();
      }

      public void windowIconified(WindowEvent e) {
        childPanel.iconified();
      }

      public void windowDeiconified(WindowEvent e) {
        childPanel.deiconified();
      }

      public void windowActivated(WindowEvent e) {
        childPanel.activated();
      }

      public void windowDeactivated(WindowEvent e) {
        childPanel.deactivated();
      }
    });

    EtchedBorder eb = null;
    if (nTypes.length == 0) {

      eb = (EtchedBorder) BorderFactory.createEtchedBorder();
    } else {

      // Each element must be a single flag: a combined mask matches no branch and adds no button,
      // though it still counts in nDialogType. Buttons appear in array order.
      for (int nIndex = 0; nIndex < nTypes.length; nIndex++) {
        int nType = nTypes[nIndex];

        if (nType == SB_OK) {
          JBOK.setActionCommand("OK");
          JBOK.setText(szOKBtn);
          JBOK.setMnemonic('O');
          JBOK.addActionListener(this);

          JBOK.setPreferredSize(new Dimension(80, 24));
          JPCommand.add(JBOK);

        } else if (nType == SB_SAVE) {
          JBSave.setActionCommand("Save");
          JBSave.setMnemonic('S');
          JBSave.setText(szSaveBtn);
          JBSave.addActionListener(this);

          JBSave.setPreferredSize(new Dimension(80, 24));
          JPCommand.add(JBSave);
        } else if (nType == SB_CANCEL) {

          JBCancel.setText(szCancelBtn);
          JBCancel.setActionCommand("Cancel");
          JBCancel.setMnemonic('C');
          JBCancel.addActionListener(this);

          JBCancel.setPreferredSize(new Dimension(80, 24));
          JPCommand.add(JBCancel);
        } else if (nType == SB_RESET) {
          JBReset.setText(szResetBtn);
          JBReset.setMnemonic('R');

          JBReset.setActionCommand("Reset");
          JBReset.addActionListener(this);

          JBReset.setPreferredSize(new Dimension(80, 24));
          JPCommand.add(JBReset);
        } else if (nType == SB_APPLY) {
          JBApply.setText(szApplyBtn);
          JBApply.setActionCommand("Apply");
          JBApply.setMnemonic('A');
          JBApply.addActionListener(this);

          JBApply.setPreferredSize(new Dimension(80, 24));
          JPCommand.add(JBApply);
        } else if (nType == SB_EXIT) {
          JBExit.setText(szExitBtn);
          JBExit.setActionCommand("Exit");
          JBExit.setMnemonic('C');
          JBExit.addActionListener(this);

          JBExit.setPreferredSize(new Dimension(80, 24));
          JPCommand.add(JBExit);
        } else if (nType == SB_RESERVED1) {

          JBReserved1.setActionCommand("Reserved1");
          JBReserved1.addActionListener(this);

          JBReserved1.setPreferredSize(new Dimension(80, 24));
          JPCommand.add(JBReserved1);
        } else if (nType == SB_RESERVED2) {

          JBReserved2.setActionCommand("Reserved2");
          JBReserved2.addActionListener(this);

          JBReserved2.setPreferredSize(new Dimension(80, 24));
          JPCommand.add(JBReserved2);
        } else if (nType == SB_RESERVED3) {

          JBReserved3.setActionCommand("Reserved3");
          JBReserved3.addActionListener(this);

          JBReserved3.setPreferredSize(new Dimension(80, 24));
          JPCommand.add(JBReserved3);
        } else if (nType == SB_RESERVED4) {

          JBReserved4.setActionCommand("Reserved4");
          JBReserved4.addActionListener(this);

          JBReserved4.setPreferredSize(new Dimension(80, 24));
          JPCommand.add(JBReserved4);
        } else if (nType == SB_RESERVED5) {

          JBReserved5.setActionCommand("Reserved5");
          JBReserved5.addActionListener(this);

          JBReserved5.setPreferredSize(new Dimension(80, 24));
          JPCommand.add(JBReserved5);
        } else if (nType == SB_RESERVED6) {

          JBReserved6.setActionCommand("Reserved6");
          JBReserved6.addActionListener(this);

          JBReserved6.setPreferredSize(new Dimension(80, 24));
          JPCommand.add(JBReserved6);
        } else if (nType == SB_RESERVED7) {

          JBReserved7.setActionCommand("Reserved7");
          JBReserved7.addActionListener(this);

          JBReserved7.setPreferredSize(new Dimension(80, 24));
          JPCommand.add(JBReserved7);
        } else if (nType == SB_RESERVED8) {

          JBReserved8.setActionCommand("Reserved8");
          JBReserved8.addActionListener(this);

          JBReserved8.setPreferredSize(new Dimension(80, 24));
          JPCommand.add(JBReserved8);
        } else if (nType == SB_RESERVED9) {

          JBReserved9.setActionCommand("Reserved9");
          JBReserved9.addActionListener(this);

          JBReserved9.setPreferredSize(new Dimension(80, 24));
          JPCommand.add(JBReserved9);
        } else if (nType == SB_RESERVED10) {

          JBReserved10.setActionCommand("Reserved10");
          JBReserved10.addActionListener(this);

          JBReserved10.setPreferredSize(new Dimension(80, 24));
          JPCommand.add(JBReserved10);
        } else if (nType == SB_HELP) {
          JBHelp.setText(szHelpBtn);
          JBHelp.setMnemonic('H');
          JBHelp.setActionCommand("Help");
          JBHelp.addActionListener(this);

          // Help is the only button here that gets no 80x24 preferred size, so it keeps the size
          // Swing computes from its text.
          JPCommand.add(JBHelp);
        }

      } // end for

    }

  } // end initialize

  /**
   * Sets the font on each button whose flag is in nType, whether or not that button is shown; for
   * example setFonts(f, SB_OK | SB_CANCEL) changes only those two. Call it before pack, or pack
   * again afterwards, if the new font changes the buttons' size.
   */
  public void setFonts(Font font, int nType) {
    if ((nType & SB_RESERVED1) != 0) {
      JBReserved1.setFont(font);
    }
    if ((nType & SB_RESERVED2) != 0) {
      JBReserved2.setFont(font);
    }
    if ((nType & SB_RESERVED3) != 0) {
      JBReserved3.setFont(font);
    }
    if ((nType & SB_RESERVED4) != 0) {
      JBReserved4.setFont(font);
    }
    if ((nType & SB_OK) != 0) {
      JBOK.setFont(font);
    }
    if ((nType & SB_SAVE) != 0) {
      JBSave.setFont(font);
    }
    if ((nType & SB_CANCEL) != 0) {
      JBCancel.setFont(font);
    }
    if ((nType & SB_RESET) != 0) {
      JBReset.setFont(font);
    }
    if ((nType & SB_APPLY) != 0) {
      JBApply.setFont(font);
    }

    if ((nType & SB_EXIT) != 0) {
      JBExit.setFont(font);
    }
    if ((nType & SB_RESERVED5) != 0) {
      JBReserved5.setFont(font);
    }
    if ((nType & SB_RESERVED6) != 0) {
      JBReserved6.setFont(font);
    }
    if ((nType & SB_RESERVED7) != 0) {
      JBReserved7.setFont(font);
    }
    if ((nType & SB_RESERVED8) != 0) {
      JBReserved8.setFont(font);
    }
    if ((nType & SB_RESERVED9) != 0) {
      JBReserved9.setFont(font);
    }
    if ((nType & SB_RESERVED10) != 0) {
      JBReserved10.setFont(font);
    }
    if ((nType & SB_HELP) != 0) {
      JBHelp.setFont(font);
    }

  }
}
