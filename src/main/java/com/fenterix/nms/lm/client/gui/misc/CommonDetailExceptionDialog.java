/*
 * Shows a modal error dialog with the standard error icon, a short message, OK and toggle buttons,
 * and an HTML detail pane that can be shown or hidden. The constructors store both messages and
 * then call init(), which builds and lays out every component. When the window opens, the detail
 * pane's height is measured and the pane is hidden. After that, each toggle click flips
 * fisDetailShown and grows or shrinks the dialog by that measured height. The OK button, the
 * window close box and the Escape key all end in closeDialog().
 */
package com.fenterix.nms.lm.client.gui.misc;

import com.fenterix.nms.lm.client.gui.MgProperties;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Event;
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
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.text.html.HTMLEditorKit;

public class CommonDetailExceptionDialog extends JDialog implements ActionListener {
    // Component which must be initialized in constructor
    private JLabel flbIcon = null;
    /**
     * Built from the short message and placed to the right of the icon.
     */
    private UMultilineLabel flbSimpleInfo = null;
    /**
     * Renders the detail message through an HTMLEditorKit inside fspDetailInfo.
     */
    private JEditorPane fepDetailInfo = null;
    private JScrollPane fspDetailInfo = null;
    private JButton fbtnOk = null;
    private JButton fbtnSwitch = null;

    // states to record current detail flag and detail pane height
    private boolean fisDetailShown = false;
    /**
     * Measured once in windowOpened and reused on every toggle, so the resize amounts stay the
     * same each time.
     */
    private int fiDetailHeight = 0;

    String fSimpleMessage = null;
    String fDetailMessage = null;

    public CommonDetailExceptionDialog(Frame frame, String title, String simpleMessage, String detailMessage) {
        super(frame, title, true);

        // Both messages must be stored before init(), because init() reads them to build the
        // labels and the detail pane.
        fSimpleMessage = simpleMessage;
        fDetailMessage = detailMessage;

        setResizable(false);
        init();
    }

    public CommonDetailExceptionDialog(Dialog dialog, String title, String simpleMessage, String detailMessage) {
        super(dialog, title, true);

        fSimpleMessage = simpleMessage;
        fDetailMessage = detailMessage;

        setResizable(false);
        init();
    }

    // initialize all component
    private void init() {
        // get all component which will be used
        flbIcon = new JLabel(UIManager.getIcon("OptionPane.errorIcon"), SwingConstants.CENTER);
        flbSimpleInfo = new UMultilineLabel(fSimpleMessage);

        fepDetailInfo = new JEditorPane();
        HTMLEditorKit document = new HTMLEditorKit();
        fepDetailInfo.setEditorKit(document);
        fepDetailInfo.setText(fDetailMessage);

        fspDetailInfo = new JScrollPane(fepDetailInfo);

        fbtnOk = new JButton(MgProperties.getResourceString("Ok"));
        fbtnOk.setDefaultCapable(true);
        fbtnOk.addActionListener(this);
        // As the root pane's default button, OK is also triggered by Enter.
        getRootPane().setDefaultButton(fbtnOk);

        // Left without text here; switchDetailInfo() gives it its label when the window first
        // opens.
        fbtnSwitch = new JButton();
        fbtnSwitch.addActionListener(this);

        fepDetailInfo.setBackground(UIManager.getColor("OptionPane.background"));

        // The close box does nothing by itself; the window listener below routes it to
        // closeDialog().
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

        // set all components border
        flbIcon.setBorder(new EmptyBorder(10, 10, 10, 10));
        flbSimpleInfo.setBorder(new EmptyBorder(0, 0, 0, 10));

        // Wraps the scroll pane's existing border inside 10-pixel left and right margins.
        fspDetailInfo.setBorder(BorderFactory.createCompoundBorder(new EmptyBorder(0, 10, 0, 10), fspDetailInfo.getBorder()));
        fspDetailInfo.setPreferredSize(new Dimension(350, 150));

        //new JDailog's content pane
        JPanel panelNorth = new JPanel(new BorderLayout());
        JPanel panelInfo = new JPanel();
        panelInfo.setLayout(new BoxLayout(panelInfo, BoxLayout.X_AXIS));
        panelNorth.add(panelInfo, BorderLayout.CENTER);

        // add all components into the panel
        panelInfo.add(flbIcon);
        panelInfo.add(Box.createHorizontalStrut(15));
        panelInfo.add(flbSimpleInfo);

        JPanel panelSouth = new JPanel(new FlowLayout(FlowLayout.CENTER));
        panelSouth.add(fbtnOk);
        panelSouth.add(fbtnSwitch);

        // Stacks the content top to bottom: info row, 5px strut, buttons, 10px strut, detail pane,
        // 10px strut. Hiding the pane near the bottom therefore only needs a shorter height.
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
        getContentPane().add(panelNorth);
        getContentPane().add(Box.createVerticalStrut(5));
        getContentPane().add(panelSouth);
        getContentPane().add(Box.createVerticalStrut(10));
        getContentPane().add(fspDetailInfo);
        getContentPane().add(Box.createVerticalStrut(10));

        // add windowlistener to listen dialog event
        addWindowListener(new WindowAdapter() {
            /* overrider windowClosing method
             * (non-Javadoc)
             * @see java.awt.event.WindowAdapter#windowClosing(java.awt.event.WindowEvent)
             */
            public void windowClosing(WindowEvent e) {
                closeDialog();
            }

            /* overrider windowOpened method
             * (non-Javadoc)
             * @see java.awt.event.WindowAdapter#windowOpened(java.awt.event.WindowEvent)
             */
            public void windowOpened(WindowEvent e) {
                // Focus goes to OK, so the Escape listener on that button works right away.
                fbtnOk.requestFocus();

                //only when windowOpened, we can get the correct height
                fiDetailHeight = (int) fspDetailInfo.getSize().getHeight();
                switchDetailInfo();
            }
        });

        KeyListener keylistener = new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                // Closes only on a plain Escape, with no Alt, Ctrl or Shift held. It applies only
                // while focus is on OK, the toggle button or the detail pane.
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE && (e.getModifiers() &
                        (Event.ALT_MASK | Event.CTRL_MASK | Event.SHIFT_MASK)) == 0) {
                    closeDialog();
                }
            }
        };

        fbtnOk.addKeyListener(keylistener);
        fbtnSwitch.addKeyListener(keylistener);
        fepDetailInfo.addKeyListener(keylistener);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == fbtnOk) {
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
        dispose();
    }

    // show or hide the detail info and resize the dialog accordingly
    private void switchDetailInfo() {
        // Resizes relative to the current size. If the pane measured 150 at open and the dialog
        // was 400 high, hiding gives 400 - 160 = 240, and showing again gives 240 + 160 = 400. The
        // extra 10 matches one of the 10px struts.
        Dimension d = getSize();
        if (fisDetailShown) {
            //switch to detail state, show textarea and buttontext doing change
            fspDetailInfo.setVisible(true);
            d.height += fiDetailHeight + 10;
            fbtnSwitch.setText(MgProperties.getResourceString("Simple<<"));
        } else {
            //switch to simple state, hide textarea and buttontext doing change
            fspDetailInfo.setVisible(false);
            d.height -= fiDetailHeight + 10;
            fbtnSwitch.setText(MgProperties.getResourceString("Detail>>"));
        }

        //set the mnemonic for Detail/Simple button
        fbtnSwitch.setMnemonic('D');
        setSize(d);
        validate();
        repaint();
    }

    // center the dialog
    public void centerDialog() {
        // Uses the current size, so it only centers correctly after the dialog has been sized. On
        // a 1920x1080 screen a 400x300 dialog goes to (960-200, 540-150) = (760, 390).
        Dimension dialogSize = getSize();
        Dimension userScreen = Toolkit.getDefaultToolkit().getScreenSize();
        int x = userScreen.width / 2 - dialogSize.width / 2;
        int y = userScreen.height / 2 - dialogSize.height / 2;
        setLocation(x, y);
    }
}
