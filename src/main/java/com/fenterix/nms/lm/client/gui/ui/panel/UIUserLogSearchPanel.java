/*
 * Builds a Swing search form for user operation logs and turns its selections into a
 * UserOPConditions object that it hands to a UIUserLogPanel. The constructor creates the widgets
 * and the spinner date models, lays them out, sets label fonts and then registers listeners, in
 * that order because the listeners refer to objects built earlier. The combo boxes are filled from
 * remote sources when reset runs, which shown() triggers before running a default search: user IDs
 * come from the SM server, operation objects from LogManagerClient and operation types from
 * LMClientDataUtil. Search reads every widget, maps "All" choices and blank text to null or
 * sentinel values, checks the date range and passes the result to the log panel registered through
 * setUserLogPanel. The single instance acts as ActionListener for the buttons, check boxes and
 * combo boxes, and as ChangeListener for the two date models.
 */
package com.fenterix.nms.lm.client.gui.ui.panel;

import com.fenterix.nms.lm.client.api.LogManagerClient;
import com.fenterix.nms.lm.client.common.KeyValue;
import com.fenterix.nms.lm.client.gui.Constants;
import com.fenterix.nms.lm.client.gui.MgProperties;
import com.fenterix.nms.lm.client.gui.PopupAdjustComboBox;
import com.fenterix.nms.lm.client.gui.ui.LMClientStore;
import com.fenterix.nms.lm.client.gui.ui.layout.HSpacer;
import com.fenterix.nms.lm.client.gui.ui.layout.NaturalLayout;
import com.fenterix.nms.lm.client.gui.util.LMClientDataUtil;
import com.fenterix.nms.lm.client.gui.util.LMClientUtil;
import com.fenterix.nms.logdb.UserOPConditions;
import com.fenterix.nms.securitydb.SMMgr;
import com.fenterix.nms.securitydb.Users;
import com.fenterix.nms.securitydb.UsersMgr;
import com.fenterix.nms.sm.client.common.CommonClientAPI;
import com.fenterix.platform.client.swing.calendar.CalendarComboBox;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.SpinnerDateModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Panel for searching of user log based on multiple conditions: log level,
 * log type, result, user name, start and end date, operation object,
 * description and user IP.
 */
public class UIUserLogSearchPanel extends JPanel implements Constants,
        ChangeListener, ActionListener {
    /**
     * Log level is chosen in two combo boxes: fcbLogCompLevel holds the comparison level with
     * "All" at index 0, and fcbLogLevel holds the level itself with no "All" entry.
     */
    JLabel       flLogLevel      = null;
    JComboBox    fcbLogCompLevel = null;
    JLabel       lIP             = null;
    JTextField   jtIP            = null;
    JComboBox    fcbLogLevel     = null;
    JLabel       flResult        = null;
    JComboBox    fcbResult       = null;
    JLabel       flUserName      = null;
    JComboBox    ftfUserName     = null;
    JLabel       flOperType      = null;
    PopupAdjustComboBox  fcbOperType     = null;
    JLabel       flFrom          = null;
    CalendarComboBox fromCalBox = null;
    CalendarComboBox toCalBox = null;
    JLabel       flTo            = null;
    JCheckBox    fchbFromDate    = null;
    JCheckBox    fchbToDate      = null;
    JButton      fbtnSearch      = null;
    JButton      fbtnReset       = null;

    SpinnerDateModel fDateModelFrom = null;
    SpinnerDateModel fDateModelTo   = null;

    /**
     * Re-entry guard for resetAccessDate: while true, stateChanged ignores events, because
     * resetAccessDate itself calls setValue on the models this panel listens to.
     */
    boolean          fIsDateChanged = false;
    UIUserLogPanel   fUserLogPanel  = null;

    /**
     * Conditions built by the last accepted search; null before any search and also when every
     * widget is at its default.
     */
    UserOPConditions fUserOPConditions = null;

    JLabel           flOperationObject = null;
    JComboBox        fcbOperationObject = null;
    JLabel           lbDescription = null;
    JTextField       tfDescription = null;
    /**
     * Operation object matched by prefix while the popup was open; actionPerformed applies it once
     * the popup closes and then clears it.
     */
    String           strTypedValueWhenPopup = null;
    /**
     * User name matched by prefix while the user-name popup was open, recorded by the editor key
     * listener.
     */
    String           strTypedName = null;
    /**
     * Constructor.
     */
    public UIUserLogSearchPanel() {
        // No data is loaded here; combo boxes stay empty until reset() runs, normally through
        // shown().
        super();

        // initComponents also creates the spinner date models through initialize(), so it must run
        // before initListeners registers on them.
        initComponents();
        layoutComponents();
        setFonts();
        initListeners();
    }

    /**
     * Renderer for the operation-object list that shows each entry's full text as a tooltip, so
     * long names cut off by the narrow combo box can still be read.
     */
    class TitleCellRenderer extends JLabel implements ListCellRenderer {
        public TitleCellRenderer() {
            setOpaque(true);
        }

        @Override
        public Component getListCellRendererComponent(JList list, Object value,
                int index, boolean isSelected, boolean cellHasFocus) {
            // value.toString() is used for both tooltip and text, so every list entry is shown
            // exactly as its string form.
            setToolTipText(value.toString());
            setText(value.toString());
            // Selected rows get a darker grey-blue background and others a light grey;
            // setOpaque(true) in the constructor is what makes these backgrounds paint.
            if (isSelected) {
                setBackground(new Color(160, 160, 180));
            } else {
                setBackground(new Color(224, 224, 224));
            }
            return this;
        }
    }

    /**
     * Initialize listeners.
     */
    private void initListeners() {
        // Both date models and all action sources route to this panel's stateChanged and
        // actionPerformed, which tell the sources apart by identity.
        fDateModelFrom.addChangeListener(this);
        fDateModelTo.addChangeListener(this);
        fchbFromDate.addActionListener(this);
        fchbToDate.addActionListener(this);

        fbtnReset.addActionListener(this);
        fbtnSearch.addActionListener(this);
        fcbOperType.addActionListener(this);
        fcbOperType.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
            }
        });
        ftfUserName.addActionListener(this);
        ftfUserName.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
            }
        });
        
        fcbOperationObject.addActionListener(this);
        fcbOperationObject.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
            }
        });
        // The item listener below keeps the combo box's own tooltip in step with the selection, so
        // a truncated selected value can still be read in full.
        fcbOperationObject.setRenderer(new TitleCellRenderer());
        fcbOperationObject.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                Object tooltip = fcbOperationObject.getSelectedItem();
                if (tooltip != null)
                	fcbOperationObject.setToolTipText(tooltip.toString());
            }
         });
       
        // Typeahead for the editable operation-object box: it acts only while the popup is open,
        // on key release so the editor already contains the new character.
        fcbOperationObject.getEditor().getEditorComponent().addKeyListener(new KeyListener() {

			public void keyPressed(KeyEvent e) {}
			public void keyReleased(KeyEvent e) {
				if (!fcbOperationObject.isPopupVisible()) {
					return;
				}
				// Matching is a case-sensitive prefix test against each entry's string form; the
				// first match in model order wins and the loop stops.
				String strEditorTxt = fcbOperationObject.getEditor().getItem().toString();
				for (int i = 0; i < fcbOperationObject.getModel().getSize(); i++) {
					if (fcbOperationObject.getModel().getElementAt(i).toString().startsWith(strEditorTxt)) {
						// Selecting in the model moves the popup highlight but also writes the
						// item into the editor, so the next line puts back the typed text.
						// Example: with "Alarm" and "Alert" in the list, typing "Ale" highlights
						// "Alert" while the editor keeps "Ale".
						fcbOperationObject.getModel().setSelectedItem(fcbOperationObject.getModel().getElementAt(i));
						fcbOperationObject.getEditor().setItem(strEditorTxt);
						// The full matched entry is remembered so that the action fired when the
						// popup closes can complete the typed prefix to it.
						strTypedValueWhenPopup = fcbOperationObject.getModel().getElementAt(i).toString();
						break;
					}
				}
			}
			public void keyTyped(KeyEvent e) {}
        });
        
        // Same prefix typeahead for the editable user-name box; entries here are KeyValue objects,
        // so matching uses their string form.
        ftfUserName.getEditor().getEditorComponent().addKeyListener(new KeyListener() {

			public void keyPressed(KeyEvent e) {}
			public void keyReleased(KeyEvent e) {
				if (!ftfUserName.isPopupVisible()) {
					return;
				}
				String strEditorTxt = ftfUserName.getEditor().getItem().toString();
				for (int i = 0; i < ftfUserName.getModel().getSize(); i++) {
					if (ftfUserName.getModel().getElementAt(i).toString().startsWith(strEditorTxt)) {
						ftfUserName.getModel().setSelectedItem(ftfUserName.getModel().getElementAt(i));
						ftfUserName.getEditor().setItem(strEditorTxt);
						// The matched user name is only recorded here; the box's selection already
						// holds the KeyValue that toSearch reads.
						strTypedName = ftfUserName.getModel().getElementAt(i).toString();
						break;
					}
				}
			}
			public void keyTyped(KeyEvent e) {}
			
        });
        
        // Selecting comparison level "All" (index 0) disables the level box in actionPerformed,
        // because toSearch then ignores it.
        fcbLogCompLevel.addActionListener(this);
    }

    private void fcbOperType_focusGained(FocusEvent e) {
        // Update operation type data from LM Server
        fillUserLogOperationType(fcbOperType);
    }

    /**
     * Reloads operation objects from the log manager, prepends "All" and selects it, skipping the
     * fill when the fetch gives null or nothing.
     */
    private void fcbOperationObject_focusGained(FocusEvent e) {
    	 System.out.println("The operation objects is filled ...");
         if (getAllOperationObj() != null && getAllOperationObj().length > 0){
             fillComboBox(fcbOperationObject, getAllOperationObj(), 0);
         }
         fcbOperationObject.insertItemAt(MgProperties.getResourceString("All"), 0);
         fcbOperationObject.setSelectedIndex(0);
    }
    
    /**
     * Reloads user IDs from the SM server and prepends "All" without changing the selection index
     * set by fillComboBox.
     */
    private void ftfUserName_focusGained(FocusEvent e) {
        // Update username data from SM Server
        fillComboBox(ftfUserName, getAllUserName(), 0);
        ftfUserName.insertItemAt(MgProperties.getResourceString("All"), 0);
    }

    public void actionPerformed(ActionEvent evt) {
        // Events are told apart by comparing the source with each field; a source not listed here,
        // such as fcbOperType, is ignored.
        Object object = evt.getSource();
        if (object == fchbFromDate) {
            // Each date check box enables or disables only its calendar box; toSearch reads the
            // check box, not the enabled state, to decide whether the date is used.
            fromCalBox.setEnabled(fchbFromDate.isSelected());
        }else if (object == fchbToDate) {
            toCalBox.setEnabled(fchbToDate.isSelected());
        }else if (object == fbtnReset) {
            reset();
        }else if (object == fbtnSearch) {
            toSearch();
        }else if (object == fcbLogCompLevel) {
			if (fcbLogCompLevel.getSelectedIndex() == 0) {
				fcbLogLevel.setEnabled(false);
			} else {
				fcbLogLevel.setEnabled(true);
			}
		}else if (object == fcbOperationObject) {
			// An action fired while the popup is still open is ignored; once it has closed, the
			// remembered prefix match replaces whatever the editor holds, and is cleared so it is
			// applied only once.
			if (!fcbOperationObject.isPopupVisible() && strTypedValueWhenPopup != null) {
				fcbOperationObject.setSelectedItem(strTypedValueWhenPopup);
				strTypedValueWhenPopup = null;
			}
		}
    }

    private void toSearch() {
    	int complevel;
    	int level;

    	// Index 0 of the comparison box is "All", so both levels become 1 and the level box is
    	// ignored. Otherwise the comparison index maps one to one onto LOG_COMP_LEVELS shifted by
    	// the "All" entry, while the level box has no "All", so its index is raised by one.
    	// Example: comparison index 2 with level index 0 gives complevel 2, level 1.
    	if (fcbLogCompLevel.getSelectedIndex() == 0) {
    		complevel = 1;
    		level = 1;
    	}
    	else {
    		complevel = fcbLogCompLevel.getSelectedIndex();
    		level = fcbLogLevel.getSelectedIndex() + 1;
    	}
        String logTypeId = null;
        
        // Index 0 is "All"; other entries are KeyValue objects whose key is the log type id sent
        // to the server.
        if (fcbOperType.getSelectedIndex() != 0){
            logTypeId = ((KeyValue)fcbOperType.getSelectedItem()).getKey();
        }

        // -111 means any result; the first two LOG_RESULTS entries map to 1 and -1 and any other
        // entry to 111. Index 0 is the "All" entry that fillData inserts.
        short result = -111;
        if (fcbResult.getSelectedIndex() != 0){
            if(fcbResult.getSelectedItem().equals(LOG_RESULTS[0])){
                result = (short)1;
            }else if (fcbResult.getSelectedItem().equals(LOG_RESULTS[1])){
                result = (short)-1;
            }
            else{
                result = (short)111;
            }
        }
        String opeObjID = null;
        // The chosen name is mapped to an id by LMClientDataUtil; text typed into the editable box
        // and not in the list gives index -1, so it is looked up as well.
        if (fcbOperationObject.getSelectedIndex() != 0){
        	String opeObj = (String)fcbOperationObject.getSelectedItem();
        	opeObjID = LMClientDataUtil.getUserLogTypeId(opeObj);
        }
        // One Calendar serves both dates; setTime replaces its value each time, so the from date
        // does not carry over into the to date.
        Calendar cal = Calendar.getInstance();
        Date fromDate = null;
        if (fchbFromDate.isSelected()){
            cal.setTime(fromCalBox.getDate());
            // Seconds are set to 0 on the start and to 59 on the end so that a whole minute is
            // covered at both ends. Example: 10:00 to 10:30 becomes 10:00:00 to 10:30:59.
            cal.set(Calendar.SECOND, 0);
            fromDate = cal.getTime();
        }

        Date toDate = null;
        if (fchbToDate.isSelected()){
            cal.setTime(toCalBox.getDate());
            cal.set(Calendar.SECOND, 59);
            toDate = cal.getTime();
        }

        String userName = null;
        // Index above 0 is a listed user held as a KeyValue whose key is the user ID; index 0 is
        // the "All" string and -1 is free text typed into the editor, and both come back as a
        // String.
        if (ftfUserName.getSelectedIndex() > 0) {	
        	userName = ((KeyValue)ftfUserName.getSelectedItem()).getKey();
        } else {
        	userName = (String)ftfUserName.getSelectedItem();
        }
        // Blank text, the localized "All" and the literal "all" in any case all mean no user
        // filter.
        if (userName == null || userName.trim().length() == 0 || userName.equalsIgnoreCase(MgProperties.getResourceString("All")) || userName.equalsIgnoreCase("all")){
        	userName = null;
        }
        // An empty description or IP becomes null so it counts as no filter in
        // createUserConditions.
        String description = tfDescription.getText();
        if (description!=null)
        	if (description.equals(""))
        		description =null;
        
        String ip = jtIP.getText();
        if (ip.equals(""))
            ip = null;
        // When both dates are set and the start is later than the end, a message is shown and the
        // previous conditions and log panel are left unchanged.
        if (fromDate != null && toDate != null && fromDate.after(toDate)){
            JOptionPane.showMessageDialog(LMClientStore.getInstance().getMainFrame(), MgProperties.getResourceString("Data_Search_Msg"));
        }
        else{
        	// fUserLogPanel must have been set through setUserLogPanel before this runs, since it
        	// is called without a null check.
        	fUserOPConditions =
            	createUserConditions(complevel, level, logTypeId, result, 
                                             userName, fromDate, toDate, 
                                             opeObjID, description, ip);
            fUserLogPanel.setSearchCondition(fUserOPConditions);
        }
    }

    private UserOPConditions createUserConditions(int acompLevel, int aLevel,
                                                String aLogTypeId,
                                                short aResult,
                                                String aUserName,
                                                Date aFromDate,
                                                Date aToDate,
                                                String aOpeObjID,
                                                String description,
                                                String ip) {
        // When every argument equals the value toSearch uses for "no filter" (levels 1, result
        // -111, all others null), null is returned, so the log panel receives null rather than an
        // all-default conditions object.
        if (acompLevel == 1 && aLevel == 1 &&
        	aLogTypeId == null && 
             aResult == (short)-111 && aFromDate == null && aToDate == null &&
              aUserName == null && aOpeObjID == null && description == null && ip == null) return null;
        // The constructor takes dates and levels first, a different order from this method's
        // parameters; keep the two in step when adding a condition.
        return new UserOPConditions(aFromDate, aToDate, acompLevel, aLevel, aResult,
                                    aUserName, aLogTypeId, aOpeObjID, description, ip);
    }

    public void setUserLogPanel(UIUserLogPanel aUserLogPanel){
        // Receives the conditions built by each accepted search; it must be set before Search is
        // pressed or shown() is called.
        fUserLogPanel = aUserLogPanel;
    }

    /**
     * Null until the first accepted search and whenever the last search used only default values.
     */
    public UserOPConditions getUserOPConditions(){
        return fUserOPConditions;
    }

    /**
     * Reset all properties to default ones.
     */
    private void reset() {
        // fillData reloads every list from the servers before the selections below are set back to
        // their first entries, so Reset also refreshes the data.
        fillData();
        fcbLogCompLevel.setSelectedIndex(0);
        fcbLogLevel.setSelectedIndex(0);
        fcbResult.setSelectedIndex(0);
        fcbOperType.setSelectedIndex(0);
        ftfUserName.setSelectedIndex(0);
        // The count guard keeps setSelectedIndex from failing on an empty box.
        if (fcbOperationObject.getItemCount() >0)
        	fcbOperationObject.setSelectedIndex(0);
        fchbFromDate.setSelected(false);
        fchbToDate.setSelected(false);
        fromCalBox.setEnabled(false);
        toCalBox.setEnabled(false);
        tfDescription.setText("");
        jtIP.setText("");
    }

    /**
     * Get all user names from SMMgr
     */
    private Object[] getAllUserName(){
    	// The list collects raw user IDs, which sortUserName then replaces with sorted KeyValue
    	// wrappers.
    	List list = new ArrayList();
        SMMgr smmgr = (SMMgr) CommonClientAPI.getAPI("SMMgr");
        if (smmgr == null){
            // A missing SM manager or user manager ends the call with IllegalArgumentException; it
            // is not caught here, so it reaches fillData and reset.
            throw new IllegalArgumentException("NO SM Server found!!!");
        }
        UsersMgr userMgr = null;
        try {
            userMgr = smmgr.getUsersMgrAPI();
            if (userMgr == null){
                throw new IllegalArgumentException("NO User Management Server found!!!");
            }
            // Each user's ID is added at its own index, keeping the server's order until sorting.
            Users[] users = userMgr.readUser(null);
            for (int i=0; i<users.length; i++){
                list.add(i,users[i].getUserID());
            }
        } catch (RemoteException e) {
            // Remote and SQL failures are only printed; the users added before the failure,
            // possibly none, are still sorted and returned.
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        list = sortUserName(list);
        // The array holds KeyValue objects, which is why toSearch casts listed user entries to
        // KeyValue.
        return list.toArray();
    }
    public static List sortUserName(List list) {
		// Each string becomes a KeyValue whose key and value are both the string, given a
		// default-locale Collator so sorting follows locale rules rather than raw character codes;
		// null input gives an empty list.
		List retVal = new ArrayList();
		String sKey;
		String sValue;
		KeyValue kv;
		Collator cl = Collator.getInstance();
		if (list == null) {
			return retVal;
		}
		for (int i = 0; i < list.size(); i++) {
			sKey = (String) list.get(i);
			sValue = sKey;
			kv = new KeyValue(sKey, sValue);
			kv.setCollator(cl);
			retVal.add(kv);
		}
		// Collections.sort uses KeyValue's natural ordering; a non-String element fails earlier at
		// the cast.
		Collections.sort(retVal);
		return retVal;
	}

    /**
     * Get all operation objects from LogManagerClient
     */
    private String[] getAllOperationObj(){
    	LogManagerClient clientApi;
    	String[] opeObjs = null;
    	Collator cl;

    	try {
    		// A new client is created on every call; the returned names are sorted with the
    		// default-locale Collator.
    		clientApi = new LogManagerClient();
    		List objList = clientApi.getAllOperationObjs();
	    	cl = Collator.getInstance();
	    	opeObjs = new String[objList.size()];
	    	objList.toArray(opeObjs);
	    	Arrays.sort(opeObjs, cl);
    	} catch (RemoteException e) {
    		e.printStackTrace(System.err);
    		// On a RemoteException null is returned, and callers check for null and empty before
    		// filling the combo box.
    		opeObjs = null;
    	}
    	return opeObjs; 
    }
    
    /**
     * Fill data to various panels.
     */
    private void fillData() {
        // Order matters here: each list is filled first, then "All" is inserted at index 0 and
        // selected, because fillComboBox clears the box and would remove an earlier "All".
        fillComboBox(fcbLogLevel, LOG_LEVELS, 0);
        fillComboBox(fcbLogCompLevel, LOG_COMP_LEVELS, 0);
        // The level box gets no "All", which is why toSearch adds one to its index.
        fcbLogCompLevel.insertItemAt(MgProperties.getResourceString("All"), 0);
        fcbLogCompLevel.setSelectedIndex(0);
        
        fillComboBox(fcbResult, LOG_RESULTS, 0);
        fillComboBox(ftfUserName, getAllUserName(), 0);
        ftfUserName.insertItemAt(MgProperties.getResourceString("All"), 0);
        ftfUserName.setSelectedIndex(0);
        
        // Fill operation objects only when some exist
        String[] arrOperationObject = getAllOperationObj();
        // "All" is still inserted below when no objects exist, so the box always holds at least
        // that entry.
        if (arrOperationObject != null && arrOperationObject.length > 0){
        	fillComboBox(fcbOperationObject, arrOperationObject, 0);
        }
        fcbOperationObject.insertItemAt(MgProperties.getResourceString("All"), 0);
        fcbOperationObject.setSelectedIndex(0);

        fcbResult.insertItemAt(MgProperties.getResourceString("All"), 0);
        fcbResult.setSelectedIndex(0);

        // Update operation type data from LM Server
        fillUserLogOperationType(fcbOperType);

        // Dates start unchecked and their calendar boxes disabled, so a fresh search has no date
        // limits.
        fchbFromDate.setSelected(false);
        fchbToDate.setSelected(false);
        fromCalBox.setEnabled(false);
        toCalBox.setEnabled(false);
        // Both spinner models start at the current time, so from equals to and resetAccessDate
        // finds nothing to correct.
        Calendar dCurrent = Calendar.getInstance();
        Date lFromDate = new Date(dCurrent.getTime().getTime());
        Date lToDate = new Date(dCurrent.getTime().getTime());
        fDateModelFrom.setValue(lFromDate);
        fDateModelTo.setValue(lToDate);
    }

    /**
     * Fill the combo box with user operation types, preceded by "All".
     */
    private void fillUserLogOperationType(JComboBox lComboBox){
        // Clearing first keeps repeated refreshes from piling up duplicate entries.
        if (lComboBox.getItemCount() >0){
            lComboBox.removeAllItems();
        }
        // Entries are added as returned; toSearch reads every entry after "All" as a KeyValue
        // whose key is the log type id.
        List userOperationTypes = LMClientDataUtil.refreshUserOperations();
        for (Iterator iterator = userOperationTypes.iterator(); iterator.hasNext();) {
            Object o = iterator.next();
            lComboBox.addItem(o);
        }
        lComboBox.insertItemAt(MgProperties.getResourceString("All"), 0);
        lComboBox.setSelectedIndex(0);
    }
	  /**
	   * Refresh the Operation types
	   */
	public void refreshOperationTypes(){
		// Public entry point for reloading only the log type list without touching other
		// selections.
		fillUserLogOperationType(fcbOperType);
	}
    /**
     * Fill combo box
     */
    private void fillComboBox(JComboBox lComboBox, Object[] items,
                              int selectedIndex) {
		// Replaces the box's contents with items in array order; selectedIndex is applied only
		// when at least one item was added and must be below the item count.
		if (lComboBox.getItemCount() > 0) {
			lComboBox.removeAllItems();
		}
		for (int i = 0; i < items.length; i++) {
			lComboBox.addItem(items[i]);
		}
		if(lComboBox.getItemCount() > 0){
			lComboBox.setSelectedIndex(selectedIndex);
		}
	}

    /**
     * Initialize components in this dialog.
     */
    private void initComponents() {
        // Labels
        flLogLevel = new JLabel(MgProperties.getResourceString("Log Level:"));
        fcbLogCompLevel = new JComboBox();
        fcbLogLevel = new JComboBox();

        flResult = new JLabel(MgProperties.getResourceString("Result :"));
        fcbResult = new JComboBox();
        flUserName = new JLabel(MgProperties.getResourceString("User Name:"));
		ftfUserName = new JComboBox();
		// Editable so a user ID can be typed; typed text reaches toSearch as a plain String.
		ftfUserName.setEditable(true);
        flOperType = new JLabel(MgProperties.getResourceString("Log Types :"));
        // PopupAdjustComboBox with a popup width of 260 lets long type names show in a popup wider
        // than the 180-pixel box set in layoutComponents.
        fcbOperType = new PopupAdjustComboBox();
        fcbOperType.setPopupWidth(260);
        
        flFrom = new JLabel();
        // Calendar boxes start at the current time and are disabled by reset until their check
        // boxes are ticked.
        fromCalBox = new CalendarComboBox(false, true);
        fromCalBox.setLocale(Locale.getDefault());
        fromCalBox.setDate(Calendar.getInstance().getTime());
        
        flTo = new JLabel();
        toCalBox = new CalendarComboBox(false, true);
        toCalBox.setLocale(Locale.getDefault());
        toCalBox.setDate(Calendar.getInstance().getTime());
        
        //CheckBox
        fchbFromDate = new JCheckBox(MgProperties.getResourceString("From:"));
        fchbToDate = new JCheckBox(MgProperties.getResourceString("To:  "));
        //Label
		flOperationObject = new JLabel(MgProperties.getResourceString("Operation Object:"));
		fcbOperationObject = new JComboBox();
		// Editable so the key listener in initListeners can offer prefix typeahead.
		fcbOperationObject.setEditable(true);
		//Description
		lbDescription = new JLabel(MgProperties.getResourceString("Description:"));
		tfDescription = new JTextField();
		//IP
		lIP = new JLabel(MgProperties.getResourceString("User_IP") + ":");
		jtIP = new JTextField();
        
		//button
		fbtnSearch = new JButton(MgProperties.getResourceString("Search"));
		fbtnReset = new JButton(MgProperties.getResourceString("Reset"));
        // This copy of the Search button size is later replaced by the fixed 80 by 24 sizes set in
        // layoutComponents.
        fbtnReset.setPreferredSize(fbtnSearch.getPreferredSize());     

        // The spinner models are created last; initListeners depends on them being non-null.
        initialize();
    }
    
    private void setFonts() {
    	// Only these labels get the shared LMClientUtil font; other labels, check boxes and
    	// buttons keep their defaults.
    	LMClientUtil.setFont(flTo);
        LMClientUtil.setFont(flLogLevel);
        LMClientUtil.setFont(flResult);
        LMClientUtil.setFont(flUserName);
        LMClientUtil.setFont(flOperType);
        LMClientUtil.setFont(flFrom);
    }
    
    /**
     * Layout various components.
     */
    private void layoutComponents() {
		setLayout(new BorderLayout());
		// Fixed preferred sizes keep the fields of each column aligned whatever their content.
		fcbOperType.setPreferredSize(new Dimension(180, 22));
		fcbLogCompLevel.setPreferredSize(new Dimension(70, 22));
		fcbLogLevel.setPreferredSize(new Dimension(70, 22));
		fcbResult.setPreferredSize(new Dimension(180, 22));
		ftfUserName.setPreferredSize(new Dimension(180, 22));
		fromCalBox.setPreferredSize(new Dimension(180,22));
		toCalBox.setPreferredSize(new Dimension(180,22));
        fbtnReset.setPreferredSize(new Dimension(80, 24));
        fbtnSearch.setPreferredSize(new Dimension(80, 24));
        fbtnReset.setMnemonic('E');
        fbtnSearch.setMnemonic('S');

        // mainPanel receives the left, middle and right panels in that order, and the whole form
        // sits at the top of this BorderLayout panel.
        JPanel mainPanel =
				new JPanel(new com.fenterix.nms.lm.client.gui.ui.layout.NaturalLayout(
						1,
						3,
						com.fenterix.nms.lm.client.gui.ui.layout.NaturalLayout.FILL,
						com.fenterix.nms.lm.client.gui.ui.layout.NaturalLayout.FILL,
						6,
						0).setMargins(7, 4, 7, 3));
		JPanel lLeftPanel = new JPanel(new com.fenterix.nms.lm.client.gui.ui.layout.NaturalLayout(
				3,
				2,
				com.fenterix.nms.lm.client.gui.ui.layout.NaturalLayout.FILL,
				com.fenterix.nms.lm.client.gui.ui.layout.NaturalLayout.TOP,
				6,
				0).setMargins(0, 2, 0, 0));
		//add the logLevel and combLevel combo box to on JPanel
		JPanel levelPanel =  new JPanel(new com.fenterix.nms.lm.client.gui.ui.layout.NaturalLayout(
				1,
				2,
				com.fenterix.nms.lm.client.gui.ui.layout.NaturalLayout.FILL,
				com.fenterix.nms.lm.client.gui.ui.layout.NaturalLayout.TOP,
				6,
				0));
		// Comparison level and level share one cell so they line up beside the single "Log Level:"
		// label.
		levelPanel.add(fcbLogCompLevel);
		levelPanel.add(fcbLogLevel);
		// Left panel: label and field pairs for log level, log type and result.
		lLeftPanel.add(flLogLevel);
		lLeftPanel.add(levelPanel);
        lLeftPanel.add(flOperType);
        lLeftPanel.add(fcbOperType);
        lLeftPanel.add(flResult);
        lLeftPanel.add(fcbResult);

        JPanel rLeftPanel = new JPanel(new com.fenterix.nms.lm.client.gui.ui.layout.NaturalLayout(
                1, 1,0,0).setMargins(0, 2, 0, 0));
        JPanel datePanel = new JPanel(new com.fenterix.nms.lm.client.gui.ui.layout.NaturalLayout(
                3, 2,
                com.fenterix.nms.lm.client.gui.ui.layout.NaturalLayout.LEFT,
                com.fenterix.nms.lm.client.gui.ui.layout.NaturalLayout.TOP,
                6,
                0).setMargins(0, 4, 0, 0));

        // Middle panel: user name, then each date check box beside its calendar box.
        datePanel.add(flUserName);
        datePanel.add(ftfUserName);
        datePanel.add(fchbFromDate);
        datePanel.add(fromCalBox);
        datePanel.add(fchbToDate);
        datePanel.add(toCalBox);
        rLeftPanel.add(datePanel);
        
        mainPanel.add(lLeftPanel);
        mainPanel.add(rLeftPanel);
        
		// add the right panel
		NaturalLayout nl2 = new com.fenterix.nms.lm.client.gui.ui.layout.NaturalLayout(
				4,
				2,
				com.fenterix.nms.lm.client.gui.ui.layout.NaturalLayout.LEFT,
				com.fenterix.nms.lm.client.gui.ui.layout.NaturalLayout.CENTER,
                6, 0);
		nl2.setMargins(0, 2, 0, 2);
		fcbOperationObject.setPreferredSize(new Dimension(166, 22));
        fcbOperationObject.setAutoscrolls(true);
		tfDescription.setPreferredSize(new Dimension(166, 22));
		jtIP.setPreferredSize(new Dimension(166, 22));

		JPanel bPan = new JPanel(new com.fenterix.nms.lm.client.gui.ui.layout.NaturalLayout(
				1,
				2,
				com.fenterix.nms.lm.client.gui.ui.layout.NaturalLayout.FILL,
				com.fenterix.nms.lm.client.gui.ui.layout.NaturalLayout.TOP,
				6,
				0));
		bPan.add(fbtnReset);
		bPan.add(fbtnSearch);

		JPanel rightPanel = new JPanel(nl2);
		//add ComboBox and JTextFiled into the right JPanel
		rightPanel.add(flOperationObject);
		rightPanel.add(fcbOperationObject);
		rightPanel.add(lbDescription);
		rightPanel.add(tfDescription);
		rightPanel.add(lIP);
		rightPanel.add(jtIP);
		// The spacer fills the label cell of the last row so the Reset and Search buttons line up
		// under the fields.
		rightPanel.add(new HSpacer());
		rightPanel.add(bPan);
		
		mainPanel.add(rightPanel);
		this.add(mainPanel, BorderLayout.NORTH);
    }

    /**
     * Initialize object.
     */
    private void initialize() {
        fDateModelFrom = new SpinnerDateModel();
        // Stepping by HOUR_OF_DAY means spinner increments change the hour.
        fDateModelFrom.setCalendarField(Calendar.HOUR_OF_DAY);
        fDateModelTo = new SpinnerDateModel();
        fDateModelTo.setCalendarField(Calendar.HOUR_OF_DAY);
    }

    /**
     * Reset access date range to ensure that access end date should be
     * greater than access start date.
     */
    private void resetAccessDate(boolean isFrom) {
        // Set before any setValue below so the change events those calls fire are ignored by
        // stateChanged.
        fIsDateChanged = true;
        Date lFromDate = (Date) fDateModelFrom.getValue();
        Date lToDate = (Date) fDateModelTo.getValue();

        // Only a start later than the end is corrected: the model the user did not move is set to
        // a copy of the one they did. Example: with to at 12:00, moving from to 14:00 also sets to
        // 14:00.
        if (lFromDate.after(lToDate)) {
            if (isFrom) {
                Date lTempDate = new Date(lFromDate.getTime());
                fDateModelTo.setValue(lTempDate);
                fDateModelFrom.setValue(lFromDate);
            } else {
                Date lTempDate = new Date(lToDate.getTime());
                fDateModelFrom.setValue(lTempDate);
                fDateModelTo.setValue(lToDate);
            }
        }
        // Cleared at the end so later user changes are handled again.
        fIsDateChanged = false;
    }

    /**
     * Handle spinner change event.
     */
    public void stateChanged(ChangeEvent event) {
        Object object = event.getSource();
        // Events fired by resetAccessDate's own setValue calls return here, which stops the two
        // models from correcting each other in a loop.
        if (fIsDateChanged){
            return;
        }
        if (object == fDateModelFrom) {
            resetAccessDate(true);
        } else if (object == fDateModelTo) {
            resetAccessDate(false);
        }
    }

    /**
     * Handle search panel shown event: resets the conditions and searches.
     */
    public void shown(boolean isShown) {
    	// Reset reloads lists and defaults, so the search that follows runs with no filters and
    	// the log panel receives null conditions.
    	reset();
        toSearch();
    }
}
