/*
 * Shows a modal result dialog with two rows, one for the system log backup policy and one for the
 * user operation log backup policy. Each row is a dot, a label and a message, and callers fill
 * them through the setters. An HTML detail pane and its toggle button sit below. The toggle stays
 * hidden until setExceptionMessage() receives a non-null text. init() builds the layout, packs the
 * dialog and centers it. When the window opens, the detail pane's height is measured and the pane
 * is hidden, and after that each toggle grows or shrinks the dialog by that height. The Close
 * button, the close box and Escape all dispose the dialog.
 */
package com.fenterix.nms.lm.client.gui.misc;

import com.fenterix.nms.lm.client.gui.MgProperties;
import com.fenterix.nms.lm.client.gui.ui.layout.NaturalLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.text.html.HTMLEditorKit;

public class DoubleDetailExceptionDialog extends JDialog implements ActionListener {
    private JEditorPane fepDetailInfo = null;
    private JScrollPane fspDetailInfo = null;
    private JButton fbtnOK = null;
    private JButton fbtnSwitch = null;
    /**
     * Fixed 12x12 PointLabel instances that draw a small black dot before each row.
     */
    private JLabel flPoint1 = null;
    private JLabel flPoint2 = null;
    private JLabel flUserLabel = null;
    private JLabel flSysLabel = null;
    /**
     * Start with blank text; setUserMsg and setSysMsg replace it.
     */
    private JLabel flUserMsg = null;
    private JLabel flSysMsg = null;

    //states to record current detail flag and detail pane height
    private boolean fisDetailShown = false;
    /**
     * Read in windowOpened and added or subtracted on every toggle.
     */
    private int fiDetailHeight = 0;

    public DoubleDetailExceptionDialog(Frame frame, String title) {
        super(frame, title, true);

        this.setResizable(false);
        init();

        // Runs after init(), because it needs the root pane that already holds the built
        // components.
        initKeyListener();
    }

    public DoubleDetailExceptionDialog(Dialog dialog, String title) {
        super(dialog, title, true);

        this.setResizable(false);
        init();

        initKeyListener();
    }

    private void initKeyListener() {
        ActionListener escapeActionListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                closeDialog();
            }
        };
        // Escape with no modifiers, taken on key press, closes the dialog while focus is on any
        // component inside the root pane.
        getRootPane().registerKeyboardAction(escapeActionListener,
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false),
                JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    }

    private void init() {
        // The close box is handled only by windowClosing below, which calls closeDialog().
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        setResizable(false);
        addWindowListener(new WindowAdapter() {
            /* overrider windowClosing method
             * (non-Javadoc)
             * @see java.awt.event.WindowAdapter#windowClosing(java.awt.event.WindowEvent)
             */
            @Override
            public void windowClosing(WindowEvent e) {
                closeDialog();
            }

            /* overrider windowOpened method
             * (non-Javadoc)
             * @see java.awt.event.WindowAdapter#windowOpened(java.awt.event.WindowEvent)
             */
            @Override
            public void windowOpened(WindowEvent e) {
                fbtnOK.requestFocus();

                //only when windowOpened, we can get the correct height
                fiDetailHeight = (int) fspDetailInfo.getSize().getHeight();
                switchDetailInfo();
            }
        });

        JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(BorderFactory.createEmptyBorder(0, 6, 0, 6));

        JPanel mainPanel = new JPanel(new BorderLayout());
        mainPanel.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEmptyBorder(),
                BorderFactory.createEmptyBorder(6, 0, 0, 0)));

        //make the button at the bottom of the dialog
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(6, 0, 0, 0));

        fbtnOK = new JButton(MgProperties.getResourceString("Close"));
        // Gives the Close button a fixed 80x24 preferred size.
        fbtnOK.setPreferredSize(new Dimension(80, 24));
        fbtnSwitch = new JButton(MgProperties.getResourceString("Detail>>"));

        buttonPanel.add(fbtnOK);
        buttonPanel.add(fbtnSwitch);
        // Hidden until setExceptionMessage() gets a non-null text, so dialogs with no detail never
        // offer the toggle.
        fbtnSwitch.setVisible(false);

        //set the mnemonic for OK button
        fbtnOK.setMnemonic('C');

        //editor pane to show exception detail information
        fepDetailInfo = new JEditorPane();
        HTMLEditorKit document = new HTMLEditorKit();
        fepDetailInfo.setEditorKit(document);
        // Read-only, so the detail text cannot be edited in the dialog.
        fepDetailInfo.setEditable(false);

        fspDetailInfo = new JScrollPane(fepDetailInfo);
        fspDetailInfo.setBorder(BorderFactory.createCompoundBorder(new EmptyBorder(0, 6, 6, 6), fspDetailInfo.getBorder()));
        // The preferred height of 100 sets how much pack() reserves for the pane. The pane's
        // actual height at open is what the toggle later adds and removes.
        fspDetailInfo.setPreferredSize(new Dimension(350, 100));

        fepDetailInfo.setBackground(UIManager.getColor("OptionPane.background"));
        flPoint1 = new PointLabel();
        flPoint2 = new PointLabel();
        flUserLabel = new JLabel(MgProperties.getResourceString("Set User Operation Log Backup Policy:"));
        flUserMsg = new JLabel("     ");
        flSysLabel = new JLabel(MgProperties.getResourceString("Set System Log Backup Policy:"));
        flSysMsg = new JLabel("    ");

        JPanel centerPanel = new JPanel();
        centerPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(MgProperties.getResourceString("Set Filter Policy Result")),
                BorderFactory.createEmptyBorder(6, 6, 6, 6)));
        // Components are added three per row, system row first: dot, label, message. The user row
        // follows.
        centerPanel.setLayout(new NaturalLayout(2, 3, NaturalLayout.FILL, NaturalLayout.CENTER, 6, 6));
        centerPanel.add(flPoint2);
        centerPanel.add(flSysLabel);
        centerPanel.add(flSysMsg);
        centerPanel.add(flPoint1);
        centerPanel.add(flUserLabel);
        centerPanel.add(flUserMsg);

        mainPanel.add(centerPanel, BorderLayout.CENTER);
        mainPanel.add(buttonPanel, BorderLayout.SOUTH);

        panel.add(mainPanel, BorderLayout.CENTER);

        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
        getContentPane().add(panel);
        getContentPane().add(Box.createVerticalStrut(6));
        getContentPane().add(fspDetailInfo);

        // Both buttons get their own anonymous listeners. Close hides and disposes the dialog, the
        // same as closeDialog().
        fbtnOK.addActionListener(new ActionListener() {
            // close this dialog
            @Override
            public void actionPerformed(ActionEvent evt) {
                setVisible(false);
                dispose();
            }
        });

        fbtnSwitch.addActionListener(new ActionListener() {
            // switch detail info
            @Override
            public void actionPerformed(ActionEvent evt) {
                fisDetailShown = !fisDetailShown;
                switchDetailInfo();
            }
        });

        // pack() sizes the dialog with the detail pane visible, and centerDialog() centers it at
        // that size. When the pane is hidden at open, the height shrinks and the top edge stays
        // where it is.
        this.pack();
        centerDialog();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == fbtnOK) {
            //click OK button, close this Dialog
            closeDialog();
        } else if (e.getSource() == fbtnSwitch) {
            //click switch button, switch detail info
            fisDetailShown = !fisDetailShown;
            switchDetailInfo();
        }
    }

    // user press close button,so hidden the dialog and dispose it
    private void closeDialog() {
        setVisible(false);
        dispose();
    }

    /**
     * A null text is ignored, so the pane keeps its content and the toggle keeps its state.
     */
    public void setExceptionMessage(String exception) {
        if (exception != null) {
            fepDetailInfo.setText(exception);
            fbtnSwitch.setEnabled(true);
            fbtnSwitch.setVisible(true);
        }
    }

    public void setUserLabel(String userLabel) {
        flUserLabel.setText(userLabel);
    }

    public void setSysLabel(String sysLabel) {
        flSysLabel.setText(sysLabel);
    }

    public void setUserMsg(String userMsg) {
        flUserMsg.setText(userMsg);
    }

    public void setSysMsg(String sysMsg) {
        flSysMsg.setText(sysMsg);
    }

    // show or hide the detail info and resize the dialog accordingly
    private void switchDetailInfo() {
        // Adds or removes exactly the measured height, with no strut allowance. If the pane
        // measured 100 and the dialog was 300 high, hiding gives 200 and showing gives 300 again.
        Dimension d = getSize();
        if (fisDetailShown) {
            //switch to detail state, textarea and buttontext is doing change
            fspDetailInfo.setVisible(true);
            d.height += fiDetailHeight;
            fbtnSwitch.setText(MgProperties.getResourceString("Simple<<"));
            // The mnemonic follows the label: 'S' for Simple, 'D' for Detail.
            fbtnSwitch.setMnemonic('S');
        } else {
            //switch to simple state, textarea and buttontext is doing change
            fspDetailInfo.setVisible(false);
            d.height -= fiDetailHeight;
            fbtnSwitch.setText(MgProperties.getResourceString("Detail>>"));
            fbtnSwitch.setMnemonic('D');
        }

        // validate() and repaint() redo the layout at the new size and show the pane's new
        // visibility.
        setSize(d);
        validate();
        repaint();
    }

    // center the dialog
    public void centerDialog() {
        // On a 1920x1080 screen a 400x300 dialog goes to (760, 390).
        Dimension dialogSize = getSize();
        Dimension userScreen = Toolkit.getDefaultToolkit().getScreenSize();
        int x = userScreen.width / 2 - dialogSize.width / 2;
        int y = userScreen.height / 2 - dialogSize.height / 2;
        setLocation(x, y);
    }

    /**
     * Draws a small filled black dot and always reports 12x12 as its preferred, minimum and
     * maximum size, so layouts give it exactly that space.
     */
    class PointLabel extends JLabel {
        /* overrider paint method
         * (non-Javadoc)
         * @see javax.swing.Component#paint(java.awt.Graphics)
         */
        @Override
        public void paint(Graphics gs) {
            super.paint(gs);
            Dimension size = getPreferredSize();
            gs.setColor(Color.black);
            // Uses the fixed preferred size, not the actual bounds. With 12x12 this fills a 6x6
            // oval at (6, 3).
            gs.fillOval((int) size.getWidth() / 2, (int) size.getHeight() / 2 - 3, (int) size.getWidth() / 2, (int) size.getWidth() / 2);
        }

        /* overrider getPreferredSize method
         * (non-Javadoc)
         * @see javax.swing.JComponent#getPreferredSize()
         */
        @Override
        public Dimension getPreferredSize() {
            return new Dimension(12, 12);
        }

        /* overrider getMaximumSize method
         * (non-Javadoc)
         * @see javax.swing.JComponent#getMaximumSize()
         */
        @Override
        public Dimension getMaximumSize() {
            return new Dimension(12, 12);
        }

        /* overrider getMinimumSize method
         * (non-Javadoc)
         * @see javax.swing.JComponent#getMinimumSize()
         */
        @Override
        public Dimension getMinimumSize() {
            return new Dimension(12, 12);
        }
    }
}
