/*
 * Builds a search form for system log entries (compare level and level, log type, result, optional
 * from and to dates) and turns the choices into a SysConditions handed to the linked
 * UISysLogPanel. The constructor builds the widgets, lays them out, sets fonts and fills the combo
 * boxes before it attaches listeners, so the initial filling fires no handlers. toSearch maps
 * combo indexes and checked dates to integer codes, with sentinel values meaning no filter, and
 * passes null when every field is at its sentinel. setSysLogPanel must be called before a search
 * or shown, since toSearch uses that panel.
 */
package com.fenterix.nms.lm.client.gui.ui.panel;

import com.fenterix.nms.lm.client.gui.Constants;
import com.fenterix.nms.lm.client.gui.MgProperties;
import com.fenterix.nms.lm.client.gui.ui.LMClientStore;
import com.fenterix.nms.lm.client.gui.ui.base.BaseTablePanel;
import com.fenterix.nms.lm.client.gui.ui.layout.HSpacer;
import com.fenterix.nms.lm.client.gui.ui.layout.NaturalLayout;
import com.fenterix.nms.lm.client.gui.util.LMClientDataUtil;
import com.fenterix.nms.lm.client.gui.util.LMClientUtil;
import com.fenterix.nms.logdb.SysConditions;
import com.fenterix.platform.client.swing.calendar.CalendarComboBox;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SpinnerDateModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class UISysLogSearchPanel extends BaseTablePanel implements Constants, ChangeListener, ActionListener
{
	JLabel		flLogLevel		= null;
	JComboBox	fcbLogCompLevel = null;
	JComboBox	fcbLogLevel		= null;	
	JLabel		flResult		= null;
	JComboBox	fcbResult		= null;
	JLabel		flLogType		= null;
	JComboBox	fcbLogType		= null;
	JLabel		flFrom			= null;
	CalendarComboBox fromCalBox = null;
	CalendarComboBox toCalBox = null;
	JLabel		flTo			= null;
	JCheckBox	fchbFromDate	= null;
	JCheckBox	fchbToDate		= null;
	JButton		fbtnSearch		= null;
	JButton		fbtnReset		= null;
	SpinnerDateModel fDateModelFrom = null, fDateModelTo = null;
	/**
	 * Guard set while resetAccessDate adjusts the spinner models, so the change events those
	 * adjustments raise are ignored in stateChanged.
	 */
	boolean fIsDateChanged = false;
	/**
	 * Receives each search result; null until setSysLogPanel is called.
	 */
	UISysLogPanel fSysLogPanel = null;
	/**
	 * Conditions from the last accepted search; null before any search or when nothing is
	 * filtered.
	 */
	SysConditions      fSysConditions = null;
	
	/**
	 * Constructor
	 * 
	 */
	public UISysLogSearchPanel()
	{
		initComponents();
		layoutComponents();
		setFonts();
		fillData();
		initListeners();
	}

	private void initListeners() 
	{
		fDateModelFrom.addChangeListener(this);
		fDateModelTo.addChangeListener(this);
		fchbFromDate.addActionListener(this);
		fchbToDate.addActionListener(this);
		fbtnReset.addActionListener(this);
		fbtnSearch.addActionListener(this);
		fcbLogCompLevel.addActionListener(this);
	}
	
    /**
     * Routes events by source: checkboxes enable their calendar box, and compare level index 0,
     * the "All" item added by fillData, disables the level combo because toSearch then ignores it.
     */
    public void actionPerformed(ActionEvent evt)
    {
    	Object object = evt.getSource();
 
    	if (object == fchbFromDate)
    	{
    		fromCalBox.setEnabled(fchbFromDate.isSelected());    		
		}    		
		else if (object == fchbToDate)
		{
			toCalBox.setEnabled(fchbToDate.isSelected());
		}
		else if (object == fbtnReset)
		{
			reset();
		}
		else if (object == fbtnSearch)
		{
			toSearch();
		}
		else if (object == fcbLogCompLevel)
		{
			if (fcbLogCompLevel.getSelectedIndex() == 0)
			{
				fcbLogLevel.setEnabled(false);
			}
			else
			{
				fcbLogLevel.setEnabled(true);
			}
		}
    }
    
    private void toSearch()
    {    	
    	int complevel;
    	int level;
    	// Index 0 is "All", giving 1 and 1, which createSysConditions treats as unfiltered.
    	// Otherwise the index already counts from 1 because of the inserted "All" item, and the
    	// level is made 1-based, so the first level item gives 1.
    	if (fcbLogCompLevel.getSelectedIndex() == 0)
		{
    		complevel = 1;
    		level = 1;
    	}
    	else
    	{
    		complevel = fcbLogCompLevel.getSelectedIndex();
    		level = fcbLogLevel.getSelectedIndex() + 1;
    	}    	    	
    	// -1 means any type; index 0 is the "All" item, so only a real type name is looked up.
    	int logTypeId = -1;
    	if (fcbLogType.getSelectedIndex() > 0)
    	{
    		String logType = (String) fcbLogType.getSelectedItem();
    		logTypeId = LMClientDataUtil.getSysLogId(logType);
    	}
    	// -111 stands for "any result"
    	int result = -111;
    	// Matches by item text against LOG_RESULTS: the first entry gives 1, the second -1, any
    	// other 111.
    	if (fcbResult.getSelectedIndex() != 0)
    	{
    		if (fcbResult.getSelectedItem().equals(LOG_RESULTS[0]))
    		{
    			result = 1;
    		}
    		else if (fcbResult.getSelectedItem().equals(LOG_RESULTS[1]))
    		{
    			result = -1;
    		}
    		else
    		{
    			result = 111;
    		}
    	}
   	   	
    	// One Calendar serves both dates; each setTime replaces the previous value.
    	Calendar cal = Calendar.getInstance();
    	
    	Date fromDate = null;
    	if (fchbFromDate.isSelected())
    	{
    		cal.setTime(fromCalBox.getDate());
            // Zero seconds here and 59 for the end widen the range to whole minutes, so 10:15 to
            // 10:15 covers 10:15:00 through 10:15:59.
            cal.set(Calendar.SECOND, 0);
    		fromDate = cal.getTime();
    	}
    	
    	Date toDate = null;    
    	if (fchbToDate.isSelected())
    	{
    		cal.setTime(toCalBox.getDate());
            cal.set(Calendar.SECOND, 59);
    		toDate = cal.getTime();
    	}
    	
    	// A reversed range shows a message and returns, leaving fSysConditions and the log panel
    	// unchanged.
    	if (fromDate != null && toDate != null && fromDate.after(toDate))
    	{
    		JOptionPane.showMessageDialog(
    			LMClientStore.getInstance().getMainFrame(), MgProperties.getResourceString("Data_Search_Msg"));
    		return;
    	}
    	
    	fSysConditions = createSysConditions(complevel, level, logTypeId, result, fromDate, toDate);

    	// A null argument here means no filter.
    	fSysLogPanel.setSearchCondition(fSysConditions);
    }
    
    private SysConditions createSysConditions(int acompLevel, int aLevel, int aLogTypeId, int aResult, Date aFromDate, Date aToDate)
    {
    	// Returns null when every argument is at its any value. Compare level 1 with level 1 also
    	// arises when the first real compare level and the first level are picked, so that choice
    	// yields null too.
    	if (acompLevel == 1 && aLevel == 1 && aLogTypeId == -1 && aResult == -111 && aFromDate == null && aToDate == null)
    	{
    		return null;
    	}
    	
    	// The result code is cast to short; the codes used (1, -1, 111, -111) all fit.
    	return new SysConditions(aFromDate, aToDate, acompLevel, aLevel, (short) aResult, aLogTypeId);
    }
    
    /**
     * Variant without a compare level, with the same rule that all-default input yields null.
     */
    private SysConditions createSysConditions(int aLevel, int aLogTypeId, int aResult, Date aFromDate, Date aToDate)
    {
    	if (aLevel == 1 && aLogTypeId == -1 && aResult == -111 && aFromDate == null && aToDate == null)
    	{
    		return null;
    	}
    	
    	return new SysConditions(aFromDate, aToDate, aLevel, (short) aResult, aLogTypeId);
    }
    
    public void setSysLogPanel(UISysLogPanel aSysLogPanel)
    {
    	fSysLogPanel = aSysLogPanel;
    }
    
    /**
     * Get the SysConditions from condition panel
     * 
     * @return the SysConditions 
     */
    public SysConditions getSysConditions()
    {
    	return fSysConditions;
    }
    
    /**
     * Restores combo and checkbox defaults but leaves the date models alone and does not search.
     * The log type combo can be empty when no types were loaded, and selecting index 0 there would
     * throw.
     */
    private void reset()
    {
    	fcbLogCompLevel.setSelectedIndex(0);
    	fcbLogLevel.setSelectedIndex(0);
    	fcbResult.setSelectedIndex(0);
    	if (fcbLogType.getItemCount() > 0)
    	{
    		fcbLogType.setSelectedIndex(0);
    	}
    	fchbFromDate.setSelected(false);
    	fchbToDate.setSelected(false);    	
    	fromCalBox.setEnabled(false);    	
    	toCalBox.setEnabled(false);  
    }
    
    /**
     * Fill the data on the condition panel 
     *
     */
    private void fillData()
    {
    	// The level combo gets no "All" item, while compare level and result get one at index 0,
    	// the layout toSearch and actionPerformed rely on.
    	fillComboBox(fcbLogLevel, LOG_LEVELS, 0);
    	fillComboBox(fcbLogCompLevel, LOG_COMP_LEVELS, 0);
    	fcbLogCompLevel.insertItemAt(MgProperties.getResourceString("All"), 0);
    	fcbLogCompLevel.setSelectedIndex(0);
    	fillComboBox(fcbResult, LOG_RESULTS, 0);
    	fcbResult.insertItemAt(MgProperties.getResourceString("All"), 0);
    	fcbResult.setSelectedIndex(0);
    	fillLogType(fcbLogType);
    	
    	fchbFromDate.setSelected(false);
    	fchbToDate.setSelected(false);    	
    	fromCalBox.setEnabled(false);    	
    	toCalBox.setEnabled(false);    
    	
        // Both spinner models start at the current time, so from is not after to.
        Calendar dCurrent = Calendar.getInstance();

        Date lFromDate = new Date(dCurrent.getTime().getTime());

        Date lToDate = new Date(dCurrent.getTime().getTime());

        fDateModelFrom.setValue(lFromDate);

        fDateModelTo.setValue(lToDate);
    }
    
    /**
     * Fill the log type data on the condition panel 
     *
     * @param lComboBox the ComboBox where for which the type will be filled
     */
    private void fillLogType(JComboBox lComboBox) 
    {
    	// remove old items.
        int j = 0, lSize = 0;
        Object[] objs = null;
        if (lComboBox.getItemCount() > 0) 
		{
            lComboBox.removeAllItems();
        }

		Properties logTypes = LMClientDataUtil.getSysLogTypes();

        // With no types the box stays empty, without even "All".
        if (logTypes == null) return;

        lSize = logTypes.size();

		// Sized for every entry; j counts the slots actually filled.
		objs = new Object[lSize];

        Iterator iterator = logTypes.entrySet().iterator();
        
        while (iterator.hasNext())
		{
			Map.Entry key = (Map.Entry)iterator.next();

			if (key == null || key.getValue() == null)
			{
				continue;
			}
			objs[j++] = key.getValue();
		}
		
		// Sorting needs at least two values; a single one is already in order.
		if (j > 1)
		{
			Arrays.sort(objs);
		}

		for(int i = 0; i < objs.length; i++) 
		{
            lComboBox.addItem(objs[i]);
        }
		lComboBox.insertItemAt(MgProperties.getResourceString("All"), 0);
		lComboBox.setSelectedIndex(0);
    }

    /**
     * Fill the Additional Condition data on the condition panel 
     *
     * @param lComboBox the ComboBox where for which the type will be filled
     * @param items the items for lComboBox
     * @param selectedIndex the index selected after filling
     */
    private void fillComboBox(JComboBox lComboBox, Object[] items, int selectedIndex) 
	{
        // Clears the box, adds items in order and selects the given index; with no items,
        // selecting index 0 throws.
        if (lComboBox.getItemCount() > 0) 
		{
            lComboBox.removeAllItems();
        }
		
        for (int i = 0; i < items.length; i++) 
		{
            lComboBox.addItem(items[i]);
        }
		
        lComboBox.setSelectedIndex(selectedIndex);
    }

    /**
     * Initialize components
     */
    private void initComponents() {
         
        flLogLevel = new JLabel(MgProperties.getResourceString("Log Level:"));
        fcbLogLevel = new JComboBox();   
        fcbLogCompLevel = new JComboBox();
        flResult = new JLabel(MgProperties.getResourceString("Result :"));
        fcbResult = new JComboBox();
        flLogType = new JLabel(MgProperties.getResourceString("Log Types :"));
        fcbLogType = new JComboBox();   
        flFrom = new JLabel();
        fromCalBox = new CalendarComboBox(false, true);
        fromCalBox.setLocale(Locale.getDefault());
        fromCalBox.setDate(Calendar.getInstance().getTime());
        flTo = new JLabel();
        toCalBox = new CalendarComboBox(false, true);
        toCalBox.setLocale(Locale.getDefault());
        toCalBox.setDate(Calendar.getInstance().getTime());
        fchbFromDate = new JCheckBox(MgProperties.getResourceString("From:"));
        fchbToDate = new JCheckBox(MgProperties.getResourceString("To:  "));
        fbtnSearch = new JButton(MgProperties.getResourceString("Search"));
        fbtnReset = new JButton(MgProperties.getResourceString("Reset"));
		fbtnReset.setPreferredSize(fbtnSearch.getPreferredSize());
        
        initialize();
        
    }

    /**
     * Sets components fonts
     */
    private void setFonts() 
	{
        LMClientUtil.setFont(flTo);
        LMClientUtil.setFont(flLogLevel);
        LMClientUtil.setFont(flResult);        
        LMClientUtil.setFont(flLogType);
        LMClientUtil.setFont(flFrom);		
    }

    /**
     * Layout components
     */
    private void layoutComponents() {
        this.setLayout(new BorderLayout());
        fcbLogType.setPreferredSize(new Dimension(220, 22));
        fcbLogCompLevel.setPreferredSize(new Dimension(70, 22));
        fcbLogLevel.setPreferredSize(new Dimension(70, 22));
		fcbResult.setPreferredSize(new Dimension(166, 22)); 
        fromCalBox.setPreferredSize(new Dimension(180, 22));
		toCalBox.setPreferredSize(new Dimension(180, 22));
		fbtnReset.setPreferredSize(new Dimension(80, 24));
		fbtnSearch.setPreferredSize(new Dimension(80, 24));
		
		fbtnReset.setMnemonic('E');
		fbtnSearch.setMnemonic('S');
		
        // Three cells added left to right: level and type, dates, then result with the buttons.
        JPanel mainPanel = new JPanel(new NaturalLayout(1, 3, NaturalLayout.FILL, NaturalLayout.FILL, 6, 0).setMargins(7, 4, 7, 3));

        NaturalLayout nl = new NaturalLayout(2, 2, NaturalLayout.FILL, NaturalLayout.TOP, 6, 0).setMargins(0, 2, 0, 0);
    	NaturalLayout nl1 = new NaturalLayout(1, 2, NaturalLayout.FILL, NaturalLayout.TOP, 6, 0);
    	JPanel lLeftPanel = new JPanel(nl);
    	JPanel levelPanel = new JPanel(nl1);
    	levelPanel.add(fcbLogCompLevel);
    	levelPanel.add(fcbLogLevel);
    	lLeftPanel.add(flLogLevel);
    	lLeftPanel.add(levelPanel);
        lLeftPanel.add(flLogType);
        lLeftPanel.add(fcbLogType);
    
        NaturalLayout nl_c1 = new NaturalLayout(1, 1, 0, 0).setMargins(0, 2, 0, 0);
        JPanel rLeftPanel = new JPanel(nl_c1);         
        NaturalLayout nl2 = new NaturalLayout(2, 2, NaturalLayout.LEFT, NaturalLayout.TOP, 6, 0).setMargins(0, 4, 0, 0);

        JPanel datePanel = new JPanel(nl2);

        datePanel.add(fchbFromDate);
        datePanel.add(fromCalBox);
        datePanel.add(fchbToDate);
        datePanel.add(toCalBox);
        
        rLeftPanel.add(datePanel);  
       
        mainPanel.add(lLeftPanel);
        mainPanel.add(rLeftPanel);
        
        NaturalLayout nl_r = new NaturalLayout(2, 2, NaturalLayout.LEFT, NaturalLayout.CENTER, 6, 0).setMargins(0, 2, 0, 2);		
        NaturalLayout nl_b = new NaturalLayout(1, 2, NaturalLayout.FILL, NaturalLayout.TOP, 6, 0);  
    	
		JPanel bPan = new JPanel(nl_b);
		bPan.add(fbtnReset);
		bPan.add(fbtnSearch);
		
		JPanel rightPanel = new JPanel(nl_r);		
		rightPanel.add(flResult);
		rightPanel.add(fcbResult);
		rightPanel.add(new HSpacer());
		rightPanel.add(bPan);
		
		mainPanel.add(rightPanel);
        add(mainPanel, BorderLayout.NORTH);
    }

    /**
     * Intialise the components
     */
    private void initialize() 
	{
        fDateModelFrom = new SpinnerDateModel();
        // 11 is Calendar.HOUR_OF_DAY, so these spinner models step by the hour.
        fDateModelFrom.setCalendarField(11);
        fDateModelTo = new SpinnerDateModel();
        fDateModelTo.setCalendarField(11);
    }
    
    /**
     * Keeps from not after to by pulling the other model to the edited value, e.g. moving from to
     * 15:00 while to is 14:00 sets to 15:00. The guard flag keeps the resulting change events from
     * re-entering.
     */
    private void resetAccessDate(boolean isFrom)
    {
        fIsDateChanged = true;
        
        Date lFromDate = (Date) fDateModelFrom.getValue();

        Date lToDate = (Date) fDateModelTo.getValue();

        if (lFromDate.after(lToDate))
		{
            if (isFrom)
			{
                Date lTempDate = new Date(lFromDate.getTime());

                fDateModelTo.setValue(lTempDate);
                fDateModelFrom.setValue(lFromDate);
			}
			else 
			{
                Date lTempDate = new Date(lToDate.getTime());

                fDateModelFrom.setValue(lTempDate);
                fDateModelTo.setValue(lToDate);
			}
		}
        
        fIsDateChanged = false;
    }
    
    public void stateChanged(ChangeEvent e)
    {
        Object object = e.getSource();
        
        // Events raised inside resetAccessDate are dropped, which stops the two models from
        // adjusting each other endlessly.
        if (fIsDateChanged)
		{
            return;
		}
        
        if (object == fDateModelFrom)
		{
            resetAccessDate(true);
		}
		else if (object == fDateModelTo)
		{
            resetAccessDate(false);
		}
    }
    
    /**
     * Ignores the argument; resets and searches, and with all defaults this passes null conditions
     * to the log panel.
     */
    public void shown(boolean isShown)
    {
    	reset();
    	toSearch();
    }
}
