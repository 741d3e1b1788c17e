/*
 * Shows system log records in a paged table, with a search panel above it in a vertical split that
 * can be shown or hidden. Every path that changes the table ends in refreshData: the paging
 * buttons, the page-size combo, the refresh button, the repository handlers and
 * setSearchCondition. refreshData flushes logs, counts the records that match fSysConditions,
 * clamps the current page to the page count, fetches one page and fills the table and the count
 * and range labels. The constructors must run initComponents first, because layoutComponents and
 * registerActions use the components it creates.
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
import com.fenterix.nms.lm.client.gui.util.LMClientDataUtil;
import com.fenterix.nms.lm.client.gui.util.LMClientUtil;
import com.fenterix.nms.lm.client.gui.util.PageTableMgr;
import com.fenterix.nms.logdb.Conditions;
import com.fenterix.nms.logdb.SysConditions;
import com.fenterix.nms.logdb.SysLog;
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
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.rmi.RemoteException;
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
 * Handles two kinds of events: IActionListener receives repository handler ids (Long) from the
 * shared toolbar and menu, and ActionListener receives events from this panel's own buttons and
 * page-size combo.
 */
public class UISysLogPanel extends BaseTablePanel implements IActionListener, ActionListener, Constants {

    //////////////////////
    // Private Constants
    //////////////////////
    final String[] pageSize = { "50", "100", "200", "300", "400", "500" };
    //////////////////////
    // Instance Variables
    //////////////////////
    JSplitPane fspMainPanel = null;

    /**
     * Search panel shown above the table; initComponents gives it a back-reference to this panel.
     */
    UISysLogSearchPanel fpSearch = null;

    JPanel fspLogTable = null;

    UBaseTable ftbLog = null;

    JLabel flCaption = null;

    /**
     * Set after the first load so that initDialog queries the server only once.
     */
    boolean fIsDataInit = false;

    /**
     * Current filter; null means all system logs, and it also decides whether flNumber shows the
     * total or the searched label.
     */
    SysConditions fSysConditions = null;
    private JLabel flNumber = null;

    JPanel jPanelTotal = null;

    JPanel jPanelToolBar = null;

    MgJButton jButtonRefresh = null;

    JComboBox jComboBoxPageSize = null;

    /**
     * Rewritten on every refresh from the combo selection; 100 is used only when nothing is
     * selected.
     */
    int fPageSize = 100;
    /**
     * Copy of the clamped current page that is passed to PageTableMgr.setShowPage.
     */
    int fPageCount = 1;
    private JButton nextButton;
    private JButton prevButton;
    private JButton firstButton;
    private JButton lastButton;

    /**
     * One-based page index; the navigation buttons change it before calling refreshData, which
     * then clamps it into range.
     */
    private int logCurrentpage = 1;

    /**
     * Page count from the last refresh; the END command jumps to it.
     */
    private int logTotalpage = 0;

    private JLabel lbRangeCaption = null;

    private JLabel lbRangeValue = null;

    //	////////////////////////////////////////////////////////////////////////////
    //		Constructor(s)
    //////////////////////////////////////////////////////////////////////////////
    /**
     * Constructor
     */
    public UISysLogPanel(Frame parent)
    {
        super(parent);
        // Must come before layoutComponents and registerActions, which use the split pane and
        // combo created here.
        initComponents();
        layoutComponents();
        registerActions();
    }

    /**
     * Constructor
     */
    public UISysLogPanel(Dialog parent)
    {
        super(parent);
        initComponents();
        layoutComponents();
        registerActions();
    }

    ////////////////////////////////////////////////////////////////////////////
    //	Operations
    ////////////////////////////////////////////////////////////////////////////
    public Conditions getConditions()
    {
        // Returns null until a search condition has been set.
        return fSysConditions;
    }

    /**
     * Register The Events
     */
    private void registerActions()
    {
        // Handler ids for the search toggle, refresh and detail view; the repository dispatches
        // them to actionPerformed(Long, ActionEvent).
        LMActionRepository.getInstance().registerForAction(LOG_SEARCH_HANDLER, this);
        LMActionRepository.getInstance().registerForAction(LOG_REFRESH_HANDLER, this);
        LMActionRepository.getInstance().registerForAction(LOG_SYSLOG_DETAIL_HANDLER, this);
        // Added after initTable has filled the combo, so the selection changes made while filling
        // it do not start a server refresh.
        jComboBoxPageSize.addActionListener(this);

    }

    /**
     * Layout Components
     */
    private void layoutComponents()
    {
        //		Set Layout For Parent Panel With BorderLayout
        fBasePanel.setLayout(new BorderLayout());
        // fspMainPanel already exists here because initComponents ran first.
        fBasePanel.add(fspMainPanel, BorderLayout.CENTER);

        // Sets the divider to 0, which overrides the divider position chosen in initComponents.
        showSearchPanel(false); // Make The Search Pane Invisible At First
    }

    /**
     * Initialize Components
     */
    private void initComponents()
    {
        //		1. Initialize The Divier
        fspMainPanel = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        fspMainPanel.setOneTouchExpandable(false);

        //		2. Add Search Panel To Divider
        fpSearch = new UISysLogSearchPanel();
        Dimension d = fpSearch.getPreferredSize();
        // Initial divider sits 3 pixels below the search panel's preferred height; showSearchPanel
        // later uses the plain preferred height.
        fspMainPanel.setDividerLocation((int) d.getHeight() + 3);

        //		3. Add Service Table To Divider
        fspLogTable = initTable();

        //		4. Add Service Table and Search Panel To Divider
        fspMainPanel.add(fpSearch);
        // With no constraints, JSplitPane places the first component added on top and the second
        // below, so the search panel is above the table.
        fspMainPanel.add(fspLogTable);

        //		5. Add SysLogPanel Reference To The SearchPanel
        fpSearch.setSysLogPanel(this);
    }

    /**
     * Create Popup Menu
     * @return JPopupMenu
     */
    private JPopupMenu createPopupMenu()
    {
        JPopupMenu popupMenu = new JPopupMenu();
        // Built anew on each right or middle click and holds only the detail action.
        addMenuItem(popupMenu, LMActionRepository.getInstance().getAction(LOG_SYSLOG_DETAIL_HANDLER));

        return popupMenu;
    }

    /**
     *
     * @param menu JPopupMenu
     * @param action AbstractAction
     * @return JMenuItem
     */
    protected JMenuItem addMenuItem(JPopupMenu menu, AbstractAction action)
    {
        // Adds the action, then copies the accelerator and mnemonic from it, but only when they
        // have the expected types; other values are ignored.
        JMenuItem item = menu.add(action);

        Object accelerator = action.getValue(Action.ACCELERATOR_KEY);
        if (accelerator != null && accelerator instanceof KeyStroke) {
            item.setAccelerator((KeyStroke) accelerator);
        }
        Object mnemonic = action.getValue(Action.MNEMONIC_KEY);
        if (mnemonic != null && mnemonic instanceof Integer) {
            item.setMnemonic(((Integer) mnemonic).intValue());
        }

        return item;
    }

    private void viewProperty()
    {
        // No selection gives -1, in which case no dialog opens.
        int row = ftbLog.getSelectedRow();
        if (row < 0) {
            return;
        }

        // Returns the SysLog object that refreshData put into this row through setRows.
        SysLog theLog = (SysLog) ftbLog.getTargetByRow(row);

        SysLogDetailDialog dlg = new SysLogDetailDialog(LMClientStore.getInstance().getMainFrame(), theLog, true);
        dlg.showDialog();
    }

    /**
     * Shows or hides the search panel.
     * @param enabled
     */
    public void showSearchPanel(boolean enabled)
    {
        // Records the state in the base class so that hidePanel can later resync the global
        // toolbar button and menu item.
        setSearchShown(enabled);
        if (enabled) {
            fpSearch.setVisible(true);
            fpSearch.shown(enabled);
            fspMainPanel.setDividerLocation(fpSearch.getPreferredSize().height);

        } else {
            fpSearch.setVisible(false);
            fpSearch.shown(false);
            // A divider at 0 gives the whole split to the log table.
            fspMainPanel.setDividerLocation(0);
        }

    }

    /**
     * Builds the log table with its paging toolbar.
     * @return JPanel
     */
    private JPanel initTable()
    {
        /*第一条记录*/
        Image firstImage = getImage("first.gif");
        firstButton = new JButton(new ImageIcon(firstImage));
        firstButton.setToolTipText(MgProperties.getResourceString("Get Top"));
        // These action commands (HOME, PREVIOUS, NEXT, END, REFRESH) are matched as strings in
        // actionPerformed(ActionEvent).
        firstButton.setActionCommand("HOME");
        firstButton.addActionListener(this);
        CommonUtils.makeBorderPaintAsNeeded(firstButton);
        // All four navigation buttons share one size based on the first button's height h: width
        // h+4 and height h, so h = 24 gives 28x24.
        int iButtonSize = (int) firstButton.getPreferredSize().getHeight();
        Dimension dPreferredSize = new Dimension(iButtonSize + 4, iButtonSize);
        firstButton.setPreferredSize(dPreferredSize);
        firstButton.setMaximumSize(dPreferredSize);
        firstButton.setOpaque(false);

        /*上一条记录*/
        Image prevImage = getImage("previous.gif");
        prevButton = new JButton(new ImageIcon(prevImage));
        prevButton.setActionCommand("PREVIOUS");
        prevButton.setToolTipText(MgProperties.getResourceString("Get Previous"));
        prevButton.addActionListener(this);
        CommonUtils.makeBorderPaintAsNeeded(prevButton);
        prevButton.setPreferredSize(dPreferredSize);
        prevButton.setMaximumSize(dPreferredSize);
        prevButton.setOpaque(false);

        /*下一条记录*/
        Image nextImage = getImage("next.gif");
        nextButton = new JButton(new ImageIcon(nextImage));
        nextButton.addActionListener(this);
        nextButton.setToolTipText(MgProperties.getResourceString("Get Next"));
        nextButton.setActionCommand("NEXT");
        CommonUtils.makeBorderPaintAsNeeded(nextButton);
        nextButton.setPreferredSize(dPreferredSize);
        nextButton.setMaximumSize(dPreferredSize);
        nextButton.setOpaque(false);

        /*最后一条记录*/
        Image lastImage = getImage("last.gif");
        lastButton = new JButton(new ImageIcon(lastImage));
        lastButton.setActionCommand("END");
        lastButton.addActionListener(this);
        lastButton.setToolTipText(MgProperties.getResourceString("Get Bottom"));
        CommonUtils.makeBorderPaintAsNeeded(lastButton);
        lastButton.setPreferredSize(dPreferredSize);
        lastButton.setMaximumSize(dPreferredSize);
        lastButton.setOpaque(false);

        // The click reaches actionPerformed through the REFRESH action command.
        jButtonRefresh = new MgJButton();
        jButtonRefresh.addActionListener(this);
        jButtonRefresh.setText("Refresh");
        jButtonRefresh.setPreferredSize(new Dimension(80, 24));
        jButtonRefresh.setMnemonic('R');
        jButtonRefresh.setActionCommand("REFRESH");
        jComboBoxPageSize = new JComboBox<>();
        jComboBoxPageSize.setPreferredSize(new Dimension(80, 24));
        jComboBoxPageSize.setMaximumSize(new Dimension(80, 24));
        for (int i = 0; i < pageSize.length; i++) {
            jComboBoxPageSize.addItem(pageSize[i]);
        }

        jPanelTotal = new JPanel();
        jPanelToolBar = new JPanel();

        MgJLabel jLabelPageSize = new MgJLabel();
        MgJLabel jLabelPageNumber = new MgJLabel();

        // Text is switched between the total and searched labels by refreshData according to
        // fSysConditions.
        flNumber = new JLabel(Total_Number);
        // Shows the total number of matching records; reset to "0" once the toolbar is built.
        flCaption = new JLabel("0000", SwingConstants.CENTER);

        lbRangeCaption = new JLabel(MgProperties.getResourceString("Range:"), SwingConstants.RIGHT);
        lbRangeCaption.setPreferredSize(new Dimension(60, 20));
        lbRangeCaption.setMaximumSize(new Dimension(60, 20));
        // Shows the first and last record numbers of the current page, for example "101-200".
        lbRangeValue = new JLabel("0-0");
        lbRangeValue.setPreferredSize(new Dimension(80, 22));
        lbRangeValue.setMaximumSize(new Dimension(200, 22));

        //		 Define The Log Table
        ftbLog = new UBaseTable() {
            private static final long serialVersionUID = -3356102948646510607L;

            // The order of these five headers must match the column indexes 0 to 4 in
            // getColunmString and the list in getLogColumnNames.
            public Vector getAllColumnNames()
            {
                Vector v = new Vector(5);
                v.addElement(MgProperties.getResourceString("Operation Type"));
                v.addElement(MgProperties.getResourceString("Log Level"));
                v.addElement(MgProperties.getResourceString("Result"));
                v.addElement(MgProperties.getResourceString("Log Time"));
                v.addElement(MgProperties.getResourceString("Description"));

                return v;
            }

            // Turns one SysLog into a row of five display strings; any other object, including
            // null, gives null.
            public Vector getValueByTarget(Object obj)
            {
                // Only When obj == null Or obj != Target Object ,Then It'll Return Null
                if (obj instanceof SysLog) {
                    SysLog log = (SysLog) obj;
                    Vector v = new Vector();
                    // Must equal the number of headers in getAllColumnNames.
                    int itemNum = 5;
                    for (int j = 0; j < itemNum; j++) {
                        v.add(getColunmString(log, j));
                    }
                    return v;
                }
                return null;
            }

            public int[] getColumnWidthRatio()
            {
                // Gives each of the five columns the same share of the width.
                return new int[] { 1, 1, 1, 1, 1 };
            }

            // Always use the standard font, whatever font is passed in
            public void setFont(Font font)
            {
                super.setFont(CommonUtils.getSTDFont());
            } // end of setFont
        }; // end of UBaseTable

        // Set Table's Properties
        ftbLog.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        ftbLog.setRowHeight(20);

        // Add Selection Listener To Table
        ListSelectionModel lsm = ftbLog.getSelectionModel();
        lsm.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e)
            {
                ftbLog.getSelectedRowCount();
            }
        });

        // Add Custom Mouse Listener To Table
        ftbLog.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e)
            {
                // Modifiers are compared for exact equality, so a right or middle click held
                // together with a modifier key does not open the menu; with no row selected,
                // nothing happens.
                if (((e.getModifiers() == InputEvent.BUTTON3_MASK) || (e.getModifiers() == InputEvent.BUTTON2_MASK))) {

                    if (ftbLog.getSelectedRowCount() < 1) {
                        return;
                    }

                    JPopupMenu popMenu = createPopupMenu();
                    popMenu.show(ftbLog, e.getX(), e.getY());
                } else if (e.getClickCount() >= 2) {
                    if (e.getModifiers() == InputEvent.BUTTON1_MASK) {
                        viewProperty();
                    }
                }
            }

        });

        //	Comments: We don't allow Table Controller to select A Column or multi-cells
        ftbLog.getColumnModel().setColumnSelectionAllowed(false);
        jPanelTotal.setLayout(new java.awt.BorderLayout());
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

        // Puts 7 pixels of space above and below the toolbar and 1 pixel at the sides.
        jPanelToolBar.setBorder(BorderFactory.createEmptyBorder(7, 1, 7, 1));
        flCaption.setText("0");

        jPanelTotal.add(jPanelToolBar, BorderLayout.NORTH);
        // The toolbar stays at the top and the table display takes the remaining space.
        jPanelTotal.add(ftbLog.getDisplayer(), BorderLayout.CENTER);
        return jPanelTotal;
    }

    /**
     * Button Action :Refresh The Log Table
     */

    void jButtonRefresh_actionPerformed(ActionEvent e)
    {
        System.out.println("Refresh the log table!");

        refreshData();
    }

    /**
     * @param handler Long
     * @param event ActionEvent
     */
    public void actionPerformed(Long handler, ActionEvent event)
    {
        //		Make sure that we're not hided
        if (fIsHided && (handler.equals(LOG_SEARCH_HANDLER) || handler.equals(LOG_REFRESH_HANDLER))) {
            return;
        }

        //		Make Sure current layer is "System Log"
        if (!UIMainTablePanel.getInstance().getCurrentNode().equals("System Log")) {
            return;
        }

        // The hidden-panel check above covers only the search and refresh handlers, but the
        // "System Log" node check covers all three.
        if (handler.equals(LOG_SEARCH_HANDLER)) {
            // A toolbar toggle updates the menu item, and a menu check item updates the toolbar
            // button, so both match the search panel's state.
            if (event.getSource() instanceof JToggleButton) {
                JToggleButton btn = (JToggleButton) event.getSource();
                showSearchPanel(btn.isSelected());
                LMClientStore.getInstance().getMainMenubar().getSearchMenuItem().setSelected(btn.isSelected());
            } else if (event.getSource() instanceof JCheckBoxMenuItem) {
                JCheckBoxMenuItem menuItem = (JCheckBoxMenuItem) event.getSource();
                LMClientStore.getInstance().getMainToolbar().getSearchButton().setSelected(menuItem.isSelected());
                showSearchPanel(menuItem.isSelected());
            }
        } else if (handler.equals(LOG_SYSLOG_DETAIL_HANDLER)) {
            viewProperty();
        } else if (handler.equals(LOG_REFRESH_HANDLER)) {
            refreshData();
        }
    }

    /**
     * initDialog
     */

    public void initDialog()
    {
        // Only the first call loads data; later calls keep whatever the table currently shows.
        if (!fIsDataInit) {
            refreshData();
            fIsDataInit = true;
        }
    }

    /**
     * Refresh The Log Table
     */
    private void refreshData()
    {
        // A new client is created for each refresh, and each refresh flushes the logs on the
        // server before counting.
        LogManagerClient clientApi = new LogManagerClient();

        try {
            // The wait cursor is closed at the end of the try block and again in the
            // RemoteException handler.
            LMCursorUtil.openWaitCursor();

            // Flush database before get logs
            clientApi.flushLogs();

            // A null fSysConditions counts every system log.
            int totalNum = clientApi.queryLogNum(this.fSysConditions, "SYSTEM_LOG");
            System.out.println("The system log number is :" + totalNum);

            String strPageSize = (String) this.jComboBoxPageSize.getSelectedItem();
            if (strPageSize == null) {
                fPageSize = 100;
            } else {
                fPageSize = Integer.parseInt(strPageSize);
            }
            System.out.println("Page size is :" + fPageSize);

            // Built for page 1 and then moved to the clamped page with setShowPage, so
            // getStartRecord matches the page that is fetched.
            PageTableMgr thePageMgr = new PageTableMgr(fPageSize, 1, totalNum);

            logTotalpage = thePageMgr.getPageCount();
            // Clamps pages that run past the end, for example after NEXT on the last page: with a
            // page count of 3 and logCurrentpage 4, it goes back to 3 and Next and Last are
            // disabled.
            if (logCurrentpage >= thePageMgr.getPageCount()) {
                logCurrentpage = thePageMgr.getPageCount();
                nextButton.setEnabled(false);
                lastButton.setEnabled(false);
            } else {
                nextButton.setEnabled(true);
                lastButton.setEnabled(true);
            }
            // When the page count is 0, the check above sets the page to 0 and this check raises
            // it to 1 and disables First and Previous.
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
            // Fetches at most fPageSize records starting at the record the page manager computed
            // for the current page.
            Vector logs = clientApi.queryLog(this.fSysConditions, thePageMgr.getStartRecord(), fPageSize, "SYSTEM_LOG");
            if ((null != logs) && (logs.size() > 0)) {
                flCaption.setText("" + totalNum);
                // The last record number is the start plus the number fetched minus one, so a
                // start of 101 with 100 logs gives "101-200"; a short last page gives a smaller
                // end.
                int endRecord = thePageMgr.getStartRecord() + logs.size() - 1;
                lbRangeValue.setText(thePageMgr.getStartRecord() + "-" + endRecord);
            } else {
                flCaption.setText("0");
                lbRangeValue.setText("0-0");
            }
            // Called even when the query returned null or an empty list.
            ftbLog.setRows(logs);
            if (fSysConditions != null) {
                flNumber.setText(Searched_Number);
            } else {
                flNumber.setText(String.valueOf(Total_Number));
            }
            LMCursorUtil.closeWaitCursor();
        } catch (RemoteException e) {
            LMCursorUtil.closeWaitCursor();
            // Shows the message of the exception's cause as the code for the error dialog.
            LMClientUtil.showExceptionDialogByCode(LMClientStore.getInstance().getMainFrame(), e.getCause().getMessage());
        }
    }

    /**
     * Stores the new filter and reloads; logCurrentpage is not reset, so the old page is kept and
     * then clamped by refreshData.
     */
    public void setSearchCondition(SysConditions sysCondition)
    {
        this.fSysConditions = sysCondition;
        this.refreshData();
    }

    /**
     * Override The hidePanel Method
     * Be Careful Of The JToggleButton
     */
    public void hidePanel(boolean hided)
    {
        // When the panel becomes visible again, the global search toggle and menu item are set
        // back to this panel's own search state.
        super.hidePanel(hided);
        if (!isHided()) {
            LMClientStore.getInstance().getMainToolbar().getSearchButton().setSelected(isSearchShown());
            LMClientStore.getInstance().getMainMenubar().getSearchMenuItem().setSelected(isSearchShown());
        }
    }

    public void actionPerformed(ActionEvent e)
    {

        // The combo's default action command ("comboBoxChanged") matches none of the commands
        // below, so a page-size change refreshes exactly once.
        if (e.getSource() == this.jComboBoxPageSize) {
            this.refreshData();
        }
        if (e.getActionCommand().equals("HOME")) {
            logCurrentpage = 1;
            refreshData();
        } else if (e.getActionCommand().equals("END")) {
            // Uses the page count from the last refresh, which may change if the log count has
            // changed since then.
            logCurrentpage = logTotalpage;
            refreshData();
        } else if (e.getActionCommand().equals("NEXT")) {
            // NEXT and PREVIOUS only step the index; refreshData keeps it between 1 and the page
            // count.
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
     * @return the log table
     */
    public JTable getLogTable()
    {
        return ftbLog;
    }

    /**
     *
     * @param imageFile String
     * @return Image
     */
    public static Image getImage(String imageFile)
    {
        // Loads from a fixed resource folder and returns null when the image is not found.
        ImageIcon icon = ResourceManager.readImageIcon("com/fenterix/nms/lm/client/gui/images/" + imageFile);
        if (icon != null) {
            return icon.getImage();
        }
        return null;
    }

    public static String[] getLogColumnNames()
    {
        // Uses the same headers, in the same order, as the table's getAllColumnNames.
        String[] columnNames = { MgProperties.getResourceString("Operation Type"), MgProperties.getResourceString("Log Level"), MgProperties.getResourceString("Result"), MgProperties.getResourceString("Log Time"), MgProperties.getResourceString("Description") };
        return columnNames;
    }

    /**
     * Returns the display text of a log's column.
     * @param log The SysLog
     * @param nColumn The Column Indeed
     * @return The String Value Of The Log's Column
     */
    public static String getColunmString(SysLog log, int nColumn)
    {
        // A null log gives empty text for every column, and an index outside 0 to 4 also gives "".
        if (log == null) {
            return "";
        }
        switch (nColumn) {
        case 0:
            return LMClientDataUtil.getSysLogType(log.getSysID());
        case 1:
            return String.valueOf(log.getLevel());
        case 2:
            // Only three status codes map to the LOG_RESULTS entries 0 to 2; any other value shows
            // the "Unknown" resource string.
            switch (log.getLogStatus()) {
            case 1:
                return LOG_RESULTS[0];
            case -1:
                return LOG_RESULTS[1];
            case 111:
                return LOG_RESULTS[2];
            default:
                return MgProperties.getResourceString("Unknown");
            }
        case 3:
            // The time is shown in 24-hour format with seconds.
            return LMClientUtil.formatDate(log.getTime(), "yyyy-MM-dd HH:mm:ss");
        case 4:
            // A missing notation is shown as an empty cell.
            return (log.getNotation() == null) ? "" : log.getNotation();
        default:
            return "";
        }
    }

}
