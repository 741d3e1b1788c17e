/*
 * Serves as a base panel for entity dialogs. A subclass fills in hook methods, and showDialog
 * wraps the panel in a JDialog with a button row chosen by the iDialogType bit mask. Button
 * clicks, the window close box and Escape all go through actionPerformed to the ok, cancel, close
 * or help hooks, and a hook that returns true ends the dialog. The dialog and its buttons are
 * built once, on the first showDialog, so setMode or setDialogType must come before that.
 * bPermanent decides whether shutdown only hides the dialog or disposes it, drops its buttons and
 * listeners, and hands objResult to the PostAction.
 */
package com.fenterix.util;

import com.fenterix.inms.topoui.Main;
import com.fenterix.util.swingx.UNonModalDialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

public abstract class UIEntityAUCP
    extends JPanel
    implements ActionListener {
  /**
   * text and title make the same lookup in TextResourceUtil.
   */
  protected String text(String name) {
    return TextResourceUtil.getText(name);
  }

  protected String title(String name) {
    return TextResourceUtil.getText(name);
  }

  /**
   * Subclasses set _result; the default cancel and close hooks reset it to null.
   */
  public Object getResult() {
    return _result;
  }

  /**
   * Nothing in this class calls this; the order lets the later steps use the components that
   * createComponents builds.
   */
  protected void initialize() {
    createComponents();
    layoutUI();
    initUIStatus();
    initValue();
  }

  /**
   * Create, modify and find get OK plus Cancel, and property mode gets Close only. This overwrites
   * any earlier setDialogType call, so that call has to come afterwards.
   */
  public void setMode(int _iMode) {
    this.iMode = _iMode;
    if (iMode == MODE_CREATE || iMode == MODE_MODIFY || iMode == MODE_FIND) {
      iDialogType = SB_OK | SB_CANCEL;
    }
    else {
      iDialogType = SB_CLOSE;
    }
  }

  /**
   * type is read when the button row is built on the first showDialog and when the window close
   * box is pressed; for example SB_OK | SB_CLOSE is 18.
   */
  public void setDialogType(int type) {
    iDialogType = type;
  }

  public int getMode() {
    return iMode;
  }

  /**
   * The cast fails when the root component is not a JDialog.
   */
  public JDialog getParentDialog() {
    return (JDialog) SwingCommon.getRootParentComponent(this);
  }

  /**
   * A permanent dialog is hidden rather than disposed, and it keeps its buttons and listeners so
   * it can be shown again.
   */
  public void setPermanent(boolean _bPermanent) {
    this.bPermanent = _bPermanent;
  }

  public void setPostAction(PostAction action) {
    postAction = action;
  }

  public void setResultObject(Object obj) {
    objResult = obj;
  }

  /**
   * The mnemonic is the first character, so empty text throws StringIndexOutOfBoundsException.
   * Buttons exist only after the first showDialog, and an OR of several SB_ values matches no
   * branch.
   */
  public void setButtonText(int buttonIndex, String text) {
    if (buttonIndex == SB_OK && btnOk != null) {
      btnOk.setText(text);
      btnOk.setMnemonic(text.charAt(0));
    }
    else if (buttonIndex == SB_CANCEL && btnCancel != null) {
      btnCancel.setText(text);
      btnCancel.setMnemonic(text.charAt(0));
    }
    else if (buttonIndex == SB_CLOSE && btnClose != null) {
      btnClose.setText(text);
      btnClose.setMnemonic(text.charAt(0));
    }
    else if (buttonIndex == SB_HELP && btnHelp != null) {
      btnHelp.setText(text);
      btnHelp.setMnemonic(text.charAt(0));
    }
  }

  /**
   * Does nothing before the buttons exist or for an index that matches no single SB_ flag.
   */
  public void setButtonEnabled(int buttonIndex, boolean enabled) {
    if (buttonIndex == SB_OK && btnOk != null) {
      btnOk.setEnabled(enabled);
    }
    else if (buttonIndex == SB_CANCEL && btnCancel != null) {
      btnCancel.setEnabled(enabled);
    }
    else if (buttonIndex == SB_CLOSE && btnClose != null) {
      btnClose.setEnabled(enabled);
    }
    else if (buttonIndex == SB_HELP && btnHelp != null) {
      btnHelp.setEnabled(enabled);
    }
  }

  public void showDialog(Frame owner, boolean modal) {
    showDialog(owner, modal, true);
  }

  /**
   * The dialog is built only when dlg is null. Later calls reuse it and ignore the new owner and
   * modality.
   */
  public void showDialog(Frame owner, boolean modal, boolean block) {
    if (dlg == null) {
      createDialog(owner, modal, block);
      initializeDialog();
    }

    showDialog();
  }

  public void showDialog(Dialog owner, boolean modal, boolean block) {
    if (dlg == null) {
      createDialog(owner, modal, block);
      initializeDialog();
    }

    showDialog();
  }

  /**
   * When the root of owner is neither a Dialog nor a Frame, only a message is printed and no
   * dialog appears.
   */
  public void showDialog(Component owner, boolean modal, boolean block) {
    Component root = SwingUtilities.getRoot(owner);

    if (root instanceof Dialog) {
      showDialog( (Dialog) root, modal, block);
    }
    else if (root instanceof Frame) {
      showDialog( (Frame) root, modal, block);
    }
    else {
      System.err.println("UIEntityAUCP: invalid owner");
    }
  }

  /**
   * A modal but non-blocking request uses UNonModalDialog. Every other combination gets a JDialog
   * with the given modality, so block matters only when modal is true.
   */
  private void createDialog(Frame owner, boolean modal, boolean block) {
    if (modal && block == false) {
      dlg = new UNonModalDialog(owner, getDialogTitle());
    }
    else {
      dlg = new JDialog(owner, getDialogTitle(), modal);
    }
  }

  private void createDialog(Dialog owner, boolean modal, boolean block) {
    if (modal && block == false) {
      dlg = new UNonModalDialog(owner, getDialogTitle());
    }
    else {
      dlg = new JDialog(owner, getDialogTitle(), modal);
    }
  }

  private void initializeDialog() {
    dlg.getContentPane().setLayout(new BorderLayout());
    dlg.getContentPane().add(this, BorderLayout.CENTER);
    dlg.getContentPane().add(getButtons(), BorderLayout.SOUTH);
    // DO_NOTHING_ON_CLOSE sends the close box through windowClosing below, so it acts like
    // clicking Close, or Cancel when there is no Close. With neither bit set, the close box does
    // nothing.
    dlg.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    dlg.setResizable(isResizeable);
    dlg.pack();

    windowlistener = new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        super.windowClosing(e);
        if ( (iDialogType & SB_CLOSE) != 0) {
          actionPerformed(new ActionEvent(btnClose, ActionEvent.ACTION_PERFORMED,
                                          ""));
        }
        else if ( (iDialogType & SB_CANCEL) != 0) {
          actionPerformed(new ActionEvent(btnCancel, ActionEvent.ACTION_PERFORMED,
                                          ""));
        }
      }

      // This fires only after dispose, and hiding a permanent dialog does not trigger it.
      public void windowClosed(WindowEvent e) {
        super.windowClosed(e);
        closed();
      }

      public void windowOpened(WindowEvent e) {
        super.windowOpened(e);
        opened();
      }
    };
    dlg.addWindowListener(windowlistener);

    // dialogShown runs on every show, while opened runs on the windowOpened event.
    componentlistener = new ComponentAdapter() {
      public void componentShown(ComponentEvent e) {
        dialogShown();
      }
    };
    dlg.addComponentListener(componentlistener);
  }

  /**
   * A hidden dialog is repacked and recentred each time it is shown. One already visible only
   * takes the focus.
   */
  private void showDialog() {
    if (dlg.isVisible() == false) {
      dlg.pack();
      SwingCommon.centerWindow(dlg);
      dlg.show();
    }
    else {
      dlg.requestFocus();
    }
  }

  protected String getDialogTitle() {
    return "No Title";
  }

  protected boolean isHelpButtonVisible() {
    return false;
  }

  protected void createComponents() {
  }

  protected void layoutUI() {
  }

  protected void initUIStatus() {
  }

  protected void initValue() {
  }

  /**
   * The default returns false, so OK leaves the dialog open until a subclass override returns
   * true.
   */
  protected boolean ok() {
    return false;
  }

  protected boolean save() {
    return false;
  }

  protected boolean cancel() {
    _result = null;
    return true;
  }

  protected boolean close() {
    _result = null;
    return true;
  }

  protected boolean help() {
    return false;
  }

  protected void opened() {

    setFont(Main.STD_FONT);

    // Property mode turns the inputs read-only and makes Close the default button.
    if (iMode == MODE_PROPERTY) {
      setAllComponentsUneditable(this);
      JRootPane rootpane = SwingUtilities.getRootPane(btnClose);
      if (rootpane != null) {
        rootpane.setDefaultButton(btnClose);
      }
    }

    // Close is the default button only when the mask is exactly SB_CLOSE; SB_OK | SB_CLOSE (18)
    // makes OK the default.
    if (iDialogType == SB_CLOSE) {
      JRootPane rootpane = SwingUtilities.getRootPane(btnClose);
      if (rootpane != null) {
        rootpane.setDefaultButton(btnClose);
      }
    }
    else {
      JRootPane rootpane = SwingUtilities.getRootPane(btnOk);
      if (rootpane != null) {
        rootpane.setDefaultButton(btnOk);
      }
    }

    // Escape clicks whichever button the binding sits on, so it runs the same path as a mouse
    // click.
    AbstractAction actionESC = new AbstractAction() {
      public void actionPerformed(ActionEvent e) {
        ( (JButton) e.getSource()).doClick();
      }
    };

    bindButtonAndAction(btnCancel, actionESC);
    bindButtonAndAction(btnClose, actionESC);
  }

  private void bindButtonAndAction(JButton btn, Action action) {
    if (btn != null) {
      // WHEN_IN_FOCUSED_WINDOW makes Escape work wherever the focus is in the dialog.
      btn.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(
          KeyEvent.VK_ESCAPE, 0), "ESC Close");
      btn.getActionMap().put("ESC Close", action);
    }
  }

  /**
   * Listeners are removed only for non-permanent dialogs, so a disposed dialog no longer calls
   * back into this panel.
   */
  protected void closed() {
    if (bPermanent == false) {
      dlg.removeWindowListener(windowlistener);
      dlg.removeComponentListener(componentlistener);

      windowlistener = null;
      componentlistener = null;
    }
  }

  protected void dialogShown() {
  }

  /**
   * Text components become read-only, and combo boxes and buttons are disabled. Other containers
   * are searched recursively, but combos and buttons are not descended into. The OK and Close
   * buttons sit in a separate south panel, so they stay active.
   */
  private void setAllComponentsUneditable(Container container) {
    Component[] comparray = container.getComponents();
    for (int i = 0; i < comparray.length; i++) {
      if (comparray[i] instanceof JTextComponent) {
        ( (JTextComponent) comparray[i]).setEditable(false);
      }
      else if (comparray[i] instanceof JComboBox
               || comparray[i] instanceof AbstractButton) {
        comparray[i].setEnabled(false);
      }
      else if (comparray[i] instanceof Container) {
        setAllComponentsUneditable( (Container) comparray[i]);
      }
    }
  }

  /**
   * Buttons are added in the order OK, Cancel, Close, Help, each 80x24. Find mode labels OK with
   * the button_find key. Cancel and Close share mnemonic 'C'. Help follows isHelpButtonVisible,
   * not the SB_HELP bit.
   */
  protected JPanel getButtons() {
    JPanel p = new JPanel(new FlowLayout(getButtonAlignment()));

    int iType = this.iDialogType;

    if ( (iType & SB_OK) != 0) {
      if (this.getMode() == UIEntityAUCP.MODE_FIND) {
        btnOk = SwingCommon.createButton(TextResourceUtil.getText("button_find"), "",
                                         this);
        btnOk.setMnemonic('L');
      }
      else {
        btnOk = SwingCommon.createButton(TextResourceUtil.getText("button_ok"), "", this);
        btnOk.setMnemonic('O');

      }
      btnOk.setPreferredSize(new Dimension(80, 24));
      p.add(btnOk);
    }

    if ( (iType & SB_CANCEL) != 0) {
      btnCancel = SwingCommon.createButton(TextResourceUtil.getText("button_cancel"), "",
                                           this);
      btnCancel.setPreferredSize(new Dimension(80, 24));
      btnCancel.setMnemonic('C');

      p.add(btnCancel);
    }

    if ( (iType & SB_CLOSE) != 0) {
      btnClose = SwingCommon.createButton(TextResourceUtil.getText("button_close"), "",
                                          this);
      btnClose.setPreferredSize(new Dimension(80, 24));
      btnClose.setMnemonic('C');

      p.add(btnClose);
    }

    if (isHelpButtonVisible()) {
      btnHelp = SwingCommon.createButton(TextResourceUtil.getText("button_help"), "", this);
      btnHelp.setPreferredSize(new Dimension(80, 24));
      btnHelp.setMnemonic('H');

      p.add(btnHelp);
    }

    return p;
  }

  protected int getButtonAlignment() {
    return buttonAlignment;
  }

  /**
   * An event from a source that matches no button keeps bRet true, so it also shuts the dialog
   * down.
   */
  public void actionPerformed(ActionEvent e) {
    boolean bRet = true;

    if (e.getSource() == btnOk) {
      bRet = ok();
    }
    else if (e.getSource() == btnCancel) {
      bRet = cancel();
    }
    else if (e.getSource() == btnClose) {
      bRet = close();
    }
    else if (e.getSource() == btnHelp) {
      bRet = help();
    }

    if (bRet) {
      // For a non-permanent dialog the button references are cleared before shutdown.
      if (bPermanent == false) {
        btnOk = null;
        btnCancel = null;
        btnClose = null;
        btnHelp = null;
      }

      shutdown();
    }
  }

  public void shutdown() {
    if (dlg != null) {
      if (bPermanent) {
        dlg.setVisible(false);
      }
      else {
        // The dispose call leads to windowClosed and so to closed(). The PostAction then receives
        // objResult, not _result.
        dlg.dispose();
        if (postAction != null) {
          postAction.perform(objResult);
        }
      }
    }
  }

  static {
    // Loads the bundle with the button_ok, button_cancel, button_close and button_help texts that
    // getButtons looks up.
    TextResourceUtil.initialize("com.fenterix.util.text");
  }

  //Button properties
  protected JButton btnOk = null;
  protected JButton btnCancel = null;
  protected JButton btnClose = null;
  protected JButton btnHelp = null;

  //Button type definitions
  public static final int SB_OK = 2;
  public static final int SB_CANCEL = 8;
  public static final int SB_CLOSE = 16;
  public static final int SB_HELP = 32;
  //Mode
  public static final int MODE_CREATE = 0;
  public static final int MODE_MODIFY = 1;
  public static final int MODE_PROPERTY = 2;
  public static final int MODE_FIND = 3;

  /**
   * A bit mask of SB_ flags. Each flag is a single distinct bit, so they combine with |, and this
   * default, SB_OK | SB_CANCEL, is 10.
   */
  private int iDialogType = SB_OK | SB_CANCEL;
  private int iMode = MODE_CREATE;

  protected JDialog dlg = null;
  protected boolean isResizeable = true;
  private boolean bPermanent = false;
  private WindowAdapter windowlistener = null;
  private ComponentAdapter componentlistener = null;
  private PostAction postAction = null;
  /**
   * Set by setResultObject and handed to the PostAction when a non-permanent dialog shuts down.
   */
  private Object objResult = null;

  //Button alignment
  public static final int ALIGN_LEFT = FlowLayout.LEFT;
  public static final int ALIGN_CENTER = FlowLayout.CENTER;
  public static final int ALIGN_RIGHT = FlowLayout.RIGHT;
  /**
   * Defaults to right alignment; subclasses may override getButtonAlignment.
   */
  private int buttonAlignment = ALIGN_RIGHT;

  protected Object _result = null;

  public static abstract class PostAction {
    public abstract void perform(Object obj);
  }
}
