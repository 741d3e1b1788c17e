/*
 * Builds and runs a modal dialog where a user sets up a history-alarm statistics query. The query
 * covers a day or month time range, network elements picked from a tree, alarm ids, categories or
 * severities picked from a check-box list, a statistic item, and row and column axes. The builder
 * methods create every widget and attach listeners that keep dependent controls consistent, and
 * actionPerformed dispatches the Save, Delete, Reset, Close and GenerateReport buttons.
 * generateCriteria reads the widgets into a StatisticCriteria, or shows a message and returns null
 * when a check fails, and displayTheCriteria loads a saved per-user template back into the
 * widgets. Fields such as summaryByParameter, fromLabel, toLabel and dispType carry state from
 * listeners and generateCriteria into the report title and dialog.
 */
package com.fenterix.ems.fm.client.dialogs.statistics;

import com.fenterix.ems.fm.client.browser.Actions;
import com.fenterix.ems.fm.client.dialogs.SelectCriteriaDialog;
import com.fenterix.ems.fm.client.dialogs.SelectCriteriaSubDialog;
import com.fenterix.ems.fm.client.inf.NETree;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.statistic.StatisticCriteria;
import com.fenterix.ems.fm.statistic.StatisticDataObject;
import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.platform.client.swing.calendar.CalendarComboBox;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.SwingWorker;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * Serves as the ActionListener for the bottom button row; each button's action command string
 * selects the branch taken in actionPerformed.
 */
public class HistoryAlarmStatistics implements ActionListener {
	private Frame browser = null;

	private JDialog historyAlarmStatDialog = null;

	private JPanel statTimePanel = null;

	private JPanel criteriaPanel = null;

	private JRadioButton byDay = null;

	private JRadioButton byMonth = null;

	private CalendarComboBox startTimeChooser = null;

	private CalendarComboBox endTimeChooser = null;

	private MonthYearSelector fromMonthSelector = null;

	private MonthYearSelector endMonthSelector = null;
    /**
     * Switches startTimePanel between its "day" card (calendar chooser) and "month" card (month
     * selector); cardbox1 does the same for endTimePanel.
     */
    private CardLayout cardbox = new CardLayout();
    private CardLayout cardbox1 = new CardLayout();
	/**
	 * Replaced in buildStatisticTimePanel by a panel that uses cardbox; listeners read the field
	 * at click time, so they always reach the replacement.
	 */
	JPanel startTimePanel = new JPanel();
    JPanel endTimePanel = new JPanel();
    
    JLabel summaryByLabel;
    /**
     * Localized name of the one dimension that neither the row axis nor the column axis uses; the
     * row and column combo listeners set it, and generateCriteria compares it against the same
     * localized strings to choose the summary type.
     */
    String summaryByParameter = getString("alarmParameters");

	private JComboBox summaryByCombo = null;

	private JComboBox statisticsItemCombo = null;

	private JComboBox byRowCombo = null;

	private JComboBox byColumnCombo = null;

	JCheckBox displayByTable = null;

	JCheckBox displayByGraphic = null;

	JTextField columnTextField = null;

	JComboBox byXAxisCombo = null;

	JTextField serialTextField = null;

	JButton generateReportBtn = null;

	JButton resetBtn = null;

	JButton saveBtn = null;

	JButton saveAsBtn = null;

	JButton deleteBtn = null;

	JRadioButton byNERadio = null;

	JRadioButton byNEGrpRadio = null;

	JRadioButton byNETypeRadio = null;

	NETree selectCritTree = null;

	JRadioButton byAlarmIDRadio = null;

	JRadioButton byAlarmType = null;

	JRadioButton byAlarmSeverity = null;

	JButton selectAlarmIdBtn = null;

	JList statItemList = null;

	JLabel historyAlarmStatTemplate = null;

	JComboBox ruleList = null;

	DefaultListModel statItemListModel = null;
	
	/**
	 * Filled by the "..." button with every alarm id from the alarm API, then overwritten with the
	 * distinct, trimmed display ids offered in the selection dialog.
	 */
	String[] alarmIds = null;
	
	JButton closeBtn = null;
	
	/**
	 * Position matters: generateCriteria encodes a checked row i as i+1, except index 4, which
	 * becomes -1. displayTheCriteria reverses this, so "1,-1" checks Critical and Unknown.
	 */
	public String[] severityName ={
		"Critical",
		"Major",
		"Minor",
		"Warning",
		"Unknown"};
	
	/**
	 * The raw names, not their localized labels, are what is saved in the id selection string;
	 * list row i always corresponds to categoryName[i].
	 */
	public String[] categoryName = {
		"communication", 
		"equipment", 
		"environment",
		"processingError",
		"qualityOfService"
	};
	/**
	 * Report layout passed to AlarmStatisticDialog: 1 table only, 2 graphic only, 3 both, -1
	 * neither; starts at 3 to match both display boxes being checked initially.
	 */
	int dispType =3;

	public HistoryAlarmStatistics(Frame browser) {
		this.browser = browser;
		// Modal dialog owned by the browser frame, so showStatDlg blocks until it is hidden.
		historyAlarmStatDialog = new JDialog(browser, getString("historyAlarmStat"), true);
		Container cont = historyAlarmStatDialog.getContentPane();
		cont.setLayout(new BorderLayout());
		
        // The time panel is built first, then the criteria panel; buildRuleListCombo comes last,
        // and its listener relies on the radios and combos the other builders create.
        statTimePanel = buildStatisticTimePanel();
        
		JPanel topPanel = new JPanel();
        criteriaPanel = buildCriteriaPanel();
        
        // A single-column grid stacks the template row, time panel and criteria panel from top to
        // bottom, each stretched horizontally and wrapped in one scroll pane.
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        topPanel.setLayout(gridbag);
        gbc.weightx = 0.5;
        gbc.weighty = 0.5;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTH;
        gbc.insets = new Insets(2, 5, 0, 5);
        //first row
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.gridx = 0;
        JComponent comp = buildRuleListCombo();
        gridbag.setConstraints(comp, gbc);
        topPanel.add(comp);
        //second row
        gbc.gridy++;
        JComponent comp1 = statTimePanel;
        gridbag.setConstraints(comp1, gbc);
        topPanel.add(comp1);
        //third row
        gbc.gridy++;
        JComponent comp2 = criteriaPanel;
        gridbag.setConstraints(comp2, gbc);
        topPanel.add(comp2);
        
        JScrollPane sp = new JScrollPane(topPanel);
        cont.add(sp);

		Actions.registerHelp("fm_adv_historyalarm_stat", criteriaPanel, historyAlarmStatDialog);
		
		// The window's close box goes through disposeDialog, the same path as the Close button.
		historyAlarmStatDialog.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
            	disposeDialog();
            }
        });
	}

	/**
	 * pack sizes the dialog before it is centred on the browser; setVisible then blocks because
	 * the dialog is modal.
	 */
	public void showStatDlg() {
		historyAlarmStatDialog.pack();
		historyAlarmStatDialog.setLocationRelativeTo(browser);
		historyAlarmStatDialog.setResizable(true);
		historyAlarmStatDialog.setVisible(true);
	}

    /**
     * Hides, disposes and clears the dialog field; the null guard makes any later call do nothing.
     */
    private void disposeDialog() {
        if(historyAlarmStatDialog ==null) return;
        historyAlarmStatDialog.setVisible(false);
        historyAlarmStatDialog.dispose();
        historyAlarmStatDialog =null;
    }

	/**
	 * The user's saved templates in the order they were fetched; combo entry i (after the
	 * placeholder at 0) maps to element i-1.
	 */
	Vector statRulesVect = new Vector();

	/**
	 * Builds the template row. The combo is editable so a user can type a new template name, which
	 * Save and saveAs read back through getSelectedItem.
	 */
	private JPanel buildRuleListCombo() {
		JPanel ruleListPanel = new JPanel();

		FlowLayout flowLay = new FlowLayout(FlowLayout.LEFT);
		flowLay.setHgap(10);
		ruleListPanel.setLayout(flowLay);

		historyAlarmStatTemplate = new JLabel(getString("historyAlarmStatTemplate"));

		ruleList = new JComboBox();
		ruleList.setEditable(true);
		// The placeholder always occupies index 0, which is why template lookups subtract one from
		// the combo index.
		ruleList.addItem(getString("noUseTemplate"));

		statRulesVect = FMClientUtil.getHistoryAlarmAPI().getAllStatisticRule(FMClientUtil.getUserName());

		for (int i = 0; i < statRulesVect.size(); i++) {
			StatisticCriteria statCritria = (StatisticCriteria) statRulesVect.get(i);
			ruleList.addItem(statCritria.ruleId);
		}

		ruleList.setPreferredSize(new Dimension(300, 21));
		// Choosing the placeholder restores defaults; choosing a template fetches the list again
		// and loads the matching entry into every widget.
		ruleList.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				System.out.println("ruleList.getSelectedItem() : " + ruleList.getSelectedItem());
				if ((String) ruleList.getSelectedItem() != null) {
					if (((String) ruleList.getSelectedItem()).equalsIgnoreCase(getString("noUseTemplate"))) {
						// setSelected alone fires no ActionListener, so doClick follows each call
						// so that the time cards, tree and item list are rebuilt as well.
						byDay.setSelected(true);
						byDay.doClick();
						byNERadio.setSelected(true);
						byNERadio.doClick();
						byAlarmIDRadio.setSelected(true);
						byAlarmIDRadio.doClick();

						statisticsItemCombo.setSelectedIndex(0);

						displayByTable.setSelected(true);
						displayByGraphic.setSelected(true);

						// Index 1 is the topology row axis; the row listener refills the column
						// combo with statisticTime and alarmParameters, which the next line's
						// setSelectedItem needs.
						byRowCombo.setSelectedIndex(1);
						byColumnCombo.setSelectedItem(getString("statisticTime"));

						String dataSummaryBy = getString("dataSummaryBy") + " " + getString("alarmParameters");
						summaryByLabel.setText(dataSummaryBy);

					} else {

						statRulesVect = FMClientUtil.getHistoryAlarmAPI().getAllStatisticRule(FMClientUtil.getUserName());
						// Text typed into the editable combo that matches no entry gives index -1,
						// so no template is loaded.
						if(ruleList.getSelectedIndex()!=-1){
						// Subtracting one skips the placeholder: selecting combo index 2 loads
						// statRulesVect element 1.
						StatisticCriteria statCritria = (StatisticCriteria) statRulesVect.get(ruleList.getSelectedIndex() - 1);
						displayTheCriteria(statCritria);
						}
					}
				}
			}
		});

		ruleListPanel.add(historyAlarmStatTemplate);
		ruleListPanel.add(ruleList);
		ruleListPanel.setBorder(BorderFactory.createTitledBorder(getString("historyAlarmStatTemplate")));

		return ruleListPanel;
	}

	/**
	 * Reloads the combo after a save or delete: the placeholder first, then each template id from
	 * a fresh server fetch, kept in a local vector so the field is not touched.
	 */
	public void refershComboList() {
		ruleList.removeAllItems();
		ruleList.addItem(getString("noUseTemplate"));

		Vector statRulesVect = FMClientUtil.getHistoryAlarmAPI().getAllStatisticRule(FMClientUtil.getUserName());
		for (int i = 0; i < statRulesVect.size(); i++) {
			StatisticCriteria statCritria = (StatisticCriteria) statRulesVect.get(i);
			ruleList.addItem(statCritria.ruleId);
		}
	}
	/**
	 * Arranges the tree and alarm-parameter panels side by side, with table style, display format
	 * and buttons below; buildDisplaySet must run before this method touches byRowCombo.
	 */
	private JPanel buildCriteriaPanel() {
		JPanel southPan = new JPanel(new BorderLayout());
		southPan.add(buildTableStyle(), BorderLayout.NORTH);
		southPan.add(buildDisplaySet(), BorderLayout.CENTER);
		southPan.add(buildButtonPanel(), BorderLayout.SOUTH);
		JPanel centerPan = new JPanel();
		centerPan.setLayout(new BoxLayout(centerPan, BoxLayout.X_AXIS));
		centerPan.add(buildTopologicInfo());
		centerPan.add(buildStaticModeInfo());
		JPanel contentPan = new JPanel(new BorderLayout());
		contentPan.add(centerPan, BorderLayout.CENTER);
		contentPan.add(southPan, BorderLayout.SOUTH);

		// Unlike the call inside buildDisplaySet, this runs after the row listener and
		// summaryByLabel exist. JComboBox fires an action event even when the index does not
		// change, so the column items and the summary label are set through that listener.
		byRowCombo.setSelectedIndex(1);

		return contentPan;
	}

	/**
	 * Builds the topology panel. Each of the three radios clears the NE tree, reloads it under the
	 * root in its own grouping with an empty preselection, and expands the first row.
	 */
	private JPanel buildTopologicInfo() {

		// The tree's component is shown in the scroll pane below; generateCriteria later reads its
		// checked nodes through okBtn_performed and getSelectedValue.
		selectCritTree = FMClientUtil.createNETreeAPI(new JDialog(), "title", new Properties(), "source","");

		byNERadio = new JRadioButton(getString("byNE"));
		byNERadio.setSelected(true);
		byNERadio.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				selectCritTree.clear();
				selectCritTree.getNEsByGrpType(selectCritTree.getRootNode(), new Vector());
				selectCritTree.getCurrentNETypeTree().expandRow(0);
			}
		});
		byNEGrpRadio = new JRadioButton(getString("byNEGroup"));
		byNEGrpRadio.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				selectCritTree.clear();
				selectCritTree.getNEGroups(selectCritTree.getRootNode(), new Vector());
				selectCritTree.getCurrentNETypeTree().expandRow(0);
			}
		});
		byNETypeRadio = new JRadioButton(getString("byNEType"));
		byNETypeRadio.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				selectCritTree.clear();
				selectCritTree.getNEsByNEType(selectCritTree.getRootNode(), new Vector());
				selectCritTree.getCurrentNETypeTree().expandRow(0);
			}
		});
		// The group keeps exactly one NE grouping radio selected; generateCriteria maps that radio
		// to SEL_NE, SEL_NE_GROUP or SEL_NE_TYPE.
		ButtonGroup group = new ButtonGroup();
		group.add(byNERadio);
		group.add(byNEGrpRadio);
		group.add(byNETypeRadio);
		JPanel centerPan = new JPanel();
		centerPan.setLayout(new BoxLayout(centerPan, BoxLayout.Y_AXIS));
		centerPan.add(byNERadio);
		centerPan.add(byNEGrpRadio);
		centerPan.add(byNETypeRadio);
		centerPan.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));

		JPanel centerPanel = new JPanel(new BorderLayout());
		JScrollPane sp = new JScrollPane(selectCritTree.getCurrentNETypeTree());

		sp.setPreferredSize(new Dimension(285, 155));
		centerPanel.add(sp, BorderLayout.CENTER);
		centerPanel.add(centerPan, BorderLayout.NORTH);

		TitledBorder titleBorder = BorderFactory.createTitledBorder(getString("topoInfo"));
		centerPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0,
				0, 0, 5), BorderFactory.createCompoundBorder(titleBorder, BorderFactory.createEmptyBorder(0,
				5, 5, 5))));
		return centerPanel;
	}

	/**
	 * Builds the alarm-parameter panel. The list model holds JCheckBox objects themselves;
	 * CheckBoxList draws and toggles them, and generateCriteria reads each box's isSelected by
	 * index.
	 */
	private JPanel buildStaticModeInfo() {
		statItemListModel = new DefaultListModel();
		statItemList = new CheckBoxList(statItemListModel);
		// Overrides the single-selection mode set by the CheckBoxList constructor; this affects
		// row highlighting only, because the checked state lives in the boxes.
		statItemList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		byAlarmIDRadio = new JRadioButton(getString("byAlarmId"));
		byAlarmIDRadio.setSelected(true);
		// Alarm-id mode starts with an empty list; entries appear only through the "..." button,
		// which is enabled only in this mode.
		byAlarmIDRadio.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				statItemListModel.clear();
				selectAlarmIdBtn.setEnabled(true);
			}
		});
		byAlarmType = new JRadioButton(getString("byAlarmType"));
		byAlarmType.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				statItemListModel.clear();
				// One box per category in array order, so row index i maps back to categoryName[i]
				// in generateCriteria.
				for (int i = 0; i < categoryName.length; i++) {
					statItemListModel.addElement(new JCheckBox(getString(categoryName[i])));
				selectAlarmIdBtn.setEnabled(false);
				}
			}
		});

		byAlarmSeverity = new JRadioButton(getString("byAlarmSeverity"));
		byAlarmSeverity.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				System.out.println("-----> byAlarmSeverity Clicked");
				System.out.println("-----> byAlarmIDRadio clicked ? " + byAlarmIDRadio.isSelected());
				statItemListModel.clear();

				// Same pattern as categories: row i is severityName[i], and its localized label is
				// shown.
				for (int i = 0; i < severityName.length; i++) {
					statItemListModel.addElement(new JCheckBox(getString(severityName[i])));
					selectAlarmIdBtn.setEnabled(false);
				}

			}
		});
		ButtonGroup group = new ButtonGroup();

		group.add(byAlarmIDRadio);
		group.add(byAlarmType);
		group.add(byAlarmSeverity);

		statItemList.setVisibleRowCount(10);

		selectAlarmIdBtn = new JButton("...");
		selectAlarmIdBtn.setPreferredSize(new Dimension(21, 21));

		// Fetches every alarm id, converts each to its display id through the display map, and
		// keeps non-empty values once, in first-seen order. For example, ids a, b, c mapping to X,
		// X and "" give the single choice X.
		selectAlarmIdBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				alarmIds = FMClientUtil.getAlarmAPI().getAllAlarmIds();

				Vector alarmIdVec = new Vector();
				
				// Current list texts joined with commas, for example "X,Y" for two rows, or "" for
				// an empty list; passed to the sub-dialog as the existing selection.
				String alreadySelected = "";
				Enumeration listEle = statItemListModel.elements();
				while(listEle.hasMoreElements()){
					alreadySelected += ((JCheckBox)listEle.nextElement()).getText();
					if(listEle.hasMoreElements()){
						alreadySelected += ",";
					}
				}


				Map alarmDisplay = FMClientUtil.getAlarmAPI().getAlarmDisplayIdMap();

				for (int i = 0; i < alarmIds.length; i++) {
					String dis = (String)alarmDisplay.get(alarmIds[i]);
					if(dis!=null&&!dis.equals("")){
						if(!alarmIdVec.contains(dis)){
							alarmIdVec.add(dis);
						}
					}
				}

				// Replaces the raw ids with the distinct display ids, trimmed, so alarmIds now
				// holds exactly what the sub-dialog offers.
				alarmIds = new String[alarmIdVec.size()];
				for (int j = 0; j < alarmIdVec.size(); j++) {
					alarmIds[j] = ((String) alarmIdVec.get(j)).trim();
				}

				SelectCriteriaDialog scd = new SelectCriteriaSubDialog(
						historyAlarmStatDialog,
						alarmIds,
						"alarmId",alreadySelected);
				int option = scd.showDialog();
				// On OK the list is replaced with checked boxes for the chosen display ids; on
				// cancel the list is left unchanged.
				if(option== JOptionPane.OK_OPTION){
					
					statItemListModel.clear();
					
					StringTokenizer strTknzr = new StringTokenizer(scd.getSelectedCriterias(), ",");
					String newStr = "";
					// When the result is "All", the list stays empty after the clear above, so
					// generateCriteria finds no checked box and asks the user to pick alarm
					// parameters.
					if(!scd.getSelectedCriterias().equalsIgnoreCase("All")){
					while (strTknzr.hasMoreTokens()) {
						String str = strTknzr.nextToken();
						statItemListModel.addElement(new JCheckBox(str,true));
					}
					}

				}
				
			}
		});

		JScrollPane statisScrollPane = new JScrollPane(statItemList);

		JPanel centerPan = new JPanel();
		centerPan.setLayout(new BoxLayout(centerPan, BoxLayout.Y_AXIS));
		centerPan.add(byAlarmIDRadio);
		centerPan.add(byAlarmType);
		centerPan.add(byAlarmSeverity);

		JPanel btnPan = new JPanel(new FlowLayout(FlowLayout.LEADING));
		btnPan.add(selectAlarmIdBtn);

		JPanel northPan = new JPanel(new BorderLayout());
		northPan.add(centerPan, BorderLayout.CENTER);
		northPan.add(btnPan, BorderLayout.EAST);
		northPan.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));

		JPanel centerPanel = new JPanel(new BorderLayout());
		statisScrollPane.setPreferredSize(new Dimension(285, 155));
		centerPanel.add(statisScrollPane, BorderLayout.CENTER);
		centerPanel.add(northPan, BorderLayout.NORTH);

		TitledBorder titleBorder = BorderFactory.createTitledBorder(getString("alarmParameters"));
		centerPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0,
				5, 0, 0), BorderFactory.createCompoundBorder(titleBorder, BorderFactory.createEmptyBorder(0,
				5, 5, 5))));
		return centerPanel;
	}

	/**
	 * Builds the table-style row. Only the statistics-item combo is placed on it, and that combo's
	 * positions 0 to 3 map to STAT_ALARM_COUNT, PERCENTAGE, AVER_DURATION and AGGR_DURATION in
	 * both generateCriteria and displayTheCriteria.
	 */
	private JPanel buildTableStyle() {
		JPanel tableStylePanel = new JPanel();

		FlowLayout flowLay = new FlowLayout(FlowLayout.LEFT);
		flowLay.setHgap(10);
		tableStylePanel.setLayout(flowLay);

		// built but not added to the panel
		String[] summaryByItems ={getString("statisticTime"), getString("topoInfo"),
				getString("alarmParameters")};
		summaryByCombo = new JComboBox(summaryByItems);
		summaryByCombo.setPreferredSize(new Dimension(220, 21));

		summaryByCombo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				if (summaryByCombo.getSelectedIndex() == 0) {
					byRowCombo.setSelectedIndex(2);
					byXAxisCombo.setSelectedIndex(2);

					columnTextField.setText(getString("topoInfo"));

					serialTextField.setText(getString("topoInfo"));

				} else if (summaryByCombo.getSelectedIndex() == 1) {
					byRowCombo.setSelectedIndex(0);
					byXAxisCombo.setSelectedIndex(0);

					columnTextField.setText(getString("alarmParameters"));
					serialTextField.setText(getString("alarmParameters"));
				} else if (summaryByCombo.getSelectedIndex() == 2) {
					byRowCombo.setSelectedIndex(1);
					byXAxisCombo.setSelectedIndex(1);

					columnTextField.setText(getString("statisticTime"));
					serialTextField.setText(getString("statisticTime"));
				}
			}
		});

		tableStylePanel.add(new JLabel(getString("StatisticsItem")));

		// Item order must stay in step with the index checks in generateCriteria and
		// displayTheCriteria.
		String[] statisticItems = {getString("alarmAmount"),getString("alarmPercentage"), getString("AverageDuration"),
				getString("AggregatedDuration")};

		statisticsItemCombo = new JComboBox(statisticItems);
		statisticsItemCombo.setPreferredSize(new Dimension(300, 21));
		tableStylePanel.add(statisticsItemCombo);

		TitledBorder titleBorder = BorderFactory.createTitledBorder(getString("tableStyle"));
		tableStylePanel.setBorder(titleBorder);

		return tableStylePanel;
	}

	/**
	 * Builds the display-format panel. The row combo's indices 0, 1 and 2 mean time, topology and
	 * alarm parameters. The column combo always holds the two dimensions the row does not, so row
	 * and column never match, and the remaining third dimension becomes the summary.
	 */
	private JPanel buildDisplaySet() {

		displayByTable = new JCheckBox(getString("byTable"));
		displayByTable.setSelected(true);
		displayByGraphic = new JCheckBox(getString("byGraphic"));
		displayByGraphic.setSelected(true);

		String[] summaryByItems = {getString("statisticTime"), getString("topoInfo"),
				getString("alarmParameters")};
		byRowCombo = new JComboBox(summaryByItems);
		//by row set default to NE              
		byRowCombo.setSelectedIndex(1);
		byRowCombo.setPreferredSize(new Dimension(190, 21));
		// On a row change, refills the column combo with the other two dimensions and resets the
		// summary to the one left over by its first item. For example, row 2 (alarm parameters)
		// gives columns time and topology and a summary of topology.
		byRowCombo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				if (byRowCombo.getSelectedIndex() == 0) {

					byColumnCombo.removeAllItems();
					byColumnCombo.addItem(getString("topoInfo"));
					byColumnCombo.addItem(getString("alarmParameters"));

					String dataSummaryBy = getString("dataSummaryBy") + " " + getString("alarmParameters");
					summaryByLabel.setText(dataSummaryBy);
					summaryByParameter =  getString("alarmParameters");
				} else if (byRowCombo.getSelectedIndex() == 1) {

					byColumnCombo.removeAllItems();
					byColumnCombo.addItem(getString("statisticTime"));
					byColumnCombo.addItem(getString("alarmParameters"));

					String dataSummaryBy = getString("dataSummaryBy") + " " + getString("alarmParameters");
					summaryByLabel.setText(dataSummaryBy);
					summaryByParameter =  getString("alarmParameters");
				} else if (byRowCombo.getSelectedIndex() == 2) {

					byColumnCombo.removeAllItems();
					byColumnCombo.addItem(getString("statisticTime"));
					byColumnCombo.addItem(getString("topoInfo"));

					String dataSummaryBy = getString("dataSummaryBy") + " " + getString("topoInfo");
					summaryByLabel.setText(dataSummaryBy);
					summaryByParameter =  getString("topoInfo");

				}
			}
		});

		// The initial column items match the row default of index 1, as the row listener's branch
		// for 1 would set them.
		byColumnCombo = new JComboBox();
		byColumnCombo.addItem(getString("statisticTime"));
		byColumnCombo.addItem(getString("alarmParameters"));
		byColumnCombo.setPreferredSize(new Dimension(190, 21));
		byColumnCombo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// Recomputes the summary from the current row and column. For example, row 2 with
				// column 1 (topoInfo) leaves statisticTime, and row 0 with column 0 (topoInfo)
				// leaves alarmParameters.
				if (byRowCombo.getSelectedIndex() == 0) {
					if (byColumnCombo.getSelectedIndex() == 0) {
						String dataSummaryBy = getString("dataSummaryBy") + " " + getString("alarmParameters");
						summaryByLabel.setText(dataSummaryBy);
						summaryByParameter =  getString("alarmParameters");
					} else if (byColumnCombo.getSelectedIndex() == 1) {
						String dataSummaryBy = getString("dataSummaryBy") + " " + getString("topoInfo");
						summaryByLabel.setText(dataSummaryBy);
						summaryByParameter =  getString("topoInfo");
					}
				} else if (byRowCombo.getSelectedIndex() == 1) {
					if (byColumnCombo.getSelectedIndex() == 0) {
						String dataSummaryBy = getString("dataSummaryBy") + " " + getString("alarmParameters");
						summaryByLabel.setText(dataSummaryBy);
						summaryByParameter =  getString("alarmParameters");
					} else if (byColumnCombo.getSelectedIndex() == 1) {
						String dataSummaryBy = getString("dataSummaryBy") + " " + getString("statisticTime");
						summaryByLabel.setText(dataSummaryBy);
						summaryByParameter =  getString("statisticTime");
					}
				} else if (byRowCombo.getSelectedIndex() == 2) {
					if (byColumnCombo.getSelectedIndex() == 0) {
						String dataSummaryBy = getString("dataSummaryBy") + " " + getString("topoInfo");
						summaryByLabel.setText(dataSummaryBy);
						summaryByParameter =  getString("topoInfo");
					} else if (byColumnCombo.getSelectedIndex() == 1) {
						String dataSummaryBy = getString("dataSummaryBy") + " " + getString("statisticTime");
						summaryByLabel.setText(dataSummaryBy);
						summaryByParameter =  getString("statisticTime");
					}

				}
			}
		});

		// The initial text matches the defaults, topology rows by time columns, leaving alarm
		// parameters as the summary.
		String dataSummaryBy = getString("dataSummaryBy") + " " + getString("alarmParameters");
		summaryByLabel = new JLabel(dataSummaryBy);

		//Layout   
		JPanel detailPane = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		detailPane.setLayout(gridbag);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.NORTH;
		gbc.insets = new Insets(3, 10, 3, 10);

		//first row 
		gbc.gridy = 0;
		gbc.gridx = 0;
		gbc.weightx = 0.5;
		gridbag.setConstraints(displayByTable, gbc);
		detailPane.add(displayByTable);
		gbc.gridx = 2;
		gridbag.setConstraints(displayByGraphic, gbc);
		detailPane.add(displayByGraphic);

		//second row
		gbc.gridy = 1;
		gbc.gridx = 0;
		JLabel startLabel = new JLabel(getString("row-axis"));
		gridbag.setConstraints(startLabel, gbc);
		detailPane.add(startLabel);
		gbc.gridx++;
		gbc.weightx = 1.0;
		gridbag.setConstraints(byRowCombo, gbc);
		detailPane.add(byRowCombo);

		gbc.gridx++;
		gbc.weightx = 0.5;
		JLabel endLabel = new JLabel(getString("column-serial"));
		gridbag.setConstraints(endLabel, gbc);
		detailPane.add(endLabel);
		gbc.gridx++;
		gbc.weightx = 1.0;
		gridbag.setConstraints(byColumnCombo, gbc);
		detailPane.add(byColumnCombo);

		summaryByLabel.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
		TitledBorder titleBorder = BorderFactory.createTitledBorder(getString("DisplayFormat"));
		JPanel displaySetPanel = new JPanel(new BorderLayout());
		displaySetPanel.add(detailPane, BorderLayout.CENTER);
		displaySetPanel.add(summaryByLabel, BorderLayout.SOUTH);
		displaySetPanel.setBorder(titleBorder);
		return displaySetPanel;
	}

	  /**
	   * Builds the button row. Each button's action command is a fixed string that actionPerformed
	   * compares, so translating the visible labels through getString does not change dispatch.
	   */
	  private JPanel buildButtonPanel() {
	        JPanel buttonPanel = new JPanel();
	        FlowLayout flowLay = new FlowLayout(FlowLayout.RIGHT);
	        buttonPanel.setLayout(flowLay);

	        saveBtn = new JButton(getString("Save"));
	        saveBtn.setMnemonic('S');
	        saveBtn.setActionCommand("Save");
	        saveBtn.addActionListener(this);
	        saveBtn.setPreferredSize(new Dimension(80, 24));


	        saveAsBtn = new JButton(getString("saveAs"));
	        saveAsBtn.setMnemonic('A');
	        saveAsBtn.setActionCommand("saveAs");
	        saveAsBtn.addActionListener(this);
	        saveAsBtn.setPreferredSize(new Dimension(80, 24));

	        deleteBtn = new JButton(getString("Delete"));
	        deleteBtn.setMnemonic('D');
	        deleteBtn.setActionCommand("Delete");
	        deleteBtn.addActionListener(this);
	        deleteBtn.setPreferredSize(new Dimension(80, 24));

	        generateReportBtn = new JButton(getString("generateReport"));
	        generateReportBtn.setMnemonic('G');
	        generateReportBtn.setActionCommand("GenerateReport");
	        generateReportBtn.addActionListener(this);
	        generateReportBtn.setPreferredSize(new Dimension(130, 24));

	        resetBtn = new JButton(getString("reset"));
	        resetBtn.setMnemonic('R');
	        resetBtn.setActionCommand("Reset");
	        resetBtn.addActionListener(this);
	        resetBtn.setPreferredSize(new Dimension(80, 24));

	        closeBtn =  new JButton(getString("close"));
	        closeBtn.setMnemonic('C');
			closeBtn.setActionCommand("Close");
			closeBtn.addActionListener(this);
	        closeBtn.setPreferredSize(new Dimension(80, 24));



	        buttonPanel.add(saveBtn);
	        buttonPanel.add(deleteBtn);
	        buttonPanel.add(resetBtn);
	        buttonPanel.add(generateReportBtn);
	        buttonPanel.add(closeBtn);
	        return buttonPanel;
	    }

	/**
	 * Builds the time panel. A CalendarComboBox pair serves day mode and a MonthYearSelector pair
	 * serves month mode, each pair held in card panels that the byDay and byMonth radios switch.
	 */
	private JPanel buildStatisticTimePanel() {
		byDay = new JRadioButton(getString("byDay"));
		byDay.setSelected(true);
		byDay.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
                cardbox.show(startTimePanel,"day");
                cardbox1.show(endTimePanel,"day");
			}
		});

		byMonth = new JRadioButton(getString("byMonth"));
		byMonth.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				cardbox.show(startTimePanel,"month");
                cardbox1.show(endTimePanel,"month");
			}
		});
		
		
		startTimeChooser = new CalendarComboBox(false, true);
		startTimeChooser.setPreferredSize(new Dimension(215, 21));
		// startTimeChooser is added again to startPan below; a Swing component has only one
		// parent, so it ends up in the "day" card.
		startTimePanel.add(startTimeChooser);
		
		endTimeChooser = new CalendarComboBox(false, true);
		endTimeChooser.setPreferredSize(new Dimension(215, 21));
        endTimePanel.add(endTimeChooser);

		ButtonGroup group = new ButtonGroup();
		group.add(byDay);
		group.add(byMonth);

		fromMonthSelector = new MonthYearSelector();
		endMonthSelector = new MonthYearSelector();

		JPanel startPan = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		startPan.add(startTimeChooser);
		// Reassigns the field to the card panel; the radio listeners created above read the field
		// when clicked, so they show cards on this panel.
		startTimePanel = new JPanel(cardbox);
		startTimePanel.add(startPan,"day");
		startTimePanel.add(fromMonthSelector,"month");

		JPanel endPan = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		endPan.add(endTimeChooser);
		endTimePanel = new JPanel(cardbox1);
		endTimePanel.add(endPan,"day");
		endTimePanel.add(endMonthSelector,"month");

		//Layout
		JPanel detailPane = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		detailPane.setLayout(gridbag);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.NORTH;
		gbc.insets = new Insets(0, 10, 0, 10);
		// Row 0 holds the two radios at columns 0 and 2; row 1 holds the start label, start cards,
		// end label and end cards in columns 0 to 3.
		gbc.gridy = 0;
		gbc.gridx = 0;
		gbc.weightx = 0.5;
		gridbag.setConstraints(byDay, gbc);
		detailPane.add(byDay);
		gbc.gridx = 2;
		gridbag.setConstraints(byMonth, gbc);
		detailPane.add(byMonth);

		gbc.gridy = 1;
		gbc.gridx = 0;
		JLabel startLabel = new JLabel(getString("StartTime") + ":");
		startLabel.setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));
		gridbag.setConstraints(startLabel, gbc);
		detailPane.add(startLabel);
		gbc.gridx++;
		gbc.weightx = 1.0;
		gridbag.setConstraints(startTimePanel, gbc);
		detailPane.add(startTimePanel);

		gbc.gridx++;
		gbc.weightx = 0.5;
		JLabel endLabel = new JLabel(getString("EndTime") + ":");
		endLabel.setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));
		gridbag.setConstraints(endLabel, gbc);
		detailPane.add(endLabel);
		gbc.gridx++;
		gbc.weightx = 1.0;
		gridbag.setConstraints(endTimePanel, gbc);
		detailPane.add(endTimePanel);

		TitledBorder titledBorder = BorderFactory.createTitledBorder(getString("statisticTime"));
		detailPane.setBorder(titledBorder);
		return detailPane;
	}
	/**
	 * Formats day-mode range labels for the report title; monthformat does the same in month mode.
	 */
	SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	SimpleDateFormat monthformat = new SimpleDateFormat("yyyy-MM");

	/**
	 * Axis names and range labels set by generateCriteria and read by the report worker when it
	 * builds the dialog title.
	 */
	String summaryByXAxis = "";
	String summaryByYAxis = "";
	String fromLabel = "";
	String toLabel = "";
	/**
	 * The criteria last built by generateCriteria; the report worker reads this field rather than
	 * a local copy.
	 */
	StatisticCriteria statCriteria = null;
	/**
	 * Save requires a name other than the placeholder; an existing template with that name is
	 * removed and then re-added, so saving overwrites it.
	 */
	public void actionPerformed(ActionEvent ae) {
		if (ae.getActionCommand().equals("Save")) {

			statCriteria = generateCriteria();

			if (statCriteria != null) {
				String ruleId = (String) ruleList.getSelectedItem();

				if (ruleId.equalsIgnoreCase(getString("noUseTemplate"))) {

					JOptionPane.showMessageDialog(historyAlarmStatDialog, getString("pleaseEnterTemplateName"));
				} 
				else {
					if (doesTheRuleExists(ruleId)) {
						FMClientUtil.getHistoryAlarmAPI().removeStatisticRule((String) ruleList.getSelectedItem());

					} 
					statCriteria.setRuleId((String) ruleList.getSelectedItem());
					FMClientUtil.getHistoryAlarmAPI().addStatisticRule(statCriteria);
					JOptionPane.showMessageDialog(historyAlarmStatDialog, getString("templatedsaved"));
					refershComboList();

				}
			}
		} else if (ae.getActionCommand().equals("saveAs")) {
			statCriteria = generateCriteria();
			if (statCriteria != null) {
				String ruleId = (String) ruleList.getSelectedItem();

				if (ruleId.equalsIgnoreCase(getString("noUseTemplate"))) {

					JOptionPane.showMessageDialog(historyAlarmStatDialog, getString("pleaseEnterRuleName"));
				} else if (doesTheRuleExists(ruleId)) {
					JOptionPane.showMessageDialog(historyAlarmStatDialog, getString("ruleAlreadyExists"));
				} else {
					statCriteria.setRuleId((String) ruleList.getSelectedItem());
					FMClientUtil.getHistoryAlarmAPI().addStatisticRule(statCriteria);
					JOptionPane.showMessageDialog(historyAlarmStatDialog, getString("templatedsaved"));
					refershComboList();

				}
			}
		} else if (ae.getActionCommand().equals("Delete")) {

			// Passes the combo's current text to removeStatisticRule, then reports the deletion
			// and reloads the list.
			String selectedRule = (String) ruleList.getSelectedItem();
			FMClientUtil.getHistoryAlarmAPI().removeStatisticRule(selectedRule);

			JOptionPane.showMessageDialog(historyAlarmStatDialog, getString("templatedDeleted"));

			refershComboList();

		} else if (ae.getActionCommand().equals("GenerateReport")) {

			// Criteria are built on the event thread because validation may open message dialogs;
			// only the server call runs in the worker.
			statCriteria = generateCriteria();

			if (statCriteria == null) {
				return;
			}

			SwingWorker worker = new SwingWorker() {
				// Fetches the report off the event thread and, when data comes back, opens
				// AlarmStatisticDialog with a title of the form historyAlarmStat, X axis, "and", Y
				// axis, "From" fromLabel, "To" toLabel, plus dispType.
				public Object construct() {
					System.out.println("Criteria Properties : " + statCriteria.getProperties());
					StatisticDataObject statDataObj = FMClientUtil.getHistoryAlarmAPI().getReport(statCriteria, FMClientUtil.getUserName());

					if (statDataObj != null) {
						String title = getString("historyAlarmStat");
						title += " " + summaryByXAxis + " " + getString("and") + " " + summaryByYAxis;

						title += " " + getString("From") + " " + fromLabel + " " + getString("To") + " " + toLabel;
						new AlarmStatisticDialog(
								statDataObj,
								historyAlarmStatDialog,
								getThis(),
								getString("historyAlarmStatReport"),
								title,
								dispType);
					} else {
						System.out.println("#### NULL StatisticDataObject Object Returned");
					}
					return null;
				}

				// Closes the wait dialog when it is the worker's user object, and shows the result
				// as an info message only if it is a String; this construct returns null.
				public void finished() {
					super.finished();
					Object objReturn = get();
					if (getUserObject() instanceof StdWorkerDialog) {
						((StdWorkerDialog) getUserObject()).close();
					}
					if (objReturn instanceof String) {
						SwingCommon.showInfoMessage(
								(JFrame) browser,
								objReturn);
					}
				}
			};
			new StdWorkerDialog(
					(JFrame) browser,
					worker,
					getString("Please_Wait_"),
					getString("Operation_in_progress"),
					true,
					true,
					0);

		} else if (ae.getActionCommand().equals("Close")) {

			disposeDialog();
		} else if (ae.getActionCommand().equals("Reset")) {
			// Restores defaults directly. Setting byRowCombo's index fires its listener, which
			// resets the column items and label, but the radio setSelected calls fire nothing, so
			// the tree reload and day card switch are done explicitly here.
			statisticsItemCombo.setSelectedIndex(0);
			byRowCombo.setSelectedIndex(1);
			byNERadio.setSelected(true);

			selectCritTree.clear();
			selectCritTree.getNEsByGrpType(selectCritTree.getRootNode(), new Vector());
			selectCritTree.getCurrentNETypeTree().expandRow(0);

			byAlarmIDRadio.setSelected(true);
			selectAlarmIdBtn.setEnabled(true);


			statItemListModel.clear();
			byDay.setSelected(true);
			resetToDayTimeChooser();
			// Both day choosers are set to the current time; the month selectors keep their
			// values.
			startTimeChooser.setTime(Calendar.getInstance().getTimeInMillis());

			endTimeChooser.setTime(Calendar.getInstance().getTimeInMillis());

			displayByTable.setSelected(true);
			displayByGraphic.setSelected(true);


		}
	}

	/**
	 * Shows the day cards without firing byDay's listener, for use after setSelected in Reset.
	 */
	private void resetToDayTimeChooser() {
		cardbox.show(startTimePanel,"day");
        cardbox1.show(endTimePanel,"day");
	}

	/**
	 * Loads a saved template into the widgets, the inverse of generateCriteria. Index 0 is the
	 * placeholder, so nothing is loaded for it.
	 */
	public void displayTheCriteria(StatisticCriteria statCrit) {

		if (ruleList.getSelectedIndex() == 0) {
			return;
		}
		if (statCrit.getStatisticType() == StatisticCriteria.STA_BY_DATE) {
			byDay.setSelected(true);
			// doClick switches to the day cards before the stored start and end millis are
			// applied, read in the default time zone.
			byDay.doClick();

			Calendar cal1 = Calendar.getInstance();
			cal1.setTimeInMillis(statCrit.getStatStartTime());

			Calendar cal2 = Calendar.getInstance();

			cal2.setTimeInMillis(statCrit.getStatEndTime());

			startTimeChooser.setCalendar(cal1);
			endTimeChooser.setCalendar(cal2);

		} else {
			byMonth.setSelected(true);
			// Month mode loads year and Calendar.MONTH from each stored instant into the two month
			// selectors.
			byMonth.doClick();

			Calendar cal1 = Calendar.getInstance();

			Calendar cal2 = Calendar.getInstance();
			cal1.setTimeInMillis(statCrit.getStatStartTime());
			cal2.setTimeInMillis(statCrit.getStatEndTime());

			fromMonthSelector.setSelectedYear(cal1.get(Calendar.YEAR));
			fromMonthSelector.setSelectedMonth(cal1.get(Calendar.MONTH));

			endMonthSelector.setSelectedYear(cal2.get(Calendar.YEAR));
			endMonthSelector.setSelectedMonth(cal2.get(Calendar.MONTH));
		}

		// The stored NE string is split on commas into the preselection handed to the tree loader.
		String neSelectStr = statCrit.getNeSelectStr();
		Vector alreadySelectedVector = new Vector();

		StringTokenizer strTknzr = new StringTokenizer(neSelectStr, ",");
		while (strTknzr.hasMoreTokens()) {
			String str = strTknzr.nextToken();
			alreadySelectedVector.add(str);
		}

		if (statCrit.getNeSelectType() == StatisticCriteria.SEL_NE) {
			// Only setSelected is used here: doClick would reload the tree with an empty
			// preselection, while the direct load below checks the stored nodes.
			byNERadio.setSelected(true);
			selectCritTree.clear();
			selectCritTree.getNEsByGrpType(selectCritTree.getRootNode(), alreadySelectedVector);
			selectCritTree.getCurrentNETypeTree().expandRow(0);
		} else if (statCrit.getNeSelectType() == StatisticCriteria.SEL_NE_GROUP) {
			byNEGrpRadio.setSelected(true);
			selectCritTree.clear();
			selectCritTree.getNEGroups(selectCritTree.getRootNode(), alreadySelectedVector);
			selectCritTree.getCurrentNETypeTree().expandRow(0);
		} else if (statCrit.getNeSelectType() == StatisticCriteria.SEL_NE_TYPE) {
			byNETypeRadio.setSelected(true);
			selectCritTree.clear();
			selectCritTree.getNEsByNEType(selectCritTree.getRootNode(), alreadySelectedVector);
			selectCritTree.getCurrentNETypeTree().expandRow(0);
		}

		if (statCrit.getIdSelectType() == StatisticCriteria.SEL_ALARMID) {
			byAlarmIDRadio.setSelected(true);
			// doClick clears the list first. Each stored raw alarm id is then converted to its
			// display id and added once, so ids a and b that both map to X give one checked box X.
			byAlarmIDRadio.doClick();

			String selectedStr = statCrit.getIdSelectStr();
			Map alarmDisplay = FMClientUtil.getAlarmAPI().getAlarmDisplayIdMap();

			StringTokenizer strTknzr1 = new StringTokenizer(selectedStr, ",");
			String newStr = "";
			Vector disVec = new Vector();

			while (strTknzr1.hasMoreTokens()) {
				String str = strTknzr1.nextToken();
				String disStr = (String) alarmDisplay.get(str);
				if(!disVec.contains(disStr)){
					disVec.add(disStr);
				}
			}

			for(int i =0;i<disVec.size();i++){
				statItemListModel.addElement(new JCheckBox((String)disVec.get(i),true));
			}
		} else if (statCrit.getIdSelectType() == StatisticCriteria.SEL_CATEGORY) {
			byAlarmType.setSelected(true);
			byAlarmType.doClick();
			String selectedStr = statCrit.getIdSelectStr();
			Vector vect = new Vector();
			StringTokenizer strTknzr2 = new StringTokenizer(selectedStr, ",");
			String newStr = "";
			while (strTknzr2.hasMoreTokens()) {
				String str = strTknzr2.nextToken();
				System.out.println("selectedStr " + selectedStr);
				vect.add(str);

			}
			// The doClick above already filled the category list, so it is cleared before being
			// rebuilt with the stored categories checked.
			statItemListModel.clear();

			for (int i = 0; i < categoryName.length; i++) {
				JCheckBox cb = new JCheckBox(getString(categoryName[i]));
				statItemListModel.addElement(cb);
				if(vect.contains(categoryName[i])){
					cb.setSelected(true);
				}
			}
			selectAlarmIdBtn.setEnabled(false);

		} else if (statCrit.getIdSelectType() == StatisticCriteria.SEL_SEVERITY) {
			byAlarmSeverity.setSelected(true);
			byAlarmSeverity.doClick();
			String selectedStr = statCrit.getIdSelectStr();
			Vector vect = new Vector();
			StringTokenizer strTknzr3 = new StringTokenizer(selectedStr, ",");
			String newStr = "";

			while (strTknzr3.hasMoreTokens()) {
				String str = strTknzr3.nextToken();
				// Stored codes are reversed as in generateCriteria: "-1" is Unknown, and code n is
				// severityName[n-1]; a token that is not an integer makes Integer.parseInt throw.
				if(str.equals("-1")){
					vect.add(severityName[4]);
				}
				else{
					vect.add(severityName[Integer.parseInt(str)-1]);
				}
			}
			statItemListModel.clear();

			for (int i = 0; i < severityName.length; i++) {
				JCheckBox cb = new JCheckBox(getString(severityName[i]));
				statItemListModel.addElement(cb);
				if(vect.contains(severityName[i])){
					cb.setSelected(true);
				}
			}
			selectAlarmIdBtn.setEnabled(false);

		}

		if (statCrit.getStatItem() == StatisticCriteria.STAT_ALARM_COUNT) {
			statisticsItemCombo.setSelectedIndex(0);
		} else if (statCrit.getStatItem() == StatisticCriteria.STAT_ALARM_PERCENTAGE) {
			statisticsItemCombo.setSelectedIndex(1);
		} else if (statCrit.getStatItem() == StatisticCriteria.STAT_ALARM_AVER_DURATION) {
			statisticsItemCombo.setSelectedIndex(2);
		} else if (statCrit.getStatItem() == StatisticCriteria.STAT_ALARM_AGGR_DURATION) {
			statisticsItemCombo.setSelectedIndex(3);
		}

		// Each branch only checks a box and never clears the other, so a stored table type leaves
		// the graphic box as it was.
		if (statCrit.getDisplayType() == StatisticCriteria.DISPLAY_BY_TABLE) {
			displayByTable.setSelected(true);
		} else if (statCrit.getDisplayType() == StatisticCriteria.DISPLAY_BY_GRAPHY) {
			displayByGraphic.setSelected(true);
		}

		// The row must be set first, because its listener refills the column combo; the column is
		// then picked by text because its item positions depend on the row.
		if (statCrit.getTRow() == StatisticCriteria.SUMMARY_BY_TIME) {
			byRowCombo.setSelectedIndex(0);
		} else if (statCrit.getTRow() == StatisticCriteria.SUMMARY_BY_NEINFO) {
			byRowCombo.setSelectedIndex(1);
		} else if (statCrit.getTRow() == StatisticCriteria.SUMMARY_BY_MISC) {
			byRowCombo.setSelectedIndex(2);
		}

		if (statCrit.getTCol() == StatisticCriteria.SUMMARY_BY_TIME) {
			byColumnCombo.setSelectedItem(getString("statisticTime"));
		} else if (statCrit.getTCol() == StatisticCriteria.SUMMARY_BY_NEINFO) {
			byColumnCombo.setSelectedItem(getString("topoInfo"));
		} else if (statCrit.getTCol() == StatisticCriteria.SUMMARY_BY_MISC) {
			byColumnCombo.setSelectedItem(getString("alarmParameters"));
		}

		statCrit.getSummaryBy();

		// Selecting the column above fires the column listener, which sets summaryByParameter;
		// these branches set only the label text.
		if (statCrit.getSummaryBy() == StatisticCriteria.SUMMARY_BY_TIME) {
			String dataSummaryBy = getString("dataSummaryBy") + " " + getString("statisticTime");
			summaryByLabel.setText(dataSummaryBy);

		} else if (statCrit.getSummaryBy() == StatisticCriteria.SUMMARY_BY_NEINFO) {
			String dataSummaryBy = getString("dataSummaryBy") + " " + getString("topoInfo");
			summaryByLabel.setText(dataSummaryBy);
		} else if (statCrit.getSummaryBy() == StatisticCriteria.SUMMARY_BY_MISC) {
			String dataSummaryBy = getString("dataSummaryBy") + " " + getString("alarmParameters");
			summaryByLabel.setText(dataSummaryBy);
		}
	}

	/**
	 * Rebuilds the criteria field from the widgets. A reversed time range, no checked alarm
	 * parameter, an "All" tree selection or more than 50 topology nodes each show a message and
	 * return null; a null tree selection returns null silently.
	 */
	public StatisticCriteria generateCriteria() {
		statCriteria = new StatisticCriteria();

		TimeZone curZone = TimeZone.getDefault();
		// Offset of the default zone at the current instant, daylight saving included, stored so
		// the server can interpret the times.
		long offSet = curZone.getOffset(System.currentTimeMillis());
		statCriteria.setTimeOffset(offSet);
		if (byDay.isSelected()) {

			statCriteria.setStatisticType(StatisticCriteria.STA_BY_DATE);
			
			Calendar begintime = startTimeChooser.getCalendar();
            Calendar endtime = endTimeChooser.getCalendar();
            begintime.clear(Calendar.MILLISECOND);
            endtime.clear(Calendar.MILLISECOND);
            // The end is pushed to the last millisecond of its second before the comparison, so a
            // start and end in the same second still pass.
            endtime.add(Calendar.SECOND,1);
            endtime.add(Calendar.MILLISECOND,-1);
            if (begintime.after(endtime)){
            	JOptionPane.showMessageDialog(historyAlarmStatDialog, getString("Invalidinputtime")); 
                return null;
            }
			
			
			// The stored start and end are read again from the choosers.
			statCriteria.setStatStartTime(startTimeChooser.getCalendar().getTime().getTime());

			statCriteria.setStatEndTime(endTimeChooser.getCalendar().getTime().getTime());
			fromLabel = dateformat.format(startTimeChooser.getCalendar().getTime());
			toLabel = dateformat.format(endTimeChooser.getCalendar().getTime());
		} else if (byMonth.isSelected()) {

			statCriteria.setStatisticType(StatisticCriteria.STA_BY_MONTH);
			Calendar fromCal = Calendar.getInstance();
			fromCal.clear();
			Calendar toCal = Calendar.getInstance();
			toCal.clear();
			// getSelectedMonth is treated as counting from 1, so a selection of 3 becomes Calendar
			// month 2, which is March, on the 1st at midnight.
			fromCal.set(fromMonthSelector.getSelectedYear(),
								fromMonthSelector.getSelectedMonth() - 1,
								1,
								0,
								0,
								0);
			toCal.set(endMonthSelector.getSelectedYear(),
					endMonthSelector.getSelectedMonth() - 1,
					1,
					0,
					0,
					0);
			// Moves the end to the last millisecond of its month: February in a non-leap year goes
			// to 1 March, then back 1 ms to 28 February 23:59:59.999.
			toCal.add(Calendar.MONTH,1);
            toCal.add(Calendar.MILLISECOND,-1);	
			if(fromCal.after(toCal)){
				JOptionPane.showMessageDialog(historyAlarmStatDialog, getString("Invalidinputtime"));
				return null;
			}

			fromLabel = monthformat.format(fromCal.getTime());
			toLabel = monthformat.format(toCal.getTime());

			statCriteria.setStatStartTime(fromCal.getTime().getTime());
			statCriteria.setStatEndTime(toCal.getTime().getTime());
		}

		String selectedStatItem = "";
		// Each checked display id expands to every raw alarm id that has it, each followed by a
		// comma; box X mapping to a and b gives "a,b,".
		if (byAlarmIDRadio.isSelected()) {
			
			statCriteria.setIdSelectType(StatisticCriteria.SEL_ALARMID);
			int statListModelSize = statItemListModel.size();
			for (int i = 0; i < statListModelSize; i++) {
				JCheckBox checkBox = (JCheckBox) statItemListModel.get(i);
				
				if (checkBox.isSelected()) {
					Vector cons = FMClientUtil.getAlarmAPI().getAlarmIDByAlarmDisplayID(checkBox.getText());
					for(int j=0;j<cons.size();j++){
						String con = (String)cons.get(j);
						selectedStatItem += (con + ",");
					}
				}
			}

		} else if (byAlarmType.isSelected()) {

			statCriteria.setIdSelectType(StatisticCriteria.SEL_CATEGORY);

			int statListModelSize = statItemListModel.size();
			for (int i = 0; i < statListModelSize; i++) {
				JCheckBox checkBox = (JCheckBox) statItemListModel.get(i);
				if (checkBox.isSelected()) {
					selectedStatItem += (categoryName[i] + ",");
				}
			}
		} else if (byAlarmSeverity.isSelected()) {
			
			statCriteria.setIdSelectType(StatisticCriteria.SEL_SEVERITY);

			int statListModelSize = statItemListModel.size();
			for (int i = 0; i < statListModelSize; i++) {
				JCheckBox checkBox = (JCheckBox) statItemListModel.get(i);
				if (checkBox.isSelected()) {
					// Row 4 (Unknown) is encoded as -1 and other rows as i+1, so checking Critical
					// and Unknown builds "1,-1,".
					if (i == 4) {
						selectedStatItem += ("-1,");
					} else {
						selectedStatItem += (String.valueOf((i + 1)) + ",");
					}
				}
			}
		}
		System.out.println("----> selectedStatItem : " + selectedStatItem);
		// Everything up to the return of the criteria requires at least one checked item; with
		// none, control falls through to the selectSomeAlarmPara message at the end.
		if (!selectedStatItem.equalsIgnoreCase("All") && !selectedStatItem.trim().equalsIgnoreCase("")) {
			
			// Drops the trailing comma: "1,-1," becomes "1,-1".
			if (selectedStatItem.endsWith(",")) {
				selectedStatItem = selectedStatItem.substring(0, selectedStatItem.length() - 1);
			}
			if(!selectedStatItem.equalsIgnoreCase("All"))
			  statCriteria.setIdSelectStr(selectedStatItem);
			

			if (byNERadio.isSelected()) {
	
			statCriteria.setNeSelectType(StatisticCriteria.SEL_NE);
				
			} else if (byNEGrpRadio.isSelected()) {
			statCriteria.setNeSelectType(StatisticCriteria.SEL_NE_GROUP);
			} else if (byNETypeRadio.isSelected()) {
			statCriteria.setNeSelectType(StatisticCriteria.SEL_NE_TYPE);
			}

			// Makes the tree compute its selection string before getSelectedValue reads it.
			selectCritTree.okBtn_performed();

			System.out.println(":---> selectCritTree.getSelectedValue() : " + selectCritTree.getSelectedValue());
			if (selectCritTree.getSelectedValue() == null) {
				return null;
			}
			//check for 'All' Option
			if (selectCritTree.getSelectedValue().equalsIgnoreCase("All")) {
				JOptionPane.showMessageDialog(historyAlarmStatDialog, getString("selectTopoInfo"));
				return null;
			}
			String selectValue = selectCritTree.getSelectedValue();
			//check number of nodes in the selection criteria string
			StringTokenizer strTknzr = new StringTokenizer(selectValue, ",");
			int numberofNodes = strTknzr.countTokens();
			System.out.println(":---> numberofNodes : " + numberofNodes);
			// The node count is the number of comma-separated tokens: 50 nodes pass, and 51 are
			// refused.
			if (numberofNodes > 50) {
				JOptionPane.showMessageDialog(
						historyAlarmStatDialog,
						getString("tooManyTopoObjects") + "\n" + getString("lessthanfifty"));
				return null;
			}

			statCriteria.setNeSelectStr(selectCritTree.getSelectedValue());

        System.out.println("----> summaryByParameter : " + summaryByParameter);
		// Three separate ifs; because the localized labels differ, at most one matches
		// summaryByParameter.
		if (summaryByParameter.equalsIgnoreCase(getString("statisticTime"))) {
			statCriteria.setSummaryBy(StatisticCriteria.SUMMARY_BY_TIME);
		} if (summaryByParameter.equalsIgnoreCase(getString("topoInfo"))) {
			statCriteria.setSummaryBy(StatisticCriteria.SUMMARY_BY_NEINFO);
		} if (summaryByParameter.equalsIgnoreCase(getString("alarmParameters"))) {
			statCriteria.setSummaryBy(StatisticCriteria.SUMMARY_BY_MISC);
		}

			//statisticsItemCombo
			if (statisticsItemCombo.getSelectedIndex() == 0) {
				statCriteria.setStatItem(StatisticCriteria.STAT_ALARM_COUNT);
			} else if (statisticsItemCombo.getSelectedIndex() == 1) {
				statCriteria.setStatItem(StatisticCriteria.STAT_ALARM_PERCENTAGE);
			} else if (statisticsItemCombo.getSelectedIndex() == 2) {
				statCriteria.setStatItem(StatisticCriteria.STAT_ALARM_AVER_DURATION);
			} else if (statisticsItemCombo.getSelectedIndex() == 3) {
				statCriteria.setStatItem(StatisticCriteria.STAT_ALARM_AGGR_DURATION);
			}

			// 	displayByTable;
			if (displayByTable.isSelected()) {
				statCriteria.setDisplayType(StatisticCriteria.DISPLAY_BY_TABLE);
			}

			// 	displayByGraphic;
			if (displayByGraphic.isSelected()) {
				statCriteria.setDisplayType(StatisticCriteria.DISPLAY_BY_GRAPHY);
			}
			//setting dispType
			if (displayByTable.isSelected() && displayByGraphic.isSelected()) {
				dispType =3;
			} else if (displayByTable.isSelected() && displayByGraphic.isSelected()) {
				dispType =3;
			} else if (!displayByTable.isSelected() && !displayByGraphic.isSelected()) {
				dispType =-1;
			} else if (displayByTable.isSelected() && !displayByGraphic.isSelected()) {
				dispType =1;
			} else if (!displayByTable.isSelected() && displayByGraphic.isSelected()) {
				dispType =2;
			}


			// Row index 0, 1 or 2 sets TRow to time, NE info or misc and records the localized
			// X-axis name for the title.
			if (byRowCombo.getSelectedIndex() == 0) {
				statCriteria.setTRow(StatisticCriteria.SUMMARY_BY_TIME);
				summaryByXAxis = getString("statisticTime");

			} else if (byRowCombo.getSelectedIndex() == 1) {
				statCriteria.setTRow(StatisticCriteria.SUMMARY_BY_NEINFO);
				summaryByXAxis = getString("topoInfo");

			} else if (byRowCombo.getSelectedIndex() == 2) {

				statCriteria.setTRow(StatisticCriteria.SUMMARY_BY_MISC);
				summaryByXAxis = getString("alarmParameters");

			}

			// The column is matched by text, not index, because its items change with the row.
			if (((String)byColumnCombo.getSelectedItem()).equalsIgnoreCase(getString("statisticTime"))) {
				statCriteria.setTCol(StatisticCriteria.SUMMARY_BY_TIME);

				summaryByYAxis = getString("statisticTime");

			} else if (((String)byColumnCombo.getSelectedItem()).equalsIgnoreCase(getString("topoInfo"))) {
				statCriteria.setTCol(StatisticCriteria.SUMMARY_BY_NEINFO);
				summaryByYAxis = getString("topoInfo");

			} else if (((String)byColumnCombo.getSelectedItem()).equalsIgnoreCase(getString("alarmParameters"))) {
				statCriteria.setTCol(StatisticCriteria.SUMMARY_BY_MISC);
				summaryByYAxis = getString("alarmParameters");

			}

			statCriteria.setUserName(FMClientUtil.getUserName());
			return statCriteria;
		}
		JOptionPane.showMessageDialog(historyAlarmStatDialog, getString("selectSomeAlarmPara"));
		return null;
	}

	/**
	 * Fetches the user's templates again and tests for an exact, case-sensitive match on ruleId
	 * using Vector.contains.
	 */
	public boolean doesTheRuleExists(String ruleId) {
		Vector statRulesVect = FMClientUtil.getHistoryAlarmAPI().getAllStatisticRule(FMClientUtil.getUserName());
		Vector ruleIdVector = new Vector();
		for (int i = 0; i < statRulesVect.size(); i++) {
			StatisticCriteria statCritria = (StatisticCriteria) statRulesVect.get(i);
			ruleIdVector.add(statCritria.ruleId);
		}

		if (ruleIdVector.contains(ruleId)) {
			return true;
		} else
			return false;
	}

	/**
	 * Returns the criteria from the last build. After a button action whose validation failed,
	 * actionPerformed has stored null here.
	 */
	public StatisticCriteria getStatCriteria() {
		return statCriteria;
	}

	/**
	 * Every label and every comparison in this class goes through this lookup, so comparisons
	 * depend on the localized strings being distinct.
	 */
	private String getString(String s) {
		return FMClientUtil.getString(s);
	}

	/**
	 * Inside the anonymous SwingWorker, this refers to the worker, so this method supplies the
	 * outer instance to AlarmStatisticDialog.
	 */
	HistoryAlarmStatistics getThis() {
		return this;
	}

	/**
	 * A JList whose model elements are JCheckBox objects. A mouse press toggles the box in the
	 * cell under the pointer, and the renderer draws the box itself, so the checked state is kept
	 * apart from list selection.
	 */
	public class CheckBoxList extends JList {
		protected Border noFocusBorder = new EmptyBorder(1, 1, 1, 1);

		public CheckBoxList(ListModel dataModel) {
			super(dataModel);
			setCellRenderer(new CellRenderer());
			addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					// locationToIndex returns the nearest cell, so a press below the last row
					// toggles the last box; it gives -1 only for an empty list.
					int index = locationToIndex(e.getPoint());
					if (index != -1) {
						JCheckBox checkbox = (JCheckBox) getModel().getElementAt(index);
						checkbox.setSelected(!checkbox.isSelected());
						// Toggling the box changes no list data, so a repaint is needed to show
						// the new state.
						repaint();
					}
				}
			});
			// The caller in buildStaticModeInfo replaces this with multiple-interval selection.
			setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}

		/**
		 * Same wiring as the model constructor, on JList's default empty model.
		 */
		public CheckBoxList() {
			
			setCellRenderer(new CellRenderer());
			addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					int index = locationToIndex(e.getPoint());
					if (index != -1) {
						JCheckBox checkbox = (JCheckBox) getModel().getElementAt(index);
						checkbox.setSelected(!checkbox.isSelected());
						repaint();
					}
				}
			});
			setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}

		/**
		 * Returns the stored JCheckBox itself as the cell component, recoloured for selected or
		 * unselected rows, with the look-and-feel focus border on selected rows; a value that is
		 * not a JCheckBox fails the cast.
		 */
		protected class CellRenderer implements ListCellRenderer {
			public Component getListCellRendererComponent(
					JList list,
					Object value, // value to display
					int index, // cell index
					boolean isSelected, // is the cell selected
					boolean cellHasFocus) // does the cell have focus
			{
				JCheckBox checkbox = (JCheckBox) value;
				checkbox.setBackground(
						isSelected ? getSelectionBackground() : getBackground());
				checkbox.setForeground(
						isSelected ? getSelectionForeground() : getForeground());
				checkbox.setEnabled(isEnabled());
				checkbox.setFont(getFont());
				checkbox.setFocusPainted(false);
				checkbox.setBorderPainted(true);
				checkbox.setBorder(
						isSelected ? UIManager.getBorder("List.focusCellHighlightBorder") : noFocusBorder);
				return checkbox;
			}
		}
	}

}
