/*
 * Builds a panel for listing, viewing, adding, modifying and deleting auto-acknowledge alarm
 * filter rules fetched through ClientAlarmAPI. build calls initComponents, which fetches the
 * filters, fills ruleList with their names and wires the three buttons, then lays everything out.
 * Selecting a name runs valueChanged, which finds the filter by name in the cached allFilter
 * vector and writes a readable summary of its properties to the description area. The add and
 * modify actions, and a confirmed delete with a selection, call refreshFilterList, which
 * re-fetches the rules, replaces the list data and disables modify and delete until the next
 * selection.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.fenterix.ems.fm.BasicFilter;
import com.fenterix.ems.fm.FMConstant;
import com.fenterix.ems.fm.client.inf.ClientAlarmAPI;
import com.fenterix.ems.fm.client.util.FMClientUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Registered as ruleList's own selection listener; build must run first because it creates every
 * component the other methods use.
 */
final class AlarmAutoAckPanel implements ListSelectionListener {

	/**
	 * Shows only filter names; the BasicFilter objects are found again by comparing names.
	 */
	private JList ruleList;

	private JTextArea descriptionTextArea;

	private JButton addBt, modifyBt, deleteBt;

	/**
	 * Set from FMClientUtil in initComponents; the button actions and refreshFilterList read it.
	 */
	ClientAlarmAPI alarmapi = null;

	/**
	 * Filters from the last fetch; valueChanged reads this copy instead of calling the API, so it
	 * reflects the list as of the latest refresh.
	 */
	private Vector allFilter;

	private void initComponents(final Component parent) {
		final Component parentComp = parent;

		String[] as1 = { "Alarm Suppress Rule 1", "Alarm Suppress Rule 2",
				"Alarm Suppress Rule 3", "Alarm Suppress Rule 4" };
		ruleList = new JList();
		ruleList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); // one
		// rule
		// at a
		// time
		ruleList.addListSelectionListener(this);
		// Names are loaded in vector order, so list index i matches allFilter element i until the
		// next refresh.
		alarmapi = FMClientUtil.getAlarmAPI();
		allFilter = alarmapi.getAllAutoAckFilter();
		String[] strArray = new String[allFilter.size()];
		for (int i = 0; i < allFilter.size(); i++) {
			strArray[i] = ((BasicFilter) allFilter.get(i)).getName();
		}
		ruleList.setListData(strArray);

		descriptionTextArea = new JTextArea();
		descriptionTextArea.setEditable(false);

		addBt = new JButton(getString("SuppressAdd"));
		addBt.setMnemonic('A');
		addBt.setPreferredSize(new Dimension(80, 24));
		// The add dialog gets the enclosing window from getParent, and the list is refreshed as
		// soon as its constructor returns so a new rule shows up in ruleList.
		addBt.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				new AutoAckRulesAddDialog((JDialog) getParent());
				refreshFilterList();
			}
		});

		modifyBt = new JButton(getString("SuppressModify"));
		modifyBt.setMnemonic('M');
		modifyBt.setPreferredSize(new Dimension(80, 24));
		// Modify and delete stay disabled until valueChanged enables them on a selection event.
		modifyBt.setEnabled(false);
		modifyBt.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Looks the filter up in a freshly fetched vector rather than allFilter; if
				// several share the selected name, the last one is passed to the dialog.
				String selectedFilter = (String) ruleList.getSelectedValue();
				if (ruleList.getSelectedIndex() != -1) {
					Vector fltr = alarmapi.getAllAutoAckFilter();
					BasicFilter aFilter = null;
					for (int i = 0; i < fltr.size(); i++) {
						if (selectedFilter.equals(((BasicFilter) fltr.get(i)).getName())) {
							aFilter = (BasicFilter) fltr.get(i);
						}
					}
					new AutoAckRulesModifyDialog((JDialog) getParent(), aFilter);
				} else {
					JOptionPane.showMessageDialog((JDialog) getParent(),
							"Please Select a Suppress Rule Before Modifying...",
							"Error", JOptionPane.ERROR_MESSAGE);
				}
				// Runs in both branches, so the list is reloaded and the buttons disabled even
				// after the error message.
				refreshFilterList();
			}
		});
		deleteBt = new JButton(getString("SuppressDelete"));
		deleteBt.setMnemonic('D');
		deleteBt.setPreferredSize(new Dimension(80, 24));
		deleteBt.setEnabled(false);
		deleteBt.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String selectedFilter = (String) ruleList.getSelectedValue();

				// Confirmation is asked before the selection is checked; any answer other than Yes
				// leaves the list and buttons untouched.
				int n = JOptionPane.showConfirmDialog(parentComp, getString("deleteRuleConfirm"),
						getString("SuppressDelete"), JOptionPane.YES_NO_OPTION,
						JOptionPane.WARNING_MESSAGE);
				if (n == JOptionPane.YES_OPTION) {
					if (ruleList.getSelectedIndex() != -1) {
						Vector fltr = alarmapi.getAllAutoAckFilter();
						BasicFilter aFilter = null;
						for (int i = 0; i < fltr.size(); i++) {
							if (selectedFilter.equals(((BasicFilter) fltr.get(i)).getName())) {
								aFilter = (BasicFilter) fltr.get(i);
							}
						}
						// The rule is removed by name; the log entry then records the user, client
						// address, delete operation code and rule name.
						alarmapi.removeAutoAckFilter(selectedFilter);
						// A failing log write is only printed, so the rule stays deleted and the
						// list is still refreshed.
						try {
							FMClientUtil.getFaultAPI().writeOperationLog(FMClientUtil.getUserName(),
								FMClientUtil.getClientAddress(),
								FMConstant.OP_AUTOACK_DELETE, selectedFilter, getString("AutoAckRules"));
						} catch (Exception ex) {
							System.out
									.println("Exception while writing into operation log for \"remove auto ack filter\" function in AlarmAutoAckPanel.java");
						}
						refreshFilterList();
						System.out.println("Auto-Ack rule is deleted.");
					} else {
						JOptionPane.showMessageDialog((JDialog) getParent(),
								"Please Select a Suppress Rule Before Deleting...",
								"Error", JOptionPane.ERROR_MESSAGE);
					}
				}
			}
		});
	}

	/**
	 * Enables both buttons on every selection event, including ones where nothing is selected,
	 * then rebuilds the description from an empty text area.
	 */
	public void valueChanged(ListSelectionEvent e) {
		modifyBt.setEnabled(true);
		deleteBt.setEnabled(true);
		descriptionTextArea.setText("");
		String selectedFilter = (String) ruleList.getSelectedValue();

		if (ruleList.getSelectedIndex() != -1) {
			Vector fltr = allFilter;
			BasicFilter aFilter = null;
			for (int i = 0; i < fltr.size(); i++) {
				if (selectedFilter.equals(((BasicFilter) fltr.get(i)).getName())) {
					aFilter = (BasicFilter) fltr.get(i);
					Properties filterProp = aFilter.getProperties();
					// All later lookups read this converted property set, not the filter's raw
					// properties.
					filterProp = FMClientUtil.getMoAPI().changeBackFilterRuleCritProp(filterProp);
					descriptionTextArea.append(getString("Rule_Name") + " : "
							+ aFilter.getName() + "\n");
					// severity holds comma-separated numeric codes, each optionally led by "!";
					// each code becomes its localized name with the "!" kept in front. For "!1,3"
					// the result is "!", the name for code 1, a comma, then the name for code 3. A
					// token that is not an integer makes parseInt throw NumberFormatException, and
					// a missing property is shown as All.
					String severity = filterProp.getProperty("severity");
					if (severity != null) {
						StringTokenizer strTknr = new StringTokenizer(severity, ",");
						String newSevString = "";
						String str;
						while (strTknr.hasMoreTokens()) {
							str = strTknr.nextToken();
							if (str.startsWith("!")) {
								str = str.substring(str.indexOf('!') + 1);
								newSevString += "!"
										+ FMClientUtil.getString(FMClientUtil.getSeverityName(Integer
												.parseInt(str)));
							} else {
								newSevString += FMClientUtil.getString(FMClientUtil
										.getSeverityName(Integer.parseInt(str)));
							}
							if (strTknr.hasMoreTokens()) {
								newSevString += ",";

							}

						}
						severity = newSevString;
					}
					if (severity == null) {
						severity = getString("All");
					}
					descriptionTextArea.append(getString("severity") + " : "
							+ severity + "\n");
					String neId = null;
					int selectedType = 2;
					String neGrpTitle = null, neTitle = null, neGrpDispName = null, neDispName = null;
					// When neTypeLable is present the rule targets NE types and only that line is
					// shown; otherwise the NE and NE group display names are read, and if all
					// three are absent the target line reads All.
					String neTypDispName = filterProp.getProperty("neTypeLable");
					String neTypeTitle = getString("neType");
					if (neTypDispName == null) {
						neDispName = filterProp.getProperty("source_displayName");
						neGrpDispName = filterProp.getProperty("neGroup_displayName");
						neTitle = getString("neId");
						neGrpTitle = getString("byNEGroup");
						selectedType = 1;
					}
					if (neTypDispName == null && neDispName == null && neGrpDispName == null) {
						descriptionTextArea.append(getString("NETypSel")
								+ " : " + getString("All") + "\n");

					}
					// Exclusion is decided from the raw neType value: a leading "!" there means
					// each comma-separated display name gets its own "!", so display names "A,B"
					// print as "!A,!B". Nothing is printed when neType itself is absent.
					if (neTypDispName != null) {
						// For an excluding rule, prefix each NE type display name with "!"
						String neType = filterProp.getProperty("neType");
						if (neType != null) {
							if (neType.startsWith("!")) {
								StringTokenizer strTknzr = new StringTokenizer(neTypDispName, ",");
								String excludeneType = "";
								while (strTknzr.hasMoreTokens()) {
									excludeneType += "!" + strTknzr.nextToken();
									if (strTknzr.hasMoreTokens()) {
										excludeneType += ",";
									}

								}
								descriptionTextArea.append(neTypeTitle
										+ " : " + excludeneType + "\n");
							} else {
								descriptionTextArea.append(neTypeTitle
										+ " : " + neTypDispName + "\n");
							}
						}
					}
					// Same exclusion rule for individual NEs, keyed on the raw source property and
					// applied to source_displayName.
					if (neDispName != null) {
						String neNames = filterProp.getProperty("source");
						if (neNames != null) {
							if (neNames.startsWith("!")) {
								StringTokenizer strTknzr = new StringTokenizer(neDispName, ",");
								String excludeNE = "";
								while (strTknzr.hasMoreTokens()) {
									excludeNE += "!" + strTknzr.nextToken();
									if (strTknzr.hasMoreTokens()) {
										excludeNE += ",";
									}
								}
								descriptionTextArea.append(neTitle + " : "
										+ excludeNE + "\n");
							} else {
								descriptionTextArea.append(neTitle + " : "
										+ neDispName + "\n");
							}
						}
					}
					// Same again for NE groups, keyed on neGroup and applied to
					// neGroup_displayName; NE and group lines can both appear.
					if (neGrpDispName != null) {
						String neGrp = filterProp.getProperty("neGroup");
						if (neGrp != null) {
							if (neGrp.startsWith("!")) {
								StringTokenizer strTknzr = new StringTokenizer(neGrpDispName, ",");
								String excludeNEGrp = "";
								while (strTknzr.hasMoreTokens()) {
									excludeNEGrp += "!" + strTknzr.nextToken();
									if (strTknzr.hasMoreTokens()) {
										excludeNEGrp += ",";
									}
								}
								descriptionTextArea.append(neGrpTitle + " : "
										+ excludeNEGrp + "\n");
							} else {
								descriptionTextArea.append(neGrpTitle + " : "
										+ neGrpDispName + "\n");
							}
						}
					}
				}
			}
		}
	}

	private void refreshFilterList() {
		// Replaces the cache that valueChanged reads, so descriptions match the newly listed
		// names.
		allFilter = alarmapi.getAllAutoAckFilter();
		String[] strArray = new String[allFilter.size()];
		for (int i = 0; i < allFilter.size(); i++) {
			strArray[i] = ((BasicFilter) allFilter.get(i)).getName();
		}
		// setListData drops the current selection; if that fires valueChanged, both buttons are
		// re-enabled, so disabling them has to come after this call.
		ruleList.setListData(strArray);
		modifyBt.setEnabled(false);
		deleteBt.setEnabled(false);
	}

	/**
	 * Climbs from addBt to the nearest Dialog or Frame; it only works once the built panel sits
	 * inside such a window, and callers cast the result to JDialog, so the host must be a JDialog.
	 */
	Container getParent() {
		Container c = addBt.getParent();
		while (!(c instanceof Dialog) && !(c instanceof Frame)) {
			c = c.getParent();
		}
		return c;
	}

	/**
	 * initComponents must run first since the layout below adds the components it creates; parent
	 * becomes the owner of the delete confirmation.
	 */
	public JComponent build(Component parent) {
		initComponents(parent);
		JScrollPane jsp = new JScrollPane(descriptionTextArea);
		jsp.setPreferredSize(new Dimension(500, 100));
		JPanel descPan = new JPanel(new BorderLayout());
		descPan.add(new JLabel(getString("DescriptionofSelectedRules")),
				BorderLayout.NORTH);
		descPan.add(jsp, BorderLayout.CENTER);

		JPanel rulePan = new JPanel(new BorderLayout());
		rulePan.add(new JLabel(getString("Rules")), BorderLayout.NORTH);

		// Buttons stack in one column at rows 0, 1 and 2 with left and bottom insets of 5; placing
		// btnPan at the NORTH of btnConPan keeps them at the top instead of stretched along the
		// list height.
		JPanel btnPan = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		btnPan.setLayout(gridbag);

		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 0.5;
		c.weighty = 0.5;

		c.gridy = 0;
		c.gridx = 0;
		c.insets = new Insets(0, 5, 5, 0);

		gridbag.setConstraints(addBt, c);
		btnPan.add(addBt);

		c.gridy++;
		gridbag.setConstraints(modifyBt, c);
		btnPan.add(modifyBt);
		c.gridy++;
		gridbag.setConstraints(deleteBt, c);
		btnPan.add(deleteBt);

		JPanel btnConPan = new JPanel(new BorderLayout());
		btnConPan.add(btnPan, BorderLayout.NORTH);

		JPanel listPan = new JPanel(new BorderLayout());
		listPan.add(btnConPan, BorderLayout.EAST);
		listPan.add(new JScrollPane(ruleList), BorderLayout.CENTER);
		rulePan.add(listPan, BorderLayout.CENTER);

		// Rules fill the centre and the 500x100 description sits below; the titled border wraps
		// both.
		JPanel contentPan = new JPanel(new BorderLayout());
		contentPan.add(rulePan, BorderLayout.CENTER);
		contentPan.add(descPan, BorderLayout.SOUTH);
		rulePan.setBorder(BorderFactory.createEmptyBorder(2, 5, 5, 5));
		descPan.setBorder(BorderFactory.createEmptyBorder(2, 5, 5, 5));
		contentPan.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createEmptyBorder(2, 5, 5, 5),
				BorderFactory.createTitledBorder(getString("AutoAckRules"))));
		return contentPan;
	}

	private void preselectLookAndTheme() {
		LookAndFeel defaultLaf = UIManager.getLookAndFeel();
		ListModel model = ruleList.getModel();
		for (int i = 0, size = model.getSize(); i < size; i++) {
			LookAndFeel laf = (LookAndFeel) model.getElementAt(i);
			if (laf.getClass().equals(defaultLaf.getClass())) {
				ruleList.setSelectedIndex(i);

				break;
			}
		}
	}

	private ListSelectionListener createLookListener() {
		return new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (e.getValueIsAdjusting()) {
					return;
				}
			}
		};
	}

	private ListCellRenderer createLookRenderer() {
		return new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list,
					Object value, int index, boolean isSelected,
					boolean cellHasFocus) {

				JLabel label = (JLabel) super.getListCellRendererComponent(list,
						value, index, isSelected, cellHasFocus);

				LookAndFeel laf = (LookAndFeel) value;
				label.setText(laf.getName());
				return label;
			}
		};
	}

	public String getString(String key) {
		return FMClientUtil.getString(key);
	}

	Properties neProptries = null;

	/**
	 * Strips one trailing "*" and looks the rest up in the NE information properties, which are
	 * fetched on the first call and cached in neProptries; returns null when no entry exists.
	 */
	public String getNeString(String str) {

		if (str.endsWith("*")) {
			str = str.substring(0, str.length() - 1);
		}
		if (neProptries == null) {
			neProptries = FMClientUtil.getMoAPI().getAllNEInformation();
		}
		String neDispName = neProptries.getProperty(str);
		if (neDispName == null) {
			return null;
		} else {
			return neDispName;
		}
	}
}
