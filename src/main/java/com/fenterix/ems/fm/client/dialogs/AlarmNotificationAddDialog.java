/*
 * Runs a modal Swing dialog that collects the criteria for one alarm notification rule and sends
 * it to the fault server as a BasicFilter for email or SMS delivery. Each "..." picker opens a
 * selection dialog and stores its raw comma-separated result in selectedList under the keys
 * entity, pc, sr, severity, NE and NEGroup, all starting as "All". The picker also writes a
 * shortened, localized version into the read-only text field beside it. The OK handler turns
 * selectedList into criteriaProp, prefixing "!" to each value when the row's combo is set to
 * exclude, then checks the rule name and submits the filter. The constructor fetches the APIs,
 * creates the components, lays them out and shows the dialog, which blocks until it is hidden.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.jgoodies.swing.panels.HeaderPanel;
import com.fenterix.ems.fm.BasicFilter;
import com.fenterix.ems.fm.FMConstant;
import com.fenterix.ems.fm.client.inf.NETree;
import com.fenterix.ems.fm.client.inf.Topo2FMClientAPI;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.client.util.ResourceManager;
import com.fenterix.ems.fm.inf.UFaultAPI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Package-private and final, and built only with an owner Dialog, because the constructor itself
 * displays the dialog and waits for it to close.
 */
final class AlarmNotificationAddDialog extends JDialog {
	private JPanel contentPanel;

	// for rule
	private JTextField ruleNameField;

	// for probableCause
	private JTextField probableCauseField;

	/**
	 * Index 0 means include and index 1 means exclude; the OK handler treats any index other than
	 * 0 as exclude.
	 */
	private JComboBox probableCauseCombo;

	private JButton probableCauseBtn;

	// for SpecificReason
	private JTextField specificReasonField;

	private JComboBox specificReasonCombo;

	private JButton specificReasonBtn;

	// for Entity type
	private JTextField entityTypeField;

	private JComboBox entityTypeCombo;

	private JButton entityTypeBtn;

	/**
	 * Index 0 is Email; index 1 is SMS and exists only when FMClientUtil.ENABLE_SMS is set.
	 */
	private JComboBox rulesCombo;

	// for severity
	private JTextField severityField;

	private JComboBox severityCombo;

	private JButton severityBtn;

	/**
	 * Read only by the OK handler: index 0 stores isEnabled "true", any other index stores
	 * "false".
	 */
	private JComboBox activateTheRuleCombo;

	// for NE
	private JTextField NEField;

	private JComboBox NECombo;

	private JButton NEBtn;

	private JButton helpButton;

	private JButton okButton;

	private JButton cancelButton;

	private JButton testMessageButton;

	private JButton mailTitleButton;

	private JButton mailMessageButton;

	private JLabel idLabel;

	private JLabel noteLabel;

	private JTextField idTextField;

	/**
	 * Holds the recipient addresses or SMS numbers; the test button sends its trimmed text, while
	 * the OK handler stores the untrimmed text.
	 */
	private JTextArea idTextArea;

	private JTextField mailSubjectTextField;

	private JLabel mailSubject;

	private JLabel mailNote;

	private JLabel mailContent;

	private JTextArea mailTextArea;

	/**
	 * Cache of NE display names, loaded on the first getNeString call and reused afterwards.
	 */
	Properties neProp = null;

	/**
	 * Remote fault service used to load choice lists, list existing filters, add the new filter
	 * and write the operation log.
	 */
	UFaultAPI faultAPI = null;

	/**
	 * Replaced by the server's list each time the entity picker opens; the single "All" entry only
	 * applies until then.
	 */
	String[] entityString = { "All" };

	String[] probableCauseString = { "All" };

	String[] specificReasonString = { "All" };

	/**
	 * Raw selections keyed entity, pc, sr, severity, NE and NEGroup; the pickers write it and the
	 * OK handler reads it.
	 */
	private Properties selectedList = null;

	/**
	 * The array index is the severity code the OK handler stores: 1 to 4 for Critical through
	 * Warning, and 5 (Unknown) rewritten to -1; index 0 marks "All".
	 */
	protected String[] severityName = { "All", "Critical", "Major", "Minor", "Warning", "Unknown" };

	Topo2FMClientAPI moApi = null;

	/**
	 * Filter properties being built; the NE picker clears it, and the OK handler adds its keys and
	 * then replaces it with the result of moApi.changeFilterRuleCritProp.
	 */
	Properties criteriaProp = null;

	/**
	 * Either "source" or "neType"; it chooses the criteria key the NE selection is stored under
	 * and the preselection passed to the NE tree.
	 */
	protected String selectedType = "source";

	/**
	 * parent - Owner dialog of this modal AlarmNotificationAddDialog.
	 */
	AlarmNotificationAddDialog(Dialog parent) {
		// Modal, so setVisible(true) at the end of this constructor does not return until the
		// dialog is hidden or disposed.
		super(parent, true);
		// Both APIs are fetched once here and shared by every listener created in initComponents.
		faultAPI = FMClientUtil.getFaultAPI();
		moApi = FMClientUtil.getMoAPI();
		criteriaProp = new Properties();
		// initComponents must run before build, because build only places the components that
		// initComponents creates.
		initComponents();
		build();
		setTitle(getString("AddNotificationRules"));
		pack();
		setResizable(false);
		setLocationRelativeTo(parent);
		setVisible(true);
	}

	/**
	 * getThis - To return reference of AlarmNotificationAddDialog class.
	 * 
	 * 
	 */
	JDialog getThis() {
		// Anonymous listeners call this to get the dialog, since inside them "this" is the
		// listener; the dialog is the parent for every child picker and message box.
		return this;
	}

	/**
	 * initComponents - Used to initialize the various Component used in Alarm
	 * Notification Add Dialog.
	 * 
	 * 
	 */
	private void initComponents() {
		// These two buttons insert alarm field placeholders into the mail subject and the mail
		// body.
		mailTitleButton = new JButton("...");
		mailTitleButton.setPreferredSize(new Dimension(21, 21));
		mailMessageButton = new JButton("...");
		mailMessageButton.setPreferredSize(new Dimension(21, 21));

		mailTitleButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				// Column names are copied into an array and sorted alphabetically before being
				// offered in the picker.
				Vector alarmFields = FMClientUtil.getAllAlarmDisplayColumns();

				String alarmFieldNames[] = new String[alarmFields.size()];

				for (int i = 0; i < alarmFields.size(); i++) {
					String element = (String) alarmFields.get(i);
					alarmFieldNames[i] = element;
				}

				Arrays.sort(alarmFieldNames);

				SelectCriteriaDialog scd = new SelectCriteriaSubDialog(getThis(), alarmFieldNames,
						"MailSubject", "All");
				int option = scd.showDialog();
				// Any other value than OK leaves the field untouched.
				if (option == JOptionPane.OK_OPTION) {
					// Each chosen field is wrapped in braces and the result replaces the current
					// selection in the subject field. For example "Severity,Time" becomes
					// "{Severity}{Time}"; an empty selection inserts "{}".
					StringTokenizer strTknzr = new StringTokenizer(scd.getSelectedCriterias(),
							",");
					String newStr = "{";
					while (strTknzr.hasMoreTokens()) {
						newStr += strTknzr.nextToken();
						if (strTknzr.hasMoreTokens()) {
							newStr += "}{";
						}
					}
					mailSubjectTextField.replaceSelection(newStr + "}");
				}
			}
		});

		// Same placeholder insertion as the subject button, but into the mail body text area and
		// under the "mainContent" title.
		mailMessageButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				Vector alarmFields = FMClientUtil.getAllAlarmDisplayColumns();

				String alarmFieldNames[] = new String[alarmFields.size()];

				for (int i = 0; i < alarmFields.size(); i++) {
					String element = (String) alarmFields.get(i);
					alarmFieldNames[i] = element;
				}
				Arrays.sort(alarmFieldNames);

				SelectCriteriaDialog scd = new SelectCriteriaSubDialog(getThis(), alarmFieldNames,
						"mainContent", "All");
				int option = scd.showDialog();
				if (option == JOptionPane.OK_OPTION) {
					StringTokenizer strTknzr = new StringTokenizer(scd.getSelectedCriterias(),
							",");
					String newStr = "{";
					while (strTknzr.hasMoreTokens()) {
						newStr += strTknzr.nextToken();
						if (strTknzr.hasMoreTokens()) {
							newStr += "}{";
						}
					}
					mailTextArea.replaceSelection(newStr + "}");
				}
			}
		});

		contentPanel = new JPanel();
		setContentPane(contentPanel);

		idLabel = new JLabel(getString("enterId"));
		mailSubject = new JLabel(getString("MailSubject") + ":");
		noteLabel = new JLabel(getString("multipleSMSNote"));
		mailNote = new JLabel(getString("mailSubjectNote"));
		mailContent = new JLabel(getString("mainContent") + ":");
		idTextArea = new JTextArea(3, 3);
		idTextField = new JTextField(10);
		idTextField.setPreferredSize(new Dimension(100, 21));
		mailSubjectTextField = new JTextField();
		mailSubjectTextField.setPreferredSize(new Dimension(100, 21));
		mailTextArea = new JTextArea(2, 2);

		// Every key starts as the literal "All" because the OK handler calls equalsIgnoreCase on
		// each value, and a missing key would yield null.
		selectedList = new Properties();
		selectedList.setProperty("entity", "All");
		selectedList.setProperty("pc", "All");
		selectedList.setProperty("sr", "All");
		selectedList.setProperty("severity", "All");
		selectedList.setProperty("NE", "All");

		ruleNameField = new JTextField();
		ruleNameField.setPreferredSize(new Dimension(100, 21));

		// The group key also starts as "All"; the NE picker changes it only in "source" mode.
		selectedList.setProperty("NEGroup", "All");
		severityField = new JTextField();
		severityField.setPreferredSize(new Dimension(100, 21));
		severityField.setEditable(false);
		// The field shows the localized word, but the stored selection value stays the literal
		// "All".
		severityField.setText(getString("All"));

		severityCombo = new JComboBox();
		// Same two entries as the other criteria rows, so index 0 is include in every row.
		severityCombo.addItem(getString("include"));
		severityCombo.addItem(getString("un-include"));
		severityCombo.setPreferredSize(new Dimension(75, 21));

		severityBtn = new JButton("...");
		severityBtn.setPreferredSize(new Dimension(21, 21));
		severityBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SelectCriteriaDialog scd = new SelectCriteriaDialog(getThis(), severityName,
						"severity", selectedList.getProperty("severity"));
				int option = scd.showDialog();
				if (option == JOptionPane.OK_OPTION) {
					// The raw selection is kept for the OK handler, while the field shows each
					// token localized and joined with commas, for example "Critical,Major".
					selectedList.setProperty("severity", scd.getSelectedCriterias());
					StringTokenizer strTknzr = new StringTokenizer(scd.getSelectedCriterias(), ",");
					String newStr = "";
					while (strTknzr.hasMoreTokens()) {
						newStr += FMClientUtil.getString(strTknzr.nextToken());
						if (strTknzr.hasMoreTokens()) {
							newStr += ",";
						}
					}
					severityField.setText(newStr);
				}
			}
		});

		NEField = new JTextField();
		NEField.setPreferredSize(new Dimension(100, 21));
		NEField.setEditable(false);
		NEField.setText(getString("All"));
		NECombo = new JComboBox();
		NECombo.addItem(getString("include"));
		NECombo.addItem(getString("un-include"));
		NECombo.setPreferredSize(new Dimension(75, 21));

		NEBtn = new JButton("...");
		NEBtn.setPreferredSize(new Dimension(21, 21));
		NEBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Properties alreadySelectedProp = new Properties();

				// In "source" mode the tree is preselected with the NE list and the group list,
				// using blank strings when they are missing; in "neType" mode only the stored NE
				// list is passed, under "neType".
				if (selectedType.equalsIgnoreCase("source")) {

					String alreadySelectedNE = selectedList.getProperty("NE");
					if (alreadySelectedNE == null)
						alreadySelectedNE = "";
					String alreadySelectedNEGrp = selectedList.getProperty("NEGroup");
					if (alreadySelectedNEGrp == null)
						alreadySelectedNEGrp = "";

					alreadySelectedProp.put("source", alreadySelectedNE);
					alreadySelectedProp.put("neGroup", alreadySelectedNEGrp);
				} else {
					alreadySelectedProp.put("neType", selectedList.getProperty("NE"));
				}

				NETree sct = FMClientUtil.createNETreeAPI(getThis(), "NETypSel",
						alreadySelectedProp, selectedType);

				int option = sct.showDialog();
				if (option == JOptionPane.OK_OPTION) {
					Properties prop = sct.getSelectedValues();
					// The tree returns the values under "source" or "neType", display names under
					// the matching "_displayName" or "neTypeLable" key, and groups under "neGroup"
					// (default "All").
					String selectedValue = prop.getProperty("source");
					String displayNamekey = "source_displayName";
					String selectedOptions = prop.getProperty(displayNamekey);
					String selectedGrpValue = prop.getProperty("neGroup", "All");
					String selectGrpDispNameKey = "neGroup_displayName";
					String selectedGrpOptions = prop.getProperty("neGroup_displayName", "All");

					// Starts as "source" and switches to "neType" only when the result has no
					// "source" value.
					selectedType = "source";

					if (selectedValue == null) {
						selectedValue = prop.getProperty("neType");
						selectedType = "neType";
						displayNamekey = "neTypeLable";
						selectedOptions = prop.getProperty(displayNamekey);
					}

					// Clearing here drops the display-name keys from any earlier pick; the OK
					// handler adds all other criteria keys later.
					criteriaProp.clear();

					if (selectedValue.equalsIgnoreCase("All")) {
						if (criteriaProp.containsKey(displayNamekey))
							criteriaProp.remove(displayNamekey);
					} else {
						// Display names are kept only for a real selection, under the same key the
						// tree used for them.
						criteriaProp.put(displayNamekey, selectedOptions);
					}
					if (selectedGrpValue.equalsIgnoreCase("All")) {
						if (criteriaProp.containsKey(selectGrpDispNameKey))
							criteriaProp.remove(selectGrpDispNameKey);
					} else {
						criteriaProp.put(selectGrpDispNameKey,
								selectedGrpOptions);
					}

					System.out.println("prop : " + prop);

					selectedList.setProperty("NE", selectedValue);
					// In source mode the group selection is stored, and its display names are
					// appended to the NE names for the field text. For example "ne1" plus group
					// "g1" gives "ne1,g1", and NE "All" plus group "g1" gives just "g1".
					if (selectedType.equals("source")) {
						selectedList.setProperty("NEGroup", selectedGrpValue);

						if (!selectedGrpOptions.equalsIgnoreCase("All")) {
							if (!selectedOptions.equalsIgnoreCase("All"))
								selectedOptions += "," + selectedGrpOptions;
							else
								selectedOptions = selectedGrpOptions;
						}
					}

					else if (selectedType.equals("neType")) {
						// Switching to NE types resets the group to "All", so no group criterion
						// is carried into the rule.
						selectedList.setProperty("NEGroup", "All");
					}

					// The field shows only the first name, converted with getNativeString,
					// followed by "..." when more names exist; the break stops after that first
					// token. For example "A,B,C" shows "A...".
					StringTokenizer strTknzr = new StringTokenizer(selectedOptions, ",");
					if (!selectedOptions.equalsIgnoreCase("All")) {
						String newStr = "";
						while (strTknzr.hasMoreTokens()) {
							newStr += FMClientUtil.getNativeString(strTknzr.nextToken());
							if (strTknzr.hasMoreTokens()) {
								newStr += "...";
								break;
							}
						}

						NEField.setText(newStr);
						System.out.println("---> newStr : " + newStr);

						System.out.println("---> newStr : " + newStr);
					} else {
						NEField.setText(getString("All"));
					}

				}
			}
		});

		probableCauseField = new JTextField();
		probableCauseField.setPreferredSize(new Dimension(100, 21));
		probableCauseField.setEditable(false);
		probableCauseField.setText(getString("All"));
		probableCauseCombo = new JComboBox();
		probableCauseCombo.addItem(getString("include"));
		probableCauseCombo.addItem(getString("un-include"));
		probableCauseCombo.setPreferredSize(new Dimension(75, 21));

		probableCauseBtn = new JButton("...");
		probableCauseBtn.setPreferredSize(new Dimension(21, 21));
		probableCauseBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				// If the remote call fails the vector stays empty, so the picker opens with no
				// choices instead of failing.
				Vector probableCauseVector = new Vector();
				try {
					probableCauseVector = faultAPI.getProbableCause();
				} catch (RemoteException re) {
					System.out.println("Exception in AlarmNotificationAddDialog.java"
							+ " when calling getProbableCause." + re);
				}
				probableCauseString = (String[]) probableCauseVector
						.toArray(new String[probableCauseVector.size()]);

				SelectCriteriaDialog scd = new SelectCriteriaSubDialog(getThis(),
						probableCauseString, "ProbableCause", selectedList.getProperty("pc"));
				int option = scd.showDialog();
				if (option == JOptionPane.OK_OPTION) {
					selectedList.setProperty("pc", scd.getSelectedCriterias());
					StringTokenizer strTknzr = new StringTokenizer(scd.getSelectedCriterias(), ",");
					String newStr = "";
					// "All" is localized with getString and real names go through getNativeString;
					// as with the NE field, only the first name plus "..." is shown.
					while (strTknzr.hasMoreTokens()) {
						String str = strTknzr.nextToken();
						if (str.equalsIgnoreCase("All")) {
							newStr += FMClientUtil.getString(str);
						} else {
							newStr += FMClientUtil.getNativeString(str);
						}
						if (strTknzr.hasMoreTokens()) {
							newStr += "...";
							break;
						}
					}
					probableCauseField.setText(newStr);
				}
			}
		});

		specificReasonField = new JTextField();
		specificReasonField.setPreferredSize(new Dimension(100, 21));
		specificReasonField.setEditable(false);
		specificReasonField.setText(getString("All"));
		specificReasonCombo = new JComboBox();
		specificReasonCombo.addItem(getString("include"));
		specificReasonCombo.addItem(getString("un-include"));
		specificReasonCombo.setPreferredSize(new Dimension(75, 21));

		specificReasonBtn = new JButton("...");
		specificReasonBtn.setPreferredSize(new Dimension(21, 21));
		specificReasonBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Vector specificReasonVector = new Vector();
				try {
					specificReasonVector = faultAPI.getAllSpecificReason();
				} catch (RemoteException re) {
					System.out.println("Exception in AlarmNotificationAddDialog.java"
							+ " when calling getAllSpecificReason." + re);
				}
				specificReasonString = (String[]) specificReasonVector
						.toArray(new String[specificReasonVector.size()]);

				SelectCriteriaDialog scd = new SelectCriteriaSubDialog(getThis(),
						specificReasonString, "SpecificReason", selectedList.getProperty("sr"));
				int option = scd.showDialog();
				if (option == JOptionPane.OK_OPTION) {
					selectedList.setProperty("sr", scd.getSelectedCriterias());
					StringTokenizer strTknzr = new StringTokenizer(scd.getSelectedCriterias(), ",");
					String newStr = "";
					while (strTknzr.hasMoreTokens()) {
						String str = strTknzr.nextToken();
						// Only the displayed text turns "^;" back into a comma; selectedList keeps
						// the "^;" form, which the OK handler splits on commas.
						if (str.indexOf("^;") >= 0) {
							str = str.replaceAll("\\^;", ",");
						}

						if (str.equalsIgnoreCase("All")) {
							newStr += FMClientUtil.getString(str);
						} else {
							newStr += FMClientUtil.getNativeString(str);
						}
						if (strTknzr.hasMoreTokens()) {
							newStr += "...";
							break;
						}
					}
					specificReasonField.setText(newStr);
				}
			}
		});

		entityTypeField = new JTextField();
		entityTypeField.setPreferredSize(new Dimension(100, 21));
		entityTypeField.setEditable(false);
		entityTypeField.setText(getString("All"));
		entityTypeCombo = new JComboBox();
		entityTypeCombo.addItem(getString("include"));
		entityTypeCombo.addItem(getString("un-include"));
		entityTypeCombo.setPreferredSize(new Dimension(75, 21));

		entityTypeBtn = new JButton("...");
		entityTypeBtn.setPreferredSize(new Dimension(21, 21));
		entityTypeBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Loaded from the server on every click, with the same empty-list fallback as the
				// probable cause picker.
				Vector entityVector = new Vector();
				try {
					entityVector = faultAPI.getAlarmEntityType();
				} catch (RemoteException re) {
					System.out.println("Exception in AlarmNotificationAddDialog.java"
							+ " when calling getAlarmEntityType." + re);
				}
				entityString = (String[]) entityVector.toArray(new String[entityVector.size()]);
				SelectCriteriaDialog scd = new SelectCriteriaSubDialog(getThis(), entityString,
						"entityType", selectedList.getProperty("entity"));
				int option = scd.showDialog();
				if (option == JOptionPane.OK_OPTION) {
					selectedList.setProperty("entity", scd.getSelectedCriterias());
					StringTokenizer strTknzr = new StringTokenizer(scd.getSelectedCriterias(), ",");
					String newStr = "";
					while (strTknzr.hasMoreTokens()) {
						String str = strTknzr.nextToken();
						if (str.equalsIgnoreCase("All")) {
							newStr += FMClientUtil.getString(str);
						} else {
							newStr += FMClientUtil.getNativeString(str);
						}
						if (strTknzr.hasMoreTokens()) {
							newStr += "...";
							break;
						}
					}
					entityTypeField.setText(newStr);
				}
			}
		});

		rulesCombo = new JComboBox();
		rulesCombo.addItem(getString("Email"));
		// The SMS entry is added only when SMS is enabled, so index 1 never appears otherwise.
		if (FMClientUtil.ENABLE_SMS)
			rulesCombo.addItem(getString("sms"));
		rulesCombo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Email (index 0) enables the subject and body widgets; SMS (index 1) disables and
				// locks them and relabels the recipient prompt.
				if (((JComboBox) e.getSource()).getSelectedIndex() == 0) {
					idLabel.setText(getString("enterId"));

					mailTitleButton.setEnabled(true);
					mailMessageButton.setEnabled(true);
					mailTextArea.setEditable(true);
					mailTextArea.setEnabled(true);
					mailSubject.setEnabled(true);
					mailContent.setEnabled(true);
					mailSubjectTextField.setEnabled(true);
					mailSubjectTextField.setEditable(true);
					mailNote.setEnabled(true);
				} else if (((JComboBox) e.getSource()).getSelectedIndex() == 1) {
					idLabel.setText(getString("entersms"));
					mailTextArea.setEnabled(false);
					mailTextArea.setEditable(false);
					mailSubject.setEnabled(false);
					mailContent.setEnabled(false);
					mailSubjectTextField.setEnabled(false);
					mailSubjectTextField.setEditable(false);
					mailNote.setEnabled(false);
					mailTitleButton.setEnabled(false);
					mailMessageButton.setEnabled(false);
				}
			}
		});

		rulesCombo.setPreferredSize(new Dimension(75, 21));

		activateTheRuleCombo = new JComboBox();
		activateTheRuleCombo.addItem(getString("atOnce"));
		activateTheRuleCombo.addItem(getString("activateLater"));
		// The listener does nothing; the choice takes effect only when the OK handler reads the
		// selected index.
		activateTheRuleCombo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			}
		});

		activateTheRuleCombo.setPreferredSize(new Dimension(75, 21));

		helpButton = new JButton(getString("Help"));
		helpButton.setPreferredSize(new Dimension(80, 24));

		cancelButton = new JButton(getString("Cancel"));
		cancelButton.setMnemonic('C');
		cancelButton.setPreferredSize(new Dimension(80, 24));
		// Cancel hides and disposes the dialog without adding a filter, which lets the blocked
		// constructor return.
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				getThis().setVisible(false);
				getThis().dispose();
			}
		});

		testMessageButton = new JButton(getString("TestMessage"));
		testMessageButton.setMnemonic('S');
		testMessageButton.setPreferredSize(new Dimension(145, 24));

		testMessageButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				// Index 0 sends a test mail and any other index sends a test SMS, each to the
				// trimmed recipient text; empty text instead shows a prompt and moves focus back
				// to the recipient field.
				if (rulesCombo.getSelectedIndex() == 0) {
					if (!(idTextArea.getText().trim().equals(""))) {
						FMClientUtil.getAlarmAPI().sendTestMail(idTextArea.getText().trim());
						JOptionPane.showMessageDialog(getThis(), getString("testMessageSent"));
					} else {

						if (rulesCombo.getSelectedIndex() == 0)
							JOptionPane.showMessageDialog(getThis(), getString("pleaseEnterEmailID"));
						else
							JOptionPane.showMessageDialog(getThis(), getString("pleaseEnterSMS"));

						idTextArea.requestFocus();
					}
				} else {
					if (!(idTextArea.getText().trim().equals(""))) {
						FMClientUtil.getAlarmAPI().sendTestSMS(idTextArea.getText().trim());
						JOptionPane.showMessageDialog(getThis(), getString("testMessageSent"));
					} else {

						if (rulesCombo.getSelectedIndex() == 0) {

							JOptionPane.showMessageDialog(getThis(), getString("pleaseEnterEmailID"));
						} else {

							JOptionPane.showMessageDialog(getThis(), getString("pleaseEnterSMS"));
						}
						idTextArea.requestFocus();
					}
				}
			}
		});

		okButton = new JButton(getString("OK"));
		okButton.setMnemonic('O');
		okButton.setPreferredSize(new Dimension(80, 24));

		okButton.addActionListener(new ActionListener() {
			// Criteria are converted in a fixed order: probable cause, specific reason, entity,
			// severity, NE and activation, followed by name checks and submission. Each early
			// return leaves the dialog open and keeps the keys already written to criteriaProp,
			// which a later attempt overwrites.
			public void actionPerformed(ActionEvent e) {

				String pcNameList = selectedList.getProperty("pc");

				// Include with "All" removes the key entirely. Exclude prefixes every name, so
				// "A,B" is stored as "!A,!B". Excluding "All" is rejected, because it would match
				// nothing.
				if (probableCauseCombo.getSelectedIndex() == 0) {
					if ((!(pcNameList.equalsIgnoreCase("All"))))
						criteriaProp.put("probableCause", pcNameList);
					else
						criteriaProp.remove("probableCause");
				} else {
					if (pcNameList.equalsIgnoreCase("All")) {
						JOptionPane.showMessageDialog(getThis(), getString("probableCause") + " : "
								+ getString("inCorrectExcludeAll"));
						return;
					}
					StringTokenizer newStrTknzr = new StringTokenizer(pcNameList, ",");
					pcNameList = "";
					while (newStrTknzr.hasMoreElements()) {
						pcNameList += "!" + (String) newStrTknzr.nextElement();
						if (newStrTknzr.hasMoreElements()) {
							pcNameList += ",";
						}
					}
					criteriaProp.put("probableCause", pcNameList);
				}
				// The 4000-character limit is checked after prefixing, so exclusion adds one
				// character per name.
				if (pcNameList.length() > 4000) {
					JOptionPane.showMessageDialog(
							getThis(),
							getString("probableCause") + " : "
									+ getString("criteriaExceedsLimit"));
					return;
				}

				String srNameList = selectedList.getProperty("sr");
				// Specific reasons follow the same include/exclude rules but are stored under the
				// key "specialReason".
				if (specificReasonCombo.getSelectedIndex() == 0) {
					if ((!(srNameList.equalsIgnoreCase("All"))))
						criteriaProp.put("specialReason", srNameList);
					else
						criteriaProp.remove("specialReason");
				} else {
					if (srNameList.equalsIgnoreCase("All")) {
						JOptionPane.showMessageDialog(getThis(), getString("specialReason") + " : "
								+ getString("inCorrectExcludeAll"));
						return;
					}
					StringTokenizer newStrTknzr = new StringTokenizer(srNameList, ",");
					srNameList = "";
					while (newStrTknzr.hasMoreElements()) {
						srNameList += "!" + (String) newStrTknzr.nextElement();
						if (newStrTknzr.hasMoreElements()) {
							srNameList += ",";
						}
					}
					criteriaProp.put("specialReason", srNameList);
				}
				if (srNameList.length() > 4000) {
					JOptionPane.showMessageDialog(
							getThis(),
							getString("SpecificReason") + " : "
									+ getString("criteriaExceedsLimit"));
					return;
				}

				String entityName = selectedList.getProperty("entity");

				// Entity types follow the same rules as probable cause under "entityType", but
				// without a length check.
				if (entityTypeCombo.getSelectedIndex() == 0) {
					if ((!(entityName.equalsIgnoreCase("All"))))
						criteriaProp.put("entityType", entityName);
					else
						criteriaProp.remove("entityType");
				} else {
					if (entityName.equalsIgnoreCase("All")) {
						JOptionPane.showMessageDialog(getThis(), getString("entityType") + " : "
								+ getString("inCorrectExcludeAll"));
						return;
					}
					StringTokenizer newStrTknzr = new StringTokenizer(entityName, ",");
					entityName = "";
					while (newStrTknzr.hasMoreElements()) {
						entityName += "!" + (String) newStrTknzr.nextElement();
						if (newStrTknzr.hasMoreElements()) {
							entityName += ",";
						}
					}
					criteriaProp.put("entityType", entityName);
				}

				// for severity
				if (severityCombo.getSelectedIndex() == 0) {
					StringTokenizer selItem = new StringTokenizer(selectedList
							.getProperty("severity"), ",");
					boolean allOptionSelected = false;
					char ch = '1';
					String newString = "";
					while (selItem.hasMoreElements()) {
						String tempString = (String) selItem.nextElement();
						char tempCh = ch;
						for (int i = 0; i < severityName.length; i++) {
							if ((i == 0) && tempString.equalsIgnoreCase("All")) {
								allOptionSelected = true;
							} else if (tempString.equalsIgnoreCase(severityName[i])) {
								String var = String.valueOf(i);
								if (var.equals("5")) {
									var = "-1";
								}
								newString += var;
							}
							tempCh++;
						}
						if (selItem.hasMoreElements()) {
							newString += ",";
						}
					}
					System.out.println("severity newString " + newString);
					if (!allOptionSelected)
						criteriaProp.put("severity", newString);
					else
						criteriaProp.remove("severity");
				} else {
					StringTokenizer selItem = new StringTokenizer(selectedList
							.getProperty("severity"), ",");
					boolean allOptionSelected = false;
					char ch = '0';
					String newString = "";
					while (selItem.hasMoreElements()) {
						String tempString = (String) selItem.nextElement();
						char tempCh = ch;
						for (int i = 0; i < severityName.length; i++) {
							if ((i == 0) && tempString.equalsIgnoreCase("All")) {
								allOptionSelected = true;
							} else if (tempString.equalsIgnoreCase(severityName[i])) {
								String var = String.valueOf(i);
								if (var.equals("5")) {
									var = "-1";
								}
								newString += var;
							}
							tempCh++;
						}
						if (selItem.hasMoreElements()) {
							newString += ",";
						}
					}
					if (allOptionSelected) {
						JOptionPane.showMessageDialog(getThis(), getString("severity") + " : "
								+ getString("inCorrectExcludeAll"));
						return;
					}
					StringTokenizer newStrTknzr = new StringTokenizer(newString, ",");
					newString = "";
					while (newStrTknzr.hasMoreElements()) {
						newString += "!" + (String) newStrTknzr.nextElement();
						if (newStrTknzr.hasMoreElements()) {
							newString += ",";
						}
					}
					criteriaProp.put("severity", newString);
					System.out.println("severity newString " + newString);
				}
				// NE selected values set in the Properties
				String neType = selectedList.getProperty("NE");
				String neGrpValue = selectedList.getProperty("NEGroup");

				// Include stores the NE list under selectedType ("source" or "neType") and any
				// group list under "neGroup", skipping either value when it is "All".
				if (NECombo.getSelectedIndex() == 0) {
					System.out.println("neType " + neType);
					if ((!(neType.equalsIgnoreCase("All"))))
						criteriaProp.put(selectedType, neType);
					if (!neGrpValue.equalsIgnoreCase("All"))
						criteriaProp.put("neGroup", neGrpValue);
				} else {
					// Exclude prefixes each NE and each group with "!", and is rejected only when
					// both the NE and the group value are "All".
					if (!neType.equalsIgnoreCase("All")) {
						StringTokenizer newStrTknzr = new StringTokenizer(neType, ",");
						neType = "";
						while (newStrTknzr.hasMoreElements()) {
							neType += "!" + (String) newStrTknzr.nextElement();
							if (newStrTknzr.hasMoreElements()) {
								neType += ",";
							}
						}
						criteriaProp.put(selectedType, neType);
					}

					if (!neGrpValue.equalsIgnoreCase("All")) {
						StringTokenizer newStrTknzr = new StringTokenizer(neGrpValue, ",");
						neGrpValue = "";
						while (newStrTknzr.hasMoreElements()) {
							neGrpValue += "!" + (String) newStrTknzr.nextElement();
							if (newStrTknzr.hasMoreElements()) {
								neGrpValue += ",";
							}
						}
						criteriaProp.put("neGroup", neGrpValue);
					}

					if (neType.equalsIgnoreCase("All") && neGrpValue.equalsIgnoreCase("All")) {
						JOptionPane.showMessageDialog(getThis(), getString("NETypSel") + " : "
								+ getString("inCorrectExcludeAll"));
						return;
					}

				}
				// to set the activateTheRule which is by default ON.
				if (activateTheRuleCombo.getSelectedIndex() == 0)
					criteriaProp.setProperty("isEnabled", "true");
				else
					criteriaProp.setProperty("isEnabled", "false");

				// The filter name is the trimmed rule name text.
				BasicFilter alrmFilter = new BasicFilter();
				alrmFilter.setName(ruleNameField.getText().trim());

				// criteriaProp is replaced by whatever moApi returns, so the filter receives the
				// converted properties.
				criteriaProp = moApi.changeFilterRuleCritProp(criteriaProp);

				alrmFilter.setProperties(criteriaProp);
				System.out.println("alrmFilter Properties : " + alrmFilter.getProperties());
				Vector allFilter = null;
				// If the existing filters cannot be fetched, the list is treated as empty and the
				// duplicate check passes.
				try {
					allFilter = faultAPI.getAllSpecialFilter();
				} catch (Exception ex) {
					ex.printStackTrace();
					allFilter = new Vector();
				}
				int allFilterSize = allFilter.size();
				// Names are compared case-insensitively, so "Rule1" collides with an existing
				// "rule1".
				for (int i = 0; i < allFilterSize; i++) {
					if (ruleNameField.getText().trim()
							.equalsIgnoreCase(((BasicFilter) allFilter.get(i)).getName())) {
						JOptionPane.showMessageDialog(getThis(), getString("thisRuleExists"));
						ruleNameField.requestFocus();
						return;
					}
				}

				// The 64-character limit is measured on the untrimmed text, so leading and
				// trailing spaces count.
				if (ruleNameField.getText().length() > 64) {
					JOptionPane.showMessageDialog(getThis(), getString("InvalidRuleName"));
					ruleNameField.requestFocus();
					return;
				}
				if (rulesCombo.getSelectedIndex() == 0) {

					alrmFilter.setFilterType(BasicFilter.TYPE_EMAIL);
					Properties extraProperties = new Properties();
					// Recipient, subject and body are stored untrimmed as extra properties of an
					// email filter.
					extraProperties.put("toAddress", idTextArea.getText());
					extraProperties.put("subject", mailSubjectTextField.getText());
					extraProperties.put("content", mailTextArea.getText());
					alrmFilter.setAddProperties(extraProperties);

					String ruleName = ruleNameField.getText().trim();
					// An empty name only shows a prompt and moves focus, leaving the dialog open.
					if ((ruleName == null) || (ruleName.equals(""))) {
						JOptionPane.showMessageDialog(getThis(),
								getString("PleaseenteralarmnotificationruleName"));
						ruleNameField.requestFocus();
					} else {
						try {

							// If this call throws RemoteException, the failure is shown and the
							// dialog stays open.
							faultAPI.addSpecailFilter(alrmFilter);

							// The operation log is written only after the add call returns, and
							// its RemoteException is handled by the same catch block.
							faultAPI.writeOperationLog(FMClientUtil.getUserName(), FMClientUtil
									.getClientAddress(), FMConstant.OP_NOTIFY_ADD, ruleNameField
									.getText(), getString("EMAIL"));

						} catch (RemoteException re) {
							System.out.println("Exception in AlarmNotificationAddDialog.java"
									+ " when calling addSpecailFilter." + re);
							JOptionPane.showMessageDialog(getThis(), re.toString());
							return;
						}
						// The dialog closes only after the server accepted the filter.
						getThis().setVisible(false);
						getThis().dispose();
					}
				} else if (rulesCombo.getSelectedIndex() == 1) {
					// An SMS filter carries only the untrimmed recipient text, under "SMSNumber".
					alrmFilter.setFilterType(BasicFilter.TYPE_SMS);
					Properties extraProperties = new Properties();
					extraProperties.put("SMSNumber", idTextArea.getText());
					alrmFilter.setAddProperties(extraProperties);
					String ruleName = ruleNameField.getText().trim();
					if ((ruleName == null) || (ruleName.equals(""))) {
						JOptionPane.showMessageDialog(getThis(),
								getString("PleaseenteralarmnotificationruleName"));
						ruleNameField.requestFocus();
					} else {
						try {
							faultAPI.addSpecailFilter(alrmFilter);
							faultAPI.writeOperationLog(FMClientUtil.getUserName(), FMClientUtil
									.getClientAddress(), FMConstant.OP_NOTIFY_ADD, ruleNameField
									.getText(), getString("EMAIL"));

						} catch (RemoteException re) {
							System.out.println("Exception in AlarmNotificationAddDialog.java"
									+ " when calling addSpecailFilter." + re);
							JOptionPane.showMessageDialog(getThis(), re.toString());
							return;
						}
						getThis().setVisible(false);
						getThis().dispose();
					}
				}
				System.out.println("Alarm Notification Rule has been added.");

			}
		});

	}

	/**
	 * Converts each selected localized name into a letter by its position in originalItems,
	 * starting from 'a' for each token. For example, with items {"All","Critical","Major"} and a
	 * selection matching "Critical,Major", the result is "b,c"; an unmatched token adds nothing
	 * but keeps its comma.
	 */
	private String getMultiSelectedList(String[] originalItems, String selectedItems) {
		StringTokenizer selItem = new StringTokenizer(selectedItems, ",");

		char ch = 'a';
		String newString = "";

		while (selItem.hasMoreElements()) {
			String tempString = (String) selItem.nextElement();
			char tempCh = ch;
			for (int i = 0; i < originalItems.length; i++) {
				if (tempString.equalsIgnoreCase(getString(originalItems[i])))
					newString += tempCh;
				tempCh++;
			}
			if (selItem.hasMoreElements()) {
				newString += ",";
			}
		}
		return newString;
	}

	/**
	 * Shared lookup for all UI strings; it delegates to FMClientUtil.getString.
	 */
	public String getString(String key) {
		return FMClientUtil.getString(key);
	}

	/**
	 * build - Used to build the layout of the content panel of this dialog.
	 */
	private void build() {
		// The criteria form fills the centre and the button row sits at the bottom.
		contentPanel.setLayout(new BorderLayout());
		contentPanel.add(buildMainPane(), BorderLayout.CENTER);
		contentPanel.add(buildButtonBar(), BorderLayout.SOUTH);
	}

	/**
	 * Returns a header panel with fixed English text and the about-dialog icon.
	 */
	private Component buildHeader() {
		return new HeaderPanel("Alarm Setting",
				"Seting Rules of Alarm.\nEach tab provides a context-sensitive help button.",
				ResourceManager.getIcon("aboutDialog.icon"), 80);
	}

	/**
	 * One GridBagLayout and one constraints object serve both panels. setConstraints copies the
	 * constraints, so changing gbc afterwards does not alter components already placed, but values
	 * such as insets and fill carry over to later rows.
	 */
	private Component buildMainPane() {
		JPanel namePane = new JPanel();

		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		namePane.setLayout(gridbag);
		namePane.setBorder(BorderFactory.createTitledBorder(getString("RuleName")));
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.NORTH;
		gbc.insets = new Insets(2, 5, 5, 5);

		// for rule name
		gbc.gridy = 0;
		gbc.gridx = 0;
		gbc.weightx = .5;
		gbc.weighty = .5;
		JLabel ruleLabel = new JLabel(getString("RuleName") + ":");
		// The label's weight of 1 replaces the 0.5 set above; with the field at 3, the field takes
		// three quarters of any extra width.
		gbc.weightx = 1;
		gridbag.setConstraints(ruleLabel, gbc);
		namePane.add(ruleLabel);
		gbc.gridx++;
		gbc.weightx = 3;
		gridbag.setConstraints(ruleNameField, gbc);
		namePane.add(ruleNameField);

		JPanel criteriaPanel = new JPanel();
		criteriaPanel.setLayout(gridbag);

		// criteria settings
		gbc.gridy = 0;
		gbc.gridwidth = 1;

		// Entity Type selection
		gbc.gridx = 0;

		JLabel entityType = new JLabel(getString("IfEntityType"));

		gridbag.setConstraints(entityType, gbc);
		criteriaPanel.add(entityType);
		gbc.gridx++;

		gridbag.setConstraints(entityTypeCombo, gbc);
		criteriaPanel.add(entityTypeCombo);
		gbc.gridx++;

		gridbag.setConstraints(entityTypeField, gbc);
		criteriaPanel.add(entityTypeField);
		gbc.gridx++;

		gridbag.setConstraints(entityTypeBtn, gbc);
		criteriaPanel.add(entityTypeBtn);

		// for Probabale Cause
		gbc.gridy++;
		gbc.gridx = 0;
		JLabel label1 = new JLabel(getString("andProbableCause"));
		gridbag.setConstraints(label1, gbc);
		criteriaPanel.add(label1);
		gbc.gridx++;

		gridbag.setConstraints(probableCauseCombo, gbc);
		criteriaPanel.add(probableCauseCombo);
		gbc.gridx++;

		gridbag.setConstraints(probableCauseField, gbc);
		criteriaPanel.add(probableCauseField);
		gbc.gridx++;

		gridbag.setConstraints(probableCauseBtn, gbc);
		criteriaPanel.add(probableCauseBtn);

		// for Specific Reason
		gbc.gridy++;
		gbc.gridx = 0;
		JLabel label2 = new JLabel(getString("andSpecificReason"));
		gridbag.setConstraints(label2, gbc);
		criteriaPanel.add(label2);
		gbc.gridx++;

		gridbag.setConstraints(specificReasonCombo, gbc);
		criteriaPanel.add(specificReasonCombo);
		gbc.gridx++;
		gridbag.setConstraints(specificReasonField, gbc);
		criteriaPanel.add(specificReasonField);
		gbc.gridx++;
		gridbag.setConstraints(specificReasonBtn, gbc);
		criteriaPanel.add(specificReasonBtn);

		// for NE
		gbc.gridy++;
		gbc.gridx = 0;
		JLabel neType = new JLabel(getString("NETypSel") + ":");

		gridbag.setConstraints(neType, gbc);
		criteriaPanel.add(neType);
		gbc.gridx++;

		gridbag.setConstraints(NECombo, gbc);
		criteriaPanel.add(NECombo);
		gbc.gridx++;
		gridbag.setConstraints(NEField, gbc);
		criteriaPanel.add(NEField);
		gbc.gridx++;
		gridbag.setConstraints(NEBtn, gbc);
		criteriaPanel.add(NEBtn);

		// for severity
		gbc.gridy++;
		gbc.gridx = 0;
		JLabel label3 = new JLabel(getString("andSeverity"));
		gridbag.setConstraints(label3, gbc);
		criteriaPanel.add(label3);
		gbc.gridx++;

		gridbag.setConstraints(severityCombo, gbc);
		criteriaPanel.add(severityCombo);
		gbc.gridx++;
		gridbag.setConstraints(severityField, gbc);
		criteriaPanel.add(severityField);
		gbc.gridx++;
		gridbag.setConstraints(severityBtn, gbc);
		criteriaPanel.add(severityBtn);

		// for rules
		gbc.gridy++;
		gbc.gridx = 0;
		JLabel ruleType = new JLabel(getString("Then"));
		gridbag.setConstraints(ruleType, gbc);
		criteriaPanel.add(ruleType);

		gbc.gridx++;
		gridbag.setConstraints(rulesCombo, gbc);
		criteriaPanel.add(rulesCombo);

		// The recipient area sits in column 2 so that it lines up with the value fields, leaving
		// column 1 empty.
		gbc.gridy++;
		gbc.gridx = 0;
		gridbag.setConstraints(idLabel, gbc);
		criteriaPanel.add(idLabel);
		gbc.gridx = 2;
		JScrollPane js1 = new JScrollPane(idTextArea);
		gridbag.setConstraints(js1, gbc);
		criteriaPanel.add(js1);

		gbc.gridy++;
		gbc.gridx = 2;
		gridbag.setConstraints(noteLabel, gbc);
		criteriaPanel.add(noteLabel);

		gbc.gridy++;
		gbc.gridx = 0;
		gridbag.setConstraints(mailSubject, gbc);
		criteriaPanel.add(mailSubject);
		gbc.gridx = 2;
		gridbag.setConstraints(mailSubjectTextField, gbc);
		criteriaPanel.add(mailSubjectTextField);
		gbc.gridx++;
		gridbag.setConstraints(mailTitleButton, gbc);
		criteriaPanel.add(mailTitleButton);

		// The body row repeats the subject layout, with the text area wrapped in a scroll pane and
		// the placeholder button in column 3.
		gbc.gridy++;
		gbc.gridwidth = 1;
		gbc.gridx = 0;
		gridbag.setConstraints(mailContent, gbc);
		criteriaPanel.add(mailContent);
		gbc.gridx = 2;
		JScrollPane js2 = new JScrollPane(mailTextArea);
		gridbag.setConstraints(js2, gbc);
		criteriaPanel.add(js2);
		gbc.gridx++;
		gridbag.setConstraints(mailMessageButton, gbc);
		criteriaPanel.add(mailMessageButton);

		gbc.gridy++;
		gbc.gridx = 2;
		gridbag.setConstraints(mailNote, gbc);
		criteriaPanel.add(mailNote);

		criteriaPanel.setBorder(BorderFactory.createTitledBorder(getString("SetCriteria")));

		// The name panel sits above the criteria panel, inside a 5-pixel empty margin.
		JPanel mainPan = new JPanel(new BorderLayout());
		mainPan.add(namePane, BorderLayout.NORTH);
		mainPan.add(criteriaPanel, BorderLayout.CENTER);
		mainPan.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		return mainPan;
	}

	/**
	 * Buttons are right-aligned in the order test, OK, cancel.
	 */
	private JPanel buildButtonBar() {
		JPanel buttonPanel = new JPanel();
		FlowLayout flowLay = new FlowLayout(FlowLayout.RIGHT);

		buttonPanel.setLayout(flowLay);
		buttonPanel.add(testMessageButton);
		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);
		return buttonPanel;
	}

	/**
	 * The NE map is loaded on the first call only. A trailing "*" is removed before lookup, so
	 * "ne7*" is looked up as "ne7", and the input itself is returned when no display name exists.
	 */
	public String getNeString(String str) {

		if (neProp == null) {
			neProp = moApi.getAllNEInformation();
		}
		if (str.endsWith("*")) {
			str = str.substring(0, str.length() - 1);
		}
		String neDispName = neProp.getProperty(str);
		if (neDispName == null)
			return str;
		else
			return neDispName;
	}

}
