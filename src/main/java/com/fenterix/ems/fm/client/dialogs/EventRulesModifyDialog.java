/*
 * Edits an existing event-discard rule in a modal dialog. initComponents reads the rule's stored
 * properties, turns them back through the topology API and fills the entity-type and NE rows,
 * while the "..." buttons open pickers that change them. Three pieces of state are shared by the
 * listeners: selectedList holds the raw chosen values without "!" marks, criteriaProp gathers the
 * properties of the new rule, and selectedType says whether the NE value is stored under "source"
 * or "neType". On OK the dialog rebuilds the criteria, marking each excluded value with "!". It
 * then removes the old discard filter, adds one under the same name and writes an operation log
 * entry.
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
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * modify  Event Rules Dialog 
 */
final class EventRulesModifyDialog extends JDialog {
	private JPanel contentPanel;
	private JTextField ruleNameField;
	private JTextField entityTypeField;
	private JComboBox entityTypeCombo;
	private JButton entityTypeBtn;
	private JComboBox rulesCombo;
	private JTextField NEField;
	private JComboBox NECombo;
	private JButton NEBtn;
	private JButton helpButton;
	private JButton okButton;
	private JButton cancelButton;
	/**
	 * Supplies the entity-type list for the picker and removes and adds the discard filters on OK.
	 */
	ClientAlarmAPI alarmapi = null;
	/**
	 * Starts as the single "All" item and is replaced by the fetched entity types each time the
	 * entity button is pressed.
	 */
	String[] entityString = { "All" };
	String[] probableCauseString = { "All" };
	String[] specificReasonString = { "All" };
	/**
	 * The rule being edited; its name and properties seed the fields, and its name is used to
	 * remove it on OK.
	 */
	BasicFilter alarmFltr = null;
	/**
	 * Holds "entity", "NE" and "NEGroup" as comma-separated raw names without "!" prefixes, or
	 * "All" for no restriction; OK builds the saved criteria from these values, not from the text
	 * fields.
	 */
	private Properties selectedList = null;
	UFaultAPI utfaultAPI = null;
	protected String userName = null;
	protected String clientIPAddress = null;
	Topo2FMClientAPI moApi = null;
	/**
	 * Fetched on the first press of the entity button and reused after that.
	 */
	Vector entityVector = null;
	/**
	 * Loaded by getNeString on first use and reused after that.
	 */
	Properties neProptries = null;
	/**
	 * Becomes the new filter's properties: display-name keys are put here by initComponents and
	 * the NE picker, and criteria keys are added on OK.
	 */
	Properties criteriaProp = null;
	/**
	 * Either "source" or "neType"; OK uses it as the property key for the NE value, and the NE
	 * picker receives it.
	 */
	protected String selectedType = "source";

	EventRulesModifyDialog(Dialog parent, BasicFilter alarmFltr) {
		// Modal, so the setVisible call at the end blocks until OK or Cancel disposes the dialog.
		super(parent, true);
		criteriaProp = new Properties();
		alarmapi = FMClientUtil.getAlarmAPI();
		moApi = FMClientUtil.getMoAPI();
		utfaultAPI = FMClientUtil.getFaultAPI();
		userName = FMClientUtil.getUserName();
		clientIPAddress = FMClientUtil.getClientAddress();

		// Must be set before initComponents, which reads the rule's name and properties.
		this.alarmFltr = alarmFltr;
		// Creates every field and listener; build only lays them out, so it has to run second.
		initComponents();
		build();

		setTitle(getString("ModifyingEventRules"));
		pack();
		setResizable(false);
		setLocationRelativeTo(parent);
		setVisible(true);
	}

	/**
	 * Lets the anonymous listeners reach the dialog itself, because "this" inside them is the
	 * listener.
	 */
	JDialog getThis() {
		return this;
	}

	private void initComponents() {

		contentPanel = new JPanel();
		setContentPane(contentPanel);

		// "All" means no restriction; each default is overwritten only when the stored rule has a
		// value for it.
		selectedList = new Properties();
		selectedList.setProperty("entity", "All");
		selectedList.setProperty("NE", "All");
		selectedList.setProperty("NEGroup", "All");

		ruleNameField = new JTextField();
		// The name cannot be edited, so the rule added on OK keeps the name of the rule removed.
		ruleNameField.setEnabled(false);
		ruleNameField.setText(alarmFltr.getName());
		ruleNameField.setPreferredSize(new Dimension(250, 21));

		Properties filterProp = alarmFltr.getProperties();
		// Stored properties are turned back into the editable form here; OK applies the reverse
		// conversion, changeFilterRuleCritProp, before saving.
		filterProp = moApi.changeBackFilterRuleCritProp(filterProp);
		entityTypeField = new JTextField();
		entityTypeField.setEditable(false);
		entityTypeField.setPreferredSize(new Dimension(250, 21));
		String etText = filterProp.getProperty("entityType");
		String newETText = "";
		// A missing or empty entityType leaves selectedList "entity" at "All".
		if (etText == null || etText.equalsIgnoreCase("")) {
			entityTypeField.setText(getString("All"));

		} else {
			// Each token loses a leading "!" and the bare names are joined with commas for
			// selectedList, so "!A,!B" stores "A,B". The shown text appends the native string of
			// every token and puts "..." in once, after the first.
			StringTokenizer strTknzr = new StringTokenizer(etText, ",");
			String newStr = "";
			boolean clientshow = false;
			while (strTknzr.hasMoreTokens()) {
				String tempStr = strTknzr.nextToken();
				if (tempStr.startsWith("!")) {
					newStr += FMClientUtil.getNativeString(tempStr.substring(1, tempStr.length()));
					newETText += tempStr.substring(1, tempStr.length());
				} else {
					newStr += FMClientUtil.getNativeString(tempStr);
					newETText += tempStr;
				}

				if (strTknzr.hasMoreTokens()) {
					if (clientshow == false) {
						newStr += "...";
						clientshow = true;
					}
					newETText += ",";
				}
			}
			entityTypeField.setText(newStr);
			selectedList.setProperty("entity", newETText);
		}

		entityTypeCombo = new JComboBox();
		entityTypeCombo.addItem(getString("include"));
		entityTypeCombo.addItem(getString("un-include"));
		entityTypeCombo.setPreferredSize(new Dimension(75, 21));
		etText = filterProp.getProperty("entityType");
		// Exclude is chosen only from whether the whole value begins with "!", which means its
		// first token.
		if (etText != null && etText.startsWith("!")) {
			entityTypeCombo.setSelectedIndex(1);
		}

		entityTypeBtn = new JButton("...");
		entityTypeBtn.setPreferredSize(new Dimension(21, 21));
		entityTypeBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Fetched only once; later presses reuse the cached vector.
				if (entityVector == null) {
					entityVector = alarmapi.getEventEntityType();
				}
				entityString = (String[]) entityVector.toArray(new String[entityVector.size()]);

				// The picker opens with the current raw entity list already selected.
				SelectCriteriaDialog scd =
					new SelectCriteriaSubDialog(
											getThis(), entityString, "entityType", selectedList.getProperty("entity"));

				int option = scd.showDialog();
				if (option == JOptionPane.OK_OPTION) {
					selectedList.setProperty("entity", scd.getSelectedCriterias());

					// Only the first choice is shown, followed by "..." when more follow: "X,Y"
					// shows native(X)... . "All" goes through the localized getString, while other
					// names go through getNativeString.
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

		NEField = new JTextField();
		NEField.setEditable(false);
		NEField.setText(getString("All"));
		NEField.setPreferredSize(new Dimension(250, 21));

		NECombo = new JComboBox();
		NECombo.addItem(getString("include"));
		NECombo.addItem(getString("un-include"));
		NECombo.setPreferredSize(new Dimension(75, 21));

		// A stored neType is used only when both source and neGroup are absent, and selectedType
		// then becomes "neType".
		String neProp = filterProp.getProperty("source");
		String neGrpProp = filterProp.getProperty("neGroup");
		selectedType = "source";

		if (neProp == null && neGrpProp == null) {
			neProp = filterProp.getProperty("neType");
			if (neProp != null) {
				selectedType = "neType";
			}
		}

		// Included values are stored as they are. For excluded ones, each token keeps the text
		// after its last "!", so "!N1,!N2" becomes "N1,N2".
		if (neProp != null) {
			if (!(neProp.startsWith("!"))) {
				selectedList.setProperty("NE", neProp);
			} else {
				StringTokenizer strTknzr = new StringTokenizer(neProp, ",");
				String newStr = "";
				while (strTknzr.hasMoreTokens()) {
					String tempStr = strTknzr.nextToken();
					String neTypeName = null;
					//get the neType String from the "!".
					int lastIndex = tempStr.lastIndexOf('!');
					if (lastIndex >= 0 && lastIndex < tempStr.length() - 1) {
						neTypeName = tempStr.substring(lastIndex + 1);
					}

					newStr += neTypeName;
					if (strTknzr.hasMoreTokens()) {
						newStr += ",";
					}
				}
				selectedList.setProperty("NE", newStr);
			}
		}
		// NE groups are decoded the same way into the "NEGroup" entry.
		if (neGrpProp != null) {
			if (!(neGrpProp.startsWith("!"))) {
				selectedList.setProperty("NEGroup", neGrpProp);
			} else {
				StringTokenizer strTknzr = new StringTokenizer(neGrpProp, ",");
				String newStr = "";
				while (strTknzr.hasMoreTokens()) {
					String tempStr = strTknzr.nextToken();
					String neTypeName = null;
					//get the neType String from the "!".
					int lastIndex = tempStr.lastIndexOf('!');
					if (lastIndex >= 0 && lastIndex < tempStr.length() - 1) {
						neTypeName = tempStr.substring(lastIndex + 1);
					}

					newStr += neTypeName;
					if (strTknzr.hasMoreTokens()) {
						newStr += ",";
					}
				}
				selectedList.setProperty("NEGroup", newStr);
			}
		}
		// Display text comes from neTypeLable when present; otherwise it comes from
		// source_displayName plus neGroup_displayName.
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
			/** add the neGroup */
			neGrpTypeStr = filterProp.getProperty("neGroup_displayName");
			neGrpTypName = filterProp.getProperty("neGroup");
			displayGrpNamekey = "neGroup_displayName";
			/** add the neGroup */
		}
		/** adding the new one in the hash map */
		if (neTypeStr != null) {
			// Seeding criteriaProp with the display name keeps it in the saved rule unless the NE
			// picker replaces it.
			criteriaProp.clear();
			criteriaProp.put(displayNamekey, neTypeStr);
		}

		System.out.println("--> neGrpTypeStr : " + neGrpTypeStr);

		// Group names are merged in only in source mode: display "R1" with group "G1" gives
		// "R1,G1", and the raw values are joined in the same way.
		if (selectedType.equals("source")) {
			/** adding the new one in the hash map */
			if (neGrpTypeStr != null) {
				criteriaProp.put(displayGrpNamekey, neGrpTypeStr);
			}

			/** add the neGroup */
			if (neGrpTypeStr != null) {
				if (neTypeStr != null) {
					neTypeStr = neTypeStr + "," + neGrpTypeStr;
					neTypName = neTypName + "," + neGrpTypName;
				} else {
					neTypeStr = neGrpTypeStr;
					neTypName = neGrpTypName;
				}
			}
			/** add the neGroup */
		}

		System.out.println("---> neTypeStr is " + neTypeStr);

		if (neTypeStr != null) {
			// The NE field shows the first name plus "..." when more follow: "!R1,!R2" shows
			// "R1...".
			StringTokenizer strTknzr = new StringTokenizer(neTypeStr, ",");
			String newStr = "";

			while (strTknzr.hasMoreTokens()) {
				String tempStr = strTknzr.nextToken();
				String neTypeName = null;
				// Exclude is set whenever the raw value starts with "!"; checking this on every
				// token gives the same result each time.
				if (neTypName.startsWith("!")) {
					NECombo.setSelectedIndex(1);
				}
				if (tempStr.startsWith("!")) {

					//get the neType String from the "!".
					int lastIndex = tempStr.lastIndexOf('!');
					if (lastIndex >= 0 && lastIndex < tempStr.length() - 1) {
						neTypeName = tempStr.substring(lastIndex + 1);
					}
				} else {
					neTypeName = tempStr;
				}

				newStr += neTypeName;
				if (strTknzr.hasMoreTokens()) {
					newStr += "...";
					break;
				}
			}
			NEField.setText(newStr);
			System.out.println("---> newStr is " + newStr);
		}
		NEBtn = new JButton("...");
		NEBtn.setPreferredSize(new Dimension(21, 21));
		NEBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Builds the picker's preselection: in source mode both "source" and "neGroup" are
				// passed, with "" for a missing value; otherwise only "neType" is passed.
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

				NETree sct =
					FMClientUtil.createNETreeAPI(getThis(), "NETypSel", alreadySelectedProp, selectedType);
				int option = sct.showDialog();
				if (option == JOptionPane.OK_OPTION) {
					// A "source" result is preferred; without one, the picker's neType and
					// neTypeLable values are used and selectedType switches to "neType".
					Properties prop = sct.getSelectedValues();
					String selectedValue = prop.getProperty("source");
					String displayNamekey = "source_displayName";
					String selectedOptions = prop.getProperty(displayNamekey);

					//add the neGroup
					String selectedGrpValue = prop.getProperty("neGroup");
					String selectGrpDispNameKey = "neGroup_displayName";
					String selectedGrpOptions = prop.getProperty("neGroup_displayName");
					//add the neGroup end

					selectedType = "source";

					if (selectedValue == null) {
						selectedValue = prop.getProperty("neType");
						selectedType = "neType";
						displayNamekey = "neTypeLable";
						selectedOptions = prop.getProperty(displayNamekey);

					}

					// Clearing drops the display names of the earlier choice, so only the new one
					// is kept; an "All" choice leaves its display key absent.
					criteriaProp.clear();
					//If "All" is selected, remove the key from the criteriaProp

					if (selectedValue.equalsIgnoreCase("All")) {
						if (criteriaProp.containsKey(displayNamekey)) {
							criteriaProp.remove(displayNamekey);
						}
					} else {
						criteriaProp.put(displayNamekey, selectedOptions);
					}
					//add the neGroup
					if (selectedGrpValue != null) {
						if (selectedGrpValue.equalsIgnoreCase("All")) {
							if (criteriaProp.containsKey(selectGrpDispNameKey)) {
								criteriaProp.remove(selectGrpDispNameKey);
							}
						} else {
							criteriaProp.put(selectGrpDispNameKey, selectedGrpOptions);
						}

					}
					//add the neGroup end
					System.out.println("prop : " + prop);
					// The raw NE value is kept for OK. The group becomes "All" when the picker
					// returned none or when the mode is neType.
					selectedList.setProperty("NE", selectedValue);
					//add the neGroup start
					if (selectedType.equals("source")) {
						selectedList.setProperty("NEGroup", selectedGrpValue == null ? "All" : selectedGrpValue);
						// The group display names are appended to the NE display text, or replace
						// it when that text is "All".
						if (selectedGrpOptions != null && !selectedGrpOptions.equalsIgnoreCase("All")) {
							if (!(selectedOptions).equalsIgnoreCase("All")) {
								selectedOptions = selectedOptions + "," + selectedGrpOptions;
							} else {
								selectedOptions = selectedGrpOptions;
							}
						}
					} else if (selectedType.equals("neType")) {
						selectedList.setProperty("NEGroup", "All");
					}

					//add the neGroup end

					StringTokenizer strTknzr = new StringTokenizer(selectedOptions, ",");
					// Shows the first name plus "..." when more follow, or the localized "All".
					if (!(selectedOptions.equalsIgnoreCase("All"))) {
						String newStr = "";
						while (strTknzr.hasMoreTokens()) {
							newStr += strTknzr.nextToken();
							if (strTknzr.hasMoreTokens()) {
								newStr += "...";
								break;
							}
						}
						NEField.setText(newStr);
						System.out.println("---> newStr : " + newStr);
					} else {
						NEField.setText(getString("All"));
					}
				}
			}
		});

		// Has a single item, so OK always takes the discard branch below.
		rulesCombo = new JComboBox();
		rulesCombo.addItem(getString("discard"));
		rulesCombo.setPreferredSize(new Dimension(75, 21));

		helpButton = new JButton(getString("Help"));
		helpButton.setPreferredSize(new Dimension(80, 24));

		cancelButton = new JButton(getString("Cancel"));
		cancelButton.setMnemonic('C');
		cancelButton.setPreferredSize(new Dimension(80, 24));
		// Closes without changing any filter.
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				getThis().setVisible(false);
				getThis().dispose();
			}
		});

		okButton = new JButton(getString("OK"));
		okButton.setMnemonic('O');
		okButton.setPreferredSize(new Dimension(80, 24));
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Clears the criteria keys so that a second OK, after a validation message, starts
				// over; the display-name keys stay.
				criteriaProp.remove("entityType");
				criteriaProp.remove("source");
				criteriaProp.remove("neType");
				criteriaProp.remove("neGroup");
				String entityName = selectedList.getProperty("entity");
				// Include with "All" adds no entityType key, meaning no restriction. Exclude with
				// "All" is refused, and otherwise each name gets a "!": "A,B" becomes "!A,!B".
				if (entityTypeCombo.getSelectedIndex() == 0) {
					if (!(entityName.equalsIgnoreCase("All"))) {
						criteriaProp.put("entityType", entityName);

					}

				} else {
					if (entityName.equalsIgnoreCase("All")) {
						JOptionPane.showMessageDialog(
							getThis(),
							getString("entityType") + " : " + getString("inCorrectExcludeAll"));

						return;
					}
					StringTokenizer newStrTknzr = new StringTokenizer(entityName, ",");
					entityName = "";
					while (newStrTknzr.hasMoreElements()) {
						entityName += "!" + (String) (newStrTknzr.nextElement());
						if (newStrTknzr.hasMoreElements()) {
							entityName += ",";
						}
					}
					criteriaProp.put("entityType", entityName);

				}
				String neType = selectedList.getProperty("NE");
				String neGrpValue = selectedList.getProperty("NEGroup");
				System.out.println("########### neGrpValue : " + neGrpValue);
				// Include puts the NE value under selectedType and the group under "neGroup",
				// skipping any that are "All".
				if (NECombo.getSelectedIndex() == 0) {
					// the 'include' option is selected.
					System.out.println("neType " + neType);
					if (!(neType.equalsIgnoreCase("All"))) {
						criteriaProp.put(selectedType, neType);
					}
					if (!(neGrpValue.equalsIgnoreCase("All"))) {
						criteriaProp.put("neGroup", neGrpValue);
					}
				} else {
					// the 'exclude' option is selected.
					if (!(neType.equalsIgnoreCase("All"))) {
						// Exclude prefixes every name: "N1,N2" becomes "!N1,!N2".
						StringTokenizer newStrTknzr = new StringTokenizer(neType, ",");
						neType = "";
						while (newStrTknzr.hasMoreElements()) {
							neType += "!" + (String) (newStrTknzr.nextElement());
							if (newStrTknzr.hasMoreElements()) {
								neType += ",";
							}
						}
						criteriaProp.put(selectedType, neType);
					}
					if (!(neGrpValue.equalsIgnoreCase("All"))) {
						StringTokenizer newStrTknzr = new StringTokenizer(neGrpValue, ",");
						neGrpValue = "";
						while (newStrTknzr.hasMoreElements()) {
							neGrpValue += "!" + (String) (newStrTknzr.nextElement());
							if (newStrTknzr.hasMoreElements()) {
								neGrpValue += ",";
							}
						}
						criteriaProp.put("neGroup", neGrpValue);
					}

					// Only values still "All" were left unconverted, so this refuses an exclude in
					// which both NE and group are "All".
					if (neType.equalsIgnoreCase("All") && neGrpValue.equalsIgnoreCase("All")) {
						JOptionPane.showMessageDialog(
							getThis(),
							getString("NETypSel") + " : " + getString("inCorrectExcludeAll"));

						return;
					}
				}

				//Remove the modified filter first
				if (alarmFltr.getFilterType() == 13) {
					alarmapi.removeEventDiscardFilter(alarmFltr.getName());

				}

				//Make new filter from the criteriaProp
				BasicFilter alrmFilter = new BasicFilter();
				alrmFilter.setName(ruleNameField.getText());
				// Converts the criteria back into the stored form, the reverse of the conversion
				// done when the rule was loaded.
				criteriaProp = moApi.changeFilterRuleCritProp(criteriaProp);
				alrmFilter.setProperties(criteriaProp);
				System.out.println("criteriaProp : " + criteriaProp);

				//Set the filter type
				if (rulesCombo.getSelectedIndex() == 0) {
					alrmFilter.setFilterType(BasicFilter.TYPE_EVENT_DISCARD);

					String ruleName = ruleNameField.getText();
					// With an empty name a message is shown and the dialog stays open.
					if (ruleName != null && !ruleName.equals("")) {
						alarmapi.addEventDiscardFilter(alrmFilter);

						// A failure to log is only printed; the dialog still closes.
						try {
							utfaultAPI.writeOperationLog(
								userName,
								clientIPAddress,
								FMConstant.OP_EVENTFILTER_CHANGE,
								ruleNameField.getText(),
								getString("DiscardRuleModified"));
						} catch (Exception ex) {
							System.out.println("Exception while writing into operation log for \"add event discard filter\" function");
						}
						getThis().setVisible(false);
						getThis().dispose();
					} else {
						JOptionPane.showMessageDialog(
							getThis(),
							getString("PleasesdiscardruleName"));
						ruleNameField.requestFocus();
					}
				}

				System.out.println("Event rule is modified.");
			}
		});

	}

	/**
	 * Maps each selected name to a letter by its position in originalItems, compared
	 * case-insensitively with getString of each item: with originals {X,Y,Z}, "Y,Z" gives "b,c". A
	 * name that matches nothing leaves an empty slot between the commas.
	 */
	private String getMultiSelectedList(String[] originalItems, String selectedItems) {
		StringTokenizer selItem = new StringTokenizer(selectedItems, ",");
		char ch = 'a';
		String newString = "";
		while (selItem.hasMoreElements()) {

			String tempString = (String) selItem.nextElement();
			char tempCh = ch;
			for (int i = 0; i < originalItems.length; i++, tempCh++) {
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
	 * Every label, and the "All" text, is localized through this method.
	 */
	public String getString(String key) {
		return FMClientUtil.getString(key);

	}

	private void build() {
		// The criteria rows go in the centre and the OK and Cancel bar at the bottom.
		contentPanel.setLayout(new BorderLayout());
		contentPanel.add(buildMainPane(), BorderLayout.CENTER);
		contentPanel.add(buildButtonBar(), BorderLayout.SOUTH);

	}

	private Component buildHeader() {
		// A header panel with fixed English text and an icon from the resource manager.
		return new HeaderPanel(
			"Alarm Setting",
			"Seting Rules of Alarm.\nEach tab provides a context-sensitive help button.",
			ResourceManager.getIcon("aboutDialog.icon"),
			80);
	}

	private Component buildMainPane() {
		JPanel namePane = new JPanel();
		// One GridBagLayout and one constraints object serve both panels; constraints are stored
		// per component, so sharing them works.
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		namePane.setLayout(gridbag);
		namePane.setBorder(BorderFactory.createTitledBorder(getString("RuleName")));

		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.NORTH;
		gbc.insets = new Insets(2, 5, 5, 5);
		gbc.gridy = 0;
		gbc.gridx = 0;
		gbc.weightx = 0.5;
		gbc.weighty = 0.5;

		JLabel ruleLabel = new JLabel(getString("RuleName") + ":");
		// Overrides the 0.5 set above, giving the field twice the label's width share.
		gbc.weightx = 1;
		gridbag.setConstraints(ruleLabel, gbc);
		namePane.add(ruleLabel);
		gbc.gridx++;
		gbc.weightx = 2;
		gridbag.setConstraints(ruleNameField, gbc);
		namePane.add(ruleNameField);

		JPanel criteriaPanel = new JPanel();
		criteriaPanel.setLayout(gridbag);
		// The rows are entity type, NE and action, with the columns label, include/exclude combo,
		// text field and "..." button.
		gbc.gridy = 0;
		gbc.gridwidth = 1;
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

		gbc.gridy++;
		gbc.gridwidth = 1;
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

		gbc.gridy++;
		gbc.gridwidth = 1;
		gbc.gridx = 0;
		JLabel ruleType = new JLabel(getString("Then"));
		gridbag.setConstraints(ruleType, gbc);
		criteriaPanel.add(ruleType);

		gbc.gridx++;
		gridbag.setConstraints(rulesCombo, gbc);
		criteriaPanel.add(rulesCombo);

		criteriaPanel.setBorder(BorderFactory.createTitledBorder(getString("SetCriteria")));

		JPanel mainPan = new JPanel(new BorderLayout());
		mainPan.add(namePane, BorderLayout.NORTH);
		mainPan.add(criteriaPanel, BorderLayout.CENTER);

		mainPan.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		return mainPan;

	}

	private JComponent buildButtonBar() {
		// OK and Cancel are right-aligned, in that order.
		JPanel btnPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		btnPanel.add(okButton);
		btnPanel.add(cancelButton);

		return btnPanel;
	}

	public String getNeString(String str) {
		// A trailing "*" is removed before the lookup, so "ne1*" looks up "ne1".
		if (str.endsWith("*")) {
			str = str.substring(0, str.length() - 1);
		}
		if (neProptries == null) {
			// All NE information is loaded on the first call and cached for later calls.
			neProptries = moApi.getAllNEInformation();

		}
		String neDispName = neProptries.getProperty(str);
		// With no display name found, the name itself is returned.
		if (neDispName == null) {
			return str;
		}
		return neDispName;

	}

}
