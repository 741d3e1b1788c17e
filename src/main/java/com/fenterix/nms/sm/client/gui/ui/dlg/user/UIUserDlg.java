/*
 * Builds and runs the add, modify and view form for one user: it loads the user from the server,
 * fills the Swing fields inherited from UIUserInfoPanel, tracks edits, validates them and writes
 * them back through UserManagementClient. Construction sets field limits, then loads data, then
 * wires listeners, so loading values never marks the form changed. Most listeners funnel into
 * changeState(), which sets fIsDataChanged and enables the Apply button, while opType collects
 * bits that tell modify() whether only the password or other fields changed. showAsSimpleDialog()
 * wraps the panel in a CommonDialog whose button presses come back through perform(), which
 * dispatches to save(), modify() or cancel().
 */
package com.fenterix.nms.sm.client.gui.ui.dlg.user;

import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.nms.logdb.LogMgr;
import com.fenterix.nms.logdb.UserOPLogMgr;
import com.fenterix.nms.securitydb.AccessTime;
import com.fenterix.nms.securitydb.HomeMap;
import com.fenterix.nms.securitydb.IPAddress;
import com.fenterix.nms.securitydb.Role;
import com.fenterix.nms.securitydb.RoleInfo;
import com.fenterix.nms.securitydb.UserInfo;
import com.fenterix.nms.securitydb.Users;
import com.fenterix.nms.securitydb.util.SMConstant;
import com.fenterix.nms.sm.client.api.ClientMgrClient;
import com.fenterix.nms.sm.client.api.RoleManagementClient;
import com.fenterix.nms.sm.client.api.UserManagementClient;
import com.fenterix.nms.sm.client.common.CommonDialog;
import com.fenterix.nms.sm.client.gui.Constants;
import com.fenterix.nms.sm.client.gui.JRootMapSelector;
import com.fenterix.nms.sm.client.gui.MgProperties;
import com.fenterix.nms.sm.client.gui.MgSMComboBox;
import com.fenterix.nms.sm.client.gui.ui.SMClientStore;
import com.fenterix.nms.sm.client.gui.ui.base.SMCursorUtil;
import com.fenterix.nms.sm.client.gui.ui.base.SMStringUtil;
import com.fenterix.nms.sm.client.gui.ui.panel.UIUserTablePanel;
import com.fenterix.nms.sm.client.gui.util.SMClientUtil;
import com.fenterix.nms.sm.common.PassCheckUtil;
import com.fenterix.nms.util.CommonUtils;
import com.fenterix.nms.util.EncryptUtil;
import com.fenterix.util.swingx.UBaseTable;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.JSpinner;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerDateModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

public class UIUserDlg extends UIUserInfoPanel implements SMConstant, Constants, ActionListener, javax.swing.event.DocumentListener {
	protected UserInfo fUserInfo = null; // the UserInfo struct which is shown in this user dialog.
	private CommonDialog fCommonDialog = null;

	/**
	 * Operation mode as getTitle() maps it: 0 adds a user, 1 modifies one, 2 only views. save()
	 * switches it from 0 to 1 after a successful Apply.
	 */
	int fOprType = 0;
	int fSelectedIndex;
	Users fUser; // the selected user
	/**
	 * Role names not assigned to the user, shown in JListUnselectedRoles; names move between this
	 * model and fDefaultListModelSelectedRole and are turned back into Role objects by
	 * getSelectedRoles().
	 */
	DefaultListModel fDefaultListModelUnSelectedRole;
	DefaultListModel fDefaultListModelSelectedRole;
	/**
	 * Tables whose rows are IPAddress and AccessTime objects; their cell text comes from
	 * getValueByTarget() in initAccessTypeTables().
	 */
	UBaseTable ftbIPAddress = null;
	UBaseTable ftbAccessTime = null;

	/**
	 * Spinner models for the start and end of an access-time window; only the time of day is used
	 * when a window is built.
	 */
	SpinnerDateModel dateModelFrom;
	SpinnerDateModel dateModelTo;
	/**
	 * Set to 1 while the code itself rewrites the spinner values, so LocalChangeListener ignores
	 * those change events instead of re-running resetAccessDate() and marking the form changed.
	 */
	int fDateChanged = 0;

	// whether any data was changed since the last save; controls the "Apply" button
	boolean fIsDataChanged = false;

	UIUserTablePanel fUserTablePanel = null;

	boolean fIsRoot = false; // the selected user is root, do not change roles of root
	/**
	 * True when the loaded user reports isSuperior() or has check type -1; such a user's form is
	 * fully disabled and the role lists ignore double-clicks.
	 */
	boolean fIsSuperior = false;
	/**
	 * Home map chosen for the user; its symbol id is stored as the home directory in
	 * fillDataStruct(). fRootNode caches the map tree fetched for the selector, so it is fetched
	 * at most once per dialog.
	 */
	HomeMap fRootMap = null;
	DefaultMutableTreeNode fRootNode = null;
	/**
	 * Server setting read in initData(); when false the session-timeout controls are cleared and
	 * disabled whatever the user's stored value.
	 */
	boolean isShowTimeoutChecking = true;
	/**
	 * Home-map key used for a new user and whenever no map has been chosen.
	 */
	final String HOMEMAP_ROOT_TOPO_VIEW_KEY = "Root_Topo_View.netmap";
	
	/**
	 * Bit set of edit kinds read by modify(): 0x10 is ORed in by every action event and by most
	 * text-field edits, 0x01 by modify() when the password text differs from the stored one. The
	 * password fields' own listener sets neither bit.
	 */
	private int opType = 0;

	/**
	 * The order matters: initializeFieldParam() creates the date and list models that
	 * initListeners() attaches to, and initData() fills the fields before any listener exists, so
	 * loaded values neither enable Apply nor set opType bits. fCommonDialog is still null here, so
	 * setApplyButton() calls do nothing.
	 */
	public UIUserDlg(Dialog parent, UserInfo userInfo, int oprType) {
		fParentComponent = parent;
		fUserInfo = userInfo;
		fOprType = oprType;

		initializeFieldParam();
		initData();
		initListeners();
	}

	/**
	 * Same sequence as the Dialog constructor; only the parent type differs, which
	 * showAsSimpleDialog() later uses to pick the CommonDialog constructor.
	 */
	public UIUserDlg(Frame parent, UserInfo userInfo, int oprType) {
		fParentComponent = parent;
		fUserInfo = userInfo;
		fOprType = oprType;

		initializeFieldParam();
		initData();
		initListeners();
	}
	
	/**
	 * Resolves the label for the user's home directory key, or for the root topology key when
	 * adding a user. If the server call fails the label stays empty but fRootMap is still built
	 * from the key, so fillDataStruct() saves the same key back.
	 */
	private void initHomeMapTree(){
		String homemapLabel = "";
		String homemapKey = HOMEMAP_ROOT_TOPO_VIEW_KEY;
		try {
			if (fUser != null) {
				homemapKey = fUser.getHomeDirectory();
			}

			homemapLabel = UserManagementClient.getInstance().getHomemapLabelByKey(homemapKey);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		fRootMap = new HomeMap(homemapKey, homemapLabel);
		ftfRootMap.setValue(homemapLabel);
	}

	/**
	 * Registers this panel as action listener for the buttons and check boxes handled in
	 * actionPerformed(), hooks both date models, attaches the role list models, and adds
	 * double-click role moves and the access-option reaction.
	 */
	private void initListeners() {
		// Listener
		JButtonRoleAdd.addActionListener(this);
		JButtonRoleRemove.addActionListener(this);
		JButtonIpAddressAdd.addActionListener(this);
		JButtonIpAddressRemove.addActionListener(this);
		JButtonIpAddressModify.addActionListener(this);
		JButtonAccessTimeAdd.addActionListener(this);
		JButtonAccessTimeModify.addActionListener(this);
		JButtonAccessTimeRemove.addActionListener(this);
		fbtnRootMap.addActionListener(this);
		frbValidDay.addActionListener(this);
		JCheckBoxSessionAllow.addActionListener(this);
		JCheckBoxSessionAlone.addActionListener(this);
		JCheckBoxFirstLoginChangePwd.addActionListener(this);
		cbShowAlarmCountPanel.addActionListener(this);
		cbShowNodeLamp.addActionListener(this);
		cbShowGroupLamp.addActionListener(this);
		cbShowTelnetAuthPanel.addActionListener(this);
		cbLockInterval.addActionListener(this);
		
		LocalChangeListener lLocalChangeListener = new LocalChangeListener();
		dateModelFrom.addChangeListener(lLocalChangeListener);
		dateModelTo.addChangeListener(lLocalChangeListener);

		JListUnselectedRoles.setModel(fDefaultListModelUnSelectedRole);
		JListSelectedRoles.setModel(fDefaultListModelSelectedRole);

		// A double-click moves the selected roles like the Add button, but is ignored in view mode
		// and for root or superior users, whose role buttons are disabled.
		JListUnselectedRoles.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (fOprType == 2 || fIsRoot || fIsSuperior)
					return;
				if (e.getClickCount() >= 2) {
					moveLeftToRight();
					opType |= 0x10;
				}

			}
		});

		JListSelectedRoles.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (fOprType == 2 || fIsRoot || fIsSuperior)
					return;
				if (e.getClickCount() >= 2) {
					moveRightToLeft();
					opType |= 0x10;
				}
			}
		});

		// Selecting an access option clears both table selections and enables only the inputs that
		// option needs: index 0 disables both sections, 1 enables IP ranges, 2 enables access
		// times, 3 enables both. enableDisableAccessOption() holds the same mapping.
		JComboBoxAccessOption.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent evt) {
				if (evt.getStateChange() == ItemEvent.SELECTED) {
					// when the combo box changes, refresh the IP address and access time lists
					ftbIPAddress.clearSelection();
					ftbAccessTime.clearSelection();
					changeState();
					if (JComboBoxAccessOption.getSelectedIndex() == 0) { // access from all IP & all time
						disableIpAddress(false);
						disableAccessTime(false);
					}
					if (JComboBoxAccessOption.getSelectedIndex() == 1) {// access from specific IP & all time
						disableIpAddress(true);
						disableAccessTime(false);
					}
					if (JComboBoxAccessOption.getSelectedIndex() == 2) { // access from specific TIME & all IP
						disableIpAddress(false);
						disableAccessTime(true);
					}
					if (JComboBoxAccessOption.getSelectedIndex() == 3) { // access from specific TIME & specific IP
						disableIpAddress(true);
						disableAccessTime(true);
					}
				}
			}
		});

		initDocumentListeners();
	}

	/**
	 * Most fields here mark the form changed and set the 0x10 opType bit. Fields registered with
	 * this panel's own DocumentListener only call changeState(), so typing there enables Apply
	 * without adding a bit.
	 */
	private void initDocumentListeners() {
		JTextAreaDescription.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {
				opType |= 0x10;
				changeState();
			}

			public void insertUpdate(DocumentEvent e) {
				opType |= 0x10;
				changeState();
			}

			public void removeUpdate(DocumentEvent e) {
				opType |= 0x10;
				changeState();
			}
		});

		JTextFieldStartIPAddress.addDocumentListener(this);
		JTextFieldEndIPAddress.addDocumentListener(this);
		JTextFieldUserFullName.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {
				opType |= 0x10;
				changeState();
			}

			public void insertUpdate(DocumentEvent e) {
				opType |= 0x10;
				changeState();
			}

			public void removeUpdate(DocumentEvent e) {
				opType |= 0x10;
				changeState();
			}
		});

		JTextUserName.getDocument().addDocumentListener(this);

		// Editing either password field re-enables the first-login check box, even when
		// setAllEditFiledStatus() disabled it, and marks the form changed without touching opType;
		// modify() detects a password change itself by comparing texts.
		DocumentListener passwordDocumentListener = new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				JCheckBoxFirstLoginChangePwd.setEnabled(true);
				changeState();
			}

			public void removeUpdate(DocumentEvent e) {
				JCheckBoxFirstLoginChangePwd.setEnabled(true);
				changeState();
			}

			public void changedUpdate(DocumentEvent e) {
				JCheckBoxFirstLoginChangePwd.setEnabled(true);
				changeState();
			}
		};
		JPasswordFieldConfirmPassword.getDocument().addDocumentListener(passwordDocumentListener);
		JPasswordFieldPassword.getDocument().addDocumentListener(passwordDocumentListener);

		JTextValidDay.getDocument().addDocumentListener(this);
		JTextSessionTime.getDocument().addDocumentListener(this);

		JTextUserPhone.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {
				opType |= 0x10;
				changeState();
			}

			public void insertUpdate(DocumentEvent e) {
				opType |= 0x10;
				changeState();
			}

			public void removeUpdate(DocumentEvent e) {
				opType |= 0x10;
				changeState();
			}
		});

		JTextUserEmail.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {
				opType |= 0x10;
				changeState();
			}

			public void insertUpdate(DocumentEvent e) {
				opType |= 0x10;
				changeState();
			}

			public void removeUpdate(DocumentEvent e) {
				opType |= 0x10;
				changeState();
			}
		});

		JTextUserCity.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {
				opType |= 0x10;
				changeState();
			}

			public void insertUpdate(DocumentEvent e) {
				opType |= 0x10;
				changeState();
			}

			public void removeUpdate(DocumentEvent e) {
				opType |= 0x10;
				changeState();
			}
		});

		JTextUserProvince.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {
				opType |= 0x10;
				changeState();
			}

			public void insertUpdate(DocumentEvent e) {
				opType |= 0x10;
				changeState();
			}

			public void removeUpdate(DocumentEvent e) {
				opType |= 0x10;
				changeState();
			}
		});

		JTextUserAddress.getDocument().addDocumentListener(this);

		JTextUserPostal.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {
				opType |= 0x10;
				changeState();
			}

			public void insertUpdate(DocumentEvent e) {
				opType |= 0x10;
				changeState();
			}

			public void removeUpdate(DocumentEvent e) {
				opType |= 0x10;
				changeState();
			}
		});

		// Typing in either IP field enables the Add button, which enableIPAddressDeleteBtn() turns
		// off while a table row is selected.
		JTextFieldStartIPAddress.addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				JButtonIpAddressAdd.setEnabled(true);
				opType |= 0x10;
			}

			public void removeUpdate(DocumentEvent e) {
				opType |= 0x10;
			}

			public void changedUpdate(DocumentEvent e) {
				opType |= 0x10;
			}
		});

		JTextFieldEndIPAddress.addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				JButtonIpAddressAdd.setEnabled(true);
				opType |= 0x10;
			}

			public void removeUpdate(DocumentEvent e) {
				opType |= 0x10;
			}

			public void changedUpdate(DocumentEvent e) {
				opType |= 0x10;
			}
		});

		ftfRootMap.getDocument().addDocumentListener(this);
		JTextLockInterval.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {
				opType |= 0x10;
				changeState();
			}

			public void insertUpdate(DocumentEvent e) {
				opType |= 0x10;
				changeState();
			}

			public void removeUpdate(DocumentEvent e) {
				opType |= 0x10;
				changeState();
			}
		});
	}

	/**
	 * Sets the length, character and numeric limits that the fields' checkField() calls test in
	 * validateFields(). Password limits come from ClientMgrClient, valid days must lie in 1 to 365
	 * and session time in 5 to 150.
	 */
	private void initializeFieldParam() {// initialize text field params
		JTextUserName.setStrLength(4, 1, 16);
		JTextUserName.setValidChars("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_");
		ftfRootMap.setStrLength(4, 0, 100);
		JTextFieldUserFullName.setStrLength(4, 0, 64);
		JPasswordFieldPassword.setStrLength(
				4,
				ClientMgrClient.getInstance().getMinPwdLen(),
				ClientMgrClient.getInstance().getMaxPwdLen());
		JPasswordFieldConfirmPassword.setStrLength(
				4,
				ClientMgrClient.getInstance().getMinPwdLen(),
				ClientMgrClient.getInstance().getMaxPwdLen());
		JTextAreaDescription.setStrLength(4, 0, 255);
		JTextValidDay.setIntRange(1, 365);
		JTextSessionTime.setIntRange(5, 150);

		JTextUserCity.setStrLength(4, 0, 64);
		JTextUserProvince.setStrLength(4, 0, 64);
		JTextUserAddress.setStrLength(4, 0, 64);
		JTextUserPostal.setStrLength(7, 0, 64);
		JTextUserCity.setStrLength(4, 0, 64);

		JTextUserPhone.setStrLength(6, 0, 64);
		JTextUserPhone.setValidChars("0123456789-()");
		JTextUserEmail.setStrLength(4, 0, 64);

		// Seeds both spinners with the server's clock, or the local clock if the call throws; the
		// spinner arrows step the hour field and the editors show only HH:mm:ss.
		ClientMgrClient clientApi = new ClientMgrClient();
		Date currentDate;
		try{
			currentDate = new Date(clientApi.getServerTime());
		}catch (Exception ex){
			System.out.println("Warning : Get date from local client");
			currentDate = new Date();
		}
		dateModelFrom = new SpinnerDateModel();
		dateModelFrom.setValue(currentDate);
		dateModelFrom.setCalendarField(Calendar.HOUR_OF_DAY);
		JSpinnerFrom.setModel(dateModelFrom);
		JSpinner.DateEditor dateEditorFrom = new JSpinner.DateEditor(JSpinnerFrom, "HH:mm:ss");
		JSpinnerFrom.setEditor(dateEditorFrom);

		dateModelTo = new SpinnerDateModel();
		dateModelTo.setValue(currentDate);
		dateModelTo.setCalendarField(Calendar.HOUR_OF_DAY);
		JSpinnerTo.setModel(dateModelTo);
		JSpinner.DateEditor dateEditorTo = new JSpinner.DateEditor(JSpinnerTo, "HH:mm:ss");
		JSpinnerTo.setEditor(dateEditorTo);

		fDefaultListModelSelectedRole = new DefaultListModel<String>();
		fDefaultListModelUnSelectedRole = new DefaultListModel<String>();

		initAccessTypeTables();
	}

	// ================================================================================================================
	// for init data
	// ================================================================================================================
	private void initData() {
		// An existing user is re-read from the server by ID so the form shows current data. If
		// that read throws, the passed-in object is kept.
		UserManagementClient clientUserApi = new UserManagementClient();

		if (fUserInfo != null) {
			try {
				fUserInfo = clientUserApi.readUser(fUserInfo.getUser().getID());
			} catch (Exception e) {
				e.printStackTrace();
			}

			// User ID 1 is treated as root: setAllEditFiledStatus() locks its roles, home map,
			// access rules and full name, and validateFields() lets it have no role.
			if (fUserInfo.getUser().getID() == 1)
				fIsRoot = true;
			if (fUserInfo.isSuperior() || fUserInfo.getUser().getCheckType() == -1)
				fIsSuperior = true;
			fUser = fUserInfo.getUser();
		} else {
			fUser = null;
			JCheckBoxFirstLoginChangePwd.setSelected(true);

			// a newly added user gets default alarm display settings
			cbShowAlarmCountPanel.setSelected(true);
			cbShowNodeLamp.setSelected(true);
			cbShowGroupLamp.setSelected(true);
		}

		ClientMgrClient clientApi = new ClientMgrClient();
		try {
			// For a new user the group-lamp box follows the GroupLampAutoSelected option, where
			// "1", also the default when unset, means checked; this overrides the default set
			// above.
			if (fUserInfo == null){
				String sGroupLampAutoSelected = clientApi
						.getPropertyOfOption().getProperty(
								"GroupLampAutoSelected", "1");
				if ("1".equals(sGroupLampAutoSelected))
					cbShowGroupLamp.setSelected(true);
				else
					cbShowGroupLamp.setSelected(false);
			}
			isShowTimeoutChecking = clientApi.isAllowSessionTimeoutCheck();
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Fields are filled before their enable states are set, and initHomeMapTree() runs last
		// because it reads fUser.
		fillDialogData();

		if (fIsSuperior)
			disableAllEditField();
		else
			setAllEditFiledStatus();
		
		initHomeMapTree();
	}

	// IP Address table and access time table
	private void initAccessTypeTables() {
		// The anonymous table overrides supply column headers, per-row cell values and equal
		// column widths; setFont() always applies the standard font regardless of its argument.
		// Null start or end addresses show as empty text.
		ftbIPAddress = new UBaseTable() {
			private static final long serialVersionUID = -3356102948646510607L;

			public Vector getAllColumnNames() {
				Vector v = new Vector(3);
				v.addElement(MgProperties.getResourceString("Start IP Address"));
				v.addElement(MgProperties.getResourceString("End IP Address"));
				return v;
			}

			public Vector getValueByTarget(Object obj) {
				if (obj instanceof IPAddress) {
					Vector v = new Vector();
					IPAddress ipAddress = (IPAddress) obj;
					v.add(ipAddress.getStartIP() == null ? "" : ipAddress.getStartIP());
					v.add(ipAddress.getEndIP() == null ? "" : ipAddress.getEndIP());
					return v;
				} else {
					return null;
				}
			}

			public int[] getColumnWidthRatio() {
				return new int[] { 1, 1 };
			}
			
		    public void setFont(Font font) {
		        super.setFont(CommonUtils.getSTDFont());
		    }				
		};

		ftbAccessTime = new UBaseTable() {
			private static final long serialVersionUID = -3356102948646510607L;

			public Vector getAllColumnNames() {
				Vector v = new Vector(4);
				v.addElement(MgProperties.getResourceString("Time Zone"));
				v.addElement(MgProperties.getResourceString("Day"));
				v.addElement(MgProperties.getResourceString("Start Time"));
				v.addElement(MgProperties.getResourceString("End Time"));
				return v;
			}

			// Access times are stored as a time zone ID, a weekday number and seconds since
			// midnight; the row shows the zone's display name, the weekday name and HH:mm:ss text.
			public Vector getValueByTarget(Object obj) {
				if (obj instanceof AccessTime) {
					Vector v = new Vector();
					AccessTime accessTime = (AccessTime) obj;
					v.add(TimeZone.getTimeZone(accessTime.getTimeZoneId()).getDisplayName());
					v.add(getAccessDayString(accessTime.getWeekDay()));
					v.add(getFormatTimeStr(accessTime.getStartTime()));
					v.add(getFormatTimeStr(accessTime.getEndTime()));
					return v;
				} else {
					return null;
				}
			}

			public int[] getColumnWidthRatio() {
				return new int[] { 1, 1, 1, 1 };
			}
			
		    public void setFont(Font font) {
		        super.setFont(CommonUtils.getSTDFont());
		    }				
		};

		//
		// Add some listener
		//
		ListSelectionModel lsm = ftbIPAddress.getSelectionModel();
		// Selecting a row copies its range into the two IP fields so Modify can replace it, and
		// switches the buttons so Remove and Modify are usable while Add is not.
		lsm.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				int count = ftbIPAddress.getSelectedRowCount();
				enableIPAddressDeleteBtn(count >= 1);
				int row = ftbIPAddress.getSelectedRow();

				if (row >= 0) {
					IPAddress ipAddress = (IPAddress) ftbIPAddress.getTargetByRow(row);
					String startIP = ipAddress.getStartIP() == null ? "" : ipAddress.getStartIP();
					String endIP = ipAddress.getEndIP() == null ? "" : ipAddress.getEndIP();
					JTextFieldStartIPAddress.setIpAddress(startIP);
					JTextFieldEndIPAddress.setIpAddress(endIP);
				}
			}

		});
		// Initialize button's state
		enableIPAddressDeleteBtn(ftbIPAddress.getSelectedRowCount() >= 1);
		ftbIPAddress.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		ftbIPAddress.getColumnModel().setColumnSelectionAllowed(false);

		lsm = ftbAccessTime.getSelectionModel();
		// Selecting a row loads its zone, day and times back into the editors; the zone combo is
		// matched by ID, and the times round-trip through getFormatTimeStr() and parseDate().
		// Setting the spinner values fires LocalChangeListener, which marks the form changed.
		lsm.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				int count = ftbAccessTime.getSelectedRowCount();
				enableAccessTimeDeleteBtn(count >= 1);

				int row = ftbAccessTime.getSelectedRow();
				if (row >= 0) {
					AccessTime time = (AccessTime) ftbAccessTime.getTargetByRow(row);
					String zone = time.getTimeZoneId();
					String day = getAccessDayString(time.getWeekDay());
					String startTime = getFormatTimeStr(time.getStartTime());
					String endTime = getFormatTimeStr(time.getEndTime());
					Date start = parseDate(startTime);
					Date end = parseDate(endTime);

					for (int i = 0; i < comboBoxTimeZone.getItemCount(); i++) {
						if (((TimeZoneObj) comboBoxTimeZone.getItemAt(i)).getId().equals(zone)) {
							comboBoxTimeZone.setSelectedIndex(i);
							break;
						}
					}

					JComboBoxDay.setSelectedItem(day);
					dateModelFrom.setValue(start);
					dateModelTo.setValue(end);
				}
			}

		});
		// Initialize button's state
		enableAccessTimeDeleteBtn(ftbAccessTime.getSelectedRowCount() >= 1);
		ftbAccessTime.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		ftbAccessTime.getColumnModel().setColumnSelectionAllowed(false);

		ftbIPAddress.setPreferredScrollableViewportSize(new java.awt.Dimension(347, 367));
		ipAddressPan.add(ftbIPAddress.getDisplayer(), BorderLayout.CENTER);
		ftbAccessTime.setPreferredScrollableViewportSize(new java.awt.Dimension(347, 367));
		accessTimePan.add(ftbAccessTime.getDisplayer(), BorderLayout.CENTER);
	}

	/**
	 * Splits "HH:mm:ss" at the first and last colon and sets those fields on a fixed date; for
	 * example "08:05:30" gives hour 8, minute 5 and second 30. Any parse error, including a null
	 * or colon-less string, yields midnight of that fixed date.
	 */
	private Date parseDate(String time) {
		Date date = new Date(0, 0, 0, 0, 0, 0);
		try{
			int i = time.indexOf(":");
			String hour = time.substring(0, i);

			int j = time.lastIndexOf(":");
			String minute = time.substring(i + 1, j);

			String second = time.substring(j + 1);

			date.setHours(Integer.parseInt(hour));
			date.setMinutes(Integer.parseInt(minute));
			date.setSeconds(Integer.parseInt(second));
			return date;
		} catch (Exception e) {
			return new Date(0, 0, 0, 0, 0, 0);
		}
	}

	/**
	 * A selected row enables Remove and Modify and disables Add; with no selection Add is enabled
	 * and the other two are not.
	 */
	private void enableIPAddressDeleteBtn(boolean enable) {
		JButtonIpAddressRemove.setEnabled(enable);
		JButtonIpAddressModify.setEnabled(enable);
		JButtonIpAddressAdd.setEnabled(!enable);
	}
	private void enableAccessTimeDeleteBtn(boolean enable) {
		JButtonAccessTimeRemove.setEnabled(enable);
		JButtonAccessTimeModify.setEnabled(enable);
	}

	// ================================================================================================================
	// end data
	// ================================================================================================================

	// ------------------------------------------------------------------------------
	private void moveRightToLeft() {
		// Copies every selected role to the unassigned list first, then removes them from the
		// assigned list from the highest index down, so earlier removals do not shift later
		// indices; with indices {1, 3}, row 3 is removed before row 1. Removing the admin role
		// resets the access option to index 0 and unlocks it.
		int[] selectedIndices = JListSelectedRoles.getSelectedIndices();
		for (int i = 0; i < selectedIndices.length; i++) {
			if (isAdminRole((String) fDefaultListModelSelectedRole.elementAt(selectedIndices[i]))) {
				fireAdminRoleUnSelected();
			}

			fDefaultListModelUnSelectedRole.addElement(fDefaultListModelSelectedRole.elementAt(selectedIndices[i]));
			changeState();
		}
		for (int i = selectedIndices.length - 1; i >= 0; i--) {
			fDefaultListModelSelectedRole.removeElementAt(selectedIndices[i]);
		}
		JButtonRoleAdd.setEnabled(fDefaultListModelUnSelectedRole.size() > 0);
		JButtonRoleRemove.setEnabled(fDefaultListModelSelectedRole.size() > 0);
	}

	/**
	 * Runs when the admin role leaves the assigned list; the access option returns to index 0 and
	 * becomes selectable again.
	 */
	private void fireAdminRoleUnSelected()
	{
		//select the first access option
		this.JComboBoxAccessOption.setSelectedIndex(0);
		this.JComboBoxAccessOption.setEnabled(true);
	}
	
	/**
	 * Mirror of moveRightToLeft(): selected unassigned roles are appended to the assigned list,
	 * then removed in descending index order. The selected values are only printed to standard
	 * output.
	 */
	private void moveLeftToRight() {
		Object[] objs = JListUnselectedRoles.getSelectedValues();
		if (objs != null) {
			for (int i = 0; i < objs.length; i++) {
				System.out.println("element is:" + objs[i]);
			}
		}
		int[] selectedIndices = JListUnselectedRoles.getSelectedIndices();
		for (int i = 0; i < selectedIndices.length; i++) {
			if (isAdminRole((String) fDefaultListModelUnSelectedRole.elementAt(selectedIndices[i]))) {
				fireAdminRoleSelected();
			}
			fDefaultListModelSelectedRole.addElement(fDefaultListModelUnSelectedRole.elementAt(selectedIndices[i]));
			changeState();
		}
		for (int i = selectedIndices.length - 1; i >= 0; i--) {
			fDefaultListModelUnSelectedRole.removeElementAt(selectedIndices[i]);
		}
		JButtonRoleAdd.setEnabled(fDefaultListModelUnSelectedRole.size() > 0);
		JButtonRoleRemove.setEnabled(fDefaultListModelSelectedRole.size() > 0);
	}

	/**
	 * An assigned admin role forces access option index 0, access from any IP at any time, and
	 * disables the combo so it cannot be changed.
	 */
	private void fireAdminRoleSelected()
	{
		//select the first access option and lock it
		this.JComboBoxAccessOption.setSelectedIndex(0);
		this.JComboBoxAccessOption.setEnabled(false);
	}

	/**
	 * A role counts as admin when a role with this name in the cached role list has ID 1; an
	 * unknown name returns false.
	 */
	private boolean isAdminRole(String roleName)
	{
		List roles = new ArrayList(SMClientStore.getInstance().getRoleList());
		if(roles == null)
			return false;
		for(Iterator iterator = roles.iterator();iterator.hasNext();)
		{
			Role role = (Role)iterator.next();
			if(role.getName().equals(roleName))
			{
				if(role.getID() == 1)
					return true;
			}
		}
		return false;
	}
	// ------------------------------------------------------------------------------

	private boolean insertNewIpAddress() {
		// Both addresses must pass the fields' own validation before any range check; the failing
		// field gets focus.
		if (!JTextFieldStartIPAddress.validateIP()) {
			SMClientUtil.showMessageDialog(fCommonDialog,
					MgProperties.getResourceString("Start IP Address is not validate!"),
					MgProperties.getResourceString("Information"), JOptionPane.INFORMATION_MESSAGE);
			JTextFieldStartIPAddress.requestFocus();
			return false;
		}
		if (!JTextFieldEndIPAddress.validateIP()) {
			SMClientUtil.showMessageDialog(fCommonDialog, MgProperties
					.getResourceString("End IP Address is not validate!"),
					MgProperties.getResourceString("Information"), JOptionPane.INFORMATION_MESSAGE);
			JTextFieldEndIPAddress.requestFocus();
			return false;
		}

		String ipStart = (JTextFieldStartIPAddress.getIpAddress() == null ? "" : JTextFieldStartIPAddress
				.getIpAddress());
		String ipEnd = (JTextFieldEndIPAddress.getIpAddress() == null ? "" : JTextFieldEndIPAddress.getIpAddress());
		// An empty end address makes a single-address range, so a start A with no end is stored as
		// A to A.
		if (ipEnd.equals(""))
			ipEnd = ipStart;
		if (!isValidIPRange(ipStart, ipEnd)) {
			SMClientUtil.showMessageDialog(fCommonDialog,
					MgProperties.getResourceString("IP address range is wrong!"), MgProperties
							.getResourceString("Information"), JOptionPane.INFORMATION_MESSAGE);
			return false;
		}

		//check whether the new record already exists.
		int RowCount = ftbIPAddress.getRowCount();
		// An identical start and end pair already in the table is rejected; overlapping ranges are
		// not checked.
		for(int i=0; i<RowCount; i++){
			IPAddress ipAddress = (IPAddress) ftbIPAddress.getTargetByRow(i);
			if(ipStart.equals(ipAddress.getStartIP()) && ipEnd.equals(ipAddress.getEndIP())){
				SMClientUtil.showMessageDialog(fCommonDialog,
						MgProperties.getResourceString("IP address has existed!"),
						MgProperties.getResourceString("Information"), JOptionPane.INFORMATION_MESSAGE);
				return false;
			}
		}

		IPAddress lIPAddress = new IPAddress();
		lIPAddress.setStartIP(ipStart);
		lIPAddress.setEndIP(ipEnd);

		// The fields are cleared after appending so the next entry starts empty.
		ftbIPAddress.appendRow(lIPAddress);
		JTextFieldStartIPAddress.setIpAddress("");
		JTextFieldEndIPAddress.setIpAddress("");

		return true;
	}
	/**
	 * Both addresses pass through SMStringUtil.convertIPStr() and the results are compared with
	 * String.compareTo(); only a start sorting after the end fails, so equal addresses pass. The
	 * converted values are printed to standard output.
	 */
	private boolean isValidIPRange(String startip, String endip) {
		boolean ret = false;
		String newStartip = SMStringUtil.convertIPStr(startip);
		String newEndip = SMStringUtil.convertIPStr(endip);
		System.out.println("new IP:" + newStartip + " ," + newEndip);
		if (newStartip.compareTo(newEndip) > 0)
			ret = false;
		else
			ret = true;
		return ret;
	}

	/**
	 * Deletes the selected row's IPAddress if a row is selected; it returns true either way.
	 */
	private boolean removeIpAddress() {
		int row = ftbIPAddress.getSelectedRow();
		if (row >= 0) {
			IPAddress ipAddress = (IPAddress) ftbIPAddress.getTargetByRow(row);
			ftbIPAddress.deleteRow(ipAddress);
		}

		return true;
	}

	/**
	 * Builds one access window from the editors: the zone ID, a weekday number from
	 * getAccessDays() and the spinner times converted to seconds since midnight. For example a
	 * start of 08:30:00 gives 8*3600 + 30*60 = 30600. The end must be strictly later than the
	 * start, so windows that cross midnight or have zero length are rejected.
	 */
	private boolean insertNewAccessTime() {
		String strTimeZoneId = getAccessTimeZone(comboBoxTimeZone);
		int weekday = getAccessDays(JComboBoxDay);
		Date lFromDate = (Date) dateModelFrom.getValue();
		int hour = lFromDate.getHours();
		int minute = lFromDate.getMinutes();
		int seconds = lFromDate.getSeconds();
		Calendar starttime = Calendar.getInstance();
		starttime.set(0, 0, 0, hour, minute, seconds);

		Date lToDate = (Date) dateModelTo.getValue();
		hour = lToDate.getHours();
		minute = lToDate.getMinutes();
		seconds = lToDate.getSeconds();
		Calendar endtime = Calendar.getInstance();
		endtime.set(0, 0, 0, hour, minute, seconds);

		long lStart = starttime.get(Calendar.HOUR_OF_DAY) * 60 * 60 + starttime.get(Calendar.MINUTE) * 60
				+ starttime.get(Calendar.SECOND);
		long lEnd = endtime.get(Calendar.HOUR_OF_DAY) * 60 * 60 + endtime.get(Calendar.MINUTE) * 60
				+ endtime.get(Calendar.SECOND);

		if (lStart >= lEnd) {
			SMClientUtil.showMessageDialog(fCommonDialog, MgProperties
					.getResourceString("The end time should be later than the start time!"),
					MgProperties.getResourceString("Information"), JOptionPane.INFORMATION_MESSAGE);
			return false;
		}

		// An entry equal to an existing row in zone, weekday, start and end is refused as a
		// duplicate.
		for (int i = 0; i < ftbAccessTime.getRowCount(); i++) {
			AccessTime accessTime = (AccessTime) ftbAccessTime.getTargetByRow(i);
			if (accessTime.getTimeZoneId().equals(strTimeZoneId) && accessTime.getWeekDay() == weekday
					&& accessTime.getStartTime() == lStart && accessTime.getEndTime() == lEnd) {
				SMClientUtil.showMessageDialog(fCommonDialog, MgProperties
						.getResourceString("Access time is duplicated!"),
						MgProperties.getResourceString("Information"), JOptionPane.INFORMATION_MESSAGE);
				return false;
			}
		}

		AccessTime lAddAccessTime = new AccessTime();
		lAddAccessTime.setTimeZoneId(strTimeZoneId);
		lAddAccessTime.setWeekDay(getAccessDays(JComboBoxDay));
		lAddAccessTime.setStartTime(lStart);
		lAddAccessTime.setEndTime(lEnd);

		ftbAccessTime.appendRow(lAddAccessTime);

		// After a successful add the day combo is refilled, which resets its selection, and both
		// spinners return to midnight.
		fillAllAccessDays(JComboBoxDay);
		fillinitAccessDate();
		return true;
	}

	public boolean removeAccessTime() {
		int row = ftbAccessTime.getSelectedRow();
		if (row >= 0) {
			ftbAccessTime.deleteRow(ftbAccessTime.getTargetByRow(row));
		}

		return true;
	}

	/**
	 * Fills 26 fixed-offset zones: indexes 0 to 13 build GMT+0 to GMT+13 and indexes 14 to 25
	 * build GMT-12 to GMT-1, since 26 - 14 = 12 and 26 - 25 = 1. An entry is preselected only when
	 * the JVM default zone's ID equals that entry's ID exactly; otherwise the combo keeps its own
	 * default selection.
	 */
	public void fillAllAccessTimeZone(JComboBox comboBox) {

		if (comboBox.getItemCount() > 0)
			comboBox.removeAllItems();

		for (int i = 0; i < 26; i++) {
			String strId = "GMT";
			if (i < 14)
				strId += "+" + i;
			else
				strId += "-" + (26 - i);
			TimeZoneObj theTimeZone = new TimeZoneObj(TimeZone.getTimeZone(strId).getID(), TimeZone.getTimeZone(strId)
					.getDisplayName());
			comboBox.addItem(theTimeZone);

			if (TimeZone.getDefault().getID().equals(theTimeZone.getId())) {
				comboBox.setSelectedIndex(i);
			}
		}
	}
	/**
	 * DateFormatSymbols.getWeekdays() has an unused element 0, so the loop starts at 1 and combo
	 * index i holds the day whose Calendar number is i + 1, which getAccessDays() relies on.
	 */
	public void fillAllAccessDays(JComboBox pJComboBox) {
		String[] weekDays = new java.text.DateFormatSymbols().getWeekdays();

		if (pJComboBox.getItemCount() > 0)
			pJComboBox.removeAllItems();

		for (int i = 1; i < weekDays.length; i++)
			pJComboBox.addItem(weekDays[i]);
	}
	public String getAccessTimeZone(JComboBox pJComboBox) {
		TimeZoneObj timeZoneObj = (TimeZoneObj) pJComboBox.getSelectedItem();
		return timeZoneObj.getId();
	}
	/**
	 * Combo index plus one, matching Calendar day numbers 1 to 7 for Sunday to Saturday in the
	 * weekday array.
	 */
	public int getAccessDays(JComboBox pJComboBox) {
		return pJComboBox.getSelectedIndex() + 1;
	}
	/**
	 * Inverse of getAccessDays(): reads the name for a Calendar day number from the locale's
	 * weekday array.
	 */
	public String getAccessDayString(int pVal) {
		String[] weekDays = new java.text.DateFormatSymbols().getWeekdays();
		return weekDays[pVal];
	}

	/**
	 * parse the seconds and return the string
	 *
	 * @param allSeconds
	 * @return String
	 */
	private String getFormatTimeStr(long allSeconds) {
		if (allSeconds <= 0) {
			return "00:00:00";
		}

		// Zero or negative input gives "00:00:00". Otherwise 3725 seconds splits into hour 3725 /
		// 3600 = 1, minute (3725 % 3600) / 60 = 2 and second 125 % 60 = 5, giving "01:02:05".
		// Values of 24 hours or more show hour "23" while minutes and seconds keep their
		// remainders.
		int hour = (int) (allSeconds / 3600);
		int minute = (int) ((allSeconds % 3600) / 60);
		int second = (int) ((allSeconds % 3600) % 60);

		String strHour = null;
		if (hour > 23) {
			strHour = "23";
		} else if (hour >= 10) {
			strHour = String.valueOf(hour);
		} else {
			strHour = "0" + hour;
		}

		String strMin = null;
		if (minute > 59) {
			strMin = "59";
		} else if (minute >= 10) {
			strMin = String.valueOf(minute);
		} else {
			strMin = "0" + minute;
		}

		String strSec = null;
		if (second > 59) {
			strSec = "59";
		} else if (second >= 10) {
			strSec = String.valueOf(second);
		} else {
			strSec = "0" + second;
		}

		return "" + strHour + ":" + strMin + ":" + strSec;
	}

	// fill a assigned role list
	public void fillRoleList() {
		// Uses the cached role list from SMClientStore; when it is empty the roles are read from
		// the server and cached. A server or database error shows a dialog and leaves both lists
		// untouched.
		List roles = new ArrayList(SMClientStore.getInstance().getRoleList());
		if(roles == null || roles.size()==0)
		{
			roles = new ArrayList();
			RoleManagementClient clientApi = new RoleManagementClient();
			List roleInfos = null;
			try {
				roleInfos = clientApi.readRole(null, false);
				if( roleInfos == null)
					return;
				for(Iterator iterator = roleInfos.iterator(); iterator.hasNext();)
				{
					RoleInfo roleInfo = (RoleInfo)iterator.next();
					roles.add(roleInfo.getRole());
				}
				SMClientStore.getInstance().setRoleList(new ArrayList(roles));
			} catch (RemoteException e) {
				SMClientUtil.showExceptionDialogByCode(fCommonDialog, e);
				roles = null;
			} catch (SQLException e) {
				SMClientUtil.showExceptionDialog(fCommonDialog,
							MgProperties.getResourceString("There is an exception from database and the operation is failed!"));
				e.printStackTrace(System.err);
				roles = null;
			}
		}

		if( roles == null )
			return;

		// Each role goes to the assigned or unassigned names by name match against the user's
		// roles; a new user, or a null role list from fUserInfo, puts every role in the unassigned
		// list. Both lists are sorted ignoring case and appended to the models, so callers clear
		// the models first to avoid repeats.
		List unSelectedRoleNames = new ArrayList();
		List selectedRoleNames = new ArrayList();
		List selectedRoles = fUserInfo == null ? new ArrayList() : fUserInfo.getRoles();
		for (Iterator iterator = roles.iterator(); iterator.hasNext();) {
			boolean found = false;
			Role role = (Role) iterator.next();
			Iterator selectedIte = null;
			if (role == null)
				continue;
			if (selectedRoles != null) {
				selectedIte = selectedRoles.iterator();
				while (selectedIte.hasNext()) {
					Role selectedRole = (Role) selectedIte.next();
					if (role.getName().equals(selectedRole.getName())) {
						found = true;
						break;
					}
				}
				if (!found){
					unSelectedRoleNames.add(role.getName());
				}else{
					selectedRoleNames.add(role.getName());
				}
			} else {
				unSelectedRoleNames.add(role.getName());
			}
		}
		Collections.sort(unSelectedRoleNames, nodeComparator);
		Collections.sort(selectedRoleNames, nodeComparator);
		for(int i = 0; i < unSelectedRoleNames.size(); i++){
			fDefaultListModelUnSelectedRole.addElement(unSelectedRoleNames.get(i));
		}
		for(int i = 0; i < selectedRoleNames.size(); i++){
			fDefaultListModelSelectedRole.addElement(selectedRoleNames.get(i));
		}
		JButtonRoleAdd.setEnabled(fDefaultListModelUnSelectedRole.size() > 0);
		JButtonRoleRemove.setEnabled(fDefaultListModelSelectedRole.size() > 0);
	}

	/**
	 * Orders role names by toString() ignoring case, so "admin" and "Backup" sort as admin,
	 * Backup.
	 */
	private Comparator nodeComparator = new Comparator(){
		public int compare(Object o1, Object o2) {
			return o1.toString().compareToIgnoreCase(o2.toString());
		}

		public boolean equals(Object obj) {
			return false;
		}
	};


	/**
	 * Resets both spinners to the same fixed date at 00:00:00 with fDateChanged raised, so the
	 * reset neither triggers resetAccessDate() nor enables Apply.
	 */
	public void fillinitAccessDate() {
		Calendar dCurrent = Calendar.getInstance();
		dCurrent.set(2000, 1, 1, 0, 0, 0);
		Date lFromDate = new Date(dCurrent.getTime().getTime());
		Date lToDate = new Date(dCurrent.getTime().getTime());

		fDateChanged = 1;
		dateModelFrom.setValue(lFromDate);
		dateModelTo.setValue(lToDate);
		fDateChanged = 0;
	}


	/**
	 * Moves both spinner values onto the same calendar date, keeping their times, so after()
	 * compares times of day only. If start is later than end, the spinner that did not change is
	 * set equal to the one that did: with start 10:00 and end 09:00, editing start moves end to
	 * 10:00, while editing end moves start to 09:00. fDateChanged keeps these setValue calls from
	 * re-entering through LocalChangeListener.
	 */
	public void resetAccessDate(boolean isFrom) {
		fDateChanged = 1;
		Date lFromDate = (Date) dateModelFrom.getValue();
		Date lToDate = (Date) dateModelTo.getValue();
		
		Calendar dFromCurrent = Calendar.getInstance();
		Calendar dToCurrent = Calendar.getInstance();
		
		dFromCurrent.setTime(lFromDate);
		dToCurrent.setTime(lToDate);
		
		dFromCurrent.set(2000, 1, 1);
		dToCurrent.set(2000, 1, 1);
		
	    lFromDate = new Date(dFromCurrent.getTime().getTime());
	    lToDate = new Date(dToCurrent.getTime().getTime());
		
		if (lFromDate.after(lToDate)) {
			if (isFrom) {
				Date lTempDate = new Date(lFromDate.getTime());
				dateModelTo.setValue(lTempDate);
			    dateModelFrom.setValue(lFromDate);
			} else {
				Date lTempDate = new Date(lToDate.getTime());
				dateModelFrom.setValue(lTempDate);
				dateModelTo.setValue(lToDate);
			}
		}
		fDateChanged = 0;
	}

	/**
	 * Empties the form back to the new-user state: identity, password and home map fields, both
	 * tables and both role lists, then refills roles, zones, days and spinner times.
	 */
	private void clearDialogData() {
		fIsDataChanged = false;
		fUser = null;
		fUserInfo = null;
		JTextUserName.setValue("");
		JTextFieldUserFullName.setValue("");
		JPasswordFieldPassword.setValue("");
		JPasswordFieldConfirmPassword.setValue("");
		JTextAreaDescription.setValue("");
		ftfRootMap.setValue("");
		//remove all elements
		for(int i = 0; i<ftbIPAddress.getRowCount();i++){
			ftbIPAddress.deleteRow(ftbIPAddress.getTargetByRow(i));
		}
		for(int i = 0; i<ftbAccessTime.getRowCount();i++){
			ftbAccessTime.deleteRow(ftbAccessTime.getTargetByRow(i));
		}
		
		//clear selected role
		fDefaultListModelSelectedRole.clear();
		//clear unSelected role
		fDefaultListModelUnSelectedRole.clear();
		//refill all roles
		fillRoleList();
		
		fillAllAccessTimeZone(comboBoxTimeZone);
		fillAllAccessDays(JComboBoxDay);
		fillinitAccessDate();
	}

	/**
	 * Copies the loaded user into the fields, or sets new-user defaults such as 120 for session
	 * time and a checked first-login password change. It then applies the server's session-timeout
	 * switch, selects the access option and refills the zone, day, time, role and password-expiry
	 * controls.
	 */
	private void fillDialogData() {
		if (fUser != null) {
			this.cbShowAlarmCountPanel.setSelected(fUserInfo.isShowAlarmCountPanel());
			cbShowNodeLamp.setSelected(fUserInfo.isShowNodeAlarmLamp());
			cbShowGroupLamp.setSelected(fUserInfo.isShowGroupAlarmLamp());
			cbShowTelnetAuthPanel.setSelected(fUserInfo.isNeedAckWhenLogin());

			JTextUserName.setValue(fUser.getUserID());
			JTextFieldUserFullName.setValue(fUser.getFullName());
			JPasswordFieldPassword.setValue(fUser.getPassword());
			JPasswordFieldConfirmPassword.setValue(fUser.getPassword());

			JTextAreaDescription.setValue(fUser.getDescription());
			boolean isLockInterval=false;
            // A positive lock interval turns the lock box on with the value editable; zero or
            // negative leaves it off and read-only.
            if(fUserInfo.getLockInterval()>0){
                isLockInterval=true;
                JTextLockInterval.setEditable(true);
                JTextLockInterval.setText(fUserInfo.getLockInterval() + "");
            }else {
            	JTextLockInterval.setEditable(false);
            }
            cbLockInterval.setSelected(isLockInterval);
            
			// fill the list
			List accessTimes = fUserInfo.getAccessTimes();
			if (accessTimes != null) {
				Vector vAccessTime = new Vector();
				for (int i = 0; i < accessTimes.size(); i++)
					vAccessTime.add(accessTimes.get(i));
				ftbAccessTime.setRows(vAccessTime);
			}
			List ipAddresses = fUserInfo.getIpAddresses();
			if (ipAddresses != null) {
				Vector vIPAddress = new Vector();
				for (int i = 0; i < ipAddresses.size(); i++)
					vIPAddress.add(ipAddresses.get(i));
				ftbIPAddress.setRows(vIPAddress);
			}

			// A positive session time means the limit is on; otherwise the field is emptied and
			// disabled.
			if (fUserInfo.getUserSessionTime() > 0) {
				JTextSessionTime.setValue(fUserInfo.getUserSessionTime());
				JCheckBoxSessionAllow.setSelected(true);
			} else {
				JTextSessionTime.setEnabled(false);
				JTextSessionTime.setValue("");
				JCheckBoxSessionAllow.setSelected(false);
			}

			JTextUserPhone.setValue(fUserInfo.getUserPhone());
			JTextUserEmail.setValue(fUserInfo.getUserEmail());
			JTextUserCity.setValue(fUserInfo.getUserCity());
			JTextUserProvince.setValue(fUserInfo.getUserState());
			JTextUserAddress.setValue(fUserInfo.getUserAddress());
			JTextUserPostal.setValue(fUserInfo.getUserPostal());
			JCheckBoxSessionAlone.setSelected(fUserInfo.isOnlyOneSessionForUser());
			JCheckBoxFirstLoginChangePwd.setSelected(fUserInfo.isFirstLoginChangePassword());
		} else {
			JTextSessionTime.setValue(120);
			JCheckBoxSessionAllow.setSelected(true);

			JTextUserPhone.setValue("");
			JTextUserEmail.setValue("");
			JTextUserCity.setValue("");
			JTextUserProvince.setValue("");
			JTextUserAddress.setValue("");
			JTextUserPostal.setValue("");
			JCheckBoxSessionAlone.setSelected(false);
			JCheckBoxFirstLoginChangePwd.setSelected(true);
		}
		if (!isShowTimeoutChecking) {
			JTextSessionTime.setEnabled(false);
			JTextSessionTime.setValue("");
			JCheckBoxSessionAllow.setSelected(false);
			JCheckBoxSessionAllow.setEnabled(false);
		}
		// A stored check type of 100 or more carries an extra 100 that the combo does not show:
		// 102 selects access type 2, and fillDataStruct() adds the 100 back when saving.
		int accessType = 0;
		if (fUser != null)
			accessType = fUser.getCheckType();
		if (accessType >= 100)
			accessType -= 100;
		MgSMComboBox.FillAllAccessTypeId(JComboBoxAccessOption, accessType);

		fillAllAccessTimeZone(comboBoxTimeZone);
		fillAllAccessDays(JComboBoxDay);
		fillinitAccessDate();

		// initialize the roles
		fillRoleList();
		
		fillExpiredDay();
		
		JTabbedPane1.setSelectedIndex(0);
		if (fOprType == 0)
			JTextUserName.requestFocus();
		else
			JTextFieldUserFullName.requestFocus();
	}
	
	/**
	 * A stored value of -1 means the password never expires and leaves the day field empty and
	 * disabled; any other value is shown with the box checked. New users start at 90 days.
	 */
	private void fillExpiredDay(){
		if(fUserInfo != null){
			int iExpiredDay = fUserInfo.getSetPwdExpireDays();
			if(iExpiredDay == -1){
				frbValidDay.setSelected(false);
				JTextValidDay.setText("");
				JTextValidDay.setEnabled(false);
			} else {
				JTextValidDay.setValue(iExpiredDay);
				frbValidDay.setSelected(true);
				JTextValidDay.setEnabled(true);
			}
		}else{
			//when adding new user, use default password expire days.
			JTextValidDay.setValue(90);
			frbValidDay.setSelected(true);
			JTextValidDay.setEnabled(true);
		}
	}

	/**
	 * Despite the name, true enables the IP inputs and false disables them. Both address fields
	 * are cleared either way; when enabling, Remove and Modify come back only if a row is still
	 * selected.
	 */
	public void disableIpAddress(boolean enabled) {
		JTextFieldStartIPAddress.setEnabled(enabled);
		JTextFieldEndIPAddress.setEnabled(enabled);
		ftbIPAddress.setEnabled(enabled);
		if (!enabled) {
			JButtonIpAddressAdd.setEnabled(enabled);
			JButtonIpAddressRemove.setEnabled(enabled);
			JTextFieldStartIPAddress.setIpAddress(null);
			JTextFieldEndIPAddress.setIpAddress(null);
			JButtonIpAddressModify.setEnabled(enabled);
		}else{
			JButtonIpAddressAdd.setEnabled(enabled);
			JTextFieldStartIPAddress.setIpAddress(null);
			JTextFieldEndIPAddress.setIpAddress(null);
			int count = ftbIPAddress.getSelectedRowCount();
			if (count >= 1) {
				JButtonIpAddressRemove.setEnabled(enabled);
				JButtonIpAddressModify.setEnabled(enabled);
			}
		}
	}

	/**
	 * true enables the zone, day and time editors and Add. Both branches refill the zone and day
	 * combos and reset the spinners to midnight, and enabling restores Remove and Modify only for
	 * an existing selection.
	 */
	public void disableAccessTime(boolean enabled) {
		comboBoxTimeZone.setEnabled(enabled);
		JComboBoxDay.setEnabled(enabled);
		JSpinnerFrom.setEnabled(enabled);
		JSpinnerTo.setEnabled(enabled);
		JButtonAccessTimeAdd.setEnabled(enabled);

		ftbAccessTime.setEnabled(enabled);
		if (!enabled) {
			JButtonAccessTimeRemove.setEnabled(enabled);
			JButtonAccessTimeModify.setEnabled(enabled);
			fillAllAccessTimeZone(comboBoxTimeZone);
			fillAllAccessDays(JComboBoxDay);
			fillinitAccessDate();
		}else{
			fillAllAccessTimeZone(comboBoxTimeZone);
			fillAllAccessDays(JComboBoxDay);
			fillinitAccessDate();
			
			int count = ftbAccessTime.getSelectedRowCount();
			if (count >= 1) {
				JButtonAccessTimeRemove.setEnabled(enabled);
				JButtonAccessTimeModify.setEnabled(enabled);
			}
		}
	}

	/**
	 * Same option-to-inputs mapping as the access-option item listener, applied once when the form
	 * is set up.
	 */
	private void enableDisableAccessOption() {
		if (JComboBoxAccessOption.getSelectedIndex() == 0) { // access from all IP & all time
			disableIpAddress(false);
			disableAccessTime(false);
		}
		if (JComboBoxAccessOption.getSelectedIndex() == 1) {// access from specific IP & all time
			disableIpAddress(true);
			disableAccessTime(false);
		}
		if (JComboBoxAccessOption.getSelectedIndex() == 2) { // access from specific TIME & all IP
			disableIpAddress(false);
			disableAccessTime(true);
		}
		if (JComboBoxAccessOption.getSelectedIndex() == 3) { // access from specific TIME & specific IP
			disableIpAddress(true);
			disableAccessTime(true);
		}
		
	}

	/**
	 * Turns off every editable control, for superior users and view mode; the IP and access-time
	 * sections go through their helpers so their buttons follow.
	 */
	private void disableAllEditField()
	{
		JTextUserName.setEnabled(false);
		JTextFieldUserFullName.setEnabled(false);
		JPasswordFieldPassword.setEnabled(false);
		JPasswordFieldConfirmPassword.setEnabled(false);
		JTextAreaDescription.setEnabled(false);
		JButtonRoleAdd.setEnabled(false);
		JButtonRoleRemove.setEnabled(false);
		JComboBoxAccessOption.setEnabled(false);
		disableIpAddress(false);
		disableAccessTime(false);
		ftfRootMap.setEnabled(false);
		fbtnRootMap.setEnabled(false);
		frbValidDay.setEnabled(false);
		JTextValidDay.setEnabled(false);
		JTextSessionTime.setEnabled(false);
		JTextUserPhone.setEnabled(false);
		JTextUserEmail.setEnabled(false);
		JTextUserCity.setEnabled(false);
		JTextUserProvince.setEnabled(false);
		JTextUserAddress.setEnabled(false);
		JTextUserPostal.setEnabled(false);
		JCheckBoxSessionAlone.setEnabled(false);
		JCheckBoxSessionAllow.setEnabled(false);
		JCheckBoxFirstLoginChangePwd.setEnabled(false);
		cbShowAlarmCountPanel.setEnabled(false);
		cbShowNodeLamp.setEnabled(false);
		cbShowGroupLamp.setEnabled(false);
		cbShowTelnetAuthPanel.setEnabled(false);
		cbLockInterval.setEnabled(false);
	}

	/**
	 * Sets editability by mode: the user name is editable only when adding, view mode disables
	 * everything, and add or modify enable the rest plus the access inputs for the current option.
	 * Root then has roles, home map, access rules, full name and the first-login box locked.
	 */
	private void setAllEditFiledStatus() {
		if ((fOprType == 2) || (fOprType == 1)) // in view or modify mode
			JTextUserName.setEditable(false);
		else
			// in add mode
			JTextUserName.setEditable(true);

		if (fOprType == 2) {
			disableAllEditField();
		} else {
			JTextFieldUserFullName.setEditable(true);
			JPasswordFieldPassword.setEditable(true);
			JPasswordFieldConfirmPassword.setEditable(true);
			JTextAreaDescription.setEditable(true);
			fbtnRootMap.setEnabled(true);
			// The home-map text field stays disabled; the map is chosen through fbtnRootMap and
			// the selector dialog.
			ftfRootMap.setEnabled(false);
			ftfRootMap.setEditable(true);
		}

		if ((fOprType == 2)) {
			JComboBoxAccessOption.setEnabled(false);
			disableIpAddress(false);
			disableAccessTime(false);
		} else {
			JComboBoxAccessOption.setEnabled(true);
			enableDisableAccessOption();
		}

		setApplyButton(false);

		if (fIsRoot)
		{
			JButtonRoleAdd.setEnabled(false);
			JButtonRoleRemove.setEnabled(false);

			fbtnRootMap.setEnabled(false);
			ftfRootMap.setEditable(false);
			ftbIPAddress.setEnabled(false);
			ftbAccessTime.setEnabled(false);
			JComboBoxAccessOption.setEnabled(false);
			JTextFieldUserFullName.setEditable(false);
			disableIpAddress(false);
			disableAccessTime(false);
			JCheckBoxFirstLoginChangePwd.setEnabled(false);
		}
		
		// The first-login box is usable for a new user, and in modify mode only while the stored
		// user is still in its first-login state.
		if(fUserInfo == null){
			JCheckBoxFirstLoginChangePwd.setEnabled(true);
		}
		else {
			if (fOprType != 2){
				if (fUserInfo.isFirstLogin()) {
					JCheckBoxFirstLoginChangePwd.setEnabled(true);
				} else {
					JCheckBoxFirstLoginChangePwd.setEnabled(false);
				}
			}
		}

		//if admin is selected, lock the access option
		if(fOprType == 1){
			// In modify mode an already assigned admin role locks the access option at index 0,
			// just as assigning it would.
			Enumeration roleEnum = fDefaultListModelSelectedRole.elements();
			if(roleEnum != null){
				while(roleEnum.hasMoreElements()){
					String roleName = (String)roleEnum.nextElement();
					if(isAdminRole(roleName)){
						fireAdminRoleSelected();
					}
				}
			}
		}
	}

	/**
	 * Button 32 is the one perform() treats as Apply; before showAsSimpleDialog() creates the
	 * CommonDialog this does nothing.
	 */
	private void setApplyButton(boolean enabled) {
		if (fCommonDialog != null) {
			fCommonDialog.getButtonInstance(32).setEnabled(enabled);
		}
	}

	// ================================================================================================================
	// use for archive
	// ================================================================================================================
	private boolean validateFields() {
		// Checks run in a fixed order and stop at the first failure, showing a message, switching
		// to the tab that holds the field and focusing it. The lock interval comes first and is
		// checked only when its box is ticked.
		if(cbLockInterval.isSelected() && !JTextLockInterval.checkField()){
		    SMClientUtil.showInforamtionDialogByCode(fCommonDialog, 10125L);
		    JTabbedPane1.setSelectedIndex(3);
		    JTextLockInterval.requestFocus();
		    return false;
        }
		// User name must present.
		if (!JTextUserName.checkField()) {
			SMClientUtil.showInforamtionDialogByCode(fCommonDialog, 10120L);
			JTabbedPane1.setSelectedIndex(0);
			JTextUserName.requestFocus();
			return false;
		}

		// full name must present
		if (!JTextFieldUserFullName.checkField()) {
			SMClientUtil.showInforamtionDialogByCode(fCommonDialog, 10121L);
			JTabbedPane1.setSelectedIndex(0);
			JTextFieldUserFullName.requestFocus();
			return false;
		}

		// password must present
		if (!JPasswordFieldPassword.checkField()) {
			String sTip = MgProperties.getResourceString("Invalid_password_length_"
					+ String.valueOf(ClientMgrClient.getInstance().getMinPwdLen() + "_"
							+ String.valueOf(ClientMgrClient.getInstance().getMaxPwdLen())));
			SMClientUtil.showExceptionDialog(this, sTip);
			JTabbedPane1.setSelectedIndex(0);
			JPasswordFieldPassword.requestFocus();
			return false;
		}

		// The two password texts must match before the confirmation field's own length check runs.
		String lPassword = JPasswordFieldPassword.getCharValue();
		if (!lPassword.equals(JPasswordFieldConfirmPassword.getCharValue())) {
			SMClientUtil.showInforamtionDialogByCode(fCommonDialog, 10116L);
			JTabbedPane1.setSelectedIndex(0);
			JPasswordFieldPassword.requestFocus();
			return false;
		}

		if (!JPasswordFieldConfirmPassword.checkField()) {
			String sTip = MgProperties.getResourceString("Invalid password length prefix");
			sTip = sTip + String.valueOf(ClientMgrClient.getInstance().getMinPwdLen()) + "~"
					+ String.valueOf(ClientMgrClient.getInstance().getMaxPwdLen());
			sTip = sTip + MgProperties.getResourceString("Invalid password length suffix");
			SMClientUtil.showExceptionDialog(this, sTip);
			JTabbedPane1.setSelectedIndex(0);
			JPasswordFieldConfirmPassword.requestFocus();
			return false;
		}

		// password check complexity
		if (fUser == null || !lPassword.equals(fUser.getPassword())) {
			// Complexity is checked only for a new user or when the text differs from the loaded
			// password, so an unchanged password is accepted as it is.
			if (!PassCheckUtil.check(lPassword)) {
				SMClientUtil.showExceptionDialog(this, MgProperties.getResourceString("password check complexity fail"));
				JTabbedPane1.setSelectedIndex(0);
				JPasswordFieldPassword.requestFocus();
				return false;
			}
		}

		// Validate Day
		if (frbValidDay.isSelected()) {
			if (!JTextValidDay.checkField()) {
				SMClientUtil.showInforamtionDialogByCode(fCommonDialog, 10118L);
				JTabbedPane1.setSelectedIndex(0);
				JTextValidDay.requestFocus();
				return false;
			}
		}

		// Session time is selected
		if (JCheckBoxSessionAllow.isSelected()) {
			if (!JTextSessionTime.checkField()) {
				SMClientUtil.showInforamtionDialogByCode(fCommonDialog, 10119L);
				JTabbedPane1.setSelectedIndex(0);
				JTextSessionTime.requestFocus();
				return false;
			}
		}

		// Every user except root needs at least one assigned role.
		if (!fIsRoot && fDefaultListModelSelectedRole.size() == 0) // must select a role at least
		{
			SMClientUtil.showInforamtionDialogByCode(fCommonDialog, 10105L);
			JTabbedPane1.setSelectedIndex(0);
			return false;
		}

		// Access types 1 and 3 need at least one IP range, and types 2 and 3 at least one access
		// window; type 0 needs neither.
		switch (MgSMComboBox.GetAccessTypeId(JComboBoxAccessOption)) {
		case 1: // ONLY_ACCESS_FROM_SPECIFIC_IP_ADDRESS
			if (ftbIPAddress.getRowCount() == 0) {
				SMClientUtil.showInforamtionDialogByCode(fCommonDialog, 10104L);
				JTabbedPane1.setSelectedIndex(1);
				return false;
			}
			break;
		case 2: // ONLY_ACCESS_AT_SPECIFIC_TIME
			if (ftbAccessTime.getRowCount() == 0) {
				SMClientUtil.showInforamtionDialogByCode(fCommonDialog, 10117L);
				JTabbedPane1.setSelectedIndex(1);
				return false;
			}
			break;
		case 3: // ACCESS_FROM_SPECIFIC_IP_ADDRESS_AND_AT_SPECIFIC_TIME
			if (ftbIPAddress.getRowCount() == 0) {
				SMClientUtil.showInforamtionDialogByCode(fCommonDialog, 10104L);
				JTabbedPane1.setSelectedIndex(1);
				return false;
			}

			if (ftbAccessTime.getRowCount() == 0) {
				SMClientUtil.showInforamtionDialogByCode(fCommonDialog, 10117L);
				JTabbedPane1.setSelectedIndex(1);
				return false;
			}
			break;
		}

		return true;
	}

	/**
	 * Writes the form into userInfo, creating the Users object when absent. The password is copied
	 * as typed; save() and modify() encrypt it afterwards.
	 */
	private void fillDataStruct(UserInfo userInfo) {
		//
		// set user table's info
		//
		Users aUser = userInfo.getUser();
		if (aUser == null) {
			aUser = new Users();
		}
		aUser.setUserID(JTextUserName.getCharValue());
		aUser.setFullName(JTextFieldUserFullName.getCharValue());
		aUser.setPassword(JPasswordFieldPassword.getCharValue());
		aUser.setDescription(JTextAreaDescription.getCharValue()); // may be ""
		
		// With no chosen map the root topology key is stored. An existing check type of 100 or
		// more keeps its extra 100, so a stored 101 with option 3 selected becomes 103.
		if(fRootMap!= null ){
			aUser.setHomeDirectory(fRootMap.getSymbolId());
		}else{
			aUser.setHomeDirectory(HOMEMAP_ROOT_TOPO_VIEW_KEY);
		}

		if (aUser.getCheckType() >= 100) {
			(aUser).setCheckType(100 + MgSMComboBox.GetAccessTypeId(JComboBoxAccessOption));
		} else {
			(aUser).setCheckType(MgSMComboBox.GetAccessTypeId(JComboBoxAccessOption));
		}

		//
		// set user optional table into user struct
		//

		userInfo.setUser(aUser);
		userInfo.setUserPhone(JTextUserPhone.getCharValue());
		userInfo.setUserEmail(JTextUserEmail.getCharValue());
		userInfo.setUserCity(JTextUserCity.getCharValue());
		userInfo.setUserState(JTextUserProvince.getCharValue());
		userInfo.setUserPostal(JTextUserPostal.getCharValue());
		userInfo.setUserAddress(JTextUserAddress.getCharValue());

		// An unchecked session box stores -1, as do an unchecked password-expiry box and
		// lock-interval box below.
		if (JCheckBoxSessionAllow.isSelected()) {
			userInfo.setUserSessionTime(JTextSessionTime.getIntValue());
		} else {
			userInfo.setUserSessionTime(-1);
		}
		userInfo.setOnlyOneSessionForUser(JCheckBoxSessionAlone.isSelected());
		userInfo.setFirstLoginChangePassword(JCheckBoxFirstLoginChangePwd.isSelected());

		userInfo.setShowAlarmCountPanel(cbShowAlarmCountPanel.isSelected());
		userInfo.setShowNodeAlarmLamp(cbShowNodeLamp.isSelected());
		userInfo.setShowGroupAlarmLamp(cbShowGroupLamp.isSelected());
		userInfo.setNeedAckWhenLogin(cbShowTelnetAuthPanel.isSelected());

		// When expiry is on, the day count from the field is what is stored as the expire value.
		if (frbValidDay.isSelected()) { // set by user
			ClientMgrClient clientApi = new ClientMgrClient();

			Date date = new Date();
			try {
				date = new Date(clientApi.getServerTime());
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			userInfo.setUserPwdExpireDate((long) JTextValidDay.getIntValue());
		} else { // never expires
			userInfo.setUserPwdExpireDate((long) -1);
		}
		
		// The lock interval text is parsed as an int; validateFields() has already checked it when
		// the box is ticked.
		if(cbLockInterval.isSelected())
		    userInfo.setLockInterval(Integer.parseInt(JTextLockInterval.getText().trim()));
		else 
		    userInfo.setLockInterval(-1);		
	}

	/**
	 * Title by operation mode; an unknown mode gives an empty title.
	 */
	public String getTitle() {
		String lTitle;

		switch (fOprType) {
		case 0:
			lTitle = MgProperties.getResourceString("Add User");
			break;
		case 1:
			lTitle = MgProperties.getResourceString("Modify User");
			break;
		case 2:
			lTitle = MgProperties.getResourceString("View User");
			break;
		default:
			lTitle = "";
			break;
		}
		return lTitle;
	}

	public void CheckDlgOption() {
	}

	/**
	 * Opens wait cursors, fetches the map tree for the typed user name on first use and keeps it
	 * in fRootNode, then shows JRootMapSelector. The cursors close after the selector returns; the
	 * chosen map comes back only when the selector reports OK, otherwise null.
	 */
	private HomeMap showRootMapSelectDlg() {
		SMCursorUtil.openWaitCursor();
		SMCursorUtil.openWaitCursor(fCommonDialog);
		if (fRootNode == null){
			DefaultMutableTreeNode node = null;
			try {
				node = UserManagementClient.getInstance().getViewData(JTextUserName.getCharValue());
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (node != null){
				fRootNode = node;
			}
		    ftfRootMap.setEditable(true);
		}
	
		JRootMapSelector rootSelector = new JRootMapSelector(fCommonDialog, fRootNode);
		rootSelector.showAsSimpleDialog();
		SMCursorUtil.closeWaitCursor(fCommonDialog);
		SMCursorUtil.closeWaitCursor();
		if (rootSelector.isOK()){
			return rootSelector.getRootMap();
		}
		return null;
	}

	// ===========================================================================================================================0
	// override for "commondialog"
	// ===========================================================================================================================0
	public boolean perform(int nResourceID) {
		// Ids 2 and 32 save a new user or modify an existing one, and ids 8 and 128 cancel. save()
		// and modify() return false for id 32 even on success. In view mode ids 2 and 32 fall
		// through to cancel() and return true.
		switch (nResourceID) {
		case 2:
		case 32:
			if (fOprType == 0) {
				return save(nResourceID);
			} else if (fOprType == 1) {
				return modify(nResourceID);
			}
			
		case 8:
		case 128:
			return cancel();
		default:
			return true;
		}
	}

	public void initDialog() {
	}

	private boolean cancel() {
		return true;
	}

	/**
	 * Called only in add mode from perform(), where the guard always passes, so a save runs even
	 * with no edits. Validation, form copy and role check must all pass before the server call.
	 */
	private boolean save(int nResourceID) {
		if (!(fOprType == 0 || fIsDataChanged)){
			return true;
		}
		
		if (!validateFields()) {
			return false;
		}

		UserInfo newUserInfo = new UserInfo();
		fillDataStruct(newUserInfo);

		// process selected roles
		List roles = getSelectedRoles();
		if( !checkRoleValid(roles)){
			SMClientUtil.showExceptionDialog(fCommonDialog,
					MgProperties.getResourceString("The selected role is not exist"));
			return false;
		}
		List IPAddresses = getIPAddresses();
		List accessTimes = getAccessTimes();

		newUserInfo.setRoles(roles);
		newUserInfo.setIpAddresses(IPAddresses);	
		newUserInfo.setAccessTimes(accessTimes);
		
        if(cbLockInterval.isSelected()){
            newUserInfo.setLockInterval(Integer.parseInt(JTextLockInterval.getText().trim()));
        }
        
		// The password is encrypted in place before createUser(); a returned ID of 0 counts as
		// failure, and remote or database errors show a dialog and return false.
		UserManagementClient clientApi = new UserManagementClient();
		try {
			// encrypt password
			String encryptPassword = EncryptUtil.encrypt(newUserInfo.getUser().getPassword());
			newUserInfo.getUser().setPassword(encryptPassword);

			int nUserID = clientApi.createUser(newUserInfo);
			if (nUserID == 0){
				return false;
			}
			newUserInfo.getUser().setID(nUserID);
		} catch (RemoteException e) {
			SMClientUtil.showExceptionDialogByCode(fCommonDialog, e);
			return false;
		} catch (SQLException e) {
			SMClientUtil.showExceptionDialog(fCommonDialog,
					MgProperties.getResourceString("There is an exception from database and the operation is failed!"));
			return false;
		}

		// On success the new user is added to the owning table panel. For Apply the dialog turns
		// into modify mode with a clean state and a disabled name field and returns false; OK
		// returns true.
		fUserInfo = newUserInfo;
		if (getUserTablePanel() != null)
			getUserTablePanel().addUserInfo(fUserInfo);

		fUser = newUserInfo.getUser();
		if (nResourceID == 32) {
			setApplyButton(false);
			fIsDataChanged = false;

			JTextUserName.setEnabled(false);
			fOprType = 1;
			return false;
		}

		return true;
	}

	/**
	 * Reads each role back from the server; a null getMod() or any exception makes the whole list
	 * invalid.
	 */
	private boolean checkRoleValid(List roles) {
		RoleManagementClient clientApi = new RoleManagementClient();
		RoleInfo roleInfo = null;
		for( Iterator iterator = roles.iterator(); iterator.hasNext();)
		{
			Role _role = (Role)iterator.next();
			try {
				roleInfo = clientApi.readRole(_role.getID());
				if(roleInfo.getMod() == null)
					return false;
			} catch (RemoteException e) {
				e.printStackTrace();
				return false;
			} catch (SQLException e) {
				e.printStackTrace();
				return false;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
		return true;
	}

	/**
	 * Runs only when something changed. fillDataStruct() writes into fUserInfo itself, so the old
	 * password must be read before that call; a different password text sets first-login and the
	 * 0x01 opType bit.
	 */
	private boolean modify(int nResourceID) {
		if (!fIsDataChanged){
			return true;
		}
		
		if (!validateFields()) {
			return false;
		}

		String oldPass = fUserInfo.getUser().getPassword();
		
		UserInfo newUserInfo = fUserInfo;
		fillDataStruct(newUserInfo);
		
		String newPass = newUserInfo.getUser().getPassword();
		if(!newPass.equals(oldPass)){
            newUserInfo.setFirstLogin(true);
            opType |= 0x01;
		}
		
		// process selected roles
		List roles = getSelectedRoles();
		if( !checkRoleValid(roles)){
			SMClientUtil.showExceptionDialog(fCommonDialog,
					MgProperties.getResourceString("The selected role is not exist"));
			return false;
		}
		List IPAddresses = getIPAddresses();
		List accessTimes = getAccessTimes();
		
		newUserInfo.setRoles(roles);
		newUserInfo.setIpAddresses(IPAddresses);
		newUserInfo.setAccessTimes(accessTimes);

		UserManagementClient clientApi = new UserManagementClient();
		LogMgr logMgr = (LogMgr) ClientCommonStore.getInstance().getTopoApi().getAPI("LogFEMgr");
		UserOPLogMgr theUserOPLogMgr = null;
		try {
			theUserOPLogMgr = logMgr.getUserOPLogMgrAPI();
		} catch (RemoteException e1) {
			e1.printStackTrace();
		}
		// encrypt user's password
		String encryptPassword = EncryptUtil.encrypt(newUserInfo.getUser().getPassword());
		// The encrypted password replaces the typed one only for the server call; the finally
		// block restores the typed text so fUser keeps the form's value for later comparisons.
		newUserInfo.getUser().setPassword(encryptPassword);
		
		try {
		// opType 0x01 alone, a password change with no other edit recorded, goes through
		// updateUserInfoByAdmin() with the current client IP and user name; any other value uses
		// updateUser(). A false result or an error returns false, leaving the dialog open.
		switch(opType){
		case 0x01://Only change password
            String ip = ClientCommonStore.getInstance().getTopoApi().getClientIP();
            String name = ClientCommonStore.getInstance().getTopoApi().getUserName();
		    try {
				if (!clientApi.updateUserInfoByAdmin(newUserInfo,ip,name)) {
					SMClientUtil.showExceptionDialog(fCommonDialog, MgProperties.
							getResourceString("password_change_fail"));
					return false;
				}
			} catch (RemoteException e) {
				SMClientUtil.showExceptionDialogByCode(fCommonDialog, e);
				return false;
			}catch (SQLException e) {
				e.printStackTrace(System.err);
				SMClientUtil.showExceptionDialog(fCommonDialog,
						MgProperties.getResourceString("There is an exception from database and the operation is failed!"));
				return false;
			}
			break;
		case 0x10://Fields other than the password changed
		    try {
				if (!clientApi.updateUser(newUserInfo)) {
					return false;
				}
			}catch (RemoteException e) {
				SMClientUtil.showExceptionDialogByCode(fCommonDialog, e);
				return false;
			}catch (SQLException e) {
				e.printStackTrace(System.err);
				SMClientUtil.showExceptionDialog(fCommonDialog,
						MgProperties.getResourceString("There is an exception from database and the operation is failed!"));
				return false;
			}
			break;
		case 0x11://Password and other fields changed
		    try {
				if (!clientApi.updateUser(newUserInfo)) {
					return false;
				}
			}catch (RemoteException e) {
				SMClientUtil.showExceptionDialogByCode(fCommonDialog, e);
				return false;
			}catch (SQLException e) {
				e.printStackTrace(System.err);
				SMClientUtil.showExceptionDialog(fCommonDialog,
						MgProperties.getResourceString("There is an exception from database and the operation is failed!"));
				return false;
			}
			break;
			default:
			 try {
				if (!clientApi.updateUser(newUserInfo)) {
					return false;
				}
			 }catch (RemoteException e) {
					SMClientUtil.showExceptionDialogByCode(fCommonDialog, e);
					return false;
			 }catch (SQLException e) {
					e.printStackTrace(System.err);
					SMClientUtil.showExceptionDialog(fCommonDialog,
							MgProperties.getResourceString("There is an exception from database and the operation is failed!"));
					return false;
			}
			break;
		}				
		} finally {
			// the dialog's copy keeps the password as shown in the fields
			newUserInfo.getUser().setPassword(newPass);
		}

		// The table panel receives the updated user; Apply clears the changed flag, disables Apply
		// and returns false.
		fUserInfo = newUserInfo;
		fUser = newUserInfo.getUser();
		if (getUserTablePanel() != null)
			getUserTablePanel().updateUserInfo(fUserInfo);

		if (nResourceID == 32) {
			setApplyButton(false);
			fIsDataChanged = false;
			return false;
		}
		return true;
	}

	/**
	 * Only access types 2 and 3 send the access-time rows, so rows left in the table under type 0
	 * or 1 are not saved.
	 */
	private List getAccessTimes() {
		List accessTimes = new ArrayList();
		switch (MgSMComboBox.GetAccessTypeId(JComboBoxAccessOption)) {
		case 1: // ONLY_ACCESS_FROM_SPECIFIC_IP_ADDRESS

			break;
		case 2: // ONLY_ACCESS_AT_SPECIFIC_TIME
			accessTimes.addAll(ftbAccessTime.getAllTargets());
			break;
		case 3: // ACCESS_FROM_SPECIFIC_IP_ADDRESS_AND_AT_SPECIFIC_TIME
			accessTimes.addAll(ftbAccessTime.getAllTargets());
			break;
		case 0:
			break;

		}
		return accessTimes;
	}
	/**
	 * Only access types 1 and 3 send the IP rows.
	 */
	private List getIPAddresses() {
		List ips = new ArrayList();
		
		switch (MgSMComboBox.GetAccessTypeId(JComboBoxAccessOption)) {
		case 1: // ONLY_ACCESS_FROM_SPECIFIC_IP_ADDRESS
			ips.addAll(ftbIPAddress.getAllTargets());
			break;
		case 2: // ONLY_ACCESS_AT_SPECIFIC_TIME
			break;
		case 3: // ACCESS_FROM_SPECIFIC_IP_ADDRESS_AND_AT_SPECIFIC_TIME
			ips.addAll(ftbIPAddress.getAllTargets());
			break;
		}
		return ips;
	}
	/**
	 * Maps each assigned name back to its Role in the cached role list; a name with no match in
	 * the cache is left out.
	 */
	private List getSelectedRoles() {
		List selectedRoles = new ArrayList();
		Enumeration emum = fDefaultListModelSelectedRole.elements();
		while (emum.hasMoreElements()) {
			String name = (String) emum.nextElement();
			List roles = new ArrayList(SMClientStore.getInstance().getRoleList());
			if(roles == null)
				return selectedRoles;
			for(Iterator iterator = roles.iterator();iterator.hasNext();)
			{
				Role role = (Role)iterator.next();
				if(role.getName().equals(name))
				{
					selectedRoles.add(role);
					break;
				}
			}
		}
		return selectedRoles;
	}
	

	/**
	 * Builds the CommonDialog on the first call and shows it; later calls only show it again.
	 * Editable modes use button flags 42, the sum of 2, 8 and 32, and view mode uses 128. Without
	 * a Dialog or Frame parent nothing is shown.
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
				if (fParentComponent instanceof Dialog) {
					fCommonDialog = new CommonDialog((Dialog) fParentComponent, this, butflag, strTitle);
				} else if (fParentComponent instanceof Frame) {
					fCommonDialog = new CommonDialog((Frame) fParentComponent, this, butflag, strTitle);
				}
			}

			if (fCommonDialog == null) {
				return;
			}

			// The default button is id 8 when editable and 128 in view mode, so Enter triggers
			// that button.
			JButton defaultBtn = null;
			if (fOprType != 2)
				defaultBtn = fCommonDialog.getButtonInstance(8);
			else
				defaultBtn = fCommonDialog.getButtonInstance(128);
			JRootPane rootpane = javax.swing.SwingUtilities.getRootPane(defaultBtn);
			if (rootpane != null)
				rootpane.setDefaultButton(defaultBtn);

			fCommonDialog.setFonts(SMClientUtil.SM_FONT, butflag);
			fCommonDialog.setSize(422, 650);  
			fCommonDialog.centerDialog();
			fCommonDialog.setResizable(false);

			setApplyButton(false);
			fCommonDialog.setVisible(true);

			return;
		}

		fCommonDialog.setVisible(true);
	}

	// ===========================================================================================================================0
	// override for ActionListener
	// ===========================================================================================================================0
	public void actionPerformed(ActionEvent event) {
		// Every action event sets the 0x10 bit first, including check boxes and buttons that
		// change no field.
		Object object = event.getSource();
		opType |= 0x10;
		if (object == JButtonRoleAdd) {
			moveLeftToRight();
		} else if (object == JButtonRoleRemove) {
			moveRightToLeft();
		} else if (object == JButtonIpAddressAdd) {
			changeState();
			insertNewIpAddress();
			ftbIPAddress.clearSelection();
		} else if (object == JButtonIpAddressRemove) {
			changeState();
			removeIpAddress();
			JTextFieldStartIPAddress.setIpAddress(null);
			JTextFieldEndIPAddress.setIpAddress(null);
		} else if (object == JButtonIpAddressModify) {
			// Modify adds the edited range as a new row and, only if that succeeds, deletes the
			// selected row; an unchanged range fails the duplicate check and nothing is removed.
			changeState();
			if (insertNewIpAddress()) {
				removeIpAddress();
			}
		} else if (object == JButtonAccessTimeAdd) {
			changeState();
			insertNewAccessTime();
		} else if (object == JButtonAccessTimeModify) {
			changeState();
			if (insertNewAccessTime()) {
				removeAccessTime();
			}
		} else if (object == JButtonAccessTimeRemove) {
			// After removing, the zone list is refilled, the day combo goes to its first entry and
			// both spinners to midnight.
			changeState();
			removeAccessTime();
			// fill from the beginning
			fillAllAccessTimeZone(comboBoxTimeZone);
			JComboBoxDay.setSelectedIndex(0);
			dateModelFrom.setValue(new Date(0, 0, 0, 0, 0, 0));
			dateModelTo.setValue(new Date(0, 0, 0, 0, 0, 0));
		} else if (object == fbtnRootMap) {
			// The selected map replaces fRootMap and its label fills the text field.
			HomeMap selectedRootMap = showRootMapSelectDlg();
			if (selectedRootMap != null)
				fRootMap = selectedRootMap;
			// A cancelled selector returns null and leaves the text field as it was.
			// The previously loaded home map is then kept.
			if (fRootMap != null && !fRootMap.getLabel().equals(""))
				ftfRootMap.setText(fRootMap.getLabel());
		} else if (object == frbValidDay) {
			// Ticking the expiry box enables the day field with 90 days; unticking empties and
			// disables it.
			if (frbValidDay.isSelected()) {
				JTextValidDay.setEnabled(true);
				JTextValidDay.setValue(90);
			} else {
				JTextValidDay.setEnabled(false);
				JTextValidDay.setValue("");
			}
			changeState();
		} else if (object == JCheckBoxSessionAlone) {
			changeState();
		} else if (object == JCheckBoxSessionAllow) {
			// Session-limit toggling works the same way, with a default of 120.
			if (JCheckBoxSessionAllow.isSelected()) {
				JTextSessionTime.setEnabled(true);
				JTextSessionTime.setValue(120);
			} else {
				JTextSessionTime.setEnabled(false);
				JTextSessionTime.setValue("");
			}
			changeState();
		} else if (object == JCheckBoxFirstLoginChangePwd) {
			changeState();
		} else if (object == cbShowAlarmCountPanel) {
			changeState();
		}else if (object == cbShowNodeLamp) {
			// The group lamp depends on the node lamp: clearing the node lamp clears the group
			// lamp, and ticking the group lamp ticks the node lamp.
			changeState();
			if(!cbShowNodeLamp.isSelected()&&cbShowGroupLamp.isSelected())
				cbShowGroupLamp.setSelected(false);
		}else if (object == cbShowGroupLamp) {
			changeState();
			if(cbShowGroupLamp.isSelected()&&!cbShowNodeLamp.isSelected())
				cbShowNodeLamp.setSelected(true);
		}
		else if(object == cbShowTelnetAuthPanel){
			changeState();
		}
		else if(object == cbLockInterval){
		    // Ticking the lock box makes the interval editable with 120; unticking empties and
		    // locks it.
		    if(cbLockInterval.isSelected()){
		        JTextLockInterval.setEditable(true);
		        JTextLockInterval.setEnabled(true);
		        JTextLockInterval.setValue(120);
		    }else{
		        JTextLockInterval.setEditable(false);
		        JTextLockInterval.setEnabled(false);
		        JTextLockInterval.setValue("");		        
		    }
		    changeState();
		}else if(object == JTextLockInterval){
		    changeState();
		}
	}
	
	// ===========================================================================================================================0
	// override for DocumentListener
	// ===========================================================================================================================0
	public void insertUpdate(DocumentEvent e) {
		// Fields registered with this panel as DocumentListener only mark the form changed; no
		// opType bit is set.
		changeState();
	}

	public void removeUpdate(DocumentEvent e) {
		changeState();
	}

	public void changedUpdate(DocumentEvent e) {
		changeState();
	}

	/**
	 * Only the first change after a save does work: it sets fIsDataChanged and enables Apply, and
	 * later calls return at once until save() or modify() clears the flag after Apply.
	 */
	private void changeState() {
		if (fIsDataChanged)
			return;
		fIsDataChanged = true;
		setApplyButton(true);
	}
	public UIUserTablePanel getUserTablePanel() {
		return fUserTablePanel;
	}
	public void setUserTablePanel(UIUserTablePanel aUserTablePanel) {
		fUserTablePanel = aUserTablePanel;
	}

	// ========================================================================================================
	// class
	// ========================================================================================================

	class LocalChangeListener implements javax.swing.event.ChangeListener {
		/**
		 * Spinner changes made by the code itself are skipped through fDateChanged; a change by
		 * the user re-orders the window through resetAccessDate(), told which spinner moved, and
		 * marks the form changed.
		 */
		public void stateChanged(ChangeEvent event) {
			Object object = event.getSource();
			if (fDateChanged == 1)
				return;

			if (object == dateModelFrom) {
				resetAccessDate(true);
			} else if (object == dateModelTo) {
				resetAccessDate(false);
			}
			changeState();
		}
	}

	/**
	 * Combo item pairing a time-zone ID with its display name; toString() gives the name shown in
	 * the combo, and the ID is what access times store and match on.
	 */
	class TimeZoneObj {
		String id;
		String displayName;

		public TimeZoneObj(String strId, String strDisplayName) {
			this.setId(strId);
			this.setDisplayName(strDisplayName);
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getDisplayName() {
			return displayName;
		}

		public void setDisplayName(String displayName) {
			this.displayName = displayName;
		}

		public String toString() {
			return this.getDisplayName();
		}
	}
}
