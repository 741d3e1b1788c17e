/*
 * Loads an existing alarm delay rule from a property set into a modal form, lets the user change
 * its severity, category, entity type, alarm id, delay and daily time window, and sends the
 * rebuilt rule to the alarm API for one network element. initComponents fills every control from
 * delayRuleProp and seeds selectedList, the shared record of the current choice for each
 * criterion. The "..." buttons refresh selectedList and the read-only fields through selection
 * sub-dialogs. The OK handler reads selectedList and the combos and turns display names back into
 * stored codes. In the stored form each criterion is a comma-separated list, and a leading "!" on
 * a value marks it as excluded.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.jgoodies.forms.builder.ButtonBarBuilder2;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.swing.panels.HeaderPanel;
import com.fenterix.ems.fm.BasicFilter;
import com.fenterix.ems.fm.client.inf.ClientAlarmAPI;
import com.fenterix.ems.fm.client.inf.Topo2FMClientAPI;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.client.util.IntegerField;
import com.fenterix.ems.fm.client.util.ResourceManager;
import com.fenterix.ems.fm.exp.AlarmOperationException;
import com.fenterix.ems.fm.inf.UFaultAPI;
import com.fenterix.platform.client.swing.calendar.CalendarComboBox;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
	Dialog for modifying an existing alarm delay rule*/
		
final class AlarmDelayRulesModifyDialog extends JDialog
{
	// Components
	private JPanel                  contentPanel;
	private JTextField				ruleNameField;
	private JTextField				probableCauseField;
	private JComboBox				probableCauseCombo;
	private JButton					probableCauseBtn;
	private JTextField				specificReasonField;
	private JComboBox				specificReasonCombo;
	private JButton					specificReasonBtn;
	private JTextField				entityTypeField;
	private JComboBox				entityTypeCombo;
	private JButton					entityTypeBtn;
	/**
	 * Each criterion has three controls: a read-only field showing the current choice, a combo
	 * where index 1 ("un-include") makes OK prefix every stored value with "!", and a "..." button
	 * that opens a selection dialog.
	 */
	private JTextField				severityField;
	private JComboBox				severityCombo;
	private JButton					severityBtn;
	private JTextField				NEField;
	private JComboBox				NECombo;
	private JButton					NEBtn;
	private JButton                 helpButton;
	private JButton                 okButton;
	private JButton                 cancelButton;
	private JTextField				categoryField;
	private JComboBox				categoryCombo;
	private JButton					categoryBtn;
	/**
	 * The alarm, fault and topology APIs are looked up once in the constructor and reused by the
	 * button handlers.
	 */
	ClientAlarmAPI alarmapi = null;
	private JTextField alarmIdField ;
	private JComboBox  alarmIdCombo ;
	private JButton    alarmIdBtn   ;
	private IntegerField alarmdelaySeconds = null ;
	
	UFaultAPI faultAPI = null;

	/**
	 * Both arrays are rebuilt from the alarm API each time their "..." button is pressed, so they
	 * hold the options last offered to the user.
	 */
	String[] entityString = {"All"};
	String[] alarmIdString = {"All"};
	
	/**
	 * Passed to IntegerField.setRange as the allowed span for the delay value.
	 */
	String delayRange[] = {"0-86400"};
	
 	/**
 	 * Maps the keys entity, severity, category and alarmId to comma-separated choices without "!"
 	 * prefixes, where "All" means no restriction. Entity holds display names, severity holds names
 	 * from severityName, and category and alarmId hold raw values.
 	 */
 	private Properties selectedList = null;
	/**
	 * A name's position in this array is the numeric severity code stored in the rule, so Critical
	 * is 1 and Warning is 4. OK never stores index 0 ("All"); choosing it leaves Severity out of
	 * the rule.
	 */
	protected String[] severityName = {"All","Critical","Major","Minor","Warning"};		
	
	protected String[] categoryName = {"All","communication","equipment",
		   "environment","processingError","qualityOfService"};
	Topo2FMClientAPI moApi = null;
	
	CalendarComboBox startTimeChooser;
	CalendarComboBox endTimeChooser;
	
	/**
	 * Source rule read by initComponents (RuleId, Severity, Category, ResourceType, AlarmId,
	 * Begin, End, DelaySecond) and by OK, which copies its RuleId.
	 */
	Properties delayRuleProp = null; 
	private String neId = null;
	
	AlarmDelayRulesModifyDialog(Dialog  parent, Properties delayRuleProp, String neId)
	{
		// The dialog is modal, so setVisible(true) at the end of the constructor blocks until OK
		// or Cancel disposes it.
		super(parent, true);				// Modal parent dialog
		this.delayRuleProp = delayRuleProp;
		this.neId = neId;
		faultAPI = FMClientUtil.getFaultAPI();
		moApi = FMClientUtil.getMoAPI();
		alarmapi = FMClientUtil.getAlarmAPI();
		
		// initComponents must run first, because build places the components it creates.
		initComponents();
		build();
		
		// The title text comes from the "AddAlarmDelayRules" resource key.
		setTitle(getString("AddAlarmDelayRules"));
	
		pack();                             // Size to the preferred sizes of subcomponents
		setResizable(false);                // We decide the size on which we're resizable.
		setLocationRelativeTo(parent);      // Center inside parent component
		setVisible(true);
	}
	
	JDialog getThis()
	{
		return this;
	}
	
	private void initComponents()
	{
		
		contentPanel = new JPanel();
		setContentPane(contentPanel);
		
		// Every criterion starts as "All" and is overwritten below only when the rule holds a
		// value for it.
		selectedList = new Properties();
		
		selectedList.setProperty("entity", "All");
		selectedList.setProperty("severity", "All");
		selectedList.setProperty("category", "All");
		selectedList.setProperty("alarmId", "All");
			
		//
		// RuleName field
		//
		ruleNameField = new JTextField();
		// The rule id cannot be edited. OK rejects an empty value.
		ruleNameField.setText(delayRuleProp.getProperty("RuleId"));
		ruleNameField.setEditable(false);
		//
		// severity field
		//
		severityField = new JTextField(16);
		severityField.setEditable(false);
		severityField.setText(getString("All"));
		
		severityCombo = new JComboBox();
		severityCombo.addItem(getString("include"));
		severityCombo.addItem(getString("un-include"));
		severityCombo.setPreferredSize(new Dimension(75, 21));
		
		// Stored severities are numeric codes, optionally prefixed with "!". They become names for
		// selectedList and localized names for the field.
		String severityProp = delayRuleProp.getProperty("Severity");
		if(severityProp != null){
			StringTokenizer strTknr = new StringTokenizer(severityProp,",");
			String sevStr = "";
			String newStr = "";
			while(strTknr.hasMoreTokens()){
				String tempStr = strTknr.nextToken().toString();
				
				// A token equal to "5" is skipped entirely.
				if(!tempStr.equals("5")){
					int severityIndex = 0;
					// Any "!" token switches the combo to un-include. The index for the localized
					// text is read after the last "!".
					if(tempStr.startsWith("!")){
						
						int lastIndex = tempStr.lastIndexOf('!');
						if(lastIndex >= 0 && lastIndex < tempStr.length() -1)
							severityIndex = Integer.parseInt(tempStr.substring((lastIndex+1)));
						
						// For "!2", the substring after the first character is "2", so "Major" is
						// appended and severityIndex is also 2.
						sevStr +=	severityName[Integer.parseInt(tempStr.substring(1,tempStr.length()))];
						severityCombo.setSelectedIndex(1);
					}
					else{
						sevStr += severityName[Integer.parseInt(tempStr)];
						severityIndex = Integer.parseInt(tempStr);
					}
					newStr += getString(severityName[severityIndex]);
					if(strTknr.hasMoreElements()){
						
						sevStr +=",";
						newStr += ",";
					}
				}
			}
			// For a stored "!2,!3" this leaves selectedList at "Major,Minor" and the combo on
			// un-include.
			selectedList.setProperty("severity",sevStr);
			severityField.setText(newStr);
		}
		
		severityBtn = new JButton("...");
		severityBtn.setPreferredSize(new Dimension(30, 21));
		severityBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				
				// The dialog receives the option names and the current selection string. Its
				// result replaces selectedList only when it closes with OK.
				SelectCriteriaDialog scd = new SelectCriteriaDialog(getThis(),
													severityName, "severity",selectedList.getProperty("severity"));
				int option = scd.showDialog();
				if (option == JOptionPane.OK_OPTION)
				{
					// selectedList keeps the raw names that OK maps back to codes. The field shows
					// their localized form.
					selectedList.setProperty("severity", scd.getSelectedCriterias());
					StringTokenizer strTknzr = new StringTokenizer(scd.getSelectedCriterias(),",");
					String newStr = "";
					while(strTknzr.hasMoreTokens()){
						newStr += getString(strTknzr.nextToken().toString());
						if(strTknzr.hasMoreTokens()){
							newStr += ",";
						}
					}
					severityField.setText(newStr);
				}
			}
		});
		
		//
		// Category field
		//
		categoryField = new JTextField(16);
		categoryField.setEditable(false);
		categoryField.setText(getString("All"));
		
		categoryCombo = new JComboBox();
		categoryCombo.addItem(getString("include"));
		categoryCombo.addItem(getString("un-include"));
		categoryCombo.setPreferredSize(new Dimension(75, 21));
		
		// Categories are stored as names, so only the "!" prefix is stripped. For example,
		// "!equipment,!environment" becomes "equipment,environment" with the combo on un-include.
		String categoryStr = delayRuleProp.getProperty("Category");
		if(categoryStr != null){
			StringTokenizer strTknzr = new StringTokenizer(categoryStr,",");
			String newStr = "";
			String cateStr = "";
			while(strTknzr.hasMoreTokens()){
				String tempStr = strTknzr.nextToken().toString();
				String categoryName = null;
				
				if(tempStr.startsWith("!")){
					categoryCombo.setSelectedIndex(1);
					int lastIndex = tempStr.lastIndexOf('!');
					if(lastIndex >= 0 && lastIndex < tempStr.length() -1){
						categoryName = tempStr.substring((lastIndex+1));
					}
				}
				else
					categoryName = tempStr;
				
				cateStr += categoryName;
				newStr += getString(categoryName);
				if(strTknzr.hasMoreTokens()){
					newStr += ",";
					cateStr += ",";
				}
			}
			selectedList.setProperty("category",cateStr);
			categoryField.setText(newStr);
		}
		
		categoryBtn = new JButton("...");
		categoryBtn.setPreferredSize(new Dimension(30, 21));
		categoryBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				
				SelectCriteriaDialog scd = new SelectCriteriaDialog(getThis(),
													categoryName, "category",selectedList.getProperty("category"));
				int option = scd.showDialog();
				if (option == JOptionPane.OK_OPTION)
				{
					selectedList.setProperty("category", scd.getSelectedCriterias());
					StringTokenizer strTknzr = new StringTokenizer(scd.getSelectedCriterias(),",");
					String newStr = "";
					while(strTknzr.hasMoreTokens()){
						newStr += getString(strTknzr.nextToken().toString());
						if(strTknzr.hasMoreTokens()){
							newStr += ",";
						}
					}
					categoryField.setText(newStr);
				}
			}
		});
		//
		// EntityType field
		//
		
		entityTypeField = new JTextField(16);
		entityTypeField.setEditable(false);
		entityTypeField.setText(getString("All"));
		
		entityTypeCombo = new JComboBox();
		entityTypeCombo.addItem(getString("include"));
		entityTypeCombo.addItem(getString("un-include"));
		entityTypeCombo.setPreferredSize(new Dimension(75, 21));
		
		// ResourceType holds entity-type keys. The field shows the native-language form of each
		// key, while selectedList gets the display value from the entity map, which OK later
		// reverses.
		String entityTypeValue = delayRuleProp.getProperty("ResourceType");
		String newPCText = "" ;
		if (!(entityTypeValue == null || entityTypeValue.equalsIgnoreCase(""))){
			
			// In Case Value Exists
			StringTokenizer strTknzr = new StringTokenizer(entityTypeValue,",");
			String newStr = "";
			// Maps entity-type key to display value. The key is used directly when the map has no
			// entry for it.
			Map loadedEntityMap = alarmapi.getAllEntitytypeMap();
			
			while(strTknzr.hasMoreTokens())
			{
				String tempStr = strTknzr.nextToken().toString();
				// selectedList keeps the type display values without "!". The field shows the
				// native-language form of the stored values.
				if(tempStr.startsWith("!"))
				{
					entityTypeCombo.setSelectedIndex(1);
					newStr += FMClientUtil.getNativeString(tempStr.substring(1,tempStr.length()));
					newPCText += getEntityDisplayValue(loadedEntityMap, tempStr.substring(1,tempStr.length()));
				}
				else
				{
					newStr += FMClientUtil.getNativeString(tempStr);
					newPCText += getEntityDisplayValue(loadedEntityMap, tempStr);
				}
				
				if(strTknzr.hasMoreTokens())
				{
					newStr += ",";					
					newPCText += ",";					
				}
			}
			entityTypeField.setText(newStr);
			selectedList.setProperty("entity",newPCText);
		}
		else
			entityTypeField.setText(getString("All"));
		
		entityTypeBtn = new JButton("...");
		entityTypeBtn.setPreferredSize(new Dimension(30, 21));
		entityTypeBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
                Vector entityVector = new Vector();
                // The options offered are the map's display values, matching what selectedList
                // stores and what OK looks up.
                Map entityMap = alarmapi.getAllEntitytypeMap();
				entityVector.addAll(entityMap.values());
				entityString = (String[]) entityVector.toArray(new String[entityVector.size()]);
				// Entity types use the SelectCriteriaSubDialog subclass rather than the plain
				// selection dialog.
				SelectCriteriaDialog scd = new SelectCriteriaSubDialog(getThis(),
													 entityString, "entityType",selectedList.getProperty("entity"));
				int option = scd.showDialog();
				if (option == JOptionPane.OK_OPTION)
				{
					selectedList.setProperty("entity", scd.getSelectedCriterias());
					StringTokenizer strTknzr = new StringTokenizer(scd.getSelectedCriterias(),",");
					String newStr = "";
					while(strTknzr.hasMoreTokens()){
						newStr += FMClientUtil.getNativeString(strTknzr.nextToken().toString());
						if(strTknzr.hasMoreTokens()){
							newStr += ",";
						}
					}
					entityTypeField.setText(newStr);
				}
			}
		});
		
		
		// AlarmId Filter Panel
		
		alarmIdField = new JTextField(16);
		alarmIdField.setEditable(false);
		alarmIdField.setText(getString("All"));
		
		alarmIdCombo = new JComboBox();
		alarmIdCombo.addItem(getString("include"));
		alarmIdCombo.addItem(getString("un-include"));
		alarmIdCombo.setPreferredSize(new Dimension(75, 21));
		
		// Alarm ids are stored as given. Only the first character of the whole string decides
		// whether the list is negated and has its "!" prefixes stripped.
		String alarmIdValue = delayRuleProp.getProperty("AlarmId");
		if(alarmIdValue != null)
		{
			if(!alarmIdValue.startsWith("!")){
				selectedList.setProperty("alarmId", alarmIdValue);
				alarmIdField.setText(alarmIdValue);
			}
			
			else{
			// Each token keeps the text after its last "!". A token that ends in "!" contributes
			// "null".
			alarmIdCombo.setSelectedIndex(1);	
			StringTokenizer strTknzr = new StringTokenizer(alarmIdValue,",");
			String newStr = "";
			
			while(strTknzr.hasMoreTokens()){
				String tempStr = strTknzr.nextToken().toString();
				String alarmIdName = null;
				int lastIndex = tempStr.lastIndexOf('!');
				if(lastIndex >= 0 && lastIndex < tempStr.length() -1){
					alarmIdName = tempStr.substring((lastIndex+1));
				}
				newStr += alarmIdName;
				if(strTknzr.hasMoreTokens()){
					newStr += ",";
				}
			}
			
			selectedList.setProperty("alarmId",newStr);
			alarmIdField.setText(newStr);
			}
		}
		
		alarmIdBtn = new JButton("...");
		alarmIdBtn.setPreferredSize(new Dimension(30, 21));
		alarmIdBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// The alarm ids offered depend on the type of the network element this dialog was
				// opened for.
				String neType = moApi.getNETypeByNEId(neId);
	            Vector alarmIdVector = alarmapi.getNeAlarmIds(neType);
				alarmIdString = (String[]) alarmIdVector.toArray(new String[alarmIdVector.size()]);
				SelectCriteriaDialog scd = new SelectCriteriaDialog(getThis(),
												alarmIdString, "alarmId",selectedList.getProperty("alarmId"));
				int option = scd.showDialog();
				if (option == JOptionPane.OK_OPTION)
				{
					selectedList.setProperty("alarmId", scd.getSelectedCriterias());
					StringTokenizer strTknzr = new StringTokenizer(scd.getSelectedCriterias(),",");
					String newStr = "";
					while(strTknzr.hasMoreTokens()){
						newStr += FMClientUtil.getString(strTknzr.nextToken().toString());
						if(strTknzr.hasMoreTokens()){
							newStr += ",";
						}
					}
					alarmIdField.setText(newStr);
				}
			}
		});
		
		//
		//Building  Time Panel
		//
		
		startTimeChooser = new CalendarComboBox(false,true);
		startTimeChooser.setPreferredSize(new java.awt.Dimension(100, 24));
		
		// Begin and End are "HH:mm" strings. For example, "08:30" sets hour 8 and minute 30, and
		// the chooser's seconds are left as they were.
		String beginTime = delayRuleProp.getProperty("Begin");
		if(beginTime!= null)
		{
			StringTokenizer strTknr = new StringTokenizer(beginTime,":");
		
			startTimeChooser.setHourOfDay(Integer.parseInt(strTknr.nextToken()));
			startTimeChooser.setMinute(Integer.parseInt(strTknr.nextToken()));
		}
		else{
				// Without a stored begin time, the start is midnight.
				startTimeChooser.setHourOfDay(0);
				startTimeChooser.setMinute(0);
				startTimeChooser.setSecond(0);
		}
		endTimeChooser = new CalendarComboBox(false,true);
		endTimeChooser.setPreferredSize(new java.awt.Dimension(100,24));
		
		String endTime = delayRuleProp.getProperty("End");
		if(endTime != null)
		{
			StringTokenizer strTknr = new StringTokenizer(endTime,":");
			endTimeChooser.setHourOfDay(Integer.parseInt(strTknr.nextToken()));
			endTimeChooser.setMinute(Integer.parseInt(strTknr.nextToken()));
		}else
		{
			// Without a stored end time, the end equals the start. OK rejects that as a zero span
			// until the user changes one of them.
			long startTime = startTimeChooser.getTime();
			endTimeChooser.setTime(startTime);
		}
		
		//
		// Setting defaults
		//
		alarmdelaySeconds = new IntegerField() ;
		// The stored delay is shown unchanged. setRange is applied before the text is set.
		String delaySecs = delayRuleProp.getProperty("DelaySecond");
		alarmdelaySeconds.setRange(delayRange);
		alarmdelaySeconds.setText(delaySecs);
		
		//
		// Help button
		//
		helpButton = new JButton(getString("Help"));
		helpButton.setPreferredSize(new Dimension(75, 24));
		
		//
		// Cancel button
		//
		cancelButton = new JButton(getString("Cancel"));
		cancelButton.setMnemonic('C');
		cancelButton.setPreferredSize(new Dimension(75, 24));
		cancelButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Cancel discards all edits; nothing is sent to the alarm API.
				getThis().setVisible(false);
				getThis().dispose();
			}
		});
		
		okButton = new JButton(getString("OK"));
		okButton.setMnemonic('O');
		okButton.setPreferredSize(new Dimension(75, 24));
		okButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				//
				// validate the input and update the delay rule
				//
				
				Properties criteriaProp = new Properties();
				
				// OK validates in a fixed order and returns at the first failure, leaving the
				// dialog open. Only then does it build the new property set.
				Calendar cal1 = startTimeChooser.getCalendar();
				Calendar cal2 = endTimeChooser.getCalendar();
				
				int date = cal1.get(Calendar.DATE);
				int month = cal1.get(Calendar.MONTH);
				int year = cal1.get(Calendar.YEAR);
				
				// Copying the start's date into the end calendar means only the times of day are
				// compared. Start 08:00 with end 07:30 is rejected, so a window cannot cross
				// midnight.
				cal2.set(year, month, date);
				
				if(cal1.getTime().after(cal2.getTime())){
					JOptionPane.showMessageDialog(getThis(), getString("Invalidinputtime"));
					return;
				}
				
				// The difference is in milliseconds, so dividing by 1000 gives whole seconds. For
				// example, 08:00 to 09:30 gives 5400.
				long timeDifference  = cal2.getTime().getTime() - cal1.getTime().getTime();
				int timeSpan = (int)(timeDifference/1000);
				
				if(timeSpan <= 0){
					JOptionPane.showMessageDialog(getThis(), getString("timeSpanCantbeZero"));
					return;
				}
				
				// Rules keep only hours and minutes, so two times inside the same minute would be
				// stored as an equal, empty window. This check rejects them even when the seconds
				// differ.
				SimpleDateFormat dateformat = new SimpleDateFormat("HH:mm");
				
				String beginTime = dateformat.format(startTimeChooser.getDate());
				String endTime = dateformat.format(endTimeChooser.getDate());
							
				if(beginTime.equalsIgnoreCase(endTime)){
					JOptionPane.showMessageDialog(getThis(), getString("timeSpanCantbeZero"));
					return;
				}
			
				// Only one alarm id is accepted. The check counts comma-separated entries in the
				// displayed text.
				String alarmIdFieldStr = alarmIdField.getText();
				StringTokenizer alarmIdStrTknzr = new StringTokenizer(alarmIdFieldStr,",");
				
				if(alarmIdStrTknzr.countTokens() > 1){
					
					JOptionPane.showMessageDialog(getThis(), getString("morethenOneAlarmId"));
					return;
				}
				
				// Only one entity type is accepted, checked the same way on the displayed text.
				String entityTypeFieldStr = entityTypeField.getText();
				StringTokenizer entityTypeStrTknzr = new StringTokenizer(entityTypeFieldStr,",");
				
				if(entityTypeStrTknzr.countTokens() > 1){
										
					JOptionPane.showMessageDialog(getThis(), getString("morethenEntityType"));
					return;
				}
				//
				criteriaProp.put("Begin", beginTime);
		        criteriaProp.put("End", endTime);
					
				// An empty delay blocks the save and returns focus to the delay field.
				String alarmdelSecs = alarmdelaySeconds.getText();
				
				if(alarmdelSecs.equalsIgnoreCase("") || alarmdelSecs== null){
    				
					JOptionPane.showMessageDialog(getThis(), getString("EmptyDelaySeconds"));
					alarmdelaySeconds.requestFocus();
					return;
				}
				else
				    criteriaProp.put("DelaySecond", alarmdelSecs);
				
                String entityName = selectedList.getProperty("entity");
				StringTokenizer strTknr;
				String str;
				Object keyStr, obj;
				String valueStr;
				String entityNameStr="";
				int i;

				// The stored form needs map keys, but selectedList holds display values. Each
				// chosen value is therefore found by scanning every key and comparing its value
				// without regard to case.
				Map entityMap = alarmapi.getAllEntitytypeMap();
				Set entityMapKeySet = entityMap.keySet();
				Object[ ] KeyStr= entityMapKeySet.toArray();
				if (entityTypeCombo.getSelectedIndex()==0){
					if(!entityName.equalsIgnoreCase("All")){
						strTknr = new StringTokenizer(entityName,",");
					    while (strTknr.hasMoreTokens()) {
					    	str= strTknr.nextToken();
						    // A display value whose key is K adds K, or "!K" in the un-include
						    // branch. Several keys sharing one display value would all be added.
						    for(i=0; i<KeyStr.length; i++){
							   keyStr = KeyStr[i];
							   obj = entityMap.get(keyStr);
							   valueStr = obj.toString();
							   if (str.equalsIgnoreCase(valueStr)){
								if(entityNameStr.equalsIgnoreCase("")){
									entityNameStr +=keyStr;
								} else{
									entityNameStr +=","+keyStr;
								}
							   }
						   }
					   }
					// ResourceType is written only when the selection is not "All", so "All"
					// leaves the rule without an entity restriction.
					criteriaProp.put("ResourceType",entityNameStr);
					}
				}
				else{
					if(!(entityName.equalsIgnoreCase("All"))){
						StringTokenizer newStrTknzr = new StringTokenizer(entityName,",");
					    entityName = "";
						while (newStrTknzr.hasMoreElements()){
							str = newStrTknzr.nextToken();
						    for(i=0; i<KeyStr.length; i++){
							   keyStr = KeyStr[i];
							   obj = entityMap.get(keyStr);
							   valueStr = obj.toString();
							   if (str.equalsIgnoreCase(valueStr)){
									if(entityNameStr.equalsIgnoreCase("")){
										entityNameStr +="!"+keyStr;
									} else{
										entityNameStr +=","+"!"+keyStr;
									}
							   }
						   }
					   }
					criteriaProp.put("ResourceType",entityNameStr);

					}
				}
					
				// Each selected severity name becomes its index in severityName, compared without
				// regard to case. For example, "Major,Minor" becomes "2,3".
				if(severityCombo.getSelectedIndex() == 0){
					StringTokenizer selItem = new StringTokenizer(
					selectedList.getProperty("severity"), ",");
					char ch = '1';
				    String newString = "";
				    String tempString;
					boolean allOptionSelected = false;
					while (selItem.hasMoreElements()) {
						tempString = (String) selItem.nextElement();
						char tempCh = ch;
						i = 0;
					    while (i < severityName.length) {
							// A selected "All" sets the flag, and Severity is then left out of the
							// rule whatever else was chosen.
							if ((i == 0) && (tempString.equalsIgnoreCase("All"))){
								allOptionSelected = true;
							}else if (tempString.equalsIgnoreCase(severityName[i])){
								newString = newString + String.valueOf(i);
							}
							 i ++;
							 tempCh++;
					    }
						 if (selItem.hasMoreElements()){
							 newString = newString + ",";
						 }
					  }
					System.out.println("severity newString " + newString);
					if (!allOptionSelected){
						criteriaProp.put("Severity",newString);
					}
				}else{
					StringTokenizer selItem = new StringTokenizer(
					selectedList.getProperty("severity"), ",");
					char ch = '0';
				    String newString = "";
				    String tempString;
					boolean allOptionSelected = false;
					while (selItem.hasMoreElements()) {
						tempString = (String) selItem.nextElement();
						char tempCh = ch;
						i = 0;
					    while (i < severityName.length) {
							if ((i == 0) && (tempString.equalsIgnoreCase("All"))){
								allOptionSelected = true;
							}
							else if (tempString.equalsIgnoreCase(severityName[i])){
								newString = newString + String.valueOf(i);
							}

							 i ++;
							 tempCh++;
					    }
						 if (selItem.hasMoreElements()){
							 newString = newString + ",";
						 }
					}
					// In un-include mode, each index gets a "!" prefix, so "2,3" becomes "!2,!3".
					if (!allOptionSelected){
						StringTokenizer newStrTknzr = new StringTokenizer(newString,",");
						newString = "";
	                    while(newStrTknzr.hasMoreElements()){
	                    	newString += "!" + (String)newStrTknzr.nextElement();
	                    	if(newStrTknzr.hasMoreElements())
	                    		newString +=",";
	                    }
						
	                    criteriaProp.put("Severity",newString);
					}
					System.out.println("severity newString " + newString);
				}
					// Categories are stored as the selected names, with a "!" prefix on each in
					// un-include mode. "All" omits the key.
					String categoryNameList = selectedList.getProperty("category");
					if(categoryCombo.getSelectedIndex() == 0){
						
						System.out.println("categoryNameList " + categoryNameList);
						
						if(!categoryNameList.equalsIgnoreCase("All")){
							criteriaProp.put("Category",categoryNameList);
						}
					}else{
						if(!categoryNameList.equalsIgnoreCase("All")){
							StringTokenizer newStrTknzr = new StringTokenizer(categoryNameList,",");
							categoryNameList = "";
	                        while(newStrTknzr.hasMoreElements()){
	                        	categoryNameList += "!" + (String)newStrTknzr.nextElement();
	                        	if(newStrTknzr.hasMoreElements())
	                        		categoryNameList +=",";
	                        }
							
	                        criteriaProp.put("Category",categoryNameList);
						}
					
					}
					// Alarm ids follow the same rule as categories.
					String alarmIDList = selectedList.getProperty("alarmId");
					if(alarmIdCombo.getSelectedIndex() == 0){
						System.out.println("alarmIDList " + alarmIDList);
						if(!alarmIDList.equalsIgnoreCase("All"))
							criteriaProp.put("AlarmId",alarmIDList);
					}else{
						if(!alarmIDList.equalsIgnoreCase("All")){
							StringTokenizer newStrTknzr = new StringTokenizer(alarmIDList,",");
							alarmIDList = "";
	                        while(newStrTknzr.hasMoreElements()){
	                        	alarmIDList += "!" + (String)newStrTknzr.nextElement();
	                        	if(newStrTknzr.hasMoreElements())
	                        		alarmIDList +=",";
	                        }
							
	                        criteriaProp.put("AlarmId",alarmIDList);
						}
					
					}
					// The original RuleId is copied so the update targets the same rule.
					criteriaProp.put("RuleId", delayRuleProp.getProperty("RuleId"));
					
										
		        BasicFilter alrmFilter = new BasicFilter();
		        alrmFilter.setName(ruleNameField.getText());

				alrmFilter.setProperties(criteriaProp);
				System.out.println("criteriaProp : " + criteriaProp);
				
				String ruleName = ruleNameField.getText();
				// This is always true for a loaded rule with an id, because the field is read-only
				// and filled from RuleId.
				if(ruleName != null && !ruleName.equals("")){
					try{
			            // Only criteriaProp and the network element id are sent. A key absent from
			            // criteriaProp means "no restriction" for that criterion.
			            alarmapi.updateDelayRules(neId, criteriaProp);
					}
					catch(AlarmOperationException optex){
						// Operation error type 2 adds the no-privilege message and type 4 adds the
						// element-down message. Any other type shows the generic error alone.
						int type = optex.getType();
	        			String mes = "";
	        			if(type == 2){
	        				mes=getString("NoAlarmOperationPri");
					}else if(type == 4){
						mes=getString("NeIsDown");
					}
	        			JOptionPane.showMessageDialog(getThis(),getString("ErorrAlarmOperation") + mes, getString("Error"),
	        					          				JOptionPane.ERROR_MESSAGE);            
					}catch(Exception e1){
						System.out.println("Exception in When Getting Delay Rules in AlarmDelayRulesModifyDialog.java :");						
						e1.printStackTrace();
					}
					// The dialog closes after the update attempt whether it succeeded or failed.
					getThis().setVisible(false);
					getThis().dispose();			
				}else{
					JOptionPane.showMessageDialog(getThis(), getString("PleaseenteralarmdelayruleName"));
					ruleNameField.requestFocus();
				}
								
				
				System.out.println("Alarm Delay Rule has been modified !!!");
			}
		});
	}
	
	/**
	 * Turns each selected item into a letter given by its position in originalItems, starting at
	 * 'a' and compared against the localized item. With severityName, "Major" gives 'c'. Items are
	 * comma-separated, and an item that matches nothing contributes no letter.
	 */
	private String getMultiSelectedList(String[] originalItems, String selectedItems)
	{
		StringTokenizer selItem = new StringTokenizer(selectedItems, ",");
		String tempString;
		String newString = "";
		char ch = 'a';
		
		while (selItem.hasMoreElements())
		{
			tempString = (String) selItem.nextElement();
			char tempCh = ch;
			int i = 0;
			while ( i < originalItems.length )
			{
				if ( tempString.equalsIgnoreCase(getString(originalItems[i])) )
					newString = newString + tempCh;

				i ++;
				tempCh++;
			}
			if (selItem.hasMoreElements())
				newString = newString + ",";
		}
		return newString;
	}
	
	/**
	 * Falls back to the key itself, so a type missing from the map still shows something and still
	 * round-trips.
	 */
	private String getEntityDisplayValue(Map entityMap, String key)
	{
		Object value = entityMap.get(key);
		return value == null ? key : value.toString();
	}
	
	/**
	 * Every label and message in this dialog is looked up by resource key through FMClientUtil.
	 */
	public String getString(String key)
	{
		return FMClientUtil.getString(key);
	}
	
	/**
	 * Puts the main pane in the middle column and third row of a 4dlu-margined grid on the content
	 * panel.
	 */
	private void build()
	{
		FormLayout layout = new FormLayout("4dlu, fill:pref:grow, 4dlu",
		          						   "pref, 4dlu, fill:pref:grow,5dlu");
		
		PanelBuilder builder = new PanelBuilder(layout, contentPanel);
		CellConstraints cc = new CellConstraints();
		
		builder.add(buildMainPane(), cc.xy(2, 3));
	}
	
	/**
	 * Builds a header panel with a fixed title, description and the about-dialog icon, and a
	 * height of 80.
	 */
	private Component buildHeader()
	{
		return new HeaderPanel("Alarm Setting",
							   "Seting Rules of Alarm.\n" + 
							   "Each tab provides a context-sensitive help button.",
							   ResourceManager.getIcon("aboutDialog.icon"), 80);
	}
	
	/**
	 * The labels sit in column 4, the fields span columns 6 and 7, the "..." buttons are in column
	 * 9 and the include combos in column 11. Criteria use every second row from 6 to 18, with
	 * separators in rows 3 and 19.
	 */
	private Component buildMainPane()
	{
		FormLayout fl = new FormLayout(
		    					 "2dlu,2dlu,4dlu,pref,4dlu,80dlu,30dlu,4dlu,20dlu,2dlu,pref",
		    					 "pref,6dlu,4dlu,1dlu,1dlu," +
		    					 "21dlu,4dlu,"+"21dlu,4dlu,21dlu,4dlu,21dlu,4dlu," +
		 						 "21dlu,4dlu,21dlu,4dlu,"+"21dlu,10dlu,"+"18dlu");
		
		PanelBuilder builder = new PanelBuilder(fl);
		builder.setDefaultDialogBorder();
		
		CellConstraints cc = new CellConstraints(); 
		
		// Alarm Delay Rule Name 
		builder.addLabel(getString("RuleId"), "2, 1");		
		builder.add(ruleNameField, "4, 1, 4, 1");
		        
        builder.addSeparator(""    , "1, 3, 10, 1");
    
       
        // severity field
        builder.addLabel(getString("severity"),"4,6");
        builder.add(severityField,"6,6,2,1");
        builder.add(severityBtn,"9,6");		
        builder.add(severityCombo,"11,6");
         
		// category field
		builder.addLabel(getString("category"),"4,8");
		builder.add(categoryField,"6,8,2,1");
		builder.add(categoryBtn,"9,8");
		builder.add(categoryCombo,"11,8");
        
       // EntityType field
		builder.addLabel(getString("entityType"),"4,10");
		builder.add(entityTypeField,"6,10,2,1");
		builder.add(entityTypeBtn,"9,10");
		builder.add(entityTypeCombo,"11,10");
		
		//AlarmId field
		builder.addLabel(getString("alarmId"),"4,12");
		builder.add(alarmIdField,"6,12,2,1");
		builder.add(alarmIdBtn,"9,12");
		builder.add(alarmIdCombo,"11,12");
		
		// DelaySeconds field
		builder.addLabel(getString("DelaySeconds"),"4,14");
		builder.add(alarmdelaySeconds,"6,14,2,1");
		
		//Start Time field
		builder.addLabel(getString("fromTime"),"4,16");
		builder.add(startTimeChooser,"6,16,2,1");
		
		//EndTime field
		builder.addLabel(getString("toTime"),"4,18");
		builder.add(endTimeChooser,"6,18,2,1");
		
		builder.addSeparator(""    , "1, 19, 10, 1");
		
		// The button bar spans columns 1 to 9 of the last row.
		builder.add(buildButtonBar(), "1, 20,9,1");
				
		return builder.getPanel();
	}
	
	/**
	 * The leading glue pushes OK and Cancel to the trailing edge.
	 */
	private JComponent buildButtonBar()
	{
		ButtonBarBuilder2 builder = new ButtonBarBuilder2();
		
		builder.addUnrelatedGap();
		builder.addGlue();
		builder.addButton(okButton);
		builder.addUnrelatedGap();
		builder.addButton(cancelButton);
		
		return builder.getPanel();
	}
}
