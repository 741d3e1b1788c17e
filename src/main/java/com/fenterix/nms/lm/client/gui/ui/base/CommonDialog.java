/*
 * Builds a modal dialog that places a caller-supplied CommonChildPanel in its centre and a row of
 * command buttons along the bottom, chosen either by OR-ing SB_ flags or by listing them in an
 * array. Every button press, and the Escape and Enter keys caught by a key listener attached to
 * every component present at construction, funnels through actionPerformed into
 * childPanel.perform(flag). The dialog hides and disposes itself only when perform returns true.
 * An anonymous window listener forwards open, close, iconify and activation events to the same
 * panel, and nDialogType, the stored button mask, decides what window closing and Enter do.
 */
package com.fenterix.nms.lm.client.gui.ui.base;

import com.fenterix.nms.lm.client.gui.MgProperties;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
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

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JTextArea;
import javax.swing.border.EtchedBorder;
import javax.swing.plaf.metal.MetalComboBoxButton;

/**
 * Acts as its own ActionListener for the buttons and its own KeyListener for every tracked
 * component, so one instance routes all input to the single child panel.
 */
public class CommonDialog extends javax.swing.JDialog implements ActionListener, KeyListener {
    /**
     * Guards addNotify so the inset padding is added only on the first call, even if the native
     * peer is later created again.
     */
    boolean frameSizeAdjusted = false;
    /**
     * Holds only the command buttons; dispose relies on this and casts each of its components to
     * JButton.
     */
    private javax.swing.JPanel JPCommand = new javax.swing.JPanel();
    private javax.swing.JButton JBOK = new javax.swing.JButton();
    private javax.swing.JButton JBSave = new javax.swing.JButton();
    private javax.swing.JButton JBCancel = new javax.swing.JButton();
    private javax.swing.JButton JBReset = new javax.swing.JButton();
    private javax.swing.JButton JBApply = new javax.swing.JButton();
    private javax.swing.JButton JBHelp = new javax.swing.JButton();
    private javax.swing.JButton JBExit = new javax.swing.JButton();
    /**
     * The reserved buttons get an action command, listener and size in initDialog but no text, so
     * a caller must label them through getButtonInstance.
     */
    private javax.swing.JButton JBReserved1 = new javax.swing.JButton();
    private javax.swing.JButton JBReserved2 = new javax.swing.JButton();
    private javax.swing.JButton JBReserved3 = new javax.swing.JButton();
    private javax.swing.JButton JBReserved4 = new javax.swing.JButton();
    private javax.swing.JButton JBReserved5 = new javax.swing.JButton();
    private javax.swing.JButton JBReserved6 = new javax.swing.JButton();
    private javax.swing.JButton JBReserved7 = new javax.swing.JButton();
    private javax.swing.JButton JBReserved8 = new javax.swing.JButton();
    private javax.swing.JButton JBReserved9 = new javax.swing.JButton();
    private javax.swing.JButton JBReserved10 = new javax.swing.JButton();
    /**
     * Sits in the content pane's centre and, through its BorderLayout, stretches the child panel
     * to fill it.
     */
    private javax.swing.JPanel JPCenter = new javax.swing.JPanel();

    /**
     * Labels are looked up through MgProperties once, when the instance is created, using the
     * English word as the key.
     */
    private final String szOKBtn = MgProperties.getResourceString("OK");
    private final String szOKBtnToolTip = MgProperties
            .getResourceString("OK");

    private final String szSaveBtn = MgProperties.getResourceString("Save");
    private final String szSaveBtnToolTip = MgProperties
            .getResourceString("Save");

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
    private final String szHelpBtnToolTip = MgProperties
            .getResourceString("Help");

    /**
     * The Exit button's label comes from the "Close" key, while its action command stays "Exit".
     */
    private final String szExitBtn = MgProperties.getResourceString("Close");
    private final String szExitBtnToolTip = MgProperties
            .getResourceString("Close");

    private final int xOffset = 30;
    private final int yOffset = 30;

    private java.awt.Component parentWindow = null;

    /**
     * Holds the command of the most recent action, including the "Cancel" and "OK" events that
     * keyPressed makes itself; it stays null until the first action.
     */
    private String actionCommand;

    /**
     * Bit mask of the buttons requested. The array form of initDialog leaves it at 0 when given an
     * empty array, and keyPressed and windowClosing read it when each event arrives.
     */
    private int nDialogType;

    /**
     * When false, Escape does nothing at all; the Escape branch is skipped and the Enter branch
     * does not match Escape.
     */
    private boolean escapeCancel = true;

    /**
     * When false, Enter fires OK only with Ctrl held, in every component.
     */
    private boolean enterOK = true;
    /**
     * Maps each component that received the key listener to itself, so listenForKeys never
     * registers twice and dispose can unregister all of them.
     */
    private java.util.Hashtable listeningTo = new java.util.Hashtable();
    /**
     * Set once in every constructor and never replaced; the window handlers treat a null value as
     * "no panel".
     */
    private CommonChildPanel childPanel = null;
    /**
     * Each flag is a distinct single bit, so flags can be OR-ed into one mask and tested with &.
     * Bit 0x0001 is not used.
     */
    public final static int SB_OK = 0x0002;
    public final static int SB_SAVE = 0x0004;
    public final static int SB_CANCEL = 0x0008;
    public final static int SB_RESET = 0x0010;
    public final static int SB_APPLY = 0x0020;
    public final static int SB_HELP = 0x0040;
    public final static int SB_EXIT = 0x0080;
    /**
     * Requests no button; it matches no case in getButtonInstance or setFonts.
     */
    public final static int SB_NONE = 0x0100;
    public final static int SB_RESERVED1 = 0x0200;
    public final static int SB_RESERVED2 = 0x0400;
    public final static int SB_RESERVED3 = 0x0800;
    public final static int SB_RESERVED4 = 0x1000;
    public final static int SB_RESERVED5 = 0x2000;
    public final static int SB_RESERVED6 = 0x4000;
    public final static int SB_RESERVED7 = 0x8000;
    public final static int SB_RESERVED8 = 0x10000;
    public final static int SB_RESERVED9 = 0x20000;
    public final static int SB_RESERVED10 = 0x40000;
    /**
     * Equals 0x0004 | 0x0008 | 0x0010 | 0x0040 = 0x005C, giving Save, Cancel, Reset and Help in
     * that left-to-right order.
     */
    public final static int SB_DEFAULT = SB_SAVE | SB_CANCEL
            | SB_RESET | SB_HELP;
    /** The names the log dialogs give the button flags. */
    public final static int BUTTON_OK = SB_OK, BUTTON_CANCEL = SB_CANCEL, BUTTON_APPLY = SB_APPLY, BUTTON_CLOSE = SB_EXIT;

    /**
     * Creates a dialog that is modal to the given frame and whose buttons come from a bit mask; a
     * null root throws IllegalArgumentException.
     */
    public CommonDialog(java.awt.Frame parent, CommonChildPanel root,
            int nDlgType, String szTitle) {
        // The super call has to come first in Java, so the owner dialog already exists when a null
        // root is rejected.
        super(parent, true);
        if (root == null) {
            throw new IllegalArgumentException();
        }
        parentWindow = parent;
        // Buttons and layout are built before the root is added, so the root takes the centre of
        // JPCenter, whose layout initDialog has just set.
        initDialog(nDlgType);
        childPanel = root;
        childPanel.setParentComponent(this);
        JPCenter.add("Center", root);
        this.setTitle(szTitle);
        // Runs after the root is added, so the root's components present now receive the key
        // listener; components added later are not covered unless listenForKeys is called again.
        listenForKeys(this);
        enableEvents(java.awt.AWTEvent.WINDOW_EVENT_MASK);
        // pack sizes the dialog to its preferred size and, because the dialog has no peer yet,
        // also triggers addNotify.
        pack();
    }

    /**
     * Creates an ownerless modal dialog from a bit mask. Modality comes from setModal because the
     * implicit super() call takes no modal flag.
     */
    public CommonDialog(CommonChildPanel root, int nDlgType, String szTitle) {
        if (root == null) {
            throw new IllegalArgumentException();
        }
        setModal(true);

        parentWindow = null;
        initDialog(nDlgType);
        childPanel = root;
        childPanel.setParentComponent(this);
        JPCenter.add("Center", root);
        this.setTitle(szTitle);
        listenForKeys(this);

        enableEvents(java.awt.AWTEvent.WINDOW_EVENT_MASK);
        root.setParentComponent(this);
        pack();
    }

    /**
     * Creates a dialog modal to another dialog, with buttons from a bit mask.
     */
    public CommonDialog(java.awt.Dialog parent, CommonChildPanel root,
            int nDlgType, String szTitle) {
        super(parent, true);
        if (root == null) {
            throw new IllegalArgumentException();
        }
        initDialog(nDlgType);

        parentWindow = parent;
        childPanel = root;

        childPanel.setParentComponent(this);

        JPCenter.add("Center", root);
        this.setTitle(szTitle);

        listenForKeys(this);
        enableEvents(java.awt.AWTEvent.WINDOW_EVENT_MASK);

        root.setParentComponent(this);
        pack();
    }

    /**
     * Creates a dialog modal to another dialog whose buttons are listed in an array; the array
     * order sets the button order, and the buttons are centred rather than right-aligned.
     */
    public CommonDialog(java.awt.Dialog parent, CommonChildPanel root,
            int[] nDlgType, String szTitle) {
        super(parent, true);
        if (root == null) {
            throw new IllegalArgumentException();
        }
        // Calls the array overload, which ORs the entries into nDialogType only if the array is
        // non-empty.
        initDialog(nDlgType);

        parentWindow = parent;
        childPanel = root;

        childPanel.setParentComponent(this);

        JPCenter.add("Center", root);
        this.setTitle(szTitle);

        listenForKeys(this);
        enableEvents(java.awt.AWTEvent.WINDOW_EVENT_MASK);
        pack();
    }

    /**
     * Delegates straight to JDialog, so for a modal dialog setVisible(true) blocks until the
     * dialog is hidden.
     */
    public void setVisible(boolean b) {
        super.setVisible(b);
    }

    /**
     * Read on each key press, so a change takes effect at once.
     */
    public void setEscapeCancel(boolean f) {
        escapeCancel = f;
    }

    /**
     * Read on each Enter press; see keyPressed for the full Ctrl and text-area rule.
     */
    public void setEnterOK(boolean f) {
        enterOK = f;
    }

    public boolean isEscapeCancel() {
        return escapeCancel;
    }

    public boolean isEnterOK() {
        return enterOK;
    }

    /**
     * Lets the code that opened the modal dialog learn, after setVisible returns, which command
     * closed it.
     */
    public String getActionCommand() {
        return actionCommand;
    }

    /**
     * Maps exactly one flag to its button. A combined mask, SB_NONE or any unknown value returns
     * null. The button is returned even when it was never added to the dialog.
     */
    public JButton getButtonInstance(int nId) {
        JButton btnInstance = null;
        switch (nId) {
        case SB_OK:
            btnInstance = JBOK;
            break;

        case SB_SAVE:
            btnInstance = JBSave;
            break;

        case SB_CANCEL:
            btnInstance = JBCancel;
            break;

        case SB_RESET:
            btnInstance = JBReset;
            break;

        case SB_APPLY:
            btnInstance = JBApply;
            break;

        case SB_HELP:
            btnInstance = JBHelp;
            break;

        case SB_EXIT:
            btnInstance = JBExit;
            break;

        case SB_RESERVED1:
            btnInstance = JBReserved1;
            break;

        case SB_RESERVED2:
            btnInstance = JBReserved2;
            break;

        case SB_RESERVED3:
            btnInstance = JBReserved3;
            break;

        case SB_RESERVED4:
            btnInstance = JBReserved4;
            break;

        case SB_RESERVED5:
            btnInstance = JBReserved5;
            break;

        case SB_RESERVED6:
            btnInstance = JBReserved6;
            break;

        case SB_RESERVED7:
            btnInstance = JBReserved7;
            break;

        case SB_RESERVED8:
            btnInstance = JBReserved8;
            break;

        case SB_RESERVED9:
            btnInstance = JBReserved9;
            break;

        case SB_RESERVED10:
            btnInstance = JBReserved10;
            break;
        }

        return btnInstance;
    }

    /**
     * Centres the dialog on the primary screen from its current size, so it should be called after
     * pack or setSize.
     */
    public void centerDialog() {

        // Determine size of my window
        java.awt.Dimension dialogSize = getSize();

        // Determine size of user's screen
        java.awt.Dimension userScreen = Toolkit.getDefaultToolkit()
                .getScreenSize();

        // Integer halves: on a 1920x1080 screen a 400x300 dialog lands at x = 960 - 200 = 760 and
        // y = 540 - 150 = 390. A dialog larger than the screen gets a negative origin.
        int x = userScreen.width / 2 - dialogSize.width / 2;
        int y = userScreen.height / 2 - dialogSize.height / 2;
        setLocation(x, y);
    }

    /**
     * Dispatches on the command string set for each button in initDialog and passes the matching
     * flag to childPanel.perform. A true result hides and disposes the dialog, and a false result
     * keeps it open. Unknown commands are ignored.
     */
    public void actionPerformed(ActionEvent e) {
        // Stored before the branch, so getActionCommand reports the command even when perform
        // refuses to close.
        actionCommand = e.getActionCommand();
        // The OK branch is also reached from the Enter key in keyPressed.
        if (actionCommand.equals("OK")) {
            if (childPanel.perform(SB_OK)) {
                setVisible(false);
                dispose();
            }
        } else if (actionCommand.equals("Save")) {
            if (childPanel != null) {
                if (childPanel.perform(SB_SAVE)) {
                    setVisible(false);
                    dispose();
                }
            }
        }

        else if (actionCommand.equals("Cancel")) {
            // The Cancel branch is also reached from the Escape key, whether or not a Cancel
            // button was requested.
            if (childPanel != null) {
                if (childPanel.perform(SB_CANCEL)) {
                    setVisible(false);
                    dispose();
                }
            }
        }

        else if (actionCommand.equals("Reset")) {
            if (childPanel != null) {
                if (childPanel.perform(SB_RESET)) {
                    setVisible(false);
                    dispose();
                }
            }
        }

        else if (actionCommand.equals("Apply")) {
            if (childPanel != null) {
                if (childPanel.perform(SB_APPLY)) {
                    setVisible(false);
                    dispose();
                }
            }
        }

        else if (actionCommand.equals("Help")) {
            // Help follows the same rule as the other buttons: the dialog closes if the panel
            // returns true for SB_HELP.
            if (childPanel != null) {
                if (childPanel.perform(SB_HELP)) {
                    setVisible(false);
                    dispose();
                }
            }
        }

        else if (actionCommand.equals("Exit")) {
            // The Exit button's command is "Exit", even though its label reads "Close".
            if (childPanel != null) {
                if (childPanel.perform(SB_EXIT)) {
                    setVisible(false);
                    dispose();
                }
            }
        }

        else if (actionCommand.equals("Reserved1")) {
            if (childPanel != null) {
                if (childPanel.perform(SB_RESERVED1)) {
                    setVisible(false);
                    dispose();
                }
            }
        }

        else if (actionCommand.equals("Reserved2")) {
            if (childPanel != null) {
                if (childPanel.perform(SB_RESERVED2)) {
                    setVisible(false);
                    dispose();
                }
            }
        }

        else if (actionCommand.equals("Reserved3")) {
            if (childPanel != null) {
                if (childPanel.perform(SB_RESERVED3)) {
                    setVisible(false);
                    dispose();
                }
            }
        }

        else if (actionCommand.equals("Reserved4")) {
            if (childPanel != null) {
                if (childPanel.perform(SB_RESERVED4)) {
                    setVisible(false);
                    dispose();
                }
            }
        }

        else if (actionCommand.equals("Reserved5")) {
            if (childPanel != null) {
                if (childPanel.perform(SB_RESERVED5)) {
                    setVisible(false);
                    dispose();
                }
            }
        }

        else if (actionCommand.equals("Reserved6")) {
            if (childPanel != null) {
                if (childPanel.perform(SB_RESERVED6)) {
                    setVisible(false);
                    dispose();
                }
            }
        }

        else if (actionCommand.equals("Reserved7")) {
            if (childPanel != null) {
                if (childPanel.perform(SB_RESERVED7)) {
                    setVisible(false);
                    dispose();
                }
            }
        }

        else if (actionCommand.equals("Reserved8")) {
            if (childPanel != null) {
                if (childPanel.perform(SB_RESERVED8)) {
                    setVisible(false);
                    dispose();
                }
            }
        }

        else if (actionCommand.equals("Reserved9")) {
            if (childPanel != null) {
                if (childPanel.perform(SB_RESERVED9)) {
                    setVisible(false);
                    dispose();
                }
            }
        }

        else if (actionCommand.equals("Reserved10")) {
            if (childPanel != null) {
                if (childPanel.perform(SB_RESERVED10)) {
                    setVisible(false);
                    dispose();
                }
            }
        }
    }

    /**
     * Releases the dialog's wiring before the window is freed. The content is cleared, every
     * tracked component stops sending keys here, and every command button stops sending actions
     * here. actionPerformed and windowClosing call it right after setVisible(false).
     */
    public void dispose() {
        // Removes the child panel and button row from the content pane, so a disposed dialog
        // cannot be shown again with its old content.
        getContentPane().removeAll();

        // Walks every component registered by listenForKeys, including those removed from the
        // content pane a step earlier.
        for (Enumeration e = listeningTo.elements(); e.hasMoreElements();) {
            java.awt.Component comp = (java.awt.Component) e.nextElement();
            comp.removeKeyListener(this);
        }

        if (JPCommand != null) {
            Container con = JPCommand;
            Component co[] = con.getComponents();
            for (int nIndex = 0; nIndex < co.length; nIndex++) {
                Component com = co[nIndex];
                // The cast holds because initDialog adds nothing but JButton instances to
                // JPCommand.
                JButton btn = (JButton) com;
                btn.removeActionListener(this);
            }
        }

        // Called last, so the native window is released only after every listener is detached.
        super.dispose();
    }

    public void keyTyped(KeyEvent e) {
    }

    /**
     * Escape with no Shift, Ctrl or Alt maps to Cancel when escapeCancel is set. Enter with no
     * Shift or Alt maps to OK under the Ctrl rule below. All other keys are ignored.
     */
    public void keyPressed(KeyEvent e) {
        if ((e.getKeyCode() == KeyEvent.VK_ESCAPE) && escapeCancel
                && ((e.getModifiers() & (KeyEvent.SHIFT_MASK
                        | KeyEvent.CTRL_MASK | KeyEvent.ALT_MASK)) == 0)) {
            // When Escape comes from an open Metal combo box arrow, it only closes that popup, so
            // the first Escape does not also cancel the dialog.
            if ((e.getSource() instanceof MetalComboBoxButton)
                    && ((MetalComboBoxButton) e.getSource()).getComboBox()
                            .isPopupVisible()) {
                ((MetalComboBoxButton) e.getSource()).getComboBox()
                        .setPopupVisible(false);
            } else {
                // A synthesized event goes through actionPerformed, so the panel's
                // perform(SB_CANCEL) still decides whether the dialog closes.
                actionPerformed(new ActionEvent(e.getSource(),
                        ActionEvent.ACTION_PERFORMED, "Cancel"));
            }
        }

        else if ((e.getKeyCode() == KeyEvent.VK_ENTER)
                && ((e.getModifiers() & (KeyEvent.SHIFT_MASK | KeyEvent.ALT_MASK)) == 0)) {
            // Ctrl is allowed here but decides the outcome. OK fires only when "Ctrl held" equals
            // "Ctrl required".
            boolean controlKeyStatus = ((e.getModifiers() & KeyEvent.CTRL_MASK) != 0);
            // Ctrl is required when enterOK is off or when focus is in a multi-line text area, so
            // a plain Enter there can still insert a new line. Plain Enter fires OK in a text
            // field with enterOK on, and Ctrl+Enter does not. In a JTextArea, only Ctrl+Enter
            // fires OK.
            boolean okMustUseControl = !enterOK
                    || (e.getSource() instanceof TextArea)
                    || (e.getSource() instanceof JTextArea);

            if (controlKeyStatus == okMustUseControl) {
                // Enter never fires OK unless SB_OK is in the mask, so an empty array or a mask
                // without OK makes Enter inert.
                if ((nDialogType & SB_OK) != 0) {
                    actionPerformed(new ActionEvent(e.getSource(),
                            ActionEvent.ACTION_PERFORMED, "OK"));
                }
            }
        }
    }

    public void keyReleased(KeyEvent e) {
    }

    /**
     * Grows the window by its border insets once the peer exists, since the insets are only known
     * after super.addNotify. The size taken before that call is treated as the client area.
     */
    public void addNotify() {
        // Taken before super.addNotify so the pre-peer size is kept.
        java.awt.Dimension d = getSize();
        super.addNotify();
        // Only the first call pads the size. A second call would add the insets again.
        if (frameSizeAdjusted) {
            return;
        }
        frameSizeAdjusted = true;
        Insets insets = getInsets();
        // With a 400x300 size and insets of 4 at the left, right and bottom and 30 at the top, the
        // result is (4+4+400) x (30+4+300) = 408x334.
        setSize(insets.left + insets.right + d.width, insets.top
                + insets.bottom + d.height);
    }

    /**
     * Registers this dialog as key listener on cp and, recursively, on every descendant that
     * exists when it is called.
     */
    protected void listenForKeys(java.awt.Component cp) {
        // Components already in listeningTo are skipped, so calling this again after adding
        // components registers only the new ones.
        if (listeningTo.get(cp) == null) {
            cp.addKeyListener(this);
            listeningTo.put(cp, cp);
        }

        // The JDialog itself is a Container, so a call on the dialog reaches its root pane,
        // content pane, button row and child panel.
        if (cp instanceof Container) {
            Container cont = (Container) cp;
            int count = cont.getComponentCount();
            for (int i = 0; i < count; ++i) {
                listenForKeys(cont.getComponent(i));
            }
        }
    }

    /**
     * Sets up layout, buttons and window handling from a bit mask. Buttons are added in a fixed
     * order regardless of the order of the bits: Reserved1 to 4, OK, Save, Cancel, Reset, Apply,
     * Exit, Reserved5 to 10, then Help.
     */
    private void initDialog(int nType) {
        nDialogType = nType;
        getContentPane().setLayout(new BorderLayout());
        // Runs before any content exists, so the dialog stays hidden until a caller explicitly
        // shows it.
        setVisible(false);
        // Right-aligned flow keeps the buttons together at the dialog's right edge.
        JPCommand.setLayout(new FlowLayout(FlowLayout.RIGHT));
        if ((nType & SB_RESERVED1) != 0) {
            JBReserved1.setActionCommand("Reserved1");
            JBReserved1.addActionListener(this);
            // Every button gets the same 80x24 preferred size, so the row stays even whatever the
            // label length.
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

        // The button row goes to the South region and JPCenter, which holds the child panel, fills
        // the rest.
        getContentPane().add("South", JPCommand);
        getContentPane().add("Center", JPCenter);

        JPCenter.setLayout(new BorderLayout());

        if ((nType & SB_NONE) == 0) {
            EtchedBorder eb = (EtchedBorder) BorderFactory.createEtchedBorder();
        }

        // The system close button does nothing by itself. Closing happens only when the
        // windowClosing handler below disposes the dialog.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

        // Reads childPanel and nDialogType when each event fires. At that point the constructor
        // has set childPanel, even though it is still null while this method runs.
        addWindowListener(new WindowListener() {
            public void windowOpened(WindowEvent e) {
                if (childPanel != null) {
                    // The panel's own initDialog runs once the window first opens, after layout
                    // and sizing are done.
                    childPanel.initDialog();
                }
            }

            public void windowClosing(WindowEvent e) {
                if (childPanel != null) {
                    // Tries the flags in order and stops at the first perform that returns true.
                    // It tries SB_EXIT if requested, then SB_CANCEL if requested, then SB_OK only
                    // when OK is the sole button. For SB_OK | SB_CANCEL it asks
                    // perform(SB_CANCEL), and a false result keeps the window open. With no
                    // matching flag, the close box does nothing.
                    if ((((nDialogType & SB_EXIT) > 0) && childPanel
                            .perform(SB_EXIT))
                            || (((nDialogType & SB_CANCEL) > 0) && childPanel
                                    .perform(SB_CANCEL))
                            || ((nDialogType == SB_OK) && childPanel
                                    .perform(SB_OK))) {
                        // The instanceof test also skips a null childPanel, because instanceof is
                        // false for null.
                        if (childPanel instanceof CommonChildPanel) {
                            CommonChildPanel panel = childPanel;
                            // closing() runs before hiding and disposing, so the panel sees the
                            // dialog still intact.
                            panel.closing();
                        }
                        CommonDialog.this.setVisible(false);
                        CommonDialog.this.dispose();
                    }
                }
            }

            // Fires after dispose completes, including closes made through the buttons or keys.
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
    }

    /**
     * Sets up the dialog from a list of single flags. One button is added per entry in list order,
     * in a centred row with 5-pixel gaps, and nDialogType becomes the OR of all the entries.
     */
    private void initDialog(int[] nType) {
        getContentPane().setLayout(new BorderLayout());
        setVisible(false);
        JPCommand.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        getContentPane().add("South", JPCommand);
        getContentPane().add("Center", JPCenter);
        JPCenter.setLayout(new BorderLayout());
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        // An empty array leaves nDialogType at 0. Then Enter never fires OK and the close box does
        // nothing, though Escape still sends Cancel to the panel.
        if (nType.length != 0) {
            nDialogType = 0x00;
            int nLength = nType.length;
            for (int nIndex = 0; nIndex < nLength; nIndex++) {
                int nValue = nType[nIndex];
                // For {SB_OK, SB_CANCEL} the mask becomes 0x0002 | 0x0008 = 0x000A.
                nDialogType |= nValue;
            }
        }

        // Same close rules as the mask version, but these handlers call the panel without a null
        // check.
        addWindowListener(new WindowListener() {
            public void windowOpened(WindowEvent e) {
                if (childPanel != null) {
                    childPanel.initDialog();
                }
            }

            public void windowClosing(WindowEvent e) {
                if (childPanel != null) {
                    if ((((nDialogType & SB_EXIT) > 0) && childPanel
                            .perform(SB_EXIT))
                            || (((nDialogType & SB_CANCEL) > 0) && childPanel
                                    .perform(SB_CANCEL))
                            || ((nDialogType == SB_OK) && childPanel
                                    .perform(SB_OK))) {
                        CommonChildPanel panel = childPanel;
                        panel.closing();
                        CommonDialog.this.setVisible(false);
                        CommonDialog.this.dispose();
                    }
                }
            }

            public void windowClosed(WindowEvent e) {
                CommonChildPanel panel = childPanel;
                panel.closed();
            }

            public void windowIconified(WindowEvent e) {
                CommonChildPanel panel = childPanel;
                panel.iconified();
            }

            public void windowDeiconified(WindowEvent e) {
                CommonChildPanel panel = childPanel;
                panel.deiconified();
            }

            public void windowActivated(WindowEvent e) {
                CommonChildPanel panel = childPanel;
                panel.activated();
            }

            public void windowDeactivated(WindowEvent e) {
                CommonChildPanel panel = childPanel;
                panel.deactivated();
            }
        });

        if (nType.length == 0) {
            EtchedBorder eb = (EtchedBorder) BorderFactory.createEtchedBorder();
        } else {
            // Each entry must equal exactly one flag. A combined value such as SB_OK | SB_CANCEL,
            // or SB_NONE, adds no button but still sets bits in nDialogType.
            for (int nIndex = 0; nIndex < nType.length; nIndex++) {
                int nValue = nType[nIndex];
                // A repeated entry registers the listener a second time, so one click dispatches
                // twice. Container.add also moves the button to the later position.
                if (nValue == SB_OK) {
                    JBOK.setActionCommand("OK");
                    JBOK.setText(szOKBtn);
                    JBOK.setMnemonic('O');
                    JBOK.addActionListener(this);
                    JBOK.setPreferredSize(new Dimension(80, 24));
                    JPCommand.add(JBOK);
                }

                else if (nValue == SB_SAVE) {
                    JBSave.setActionCommand("Save");
                    JBSave.setMnemonic('S');
                    JBSave.setText(szSaveBtn);
                    JBSave.addActionListener(this);
                    JBSave.setPreferredSize(new Dimension(80, 24));
                    JPCommand.add(JBSave);
                }

                else if (nValue == SB_CANCEL) {
                    JBCancel.setText(szCancelBtn);
                    JBCancel.setActionCommand("Cancel");
                    JBCancel.setMnemonic('C');
                    JBCancel.addActionListener(this);
                    JBCancel.setPreferredSize(new Dimension(80, 24));
                    JPCommand.add(JBCancel);
                }

                else if (nValue == SB_RESET) {
                    JBReset.setText(szResetBtn);
                    JBReset.setMnemonic('R');
                    JBReset.setActionCommand("Reset");
                    JBReset.addActionListener(this);
                    JBReset.setPreferredSize(new Dimension(80, 24));
                    JPCommand.add(JBReset);
                }

                else if (nValue == SB_APPLY) {
                    JBApply.setText(szApplyBtn);
                    JBApply.setActionCommand("Apply");
                    JBApply.setMnemonic('A');
                    JBApply.addActionListener(this);
                    JBApply.setPreferredSize(new Dimension(80, 24));
                    JPCommand.add(JBApply);
                }

                else if (nValue == SB_EXIT) {
                    JBExit.setText(szExitBtn);
                    JBExit.setActionCommand("Exit");
                    JBExit.setMnemonic('C');
                    JBExit.addActionListener(this);
                    JBExit.setPreferredSize(new Dimension(80, 24));
                    JPCommand.add(JBExit);
                }

                else if (nValue == SB_RESERVED1) {
                    JBReserved1.setActionCommand("Reserved1");
                    JBReserved1.addActionListener(this);
                    JBReserved1.setPreferredSize(new Dimension(80, 24));
                    JPCommand.add(JBReserved1);
                }

                else if (nValue == SB_RESERVED2) {
                    JBReserved2.setActionCommand("Reserved2");
                    JBReserved2.addActionListener(this);
                    JBReserved2.setPreferredSize(new Dimension(80, 24));
                    JPCommand.add(JBReserved2);
                }

                else if (nValue == SB_RESERVED3) {
                    JBReserved3.setActionCommand("Reserved3");
                    JBReserved3.addActionListener(this);
                    JBReserved3.setPreferredSize(new Dimension(80, 24));
                    JPCommand.add(JBReserved3);
                }

                else if (nValue == SB_RESERVED4) {
                    JBReserved4.setActionCommand("Reserved4");
                    JBReserved4.addActionListener(this);
                    JBReserved4.setPreferredSize(new Dimension(80, 24));
                    JPCommand.add(JBReserved4);
                }

                else if (nValue == SB_RESERVED5) {
                    JBReserved5.setActionCommand("Reserved5");
                    JBReserved5.addActionListener(this);
                    JBReserved5.setPreferredSize(new Dimension(80, 24));
                    JPCommand.add(JBReserved5);
                }

                else if (nValue == SB_RESERVED6) {
                    JBReserved6.setActionCommand("Reserved6");
                    JBReserved6.addActionListener(this);
                    JBReserved6.setPreferredSize(new Dimension(80, 24));
                    JPCommand.add(JBReserved6);
                }

                else if (nValue == SB_RESERVED7) {
                    JBReserved7.setActionCommand("Reserved7");
                    JBReserved7.addActionListener(this);
                    JBReserved7.setPreferredSize(new Dimension(80, 24));
                    JPCommand.add(JBReserved7);
                }

                else if (nValue == SB_RESERVED8) {
                    JBReserved8.setActionCommand("Reserved8");
                    JBReserved8.addActionListener(this);
                    JBReserved8.setPreferredSize(new Dimension(80, 24));
                    JPCommand.add(JBReserved8);
                }

                else if (nValue == SB_RESERVED9) {
                    JBReserved9.setActionCommand("Reserved9");
                    JBReserved9.addActionListener(this);
                    JBReserved9.setPreferredSize(new Dimension(80, 24));
                    JPCommand.add(JBReserved9);
                }

                else if (nValue == SB_RESERVED10) {
                    JBReserved10.setActionCommand("Reserved10");
                    JBReserved10.addActionListener(this);
                    JBReserved10.setPreferredSize(new Dimension(80, 24));
                    JPCommand.add(JBReserved10);
                }

                else if (nValue == SB_HELP) {
                    JBHelp.setText(szHelpBtn);
                    JBHelp.setMnemonic('H');
                    JBHelp.setActionCommand("Help");
                    JBHelp.addActionListener(this);
                    JBHelp.setPreferredSize(new Dimension(80, 24));
                    JPCommand.add(JBHelp);
                }
            }
        }
    }

    /**
     * Applies the font to every button whose flag is in the mask, whether or not that button was
     * added to the dialog. Bits outside the SB_ flags are ignored.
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
