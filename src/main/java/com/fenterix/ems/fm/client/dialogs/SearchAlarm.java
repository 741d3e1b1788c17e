/*
 * Shows a non-modal search dialog for current or history alarms. The user picks one criterion from
 * a combo box, or switches to an advanced panel supplied by the parent class, and presses Search
 * or Enter. searchBtn_pressed turns the criterion into a Properties map and builds an
 * NmsAlarmPanel or NmsHistoryPanel from it. That panel becomes the result area. Nested CardLayouts
 * swap the value editor between a text field, the severity or category combo, and a pair of start
 * and end date pickers. advSearchBtn_pressed tears down and rebuilds the criteria area each time
 * the mode changes.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.fenterix.ems.fm.client.browser.Actions;
import com.fenterix.ems.fm.client.browser.NmsAlarmPanel;
import com.fenterix.ems.fm.client.browser.NmsHistoryPanel;
import com.fenterix.ems.fm.client.inf.ClientAPI;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.platform.client.swing.calendar.CalendarComboBox;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Calendar;
import java.util.Locale;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;

public class SearchAlarm extends AddAlarmViewPanel {

	private JLabel parameterLabel = null;

	private JLabel containingTextLabel = null;

	private JLabel partialMatchLabel = null;

	/**
	 * Holds the typed value for the ProbableCause, SpecificReason, entityType, neName and
	 * entityInstance criteria (indexes 0 to 3 and 6 of keyNamesCombo). It is recreated by every
	 * call to initComponents.
	 */
	private JTextField valueNamesField = null; // "Containing Text"

	/**
	 * The selected index, not the label text, decides which property searchBtn_pressed sets, so
	 * the order of the items added in initComponents is part of the search logic.
	 */
	private JComboBox keyNamesCombo = null;

	private JTabbedPane tabbedPane;

	private JPanel topPanel;

	private JPanel centerPanel;

	private JPanel advancedSearchPanel;

	private JPanel searchCriteriaPanel;

	/**
	 * Card panel driven by cardbox, holding the "input" and "time" cards.
	 */
	private JPanel rightPan; //CardLayout,for *Occurence Time* and normal
	
	/**
	 * Card panel driven by cardbox1, holding the "input" text card and the "combox" card.
	 */
	private JPanel cardPan; //for *containingText* or combox

	/**
	 * Card panel driven by cardbox2, holding the "severity" and "category" combo cards.
	 */
	private JPanel comboxPan;

	private String clientType = null;

	private CardLayout cardbox = null;

	private CardLayout cardbox1 = null;

	private CardLayout cardbox2 = null;

	JScrollPane topScrollPane = null;

	private JButton okButton;

	private JButton cancelButton;

	private JButton search;

	private JButton reset;

	private JButton advancedSearch;

	ClientAPI clientapi = null;

	/**
	 * The search-condition panel returned by build(). Its first child is searchCriteriaPanel,
	 * which advSearchBtn_pressed empties and refills.
	 */
	JPanel comp = null;

	Container cont = null;

	JScrollPane scrollPane = null;

	JDialog parentDialog = null;

	/**
	 * False shows the single-criterion form; true shows the inherited customViewPanel. It also
	 * selects the branch taken by Reset and Search.
	 */
	boolean advancedSearchMode = false;

	CalendarComboBox startTimeChooser;

	CalendarComboBox endTimeChooser;

	JComboBox severityCheckBox = null;

	JComboBox categoryCheckBox = null;

	/**
	 * Display order matters: searchBtn_pressed sends index plus one as the severity code, and it
	 * sends -1 for the last entry.
	 */
	protected String[] severityName = { getString("Critical"),
			getString("Major"), getString("Minor"), getString("Warning"),
			getString("Unknown") };

	JPanel mainPanel = null;

	/**
	 * Only the labels are localized. searchBtn_pressed maps each index back to a fixed category
	 * value in this same order.
	 */
	protected String[] categoryName = { getString("communication"),
			getString("equipment"), getString("environment"),
			getString("processingError"), getString("qualityOfService") };

	public SearchAlarm(Frame frame, String clientType) {
		super(null, 0);

		super.showFilterForm(true);

		// The false argument makes the dialog non-modal, so the owner frame stays usable while
		// searches run.
		parentDialog = new JDialog(frame, false);
		this.clientType = clientType;

		clientapi = FMClientUtil.getAlarmAPI();
		tabbedPane = new JTabbedPane();
		//build the prerequisite panels
		advancedSearchPanel = new JPanel();
		// build() places the criteria into this panel, and advSearchBtn_pressed later reaches it
		// as comp.getComponent(0).
		searchCriteriaPanel = new JPanel(new BorderLayout());

		//Add the CardLayout to control swapping between containingText textfield and comboX combobox.
		cardbox = new CardLayout();
		// The three layouts and the two date choosers must exist before build() runs, because
		// buildSubCriteriaPanel and buildOccurTimePanel attach them to new panels.
		cardbox1 = new CardLayout();
		cardbox2 = new CardLayout();

		startTimeChooser = new CalendarComboBox(false, true);
		startTimeChooser.setLocale(Locale.getDefault());
		endTimeChooser = new CalendarComboBox(false, true);
		endTimeChooser.setLocale(Locale.getDefault());

		search = new JButton(getString("search"));
		search.setPreferredSize(new Dimension(80, 24));
		search.setMnemonic('S');
		search.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				searchBtn_pressed();
			}
		});

		reset = new JButton(getString("reset"));
		reset.setPreferredSize(new Dimension(80, 24));
		reset.setMnemonic('t');
		reset.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Advanced mode delegates to the inherited clear routine. The simple form clears
				// only the text and resets both date pickers to the current moment; the key,
				// severity and category selections stay as they are.
				if (advancedSearchMode) {
					clearTheSelectedCriteria();
				} else {
					valueNamesField.setText("");
					startTimeChooser
							.setDate(Calendar.getInstance().getTime());
					endTimeChooser.setDate(Calendar.getInstance().getTime());
				}

			}
		});

		advancedSearch = new JButton(getString("AdvanceSearch") + ">>");
		advancedSearch.setPreferredSize(new Dimension(150, 24));
		advancedSearch.setMnemonic('A');
		advancedSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				advSearchBtn_pressed();
			}
		});
		parentDialog.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				disposeDialog();
			}
		});
		
		comp = build();
		// WHEN_IN_FOCUSED_WINDOW makes Enter run a search from any focused field in the dialog,
		// not only from the Search button.
		comp.registerKeyboardAction(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				searchBtn_pressed();
			}

		}, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false),
				JComponent.WHEN_IN_FOCUSED_WINDOW);
		Actions.registerHelp("fm_alarm_search", comp, parentDialog);
		
		cont = null;

		cont = parentDialog.getContentPane();
		cont.setLayout(new BorderLayout());
		topScrollPane = new JScrollPane(comp);
		centerPanel = new JPanel(new BorderLayout());

		TitledBorder customViewTitle = BorderFactory
				.createTitledBorder(getString("searchResult"));

		centerPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory
				.createEmptyBorder(2, 5, 5, 5), BorderFactory
				.createCompoundBorder(customViewTitle, BorderFactory
						.createEmptyBorder(2, 5, 5, 5))));

		// The condition form takes the top of the dialog and centerPanel takes the rest.
		// searchBtn_pressed later fills centerPanel with the result table.
		cont.add(topScrollPane, "North");
		comp.setBorder(BorderFactory.createCompoundBorder(BorderFactory
				.createEmptyBorder(2, 5, 0, 5), BorderFactory
				.createTitledBorder(getString("searchCondition"))));

		JScrollPane centerScrollPane = new JScrollPane(centerPanel);
		centerScrollPane.setBorder(BorderFactory.createEmptyBorder());

		cont.add(centerPanel, "Center");

		parentDialog.setTitle(getString("searchAlarm"));
		parentDialog.pack();
		// Runs after pack(), so the fixed 875x680 size replaces the packed size.
		parentDialog.setSize(new Dimension(875, 680));
		parentDialog.setLocationRelativeTo(frame);
		parentDialog.setVisible(true);
	}

	/**
	 * Builds new value editors and a new key combo on each call. buildSubCriteriaPanel calls it
	 * before laying them out, so switching back from advanced mode drops any previously typed
	 * text.
	 */
	public void initComponents() {
		valueNamesField = new JTextField(20);
		valueNamesField.setPreferredSize(new Dimension(150, 21));
		//add CheckBox to occur severity input support
		severityCheckBox = new JComboBox(severityName);
		severityCheckBox.setPreferredSize(new Dimension(150, 21));
		//add CheckBox to categroy input support 
		categoryCheckBox = new JComboBox(categoryName);
		categoryCheckBox.setPreferredSize(new Dimension(150, 21));

		keyNamesCombo = new JComboBox();
		keyNamesCombo.addItem(getString("ProbableCause"));
		keyNamesCombo.addItem(getString("SpecificReason"));
		keyNamesCombo.addItem(getString("entityType"));
		keyNamesCombo.addItem(getString("neName"));
		keyNamesCombo.addItem(getString("severity"));
		keyNamesCombo.addItem(getString("category"));
		keyNamesCombo.addItem(getString("entityInstance"));
		keyNamesCombo.addItem(getString("createTime"));

		keyNamesCombo.setPreferredSize(new Dimension(150, 21));
		keyNamesCombo.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				int i = keyNamesCombo.getSelectedIndex();
				// Index 7 (createTime) shows the date-range card. Every other key shows the value
				// card. rightPan and cardPan are already assigned by the time a user selection
				// fires this listener.
				if (keyNamesCombo.getSelectedIndex() == 7) {
					cardbox.show(rightPan, "time");
				} else {
					cardbox.show(rightPan, "input");
				}

				//add :comboBox to occur severity
				if (keyNamesCombo.getSelectedIndex() == 4 || keyNamesCombo.getSelectedIndex() == 5) {
					cardbox1.show(cardPan, "combox");
					if (keyNamesCombo.getSelectedIndex() == 4) {
						cardbox2.show(comboxPan, "severity");
					} else {
						cardbox2.show(comboxPan, "category");
					}
				} else {
					cardbox1.show(cardPan, "input");
				}
			}
		});

	}

	/**
	 * Each press flips the mode and the arrow on the button label (">>" for simple, "<<" for
	 * advanced). Both branches empty centerPanel, which discards any earlier search results.
	 */
	public void advSearchBtn_pressed() {

		if (advancedSearchMode) {
			advancedSearchMode = false;
			advancedSearch.setText(getString("AdvanceSearch") + ">>");
		} else {
			advancedSearchMode = true;
			advancedSearch.setText(getString("AdvanceSearch") + "<<");
		}
		if (advancedSearchMode) {

			System.out.println("comp component size is : "
					+ comp.getComponentCount());
			JPanel panel = (JPanel) comp.getComponent(0);
			centerPanel.removeAll();
			panel.removeAll();

			comp.validate();

			topScrollPane.setPreferredSize(new Dimension(450, 400));
			topScrollPane.validate();

			// Advanced mode replaces the single-criterion row with the inherited customViewPanel
			// and grows the top scroll area to 400 pixels high.
			panel.add(customViewPanel, BorderLayout.WEST);
			panel.validate();
			comp.validate();
			cont.validate();
			centerPanel.validate();
			centerPanel.repaint();
			centerPanel.revalidate();

		} else {
			JPanel panel = (JPanel) comp.getComponent(0);
			panel.removeAll();
			centerPanel.removeAll();

			comp.validate();
			// Returning to simple mode builds a fresh criterion row through buildSubCriteriaPanel,
			// which resets the key selection to the first item.
			panel.add(buildSubCriteriaPanel());
			topScrollPane.setPreferredSize(new Dimension(450, 100));
			topScrollPane.validate();
			panel.validate();
			comp.validate();
			cont.validate();
			centerPanel.validate();
			centerPanel.repaint();
			centerPanel.revalidate();
		}
	}

	/**
	 * In simple mode, exactly one property is set based on the key index. In advanced mode, the
	 * inherited criteria are collected and validated. Either way, the map gains a browsertype
	 * entry and drives construction of a new result panel.
	 */
	public void searchBtn_pressed() {
		Properties prop = new Properties();
		if (!advancedSearchMode) {
			if (keyNamesCombo.getSelectedIndex() == 0) {
				prop.setProperty("probableCause", FMClientUtil.getIsoString(valueNamesField
						.getText()));
			} else if (keyNamesCombo.getSelectedIndex() == 1) {
				String specialReason;
				specialReason = valueNamesField.getText();
				if (specialReason.indexOf(",") >= 0) {
					// Commas in the reason are rewritten before encoding. For example, "a,b" is
					// sent as "a^;b".
					specialReason = specialReason.replaceAll(",", "^;");
				}
				prop.setProperty("specialReason", FMClientUtil.getIsoString(specialReason));
			} else if (keyNamesCombo.getSelectedIndex() == 2) {
				prop.setProperty("entityType", FMClientUtil.getIsoString(valueNamesField.getText()));
			} else if (keyNamesCombo.getSelectedIndex() == 3) {
				prop.setProperty("neName", FMClientUtil.getIsoString(valueNamesField.getText()));
			} else if (keyNamesCombo.getSelectedIndex() == 4) {
				// Converts the combo index to a code. Critical is index 0, sent as "1"; Warning is
				// index 3, sent as "4". Unknown is index 4, which gives "5" and is then rewritten
				// to "-1".
				String severity = String.valueOf(severityCheckBox.getSelectedIndex()+1);
				severity = severity.replaceAll("5", "-1");
				prop.setProperty("severity", severity);
			} else if (keyNamesCombo.getSelectedIndex() == 5) {
				if (categoryCheckBox.getSelectedIndex() == 0) {
					prop.setProperty("category", "communication");
				} else if (categoryCheckBox.getSelectedIndex() == 1) {
					prop.setProperty("category", "equipment");
				} else if (categoryCheckBox.getSelectedIndex() == 2) {
					prop.setProperty("category", "environment");
				} else if (categoryCheckBox.getSelectedIndex() == 3) {
					prop.setProperty("category", "processingError");
				} else if (categoryCheckBox.getSelectedIndex() == 4) {
					prop.setProperty("category", "qualityOfService");
				}
			} else if (keyNamesCombo.getSelectedIndex() == 6) {
				prop.setProperty("entityInstance", FMClientUtil.getIsoString(valueNamesField
						.getText()));

				// The property is already set when this check runs. For text longer than 32
				// characters, the method returns before any search, so that map is discarded.
				if (valueNamesField.getText().length() > 32) {
					JOptionPane
							.showMessageDialog(customViewDialog, getString("entityInstance")
									+ " : " + getString("entityInstanceexceeds"));
					valueNamesField.requestFocus();
					return;

				}
			} else if (keyNamesCombo.getSelectedIndex() == 7) {
				Calendar begintime = startTimeChooser.getCalendar();
				// Start time is truncated to the whole second.
				begintime.clear(Calendar.MILLISECOND);
				String time1 = String.valueOf(begintime.getTime().getTime());
				System.out.println("From time is " + time1);

				Calendar endtime = endTimeChooser.getCalendar();
				endtime.clear(Calendar.MILLISECOND);

				// After clearing milliseconds, this steps to the last millisecond of the chosen
				// second. For example, an end of 10:00:05 becomes 10:00:05.999, so alarms inside
				// that second are included.
				endtime.add(Calendar.SECOND, 1);
				endtime.add(Calendar.MILLISECOND, -1);

				String time2 = String.valueOf(endtime.getTime().getTime());
				System.out.println("To time is " + time2);

				if (begintime != null && endtime != null) {
					if (begintime.after(endtime)) {
						JOptionPane.showMessageDialog(parentDialog, getString("Invalidinputtime"));
						return;
					}
					if (!time1.equals("") || !time2.equals("")) {
						// The value is sent as "<between> start and end" with both bounds in epoch
						// milliseconds.
						prop.put("createTime", "<between> " + time1 + " and " + time2);
					}
				}
			}
		} else {
			criteriaProps = new Properties();
			boolean correctCriteria = getCriteriaProps();
			boolean inValidFromToTime = false;
			// These begintime and endtime are not the locals of the simple branch. They are
			// members this class does not declare, filled in by getCriteriaProps.
			if (begintime != null && endtime != null) {
				if (begintime.after(endtime)) {
					JOptionPane.showMessageDialog(parentDialog, getString("Invalidinputtime"));
					customViewNameTField.requestFocus();
					inValidFromToTime = true;
					return;
				}
			}
			if (!correctCriteria) {
				return;
			}
			// The parent's moApi rewrites the gathered criteria, and the result becomes the search
			// map.
			criteriaProps = moApi.getViewCretiraProp(criteriaProps);
			prop = criteriaProps;
		}

		try {

			JPanel workingPanel = null;
			int alarmCount = 0;
			System.out.println("Search Criteria Properties : " + prop);
			// The dialog's clientType string selects the browser type. Note the different case of
			// the value sent ("alarm" versus "historyAlarm").
			if (clientType.equals("alarm")) {
				prop.setProperty("browsertype", "alarm");
				NmsAlarmPanel workingTable = new NmsAlarmPanel(prop);
				workingPanel = workingTable;
				workingPanel.setPreferredSize(new Dimension(850, 200));
				// The hit count is the size of the new table model's cached data. A count of 0
				// still shows the empty table, followed by the NoAlarmFound message.
				alarmCount = workingTable.getTableModel().getCacheData().size();
			} else if (clientType.equals("historyalarm")) {
				prop.setProperty("browsertype", "historyAlarm");
				NmsHistoryPanel nmsHistoryPanel = new NmsHistoryPanel(prop);
				workingPanel = nmsHistoryPanel;
				workingPanel.setPreferredSize(new Dimension(850, 200));
				alarmCount = nmsHistoryPanel.getTableModel().getCacheData().size();
				System.out.println("alarmCount : " + alarmCount);
			}
			JPanel panel = centerPanel;
			panel.setPreferredSize(new Dimension(850, 200));
			panel.removeAll();
			panel.add(workingPanel, BorderLayout.CENTER);
			panel.validate();
			centerPanel.validate();
			comp.validate();
			parentDialog.validate();
			if (alarmCount == 0) {
				JOptionPane.showMessageDialog(parentDialog, getString("NoAlarmFound"));
			}

		} catch (Exception ee) {
			System.out.println("Exception while calling CustomAlarmBrowser in SearchAlarm.java : "
					+ ee);
			ee.printStackTrace();
			centerPanel.removeAll();
			centerPanel.revalidate();
			centerPanel.repaint();
			JOptionPane.showMessageDialog(parentDialog,
					ee.getMessage() != null ? ee.getMessage() : ee.toString(),
					getString("searchAlarm"), JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * The returned panel holds searchCriteriaPanel at CENTER as its first child, with the buttons
	 * right-aligned below in the order Reset, Search, Advanced Search.
	 */
	public JPanel build() {
		JPanel conPan = new JPanel(new BorderLayout());
		searchCriteriaPanel.add(buildSubCriteriaPanel(), BorderLayout.CENTER);
		conPan.add(searchCriteriaPanel, BorderLayout.CENTER);

		JPanel searchPanel = new JPanel();
		FlowLayout flowLay = new FlowLayout(FlowLayout.RIGHT);
		searchPanel.setLayout(flowLay);
		searchPanel.add(reset);
		searchPanel.add(search);
		searchPanel.add(advancedSearch);

		conPan.add(searchPanel, BorderLayout.SOUTH);
		return conPan;
	}

	/**
	 * Lays out start and end date pickers in one GridBag row. Labels get weight 0.5 and pickers
	 * get 1.0, so the pickers take twice the share of extra width. The same chooser instances are
	 * reused on every rebuild.
	 */
	public JPanel buildOccurTimePanel() {
		JPanel detailPane = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();

		detailPane.setLayout(gridbag);

		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.NORTH;

		gbc.gridy = 0;
		gbc.gridx = 0;
		gbc.weightx = 0.5;
		JLabel startLabel = new JLabel(getString("StartTime") + ":");
		startLabel.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));

		startTimeChooser.setPreferredSize(new Dimension(120, 21));
		gridbag.setConstraints(startLabel, gbc);
		detailPane.add(startLabel);

		gbc.gridx++;
		gbc.weightx = 1.0;
		gridbag.setConstraints(startTimeChooser, gbc);
		detailPane.add(startTimeChooser);

		gbc.gridx++;
		gbc.weightx = 0.5;
		JLabel endLabel = new JLabel(getString("EndTime") + ":");
		endLabel.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));

		endTimeChooser.setPreferredSize(new Dimension(120, 21));
		gridbag.setConstraints(endLabel, gbc);
		detailPane.add(endLabel);

		gbc.gridx++;
		gbc.weightx = 1.0;
		gridbag.setConstraints(endTimeChooser, gbc);
		detailPane.add(endTimeChooser);

		detailPane.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 5));

		return detailPane;
	}

	/**
	 * Must call initComponents first, because getInputModePanel adds the freshly created field and
	 * combos. The "input" card is added first, so it is the one shown by default.
	 */
	public JPanel buildSubCriteriaPanel() {
		initComponents();
		parameterLabel = new JLabel(getString("searchCondition"));
		/* Panels for left & right side */
		JPanel conPan = new JPanel(new BorderLayout());
		JPanel leftPan = new JPanel(new FlowLayout(FlowLayout.LEFT));
		
		leftPan.add(parameterLabel);
		leftPan.add(keyNamesCombo);
		rightPan = new JPanel(cardbox);
		rightPan.add(getInputModePanel(), "input");
		rightPan.add(buildOccurTimePanel(), "time");
		conPan.add(leftPan, BorderLayout.WEST);
		conPan.add(rightPan, BorderLayout.CENTER);

		return conPan;
	}

	/**
	 * Builds two levels of cards. cardPan switches between the labelled text field and comboxPan,
	 * and comboxPan switches between the severity and category combos.
	 */
	public JPanel getInputModePanel() {		
		cardPan = new JPanel(cardbox1);

		JPanel inputModePanel = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();

		inputModePanel.setLayout(gridbag);

		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.NORTH;

		gbc.gridy = 0;
		gbc.gridx = 0;
		gbc.weightx = 0.5;
		containingTextLabel = new JLabel(getString("containingText") + getString("partialMatch"));
		containingTextLabel.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));

		gridbag.setConstraints(containingTextLabel, gbc);
		inputModePanel.add(containingTextLabel);

		gbc.gridx++;
		gbc.weightx = 1.0;
		gridbag.setConstraints(valueNamesField, gbc);
		inputModePanel.add(valueNamesField);
		inputModePanel.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 5));
		
		//add: comboBox to Occurence Severity
		comboxPan = new JPanel(cardbox2);		
		JPanel sevPan = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel catePan = new JPanel(new FlowLayout(FlowLayout.LEFT));
		sevPan.add(severityCheckBox);
		catePan.add(categoryCheckBox);
		comboxPan.add(sevPan,"severity");
		comboxPan.add(catePan,"category");
		
		cardPan.add(inputModePanel,"input");
		cardPan.add(comboxPan, "combox");

		return cardPan;
	}

	/**
	 * Hides and then releases the dialog; it runs when the window is closed.
	 */
	private void disposeDialog() {
		parentDialog.setVisible(false);
		parentDialog.dispose();
	}

	/**
	 * Every label and message key goes through FMClientUtil.getString.
	 */
	public String getString(String key) {
		return FMClientUtil.getString(key);
	}
}
