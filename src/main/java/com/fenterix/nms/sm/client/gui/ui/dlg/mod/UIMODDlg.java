/*
 * Edits a managed-object domain in add, modify or view mode, as a panel hosted in a CommonDialog.
 * Construction builds the role table, then reads the domain's managed objects, the server's full
 * managed-object tree and the roles that use the domain through MODomainManagementClient, and
 * fills the fields. The user moves objects from the tree into the assigned list. Any text edit or
 * list change sets one shared dirty flag and enables Apply. CommonDialog calls perform for each
 * button, which routes to save or modify; these send the domain and its object list to the server
 * and pass the result to the domain table panel, if one was set.
 */
package com.fenterix.nms.sm.client.gui.ui.dlg.mod;

import com.fenterix.nms.lite.client.ui.sorttable.TableSort_Vector;
import com.fenterix.nms.securitydb.MODomain;
import com.fenterix.nms.securitydb.MODomainInfo;
import com.fenterix.nms.securitydb.Role;
import com.fenterix.nms.securitydb.core.MiniObject;
import com.fenterix.nms.sm.client.api.MODomainManagementClient;
import com.fenterix.nms.sm.client.common.CommonDialog;
import com.fenterix.nms.sm.client.gui.Constants;
import com.fenterix.nms.sm.client.gui.MgProperties;
import com.fenterix.nms.sm.client.gui.ui.panel.UIMODTablePanel;
import com.fenterix.nms.sm.client.gui.util.SMClientUtil;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class UIMODDlg extends UIMODInfoPanel implements Constants, ActionListener, DocumentListener
{
    /**
     * Set through setMODTablePanel; while null, saved or modified domains are not pushed to any
     * table.
     */
    private UIMODTablePanel fMODTablePanel = null;
    /**
     * Created on the first showAsSimpleDialog call and reused afterwards; while null,
     * setApplyButton does nothing.
     */
    private CommonDialog    fCommonDialog  = null;

    /**
     * Decides buttons, title, editable fields and whether OK/APPLY creates or updates; save
     * switches it from ADD to MODIFY after a successful Apply.
     */
    private int fOprType = 0;
    static final int OPR_TYPE_ADD = ENTITY_ADD, OPR_TYPE_MODIFY = ENTITY_MODIFY, OPR_TYPE_VIEW = ENTITY_VIEW;

    /**
     * Null while adding until the first successful save; modify reads and updates it, so MODIFY
     * needs it non-null.
     */
    private MODomainInfo fMODInfo = null;
    /**
     * Set by the first edit in changeState and cleared only after a successful Apply; modify skips
     * the server call while it is false.
     */
    private boolean      fIsDataChanged = false; //indicates whether data of the dialog is changed.

    TableSort_Vector ftbRoleSorter = null;
    JTable           ftbRole       = null;
    RoleTableModel   ftbRoleModel  = null;

    /**
     * Holds the assigned MiniObjects; replaced in fillManageObjectList, so any code reading it
     * must run after initData.
     */
    DefaultListModel fDefaultListModelSelectedManagedObject;

    //True for the domain with ID 1; its MO list cannot be edited.
    boolean fIsGlobalDomain = false;

    //True once the managed object tree has been read from the server.
    private boolean fIsMOTreeLoaded = false;

    /**
     * The operation type must be stored before initializeFieldParam, which disables a tab for ADD.
     * initData needs the role model built there, and listeners are attached last so the initial
     * filling of the text fields does not mark the dialog as changed.
     */
    public UIMODDlg(Dialog parent, MODomainInfo modInfo, int oprType)
    {
        fParentComponent = parent;
        fMODInfo         = modInfo;
        fOprType         = oprType;

        initializeFieldParam();
        initData();
        initListeners();
    }

    public UIMODDlg(Frame parent, MODomainInfo userInfo, int oprType)
    {
        fParentComponent = parent;
        fMODInfo         = userInfo;
        fOprType         = oprType;

        initializeFieldParam();
        initData();
        initListeners();
    }

    /**
     * The tree and list double-click handlers do nothing in VIEW state or for the global domain,
     * matching the disabled Add and Remove buttons.
     */
    private void initListeners()
    {
        JButtonMOAdd.addActionListener(this);
        JButtonMORemove.addActionListener(this);

        JTextMODName.getDocument().addDocumentListener(this);
        JTextAreaDescription.getDocument().addDocumentListener(this);

        JTreeUnselectedMO.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent evt)
            {
                // A right press moves the selection to the row under the pointer unless that row
                // is already selected, which keeps an existing multi-row selection intact.
                if( SwingUtilities.isRightMouseButton(evt) )
                {
                    TreePath currentpath = JTreeUnselectedMO.getPathForLocation(evt.getX(), evt.getY());
                    if(   currentpath != null
                       && JTreeUnselectedMO.isPathSelected(currentpath) == false)
                    {
                        JTreeUnselectedMO.setSelectionPath(currentpath);
                    }
                }
            }

            public void mouseClicked(MouseEvent evt)
            {
                if( fOprType == UIMODDlg.OPR_TYPE_VIEW || fIsGlobalDomain)
                    return;

                // The modifiers must equal BUTTON1_MASK exactly, so a double click with Shift or
                // Ctrl held is ignored.
                if(    evt.getClickCount() == 2
                    && evt.getModifiers() == InputEvent.BUTTON1_MASK)
                {
                    TreePath treePath = JTreeUnselectedMO.getSelectionPath();
                    if(treePath == null)
                        return;

                    // Only nodes carrying a MiniObject are added on double click; grouping nodes
                    // with other user objects are skipped.
                    if(((DefaultMutableTreeNode)treePath.getLastPathComponent()).getUserObject() instanceof MiniObject)
                    {
                        insertSelectedPrivilege(treePath);
                        JButtonMORemove.setEnabled(fDefaultListModelSelectedManagedObject.size() > 0);
                    }
                }
            }
        });

        JListSelectedMO.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent evt)
            {
                if( fOprType == UIMODDlg.OPR_TYPE_VIEW|| fIsGlobalDomain)
                    return;

                if(    evt.getClickCount() == 2
                    && evt.getModifiers() == InputEvent.BUTTON1_MASK)
                {
                    removeSelectedMO();
                }
            }
        });
    }

    /**
     * A null domain info means ADD: no roles are read and the assigned list starts empty, while
     * the full managed-object tree is still loaded.
     */
    private void initData()
    {
        if(fMODInfo != null)
        {
            if(fMODInfo.getMod().getID() == 1)
            {
                fIsGlobalDomain = true;
            }
            fillManageObjectList(fMODInfo.getMoes());
            fillRoleList(fMODInfo.getMod().getID());
            fillDialogData(fMODInfo.getMod());
        }
        else
        {
            fillManageObjectList(null);
            fillDialogData(null);
        }

        initComponentEnable();
    }

    /**
     * Any server or database failure is only printed, so the role table stays empty and the dialog
     * still opens.
     */
    private void fillRoleList(int modId)
    {
        List roles = null;
        MODomainManagementClient clientApi = new MODomainManagementClient();
        try
        {
            roles = clientApi.readRoles(modId);
        }
        catch(java.sql.SQLException e)
        {
            e.printStackTrace(System.err);
        }
        catch(RemoteException e)
        {
            e.printStackTrace(System.err);
        }

        // Roles are passed to the model, which the sorter wraps, so the table shows them without
        // rebuilding the JTable.
        if(roles != null)
        {
            ftbRoleModel.setRoles(roles);
        }
    }

    /** Fills the assigned managed object list and the tree of available managed objects. */
    private void fillManageObjectList(List moes)
    {
        // A fresh model is created on every call, so earlier entries are discarded and the list is
        // rebound below.
        fDefaultListModelSelectedManagedObject = new DefaultListModel();

        if(moes != null)
        {
                Iterator iterator = moes.iterator();
                while (iterator.hasNext())
                {
                    MiniObject ulManagedObject = (MiniObject)iterator.next();
                    fDefaultListModelSelectedManagedObject.addElement(ulManagedObject);
                }
        }

        JListSelectedMO.setModel(fDefaultListModelSelectedManagedObject);

        MODomainManagementClient clientApi = new MODomainManagementClient();
        try
        {
            // If the server returns null or throws, the tree keeps its previous model and
            // fIsMOTreeLoaded stays false, which makes getAllSelectedMOes fall back to the list
            // contents.
            TreeNode rootNode = clientApi.getMOTree(null);
            if(rootNode != null)
            {
                TreeModel  model  = new DefaultTreeModel(rootNode);
                JTreeUnselectedMO.setModel(model);
                fIsMOTreeLoaded = true;
            }
        }
        catch(RemoteException e)
        {
            e.printStackTrace();
        }
        catch(SQLException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The role table is always read-only. The name can only be typed when adding, and the
     * global-domain check runs last so it overrides the Remove state set above.
     */
    private void initComponentEnable()
    {
        ftbRole.setEnabled(false);

        if(fOprType != OPR_TYPE_ADD)
        {
            JTextMODName.setEnabled(false);
        }

        if(fOprType == OPR_TYPE_VIEW)
        {
            JTextAreaDescription.setEnabled(false);
            JButtonMOAdd.setEnabled(false);
            JButtonMORemove.setEnabled(false);
        }
        else
        {
            JButtonMORemove.setEnabled(fDefaultListModelSelectedManagedObject.size() > 0);
        }

        if(fIsGlobalDomain)
        {
            JButtonMOAdd.setEnabled(false);
            JButtonMORemove.setEnabled(false);
        }
    }

    /** Fills the name and description fields and sets the initial focus. */
    public void fillDialogData(MODomain mod)
    {
        // A null domain leaves both text fields unchanged; only the tab and focus are reset.
        if (mod != null)
        {
            JTextMODName.setValue(mod.getName());
            JTextAreaDescription.setValue(mod.getDescription());
        }

        JTabbedPane1.setSelectedIndex(0);

        if (fOprType == OPR_TYPE_ADD)
        {
            JTextMODName.requestFocus();
        }
        else
        {
            JTextAreaDescription.requestFocus();
        }
    }

    //Initialize values of some fields that may have different values in dfferent situations.
    private void initializeFieldParam()
    {
        // Length limits are set here, before any value is filled in by fillDialogData.
        JTextMODName.setStrLength(4,1,16);
        JTextAreaDescription.setStrLength(4,0,127);

        ftbRoleModel  = new RoleTableModel();
        // The JTable shows the sorter rather than the model itself, so header clicks can reorder
        // rows without changing the model's list.
        ftbRoleSorter = new TableSort_Vector(ftbRoleModel);
        ftbRole       = new JTable(ftbRoleSorter);
        ftbRoleSorter.addMouseListenerToHeaderInTable(ftbRole);
        ftbRole.setPreferredScrollableViewportSize(new Dimension(347, 367));
        JScrollPaneRoleList.setViewportView(ftbRole);

        if(fOprType == OPR_TYPE_ADD)
        {
            // When adding, the second tab is disabled.
            JTabbedPane1.setEnabledAt(1, false);
        }
    }

    /** Shows this panel in a CommonDialog with a button set chosen by the operation type. */
    public void showAsSimpleDialog()
    {
        String strTitle = null;
        int    butflag  = 0;

        strTitle = getTitle();

        // VIEW gets only Close; the other states get OK, Apply and Cancel.
        if(fOprType != OPR_TYPE_VIEW)
        {
            butflag = CommonDialog.OK_BUTTON | CommonDialog.APPLY_BUTTON| CommonDialog.CANCEL_BUTTON;
        }
        else
        {
            butflag = CommonDialog.CLOSE_BUTTON;
        }

        if (fCommonDialog == null)
        {
             // If the parent is neither a Dialog nor a Frame, no CommonDialog is created and the
             // method returns without showing anything.
             if (fParentComponent != null)
             {
                 if (fParentComponent instanceof Dialog)
                 {
                     fCommonDialog = new CommonDialog((Dialog)fParentComponent, this, butflag, strTitle);
                 }
                 else if (fParentComponent instanceof Frame)
                 {
                     fCommonDialog = new CommonDialog((Frame)fParentComponent, this, butflag, strTitle);
                 }
             }

             if (fCommonDialog == null)
                return;

             fCommonDialog.setFonts(SMClientUtil.SM_FONT,butflag);
             fCommonDialog.setSize(423,520);
             fCommonDialog.centerDialog();
             fCommonDialog.setResizable(false);
            // Apply starts disabled and is enabled again only by changeState.
            setApplyButton(false);
             fCommonDialog.setVisible(true);

            return;
        }

        // Later calls reuse the existing dialog and keep its current field values and Apply state.
        fCommonDialog.setVisible(true);
    }

    public String getTitle()
    {
        String lTitle;

        // Unknown operation types get an empty title.
        switch (fOprType)
        {
            case OPR_TYPE_ADD:
                lTitle = MgProperties.getResourceString("Add MOD");
            break;

            case OPR_TYPE_MODIFY:
                lTitle = MgProperties.getResourceString("Modify MOD");
            break;

            case OPR_TYPE_VIEW:
                lTitle = MgProperties.getResourceString("View MOD");
            break;

        default:
                lTitle = "";
            break;
        }

        return lTitle;
    }

    private void setApplyButton(boolean enabled)
    {
        if (fCommonDialog != null)
        {
            fCommonDialog.getButtonInstance(CommonDialog.APPLY_BUTTON).setEnabled(enabled);
        }
    }

    /** This method is called by fCommonDialog, after a button is clicked, to process all logical relative to the event raised by the button. If yes returned, this dialog goes away.
     * Otherwise, this dialog continues showing. */
    public boolean perform(int nResourceID)
    {
        // Returning true closes the dialog and returning false keeps it open. For example, a
        // successful Apply in ADD state returns false and the dialog stays open in MODIFY state.
        switch (nResourceID)
        {
        case CommonDialog.OK_BUTTON:
        case CommonDialog.APPLY_BUTTON:
            if (fOprType == OPR_TYPE_ADD)
            {
                return save(nResourceID);
            }
            else if (fOprType == OPR_TYPE_MODIFY)
            {
                return modify(nResourceID);
            }
            else
            {
                // OK in VIEW state, or with any other operation type, closes without saving.
                return true;
            }

        case CommonDialog.CANCEL_BUTTON:
        case CommonDialog.CLOSE_BUTTON:
            return cancel();

        default:
            return true;
        }
    }

    /** Nothing to prepare before the dialog is shown. */
    public void initDialog()
    {
        return;
    }

    /** Called when CANCEL or CLOSE is clicked; the dialog is always allowed to close. */
    private boolean cancel()
    {
        return true;
    }

    /** Creates the domain when OK or APPLY is clicked in ADD state. The fields are validated first. */
    private boolean save(int nResourceID)
    {
        // In ADD state this block always runs, even when nothing was edited.
        if ((fOprType == OPR_TYPE_ADD) || fIsDataChanged)
        {
            if (!validateFields())
            {
                return false;
            }

            MODomain modomain = new MODomain();
            fillDataStruct(modomain);
            List moes = getAllSelectedMOes();
            MODomainManagementClient clientApi=new MODomainManagementClient();
            try
            {
                // Roles are looked up by the ID of the domain just built from the fields.
                List roles = clientApi.readRoles(modomain.getID());

                if( roles != null && roles.size() > 0)
                {
                    //there is an old domain and this domain was assigned to some roles.
                    int yesorno = SMClientUtil.showYesNoDialog(this, MgProperties.getResourceString("Confirm"),
                              MgProperties.getResourceString("This domain was assigned to other roles.Do you want to modify this mo domain?"));
                    // Any answer other than 0 from the yes/no dialog abandons the save and keeps
                    // the dialog open.
                    if(0 != yesorno)
                    {
                        return false;
                    }

                }
                // The domain returned by the server replaces the local one, so the stored info and
                // the table panel hold the server's result.
                modomain = clientApi.createMODomain(modomain, moes);
            }
            catch(RemoteException e)
            {
                // On either exception nothing is stored locally and the dialog stays open, so the
                // user can retry.
                SMClientUtil.showExceptionDialogByCode(fCommonDialog, e);
                return false;
            }
            catch(java.sql.SQLException e)
            {
                SMClientUtil.showExceptionDialog(fCommonDialog,
                        MgProperties.getResourceString("There is an exception from database and the operation is failed!"));
                e.printStackTrace(System.err);
                return false;
            }

        MODomainInfo domainInfo = new MODomainInfo();
            domainInfo.setMod(modomain);
            domainInfo.setMoes(moes);
            fMODInfo = domainInfo;
            if(fMODTablePanel != null)
            {
                fMODTablePanel.addModInfo(fMODInfo);
            }

            // After Apply the dialog switches to MODIFY so that the next OK or Apply updates the
            // domain. The name is locked and the dirty flag is cleared, so modify skips the server
            // until something changes again.
            if(nResourceID == CommonDialog.APPLY_BUTTON)
            {
                setApplyButton(false);
                fOprType = OPR_TYPE_MODIFY;
                JTextMODName.setEditable(false);
                fIsDataChanged = false;
                return false;
            }
        }

        return true;
    }

    /** Saves changes to an existing domain when OK or APPLY is clicked in MODIFY state. */
    private boolean modify(int nResourceID)
    {
        // Without changes this returns true at once, so OK closes without contacting the server.
        if (fIsDataChanged)
        {
            // Built from the current domain, so the ID is kept, then the name and description from
            // the fields are written over it.
            MODomain newMODomain = new MODomain(fMODInfo.getMod());
            fillDataStruct(newMODomain);
            List moes = getAllSelectedMOes();

            MODomainManagementClient clientApi=new MODomainManagementClient();
            try
            {
                // The confirmation runs whenever any role uses this domain, before the update is
                // sent.
                List roles = clientApi.readRoles(newMODomain.getID());

                if(    roles != null
                    && roles.size() > 0)
                {
                    //there is an old domain and this domain was assigned to some roles.
                    int yesorno = SMClientUtil.showYesNoDialog(this, MgProperties.getResourceString("Confirm"),
                              MgProperties.getResourceString("This domain was assigned to other roles.Do you want to modify this mo domain?"));
                    if(0 != yesorno)
                    {
                        return false;
                    }

                }
                newMODomain = clientApi.updateMODomain(newMODomain, moes);
            }
            catch(RemoteException e)
            {
                SMClientUtil.showExceptionDialogByCode(fCommonDialog, e);
                return false;
            }
            catch(java.sql.SQLException e)
            {
                SMClientUtil.showExceptionDialog(fCommonDialog,
                        MgProperties.getResourceString("There is an exception from database and the operation is failed!"));
                e.printStackTrace(System.err);
                return false;
            }

            // The shared fMODInfo object is updated in place and then handed to the table panel.
            fMODInfo.setMod(newMODomain);
            fMODInfo.setMoes(moes);
            if(fMODTablePanel != null)
            {
                fMODTablePanel.updateModInfo(fMODInfo);
            }
            // Apply keeps the dialog open and disables Apply until the next edit; OK falls through
            // and closes.
            if(nResourceID == CommonDialog.APPLY_BUTTON)
            {
                fIsDataChanged = false;
                setApplyButton(false);
                return false;
            }
        }

        return true;
    }

    /**
     * Resets the text fields and the assigned list only; the managed-object tree, the operation
     * type and the Apply button are left as they are.
     */
    private void clearDialogData()
    {
        fMODInfo       = null;
        fIsDataChanged = false;
        JTextMODName.setValue("");
        JTextAreaDescription.setValue("");
        fDefaultListModelSelectedManagedObject.clear();
        JButtonMORemove.setEnabled(false);
    }

    /**
     * Rebuilds the result from the tree, so each listed entry is replaced by the tree's MiniObject
     * with the same key. Listed entries whose key is not in the tree are dropped, and every tree
     * node sharing a key is added. Cost is list size times tree size. If the tree could not be
     * read from the server, the listed entries are returned as they are.
     */
    private List getAllSelectedMOes()
    {
        List selectedMos = new ArrayList();
        List moes = new ArrayList();

        if(!fIsMOTreeLoaded)
        {
            // Collections.list copies the current list elements into a new ArrayList in list
            // order.
            return Collections.list(fDefaultListModelSelectedManagedObject.elements());
        }

        // The tree model's root is cast to DefaultMutableTreeNode, so getMOTree must return nodes
        // of that type.
        DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode)JTreeUnselectedMO.getModel().getRoot();
        getSelectedMOes(rootNode, moes);
        Enumeration selectedNames = fDefaultListModelSelectedManagedObject.elements();
        while(selectedNames.hasMoreElements())
        {
            // Entries are matched by getKey equality, not by object identity.
            String name = ((MiniObject)selectedNames.nextElement()).getKey();
            Iterator iterator = moes.iterator();
            while(iterator.hasNext())
            {
                MiniObject ulManagedObject = (MiniObject)iterator.next();
                if(ulManagedObject.getKey().equals(name))
                {
                    selectedMos.add(ulManagedObject);
                }
            }
        }
        return selectedMos;
    }
    /** * Put data from the component in this dialog to the given MODomain. */
    public void fillDataStruct(MODomain domain)
    {
        domain.setName(JTextMODName.getCharValue().trim());
        domain.setDescription(JTextAreaDescription.getCharValue());
    }

    /**
     * After this method is called, fields in the dialog is validated and each field can be checked respectively.
     *
     */
    public boolean validateFields()
    {
        // The name is checked first, so an empty assigned list is reported only once the name is
        // valid.
        if (!JTextMODName.checkField())
        {
            // The first tab is selected and the name field focused so the user lands on the field
            // that failed.
            SMClientUtil.showInforamtionDialogByCode(fCommonDialog, 10303L);
            JTabbedPane1.setSelectedIndex(0);
            JTextMODName.requestFocus();
            return false;
        }

        // The global domain may be saved with no assigned objects; every other domain needs at
        // least one.
        if(!fIsGlobalDomain)
        {
            if (fDefaultListModelSelectedManagedObject.size() == 0)
            {
                SMClientUtil.showInforamtionDialogByCode(fCommonDialog, 10305L);
                JTabbedPane1.setSelectedIndex(0);
                return false;
            }
        }
        return true;
    }

    /** Handle action events */
    public void actionPerformed(ActionEvent event)
    {
        Object object = event.getSource();

        // The event source is compared by reference with the two buttons; events from other
        // sources are ignored.
        if(object == JButtonMOAdd)
        {
            insertSelectedMO();
        }
        else if(object == JButtonMORemove)
        {
            removeSelectedMO();
        }
    }

    private void insertSelectedMO()
    {
        TreePath[] selectedPaths = JTreeUnselectedMO.getSelectionPaths();
        if(selectedPaths == null)
        {
            return;
        }

        // When the root is among the selected paths, only the root is inserted, because it already
        // covers every node. For example, selecting the root and one child inserts only the root
        // path.
        TreePath rootPath = getRootPath(selectedPaths);

        if(rootPath == null)
        {
            for(int i = 0; i < selectedPaths.length; i++)
            {
                insertSelectedPrivilege(selectedPaths[i]);
            }
        }
        else
        {
            insertSelectedPrivilege(rootPath);
        }

        // Remove stays enabled only while the list holds at least one entry.
        JButtonMORemove.setEnabled(fDefaultListModelSelectedManagedObject.size() > 0);
    }

    private void insertSelectedPrivilege(TreePath selectedPath)
    {
        if(selectedPath == null)
        {
            return;
        }

        List selectedMOs  = new ArrayList();

        DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode)selectedPath.getLastPathComponent();
        // Choosing the root replaces the whole list with every MiniObject in the tree, in tree
        // order, instead of merging.
        if(selectedNode.isRoot() == true)
        {
            fDefaultListModelSelectedManagedObject.clear();

            getSelectedMOes(selectedNode, selectedMOs);
            Iterator iterator = selectedMOs.iterator();
            while(iterator.hasNext())
            {
                MiniObject ulMO = (MiniObject)iterator.next();
                fDefaultListModelSelectedManagedObject.addElement(ulMO);
                // Called once for each added object, but only the first call has any effect
                // because of the early return in changeState.
                changeState();
            }
        }
        else
        {
            getSelectedMOes(selectedNode, selectedMOs);
            Enumeration m_enum      = fDefaultListModelSelectedManagedObject.elements();
            // A snapshot of the list taken before any additions; new objects are checked only
            // against it, so two subtree nodes with the same key are both added.
            List oldMONames = new ArrayList();
            while(m_enum.hasMoreElements())
            {
                MiniObject moe = (MiniObject)m_enum.nextElement();
                oldMONames.add(moe);
            }

            Iterator iterator = selectedMOs.iterator();
            while(iterator.hasNext())
            {
                boolean isExist = false;
                MiniObject ulManagedObject = (MiniObject) iterator.next();

                Iterator nameIter = oldMONames.iterator();
                while(nameIter.hasNext())
                {
                    String name = ((MiniObject)nameIter.next()).getKey();
                    // Keys are compared with equals, so an object already listed is skipped even
                    // when it is a different instance.
                    if(name.equals(ulManagedObject.getKey()))
                    {
                        isExist = true;
                        break;
                    }
                }
                if(isExist == false)
                {
                    fDefaultListModelSelectedManagedObject.addElement(ulManagedObject);
                    changeState();
                }
            }
        }
    }

    /**
     * Collects in pre-order, each node before its children, into the caller's list. Nodes without
     * a MiniObject are not added, but their children are still visited.
     */
    private void getSelectedMOes(DefaultMutableTreeNode selectedNode, List selectedMOs)
    {
        if(selectedNode != null && selectedNode.getUserObject() instanceof MiniObject)
        {
            selectedMOs.add(selectedNode.getUserObject());
        }

        for(int i = 0; i < selectedNode.getChildCount(); i++)
        {
            DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode)selectedNode.getChildAt(i);
            getSelectedMOes(treeNode, selectedMOs);
        }
    }

    /**
     * Returns the first selected path that ends at the tree root, or null if none does.
     */
    private TreePath getRootPath(TreePath[] selectedPaths)
    {
        for(int i = 0; i < selectedPaths.length; i++)
        {
            TreePath path = selectedPaths[i];
            if(path != null && ((DefaultMutableTreeNode)path.getLastPathComponent()).isRoot() == true)
            {
                return path;
            }
        }
        return null;
    }

    private void removeSelectedMO()
    {
        // getSelectedValues returns the selected objects rather than indices; removeElement drops
        // the first equal entry in the model for each one.
        Object[] indices = JListSelectedMO.getSelectedValues();
        if(indices != null)
        {
            for(int i = 0; i < indices.length; i++)
            {
                fDefaultListModelSelectedManagedObject.removeElement(indices[i]);
                // The dialog counts as changed even when nothing was selected and removed, as long
                // as Apply is pressed after another edit.
                changeState();
            }
        }

        JButtonMORemove.setEnabled(fDefaultListModelSelectedManagedObject.size() > 0);
    }

    /**
     * Every insert, remove or attribute change in the name or description document marks the
     * dialog as changed.
     */
    public void insertUpdate(DocumentEvent e)
    {
        changeState();
    }

    public void removeUpdate(DocumentEvent e)
    {
        changeState();
    }

    public void changedUpdate(DocumentEvent e)
    {
        changeState();
    }

    /**
     * Only the first change after construction or after a successful Apply does anything: it sets
     * the flag and enables Apply. Later calls return at once.
     */
    private void changeState()
    {
        if (fIsDataChanged)
        {
            return;
        }

        fIsDataChanged = true;

        setApplyButton(true);
    }

    /**
     * Must be called before OK or Apply if the domain table should receive created or updated
     * domains.
     */
    public void setMODTablePanel(UIMODTablePanel uiRoleTablePanel)
    {
        fMODTablePanel = uiRoleTablePanel;
    }

//===========================Custom table model for role=======================
    class RoleTableModel extends DefaultTableModel
    {
        /**
         * Widths for the Name and Description columns, read through getColumnWidth.
         */
        public final int[] columnWidths = {100, 200};

        /**
         * Rows in display order of the model; setRoles replaces it with the given list or an empty
         * one.
         */
        List m_data = null;

        public String[] columnNames =
        {
            MgProperties.getResourceString("Name"),
            MgProperties.getResourceString("Description"),
        };

        public RoleTableModel()
        {
            this(null);
        }

        public RoleTableModel(List data)
        {
            setRoles(data);
        }

        /**
         * A null list becomes an empty ArrayList, so getRoles never returns null after
         * construction. The table is told that all its data changed.
         */
        public void setRoles(List data)
        {
            m_data = data;
            if (m_data == null)
            {
                m_data = new ArrayList();
            }
            fireTableDataChanged();
        }

        public List getRoles()
        {
            return m_data;
        }

        public String getColumnName(int col)
        {
            return columnNames[col];
        }

        public int getColumnWidth(int col)
        {
            return columnWidths[col];
        }

        /**
         * A negative column or a row at or past the end gives an empty string instead of throwing;
         * a null description is also shown as an empty string.
         */
        public Object getValueAt(int row, int col)
        {
            if (col < 0)
            {
                return "";
            }

            if (m_data == null || m_data.size() <= row)
            {
                return "";
            }

            Role role     = (Role)m_data.get(row);

            switch (col)
            {
                case 0:
                  return role.getName();
                case 1:
                  return ((role.getDescription() == null) ? "" : role.getDescription());
                default:
                  return "";
            }
        }

        /**
         * Returns 0 while m_data is null, which is its state before setRoles runs in the
         * constructor.
         */
        public int getRowCount()
        {
            if (m_data != null)
            {
                return m_data.size();
            }
            else
            {
                return 0;
            }
        }

        public int getColumnCount()
        {
            return columnNames.length;
        }

        public boolean isCellEditable(int row, int column)
        {
            return false;
        }

        /**
         * Every column is reported as String, matching getValueAt, which only returns names,
         * descriptions or empty strings.
         */
        public Class getColumnClass(int col)
        {
            return String.class;
        }

        public Object getRowObject(int row)
        {
            if (m_data == null)
            {
                return null;
            }
                  return m_data.get(row);
        }

        public void addRowObject(Object user)
        {
            if (m_data == null)
            {
                m_data = new ArrayList();
            }

            // Null values, non-Role objects and roles already present by equals are ignored.
            if (user == null || !(user instanceof Role) || m_data.contains(user))
            {
                return;
            }

            m_data.add(user);
            // The new row is always last, so one row insertion is fired at size minus one; with
            // three rows already present, it fires row 3 after the list grows to four.
            fireTableRowsInserted(m_data.size() - 1, m_data.size() - 1);
        }

        public void deleteRowObject(int row)
        {
            if (m_data == null)
            {
                return;
            }

            // Rows after the removed one move up by one index, and a single-row deletion event is
            // fired for the removed index.
            m_data.remove(row);
            fireTableRowsDeleted(row, row);
        }

    }
}
