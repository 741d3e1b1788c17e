/*
 * Modal error dialog that shows the error icon and a short message above an Ok button and a toggle
 * button, with an HTML detail pane below that can be shown or hidden. Both constructors store the
 * two messages and call init, which builds the layout. When the window first opens, the listener
 * measures the detail pane's laid-out height and then hides the pane, so the dialog starts
 * collapsed. Each press of the toggle flips fisDetailShown, and switchDetailInfo grows or shrinks
 * the dialog by that measured height. Ok, Escape and the window close box all end in dispose.
 */
package com.fenterix.nms.sm.client.gui.misc;

import com.fenterix.nms.sm.client.gui.MgProperties;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.text.html.HTMLEditorKit;

/**
 * Error dialog showing a short message with a collapsible detail pane.
 */
public class CommonDetailExceptionDialog extends JDialog implements ActionListener {
    private JLabel flbIcon = null;

    private UMultilineLabel flbSimpleInfo = null;

    private JEditorPane fepDetailInfo = null;

    private JScrollPane fspDetailInfo = null;

    private JButton fbtnOk = null;

    private JButton fbtnSwitch = null;

    /**
     * Starts false, so the first switchDetailInfo call from windowOpened collapses the detail
     * pane.
     */
    private boolean fisDetailShown = false;

    /**
     * Pixel height of the detail scroll pane once it is laid out; stays 0 until the window opens.
     */
    private int fiDetailHeight = 0;

    String fSimpleMessage = null;

    String fDetailMessage = null;

    public CommonDetailExceptionDialog(Frame frame, String title, String simpleMessage,
            String detailMessage) {
        super(frame, title, true);
        this.fSimpleMessage = simpleMessage;
        this.fDetailMessage = detailMessage;
        this.setResizable(false);
        init();
    }

    public CommonDetailExceptionDialog(Dialog dialog, String title, String simpleMessage,
            String detailMessage) {
        super(dialog, title, true);
        this.fSimpleMessage = simpleMessage;
        this.fDetailMessage = detailMessage;
        this.setResizable(false);
        init();
    }

    private void init() {
        flbIcon = new JLabel(UIManager.getIcon("OptionPane.errorIcon"), JLabel.CENTER);

        flbSimpleInfo = new UMultilineLabel(fSimpleMessage);

        // The detail text goes through an HTML editor kit, so markup in detailMessage is rendered
        // rather than shown as literal tags.
        fepDetailInfo = new JEditorPane();
        HTMLEditorKit document = new HTMLEditorKit();
        fepDetailInfo.setEditorKit(document);
        fepDetailInfo.setText(fDetailMessage);
        fspDetailInfo = new JScrollPane(fepDetailInfo);

        fbtnOk = new JButton(MgProperties.getResourceString("Ok"));
        fbtnOk.setDefaultCapable(true);
        fbtnOk.addActionListener(this);
        // Makes Enter inside the dialog fire Ok.
        this.getRootPane().setDefaultButton(fbtnOk);

        // The label and mnemonic are set by switchDetailInfo, which first runs when the window
        // opens.
        fbtnSwitch = new JButton();
        fbtnSwitch.addActionListener(this);

        // Make the background situation as close as possible to JOptionPane.
        fepDetailInfo.setBackground(UIManager.getColor("OptionPane.background"));

        // Closing from the window frame is routed through windowClosing below instead of the
        // default handling.
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        flbIcon.setBorder(new EmptyBorder(10, 10, 10, 10));
        flbSimpleInfo.setBorder(new EmptyBorder(0, 0, 0, 10));
        fspDetailInfo.setBorder(BorderFactory.createCompoundBorder(new EmptyBorder(0, 10, 0, 10),
                fspDetailInfo.getBorder()));

        // The preferred size asks for 350 by 150 before layout; the real height is read later in
        // windowOpened.
        fspDetailInfo.setPreferredSize(new Dimension(350, 150));

        JPanel panelNorth = new JPanel(new BorderLayout());
        JPanel panelInfo = new JPanel();
        panelInfo.setLayout(new BoxLayout(panelInfo, BoxLayout.X_AXIS));
        panelNorth.add(panelInfo, BorderLayout.CENTER);

        panelInfo.add(flbIcon);
        panelInfo.add(Box.createHorizontalStrut(15));
        panelInfo.add(flbSimpleInfo);

        JPanel panelSouth = new JPanel(new FlowLayout(FlowLayout.CENTER));
        panelSouth.add(fbtnOk);
        panelSouth.add(fbtnSwitch);

        // The vertical stack is message row, 5 px gap, buttons, 10 px gap, detail pane, 10 px gap;
        // hiding the pane leaves the struts in place.
        this.getContentPane().setLayout(new BoxLayout(this.getContentPane(), BoxLayout.Y_AXIS));
        this.getContentPane().add(panelNorth);
        this.getContentPane().add(Box.createVerticalStrut(5));
        this.getContentPane().add(panelSouth);
        this.getContentPane().add(Box.createVerticalStrut(10));
        this.getContentPane().add(fspDetailInfo);
        // Spacing below the detail pane.
        this.getContentPane().add(Box.createVerticalStrut(10));

        this.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                closeDialog();
            }

            // Runs after the dialog is first shown, when fspDetailInfo has a real size to measure.
            public void windowOpened(WindowEvent e) {
                fbtnOk.requestFocus();

                // Here these two statements should be after
                // "setVisible(true)".
                fiDetailHeight = (int) (fspDetailInfo.getSize().getHeight());
                switchDetailInfo();
            }
        });

        // Close the dialog on an unmodified Escape key.
        KeyListener keylistener = new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                // The modifier mask check means Escape together with Shift, Ctrl or Alt does
                // nothing.
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE
                        && (e.getModifiers() & (KeyEvent.SHIFT_MASK | KeyEvent.CTRL_MASK | KeyEvent.ALT_MASK)) == 0) {
                    closeDialog();
                }
            }
        };
        // Only these three components get the listener, so Escape closes the dialog only while one
        // of them has keyboard focus.
        fbtnOk.addKeyListener(keylistener);
        fbtnSwitch.addKeyListener(keylistener);
        fepDetailInfo.addKeyListener(keylistener);
    }

    /**
     * Dispatches by source identity: Ok disposes the dialog, and the toggle flips the shown flag
     * and then resizes.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == fbtnOk) {
            closeDialog();
        } else if (e.getSource() == fbtnSwitch) {
            fisDetailShown = !fisDetailShown;
            switchDetailInfo();
        }
    }

    private void closeDialog() {
        dispose();
    }

    /**
     * Adds or removes fiDetailHeight plus 10 from the current dialog height. For example, with a
     * measured height of 150, the dialog grows by 160 when showing details and shrinks by 160 when
     * hiding them. Because the measurement is taken in the expanded layout and calls alternate,
     * the grow and shrink amounts stay paired.
     */
    private void switchDetailInfo() {
        Dimension d = this.getSize();
        if (fisDetailShown) {
            fspDetailInfo.setVisible(true);
            d.height += fiDetailHeight + 10;
            fbtnSwitch.setText(MgProperties.getResourceString("Simple<<"));
        } else {
            fspDetailInfo.setVisible(false);
            d.height -= fiDetailHeight + 10;
            fbtnSwitch.setText(MgProperties.getResourceString("Detail>>"));
        }
        // The mnemonic stays 'D' whichever label is shown.
        fbtnSwitch.setMnemonic('D');
        this.setSize(d);
        // validate lays the content out again after the visibility change, so the hidden pane
        // gives up its space.
        this.validate();
        this.repaint();
    }

    /**
     * Centers using the current size, so call it after the dialog has been sized. A 400 by 300
     * dialog on a 1920 by 1080 screen lands at (760, 390); a dialog larger than the screen gets
     * negative coordinates.
     */
    public void centerDialog() {
        Dimension dialogSize = this.getSize();
        Dimension userScreen = Toolkit.getDefaultToolkit().getScreenSize();
        int x = userScreen.width / 2 - dialogSize.width / 2;
        int y = userScreen.height / 2 - dialogSize.height / 2;
        this.setLocation(x, y);
    }
}
