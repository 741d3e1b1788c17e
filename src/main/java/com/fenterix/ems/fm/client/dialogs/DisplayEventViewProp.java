/*
 * Loads an existing event view's stored settings into the inherited add-view form so they can be
 * edited, then saves the changes back to the server. showFilterForm runs the base setup, reads the
 * UserView for viewId, turns each criteria entry into selections, text-field summaries and choice
 * indexes, and ticks the stored display columns. It works through state shared with the
 * superclass, chiefly criteriaObjects (widgets by key), selectedList, criteriaProps and
 * columnObjects. okBtn_performed checks the time range, posts the criteria and column list with
 * updateView, and reopens the view if it was already open.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.fenterix.ems.fm.FMConstant;
import com.fenterix.ems.fm.client.browser.EventMainPanel;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.view.UserView;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * Edit form for one saved event view; the view named by the user name followed by "_all_event" is
 * treated as the default view, with its criteria controls locked.
 */
public class DisplayEventViewProp extends AddEventViewPanel {
	/**
	 * Id of the view being edited; it is used to fetch the stored UserView, to spot the default
	 * view, and as the key passed to updateView.
	 */
	private String viewId = null;
	private int viewType;
	/**
	 * Constructor to create event view properties
	 * @param view Event display Browser.
	 */
	public DisplayEventViewProp(EventMainPanel view, String viewId, int viewType) {
		super(view, viewType);
		this.viewId = viewId;
		this.viewType = viewType;
	}

	/**
	 * To show the filter Form.
	 */
	public void showFilterForm()
	{ 		
		// The base form setup runs first, because everything below looks up widgets in
		// criteriaObjects and changes the dialog title and fields.
		super.showFilterForm();
		customViewDialog.setTitle(getString("CustomViewProperties"));
		final String customViewName = viewId;
		// Applies only to the default view: Enter closes the dialog without saving, and every
		// criteria control below is disabled, so only the display columns can change.
		if(customViewName.equalsIgnoreCase(FMClientUtil.getUserName() + "_all_" + "event"))
		{	
			/* This key action is to restrict default views to be edited */
			scrollPane.registerKeyboardAction(new ActionListener(){
				@Override
				public void actionPerformed(ActionEvent e)
				{		
					customViewNameTField.getText();
					disposeFilterDialog();
				}

			}, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false), JComponent.WHEN_IN_FOCUSED_WINDOW);

			// Each key must map to a widget of the cast type; a missing key makes the cast value
			// null and the following call throws a NullPointerException.
			Object buttobj = criteriaObjects.get("NE-button");
			((JButton)buttobj).setEnabled(false);

			buttobj = criteriaObjects.get("entity-button");
			((JButton)buttobj).setEnabled(false);

			buttobj = criteriaObjects.get("eventId-button");
			((JButton)buttobj).setEnabled(false);

			buttobj = criteriaObjects.get("NE-choice");
			((JComboBox)buttobj).setEnabled(false);

			buttobj = criteriaObjects.get("entity-choice");
			((JComboBox)buttobj).setEnabled(false);

			buttobj = criteriaObjects.get("eventId-choice");
			((JComboBox)buttobj).setEnabled(false);

			buttobj = criteriaObjects.get("From");
			((JCheckBox)buttobj).setEnabled(false);

			buttobj = criteriaObjects.get("To");
			((JCheckBox)buttobj).setEnabled(false);

			buttobj = criteriaObjects.get("entityInstance-choice");
			((JComboBox)buttobj).setEnabled(false);

			buttobj = criteriaObjects.get("entityInstance-textfield");
			((JTextField)buttobj).setEditable(false);

			startTimeChooser.setEnabled(false);
			endTimeChooser.setEnabled(false);
		}
		// The name field is never editable here, because the view keeps its existing id.
		customViewNameTField.setEditable(false);
		// If no UserView comes back, a message is printed and the form keeps its base values, but
		// showCustomViewPanel still runs at the end.
		UserView usrView = browser.getViewProperties(viewId);
		if(usrView == null)
			System.out.println("UserView Object is NULL");
		else
		{
			criteriaProp = usrView.getCriteriaProperties();
			
			// From here on, the Properties returned by moApi replace the stored criteria, and all
			// parsing below reads that result.
			criteriaProp = moApi.getCriteriaProp(criteriaProp);
			
			String neProp = criteriaProp.getProperty("source");
			String neGrpProp = criteriaProp.getProperty("neGroup");
			// Defaults to "source"; it switches to "neType" only when source and neGroup are both
			// absent and neType is present. This choice later decides whether group display names
			// are merged.
			selectedType = "source";
			if(neProp == null && neGrpProp == null){
				neProp = criteriaProp.getProperty("neType");
				if(neProp != null){
					selectedType = "neType";
				}
			}

			if(neProp != null){
				// A value starting with "!" is an exclusion list, and each token keeps only the
				// text after its last "!", so "!a,!b" becomes "a,b". A token that ends in "!" adds
				// the text "null".
				if(!neProp.startsWith("!"))
					selectedList.setProperty("NE",neProp);
				else
				{
					StringTokenizer strTknzr = new StringTokenizer(neProp, ",");
					String newStr = "";
					while (strTknzr.hasMoreTokens()) 
					{
						String tempStr = strTknzr.nextToken();
						String neTypeName = null;
						int lastIndex = tempStr.lastIndexOf('!');
						if(lastIndex >=0 && lastIndex < tempStr.length()-1)
							neTypeName = tempStr.substring(lastIndex+1);
						
						newStr = newStr + neTypeName;
						if(strTknzr.hasMoreTokens())
							newStr = newStr + ",";
					}
					selectedList.setProperty("NE",newStr);
				}
			}
			// Same exclusion rule as for NE, stored under NEGroup.
			if(neGrpProp != null){
				if(!neGrpProp.startsWith("!")){
					selectedList.setProperty("NEGroup",neGrpProp);
				}else{
					StringTokenizer strTknzr = new StringTokenizer(neGrpProp, ",");
					String newStr = "";
					while (strTknzr.hasMoreTokens()) 
					{
						String tempStr = strTknzr.nextToken();
						String neTypeName = null;
						int lastIndex = tempStr.lastIndexOf('!');
						if(lastIndex >=0 && lastIndex < tempStr.length()-1)
							neTypeName = tempStr.substring(lastIndex+1);
						
						newStr = newStr + neTypeName;
						if(strTknzr.hasMoreTokens())
							newStr = newStr + ",";
					}
					selectedList.setProperty("NEGroup",newStr);
				}
			}
			
			// Entity types follow the same rule: the plain value is stored as is, and a "!" list
			// is stripped token by token.
			String entityProp = criteriaProp.getProperty("entityType");
			if(entityProp != null){
				if(!entityProp.startsWith("!"))
					selectedList.setProperty("entity",entityProp);
				else
				{
					StringTokenizer strTknzr = new StringTokenizer(entityProp, ",");
					String newStr = "";
					while (strTknzr.hasMoreTokens()) 
					{
						String tempStr = strTknzr.nextToken();
						String entityName = null;
						int lastIndex = tempStr.lastIndexOf('!');
						if(lastIndex >=0 && lastIndex < tempStr.length()-1)
							entityName = tempStr.substring(lastIndex+1);

						newStr = newStr + entityName;
						if(strTknzr.hasMoreTokens())
							newStr = newStr + ",";
					}
					selectedList.setProperty("entity",newStr);
				}
			}
			
			// Event ids follow the same stripping rule, stored under eventId.
			String enventIdProp = criteriaProp.getProperty("eventId");
			if(enventIdProp != null){
				if(!enventIdProp.startsWith("!"))
					selectedList.setProperty("eventId",enventIdProp);
				else
				{
					StringTokenizer strTknzr = new StringTokenizer(enventIdProp, ",");
					String newStr = "";
					while (strTknzr.hasMoreTokens()) 
					{
						String tempStr = strTknzr.nextToken();
						String entityName = null;
						int lastIndex = tempStr.lastIndexOf('!');
						if(lastIndex >=0 && lastIndex < tempStr.length()-1)
							entityName = tempStr.substring(lastIndex+1);

						newStr = newStr + entityName;
						if(strTknzr.hasMoreTokens())
							newStr = newStr + ",";
					}
					selectedList.setProperty("eventId",newStr);
				}
			}
			
			// Uses extendCriteria as it stands at this point; it is reloaded from FMClientUtil
			// further down, before those widgets are filled. Only include-type choices are
			// recorded, with a leading "!" stripped per token, so "!x,y" gives "x,y".
			if(extendCriteria != null){
				for(int i=0;i<extendCriteria.size();i++){
					Properties prop = (Properties) extendCriteria.get(i);
					String label = (String)prop.get("label");
					String choicetype = (String)prop.get("choiceType");
					String type = (String)prop.get("type");
					String criteriaStr = criteriaProp.getProperty(label);
					if( criteriaStr != null ){
						if( choicetype.indexOf("include") >= 0){
							StringTokenizer strTknzr = new StringTokenizer(criteriaStr, ",");
							String newStr = "";
							while (strTknzr.hasMoreTokens()){
								String tempStr = strTknzr.nextToken();
								String textStr ="";
								if(tempStr.startsWith("!")){
									int lastIndex = tempStr.lastIndexOf('!');
									if(lastIndex >=0 && lastIndex < tempStr.length()-1)
										textStr = tempStr.substring(lastIndex+1);
								}else{
									textStr = tempStr;
								}
								newStr = newStr + textStr;
								if(strTknzr.hasMoreTokens())
									newStr = newStr + ",";
							}
							selectedList.setProperty(label,newStr);
						}
					}
				}
			}
			// Only the first character is dropped from a negated group id, so "!3,4" gives "3,4".
			String groupProp = criteriaProp.getProperty("logicalGroup");
			if( groupProp != null ){
				StringTokenizer strTknr = new StringTokenizer(groupProp, ",");
				String groupStr = "";
				while( strTknr.hasMoreTokens() )
				{
					String tempStr = strTknr.nextToken();
					if(!tempStr.startsWith("!")){
						groupStr += tempStr;
					}else{
						groupStr += tempStr.substring(1,tempStr.length());
					}

					if (strTknr.hasMoreElements()) {
						groupStr += ",";
					}
				}
				selectedList.setProperty("logicalGroup",groupStr);
			}

			System.out.println("CriteriaProp is : " + criteriaProp);
			String viewName = usrView.getViewName();
			// A null or empty name leaves the field as the base form left it; the default view
			// shows the localized AllEvents label instead of its id.
			if ( viewName != null && !viewName.equals("") ) {
				String sDefaultViewName = FMClientUtil.getUserName() + "_all_" + "event";
				if (viewName.equalsIgnoreCase(sDefaultViewName)) {
					customViewNameTField.setText(FMClientUtil.getString("AllEvents"));
				}else {
					customViewNameTField.setText(viewName);
				}
			}

			// The display text comes from neTypeLable when present. Otherwise it comes from
			// source_displayName plus neGroup_displayName, and the matching raw values are kept
			// alongside.
			String neTypeStr = criteriaProp.getProperty("neTypeLable");
			String neTypName = criteriaProp.getProperty("neType");
			
			String displayNamekey = "neTypeLable";
			String neGrpTypeStr = null;
			String neGrpTypName = null;
			

			String displayGrpNamekey = null;

			if(neTypeStr == null){
				neTypeStr = criteriaProp.getProperty("source_displayName");
				neTypName = criteriaProp.getProperty("source");
				displayNamekey = "source_displayName";
				neGrpTypeStr = criteriaProp.getProperty("neGroup_displayName");
				neGrpTypName = criteriaProp.getProperty("neGroup");
				displayGrpNamekey = "neGroup_displayName";
			}
			if(neTypeStr != null){
				// criteriaProps is cleared and reseeded with the display label only when some
				// display text was found.
				criteriaProps.clear();
				criteriaProps.put(displayNamekey,neTypeStr);
			}
			// In source mode, group display names and values are appended to the NE ones. For
			// example, display "A" and group "G" give "A,G"; with no NE display text, the group
			// values are used alone.
			if(selectedType.equals("source")){
				if(neGrpTypeStr != null){
					criteriaProps.put(displayGrpNamekey,neGrpTypeStr);
				}
				if(neGrpTypeStr != null){
					if(neTypeStr != null){
						neTypeStr = neTypeStr + "," + neGrpTypeStr;
						neTypName = neTypName + "," + neGrpTypName;
					}else{
						neTypeStr = neGrpTypeStr;
						neTypName = neGrpTypName;
					}
				}
			}

			// The field shows only the first entry, followed by " ..." when more follow: "A,G"
			// shows "A ...". A raw value starting with "!" selects index 1 of NE-choice, the
			// exclusion choice.
			if(neTypeStr != null)
			{
				Object obj = criteriaObjects.get("NE-textfield");
				StringTokenizer strTknzr = new StringTokenizer(neTypeStr, ",");
				String newStr = "";
				while (strTknzr.hasMoreTokens()) 
				{
					System.out.println("----------> DisplayAlarmViewProp ");
					String tempStr = strTknzr.nextToken();
					String neTypeName = null;
					
					if(neTypName.startsWith("!")){
						Object obj1 = criteriaObjects.get("NE-choice");
						((JComboBox)obj1).setSelectedIndex(1);
					}
					if(tempStr.startsWith("!")){
						Object obj2 = criteriaObjects.get("NE-choice");
						int lastIndex = tempStr.lastIndexOf('!');
						if(lastIndex >=0 && lastIndex < tempStr.length()-1){
							neTypeName = tempStr.substring(lastIndex+1);
							
						}
					}else
						neTypeName = tempStr;
					
					newStr = newStr + neTypeName;
					if(strTknzr.hasMoreTokens())
					{
						newStr = newStr + " ...";
						break;
					}
				}
				((JTextField)obj).setText(newStr);
			}
			
			// Same one-entry summary for entity types; any negated token selects index 1 of
			// entity-choice before the loop stops.
			String entityTypeStr = criteriaProp.getProperty("entityType");
			if(entityTypeStr != null)
			{
				Object obj = criteriaObjects.get("entity-textfield");
				StringTokenizer strTknzr = new StringTokenizer(entityTypeStr, ",");
				String newStr = "";
				while (strTknzr.hasMoreTokens()) 
				{
					String tempStr = strTknzr.nextToken();
					String entityTypeName = null;
					if(tempStr.startsWith("!")){
						Object obj2 = criteriaObjects.get("entity-choice");
						((JComboBox)obj2).setSelectedIndex(1);
						int lastIndex = tempStr.lastIndexOf('!');
						if(lastIndex >=0 && lastIndex < tempStr.length()-1)
							entityTypeName = tempStr.substring(lastIndex+1);
					}else
						entityTypeName = tempStr;
					
					newStr = newStr + entityTypeName;
					if(strTknzr.hasMoreTokens())
					{
						newStr = newStr + " ...";
						break;
					}
				}
				((JTextField)obj).setText(newStr);
			}
			
			String entityInstanceStr = criteriaProp.getProperty("entityInstance");
			if(entityInstanceStr != null)
			{
				Object obj = criteriaObjects.get("entityInstance-textfield");
				// A value starting with "*" is treated as wrapped in one character at each end:
				// "*abc*" shows "abc" and selects choice 0. Any other value is shown as is and
				// selects choice 1. selectedList keeps the raw value.
				if(entityInstanceStr.startsWith("*")){
					((JTextField)obj).setText(entityInstanceStr.substring(1,entityInstanceStr.length()-1));
					
				}else
					((JTextField)obj).setText(entityInstanceStr);
				selectedList.setProperty("entityInstance",entityInstanceStr);
				
				Object obj1 = criteriaObjects.get("entityInstance-choice");
				if(entityInstanceStr.startsWith("*"))
					((JComboBox)obj1).setSelectedIndex(0);
				else 
					((JComboBox)obj1).setSelectedIndex(1);
			}
			
			// Event ids get the same summary and exclusion handling as entity types, using the
			// eventId widgets.
			String eventIdStr = criteriaProp.getProperty("eventId");
			if(eventIdStr != null)
			{
				Object obj = criteriaObjects.get("eventId-textfield");
				StringTokenizer strTknzr = new StringTokenizer(eventIdStr, ",");
				String newStr = "";
				while (strTknzr.hasMoreTokens()) 
				{
					String tempStr = strTknzr.nextToken();
					String eventIdName = null;
					if(tempStr.startsWith("!")){
						Object obj2 = criteriaObjects.get("eventId-choice");
						((JComboBox)obj2).setSelectedIndex(1);
						int lastIndex = tempStr.lastIndexOf('!');
						if(lastIndex >=0 && lastIndex < tempStr.length()-1)
							eventIdName = tempStr.substring(lastIndex+1);
					}else
						eventIdName = tempStr;
					
					newStr = newStr + eventIdName;
					if(strTknzr.hasMoreTokens())
					{
						newStr = newStr + " ...";
						break;
					}
				}
				((JTextField)obj).setText(newStr);
			}

			// Tokens are split on spaces, and the first is skipped. "and <ms>" sets only the end
			// date. "<ms> and <ms>" sets the start date, then the end date if a value follows. For
			// example, "X 1000 and 2000" ticks From at 1000 and To at 2000. A start value with no
			// token after it throws NoSuchElementException, and a non-numeric value throws
			// NumberFormatException.
			String createTimeStr = criteriaProp.getProperty("createTime");
			if(createTimeStr != null)
			{
				StringTokenizer strTknzr = new StringTokenizer(createTimeStr, " ");
				String tempStr = strTknzr.nextToken();
				while (strTknzr.hasMoreTokens()) 
				{
					tempStr = strTknzr.nextToken();
					if(tempStr.equalsIgnoreCase("and"))
					{
						tempStr = strTknzr.nextToken();
						Calendar calendar = Calendar.getInstance();
						calendar.setTimeInMillis(Long.parseLong(tempStr));
						endTimeChooser.setDate(calendar.getTime());
						Object obj = criteriaObjects.get("To");
						((JCheckBox)obj).setSelected(true);
					}
					else
					{
						Calendar calendar = Calendar.getInstance();
						calendar.setTimeInMillis(Long.parseLong(tempStr));
						startTimeChooser.setDate(calendar.getTime());
						Object obj = criteriaObjects.get("From");
						((JCheckBox)obj).setSelected(true);
						strTknzr.nextToken();//to eat the and
						if(strTknzr.hasMoreTokens())
						{
							tempStr = strTknzr.nextToken();
							calendar.setTimeInMillis(Long.parseLong(tempStr));
							endTimeChooser.setDate(calendar.getTime());
							Object obj2 = criteriaObjects.get("To");
							((JCheckBox)obj2).setSelected(true);
						}
					}
				}
			}

			// "**" shows the localized All text. Any other message containing "*" loses its first
			// and last characters and selects choice 0; without "*" it is shown as is with choice
			// 1.
			String message = criteriaProp.getProperty("message");
			if( message != null )
			{
				Object obj = criteriaObjects.get("message-textfield");
				if(message.equals("**"))
				{
					((JTextField)obj).setText(getString("All"));
				}else
				{
					Object o = criteriaObjects.get("message-choice");
					if(message.indexOf("*")!=-1){
						((JComboBox)o).setSelectedIndex(0);
						message=message.substring(1, message.length()-1);
					}else{
						((JComboBox)o).setSelectedIndex(1);
					}
					((JTextField)obj).setText(message);
				}
			}

			// Reloads the event extension criteria. Each entry's widgets are keyed "label:type"
			// and "label:choiceType". Match with a leading "*" strips the ends and selects 0;
			// include containing "!" strips negations and selects 1; other match values select 1;
			// everything else selects 0.
			extendCriteria = FMClientUtil.getExtendCriteria("event");
			if(extendCriteria != null){
				for(int i=0;i<extendCriteria.size();i++){
					Properties prop = (Properties) extendCriteria.get(i);
					String label = (String)prop.get("label");
					String choicetype = (String)prop.get("choiceType");
					String type = (String)prop.get("type");
					String criteriaStr = criteriaProp.getProperty(label);
					if( criteriaStr != null ){
						Object textobj = criteriaObjects.get(label+":"+type);
						Object choiceobj = criteriaObjects.get(label+":"+choicetype);
						if( choicetype.indexOf("match") >= 0 && criteriaStr.startsWith("*")){
							((JTextField)textobj).setText(criteriaStr.substring(1,criteriaStr.length()-1));
							((JComboBox)choiceobj).setSelectedIndex(0);
						}else if( choicetype.indexOf("include") >= 0 && criteriaStr.indexOf("!")>=0){
							((JComboBox)choiceobj).setSelectedIndex(1);
							StringTokenizer strTknzr = new StringTokenizer(criteriaStr, ",");
							String newStr = "";
							while (strTknzr.hasMoreTokens()){
								String tempStr = strTknzr.nextToken();
								String textStr ="";
								if(tempStr.startsWith("!")){
									int lastIndex = tempStr.lastIndexOf('!');
									if(lastIndex >=0 && lastIndex < tempStr.length()-1)
										textStr = tempStr.substring(lastIndex+1);
								}else{
									textStr = tempStr;
								}
								newStr = newStr + textStr;
								if(strTknzr.hasMoreTokens())
									newStr = newStr + ",";
							}
							((JTextField)textobj).setText(newStr);
							((JComboBox)choiceobj).setSelectedIndex(1);
						}else if( choicetype.indexOf("match") >= 0){
							((JTextField)textobj).setText(criteriaStr);
							((JComboBox)choiceobj).setSelectedIndex(1);
						}else{
							((JTextField)textobj).setText(criteriaStr);
							((JComboBox)choiceobj).setSelectedIndex(0);
						}
					}
				}
			}
			// Group ids are turned into names by FMClientUtil.getLogicalGroupName; only the first
			// is shown, followed by " ..." when more exist, and a negated id selects Group-choice
			// 1.
			String logicalGroupStr = criteriaProp.getProperty("logicalGroup");
			if(logicalGroupStr != null)
			{
				Object obj = criteriaObjects.get("Group-textfield");
				StringTokenizer strTknzr = new StringTokenizer(logicalGroupStr, ",");
				String newStr = "";
				while (strTknzr.hasMoreTokens()) 
				{
					String tempStr = strTknzr.nextToken();
					String logicalGroupId = null;
					if(tempStr.startsWith("!")){
						Object obj2 = criteriaObjects.get("Group-choice");
						((JComboBox)obj2).setSelectedIndex(1);
						int lastIndex = tempStr.lastIndexOf('!');
						if(lastIndex >=0 && lastIndex < tempStr.length()-1)
							logicalGroupId = tempStr.substring(lastIndex+1);
					}else
						logicalGroupId = tempStr;
					
					newStr = newStr + FMClientUtil.getLogicalGroupName(logicalGroupId);
					if(strTknzr.hasMoreTokens())
					{
						newStr = newStr + " ...";
						break;
					}
				}
				((JTextField)obj).setText(newStr);
			}
			// The stored display fields are a ";" list. Each entry is compared, ignoring case,
			// with every checkbox name set in addCheckBox, and matching boxes are ticked.
			String displayFields = usrView.getDisplayFields();
			if(displayFields != null)
			{
				StringTokenizer strTknzr = new StringTokenizer(displayFields, ";");
				while(strTknzr.hasMoreTokens())
				{
					String tempStr = strTknzr.nextToken();
					Enumeration e = columnObjects.keys();
					while(e.hasMoreElements())
					{
						JCheckBox cbox = (JCheckBox)e.nextElement();
						if(tempStr.equalsIgnoreCase(cbox.getName()))
							cbox.setSelected(true);
					}
				}
			}
		}
		// Runs after all widgets are filled, including when the UserView was null.
		super.showCustomViewPanel();
	}

	/**
	 * Every branch creates an unticked box, so after showFilterForm the only ticked columns are
	 * those listed in the stored display fields. The box name carries the column value used for
	 * that match, and columnObjects records the box.
	 */
	protected void addCheckBox(Container contentPane, GridBagLayout gridbag,
			GridBagConstraints c, String value, String mes, boolean selected)
			{
		JCheckBox cbox;
		if(defaultDispColumnsVect.contains(value))
		{
			if(viewId.equalsIgnoreCase(FMClientUtil.getUserName()+"_all_"+"event")) {
				cbox = new JCheckBox(mes, false);
			} else {
				cbox = new JCheckBox(mes);
			}
		}
		else
		{
			if(viewId.equalsIgnoreCase(FMClientUtil.getUserName()+"_all_"+"event")) {
				cbox = new JCheckBox(mes, false);
			} else {
				cbox = new JCheckBox(mes, false);
			}
		}
		gridbag.setConstraints(cbox, c);
		contentPane.add(cbox);
		cbox.setName(value);
		columnObjects.put(cbox, "false");

			}

	/**
	 * Saves the edited view. The inherited getCriteriaProps must succeed first. A start after the
	 * end shows a message, clears both times and createTime, and keeps the dialog open. A server
	 * failure also keeps it open, with focus on the name field.
	 */
	public void okBtn_performed()
	{
		boolean inValidFromToTime = false;
		boolean correctCriteria = getCriteriaProps();
		if(correctCriteria)
		{
			if(begintime!=null && endtime != null)
			{
				if(begintime.after(endtime))
				{
					JOptionPane.showMessageDialog(customViewDialog,getString("Invalidinputtime")); 
					endtime = null;
					begintime = null;
					criteriaProps.remove("createTime");
					customViewNameTField.requestFocus();
					inValidFromToTime = true;
				}
			}
		}
		// The default view is always saved under its own id, whatever filterName held before.
		if(viewId.equalsIgnoreCase(FMClientUtil.getUserName()+"_all_"+"event"))
			filterName = viewId;
		if(!inValidFromToTime && correctCriteria)
		{	
			System.out.println("Custom View Name is "+filterName);
			String displayFields = getDisplayFields();
			System.out.println("------------------------------------------");
			System.out.println("Criteria for adding view: "+ criteriaProps);
			System.out.println("Display Fields: "+displayFields );
			System.out.println("------------------------------------------");
			boolean customViewstatus = false;
			boolean isTheViewAlreadyOpened = false;
			// Checked before the update and before the dialog closes, so an already open frame can
			// be refreshed afterwards.
			if(browser.openFrameNames.containsKey(filterName))
				isTheViewAlreadyOpened = true;
			// For the default view, the chosen columns are also written as the "defaulteventalarm"
			// display columns, in the order of the ";" list.
			if(viewId.equalsIgnoreCase(FMClientUtil.getUserName()+"_all_"+"event"))
			{
				Vector newDefaultDispColumnsVect = new Vector();
				StringTokenizer defaultColumnTknzr = new StringTokenizer(displayFields, ";");
				while(defaultColumnTknzr.hasMoreTokens())
					newDefaultDispColumnsVect.add(defaultColumnTknzr.nextElement());
				FMClientUtil.updateAlarmDisplayColumns("defaulteventalarm",newDefaultDispColumnsVect);
			}
			// Any exception is printed and leaves customViewstatus false, so the dialog stays
			// open.
			try{
				// Criteria are converted by moApi before being sent; updateView receives the user
				// name, the unchanged viewId and the ";" column list.
				criteriaProps = moApi.getViewCretiraProp(criteriaProps);
				customViewstatus = FMClientUtil.getEventAPI().getServerAPI().updateView(FMClientUtil.getUserName(), viewId, displayFields, criteriaProps);
			}catch(Exception e){
				e.printStackTrace();
			}
			if(customViewstatus)
			{
				JOptionPane.showMessageDialog(customViewDialog,getString("ViewHasBeenModified"));
				// A failure while writing the operation log only prints a message; the dialog
				// still closes and the view is still reopened.
				try{
					utfaultAPI.writeOperationLog(userName, clientIPAddress,FMConstant.OP_VIEW_EVT_CHANGE,filterName,getString("Eventview"));
				}catch(Exception e){
					System.out.println("Exception while writing into operation log for \"event alarm create view\" function");
				}
				disposeFilterDialog();
				// Reopening by filterName shows the saved criteria in a frame that was already
				// displayed.
				if(isTheViewAlreadyOpened)
					browser.openView(filterName);
			}else
			{
				customViewNameTField.requestFocus();
			}
		}
	}
}
