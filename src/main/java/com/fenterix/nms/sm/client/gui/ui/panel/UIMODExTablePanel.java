/*
 * Shows the MO domains in a two-column table (name, description) with create, modify and delete
 * buttons, and handles those commands. The buttons and the popup menu are driven by Action objects
 * taken from SMActionRepository. This panel registers for their handler ids, and each command
 * arrives through actionPerformed. Modify and view re-read the selected domain from the server
 * with MODomainManagementClient, check that the current user's domain list contains it, and then
 * open UIMODExDlg with this panel attached. refreshData reloads every domain, replaces the table
 * rows, selects the first row, updates the count caption and stores the bare MODomain list in
 * SMClientStore.
 */
package com.fenterix.nms.sm.client.gui.ui.panel;

import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.nms.securitydb.MODomain;
import com.fenterix.nms.securitydb.MODomainInfo;
import com.fenterix.nms.sm.client.api.MODomainManagementClient;
import com.fenterix.nms.sm.client.gui.Constants;
import com.fenterix.nms.sm.client.gui.IActionListener;
import com.fenterix.nms.sm.client.gui.MgProperties;
import com.fenterix.nms.sm.client.gui.misc.SMActionRepository;
import com.fenterix.nms.sm.client.gui.ui.SMClientStore;
import com.fenterix.nms.sm.client.gui.ui.base.BaseJButton;
import com.fenterix.nms.sm.client.gui.ui.base.SMCursorUtil;
import com.fenterix.nms.sm.client.gui.ui.dlg.mod.UIMODExDlg;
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
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * As an IActionListener, this panel receives repository handler callbacks keyed by the handler
 * constants it inherits from Constants.
 */
public class UIMODExTablePanel extends MODBaseTablePanel implements
		IActionListener, Constants {
	/**
	 * Each row's target object is a MODomainInfo, and the column text is produced by
	 * getColunmString.
	 */
	UBaseTable ftbMODomain = null;

	JButton fbtnCreate = null;

	JButton fbtnModify = null;

	JButton fbtnDelete = null;

	JLabel flCaption = null;

	public UIMODExTablePanel(Frame parent) {
		super(parent);
		// The order matters: layoutComponents and registerActions use the table, buttons and label
		// created here, so running them first would throw a NullPointerException.
		initComponents();
		layoutComponents();
		registerActions();
	}

	public UIMODExTablePanel(Dialog parent) {
		super(parent);
		initComponents();
		layoutComponents();
		registerActions();
	}

	/**
	 * Subscribes to the five domain handlers so that actionPerformed receives them. For
	 * non-superusers it disables the Action objects behind create, delete and the toolbar refresh,
	 * not just the buttons.
	 */
	private void registerActions() {
		SMActionRepository.getInstance().registerForAction(CREATEMOD_HANDLER,
				this);
		SMActionRepository.getInstance().registerForAction(MODIFYMOD_HANDLER,
				this);
		SMActionRepository.getInstance().registerForAction(DELETEMOD_HANDLER,
				this);
		SMActionRepository.getInstance().registerForAction(VIEWMOD_HANDLER,
				this);
		SMActionRepository.getInstance().registerForAction(REFRESHMOD_HANDLER,
				this);

		if (!SMClientStore.getInstance().isSuperUser()) {
			this.fbtnCreate.getAction().setEnabled(false);
			this.fbtnDelete.getAction().setEnabled(false);
			SMActionRepository.getInstance().getAction(REFRESH_TOOLBAR_HANDLER)
					.setEnabled(false);
		}
	}

	/**
	 * The table fills the centre of the base panel, the buttons sit right-aligned on the east and
	 * the caption is on the west with a fixed 210x21 preferred size.
	 */
	private void layoutComponents() {
		this.fBasePanel.setLayout(new BorderLayout());
		this.fBasePanel.add(ftbMODomain.getDisplayer(), BorderLayout.CENTER);
		this.fButtonPanel.setLayout(new BorderLayout());

		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 6, 6));

		buttonPanel.add(fbtnCreate);
		buttonPanel.add(fbtnModify);
		buttonPanel.add(fbtnDelete);

		this.fButtonPanel.add(buttonPanel, BorderLayout.EAST);

		JPanel captionPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		captionPanel.setPreferredSize(new Dimension(210, 21));

		captionPanel.add(flCaption);

		captionPanel.setBorder(BorderFactory.createEmptyBorder(4, 0, 6, 0));
		this.fButtonPanel.add(captionPanel, BorderLayout.WEST);
	}

	private void initComponents() {
		ftbMODomain = new UBaseTable() {
			private static final long serialVersionUID = -3356102948646510607L;

			public Vector getAllColumnNames() {
				Vector v = new Vector(2);
				v.addElement(MgProperties.getResourceString("MOD Name"));
				v.addElement(MgProperties.getResourceString("Description"));
				return v;
			}

			// Builds one row by asking getColunmString for columns 0 and 1; a target that is not a
			// MODomainInfo yields null.
			public Vector getValueByTarget(Object obj) {
				if (obj instanceof MODomainInfo) {

					MODomainInfo log = (MODomainInfo) obj;
					Vector v = new Vector();
					int itemNum = 2;

					for (int j = 0; j < itemNum; j++) {

						v.add(UIMODExTablePanel.getColunmString(log, j));
					}

					return v;
				} else {
					return null;
				}
			}

			public int[] getColumnWidthRatio() {
				return new int[] { 1, 1 };
			}

			// Ignores the requested font and always applies the standard font, so callers cannot
			// change the table font.
			public void setFont(Font font) {
				super.setFont(CommonUtils.getSTDFont());
			}
		};

		this.ftbMODomain.setRowHeight(20);

		ListSelectionModel lsm = this.ftbMODomain.getSelectionModel();
		// Modify is enabled only when exactly one row is selected, and delete when at least one
		// is. For the selected row, delete is then overridden: it is off for domain ID 1 and on
		// only for superusers. With no selection (row -1) the count-based settings stand, so a
		// count of 0 leaves both disabled.
		lsm.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				int count = UIMODExTablePanel.this.ftbMODomain
						.getSelectedRowCount();

				enableUpdateBtn(count == 1);
				enablePropertyBtn(count == 1);
				enableDeleteBtn(count >= 1);

				int row = UIMODExTablePanel.this.ftbMODomain.getSelectedRow();
				if (row < 0) {
					return;

				} else {
					MODomainInfo modInfo = (MODomainInfo) UIMODExTablePanel.this.ftbMODomain
							.getTargetByRow(row);

					// the domain with ID 1 can never be deleted
					if (modInfo.getMod().getID() == 1) {
						enableDeleteBtn(false);
					} else if (SMClientStore.getInstance().isSuperUser()) {
						enableDeleteBtn(true);
					} else {
						enableDeleteBtn(false);
					}
				}

			}
		});

		ftbMODomain.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				// Exact modifier equality means only a right or middle click with no key held
				// opens the popup; a double click with the left button opens the property dialog.
				if (e.getModifiers() == MouseEvent.BUTTON3_MASK
						|| e.getModifiers() == MouseEvent.BUTTON2_MASK) {

					JPopupMenu popMenu = createModPopupMenu();
					popMenu.show(UIMODExTablePanel.this.ftbMODomain, e.getX(),
							e.getY());
				} else if (e.getClickCount() >= 2
						&& e.getModifiers() == MouseEvent.BUTTON1_MASK) {

					UIMODExTablePanel.this.viewProperty();
				}
			}
		});

		// Single selection means the delete rule "count >= 1" in effect also means exactly one
		// row.
		this.ftbMODomain.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		this.ftbMODomain.getColumnModel().setColumnSelectionAllowed(false);

		Action action = SMActionRepository.getInstance().getAction(
				CREATEMOD_HANDLER);
		// The buttons wrap the repository actions, so enabling or disabling happens through
		// Action.setEnabled, as the enable methods below do.
		this.fbtnCreate = new BaseJButton(action).initSMFunctionButton();
		this.fbtnCreate.setPreferredSize(new Dimension(120, 24));

		action = SMActionRepository.getInstance().getAction(MODIFYMOD_HANDLER);
		this.fbtnModify = new BaseJButton(action).initSMFunctionButton();
		this.fbtnModify.setPreferredSize(new Dimension(120, 24));

		action = SMActionRepository.getInstance().getAction(DELETEMOD_HANDLER);
		this.fbtnDelete = new BaseJButton(action).initSMFunctionButton();
		this.fbtnDelete.setPreferredSize(new Dimension(120, 24));

		action = SMActionRepository.getInstance().getAction(VIEWMOD_HANDLER);

		flCaption = new JLabel("000000000000000000000000", JLabel.CENTER);
		SMClientUtil.setFont(flCaption);
	}

	/**
	 * The menu items reuse the same modify and delete actions, so their enabled state follows the
	 * current selection automatically.
	 */
	private JPopupMenu createModPopupMenu() {
		JPopupMenu popupMenu = new JPopupMenu();

		addMenuItem(popupMenu, SMActionRepository.getInstance().getAction(
				MODIFYMOD_HANDLER));
		addMenuItem(popupMenu, SMActionRepository.getInstance().getAction(
				DELETEMOD_HANDLER));

		return popupMenu;
	}

	/**
	 * Copies the action's accelerator and mnemonic onto the item only when they are present and of
	 * the expected type; otherwise the item keeps its defaults.
	 */
	protected JMenuItem addMenuItem(JPopupMenu menu, AbstractAction action) {
		JMenuItem item = menu.add(action);

		Object accelerator = action.getValue(Action.ACCELERATOR_KEY);
		if (accelerator != null && accelerator instanceof KeyStroke)
			item.setAccelerator((KeyStroke) accelerator);
		Object mnemonic = action.getValue(Action.MNEMONIC_KEY);
		if (mnemonic != null && mnemonic instanceof Integer)
			item.setMnemonic(((Integer) mnemonic).intValue());

		return item;
	}

	public void setCaption(String caption) {
		this.flCaption.setText(caption);
	}

	/**
	 * For example, 12 produces the localized "Current MOD Number" text followed by ": 12".
	 */
	public void setCaption(int caption) {
		setCaption(MgProperties.getResourceString("Current MOD Number") + ": "
				+ String.valueOf(caption));

	}

	private void enableUpdateBtn(boolean enable) {
		this.fbtnModify.getAction().setEnabled(enable);
	}

	private void enablePropertyBtn(boolean enable) {
	}

	private void enableDeleteBtn(boolean enable) {
		this.fbtnDelete.getAction().setEnabled(enable);
	}

	/**
	 * Dispatches on the handler id with Long.equals; ids not matched here are ignored.
	 */
	public void actionPerformed(Long handler, ActionEvent event) {
		System.out.println("now event is:" + handler);

		if (handler.equals(CREATEMOD_HANDLER)) {
			// Creation is refused only when the table has more than 500 rows, so at exactly 500
			// rows the dialog still opens.
			if (this.ftbMODomain.getRowCount() > 500) {
				SMClientUtil
						.showExceptionDialog(
								this.fParent,
								MgProperties
										.getResourceString("The domain count exceed system limit"));
				return;
			}

			// Wait cursors are opened globally and on this panel, then closed in reverse order
			// after showAsSimpleDialog returns.
			SMCursorUtil.openWaitCursor();
			SMCursorUtil.openWaitCursor(this);
			// Create passes null data and mode 0; modify and view pass the freshly read info and
			// mode 1.
			UIMODExDlg dlg = new UIMODExDlg(SMClientStore.getInstance()
					.getMainFrame(), null, 0);

			dlg.setMODTablePanel(this);
			dlg.showAsSimpleDialog();

			SMCursorUtil.closeWaitCursor(this);
			SMCursorUtil.closeWaitCursor();
		}

		else if (handler.equals(MODIFYMOD_HANDLER)) {
			int row = this.ftbMODomain.getSelectedRow();
			if (row < 0) {
				return;
			}

			// Re-reads the domain by ID instead of using the table's copy, so the dialog gets
			// server state. A null result shows information code 10307, and any exception is
			// printed and ends the command silently.
			MODomainManagementClient clientApi = new MODomainManagementClient();
			MODomainInfo modInfo = null;
			try {
				modInfo = (MODomainInfo) this.ftbMODomain.getTargetByRow(row);
				modInfo = clientApi.readMODomain(modInfo.getMod().getID());

				if (modInfo == null) {
					SMClientUtil.showInforamtionDialogByCode(
							UIMODExTablePanel.this.fParent, 10307L);

					return;
				}

			} catch (Exception ex) {
				ex.printStackTrace();
				return;
			}

			if (hasPrivilege(modInfo)) {
				SMCursorUtil.openWaitCursor();
				SMCursorUtil.openWaitCursor(this);
				UIMODExDlg dlg = new UIMODExDlg(SMClientStore.getInstance()
						.getMainFrame(), modInfo,
						1);

				dlg.setMODTablePanel(this);
				dlg.showAsSimpleDialog();

				SMCursorUtil.closeWaitCursor(this);
				SMCursorUtil.closeWaitCursor();
			} else {
				SMClientUtil
						.showExceptionDialog(
								this.fParent,
								MgProperties
										.getResourceString("You have no privilege to operate this domain"));
			}

		}

		else if (handler.equals(DELETEMOD_HANDLER)) {
			int row = this.ftbMODomain.getSelectedRow();
			if (row < 0) {
				return;
			}

			MODomainInfo modInfo = (MODomainInfo) this.ftbMODomain
					.getTargetByRow(row);
			// A dialog result of 0 is treated as yes; any other value cancels the deletion.
			int yesorno = SMClientUtil.showYesNoDialog(this.fParent,
					MgProperties.getResourceString("Confirm"), MgProperties
							.getResourceString("Do you want to delete this mo domain?"));

			// Domain ID 1 is refused here too, matching the rule in the selection listener.
			if (modInfo.getMod().getID() == 1) {
				SMClientUtil
						.showExceptionDialog(
								this.fParent,
								MgProperties
										.getResourceString("The globe domain can not be deleted"));
				return;
			}
			if (yesorno != 0) {
				return;
			}

			MODomainManagementClient clientApi = new MODomainManagementClient();
			try {
				// Deletion is refused while any role still references the domain; deleteMODomain
				// receives both the domain's ID and its type.
				List theRoles = clientApi.getDomainRoles(modInfo.getMod()
						.getID());
				if (theRoles != null && theRoles.size() > 0) {
					SMClientUtil
							.showExceptionDialog(
									this.fParent,
									MgProperties
											.getResourceString("This domain was assigned to other roles, please remove their association firstly"));
					return;
				} else {
					clientApi.deleteMODomain(modInfo.getMod().getID(), modInfo
							.getMod().getType());
				}
			} catch (RemoteException e) {
				SMClientUtil.showExceptionDialogByCode(this.fParent, e);
				return;
			} catch (SQLException e) {
				SMClientUtil
						.showExceptionDialog(
								this.fParent,
								MgProperties
										.getResourceString("There is an exception from database and the operaiton is failed!"));
				e.printStackTrace(System.err);
				return;
			}

			// Removes the row locally and then reloads the whole table from the server.
			this.ftbMODomain.deleteRow(modInfo);
			refreshData();
		}

		else if (handler.equals(VIEWMOD_HANDLER)) {
			viewProperty();
		}

		else if (handler.equals(REFRESHMOD_HANDLER)) {
			refreshData();
		}
	}

	/**
	 * Returns true only when the domain's ID appears in the list from getDomainByUser for the
	 * current user name. A null list yields false, and any exception is printed and yields false.
	 */
	private boolean hasPrivilege(MODomainInfo roleInfo) {

		MODomainManagementClient clientApi = new MODomainManagementClient();
		boolean bFound = false;
		try {
			int currentDomainId = roleInfo.getMod().getID();

			Vector domainList = clientApi
					.getDomainByUser(ClientCommonStore.getInstance()
							.getTopoApi().getUserName());
			for (int i = 0; domainList != null && i < domainList.size(); i++) {
				MODomain domain = (MODomain) domainList.get(i);
				if (currentDomainId == domain.getID()) {
					bFound = true;
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
		return bFound;
	}

	/**
	 * Follows the same path as the modify command: re-read by ID, privilege check, then the dialog
	 * in mode 1.
	 */
	private void viewProperty() {
		int row = this.ftbMODomain.getSelectedRow();
		if (row < 0) {
			return;
		}

		MODomainManagementClient clientApi = new MODomainManagementClient();
		MODomainInfo domainInfo = null;
		try {
			domainInfo = (MODomainInfo) this.ftbMODomain.getTargetByRow(row);
			domainInfo = clientApi.readMODomain(domainInfo.getMod().getID());

			if (domainInfo == null) {
				SMClientUtil.showInforamtionDialogByCode(
						UIMODExTablePanel.this.fParent, 10307L);

				return;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return;
		}

		if (hasPrivilege(domainInfo)) {

			SMCursorUtil.openWaitCursor();
			SMCursorUtil.openWaitCursor(this);
			UIMODExDlg dlg = new UIMODExDlg(SMClientStore.getInstance()
					.getMainFrame(), domainInfo,
					1);

			dlg.setMODTablePanel(this);
			dlg.showAsSimpleDialog();

			SMCursorUtil.closeWaitCursor(this);
			SMCursorUtil.closeWaitCursor();
		} else {
			SMClientUtil
					.showExceptionDialog(
							this.fParent,
							MgProperties
									.getResourceString("You have no privilege to operate this domain"));
		}

	}

	public void initDialog() {
		refreshData();
	}

	/**
	 * Disables the modify and delete actions while hidden; the next selection change enables them
	 * again.
	 */
	public void hidePanel() {
		super.hidePanel();
		enableUpdateBtn(false);
		enablePropertyBtn(false);
		enableDeleteBtn(false);
	}

	/**
	 * Fetches every domain with readMODomains(null, false) and copies the list into a Vector for
	 * setRows. Selecting row 0 fires the selection listener, which resets the button states. A
	 * RemoteException shows a dialog, while an SQLException is only printed; in both cases the
	 * previous rows, caption and stored list stay as they were.
	 */
	private void refreshData() {
		MODomainManagementClient clientApi = new MODomainManagementClient();
		List mods = null;

		try {
			mods = clientApi.readMODomains(null, false);
			Vector v = new Vector();
			for (int i = 0; i < mods.size(); i++) {
				v.add(mods.get(i));
			}
			this.ftbMODomain.setRows(v);
			ftbMODomain.getSelectionModel().setSelectionInterval(0, 0);
			this.setCaption(mods.size());

			SMClientStore.getInstance().setModList(this.getMODList(mods));

		} catch (RemoteException e) {
			SMClientUtil.showExceptionDialogByCode(this.fParent, e);
			return;
		} catch (SQLException e) {
			e.printStackTrace(System.err);
			return;
		}

	}

	public void updateView() {
		refreshData();
	}

	/**
	 * Unwraps each MODomainInfo to its MODomain in the same order; a null input returns an empty
	 * list.
	 */
	private List getMODList(List modInfos) {
		List mods = new ArrayList();
		if (modInfos != null) {
			MODomainInfo modInfo;
			for (Iterator iterator = modInfos.iterator(); iterator.hasNext();) {
				modInfo = (MODomainInfo) iterator.next();
				mods.add(modInfo.getMod());
			}
		}
		return mods;
	}

	/**
	 * The appended row is replaced right away by the full reload in refreshData.
	 */
	public void addModInfo(MODomainInfo modInfo) {
		this.ftbMODomain.appendRow(modInfo);
		this.refreshData();
	}

	/**
	 * Remembers the selected index before reloading, then reselects whatever target sits at that
	 * index afterwards. For example, if index 3 was selected, row 3 of the new data is selected.
	 */
	public void updateModInfo(MODomainInfo roleInfo, MODomainInfo newRoleInfo) {
		int i = this.ftbMODomain.getSelectedRow();
		refreshData();
		if (i >= 0) {
			ftbMODomain.selectRow(this.ftbMODomain.getTargetByRow(i));
		}
	}

	/**
	 * Column 0 is the name and column 1 is the description, with null shown as empty; any other
	 * column returns an empty string.
	 */
	public static String getColunmString(MODomainInfo modInfo, int col) {
		MODomain mo = modInfo.getMod();

		switch (col) {
		case 0: {
			return mo.getName();
		}
		case 1: {
			return (mo.getDescription() == null) ? "" : mo.getDescription();
		}
		}
		return "";
	}

	/**
	 * On every paint, the three buttons are revalidated and repainted after the panel itself.
	 */
	public void paint(Graphics g) {
		super.paint(g);
		this.fbtnCreate.revalidate();
		this.fbtnCreate.repaint();
		this.fbtnModify.revalidate();
		this.fbtnModify.repaint();
		this.fbtnDelete.revalidate();
		this.fbtnDelete.repaint();

	}
}
