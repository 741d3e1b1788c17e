/*
 * Runs the role editor dialog, which creates, modifies, views or copies a role. The constructors
 * load the role from RoleManagementClient and fill the MO domain combo box, the privilege check
 * tree and the read-only table of users. Edits to the fields, the combo box and the tree go
 * through changeState, which sets fIsDataChanged and enables the apply button. When perform is
 * called, validateFields rebuilds selectedPrivileges from the checked tree leaves, and then save
 * or modify sends the role to the server and updates the role table panel. The group-map keys for
 * the map-edit privilege are held in theSelectedParamKeys across the tree listener, the group-map
 * selector dialog and the save path, and they are written onto that Privilege before it is sent.
 */
package com.fenterix.nms.sm.client.gui.ui.dlg.role;

import com.fenterix.nms.securitydb.MODomain;
import com.fenterix.nms.securitydb.MODomainInfo;
import com.fenterix.nms.securitydb.Privilege;
import com.fenterix.nms.securitydb.PrivilegeRelation;
import com.fenterix.nms.securitydb.Role;
import com.fenterix.nms.securitydb.RoleInfo;
import com.fenterix.nms.securitydb.Users;
import com.fenterix.nms.securitydb.util.SMConstant;
import com.fenterix.nms.sm.client.api.MODomainManagementClient;
import com.fenterix.nms.sm.client.api.PrivilegeManagementClient;
import com.fenterix.nms.sm.client.api.RoleManagementClient;
import com.fenterix.nms.sm.client.common.CommonDialog;
import com.fenterix.nms.sm.client.gui.Constants;
import com.fenterix.nms.sm.client.gui.JGroupMapSelector;
import com.fenterix.nms.sm.client.gui.MgProperties;
import com.fenterix.nms.sm.client.gui.ui.SMClientStore;
import com.fenterix.nms.sm.client.gui.ui.panel.UIRoleTablePanel;
import com.fenterix.nms.sm.client.gui.ui.tree.CheckRenderer;
import com.fenterix.nms.sm.client.gui.ui.tree.CheckTreeNode;
import com.fenterix.nms.sm.client.gui.util.SMClientUtil;
import com.fenterix.nms.util.CommonUtils;
import com.fenterix.util.swingx.UBaseTable;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JRootPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Acts both as the dialog's content panel and as the handler for its buttons: CommonDialog is
 * built around this panel in showAsSimpleDialog and sends button IDs to perform.
 */
public class UIRoleDlg
    extends UIRoleInfoPanel
    implements Constants, ActionListener, DocumentListener, SMConstant {
    /**
     * The field is static, so a new ID changes map-edit detection for every instance, including
     * dialogs already open, because each check reads the field when it runs.
     */
    public static void setMapEditPrivilege(String sMapEditPrivilege) {
        PRIVILEG_MAPEDIT_ID = sMapEditPrivilege;
    }

    private RoleInfo fRoleInfo = null;
    private CommonDialog fCommonDialog = null;
    /**
     * Compared case-insensitively with Privilege.getPrivilegeID() to find the privilege whose
     * parameters are group-map keys.
     */
    private static String PRIVILEG_MAPEDIT_ID = "mapedit"; //$NON-NLS-1$
    final static int PRIVILEG_MAPEDIT_TYPE = 5;
    /**
     * A successful apply while creating or copying switches this to 1, so the next apply updates
     * the saved role instead of creating it a second time.
     */
    int fOprType = 0; //0-New,1-Modify,2-View,4-Copy
    /**
     * Set to true by changeState and reset to false after a successful apply; modify returns true
     * without any server call while it is false.
     */
    boolean fIsDataChanged = false;

    /**
     * Filled by fillAllMOD; getSelectedMODomain uses it to turn the combo box's selected name back
     * into a MODomain.
     */
    List fModList = null; //List<MODomain>
    UBaseTable ftbUser = null;
    UIRoleTablePanel fRoleTablePanel = null;
    boolean fIsAdminRole = false;

    /**
     * Cleared and refilled by getSelectedPrivileges on each validation. The same list object is
     * then passed to the server and stored in the saved RoleInfo.
     */
    List selectedPrivileges = new ArrayList();
    Vector paramList = null;
    /**
     * The tree node last pressed whose user object is a Privilege. It is set to null when the
     * press lands on any other node, and showRootMapSelectDlg reads it.
     */
    CheckTreeNode currentSelectNode = null;
    /**
     * Group-map keys for the map-edit privilege. addSelectedPrivileges copies them onto that
     * Privilege, and validateFields rejects the role when map-edit is checked and this is null or
     * empty.
     */
    Vector theSelectedParamKeys = null;
    Vector theSelectedLables = null;

    /**
     * Both constructors use the same order: field limits, then data, then listeners. Filling the
     * fields and setting the combo selection therefore does not yet reach changeState, so the
     * dialog opens with fIsDataChanged false.
     */
    public UIRoleDlg(Dialog parent, RoleInfo roleInfo, int oprType) {
        super(oprType);
        fParentComponent = parent;
        fRoleInfo = roleInfo;
        fOprType = oprType;
        initializeFieldParam();
        initData();
        initListeners();
    }

    public UIRoleDlg(Frame parent, RoleInfo roleInfo, int oprType) {
        super(oprType);
        fParentComponent = parent;
        fRoleInfo = roleInfo;
        fOprType = oprType;
        initializeFieldParam();
        initData();
        initListeners();
    }

    /**
     * Any typing in the name or description, any new combo selection, any press on the tree and
     * the root-map button all lead into changeState or showRootMapSelectDlg.
     */
    private void initListeners() {
        JComboBoxMOD.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                if (evt.getStateChange() == ItemEvent.SELECTED) {
                    changeState();
                }
            }
        });
        JTextRoleName.getDocument().addDocumentListener(this);
        JTextAreaDescription.getDocument().addDocumentListener(this);

        JTreeUnselectedPrivilege.addMouseListener(new NodeSelectionListener( JTreeUnselectedPrivilege ));
        fbtnRootMap.addActionListener(this);
    }

  /**
   * Sets the text limits, builds the two-column users table and starts the root-map field and
   * button disabled. fillPrivilegeList enables the button only when the role already holds
   * map-edit.
   */
  public void initializeFieldParam() {
                JTextRoleName.setStrLength(4, 1,
                                           64);

                JTextAreaDescription.setStrLength(4, 0,
                                                  127);

        ftbUser = new UBaseTable() {
            private static final long serialVersionUID = -3356102948646510607L;

            public Vector getAllColumnNames() {
                Vector v = new Vector(3);
                v.addElement(MgProperties.getResourceString("Name")); //$NON-NLS-1$
                v.addElement(MgProperties.getResourceString("Full Name")); //$NON-NLS-1$
                return v;
            }

            // Each Users row becomes its user ID and full name, and a null full name shows as an
            // empty string. Any other object yields null.
            public Vector getValueByTarget(Object obj) {
                if (obj instanceof Users) {
                    Vector v = new Vector();
                    Users user = (Users) obj;
                    v.add(user.getUserID());
                    v.add(user.getFullName() == null ? "" : user.getFullName()); //$NON-NLS-1$
                    return v;
                } else {
                    return null;
                }
            }

            // Gives the two columns equal widths.
            public int[] getColumnWidthRatio() {
                return new int[] {
                     1, 1};
            }

            // Ignores the font passed in and always applies the standard font, so later setFont
            // calls cannot change the table's font.
            public void setFont(Font font) {
                super.setFont(CommonUtils.getSTDFont());
            }

        };
        ftbUser.setRowHeight(20);
        ftbUser.setBackground(JPanelUserTable.getBackground());
        // The table only lists the role's users; initComponentEnable disables it again.
        ftbUser.setEnabled(false);

        ftbUser.setPreferredScrollableViewportSize(new Dimension(347,
            367));
        JPanelUserTable.add(ftbUser.getDisplayer(), BorderLayout.CENTER);

        JTextRootMap.setEnabled(false);

        JTextRootMap.setStrLength(4, 1, 300000);

        fbtnRootMap.setEnabled(false);
    }

    /**
     * Loads the privilege parent/child relation first, because the tree's click handler asks
     * PrivilegeRelation which related privileges to check or uncheck. A failure here is swallowed.
     * An existing role is then re-read from the server by its ID. If that read throws, the
     * RoleInfo passed in is used as it is.
     */
    private void initData() {
        try {
            PrivilegeManagementClient clientApi = new PrivilegeManagementClient();
            PrivilegeRelation.getInstance().setPrivilegeRelation(clientApi.getPrivilegeRelation());
        } catch (Exception e) {}

        RoleManagementClient clientApi = null;

        if (fRoleInfo != null) {
            // The role with ID 1 is treated as the admin role. The admin role's domain and
            // root-map controls are locked, clicks on its tree are ignored, and it may be saved
            // with no privileges.
            if (fRoleInfo.getRole().getID() == 1) {
                fIsAdminRole = true;
            }

            clientApi = new RoleManagementClient();
            try {
                fRoleInfo = clientApi.readRole(fRoleInfo.getRole().getID());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (fRoleInfo.getMod() != null) {
                // A negative domain ID selects the domain with ID 0 instead, or index 0 when no
                // domain has that ID.
                fillAllMOD(JComboBoxMOD,
                           (fRoleInfo.getMod().getID() >= 0 ?
                            fRoleInfo.getMod().getID() : 0));
            } else {
                fillAllMOD(JComboBoxMOD, 0);
            }

            if (fOprType == 4) {
                // a copied role is treated as an ordinary role
                fIsAdminRole = false;
            }
            fillPrivilegeList(fRoleInfo.getPrivileges());
            // A copy starts with no users, so the users table is left empty.
            if (fOprType != 4) {
                fillUserList(fRoleInfo.getRole().getID());
            }
            fillDialogData(fRoleInfo.getRole());
        } else {
            fillAllMOD(JComboBoxMOD, 0);
            fillPrivilegeList(null);
            fillDialogData(null);
        }

        // Runs after fillPrivilegeList, so the admin role's root-map button ends up disabled even
        // when map-edit had enabled it.
        initComponentEnable();
    }

    /**
     * Modify locks the role name, because save and modify identify the role by the loaded Role.
     * View disables the description and the domain choice.
     */
    private void initComponentEnable() {
        if (fOprType == 1) {
            JTextRoleName.setEditable(false);
        }
        if (fOprType == 2) {
            JTextAreaDescription.setEnabled(false);
            JComboBoxMOD.setEnabled(false);
        }

        ftbUser.setEnabled(false);
        if (fIsAdminRole) {
            JComboBoxMOD.setEnabled(false);
            fbtnRootMap.setEnabled(false);
        }

    }

    /**
     * Copies the server's list into a Vector for setRows. On either exception the trace is printed
     * and the table keeps its previous rows.
     */
    private void fillUserList(int roleId) {
        RoleManagementClient clientApi = new RoleManagementClient();
        try {
            List users = clientApi.readUsers(roleId);
            Vector v = new Vector();
            for (int i = 0; i < users.size(); i++) {
                v.add(users.get(i));
            }
            ftbUser.setRows(v);
        } catch (RemoteException e) {
            e.printStackTrace(System.err);
        } catch (SQLException e) {
            e.printStackTrace(System.err);
        }
    }

    /**
     * For a map-edit privilege, builds the MO tree from its stored keys and uses a
     * JGroupMapSelector without showing it to select all of those parameters. This fills
     * theSelectedParamKeys and the root-map label. After that, the check tree is rebuilt from the
     * store for the given privileges, or for null when there is no role.
     */
    private void fillPrivilegeList(List privileges) {
        boolean isMapeditSelected = false;
        if (privileges != null) {
            Iterator iterator = privileges.iterator();
            while (iterator.hasNext()) {
                Privilege tmp = (Privilege) iterator.next();
                if (tmp.getPrivilegeID().equalsIgnoreCase(PRIVILEG_MAPEDIT_ID)) {

                    // fill the group map privilege
                    MODomainManagementClient clientApi = new
                        MODomainManagementClient();
                    CheckTreeNode fRootNode = null;
                    // The keys may be null or empty; they are passed to getMOTree and to the
                    // selector unchanged.
                    Vector keys = tmp.getPrivilegeParams();
                        try {
                                fRootNode = clientApi.
                                    getMOTree(null, null, keys, false);
                        }
                        catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        JGroupMapSelector rootSelector = new JGroupMapSelector(fCommonDialog, fRootNode, keys);
                        rootSelector.setAllSelectedParams();
                        theSelectedParamKeys = rootSelector.getSelectKeys();
                        theSelectedLables = rootSelector.getSelectGroupLabel();
                        if (theSelectedParamKeys.size() >= 0) {
                            isMapeditSelected = true;
                        }

                        String label = null;
                        // Shows only the first label, plus " ..." when there are more. For
                        // example, labels A, B, C give "A ...", a single label A gives "A", and no
                        // labels leave the text null.
                        for (Iterator iters = theSelectedLables.iterator(); iters.hasNext(); ) {
                            String map = (String) iters.next();
                            if (label == null) {
                                label = map;
                            } else {
                                label = label + " ...";
                                break;
                            }
                        }
                        // If the list holds more than one map-edit privilege, each one overwrites
                        // the keys, labels and text, so the last one wins.
                        JTextRootMap.setText(label);
                }
           }
        }

        // The root-map label and button follow whether a map-edit privilege was found, and stay
        // disabled for a new role.
        JCheckLabelRootMap.setEnabled(isMapeditSelected);
        fbtnRootMap.setEnabled(isMapeditSelected);

        {
            CheckTreeNode rootNode = SMClientStore.getInstance().
                getPriviegeTree(privileges);
            // When the store returns no root, the tree keeps its previous model.
            if (rootNode != null) {
                TreeModel model = new DefaultTreeModel(rootNode);
                JTreeUnselectedPrivilege.setModel(model);
                JTreeUnselectedPrivilege.setCellRenderer(new CheckRenderer());

                // Single selection and expanding row 0 show the root's direct children when the
                // dialog opens.
                JTreeUnselectedPrivilege.getSelectionModel().setSelectionMode(
                    TreeSelectionModel.SINGLE_TREE_SELECTION);
                JTreeUnselectedPrivilege.putClientProperty("JTree.lineStyle",
                    "Angled");
                JTreeUnselectedPrivilege.expandRow(0);
            }
        }
    }

    //List<MODomain>
    private List queryMODomainList() {
        List modList = new ArrayList();
        MODomainManagementClient clientApi = new MODomainManagementClient();
        try {
            List modInfos = clientApi.readMODomains(null, false);
            Iterator iterator = modInfos.iterator();
            while (iterator.hasNext()) {
                MODomainInfo moDomainInfo = (MODomainInfo) iterator.next();
                modList.add(moDomainInfo.getMod());
            }

            SMClientStore.getInstance().setModList(new ArrayList(modList));

        } catch (RemoteException e) {
            SMClientUtil.showExceptionDialogByCode(fCommonDialog, e);
        } catch (SQLException e) {
            SMClientUtil.showExceptionDialog(fCommonDialog,
                                             MgProperties.
                                             getResourceString(
                "There is an exception from database and the operation is failed!"));
            e.printStackTrace(System.err);
        }
        return modList;
    }

    /**
     * Copy clears the name so that a new one has to be typed. The focused field depends on the
     * operation: name for new and copy, domain for modify, description for view.
     */
    private void fillDialogData(Role role) {
        if (role != null) {
            JTextRoleName.setValue(role.getName());
            JTextAreaDescription.setValue(role.getDescription());
        }

        JTabbedPane1.setSelectedIndex(0);

        if (fOprType == 0) {
            JTextRoleName.requestFocus();
        } else if (fOprType == 4) {
            JTextRoleName.setValue(""); //$NON-NLS-1$
            JTextRoleName.requestFocus();
        } else if (fOprType == 1) {
            JComboBoxMOD.requestFocus();
        } else {
            JTextAreaDescription.requestFocus();
        }
    }

    /**
     * Selects the first domain whose ID equals pDbId, or index 0 when none matches. For example,
     * with IDs 3, 7, 9 and pDbId 7 the index is 1, and with pDbId 0 it is 0. If the same ID
     * appears twice, the later one is selected.
     */
    private void fillAllMOD(JComboBox pJComboBox, int pDbId) {
        int i = 0, selectedIndex = 0;

        if (pJComboBox.getItemCount() > 0) {
            pJComboBox.removeAllItems();
        }

        fModList = queryMODomainList();
        {
            Iterator iterator = fModList.iterator();
            while (iterator.hasNext()) {
                MODomain moDomain = (MODomain) iterator.next();
                pJComboBox.addItem(moDomain.getName());
                if (moDomain.getID() == pDbId) {
                    selectedIndex = i;
                }
                i++;
            }
        }
        if (pJComboBox.getItemCount() > 0) {
            // setSelectedIndex fires an item event, but the constructors add the item listener
            // only afterwards.
            pJComboBox.setSelectedIndex(selectedIndex);
        }
    }

    /**
     * Matches by name, so with duplicate names the first domain in fModList wins. Returns null
     * when nothing is selected or the name is not in the list.
     */
    private MODomain getSelectedMODomain() {
        String lSelectedItem = null;
        lSelectedItem = (String) JComboBoxMOD.getSelectedItem();
        if (fModList != null) {
            Iterator iterator = fModList.iterator();
            while (iterator.hasNext()) {
                MODomain moDomain = (MODomain) iterator.next();
                if (moDomain.getName().
                    equals(lSelectedItem)) {
                    return moDomain;
                }
            }
        }
        return null;
    }

    /**
     * Builds the CommonDialog once and only shows it again on later calls. View mode gets button
     * flags 128 and every other mode gets 42. A parent that is neither a Dialog nor a Frame leaves
     * the dialog unbuilt, and the method returns without showing anything.
     */
    public void showAsSimpleDialog() {
        String strTitle = null;
        int butflag = 0;

        strTitle = getTitle();
        if (fOprType != 2) {
            butflag = 42;
        } else {
            butflag = 128;
        }

        if (fCommonDialog == null) {
            if (fParentComponent != null) {
                if (fParentComponent instanceof java.awt.Dialog) {
                    fCommonDialog = new CommonDialog( (java.awt.Dialog)
                        fParentComponent, this,
                        butflag, strTitle);
                } else if (fParentComponent instanceof java.awt.Frame) {
                    fCommonDialog = new CommonDialog( (java.awt.Frame)
                        fParentComponent, this,
                        butflag, strTitle);
                }
            }

            if (fCommonDialog == null) {
                return;
            }

            JButton defaultBtn = null;
            // The default button, pressed with Enter, is button 8 or 128, and perform handles both
            // of these as cancel.
            if (fOprType != 2) {
                defaultBtn = fCommonDialog.getButtonInstance(8);
            } else {
                defaultBtn = fCommonDialog.getButtonInstance(128);
            }
            JRootPane rootpane = SwingUtilities.getRootPane(defaultBtn);
            if (rootpane != null) {
                rootpane.setDefaultButton(defaultBtn);
            }

            fCommonDialog.setFonts(SMClientUtil.SM_FONT, butflag);

            fCommonDialog.setSize(423, 550 + 20);
            fCommonDialog.centerDialog();
            fCommonDialog.setResizable(false);
            // The apply button starts disabled; the first edit enables it through changeState.
            setApplyButton(false);
            fCommonDialog.setVisible(true);

        } else {
            fCommonDialog.setVisible(true);
        }
    }

    /**
     * Returns the dialog title for the current operation type.
     */
    public String getTitle() {
        String lTitle = "";
        switch (fOprType) {
            case 0:
                lTitle = MgProperties.getResourceString("Add Role");
                break;
            case 1:
                lTitle = MgProperties.getResourceString("Modify Role");
                break;
            case 2:
                lTitle = MgProperties.getResourceString("View Role");
                break;
            case 4:
                lTitle = MgProperties.getResourceString("Save Role");
                break;
        }

        return lTitle;
    }

    /**
     * Does nothing before showAsSimpleDialog has built the dialog, so an early changeState only
     * sets the flag.
     */
    private void setApplyButton(boolean enabled) {
        if (this.fCommonDialog != null) {
            fCommonDialog.getButtonInstance(32).
                setEnabled(enabled);
                }

           }

    /**
     * Returns true for cancel and for completed saves. It returns false when validation fails,
     * when the user declines the confirmation, on a server error, and after a successful action
     * with ID 32. In view mode, IDs 2 and 32 are handled as cancel, and unknown IDs return true.
     */
    public boolean perform(int nResourceID) {
        switch (nResourceID) {
            case 8:
            case 128:
                {
                    return cancel();
                }
            case 2:
            case 32:
                {
                    if (fOprType == 0 || fOprType == 4) {
                        return save(nResourceID);
                    } else if (fOprType == 1) {
                        return modify(nResourceID);
                    } else {
                        return cancel();
                    }
                }
            default:
                {
                    return true;
                }
        }
    }

    public void initDialog() {}

    private boolean cancel() {
        return true;
    }

    /**
     * Validation comes first because it rebuilds selectedPrivileges, which the create or copy call
     * then sends. If no domain is selected, -1 is sent as the domain ID. The returned Role and the
     * selected domain and privileges are then stored in a new RoleInfo that goes to the role table
     * panel.
     */
    private boolean save(int nResourceID) {
        if (fOprType == 1 && !fIsDataChanged) {
            return true;
        }

        if (validateFields() == false) {
            return false;
        }

        Role newRole = new Role();
        fillDataStruct(newRole);

        MODomain domain = getSelectedMODomain();
        RoleManagementClient clientApi = new RoleManagementClient();
        try {
            List users = clientApi.readUsers(newRole.getID());
            if (users != null && users.size() > 0) {
                int yesorno = SMClientUtil.showYesNoDialog(this,
                    MgProperties.getResourceString("Confirm"),
                    MgProperties.
                    getResourceString("This role was assigned to other users. Do you want to modify this role?"));
                // Any answer other than 0 stops the save and keeps the dialog open.
                if (yesorno != 0) {
                    return false;
                }
            }
            if (fOprType == 4) {
                newRole = clientApi.copyRole(newRole,
                    (domain == null ?
                     -1 :
                     domain.getID()), selectedPrivileges);
            } else {
                newRole = clientApi.createRole(newRole,
                    (domain == null ?
                     -1 :
                     domain.getID()), selectedPrivileges);
            }
        } catch (RemoteException e) {
            SMClientUtil.showExceptionDialogByCode(fCommonDialog, e);
            return false;
        } catch (SQLException e) {
            SMClientUtil.showExceptionDialog(fCommonDialog,
                                             MgProperties.
                                             getResourceString(
                "There is an exception from database and the operation is failed!"));
            e.printStackTrace(System.err);
            return false;
        }

        RoleInfo newRoleInfo = new RoleInfo();
        newRoleInfo.setRole(newRole);
        newRoleInfo.setMod(domain);
        newRoleInfo.setPrivileges(selectedPrivileges);

        if (fRoleTablePanel != null) {
            fRoleTablePanel.addRoleInfo(newRoleInfo);
        }

        fRoleInfo = newRoleInfo;

        // With ID 32 the dialog stays open in modify mode, with the name locked and the change
        // flag cleared, so the next apply runs modify on this role.
        if (nResourceID == 32) {
            setApplyButton(false);
            fOprType = 1;
            JTextRoleName.setEditable(false);
            fIsDataChanged = false;
            return false;
        } else {
            return true;
        }
    }

    /**
     * Copies the loaded Role, keeping its ID, and overwrites only the name and description. The
     * RoleInfo is updated in place, so fRoleInfo and the object given to updateRoleInfo are the
     * same instance.
     */
    private boolean modify(int nResourceID) {
        if (!fIsDataChanged) {
            return true;
        }

        if (validateFields() == false) {
            return false;
        }

        Role oldRole = fRoleInfo.getRole();
        Role newRole = new Role(oldRole);
        fillDataStruct(newRole);

        MODomain domain = getSelectedMODomain();

        RoleManagementClient clientApi = new RoleManagementClient();
        try {
            List users = clientApi.readUsers(newRole.getID());
            if (users != null && users.size() > 0) {
                int yesorno = SMClientUtil.showYesNoDialog(this,
                    MgProperties.getResourceString("Confirm"),
                    MgProperties.
                    getResourceString("This role was assigned to other users. Do you want to modify this role?"));
                if (yesorno != 0) {
                    return false;
                }
            }
            newRole = clientApi.updateRole(newRole,
                (domain == null ?
                 -1 :
                 domain.getID()), selectedPrivileges);
        } catch (RemoteException e) {
            SMClientUtil.showExceptionDialogByCode(fCommonDialog, e);
            return false;
        } catch (SQLException e) {
            SMClientUtil.showExceptionDialog(fCommonDialog,
                                             MgProperties.
                                             getResourceString(
                "There is an exception from database and the operation is failed!"));
            e.printStackTrace(System.err);
            return false;
        }
        RoleInfo newRoleInfo = fRoleInfo;
        newRoleInfo.setRole(newRole);
        newRoleInfo.setMod(domain);
        newRoleInfo.setPrivileges(selectedPrivileges);

        if (fRoleTablePanel != null) {
            fRoleTablePanel.updateRoleInfo(newRoleInfo);
        }

        // Apply keeps the dialog open and waits for the next edit to enable the apply button
        // again.
        if (nResourceID == 32) {
            fOprType = 1;
            fIsDataChanged = false;
            setApplyButton(false);
            return false;
        } else {
            return true;
        }

    }

    /**
     * Clears dialog data.
     */
    private void clearDialogData() {
        fRoleInfo = null;
        fIsDataChanged = false;
        JTextAreaDescription.setValue(""); //$NON-NLS-1$
        JTextRoleName.setValue(""); //$NON-NLS-1$
        JComboBoxMOD.setSelectedIndex(0);
    }

    /**
     * Clears the shared list before walking the tree so that repeated validations do not add the
     * same privilege twice. Returns null when the tree has no root.
     */
    private List getSelectedPrivileges() {
        selectedPrivileges.clear();
        CheckTreeNode rootNode = (CheckTreeNode) JTreeUnselectedPrivilege.getModel().getRoot();
        if (rootNode == null) {
            return null;
        }
        addSelectedPrivileges(rootNode);
        return selectedPrivileges;
    }

    /**
     * Depth-first over every child, checked or not. The node passed in is never collected itself.
     * A node counts only when it is checked and its node type equals "leaf", ignoring case.
     */
    private void addSelectedPrivileges(CheckTreeNode rootNode) {
        Enumeration children = rootNode.children();
        while (children != null && children.hasMoreElements()) {
            CheckTreeNode child = (CheckTreeNode) children.nextElement();
            if (child.isSelected() &&
                child.getTreeNodeType().equalsIgnoreCase("leaf")) {
                Privilege priv = (Privilege) child.getUserObject();
                if (priv.getPrivilegeID().equalsIgnoreCase(PRIVILEG_MAPEDIT_ID) &&
                    theSelectedParamKeys != null) {
                    // Writes the current group-map keys onto the Privilege object held by the tree
                    // node, so that object carries them to the server.
                    priv.setPrivilegeParams(theSelectedParamKeys);
                }
                System.out.println("The privlege name is : " + priv.getName());

                selectedPrivileges.add(priv);
            }
            addSelectedPrivileges(child);
        }
    }

    private void fillDataStruct(Role role) {
        role.setName(JTextRoleName.getCharValue());
        role.setDescription(JTextAreaDescription.getCharValue());
    }

    /**
     * Checks in this order: a valid name, at least one privilege (skipped for the admin role), a
     * selected domain, and then group-map keys when map-edit is checked. The first failure shows
     * its coded message and returns false. A side effect is that selectedPrivileges is rebuilt.
     */
    private boolean validateFields() {

        if (JTextRoleName.checkField() == false) {
            SMClientUtil.showInforamtionDialogByCode(fCommonDialog, 10203L);
            JTabbedPane1.setSelectedIndex(0);
            JTextRoleName.requestFocus();
            return false;
        }
        getSelectedPrivileges();
        if (fIsAdminRole == false &&
            this.selectedPrivileges.size() == 0) {
            SMClientUtil.showInforamtionDialogByCode(fCommonDialog, 10205L);
            JTabbedPane1.setSelectedIndex(0);
            JTextRoleName.requestFocus();
            return false;
        }
        if (getSelectedMODomain() == null) {
            SMClientUtil.showInforamtionDialogByCode(fCommonDialog, 10303L);
            JTabbedPane1.setSelectedIndex(0);
            JComboBoxMOD.requestFocus();
            return false;
        }

        // check if select 'mapedit' 
        if (isPrivilegeSelected( PRIVILEG_MAPEDIT_ID )) {
            if (theSelectedParamKeys == null || theSelectedParamKeys.size() == 0) {
                System.out.println("The parameters of mapedit can't be null !");
                SMClientUtil.showInforamtionDialogByCode(fCommonDialog, 10217L);
                return false;            
            }
        }

        return true;
    }

    /**
     * Only the root-map button is handled here; the other buttons arrive through perform.
     */
    public void actionPerformed(ActionEvent event) {
        Object object = event.getSource();

        if (object == fbtnRootMap) {
            System.out.println("The group map is shown!");
            showRootMapSelectDlg();
        }
    }

    public void insertUpdate(DocumentEvent e) {
        changeState();
    }

    public void removeUpdate(DocumentEvent e) {
        changeState();
    }

    public void changedUpdate(DocumentEvent e) {
        changeState();
    }

    /**
     * Only the first change after a reset enables the apply button; later calls return at once
     * until a successful apply clears the flag.
     */
    private void changeState() {
        if (fIsDataChanged) {
            return;
        }
        fIsDataChanged = true;
        setApplyButton(true);
    }

    /**
     * Takes the starting keys from the last pressed privilege node, then from the loaded role's
     * privilege with the same ID, then from the last selection when no node was pressed. On OK the
     * keys, labels, root-map text and the node's Privilege are updated and the change is recorded.
     * On cancel nothing changes.
     */
    private void showRootMapSelectDlg() {
        CheckTreeNode fRootNode = null;
        MODomainManagementClient clientApi = new MODomainManagementClient();
        Vector keys = null;
        try {
            {
                if (currentSelectNode != null) {
                    Privilege priv = (Privilege) currentSelectNode.
                        getUserObject();
                    if (priv != null) {
                        keys = priv.getPrivilegeParams();
                    }

                    if (keys == null || keys.size() == 0) {
                        if (fRoleInfo != null) {
                            List privileges = fRoleInfo.getPrivileges();
                            Iterator iterator = privileges.iterator();
                            while (iterator.hasNext()) {
                                Privilege tmp = (Privilege) iterator.next();
                                if (tmp.getID() == priv.getID()) {
                                    keys = tmp.getPrivilegeParams();
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    keys = this.theSelectedParamKeys;
                }
            }

            // A failed tree load leaves fRootNode null, and the selector is still opened with it.
            fRootNode = clientApi.getMOTree(null, null, keys, false);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        JGroupMapSelector rootSelector = new JGroupMapSelector(fCommonDialog,
            fRootNode, keys);
        rootSelector.showAsSimpleDialog();
        if (rootSelector.isOK()) {
            theSelectedParamKeys = rootSelector.getSelectKeys();
            theSelectedLables = rootSelector.getSelectGroupLabel();
            String label = null;
            // Same shortening as in fillPrivilegeList: the first label, plus " ..." when there are
            // more.
            for ( Iterator iters = theSelectedLables.iterator(); iters.hasNext(); ) {
                String map = (String)iters.next();
                if ( label == null ) {
                    label = map;
                } else {
                    label = label + " ...";
                    break;
                }
            }
            this.JTextRootMap.setText(label);
            if (currentSelectNode != null) {
                Privilege priv = (Privilege) currentSelectNode.getUserObject();
                priv.setPrivilegeParams(theSelectedParamKeys);
                currentSelectNode.setUserObj(priv);
            }
            changeState();
        } else {
            return;
        }
    }

         /**
          * Until this is called, save and modify reach the server but no role table is updated.
          */
         public void setRoleTablePanel(UIRoleTablePanel uiRoleTablePanel) {
                fRoleTablePanel = uiRoleTablePanel;
            }
         
        /**
         * Walks from the root through getNextNode until it returns null, and looks at every
         * checked node, at any depth, whose user object is a Privilege.
         */
        private boolean isPrivilegeSelected( String privilegeID ) {
        for ( CheckTreeNode node = (CheckTreeNode) JTreeUnselectedPrivilege.getModel().getRoot();
              node != null ; node = (CheckTreeNode) node.getNextNode() ) {
            if ( node.isSelected() ) {
                if ( node.getUserObject() instanceof Privilege ) {
                    Privilege priv = (Privilege) node.getUserObject();
                    if ( priv.getPrivilegeID().equalsIgnoreCase( privilegeID ) )
                        return true;
                }
            }
        }
        
        return false;
    }


    /**
     * Handles presses on the privilege tree: toggling, keeping related privileges in step,
     * group-map keys for status-2 privileges, and the root-map controls.
     */
    class NodeSelectionListener
        extends MouseAdapter {
        JTree tree;

        public NodeSelectionListener(JTree tree) {
            this.tree = tree;
        }

        /**
         * Presses are ignored for the admin role. A double left-click on a privilege with status 2
         * is handled on its own and returns early. A single left-click toggles the node. Every
         * other press only refreshes the node and the root-map controls.
         */
        public void mousePressed(MouseEvent e) {
            if (fIsAdminRole) {
                return;
            }
            int x = e.getX();
            int y = e.getY();

            TreePath path = tree.getPathForLocation(x, y);
            int row = tree.getRowForLocation(x, y);

            if (path != null) {
                CheckTreeNode node = (CheckTreeNode) path.
                    getLastPathComponent();

                currentSelectNode = node;

                if (node.getUserObject() instanceof Privilege) {
                    Privilege priv = (Privilege) node.getUserObject();

                    // The modifiers must equal BUTTON1_MASK exactly, so a click with Shift or Ctrl
                    // held toggles nothing.
                    if (priv.getStatus() == 2
                        && e.getClickCount() >= 2
                        && e.getModifiers() == InputEvent.BUTTON1_MASK) {
                        // The node and its whole subtree take the new state. When the new state is
                        // unchecked, the root-map controls are disabled and handling stops there.
                        node.setSelected(!node.isSelected());
                        setAllNode(node, node.isSelected());

                        if (node.isSelected() == false) {
                            JCheckLabelRootMap.setEnabled(false);
                            fbtnRootMap.setEnabled(false);
                            return;
                        } else {
                            JCheckLabelRootMap.setEnabled(true);
                            fbtnRootMap.setEnabled(true);
                            // fill the group map privilege
                            MODomainManagementClient clientApi = new
                                MODomainManagementClient();
                            CheckTreeNode fRootNode = null;

                            // Keys come from the privilege itself, or else from the loaded role's
                            // privilege with the same ID.
                            Vector keys = priv.getPrivilegeParams();

                            if (keys == null || keys.size() == 0) {
                                if (fRoleInfo != null) {
                                    List privileges = fRoleInfo.getPrivileges();
                                    Iterator iterator = privileges.iterator();
                                    while (iterator.hasNext()) {
                                        Privilege tmp = (Privilege) iterator.
                                            next();
                                        if (tmp.getID() == priv.getID()) {
                                            keys = tmp.getPrivilegeParams();
                                            break;
                                        }
                                    }
                                }
                            }
                            try {
                                fRootNode = clientApi.
                                    getMOTree(null, null, keys, false);
                            }
                            catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            JGroupMapSelector rootSelector = new
                                JGroupMapSelector(fCommonDialog, fRootNode,
                                                  keys);
                            // All parameters are selected without showing the selector, as
                            // fillPrivilegeList does.
                            rootSelector.setAllSelectedParams();
                            theSelectedParamKeys = rootSelector.getSelectKeys();
                            theSelectedLables = rootSelector.getSelectGroupLabel();
                            String label = null;
                            // Unlike the other label loops, this one joins every label with
                            // commas; for example, A and B give "A,B".
                            for ( Iterator iters = theSelectedLables.iterator(); iters.hasNext(); ) {
                                String map = (String)iters.next();
                                if ( label == null ) {
                                    label = map;
                                } else {
                                    label = label + "," + map;
                                }
                            }
                            JTextRootMap.setText(label);
                            changeState();

                            // The node stays checked only if at least one group-map key was found,
                            // so a status-2 privilege with no keys is unchecked again.
                            if (theSelectedParamKeys.size() > 0) {
                                node.setSelected(true);
                                fbtnRootMap.setEnabled(true);
                            } else {
                                node.setSelected(false);
                                fbtnRootMap.setEnabled(false);
                            }

                            ( (DefaultTreeModel) tree.getModel()).
                                nodeStructureChanged(node);

                            return;

                        }

                    }

                    changeState();
                } else {
                    // A press on a non-privilege node clears currentSelectNode, so the root-map
                    // dialog then falls back to the last selected keys.
                    currentSelectNode = null;

                    TreePath closePath = tree.getClosestPathForLocation(x, y);
                    CheckTreeNode node1 = (CheckTreeNode) closePath.
                        getLastPathComponent();
                    ( (DefaultTreeModel) tree.getModel()).nodeStructureChanged(
                        node1);
                    changeState();
                }

                // A double-click reports 1 on its first press and 2 on its second, so only the
                // first press toggles here.
                if (e.getClickCount() == 1
                    && e.getModifiers() == InputEvent.BUTTON1_MASK) {

                    boolean isSelected = !node.isSelected();
                    node.setSelected(isSelected);

                    // Checking a leaf also checks every parent privilege that PrivilegeRelation
                    // reports, and unchecking it also unchecks every sub-privilege. The search
                    // covers the whole tree from its root.
                    if ("leaf".equals(node.getTreeNodeType())) {
                        // selecting a privilege also selects its parents, deselecting it deselects its subs
                        List lstPrivilege = new ArrayList();
                        String sPrivilegeID = ( (Privilege) node.getUserObject()).
                            getPrivilegeID();

                        if (isSelected) {
                            lstPrivilege = PrivilegeRelation.getInstance().
                                getAllParentPrivilegeIDs(sPrivilegeID);
                        } else {
                            lstPrivilege = PrivilegeRelation.getInstance().
                                getAllSubPrivilegeIDs(sPrivilegeID);
                        }
                        setNodeState( (CheckTreeNode) node.getRoot(),
                                     lstPrivilege, isSelected);
                    } else {
                        // A non-leaf node applies its new state to its entire subtree.
                        setAllNode(node, node.isSelected());
                    }
                }

                ( (DefaultTreeModel) tree.getModel()).nodeStructureChanged(node);

                // A press on row 0 changes the root, so the whole tree is laid out and repainted
                // again.
                if (row == 0) {
                    tree.revalidate();
                    tree.repaint();
                }

                // The root-map button follows whether map-edit is checked anywhere in the tree
                // after this press.
                if (isPrivilegeSelected(PRIVILEG_MAPEDIT_ID)) {
                   System.out.println("The mapedit was selected !");
                   JCheckLabelRootMap.setEnabled(true);
                   fbtnRootMap.setEnabled(true);
                }  else {
                   fbtnRootMap.setEnabled(false);
                } 
            }

        }


        /**
         * Moves from the node up to the root. A checked node leaves its parent checked only if all
         * of the parent's children are checked, and an unchecked node unchecks a checked parent.
         * Each parent is changed through setSelected4Self.
         */
        private void treeNodeSelectSet(CheckTreeNode node) {

            if (node.getParent() == null) {
                return;
            }

            CheckTreeNode parent = (CheckTreeNode) node.getParent();
            if (node.isSelected()) {
                boolean childAllSel = true;
                for (int i = 0; i < parent.getChildCount(); i++) {
                    CheckTreeNode achild = (CheckTreeNode) parent.getChildAt(i);
                    if (achild.isSelected() == false) {
                        childAllSel = false;
                        break;
                    }
                }
                parent.setSelected4Self(childAllSel);
            } else if (parent.isSelected()) {
                parent.setSelected4Self(false);
            }

            treeNodeSelectSet(parent);
        }
    }

    /**
     * Descends only through nodes whose user object is not a Privilege. A privilege node is set
     * when its ID is in the list (an exact, case-sensitive match) and is not searched further, so
     * privileges nested under another privilege node are not reached.
     */
    private void setNodeState(CheckTreeNode ctnRoot, List lstPrivilegeID,
                              boolean blSelected) {
        for (int i = 0; i < ctnRoot.getChildCount(); i++) {
            CheckTreeNode ctnChild = (CheckTreeNode) ctnRoot.getChildAt(i);
            if (ctnChild.getUserObject() instanceof Privilege) {
                Privilege p = (Privilege) ctnChild.getUserObject();
                if (lstPrivilegeID.contains(p.getPrivilegeID())) {
                    ctnChild.setSelected(blSelected);
                }
            } else {
                setNodeState(ctnChild, lstPrivilegeID, blSelected);
            }
        }
    }

    /**
     * Pre-order over the subtree, firing nodeStructureChanged for every node. A null node is
     * ignored.
     */
    private void setAllNode(CheckTreeNode ctnParent, boolean blSelected) {
        if (ctnParent == null) {
            return;
        }
        ctnParent.setSelected(blSelected);
        ( (DefaultTreeModel) JTreeUnselectedPrivilege.getModel()).
            nodeStructureChanged(ctnParent);

        for (int i = 0; i < ctnParent.getChildCount(); i++) {
            CheckTreeNode ctnChild = (CheckTreeNode) ctnParent.getChildAt(i);
            setAllNode(ctnChild, blSelected);
        }
    }
}
