/*
 * Shows every user in a single-selection table and drives the create, modify, delete and
 * lock/unlock user actions from buttons, a right-click menu, a double click and the shared action
 * repository. Constructors must run initComponents, layoutComponents and registerActions in that
 * order, because the later steps use the table and buttons built by the first. Selection changes
 * and data reloads call setButtonStatus, which keeps the panel buttons and the repository actions
 * in step with the selected user. Each action reads fresh user data through UserManagementClient,
 * checks who may act on that user, and then reloads the whole table or only the changed row. A
 * check type of 100 or more marks a locked user, and -1 marks a user created by the superior NMS.
 */
package com.fenterix.nms.sm.client.gui.ui.panel;

import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.nms.securitydb.UserInfo;
import com.fenterix.nms.securitydb.Users;
import com.fenterix.nms.sm.client.api.ClientMgrClient;
import com.fenterix.nms.sm.client.api.UserManagementClient;
import com.fenterix.nms.sm.client.gui.Constants;
import com.fenterix.nms.sm.client.gui.IActionListener;
import com.fenterix.nms.sm.client.gui.MgProperties;
import com.fenterix.nms.sm.client.gui.misc.SMActionRepository;
import com.fenterix.nms.sm.client.gui.ui.SMClientStore;
import com.fenterix.nms.sm.client.gui.ui.base.BaseJButton;
import com.fenterix.nms.sm.client.gui.ui.base.BaseTablePanel;
import com.fenterix.nms.sm.client.gui.ui.dlg.user.UIUserDlg;
import com.fenterix.nms.sm.client.gui.util.SMClientUtil;
import com.fenterix.nms.util.CommonUtils;
import com.fenterix.util.swingx.UBaseTable;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Table panel listing the users, with create, modify, delete and lock/unlock actions.
 */
public class UIUserTablePanel extends BaseTablePanel implements IActionListener, Constants {
    // the object table
    UBaseTable ftbUser = null;

    // flags for all the button
    JButton fbtnCreate = null;

    /**
     * Enabled for any selected user, root included, as long as the viewer is a super user.
     */
    JButton fbtnModify = null;

    /**
     * Enabled only for non-root users selected by a super user.
     */
    JButton fbtnDelete = null;

    /**
     * Starts out as the lock action's button; setButtonStatus swaps its text and mnemonic between
     * lock and unlock to match the selected user's state.
     */
    JButton btnUnlock = null;

    /**
     * Shows the user count set by setCaption(int) after each full reload.
     */
    JLabel flCaption = null;

    public UIUserTablePanel(Frame parent) {
        super(parent);
        initComponents();
        layoutComponents();
        registerActions();
    } //UIUserTablePanel

    public UIUserTablePanel(Dialog parent) {
        super(parent);
        initComponents();
        layoutComponents();
        registerActions();
    } //UIUserTablePanel

    /**
     * Subscribes this panel to the six handler ids, so the repository routes them to
     * actionPerformed. For non-super users it then disables creation and the toolbar refresh
     * action. setButtonStatus(null) leaves every per-user action disabled until a row is selected.
     */
    private void registerActions() {
        SMActionRepository.getInstance().registerForAction(CREATEUSER_HANDLER, this);
        SMActionRepository.getInstance().registerForAction(MODIFYUSER_HANDLER, this);
        SMActionRepository.getInstance().registerForAction(DELETEUSER_HANDLER, this);
        SMActionRepository.getInstance().registerForAction(REFRESHUSER_HANDLER, this);
        SMActionRepository.getInstance().registerForAction(LOCKUSER_HANDLER, this);
        SMActionRepository.getInstance().registerForAction(USERMGR_UNFREEZE, this);

        if (!SMClientStore.getInstance().isSuperUser()) {
            SMActionRepository.getInstance().getAction(CREATEUSER_HANDLER).setEnabled(false);
            SMActionRepository.getInstance().getAction(REFRESH_TOOLBAR_HANDLER).setEnabled(false);
        }

        // Runs after initComponents has built all four buttons, which setButtonStatus touches
        // unconditionally.
        setButtonStatus(null);

    } //registerActions

    /**
     * Places the table's displayer in the centre of the base panel. The action buttons go to the
     * east of the button strip and the count caption to the west.
     */
    private void layoutComponents() {
        fBasePanel.setLayout(new BorderLayout());
        fBasePanel.add(ftbUser.getDisplayer(), BorderLayout.CENTER);
        fButtonPanel.setLayout(new BorderLayout());

        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 6, 6));
        // add buttons to bottom panel
        buttonPanel.add(fbtnCreate);
        buttonPanel.add(fbtnModify);
        buttonPanel.add(fbtnDelete);
        buttonPanel.add(btnUnlock);

        fButtonPanel.add(buttonPanel, BorderLayout.EAST);

        JPanel captionPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        // A fixed preferred size reserves 210x21 for the caption, so the buttons stay put as the
        // caption text changes length.
        captionPanel.setPreferredSize(new Dimension(210, 21));
        captionPanel.add(flCaption);
        captionPanel.setBorder(BorderFactory.createEmptyBorder(4, 0, 6, 0));
        fButtonPanel.add(captionPanel, BorderLayout.WEST);

    } //layoutComponents

    /**
     * Builds the user table as an anonymous UBaseTable that renders UserInfo rows, wires its
     * selection and mouse listeners, and creates the buttons from the repository actions so that
     * clicking a button fires the same handler as the menu.
     */
    private void initComponents() {
        ftbUser = new UBaseTable() {
            private static final long serialVersionUID = -3356102948646510607L;

            // Column order here must match the col indexes 0 to 5 handled by getColunmString.
            public Vector getAllColumnNames() {
                Vector v = new Vector(6);
                v.addElement(MgProperties.getResourceString("User Name"));
                v.addElement(MgProperties.getResourceString("Full Name"));
                v.addElement(MgProperties.getResourceString("Access Type"));
                v.addElement(MgProperties.getResourceString("Description"));
                v.addElement(MgProperties.getResourceString("User State"));
                v.addElement(MgProperties.getResourceString("Pwd Expire"));
                return v;
            }

            // Turns a row target into its six cells by calling getColunmString for columns 0 to 5.
            // Targets that are not UserInfo yield null.
            public Vector getValueByTarget(Object obj) {
                if (obj instanceof UserInfo) {
                    UserInfo log = (UserInfo) obj;
                    Vector v = new Vector();

                    int itemNum = 6;
                    for (int j = 0; j < itemNum; j++) {
                        v.add(getColunmString(log, j));
                    }
                    return v;
                } else {
                    return null;
                }
            }

            public int[] getColumnWidthRatio() {
                // One weight per column, in the same order as getAllColumnNames; the
                // password-expire column gets 10 against 8 for the others.
                return new int[]{8, 8, 8, 8, 8, 10};
            }

            // Ignores the font passed in and always applies the standard font from CommonUtils.
            public void setFont(Font font) {
                super.setFont(CommonUtils.getSTDFont());
            }
        };

        ftbUser.setRowHeight(20);
        ListSelectionModel lsm = ftbUser.getSelectionModel();
        // Recomputes button state on every selection change. In view-only mode everything stays
        // disabled, and failures of that check are only printed before the normal path continues.
        // Adjusting events are skipped, so state is set once per final selection.
        lsm.addListSelectionListener(new ListSelectionListener() {

            public void valueChanged(ListSelectionEvent e) {
                try {
                    if (canOnlyView()) {
                        setButtonStatus(null);
                        return;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (e.getValueIsAdjusting()) return;
                int nCount = ftbUser.getSelectedRowCount();
                // With nothing selected, getSelectedRow below returns a negative row and the
                // handler ends with all actions disabled.
                if (nCount <= 0) {
                    setButtonStatus(null);
                }
                int row = ftbUser.getSelectedRow();
                if (row < 0) {
                    return;
                }
                // Rows always hold UserInfo objects, as set by refreshData, so the cast picks up
                // the selected user's Users record for setButtonStatus.
                UserInfo userInfo = (UserInfo) ftbUser.getTargetByRow(row);
                setButtonStatus(userInfo.getUser());
            }
        });

        // Compares the modifiers for exact equality. A middle or right click pops up the user
        // menu, unless createUserPopupMenu returns null in view-only mode. A left double click
        // with no other modifier opens the property dialog for the selected row.
        ftbUser.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (e.getModifiers() == InputEvent.BUTTON2_MASK ||
                        e.getModifiers() == InputEvent.BUTTON3_MASK) {
                    JPopupMenu popMenu = createUserPopupMenu();
                    if (popMenu != null) {
                        popMenu.show(ftbUser, e.getX(), e.getY());
                    }
                } else if (e.getClickCount() >= 2 && // consider the "double click"
                        e.getModifiers() == InputEvent.BUTTON1_MASK) {
                    int row = ftbUser.getSelectedRow();
                    if (row >= 0) {
                        viewProperty();
                    }
                }
            }
        });
        // Single selection lets every handler work on getSelectedRow alone.
        ftbUser.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        ftbUser.getColumnModel().setColumnSelectionAllowed(false);

        // Each button wraps the shared repository action. Enabling or disabling that action
        // therefore affects every control bound to it.
        Action action = SMActionRepository.getInstance().getAction(CREATEUSER_HANDLER);
        fbtnCreate = new BaseJButton(action).initSMFunctionButton();

        action = SMActionRepository.getInstance().getAction(MODIFYUSER_HANDLER);
        fbtnModify = new BaseJButton(action).initSMFunctionButton();

        action = SMActionRepository.getInstance().getAction(DELETEUSER_HANDLER);
        fbtnDelete = new BaseJButton(action).initSMFunctionButton();

        action = SMActionRepository.getInstance().getAction(USERMGR_UNFREEZE);
        action = SMActionRepository.getInstance().getAction(LOCKUSER_HANDLER);
        action = SMActionRepository.getInstance().getAction(LOCKUSER_HANDLER);
        // The lock/unlock button is bound to the LOCKUSER_HANDLER action and starts with the lock
        // label and mnemonic 'L'.
        btnUnlock = new BaseJButton(action).initSMFunctionButton();
        btnUnlock.setText(MgProperties.getResourceString("lock_user"));
        btnUnlock.setMnemonic('L');

        flCaption = new JLabel("0000000000000000000000000", SwingConstants.CENTER);
        SMClientUtil.setFont(flCaption);
    } // initComponants
    
    
    /**
     * Reads the UserCanOnlyView option from the server's option properties, defaulting to "0".
     * After trimming, any integer other than 0 means users may only view. A RemoteException goes
     * to the caller, and a non-numeric value makes parseInt throw NumberFormatException.
     */
    private boolean canOnlyView() throws RemoteException {
        Properties pro = ClientMgrClient.getInstance().getPropertyOfOption();
        String allowLogin = pro.getProperty("UserCanOnlyView","0");
        if(Integer.parseInt(allowLogin.trim())==0){
            return false;
        }else{
            return true;
        }
    }

    // set all the buttons' status
    private void setButtonStatus(Users user) {
        fbtnModify.setEnabled(false);
        fbtnCreate.setEnabled(false);
        fbtnDelete.setEnabled(false);
        btnUnlock.setEnabled(false);

        SMActionRepository.getInstance().getAction(MODIFYUSER_HANDLER).setEnabled(false);
        SMActionRepository.getInstance().getAction(LOCKUSER_HANDLER).setEnabled(false);
        SMActionRepository.getInstance().getAction(DELETEUSER_HANDLER).setEnabled(false);

        if (user == null) {
            return;
        }

        if (!SMClientStore.getInstance().isSuperUser()) {
            return;
        }
        fbtnCreate.setEnabled(true);

        // Root can be modified but never deleted or locked from here, so the method returns before
        // those are enabled.
        if ("root".equals(user.getUserID())) {
            SMActionRepository.getInstance().getAction(MODIFYUSER_HANDLER).setEnabled(true);
            fbtnModify.setEnabled(true);
            return;
        }

        fbtnModify.setEnabled(true);
        fbtnDelete.setEnabled(true);

        SMActionRepository.getInstance().getAction(MODIFYUSER_HANDLER).setEnabled(true);
        SMActionRepository.getInstance().getAction(DELETEUSER_HANDLER).setEnabled(true);

        btnUnlock.setEnabled(true);
        SMActionRepository.getInstance().getAction(LOCKUSER_HANDLER).setEnabled(true);
        
        // Example: check type 103 means the user is locked, so the button offers unlock with 'U'.
        // Check type 3 gives lock with 'L'.
        if (user.getCheckType() >= 100) {
            btnUnlock.setText(MgProperties.getResourceString("unlock_user"));
            btnUnlock.setMnemonic('U');
        } else {
            btnUnlock.setText(MgProperties.getResourceString("lock_user"));
            btnUnlock.setMnemonic('L');
        }

    } //setButtonStatus
    

    /**
     * Builds the right-click menu each time it opens. View-only mode returns null, and the caller
     * then shows nothing; only a RemoteException from that check is caught. Modify and delete are
     * always added. The lock item and the repository action states are set only when a row is
     * selected, with its label chosen from the user's check type.
     */
    private JPopupMenu createUserPopupMenu() {
        try {
            if(canOnlyView()){
                return null;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        JPopupMenu popupMenu = new JPopupMenu();
        addMenuItem(popupMenu, SMActionRepository.getInstance().getAction(MODIFYUSER_HANDLER));
        addMenuItem(popupMenu, SMActionRepository.getInstance().getAction(DELETEUSER_HANDLER));
        int row = ftbUser.getSelectedRow();
        if (row >= 0) {
            UserInfo userInfo = (UserInfo) ftbUser.getTargetByRow(row);
            if (userInfo.getUser().getCheckType() >= 100) {
                JMenuItem item2 = addMenuItem(popupMenu, SMActionRepository.getInstance()
                        .getAction(LOCKUSER_HANDLER));
                item2.setText(MgProperties.getResourceString("unlock_user"));
                item2.setMnemonic('U');
            } else {
                JMenuItem item2 = addMenuItem(popupMenu, SMActionRepository.getInstance()
                        .getAction(LOCKUSER_HANDLER));
                item2.setText(MgProperties.getResourceString("lock_user"));
                item2.setMnemonic('L');
            }
            SMActionRepository.getInstance().getAction(MODIFYUSER_HANDLER).setEnabled(true);
            // Root keeps modify enabled, but lock and delete are disabled on the shared actions,
            // which also affects the panel buttons bound to them.
            if (userInfo.getUser().getUserID().equals("root")) {
                SMActionRepository.getInstance().getAction(LOCKUSER_HANDLER).setEnabled(false);
                SMActionRepository.getInstance().getAction(DELETEUSER_HANDLER).setEnabled(false);
            } else {
                SMActionRepository.getInstance().getAction(DELETEUSER_HANDLER).setEnabled(true);
                SMActionRepository.getInstance().getAction(LOCKUSER_HANDLER).setEnabled(true);
            }
        }
        return popupMenu;
    }

    /**
     * Adds the action as a menu item and copies its accelerator and mnemonic onto the item when
     * they are stored with the expected types. The item is returned so that callers can override
     * its text and mnemonic.
     */
    protected JMenuItem addMenuItem(JPopupMenu menu, AbstractAction action) {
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
    } //addMenuItem

    public void setCaption(String caption) {
        flCaption.setText(caption);
    } //setCaption

    /**
     * Formats the count with the localized prefix, for example 12 becomes "<Current User Number
     * text>: 12".
     */
    public void setCaption(int caption) {
        setCaption(MgProperties.getResourceString("Current User Number") + ": " + String.valueOf(caption));
    } //setCaption

    /**
     * Goes through the button's action rather than the button, so all controls bound to the modify
     * action change together.
     */
    private void enableUpdateBtn(boolean enable) {
        fbtnModify.getAction().setEnabled(enable);
    }

    private void enablePropertyBtn(boolean enable) {
    }

    private void enableDeleteBtn(boolean enable) {
        fbtnDelete.getAction().setEnabled(enable);
    }

    /**
     * Dispatches the repository handler ids registered in registerActions. Create opens an empty
     * user dialog, delete and lock act on the selected row after permission checks, and modify and
     * refresh delegate to viewProperty and refreshData. Any other handler id is ignored.
     */
    public void actionPerformed(Long handler, ActionEvent event) {
        System.out.println("now event is:" + handler);

        if (handler.equals(CREATEUSER_HANDLER)) { //Add the new user
            // the number of users is limited
            if (ftbUser.getRowCount() > 2000) {
                SMClientUtil.showExceptionDialog(fParent, MgProperties
                        .getResourceString("The user count exceed system limit"));
                return;
            }
            // A null user with mode 0 opens the dialog for a new user. The dialog gets this panel
            // so it can call back addUserInfo or updateUserInfo.
            UIUserDlg dlg = new UIUserDlg(SMClientStore.getInstance().getMainFrame(), null, 0);
            dlg.setUserTablePanel(this);
            dlg.showAsSimpleDialog();
        } else if (handler.equals(DELETEUSER_HANDLER)) { //delete the user
            int row = ftbUser.getSelectedRow();
            if (row < 0) {
                return;
            }
            UserInfo userInfo = (UserInfo) ftbUser.getTargetByRow(row);
            // users created by the superior NMS can not be deleted
            if (userInfo.isSuperior() || userInfo.getUser().getCheckType() == -1) {
                SMClientUtil.showExceptionDialog(fParent, MgProperties
                        .getResourceString("The user can not be deleted because it's created by superior NMS"));
                return;
            }
            int yesorno = SMClientUtil.showYesNoDialog(fParent, MgProperties.getResourceString("Confirm"),
                    MgProperties.getResourceString("Do you want to delete this user?"));
            // Any answer other than 0 from the yes/no dialog cancels the deletion.
            if (yesorno != 0) {
                return;
            }

            UserManagementClient clientApi = new UserManagementClient();
            try {
                // Deletes by the internal ID, not the login name. On a remote or SQL error the
                // method shows a message and returns before the table reload.
                clientApi.deleteUser(userInfo.getUser().getID());
            } catch (RemoteException e) {
                SMClientUtil.showExceptionDialogByCode(fParent, e);
                return;
            } catch (SQLException e) {
                SMClientUtil.showExceptionDialog(fParent,
                        "There is an exception from database and the operaiton is failed!");
                e.printStackTrace(System.err);
                return;
            }

            refreshData();
        } else if (handler.equals(MODIFYUSER_HANDLER)) { //View the user's property
            viewProperty();
        } else if (handler.equals(REFRESHUSER_HANDLER)) { //Refresh the data
            refreshData();
        }
        else if (handler.equals(LOCKUSER_HANDLER)) //Lock and unlock
        {
            System.out.println("The user is locked/unlocked!");
            int row = ftbUser.getSelectedRow();
            if (row >= 0) {
                UserInfo userInfo = (UserInfo) ftbUser.getTargetByRow(row);
                // Keeps the table's own object, because the row is later located by this instance
                // when it is replaced after the lock call.
                UserInfo old = userInfo;

                if (userInfo.isSuperior() || userInfo.getUser().getCheckType() == -1) {
                    SMClientUtil.showExceptionDialog(fParent, MgProperties
                            .getResourceString("The user can not be locked because it's created by superior NMS"));
                    return;
                }

                //get information from database
                UserManagementClient clientApi = new UserManagementClient();
                try {
                    // Works on a freshly read copy so the lock direction reflects the server
                    // state. If the read throws, the table's copy is kept. A null result shows
                    // information code 10113 and stops.
                    userInfo = clientApi.readUser(userInfo.getUser().getID());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (userInfo == null) {
                    SMClientUtil.showInforamtionDialogByCode(fParent, 10113L);
                    return;
                }

                Users user = userInfo.getUser();
                String lockUsername = user.getUserID();
                String currentUser = ClientCommonStore.getInstance().getTopoApi().getUserName();
                int checkValue = userInfo.getUser().getCheckType();
                boolean blLock = false;
                if (checkValue == -1) { //superior created user.
                    return;
                }
                // Check type below 100 means the user is currently unlocked, so this call locks
                // it. For example, 5 sets blLock to true and 105 leaves it false, which unlocks.
                if (checkValue < 100) {
                    blLock = true;
                }
                //Validate the result:if user is currentUser,then he/she cant't lock/unlock himself/herself! 
                if (lockUsername.equals(currentUser)) {
                    if (blLock) { //check the "lock" operation
                        SMClientUtil.showExceptionDialog(fParent, MgProperties
                                .getResourceString("Users are not allowed to lock their state"));
                    } else {
                        SMClientUtil.showExceptionDialog(fParent, MgProperties
                                .getResourceString("Users are not allowed to unlock their state"));
                    }
                    return;
                }

                //Validate the result:if user's accesstype is administrator,then 
                //administrator, in addition to Administrator 1 account (User Name is root), 
                //would not lock other Administrator accounts.
                if (!currentUser.equals("root")) {
                    try {
                        if (clientApi.isSuperUser(lockUsername)) { //validate the operation is forbidden
                            if (blLock) { //check the "lock" operation
                                SMClientUtil
                                        .showExceptionDialog(
                                                fParent,
                                                MgProperties
                                                        .getResourceString("Administrators are not authorized to lock other administrators"));
                            } else {
                                SMClientUtil
                                        .showExceptionDialog(
                                                fParent,
                                                MgProperties
                                                        .getResourceString("Administrators are not authorized to unlock other administrators"));
                            }
                            return;
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        SMClientUtil.showExceptionDialogByCode(fParent, e);
                        return;
                    } catch (SQLException e) {
                        e.printStackTrace();
                        SMClientUtil.showExceptionDialog(fParent,
                                "There is an exception from database and the operaiton is failed!");
                        return;
                    }
                }
                //require backend to lock or unlock the user.
                try {
                    // The backend call takes the login name and the direction. Only the one row is
                    // then reread, and failures are just printed.
                    clientApi.lockUser(userInfo.getUser().getUserID(), blLock);
                    refreshData(old);
                } catch (RemoteException e) {
                    e.printStackTrace();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }

        }
    } //actionPerformed

    /**
     * Opens the property dialog for the selected user, unless the viewer is view-only or nothing
     * is selected. It rereads the user first; a null result shows information code 10113, and
     * other failures are printed and abort. The dialog mode defaults to 1 and becomes 2 when the
     * target is root and the viewer is not root. After the dialog returns, only that row is
     * refreshed.
     */
    private void viewProperty() {
        try {
            if(canOnlyView()){
                return;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        int row = ftbUser.getSelectedRow();
        if (row < 0) {
            return;
        }
        UserInfo ui = null;
        UserInfo old = null;
        UserManagementClient api = new UserManagementClient();
        try {
            ui = (UserInfo) ftbUser.getTargetByRow(row);
            old = ui;
            // From here on, ui holds the server copy while old keeps the table instance for the
            // later row replacement.
            ui = api.readUser(ui.getUser().getID());
            if (ui == null) {
                SMClientUtil.showInforamtionDialogByCode(fParent, 10113L);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // users created by the superior NMS can not be modified
        if (ui.isSuperior() || ui.getUser().getCheckType() == -1) {
            SMClientUtil.showExceptionDialog(fParent, MgProperties
                    .getResourceString("The user can not be modified because it's created by superior NMS"));
            return;
        }
        int nAction = 1;

        try {
            if ("root".equals(ui.getUser().getUserID())) { // only root can modify his own property
                if (!"root".equals(ClientCommonStore.getInstance().getTopoApi().getUserName())) {
                    nAction = 2;
                }
            }
        } catch (Exception e) {
            e.printStackTrace(System.err);
            SMClientUtil.showExceptionDialog(this, MgProperties.getResourceString("Remote_errors_happened"));
            return;
        }
        UIUserDlg dlg = new UIUserDlg(SMClientStore.getInstance().getMainFrame(), ui, nAction);
        dlg.setUserTablePanel(this);
        dlg.showAsSimpleDialog();
        // Uses the table's original object as the key for updateRow, because the dialog works on a
        // different instance read from the server.
        refreshData(old);
    }

    public void initDialog() {
        refreshData();
    }

    /**
     * Besides hiding the panel, disables the modify and delete actions through their buttons.
     */
    public void hidePanel() {
        super.hidePanel();
        enableUpdateBtn(false);
        enablePropertyBtn(false);
        enableDeleteBtn(false);
    }

    /**
     * Rereads every user with readUser(null, false) and replaces all table rows. It then selects
     * row 0, which fires the selection listener and updates the buttons, and sets the caption to
     * the user count. Remote errors show a dialog, and SQL errors are only printed.
     */
    private void refreshData() {
        UserManagementClient clientApi = new UserManagementClient();
        List userInfos = null;
        try {
            userInfos = clientApi.readUser(null, false);
            Vector v = new Vector();
            for (int i = 0; i < userInfos.size(); i++) {
                v.add(userInfos.get(i));
            }
            ftbUser.setRows(v);
            // Selecting the first row after each reload gives the buttons a defined target instead
            // of leaving them disabled.
            ftbUser.getSelectionModel().setSelectionInterval(0, 0);
            setCaption(userInfos.size());
        } catch (RemoteException e) {
            SMClientUtil.showExceptionDialogByCode(fParent, e);
        } catch (SQLException e) {
            e.printStackTrace(System.err);
        }
    }

    /**
     * Rereads a single user and updates its row in the table.
     */
    private void refreshData(UserInfo userInfo) {
        // Rereads the user by internal ID and swaps the new object into the row that held the
        // passed instance. Button state follows the new data, or is disabled if the user no longer
        // exists.
        UserManagementClient clientApi = new UserManagementClient();
        try {
            UserInfo newUserInfos = clientApi.readUser(userInfo.getUser().getID());
            ftbUser.updateRow(userInfo, newUserInfos);
            if (newUserInfos != null) {
                setButtonStatus(newUserInfos.getUser());
            } else {
                setButtonStatus(null);
            }
        } catch (RemoteException e) {
            SMClientUtil.showExceptionDialogByCode(fParent, e);
        } catch (SQLException e) {
            e.printStackTrace(System.err);
        }
    }

    public void refreshView() {
        refreshData();
    }

    /**
     * Maps one column index of a user to its display text; indexes outside 0 to 5 give an empty
     * string. Null full names and descriptions become empty strings.
     */
    public static String getColunmString(UserInfo userInfo, int col) {
        Users user = userInfo.getUser();

        switch (col) {
        case 0: // UserName
            return user.getUserID();
        case 1: // Full Name
            return user.getFullName() == null ? "" : user.getFullName();
        case 2: // Access Type
            // Access type comes from ACCESS_TYPE_STRING. Check type -1 maps to entry 0, locked
            // values subtract 100 (103 gives entry 3), and other values index the array directly.
            if (user.getCheckType() == -1) {
                return MgProperties.getResourceString(Constants.ACCESS_TYPE_STRING[0]);
            } else {
                int checkType = user.getCheckType();
                if (checkType >= 100) {
                    return MgProperties.getResourceString(Constants.ACCESS_TYPE_STRING[checkType - 100]);
                } else {
                    return MgProperties.getResourceString(Constants.ACCESS_TYPE_STRING[user.getCheckType()]);
                }
            }
        case 3: // Description
            return user.getDescription() == null ? "" : user.getDescription();
        case 4: // User State
            String s = MgProperties.getResourceString("Normal");
            // The state column shows Locked when the check type is 100 or more, the same rule the
            // lock toggle uses.
            if (userInfo.getUser().getCheckType() >= 100) {
                s = MgProperties.getResourceString("Locked");
            }
            return s;
        case 5: // Password expire date
            String sValidDate = MgProperties.getResourceString("Never Expired");
            // An expire value of -1 means the password never expires. Otherwise the set date is
            // parsed as midnight, the expiry days are added in milliseconds (for example 10 days
            // adds 864,000,000), and the first 10 characters of the timestamp give the yyyy-mm-dd
            // date.
            if (userInfo.getUserPwdExpireDate() != -1) {
                sValidDate = new Timestamp(Timestamp.valueOf(user.getPasswordSetDate() + " 0:0:0.0").getTime()
                        + (1000 * 60 * 60 * 24 * userInfo.getUserPwdExpireDate())).toString().substring(0, 10);
            }
            return sValidDate;
        }
        return "";
    }

    // revalidate and repaint the buttons after painting the panel
    public void paint(Graphics g) {
        super.paint(g);

        fbtnCreate.revalidate();
        fbtnCreate.repaint();
        fbtnModify.revalidate();
        fbtnModify.repaint();
        fbtnDelete.revalidate();
        fbtnDelete.repaint();

    } //paint

    /**
     * Ignores the argument and reloads the whole table, so the new user appears with
     * server-assigned data.
     */
    public void addUserInfo(UserInfo userInfo) {
        refreshData();
    }

    /**
     * Saves the selected row index before the full reload, which resets the selection to row 0. It
     * then reselects whichever object now sits at that index, which keeps the same user selected
     * when the row order is unchanged.
     */
    public void updateUserInfo(UserInfo userInfo) {
        int i = ftbUser.getSelectedRow();
        refreshData();
        if (i >= 0) {
            ftbUser.selectRow(ftbUser.getTargetByRow(i));
        }

    }

}
