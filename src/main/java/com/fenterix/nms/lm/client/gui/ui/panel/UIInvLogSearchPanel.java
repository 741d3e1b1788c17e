/*
 * Builds the Swing form that filters inventory log records by object level, type, label, software
 * version, IP address, action type, an optional date range and a description. Pressing Search
 * reads every field into an InventoryLogFilter and hands it to the UIInvLogPanel set through
 * setInvLogPanel. Reset refills the two combo boxes from the remote inventory manager and clears
 * the other fields. The constructor must run initComponents, which creates the spinner date
 * models, before initListeners attaches to them. Both date models share the stateChanged handler,
 * which keeps the start no later than the end, and shown runs a reset followed by a search.
 */
package com.fenterix.nms.lm.client.gui.ui.panel;

import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.nms.lm.client.common.KeyValue;
import com.fenterix.nms.lm.client.gui.Constants;
import com.fenterix.nms.lm.client.gui.MgProperties;
import com.fenterix.nms.lm.client.gui.ui.LMClientStore;
import com.fenterix.nms.lm.client.gui.ui.layout.HSpacer;
import com.fenterix.nms.lm.client.gui.ui.layout.NaturalLayout;
import com.fenterix.nms.lm.client.gui.util.LMClientUtil;
import com.fenterix.nms.logdb.inventory.IInventoryLogMgr;
import com.fenterix.nms.logdb.inventory.InventoryLogFilter;
import com.fenterix.platform.client.swing.calendar.CalendarComboBox;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.rmi.RemoteException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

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
 * Acts as its own listener: actionPerformed handles the two date checkboxes and both buttons, and
 * stateChanged handles the two SpinnerDateModel instances.
 */
public class UIInvLogSearchPanel extends JPanel implements Constants, ChangeListener, ActionListener {

    JLabel             flFrom                = null;
    CalendarComboBox   fromCalBox            = null;
    CalendarComboBox   toCalBox              = null;
    JLabel             flTo                  = null;
    JCheckBox          fchbFromDate          = null;
    JCheckBox          fchbToDate            = null;
    JButton            fbtnSearch            = null;
    JButton            fbtnReset             = null;

    /**
     * Kept in order by resetAccessDate; fillData sets both to the current time.
     */
    SpinnerDateModel   fDateModelFrom        = null;
    SpinnerDateModel   fDateModelTo          = null;
    /**
     * Set only while resetAccessDate writes to the models, so the change events those writes fire
     * are ignored by stateChanged instead of re-entering it.
     */
    boolean            fIsDateChanged        = false;

    UIInvLogPanel      fUserLogPanel         = null;

    /**
     * Last filter built by toSearch; stays null until a search passes the date check, and a
     * rejected search leaves the previous one in place.
     */
    InventoryLogFilter filter                = null;

    JLabel             lbDescription         = null;
    JTextField         tfDescription         = null;

    String             strTypedValueWhenPopup= null;
    String             strTypedName          = null;

    JLabel  lObjLevel;		//对象级别
    JLabel  lType;		// 类型
    JLabel  lLabel;		// 标签
    JLabel  lSoftVersion;		// 软件版本
    JLabel  lIp;		// IP地址
    JLabel  lActionType;		// 动作类型
    JComboBox  jcObjLevel;		// 对象级别
    JTextField  tfType;		// 类型
    JTextField  tfLabel;		// 标签
    JTextField  tfSoftVersion;		// 软件版本
    JTextField  tfIp;		// IP地址
    JComboBox  jcActionType;			// 动作类型

    /**
     * Default Constructor
     */
    public UIInvLogSearchPanel() {
        super();
        initComponents();
        layoutComponents();
        setFonts();
        initListeners();
    }

    /**
     * 显示列表选项为文字的列表的内容
     */
    class TitleCellRenderer extends JLabel implements ListCellRenderer {

        /**
         * Constructor
         */
        public TitleCellRenderer() {
            // A JLabel is not opaque by default, and without this the per-cell background colours
            // would not be painted.
            setOpaque(true);
        }

        /*
         * (non-Javadoc)
         * 
         * @see javax.swing.ListCellRenderer#getListCellRendererComponent(javax.swing.JList,
         *      java.lang.Object, int, boolean, boolean)
         */
        public Component getListCellRendererComponent(JList list, Object value, int index,
                                                      boolean isSelected, boolean cellHasFocus) {
            // Uses the value's text both as the shown label and as the tooltip, so entries cut off
            // by the list width can still be read; value must not be null. Selected rows get a
            // darker grey than the rest.
            setToolTipText(value.toString());
            setText(value.toString());
            if (isSelected) {
                setBackground(new Color(160, 160, 180));
            } else {
                setBackground(new Color(224, 224, 224));
            }
            return this;
        }
    } // End class TitleCellRenderer

    /**
     * Initialize listeners
     */
    private void initListeners() {

        // The models must exist here; they are created by initialize, which initComponents calls
        // earlier in the constructor.
        fDateModelFrom.addChangeListener(this);
        fDateModelTo.addChangeListener(this);
        fchbFromDate.addActionListener(this);
        fchbToDate.addActionListener(this);
        fbtnReset.addActionListener(this);
        fbtnSearch.addActionListener(this);
    }

    private void fcbOperType_focusGained(FocusEvent e) {
        // do nothing
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent evt) {
        Object object = evt.getSource();

        // Each date checkbox only enables or disables its calendar box; toSearch decides whether
        // to use a date by the checkbox state, not by whether the box is enabled.
        if (object == fchbFromDate) {
            fromCalBox.setEnabled(fchbFromDate.isSelected());
        } else if (object == fchbToDate) {
            toCalBox.setEnabled(fchbToDate.isSelected());
        } else if (object == fbtnReset) {
            reset();
        } else if (object == fbtnSearch) {
            toSearch();
        }
    }

    private void toSearch() {
    	String logTypeId = null;
        // Expects both combo boxes to hold KeyValue items with a selection, which fillData
        // provides during reset; shown calls reset before its own search.
        String objLevel= ((KeyValue)jcObjLevel.getSelectedItem()).getKey();
        // The "All" entry inserted by fillComboBox uses the localized resource string as its key,
        // so both the literal and the localized form are matched here and sent as an empty string
        // rather than as the label.
        if(objLevel.equals("All")||objLevel.equals(MgProperties.getResourceString("All"))){
        	objLevel="";
        }
        String type     = tfType.getText();
        String label    = tfLabel.getText();
        String swVersion= tfSoftVersion.getText();
        String ip		= tfIp.getText();
        String actionType=((KeyValue)jcActionType.getSelectedItem()).getKey();
        if(actionType.equals("All")||actionType.equals(MgProperties.getResourceString("All"))){
        	actionType="";
        }
        // One Calendar is reused for both dates; setTime replaces its whole time each call, so the
        // start value does not carry into the end. Seconds widen the range to whole minutes: a
        // start of 10:15:37 becomes 10:15:00 and an end of 10:20:05 becomes 10:20:59, while
        // milliseconds are left as read.
        Calendar cal=Calendar.getInstance();
        Date fromDate = null;
        if (fchbFromDate.isSelected()) {
        	cal.setTime(fromCalBox.getDate());
        	cal.set(Calendar.SECOND, 0);
            fromDate =cal.getTime();
        }

        Date toDate = null;
        if (fchbToDate.isSelected()) {
           cal.setTime(toCalBox.getDate());
           cal.set(Calendar.SECOND, 59);
           toDate = cal.getTime();
        }

        // With only one bound chosen no ordering check is made. When the start is after the end, a
        // message is shown over the main frame and no filter is built or sent.
        if (fromDate != null && toDate != null) {
            if (fromDate.after(toDate)) {
                JOptionPane.showMessageDialog(LMClientStore.getInstance().getMainFrame(),
                                              MgProperties.getResourceString("Data_Search_Msg"));
                return;
            }
        }

        String description = tfDescription.getText();
        filter = createFilter(objLevel, type, label, swVersion, ip, actionType,
                              fromDate, toDate, description);
        // fUserLogPanel must have been set with setInvLogPanel before the first search.
        fUserLogPanel.setSearchCondition(filter);
    }

    /**
     * Text fields are copied as typed, empty strings included; time bounds are stored as epoch
     * milliseconds and only when present, so an unchecked date leaves that bound unset on the
     * filter.
     */
    private InventoryLogFilter createFilter(String objLevel ,String type, String label, String swVersion, String ip, 
    		String actionType,Date fromDate, Date toDate,
                                            String description) {
        InventoryLogFilter filter = new InventoryLogFilter();
        filter.setObjectLevel(objLevel);
        filter.setType(type);
        filter.setLabel(label);
        filter.setSwVersion(swVersion);
        filter.setIPAddress(ip);
        filter.setActionType(actionType);
        if (fromDate != null) {
            filter.setStartTime(fromDate.getTime());
        }
        if (toDate != null) {
            filter.setEndTime(toDate.getTime());
        }
        filter.setDescription(description);
        return filter;
    }

    public void setInvLogPanel(UIInvLogPanel aUserLogPanel) {
        fUserLogPanel = aUserLogPanel;
    }

    public InventoryLogFilter getFilter() {
        return filter;
    }

    /**
     * fillData already unchecks and disables the date boxes. The steps after it clear the
     * free-text fields, select the first entry ("All") of both combo boxes and return the sort
     * selector of UIInvLogPanel to its first entry.
     */
    private void reset() {
        fillData();
        fchbFromDate.setSelected(false);
        fchbToDate.setSelected(false);
        fromCalBox.setEnabled(false);
        toCalBox.setEnabled(false);
        tfDescription.setText("");
        jcActionType.setSelectedIndex(0);
        jcObjLevel.setSelectedIndex(0);
        UIInvLogPanel.getSort().setSelectedIndex(0); 
        tfIp.setText("");
        tfLabel.setText("");
        tfSoftVersion.setText("");
        tfType.setText("");
        UIInvLogPanel.getSort().setSelectedIndex(0); 
    }

    /**
     * @param list
     * @return List (object: KeyValue)
     */
    public static List sortUserName(List list) {
        // Each String in the list becomes a KeyValue whose key and value are the same text and
        // which carries a default-locale Collator; Collections.sort then orders them by KeyValue's
        // natural ordering. A null list yields an empty list, and any element that is not a String
        // fails the cast.
        List retVal = new ArrayList();
        Collator cl = Collator.getInstance();

        if (list == null) {
            return retVal;
        }
        for (int i = 0; i < list.size(); i++) {
            String sKey = (String) list.get(i);
            String sValue = sKey;
            KeyValue kv = new KeyValue(sKey, sValue);
            kv.setCollator(cl);
            retVal.add(kv);
        }

        Collections.sort(retVal);
        return retVal;
    }

    private void fillData() {
        // Looks up the inventory manager under the name "IInventoryMgr" through the topology API
        // and casts it to IInventoryLogMgr. Both property lists come from remote calls that can
        // raise RemoteException.
        IInventoryLogMgr invInf=(IInventoryLogMgr) ClientCommonStore.getInstance().getTopoApi()
			.getAPI("IInventoryMgr");
        try {
            Properties pObjLevel = invInf.ObjectLevelPropertis();
            Properties pActionLevel = invInf.getActionTypePropertis();
            fillComboBox(jcObjLevel, pObjLevel,0);
            fillComboBox(jcActionType, pActionLevel,0);
		} catch (RemoteException e) {
			// On a RemoteException both combo boxes keep their previous items, an empty box gets
			// only the "All" entry, and the rest of the reset still runs.
			e.printStackTrace();
			if (jcObjLevel.getItemCount() == 0) {
				fillComboBox(jcObjLevel, new Properties(), 0);
			}
			if (jcActionType.getItemCount() == 0) {
				fillComboBox(jcActionType, new Properties(), 0);
			}
		}
 
        fchbFromDate.setSelected(false);
        fchbToDate.setSelected(false);
        fromCalBox.setEnabled(false);
        toCalBox.setEnabled(false);
        
        // Both spinner models get the same current instant, so the range starts with equal ends
        // and resetAccessDate finds nothing to correct.
        Calendar dCurrent = Calendar.getInstance();
        Date lFromDate = new Date(dCurrent.getTime().getTime());
        Date lToDate = new Date(dCurrent.getTime().getTime());
        fDateModelFrom.setValue(lFromDate);
        fDateModelTo.setValue(lToDate);
    }

    /**
     * Fills the combo box with the given properties and puts an "All" entry first.
     * 
     * @param jcObjLevel
     * @param pObjLevel
     * @param selectedIndex
     */
    private void fillComboBox(JComboBox jcObjLevel, Properties pObjLevel, int selectedIndex) {
        // The parameter names shadow the fields, so jcObjLevel here means whichever box is passed
        // in, jcActionType included.
        if (jcObjLevel.getItemCount() > 0) {
            jcObjLevel.removeAllItems();
        }
        // Items are added in the Properties enumeration order, which follows the hash table and is
        // not sorted. Each becomes KeyValue(key, value) so toSearch can read the key back.
        Enumeration e=pObjLevel.keys();
        int i=0;
        while(e.hasMoreElements()){
        	String key=(String)e.nextElement();
        	String value=pObjLevel.getProperty(key);
        	jcObjLevel.addItem(new KeyValue(key,value));
        }
        KeyValue defaultValue=new KeyValue(MgProperties.getResourceString("All"),MgProperties.getResourceString("All"));
        // Because "All" is always inserted at index 0, the box is never empty afterwards, and an
        // empty Properties gives a box holding only "All". Passing selectedIndex 0 therefore
        // selects "All".
        jcObjLevel.insertItemAt(defaultValue,0);
        if (jcObjLevel.getItemCount() > 0) {
            jcObjLevel.setSelectedIndex(selectedIndex);
        }
    }

    /**
     * Fills the combo box with the given items.
     * 
     * @param lComboBox
     * @param items
     * @param selectedIndex
     */
    private void fillComboBox(JComboBox lComboBox, Object[] items, int selectedIndex) {
        // Unlike the Properties overload, no "All" entry is added. An empty array leaves the box
        // with no items and no selection, and selectedIndex must be below the array length.
        if (lComboBox.getItemCount() > 0) {
            lComboBox.removeAllItems();
        }
        for (int i = 0; i < items.length; i++) {
            lComboBox.addItem(items[i]);
        }

        if (lComboBox.getItemCount() > 0) {
            lComboBox.setSelectedIndex(selectedIndex);
        }
    }

    /**
     * Create the components for this Panel
     */
    private void initComponents() {

        lObjLevel = new JLabel(MgProperties.getResourceString("Inv.Object_Level") + ":");
        jcObjLevel = new JComboBox();
        lType = new JLabel(MgProperties.getResourceString("Inv.Type") + ":");
        tfType = new JTextField();
        lLabel = new JLabel(MgProperties.getResourceString("Inv.Label") + ":");
        tfLabel = new JTextField();
        lSoftVersion = new JLabel(MgProperties.getResourceString("Inv.Software_Version") + ":");
        tfSoftVersion = new JTextField();
        lIp = new JLabel(MgProperties.getResourceString("Inv.IP_Address") + ":");
        tfIp = new JTextField();
        lActionType = new JLabel(MgProperties.getResourceString("Inv.Action_Type") + ":");
        jcActionType = new JComboBox();
        flFrom = new JLabel();
        // Both calendar boxes start at the current time and in the default locale; reset later
        // disables them until their checkbox is ticked.
        fromCalBox = new CalendarComboBox(false, true);
        fromCalBox.setLocale(Locale.getDefault());
        fromCalBox.setDate(Calendar.getInstance().getTime());
        flTo = new JLabel();
        toCalBox = new CalendarComboBox(false, true);
        toCalBox.setLocale(Locale.getDefault());
        toCalBox.setDate(Calendar.getInstance().getTime());
        fchbFromDate = new JCheckBox(MgProperties.getResourceString("From:"));
        fchbToDate = new JCheckBox(MgProperties.getResourceString("To:  "));
        lbDescription = new JLabel(MgProperties.getResourceString("Inv.Description") + ":");
        tfDescription = new JTextField();
        fbtnSearch = new JButton(MgProperties.getResourceString("Search"));
        fbtnReset = new JButton(MgProperties.getResourceString("Reset"));
        fbtnReset.setPreferredSize(fbtnSearch.getPreferredSize()); // 设置二者的size同

        initialize();
    }

    private void setFonts() {
        LMClientUtil.setFont(flTo);
        LMClientUtil.setFont(flFrom);
    }

    /**
     * Layout components on the main panel
     */
    private void layoutComponents() {

        // Every filter control gets a fixed preferred size so the columns line up. The button
        // sizes set here replace the one copied from Search in initComponents.
        setLayout(new BorderLayout());
        jcActionType.setPreferredSize(new Dimension(180,22));
        jcObjLevel.setPreferredSize(new Dimension(180,22));
        tfIp.setPreferredSize(new Dimension(166,22));
        tfSoftVersion.setPreferredSize(new Dimension(166,22));
        tfType.setPreferredSize(new Dimension(180,22));
        tfLabel.setPreferredSize(new Dimension(180,22));
        fromCalBox.setPreferredSize(new Dimension(180,22));
        toCalBox.setPreferredSize(new Dimension(180,22));
        fbtnReset.setPreferredSize(new Dimension(80,24));
        fbtnSearch.setPreferredSize(new Dimension(80,24));
        
        // mainPanel holds three column panels side by side. Object level, type and label go on the
        // left; action type and the two date rows go in the middle; IP, software version,
        // description and the buttons go on the right.
        JPanel mainPanel = new JPanel(new NaturalLayout(1,3, NaturalLayout.FILL, NaturalLayout.FILL, 6, 0).setMargins(7, 4, 7, 3));
        JPanel lLeftPanel = new JPanel(new NaturalLayout(3,3, NaturalLayout.FILL, NaturalLayout.TOP, 6, 0));
        // Each row is added as label, control, then an HSpacer.
        lLeftPanel.add(lObjLevel);
        lLeftPanel.add(jcObjLevel);
        lLeftPanel.add(new HSpacer());
        lLeftPanel.add(lType);
        lLeftPanel.add(tfType);
        lLeftPanel.add(new HSpacer());
        lLeftPanel.add(lLabel);
        lLeftPanel.add(tfLabel);
        lLeftPanel.add(new HSpacer());
        JPanel rLeftPanel = new JPanel(new NaturalLayout(3,3, NaturalLayout.FILL, NaturalLayout.TOP, 6, 0));
        NaturalLayout nl = new NaturalLayout(1, 2, 6
                , 0);
        nl.setColumnAlignment(2, NaturalLayout.RIGHT, NaturalLayout.CENTER);
        rLeftPanel.add(lActionType);
        rLeftPanel.add(jcActionType);
        rLeftPanel.add(new HSpacer());
        rLeftPanel.add(fchbFromDate);
        rLeftPanel.add(fromCalBox);
        rLeftPanel.add(new HSpacer());
        rLeftPanel.add(fchbToDate);
        rLeftPanel.add(toCalBox);
        rLeftPanel.add(new HSpacer());
        mainPanel.add(lLeftPanel);
        mainPanel.add(rLeftPanel);
        tfDescription.setPreferredSize(new Dimension(166,22));
        JPanel rightPanel = new JPanel(new NaturalLayout(4,2, NaturalLayout.FILL, NaturalLayout.TOP, 6, 0));
        rightPanel.add(lIp);
        rightPanel.add(tfIp);
        rightPanel.add(lSoftVersion);
        rightPanel.add(tfSoftVersion);
        rightPanel.add(lbDescription);
        rightPanel.add(tfDescription);
        
        // Command Buttons
        JPanel bPan = new JPanel(new NaturalLayout(1, 2, NaturalLayout.FILL, NaturalLayout.TOP, 6, 0));
        rightPanel.add(new HSpacer());
        bPan.add(fbtnReset);
        bPan.add(fbtnSearch);
        rightPanel.add(bPan);
        mainPanel.add(rightPanel);
        // Placing the form in NORTH keeps it at its preferred height instead of stretching it to
        // fill the panel.
        add(mainPanel, BorderLayout.NORTH);
    }

    /**
     * Create the date models
     */
    private void initialize() {

        // With HOUR_OF_DAY as the calendar field, getNextValue and getPreviousValue on these
        // models move the date by one hour.
        fDateModelFrom = new SpinnerDateModel();
        fDateModelFrom.setCalendarField(Calendar.HOUR_OF_DAY);
        fDateModelTo = new SpinnerDateModel();
        fDateModelTo.setCalendarField(Calendar.HOUR_OF_DAY);
    }

    /**
     * Reset the Access Date
     * 
     * @param isFrom
     *            :is access date changed from 'from' time ?
     */
    private void resetAccessDate(boolean isFrom) {

        // Example: with the end at 09:00, moving the start to 11:00 sets the end to a copy of
        // 11:00; moving the end back to 08:00 instead sets the start to 08:00. The model that was
        // changed keeps its value, and equal dates need no correction because after is strict.
        fIsDateChanged = true;
        Date lFromDate = (Date) fDateModelFrom.getValue();
        Date lToDate = (Date) fDateModelTo.getValue();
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
        fIsDateChanged = false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
     */
    public void stateChanged(ChangeEvent event) {

        Object object = event.getSource();
        // Returns at once while resetAccessDate is writing; otherwise its own setValue calls would
        // trigger another correction pass.
        if (fIsDateChanged)
            return;
        if (object == fDateModelFrom) {
            resetAccessDate(true);
        } else if (object == fDateModelTo) {
            resetAccessDate(false);
        }
    }

    /**
     * 
     * @param isShown
     */
    public void shown(boolean isShown) {
        // The argument is not read; every call clears all criteria back to their defaults and then
        // runs a search with them.
        reset();
        toSearch();
    }

}
