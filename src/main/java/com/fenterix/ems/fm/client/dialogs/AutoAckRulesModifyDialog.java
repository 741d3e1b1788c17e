/*
 * Modal Swing dialog that edits an existing auto-acknowledge alarm filter. The constructor gathers
 * API handles, then initComponents decodes the filter's properties into the selectedList
 * selection, the display fields and the include/exclude combos, and build lays the components out.
 * The "..." buttons open chooser dialogs that rewrite selectedList and the fields. OK re-encodes
 * selectedList and the combos into criteriaProp, removes the old rule by name, adds a new ack-type
 * filter and writes an operation log. alarmFltr must be set before initComponents, which reads it,
 * and initComponents must run before build, which places the components it creates.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.jgoodies.swing.panels.HeaderPanel;
import com.fenterix.ems.fm.BasicFilter;
import com.fenterix.ems.fm.FMConstant;
import com.fenterix.ems.fm.client.inf.ClientAlarmAPI;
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
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

// **********************************************************************
//
// Description:
// Modify Rule dialog class.
//
// **********************************************************************

final class AutoAckRulesModifyDialog extends JDialog {
	/**
	 * Content pane of the dialog; build fills it with the main pane and the button bar.
	 */
	private JPanel contentPanel;

	private JTextField ruleNameField;

	private JTextField severityField;

	private JComboBox severityCombo;

	private JButton severityBtn;

	private JTextField NEField;

	private JComboBox NECombo;

	private JButton NEBtn;

	private JButton helpButton;

	private JButton okButton;

	private JButton cancelButton;

	ClientAlarmAPI alarmapi = null;
	String[] entityString = { "All" };

	String[] probableCauseString = {
		"All"
		};

	String[] specificReasonString = { "All" };

	/**
	 * Current choices under the keys "severity", "NE" and "NEGroup", where "All" means no
	 * restriction. Severity holds severityName words rather than codes, and NE values carry no "!"
	 * prefix because exclusion is kept in the combos instead.
	 */
	private Properties selectedList = null;

	UFaultAPI utfaultAPI = null;

	protected String userName = null;

	protected String clientIPAddress = null;

	/**
	 * The array position of each name is the numeric code stored in the filter's "severity"
	 * property, so "2" means "Major" and index 0 stands for no restriction.
	 */
	protected String[] severityName = { "All",

			"Critical", "Major", "Minor",

			"Warning"

	};

	Topo2FMClientAPI moApi = null;

	/**
	 * NE information used by getNeString, fetched on first use and then cached.
	 */
	Properties neProptries = null;

	BasicFilter alarmFltr = null;

	/**
	 * Collects the properties of the filter that OK saves: display-name keys come from
	 * initComponents or the NE chooser, and criteria keys are added when OK is pressed.
	 */
	Properties criteriaProp = null;

	/**
	 * Filter key under which the NE selection is saved, either "source" or "neType"; it is read
	 * from the filter and replaced by the NE chooser's result.
	 */
	protected String selectedType = "source";

	/**
	 * The dialog is modal, so setVisible(true) at the end blocks and the constructor returns only
	 * after OK or Cancel disposes the dialog.
	 */
	AutoAckRulesModifyDialog(Dialog parent, BasicFilter alarmFltr) {

		super(parent, true);

		alarmapi = FMClientUtil.getAlarmAPI();
		moApi = FMClientUtil.getMoAPI();
		utfaultAPI = FMClientUtil.getFaultAPI();
		userName = FMClientUtil.getUserName();
		clientIPAddress = FMClientUtil.getClientAddress();
		criteriaProp = new Properties();

		this.alarmFltr = alarmFltr;

		initComponents();

		build();

		setTitle(getString("ModifyAutoAckRules"));
		pack();
		setResizable(false);
		setLocationRelativeTo(parent);
		setVisible(true);

	}

	/**
	 * Inside the anonymous listeners "this" is the listener, so they reach the dialog through this
	 * method.
	 */
	JDialog getThis() {

		return this;

	}

	private void initComponents() {
		contentPanel = new JPanel();

		setContentPane(contentPanel);
		selectedList = new Properties();
		selectedList.setProperty("severity", "All");
		selectedList.setProperty("NE", "All");
		selectedList.setProperty("NEGroup", "All");

		ruleNameField = new JTextField(16);
		ruleNameField.setPreferredSize(new java.awt.Dimension(250, 21));
		ruleNameField.setEnabled(false);

		// The stored properties pass through moApi's conversion before they are read, the
		// counterpart of the conversion OK applies before saving.
		Properties filterProp = alarmFltr.getProperties();
		filterProp = moApi.changeBackFilterRuleCritProp(filterProp);
		criteriaProp = new Properties();
		ruleNameField.setText(alarmFltr.getName());

		severityField = new JTextField(16);
		severityField.setPreferredSize(new java.awt.Dimension(250, 21));
		severityField.setEditable(false);

		severityField.setText(getString("All"));

		severityCombo = new JComboBox();
		severityCombo.addItem(getString("include"));
		severityCombo.addItem(getString("un-include"));
		severityCombo.setPreferredSize(new java.awt.Dimension(75, 21));

		// Severity codes become names for selectedList and localized text for the field, e.g.
		// "1,3" gives "Critical,Minor". An excluded list such as "!2,!4" gives "Major,Warning" and
		// sets the combo to exclude. A token that is not a number throws NumberFormatException.
		String severityProp = filterProp.getProperty("severity");
		if (severityProp != null) {
			StringTokenizer strTknr = new StringTokenizer(severityProp, ",");
			String sevStr = "";
			String newStr = "";

			while (strTknr.hasMoreTokens()) {
				String tempStr = strTknr.nextToken();

				int severityIndex = 0;
				if (!tempStr.startsWith("!")) {
					sevStr = sevStr + severityName[Integer.parseInt(tempStr)];

					severityIndex = Integer.parseInt(tempStr);
				} else {
					int lastIndex = tempStr.lastIndexOf('!');
					// severityIndex only picks the localized label, so it takes the digits after
					// the last "!".
					if (lastIndex >= 0 && lastIndex < (tempStr.length() - 1)) {
						severityIndex = Integer.parseInt(tempStr.substring(lastIndex + 1));
					}
					sevStr = sevStr
							+ severityName[Integer.parseInt(tempStr.substring(1, tempStr.length()))];
					severityCombo.setSelectedIndex(1);

				}
				newStr = newStr + getString((severityName[severityIndex]));
				if (strTknr.hasMoreElements()) {
					sevStr = sevStr + ",";
					newStr = newStr + ",";
				}
			}

			selectedList.setProperty("severity", sevStr);
			severityField.setText(newStr);
		}

		severityBtn = new JButton("...");
		severityBtn.setPreferredSize(new java.awt.Dimension(21, 21));
		// The current selection is passed so the chooser can preselect it, and the chooser returns
		// comma-joined severity names.
		severityBtn.addActionListener(new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				SelectCriteriaDialog scd = new SelectCriteriaDialog(getThis(), severityName,
						"severity", selectedList.getProperty("severity"));
				int option = scd.showDialog();
				// Any other result than OK leaves the current selection unchanged.
				if (option == JOptionPane.OK_OPTION) {

					selectedList.setProperty("severity", scd.getSelectedCriterias());

					// The names are stored as returned, but the field shows each one localized.
					StringTokenizer strTknzr = new StringTokenizer(scd.getSelectedCriterias(), ",");
					String newStr = "";
					while (strTknzr.hasMoreTokens()) {
						newStr = newStr + FMClientUtil.getString(strTknzr.nextToken());
						if (strTknzr.hasMoreTokens()) {
							newStr = newStr + ",";
						}
					}
					severityField.setText(newStr);
				}
			}
		});

		NEField = new JTextField(16);
		NEField.setPreferredSize(new java.awt.Dimension(250, 21));
		NEField.setEditable(false);

		NEField.setText(getString("All"));

		NECombo = new JComboBox();
		NECombo.addItem(getString("include"));
		NECombo.addItem(getString("un-include"));
		NECombo.setPreferredSize(new java.awt.Dimension(75, 21));

		// The neType key is only consulted when neither source nor neGroup is present, and only
		// then does selectedType switch to "neType".
		String neProp = filterProp.getProperty("source");
		String neGrpProp = filterProp.getProperty("neGroup");

		selectedType = "source";

		if (neProp == null && neGrpProp == null) {
			neProp = filterProp.getProperty("neType");
			if (neProp != null) {
				selectedType = "neType";
			}
		}

		if (neProp != null) {

			// A value without a leading "!" is stored as is. Otherwise each token keeps only the
			// part after its last "!", so "!n1,!n2" becomes "n1,n2". The exclude combo is not set
			// here but below from the raw value.
			if (!neProp.startsWith("!")) {
				selectedList.setProperty("NE", neProp);
			} else {
				StringTokenizer strTknzr = new StringTokenizer(neProp, ",");
				String newStr = "";
				while (strTknzr.hasMoreTokens()) {
					String tempStr = strTknzr.nextToken();
					String neTypeName = null;
					int lastIndex = tempStr.lastIndexOf('!');
					if (lastIndex >= 0 && lastIndex < (tempStr.length() - 1)) {
						neTypeName = tempStr.substring(lastIndex + 1);
					}

					newStr = newStr + neTypeName;
					if (strTknzr.hasMoreTokens()) {
						newStr = newStr + ",";
					}
				}

				selectedList.setProperty("NE", newStr);
			}
		}

		if (neGrpProp != null) {

			if (!neGrpProp.startsWith("!")) {
				selectedList.setProperty("NEGroup", neGrpProp);
			} else {
				StringTokenizer strTknzr = new StringTokenizer(neGrpProp, ",");
				String newStr = "";
				while (strTknzr.hasMoreTokens()) {
					String tempStr = strTknzr.nextToken();
					String neTypeName = null;
					int lastIndex = tempStr.lastIndexOf('!');
					if (lastIndex >= 0 && lastIndex < (tempStr.length() - 1)) {
						neTypeName = tempStr.substring(lastIndex + 1);
					}

					newStr = newStr + neTypeName;
					if (strTknzr.hasMoreTokens()) {
						newStr = newStr + ",";
					}
				}

				selectedList.setProperty("NEGroup", newStr);
			}
		}

		// Display text comes from neTypeLable when present, or else from source_displayName plus
		// neGroup_displayName. The key found is copied into criteriaProp so that an unchanged
		// selection keeps its display name in the saved filter.
		String neTypeStr = filterProp.getProperty("neTypeLable");
		String neTypName = filterProp.getProperty("neType");
		String displayNamekey = "neTypeLable";

		String neGrpTypeStr = null;
		String neGrpTypName = null;
		String displayGrpNamekey = null;

		if (neTypeStr == null) {
			neTypeStr = filterProp.getProperty("source_displayName");
			neTypName = filterProp.getProperty("source");
			displayNamekey = "source_displayName";

			neGrpTypeStr = filterProp.getProperty("neGroup_displayName");
			neGrpTypName = filterProp.getProperty("neGroup");
			displayGrpNamekey = "neGroup_displayName";
		}

		if (neTypeStr != null) {
			criteriaProp.clear();
			criteriaProp.put(displayNamekey, neTypeStr);

		}

		System.out.println("--> neGrpTypeStr : " + neGrpTypeStr);

		// For a source selection, group names and values are appended after the NE ones, so the
		// display and the "!" check below cover both.
		if (selectedType.equals("source")) {
			if (neGrpTypeStr != null) {
				criteriaProp.put(displayGrpNamekey, neGrpTypeStr);
			}

			if (neGrpTypeStr != null) {
				if (neTypeStr != null) {
					neTypeStr = neTypeStr + "," + neGrpTypeStr;
					neTypName = neTypName + "," + neGrpTypName;
				} else {
					neTypeStr = neGrpTypeStr;
					neTypName = neGrpTypName;
				}
			}

		}

		System.out.println("---> neTypeStr is " + neTypeStr);
		// Only the first display name is shown, followed by "..." when more follow, e.g. "A,B,C"
		// shows "A...". The combo is set to exclude when the raw value begins with "!".
		if (neTypeStr != null) {
			StringTokenizer strTknzr = new StringTokenizer(neTypeStr, ",");
			String newStr = "";
			while (strTknzr.hasMoreTokens()) {
				String tempStr = strTknzr.nextToken();
				String neTypeName = null;
				if (neTypName.startsWith("!")) {
					NECombo.setSelectedIndex(1);
				}
				if (tempStr.startsWith("!")) {
					int lastIndex = tempStr.lastIndexOf('!');
					if (lastIndex >= 0 && lastIndex < (tempStr.length() - 1)) {
						neTypeName = tempStr.substring(lastIndex + 1);
					}

				} else {
					neTypeName = tempStr;
				}
				newStr = newStr + neTypeName;
				if (strTknzr.hasMoreTokens()) {
					newStr = newStr + "...";
					break;
				}
			}
			NEField.setText(newStr);
			System.out.println("---> newStr is " + newStr);
		}

		NEBtn = new JButton("...");
		NEBtn.setPreferredSize(new java.awt.Dimension(21, 21));
		// Current selections are handed to the tree under their filter keys so it can preselect
		// them; a neType selection passes only the NE entry.
		NEBtn.addActionListener(new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				Properties alreadySelectedProp = new Properties();

				if (selectedType.equalsIgnoreCase("source")) {
					String alreadySelectedNE = selectedList.getProperty("NE");
					if (alreadySelectedNE == null) {
						alreadySelectedNE = "";
					}
					String alreadySelectedNEGrp = selectedList.getProperty("NEGroup");
					if (alreadySelectedNEGrp == null) {
						alreadySelectedNEGrp = "";
					}
					alreadySelectedProp.put("source", alreadySelectedNE);
					alreadySelectedProp.put("neGroup", alreadySelectedNEGrp);

				} else {
					alreadySelectedProp.put("neType", selectedList.getProperty("NE"));

				}

				NETree sct = FMClientUtil.createNETreeAPI(getThis(), "NETypSel",
						alreadySelectedProp, selectedType);

				int option = sct.showDialog();
				if (option == JOptionPane.OK_OPTION) {

					// A result without "source" is read as an neType selection, and a missing
					// group counts as "All".
					Properties prop = sct.getSelectedValues();
					String selectedValue = prop.getProperty("source");
					String displayNamekey = "source_displayName";
					String selectedOptions = prop.getProperty(displayNamekey);

					String selectedGrpValue = prop.getProperty("neGroup", "All");
					String selectGrpDispNameKey = "neGroup_displayName";
					String selectedGrpOptions = prop.getProperty(selectGrpDispNameKey, "All");

					selectedType = "source";

					if (selectedValue == null) {
						selectedValue = prop.getProperty("neType");
						selectedType = "neType";
						displayNamekey = "neTypeLable";
						selectedOptions = prop.getProperty(displayNamekey);
					}

					// Clearing drops the display keys left by the filter or by an earlier pick, so
					// only keys for non-"All" choices remain.
					criteriaProp.clear();

					if (selectedValue.equalsIgnoreCase("All")) {
						if (criteriaProp.containsKey(displayNamekey)) {
							criteriaProp.remove(displayNamekey);
						}
					} else {
						criteriaProp.put(displayNamekey, selectedOptions);
					}
					if (selectedGrpValue != null) {
						if (selectedGrpValue.equalsIgnoreCase("All")) {
							if (criteriaProp.containsKey(selectGrpDispNameKey)) {
								criteriaProp.remove(selectGrpDispNameKey);
							}
						} else {
							criteriaProp.put(selectGrpDispNameKey, selectedGrpOptions);
						}
					}
					System.out.println("prop : " + prop);
					selectedList.setProperty("NE", selectedValue);

					// A source pick keeps its group choice and joins the group display names to
					// the NE ones. An neType pick resets the group to "All", because groups are
					// only written alongside sources.
					if (selectedType.equals("source")) {
						selectedList.setProperty("NEGroup", selectedGrpValue);
						if (!selectedGrpOptions.equalsIgnoreCase("All")) {
							if (!selectedOptions.equalsIgnoreCase("All")) {
								selectedOptions = selectedOptions + "," + selectedGrpOptions;
							} else {
								selectedOptions = selectedGrpOptions;
							}

						}

					} else if (selectedType.equals("neType")) {
						selectedList.setProperty("NEGroup", "All");
					}

					// As in initComponents, only the first name is shown, with "..." added when
					// more exist.
					StringTokenizer strTknzr = new StringTokenizer(selectedOptions, ",");
					if (!selectedOptions.equalsIgnoreCase("All")) {
						String newStr = "";
						while (strTknzr.hasMoreTokens()) {
							newStr = strTknzr.nextToken();

							if (strTknzr.hasMoreTokens()) {
								newStr = newStr + "...";
								break;
							}
						}
						NEField.setText(newStr);
						System.out.println("---> newStr : " + newStr);
					}

					else {
						NEField.setText(getString("All"));
					}
				}
			}
		});

		helpButton = new JButton(getString("Help"));
		helpButton.setPreferredSize(new Dimension(80, 24));

		cancelButton = new JButton(getString("Cancel"));
		cancelButton.setMnemonic('C');
		cancelButton.setPreferredSize(new Dimension(80, 24));
		// Closes without changing the stored rule.
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {

				getThis().setVisible(false);
				getThis().dispose();
			}
		});

		okButton = new JButton(getString("OK"));
		okButton.setMnemonic('O');
		okButton.setPreferredSize(new Dimension(80, 24));
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Criteria keys are removed first because OK can be pressed again after a rejected
				// attempt has left partial criteria behind.
				criteriaProp.remove("severity");
				criteriaProp.remove("source");
				criteriaProp.remove("neType");
				criteriaProp.remove("user");
				criteriaProp.remove("neGroup");
				// Include mode maps each name to its index, e.g. "Critical,Minor" gives "1,3". If
				// "All" is among them, no severity key is written, which leaves severity
				// unrestricted.
				if (severityCombo.getSelectedIndex() == 0) {
					StringTokenizer selItem = new StringTokenizer(selectedList
							.getProperty("severity"), ",");

					boolean allOptionSelected = false;
					char ch = '1';
					String newString = "";
					while (selItem.hasMoreElements()) {
						String tempString = (String) selItem.nextElement();

						char tempCh = ch;
						for (int i = 0; i < severityName.length; ++i, ++tempCh) {
							if (i == 0 && tempString.equalsIgnoreCase("All")) {
								allOptionSelected = true;
							} else if (tempString.equalsIgnoreCase(severityName[i])) {
								newString += String.valueOf(i);
							}
						}
						if (selItem.hasMoreElements()) {
							newString += ",";
						}
					}
					if (!allOptionSelected) {
						criteriaProp.put("severity", newString);
					}
				} else {
					// Exclude mode maps the names the same way but rejects "All", since excluding
					// every severity is refused. Otherwise each code gets a "!" prefix, e.g.
					// "Major,Warning" gives "!2,!4".
					StringTokenizer selItem = new StringTokenizer(selectedList
							.getProperty("severity"), ",");

					boolean allOptionSelected = false;
					char ch = '0';
					String newString = "";
					while (selItem.hasMoreElements()) {
						String tempString = (String) selItem.nextElement();

						char tempCh = ch;
						for (int i = 0; i < severityName.length; ++i, ++tempCh) {
							if (i == 0 && tempString.equalsIgnoreCase("All")) {
								allOptionSelected = true;
							} else if (tempString.equalsIgnoreCase(severityName[i])) {
								newString += String.valueOf(i);
							}
						}
						if (selItem.hasMoreElements()) {
							newString += ",";
						}
					}

					if (allOptionSelected) {
						JOptionPane.showMessageDialog(getThis(), getString("severity")
								+ " : " + getString("inCorrectExcludeAll"));
						return;

					} else {

						StringTokenizer newStrTknzr = new StringTokenizer(newString, ",");
						newString = "";
						while (newStrTknzr.hasMoreElements()) {

							newString = newString + "!"
									+ (String) newStrTknzr.nextElement();
							if (newStrTknzr.hasMoreElements()) {
								newString += ",";
							}
						}
						criteriaProp.put("severity", newString);
					}

				}
				// NE values go under the selectedType key and group values under "neGroup"
				// together with the user name. In exclude mode each value is prefixed with "!".
				String neType = selectedList.getProperty("NE");
				String neGrpValue = selectedList.getProperty("NEGroup");
				System.out.println("########### neGrpValue : " + neGrpValue);

				if (NECombo.getSelectedIndex() == 0) {
					System.out.println("neType " + neType);
					if (!neType.equalsIgnoreCase("All")) {
						criteriaProp.put(selectedType, neType);
					}
					if (!neGrpValue.equalsIgnoreCase("All")) {
						criteriaProp.put("user", userName);
						criteriaProp.put("neGroup", neGrpValue);
					}

				} else {

					if (!neType.equalsIgnoreCase("All")) {
						StringTokenizer newStrTknzr = new StringTokenizer(neType, ",");
						neType = "";
						while (newStrTknzr.hasMoreElements()) {
							neType = neType + "!" + (String) newStrTknzr.nextElement();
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
							neGrpValue = neGrpValue + "!" + (String) newStrTknzr.nextElement();
							if (newStrTknzr.hasMoreElements()) {
								neGrpValue += ",";
							}
						}
						criteriaProp.put("user", userName);
						criteriaProp.put("neGroup", neGrpValue);
					}

					// After prefixing, a value only equals "All" if it was "All" to begin with, so
					// the message shows only when both NE and group are unrestricted under
					// exclude.
					if (neType.equalsIgnoreCase("All")
							&& neGrpValue.equalsIgnoreCase("All")) {
						JOptionPane.showMessageDialog(getThis(),
								getString("NETypSel") + " : "
										+ getString("inCorrectExcludeAll"));
						return;

					}
				}

				// A new filter is built rather than changing alarmFltr, and criteriaProp is
				// converted back into the stored form before it is attached.
				BasicFilter alrmFilter = new BasicFilter();
				alrmFilter.setName(ruleNameField.getText());
				criteriaProp = moApi.changeFilterRuleCritProp(criteriaProp);
				alrmFilter.setProperties(criteriaProp);
				System.out.println("criteriaProp : " + criteriaProp);

				alarmapi.getAllFilter();
				int maxAlarmFilter;
				
				try
				{
					// The limit falls back to 64 when the parameter is missing or is not a number.
					maxAlarmFilter = Integer.parseInt(alarmapi.getParameter("MAX_SUPPRESS_RULE"));
				}
				catch( Exception ex )
				{
					maxAlarmFilter = 64;
				}

				alrmFilter.setFilterType(BasicFilter.TYPE_ACK);
				String ruleName = ruleNameField.getText();
				// The old rule is removed by name before the name is checked. The name field is
				// disabled, so this is the name the rule was opened with.
				alarmapi.removeAutoAckFilter(ruleName);

				// An empty name shows a message and keeps the dialog open; otherwise the new rule
				// is added and the dialog closes.
				if (ruleName == null || ruleName.equals("")) {
					JOptionPane.showMessageDialog(getThis(),
							getString("PleaseautoakruleName"));
					ruleNameField.requestFocus();
				} else {
					alarmapi.addAutoAckFilter(alrmFilter);
					try {

						// A logging failure is only printed and does not stop the dialog from
						// closing.
						utfaultAPI.writeOperationLog(userName, clientIPAddress,
								FMConstant.OP_AUTOACK_CHANGE, ruleNameField.getText(),
								getString("AutoAckRules"));
					} catch (Exception ex) {
						System.out
								.println("Exception while writing into operation log for \"add discard filter\" function");
					}
					getThis().setVisible(false);
					getThis().dispose();
				}

				System.out.println("Auto-Ack rule has been modified.");

			}
		});

	}

	/**
	 * Maps each selected item to a letter by its position in originalItems, comparing against the
	 * localized text. Index 0 gives 'a', so a localized "Major" among severityName gives 'c'. An
	 * item with no match adds no letter, but its separating comma is still added.
	 */
	private String getMultiSelectedList(String[] originalItems, String selectedItems) {
		StringTokenizer selItem = new StringTokenizer(selectedItems, ",");
		char ch = 'a';
		String newString = "";
		while (selItem.hasMoreElements()) {
			String tempString = (String) selItem.nextElement();
			char tempCh = ch;
			for (int i = 0; i < originalItems.length; ++i, ++tempCh) {
				if (tempString.equalsIgnoreCase(getString(originalItems[i]))) {
					newString += tempCh;
				}
			}
			if (selItem.hasMoreElements()) {
				newString += ",";
			}
		}
		return newString;
	}

	/**
	 * Looks up localized text for a resource key.
	 */
	public String getString(String key) {

		return FMClientUtil.getString(key);

	}

	/**
	 * Main pane in the centre and buttons at the bottom; the components placed here must already
	 * exist from initComponents.
	 */
	private void build() {

		contentPanel.setLayout(new BorderLayout());
		contentPanel.add(buildMainPane(), BorderLayout.CENTER);
		contentPanel.add(buildButtonBar(), BorderLayout.SOUTH);

	}

	/**
	 * Header panel with fixed English text and the about-dialog icon.
	 */
	private Component buildHeader() {

		return new HeaderPanel("Alarm Setting",
				"Seting Rules of Alarm.\nEach tab provides a context-sensitive help button.",
				ResourceManager.getIcon("aboutDialog.icon"), 80);
	}

	/**
	 * Both panels use the same GridBagLayout and the same constraints object. setConstraints
	 * stores a copy for each component, so values carried over, such as weightx 2, apply to later
	 * cells unless reset.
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
		gbc.gridy = 0;
		gbc.gridx = 0;
		gbc.weightx = .5;
		gbc.weighty = .5;
		JLabel ruleLabel = new JLabel(getString("RuleName") + ":");
		gbc.weightx = 1;
		gridbag.setConstraints(ruleLabel, gbc);
		
		namePane.add(ruleLabel);
		++gbc.gridx;
		gbc.weightx = 2;
		gridbag.setConstraints(ruleNameField, gbc);
		
		namePane.add(ruleNameField);
		

		JPanel criteriaPanel = new JPanel();
		criteriaPanel.setLayout(gridbag);
		// Row 0 holds the NE label, include/exclude combo, field and button, and row 1 repeats
		// that pattern for severity.
		gbc.gridy = 0;
		gbc.gridwidth = 1;
		gbc.gridx = 0;
		JLabel neType = new JLabel(getString("NETypSel") + ":");
		gridbag.setConstraints(neType, gbc);
		criteriaPanel.add(neType);

		++gbc.gridx;
		gridbag.setConstraints(NECombo, gbc);
		criteriaPanel.add(NECombo);

		++gbc.gridx;
		gridbag.setConstraints(NEField, gbc);
		criteriaPanel.add(NEField);

		++gbc.gridx;
		gridbag.setConstraints(NEBtn, gbc);
		criteriaPanel.add(NEBtn);

		++gbc.gridy;
		gbc.gridwidth = 1;
		gbc.gridx = 0;
		JLabel andSeverityLabel = new JLabel(getString("andSeverity"));
		gridbag.setConstraints(andSeverityLabel, gbc);
		criteriaPanel.add(andSeverityLabel);

		++gbc.gridx;
		gridbag.setConstraints(severityCombo, gbc);
		criteriaPanel.add(severityCombo);

		++gbc.gridx;
		gridbag.setConstraints(severityField, gbc);
		criteriaPanel.add(severityField);

		++gbc.gridx;
		gridbag.setConstraints(severityBtn, gbc);
		criteriaPanel.add(severityBtn);

		criteriaPanel
				.setBorder(BorderFactory.createTitledBorder(getString("SetCriteria")));

		JPanel mainPan = new JPanel(new BorderLayout());
		mainPan.add(namePane, BorderLayout.NORTH);
		mainPan.add(criteriaPanel, BorderLayout.CENTER);
		
		mainPan.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		
		return mainPan;

	}

	/**
	 * OK and Cancel, right-aligned in that order.
	 */
	private JComponent buildButtonBar() {

		JPanel btnPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		btnPanel.add(okButton);
		btnPanel.add(cancelButton);

		return btnPanel;
	}

	/**
	 * Strips one trailing "*", then looks up the display name in the cached NE information, e.g.
	 * "ne7*" is looked up as "ne7". An unknown identifier is returned stripped but otherwise
	 * unchanged.
	 */
	public String getNeString(String str) {
		if (str.endsWith("*")) {
			str = str.substring(0, str.length() - 1);
		}

		if (neProptries == null) {
			neProptries = moApi.getAllNEInformation();
		}
		String neDispName = neProptries.getProperty(str);
		if (neDispName == null)
			return str;
		return neDispName;

	}
}
