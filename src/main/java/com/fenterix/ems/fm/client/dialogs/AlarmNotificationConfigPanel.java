/*
 * Builds the alarm notification settings tab and saves its values through the client alarm API.
 * SMS fields sit in one titled block and mail fields in another. The constructor fetches that API
 * and then calls initComponents, which reads the current mail and SMS properties and creates the
 * labels, text fields and the apply button, prefilling each field whose key is present. build only
 * lays out these prebuilt components, so it must run after construction. The apply handler checks
 * the From address and the mail server, writes the mail properties and then the SMS properties
 * back through the API, and writes an operation log entry.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.fenterix.ems.fm.FMConstant;
import com.fenterix.ems.fm.client.inf.ClientAlarmAPI;
import com.fenterix.ems.fm.client.util.FMClientUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class AlarmNotificationConfigPanel {

	JButton applyButton = null;

	JCheckBox checkBox = null;

	JComboBox combo = null;

	JLabel SMTPServerIPAddress = null;

	JLabel FromEmailId = null;

	JLabel ToMailId = null;

	JLabel EmailSubject = null;

	JLabel smsServer = null;
    JLabel smsPwd = null;
    JLabel smsSender_ID = null;
    JLabel smsPort = null;
	

    JLabel userName = null;
	JLabel  password = null;

	Component parentComp = null;

	JTextField SMTPServerIPTField = null;

	JTextField FromEmailIdIPTField = null;

	JTextField ToEmailIdIPTField = null;

	JTextField EmailSubjectTField = null;

	JTextField SMSServerIPTField = null;
	JTextField SMSServerPassword = null;
	JTextField SMSServerSenderID = null;
	JTextField SMSServerPort = null;

	
	
	JTextField userNameTField = null;
	JPasswordField passwordTField = null;

	ClientAlarmAPI alarmapi = null;

	/**
	 * alarmapi has to be set before initComponents runs, because initComponents reads the current
	 * mail and SMS properties from it.
	 */
	AlarmNotificationConfigPanel() {
		alarmapi = FMClientUtil.getAlarmAPI();
		initComponents();
	}

	/**
	 * Holds the From and To addresses as they were read from the mail properties when the panel
	 * was built; the apply handler reads the text fields, not these values.
	 */
	String fromAddstr = null;

	String toAddstr = null;

	public void initComponents() {

		// Each missing key comes back as null and leaves its field empty, because every setText
		// below is guarded by a null check.
		Properties mailProp = alarmapi.getSendMailProp();

		String IPstr = mailProp.getProperty("server");

		fromAddstr = mailProp.getProperty("fromAddress");

		toAddstr = mailProp.getProperty("toAddress");

		String subjectStr = mailProp.getProperty("subject");
		
		// These SMS key names have to match the ones the apply handler writes back, so that saved
		// values reappear the next time the panel is built.
		Properties smsProp = alarmapi.getSMSPara();

		String SMSIPstr = smsProp.getProperty("HOSTNAME");

		String SMSPassword = smsProp.getProperty("sender_PASSWORD");

		String SMSID = smsProp.getProperty("sender_ID");

		String SMSPort = smsProp.getProperty("PORT");
		
		
		
		
		SMTPServerIPAddress = new JLabel(getString("SMTPIPAddress"));
		SMTPServerIPAddress.setPreferredSize(new Dimension(200, 21));
		SMTPServerIPTField = new JTextField();
		SMTPServerIPTField.setPreferredSize(new Dimension(250, 21));
		if (IPstr != null) {
			SMTPServerIPTField.setText(IPstr);
		}
		SMTPServerIPTField.setBorder(BorderFactory
				.createLineBorder(java.awt.Color.black));

		FromEmailId = new JLabel(getString("FromMailId"));
		FromEmailId.setPreferredSize(new Dimension(200, 21));
		FromEmailIdIPTField = new JTextField(20);
		FromEmailIdIPTField.setPreferredSize(new Dimension(250, 21));
		if (fromAddstr != null) {
			FromEmailIdIPTField.setText(fromAddstr);
		}

		ToMailId = new JLabel(getString("ToMailId"));
		ToMailId.setPreferredSize(new Dimension(200, 21));
		ToEmailIdIPTField = new JTextField(20);
		ToEmailIdIPTField.setPreferredSize(new Dimension(250, 21));
		if (toAddstr != null) {
			ToEmailIdIPTField.setText(toAddstr);
		}
		EmailSubject = new JLabel(getString("MailSubject") + ":");
		EmailSubject.setPreferredSize(new Dimension(200, 21));
		EmailSubjectTField = new JTextField(20);
		EmailSubjectTField.setPreferredSize(new Dimension(250, 21));
		if (subjectStr != null) {
			EmailSubjectTField.setText(subjectStr);
		}
		
		smsServer = new JLabel(getString("SMSServer") + ":");
		smsServer.setPreferredSize(new Dimension(200, 21));
		smsPwd= new JLabel(getString("SMSServerPwd") + ":");
		smsPwd.setPreferredSize(new Dimension(200, 21));
		smsSender_ID = new JLabel(getString("SMSSenderID") + ":");
		smsSender_ID.setPreferredSize(new Dimension(200, 21));
		smsPort = new JLabel(getString("SMSPort") + ":");
		smsPort.setPreferredSize(new Dimension(200, 21));
		
		SMSServerIPTField = new JTextField();
		SMSServerIPTField.setPreferredSize(new Dimension(250, 21));
		if (SMSIPstr != null) {
			SMSServerIPTField.setText(SMSIPstr);
		}
		
		// A JPasswordField stored in a JTextField variable, so the apply handler reads it through
		// getText rather than getPassword.
		SMSServerPassword = new JPasswordField();
		SMSServerPassword.setPreferredSize(new Dimension(250, 21));
		if (SMSPassword != null) {
			SMSServerPassword.setText(SMSPassword);
		}
		
		SMSServerSenderID = new JTextField();
		SMSServerSenderID.setPreferredSize(new Dimension(250, 21));
		if (SMSID != null) {
			SMSServerSenderID.setText(SMSID);
		}
		
		SMSServerPort = new JTextField();
		SMSServerPort.setPreferredSize(new Dimension(250, 21));
		if (SMSPort != null) {
			SMSServerPort.setText(SMSPort);
		}
		
		
		
		userName = new JLabel(getString("username") + ":");
		userName.setPreferredSize(new Dimension(200, 21));
		userNameTField = new JTextField(20);
		userNameTField.setPreferredSize(new Dimension(250, 21));
		// Both credential fields start empty and are filled only when the stored settings ask for
		// authentication.
		userNameTField.setText("");

		password = new JLabel(getString("password") + ":");
		password.setPreferredSize(new Dimension(200, 21));
		passwordTField = new JPasswordField(10);
		passwordTField.setPreferredSize(new Dimension(250, 21));
		passwordTField.setText("");


		String authStr = mailProp.getProperty("needAuth");
		// Any casing of "true" counts, so "TRUE" fills the credentials; "yes", an empty string or
		// a missing key leaves them blank.
		if (authStr != null && (authStr.equalsIgnoreCase("true"))) {

			userNameTField.setText(mailProp.getProperty("username"));

			passwordTField.setText(mailProp.getProperty("password"));
		}
	
		applyButton = new JButton(this.getString("Apply"));
		applyButton.setMnemonic('A');
		applyButton.setPreferredSize(new Dimension(80, 24));
		// Validation runs in order. A blank From address shows a message and saves nothing. A
		// blank server shows a message and returns at once. Only when both pass are the mail
		// properties and then the SMS properties saved.
		applyButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {

				// Only the From address is checked here, so a blank To address is saved as it is.
				if (FromEmailIdIPTField.getText().trim().equals("")) {
					JOptionPane
							.showMessageDialog(parentComp,
									getString("PleaseEnterFromAndToMailID"));
				} else {

					Properties prop = new Properties();

					String ipAddress = SMTPServerIPTField.getText();
					System.out.println(ipAddress);
					// Whitespace-only input such as "   " counts as blank. This return also skips
					// the operation log write at the end of the handler.
					if (ipAddress == null
							|| ipAddress.trim().equalsIgnoreCase("")
					) {
						JOptionPane.showMessageDialog(parentComp,
								getString("plsEnterEMAILServer"));
						return;
					}
					prop.setProperty("server", SMTPServerIPTField.getText());
					prop.setProperty("fromAddress", FromEmailIdIPTField
							.getText());
					prop.setProperty("toAddress", ToEmailIdIPTField.getText());
					// an empty subject is stored as a single blank
					if ((EmailSubjectTField.getText().trim()).equals("")) {
						// The field itself is changed too, so a whitespace-only subject such as "
						// " shows and saves as " " on this and later applies.
						EmailSubjectTField.setText(" ");
					}
					prop.setProperty("subject", EmailSubjectTField.getText());
					// needAuth follows the user name alone. A name with an empty password stores
					// needAuth "true" and an empty password. A blank name stores needAuth "false"
					// and writes no username or password keys, so initComponents leaves them blank
					// next time.
					if (!(userNameTField.getText().trim()).equals("")) {
						prop.setProperty("needAuth", "true");
						prop.setProperty("username", userNameTField.getText());
						prop.setProperty("password", String.valueOf(passwordTField
										.getPassword()));
						
					} else {
                        prop.setProperty("needAuth", "false");
					}

					// The console line prints a copy with the password removed, while the full
					// prop, password included, goes to setSendMailProp.
					Properties logProp = (Properties) prop.clone();
					logProp.remove("password");
					System.out.println("Prop is : " + logProp);
					alarmapi.setSendMailProp(prop);
					
					// A fresh Properties object keeps the SMS keys out of the mail settings that
					// were just handed to the API.
					prop = new Properties();
					// SMS values are saved exactly as typed, with no check, so empty fields are
					// stored as empty strings.
					prop.setProperty("HOSTNAME", SMSServerIPTField.getText());
					prop.setProperty("sender_ID", SMSServerSenderID.getText());
					prop.setProperty("sender_PASSWORD", SMSServerPassword.getText());
					prop.setProperty("PORT", SMSServerPort.getText());
					alarmapi.setSMSPara(prop);
				}
				// This block sits after the if/else, so it runs after a save and also after the
				// blank-From message. An exception from the log call is printed and does not reach
				// the user.
				try {
					FMClientUtil
							.getFaultAPI()
							.writeOperationLog(
									FMClientUtil.getUserName(),
									FMClientUtil.getClientAddress(),
									FMConstant.OP_NOTIFY_PARASET,
									"",
									getString("AlarmNotificationConfig"));
				} catch (Exception ee) {
					ee.printStackTrace();
				}

			}

		});

	}

	/**
	 * The two panels share one GridBagLayout and one GridBagConstraints object. This works because
	 * setConstraints stores a copy for each component, so changing gbc afterwards does not affect
	 * components already added.
	 */
	public JComponent build(Component parent) {

		
		JPanel smsPane = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		smsPane.setLayout(gridbag);
		smsPane.setBorder(BorderFactory.createTitledBorder(getString("smsMode")));
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.NORTH;
		gbc.insets = new Insets(2, 5, 5, 5);
		
		// Column 0 gets weightx 0.5 and column 1 gets 2.0, so spare width is split 20/80. For
		// example, 100 extra pixels give the labels 20 and the fields 80. weighty stays at 0.5 for
		// every later row because gbc is reused.
		gbc.gridy =0;gbc.gridx =0;		gbc.weightx = 0.5;		gbc.weighty = 0.5;gridbag.setConstraints(smsServer, gbc);smsPane.add(smsServer);
		gbc.gridx++;gbc.weightx = 2.0;gridbag.setConstraints(SMSServerIPTField, gbc);smsPane.add(SMSServerIPTField);
		gbc.gridy++;gbc.gridx =0;		gbc.weightx = 0.5;gridbag.setConstraints(smsPwd, gbc);smsPane.add(smsPwd);
		gbc.gridx++;gbc.weightx = 2.0;gridbag.setConstraints(SMSServerPassword, gbc);smsPane.add(SMSServerPassword);
		gbc.gridy++;gbc.gridx =0;		gbc.weightx = 0.5;gridbag.setConstraints(smsSender_ID, gbc);smsPane.add(smsSender_ID);
		gbc.gridx++;gbc.weightx = 2.0;gridbag.setConstraints(SMSServerSenderID, gbc);smsPane.add(SMSServerSenderID);
		gbc.gridy++;gbc.gridx =0;		gbc.weightx = 0.5;gridbag.setConstraints(smsPort, gbc);smsPane.add(smsPort);
		gbc.gridx++;gbc.weightx = 2.0;gridbag.setConstraints(SMSServerPort, gbc);smsPane.add(SMSServerPort);
		
		
		
		

		JPanel criteriaPanel = new JPanel();
		criteriaPanel.setLayout(gridbag);
		criteriaPanel.setBorder(BorderFactory.createTitledBorder(getString("emailMode")));

		// gridy goes back to 0 because the email panel is a separate container with its own rows.
		gbc.gridy =0;gbc.gridx =0;		gbc.weightx = 0.5;gridbag.setConstraints(SMTPServerIPAddress, gbc);criteriaPanel.add(SMTPServerIPAddress);
		gbc.gridx++;gbc.weightx = 2.0;gridbag.setConstraints(SMTPServerIPTField, gbc);criteriaPanel.add(SMTPServerIPTField);
		gbc.gridy++;gbc.gridx =0;		gbc.weightx = 0.5;gridbag.setConstraints(FromEmailId, gbc);criteriaPanel.add(FromEmailId);
		gbc.gridx++;gbc.weightx = 2.0;gridbag.setConstraints(FromEmailIdIPTField, gbc);criteriaPanel.add(FromEmailIdIPTField);
		gbc.gridy++;gbc.gridx =0;		gbc.weightx = 0.5;gridbag.setConstraints(ToMailId, gbc);criteriaPanel.add(ToMailId);
		gbc.gridx++;gbc.weightx = 2.0;gridbag.setConstraints(ToEmailIdIPTField, gbc);criteriaPanel.add(ToEmailIdIPTField);
		gbc.gridy++;gbc.gridx =0;		gbc.weightx = 0.5;gridbag.setConstraints(EmailSubject, gbc);criteriaPanel.add(EmailSubject);
		gbc.gridx++;gbc.weightx = 2.0;gridbag.setConstraints(EmailSubjectTField, gbc);criteriaPanel.add(EmailSubjectTField);
		gbc.gridy++;gbc.gridx =0;		gbc.weightx = 0.5;gridbag.setConstraints(userName, gbc);criteriaPanel.add(userName);
		gbc.gridx++;gbc.weightx = 2.0;gridbag.setConstraints(userNameTField, gbc);criteriaPanel.add(userNameTField);
		gbc.gridy++;gbc.gridx =0;		gbc.weightx = 0.5;gridbag.setConstraints(password, gbc);criteriaPanel.add(password);
		gbc.gridx++;gbc.weightx = 2.0;gridbag.setConstraints(passwordTField, gbc);criteriaPanel.add(passwordTField);
        
		
		// SMS block on top, email block in the centre, apply button at the bottom.
		JPanel mainPan = new JPanel(new BorderLayout());
		mainPan.add(smsPane, BorderLayout.NORTH);
		mainPan.add(criteriaPanel, BorderLayout.CENTER);
		mainPan.add(buildButtonBar(), BorderLayout.SOUTH);
		mainPan.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		JPanel conPan = new JPanel(new BorderLayout());

		// Placing mainPan at NORTH keeps it at its preferred height when the tab is taller,
		// instead of stretching the rows.
		conPan.add(mainPan, BorderLayout.NORTH);

		

		return conPan;

	}

	
	/**
	 * Depends on applyButton, which is created by initComponents during construction.
	 */
	private JComponent buildButtonBar() {
		JPanel btnPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		btnPanel.add(applyButton);
		return btnPanel;
	}

	/**
	 * Looks up a display string by key through FMClientUtil.
	 */
	public String getString(String str) {
		return FMClientUtil.getString(str);
	}

}
