/*
 * Shows user-operation log records in a paged table, fetched over RMI through LogManagerClient,
 * with an optional search panel above it in a vertical split pane. refreshData does all the
 * reading: it counts the logs that match fUserOPConditions, clamps logCurrentpage to the page
 * count, fetches one page and updates the table, the total label, the range label and which
 * navigation buttons are enabled. The page buttons, the page-size combo box, the Refresh button,
 * popup menu items and handlers registered with LMActionRepository all end in refreshData,
 * viewProperty or removeLog. Construction must run initComponents, then layoutComponents, then
 * registerActions, because each step uses the fields the earlier one creates.
 */
package com.fenterix.nms.lm.client.gui.ui.panel;

import com.jgoodies.swing.application.ResourceManager;
import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.nms.lm.client.api.LogManagerClient;
import com.fenterix.nms.lm.client.gui.Constants;
import com.fenterix.nms.lm.client.gui.IActionListener;
import com.fenterix.nms.lm.client.gui.MgJButton;
import com.fenterix.nms.lm.client.gui.MgJLabel;
import com.fenterix.nms.lm.client.gui.MgProperties;
import com.fenterix.nms.lm.client.gui.misc.LMActionRepository;
import com.fenterix.nms.lm.client.gui.misc.LMIconRepository;
import com.fenterix.nms.lm.client.gui.ui.LMClientStore;
import com.fenterix.nms.lm.client.gui.ui.base.BaseTablePanel;
import com.fenterix.nms.lm.client.gui.ui.base.LMCursorUtil;
import com.fenterix.nms.lm.client.gui.util.LMClientDataUtil;
import com.fenterix.nms.lm.client.gui.util.LMClientUtil;
import com.fenterix.nms.lm.client.gui.util.PageTableMgr;
import com.fenterix.nms.logdb.Conditions;
import com.fenterix.nms.logdb.UserOPConditions;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.securitydb.AuthMgr;
import com.fenterix.nms.sm.client.api.ClientMgrClient;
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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.rmi.RemoteException;
import java.sql.SQLException;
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
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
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
 * Panel that acts on two listener interfaces: handler IDs from the shared action repository arrive
 * through actionPerformed(Long, ActionEvent), while its own buttons, menu items and combo box
 * arrive through actionPerformed(ActionEvent), told apart by action command or source.
 */
public class UIUserLogPanel extends BaseTablePanel implements IActionListener, ActionListener, Constants {
    /**
     * Choices offered in the page-size combo box; refreshData parses the selected one with
     * Integer.parseInt, so each entry must stay a plain integer string.
     */
    final String[] pageSize = {"50", "100", "200", "300", "400", "500"};
    JSplitPane fspMainPanel = null;
    UIUserLogSearchPanel fpSearch = null;
    JPanel fspLogTable = null;
    UBaseTable ftbLog = null;
    JLabel flCaption = null;
    /**
     * Set once initDialog has loaded data, so later initDialog calls do not query the server
     * again.
     */
    boolean fIsDataInit = false;
    /**
     * Filter passed to both the count and the page query; null means no filter, and refreshData
     * then labels the count with Total_Number instead of Searched_Number.
     */
    UserOPConditions fUserOPConditions = null;
    private JLabel flNumber = null;
    JPanel jPanelTotal = null;
    JPanel jPanelToolBar = null;

    MgJButton jButtonRefresh = null;
    JComboBox jComboBoxPageSize = null;
    /**
     * Rows per page as last read from the combo box by refreshData; 100 is used whenever the combo
     * box has no selection.
     */
    int fPageSize = 100;
    /**
     * Copy of logCurrentpage taken after refreshData clamps it, then handed to
     * PageTableMgr.setShowPage.
     */
    int fPageCount = 1;

    private JButton nextButton;
    private JButton prevButton;
    private JButton firstButton;
    private JButton lastButton;
    /**
     * One-based page being shown; the navigation commands change it freely and refreshData clamps
     * it into range before querying.
     */
    private int logCurrentpage = 1;
    /**
     * Page count from the last refreshData, used as the target of the END command.
     */
    private int logTotalpage = 0;
    /**
     * Read from the server once in initComponents; when true the table, the column-name array and
     * the popup menu gain the reference-file column or item, so it must be set before initTable
     * builds the table.
     */
    private boolean isShowLogRefColumn = false;
    /**
     * False only for the filter constructor; that panel has no search panel, and every
     * search-panel operation returns early.
     */
    private boolean needShowSearch = true;
    private JLabel lbRangeCaption = null;
    private JLabel lbRangeValue = null;

    /**
     * Frame and Dialog constructors build a panel with a search panel and start with it hidden,
     * because layoutComponents calls showSearchPanel(false).
     */
    public UIUserLogPanel(Frame parent) {
        super(parent);
        initComponents();
        layoutComponents();
        registerActions();
    }

    public UIUserLogPanel(Dialog parent) {
        super(parent);
        initComponents();
        layoutComponents();
        registerActions();
    }

    /**
     * Stores the fixed filter and clears needShowSearch before initComponents, which reads the
     * flag to decide whether to create the search panel; calling initComponents first would build
     * a search panel this panel never uses.
     */
    public UIUserLogPanel(UserOPConditions filter) {
        fUserOPConditions = filter;
        needShowSearch = false;
        initComponents();
        layoutComponents();
        registerActions();
    }

    public void setParent(JFrame frame) {
        fParent = frame;
    }

    /**
     * Returns the current user-operation filter, which setSearchCondition replaces; it is null
     * when no filter has been set.
     */
    public Conditions getConditions() {
        return fUserOPConditions;
    }

    /**
     * Subscribes this panel to the shared search, refresh, view, delete and detail handlers, then
     * listens to the page-size combo box; jComboBoxPageSize must already exist, so this runs after
     * initComponents.
     */
    private void registerActions() {
        LMActionRepository.getInstance().registerForAction(LOG_SEARCH_HANDLER, this);
        LMActionRepository.getInstance().registerForAction(LOG_REFRESH_HANDLER, this);
        LMActionRepository.getInstance().registerForAction(LOG_USEROPLOG_VIEW_HANDLER, this);
        LMActionRepository.getInstance().registerForAction(LOG_USEROPLOG_DEL_HANDLER, this);
        LMActionRepository.getInstance().registerForAction(LOG_USEROPLOG_DETAIL_HANDLER, this);
        jComboBoxPageSize.addActionListener(this);
    }

    @SuppressWarnings("static-access")
    private void layoutComponents() {
        fBasePanel.setLayout(new BorderLayout());
        fBasePanel.add(fspMainPanel, BorderLayout.CENTER);
        // Starts with the search panel hidden and the divider at 0, overriding the divider
        // position set in initComponents; this is a no-op for the filter constructor.
        showSearchPanel(false);
    }

    /**
     * Builds the search panel (only when needShowSearch is set) and the table panel, then joins
     * them in a vertical split pane; with no search panel the top side is null and the divider
     * sits at 0.
     */
    private void initComponents() {
        ClientMgrClient clientApi = new ClientMgrClient();
        try {
            // On a RemoteException the flag keeps its default false, so the table shows eight
            // columns.
            isShowLogRefColumn = clientApi.isShowLogRefColumn();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        if (needShowSearch) {
            fpSearch = new UIUserLogSearchPanel();
        }

        fspLogTable = initTable();

        fspMainPanel = new JSplitPane(JSplitPane.VERTICAL_SPLIT, fpSearch, fspLogTable);
        fspMainPanel.setOneTouchExpandable(false);
        if (fpSearch != null) {
            Dimension d = fpSearch.getPreferredSize();
            // Places the divider just below the search panel's preferred height, 3 pixels lower;
            // for example a preferred height of 120 gives 123.
            fspMainPanel.setDividerLocation((int) d.getHeight() + 3);

            // Gives the search panel a reference back to this panel.
            fpSearch.setUserLogPanel(this);
        } else {
            fspMainPanel.setDividerLocation(0);
        }
    }

    /**
     * Built anew on every right-click, so the delete privilege and the selected-row count are
     * checked at the moment the menu opens.
     */
    private JPopupMenu createRolePopupMenu() {
        JPopupMenu popupMenu = new JPopupMenu();
        // The delete item appears only when the server confirms the current user holds
        // "ManageLog"; it fires "delete log", which actionPerformed sends to removeLog.
        if (hasDelLogPriv()) {
            JMenuItem delItem = new JMenuItem(MgProperties.getResourceString("Delete Log"));
            delItem.setActionCommand("delete log");
            delItem.addActionListener(this);
            delItem.setIcon(LMIconRepository.userOprLogIcon);
            popupMenu.add(delItem);
        }
        // A panel with a search panel uses the shared repository actions, where the detail item
        // stays visible but is disabled for multi-row selections; a filtered panel instead adds
        // its own "view log" item, and only when at most one row is selected.
        if (needShowSearch) {
            if (isShowLogRefColumn) {
                addMenuItem(popupMenu, LMActionRepository.getInstance().getAction(LOG_USEROPLOG_VIEW_HANDLER))
                        .setText(MgProperties.getResourceString("View Reference File"));
            }
            JMenuItem m = addMenuItem(popupMenu, LMActionRepository.getInstance().getAction(LOG_USEROPLOG_DETAIL_HANDLER));
            if (ftbLog.getSelectedRowCount() > 1) {
                m.setEnabled(false);
            }
        } else {
            if (ftbLog.getSelectedRowCount() <= 1) {
                JMenuItem viewItem = new JMenuItem(MgProperties.getResourceString("LM.ViewLogDetailLabel"));
                viewItem.addActionListener(this);
                viewItem.setActionCommand("view log");
                viewItem.setIcon(LMIconRepository.userOprLogIcon);
                popupMenu.add(viewItem);
            }
        }
        return popupMenu;
    }

    /**
     * Asks the server whether the logged-in user holds "ManageLog"; a RemoteException or
     * SQLException is printed and counts as no privilege.
     */
    private boolean hasDelLogPriv() {
        AuthMgr auth = (AuthMgr) ClientCommonStore.getInstance().getTopoApi().getAPI("AuthMgr");
        String userName = ClientCommonStore.getInstance().getTopoApi().getUserName();
        try {
            return auth.getAuthorizationMgrAPI().isAuthorized(userName, "ManageLog");
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        }
        return false;
    }

    /**
     * Opens a modal LogDialog for the first selected row only; with no selection it returns
     * without doing anything.
     */
    private void viewProperty() {
        System.out.println("View detail log information!");
        int row = ftbLog.getSelectedRow();
        if (row < 0) return;

        // getTargetByRow yields the UserOPLog object behind a table row, the same object
        // getValueByTarget turned into cells.
        UserOPLog theLog = (UserOPLog) ftbLog.getTargetByRow(row);
        LogDialog dlg = new LogDialog(LMClientStore.getInstance().getMainFrame(), theLog, true);
        dlg.showDialog();
    }

    /**
     * Deletes every selected log after one confirmation, then writes an audit entry for the
     * deletion itself through the same client API.
     */
    private void removeLog() {
        int row = ftbLog.getSelectedRow();
        if (row < 0) return;
        // The dialog text differs for one row and for several rows; rows holds view indices that
        // are passed straight to getTargetByRow.
        int[] rows = ftbLog.getSelectedRows();

        int yesorno = 0;
        if (rows.length > 1) {
            yesorno = LMClientUtil.showYesNoDialog(fParent, MgProperties.getResourceString("Confirm"),
                    MgProperties.getResourceString("Do you want to delete these logs?"));
        } else {
            yesorno = LMClientUtil.showYesNoDialog(fParent, MgProperties.getResourceString("Confirm"),
                    MgProperties.getResourceString("Do you want to delete this log?"));
        }
        // Any answer other than YES, including closing the dialog, cancels before anything is
        // deleted or recorded.
        if (yesorno != JOptionPane.YES_OPTION) return;

        //Create a user operation log for the removal of user logs
        String ip = ClientCommonStore.getInstance().getTopoApi().getClientIP();
        String userName = ClientCommonStore.getInstance().getTopoApi().getUserName();
        // The audit entry starts with status 1, which column 4 of getColunmString shows as
        // LOG_RESULTS[0]; it switches to -1 (LOG_RESULTS[1]) only if a delete fails.
        UserOPLog aLog = new UserOPLog(3, ip, ip, userName, MgProperties.getResourceString("LOG"),
                MgProperties.getResourceString("Remove Log"), "");
        aLog.setLogStatus((short) 1);
        LogManagerClient api = new LogManagerClient();

        // Deletes one server call per row, in selection order.
        for (int i = 0; i < rows.length; i++) {
            UserOPLog theLog = (UserOPLog) ftbLog.getTargetByRow(rows[i]);
            LogManagerClient clientApi = new LogManagerClient();
            try {
                clientApi.deleteLog(theLog.getID());
            } catch (RemoteException e) {
                //Update operation log for failed case
                aLog.setLogStatus((short) -1);
                // On the first failure the loop stops: logs deleted before it stay deleted, the
                // rest stay untouched, the failed audit entry is recorded and the table is not
                // refreshed.
                api.recordLog(aLog);
                LMClientUtil.showExceptionDialogByCode(new JFrame(), e.getCause().getMessage());
                return;
            }
        }
        // Refresh runs before the success audit entry is written, so the refreshed page does not
        // yet include that entry.
        refreshData();
        //Update log success in database
        api.recordLog(aLog);
    }

    /**
     * Adds an action to the popup and copies the action's accelerator and mnemonic onto the new
     * item, which JPopupMenu.add does not do by itself here.
     */
    protected JMenuItem addMenuItem(JPopupMenu menu, AbstractAction action) {
        JMenuItem item = menu.add(action);
        Object accelerator = action.getValue(Action.ACCELERATOR_KEY);

        // The instanceof test already rejects null; a value of any other type is ignored instead
        // of causing a ClassCastException.
        if (accelerator != null && accelerator instanceof KeyStroke) {
            item.setAccelerator((KeyStroke) accelerator);
        }

        Object mnemonic = action.getValue(Action.MNEMONIC_KEY);

        if (mnemonic != null && mnemonic instanceof Integer) {
            item.setMnemonic(((Integer) mnemonic).intValue());
        }

        return item;
    }

    /**
     * Shows or hides the search panel and moves the divider to match; it does nothing on a panel
     * built with a fixed filter, where fpSearch is null.
     */
    public void showSearchPanel(boolean enabled) {
        if (!needShowSearch) return;
        // The previous state is read before setSearchShown overwrites it, so shown(true) fires
        // only when the panel goes from hidden to shown, not when it is already showing.
        boolean blSearchShown = isSearchShown();
        setSearchShown(enabled);
        if (enabled) {
            fpSearch.setVisible(true);
            if (!blSearchShown) {
                fpSearch.shown(enabled);
            }

            fspMainPanel.setDividerLocation(fpSearch.getPreferredSize().height);
        } else {
            fpSearch.setVisible(false);
            // Hiding always notifies the search panel, even when it was already hidden.
            fpSearch.shown(enabled);
            fspMainPanel.setDividerLocation(0);
        }
    }

    /**
     * Builds the toolbar (first/previous/next/last buttons, total and range labels, page-size
     * combo box, Refresh) above the table and returns the panel holding both.
     */
    private JPanel initTable() {
        //first page
        Image firstImage = getImage("first.gif");
        firstButton = new JButton(new ImageIcon(firstImage));
        firstButton.setToolTipText(MgProperties.getResourceString("Get Top"));
        firstButton.setActionCommand("HOME");
        firstButton.addActionListener(this);
        CommonUtils.makeBorderPaintAsNeeded(firstButton);
        // All four navigation buttons share one size: 4 pixels wider than the first button's
        // natural height, so a 22-pixel button becomes 26 by 22.
        int iButtonSize = (int) firstButton.getPreferredSize().getHeight();
        Dimension dPreferredSize = new Dimension(iButtonSize + 4, iButtonSize);
        firstButton.setPreferredSize(dPreferredSize);
        firstButton.setMaximumSize(dPreferredSize);
        firstButton.setOpaque(false);
        //previous page
        Image prevImage = getImage("previous.gif");
        prevButton = new JButton(new ImageIcon(prevImage));
        prevButton.setActionCommand("PREVIOUS");
        prevButton.setToolTipText(MgProperties.getResourceString("Get Previous"));
        prevButton.addActionListener(this);
        CommonUtils.makeBorderPaintAsNeeded(prevButton);
        prevButton.setPreferredSize(dPreferredSize);
        prevButton.setMaximumSize(dPreferredSize);
        prevButton.setOpaque(false);
        //next page
        Image nextImage = getImage("next.gif");
        nextButton = new JButton(new ImageIcon(nextImage));
        nextButton.addActionListener(this);
        nextButton.setToolTipText(MgProperties.getResourceString("Get Next"));
        nextButton.setActionCommand("NEXT");
        CommonUtils.makeBorderPaintAsNeeded(nextButton);
        nextButton.setPreferredSize(dPreferredSize);
        nextButton.setMaximumSize(dPreferredSize);
        nextButton.setOpaque(false);
        //last page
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
        jButtonRefresh.setText("Refresh");
        jButtonRefresh.setPreferredSize(new Dimension(80, 24));
        jButtonRefresh.setMnemonic('R');
        // Refresh goes through a separate adapter class that calls jButtonRefresh_actionPerformed,
        // not through this panel's actionPerformed.
        jButtonRefresh.addActionListener(new UIUserLogPanel_jButtonRefresh_actionAdapter(this));
        jComboBoxPageSize = new JComboBox<>();
        jComboBoxPageSize.setPreferredSize(new Dimension(80, 24));
        jComboBoxPageSize.setMaximumSize(new Dimension(80, 24));
        // Adding items fires no action event yet, because registerActions attaches this panel as
        // the combo box listener later.
        for (int i = 0; i < pageSize.length; i++) {
            jComboBoxPageSize.addItem(pageSize[i]);
        }
        jPanelTotal = new JPanel();
        jPanelToolBar = new JPanel();
        MgJLabel jLabelPageSize = new MgJLabel();
        MgJLabel jLabelPageNumber = new MgJLabel();
        flNumber = new JLabel(Total_Number);
        flCaption = new JLabel("0000", SwingConstants.CENTER);
        lbRangeCaption = new JLabel(MgProperties.getResourceString("Range:"), SwingConstants.RIGHT);
        lbRangeCaption.setPreferredSize(new Dimension(60, 20));
        lbRangeCaption.setMaximumSize(new Dimension(60, 20));
        lbRangeValue = new JLabel("0-0");
        lbRangeValue.setPreferredSize(new Dimension(80, 22));
        lbRangeValue.setMaximumSize(new Dimension(200, 22));

        //table
        ftbLog = new UBaseTable() {

            private static final long serialVersionUID = -3356102948646510607L;

            // Returns nine column titles when the reference-file column is enabled and eight
            // otherwise; the order must match the column indices in getColunmString and the array
            // from getLogColumnNames.
            public Vector getAllColumnNames() {
                if (isShowLogRefColumn) {
                    Vector v = new Vector<>(9);
                    v.addElement(MgProperties.getResourceString("Operation Type"));
                    v.addElement(MgProperties.getResourceString("Log Level"));
                    v.addElement(MgProperties.getResourceString("User Name"));
                    v.addElement(MgProperties.getResourceString("User IP"));
                    v.addElement(MgProperties.getResourceString("Result"));
                    v.addElement(MgProperties.getResourceString("Log Time"));
                    v.addElement(MgProperties.getResourceString("Operation Object"));
                    v.addElement(MgProperties.getResourceString("Description"));
                    v.addElement(MgProperties.getResourceString("Reference File"));
                    return v;
                } else {
                    Vector v = new Vector<>(9);
                    v.addElement(MgProperties.getResourceString("Operation Type"));
                    v.addElement(MgProperties.getResourceString("Log Level"));
                    v.addElement(MgProperties.getResourceString("User Name"));
                    v.addElement(MgProperties.getResourceString("User IP"));
                    v.addElement(MgProperties.getResourceString("Result"));
                    v.addElement(MgProperties.getResourceString("Log Time"));
                    v.addElement(MgProperties.getResourceString("Operation Object"));
                    v.addElement(MgProperties.getResourceString("Description"));
                    return v;
                }
            }

            // Turns one UserOPLog into its row cells by calling getColunmString for columns 0 to
            // 7, or 0 to 8 with the reference column; any other object type gives null.
            public Vector getValueByTarget(Object obj) {
                if (obj instanceof UserOPLog) {
                    UserOPLog log = (UserOPLog) obj;
                    Vector v = new Vector();
                    int itemNum = 8;
                    if (isShowLogRefColumn) {
                        itemNum = 9;
                    }
                    for (int j = 0; j < itemNum; j++) {
                        v.add(UIUserLogPanel.getColunmString(log, j));
                    }
                    return v;
                }
                return null;
            }

            // Gives every column an equal width share; the array length must equal the column
            // count.
            public int[] getColumnWidthRatio() {
                if (isShowLogRefColumn) {
                    return new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1};
                } else {
                    return new int[]{1, 1, 1, 1, 1, 1, 1, 1};
                }
            }
            
            // Ignores the font passed in and always applies the standard font from CommonUtils, so
            // outside font changes have no effect on the table.
            @Override
            public void setFont(Font font) {        
                super.setFont(CommonUtils.getSTDFont());
            }
        };
        ftbLog.setRowHeight(20);
        ListSelectionModel lsm = ftbLog.getSelectionModel();
        lsm.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                if (ftbLog.getSelectedRowCount() < 1) {
                    return;
                }
            }
        });
        ftbLog.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // The modifiers must equal exactly InputEvent.BUTTON2_MASK (8) or BUTTON3_MASK (4)
                // with no other keys held to open the popup, and exactly BUTTON1_MASK (16) with a
                // double click to open the detail dialog.
                if ((e.getModifiers() == 8) || (e.getModifiers() == 4)) {
                    if (ftbLog.getSelectedRowCount() < 1) {
                        return;
                    }
                    JPopupMenu popMenu = createRolePopupMenu();
                    popMenu.show(ftbLog, e.getX(), e.getY());
                } else if ((e.getClickCount() >= 2) && (e.getModifiers() == 16)) {
                    //view log information
                    viewProperty();
                }
            }
        });

        // Clicks select whole rows, which removeLog and viewProperty depend on.
        ftbLog.getColumnModel().setColumnSelectionAllowed(false);

        jPanelTotal.setLayout(new BorderLayout());

        jLabelPageNumber.setText("Page_Number");
        jLabelPageSize.setText("Page_Size");

        jPanelToolBar.setLayout(new BoxLayout(jPanelToolBar, BoxLayout.X_AXIS));
        //first page
        jPanelToolBar.add(firstButton, null);
        //prev page
        jPanelToolBar.add(prevButton, null);
        //next page
        jPanelToolBar.add(nextButton, null);
        //last page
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

        // The total label starts at "0" until the first refreshData fills it in.
        flCaption.setText("0");
        jPanelTotal.add(jPanelToolBar, BorderLayout.NORTH);
        jPanelTotal.add(ftbLog.getDisplayer(), BorderLayout.CENTER);
        return jPanelTotal;
    }

    /**
     * Called by the Refresh button adapter; it reloads the current page with the current filter.
     */
    void jButtonRefresh_actionPerformed(ActionEvent e) {
        System.out.println("Refresh the log table!");
        refreshData();
    }

    /**
     * Runs for handler IDs broadcast by the shared action repository; since every panel receives
     * them, the checks below decide whether this one should react.
     */
    public void actionPerformed(Long handler, ActionEvent event) {
        // A hidden panel ignores search and refresh, but the view, detail and delete handlers
        // still go on to the node check below.
        if (fIsHided) {
            if (handler.equals(LOG_SEARCH_HANDLER) || handler.equals(LOG_REFRESH_HANDLER)) {
                return;
            }
        }
        // Acts only while the main table panel's current node is "Operation Log"; other nodes get
        // no reaction from this panel.
        if (!(UIMainTablePanel.getInstance().getCurrentNode().equals("Operation Log"))) return;

        // The search toggle can come from the toolbar toggle button or the menu check item; each
        // branch copies the new state onto the other control so the two stay in step.
        if (handler.equals(LOG_SEARCH_HANDLER)) {
            if (event.getSource() instanceof JToggleButton) {
                JToggleButton btn = (JToggleButton) event.getSource();
                showSearchPanel(btn.isSelected());
                LMClientStore.getInstance().getMainMenubar().getSearchMenuItem().setSelected(btn.isSelected());
            } else if (event.getSource() instanceof JCheckBoxMenuItem) {
                JCheckBoxMenuItem menuItem = (JCheckBoxMenuItem) event.getSource();
                LMClientStore.getInstance().getMainToolbar().getSearchButton().setSelected(menuItem.isSelected());
                showSearchPanel(menuItem.isSelected());
            }
        } else if (handler.equals(LOG_REFRESH_HANDLER)) {
            refreshData();
        } else if (handler.equals(LOG_USEROPLOG_VIEW_HANDLER)) {
            viewProperty();
        } else if (handler.equals(LOG_USEROPLOG_DETAIL_HANDLER)) {
            viewProperty();
        } else if (handler.equals(LOG_USEROPLOG_DEL_HANDLER)) {
            removeLog();
        }
    }

    /**
     * Loads data on the first call only; later refreshes must go through refreshData directly.
     */
    public void initDialog() {
        if (!fIsDataInit) {
            refreshData();
            fIsDataInit = true;
        }
    }

    /**
     * Reloads one page from the server: flush, count, read the page size, clamp the current page,
     * query that page and update the labels, buttons and table.
     */
    public void refreshData() {
        LogManagerClient clientApi = new LogManagerClient();
        try {
            LMCursorUtil.openWaitCursor();
            // Logs are flushed before counting, so the count and the page query see the same
            // pending records.
            clientApi.flushLogs();
            int totalNum = clientApi.queryLogNum(fUserOPConditions, "USER_LOG");
            // Reads the page size again on every refresh, so a change in the combo box applies to
            // the next query.
            String strPageSize = (String) jComboBoxPageSize.getSelectedItem();
            if (strPageSize == null) { // when doing first search, jComboBoxPageSize.getSelectedItem() will return null
                fPageSize = 100;    // set a default value when do first search
            } else {
                fPageSize = Integer.parseInt(strPageSize);
            }
            System.out.println("Page size is :" + fPageSize);

            // PageTableMgr is built on page 1 only to get the page count; the real page is set
            // through setShowPage after clamping.
            PageTableMgr thePageMgr = new PageTableMgr(fPageSize, 1, totalNum);
            logTotalpage = thePageMgr.getPageCount();
            // Upper clamp: with a page count of 3 and logCurrentpage 5, the page becomes 3 and
            // next and last are disabled.
            if (logCurrentpage >= thePageMgr.getPageCount()) {
                logCurrentpage = thePageMgr.getPageCount();
                nextButton.setEnabled(false);
                lastButton.setEnabled(false);
            } else {
                nextButton.setEnabled(true);
                lastButton.setEnabled(true);
            }
            // The lower clamp runs after the upper one, so a count of zero rows (page count 0)
            // first sets the page to 0 and then raises it to 1, with all four buttons disabled.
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

            Vector logs = clientApi.queryLog(fUserOPConditions, thePageMgr.getStartRecord(), fPageSize, "USER_LOG");
            if (logs != null && logs.size() > 0) {
                flCaption.setText("" + totalNum);
                // Range end is the start record plus the rows actually returned minus one; a start
                // of 101 with 50 rows shows "101-150".
                int endRecord = thePageMgr.getStartRecord() + logs.size() - 1;
                lbRangeValue.setText(thePageMgr.getStartRecord() + "-" + endRecord);
            } else {
                flCaption.setText("0");
                lbRangeValue.setText("0-0");
            }
            // The table is replaced even when the query returns nothing, so old rows never stay on
            // screen.
            ftbLog.setRows(logs);
            // The label names a searched count when a filter is set and a total count otherwise.
            if (fUserOPConditions != null) {
                flNumber.setText(Searched_Number);
            } else {
                flNumber.setText(Total_Number);
            }
            LMCursorUtil.closeWaitCursor();
        } catch (RemoteException e) {
            // The wait cursor is closed on this path too, so a failed query does not leave the
            // cursor stuck.
            LMCursorUtil.closeWaitCursor();
            LMClientUtil.showExceptionDialogByCode(LMClientStore.getInstance().getMainFrame(), e.getCause().getMessage());
        }
    }

    /**
     * Replaces the filter and reloads right away; the current page is kept and refreshData clamps
     * it to the new page count.
     */
    public void setSearchCondition(UserOPConditions userCondition) {
        fUserOPConditions = userCondition;
        refreshData();
    }

    /**
     * When the panel becomes visible again, the toolbar search button and menu item are set to
     * match this panel's own search-panel state.
     */
    public void hidePanel(boolean hided) {
        super.hidePanel(hided);
        if (!isHided()) {
            LMClientStore.getInstance().getMainToolbar().getSearchButton().setSelected(isSearchShown());
            LMClientStore.getInstance().getMainMenubar().getSearchMenuItem().setSelected(isSearchShown());
        }
    }

    public JTable getLogTable() {
        return ftbLog;
    }

    /**
     * Handles popup item commands, page-size changes and page navigation; the checks run one after
     * another, so one event can match the source test and also a command test.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().equals("view log")) {
            viewProperty();
        } else if (e.getActionCommand().equals("delete log")) {
            removeLog();
        }
        // A page-size change keeps the current page number, which refreshData then clamps to the
        // new page count.
        if (e.getSource() == jComboBoxPageSize) {
            refreshData();
        }

        //page navigation
        if (e.getActionCommand().equals("HOME")) {
            // HOME and END set the page directly; END uses the page count saved by the last
            // refresh.
            logCurrentpage = 1;
            refreshData();
        } else if (e.getActionCommand().equals("END")) {
            logCurrentpage = logTotalpage;
            refreshData();
        } else if (e.getActionCommand().equals("NEXT")) {
            // NEXT and PREVIOUS do not check bounds here; refreshData clamps an out-of-range page
            // back to the first or last page.
            logCurrentpage++;
            refreshData();
        } else if (e.getActionCommand().equals("PREVIOUS")) {
            logCurrentpage--;
            refreshData();
        }
    }

    /**
     * Loads an image from the classpath images folder; returns null when the resource cannot be
     * read.
     */
    public static Image getImage(String imageFile) {
        ImageIcon icon = ResourceManager.readImageIcon("com/fenterix/nms/lm/client/gui/images/" + imageFile);
        if (icon != null) {
            return icon.getImage();
        }
        return null;
    }

    /**
     * Same column titles, in the same order and count, as the table's getAllColumnNames, returned
     * as an array.
     */
    public String[] getLogColumnNames() {
        if (isShowLogRefColumn) {
            String[] columnNames = {
                    MgProperties.getResourceString("Operation Type"),
                    MgProperties.getResourceString("Log Level"),
                    MgProperties.getResourceString("User Name"),
                    MgProperties.getResourceString("User IP"),
                    MgProperties.getResourceString("Result"),
                    MgProperties.getResourceString("Log Time"),
                    MgProperties.getResourceString("Operation Object"),
                    MgProperties.getResourceString("Description"),
                    MgProperties.getResourceString("Reference File")
            };
            return columnNames;
        } else {
            String[] columnNames = {
                    MgProperties.getResourceString("Operation Type"),
                    MgProperties.getResourceString("Log Level"),
                    MgProperties.getResourceString("User Name"),
                    MgProperties.getResourceString("User IP"),
                    MgProperties.getResourceString("Result"),
                    MgProperties.getResourceString("Log Time"),
                    MgProperties.getResourceString("Operation Object"),
                    MgProperties.getResourceString("Description")
            };
            return columnNames;
        }
    }

    /**
     * Formats one cell of a log row; a null log or a column index outside 0 to 8 gives an empty
     * string.
     */
    public static String getColunmString(UserOPLog log, int nColumn) {
        String str = "";
        if (log == null) {
            return str;
        }

        switch (nColumn) {
            case 0:
                str = LMClientDataUtil.getUserLogType(log.getOperation());
                break;
            case 1:
                str = String.valueOf(log.getLevel());
                break;
            case 2:
                str = log.getUserName() == null ? "" : log.getUserName();
                break;
            case 3:
                str = log.getIP() == null ? "" : log.getIP();
                break;
            case 4:
                // Maps the log status to a result label: 1 gives LOG_RESULTS[0] and -1 gives
                // LOG_RESULTS[1], the two values removeLog writes.
                switch (log.getLogStatus()) {
                    case 1:
                        str = LOG_RESULTS[0];
                        break;
                    case -1:
                        str = LOG_RESULTS[1];
                        break;
                    // Status 111 gives LOG_RESULTS[2].
                    case 111:
                          str=LOG_RESULTS[2]; break;

                    // Any other status shows the localized "Unknown" text.
                    default:
                        str = MgProperties.getResourceString("Unknown");
                        break;
                }
                break;

            case 5:
                // The time is shown to the second, in year-month-day order.
                str = LMClientUtil.formatDate(log.getTime(), "yyyy-MM-dd HH:mm:ss");
                break;
            case 6:
                //Localization for "Security Policy"
                String s = log.getOperateObj();
                if (s == null) s = "";
                // Only the exact text "Security Policy" is localized; any other operation object
                // is shown as stored.
                if (s.equals("Security Policy")) {
                    s = MgProperties.getResourceString("Security_Policy");
                }
                str = s;
                break;
            case 7:
                str = log.getNotation() == null ? "" : log.getNotation();
                break;
            // The reference-file column is read only when the table asks for nine columns, that is
            // when isShowLogRefColumn is set.
            case 8:
                str = log.getRefFileContent() == null ? "" : log.getRefFileContent();
                break;
        }
        return str;
    }
}
