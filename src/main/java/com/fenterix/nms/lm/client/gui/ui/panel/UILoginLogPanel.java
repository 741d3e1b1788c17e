/*
 * Shows login log records in a paged table, with a search panel above it in a vertical split that
 * can be collapsed to nothing. Every data load goes through refreshData: it counts matching
 * records for the current conditions, builds a PageTableMgr, clamps the current page, sets the
 * four navigation buttons, fetches one page and fills the table and the count and range labels.
 * The navigation buttons and the page-size combo box change the page state and then reload. Shared
 * application actions come in through the handler-keyed actionPerformed. The constructors must
 * build the components first, because layout and action registration use the fields that
 * initComponents creates.
 */
package com.fenterix.nms.lm.client.gui.ui.panel;

import com.jgoodies.swing.application.ResourceManager;
import com.fenterix.nms.lm.client.api.LogManagerClient;
import com.fenterix.nms.lm.client.gui.Constants;
import com.fenterix.nms.lm.client.gui.IActionListener;
import com.fenterix.nms.lm.client.gui.MgJButton;
import com.fenterix.nms.lm.client.gui.MgJLabel;
import com.fenterix.nms.lm.client.gui.MgProperties;
import com.fenterix.nms.lm.client.gui.misc.LMActionRepository;
import com.fenterix.nms.lm.client.gui.ui.LMClientStore;
import com.fenterix.nms.lm.client.gui.ui.base.BaseTablePanel;
import com.fenterix.nms.lm.client.gui.ui.base.LMCursorUtil;
import com.fenterix.nms.lm.client.gui.util.LMClientUtil;
import com.fenterix.nms.lm.client.gui.util.PageTableMgr;
import com.fenterix.nms.logdb.LoginLog;
import com.fenterix.nms.logdb.LoginLogConditions;
import com.fenterix.nms.util.CommonUtils;
import com.fenterix.util.swingx.UBaseTable;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Two listener roles: IActionListener receives handler-keyed actions from LMActionRepository,
 * while ActionListener receives events from this panel's own buttons and page-size combo box.
 */
public class UILoginLogPanel extends BaseTablePanel
		implements IActionListener, ActionListener, Constants {

	/**
	 * Choices for the page-size combo box; refreshData parses the selected one with
	 * Integer.parseInt, so each entry must be a plain integer.
	 */
	final String[] pageSize = {"50", "100", "200", "300", "400", "500"};
	// Main panel
	JSplitPane fspMainPanel = null;

	// Search panel

	UILoginLogSearchPanel fpSearch = null;

	// Table panel
	JPanel fspLogTable = null;

	// Log table
	UBaseTable ftbLog = null;

	/**
	 * Shows the total count of matching records; refreshData sets it to "0" whenever the fetched
	 * page is empty.
	 */
	JLabel flCaption = null;

	/**
	 * Set once the first load has run, so initDialog loads data only once.
	 */
	boolean fIsDataInit = false;

	/**
	 * Null means unfiltered; the same object is passed to both the count query and the page query.
	 */
	LoginLogConditions fLoginConditions = null;

	private JLabel flNumber = null;

	JPanel jPanelTotal = null;
	JPanel jPanelToolBar = null;
	MgJButton jButtonRefresh = null;
	JComboBox jComboBoxPageSize = null;
	/**
	 * Default of 100 applies only when the combo box has no selection. The combo box selects its
	 * first added item ("50"), so a page normally holds 50 rows until the user changes it.
	 */
	int fPageSize = 100;
	/**
	 * Copy of logCurrentpage after refreshData has clamped it; it is written only there.
	 */
	int fPageCount = 1;
	// First,prev,next,end JButton
	private JButton nextButton;
	private JButton prevButton;
	private JButton firstButton;
	private JButton lastButton;

	/**
	 * One-based page index. NEXT and PREVIOUS can push it out of range, and the next refreshData
	 * clamps it back into 1..page count.
	 */
	private int logCurrentpage = 1;
	/**
	 * Page count from the last refreshData; the END button jumps to it.
	 */
	private int logTotalpage = 0;
	private JLabel lbRangeCaption = null;
	private JLabel lbRangeValue = null;

	/**
	 * The order matters: initComponents creates the split pane, table and combo box that
	 * layoutComponents and registerActions then use.
	 */
	public UILoginLogPanel(Frame parent) {
		super(parent);
		initComponents();
		layoutComponents();
		registerActions();
	}

	public UILoginLogPanel(Dialog parent) {
		super(parent);
		initComponents();
		layoutComponents();
		registerActions();
	}

	public LoginLogConditions getConditions() {
		return fLoginConditions;
	}

	/**
	 * The combo box listener is added only after initTable has filled the items, so populating the
	 * list does not trigger a reload.
	 */
	private void registerActions() {
		LMActionRepository.getInstance().registerForAction(LOG_SEARCH_HANDLER, this);
		LMActionRepository.getInstance().registerForAction(LOG_REFRESH_HANDLER, this);
		LMActionRepository.getInstance().registerForAction(LOG_SESSIONLOG_DETAIL_HANDLER, this);

		jComboBoxPageSize.addActionListener(this);
	}

	private void layoutComponents() {
		fBasePanel.setLayout(new BorderLayout());
		fBasePanel.add(fspMainPanel, BorderLayout.CENTER);

		// The panel starts with the search area collapsed; this also replaces the divider position
		// set in initComponents.
		showSearchPanel(false);
	}

	private void initComponents() {
		fspMainPanel = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		fspMainPanel.setOneTouchExpandable(false);

		fpSearch = new UILoginLogSearchPanel();
		Dimension d = fpSearch.getPreferredSize();
		fspMainPanel.setDividerLocation((int) d.getHeight() + 3);

		fspLogTable = initTable();

		fspMainPanel.add(fpSearch);
		fspMainPanel.add(fspLogTable);

		// Gives the search panel a reference back to this panel.
		fpSearch.setSysLogPanel(this);
	}

	private JPopupMenu createPopupMenu() {
		JPopupMenu popupMenu = new JPopupMenu();

		addMenuItem(popupMenu, LMActionRepository.getInstance()
				.getAction(LOG_SESSIONLOG_DETAIL_HANDLER));

		return popupMenu;
	}

	/**
	 * Besides adding the item, copies the action's accelerator and mnemonic onto it when they have
	 * the right types; the instanceof checks already rule out null.
	 */
	protected JMenuItem addMenuItem(JPopupMenu menu, AbstractAction action) {
		JMenuItem item = menu.add(action);

		Object accelerator = action.getValue(Action.ACCELERATOR_KEY);
		if (accelerator != null && (accelerator instanceof KeyStroke)) {
			item.setAccelerator((KeyStroke) accelerator);
		}

		Object mnemonic = action.getValue(Action.MNEMONIC_KEY);
		if (mnemonic != null && (mnemonic instanceof Integer)) {
			item.setMnemonic(((Integer) mnemonic).intValue());
		}

		return item;
	}

	/**
	 * Does nothing without a selected row; the selected view row is mapped back to its LoginLog
	 * through getTargetByRow.
	 */
	private void viewProperty() {
		int row = ftbLog.getSelectedRow();
		if (row < 0) {
			return;
		}

		LoginLog theLog = (LoginLog) ftbLog.getTargetByRow(row);

		LoginLogDetailDialog dlg =
				new LoginLogDetailDialog(LMClientStore.getInstance().getMainFrame(), theLog, true);

		dlg.showDialog();
		dlg.setSize(dlg.getPreferredSize());
		dlg.setResizable(false);
	}

	/**
	 * Stores the state through setSearchShown, which hidePanel reads later to sync the toolbar and
	 * menu. A divider location of 0 leaves no room for the search area.
	 */
	public void showSearchPanel(boolean enabled) {
		setSearchShown(enabled);
		if (enabled) {
			fpSearch.setVisible(true);
			fpSearch.shown(enabled);
			fspMainPanel.setDividerLocation(fpSearch.getPreferredSize().height);
		} else {
			fpSearch.setVisible(false);
			fpSearch.shown(enabled);
			fspMainPanel.setDividerLocation(0);
		}
	}

	public JTable getLogTable() {
		return ftbLog;
	}

	/**
	 * Builds the toolbar (navigation, count, range, page size, refresh) above the log table and
	 * returns the enclosing panel. Each navigation button is sized from the first button's
	 * preferred height, made 4 pixels wider: a height of 24 gives 28x24 for all four.
	 */
	private JPanel initTable() {

		// First button
		Image firstImage = getImage("first.gif");
		firstButton = new JButton(new ImageIcon(firstImage));
		firstButton.setToolTipText(MgProperties.getResourceString("Get Top"));
		firstButton.setActionCommand("HOME");
		firstButton.addActionListener(this);
		CommonUtils.makeBorderPaintAsNeeded(firstButton);

		int iButtonSize = (int) firstButton.getPreferredSize().getHeight();
		Dimension dPreferredSize = new Dimension(iButtonSize + 4, iButtonSize);

		firstButton.setPreferredSize(dPreferredSize);
		firstButton.setMaximumSize(dPreferredSize);
		firstButton.setOpaque(false);
		// Prev JButton
		Image prevImage = getImage("previous.gif");
		prevButton = new JButton(new ImageIcon(prevImage));
		prevButton.setActionCommand("PREVIOUS");
		prevButton.setToolTipText(MgProperties.getResourceString("Get Previous"));
		prevButton.addActionListener(this);
		CommonUtils.makeBorderPaintAsNeeded(prevButton);

		prevButton.setPreferredSize(dPreferredSize);
		prevButton.setMaximumSize(dPreferredSize);
		prevButton.setOpaque(false);
		// Next JButton
		Image nextImage = getImage("next.gif");
		nextButton = new JButton(new ImageIcon(nextImage));
		nextButton.addActionListener(this);
		nextButton.setToolTipText(MgProperties.getResourceString("Get Next"));
		nextButton.setActionCommand("NEXT");
		CommonUtils.makeBorderPaintAsNeeded(nextButton);
		nextButton.setPreferredSize(dPreferredSize);
		nextButton.setMaximumSize(dPreferredSize);
		nextButton.setOpaque(false);
		// End button
		Image lastImage = getImage("last.gif");
		lastButton = new JButton(new ImageIcon(lastImage));
		lastButton.setActionCommand("END");
		lastButton.addActionListener(this);
		lastButton.setToolTipText(MgProperties.getResourceString("Get Bottom"));
		CommonUtils.makeBorderPaintAsNeeded(lastButton);

		lastButton.setPreferredSize(dPreferredSize);
		lastButton.setMaximumSize(dPreferredSize);
		lastButton.setOpaque(false);

		jButtonRefresh = new MgJButton();
		jButtonRefresh.setPreferredSize(new Dimension(80, 24));
		jButtonRefresh.addActionListener(this);
		jButtonRefresh.setText("Refresh");
		jButtonRefresh.setActionCommand("REFRESH");
		jButtonRefresh.setMnemonic('R');
		jComboBoxPageSize = new JComboBox<String>();
		jComboBoxPageSize.setPreferredSize(new Dimension(80, 24));
		jComboBoxPageSize.setMaximumSize(new Dimension(80, 24));
		for (int i = 0; i < pageSize.length; i++) {
			jComboBoxPageSize.addItem(pageSize[i]);
		}
		jPanelTotal = new JPanel();
		jPanelToolBar = new JPanel();
		MgJLabel jLabelPageSize = new MgJLabel();

		MgJLabel jLabelPageNumber = new MgJLabel();
		flNumber = new JLabel(Total_Number);
		flCaption = new JLabel("0000", SwingConstants.CENTER);

		// Display :Range: 1-1000
		lbRangeCaption = new JLabel(MgProperties.getResourceString("Range:"), SwingConstants.RIGHT);
		lbRangeCaption.setPreferredSize(new Dimension(60, 20));
		lbRangeCaption.setMaximumSize(new Dimension(60, 20));

		lbRangeValue = new JLabel("0-0");
		lbRangeValue.setPreferredSize(new Dimension(80, 22));
		lbRangeValue.setMaximumSize(new Dimension(200, 22));

		// Table whose rows are LoginLog objects; column titles, cell classes and cell values are
		// defined here and must stay in the same order.
		ftbLog = new UBaseTable() {
			private static final long serialVersionUID = -3356102948646510607L;

			public Vector getAllColumnNames() {
				Vector v = new Vector(6);

				v.addElement(MgProperties.getResourceString("User Name"));
				v.addElement(MgProperties.getResourceString("Logout Type"));
				v.addElement(MgProperties.getResourceString("IPADDRESS"));
				v.addElement(MgProperties.getResourceString("Session Time"));
				v.addElement(MgProperties.getResourceString("Login Date"));
				v.addElement(MgProperties.getResourceString("Logout Date"));
				return v;
			}

			// Column 3 is session minutes, reported as Integer so the table treats it as a number
			// rather than text.
			public Class getColumnClass(int column) {
				if (column == 3) {
					return Integer.class;
				} else {
					return String.class;
				}
			}

			// Turns a LoginLog into six cells through getColunmString with indexes 0 to 5,
			// matching the order in getAllColumnNames; anything that is not a LoginLog yields
			// null.
			public Vector getValueByTarget(Object obj) {
				if (obj instanceof LoginLog) {
					LoginLog log = (LoginLog) obj;

					Vector v = new Vector();

					int itemNum = 6;
					for (int j = 0; j < itemNum; j++) {
						v.add(getColunmString(log, j));
					}
					return v;
				}
				return null;
			}

			// All six columns get equal width.
			public int[] getColumnWidthRatio() {
				return new int[] {1, 1, 1, 1, 1, 1};
			}

			// Always use the standard font, whatever font is requested
			public void setFont(Font font) {
				super.setFont(CommonUtils.getSTDFont());
			}
		};

		ftbLog.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		ftbLog.setRowHeight(20);

		ListSelectionModel lsm = ftbLog.getSelectionModel();
		lsm.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				int count = ftbLog.getSelectedRowCount();
			}
		});

		ftbLog.addMouseListener(new java.awt.event.MouseAdapter() {
			// The modifier comparisons use equality, so they match only that button pressed with
			// no modifier keys. A middle or right click opens the popup only when a row is
			// selected, and a double left click opens the detail dialog.
			public void mouseClicked(MouseEvent e) {
				if (e.getModifiers() == MouseEvent.BUTTON2_MASK
						|| e.getModifiers() == MouseEvent.BUTTON3_MASK) {
					if (ftbLog.getSelectedRowCount() < 1) {
						return;
					}

					JPopupMenu popMenu = createPopupMenu();
					popMenu.show(ftbLog, e.getX(), e.getY());
				} else if (e.getClickCount() >= 2 && e.getModifiers() == MouseEvent.BUTTON1_MASK) {
					viewProperty();
				}
			}
		});

		ftbLog.getColumnModel().setColumnSelectionAllowed(false);

		jPanelTotal.setLayout(new BorderLayout());

		jLabelPageNumber.setText("Page_Number");
		jLabelPageSize.setText("Page_Size");

		jPanelToolBar.setLayout(new BoxLayout(jPanelToolBar, BoxLayout.X_AXIS));

		jPanelToolBar.add(firstButton, null);
		jPanelToolBar.add(prevButton, null);
		jPanelToolBar.add(nextButton, null);
		jPanelToolBar.add(lastButton, null);
		jPanelToolBar.add(Box.createHorizontalStrut(10));
		jPanelToolBar.add(flNumber);
		jPanelToolBar.add(flCaption);
		jPanelToolBar.add(lbRangeCaption);
		jPanelToolBar.add(lbRangeValue);

		jPanelToolBar.add(Box.createHorizontalGlue());

		jPanelToolBar.add(jLabelPageSize, null);
		jPanelToolBar.add(jComboBoxPageSize, null);
		jPanelToolBar.add(Box.createHorizontalStrut(10));
		jPanelToolBar.add(jButtonRefresh, null);
		jPanelToolBar.setBorder(BorderFactory.createEmptyBorder(7, 1, 7, 1));

		flCaption.setText("0");

		jPanelTotal.add(jPanelToolBar, BorderLayout.NORTH);
		// The table's displayer component fills the rest of the panel below the toolbar.
		jPanelTotal.add(ftbLog.getDisplayer(), BorderLayout.CENTER);
		return jPanelTotal;
	}

	void jButtonRefresh_actionPerformed(ActionEvent e) {
		System.out.println("Refresh the log table!");
		refreshData();
	}

	/**
	 * Search and refresh actions are ignored while this panel is hidden. Every other accepted
	 * action also requires the main table's current node to be "Login Log", because the same
	 * handlers are registered by other panels.
	 */
	public void actionPerformed(Long handler, java.awt.event.ActionEvent event) {
		if (fIsHided
				&& (handler.equals(LOG_SEARCH_HANDLER) || handler.equals(LOG_REFRESH_HANDLER))) {
			return;
		} else {
			if (!UIMainTablePanel.getInstance().getCurrentNode().equals("Login Log")) {
				return;
			}
		}

		if (handler.equals(LOG_SEARCH_HANDLER)) {
			// The toolbar toggle and the menu check item are kept in step: whichever one fired
			// sets the other one's selected state.
			if (event.getSource() instanceof JToggleButton) {
				JToggleButton btn = (JToggleButton) event.getSource();
				showSearchPanel(btn.isSelected());

				// Change the search menu item selected state
				LMClientStore.getInstance().getMainMenubar().getSearchMenuItem()
						.setSelected(btn.isSelected());
			} else if (event.getSource() instanceof JCheckBoxMenuItem) {
				JCheckBoxMenuItem menuItem = (JCheckBoxMenuItem) event.getSource();

				// Change the search tool button selected state
				LMClientStore.getInstance().getMainToolbar().getSearchButton()
						.setSelected(menuItem.isSelected());

				showSearchPanel(menuItem.isSelected());
			}
		} else if (handler.equals(LOG_SESSIONLOG_DETAIL_HANDLER)) {
			viewProperty();
		} else if (handler.equals(LOG_REFRESH_HANDLER)) {
			refreshData();
		}

	}

	/**
	 * Lazy first load: the first call fetches data and later calls do nothing.
	 */
	public void initDialog() {
		if (!fIsDataInit) {
			refreshData();
			fIsDataInit = true;
		}
	}

	/**
	 * The page number runs through two clamps in order. If the page count is 3 and logCurrentpage
	 * is 5, the first clamp sets it to 3 and disables next and last. If the count is 0, the first
	 * clamp sets it to 0 and the second resets it to 1 and disables first and previous too, so all
	 * four buttons end up disabled.
	 */
	private void refreshData() {
		LogManagerClient clientApi = new LogManagerClient();

		try {
			LMCursorUtil.openWaitCursor();
			// Calls flushLogs, then counts, then fetches the page, all in one try block.
			clientApi.flushLogs();

			int totalNum = clientApi.queryLoginLogsNum(fLoginConditions);

			System.out.println("The system log number is :" + totalNum);

			String strPageSize = (String) jComboBoxPageSize.getSelectedItem();
			if (strPageSize == null) {
				fPageSize = 100;
			} else {
				fPageSize = Integer.parseInt(strPageSize);
			}

			System.out.println("Page size is :" + fPageSize);

			PageTableMgr thePageMgr = new PageTableMgr(fPageSize, 1, totalNum);

			logTotalpage = thePageMgr.getPageCount();

			if (logCurrentpage >= thePageMgr.getPageCount()) {
				logCurrentpage = thePageMgr.getPageCount();
				nextButton.setEnabled(false);
				lastButton.setEnabled(false);
			} else {
				nextButton.setEnabled(true);
				lastButton.setEnabled(true);
			}
			if (logCurrentpage <= 1) {
				logCurrentpage = 1;
				prevButton.setEnabled(false);
				firstButton.setEnabled(false);
			} else {
				prevButton.setEnabled(true);
				firstButton.setEnabled(true);
			}
			fPageCount = logCurrentpage;
			thePageMgr.setShowPage(fPageCount);

			// The page is fetched from the start record that PageTableMgr gives for the clamped
			// page.
			List logs = clientApi.queryLoginLogs(fLoginConditions, thePageMgr.getStartRecord(),
					fPageSize);

			// Set total number and displayed range
			if (logs != null && logs.size() > 0) {
				flCaption.setText(totalNum + "");
				// End of range is start plus rows fetched minus one: a start of 101 with 50 rows
				// shows "101-150", and a short last page shows its real end.
				int endRecord = thePageMgr.getStartRecord() + logs.size() - 1;
				lbRangeValue.setText(thePageMgr.getStartRecord() + "-" + endRecord);
			} else {
				flCaption.setText("0");
				lbRangeValue.setText("0-0");
			}

			Vector v = new Vector();

			for (int i = 0; logs != null && i < logs.size(); i++) {
				v.add(logs.get(i));
			}

			ftbLog.setRows(v);

			// The label reads Searched_Number when conditions are set and Total_Number when
			// unfiltered.
			if (fLoginConditions != null) {
				flNumber.setText(Searched_Number);
			} else
				flNumber.setText(Total_Number + "");

			LMCursorUtil.closeWaitCursor();
		} catch (Exception e) {
			e.printStackTrace();
			LMCursorUtil.closeWaitCursor();
			LMClientUtil.showExceptionDialogByCode(
					LMClientStore.getInstance().getMainFrame(),
					(e.getCause() != null ? e.getCause() : e).getMessage());
		}
	}

	/**
	 * Passing null clears the filter. The current page is kept and refreshData clamps it to the
	 * new page count.
	 */
	public void setSearchCondition(LoginLogConditions condition) {
		fLoginConditions = condition;

		refreshData();
	}

	/**
	 * When the panel becomes visible again, the shared toolbar button and menu item are set to
	 * this panel's own search-shown state.
	 */
	public void hidePanel(boolean hided) {
		super.hidePanel(hided);

		if (isHided() == false) {
			LMClientStore.getInstance().getMainToolbar().getSearchButton()
					.setSelected(isSearchShown());
			LMClientStore.getInstance().getMainMenubar().getSearchMenuItem()
					.setSelected(isSearchShown());
		}
	}

	/**
	 * The combo box's default action command is "comboBoxChanged", so it matches none of the
	 * command branches below and reloads only once. NEXT and PREVIOUS change the page without
	 * bounds checks and rely on refreshData to clamp.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == jComboBoxPageSize) {
			refreshData();
		}
		if (e.getActionCommand().equals("HOME")) {
			logCurrentpage = 1;
			refreshData();
		} else if (e.getActionCommand().equals("END")) {
			logCurrentpage = logTotalpage;
			refreshData();
		} else if (e.getActionCommand().equals("NEXT")) {
			logCurrentpage++;
			refreshData();
		} else if (e.getActionCommand().equals("PREVIOUS")) {
			logCurrentpage--;
			refreshData();
		} else if (e.getActionCommand().equals("REFRESH")) {
			refreshData();
		}
	}

	/**
	 * Loads from the client's images resource folder; returns null when ResourceManager finds no
	 * icon.
	 */
	public static Image getImage(String imageFile) {
		ImageIcon icon;
		icon = ResourceManager.readImageIcon("com/fenterix/nms/lm/client/gui/images/" + imageFile);

		if (icon != null) {
			return icon.getImage();
		}

		return null;
	}

	/**
	 * Localized header names that do not depend on any table instance.
	 */
	public static String[] getLogColumnNames() {
		String[] columnNames = {MgProperties.getResourceString("User Name"),
				MgProperties.getResourceString("Logout Type"),
				MgProperties.getResourceString("IPADDRESS"),
				MgProperties.getResourceString("Login Date"),
				MgProperties.getResourceString("Logout Date"),
				MgProperties.getResourceString("Session Time")};
		return columnNames;
	}

	/**
	 * Maps a column index to one displayed value: strings for text and dates, an Integer of
	 * minutes for column 3, and "" for a null log or an unknown index.
	 */
	public static Object getColunmString(LoginLog log, int nColumn) {
		if (log == null)
			return "";

		switch (nColumn) {
			case 0: // User name
				return log.getUserName();

			case 1: // Logout Type
				return UILoginLogSearchPanel.getLogoutTypeString(log.getLogoutType());

			case 5: // Logout date
				return LMClientUtil.formatDate(log.getLogoutDate(), "yyyy-MM-dd HH:mm:ss");

			case 4: // Login date
				return LMClientUtil.formatDate(log.getLoginDate(), "yyyy-MM-dd HH:mm:ss");

			case 3: // Session time in minutes
				// The millisecond difference is divided by 60000 and truncated: a login at
				// 10:00:00 and a logout at 10:02:59 differ by 179000 ms, which gives 2.
				int minute = (int) ((log.getLogoutDate().getTime() - log.getLoginDate().getTime())
						/ (1000 * 60));
				return new Integer(minute);

			case 2: // IPADDRESS
				return log.getIPAddress();

			default:
				return "";
		}
	}

}
