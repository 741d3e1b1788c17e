/*
 * Shows one operation log record as a read-only form in a dialog. The constructor stores the
 * record and calls jbInit, which reads each field of the record, fetches the attachment text
 * through LogManagerClient by the record's id, and lays labels and values out row by row in a
 * GridBagLayout panel inside a single tab. After construction, showDialog makes Close the default
 * button, centers the dialog on the screen and shows it. Closing hides and disposes the dialog.
 */
package com.fenterix.nms.lm.client.gui.ui.panel;

import com.fenterix.nms.lm.client.api.LogManagerClient;
import com.fenterix.nms.lm.client.common.LMClientConstant;
import com.fenterix.nms.lm.client.gui.MgProperties;
import com.fenterix.nms.lm.client.gui.util.LMClientDataUtil;
import com.fenterix.nms.lm.client.gui.util.LMClientUtil;
import com.fenterix.nms.logdb.UserOPLog;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * The class is responsible for displaying the details of properties of operation records.
 */
class LogDialog extends JDialog {
    /**
     * The record whose fields jbInit reads; the constructor sets it before jbInit runs.
     */
    UserOPLog log = null;
    Frame m_frame = null;
    /**
     * Kept as a field so that showDialog can make it the root pane's default button after jbInit
     * has built it.
     */
    JButton btnClose = null;

    /**
     * Constructs the <CODE>LogDialog</CODE> with the specified Frame, operation log and dialog modality.
     *
     * @param frame  the parent frame of the dialog box
     * @param log    the operation record to show
     * @param model  the dialog modality setting
     */
    public LogDialog(Frame frame, UserOPLog log, boolean model) {
        super(frame, MgProperties.getResourceString("Operation Log"), model);
        this.log = log;
        m_frame = frame;
        try {
            // jbInit builds the whole content first so that pack can size the dialog from the
            // preferred sizes set there; if it throws, the stack trace is printed and the dialog
            // is still returned with whatever had been added.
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
        // Every value field gets a preferred size of 235 by 21 pixels, so the value column has one
        // fixed width whatever the length of the text.
        int nTextWidth = 235;
        int nHeight = 21;
        String sBlank = "  ";

        // User Name Field
        String sUserName = sBlank + (MgProperties.getResourceString("User Name:")) + sBlank;
        JLabel lblUserName = new JLabel(sUserName);
        JTextField txtUserName = new JTextField(log.getUserName());
        txtUserName.setEditable(false);
        txtUserName.setPreferredSize(new Dimension(nTextWidth, nHeight));

        // Operation Object Field
        String sOperationObject = sBlank + (MgProperties.getResourceString("Operation Object:")) + sBlank;
        JLabel lblOperationObj = new JLabel(sOperationObject);
        String sTextOperationObj = log.getOperateObj();
        // A missing operation object is shown as an empty field, which also lets the equals check
        // below run without a null receiver.
        if (null == sTextOperationObj) {
            sTextOperationObj = "";
        }
        // Only this exact stored value is replaced by its localized resource string; any other
        // object text is shown as stored.
        if (sTextOperationObj.equals("Security Policy")) {
            sTextOperationObj = MgProperties.getResourceString("Security_Policy:");
        }

        JTextField txtOperationObj = new JTextField(sTextOperationObj);
        txtOperationObj.setEditable(false);
        txtOperationObj.setPreferredSize(new Dimension(nTextWidth, nHeight));

        // Operation Type Field
        String sOperationType = sBlank + (MgProperties.getResourceString("Operation Type:")) + sBlank;
        JLabel lblOperationType = new JLabel(sOperationType);
        // The stored operation code is turned into display text by LMClientDataUtil rather than
        // shown raw.
        JTextField txtOperationType = new JTextField(LMClientDataUtil.getUserLogType(log.getOperation()));
        txtOperationType.setEditable(false);
        txtOperationType.setPreferredSize(new Dimension(nTextWidth, nHeight));

        // Operation Time Field
        String sOperationTime = sBlank + (MgProperties.getResourceString("Log Time:")) + sBlank;
        JLabel lblLogTime = new JLabel(sOperationTime);
        JTextField txtLogTime = new JTextField(LMClientUtil.formatDate(log.getTime(), "yyyy-MM-dd HH:mm:ss"));
        txtLogTime.setEditable(false);
        txtLogTime.setPreferredSize(new Dimension(nTextWidth, nHeight));

        // IP Address Field
        String sUserIP = sBlank + (MgProperties.getResourceString("User IP:")) + sBlank;
        JLabel lblIP = new JLabel(sUserIP);
        JTextField txtIP = new JTextField(log.getIP());
        txtIP.setEditable(false);
        txtIP.setPreferredSize(new Dimension(nTextWidth, nHeight));

        // Log Level Field
        String sLogLevel = sBlank + (MgProperties.getResourceString("Log Level:")) + sBlank;
        JLabel lblLevel = new JLabel(sLogLevel);
        JTextField txtLevel = new JTextField(String.valueOf(log.getLevel()));
        txtLevel.setEditable(false);
        txtLevel.setPreferredSize(new Dimension(nTextWidth, nHeight));

        // Result Field
        String sResult = sBlank + (MgProperties.getResourceString("Result:")) + sBlank;
        JLabel lblResult = new JLabel(sResult);

        // Starts as the localized "Unknown" text, so any status that the switch does not match
        // keeps it.
        String sTextResult = MgProperties.getResourceString("Unknown");
        // Status -1 selects entry 1 of LOG_RESULTS, 111 selects entry 2 and 1 selects entry 0; any
        // other value, such as 0, falls to default and leaves "Unknown".
        switch (log.getLogStatus()) {
            case -1: {
                sTextResult = LMClientConstant.LOG_RESULTS[1];
                break;
            }

            case 111: {
                sTextResult = LMClientConstant.LOG_RESULTS[2];
                break;
            }

            case 1: {
                sTextResult = LMClientConstant.LOG_RESULTS[0];
                break;
            }

            default:
                break;
        }

        JTextField txtResult = new JTextField(sTextResult);
        txtResult.setEditable(false);
        txtResult.setPreferredSize(new Dimension(nTextWidth, nHeight));

        // Description
        String sDescription = sBlank + (MgProperties.getResourceString("Description:")) + sBlank;
        JLabel lblDesc = new JLabel(sDescription);
        JTextArea txtDesc = new JTextArea(log.getNotation());
        txtDesc.setEditable(false);
        // With word wrapping at the area's width, long descriptions grow downward, so the vertical
        // scroll bar is the one normally needed.
        txtDesc.setLineWrap(true);
        txtDesc.setWrapStyleWord(true);
        txtDesc.setMargin(new Insets(1, 1, 1, 1));
        JScrollPane jsPaneNotation = new JScrollPane();
        // The description box is three field heights plus 8 pixels, 21 * 3 + 8 = 71 pixels tall,
        // against 21 for a single-line field.
        jsPaneNotation.setPreferredSize(new Dimension(nTextWidth, nHeight * 3 + 8));
        jsPaneNotation.getViewport().add(txtDesc, null);
        jsPaneNotation.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        jsPaneNotation.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);


        String sAttachment = sBlank + (MgProperties.getResourceString("Attachment")) + sBlank;
        JLabel lblAttachment = new JLabel(sAttachment);
        JTextArea txtAttachment = new JTextArea();
        txtAttachment.setLineWrap(true);
        txtAttachment.setWrapStyleWord(true);
        // A listed log carries no attachment text, so it is fetched by the log's id.
        LogManagerClient api = new LogManagerClient();
        try {
            // Any exception from the fetch, including one from calling getRefFileContent on a null
            // result, is caught and leaves the area empty, which also hides the attachment row
            // below.
            txtAttachment.setText(api.getUserOPLogContent(log.getID()).getRefFileContent());
        } catch (Exception e) {
        }
        txtAttachment.setEditable(false);
        JScrollPane jsPaneAttachment = new JScrollPane();
        jsPaneAttachment.setPreferredSize(new Dimension(nTextWidth, nHeight * 3 + 8));
        jsPaneAttachment.getViewport().add(txtAttachment, null);
        jsPaneAttachment.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        jsPaneAttachment.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);


        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        JPanel panel = new JPanel();
        panel.setLayout(gbl);
        // One constraints object is reused for every cell; only gridwidth changes between calls,
        // while fill and the 5-pixel bottom and 2-pixel right insets apply to all cells.
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(0, 0, 5, 2);

        // Each row is a label two columns wide, a value four columns wide, and an empty label with
        // REMAINDER that ends the row, so the next label starts on a new row.
        gbc.gridwidth = 2;
        add(panel, lblUserName, gbl, gbc);

        gbc.gridwidth = 4;
        add(panel, txtUserName, gbl, gbc);

        // Without this empty REMAINDER label the next label would continue on the same row instead
        // of starting a new one.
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

        // The attachment row is shown only for a log that has one.
        if (txtAttachment.getText().length() > 0) {
            gbc.gridwidth = 2;
            add(panel, lblAttachment, gbl, gbc);

            gbc.gridwidth = 4;
            add(panel, jsPaneAttachment, gbl, gbc);

            gbc.gridwidth = GridBagConstraints.REMAINDER;
            add(panel, new JLabel(), gbl, gbc);
        }



        // Close Button
        btnClose = new JButton();
        btnClose.setText(MgProperties.getResourceString("Close"));
        btnClose.setPreferredSize(new Dimension(80, 24));
        btnClose.addActionListener(new Dialog_jButtonOk_actionAdapter(this));
        btnClose.setMnemonic('C');

        JPanel p = new JPanel();
        p.setLayout(new FlowLayout(FlowLayout.RIGHT));
        p.add(btnClose);

        // The title border wraps an etched line in an empty margin of 3, 2, 5 and 2 pixels and
        // repeats the dialog title.
        panel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(3, 2, 5, 2), BorderFactory.createEtchedBorder()), MgProperties.getResourceString("Operation Log")));

        // The tabbed pane holds only this panel, so its tab is at index 0, which setTitleAt relies
        // on.
        JTabbedPane tp = new JTabbedPane();
        tp.add(panel);
        tp.setTitleAt(0, MgProperties.getResourceString("Operation Log"));

        // The tab fills the center and the right-aligned button strip sits at the bottom.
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
        // GridBagLayout stores a copy of the constraints, so the caller can change gbc's gridwidth
        // after each call without altering components already added.
        gbl.setConstraints(comp, gbc);
        parent.add(comp);
    }

    /**
     * Invoked when the action occurs on the close button
     *
     * @param e the action event
     */
    void jButtonOk_actionPerformed(ActionEvent e) {
        // Hides the dialog and then releases its window resources; the event is not read.
        setVisible(false);
        dispose();
    }

    /**
     * Shows the dialog box to user
     */
    public void showDialog() {
        // The dialog's current location is added as an offset to the screen-centered position.
        Point loc = getLocation();

        // As the default button, Close is activated by Enter while the dialog has focus; the null
        // check skips this when the button has no root pane.
        JRootPane rootpane = SwingUtilities.getRootPane(btnClose);
        if (rootpane != null) {
            rootpane.setDefaultButton(btnClose);
        }
        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension d = tk.getScreenSize();
        // Centers on the whole screen: a 1920 by 1080 screen, a 400 by 300 dialog and a location
        // of (0, 0) give (760, 390); a nonzero location shifts the result by the same amount.
        setLocation((int) (d.getWidth() - this.getWidth()) / 2 + loc.x, (int) (d.getHeight() - this.getHeight()) / 2 + loc.y);
        setVisible(true);
        setResizable(false);
    }

}
