/*
 * Shows one login record as a read-only form in a dialog: user name, logout type, login and logout
 * times, IP address and the session length in minutes. The constructor stores the record and calls
 * jbInit, which builds the labelled fields in a GridBagLayout panel inside a single tab, with a
 * Close button below it. showDialog then makes Close the default button, centers the dialog
 * against the parent frame's size and shows it.
 */
package com.fenterix.nms.lm.client.gui.ui.panel;

import com.fenterix.nms.lm.client.gui.MgProperties;
import com.fenterix.nms.lm.client.gui.util.LMClientUtil;
import com.fenterix.nms.logdb.LoginLog;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * This class is responsible for displaying the details of properties of login records.
 */
class LoginLogDetailDialog extends JDialog {
    LoginLog log = null;
    /**
     * Parent frame, kept because showDialog computes the dialog's position from this frame's width
     * and height.
     */
    Frame m_frame = null;
    JButton btnClose = null;

    /**
     * Constructs the <CODE>LoginLogDetailDialog</CODE> with the specified Frame, login log and dialog modality.
     *
     * @param frame  the parent frame of the dialog box
     * @param log    the login record to show
     * @param model  the dialog modality setting
     */
    public LoginLogDetailDialog(Frame frame, LoginLog log, boolean model) {
        super(frame, MgProperties.getResourceString("Login Log"), model);
        this.log = log;
        m_frame = frame;
        try {
            // jbInit runs before pack so that pack can size the dialog from the preferred sizes
            // set there; an exception is printed and the dialog is still returned.
            jbInit();
            setResizable(false);
            pack();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds and initializes user interface parts
     */
    private void jbInit() throws Exception {
        int nTextWidth = 235;
        int nHeight = 21;
        String sBlank = "  ";

        // User Name Field
        String sUserName = sBlank + (MgProperties.getResourceString("User Name:")) + sBlank;
        JLabel lblUserName = new JLabel(sUserName);
        JTextField txtUserName = new JTextField(log.getUserName());
        txtUserName.setEditable(false);
        txtUserName.setPreferredSize(new Dimension(nTextWidth, nHeight));

        // Logout Type
        String sLogoutType = sBlank + (MgProperties.getResourceString("Logout Type:")) + sBlank;
        JLabel lblLogoutType = new JLabel(sLogoutType);
        // The logout type code is converted to display text by a static method of
        // UILoginLogSearchPanel.
        JTextField txtLogoutType = new JTextField(UILoginLogSearchPanel.getLogoutTypeString(log.getLogoutType()));
        txtLogoutType.setEditable(false);
        txtLogoutType.setPreferredSize(new Dimension(nTextWidth, nHeight));

        // Login Time Field
        String sLoginTime = sBlank + (MgProperties.getResourceString("Login Date:")) + sBlank;
        JLabel lblLoginTime = new JLabel(sLoginTime);
        // Login and logout dates use the same 24-hour pattern with seconds.
        JTextField txtLoginTime = new JTextField(LMClientUtil.formatDate(log.getLoginDate(), "yyyy-MM-dd HH:mm:ss"));
        txtLoginTime.setEditable(false);
        txtLoginTime.setPreferredSize(new Dimension(nTextWidth, nHeight));

        // Logout Time Field
        String sLogoutTime = sBlank + (MgProperties.getResourceString("Logout Date:")) + sBlank;
        JLabel lblLogoutTime = new JLabel(sLogoutTime);
        JTextField txtLogoutTime = new JTextField(LMClientUtil.formatDate(log.getLogoutDate(), "yyyy-MM-dd HH:mm:ss"));
        txtLogoutTime.setEditable(false);
        txtLogoutTime.setPreferredSize(new Dimension(nTextWidth, nHeight));

        // IP Address Field
        String sUserIP = sBlank + (MgProperties.getResourceString("User IP:")) + sBlank;
        JLabel lblIP = new JLabel(sUserIP);
        JTextField txtIP = new JTextField(log.getIPAddress());
        txtIP.setEditable(false);
        txtIP.setPreferredSize(new Dimension(nTextWidth, nHeight));

        // Session Time (of this login)
        String sSessionTime = sBlank + (MgProperties.getResourceString("Session Time:")) + sBlank;
        JLabel lblSessionTime = new JLabel(sSessionTime);
        // Session length is the logout time minus the login time in milliseconds, divided by 60000
        // and truncated: 179000 ms, that is 2 minutes 59 seconds, shows as 2, and a logout earlier
        // than the login gives a negative count.
        int minute = (int) ((log.getLogoutDate().getTime() - log.getLoginDate().getTime()) / 60000);
        JTextField txtSessionTime = new JTextField(minute + " " + MgProperties.getResourceString("minute"));
        txtSessionTime.setEditable(false);
        txtSessionTime.setPreferredSize(new Dimension(nTextWidth, nHeight));


        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        JPanel panel = new JPanel();
        panel.setLayout(gbl);
        // The one constraints object is shared by all cells; only gridwidth changes, while fill
        // and the 5-pixel bottom and 2-pixel right insets stay the same.
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(0, 0, 5, 2);

        // Each row is a label two columns wide, a value four columns wide, and an empty REMAINDER
        // label that ends the row so the next label starts a new one.
        gbc.gridwidth = 2;
        add(panel, lblUserName, gbl, gbc);

        gbc.gridwidth = 4;
        add(panel, txtUserName, gbl, gbc);

        gbc.gridwidth = GridBagConstraints.REMAINDER;
        add(panel, new JLabel(), gbl, gbc);

        gbc.gridwidth = 2;
        add(panel, lblLogoutType, gbl, gbc);

        gbc.gridwidth = 4;
        add(panel, txtLogoutType, gbl, gbc);

        gbc.gridwidth = GridBagConstraints.REMAINDER;
        add(panel, new JLabel(), gbl, gbc);

        gbc.gridwidth = 2;
        add(panel, lblLoginTime, gbl, gbc);

        gbc.gridwidth = 4;
        add(panel, txtLoginTime, gbl, gbc);

        gbc.gridwidth = GridBagConstraints.REMAINDER;
        add(panel, new JLabel(), gbl, gbc);

        gbc.gridwidth = 2;
        add(panel, lblLogoutTime, gbl, gbc);

        gbc.gridwidth = 4;
        add(panel, txtLogoutTime, gbl, gbc);

        gbc.gridwidth = GridBagConstraints.REMAINDER;
        add(panel, new JLabel(), gbl, gbc);

        gbc.gridwidth = 2;
        add(panel, lblIP, gbl, gbc);

        gbc.gridwidth = 4;
        add(panel, txtIP, gbl, gbc);

        gbc.gridwidth = GridBagConstraints.REMAINDER;
        add(panel, new JLabel(), gbl, gbc);

        gbc.gridwidth = 2;
        add(panel, lblSessionTime, gbl, gbc);

        gbc.gridwidth = 4;
        add(panel, txtSessionTime, gbl, gbc);

        gbc.gridwidth = GridBagConstraints.REMAINDER;
        add(panel, new JLabel(), gbl, gbc);



        // Close Button
        btnClose = new JButton();
        btnClose.setPreferredSize(new Dimension(80, 24));
        btnClose.setText(MgProperties.getResourceString("Close"));
        btnClose.setMnemonic('C');
        // The anonymous listener passes null because jButtonOk_actionPerformed does not read its
        // event.
        btnClose.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        jButtonOk_actionPerformed(null);
                    }
                });

        JPanel p = new JPanel();
        p.setLayout(new FlowLayout(FlowLayout.RIGHT));
        p.add(btnClose);

        // The title border wraps an etched line in an empty margin of 3, 2, 5 and 2 pixels and
        // repeats the dialog title.
        panel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(3, 2, 5, 2), BorderFactory.createEtchedBorder()), MgProperties.getResourceString("Login Log")));

        JTabbedPane tp = new JTabbedPane();
        // The tabbed pane holds only this panel, so setTitleAt names the tab at index 0.
        tp.add(panel);
        tp.setTitleAt(0, MgProperties.getResourceString("Login Log"));

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(tp, BorderLayout.CENTER);
        getContentPane().add(p, BorderLayout.SOUTH);
    }

    /**
     * Adds a component to the parent container with the given grid bag constraints
     *
     * @param parent  the specified parent container
     * @param comp    the component to add
     * @param gbl     the layout of the parent container
     * @param gbc     the constraints of the component
     */
    private void add(Container parent, Container comp, GridBagLayout gbl, GridBagConstraints gbc) {
        // GridBagLayout stores a copy of the constraints, so changing gbc's gridwidth after this
        // call does not affect components already added.
        gbl.setConstraints(comp, gbc);
        parent.add(comp);
    }

    /**
     * Invoked when the action occurs on the close button
     *
     * @param e the action event
     */
    void jButtonOk_actionPerformed(ActionEvent e) {
        // Hides the dialog and then releases its window resources.
        setVisible(false);
        dispose();
    }

    /**
     * Shows the dialog box to user
     */
    public void showDialog() {
        Point loc = getLocation();

        // As the default button, Close is activated by Enter while the dialog has focus; the null
        // check skips this when the button has no root pane.
        JRootPane rootpane = SwingUtilities.getRootPane(btnClose);
        if (rootpane != null) {
            rootpane.setDefaultButton(btnClose);
        }
        // Centers against the parent frame's size rather than the screen, then adds the dialog's
        // current location: a 1000 by 800 frame, a 400 by 300 dialog and a location of (0, 0) give
        // (300, 250).
        setLocation((m_frame.getWidth() - this.getWidth()) / 2 + loc.x, (m_frame.getHeight() - this.getHeight()) / 2 + loc.y);
        setVisible(true);
        setResizable(false);
    }

}
