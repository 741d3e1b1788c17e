package com.fenterix.nms.sm.client.gui.ui.dlg.user;

import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.nms.lite.client.ui.sorttable.TableSort_Vector;
import com.fenterix.nms.securitydb.AccessTime;
import com.fenterix.nms.securitydb.AuthMgr;
import com.fenterix.nms.securitydb.AuthenticationMgr;
import com.fenterix.nms.securitydb.HomeMap;
import com.fenterix.nms.securitydb.IPAddress;
import com.fenterix.nms.securitydb.MODomain;
import com.fenterix.nms.securitydb.MODomainMgr;
import com.fenterix.nms.securitydb.Privilege;
import com.fenterix.nms.securitydb.Role;
import com.fenterix.nms.securitydb.RoleInfo;
import com.fenterix.nms.securitydb.RoleMgr;
import com.fenterix.nms.securitydb.SMMgr;
import com.fenterix.nms.securitydb.UserInfo;
import com.fenterix.nms.securitydb.Users;
import com.fenterix.nms.securitydb.UsersMgr;
import com.fenterix.nms.securitydb.core.MiniObject;
import com.fenterix.nms.securitydb.util.SMConstant;
import com.fenterix.nms.sm.client.api.ClientMgrClient;
import com.fenterix.nms.sm.client.api.MODomainManagementClient;
import com.fenterix.nms.sm.client.api.RoleManagementClient;
import com.fenterix.nms.sm.client.api.UserManagementClient;
import com.fenterix.nms.sm.client.common.CommonClientAPI;
import com.fenterix.nms.sm.client.common.CommonDialog;
import com.fenterix.nms.sm.client.gui.Constants;
import com.fenterix.nms.sm.client.gui.JGroupMapSelector;
import com.fenterix.nms.sm.client.gui.JRootMapSelector;
import com.fenterix.nms.sm.client.gui.MgProperties;
import com.fenterix.nms.sm.client.gui.MgSMComboBox;
import com.fenterix.nms.sm.client.gui.MgValidDate;
import com.fenterix.nms.sm.client.gui.ui.SMClientStore;
import com.fenterix.nms.sm.client.gui.ui.panel.UIUserTablePanel;
import com.fenterix.nms.sm.client.gui.ui.tree.CheckRenderer;
import com.fenterix.nms.sm.client.gui.ui.tree.CheckTreeNode;
import com.fenterix.nms.sm.client.gui.util.SMClientUtil;
import com.fenterix.nms.sm.common.PassCheckUtil;
import com.fenterix.nms.util.EncryptUtil;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerDateModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeSelectionModel;

/**
 * Inherits the widgets from UIShowUserInfoPanel and is its own action, document and list-selection
 * listener, so several unrelated widgets report to the same handler methods below, which tell them
 * apart by event source.
 */
public class UIShowUserInfoDlg extends UIShowUserInfoPanel implements SMConstant, Constants, ActionListener, DocumentListener, ListSelectionListener
{
	/**
	 * The account being shown; null when a new user is being created, and replaced by the saved
	 * object after a successful save or modify.
	 */
	protected UserInfo fUserInfo = null;
	/**
	 * Created lazily by showAsSimpleDialog; until then setApplyButton does nothing and message
	 * dialogs get a null owner.
	 */
	private CommonDialog fCommonDialog = null;
	
		
	/**
	 * Object tree built by getMapTreeRoot for the selected role, with selectedKeys marking the map
	 * keys that role may edit; both are read by showFieldMapSelectDlg.
	 */
	private CheckTreeNode fRootFieldNode = null;
	private Vector selectedKeys = null;
    

    
    /**
     * Selects the mode: 0 goes through save and creates a user, 1 goes through modify, and 2 makes
     * the role lists ignore double-clicks and gives the dialog a different button set.
     */
    int fOprType = 0; 
    int fSelectedIndex;
    Users fUser;
    /**
     * The two role lists partition the role names: a name moves between them as a whole and is
     * held in one or the other, never in both.
     */
    DefaultListModel fDefaultListModelUnSelectedRole;
    DefaultListModel fDefaultListModelSelectedRole;
    /**
     * The sorters sit between the JTables and the models, so a view row index must be mapped back
     * with getOriginalRow before it is used on the model.
     */
    TableSort_Vector ftbIPAddressSorter = null;
    TableSort_Vector ftbAccessTimeSorter = null;
    JTable ftbIPAddress = null;
    JTable ftbAccessTime = null;
    IPAddressTableModel ftbIPTableModel = null;
    AccessTimeTableModel ftbATTableModel = null;
    SpinnerDateModel dateModelFrom;
    SpinnerDateModel dateModelTo;
    /**
     * Set to 1 while the code itself writes to the two time spinners, so LocalChangeListener
     * ignores those writes instead of re-entering resetAccessDate or marking the form changed.
     */
    int fDateChanged = 0;           
	/**
	 * Becomes true on the first edit through changeState and is cleared by a successful apply;
	 * modify returns at once while it is false.
	 */
	boolean fIsDataChanged = false;  
	UIUserTablePanel fUserTablePanel = null;
	
	/**
	 * True for the user whose ID is 1; like mode 2, this blocks double-click role moves.
	 */
	boolean fIsRoot = false;
	/**
	 * Set when UserInfo reports a superior user or the check type is -1; disableOther then locks
	 * the password, contact and alarm-lamp fields.
	 */
	boolean fIsSuperior = false;
	
	
	/**
	 * Home map sent by fillDataStruct as the user's home directory; initHomeMapTree sets it and
	 * the map chooser button replaces it.
	 */
	HomeMap fRootMap = null;
	DefaultMutableTreeNode fRootNode = null;
	
	/**
	 * Roles read from the server for fUser in fillDataStruct; setDomainAndPrivs maps the name
	 * chosen in jRoleList back to a role ID through this array.
	 */
	Role[] theRoles = null;  
   
    /**
     * Both constructors keep the same init order; initListeners must come last so that the values
     * written by initData do not fire changeState.
     */
    public UIShowUserInfoDlg(Dialog parent, UserInfo userInfo, int oprType)
    {
    	fParentComponent = parent;
    	fUserInfo = userInfo;
    	this.fOprType = oprType;    	
    	this.initializeFieldParam();  
        this.initData();           
        this.initListeners();
    }
    
   
    public UIShowUserInfoDlg(Frame parent, UserInfo userInfo, int oprType)
    {
    	fParentComponent = parent;
    	fUserInfo = userInfo; 
    	ClientCommonStore.getInstance().getTopoApi().getUserName();
    	this.fOprType = oprType;    	
    	this.initializeFieldParam();  
        this.initData();           
        this.initListeners();
    }
    
    /**
     * Reads the topology view tree once into fRootNode for the map chooser, then takes its root
     * map as the default home map. For an existing user the default is replaced by a HomeMap built
     * from the user's home directory key and its label from the server. Returns false and shows
     * the error when the remote call fails.
     */
    private boolean initHomeMapTree()
    {
    	boolean blInit =false;
    	try
		{
			fRootNode = UserManagementClient.getInstance().getViewData("");
			// A second remote call fetches the same root; its user object is the HomeMap shown
			// when the user has no map of its own.
			fRootMap = (HomeMap)UserManagementClient.getInstance().getViewData("").getUserObject();
			String homemapKey = null;
			if(fUser!=null) 
			{
				homemapKey = fUser.getHomeDirectory();
				String sLabel = UserManagementClient.getInstance().getHomemapLabelByKey(homemapKey);
				fRootMap = new HomeMap(homemapKey, sLabel);
			}
			ftfRootMap.setValue(fRootMap.getLabel());
			blInit =true;
		}
		catch (RemoteException e)
		{
			SMClientUtil.showExceptionDialogByCode(this, e);
		}
			
		return blInit;
    }

       
    /**
     * Connects the buttons, check boxes, spinners and lists to their handlers, and sets the role
     * list models that initializeFieldParam created and fillRoleList filled.
     */
    private void initListeners()
    {
    	JButtonRoleAdd.addActionListener(this);
        JButtonRoleRemove.addActionListener(this);
        JButtonIpAddressAdd.addActionListener(this);
        JButtonIpAddressRemove.addActionListener(this);
        JButtonAccessTimeAdd.addActionListener(this);
        JButtonAccessTimeRemove.addActionListener(this);
        fbtnRootMap.addActionListener(this);
        fbtnFieldMap.addActionListener(this);
        JCheckBoxSessionAllow.addActionListener(this);
        JCheckBoxSessionAlone.addActionListener(this);
        LocalChangeListener lLocalChangeListener = new LocalChangeListener();
        dateModelFrom.addChangeListener(lLocalChangeListener);
        dateModelTo.addChangeListener(lLocalChangeListener);
        this.cbShowAlarmCountPanel.addActionListener(this);
        this.cbShowNodeLamp.addActionListener(this);
        this.cbShowGroupLamp.addActionListener(this);
        this.cbShowTelnetAuthPanel.addActionListener(this);
        
        // The list models exist and hold the role names before they are attached here, because
        // initData has already called fillRoleList.
        this.JListUnselectedRoles.setModel(fDefaultListModelUnSelectedRole);
        this.JListSelectedRoles.setModel(fDefaultListModelSelectedRole);
        
        this.JListUnselectedRoles.addMouseListener(new MouseAdapter()
		{
        public void mouseClicked(MouseEvent e)
        {
        	// In view mode and for the root user, double-clicks leave the role assignment
        	// unchanged; the add and remove buttons are disabled elsewhere.
        	if(fOprType == 2  || fIsRoot)  return;

        	if (e.getClickCount() >= 2)  moveLeftToRight();
        }
		});
        
        this.JListSelectedRoles.addMouseListener(new MouseAdapter()
		{
           public void mouseClicked(MouseEvent e)
           {           	
           	if(fOprType == 2  || fIsRoot)  return;
           	if (e.getClickCount() >= 2)  moveRightToLeft();
           }
		});
        
        // The access option index picks which restriction editors are usable: 0 enables neither, 1
        // the IP range, 2 the weekly time window, and 3 both; enableDisableAccessOption applies
        // the same mapping.
        this.JComboBoxAccessOption.addItemListener(new ItemListener()
		{
	        public void itemStateChanged(ItemEvent evt)
	        {
	        	// A combo box fires a DESELECTED event for the old item and a SELECTED event for
	        	// the new one; reacting only to SELECTED runs the switch once for each change.
	        	if(evt.getStateChange() == ItemEvent.SELECTED)
	        	{
	        		changeState();
		        	if (JComboBoxAccessOption.getSelectedIndex() == 0)
		            {
		                disableIpAddress(false);
		                disableAccessTime(false);
		            }
		            if (JComboBoxAccessOption.getSelectedIndex() == 1)
		            {
		                disableIpAddress(true);
		                disableAccessTime(false);
		            }
		            if (JComboBoxAccessOption.getSelectedIndex() == 2)
		            {
		               disableIpAddress(false);
		               disableAccessTime(true);
		            }
		            if (JComboBoxAccessOption.getSelectedIndex() == 3)
		            {
		                disableIpAddress(true);
		                disableAccessTime(true);
		            }
	        	}	            
	        }
		});
        // Document listeners are added here with the others so that the passwords and addresses
        // written by fillDialogData do not count as edits.
        initDocumentListeners();
        this.jRoleList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        this.jRoleList.addListSelectionListener(this);
  }
    
    /**
     * Any typing in the three password fields sets bIsPasswordChanged, which makes validateFields
     * check the old password and the new one; the contact fields and home map field only mark the
     * form changed.
     */
    private void  initDocumentListeners()
    {
    	// An edit that changes the text and then restores it still counts as a password change,
    	// because nothing resets the flag.
    	JOldPasswordFieldPassword.getDocument().addDocumentListener(new DocumentListener(){
    		public void insertUpdate(DocumentEvent e)
    		{
    			bIsPasswordChanged = true;
                changeState();
    		}
    		public void removeUpdate(DocumentEvent e)
    		{
    			bIsPasswordChanged = true;
                changeState();
    		}
    		public void changedUpdate(DocumentEvent e)
    		{
    			bIsPasswordChanged = true;
                changeState();
    		}
    	});
    	JPasswordFieldPassword.getDocument().addDocumentListener(new DocumentListener(){
    		public void insertUpdate(DocumentEvent e)
    		{
    			bIsPasswordChanged = true;
                changeState();
    		}
    		public void removeUpdate(DocumentEvent e)
    		{
    			bIsPasswordChanged = true;
                changeState();
    		}
    		public void changedUpdate(DocumentEvent e)
    		{
    			bIsPasswordChanged = true;
                changeState();
    		}
    	});
    	
    	JPasswordFieldConfirmPassword.getDocument().addDocumentListener(new DocumentListener(){
    		public void insertUpdate(DocumentEvent e)
    		{
    			bIsPasswordChanged = true;
                changeState();
    		}
    		public void removeUpdate(DocumentEvent e)
    		{
    			bIsPasswordChanged = true;
                changeState();
    		}
    		public void changedUpdate(DocumentEvent e)
    		{
    			bIsPasswordChanged = true;
                changeState();
    		}
    	});
    	JTextUserPhone.getDocument().addDocumentListener(this);
    	JTextUserEmail.getDocument().addDocumentListener(this);
    	JTextUserCity.getDocument().addDocumentListener(this);
    	JTextUserProvince.getDocument().addDocumentListener(this);
    	JTextUserAddress.getDocument().addDocumentListener(this);
    	JTextUserPostal.getDocument().addDocumentListener(this);
    	// Typing in either IP field enables the add button; deleting text leaves the button state
    	// as it was, and insertNewIpAddress validates the input when the button is pressed.
    	JTextFieldStartIPAddress.addDocumentListener(new DocumentListener(){
    		public void insertUpdate(DocumentEvent e)
    		{
    			JButtonIpAddressAdd.setEnabled(true);
    			
    		}
    		public void removeUpdate(DocumentEvent e)
    		{
    			
    		}
    		public void changedUpdate(DocumentEvent e)
    		{
    			
    		}
    	});
    	JTextFieldEndIPAddress.addDocumentListener(new DocumentListener(){
    		public void insertUpdate(DocumentEvent e)
    		{
    			JButtonIpAddressAdd.setEnabled(true);
    			
    		}
    		public void removeUpdate(DocumentEvent e)
    		{
    			
    		}
    		public void changedUpdate(DocumentEvent e)
    		{
    			
    		}
    	});
    	// ftfRootMap is written by initHomeMapTree before this listener exists, so only later
    	// edits or a new map choice mark the form changed.
    	ftfRootMap.getDocument().addDocumentListener(this);
    }


   
    /**
     * Sets the length and character limits on the input fields and builds the spinner models, role
     * list models and access tables. The rest of the class relies on all of these, so this must
     * run before initData.
     */
    private void initializeFieldParam()
    {
        // The user name is 1 to 16 characters drawn from ASCII letters, digits and underscore,
        // with Chinese characters also let through.
        JTextUserName.setStrLength(4, 1, 16);
        JTextUserName.setValidChars("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_");
        JTextUserName.allowChinese(true);
        ftfRootMap.setStrLength(4, 0, 100);
        JTextFieldUserFullName.setStrLength(4, 0, 64);
        
        // The three password fields take their length bounds from the server-side settings that
        // ClientMgrClient reports, so the bounds can change without a client change.
        JPasswordFieldPassword.setStrLength(4,ClientMgrClient.getInstance().getMinPwdLen(),  ClientMgrClient.getInstance().getMaxPwdLen());
        JPasswordFieldConfirmPassword.setStrLength(4,ClientMgrClient.getInstance().getMinPwdLen(),  ClientMgrClient.getInstance().getMaxPwdLen());
        JOldPasswordFieldPassword.setStrLength(4,ClientMgrClient.getInstance().getMinPwdLen(),  ClientMgrClient.getInstance().getMaxPwdLen());
        
        JTextAreaDescription.setStrLength(4, 0, 255);
        txtValidDate.setStrLength(4, 0, 20);
        // The session time field accepts integers from 5 to 150; the check box handler and
        // fillDialogData fill in 120 when no value is known.
        JTextSessionTime.setIntRange(5, 150);
        JTextUserCity.setStrLength(4, 0, 64);
        JTextUserProvince.setStrLength(4, 0, 64);
        JTextUserAddress.setStrLength(4, 0, 64);
        JTextUserPostal.setStrLength(7, 0, 64);
        JTextUserCity.setStrLength(4, 0, 64);
        JTextUserPhone.setStrLength(6, 0, 64);
        JTextUserEmail.setStrLength(4, 0, 64);
        
       
        // Each spinner steps by the hour and shows only HH:mm:ss; the date part of its Date value
        // is pinned elsewhere so that only the time of day matters.
        dateModelFrom = new SpinnerDateModel();
        dateModelFrom.setCalendarField(Calendar.HOUR_OF_DAY);
		JSpinnerFrom.setModel(dateModelFrom);
		JSpinner.DateEditor dateEditorFrom = new JSpinner.DateEditor(JSpinnerFrom, "HH:mm:ss");
		JSpinnerFrom.setEditor(dateEditorFrom);
		
		dateModelTo = new SpinnerDateModel();
		dateModelTo.setCalendarField(Calendar.HOUR_OF_DAY);
		JSpinnerTo.setModel(dateModelTo);
		JSpinner.DateEditor dateEditorTo = new JSpinner.DateEditor(JSpinnerTo, "HH:mm:ss");
		JSpinnerTo.setEditor(dateEditorTo);
        
        // These models must exist before initData, because fillRoleList adds to them and does not
        // create them.
        fDefaultListModelSelectedRole = new DefaultListModel<>();
        fDefaultListModelUnSelectedRole = new DefaultListModel<>();
        initAccessTypeTables();

    }
    

    /**
     * Marks the user ID 1 as root and the superior users, fills the widgets, then applies the
     * enabled states. The enabling calls come after fillDialogData, so they override anything it
     * enabled. The home map is read last, and its value lands in ftfRootMap before that field has
     * a listener.
     */
    private void initData()
    {
    	if(fUserInfo != null)
        {
    		if(fUserInfo.getUser().getID()==1) fIsRoot = true;
    		// A check type of -1 is treated the same as a superior flag from the server.
    		if(fUserInfo.isSuperior() || fUserInfo.getUser().getCheckType()==-1) fIsSuperior = true;
    		
        	fUser = fUserInfo.getUser();
        }
        else
        	fUser = null;
        
        this.fillDialogData();

        this.disableAllEditField();

        if(fIsSuperior) this.disableOther();
        
        this.initHomeMapTree();
    }
    
    /**
     * Applied on top of disableAllEditField for superior users, and turns off the fields that
     * disableAllEditField left enabled.
     */
    private void disableOther()
    {
    	JPasswordFieldPassword.setEnabled(false);
    	JPasswordFieldConfirmPassword.setEnabled(false);
    	JOldPasswordFieldPassword.setEnabled(false);
    	
    	JTextUserPhone.setEnabled(false);
    	JTextUserEmail.setEnabled(false);
    	JTextUserCity.setEnabled(false);
    	JTextUserProvince.setEnabled(false);
    	JTextUserAddress.setEnabled(false);
    	JTextUserPostal.setEnabled(false);
    	
    	
    	cbShowAlarmCountPanel.setEnabled(false);
    	cbShowNodeLamp.setEnabled(false);
    	cbShowGroupLamp.setEnabled(false);
    }
    

    /**
     * Each table shows its model through a TableSort_Vector, so clicking a header sorts the view
     * while the model list keeps insertion order.
     */
    private void initAccessTypeTables()
    {
        ftbIPTableModel = new IPAddressTableModel();
        ftbATTableModel = new AccessTimeTableModel();
        
        ftbIPAddressSorter = new TableSort_Vector(ftbIPTableModel);
        ftbAccessTimeSorter = new TableSort_Vector(ftbATTableModel);
        ftbIPAddress = new JTable(ftbIPAddressSorter);
        ftbAccessTime = new JTable(ftbAccessTimeSorter);
        ListSelectionModel lsm = ftbIPAddress.getSelectionModel();
        // The remove button follows the table selection: it is enabled while a row is selected.
        lsm.addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e)
			{
				int count = ftbIPAddress.getSelectedRowCount();
				enableIPAddressDeleteBtn(count>=1);
			}
		});
        ftbIPAddress.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        ftbIPAddressSorter.addMouseListenerToHeaderInTable(ftbIPAddress);
        ftbIPAddress.getColumnModel().setColumnSelectionAllowed(false) ;

      
        lsm = ftbAccessTime.getSelectionModel();
        lsm.addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e)
			{
				int count = ftbAccessTime.getSelectedRowCount();
				enableAccessTimeDeleteBtn(count>=1);
			}
		});
        
        ftbAccessTime.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        ftbAccessTimeSorter.addMouseListenerToHeaderInTable(ftbAccessTime);
        ftbAccessTime.getColumnModel().setColumnSelectionAllowed(false) ;
        
        // Both tables get the same preferred viewport size; the scroll panes from the base panel
        // display them.
        ftbIPAddress.setPreferredScrollableViewportSize(new Dimension(347, 367));
        JScrollPaneIPAddress.setViewportView(ftbIPAddress);
       
        ftbAccessTime.setPreferredScrollableViewportSize(new Dimension(347, 367));
        JScrollPaneAccessTime.setViewportView(ftbAccessTime);
        
    }


    private void enableIPAddressDeleteBtn(boolean enable)
    {
    	this.JButtonIpAddressRemove.setEnabled(enable);
    }

    private void enableAccessTimeDeleteBtn(boolean enable)
    {
    	this.JButtonAccessTimeRemove.setEnabled(enable);
    }


    /**
     * Moves every selected name from the assigned list to the unassigned list and then updates
     * both buttons by list size. Taking the admin role away calls fireAdminRoleUnSelected first,
     * which unlocks the access option combo.
     */
    private void moveRightToLeft()
    {
        int[] selectedIndices = JListSelectedRoles.getSelectedIndices();
        for (int i = 0; i < selectedIndices.length; i++)
        {
        	// Role names are matched against the cached role list; the admin role is the one with
        	// ID 1.
        	if (isAdminRole((String)fDefaultListModelSelectedRole.elementAt(selectedIndices[i])))
        		fireAdminRoleUnSelected();
            fDefaultListModelUnSelectedRole.addElement(fDefaultListModelSelectedRole.elementAt(selectedIndices[i]));
            changeState();
        }
        // Removal runs from the highest index down so earlier removals do not shift later ones;
        // with indices [1, 3], removing 1 first would move the target at 3 to index 2.
        for (int i = selectedIndices.length - 1; i >= 0; i--)
        {
            fDefaultListModelSelectedRole.removeElementAt(selectedIndices[i]);
        }
        JButtonRoleAdd.setEnabled(fDefaultListModelUnSelectedRole.size()>0);
        JButtonRoleRemove.setEnabled(fDefaultListModelSelectedRole.size()>0);
    }
    
    /**
     * Resets the access option to index 0 and enables the combo again, undoing the lock that
     * fireAdminRoleSelected sets.
     */
    private void fireAdminRoleUnSelected()
    {
    	JComboBoxAccessOption.setSelectedIndex(0);
    	JComboBoxAccessOption.setEnabled(true);
    }


    /**
     * Mirror of moveRightToLeft from the unassigned list to the assigned list; assigning the admin
     * role forces the access option to 0 and locks it.
     */
    private void moveLeftToRight()
    {

        Object[] objs = JListUnselectedRoles.getSelectedValues();
        if (objs != null)
        {
            for (int i = 0; i < objs.length; i++)
            {
                System.out.println("element is:" + objs[i]);
            }
        }

        // Elements are copied in ascending index order, so they keep their relative order at the
        // end of the target list; that list is not re-sorted.
        int[] selectedIndices = JListUnselectedRoles.getSelectedIndices();
        for (int i = 0; i < selectedIndices.length; i++)
        {
        	if (isAdminRole((String)fDefaultListModelUnSelectedRole.elementAt(selectedIndices[i])))
        		fireAdminRoleSelected();
            fDefaultListModelSelectedRole.addElement(fDefaultListModelUnSelectedRole.elementAt(selectedIndices[i]));
            changeState();
        }
        for (int i = selectedIndices.length - 1; i >= 0; i--)
        {
            fDefaultListModelUnSelectedRole.removeElementAt(selectedIndices[i]);
        }
        JButtonRoleAdd.setEnabled(fDefaultListModelUnSelectedRole.size()>0);
        JButtonRoleRemove.setEnabled(fDefaultListModelSelectedRole.size()>0);
    }
    
    /**
     * The admin role is given no IP or time restriction: the combo is forced to index 0 and
     * disabled until the role is removed again.
     */
    private void fireAdminRoleSelected()
    {
    	JComboBoxAccessOption.setSelectedIndex(0);
    	JComboBoxAccessOption.setEnabled(false);
    }
    
    /**
     * Answers from the client-side role cache only, with no server call; a name not in the cache
     * counts as not admin.
     */
    private boolean isAdminRole(String roleName)
    {
    	List roles  = new ArrayList<>(SMClientStore.getInstance().getRoleList());
    	if (roles==null) return false;
    	for(Iterator iterator = roles.iterator(); iterator.hasNext();)
		{
			Role role = (Role) iterator.next();
			if(role.getName().equals(roleName) && role.getID()==1)
			{
				return true;
			}
		}
		return false;
    }

   
    /**
     * Validates both IP fields, treats an empty end address as a single-address range, and checks
     * that start is not above end. It then rejects an exact duplicate of an existing start/end
     * pair, adds the range to the model and clears the fields. On any rejection it shows a message
     * and returns false.
     */
    private boolean insertNewIpAddress()
    {
		if(!JTextFieldStartIPAddress.validateIP())
		{
			SMClientUtil.showMessageDialog(fCommonDialog, MgProperties.getResourceString("Start IP Address is not validate!"), MgProperties
                    .getResourceString("Information"), JOptionPane.INFORMATION_MESSAGE);
			JTextFieldStartIPAddress.requestFocus();
			return false;
		}
		if(!JTextFieldEndIPAddress.validateIP())
		{
			SMClientUtil.showMessageDialog(fCommonDialog, MgProperties.getResourceString("End IP Address is not validate!"), MgProperties
                    .getResourceString("Information"), JOptionPane.INFORMATION_MESSAGE);			
			JTextFieldEndIPAddress.requestFocus();
			return false;
		}
		
		String ipStart = JTextFieldStartIPAddress.getIpAddress()==null?"":JTextFieldStartIPAddress.getIpAddress();
		String ipEnd = JTextFieldEndIPAddress.getIpAddress()==null?"":JTextFieldEndIPAddress.getIpAddress();
		if (ipEnd.equals("")) 
			ipEnd = ipStart;		
		
		if(!isValidIPRange(ipStart, ipEnd))
		{
			SMClientUtil.showMessageDialog(fCommonDialog, MgProperties.getResourceString("IP address range is wrong!"), MgProperties
                    .getResourceString("Information"), JOptionPane.INFORMATION_MESSAGE);
			return false;
		}

		
		// The duplicate check compares the strings for both ends; a range that only overlaps an
		// existing one is still accepted.
		for(Iterator iterator = this.ftbIPTableModel.getIPAddress().iterator(); iterator.hasNext();)
		{
			IPAddress ipAddress = (IPAddress)iterator.next();
			if(ipStart.equals(ipAddress.getStartIP()) && ipEnd.equals(ipAddress.getEndIP()))
			{
				SMClientUtil.showMessageDialog(fCommonDialog, MgProperties.getResourceString("IP address has existed!"), MgProperties
                    .getResourceString("Information"), JOptionPane.INFORMATION_MESSAGE);

				return false;
			}
		}
		
		IPAddress lIPAddress = new IPAddress();
		lIPAddress.setStartIP(ipStart);
		lIPAddress.setEndIP(ipEnd);
		ftbIPTableModel.addRowObject(lIPAddress);
		// The inputs are cleared only after a successful add, so a rejected entry stays in the
		// fields for correction.
		JTextFieldStartIPAddress.setIpAddress("");
		JTextFieldEndIPAddress.setIpAddress("");
		return true;
    }
     
    private boolean isValidIPRange(String startip, String endip)
    {
    	boolean ret = false;
		try
		{
			// addresses are compared as unsigned numbers
			InetAddress inetAddressStart = InetAddress.getByName(startip);
    		byte[] bStart= inetAddressStart.getAddress();
    		BigInteger bgiStart = new BigInteger(1, bStart);
    		BigDecimal bgdStart = new BigDecimal(bgiStart);
    		
    		InetAddress inetAddressEnd = InetAddress.getByName(endip);
    		byte[] bEnd= inetAddressEnd.getAddress();
    		BigInteger bgiend = new BigInteger(1, bEnd);
    		BigDecimal bgdEnd = new BigDecimal(bgiend);
    		
			// BigDecimal.compareTo returns -1, 0 or 1, so the check for 1 means start is strictly
			// greater than end; equal addresses pass.
			if(bgdStart.compareTo(bgdEnd) == 1)
				ret= false;
			else 
				ret =true;
		}
		catch (UnknownHostException e)
		{
			e.printStackTrace();
			ret = false; 
		}
		return ret;
    }
   
    /**
     * With no row selected, getSelectedRow returns -1 and nothing is removed; the method returns
     * true in both cases.
     */
    private boolean removeIpAddress()
    {
    	int row = ftbIPAddress.getSelectedRow();
    	if(row>=0)
    	{
    		// The view may be sorted, so the view row is mapped to the model row before the object
    		// is deleted from the list.
    		int realRow = ftbIPAddressSorter.getOriginalRow(row);
    		ftbIPTableModel.deleteRowObject(realRow);
    	}
     	return true;
    }
    
    /**
     * Builds an AccessTime from the weekday combo and the two spinners. The window must have a day
     * chosen and an end strictly after its start, and must not repeat an existing day/start/end
     * triple. After a successful add the day combo and the spinners are reset.
     */
    private boolean insertNewAccessTime()
    {
    	// The combo is filled from DateFormatSymbols.getWeekdays, whose entry 0 is unused, so
    	// index 0 means no day was picked and indices 1 to 7 match Calendar.SUNDAY to
    	// Calendar.SATURDAY.
    	if(getAccessDays(JComboBoxDay) == 0) 
    	{
    		SMClientUtil.showMessageDialog(fCommonDialog, MgProperties.getResourceString("Please set the day in the week!"), MgProperties
                    .getResourceString("Information"), JOptionPane.INFORMATION_MESSAGE);  
    		JComboBoxDay.requestFocus();
    		return false; 
    	}
    	int weekday = getAccessDays(JComboBoxDay);
    	
    	Date lFromDate = (Date)dateModelFrom.getValue();
        Calendar starttime = Calendar.getInstance();
        starttime.setTime(lFromDate);
    	// Pinning year, month and day to the same constants for both calendars makes the
    	// millisecond values differ only by time of day, which makes them comparable and lets
    	// duplicates match exactly.
    	starttime.set(0,0,0);

        Date lToDate = (Date)dateModelTo.getValue();
        Calendar endtime = Calendar.getInstance();
        endtime.setTime(lToDate);
    	endtime.set(0,0,0);
    	
    	long lStart = starttime.getTime().getTime();
    	long lEnd = endtime.getTime().getTime();
    	
    	// An equal start and end, such as 08:00 to 08:00, is rejected as well as an end before the
    	// start.
    	if(lStart>=lEnd)
    	{
    		SMClientUtil.showMessageDialog(fCommonDialog, MgProperties.getResourceString("The end time should be later than the start time!"), MgProperties
                    .getResourceString("Information"), JOptionPane.INFORMATION_MESSAGE);
    		return false;
    	} 
    	else 
    	{
    		for(Iterator iterator = this.ftbATTableModel.getAccessTimes().iterator(); iterator.hasNext();)
    		{
    			AccessTime accessTime = (AccessTime)iterator.next();
    			// Duplicates are found by value here because AccessTime equality is not relied on;
    			// the model's own contains check would still run afterwards.
    			if(accessTime.getWeekDay() == weekday && accessTime.getStartTime() == lStart && accessTime.getEndTime() == lEnd)
    			{
    				SMClientUtil.showMessageDialog(fCommonDialog, MgProperties.getResourceString("Access time is duplicated!"), MgProperties
                        .getResourceString("Information"), JOptionPane.INFORMATION_MESSAGE);
    				return false;
    			}
    		}
    		AccessTime lAddAccessTime = new AccessTime( );
    		lAddAccessTime.setWeekDay(getAccessDays(JComboBoxDay));
    		lAddAccessTime.setStartTime(lStart);
    		lAddAccessTime.setEndTime(lEnd);
    		ftbATTableModel.addRowObject(lAddAccessTime);
    		// The day list is rebuilt and both spinners go back to midnight, ready for the next
    		// entry.
    		fillAllAccessDays(JComboBoxDay);
			fillinitAccessDate();
    		return true;
    	}
    }
    
    /**
     * Removes the selected access window, mapping the view row through the sorter first; with no
     * row selected it removes nothing and still returns true.
     */
    public boolean removeAccessTime()
    {
    	int row = ftbAccessTime.getSelectedRow();
    	if(row>=0)
    	{
    		int realrow = ftbAccessTimeSorter.getOriginalRow(row);
    		ftbATTableModel.deleteRowObject(realrow);
    	}
     	return true;
    }
    
    /**
     * Fills the combo with the locale's weekday names in getWeekdays order, including the unused
     * entry 0, so an item's index is the weekday number that AccessTime stores. Any existing items
     * are removed first, and the selection returns to the first item.
     */
    public void fillAllAccessDays(JComboBox pJComboBox)
    {
        String[] weekDays = new DateFormatSymbols().getWeekdays();
        int i = 0;
        if (pJComboBox.getItemCount() > 0)
            pJComboBox.removeAllItems();
        for (i = 0; i < weekDays.length; i++)
        {
            pJComboBox.addItem(weekDays[i]);
        }
    }
 
    /**
     * The weekday number is just the selected index; 0 is the unused entry and -1 means the combo
     * is empty.
     */
    public int getAccessDays(JComboBox pJComboBox)
    {
        return pJComboBox.getSelectedIndex();
    }
    
    /**
     * Inverse of getAccessDays, used by the access time table to show a stored weekday as a name;
     * a value outside 0 to 7 goes past the end of the array.
     */
    public String getAccessDayString(int pVal)
    {
        String[] weekDays = new DateFormatSymbols().getWeekdays();
        
        return weekDays[pVal];
    }
    
    /**
     * Splits every known role name into assigned and unassigned according to fUserInfo's roles,
     * sorts each part without regard to case and appends it to the two list models. The roles come
     * from SMClientStore's cache; when that is empty they are read from the server and cached. The
     * models are appended to, not cleared, so callers clear them before calling again.
     */
    public void fillRoleList()
    {
    	List roles  = new ArrayList<>(SMClientStore.getInstance().getRoleList());
    	// An empty cache leads to a full role read from the server, and the result is stored back
    	// so later dialogs and the name-to-role lookups find the roles there.
    	if(roles==null || roles.size()==0)
    	{
            roles = new ArrayList<>();
    		RoleManagementClient clientApi = new RoleManagementClient();
            List roleInfos = null;
            try
            {
                roleInfos = clientApi.readRole(null, null, false);
                if(roleInfos==null) return;
                for(Iterator iterator = roleInfos.iterator(); iterator.hasNext();)
                {
                    RoleInfo roleInfo = (RoleInfo)iterator.next();
                    roles.add(roleInfo.getRole());
                }
                // The store gets its own copy of the list, so later changes to roles here do not
                // affect the cache.
                SMClientStore.getInstance().setRoleList(new ArrayList<>(roles));
            }
            catch (RemoteException e)
			{
            	SMClientUtil.showExceptionDialogByCode(fCommonDialog,e);
				roles = null;
			}
			catch (SQLException e)
			{
            	SMClientUtil.showExceptionDialog(fCommonDialog,  MgProperties.getResourceString("There is an exception from database and the operation is failed!"));
            	e.printStackTrace(System.err);
            	roles = null;
			}    	
    	}
    	
    	// A failed server read has already shown an error; both lists are left untouched and the
    	// buttons keep their state.
    	if(roles==null)
    	{
    		return;
    	}
    	
        
        List unSelectedRoleNames  = new ArrayList<>();
        List selectedRoleNames = new ArrayList<>();
        
        
        // Roles are matched by name: a cached role counts as assigned when fUserInfo has a role
        // with the same name, and every role is unassigned for a new user.
        List selectedRoles = fUserInfo==null? new ArrayList<>():fUserInfo.getRoles();
        
		for(Iterator iterator = roles.iterator(); iterator.hasNext();)
		{
			boolean found = false;
			Role role = (Role) iterator.next();
			Iterator selectedIte = null;
			// Null entries in the role list are skipped so they never reach the name comparison.
			if(role == null) continue;			
			if(selectedRoles!=null)
			{
				for(selectedIte = selectedRoles.iterator(); selectedIte.hasNext();)
				{
					Role selectedRole = (Role)selectedIte.next();
					if(role.getName().equals(selectedRole.getName()))
					{
						found =true;
						break;
					}
				}
				if(!found)
				{
				    unSelectedRoleNames.add(role.getName());
				}
				else 
				{
					selectedRoleNames.add(role.getName());
				}
			}
			else
			{
				unSelectedRoleNames.add(role.getName());
			}
		}
		
		// Both parts are sorted with nodeComparator, so "admin" and "Operator" sort as if both
		// were lowercase.
		Collections.sort(unSelectedRoleNames, nodeComparator);
		Collections.sort(selectedRoleNames, nodeComparator);
		
		for (int i = 0; i < unSelectedRoleNames.size(); i++)
		{
			fDefaultListModelUnSelectedRole.addElement(unSelectedRoleNames.get(i));
		}
		
		for (int i = 0; i < selectedRoleNames.size(); i++)
		{
			fDefaultListModelSelectedRole.addElement(selectedRoleNames.get(i));
		}
		// Each move button is enabled only when its source list is not empty.
		JButtonRoleAdd.setEnabled(fDefaultListModelUnSelectedRole.size()>0);
        JButtonRoleRemove.setEnabled(fDefaultListModelSelectedRole.size()>0);
    }
    
    /**
     * Orders objects by their toString values without regard to case; it is used to sort the role
     * names.
     */
    private Comparator nodeComparator = new Comparator()
	{
		public int compare(Object o1, Object o2)
		{
			return o1.toString().compareToIgnoreCase(o2.toString());
		}
		
		// This equals makes the comparator unequal to everything, itself included;
		// Collections.sort does not call equals, so sorting is unaffected.
		public boolean equals(Object obj)
		{
			return false;
		}
	};
    
    /**
     * Puts both spinners on the same fixed midnight, so a new entry starts at 00:00:00 to
     * 00:00:00. fDateChanged is raised around the writes so the spinner listener neither corrects
     * them nor marks the form edited.
     */
    public void fillinitAccessDate()
    {
    	Calendar dCurrent = Calendar.getInstance();
        // Calendar months count from 0, so month 1 here is February; only the shared fixed date
        // matters, since the time comparisons ignore the date.
        dCurrent.set(2000, 1, 1, 0, 0, 0);
        Date lFromDate = new Date (dCurrent.getTime().getTime());
        Date lToDate = new Date (dCurrent.getTime().getTime());
        
        fDateChanged= 1;
        
        dateModelFrom.setValue(lFromDate);
		dateModelTo.setValue(lToDate);
		
		fDateChanged= 0;
    }
    /**
     * Keeps the window ordered after a spinner edit: both values are moved to one fixed date, and
     * when From ends up after To, the spinner not being edited is set equal to the edited one. If
     * From is raised to 10:00 while To is 09:00, To becomes 10:00; if To is lowered to 07:00 while
     * From is 08:00, From becomes 07:00.
     */
    public void resetAccessDate(boolean isFrom)
    {
    	fDateChanged= 1;
    	
    	Date lFromDate = (Date) dateModelFrom.getValue();
		Date lToDate = (Date) dateModelTo.getValue();
		Calendar dFromCurrent = Calendar.getInstance();
		Calendar dToCurrent = Calendar.getInstance();
		dFromCurrent.setTime(lFromDate);
		dToCurrent.setTime(lToDate);
		// Both values are rewritten with the same date; otherwise a spinner that rolled past
		// midnight would compare as later even with an earlier time of day.
		dFromCurrent.set(2000, 1, 1);
		dToCurrent.set(2000, 1, 1);
		lFromDate = new Date(dFromCurrent.getTime().getTime());
		lToDate = new Date(dToCurrent.getTime().getTime());
		
		
		// Equal times are left alone here; insertNewAccessTime rejects them later.
		if(lFromDate.after(lToDate))
		{
			if(isFrom)
			{
				Date lTempDate = new Date(lFromDate.getTime());
				dateModelTo.setValue(lTempDate);
				dateModelFrom.setValue(lFromDate);
			}
			else 
			{
				Date lTempDate = new Date(lToDate.getTime());
				dateModelFrom.setValue(lTempDate);
				dateModelTo.setValue(lToDate);
			}
		}
		
		fDateChanged= 0;
    	
    }
    
    /**
     * Resets the form for a new entry: it forgets the current user, clears the text fields and
     * both tables, and refills the role lists, the weekday combo and the spinners. The role models
     * are cleared before fillRoleList because that method only appends.
     */
    private void clearDialogData()
    {
		
    	fIsDataChanged = false;
    	fUser = null;
		fUserInfo = null;
		
		JTextUserName.setValue("");
		JTextFieldUserFullName.setValue("");		
		JPasswordFieldPassword.setValue("");
		JOldPasswordFieldPassword.setValue("");
		JPasswordFieldConfirmPassword.setValue("");
		JTextAreaDescription.setValue("");	
		ftfRootMap.setValue("");  
		
		ftbATTableModel.setAccessTimes(new ArrayList<>());
		ftbIPTableModel.setIPAddress(new ArrayList<>());
		
		// Clearing before the refill stops every role name from appearing twice.
		fDefaultListModelSelectedRole.clear();
        fDefaultListModelUnSelectedRole.clear();
        
        fillRoleList();
		fillAllAccessDays(JComboBoxDay);
		fillinitAccessDate();
		
		
	}
    /**
     * Copies fUserInfo into the widgets, or fills defaults for a new user: a 120-minute session,
     * "-" in each contact field, and single-session off. It then fills the access option,
     * weekdays, spinners, role lists and password expiry date. It also reads the user's roles from
     * the server to fill the read-only role tab, showing the first role's domain and privileges.
     */
    private void fillDialogData()
    {
    	if(fUser != null)
    	{
    		JTextUserName.setValue(fUser.getUserID()); 
    		JTextFieldUserFullName.setValue(fUser.getFullName());  
    		JPasswordFieldPassword.setValue("");
    		JPasswordFieldConfirmPassword.setValue("");
    		JOldPasswordFieldPassword.setValue("");
    		JTextAreaDescription.setValue(fUser.getDescription()); 
    		
    		// The tables keep the lists they are given rather than copies, so adding or removing
    		// rows also changes the lists held by fUserInfo.
    		ftbATTableModel.setAccessTimes(fUserInfo.getAccessTimes());
    		ftbIPTableModel.setIPAddress(fUserInfo.getIpAddresses());

    		// A session time of zero or less means no limit: the box is unchecked and the field is
    		// emptied; fillDataStruct writes -1 back in that case.
    		if(fUserInfo.getUserSessionTime() >0)
    		{
    			JTextSessionTime.setValue(fUserInfo.getUserSessionTime());  
        		JCheckBoxSessionAllow.setSelected(true);
    		}
    		else
    		{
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
    		cbShowAlarmCountPanel.setSelected(fUserInfo.isShowAlarmCountPanel());
    		cbShowNodeLamp.setSelected(fUserInfo.isShowNodeAlarmLamp());
    		cbShowGroupLamp.setSelected(fUserInfo.isShowGroupAlarmLamp());
    		try 
    		{
				// The alarm lamp check boxes stay enabled only when the server authorizes this
				// user for "AlarmLampOption"; any failure during the check is printed and the
				// boxes keep their state.
				AuthMgr rmi = (AuthMgr)ClientCommonStore.getInstance().getTopoApi().getAPI("AuthMgr");
				if (!rmi.getAuthorizationMgrAPI().isAuthorized(fUserInfo.getUser().getUserID(), "AlarmLampOption"))
				{	
					cbShowAlarmCountPanel.setEnabled(false);
		    		cbShowNodeLamp.setEnabled(false);
		    		cbShowGroupLamp.setEnabled(false);
				}
			} catch (Exception e) {e.printStackTrace();}
    		cbShowTelnetAuthPanel.setSelected(fUserInfo.isNeedAckWhenLogin());
    		
    	}
    	else
    	{
    		// Defaults for a new account; "-" fills each contact field so it starts non-empty.
    		JTextSessionTime.setValue(120); 
    		JCheckBoxSessionAllow.setSelected(true);    		

    		JTextUserPhone.setValue("-");
    		JTextUserEmail.setValue("-");
    		JTextUserCity.setValue("-");
    		JTextUserProvince.setValue("-");
    		JTextUserAddress.setValue("-");
    		JTextUserPostal.setValue("-");
    		
    		JCheckBoxSessionAlone.setSelected(false);
    	}
        
    	// A check type of 100 or more carries an extra 100 on top of the access option; 103 shows
    	// option 3. fillDataStruct adds the 100 back when it saves.
    	int accessType = 0;
    	if(fUser!=null) accessType = fUser.getCheckType();
    	if(accessType >= 100) accessType = accessType-100;
    	MgSMComboBox.FillAllAccessTypeId(JComboBoxAccessOption,accessType);
		
		fillAllAccessDays(JComboBoxDay);
				
		fillinitAccessDate();
    	            
		this.fillRoleList();
		// Without an expiry the field shows the "Never Expired" text; -1 is the server's marker
		// for no expiry.
		String sValidDate = MgProperties.getResourceString("Never Expired");
        if(fUserInfo != null && fUserInfo.getUserPwdExpireDate() != -1) 
        {
        	// The expiry date is the password set date at midnight plus the expiry days in
        	// milliseconds, cut to the yyyy-mm-dd part; 90 days adds 90 × 86,400,000 =
        	// 7,776,000,000 ms. The 1000L literal makes the product a long, so it does not
        	// overflow int.
        	sValidDate = new Timestamp(Timestamp.valueOf(fUser.getPasswordSetDate()+" 0:0:0.0").getTime() + 1000L * 60 * 60 * 24 * fUserInfo.getUserPwdExpireDate()).toString().substring(0, 10);
        }
		txtValidDate.setText(sValidDate);
		

		
		JTabbedPane1.setSelectedIndex(0);
        // In create mode the cursor starts in the user name; otherwise it starts in the full name.
        if (fOprType == 0)
        {
        	JTextUserName.requestFocus();
        }
        else
        {
        	JTextFieldUserFullName.requestFocus();
        }
        
        // theRoles stays null when the read fails, and the role tab is then left empty; the
        // exceptions are only printed.
        SMMgr theSMMgrAPI = (SMMgr)ClientCommonStore.getInstance().getTopoApi().getAPI("SMMgr");
        UsersMgr userMgr = null;
		try
		{
			userMgr = theSMMgrAPI.getUsersMgrAPI();
			theRoles = userMgr.readRoles(fUser);			
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
		jListRoleModel.removeAllElements();
		for(int i = 0; (theRoles!=null)&& (i < theRoles.length); i++)
		{
			jListRoleModel.addElement(theRoles[i].getName());
		}
		
		// Selecting the first role shows its domain and privileges; when there is no role, the
		// domain field is cleared and the privilege tree is built from null.
		if(jListRoleModel.getSize() > 0)
		{
			jRoleList.setSelectedIndex(0);
			setDomainAndPrivs(jRoleList.getSelectedIndex());
		}
		else 
		{
			jDomainTextField.setText("");
			constructPrivTree(null);
		}
		
    	  
    }
    

    /**
     * The argument is the enabled state, despite the method name: true enables the IP fields.
     * Disabling also clears both fields and turns off both buttons; enabling turns on only the
     * remove button, and only when a row is selected, because typing into a field enables the add
     * button.
     */
    public void disableIpAddress(boolean enabled)
    {
        JTextFieldStartIPAddress.setEnabled(enabled);
        JTextFieldEndIPAddress.setEnabled(enabled);

        if(!enabled) 
        {
        	JButtonIpAddressAdd.setEnabled(enabled);
        	JButtonIpAddressRemove.setEnabled(enabled);
        	JTextFieldStartIPAddress.setIpAddress(null);
        	JTextFieldEndIPAddress.setIpAddress(null);
        }
        else 
        {
        	int count=ftbIPAddress.getSelectedRowCount();
        	if(count>=1) this.JButtonIpAddressRemove.setEnabled(enabled);
        }
    }

    /**
     * As with disableIpAddress, true enables the controls. Disabling also resets the weekday combo
     * and the spinners so no partial entry is left. Enabling turns on the add button at once and
     * the remove button only when a row is selected.
     */
    public void disableAccessTime(boolean enabled)
    {
        JComboBoxDay.setEnabled(enabled);
        JSpinnerFrom.setEnabled(enabled);
        JSpinnerTo.setEnabled(enabled);
        JButtonAccessTimeAdd.setEnabled(enabled);

        if (!enabled) 
        {
        	JButtonAccessTimeRemove.setEnabled(enabled);
        	fillAllAccessDays(JComboBoxDay);
    		fillinitAccessDate();
        }
        else
        {
        	int count=ftbAccessTime.getSelectedRowCount();
        	if(count>=1) this.JButtonAccessTimeRemove.setEnabled(enabled);
        }

    }

    /**
     * Same index-to-editor mapping as the combo's item listener, for code that needs to reapply it
     * without a selection event.
     */
    private void enableDisableAccessOption()
    {
        if (JComboBoxAccessOption.getSelectedIndex() == 0)
        {
            disableIpAddress(false);
            disableAccessTime(false);
        }
        if (JComboBoxAccessOption.getSelectedIndex() == 1)
        {
            disableIpAddress(true);
            disableAccessTime(false);
        }
        if (JComboBoxAccessOption.getSelectedIndex() == 2)
        {
           disableIpAddress(false);
           disableAccessTime(true);
        }
        if (JComboBoxAccessOption.getSelectedIndex() == 3)
        {
            disableIpAddress(true);
            disableAccessTime(true);
        }
    }

    /**
     * Sets the base enabled state for every mode. Identity, roles, access limits, home map and
     * session fields are disabled, while the password and contact fields stay editable. initData
     * calls it after fillDialogData, so it overrides any field that filling enabled.
     */
    private void disableAllEditField()
    {
        JTextUserName.setEnabled(false);
        JTextFieldUserFullName.setEnabled(false);
        JPasswordFieldPassword.setEnabled(true);
        JPasswordFieldConfirmPassword.setEnabled(true);
        JOldPasswordFieldPassword.setEnabled(true);

        JTextAreaDescription.setEnabled(false);

        JButtonRoleAdd.setEnabled(false);
        JButtonRoleRemove.setEnabled(false);

        JComboBoxAccessOption.setEnabled(false);
        JCheckBoxSessionAllow.setEnabled(false);
        disableIpAddress(false);
        disableAccessTime(false);
        
        ftfRootMap.setEnabled(false);
        fbtnRootMap.setEnabled(false);

        JTextSessionTime.setEnabled(false);

        
        JTextUserPhone.setEnabled(true);
        JTextUserEmail.setEnabled(true);
        JTextUserCity.setEnabled(true);
        JTextUserProvince.setEnabled(true);
        JTextUserAddress.setEnabled(true);
        JTextUserPostal.setEnabled(true);

        JCheckBoxSessionAlone.setEnabled(false);
       
        jDomainTextField.setEnabled(false);
		jTextFieldMap.setEnabled(false);
        
		txtValidDate.setEnabled(false);
    }
    
    /**
     * 32 is the ID of the dialog button that changeState enables and a successful apply disables;
     * nothing happens before the dialog exists.
     */
    private void setApplyButton(boolean enabled)
    {
    	if(fCommonDialog!=null)
    		fCommonDialog.getButtonInstance(32).setEnabled(enabled);
    }
    
    
    
    
    /**
     * Checks passwords only when one of the three password fields was edited; otherwise it returns
     * true. The order is: the old password, checked on the server, then length through checkField,
     * new not equal to old, the minimum length, confirmation equal to the new one, and finally
     * PassCheckUtil complexity. The first failure shows its message and returns false.
     */
    private boolean validateFields()
    {
    	
    	if(bIsPasswordChanged)
    	{
	
	    	// getCharValue gives the field text as a String; these three values are used for every
	    	// later check.
	    	String oldPwd = JOldPasswordFieldPassword.getCharValue();;
	    	String newPwd1 = JPasswordFieldPassword.getCharValue();;
	    	String newPwd2 = JPasswordFieldConfirmPassword.getCharValue();
	    	try
			{
				// The old password is encrypted with the same EncryptUtil that save and modify
				// use, then checked on the server against fUserInfo's user ID, so fUserInfo must
				// hold the user being edited.
				String encryptOldPwd = EncryptUtil.encrypt(oldPwd);
				AuthenticationMgr ar = ((AuthMgr)CommonClientAPI.getAPI("AuthMgr")).getAuthenticationMgrAPI(); 
				if(!ar.checkPassword(fUserInfo.getUser().getUserID(), encryptOldPwd))
				{
					SMClientUtil.showExceptionDialog(this,MgProperties.getResourceString("Please input the correct original password!"));
					return false;
				}
	    	} 
			catch (RemoteException e)
			{
				SMClientUtil.showExceptionDialogByCode(fCommonDialog, e);
				return false;
			}
			catch (SQLException e)
			{
				e.printStackTrace(System.err) ;
	    		SMClientUtil.showExceptionDialog(fCommonDialog,  MgProperties.getResourceString("There is an exception from database and the operation is failed!"));
				return false;
			}
	    	
	    	// The length failure message key carries the current bounds; with bounds 8 and 32 the
	    	// key becomes "Invalid_password_length_8_32".
	    	if(!JPasswordFieldPassword.checkField()) 
	    	{
	    		String sTip = MgProperties.getResourceString("Invalid_password_length_"+String.valueOf(ClientMgrClient.getInstance().getMinPwdLen()+"_"+String.valueOf(ClientMgrClient.getInstance().getMaxPwdLen())));
	    		SMClientUtil.showExceptionDialog(this,sTip);
	    		JTabbedPane1.setSelectedIndex(0);
	    		JPasswordFieldPassword.requestFocus();
	            return false;
			}
	    	if(!JPasswordFieldConfirmPassword.checkField()) 
	    	{
	    		SMClientUtil.showInforamtionDialogByCode(fCommonDialog,10115L);
	    		JTabbedPane1.setSelectedIndex(0);
	    		JPasswordFieldConfirmPassword.requestFocus();
	            return false;
			}
	    	
	    	// Reusing the old password is refused even when it would meet the length and
	    	// complexity rules.
	    	if(newPwd1.equals(oldPwd))
	    	{
	    		SMClientUtil.showExceptionDialog(this,MgProperties.getResourceString("New password can not be same as old!"));
	    		return false;
	    	}
	    
	    	// A second length message is built from prefix and suffix resources around "min~max",
	    	// for example "8~32".
	    	if(newPwd1.length() < ClientMgrClient.getInstance().getMinPwdLen())
	    	{
	    		String sTip = MgProperties.getResourceString("Invalid password length prefix") ;
	    		sTip += String.valueOf(ClientMgrClient.getInstance().getMinPwdLen()) + "~" + String.valueOf(ClientMgrClient.getInstance().getMaxPwdLen());
	    		sTip += MgProperties.getResourceString("Invalid password length suffix");
	    		
	    		SMClientUtil.showExceptionDialog(this,sTip);
	    		return false;
	    	}
	    	
	    	if(!newPwd1.equals(newPwd2))
	    	{
	    		SMClientUtil.showExceptionDialog(this,MgProperties.getResourceString("The confirmed password is not accord with the new one!"));
	    		JPasswordFieldPassword.requestFocus();
	    		return false;  
	    	}

	    	
	    	
	    	// This match test reads the fields again and shows a message by code rather than by
	    	// text.
	    	String lPassword = JPasswordFieldPassword.getCharValue();
	    	
	    	if(!lPassword.equals(JPasswordFieldConfirmPassword.getCharValue()))
	    	{
	    		SMClientUtil.showInforamtionDialogByCode(fCommonDialog,10116L);
	    		JTabbedPane1.setSelectedIndex(0);
	    		JPasswordFieldPassword.requestFocus();
	            return false;
			}
	    	// The complexity rule is applied last, so the user sees length and confirmation errors
	    	// first.
	    	if(!PassCheckUtil.check(newPwd1))
			{
	    		SMClientUtil.showExceptionDialog(this,MgProperties.getResourceString("password check complexity fail"));
				JPasswordFieldPassword.requestFocus();
				return false;
			}
    	}
    	return true;
    }
   
    
    
    /**
     * Writes the widget values into userInfo and its Users object, creating the Users when
     * userInfo has none. The password is copied as typed; save and modify encrypt it after this
     * returns. Roles, IP ranges and access times are set by the callers, not here.
     */
    private void fillDataStruct(UserInfo userInfo)
    {
    	Users aUser = userInfo.getUser();
    	// A new UserInfo from save has no user yet, so a fresh Users is made and attached through
    	// setUser.
    	if(aUser == null) aUser = new Users();
    	
    	aUser.setUserID(JTextUserName.getCharValue());
		aUser.setFullName(JTextFieldUserFullName.getCharValue());
		aUser.setPassword(JPasswordFieldPassword.getCharValue());		
		aUser.setDescription(JTextAreaDescription.getCharValue());
		// When the map chooser was cancelled fRootMap is null, the home directory is not set, and
		// an existing user keeps the value it had.
		if(fRootMap!=null)
		{
			aUser.setHomeDirectory(fRootMap.getSymbolId());
		}
		// The extra 100 that fillDialogData removed for display is put back for users that carried
		// it; an existing type of 102 saved with combo option 1 becomes 101.
		if(aUser.getCheckType() >= 100)
			aUser.setCheckType(100+MgSMComboBox.GetAccessTypeId(JComboBoxAccessOption));
		else
			aUser.setCheckType(MgSMComboBox.GetAccessTypeId(JComboBoxAccessOption));
		userInfo.setUser(aUser);
		
        	
		userInfo.setUserPhone(JTextUserPhone.getCharValue());
		userInfo.setUserEmail(JTextUserEmail.getCharValue());
		userInfo.setUserCity(JTextUserCity.getCharValue());
		userInfo.setUserState(JTextUserProvince.getCharValue());
		
		userInfo.setUserPostal(JTextUserPostal.getCharValue());
		userInfo.setUserAddress(JTextUserAddress.getCharValue());
		// An unchecked session box is stored as -1, which fillDialogData reads back as no limit.
		if(JCheckBoxSessionAllow.isSelected()) 
		{
			userInfo.setUserSessionTime(JTextSessionTime.getIntValue());
		}
		else 
		{
			userInfo.setUserSessionTime(-1);
		}
		
		userInfo.setOnlyOneSessionForUser(JCheckBoxSessionAlone.isSelected());
		userInfo.setShowAlarmCountPanel(cbShowAlarmCountPanel.isSelected());
		userInfo.setShowNodeAlarmLamp(cbShowNodeLamp.isSelected());
		userInfo.setShowGroupAlarmLamp(cbShowGroupLamp.isSelected());
		userInfo.setNeedAckWhenLogin(cbShowTelnetAuthPanel.isSelected());
    	
    }
    
    
    public String getTitle()
    {
        return MgProperties.getResourceString("User Information");
    }

    public void CheckDlgOption()
    {
        return;
    }
   
    
    
    
    /**
     * Opens the map chooser over the tree read by initHomeMapTree and returns the chosen map, or
     * null when the user cancels.
     */
    private HomeMap showRootMapSelectDlg()
    {
    	// Without a tree, the text field becomes editable instead and null is returned, which also
    	// clears fRootMap in actionPerformed.
    	if(fRootNode == null) 
    	{
    		ftfRootMap.setEditable(true);
    		return null;
    	}
    	JRootMapSelector rootSelector = new JRootMapSelector(fCommonDialog,fRootNode);
    	rootSelector.showAsSimpleDialog();
        if(rootSelector.isOK())
        {
            return rootSelector.getRootMap();          
        }
        return null;
    }

  

    /**
     * Shows the object tree with the selected role's map keys checked; the dialog's result is not
     * read here.
     */
    private void showFieldMapSelectDlg()
    {

    	
    	JGroupMapSelector rootSelector = new JGroupMapSelector(fCommonDialog,fRootFieldNode,selectedKeys,true);
    	rootSelector.showAsSimpleDialog();
    }
    
   
    /**
     * IDs 2 and 32 commit through save in mode 0 and through modify in mode 1, IDs 8 and 128
     * cancel, and anything else, including a commit in mode 2, returns true.
     */
    public boolean perform(int nResourceID)
    {
    	
        switch (nResourceID)
        {
        case 2:
        case 32:
        	 if (fOprType == 0)
             {
                 return save(nResourceID);
             }
             if (fOprType == 1)
             {
                 return modify(nResourceID);
             }
             break;
        case 8:
        case 128:
        	return cancel();	            
        }
        
        return true;
    }
  
    public void initDialog()
    {
    	

    }

  
    
    private boolean cancel()
    {
       	return true;
    }
    
    
    /**
     * Creates a new user from the form. It validates, fills a new UserInfo, attaches the chosen
     * roles and the restriction lists for the selected access option, encrypts the password and
     * calls createUser. A result of zero or less, or any exception, returns false. On success it
     * adds the row to the user table, and when the new user is the logged-in user it stores the
     * encrypted password in the topology API.
     */
    private boolean save(int nResourceID)
    {
    	// In mode 0 the form is always committed; in other modes an unchanged form returns true
    	// without contacting the server.
    	if(fOprType != 0 && !fIsDataChanged) return true;
    	
        if(!validateFields()) return false;
        
        UserInfo newUserInfo = new UserInfo();
        fillDataStruct(newUserInfo);
        
        // Every chosen role must have an MO domain; a role without one stops the save with a
        // message.
        List roles = this.getSelectedRoles();
        if (!checkRoleValid(roles))
        {
        	SMClientUtil.showExceptionDialog(fCommonDialog, MgProperties.getResourceString("Can not set the role which contain non-domain"));
        	return false;
        }
        
        List IPAddresses = this.getIPAddresses();
        List accessTimes = this.getAccessTimes();
        
        newUserInfo.setRoles(roles);
        newUserInfo.setIpAddresses(IPAddresses);
        newUserInfo.setAccessTimes(accessTimes);
        
        // The password is encrypted in the user object after fillDataStruct, so the plain text
        // does not stay in newUserInfo when it is sent.
        String encryptPassword = EncryptUtil.encrypt(newUserInfo.getUser().getPassword());
        newUserInfo.getUser().setPassword(encryptPassword);

        UserManagementClient clientApi = new UserManagementClient();
        try
        {
            // createUser reporting zero or less fails silently here; no message is shown.
            if (clientApi.createUser(newUserInfo)<=0) return false;
        }
        catch (RemoteException e)
		{
            SMClientUtil.showExceptionDialogByCode(fCommonDialog,e);
			return false;
		}
        catch (SQLException e)
		{
            SMClientUtil.showExceptionDialog(fCommonDialog,  MgProperties.getResourceString("There is an exception from database and the operation is failed!"));
			return false;
		}
		
        fUserInfo = newUserInfo;
        
		if(getUserTablePanel() != null) 
		{
			getUserTablePanel().addUserInfo(fUserInfo);
		}
		fUser = newUserInfo.getUser();
		if(newUserInfo.getUser().getUserID().equals(ClientCommonStore.getInstance().getTopoApi().getUserName()))
			ClientCommonStore.getInstance().getTopoApi().setUserPassword(newUserInfo.getUser().getPassword());

        // After an apply (ID 32) the dialog switches to mode 1 with the name locked, so a later
        // apply updates the same user instead of creating it again; it returns false, whereas the
        // other commit path returns true.
        if(nResourceID == 32) 
        {
      	   setApplyButton(false);
      	   fIsDataChanged = false;
      	   this.JTextUserName.setEnabled(false);
      	   bIsPasswordChanged = false;
      	   fOprType = 1;
      	   return false;
        }
        return true;
    }
    

    /**
     * Reads each role from the server and returns false at the first role whose RoleInfo has no MO
     * domain. A role that cannot be read is printed and skipped, so a failed read does not block
     * the save.
     */
    private boolean checkRoleValid(List roles)
    {
    	RoleManagementClient clientApi = new RoleManagementClient();
    	for(Iterator iterator = roles.iterator(); iterator.hasNext();)
        {
            Role _role = (Role)iterator.next();
            try
            {
                RoleInfo roleInfo = clientApi.readRole(_role.getID());
                if(roleInfo.getMod()==null)
                {
                	return false;
                }
            }
            catch (RemoteException e)
            {
                e.printStackTrace();
            }
            catch (SQLException e)
            {
                e.printStackTrace();
            }
        }
    	return true;
    }

    /**
     * Updates the edited user in place. It returns true at once when nothing changed, validates,
     * writes the widgets into fUserInfo itself, replaces its roles and restriction lists, encrypts
     * the password and calls updateUserInfo with the client IP and the password-changed flag. When
     * the password changed it also updates the stored session password and confirms to the user.
     */
    private boolean modify(int nResourceID)
    {
    	if(!fIsDataChanged) return true;               
        if(!validateFields()) return false;

        
        // newUserInfo is the same object as fUserInfo, so a failure after fillDataStruct leaves
        // fUserInfo holding the form values and the encrypted password.
        UserInfo newUserInfo = fUserInfo;
        fillDataStruct(newUserInfo);

        
         List roles = getSelectedRoles();
        if (!checkRoleValid(roles))
        {
        	SMClientUtil.showExceptionDialog(fCommonDialog, MgProperties.getResourceString("Can not set the role which contain non-domain"));
        	return false;
        }
        List IPAddresses = this.getIPAddresses();
        List accessTimes = this.getAccessTimes();
        
        newUserInfo.setRoles(roles);
        newUserInfo.setIpAddresses(IPAddresses);
        newUserInfo.setAccessTimes(accessTimes);
        String encryptPassword = EncryptUtil.encrypt(newUserInfo.getUser().getPassword());
        newUserInfo.getUser().setPassword(encryptPassword);
        
        
        UserManagementClient clientApi = new UserManagementClient();
        try
        {
        	// The server reports failure as false, which is shown with the "password_change_fail"
        	// text whatever part of the update failed.
        	if(!clientApi.updateUserInfo(newUserInfo,ClientCommonStore.getInstance().getTopoApi().getClientIP(),bIsPasswordChanged))
        	{
        		SMClientUtil.showExceptionDialog(fCommonDialog,  MgProperties.getResourceString("password_change_fail"));
        		return false;
        	}
        }
        catch (RemoteException e)
		{
            SMClientUtil.showExceptionDialogByCode(fCommonDialog,e);
			return false;
		}
        catch (SQLException e)
		{
        	e.printStackTrace(System.err) ;
            SMClientUtil.showExceptionDialog(fCommonDialog,  MgProperties.getResourceString("There is an exception from database and the operation is failed!"));
			return false;
		}
			
        fUserInfo = newUserInfo;
        fUser = newUserInfo.getUser();
        if(bIsPasswordChanged)
        {
        	ClientCommonStore.getInstance().getTopoApi().setUserPassword(newUserInfo.getUser().getPassword());
        	SMClientUtil.showMessageDialog(this,MgProperties.getResourceString("The password is successfully modified!"),MgProperties.getResourceString("Infomation"),JOptionPane.INFORMATION_MESSAGE);
        }
        
        // An apply clears the changed flags and disables the button again, so the next apply sends
        // only if the form is edited again.
        if(nResourceID == 32) 
        {
        	setApplyButton(false);
        	fIsDataChanged = false;
        	bIsPasswordChanged = false;
        	return false;
        }
        return true;
    }
  

    /**
     * Returns the access time table's list only when the access option includes a time limit (type
     * 2 or 3), and an empty list otherwise; the table's rows are kept but not sent when the option
     * lacks them.
     */
    private List getAccessTimes()
    {
        List accessTimes = new ArrayList<>();
        
        switch (MgSMComboBox.GetAccessTypeId(JComboBoxAccessOption))
        {
        case 2:
        case 3:
        	accessTimes = ftbATTableModel.getAccessTimes();
        	break;
        default:
        	break;
        }
        return accessTimes;
    }

    /**
     * Returns the IP range list only for access types 1 and 3, the ones that include an IP limit;
     * any other type sends an empty list.
     */
    private List getIPAddresses()
    {
        List ips = new ArrayList<>();
        switch (MgSMComboBox.GetAccessTypeId(JComboBoxAccessOption))
        {
        case 1:
        case 3:
        	ips = ftbIPTableModel.getIPAddress();
        	break;
        default:
        	break;
        }
        return ips;
    }

    /**
     * Turns the assigned role names back into Role objects by looking each one up in the cached
     * role list. A name missing from the cache is left out, and with duplicate names the first
     * cached role is used.
     */
    private List getSelectedRoles()
    {
        List selectedRoles = new ArrayList();
        Enumeration emum = fDefaultListModelSelectedRole.elements();
        while(emum.hasMoreElements())
        {
        	
            String name = (String)emum.nextElement();
            List roles =new ArrayList<>(SMClientStore.getInstance().getRoleList()); 
            if (roles==null) return selectedRoles;
           
            for(Iterator iterator = roles.iterator(); iterator.hasNext();)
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
     * Creates the CommonDialog on first use, with the button set chosen by mode (one for view mode
     * 2, another for the rest), a fixed 422×549 size, centred, not resizable, and apply disabled;
     * later calls show the same dialog again.
     */
    public void showAsSimpleDialog()
    {
        String strTitle = null;
        int butflag = 0;
        strTitle = getTitle();
        if ( fOprType != 2)
        {
            butflag = 42;
        }
        else
        {
            butflag = 128;
        }

       
        // The parent's type picks the CommonDialog constructor; any other parent falls through to
        // the cast to Dialog below.
        if (fCommonDialog == null)
        {
        	if(this.fParentComponent != null)
            {            
            	if(fParentComponent instanceof Dialog)
            	{
            		fCommonDialog = new CommonDialog ((Dialog)fParentComponent, this, butflag, strTitle); 
            	}
            	else if(fParentComponent instanceof Frame)
            	{
            		fCommonDialog = new CommonDialog ((Frame)fParentComponent, this, butflag, strTitle); 
            	}
            }
            if (fCommonDialog == null)
            {
                fCommonDialog = new CommonDialog ((Dialog)fParentComponent, this, butflag, strTitle);
            }
            if (fCommonDialog == null)
            {
                return;
            }
            fCommonDialog.setFonts(SMClientUtil.SM_FONT, butflag);
            fCommonDialog.setSize(422, 549);
            fCommonDialog.centerDialog();

            fCommonDialog.setResizable(false);
            // Apply starts disabled, so it can be pressed only after changeState records an edit.
            setApplyButton(false);
            fCommonDialog.setVisible(true);
        }
        else
        {
            fCommonDialog.setVisible(true);
        }
    }
   
   

    /**
     * Dispatches the buttons and check boxes registered in initListeners by event source. Table
     * edits call changeState before inserting or removing, so the form counts as changed even when
     * an insert is then rejected.
     */
    public void actionPerformed(ActionEvent event)
    {
        Object object = event.getSource();
        if (object == JButtonRoleAdd)
        {
            moveLeftToRight();
        }
        else if (object == JButtonRoleRemove)
        {
            moveRightToLeft();
        }
        else if (object == JButtonIpAddressAdd)
        {
            changeState();
            insertNewIpAddress();
        }
        else if (object == JButtonIpAddressRemove)
        {
            changeState();
            removeIpAddress();
        }
        else if (object == JButtonAccessTimeAdd)
        {
            changeState();
            insertNewAccessTime();
        }
        else if (object == JButtonAccessTimeRemove)
        {
            changeState();
            removeAccessTime();
        }
        else if (object == fbtnRootMap)
        {
            // The result replaces fRootMap even when it is null, which happens when the chooser is
            // cancelled; the text field is updated only for a real choice.
            fRootMap = showRootMapSelectDlg();
            if(fRootMap!=null)
            {
            	ftfRootMap.setText(fRootMap.getLabel());
            }            
        }  
        else if (object == fbtnFieldMap)
        {
            showFieldMapSelectDlg();
        }        
        else if (object == JCheckBoxSessionAlone)
        {
            changeState();
        }  
        else if (object == JCheckBoxSessionAllow)
        {
            // Checking the session box restores the 120-minute default; unchecking it empties the
            // field, which fillDataStruct then saves as -1.
            if(JCheckBoxSessionAllow.isSelected()) 
            {
            	JTextSessionTime.setEnabled(true);
            	JTextSessionTime.setValue(120);  
            }
            else 
            {
            	JTextSessionTime.setEnabled(false);
            	JTextSessionTime.setValue("");
            }
            changeState();
        }  
        else if(object == cbShowAlarmCountPanel)
        {
        	changeState();
        }
        else if(object == cbShowNodeLamp)
        {
        	changeState();
        	// The group lamp depends on the node lamp: turning the node lamp off also turns off
        	// the group lamp.
        	if(!cbShowNodeLamp.isSelected() && cbShowGroupLamp.isSelected()) cbShowGroupLamp.setSelected(false);
        }
        else if(object == cbShowGroupLamp)
        {
        	changeState();
        	// Turning on the group lamp also turns on the node lamp, so the pair never ends up
        	// with group on and node off.
        	if(cbShowGroupLamp.isSelected() && !cbShowNodeLamp.isSelected()) cbShowNodeLamp.setSelected(true);
        }
        else if(object == cbShowTelnetAuthPanel)
        {
        	changeState();
        }
        
        
    }
	/**
	 * Contact fields and the home map field reach these three methods, and any change marks the
	 * form edited.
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
	 * Runs its body only once per edit cycle: the first change sets fIsDataChanged and enables
	 * apply, and later changes return early until a successful apply resets the flag.
	 */
	private void changeState()
	{
		if(fIsDataChanged) return;  
		
		fIsDataChanged = true;
		setApplyButton(true);
	}    
	
	public UIUserTablePanel getUserTablePanel()
	{
		return fUserTablePanel;
	}
	
	public void setUserTablePanel(UIUserTablePanel aUserTablePanel)
	{
		fUserTablePanel = aUserTablePanel;
	}

	/**
	 * Only jRoleList is registered with this method; a new selection refreshes the domain and
	 * privilege display.
	 */
	public void valueChanged(ListSelectionEvent e)
	{		
		if((JList)e.getSource() == this.jRoleList )
		{
			int selIndex =this.jRoleList.getSelectedIndex();
			setDomainAndPrivs(selIndex);
		}
	}
	

	/**
	 * Shows the domain name, the map label and the privilege tree for the role at selectIndex in
	 * jListRoleModel. The role ID is found by name in theRoles and stays -1 when no name matches.
	 * Server errors inside the try are printed and leave the display partly updated.
	 */
	private void setDomainAndPrivs(int selectIndex)
	{
		
		String roleName = (String)jListRoleModel.getElementAt(selectIndex);

		
		int selectRoleId = -1;
		// The loop does not stop at a match, so if two roles share a name the later ID wins.
		for(int i = 0; theRoles!=null && (i < theRoles.length); i++)
		{
			String tmp = theRoles[i].getName();
			if(tmp.equals(roleName))
			{
				selectRoleId = theRoles[i].getID();
			}
		} 
		
		
		// A missing SMMgr is thrown before the try, so it reaches the caller; the missing
		// sub-managers below are caught and printed.
		SMMgr smmgr = (SMMgr)ClientCommonStore.getInstance().getTopoApi().getAPI("SMMgr");
		if(smmgr==null) 
			throw new IllegalArgumentException("NO SM Server found!!!");
		
		try
		{
			RoleMgr roleMgr = smmgr.getRoleMgrAPI();
			if (roleMgr==null) 
				throw new IllegalArgumentException("NO Role Management Server found!!!");
			int  modId = roleMgr.readAssignMOD(selectRoleId);
			Privilege[] privs = roleMgr.readPrivilege(selectRoleId);
			
			MODomainMgr domainMgr = smmgr.getMODomainMgrAPI();
			if(domainMgr==null)
				throw new IllegalArgumentException("NO MODomain Management Server found!!!");
			
			
			MODomain domain = domainMgr.readMODomain(modId);
			if(domain!=null)
				jDomainTextField.setText(domain.getName());
			else
				jDomainTextField.setText("");
			
			// Called for its side effect of updating fRootFieldNode and selectedKeys, which the
			// field map chooser uses.
			this.getMapTreeRoot(selectRoleId, privs);
	
			// Shows the first map label and appends " ..." when there are more; labels A, B and C
			// display as "A ...". With no labels, the text is set to null.
			String label =null;
			Vector v = this.getMapLabel(selectRoleId,privs);
			for(Iterator iters=v.iterator(); iters.hasNext();)
			{
				String map = (String)iters.next();
				if (label !=null)
				{
					label += " ...";
					break;
				}
				else
				{
					label = map;
				}
			
			}
			jTextFieldMap.setText(label);
			ArrayList privlist = new ArrayList();
			for(int i = 0; privs!=null && (i < privs.length); i++)
			{
				privlist.add(privs[i]);
			}
			this.constructPrivTree(privlist);
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
	
	}
	
	/**
	 * Sets selectedKeys and fRootFieldNode for the role. When its privileges include "mapedit",
	 * the keys are the parameters of the "mapedit" entry in the role's full RoleInfo and the tree
	 * has them checked; otherwise both come from a tree with no keys. Any failure is printed and
	 * leaves both fields as they were.
	 */
	private void getMapTreeRoot(int nRoleID, Privilege[] privs)
	{
		 try
		 {
		 	RoleManagementClient client = new RoleManagementClient();
		 	MODomainManagementClient moApi = new MODomainManagementClient();
			for(int i = 0; i < privs.length; i++)
			{
				Privilege tmp = privs[i];
				// The privilege array only shows that "mapedit" is present; its parameters are
				// taken from the matching entry of the fuller RoleInfo read, the last match
				// winning.
				if(tmp.getPrivilegeID().equalsIgnoreCase("mapedit"))
				{
					RoleInfo ri = client.readRole(nRoleID);
					List lstPriv = ri.getPrivileges();
					for(int j = 0; j < lstPriv.size(); j++)
					{
						Privilege p = (Privilege)lstPriv.get(j);
						if(p.getPrivilegeID().equalsIgnoreCase("mapedit"))
						{
							tmp = p;
						}
					}
					selectedKeys = tmp.getPrivilegeParams();
					fRootFieldNode = moApi.getMOTree(null, null, selectedKeys, false);
					return;
				}
			} 
			// Without "mapedit" the previous role's keys are dropped so they cannot carry over to
			// this role.
			selectedKeys = null;
			fRootFieldNode = moApi.getMOTree(null, null, null, false);
			return;  
		 }
		 catch(Exception e)
		 {
		 	e.printStackTrace();
		 }
	}
		
	/**
	 * Returns the display labels of the maps the role may edit. Role ID 1 gets only the label of
	 * the root topology map; other roles get one label per "mapedit" key, found in the object
	 * tree, or an empty vector when there is no such privilege or a call fails.
	 */
	private Vector getMapLabel(int nRoleID,Privilege[] privs)
	{
		Vector v = new Vector();
		UserManagementClient clientApi = new UserManagementClient();
		// Role ID 1 is the same ID isAdminRole treats as admin; it is given the root map and its
		// privileges are not read.
		if(1 == nRoleID)
		{
			try
			{ 
				String s = clientApi.getHomemapLabelByKey("Root_Topo_View.netmap");
				v.add(s);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			return v;
		}
		if(privs==null) return v;
		try
		 {
			RoleManagementClient client = new RoleManagementClient();
		 	MODomainManagementClient moApi = new MODomainManagementClient();
			for(int i = 0; i < privs.length; i++)
			{
				Privilege tmp = privs[i];
				if(tmp.getPrivilegeID().equalsIgnoreCase("mapedit"))
				{
					
					
					RoleInfo ri = client.readRole(nRoleID);
					List lstPriv = ri.getPrivileges();
					for(int j = 0; j < lstPriv.size(); j++)
					{
						Privilege p = (Privilege)lstPriv.get(j);
						if(p.getPrivilegeID().equalsIgnoreCase("mapedit"))
						{
							tmp = p;
						}
					}
					// Each key's label is searched in the tree built for those keys; a key not
					// found gives "".
					Vector keys = tmp.getPrivilegeParams();
					CheckTreeNode ctnRoot = moApi.getMOTree(null, null, keys, false);
			        for(int j = 0; j < keys.size(); j++)
			        {			        	
			        	String sLabel =this.getLabel(ctnRoot, (String)keys.get(j));
			        	v.add(sLabel);
			        }
					return v;
				}
			} 
		 }
		 catch(Exception e)
		 {
		 	e.printStackTrace();
		 }
		
		 return v;
	}
	
	/**
	 * Depth-first search from ctnRoot for the node whose MiniObject key equals sKey, returning its
	 * display name. Children are searched in order and the first non-empty result is used; no
	 * match, or an exception such as a user object that is not a MiniObject, gives "".
	 */
	private String getLabel(CheckTreeNode ctnRoot, String sKey)
	{
        String sLabel = "";
        try
        {
            MiniObject mo = (MiniObject)ctnRoot.getUserObject();
            if(mo.getKey() != null && mo.getKey().equals(sKey))
            {
            	return mo.getDisplayName();
            }
            for(int i = 0; i < ctnRoot.getChildCount(); i++)
            {
                CheckTreeNode ctn = (CheckTreeNode)ctnRoot.getChildAt(i);
                sLabel =this.getLabel(ctn, sKey);
                // An empty result means "not found in this subtree", so a node whose display name
                // is actually empty is passed over and the search goes on.
                if(!"".equals(sLabel )) return sLabel ;
            }
        }
        catch(Exception e)
        {
            System.out.println(e);
            e.printStackTrace();
        }
        return sLabel ;
	}
	
	/**
	 * Set by typing in any password field and cleared by a successful apply; it decides whether
	 * validateFields checks passwords and is passed to updateUserInfo.
	 */
	boolean bIsPasswordChanged = false;
    
    /**
     * Listens to both spinner models: an edit by the user reorders the window through
     * resetAccessDate and marks the form changed, while writes made by the code itself are
     * skipped.
     */
    class LocalChangeListener implements ChangeListener
    {    
        public void stateChanged(ChangeEvent event)
        {
            Object object = event.getSource();
            
            // resetAccessDate itself raises fDateChanged before writing, so its own writes return
            // here instead of recursing.
            if(fDateChanged==1) return;
            if (object==dateModelFrom)
            {
            	resetAccessDate(true);
            }
            else if (object==dateModelTo)
            {
            	resetAccessDate(false);
            }
            changeState();
        }
    }

	/**
	 * Table model over a List of IPAddress ranges, showing start and end as strings. It keeps the
	 * given list without copying it, so additions and removals change the caller's list, and
	 * getIPAddress returns that same list.
	 */
	class IPAddressTableModel extends DefaultTableModel
	{
	    /**
	     * Widths for the two columns, read through getColumnWidth.
	     */
	    public final int[] columnWidths = {100, 200};
        List m_data = null;
        public String[] columnNames =   {
                                        MgProperties.getResourceString("Start IP Address"),
                                        MgProperties.getResourceString("End IP Address"),
                                        };

	    public IPAddressTableModel()
	    {
	    	this(null);
	    }
	    public IPAddressTableModel(List data)
	    {
	    	this.setIPAddress(data);	    	
	    }
	    
	    /**
	     * A null list is replaced by an empty one, so the other methods can assume a list is
	     * present; listeners are told all the data changed.
	     */
	    public void setIPAddress(List data)
	    {
	    	m_data = data;
	    	if(m_data==null)
	    		m_data = new ArrayList<>();
	    	
	    	fireTableDataChanged();
	    }
	    
	    public List getIPAddress()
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
		 * Rows past the end of the list and negative columns read as "", and a null address is
		 * shown as "".
		 */
		public Object getValueAt(int row, int col)
		{					
			if(col < 0) return "";
			
			if(m_data!=null && m_data.size()>row)
    		{
				IPAddress ipAddress = (IPAddress)m_data.get(row);
				switch (col)
    			{
    				case 0: return ipAddress.getStartIP()==null?"":ipAddress.getStartIP();
    				case 1: return ipAddress.getEndIP()==null?"":ipAddress.getEndIP();
    				default: return "";
    			}
			}
			return "";
		}
		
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
    	
    	public Class getColumnClass(int col )
    	{	
    		return String.class;
    	}
    	
    	public Object getRowObject(int row)
    	{
    		if(m_data==null) return null;
    		return m_data.get(row);
    	}
    	
    	/**
    	 * Adds only non-null IPAddress objects that the list does not already contain by equals,
    	 * appends each at the end and reports that single row to the table.
    	 */
    	public void addRowObject(Object ipAddress)
    	{
    		if(m_data == null) m_data = new Vector();
    		if(ipAddress != null && ipAddress instanceof IPAddress ) 
	    	{
	    		if(!m_data.contains(ipAddress)) 
		    	{
		    		m_data.add(ipAddress);
		    		this.fireTableRowsInserted(m_data.size()-1, m_data.size()-1);
		    	}
	    	}
    	}
    	
    	/**
    	 * row is a model index; callers map the sorted view row through the sorter first. An index
    	 * out of range throws from List.remove.
    	 */
    	public void deleteRowObject(int row)
    	{
    		if(m_data == null) return;
    		m_data.remove(row);
    		this.fireTableRowsDeleted(row, row);
    	}
	}

	/**
	 * Table model over a List of AccessTime windows with day, start and end columns. Like the IP
	 * model it keeps the given list without copying it and returns that same list.
	 */
	class AccessTimeTableModel extends DefaultTableModel
	{
        List m_data = null;
        String[] columnNames =   {
                MgProperties.getResourceString("Day"),
                MgProperties.getResourceString("Start Time"),
                MgProperties.getResourceString("End Time"),
                };

	    public AccessTimeTableModel()
	    {
	    	this(null);
	    }
	    public AccessTimeTableModel(List data)
	    {
	    	this.setAccessTimes(data);
	    }
	    
	    public void setAccessTimes(List data)
	    {
	    	m_data = data;
	    	if(m_data==null)
	    		m_data = new ArrayList<>();
	    	
	    	fireTableDataChanged();
	    }
	    
	    public List getAccessTimes()
	    {
	    	return m_data;
	    }
		public String getColumnName(int col)
		{
			return columnNames[col];
    	}

		/**
		 * Weekdays are shown through getAccessDayString and times through MgValidDate.getStrTime;
		 * a null entry shows as an empty row.
		 */
		public Object getValueAt(int row, int col)
		{					
			if(col < 0) return "";
			
			if(m_data!=null && m_data.size()>row)
    		{
				AccessTime accessTime = (AccessTime)m_data.get(row);
				if(accessTime==null) return "";
				switch (col)
    			{
    				case 0: return getAccessDayString(accessTime.getWeekDay());
    				case 1: return MgValidDate.getStrTime(accessTime.getStartTime());
    				case 2: return MgValidDate.getStrTime(accessTime.getEndTime());
    				default: return "";
    			}
			}
			return "";
		}
		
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
		
		public Class getColumnClass(int col )
		{	
			return String.class;
		}
		
		public Object getRowObject(int row)
    	{
    		if(m_data==null) return null;
    		return m_data.get(row);
    	}
		
		/**
		 * Same add rules as the IP model: only non-null AccessTime objects not already in the list
		 * by equals are added.
		 */
		public void addRowObject(Object accessTime)
    	{
    		if(m_data == null) m_data = new ArrayList();
    		if(accessTime != null && accessTime instanceof AccessTime  ) 
	    	{
	    		if(!m_data.contains(accessTime)) 
		    	{
		    		m_data.add(accessTime);
		    		this.fireTableRowsInserted(m_data.size()-1, m_data.size()-1);
		    	}
	    	}
    	}
		
		public void deleteRowObject(int row)
    	{
    		if(m_data == null) return;
    		m_data.remove(row);
    		this.fireTableRowsDeleted(row, row);
    	}
	}
	
	/**
	 * Builds the privilege check tree from SMClientStore for the given list, a null list included,
	 * and installs it with the check renderer, single selection and angled lines, expanding the
	 * first row. When the store returns no tree the old tree model is kept.
	 */
	private void constructPrivTree(List privs)
    {
        
        CheckTreeNode rootNode = SMClientStore.getInstance().getPriviegeTree(privs);
        if(rootNode !=null)
        {
             TreeModel model = new DefaultTreeModel(rootNode);
             jTreePrivileges.setModel(model);
             jTreePrivileges.setCellRenderer(new CheckRenderer());
             jTreePrivileges.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
             jTreePrivileges.putClientProperty("JTree.lineStyle", "Angled");
             jTreePrivileges.expandRow(0);
        }    
        
    }

}
