/*
 * Shows one InventoryLog record read-only in a dialog. jbInit builds a padded label and a
 * non-editable field for each attribute, plus a wrapped, scrollable area for the description. It
 * lays these out as grid rows in one tab and puts a Close button below. The constructor builds and
 * packs the dialog, and showDialog then gives it a fixed size, positions it and makes it visible.
 * Close reaches jButtonOk_actionPerformed through InvDialog_jButtonOk_actionAdapter. Any exception
 * during the build is printed rather than rethrown, so the caller still gets a dialog object even
 * when the build fails.
 */
package com.fenterix.nms.lm.client.gui.ui.panel;

import com.fenterix.nms.lm.client.gui.MgProperties;
import com.fenterix.nms.lm.client.gui.util.LMClientUtil;
import com.fenterix.nms.logdb.inventory.InventoryLog;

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
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;

class InvLogDialog extends JDialog {

    /**
     * The record on display; it must be non-null when the constructor runs, because jbInit reads
     * it directly.
     */
    InventoryLog log = null;
    /**
     * The owner frame, kept so showDialog can centre the dialog against its size; showDialog needs
     * it to be non-null.
     */
    Frame m_frame = null;


    /**
     * model is passed to JDialog as the modality flag.
     */
    public InvLogDialog(Frame frame, InventoryLog log, boolean model) {

        super(frame, MgProperties.getResourceString("InventoryLog"), model);
        this.log = log;
        m_frame = frame;
        try {
            jbInit();
            // pack sizes the dialog from the preferred sizes set in jbInit, but showDialog later
            // replaces that size with a fixed one.
            pack();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void jbInit() throws Exception {

        int nTextWidth = 235;
        int nHeight = 22;
        // Pads each label text with two spaces on both sides.
        String sBlank = "  ";

        String sUserName = sBlank + MgProperties.getResourceString("Inv.Object_Level") +
                sBlank;
        JLabel lblUserName = new JLabel(sUserName);
        // Unlike the type and description, this value gets no "--" placeholder; a JTextField given
        // null text starts out empty.
        JTextField txtUserName = new JTextField(log.getObjectLevel());
        txtUserName.setEditable(false);

        txtUserName.setPreferredSize(new Dimension(nTextWidth, nHeight));

        String sOperationObject = sBlank + MgProperties.getResourceString("Inv.Type") + sBlank;
        JLabel lblOperationObj = new JLabel(sOperationObject);
        String sTextOperationObj = log.getType();
        // A null type is shown as "--" rather than as an empty field.
        if (sTextOperationObj == null) sTextOperationObj = "--";
        JTextField txtOperationObj = new JTextField(sTextOperationObj);
        txtOperationObj.setEditable(false);

        txtOperationObj.setPreferredSize(new Dimension(nTextWidth, nHeight));

        String sOperationType = sBlank + MgProperties.getResourceString("Inv.Label") + sBlank;
        JLabel lblOperationType = new JLabel(sOperationType);
        JTextField txtOperationType = new JTextField(log.getLabel());
        txtOperationType.setEditable(false);

        txtOperationType.setPreferredSize(new Dimension(nTextWidth, nHeight));

        // Despite the variable names, this row shows the software version; the rows below likewise
        // show the IP address, action type and time.
        String sOperationTime = sBlank + MgProperties.getResourceString("Inv.Software_Version") +
                sBlank;
        JLabel lblLogTime = new JLabel(sOperationTime);
        JTextField txtLogTime = new JTextField(log.getSwVersion());
        txtLogTime.setEditable(false);

        txtLogTime.setPreferredSize(new Dimension(nTextWidth, nHeight));

        String sUserIP = sBlank + MgProperties.getResourceString("Inv.IP_Address") + sBlank;
        JLabel lblIP = new JLabel(sUserIP);
        JTextField txtIP = new JTextField(log.getIPAddress());
        txtIP.setEditable(false);

        txtIP.setPreferredSize(new Dimension(nTextWidth, nHeight));

        String sLogLevel = sBlank + MgProperties.getResourceString("Inv.Action_Type") + sBlank;
        JLabel lblLevel = new JLabel(sLogLevel);
        JTextField txtLevel = new JTextField(log.getActionType());
        txtLevel.setEditable(false);

        txtLevel.setPreferredSize(new Dimension(nTextWidth, nHeight));

        String sResult = sBlank + MgProperties.getResourceString("Inv.Time") + sBlank;
        JLabel lblResult = new JLabel(sResult);
        // getTime is treated as epoch milliseconds and formatted as 19 characters, such as a
        // four-digit year, month and day, then a 24-hour time with seconds.
        String time = LMClientUtil.formatDate(new Date(log.getTime()), "yyyy-MM-dd HH:mm:ss");
        JTextField txtResult = new JTextField(time);
        txtResult.setEditable(false);

        txtResult.setPreferredSize(new Dimension(nTextWidth, nHeight));

        String sDescription = sBlank + MgProperties.getResourceString("Inv.Description") + sBlank;
        JLabel lblDesc = new JLabel(sDescription);
        JTextArea txtDesc = new JTextArea();
        // Both a null description and an empty one are shown as "--".
        if (log.getDescription() == null || log.getDescription().equals("")) {
            txtDesc.setText("--");
        } else {
            txtDesc.setText(log.getDescription());
        }

        txtDesc.setEditable(false);
        // Line wrapping makes the text area follow the viewport width, so in practice only the
        // vertical scroll bar appears.
        txtDesc.setLineWrap(true);
        txtDesc.setMargin(new Insets(1, 1, 1, 1));

        JScrollPane jsPaneNotation = new JScrollPane();
        // Height 22 * 3 + 8 = 74 pixels, about three field heights plus padding, with the same
        // 235-pixel width as the fields.
        jsPaneNotation.setPreferredSize(new Dimension(nTextWidth, nHeight * 3 + 8));

        jsPaneNotation.getViewport().add(txtDesc, null);
        jsPaneNotation.setVerticalScrollBarPolicy(
                ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        jsPaneNotation.setHorizontalScrollBarPolicy(
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        // each row: label, value, then an empty label closing the row
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        JPanel panel = new JPanel();
        panel.setSize(360, 400);
        panel.setLayout(gbl);

        // BOTH stretches each component to fill its cell, and the insets leave 3 pixels above and
        // below each row.
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(3, 0, 3, 0);

        // The label spans 2 columns and the value spans 4; gbc is shared and changed between
        // calls, so every add must set gridwidth first.
        gbc.gridwidth = 2;
        add(panel, lblUserName, gbl, gbc);
        gbc.gridwidth = 4;
        add(panel, txtUserName, gbl, gbc);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        add(panel, new JLabel(), gbl, gbc);

        gbc.gridwidth = 2;
        add(panel, lblOperationObj, gbl, gbc);
        gbc.gridwidth = 4;
        add(panel, txtOperationObj, gbl, gbc);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        add(panel, new JLabel(), gbl, gbc);

        gbc.gridwidth = 2;
        add(panel, lblOperationType, gbl, gbc);
        gbc.gridwidth = 4;
        add(panel, txtOperationType, gbl, gbc);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        add(panel, new JLabel(), gbl, gbc);

        gbc.gridwidth = 2;
        add(panel, lblLogTime, gbl, gbc);
        gbc.gridwidth = 4;
        add(panel, txtLogTime, gbl, gbc);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        add(panel, new JLabel(), gbl, gbc);

        gbc.gridwidth = 2;
        add(panel, lblIP, gbl, gbc);
        gbc.gridwidth = 4;
        add(panel, txtIP, gbl, gbc);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        add(panel, new JLabel(), gbl, gbc);

        gbc.gridwidth = 2;
        add(panel, lblLevel, gbl, gbc);
        gbc.gridwidth = 4;
        add(panel, txtLevel, gbl, gbc);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        add(panel, new JLabel(), gbl, gbc);

        gbc.gridwidth = 2;
        add(panel, lblResult, gbl, gbc);
        gbc.gridwidth = 4;
        add(panel, txtResult, gbl, gbc);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        add(panel, new JLabel(), gbl, gbc);

        gbc.gridwidth = 2;
        add(panel, lblDesc, gbl, gbc);
        gbc.gridwidth = 4;
        add(panel, jsPaneNotation, gbl, gbc);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        add(panel, new JLabel(), gbl, gbc);

        JButton btnClose = new JButton();
        btnClose.setText(MgProperties.getResourceString("Close"));
        // The adapter sends the click to jButtonOk_actionPerformed.
        btnClose.addActionListener(new InvDialog_jButtonOk_actionAdapter(this));

        JPanel p = new JPanel();
        p.setLayout(new FlowLayout(FlowLayout.RIGHT));
        p.add(btnClose);

        JTabbedPane tp = new JTabbedPane();
        // The panel becomes tab 0, so the title can only be set after this add.
        tp.add(panel);
        tp.setTitleAt(0, MgProperties.getResourceString("InventoryLog"));
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(tp, BorderLayout.CENTER);
        getContentPane().add(p, BorderLayout.SOUTH);


    }

    /**
     * setConstraints stores its own copy of gbc, so later changes to gbc do not move components
     * that were already added.
     */
    private void add(Container parent, Container comp, GridBagLayout gbl,
            GridBagConstraints gbc) {
        gbl.setConstraints(comp, gbc);
        parent.add(comp);
    }

    void jButtonOk_actionPerformed(ActionEvent e) {
        // Hides the dialog and then releases its native resources; the dialog is not meant to be
        // shown again after this.
        setVisible(false);
        dispose();
    }

    public void showDialog() {
        // This fixed 380 by 450 size replaces the size computed by pack.
        this.setSize(380, 450);
        Point loc = this.getLocation();
        // The centring offset is added to the dialog's own current location, not the frame's; for
        // example, a 1000-by-800 frame gives x = (1000 - 380) / 2 + loc.x = 310 + loc.x.
        setLocation((m_frame.getWidth() - getWidth()) / 2 + loc.x,
                (m_frame.getHeight() - getHeight()) / 2 + loc.y);
        // When the dialog is modal, this call blocks until the dialog is closed.
        setVisible(true);
    }

}
