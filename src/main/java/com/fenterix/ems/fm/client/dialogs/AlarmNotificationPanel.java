/*
 * Builds a Swing panel that shows the notification rules (special filters) held by the fault API
 * in a table, with a read-only description of the selected rule beneath it and add, modify,
 * delete, activate and deactivate buttons. build() runs initComponents, which creates the table
 * through buildTable and wires every listener. refreshFilterList reloads allFilter from the fault
 * API and rewrites the shared data array that NotificationTableModel reads. Table clicks feed
 * valueChanged (description) and ModifyTheRule (double click). The inner ActivateDeactivate dialog
 * rewrites each rule's isEnabled property by removing and re-adding the filter, and sets the
 * global all-email and all-SMS parameters on the alarm API.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.fenterix.ems.fm.BasicFilter;
import com.fenterix.ems.fm.FMConstant;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.inf.UFaultAPI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Not a component itself: callers embed the JComponent returned by build, and every field below
 * stays null until build has run.
 */
public class AlarmNotificationPanel {

	private JList ruleList;

	private JTextArea descriptionTextArea;

	private JButton addBt;

	private JButton modifyBt;

	private JButton deleteBt;

	private JButton activateBt;

	private JButton deactivateBt;

	private UFaultAPI faultAPI = null;

	/**
	 * Cached list of BasicFilter objects from getAllSpecialFilter, in server order.
	 * refreshFilterList replaces it. valueChanged reads it without fetching again, so the
	 * description reflects the last refresh.
	 */
	private Vector allFilter;

	private JTable notificationTable = null;

	private NotificationTableModel notificationTableModel = null;

	/**
	 * Header labels, localised through getString. The first column has an empty key and holds the
	 * 1-based row number. The array length sets both the model's column count and the number of
	 * header buttons.
	 */
	final String[] columnNames = { getString(""), getString("RuleName"), getString("sendMode"),
			getString("status") };

	/**
	 * One JButton per column. TableHeaderCellRender hands these back as header renderers, so the
	 * headers are drawn as buttons.
	 */
	private JButton[] columnButtons;

	/**
	 * Row-major backing store for NotificationTableModel, indexed [row][column]. The initial
	 * single row holds Strings so getColumnClass can read row 0 before the first refresh.
	 * refreshFilterList swaps in a new array with one row per filter.
	 */
	Object[][] data = { { "id", "RuleName", "sendMode", "status" }, };

	TableHeaderCellRender cellRenderer;

	/**
	 * The component passed to build. It is the parent of confirmation dialogs and the owner of
	 * ActivateDeactivate, which casts it to JDialog, so it must be a JDialog before either button
	 * opens that dialog.
	 */
	Component parentComp;

	/**
	 * The table is built before any filters are loaded, because refreshFilterList writes through
	 * notificationTableModel, which buildTable creates.
	 */
	private void initComponents(Component parent) {
		parentComp = parent;
		String[] as1 = new String[] { "Alarm Suppress Rule 1", "Alarm Suppress Rule 2",
				"Alarm Suppress Rule 3", "Alarm Suppress Rule 4" };

		ruleList = new JList();
		ruleList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		faultAPI = FMClientUtil.getFaultAPI();
		notificationTable = buildTable();
		try {
			// A failure here is only printed. The loop below then uses whatever allFilter already
			// holds.
			allFilter = faultAPI.getAllSpecialFilter();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Copies each filter's name into strArray, keeping the same order as allFilter.
		String[] strArray = new String[allFilter.size()];
		for (int i = 0; i < allFilter.size(); i++) {
			strArray[i] = ((BasicFilter) allFilter.get(i)).getName();
		}
		ruleList.setListData(strArray);

		// description text area
		descriptionTextArea = new JTextArea();

		descriptionTextArea.setEditable(false);

		// Add button

		addBt = new JButton(getString("SuppressAdd"));
		addBt.setMnemonic('A');
		addBt.setPreferredSize(new Dimension(80, 24));
		addBt.setMargin(new Insets(2, 0, 0, 0));
		addBt.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				// The dialog's owner is the nearest enclosing window. When the constructor
				// returns, the rules are reloaded from the server and the description is cleared,
				// because the refresh drops the table selection.
				new AlarmNotificationAddDialog((JDialog) getParent());
				refreshFilterList();
				descriptionTextArea.setText("");
				// Once at least one rule exists, activate and deactivate become usable.
				if (notificationTable.getRowCount() >= 1) {
					activateBt.setEnabled(true);
					deactivateBt.setEnabled(true);
				}
			}
		});
		// end Add button

		// Activate button
		activateBt = new JButton(getString("activate"));
		activateBt.setMnemonic('C');
		activateBt.setPreferredSize(new Dimension(80, 24));
		activateBt.setMargin(new Insets(2, 0, 0, 0));
		activateBt.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				// Mode 0 means activate. The dialog is modal, so showDialog blocks until it is
				// hidden. The real changes happen in the dialog's OK handler; here only the chosen
				// scope index is printed (0 selected rules, 1 all email, 2 all SMS, 3 all).
				ActivateDeactivate scd = new ActivateDeactivate(0);
				int option = scd.showDialog();
				if (option == 0) {
					System.out.println(scd.getCurrentSelected());
				}
			}
		});
		// end Activate button

		// Deactivate button
		deactivateBt = new JButton(getString("deactivate"));
		deactivateBt.setMnemonic('T');
		deactivateBt.setPreferredSize(new Dimension(80, 24));
		deactivateBt.setMargin(new Insets(2, 0, 0, 0));
		deactivateBt.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				// Mode 1 means deactivate. Otherwise this is the same flow as the activate button.
				ActivateDeactivate scd = new ActivateDeactivate(1);
				int option = scd.showDialog();
				if (option == 0) {
					System.out.println(scd.getCurrentSelected());
				}
			}
		});
		// end Deactivate button

		// modify button

		modifyBt = new JButton(getString("SuppressModify"));
		modifyBt.setMnemonic('M');
		// Modify stays disabled until a row is selected (valueChanged or handleMouseOperation).
		// Each refresh disables it again.
		modifyBt.setEnabled(false);
		modifyBt.setPreferredSize(new Dimension(80, 24));
		modifyBt.setMargin(new Insets(2, 0, 0, 0));
		modifyBt.setEnabled(false);
		modifyBt.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {

				// Double-clicking a row reaches the same method.
				ModifyTheRule();
			}
		});
		// end modified button

		// delete button

		deleteBt = new JButton(getString("SuppressDelete"));
		deleteBt.setMnemonic('D');
		deleteBt.setPreferredSize(new Dimension(80, 24));
		deleteBt.setMargin(new Insets(2, 0, 0, 0));
		// Delete is enabled only by a row selection, and refreshFilterList disables it again.
		deleteBt.setEnabled(false);
		deleteBt.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				String selectedFilter = null;
				// Nothing is removed unless the user answers Yes.
				int confirmResult = JOptionPane.showConfirmDialog(
						parentComp,
						getString("deleteRuleConfirm"),
						getString("SuppressDelete"), JOptionPane.YES_NO_OPTION,
						JOptionPane.WARNING_MESSAGE);
				if (confirmResult == JOptionPane.YES_OPTION) {
					// All selected names are read before any deletion. refreshFilterList runs
					// inside the loop and rebuilds data, so reading by row index later would pick
					// up shifted rows. For example, with rows 0 and 2 selected, row 2's name would
					// move to row 1 after the first delete.
					int[] selectedRows = notificationTable.getSelectedRows();
					Vector selectedRulesName = new Vector();
					for (int k = 0; k < selectedRows.length; k++) {
						selectedRulesName
								.add((String) notificationTableModel
										.getValueAt(selectedRows[k], 1));
					}
					for (int j = 0; j < selectedRows.length; j++) {
						selectedFilter = (String) selectedRulesName.get(j);
						if (selectedFilter != null) {
							Vector fltr = new Vector();
							try {
								// The filters are fetched again for each name, so the lookup sees
								// the server state after the previous deletion.
								fltr = faultAPI.getAllSpecialFilter();
							} catch (Exception ex) {
								ex.printStackTrace();
							}
							BasicFilter aFilter = null;
							// A linear search by name. If two filters share a name, the last one
							// wins.
							for (int i = 0; i < fltr.size(); i++) {
								if (selectedFilter.equals(((BasicFilter) fltr
										.get(i)).getName())) {
									aFilter = (BasicFilter) fltr.get(i);
								}
							}

							// Removal is the same for every type. filterType only chooses the
							// localised label written to the log: type 11 gives "POPUPWINDOW", 12
							// gives "EMAIL", and any other type gives the empty key.
							String filterType = "";
							try {
								if (aFilter.getFilterType() == 11) {
									faultAPI.removeSpecailFilter(selectedFilter);
									filterType = "POPUPWINDOW";
								} else if (aFilter.getFilterType() == 12) {
									faultAPI.removeSpecailFilter(selectedFilter);
									filterType = "EMAIL";
								} else {
									faultAPI.removeSpecailFilter(selectedFilter);
								}
							} catch (Exception ex) {
								ex.printStackTrace();
							}
							try {
								// Records user, client address, the delete operation code and the
								// rule name. A logging failure is only printed and does not undo
								// the deletion.
								FMClientUtil
										.getFaultAPI()
										.writeOperationLog(
												FMClientUtil.getUserName(),
												FMClientUtil.getClientAddress(),
												FMConstant.OP_NOTIFY_DELETE,
												selectedFilter,
												getString(filterType));
							} catch (Exception ex) {
								System.out
										.println("Exception while writing into operation log for \"remove filter\" function in AlarmNotificationPanel.java");
							}
							// The table is refreshed after each deletion, and activate/deactivate
							// are toggled by whether any rows remain.
							refreshFilterList();
							if (notificationTable.getRowCount() == 0) {
								activateBt.setEnabled(false);
								deactivateBt.setEnabled(false);
							} else if (notificationTable.getRowCount() >= 0) {
								activateBt.setEnabled(true);
								deactivateBt.setEnabled(true);
							}
							descriptionTextArea.setText("");
							System.out.println("Alarm Notification rule is deleted.");

						} else {
							// Reached only when the name cell of a selected row is null.
							JOptionPane
									.showMessageDialog(
											(JDialog) getParent(),
											"Please Select a Alarm Notification rule Before Deleting...",
											"Error", JOptionPane.ERROR_MESSAGE);
						}
					}
				}
			}
		});
		// end delete button

		refreshFilterList();
		// Sets the starting state of activate and deactivate from the row count after the first
		// refresh.
		if (notificationTable.getRowCount() == 0) {
			activateBt.setEnabled(false);
			deactivateBt.setEnabled(false);
		} else if (notificationTable.getRowCount() >= 0) {
			activateBt.setEnabled(true);
			deactivateBt.setEnabled(true);
		}
	}

	/**
	 * Fills the description pane for the named rule from the cached allFilter list. The criteria
	 * properties first pass through changeBackFilterRuleCritProp on the MO API, and display values
	 * are read from the returned copy. A missing criterion is shown as the localised "All".
	 * Selecting a rule also enables modify and delete.
	 */
	public void valueChanged(String ruleName) {
		modifyBt.setEnabled(true);
		deleteBt.setEnabled(true);
		descriptionTextArea.setText("");
		String selectedFilter = ruleName;
		Vector fltr = new Vector();
		try {
			fltr = allFilter;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		BasicFilter aFilter = null;
		// The loop continues after a match, so a name shared by several filters appends one
		// description per filter.
		for (int i = 0; i < fltr.size(); i++) {
			if (selectedFilter.equals(((BasicFilter) fltr.get(i)).getName())) {
				aFilter = (BasicFilter) fltr.get(i);
				Properties filterProp = aFilter.getProperties();
				filterProp = FMClientUtil.getMoAPI()
						.changeBackFilterRuleCritProp(filterProp);
				String sPB = filterProp.getProperty("probableCause");
				if (sPB == null) {
					sPB = getString("All");
				} else {
					sPB = FMClientUtil.getNativeString(sPB);
				}
				String sSP = filterProp.getProperty("specialReason");
				if (sSP == null) {
					sSP = getString("All");
				} else {
					// Stored special reasons are separated by "^;". These become commas for
					// display, so "a^;b" becomes "a,b" before the native-string conversion.
					if (sSP.indexOf("^;") >= 0) {
						sSP = sSP.replaceAll("\\^;", ",");
					}
					sSP = FMClientUtil.getNativeString(sSP);
				}

				String sET = filterProp.getProperty("entityType");
				if (sET == null) {
					sET = getString("All");
				} else {
					sET = FMClientUtil.getNativeString(sET);
				}

				descriptionTextArea.append(getString("Rule_Name") + " : "
						+ aFilter.getName() + "\n");
				descriptionTextArea.append(getString("ProbableCause") + " : "
						+ sPB + "\n");
				descriptionTextArea.append(getString("SpecificReason") + " : "
						+ sSP + "\n");
				descriptionTextArea.append(getString("entityType") + " : "
						+ sET + "\n");

				// Severity is stored as a comma list of numeric codes, each optionally prefixed
				// with "!" to mark exclusion. Each code is replaced by its localised severity
				// name, and the "!" and the commas are kept, so "!3,5" becomes "!" + name(3) + ","
				// + name(5). A non-numeric token makes Integer.parseInt throw
				// NumberFormatException.
				String severity = filterProp.getProperty("severity");

				// to display severity names in gui instead of severity code
				if (severity != null) {
					StringTokenizer strTknr = new StringTokenizer(severity, ",");
					String newSevString = "";

					while (strTknr.hasMoreTokens()) {
						String str = strTknr.nextToken();
						if (str.startsWith("!")) {
							str = str.substring(str.indexOf('!') + 1);
							newSevString = newSevString
									+ "!"
									+ FMClientUtil
											.getString(FMClientUtil
													.getSeverityName(Integer.parseInt(str)));
						} else {
							newSevString = newSevString
									+ FMClientUtil
											.getString(FMClientUtil
													.getSeverityName(Integer.parseInt(str)));
						}
						if (strTknr.hasMoreTokens()) {
							newSevString = newSevString + ",";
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
				int selectedType = 2; // NE
				String neGrpTitle = null;
				String neTitle = null;

				String neGrpDispName = null;
				String neDispName = null;
				String neTypDispName = filterProp
						.getProperty("neTypeLable");
				String neTypeTitle = getString("neType");

				// With no NE-type label, the rule targets NEs or NE groups, so their display names
				// and titles are read instead. neTitle and neGrpTitle are set only here, so the NE
				// and group lines below appear only in this case.
				if (neTypDispName == null) {
					neDispName = filterProp
							.getProperty("source_displayName");
					neGrpDispName = filterProp
							.getProperty("neGroup_displayName");
					neTitle = getString("neId");
					neGrpTitle = getString("byNEGroup");
					selectedType = 1; // NEGroup
				}
				// if no display name is present, the rule was saved by an older
				// version; this keeps such rules displayable
				if (neTypDispName == null && neDispName == null
						&& neGrpDispName == null) {
					// When none of the three display names is stored, the target is shown as
					// "All".
					descriptionTextArea.append(getString("NETypSel") + " : "
							+ getString("All") + "\n");
				}
				// The raw neType value only decides whether the rule excludes. The text comes from
				// the label list. A leading "!" on neType prefixes every label, so "A,B" is shown
				// as "!A,!B".
				if (neTypDispName != null) {
					String neType = filterProp.getProperty("neType");
					if (neType != null) {
						if (neType.startsWith("!")) {
							StringTokenizer strTknzr = new StringTokenizer(
									neTypDispName, ",");
							String excludeneType = "";
							while (strTknzr.hasMoreTokens()) {
								excludeneType = excludeneType + "!"
										+ strTknzr.nextToken();
								if (strTknzr.hasMoreTokens()) {
									excludeneType = excludeneType + ",";
								}
							}
							descriptionTextArea.append(neTypeTitle + " : "
									+ excludeneType + "\n");
						} else {
							descriptionTextArea.append(neTypeTitle + " : "
									+ neTypDispName + "\n");
						}

					}
				}

				// The same exclusion handling, applied to NEs: "!" on the raw source value marks
				// every NE display name as excluded.
				if (neDispName != null) {
					String neNames = filterProp.getProperty("source");
					if (neNames != null) {
						if (neNames.startsWith("!")) {
							StringTokenizer strTknzr = new StringTokenizer(
									neDispName, ",");
							String excludeNE = "";
							while (strTknzr.hasMoreTokens()) {
								excludeNE = excludeNE + "!"
										+ strTknzr.nextToken();
								if (strTknzr.hasMoreTokens()) {
									excludeNE = excludeNE + ",";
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

				// The same exclusion handling, applied to NE groups, keyed on the raw neGroup
				// value.
				if (neGrpDispName != null) {
					String neGrp = filterProp.getProperty("neGroup");
					if (neGrp != null) {
						if (neGrp.startsWith("!")) {
							StringTokenizer strTknzr = new StringTokenizer(
									neGrpDispName, ",");
							String excludeNEGrp = "";
							while (strTknzr.hasMoreTokens()) {
								excludeNEGrp = excludeNEGrp + "!"
										+ strTknzr.nextToken();
								if (strTknzr.hasMoreTokens()) {
									excludeNEGrp = excludeNEGrp + ",";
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

				// Email rules also show the recipient address, the notification type, and the mail
				// subject and content, all taken from the filter's additional properties.
				if (aFilter.getFilterType() == BasicFilter.TYPE_EMAIL) {
					Properties prop = aFilter.getAddProperties();
					String str = prop.getProperty("toAddress");
					String mailSubj = prop.getProperty("subject");
					String content = prop.getProperty("content");
					descriptionTextArea.append(getString("Email") + " : " + str
							+ "\n");
					descriptionTextArea.append(getString("NotificationType")
							+ " : " + getString("Email") + "\n");
					descriptionTextArea.append(getString("MailSubject") + " : "
							+ mailSubj + "\n");
					descriptionTextArea.append(getString("mainContent") + " : "
							+ content + "\n");
				} else if (aFilter.getFilterType() == BasicFilter.TYPE_SMS) {
					Properties prop = aFilter.getAddProperties();
					String str = prop.getProperty("SMSNumber");
					descriptionTextArea.append(getString("smsNumbers") + str
							+ "\n");
					descriptionTextArea.append(getString("NotificationType")
							+ " : " + getString("sms") + "\n");

				}
				// Moves the caret back to the start, so the scroll pane shows the top of the
				// appended text rather than its end.
				descriptionTextArea.setCaretPosition(0);
			}
		}
	}

	/**
	 * Reloads the filters and rebuilds one row per filter: row number, name, mode and status. If
	 * the fetch fails, the previous list is kept silently. SMS filters show "sms" and every other
	 * type shows "Email". A status of "true" in any case shows activate, any other value shows
	 * deactivate, and a missing property shows activate. For example, a third filter of SMS type
	 * with isEnabled "FALSE" becomes {"3", name, sms, deactivate}.
	 */
	private void refreshFilterList() {
		try {

			allFilter = faultAPI.getAllSpecialFilter();

		} catch (Exception e) {
		}

		// The new array must exist before setValueAt, because the model writes straight into data.
		// Its length becomes the new row count.
		data = new Object[allFilter.size()][4];
		for (int i = 0; i < allFilter.size(); i++) {

			notificationTableModel.setValueAt(String.valueOf(i + 1), i, 0);
			notificationTableModel.setValueAt(
					((BasicFilter) allFilter.get(i)).getName(), i, 1);
			String mode = getString("Email");
			if (((BasicFilter) allFilter.get(i)).getFilterType() == BasicFilter.TYPE_SMS) {
				mode = getString("sms");
			}
			notificationTableModel.setValueAt(mode, i, 2);

			String status = ((BasicFilter) allFilter.get(i))
					.getProperties().getProperty("isEnabled");
			if (status != null) {
				if (status.equalsIgnoreCase("true")) {
					status = getString("activate");
				} else {
					status = getString("deactivate");
				}
				notificationTableModel.setValueAt(status, i, 3);
			} else {
				notificationTableModel.setValueAt(getString("activate"), i, 3);
			}

		}
		// The full-data event lets the table pick up the new row count. The selection is gone, so
		// modify and delete are disabled until the next click.
		notificationTableModel.fireTableDataChanged();
		modifyBt.setEnabled(false);
		deleteBt.setEnabled(false);
	}

	/**
	 * Walks up from addBt to the nearest Dialog or Frame. addBt must already sit inside a window,
	 * or the walk reaches null. Callers cast the result to JDialog.
	 */
	Container getParent() {
		Container c = addBt.getParent();
		while (!(c instanceof Dialog || c instanceof Frame)) {
			c = c.getParent();
		}
		return c;
	}

	/**
	 * Must be called once before the panel is used. The result holds the rule table with its
	 * buttons in the centre and the description pane at the bottom.
	 */
	public JComponent build(Component parent) {
		initComponents(parent);

		// build button panel
		JPanel buttonPanel = new JPanel();
		FlowLayout flowLay = new FlowLayout(FlowLayout.RIGHT);
		buttonPanel.setLayout(flowLay);
		buttonPanel.add(addBt);
		buttonPanel.add(modifyBt);
		buttonPanel.add(deleteBt);
		buttonPanel.add(activateBt);
		buttonPanel.add(deactivateBt);
		// end button panel

		JPanel tabPan = new JPanel(new BorderLayout());
		JScrollPane js = new JScrollPane(notificationTable);
		js.setPreferredSize(new Dimension(600, 200));

		tabPan.add(js, BorderLayout.CENTER);
		tabPan.add(buttonPanel, BorderLayout.SOUTH);

		// Any colon in the localised title is replaced with the '\0' character before the titled
		// border is made.
		tabPan.setBorder(BorderFactory.createCompoundBorder(BorderFactory
				.createEmptyBorder(2, 5, 5, 5), BorderFactory
				.createCompoundBorder(BorderFactory
						.createTitledBorder(getString("AlarmNotificationRules")
								.replace(':', '\0')), BorderFactory
						.createEmptyBorder(0, 5, 0, 5))));

		// Panel for description
		JPanel descPan = new JPanel(new BorderLayout());
		JScrollPane jsp = new JScrollPane(descriptionTextArea);
		jsp.setPreferredSize(new Dimension(600, 100));
		descPan.add(jsp, BorderLayout.CENTER);

		// The description panel uses the same nested-border layout, with its own localised title.
		descPan.setBorder(BorderFactory.createCompoundBorder(BorderFactory
				.createEmptyBorder(0, 5, 5, 5), BorderFactory
				.createCompoundBorder(BorderFactory
						.createTitledBorder(getString("DescriptionofSelectedRules")
								.replace(':', '\0')), BorderFactory
						.createEmptyBorder(0, 5, 5, 5))));

		// Panel for containing both above panels
		JPanel conPan = new JPanel(new BorderLayout());
		conPan.add(tabPan, BorderLayout.CENTER);
		conPan.add(descPan, BorderLayout.SOUTH);

		return conPan;
	}

	private void preselectLookAndTheme() {
		LookAndFeel defaultLaf = UIManager.getLookAndFeel();
		ListModel model = ruleList.getModel();
		int size = model.getSize();
		for (int i = 0; i < size; ++i) {
			LookAndFeel laf = (LookAndFeel) model.getElementAt(i);
			if (laf.getClass().equals(defaultLaf.getClass())) {
				ruleList.setSelectedIndex(i);
				break;
			}
		}
	}

	/**
	 * All labels and messages go through FMClientUtil's localisation lookup.
	 */
	public String getString(String key) {
		return FMClientUtil.getString(key);
	}

	Properties neProptries = null;

	/**
	 * Strips one trailing '*', then looks up the NE display name. The NE information properties
	 * are loaded on the first call and cached in neProptries for later calls. Returns null when
	 * the identifier is unknown, so "ne12*" and "ne12" resolve to the same entry.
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
			return (null);
		} else {
			return (neDispName);
		}
	}

	/**
	 * Used by TableHeaderCellRender to bound its column index.
	 */
	private int getColumnsCount() {
		return notificationTable.getColumnCount();
	}

	/**
	 * Takes the name from getSelectedRow, which is the first selected row. It fetches the filters
	 * again, finds the one with that name and opens the modify dialog for it. Errors during the
	 * fetch are swallowed. The table is refreshed and the description cleared in every case,
	 * including after the no-selection message.
	 */
	public void ModifyTheRule() {
		String selectedFilter = null;
		int selectedRow = notificationTable.getSelectedRow();
		if (selectedRow != -1) {
			selectedFilter = (String) notificationTableModel.getValueAt(
					selectedRow, 1);
		}

		if (selectedFilter != null) {
			try {
				Vector fltr = faultAPI.getAllSpecialFilter();
				BasicFilter aFilter = null;
				for (int i = 0; i < fltr.size(); i++) {
					if (selectedFilter.equals(((BasicFilter) fltr.get(i))
							.getName())) {
						aFilter = (BasicFilter) fltr.get(i);
					}
				}
				new AlarmNotificationModifyDialog((JDialog) getParent(),
						aFilter);
			} catch (Exception ee) {
			}
		} else {
			JOptionPane
					.showMessageDialog(
							(JDialog) getParent(),
							"Please Select a Suppress Rule Before Modifying...",
							"Error", JOptionPane.ERROR_MESSAGE);
		}
		refreshFilterList();
		descriptionTextArea.setText("");
	}

	/**
	 * A single left click with exactly one row selected shows that rule's description.
	 * getModifiers must equal BUTTON1_MASK exactly, so a click with Shift or Ctrl held skips this
	 * branch. Two or more clicks open the modify dialog.
	 */
	MouseListener mlistener = new MouseAdapter() {
		public void mouseClicked(final MouseEvent e) {

			if (e.getClickCount() == 1 && e.getModifiers() == MouseEvent.BUTTON1_MASK) {
				if (notificationTable.getSelectedRowCount() == 1) {
					int selectedRow = notificationTable.getSelectedRow();
					if (selectedRow != -1) {
						String ruleName = (String) notificationTableModel
								.getValueAt(selectedRow, 1);
						valueChanged(ruleName);
					}
				}
			}

			else if (e.getClickCount() >= 2) {
				ModifyTheRule();
			}
		}

		// Presses and releases keep the buttons and description in step with the selection as it
		// changes.
		public void mousePressed(final MouseEvent e) {
			handleMouseOperation(e);
		}

		public void mouseDragged(final MouseEvent e) {
			handleMouseOperation(e);
		}

		public void mouseReleased(final MouseEvent e) {
			handleMouseOperation(e);
		}
	};

	/**
	 * Two or more selected rows enable only delete, leaving modify as it was. Exactly one row
	 * enables both and shows its description. With no selection nothing changes.
	 */
	public void handleMouseOperation(final MouseEvent e) {
		int selectedRow = notificationTable.getSelectedRows().length;
		if (selectedRow > 1) {
			deleteBt.setEnabled(true);
		} else if (selectedRow == 1) {
			modifyBt.setEnabled(true);
			deleteBt.setEnabled(true);
			selectedRow = notificationTable.getSelectedRow();
			String ruleName = (String) notificationTableModel.getValueAt(
					selectedRow, 1);
			valueChanged(ruleName);
		}
	}

	/**
	 * Reads the enclosing data and columnNames fields directly. Replacing data in
	 * refreshFilterList therefore changes the row count without a new model.
	 */
	class NotificationTableModel extends AbstractTableModel {
		public int getColumnCount() {
			return columnNames.length;
		}

		public int getRowCount() {
			return data.length;
		}

		public String getColumnName(final int col) {
			return columnNames[col];
		}

		public Object getValueAt(final int row, final int col) {
			return data[row][col];
		}

		/**
		 * Every cell holds a String, so row 0 gives the class for every column.
		 */
		public Class getColumnClass(final int c) {
			return getValueAt(0, c).getClass();
		}

		/**
		 * No cell is user-editable. setValueAt is used only by refreshFilterList.
		 */
		public boolean isCellEditable(final int row, final int col) {
			return false;
		}

		/**
		 * Fires one event per cell. refreshFilterList fires a full data-change event afterwards.
		 */
		public void setValueAt(final Object value, final int row, final int col) {
			data[row][col] = value;
			fireTableCellUpdated(row, col);
		}
	}

	/**
	 * Creates the model and table, then one header button per column. The shared renderer is
	 * attached by looking up each column by its header name.
	 */
	private JTable buildTable() {
		notificationTableModel = new NotificationTableModel();
		notificationTable = new JTable(notificationTableModel);
		columnButtons = new JButton[columnNames.length];
		cellRenderer = new TableHeaderCellRender();
		int fieldsLength = columnNames.length;
		for (int i = 0; i < fieldsLength; i++) {
			JButton bt = new JButton(columnNames[i]);
			bt.setPreferredSize(new Dimension(85, 21));
			columnButtons[i] = bt;
			String colName = notificationTable.getColumnName(i);
			notificationTable.getColumn(colName).setHeaderRenderer(cellRenderer);
		}

		// The first column holds only the row number, so it is kept narrow.
		TableColumn tableColumn = notificationTable.getColumnModel()
				.getColumn(0);
		tableColumn.setPreferredWidth(20);
		tableColumn.setMinWidth(20);

		JTableHeader tableHeader = notificationTable.getTableHeader();
		// Column reordering is off, so view index equals model index. The renderer's
		// columnButtons[column] and the getValueAt(row, 1) name lookups both depend on that.
		tableHeader.setReorderingAllowed(false);

		notificationTable.addMouseListener(mlistener);
		notificationTable.setRowHeight(20);
		return notificationTable;
	}

	/**
	 * Returns the prebuilt button for the header column. If the lookup throws, a blank button is
	 * returned instead.
	 */
	class TableHeaderCellRender extends JComponent implements TableCellRenderer {
		public Component getTableCellRendererComponent(final JTable table,
				final Object value, final boolean isSelected,
				final boolean hasFocus, final int row, final int column) {
			try {
				if (column < getColumnsCount() && columnButtons[column] != null) {
					return columnButtons[column];
				}
			} catch (Exception exception) {
				return new JButton("");
			}

			if (columnButtons[column] == null) {
				return new JButton("");
			} else {
				return columnButtons[column];
			}
		}
	}

	/**
	 * Modal dialog owned by parentComp, opened in activate (type 0) or deactivate (type 1) mode.
	 * Four radio options choose the scope. returnValue starts at 2, and both OK and Cancel set it
	 * to 0 before hiding.
	 */
	class ActivateDeactivate extends JDialog {
		int returnValue = 2;

		JButton okButton;

		JButton cancelButton;

		JRadioButton selectedRulesRB = null;

		JRadioButton allEmailsRB = null;

		JRadioButton allSMSRB = null;

		JRadioButton allRB = null;

		ButtonGroup group = null;

		JPanel radioPanel = null;

		int type = 0; // 0=activate , 1=deactivate

		/**
		 * Updated only by the radio buttons' action listeners. setSelected in initComponents fires
		 * no action event, so this reflects only user clicks.
		 */
		int currentSelected = 0;

		/**
		 * Blocks because the dialog is modal, and returns once OK or Cancel hides it.
		 */
		public int showDialog() {
			setLocationRelativeTo(parentComp);
			setVisible(true);
			return returnValue;
		}

		/**
		 * The owner is parentComp cast to JDialog, and true makes the dialog modal. The content is
		 * built before the title and size are set.
		 */
		public ActivateDeactivate(final int type_) {
			super((JDialog) parentComp, true);
			type = type_;
			JComponent comp = build();
			Container cont = getContentPane();
			cont.add(comp);
			setTitle(getString("activate") + "/" + getString("deactivate"));
			setSize(280, 185);
		}

		public void initComponents() {

			// radio button for selected Rules
			selectedRulesRB = new JRadioButton(getString("selectedRules"));
			selectedRulesRB.setSelected(true);

			// radio button for all emails
			allEmailsRB = new JRadioButton(getString("allEmails"));

			// radio button for all sms
			allSMSRB = new JRadioButton(getString("allSMS"));

			// radio button for all
			allRB = new JRadioButton(getString("All"));

			// add radio buttons to group radio buttons
			group = new ButtonGroup();
			group.add(selectedRulesRB);
			group.add(allEmailsRB);
			group.add(allSMSRB);
			group.add(allRB);

			// The preselected scope comes from the two global parameters: both "true" selects All,
			// only email selects all-emails, and only SMS selects all-SMS. Otherwise selected
			// rules stays chosen.
			String allEmail = FMClientUtil
					.getAlarmAPI()
					.getParameter(
							"ENABLE_ALL_EMAIL_NOTIFICATION");
			String allSMS = FMClientUtil.getAlarmAPI().getParameter(
					"ENABLE_ALL_SMS_NOTIFICATION");

			if (allEmail.equalsIgnoreCase("true")
					&& allSMS.equalsIgnoreCase("true")) {
				allRB.setSelected(true);
			} else if (allEmail.equalsIgnoreCase("true")) {
				allEmailsRB.setSelected(true);
			} else if (allSMS.equalsIgnoreCase("true")) {
				allSMSRB.setSelected(true);
			}

			selectedRulesRB.addActionListener(new ActionListener() {
				public void actionPerformed(final ActionEvent e) {
					currentSelected = 0;
				}
			});
			allEmailsRB.addActionListener(new ActionListener() {
				public void actionPerformed(final ActionEvent e) {
					currentSelected = 1;
				}
			});
			allSMSRB.addActionListener(new ActionListener() {
				public void actionPerformed(final ActionEvent e) {
					currentSelected = 2;
				}
			});
			allRB.addActionListener(new ActionListener() {
				public void actionPerformed(final ActionEvent e) {
					currentSelected = 3;
				}
			});

			// create new panel for radio buttons
			radioPanel = new JPanel();
			radioPanel.setLayout(new GridLayout(0, 1));

			// Add radio buttons to radio button panel
			radioPanel.add(selectedRulesRB);
			radioPanel.add(allEmailsRB);
			radioPanel.add(allSMSRB);
			radioPanel.add(allRB);

			okButton = new JButton(getString("Ok"));
			okButton.setPreferredSize(new Dimension(80, 24));
			okButton.setMnemonic('O');
			// Fetches the filters once, applies the chosen scope, writes one operation-log entry
			// and hides the dialog. An exception from the API leaves the dialog open after
			// printing.
			okButton.addActionListener(new ActionListener() {
				public void actionPerformed(final ActionEvent e) {
					returnValue = 0;
					String obObj = getString("Rules") + " ";
					String obDescription = "";
					try {
						Vector fltr = faultAPI.getAllSpecialFilter();

						if (selectedRulesRB.isSelected()) {

							int[] selectedRows = notificationTable
									.getSelectedRows();

							// With no row selected the dialog just closes, with nothing changed
							// and nothing logged.
							if (selectedRows.length == 0) {
								// no row selected
								setVisible(false);
								return;
							}
							System.out.println("selectedRows length : "
									+ selectedRows.length);
							for (int i = 0; i < selectedRows.length; i++) {

								String selectedFilter = null;
								selectedFilter = (String) notificationTableModel
										.getValueAt(selectedRows[i], 1);

								if (selectedFilter != null) {

									BasicFilter aFilter = null;
									for (int j = 0; j < fltr.size(); j++) {
										if (selectedFilter
												.equals(((BasicFilter) fltr
														.get(j)).getName())) {
											aFilter = (BasicFilter) fltr.get(j);
											// The filter's own criteria properties are changed and
											// set back. The stored rule is then replaced by
											// removing it by name and adding the changed filter.
											Properties criteriaProp = aFilter
													.getProperties();
											if (type == 0) {
												criteriaProp.setProperty(
														"isEnabled", "true");
												obDescription = getString("activate")
														+ " "
														+ getString("selectedRules");
											} else {
												criteriaProp.setProperty(
														"isEnabled", "false");
												obDescription = getString("deactivate")
														+ " "
														+ getString("selectedRules");
											}

											System.out.println("---> criteriaProp : "
													+ criteriaProp);
											aFilter.setProperties(criteriaProp);
											faultAPI.removeSpecailFilter(selectedFilter);
											faultAPI.addSpecailFilter(aFilter);

											// Collects names for the log, each followed by a
											// comma, after the localised "Rules" prefix; for
											// example, prefix then "r1,r2,".
											obObj = obObj + selectedFilter
													+ ",";
										}
									}
								}
							}
							refreshFilterList();

						} else if (allEmailsRB.isSelected()) {
							// all emails
							// type activate
							if (type == 0) {
								// activate all email
								FMClientUtil
										.getAlarmAPI()
										.setParameter(
												"ENABLE_ALL_EMAIL_NOTIFICATION",
												"true");

								// deactivate all SMS
								FMClientUtil
										.getAlarmAPI()
										.setParameter(
												"ENABLE_ALL_SMS_NOTIFICATION",
												"false");
							}
							// type deactivate
							else {
								// deactivate all email
								FMClientUtil
										.getAlarmAPI()
										.setParameter(
												"ENABLE_ALL_EMAIL_NOTIFICATION",
												"false");
							}

							// Every filter is removed and re-added, but only email filters get
							// isEnabled changed. The others go back unchanged. Activating all
							// emails also turns the global SMS parameter off, while deactivating
							// leaves SMS alone.
							for (int i = 0; i < fltr.size(); i++) {
								BasicFilter aFilter = null;
								aFilter = (BasicFilter) fltr.get(i);
								Properties criteriaProp = aFilter
										.getProperties();
								if (type == 0) {
									if (aFilter.getFilterType() == BasicFilter.TYPE_EMAIL) {
										criteriaProp.setProperty("isEnabled",
												"true");
										obDescription = getString("activate")
												+ " "
												+ getString("allEmails");

										obObj = obObj + aFilter.getName() + ",";
									}

								} else {
									if (aFilter.getFilterType() == BasicFilter.TYPE_EMAIL) {
										criteriaProp.setProperty("isEnabled",
												"false");
										obDescription = getString("deactivate")
												+ " "
												+ getString("allEmails");
										obObj = obObj + aFilter.getName() + ",";
									}
								}
								aFilter.setProperties(criteriaProp);
								FMClientUtil.getFaultAPI().removeSpecailFilter(
										aFilter.getName());
								FMClientUtil.getFaultAPI().addSpecailFilter(
										aFilter);
							}
							refreshFilterList();

						} else if (allSMSRB.isSelected()) {
							// all sms
							if (type == 0) {
								// activate all SMS
								FMClientUtil
										.getAlarmAPI()
										.setParameter(
												"ENABLE_ALL_SMS_NOTIFICATION",
												"true");

								// deactivate all email
								FMClientUtil
										.getAlarmAPI()
										.setParameter(
												"ENABLE_ALL_EMAIL_NOTIFICATION",
												"false");

							} else {
								FMClientUtil
										.getAlarmAPI()
										.setParameter(
												"ENABLE_ALL_SMS_NOTIFICATION",
												"false");
							}
							// Mirrors the email branch for SMS filters. Activating all SMS also
							// turns the global email parameter off.
							for (int i = 0; i < fltr.size(); i++) {
								BasicFilter aFilter = null;
								aFilter = (BasicFilter) fltr.get(i);
								Properties criteriaProp = aFilter
										.getProperties();
								if (type == 0) {
									if (aFilter.getFilterType() == BasicFilter.TYPE_SMS) {
										criteriaProp.setProperty("isEnabled",
												"true");
										obDescription = getString("activate")
												+ " " + getString("allSMS");
										obObj = obObj + aFilter.getName() + ",";
									}
								} else {
									if (aFilter.getFilterType() == BasicFilter.TYPE_SMS) {
										criteriaProp.setProperty("isEnabled",
												"false");
										obDescription = getString("deactivate")
												+ " " + getString("allSMS");
										obObj = obObj + aFilter.getName() + ",";
									}
								}
								aFilter.setProperties(criteriaProp);
								FMClientUtil.getFaultAPI().removeSpecailFilter(
										aFilter.getName());
								FMClientUtil.getFaultAPI().addSpecailFilter(
										aFilter);
							}
							refreshFilterList();

						} else if (allRB.isSelected()) {
							// all
							// activate
							if (type == 0) {
								FMClientUtil
										.getAlarmAPI()
										.setParameter(
												"ENABLE_ALL_EMAIL_NOTIFICATION",
												"true");

								FMClientUtil
										.getAlarmAPI()
										.setParameter(
												"ENABLE_ALL_SMS_NOTIFICATION",
												"true");

							}
							// deactivate
							else {
								FMClientUtil
										.getAlarmAPI()
										.setParameter(
												"ENABLE_ALL_EMAIL_NOTIFICATION",
												"false");

								FMClientUtil
										.getAlarmAPI()
										.setParameter(
												"ENABLE_ALL_SMS_NOTIFICATION",
												"false");
							}
							// Every filter, whatever its type, gets the same isEnabled value. Both
							// global parameters are set to match.
							for (int i = 0; i < fltr.size(); i++) {
								BasicFilter aFilter = null;
								aFilter = (BasicFilter) fltr.get(i);
								Properties criteriaProp = aFilter
										.getProperties();
								if (type == 0) {
									criteriaProp
											.setProperty("isEnabled", "true");
									obDescription = getString("activate") + " "
											+ getString("allRules");
								} else {
									criteriaProp
											.setProperty("isEnabled", "false");
									obDescription = getString("deactivate")
											+ " " + getString("allRules");
								}
								aFilter.setProperties(criteriaProp);
								FMClientUtil.getFaultAPI().removeSpecailFilter(
										aFilter.getName());
								obObj = obObj + aFilter.getName() + ",";
								FMClientUtil.getFaultAPI().addSpecailFilter(
										aFilter);
							}
							refreshFilterList();

						}

						try {
							System.out.println("obObj : " + obObj);
							System.out.println("obDescription : "
									+ obDescription);
							// Skips logging when no rule name and no description were added.
							if (obObj.trim().equals("Rules")
									&& obDescription.trim().equals("")) {
								System.out
										.println("---------> NO OPERATION SET");
								setVisible(false);
								return;
							} else {
								// The log operation code follows the mode. The collected names and
								// description are the object and detail.
								if (type == 0) {
									FMClientUtil
											.getFaultAPI()
											.writeOperationLog(
													FMClientUtil.getUserName(),
													FMClientUtil
															.getClientAddress(),
													FMConstant.OP_ACTIVATE_NOTIFICATION,
													obObj, obDescription);
									System.out.println("type is :" + type);
								} else {
									FMClientUtil
											.getFaultAPI()
											.writeOperationLog(
													FMClientUtil.getUserName(),
													FMClientUtil
															.getClientAddress(),
													FMConstant.OP_DEACTIVATE_NOTIFICATION,
													obObj, obDescription);
									System.out.println("type is :" + type);
								}
							}
						} catch (Exception ex) {
							System.out
									.println("Exception while writing into operation log for \"remove filter\" function in AlarmNotificationPanel.java");
						}
						setVisible(false);

					} catch (Exception ex) {
						ex.printStackTrace();
						return;
					}
				}
			});
			cancelButton = new JButton(getString("Cancel"));
			cancelButton.setPreferredSize(new Dimension(80, 24));
			cancelButton.setMnemonic('C');
			// Cancel hides the dialog without changing any rule or parameter.
			cancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(final ActionEvent e) {
					returnValue = 0;
					setVisible(false);
				}
			});

		}

		/**
		 * The radio panel fills the centre, under a titled border naming the current mode. OK and
		 * Cancel are right-aligned at the bottom.
		 */
		public JComponent build() {
			initComponents();
			JPanel conPan = new JPanel(new BorderLayout());
			JPanel buttonPanel = new JPanel();
			FlowLayout flowLay = new FlowLayout(FlowLayout.RIGHT);
			buttonPanel.setLayout(flowLay);
			buttonPanel.add(okButton);
			buttonPanel.add(cancelButton);
			radioPanel
					.setBorder(BorderFactory
							.createCompoundBorder(BorderFactory
									.createEmptyBorder(2, 5, 5, 5),
									BorderFactory.createCompoundBorder(
											BorderFactory
													.createTitledBorder(0 == type ? getString("activate")
															: getString("deactivate")),
											BorderFactory.createEmptyBorder(0,
													10, 0, 0))));
			conPan.add(radioPanel, BorderLayout.CENTER);
			conPan.add(buttonPanel, BorderLayout.SOUTH);
			return conPan;
		}

		/**
		 * The scope index last chosen by a radio click: 0 selected rules, 1 all emails, 2 all SMS,
		 * 3 all.
		 */
		public int getCurrentSelected() {
			return currentSelected;
		}
	}
}
