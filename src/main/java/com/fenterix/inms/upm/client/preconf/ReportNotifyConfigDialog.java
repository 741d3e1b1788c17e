/*
 * Modal dialog that reads and edits the mail notification settings (SMTP host, sender address and
 * recipient list) through a command executor. The constructor builds the form, registers the
 * button listeners, then fills the fields from the executor's current values. `initData` saves the
 * loaded recipient list in `listTo`, and the Apply handler compares the edited text against that
 * saved list. Apply validates the input, writes the host and sender, removes recipients that no
 * longer appear, adds new ones, and closes. Each read or write is a `doSmartCommand` call on the
 * same executor.
 */
package com.fenterix.inms.upm.client.preconf;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.jobmgmnt.gui.CommonInputPanel;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.tca.util.GuiUtil;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.util.swingx.CommonIPAddressTextField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class ReportNotifyConfigDialog extends JDialog {
    /**
     * Minimum dialog width and height; `initUI` keeps the packed size when it is larger.
     */
    public static final int WIDTH = 300;

    public static final int HEIGHT = 300;

    /**
     * labels
     */
    JLabel SMTPServerIPAddress = null;

    JLabel FromEmailId = null;

    JLabel ToMailId = null;

    JLabel EmailSubject = null;

    JLabel smsServer = null;

    JLabel userName = null;

    JLabel password = null;

    /**
     * text fields
     */
    JTextField SMTPServerIPTField = null;

    JTextField FromEmailIdIPTField = null;

    JTextField ToEmailIdIPTField = null;

    JTextField EmailSubjectTField = null;

    CommonIPAddressTextField SMSServerIPTField = null;

    JTextField userNameTField = null;

    JPasswordField passwordTField = null;

    /**
     * Recipient list as loaded in `initData`, used by Apply to decide what to delete and add. It
     * is null when the executor's reply is not an `ArrayList`.
     */
    ArrayList listTo;

    JButton applyButton = null;

    JButton closeButton;

    /**
     * Executor for the mail configuration command; every getter and setter below goes through it.
     */
    private CmdExecutor cmd = null;

    public ReportNotifyConfigDialog() {
        super(MainFrame.getInstance(), TextResource
                .getText("ReportNotifyConfigDialog"), true);
        // The executor must exist before `initData` runs, and `initUI` must run before
        // `initListener` because the listeners attach to buttons `initUI` creates.
        cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_PMMAILCONF);
        initUI();
        initListener();
        initData();
    }

    public static boolean checkEmailValid(String strEmail) {
        String input = strEmail;
        String ps = "^([\\w-\\.]+)@[\\w-.]+(\\.?[a-zA-Z]{2,4}$)";
        Pattern p = Pattern.compile(ps);
        Matcher m = p.matcher(input);
        if (m.matches())
            return true;
        else
            return false;
    }

    public void initUI() {

        SMTPServerIPTField = new JTextField();
        SMTPServerIPTField.setBorder(BorderFactory.createLineBorder(Color.black));
        SMTPServerIPTField.setEditable(true);

        FromEmailIdIPTField = new JTextField(20);
        FromEmailIdIPTField.setEditable(true);

        ToEmailIdIPTField = new JTextField(20);
        ToEmailIdIPTField.setEditable(true);

        EmailSubjectTField = new JTextField(20);

        SMSServerIPTField = new CommonIPAddressTextField();
        SMSServerIPTField.setIpAddress("");
        userNameTField = new JTextField(20);
        userNameTField.setText("");
        passwordTField = new JPasswordField(10);
        passwordTField.setText("");

        JPanel backPanel = new JPanel(new BorderLayout());
        CommonInputPanel commonInputPanel = new CommonInputPanel();

        commonInputPanel.addInput(TextResource.getText("SMTP_IP_Address"), SMTPServerIPTField);
        commonInputPanel.addInput(TextResource.getText("FromMailId"), FromEmailIdIPTField);
        commonInputPanel.addInput(TextResource.getText("ToMailId"), ToEmailIdIPTField);

        backPanel.add(commonInputPanel, BorderLayout.CENTER);

        applyButton = new UPMButton(TextResource.getText("btn_app"));
        closeButton = new UPMButton(TextResource.getText("btn_cls"));

        JPanel buttonPane = new JPanel();
        buttonPane.add(applyButton);

        buttonPane.add(closeButton);
        JPanel temp = new JPanel(new BorderLayout());
        temp.add(buttonPane, BorderLayout.EAST);

        backPanel.add(temp, BorderLayout.SOUTH);
        commonInputPanel.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(2, 5, 5, 5),
                        BorderFactory.createTitledBorder(TextResource.getText("Email_Parameter"))),
                BorderFactory.createEmptyBorder(2, 5, 5, 5)));
        getContentPane().add(backPanel);

        pack();
        // Packs first so the layout picks its preferred size, then raises each dimension to at
        // least 300.
        setSize(Math.max(getWidth(), WIDTH), Math.max(getHeight(), HEIGHT));

        GuiUtil.centerOnScreen(this);
    }

    public void initListener() {
        closeButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                closeme();
            }

        });
        applyButton.addActionListener(new ActionListener() {
          
            public void actionPerformed(ActionEvent e) {

                // Both addresses must be non-blank after trimming; this check runs before the SMTP
                // host check.
                if ((FromEmailIdIPTField.getText().trim()).equals("")
                        || ((ToEmailIdIPTField.getText().trim()).equals(""))) {
                    DialogTool
                            .showErrorMessageDialog(MainFrame.getInstance(), TextResource
                                    .getText("PleaseEnterFromAndToMailID"));
                    return;
                }

                String ipAddress = SMTPServerIPTField.getText();
                System.out.println(ipAddress);
                // The host text is only checked for being blank; its format is not validated.
                if (ipAddress == null || ipAddress.trim().equals("")) {
                    DialogTool.showErrorMessageDialog(MainFrame.getInstance(), TextResource
                            .getText("PleaseEnterSMTPServerIP"));
                    return;
                }
                // The host is sent as typed, while the sender address is trimmed first.
                setSmtpHost(SMTPServerIPTField.getText());
                setFrom(FromEmailIdIPTField.getText().trim());

                // delete to mail list
                if (listTo != null && listTo.size() != 0) {
                    for (Iterator listToIterator = listTo.iterator(); listToIterator.hasNext();) {
                        String strListTo = (String) listToIterator.next();
                        if (ToEmailIdIPTField.getText().indexOf(strListTo) == -1)
                            deleteTo(strListTo);
                    }
                }

                String FromEmailIds = (ToEmailIdIPTField.getText()).trim();

                StringTokenizer strTknzr = new StringTokenizer(FromEmailIds, ";");
                String str;
                while (strTknzr.hasMoreElements()) {

                    str = strTknzr.nextToken();
                    // Adds only tokens absent from the loaded list. `listTo` is not updated here,
                    // so a token repeated in the field is sent twice; if loading returned null,
                    // nothing is added.
                    if (listTo != null && !listTo.contains(str)) {
                        addTo(str);
                    }

                }
                // The dialog closes only on this path; a failed validation leaves it open for
                // correction.
                closeme();
            }
        });
    }

    public void initData() {
        String strSmtpHost = getSmtpHost();
        String from = getFrom();
        listTo = getTo();

        SMTPServerIPTField.setText(strSmtpHost);
        FromEmailIdIPTField.setText(from);

        String s = "";
        if (listTo != null) {
            for (int i = 0; i < listTo.size(); i++) {
                if (listTo.get(i) != null) {
                    if (!((String) listTo.get(i)).trim().equals(""))
                        s += (String) listTo.get(i) + ";";
                }
            }
        }

        ToEmailIdIPTField.setText(s);
    }

    /**
     * Returns null whenever the executor's reply is not a String.
     */
    private String getSmtpHost() {
        Object obj = cmd.doSmartCommand(PMMailCmdExecutor.CMD_ACTION_getSmtpHost, null);
        if (obj instanceof String) {
            return (String) obj;
        }
        return null;
    }

    /**
     * Returns the executor's Boolean reply, or false when the reply is anything else.
     */
    private boolean setSmtpHost(String strSmtpHost) {
        Object[] paras = new Object[1];
        paras[0] = strSmtpHost;
        Object obj = cmd.doSmartCommand(PMMailCmdExecutor.CMD_ACTION_setSmtpHost, paras);
        if (obj instanceof Boolean) {
            return ((Boolean) obj).booleanValue();
        }
        return false;
    }

    private String getFrom() {
        Object obj = cmd.doSmartCommand(PMMailCmdExecutor.CMD_ACTION_getFrom, null);
        if (obj instanceof String) {
            return (String) obj;
        }
        return null;
    }

    private boolean setFrom(String strFrom) {
        Object[] paras = new Object[1];
        paras[0] = strFrom;
        Object obj = cmd.doSmartCommand(PMMailCmdExecutor.CMD_ACTION_setFrom, paras);
        if (obj instanceof Boolean) {
            return ((Boolean) obj).booleanValue();
        }
        return false;
    }

    /**
     * Returns the reply only when it is an `ArrayList`, otherwise null; callers check for null.
     */
    private ArrayList getTo() {
        Object obj = cmd.doSmartCommand(PMMailCmdExecutor.CMD_ACTION_getTo, null);
        if (obj instanceof ArrayList) {
            return (ArrayList) obj;
        }
        return null;
    }

    /**
     * Sends one recipient address per call; the result is false unless the reply is a Boolean
     * true.
     */
    private boolean addTo(String strTo) {
        Object[] paras = new Object[1];
        paras[0] = strTo;
        Object obj = cmd.doSmartCommand(PMMailCmdExecutor.CMD_ACTION_addTo, paras);
        if (obj instanceof Boolean) {
            return ((Boolean) obj).booleanValue();
        }
        return false;
    }

    private boolean deleteTo(String strTo) {
        Object[] paras = new Object[1];
        paras[0] = strTo;
        Object obj = cmd.doSmartCommand(PMMailCmdExecutor.CMD_ACTION_deleteTo, paras);
        if (obj instanceof Boolean) {
            return ((Boolean) obj).booleanValue();
        }
        return false;
    }

    /**
     * Hides the dialog and then disposes it, releasing its window resources.
     */
    private void closeme() {
        this.setVisible(false);
        this.dispose();
    }

}
