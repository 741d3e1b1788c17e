/*
 * Shows the security roles in a table and lets a super user create, view, modify, save and delete
 * them through dialogs and remote calls. The four buttons and the popup menu are bound to shared
 * Actions from SMActionRepository, and the panel registers itself as the listener for those
 * handler ids, so every click ends up in actionPerformed. The constructors must run
 * initComponents, layoutComponents and registerActions in that order, because layout and
 * registration use the table and buttons created in the first step. refreshData reloads the full
 * role list from the server, rebuilds the table, updates the caption and pushes the plain Role
 * objects into SMClientStore. Role dialogs receive this panel through setRoleTablePanel.
 */
package com.fenterix.nms.sm.client.gui.ui.panel;

import com.fenterix.nms.securitydb.Role;
import com.fenterix.nms.securitydb.RoleInfo;
import com.fenterix.nms.sm.client.api.RoleManagementClient;
import com.fenterix.nms.sm.client.gui.Constants;
import com.fenterix.nms.sm.client.gui.IActionListener;
import com.fenterix.nms.sm.client.gui.MgProperties;
import com.fenterix.nms.sm.client.gui.misc.SMActionRepository;
import com.fenterix.nms.sm.client.gui.ui.SMClientStore;
import com.fenterix.nms.sm.client.gui.ui.base.BaseJButton;
import com.fenterix.nms.sm.client.gui.ui.base.BaseTablePanel;
import com.fenterix.nms.sm.client.gui.ui.dlg.role.UIRoleDlg;
import com.fenterix.nms.sm.client.gui.util.SMClientUtil;
import com.fenterix.nms.sm.client.gui.util.SMExceptionParser;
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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class UIRoleTablePanel
    extends BaseTablePanel
    implements IActionListener, Constants {
    /**
     * Every component field stays null until initComponents builds it, so nothing may touch them
     * before the constructor has run.
     */
    UBaseTable ftbRole = null;
    JButton fbtnCreate = null;
    JButton fbtnModify = null;
    JButton fbtnDelete = null;
    JButton fbtnSave = null;
    JLabel flCaption = null;

    public UIRoleTablePanel(Frame parent) {
    	super(parent);
        initComponents();
        layoutComponents();
        registerActions();
    }

    public UIRoleTablePanel(Dialog parent) {
    	super(parent);
        initComponents();
        layoutComponents();
        registerActions();
    }

    /**
     * Subscribes this panel to five role handler ids. Because the buttons wrap the shared Actions,
     * disabling an Action here also greys out every other component bound to that Action.
     */
    private void registerActions() {
        SMActionRepository.getInstance().registerForAction(CREATEROLE_HANDLER,
            this);
        SMActionRepository.getInstance().registerForAction(MODIFYROLE_HANDLER,
            this);
        SMActionRepository.getInstance().registerForAction(DELETEROLE_HANDLER,
            this);
        SMActionRepository.getInstance().registerForAction(SAVE_ROLE_HANDLER,
            this);
        SMActionRepository.getInstance().registerForAction(REFRESHROLE_HANDLER,
            this);
        if (! (SMClientStore.getInstance().isSuperUser())) { // only a super user may manage roles
            fbtnCreate.getAction().setEnabled(false);
            fbtnModify.getAction().setEnabled(false);
            fbtnDelete.getAction().setEnabled(false);
            fbtnSave.getAction().setEnabled(false);
            SMActionRepository.getInstance().getAction(
                    REFRESH_TOOLBAR_HANDLER).setEnabled(false);
        }
    }

    private void layoutComponents() {
        // fBasePanel and fButtonPanel come from BaseTablePanel: the table fills the centre, the
        // action buttons sit on the right and the caption on the left.
        fBasePanel.setLayout(new BorderLayout());
        fBasePanel.add(ftbRole.getDisplayer(), BorderLayout.CENTER);
        fButtonPanel.setLayout(new BorderLayout());
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 6, 6));
        buttonPanel.add(fbtnCreate);
        buttonPanel.add(fbtnSave);
        buttonPanel.add(fbtnModify);
        buttonPanel.add(fbtnDelete);
        fButtonPanel.add(buttonPanel, BorderLayout.EAST);
        JPanel captionPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        captionPanel.setPreferredSize(new Dimension(210, 21));
        captionPanel.add(flCaption);
        captionPanel.setBorder(BorderFactory.createEmptyBorder(4, 0, 6, 0));
        fButtonPanel.add(captionPanel, BorderLayout.WEST);
    }

    private void initComponents() {
        // Anonymous table subclass that fixes the three columns and turns each RoleInfo row object
        // into its cell values.
        ftbRole = new UBaseTable() {

			private static final long serialVersionUID = -3356102948646510607L;

			@Override
			public Vector getAllColumnNames() {
                Vector v = new Vector(3);
                v.addElement(MgProperties.getResourceString("Role Name"));
                v.addElement(MgProperties.getResourceString("Description"));
                v.addElement(MgProperties.getResourceString("MOD"));

                return v;
            }

            @Override
            public Vector getValueByTarget(Object obj) {
                if (obj instanceof RoleInfo) {
                    RoleInfo log = (RoleInfo) obj;
                    Vector v = new Vector();
                    int itemNum = 3;
                    for (int j = 0; j < itemNum; j++) {
                        v.add(getColunmString(log, j));
                    }
                    return v;
                }
                return null;
            }

            @Override
			public int[] getColumnWidthRatio() {
            	// Gives the three columns equal width, one part each.
            	return new int[] {1, 1, 1};
            }

            @Override
			public void setFont(Font font) {
                // Ignores the font passed in and always applies the standard font from
                // CommonUtils.
                super.setFont(CommonUtils.getSTDFont());
            }

        };
        ftbRole.setRowHeight(20);
        ListSelectionModel lsm = ftbRole.getSelectionModel();
        lsm.addListSelectionListener(new ListSelectionListener() {
            @Override
			public void valueChanged(ListSelectionEvent e) {
                // Enablement from the current selection: exactly one row enables modify and save,
                // one or more rows enable delete, and no rows disables all three.
                if (! (SMClientStore.getInstance().isSuperUser())) { // actions stay disabled for other users
                    return;
                }
                int count = ftbRole.getSelectedRowCount();
                enableUpdateBtn(count == 1);
                enableSaveBtn(count == 1);
                enableDeleteBtn(count >= 1);
                int row = ftbRole.getSelectedRow();
                if (row < 0) {
                    return;
                }
                // The role with ID 1 never gets delete or save enabled. Any other selected role
                // turns both back on, which overrides the count-based settings above.
                RoleInfo roleInfo = (RoleInfo)ftbRole.getTargetByRow(row);
                    if (roleInfo.getRole().getID() == 1) {
                        enableDeleteBtn(false);
                        enableSaveBtn(false);
                    } else {
                        enableDeleteBtn(true);
                        enableSaveBtn(true);
                    }

            }
        });
        ftbRole.addMouseListener(new MouseAdapter() {
            @Override
			public void mouseClicked(MouseEvent e) {
                // The modifiers are compared for exact equality, so a click made while also
                // holding a modifier key matches neither branch. A middle or right click opens the
                // popup; a left double click opens the role properties.
                if (e.getModifiers() == e.BUTTON2_MASK ||
                    e.getModifiers() == e.BUTTON3_MASK) {

                    JPopupMenu popMenu = createRolePopupMenu();
                    popMenu.show(ftbRole, e.getX(), e.getY());
                } else if (e.getClickCount() >= 2 &&
                           e.getModifiers() == e.BUTTON1_MASK) {
                    viewProperty();
                }
            }
        });

        // Single selection mode means the count seen by the selection listener is only ever 0 or
        // 1.
        ftbRole.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        ftbRole.getColumnModel().setColumnSelectionAllowed(false);
        Action action = SMActionRepository.getInstance().getAction(
            CREATEROLE_HANDLER);
        // Each button is built from the repository Action, so its enabled state always follows
        // that Action's enabled state.
        fbtnCreate = new BaseJButton(action).initSMFunctionButton();
        fbtnCreate.setPreferredSize(new Dimension(90, 24));

        action = SMActionRepository.getInstance().getAction(MODIFYROLE_HANDLER);
        fbtnModify = new BaseJButton(action).initSMFunctionButton();
        fbtnModify.setPreferredSize(new Dimension(90, 24));

        action = SMActionRepository.getInstance().getAction(DELETEROLE_HANDLER);
        fbtnDelete = new BaseJButton(action).initSMFunctionButton();
        fbtnDelete.setPreferredSize(new Dimension(90, 24));

        action = SMActionRepository.getInstance().getAction(SAVE_ROLE_HANDLER);
        fbtnSave = new BaseJButton(action).initSMFunctionButton();
        fbtnSave.setPreferredSize(new Dimension(90, 24));

        // Initial label text only; setCaption replaces it once refreshData has loaded the roles.
        flCaption = new JLabel("0000000000000000000000000", SwingConstants.CENTER);
        SMClientUtil.setFont(flCaption);
      }

    /**
     * A new menu is built on every click from the same shared Actions, so its items enable and
     * disable together with the buttons. Create is left out of it.
     */
    private JPopupMenu createRolePopupMenu() {
        JPopupMenu popupMenu = new JPopupMenu();
        addMenuItem(popupMenu,
                    SMActionRepository.getInstance().getAction(MODIFYROLE_HANDLER));
        addMenuItem(popupMenu,
                    SMActionRepository.getInstance().getAction(DELETEROLE_HANDLER));
        addMenuItem(popupMenu,
                    SMActionRepository.getInstance().getAction(SAVE_ROLE_HANDLER));
        return popupMenu;
    }

    /**
     * Copies the Action's accelerator and mnemonic onto the menu item when they exist with the
     * expected types; instanceof already rules out null.
     */
    protected JMenuItem addMenuItem(JPopupMenu menu, AbstractAction action) {
        JMenuItem item = menu.add(action);
        Object accelerator = action.getValue(Action.ACCELERATOR_KEY
            );
        if (accelerator != null && accelerator instanceof KeyStroke) {
            item.setAccelerator((KeyStroke) accelerator);
        }
        Object mnemonic = action.getValue(Action.MNEMONIC_KEY);
        if (mnemonic != null && mnemonic instanceof Integer) {
            item.setMnemonic(((Integer)
                              mnemonic).intValue());
        }
        return item;
    }

    public void setCaption(String caption) {
        flCaption.setText(caption);
    }

    /**
     * For example, 5 becomes the localized "Current Role Number" text followed by ": 5".
     */
    public void setCaption(int caption) {
        setCaption(MgProperties.getResourceString("Current Role Number") + ": " +
                   String.valueOf(caption));
    }

    private void enableUpdateBtn(boolean enable) {
        fbtnModify.getAction().setEnabled(enable);
    }

    private void enableSaveBtn(boolean enable) {
        fbtnSave.getAction().setEnabled(enable);
    }

    private void enableDeleteBtn(boolean enable) {
        fbtnDelete.getAction().setEnabled(enable);
    }

    @Override
	public void actionPerformed(Long handler, ActionEvent event) {
        System.out.println("now event is:"+handler);
        if (handler.equals(CREATEROLE_HANDLER)) {
            // Creation is refused only when the table already holds more than 200 rows. At exactly
            // 200 rows the dialog still opens.
            if (ftbRole.getRowCount() > 200) {
                SMClientUtil.showExceptionDialog(fParent, MgProperties.getResourceString("The role count exceed system limit"));
                return;
            }
            // A null role with mode 0 opens the dialog for a new role; the view/modify path uses
            // mode 1 and the save path uses mode 4, each with a role freshly read from the server.
            UIRoleDlg dlg = new UIRoleDlg(
                    SMClientStore.getInstance().getMainFrame(),
                    null,
                    0);

            dlg.setRoleTablePanel(this);
            dlg.showAsSimpleDialog();
        }
        else if (handler.equals(MODIFYROLE_HANDLER)) {
            viewProperty();
        }
        else if (handler.equals(DELETEROLE_HANDLER)) {
            int row = ftbRole.getSelectedRow();
            if (row < 0) {
                return;
            }
            RoleInfo roleInfo = (RoleInfo)ftbRole.getTargetByRow(row);
            int yesorno = SMClientUtil.showYesNoDialog(fParent,
                                    MgProperties.getResourceString("Confirm"),
                                    MgProperties.getResourceString("Do you want to delete this role?"));
            if (yesorno != JOptionPane.YES_OPTION) {
                return;
            }
            RoleManagementClient clientApi = new RoleManagementClient();
            try {
                // The role is deleted on the server by its ID. Only after that call succeeds is
                // the row removed locally and the list reloaded.
                clientApi.deleteRole(roleInfo.getRole().getID());

            } catch (RemoteException e) {
				// A remote failure whose cause message is the code 10212 gets a dedicated
				// role-deletion-failure message; every other remote error goes through the
				// code-based exception dialog. In both cases the table is left unchanged.
				if (String.valueOf(10212L).equals(e.getCause().getMessage()))
				{
				    SMClientUtil.showMessageDialog(fParent, SMExceptionParser.getExceptionMessage(e.getCause().getMessage()), SMExceptionParser.getExceptionMessage("Role_Deletion_Failure"), JOptionPane.ERROR_MESSAGE);
				}
				else {
					SMClientUtil.showExceptionDialogByCode(fParent, e);}
                return;
            } catch (SQLException e) {
                SMClientUtil.showExceptionDialog(fParent,
                       MgProperties.getResourceString(
                           "There is an exception from database and the operaiton is failed!"));
                e.printStackTrace(System.err);
                return;
            }
            ftbRole.deleteRow(roleInfo);
            refreshData();
        }
        //viewEvent
        else if (handler.equals(VIEWROLE_HANDLER)) {
            viewProperty();
        } else if(handler.equals(REFRESHROLE_HANDLER))
        {
            refreshData();
        }
        else if (handler.equals(SAVE_ROLE_HANDLER)) {
			// Works like viewProperty but opens the dialog in mode 4. If the server returns no
			// role, the information dialog for code 10208 is shown. Any other exception is only
			// printed, so the user sees nothing.
			int row = ftbRole.getSelectedRow();
			if (row < 0) {
				return;
			}
			RoleInfo roleInfo = null;
			RoleManagementClient clientApi = new RoleManagementClient();
			try {
				roleInfo = (RoleInfo) ftbRole.getTargetByRow(row);
				roleInfo = clientApi.readRole(roleInfo.getRole().getID());
				if (roleInfo == null) {
					SMClientUtil.showInforamtionDialogByCode(fParent, 10208L);
					return;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
			UIRoleDlg dlg = new UIRoleDlg(SMClientStore.getInstance().getMainFrame(), roleInfo,
					4);
			dlg.setRoleTablePanel(this);
			dlg.showAsSimpleDialog();
		}
    }

    /**
     * Rereads the selected role from the server before opening the dialog, so the dialog never
     * shows the possibly stale copy held by the table.
     */
    private void viewProperty(){
        int row = ftbRole.getSelectedRow();
        if (row < 0) {
            return;
        }
        RoleInfo roleInfo = null;
        RoleManagementClient clientApi = new RoleManagementClient();
        try {
            roleInfo = (RoleInfo)ftbRole.getTargetByRow(row);
            roleInfo = clientApi.readRole(roleInfo.getRole().getID());
            if (roleInfo == null) {
                SMClientUtil.showInforamtionDialogByCode(fParent, 10208L);
                return;
            }
        } catch (Exception e) {
        	e.printStackTrace();
            return;
        }
        UIRoleDlg dlg = new UIRoleDlg(SMClientStore.getInstance().getMainFrame(),
        							 roleInfo,
                                     1);
        dlg.setRoleTablePanel(this);
        dlg.showAsSimpleDialog();
    }
    @Override
	public void initDialog() {
        refreshData();
    }

    @Override
	public void hidePanel(){
        super.hidePanel();
        enableUpdateBtn(false);
        enableDeleteBtn(false);
        enableSaveBtn(false);
    }

    private void refreshData() {
        // Reloads every role, copies the list into a Vector for the table, then selects the first
        // row. That selection fires the listener, which resets the buttons for a super user. A
        // RemoteException shows a dialog and an SQLException is only printed; in both cases the
        // table keeps its previous rows, caption and store contents.
        RoleManagementClient clientApi = new RoleManagementClient();
        List roleInfos = null;
        try {
            roleInfos = clientApi.readRole(null, false);
            Vector v = new Vector();
            for (int i = 0; i < roleInfos.size(); i++) {
                v.add(roleInfos.get(i));
            }
            ftbRole.setRows(v);
            ftbRole.getSelectionModel().setSelectionInterval(0, 0);
            setCaption(roleInfos.size());
            SMClientStore.getInstance().setRoleList(getRoleList(roleInfos));
        } catch (RemoteException e) {
            SMClientUtil.showExceptionDialogByCode( fParent, e);
        } catch (SQLException e) {
            e.printStackTrace(System.err);
        }
    }

    public void refreshView(){
        refreshData( );
    }

    /**
     * Pulls the Role out of each RoleInfo in order. A null list gives an empty list.
     */
    private List getRoleList(List roleInfos){
        List roles = new ArrayList();
        if (roleInfos != null){
            Iterator iterator = roleInfos.iterator();
            while(iterator.hasNext()){
                RoleInfo roleInfo = (RoleInfo)iterator.next();
                roles.add(roleInfo.getRole());
            }
        }
        return roles;
    }
    /**
     * Ignores its argument and simply reloads the whole list from the server.
     */
    public void addRoleInfo( RoleInfo roleInfo){
        refreshData( );
    }

    /**
     * Remembers the selected row index, reloads, and then reselects whatever role now sits at that
     * same position. The selection therefore follows the position, not the role that was selected
     * before.
     */
    public void updateRoleInfo( RoleInfo roleInfo){
        int i = ftbRole.getSelectedRow();
        refreshData( );
        if (i >= 0){
            ftbRole.selectRow(ftbRole.getTargetByRow(i));
        }
    }


    /**
     * Column 0 is the role name, column 1 is the description with null shown as an empty string,
     * column 2 is the name of the role's MOD, and any other column index yields an empty string.
     */
    public static String getColunmString(RoleInfo roleInfo, int col) {
        Role role = roleInfo.getRole();
        switch (col) {
            case 0:
                return role.getName();
            case 1:
                return role.getDescription()==null ? "" : role.getDescription();
            case 2:
                return roleInfo.getMod().getName();
            default:
                return "";
        }
    }


    @Override
	public void paint(Graphics g) {
        super.paint(g);
        fbtnCreate.revalidate();
        fbtnCreate.repaint();
        fbtnModify.revalidate();
        fbtnModify.repaint();
        fbtnDelete.revalidate();
        fbtnDelete.repaint();
        fbtnSave.revalidate();
        fbtnSave.repaint();
    }


}
