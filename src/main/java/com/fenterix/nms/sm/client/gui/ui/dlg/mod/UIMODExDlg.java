/*
 * Builds the Swing panel that adds, modifies or views a managed-object domain: a name, a
 * description, a network-element source type, a checkbox tree of managed objects and a read-only
 * table of the roles that use the domain. The constructors fill the fields first and attach
 * listeners last. After that, a change to the source-type or MO-type combo box asks the server
 * client for a new tree, and clicks in the tree toggle whole subtrees and mark the data as
 * changed. On save or apply, the domain's stored MO list is merged with the checked tree leaves
 * into selectedMoes. The result, with any fully checked groups, is sent to the server to create or
 * update the domain, and the attached table panel is then told. The fields selectedMoes,
 * selectedMotable, moKeys and fIsDataChanged carry state between these steps.
 */
package com.fenterix.nms.sm.client.gui.ui.dlg.mod;

import com.fenterix.nms.securitydb.MODomain;
import com.fenterix.nms.securitydb.MODomainInfo;
import com.fenterix.nms.securitydb.Role;
import com.fenterix.nms.securitydb.core.MiniObject;
import com.fenterix.nms.securitydb.util.SMConstant;
import com.fenterix.nms.sm.client.api.MODomainManagementClient;
import com.fenterix.nms.sm.client.common.CommonDialog;
import com.fenterix.nms.sm.client.gui.Constants;
import com.fenterix.nms.sm.client.gui.MgProperties;
import com.fenterix.nms.sm.client.gui.ui.base.SMCursorUtil;
import com.fenterix.nms.sm.client.gui.ui.panel.UIMODExTablePanel;
import com.fenterix.nms.sm.client.gui.ui.tree.CheckRenderer;
import com.fenterix.nms.sm.client.gui.ui.tree.CheckTreeNode;
import com.fenterix.nms.sm.client.gui.util.SMClientUtil;
import com.fenterix.nms.util.CommonUtils;
import com.fenterix.util.swingx.UBaseTable;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JRootPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class UIMODExDlg
    extends UIMODExInfoPanel
        implements Constants, SMConstant, ActionListener, DocumentListener {

    /**
     * Receives the saved or updated domain after a successful save or modify; it stays null unless
     * setMODTablePanel is called, and then nothing is notified.
     */
    private UIMODExTablePanel fMODTablePanel = null;

    /**
     * Created lazily by showAsSimpleDialog, so it is null during construction and until the dialog
     * is first shown.
     */
    private CommonDialog fCommonDialog = null;

    /**
     * Operation mode, matching getTitle: 0 adds, 1 modifies, 2 only views; a successful apply in
     * add mode switches it to 1.
     */
    private int fOprType = 0;

    private MODomainInfo fMODInfo = null;

    /**
     * Set by the first edit or tree click and cleared after an apply; modify returns at once while
     * it is false.
     */
    private boolean fIsDataChanged = false;

    UBaseTable ftbRole = null;

    /**
     * True when the domain's ID is 1; such a domain has every tree node checked, ignores tree
     * clicks and may be saved with no MOs.
     */
    boolean fIsGlobalDomain = false;


    /**
     * MOs chosen for the domain; getAllSelectedMOes may replace it with the very list held by
     * fMODInfo, so additions here then also change that list.
     */
    private List selectedMoes = new ArrayList();
    /**
     * Index from MO key to the MO object in selectedMoes, used to skip duplicates and to find the
     * entry to remove when a leaf is unchecked.
     */
    private Hashtable selectedMotable = new Hashtable();
    /**
     * Keys of the domain's saved MOs, rebuilt after each save or modify and passed to the server
     * on every tree load.
     */
    private Vector moKeys = new Vector();
    /**
     * Fully checked group nodes found by addSelectedNodes; cleared before each walk because the
     * walk only appends.
     */
    private List selectedGroups = new ArrayList();

    public UIMODExDlg(Dialog parent, MODomainInfo modInfo, int oprType) {
        // initializeFieldParam must run first because it creates ftbRole, which fillRoleList in
        // initData writes to. Listeners are attached last so filling the fields and combo boxes
        // neither marks the data changed nor triggers extra tree reloads.
        super(oprType);
        fParentComponent = parent;
        fMODInfo = modInfo;
        fOprType = oprType;

        initializeFieldParam();
        initData();
        initListeners();

    }

    public UIMODExDlg(Frame parent, MODomainInfo userInfo, int oprType) {
        // Same order as the Dialog-owner constructor; only the owner type differs, which decides
        // the CommonDialog constructor used later.
        super(oprType);

        fParentComponent = parent;
        fMODInfo = userInfo;
        fOprType = oprType;

        initializeFieldParam();
        initData();
        initListeners();
    }

    /**
     * Keeps only the keys of MOs whose NE type equals the exact string "OMC-O MO"; returns null
     * for a null domain and an empty list when none match.
     */
    private List getEMSSelectedMOes(MODomainInfo info) {
        if (info == null) {
            return null;
        }
        List list = info.getMoes();

        List tmpList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            MiniObject mini = (MiniObject) list.get(i);
            if (mini.getNEType().equals("OMC-O MO")) {
                tmpList.add(mini.getKey());
            }
        }
        return tmpList;
    }

    private void initListeners() {
        // Edits to either text field fire changeState through the DocumentListener methods below.
        JTextMODName.getDocument().addDocumentListener(this);
        JTextAreaDescription.getDocument().addDocumentListener(this);
        JTreeUnselectedMO.addTreeExpansionListener(new TreeExpansionListenerAdapt());
        JTreeUnselectedMO.addMouseListener(new NodeSelectionListener(JTreeUnselectedMO));
        neSourceTypes.addActionListener(this);
        fcbMOTypes.addActionListener(this);

    }

    private void initData() {
        // The source types must be filled before fillMOTypeList, which reads the selected source
        // type.
        fillSupportedNESourceTypeTypeList();
        fillMOTypeList();
        if (fMODInfo != null) {
            // the domain with ID 1 is the global domain
            if (fMODInfo.getMod().getID() == 1) {
                fIsGlobalDomain = true;
            }
            // Roles and MO keys are read only for an existing domain; in add mode the role table
            // stays empty and moKeys is cleared.
            fillRoleList(fMODInfo.getMod().getID());
            fillDialogData(fMODInfo.getMod());

            fillMOkeys(fMODInfo);

            long lStartTime = System.currentTimeMillis();
            fillManageObjectList();
            System.out.println("fillManageObjectList:" + (System.currentTimeMillis() - lStartTime));

        } else {
            fillDialogData(null);

            fillMOkeys(null);

            long lStartTime = System.currentTimeMillis();
            fillManageObjectList();
            System.out.println("fillManageObjectList:" + (System.currentTimeMillis() - lStartTime));

        }
        // Runs after the data is filled so the enable states reflect the final operation mode.
        initComponentEnable();

    }

    private void fillMOkeys(MODomainInfo fMODInfo) {
        // Cleared first so a null domain or one without MOs leaves the key list empty rather than
        // stale.
        moKeys.clear();
        if (fMODInfo == null) {
            return;
        }
        List moes = fMODInfo.getMoes();
        if (moes == null || moes.size() == 0) {
            return;
        }
        Iterator iterator = moes.iterator();
        while (iterator.hasNext()) {
            MiniObject mo = (MiniObject) iterator.next();
            moKeys.addElement(mo.getKey());

        }

    }

    private void reLoadMoTree() {
        fillManageObjectList();
    }

    /**
     * Each server type string becomes an item whose label is its localized resource string, so the
     * combo shows the label while the code keeps the raw name.
     */
    private void fillSupportedNESourceTypeTypeList() {
        // read the supported NE source types
        MODomainManagementClient clientApi = new MODomainManagementClient();
        try {
            List<String> types = clientApi.getSupportedNESourceTypes();
            for (String type : types) {
                neSourceTypes.addItem(new MiniNeType(type, MgProperties.getResourceString(type)));
            }

            // if there's only one type, it stays selected and cannot be changed
            if (types.size() == 1)
                neSourceTypes.setEnabled(false);

            // For an existing domain, the stored numeric type picks the combo entry: 1 selects
            // "PHYSICAL", 2 selects "LOGICAL", case ignored. A type of 0 leaves the first item
            // selected. Any other value gives a null name that matches no entry.
            if (fMODInfo != null) {
                if (fMODInfo.getMod().getType() == 0) {
                    return;
                }
                int intModType = fMODInfo.getMod().getType();
                String sModType = null;
                if (intModType == 1) {
                    sModType = "PHYSICAL";
                }
                if (intModType == 2) {
                    sModType = "LOGICAL";
                }

                for (int i = 0; i < types.size(); i++) {
                    if (types.get(i).equalsIgnoreCase(sModType)) {
                        neSourceTypes.setSelectedIndex(i);
                    }
                }

            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a selected source type. LOGICAL gets only the "all" entry; otherwise the server's MO
     * types are parsed, sorted by label and placed after the "all" entry. setSelectedIndex(0)
     * notifies this combo's action listener, so once listeners are attached it also reloads the
     * tree.
     */
    private void fillMOTypeList() {
        fcbMOTypes.removeAllItems();
        String sourceType = ( (MiniNeType) neSourceTypes.getSelectedItem()).getNeTypeName();
        if (sourceType.equals("LOGICAL")) {
            fcbMOTypes.insertItemAt(new MiniNeType("", MgProperties.getResourceString("ALL_ITEM")), 0);

            fcbMOTypes.setSelectedIndex(0);
            return;
        }

        MODomainManagementClient clientApi = new MODomainManagementClient();
        List typeList = new ArrayList();
        Collator cl = Collator.getInstance();
        try {
            Iterator iterator = null;
            Vector types = clientApi.getMOTypes();
            for (iterator = types.iterator(); iterator.hasNext(); ) {
                String sNeTypeInfo = (String)iterator.next();
                // Each entry is split on carriage returns; exactly two tokens give name and label,
                // for example "X\rY" gives name X and label Y. Any other count uses the first
                // token as both. An entry with no token throws, and the catch below ends the loop,
                // keeping only the types read so far.
                StringTokenizer st = new StringTokenizer(sNeTypeInfo, "\r");

                String sTypeName = ""; //NE Type
                String sTypeLabel = ""; //NE Label
                if (st.countTokens() == 2) {
                    sTypeName = st.nextToken();
                    sTypeLabel = st.nextToken();
                }
                else {
                    sTypeName = st.nextToken();
                    sTypeLabel = sTypeName;
                }
                MiniNeType miniType = new MiniNeType(sTypeName, sTypeLabel);
                // The shared collator makes the sort below compare labels by locale rules instead
                // of by raw character codes.
                miniType.setCollator(cl);
                typeList.add(miniType);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        Collections.sort(typeList);

        for (int i = 0; i < typeList.size(); i++) {
            fcbMOTypes.addItem(typeList.get(i));
        }

        // Inserted after sorting so the "all" entry stays at index 0, which fillManageObjectList
        // reads as no type filter.
        fcbMOTypes.insertItemAt(new MiniNeType("", MgProperties.getResourceString("ALL_ITEM")), 0);
        fcbMOTypes.setSelectedIndex(0);

    }

    /**
     * On a database or remote error a dialog is shown and roles stays null, so the table keeps its
     * previous rows.
     */
    private void fillRoleList(int modId) {
        List roles = null;
        MODomainManagementClient clientApi = new MODomainManagementClient();
        try {
            roles = clientApi.readRoles(modId);

        }
        catch (SQLException e) {
            SMClientUtil.showExceptionDialog(fCommonDialog,
                                             MgProperties.getResourceString("There is an exception from database and the operation is failed!"));
            e.printStackTrace(System.err);
        }
        catch (RemoteException e) {
            SMClientUtil.showExceptionDialogByCode(fCommonDialog, e);
            e.printStackTrace(System.err);
        }
        if (roles != null) {
            // The roles are copied into a Vector because the table's setRows takes one.
            Vector v = new Vector();
            for (int i = 0; i < roles.size(); i++) {
                v.add(roles.get(i));
            }
            ftbRole.setRows(v);
        }
    }

    private void fillManageObjectList() {
        MODomainManagementClient clientApi = new MODomainManagementClient();
        try {
            String type = null;
            // Index 0 is the "all" entry and -1 means the combo is empty; both send a null type so
            // the server applies no MO-type filter.
            if (fcbMOTypes.getSelectedIndex() == 0 || fcbMOTypes.getSelectedIndex() == -1) {
                type = null;
            }
            else {
                type = ( (MiniNeType) fcbMOTypes.getSelectedItem()).getNeTypeName();
            }

            String sourceType = ( (MiniNeType) neSourceTypes.getSelectedItem()).getNeTypeName();

            // The domain's saved MO keys go along with the source type and type filter. A null
            // root leaves the current tree model and renderer in place.
            TreeNode rootNode = clientApi.getMOTree(sourceType, null, type, moKeys, true);

            if (rootNode != null) {
                TreeModel model = new DefaultTreeModel(rootNode);
                JTreeUnselectedMO.setModel(model);
                // Renderer, selection mode and line style are set again on each reload, together
                // with the new model.
                JTreeUnselectedMO.setCellRenderer(new CheckRenderer());
                JTreeUnselectedMO.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
                JTreeUnselectedMO.putClientProperty("JTree.lineStyle", "Angled");
                JTreeUnselectedMO.expandRow(0);
                if (fIsGlobalDomain) {
                    CheckTreeNode node = (CheckTreeNode) model.getRoot();
                    // For the global domain every node is checked after each load, whatever the
                    // server returned.
                    setAllNode(node, true);
                }
            }

        }
        catch (RemoteException e) {
            SMClientUtil.showExceptionDialogByCode(fCommonDialog, e);
            e.printStackTrace();

        }
        catch (SQLException e) {
            SMClientUtil.showExceptionDialog(fCommonDialog,
                                             MgProperties.getResourceString(
                "There is an exception from database and the operation is failed!"));

            e.printStackTrace();
        }

    }

    private void initComponentEnable() {
    	// Roles are shown only; the name is editable only when adding, and the description is
    	// locked only in view mode.
    	ftbRole.setEnabled(false);

        if (fOprType != 0) {
            JTextMODName.setEnabled(false);
        }
        if (fOprType == 2) {
            JTextAreaDescription.setEnabled(false);
        }
        if (fIsGlobalDomain) {
        }
    }

    /**
     * A null domain leaves the text fields as they are. The first tab is always shown, with focus
     * on the name when adding and on the description otherwise.
     */
    public void fillDialogData(MODomain mod) {
        if (mod != null) {
            JTextMODName.setValue(mod.getName());
            JTextAreaDescription.setValue(mod.getDescription());
        }

        JTabbedPane1.setSelectedIndex(0);
        if (fOprType == 0) {
            JTextMODName.requestFocus();
        }
        else {
            JTextAreaDescription.requestFocus();
        }

    }

    private void initializeFieldParam() {
        // text fields
        JTextMODName.setStrLength(4, 1, 16);
        // The description field takes its length limits from its own setStrLength rule.
        JTextAreaDescription.setStrLength(4, 0, 127);

        // table
        ftbRole = new UBaseTable() {
            private static final long serialVersionUID = -3356102948646510607L;

            public Vector getAllColumnNames() {
                Vector v = new Vector(3);
                v.addElement(MgProperties.getResourceString("Role Name"));
                v.addElement(MgProperties.getResourceString("Description"));
                return v;
            }

            public Vector getValueByTarget(Object obj) {
                if (obj instanceof Role) {
                    Vector v = new Vector();
                    Role role = (Role) obj;
                    v.add(role.getName());
                    // A role without a description shows an empty cell instead of null.
                    v.add(role.getDescription() == null ? "" : role.getDescription());
                    return v;
                }
                else {
                    return null;
                }
            }

            public int[] getColumnWidthRatio() {
                return new int[] {
                    1, 1};
            }

            // Ignores the font passed in and always applies the standard font, so later setFont
            // calls cannot change it.
            public void setFont(Font font) {
                super.setFont(CommonUtils.getSTDFont());
            }

        };
        ftbRole.setRowHeight(20);
        ftbRole.setBackground(JPanelRoleTable.getBackground());
        ftbRole.setEnabled(false);
        JPanelRoleTable.add(ftbRole.getDisplayer(), BorderLayout.CENTER);

    }

    /**
     * The dialog is built only on the first call and later calls just show it again. Nothing is
     * shown if the owner is null or is neither a Dialog nor a Frame.
     */
    public void showAsSimpleDialog() {
        String strTitle = null;
        int butflag = 0; // PURPOSE: indicate which button will show.
        strTitle = getTitle();
        JButton defaultBtn = null;
        if (fOprType != 2) {
            // 42 is the sum of 2, 8 and 32, the codes perform handles as save, cancel and apply.
            // View mode offers only 128, which perform handles as a close.
            butflag = 42;
        }
        else {
            butflag = 128;
        }
        if (fCommonDialog == null) {
            if (fParentComponent != null) {
                if (fParentComponent instanceof Dialog)
                    fCommonDialog = new CommonDialog( (Dialog) fParentComponent,
                                                     this, butflag, strTitle);
                else if (fParentComponent instanceof Frame)
                    fCommonDialog = new CommonDialog( (Frame) fParentComponent,
                                                     this, butflag, strTitle);
            }
            if (fCommonDialog == null) {
                return;
            }
            // The default button is code 8 in edit modes and 128 in view mode; both cancel in
            // perform, so Enter closes without saving.
            if (fOprType != 2) {
                defaultBtn = fCommonDialog.getButtonInstance(8);
            }
            else {
                defaultBtn = fCommonDialog.getButtonInstance(128);
            }
            JRootPane rootpane = SwingUtilities.getRootPane(defaultBtn);
            if (rootpane != null) {
                rootpane.setDefaultButton(defaultBtn);
            }
            fCommonDialog.setFonts(SMClientUtil.SM_FONT, butflag);
            fCommonDialog.setSize(423, 580);
            fCommonDialog.centerDialog();
            fCommonDialog.setResizable(false);
            // Apply starts disabled and is enabled by the first change, through changeState.
            setApplyButton(false);

            fCommonDialog.setVisible(true);

        }
        else {
            fCommonDialog.setVisible(true);
        }
    }

    public String getTitle() {
        String lTitle;
        switch (fOprType) {
            case 0:
                lTitle = MgProperties.getResourceString("Add MOD");
                break;
            case 1:
                lTitle = MgProperties.getResourceString("Modify MOD");
                break;
            case 2:
                lTitle = MgProperties.getResourceString("View MOD");
                break;
            default:
                lTitle = "";
                break;
        }
        return lTitle;
    }

    public void setApplyButton(boolean enabled) {
        if (fCommonDialog != null) {
            fCommonDialog.getButtonInstance(32).
                setEnabled(enabled);
        }

    }

    /**
     * Returning true closes the dialog. Codes 2 and 32 save in add mode and modify in modify mode;
     * in view mode they fall through to true. Codes 8 and 128 cancel.
     */
    public boolean perform(int nResourceID) {
        switch (nResourceID) {
            case 2:
            case 32:

                if (fOprType == 0) {
                    return save(nResourceID);
                }
                else if (fOprType == 1) {
                    return modify(nResourceID);
                }
                break;

            case 8:
            case 128:
                return cancel();
        }
        return true;
    }

    public void initDialog(){
    }

    /**
     *
     * deal the event of clicking cancel button
     *
     * @return true, close the dialog
     *         false, not
     */
    private boolean cancel() {
        return true;
    }

    /**
     *
     * deal the event of clicking save button
     *
     * @return true, close the dialog
     *         false, not
     */
    private boolean save(int nResourceID) {
        // perform calls save only in add mode, so this early return is not reached from there; an
        // add always goes on, even with no edits.
        if (fOprType != 0)
            if (!fIsDataChanged)
                return true;
        
        // Groups are cleared and MOs collected before validation because validateFields checks
        // selectedMoes for emptiness.
        selectedGroups.clear();
        List moes = getAllSelectedMOes();

        if (!validateFields())
            return false; // back to edit window

        // get modomain
        MODomain modomain = new MODomain();
        fillDataStruct(modomain);
        MODomainInfo domainInfo = new MODomainInfo();
        domainInfo.setMod(modomain);
        domainInfo.setMoes(moes);
        domainInfo.setGroups(selectedGroups);
        MODomainManagementClient clientApi = new MODomainManagementClient();

        try {
            // Any role bound to the new domain's ID needs a confirmation; an answer other than 0
            // returns false and keeps the dialog open.
            List roles = clientApi.readRoles(modomain.getID());
            if (roles != null && roles.size() > 0)
            {
                int yesorno = SMClientUtil.showYesNoDialog(this,MgProperties.getResourceString("Confirm"),MgProperties.getResourceString("This domain was assigned to other roles.Do you want to modify this mo domain?"));
                if (yesorno != 0) {
                    return false;
                }
            }
            modomain = clientApi.createMODomain(domainInfo);
        } catch (RemoteException e) {
            SMClientUtil.showExceptionDialogByCode(fCommonDialog, e);
            return false;
        } catch (SQLException e) {
            SMClientUtil
                    .showExceptionDialog(fCommonDialog, MgProperties
                            .getResourceString("There is an exception from database and the operation is failed!"));
            e.printStackTrace(System.err);
            return false;
        }
        // The saved MO keys become the keys passed to later tree loads.
        fillMOkeys(domainInfo);

        // The MODomain returned by the server replaces the local one, so fMODInfo holds the
        // server's version.
        domainInfo.setMod(modomain);
        fMODInfo = domainInfo;
        if (fMODTablePanel != null) {
            fMODTablePanel.addModInfo(fMODInfo);
        }
        // Apply (32) keeps the dialog open and turns it into a modify dialog with the name locked;
        // OK (2) returns true and closes.
        if (nResourceID == 32) {
            setApplyButton(false);
            fOprType = 1;
            JTextMODName.setEditable(false);
            fIsDataChanged = false;
            return false;
        }
        return true;
    }

    private boolean modify(int  nResourceID) {
        if (!fIsDataChanged)
            return true;

        // old is the same object as fMODInfo, not a copy; its type is read below before setMod
        // replaces the domain.
        MODomainInfo old = fMODInfo;
        String sType = ((MiniNeType)neSourceTypes.getSelectedItem()).getNeTypeName();
        int type = -1;
        if(sType.equalsIgnoreCase("PHYSICAL"))
        {
            type = 1;
        }

        if(sType.equalsIgnoreCase("LOGICAL"))
        {
            type = 2;
        }
        int oldType = old.getMod().getType();
        // A confirmation is needed only when the chosen type differs from a non-zero stored type.
        // For example, stored 1 (PHYSICAL) with LOGICAL now chosen gives 2, which differs, so the
        // user is asked. A stored 0 never triggers the question.
        if(type != oldType && oldType != 0)
        {
           int yesorno = SMClientUtil.showYesNoDialog(this,
                      MgProperties.getResourceString("Confirm"),
                      MgProperties.getResourceString("Are you sure to modify MODomain's type?"));
           if (yesorno != 0) {
                    return false;
           }
        }

        // Copies the current domain so its ID and other fields carry over; fillDataStruct then
        // overwrites name, description and type.
        MODomain newMODomain = new MODomain(fMODInfo.getMod());
        fillDataStruct(newMODomain);
        selectedGroups.clear();
        List moes = getAllSelectedMOes();
        if (!validateFields())
            return false; // back to edit window
         // fMODInfo is changed before the server call, so if the update below fails it still holds
         // these edited values.
         fMODInfo.setMod(newMODomain);
         fMODInfo.setMoes(moes);
         fMODInfo.setGroups(selectedGroups);

        MODomainManagementClient clientApi = new MODomainManagementClient();
        try {
            // Same role-binding confirmation as in save, using the existing domain ID.
            List roles = clientApi.readRoles(newMODomain.getID());
            if (roles != null && roles.size() > 0)
            {
                int yesorno = SMClientUtil.showYesNoDialog(this,MgProperties.getResourceString("Confirm"),MgProperties.getResourceString("This domain was assigned to other roles.Do you want to modify this mo domain?"));
                if (yesorno != 0) {
                    return false;
                }
            }

            long lStartTime = System.currentTimeMillis();
            newMODomain = clientApi.updateMODomain(fMODInfo);
            System.out.println("Modify update data:" + (System.currentTimeMillis() - lStartTime));
        }
        catch (RemoteException e) {
            SMClientUtil.showExceptionDialogByCode(fCommonDialog, e);

            return false;
        }
        catch (SQLException e) {
            SMClientUtil.showExceptionDialog(fCommonDialog,
                                             MgProperties.getResourceString(
                "There is an exception from database and the operation is failed!"));

            e.printStackTrace(System.err);
            return false;
        }
        fillMOkeys(fMODInfo);

        if (fMODTablePanel != null) {
            // Both arguments refer to the same updated object, because old was never copied.
            fMODTablePanel.updateModInfo(old, fMODInfo);

        }

        // Apply keeps the dialog open and resets the dirty flag, so a further apply with no new
        // change returns at once.
        if (nResourceID == 32) {
            fIsDataChanged = false;
            setApplyButton(false);
            return false;
        }
        return true;
    }

    private void clearDialogData() {
        fMODInfo = null;
        fIsDataChanged = false;
        JTextMODName.setValue("");
        JTextAreaDescription.setValue("");
    }

    /**
     * Starts from the domain's stored MOs, drops them when the source type has changed, then
     * merges the tree's checked and unchecked leaves. Returns null only when the tree has no root.
     */
    private List getAllSelectedMOes() {
        if(fMODInfo!=null&&fMODInfo.getMoes()!=null)
        {

            try{
                // Assigns the stored list itself, so the tree walk below adds to and removes from
                // fMODInfo's own MO list.
                selectedMoes=fMODInfo.getMoes();

                for(int i=0;i< selectedMoes.size();i++)
                {
                    MiniObject mo=(MiniObject)selectedMoes.get(i);
                    selectedMotable.put(mo.getKey(),mo);
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }

        if(fMODInfo != null) {
            String sType = ((MiniNeType)neSourceTypes.getSelectedItem()).getNeTypeName();
            int type = -1;
            if(sType.equalsIgnoreCase("PHYSICAL"))
            {
                type = 1;
            }

            if(sType.equalsIgnoreCase("LOGICAL"))
            {
                type = 2;
            }
            int oldType = fMODInfo.getMod().getType();
            // Example: stored type 1 with PHYSICAL chosen gives 1, so the stored MOs are kept;
            // with LOGICAL chosen it gives 2, so they are discarded and only tree choices count. A
            // stored 0 is never discarded.
            if(type != oldType && oldType != 0)
            {
               selectedMoes.clear();
               selectedMotable.clear();
            }
        }

        CheckTreeNode rootNode = (CheckTreeNode) JTreeUnselectedMO.getModel().getRoot();
        if(rootNode == null) {
            return null;
        }
        addSelectedNodes(rootNode);
        return selectedMoes;

    }
    /**
     * Depth-first walk over every descendant. Checked leaves are added once by key, and unchecked
     * leaves that were stored are removed. Fully checked groups directly under a partly checked
     * parent are recorded in selectedGroups.
     */
    private void addSelectedNodes(CheckTreeNode rootNode) {
        for (Enumeration n = rootNode.children();
                     n != null && n.hasMoreElements(); ) {
            CheckTreeNode child = (CheckTreeNode) n.nextElement();
            MiniObject mo = (MiniObject) child.getUserObject();
            if (child.getTreeNodeType().equalsIgnoreCase("leaf")) {
                if (child.isSelected()) {
                    // The table prevents duplicates, and leaves keyed "NA" are never added.
                    if (selectedMotable.get(mo.getKey()) == null && !mo.getKey().equalsIgnoreCase("NA"))
                    {

                        selectedMotable.put(mo.getKey(), mo);
                        selectedMoes.add(mo);

                    }
                }
                else if (selectedMotable.get(mo.getKey()) != null) {
                    // An unchecked leaf that was part of the stored list is removed from both the
                    // list and the key index.
                    selectedMoes.remove(selectedMotable.get(mo.getKey()));
                    selectedMotable.remove(mo.getKey());

                    System.out.println("remove mo"+mo.getKey());


                }
            }
            else {
                // a fully selected group under a partly selected parent
                if (child.isSelected() && !child.isPartSelected() &&
                    ( (CheckTreeNode) child.getParent()).isPartSelected()) {
                    selectedGroups.add(mo);

                }
            }
            // Recursion also visits groups that were just recorded, so their leaves are still
            // added one by one.
            addSelectedNodes(child);
        }
    }

    public void fillDataStruct(MODomain domain) {
        // The name is trimmed before saving; the description is stored as typed.
        domain.setName(JTextMODName.getCharValue().trim());
        domain.setDescription(JTextAreaDescription.getCharValue());
        String sType = ((MiniNeType)neSourceTypes.getSelectedItem()).getNeTypeName();
        int type = -1;
        // The domain with ID 1 always gets type 0. Others get 1 for PHYSICAL and 2 for LOGICAL,
        // compared case-insensitively, and -1 if neither matches.
        if(domain.getID() == 1)
        {
            type = 0;
        }
        else
        {
            if(sType.equalsIgnoreCase("PHYSICAL"))
            {
                type = 1;
            }

            if(sType.equalsIgnoreCase("LOGICAL"))
            {
                type = 2;
            }
        }

        domain.setType(type);
    }

    public boolean validateFields() {
        // A name that fails its field check shows an information message, returns to the first tab
        // and focuses the name.
        if (!JTextMODName.checkField()) {
            SMClientUtil.showInforamtionDialogByCode(this.fCommonDialog, 10303L);
            int i = 0;
            JTabbedPane1.setSelectedIndex(i);
            JTextMODName.requestFocus();
            return false;
        }
        // Every domain except the global one must contain at least one MO; selectedMoes must
        // already be collected when this runs.
        if (!fIsGlobalDomain && selectedMoes.size() == 0) {
            SMClientUtil.showInforamtionDialogByCode(this.fCommonDialog, 10305L);
            JTabbedPane1.setSelectedIndex(0);
            return false;
        }
        return true;
    }

    public void actionPerformed(ActionEvent event) {
        Object object = event.getSource();
        if (object == neSourceTypes) {
            String sourceType = ( (MiniNeType) neSourceTypes.getSelectedItem()).getNeTypeName();
            // PHYSICAL refills the MO-type combo, whose selection event reloads the tree. Other
            // source types disable the type filter and reload directly, since fillMOTypeList is
            // not called for them.
            if (sourceType.equals("PHYSICAL")) {
                fcbMOTypes.setEnabled(true);
                fillMOTypeList();
            }
            else {
                fcbMOTypes.setEnabled(false);
                reLoadMoTree();
            }
        }

        if (object == fcbMOTypes) {
            // The wait cursor is opened on the application and on the dialog, then closed in
            // reverse order after the reload.
            SMCursorUtil.openWaitCursor();
            SMCursorUtil.openWaitCursor(fCommonDialog);

            reLoadMoTree();

            SMCursorUtil.closeWaitCursor(fCommonDialog);
            SMCursorUtil.closeWaitCursor();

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

    private void changeState() {
        // Runs only once per dirty period, so repeated keystrokes don't keep re-enabling apply.
        if (fIsDataChanged) {
            return;
        }
        fIsDataChanged = true;

        setApplyButton(true);

    }

    public void setMODTablePanel(UIMODExTablePanel uiRoleTablePanel) {
        fMODTablePanel = uiRoleTablePanel;
    }

    /**
     * Combo item pairing a raw type name with its display label. Sorting compares labels with the
     * collator given by setCollator.
     */
    class MiniNeType implements Comparable{

        private String sNeTypeName;
        private String sNeTypeLabel;
        private Collator cl;

        public MiniNeType(String sNeTypeName, String sNeTypeLabel) {
            setNeTypeName(sNeTypeName);
            setNeTypeLabel(sNeTypeLabel);
        }

        public void setNeTypeName(String sNeTypeName) {
            this.sNeTypeName = sNeTypeName;
        }

        public String getNeTypeName() {
            return sNeTypeName;
        }

        public void setNeTypeLabel(String sNeTypeLabel) {
            this.sNeTypeLabel = sNeTypeLabel;
        }

        public String getNeTypeLabel() {
            return sNeTypeLabel;
        }

        /**
         * The combo boxes show this label text, while the code reads getNeTypeName.
         */
        public String toString() {
            return sNeTypeLabel;
        }

        public int compareTo(Object o){
          return compare(this, o);
        }

        /**
         * Equal references give 0 and a null sorts first. If there is no collator or an argument
         * is not a MiniNeType, the exception is swallowed and the result is 0, so such items keep
         * their relative order.
         */
        public int compare(Object  o1, Object o2) {

          int n = 0;
          if (o1 == o2) return 0;
          if (o1 == null) return -1;
          if (o2 == null) return 1;
          try {
            MiniNeType kv1 = (MiniNeType)o1;
            MiniNeType kv2 = (MiniNeType)o2;
            n = cl.compare(kv1.getNeTypeLabel(), kv2.getNeTypeLabel());
          }
          catch (Exception ex) {}
          return n;
        }

        public void setCollator(Collator cl){
          this.cl = cl;
        }

        public Collator getCollator(){
          return this.cl;
        }
    }

    // ---------------------------------------------------------------------------
    // Adapted MouseAndTreeListeners
    // ---------------------------------------------------------------------------
    class TreeExpansionListenerAdapt
        implements TreeExpansionListener {
        /**
         * Both callbacks are empty, so registering this listener changes nothing on expand or
         * collapse.
         */
        public void treeCollapsed(TreeExpansionEvent event) {
        }

        public void treeExpanded(TreeExpansionEvent event) {
        }
    }


    // ---------------------------------------------------------------------------
    // Inner Class : Listeners
    // ---------------------------------------------------------------------------
//  Inner Class : SelectionListener
    class NodeSelectionListener
        extends MouseAdapter {
        JTree tree;

        public NodeSelectionListener(JTree tree) {
            this.tree = tree;
        }

        /**
         * A press on a row flips that node's check state and applies it to the whole subtree, then
         * marks the data changed; the global domain ignores clicks. A press outside any row only
         * refreshes the nearest node.
         */
        public void mousePressed(MouseEvent e) {
            int x = e.getX();
            int y = e.getY();
            TreePath path = tree.getPathForLocation(x, y);
            int row = tree.getRowForLocation(x, y);
            if (path != null) {
                //for global domain
                if (fIsGlobalDomain)
                    return;

                // The new state is the opposite of the clicked node's current state, for example
                // an unchecked group becomes checked with all its descendants.
                CheckTreeNode node = (CheckTreeNode) path.getLastPathComponent();
                boolean isSelected = ! (node.isSelected());
                setAllNode(node,isSelected);

                if (node.getSelectionMode() == 4){
                  }
                ( (DefaultTreeModel) tree.getModel()).nodeStructureChanged(node);
                // The root row gets a full revalidate and repaint in addition to the structure
                // refresh.
                if (row == 0) {
                    tree.revalidate();
                    tree.repaint();
                }
                changeState();
            }
            else
            {
              // getClosestPathForLocation picks the row nearest the press, and only its structure
              // is refreshed.
              TreePath closePath=tree.getClosestPathForLocation(x,y);
              CheckTreeNode node= (CheckTreeNode) closePath.getLastPathComponent();
              ( (DefaultTreeModel) tree.getModel()).nodeStructureChanged(node);

            }
        }
        /**
         * Walks from a node up to the root. A checked node sets its parent checked only if every
         * sibling is checked; an unchecked node clears a checked parent.
         */
        private void treeNodeSelectSet(CheckTreeNode node) {
            if(node.getParent() == null)
              return;
            CheckTreeNode parent = (CheckTreeNode)node.getParent();
            if (node.isSelected()) {
                boolean childAllSel = true;
                for (int i=0; i<parent.getChildCount(); i++) {
                    CheckTreeNode achild = (CheckTreeNode)parent.getChildAt(i);
                    if (!achild.isSelected()){
                        childAllSel = false;
                        break;
                    }
                }
                parent.setSelected4Self(childAllSel);
            }
            else {
                if (parent.isSelected()){
                    parent.setSelected4Self(false);
                }
            }
            treeNodeSelectSet(parent);
        }
    }

    // selects or deselects the node and all its descendants
    private void setAllNode(CheckTreeNode ctnParent, boolean blSelected) {
      if ( ctnParent == null ) {
        return;
      }
      // Each node gets its own structure-changed event, so the tree repaints every visited node as
      // the recursion goes down.
      ctnParent.setSelected( blSelected );
      ( (DefaultTreeModel) JTreeUnselectedMO.getModel()).nodeStructureChanged(ctnParent);
      for ( int i=0; i<ctnParent.getChildCount(); i++ ) {
        CheckTreeNode ctnChild = (CheckTreeNode)ctnParent.getChildAt( i );
        setAllNode( ctnChild, blSelected );
      }
    }
}
