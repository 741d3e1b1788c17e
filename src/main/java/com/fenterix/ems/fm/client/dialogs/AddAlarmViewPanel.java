/*
 * Builds and runs a modal Swing dialog where a user defines a custom alarm view. The dialog has
 * rows of criteria (severity, category, NE or logical group, entity, message, probable cause,
 * specific reason, acknowledgement), two time ranges, extended rows read from configuration, a
 * view-name field and a grid of column checkboxes. Each control is registered in criteriaObjects
 * under a string key. The "..." buttons open selection dialogs that write raw picks into
 * selectedList and a display form into the row's text field. On OK or Enter, getCriteriaProps
 * turns controls and selectedList into criteriaProps, marking exclusions with a "!" prefix, and
 * okBtn_performed hands them with the ticked columns to the browser's addView. showFilterForm must
 * run before showCustomViewPanel, since it creates the dialog that the latter shows.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.fenterix.ems.fm.FMConstant;
import com.fenterix.ems.fm.client.browser.AlarmMainPanel;
import com.fenterix.ems.fm.client.inf.ClientAlarmAPI;
import com.fenterix.ems.fm.client.inf.ExtendCriteriaInf;
import com.fenterix.ems.fm.client.inf.NETree;
import com.fenterix.ems.fm.client.inf.Topo2FMClientAPI;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.inf.UFaultAPI;
import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.platform.client.swing.calendar.CalendarComboBox;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.SwingWorker;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.lang.reflect.Constructor;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;

/**
 * Serves as the listener for every "..." button and for Ok and Cancel, so actionPerformed tells
 * them apart only by their action command strings.
 */
public class AddAlarmViewPanel implements ActionListener {
	
	/**
	 * Owning alarm browser; its ancestors supply the dialog parent and its addView receives the
	 * finished view.
	 */
	protected AlarmMainPanel browser =  null;
	protected JDialog customViewDialog = null;
	protected JPanel customViewPanel;
	protected JScrollPane scrollPane;
	protected JTextField tfield;
	protected JTextField customViewNameTField;
	protected JPanel  customViewNamePanel;
	protected JPanel customViewCriteriaPanel;
	protected JPanel customViewOkApplyPanel;	
	protected JPanel customViewTypePanel;
	protected JLabel label;
	protected JLabel customViewNameLabel;
	protected JLabel customViewTypeLabel;
	protected JCheckBox cbox;
	CalendarComboBox startTimeChooser;
	CalendarComboBox endTimeChooser;
	protected Image im;
	protected Dimension dimension;
	protected JButton okButton;
	protected JButton applyButton;
	protected JButton cancelButton;
	/**
	 * Registry of criteria controls. Standard rows use the bare value as key (for example
	 * "severity-textfield"), extended rows use "label:value"; getCriteriaProps and
	 * clearTheSelectedCriteria must use the same keys to find them.
	 */
	protected Hashtable criteriaObjects = null;
	/**
	 * Keys are the standard-column checkboxes; each value is the placeholder "false", and only the
	 * keys are ever enumerated.
	 */
	protected Hashtable columnObjects = null;
	/**
	 * Same layout as columnObjects, but for special joined columns whose checkbox name carries the
	 * encoded join description.
	 */
	protected Hashtable otherFieldObjects = null;
	/**
	 * When non-null and holding a column key, showFieldsToSelect passes true as the selected flag
	 * for that column.
	 */
	protected Properties fieldNames = null;
	/**
	 * Criteria handed to addView, keyed by names such as severity, category, createTime, ackStatus
	 * and logic.
	 */
	protected Properties criteriaProps = null;
	/**
	 * Raw selections from the picker dialogs, keyed by short names ("severity", "NE", "pc", "au",
	 * ...) or extended labels; the value "All" means no restriction on that row.
	 */
	protected Properties selectedList = null;
	/**
	 * Index 0 means include and any other index means exclude; getCriteriaProps relies on this
	 * order when it adds "!" prefixes.
	 */
	protected String[] choiceOptions = {"include","un-include"};
	/**
	 * Order matters: getCriteriaProps maps index 1 to "!-1" and index 2 to "-1", and index 0
	 * removes the ack status filter.
	 */
	protected String[] ackStatus={"All","Acknowledge", "UnAcknowledge"};
	/**
	 * The position of a name is the numeric code stored in criteria, so "Major" at index 2 becomes
	 * "2"; index 0 "All" means no severity filter.
	 */
	protected String[] severityName = {"All","Critical","Major","Minor","Warning","Unknown"};
	protected String[] categoryName = {"All","communication","equipment","environment","processingError","qualityOfService"};
	protected String[] selectNEBy = {"TopoGroup","NEType"};
	protected String[] entityString={"All"};
	protected String[] probableCauseString={"All"};
	protected String[] specificReasonString={"All"};
	TitledBorder customViewTitle;
	protected String filterName = "";
	/**
	 * Passed to addView; a value of 0 forces the NE row even when logical domain control is on.
	 */
	protected int viewType;
	protected Vector filterNameVector = new Vector();
	protected int count = 0;	
	protected Vector defaultDispColumnsVect = null;	
	protected ClientAlarmAPI alarmapi = null;
	/**
	 * Either "source" or "neType"; it decides how the NE picker is seeded and under which criteria
	 * key the NE selection is stored.
	 */
	protected String selectedType = "source";
	/**
	 * Set by getCriteriaProps from the creation-time choosers and checked for ordering in
	 * okBtn_performed.
	 */
	protected Calendar begintime = null;
	protected Calendar endtime = null;
	Topo2FMClientAPI moApi = null;
	UFaultAPI utfaultAPI = null;
	protected String userName = null;
	protected String clientIPAddress = null;
	protected Properties criteriaProp = null;
	/**
	 * Lists for the picker dialogs, fetched from the server on the first button press and then
	 * reused.
	 */
	Vector entityVector = null;
	Vector probableCauseVector = null;
	Vector specificReasonVector = null;
	Vector ackUserVector = null;
	Vector logicalGroupVector = null;
	protected String[] ackUserString = {"All"};
	protected String[] logicalGroupString = {"All"};
	CalendarComboBox startAckTimeChooser;
	CalendarComboBox endAckTimeChooser;
	protected Calendar beginAckTime = null;
	protected Calendar endAckTime = null;
	protected String[] logic = {"AND", "OR"};
	/**
	 * Extended criterion properties keyed by label, so the with-button handler can find the text
	 * field type and the dialog class.
	 */
	protected Hashtable extendHtable = new Hashtable();
	protected Vector extendCriteria = null;
	/**
	 * When true and viewType is non-zero, the logical group row replaces the NE row.
	 */
	boolean isSupportLogicalGroupView = false;
	
	/**
	 * Fetches the API handles and user details once per panel. The logical group row is enabled
	 * only when the parameter reads "true" in any case; null or any other value leaves it off.
	 */
	public AddAlarmViewPanel(AlarmMainPanel browser, int viewType) {
        this.browser = browser;
        this.viewType = viewType;
        alarmapi = FMClientUtil.getAlarmAPI();
        moApi = FMClientUtil.getMoAPI();
        utfaultAPI = FMClientUtil.getFaultAPI();
        userName = FMClientUtil.getUserName();
        clientIPAddress = FMClientUtil.getClientAddress();
        String isLogicalDomainControl = FMClientUtil.getAlarmAPI().getParameter("ENABLE_LOGICAL_DOMAIN_CONTROL");
        if(isLogicalDomainControl != null && isLogicalDomainControl.equalsIgnoreCase("true")){
        	this.isSupportLogicalGroupView = true;
        }
    }
	
	/**
	 * Walks up from the browser's parent until it reaches a Dialog or a JFrame, which then serves
	 * as owner and as the anchor for positioning and messages. With no browser, a new JFrame is
	 * returned instead.
	 */
	Container getFrameParent(){		
		Container c = null;
		if(browser != null){		
			for(c=browser.getParent(); !( (c instanceof Dialog) || (c instanceof JFrame)); c=c.getParent()){}			
		}else{
			c = new JFrame();
		}
		return c;		
	}
	
	
	boolean forSearchAlarmFeature = false;
	/**
	 * Records the flag and then builds the form through the no-argument overload.
	 */
	public void showFilterForm(boolean forSearchAlarmFeature) {
		this.forSearchAlarmFeature = forSearchAlarmFeature;
		showFilterForm();
	}
	/**
	 * Each call builds a new dialog and new registries, so controls and selections from any
	 * earlier form are dropped.
	 */
	public void showFilterForm(){
		forSearchAlarmFeature = true;
		// Both possible parents are Windows. DEFAULT_MODALITY_TYPE is application modal, so
		// setVisible in showCustomViewPanel blocks until the dialog is disposed.
		customViewDialog = new JDialog((Window)getFrameParent(), getString("FillProperties"), Dialog.DEFAULT_MODALITY_TYPE);		
		customViewPanel = new JPanel();
		criteriaObjects=new Hashtable();
		columnObjects=new Hashtable();
		otherFieldObjects=new Hashtable();		
		selectedList = new Properties();
		criteriaProp = new Properties();
		// Every key is seeded with "All" before any row exists, because getCriteriaProps calls
		// equalsIgnoreCase on these values and the pickers use them as their initial selection.
		selectedList.setProperty("severity", "All");
		selectedList.setProperty("category", "All");	
		selectedList.setProperty("NE", "All");
		selectedList.setProperty("NEGroup", "All");
		selectedList.setProperty("entity", "All");
		selectedList.setProperty("pc", "All");
		selectedList.setProperty("sr", "All");
		selectedList.setProperty("au", "All");
		selectedList.setProperty("logicalGroup", "All");

		// Each extended entry is a Properties object whose label, choiceType, type, buttonType and
		// action keys are read further down.
		extendCriteria = FMClientUtil.getExtendCriteria("alarm");
		if (extendCriteria != null){
			for(int i=0;i<extendCriteria.size();i++){
				Properties prop = (Properties)extendCriteria.get(i);
				String label = (String)prop.get("label");
				// Extended labels get the same "All" seed, so their pickers and criteria start
				// unrestricted.
				selectedList.setProperty(label, "All");
			}
		}
		criteriaProps = new Properties();		    
		// The string holds semicolon-separated column ids; "a;b" becomes the vector [a, b], which
		// addCheckBox uses to decide which column boxes start ticked.
		String defaultDispColumns = FMClientUtil.getDefaultCurAlarmDisplayStr();	
		defaultDispColumnsVect = new Vector();
		StringTokenizer defaultColumnTknzr = new StringTokenizer(defaultDispColumns,";");
		while(defaultColumnTknzr.hasMoreTokens()){
			defaultDispColumnsVect.add(defaultColumnTknzr.nextElement());
		}	    		
		// The titled border is built here but only attached in showCustomViewPanel.
		customViewTitle = BorderFactory.createTitledBorder(getString("SetCriteria")); 
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();    
		customViewPanel.setLayout(gridbag);
		// One constraints object is mutated for the whole grid. Each addComponent call sets gridx
		// from the component type, and each row advances gridy.
		gbc.weightx = 0.5;
		gbc.weighty = 0.5;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.NORTH;
		gbc.insets = new Insets(5,5,5,5);
//  	 	Severity
		gbc.gridy=0;
		// Every standard row has four cells: label in column 0, choice in column 1, text in column
		// 2 and button in column 3.
		addComponent(customViewPanel,gridbag,gbc,"label", getString("severity") + ":");
		addComponent(customViewPanel, gridbag,gbc,"choice", "severity-choice");
		addComponent(customViewPanel, gridbag, gbc,"textfield", "severity-textfield");
		addComponent(customViewPanel,gridbag, gbc,"button","severity-button");
//  	 	Category
		gbc.gridy++;
		addComponent(customViewPanel, gridbag,gbc,"label", getString("category") + ":");
		addComponent(customViewPanel,gridbag,gbc,"choice", "category-choice");
		addComponent(customViewPanel, gridbag,gbc,"textfield", "category-textfield");
		addComponent(customViewPanel,gridbag, gbc,"button","category-button");
//  	 	Logical group or NE selection
		gbc.gridy++;
		// Only one of the two rows exists at a time, so getCriteriaProps finds keys either for NE
		// or for Group, never both.
		if(isSupportLogicalGroupView && viewType != 0){
			addComponent(customViewPanel, gridbag,gbc,"label", getString("GroupSel") + ":");
			addComponent(customViewPanel,gridbag,gbc,"choice", "Group-choice");
			addComponent(customViewPanel, gridbag,gbc,"textfield", "Group-textfield");
			addComponent(customViewPanel,gridbag, gbc,"button","Group-button");
		}else{
			addComponent(customViewPanel, gridbag,gbc,"label", getString("NETypSel") + ":");
			addComponent(customViewPanel,gridbag,gbc,"choice", "NE-choice");
			addComponent(customViewPanel, gridbag,gbc,"textfield", "NE-textfield");
			addComponent(customViewPanel,gridbag, gbc,"button","NE-button");
		}
//  	 	Entity type
		gbc.gridy++;
		addComponent(customViewPanel, gridbag,gbc,"label", getString("entityType") + ":");
		addComponent(customViewPanel,gridbag,gbc,"choice", "entity-choice");
		addComponent(customViewPanel, gridbag, gbc,"textfield", "entity-textfield");
		addComponent(customViewPanel,gridbag, gbc,"button","entity-button"); 
//  	 	Entity instance
		gbc.gridy++;
		// Entity instance has no picker: its text field is editable and its button cell is filled
		// with an empty label.
		addComponent(customViewPanel, gridbag,gbc,"label", getString("entityInstance") + " (" + getString("char") + ")" + ":");
		addComponent(customViewPanel, gridbag, gbc,"choice", "entityInstance-choice");
		addComponent(customViewPanel, gridbag,gbc,"textfield", "entityInstance-textfield");
		addComponent(customViewPanel,gridbag,gbc,"button","entityInstance-button");
//  	 	Message
		gbc.gridy++;
		// Message works like entity instance: the text is typed directly and matched in like or
		// equal mode.
		addComponent(customViewPanel, gridbag,gbc,"label", getString("message"));
		addComponent(customViewPanel, gridbag, gbc,"choice", "message-choice");
		addComponent(customViewPanel, gridbag,gbc,"textfield", "message-textfield");
		addComponent(customViewPanel,gridbag,gbc,"button","message-button");
//  	 	Probable cause
		gbc.gridy++;
		addComponent(customViewPanel, gridbag,gbc,"label", getString("ProbableCause") + ":");
		addComponent(customViewPanel,gridbag,gbc,"choice", "pc-choice");
		addComponent(customViewPanel, gridbag, gbc,"textfield", "pc-textfield");
		addComponent(customViewPanel,gridbag, gbc,"button","pc-button");
//  	 	Specific reason
		gbc.gridy++;
		addComponent(customViewPanel, gridbag,gbc,"label", getString("SpecificReason") + ":");
		addComponent(customViewPanel,gridbag,gbc,"choice", "sr-choice");
		addComponent(customViewPanel, gridbag, gbc,"textfield", "sr-textfield");
		addComponent(customViewPanel,gridbag, gbc,"button","sr-button");
//  	 	Acknowledge user
		gbc.gridy++;
		addComponent(customViewPanel, gridbag,gbc,"label", getString("AckUser"));
		addComponent(customViewPanel,gridbag,gbc,"choice", "au-choice");
		addComponent(customViewPanel, gridbag, gbc,"textfield", "au-textfield");
		addComponent(customViewPanel,gridbag, gbc,"button","au-button");
//  	 	Acknowledge status
		gbc.gridy++;
		// Acknowledge status uses two combos. The include/exclude one is disabled, and the
		// All/Acknowledge/UnAcknowledge one sits in column 2 in place of a text field.
		addComponent(customViewPanel,gridbag, gbc,"label",getString("AcknowledgeStatus") + ":");      
		addComponent(customViewPanel,gridbag, gbc,"choice","as-choice");
		addComponent(customViewPanel,gridbag,gbc,"choice", "as-options");
//  	 	Acknowledge date/time range
		gbc.gridy++;
		addComponent(customViewPanel, gridbag,gbc,"label", getString("AckDateTime"));
		// The checkbox named "AckFrom", shown with the "From" text, enables startAckTimeChooser
		// through the listener added in addComponent.
		addComponent(customViewPanel, gridbag, gbc,"checkbox","AckFrom","From");
		// Each chooser starts disabled and only becomes usable once its checkbox is ticked.
		startAckTimeChooser = new CalendarComboBox(false, true);
		startAckTimeChooser.setLocale(java.util.Locale.getDefault());
		startAckTimeChooser.setEnabled(false);
		// The chooser goes in column 2 of the same row, to the right of its checkbox in column 1.
		gbc.gridwidth = 1;
		gbc.gridx = 2;
		gridbag.setConstraints(startAckTimeChooser, gbc);    
		customViewPanel.add(startAckTimeChooser);		
		// The "To" half of a range uses its own row, with the same label repeated in column 0.
		gbc.gridy++;
		addComponent(customViewPanel, gridbag,gbc,"label", getString("AckDateTime"));
		addComponent(customViewPanel, gridbag, gbc,"checkbox","AckTo","To");
		endAckTimeChooser = new CalendarComboBox(false, true);
		endAckTimeChooser.setLocale(java.util.Locale.getDefault());
		endAckTimeChooser.setEnabled(false);
		gbc.gridwidth = 1;
		gbc.gridx = 2;
		gridbag.setConstraints(endAckTimeChooser, gbc);    
		customViewPanel.add(endAckTimeChooser);	
//  	 	Date/time range
		gbc.gridy++;
		addComponent(customViewPanel, gridbag,gbc,"label", getString("DateTime") + ":");
		// For this call the name and display key are both "From", which is the name the checkbox
		// listener matches.
		addComponent(customViewPanel, gridbag, gbc,"checkbox","From");
		startTimeChooser = new CalendarComboBox(false, true);
		startTimeChooser.setLocale(java.util.Locale.getDefault());
		startTimeChooser.setEnabled(false);
		gbc.gridwidth = 1;
		gbc.gridx = 2;
		gridbag.setConstraints(startTimeChooser, gbc);    
		customViewPanel.add(startTimeChooser);		
		gbc.gridy++;
		addComponent(customViewPanel, gridbag,gbc,"label", getString("DateTime") + ":");
		addComponent(customViewPanel, gridbag, gbc,"checkbox","To");
		endTimeChooser = new CalendarComboBox(false, true);
		endTimeChooser.setLocale(java.util.Locale.getDefault());
		endTimeChooser.setEnabled(false);
		gbc.gridwidth = 1;
		gbc.gridx = 2;
		gridbag.setConstraints(endTimeChooser, gbc);    
		customViewPanel.add(endTimeChooser);
		
		// extended criteria rows
		if(extendCriteria!=null){
			for(int i=0;i<extendCriteria.size();i++){
				Properties prop = (Properties) extendCriteria.get(i);
				// Lets the with-button branch of actionPerformed get from a label back to its
				// configuration.
				extendHtable.put(prop.get("label"), prop);
				gbc.gridy++;
				addExtendComponent(customViewPanel,gridbag,gbc,"label",getString((String)prop.get("label"))+":",getString((String)prop.get("label"))+":",(String)prop.get("label"));
				// addExtendComponent builds an include/exclude combo for "include-choice" and a
				// like/equal combo for "match-choice".
				addExtendComponent(customViewPanel,gridbag,gbc,"choice",(String)prop.get("choiceType"),(String)prop.get("choiceType"),(String)prop.get("label"));
				addExtendComponent(customViewPanel,gridbag,gbc,"textfield",(String)prop.get("type"),(String)prop.get("type"),(String)prop.get("label"));
				addExtendComponent(customViewPanel,gridbag,gbc,"button",(String)prop.get("buttonType"),(String)prop.get("buttonType"),(String)prop.get("label"));
			}			
		}
		
		//Add a logic choice for this part
		gbc.gridy++;
		// The logic combo offers and/or; getCriteriaProps stores "and" for index 0 and "or"
		// otherwise.
		addComponent(customViewPanel, gridbag,gbc,"label", getString("Logic"));
		addComponent(customViewPanel, gridbag, gbc,"choice","logic-choice");
		//Put the ViewName Part here
		customViewNamePanel = new JPanel();
		customViewNamePanel.setLayout(gridbag);
		customViewNamePanel.setBorder(BorderFactory.createTitledBorder(getString("ViewName")));
		gbc.insets = new Insets(0,5,5,5);
		gbc.gridy = 0;
		gbc.gridx = 0;
		customViewNameLabel = new JLabel(getString("ViewName") + ":");
		customViewNameTField = new JTextField(16);
		customViewNameTField.setPreferredSize(new Dimension(250,21));
		gbc.weightx = 1.0;
		gridbag.setConstraints(customViewNameLabel, gbc);
		customViewNamePanel.add(customViewNameLabel);
		gbc.gridx++;
		gbc.weightx = 3.0;
		gridbag.setConstraints(customViewNameTField, gbc);
		customViewNamePanel.add(customViewNameTField);

		//Now put the Fisrt Part Which Has the Criteria SetTings
		gbc.insets = new Insets(0,5,5,5);
		gbc.gridy =0;
		gbc.gridx = 0;
		// The criteria panel stacks the name panel, the criteria grid and the column panel
		// vertically in column 0.
		customViewCriteriaPanel = new JPanel();
		customViewCriteriaPanel.setLayout(gridbag);
		gbc.weightx = 0.5;
		gbc.weighty = 0.5;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.NORTH;
		gbc.insets = new Insets(2,5,2,5);
		gbc.gridy = 0;
		gbc.gridwidth = 1;
		gbc.gridx = 0;
		gridbag.setConstraints(customViewNamePanel,gbc);
		customViewCriteriaPanel.add(customViewNamePanel);		
		gbc.gridy++;
		gbc.gridwidth = 1;
		gbc.gridx = 0;
		gridbag.setConstraints(customViewPanel,gbc);
		customViewCriteriaPanel.add(customViewPanel);
		gbc.gridy++;
		gbc.gridwidth = 1;
		gbc.gridx = 0;
		// showFieldsToSelect fills columnObjects and otherFieldObjects, so it has to run after
		// those tables are created above.
		JPanel showFieldsPanel = showFieldsToSelect();
		gridbag.setConstraints(showFieldsPanel,gbc);
		customViewCriteriaPanel.add(showFieldsPanel);
		//Then the OK and Cancel buttons
		customViewOkApplyPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		okButton = new JButton(getString("Ok"));
		okButton.setMnemonic('O');
		okButton.setPreferredSize(new Dimension(80,24));
		okButton.setActionCommand("Ok");
		okButton.addActionListener(this);
		customViewOkApplyPanel.add(okButton);
		cancelButton = new JButton(getString("Cancel"));
		cancelButton.setMnemonic('C');
		cancelButton.setPreferredSize(new Dimension(80,24));
		cancelButton.setActionCommand("Cancel");
		cancelButton.addActionListener(this);
		customViewOkApplyPanel.add(cancelButton);
		
		
		//content panel placed inside a scroll pane
		JPanel dialogContentPane = new JPanel();
		GridBagLayout gridbag_dialog = new GridBagLayout();
		GridBagConstraints gbc_dialog = new GridBagConstraints(); 
		dialogContentPane.setLayout(gridbag_dialog);
		gbc_dialog.weightx = 0.5;
		gbc_dialog.weighty = 0.5;
		gbc_dialog.fill = GridBagConstraints.HORIZONTAL;
		gbc_dialog.anchor = GridBagConstraints.NORTH;
		gbc_dialog.insets = new Insets(0,0,0,0);
		gbc_dialog.gridy = 0;
		gbc_dialog.gridwidth = 1;
		gbc_dialog.gridx = 0;
		gridbag_dialog.setConstraints(customViewCriteriaPanel, gbc_dialog);
		dialogContentPane.add(customViewCriteriaPanel);
		gbc_dialog.gridy++;
		gbc_dialog.gridwidth = 1;
		gbc_dialog.gridx =0;
		gridbag_dialog.setConstraints(customViewOkApplyPanel, gbc_dialog);
		dialogContentPane.add(customViewOkApplyPanel);
		
		
		Container customViewDialogConPane = customViewDialog.getContentPane();
		customViewDialogConPane.setLayout(new BorderLayout());
		scrollPane = new JScrollPane(dialogContentPane);
		
		//register the keyStroke for enter and esc for this scrollPane
		scrollPane.registerKeyboardAction(
				new ActionListener(){			
					public void actionPerformed(ActionEvent e){
						customViewNameTField.getText();
						
						
						SwingWorker worker = new SwingWorker(){ 
							  // construct always returns null, so the String branch in finished
							  // never shows a message for this worker.
							  public Object construct(){
								       okBtn_performed();
								       return null;
								   } 
						  // Closes the wait dialog when it is the worker's user object, then shows
						  // any String result as an info message.
						  public void finished(){ 
							super.finished();
							Object objReturn = get();
							if( getUserObject()instanceof StdWorkerDialog )
								((StdWorkerDialog)getUserObject()).close();
							
							if(objReturn instanceof String){
								SwingCommon.showInfoMessage(getFrameParent(), objReturn);
							}
						  } 
						}; 
						new com.fenterix.inms.topoui.StdWorkerDialog( 
								(javax.swing.JFrame)getFrameParent(),
								worker,
								getString("Please_Wait_"),
								getString("Operation_in_progress"),
								true,
								true,0); 
						
						
						
					}
				},
				KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false),
				JComponent.WHEN_IN_FOCUSED_WINDOW
			);
			
			// Escape closes the dialog through the same path as Cancel.
			scrollPane.registerKeyboardAction(
				new ActionListener(){
					public void actionPerformed(ActionEvent e){						
							disposeFilterDialog();
					}
				},
				KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0,false),
				JComponent.WHEN_IN_FOCUSED_WINDOW
			);
			// Ties the help topic key to the scroll pane and the dialog.
			com.fenterix.ems.fm.client.browser.Actions.registerHelp("fm_create_customView",scrollPane,customViewDialog);
			scrollPane.setBorder(BorderFactory.createEmptyBorder());
			customViewDialogConPane.add(scrollPane);


	}

	/**
	 * Requires showFilterForm to have run first. The dialog gets a fixed 700x700 preferred size,
	 * is centred on the parent window, and then blocks because it is modal.
	 */
	public void showCustomViewPanel() {	
		customViewPanel.setBorder(customViewTitle);
		customViewDialog.setPreferredSize(new Dimension(700,700));
		customViewDialog.pack();
		customViewDialog.setLocationRelativeTo(getFrameParent());	
                customViewDialog.setVisible(true);
       }

	/**
	 * Shorthand for rows whose display text is the value itself.
	 */
	private void addComponent(
   		Container contentPane,	
     	GridBagLayout gridbag,
     	GridBagConstraints c,
     	String type,
     	String value
     	) {
   		addComponent(contentPane,gridbag,c,type,value,value);
     }

	// adds one component of an extended criteria row, keyed by the criteria label
	private void addExtendComponent(Container contentPane, GridBagLayout gridbag, GridBagConstraints c, String type, 
		String value, String mes, String key)
	{
   		// A new label and text field are created on every call, but only the one matching type is
   		// added. The label and tfield fields always end up pointing at the last ones built.
   		label = new JLabel(mes);
		tfield = new JTextField(10);  
		if (type.equals("label")) {
      		c.gridwidth = 1;
      		c.gridx = 0;
      		gridbag.setConstraints(label, c); 
      		contentPane.add(label);
   		}
   		else if (type.equals("choice")) {
			c.gridwidth = 1;
			JComboBox combo = null;
			// Only "include-choice" and "match-choice" are handled here; the combo starts at index
			// 0, which is include or like.
			if(value.equals("include-choice")) {
   				c.gridx =1;
   				combo = new JComboBox(getChoiceOptions());
				combo.setPreferredSize(new Dimension(100,22));
			}else if(value.equals("match-choice")){
   				c.gridx =1;
   				combo = new JComboBox();
   				combo.addItem(getString("likeMatch"));
   				combo.addItem(getString("equalMatch"));
				combo.setPreferredSize(new Dimension(100,22));
   			}
			combo.setSelectedIndex(0);
			gridbag.setConstraints(combo, c);
			contentPane.add(combo);
			// The key "label:choiceType" must match the lookups in getCriteriaProps and
			// clearTheSelectedCriteria.
			criteriaObjects.put(key+":"+value, combo);
         	}
   		else if(type.equals("textfield")) {
        		c.gridwidth = 1;
        		c.gridx = 2;
        		// Non-editable fields only show what the picker returned; an editable field's text
        		// is used as the criterion value directly.
        		if(value.equals("edit-textfield")){	//only edit-textfields are editable
        			tfield.setEditable(true);
        		}else{
        			tfield.setEditable(false);
        		}
        		tfield.setPreferredSize(new Dimension(200,21));
        		tfield.setText(getString("All"));
        		gridbag.setConstraints(tfield,c);
        		contentPane.add(tfield);
        		criteriaObjects.put(key+":"+value, tfield);
		}
   		else if(type.equalsIgnoreCase("button")) {
   			c.gridwidth = 1;
   			c.gridx = 3;
   			// "no-button" puts an empty label in column 3 so the grid keeps four cells in that
   			// row.
   			if(value.equals("no-button")){
   				JLabel label= new JLabel("");
   				gridbag.setConstraints(label, c);
   				contentPane.add(label);
   			}else{	
				JButton button = new JButton("...");
				button.setPreferredSize(new Dimension(21,21));			
				gridbag.setConstraints(button, c);
				button.addActionListener(this);
				contentPane.add(button);	
				// The command looks like "X:with-button" for a label X; actionPerformed matches it
				// with contains("with-button") and takes the label as the text before the first
				// colon.
				button.setActionCommand(key+":"+value);
				criteriaObjects.put(key+":"+value, button);
			}
		}
	}
	/**
	 * Builds one grid cell. type selects the component kind ("label", "choice", "textfield",
	 * "button" or "checkbox"), value picks the variant and usually becomes the registry key, and
	 * mes is the display text.
	 */
	private void addComponent(
   		Container contentPane,	
     	GridBagLayout gridbag,
     	GridBagConstraints c,
     	String type,
     	String value,
     	String mes
     	) {
   		label = new JLabel(mes);
		tfield = new JTextField(10);  
		if (type.equals("label")) {
      		c.gridwidth = 1;
      		c.gridx = 0;
      		gridbag.setConstraints(label, c); 
      		contentPane.add(label);
   		}
   		else if (type.equals("choice")) {
			c.gridwidth = 1;
			JComboBox combo = null;
			// These rows share the include/exclude combo. "as-choice" is disabled, so acknowledge
			// status always stays in include mode.
			if(value.equals("severity-choice")||value.equals("category-choice")||value.equals("NE-choice")||value.equals("entity-choice")||      				 value.equals("pc-choice")||value.equals("sr-choice")||value.equals("viewName-choice")||value.equals("as-choice")||    				 value.equals("include-choice")||value.equals("au-choice")||value.equals("Group-choice")) {
   				c.gridx =1;
   				combo = new JComboBox(getChoiceOptions());
				combo.setPreferredSize(new Dimension(100,22));
      				if(value.equals("as-choice"))			
           				combo.setEnabled(false);
			}
      			else if(value.equals("as-options")) {
      				// The ack-status options take column 2, the slot other rows use for their text
      				// field.
      				c.gridx = 2;
      				combo = new JComboBox(getAckStatus());
				combo.setPreferredSize(new Dimension(100,22));
      			}else if(	value.equals("entityInstance-choice")||
				value.equals("message-choice")	||
				value.equals("match-choice")){
   				c.gridx =1;
   				combo = new JComboBox();
   				combo.addItem(getString("likeMatch"));
   				combo.addItem(getString("equalMatch"));
				combo.setPreferredSize(new Dimension(100,22));
   			}
   			else if (value.equals("logic-choice")){
   				c.gridx =1;
   				combo = new JComboBox();
   				combo.addItem(getString("and"));
   				combo.addItem(getString("or"));
				combo.setPreferredSize(new Dimension(100,22));
   			}
			// Every combo starts at its first item, which is include, like, and, or All.
			combo.setSelectedIndex(0);
			gridbag.setConstraints(combo, c);
			contentPane.add(combo);
			if(value.equals("inclue-choice")){
				criteriaObjects.put(label+":"+value, combo);
			}else{
				criteriaObjects.put(value, combo);
			}
         	}
   		else if(type.equals("textfield")) {
        		c.gridwidth = 1;
           			// The viewName text field is the only one placed in column 1; all others go to
           			// column 2.
           			if(value.equals("viewName-textfield"))
           				c.gridx = 1;
          			else 
           				c.gridx = 2;
        		// Only these three kinds accept typing; the others only show what a picker
        		// returned, starting at the localized "All".
        		if(value.equals("entityInstance-textfield")||
			value.equals("message-textfield")||
			value.equals("edit-textfield")){
        			tfield.setEditable(true);
				tfield.setText(getString("All"));
        		}else{
        			tfield.setEditable(false);
        		}
        		tfield.setPreferredSize(new Dimension(200,21));
        		tfield.setText(getString("All"));
        		gridbag.setConstraints(tfield,c);
        		contentPane.add(tfield);
          			if(value.equals("edit-textfield")||value.equals("nonEdit-textfield")){
          				criteriaObjects.put(label+":"+value, tfield);
          			}else{
        				criteriaObjects.put(value, tfield);
        			}
          			criteriaObjects.put(value, tfield);
		}


   		else if(type.equalsIgnoreCase("button")) {
   			c.gridwidth = 1;
   			c.gridx = 3;
   			
   			// Typed rows have nothing to pick from, so an empty label fills their button cell.
   			if(value.equals("entityInstance-button")||
				value.equals("message-button")||
				value.equals("no-button")){	
   				JLabel label= new JLabel("");
   				gridbag.setConstraints(label, c);
   				contentPane.add(label);
   			}else{	
				JButton button = new JButton("...");
				button.setPreferredSize(new Dimension(21,21));			
				gridbag.setConstraints(button, c);
				button.addActionListener(this);
				contentPane.add(button);	
				if(value.equals("with-button")){
					button.setActionCommand(label+":"+value);
					criteriaObjects.put(label+":"+value, button);
				}else{
					// The action command equals the value, for example "severity-button", which is
					// the string actionPerformed matches.
					button.setActionCommand(value);
					criteriaObjects.put(value, button);
				}
			}
		
		}
		else if (type.equals("checkbox")) {
      		// The checkbox goes in column 1. Its component name is value, and its text is looked
      		// up from mes.
      		c.gridx = 1;
      		c.gridwidth = 1;
      		cbox = new JCheckBox(getString(mes));
      		cbox.setName(value);
      		// One listener per checkbox uses the component name to pick the chooser to enable, and
      		// disables it again when unticked. The choosers are created straight after the
      		// checkbox in showFilterForm, so they exist before any click can arrive.
      		cbox.addItemListener(
	      		new ItemListener() {
					public void itemStateChanged(ItemEvent e) {
						if ("From".equals(((JCheckBox) e.getSource()).getName())) {
							startTimeChooser.setEnabled(e.getStateChange() == ItemEvent.SELECTED);
						}
						else if ("To".equals(((JCheckBox) e.getSource()).getName())) {
							endTimeChooser.setEnabled(e.getStateChange() == ItemEvent.SELECTED);
						}
						else if ("AckFrom".equals(((JCheckBox) e.getSource()).getName())) {
							startAckTimeChooser.setEnabled(e.getStateChange() == ItemEvent.SELECTED);
						}
						else if ("AckTo".equals(((JCheckBox) e.getSource()).getName())) {
							endAckTimeChooser.setEnabled(e.getStateChange() == ItemEvent.SELECTED);
						}
                	}
				}
			);
      		gridbag.setConstraints(cbox,c);
      		contentPane.getComponents();
      		contentPane.add(cbox);
      		// Registered under its name, so getCriteriaProps can read the "From", "To", "AckFrom"
      		// and "AckTo" states.
      		criteriaObjects.put(value,cbox);
      	}
	}

	/**
	 * Returns the localized labels in the same order, so combo index 0 still means include.
	 */
	private String[] getChoiceOptions() {
   		String [] langChoiceOptions = new String[choiceOptions.length];
   		for(int i = 0 ; i< choiceOptions.length; i++) {
    		langChoiceOptions[i] = getString(choiceOptions[i]);
   		}
   		return langChoiceOptions;
   	}
	
	/**
	 * Localizes the ack status labels without changing their order, which getCriteriaProps relies
	 * on.
	 */
	private String[] getAckStatus() {
   		String [] ackStatusOptions = new String[ackStatus.length];	
   		for(int i = 0 ; i< ackStatus.length; i++) {			 
    			ackStatusOptions[i] = getString(ackStatus[i]);
   		}
   		return ackStatusOptions;
   	}

	/**
	 * Builds the column checkbox grid, four boxes per row. Standard columns come first, followed
	 * by special joined columns, whose checkbox name is an encoded join description rather than a
	 * column id.
	 */
	public JPanel showFieldsToSelect() {    
     	JPanel contentPane = new JPanel(); 
     	TitledBorder  titleBorder = BorderFactory.createTitledBorder(getString("AlarmFields")); 
     	contentPane.setBorder(titleBorder);
     	GridBagLayout gridbag = new GridBagLayout();
     	GridBagConstraints c = new GridBagConstraints();
     	contentPane.setLayout(gridbag);
     	c.fill = GridBagConstraints.HORIZONTAL;
     	c.weightx = 0.5;
     	c.weighty = 0.5;
     	c.insets = new Insets(0,0,0,0);
     	Vector propsVector = getAllFieldsForSelect();
	Vector specialVector = FMClientUtil.getSpecailColumns(); 
	Properties specialFieldProp = new Properties();
	Vector specialFieldsVector = new Vector();
	String speFieldKey = null;
	// Each special column's display name goes into both lists, and its join description joins five
	// entries with "=": basicTable A, leftJoin x, otherTable B, rightJoin y and display D give
	// "A=x=B=y=D".
	for(int j=0;j<specialVector.size();j++){
		Hashtable hashtble = (Hashtable)specialVector.get(j);
		speFieldKey = (String) hashtble.get("display");
		propsVector.add(speFieldKey);
		specialFieldsVector.add(speFieldKey);
		String specialFldVal = (String)hashtble.get("basicTable")+"="+(String)hashtble.get("leftJoin")+"="+(String)hashtble.get("otherTable")+"="+(String)hashtble.get("rightJoin")+"="+(String)hashtble.get("display");
		specialFieldProp.setProperty(speFieldKey, specialFldVal);
	}
     	String prop = null;
     	c.gridy = 0;
     	// gridx starts at GridBagConstraints.RELATIVE, which is -1, so the first increment gives
     	// 0. Items 0 to 3 land in columns 0 to 3, and item 4 starts a new row at column 0.
     	for(int i = 0 ; i < propsVector.size(); i++) {
       		if(i%4 == 0 && i > 0) {
        		c.gridy++;
        		c.gridx = 0;
			c.insets = new Insets(0,5,2,5);          
       		}
       		else  {
        		c.gridx++;
			c.insets = new Insets(0,5,2,5);
        	}
       		prop = (String) propsVector.elementAt(i);
		if(fieldNames != null && fieldNames.get(prop) != null){
			if(!specialFieldsVector.contains(prop)){
	        		addCheckBox(columnObjects,contentPane,gridbag,c,prop,getString(prop),true);
			}else{
				addCheckBox(otherFieldObjects,contentPane,gridbag,c,specialFieldProp.getProperty(prop),getString(prop),true);
			}
		}else{
			if(!specialFieldsVector.contains(prop)){		
	        		addCheckBox(columnObjects,contentPane,gridbag,c,prop,getString(prop),false);
			}else{
				addCheckBox(otherFieldObjects,contentPane,gridbag,c,specialFieldProp.getProperty(prop),getString(prop),false);
			}
		}
      	}
     	return contentPane;
   	}
	
    /**
     * The checkbox is used as the key and "false" as a placeholder value. The checkbox name is
     * value, which is what getDisplayFields and getOtherFields read back.
     */
    protected void addCheckBox(
    	Hashtable storeObjectHash, Container contentPane,
    	GridBagLayout gridbag, GridBagConstraints c,
	String value, String mes, boolean selected)
	{
    	 	JCheckBox cbox;
	 	// Whether the box starts ticked depends only on value appearing in the default display
	 	// columns.
	 	if(defaultDispColumnsVect.contains(value)){
         		cbox = new JCheckBox(mes, true);
	 	}else{
         		cbox = new JCheckBox(mes, false);
        	}
         	gridbag.setConstraints(cbox, c);
         	contentPane.add(cbox);
         	cbox.setName(value);
	 	storeObjectHash.put(cbox, "false");
	}

    /**
     * Used both when building the checkboxes and in getDisplayFields, where it fixes the order of
     * the output columns.
     */
    private Vector getAllFieldsForSelect() {
      return FMClientUtil.getAllAlarmDisplayColumns();
    }
    
 
   /**
    * Dispatches on the action command. Each picker branch seeds its dialog with the current
    * selectedList value and, on OK, stores the raw pick there and writes a display form into the
    * row's text field.
    */
   public void actionPerformed(ActionEvent evt) {
      if (evt.getActionCommand().equals("severity-button")) {
         // The severity dialog works from the English names in severityName, and the text field
         // shows every pick localized and comma-joined.
         SelectCriteriaDialog scd = new SelectCriteriaDialog(customViewDialog,severityName,"severity",selectedList.getProperty("severity"));
         int option = scd.showDialog();
         if (option == JOptionPane.OK_OPTION) {
            Object obj = criteriaObjects.get("severity-textfield");
            selectedList.setProperty("severity", scd.getSelectedCriterias());
            StringTokenizer strTknzr = new StringTokenizer(scd.getSelectedCriterias(), ",");
            String newStr = "";
            while(strTknzr.hasMoreTokens()) {
               newStr = newStr + getString(strTknzr.nextToken());
               if(strTknzr.hasMoreTokens()) {
                  newStr = newStr + ",";
               }
            }
            ((JTextField) obj).setText(newStr);
            }
      }
      else if (evt.getActionCommand().equals("category-button")) {
         // The field shows only the first pick followed by " ...". For example
         // "equipment,environment" shows the localized "equipment ...", while selectedList keeps
         // the full list.
         SelectCriteriaDialog scd = new SelectCriteriaDialog(customViewDialog,categoryName,"category",
                                                selectedList.getProperty("category"));
         int option = scd.showDialog();
         if (option == JOptionPane.OK_OPTION) {
            Object obj = criteriaObjects.get("category-textfield");
            selectedList.setProperty("category", scd.getSelectedCriterias());
            StringTokenizer strTknzr = new StringTokenizer(scd.getSelectedCriterias(), ",");
            String newStr = "";
            while(strTknzr.hasMoreTokens()) {
               newStr = newStr + getString(strTknzr.nextToken());
               if(strTknzr.hasMoreTokens()) {
                  newStr = newStr + " ...";
                  break;
               }
            }
            ((JTextField) obj).setText(newStr);
        }
      }
      else if (evt.getActionCommand().equals("NE-button")) {
      // In source mode the picker is seeded with both the current NEs and NE groups; in NE-type
      // mode it is seeded with the NE type list only.
      Properties alreadySelectedProp = new Properties();
      if(selectedType.equalsIgnoreCase("source")){
        String alreadySelectedNE = selectedList.getProperty("NE");
        if(alreadySelectedNE == null)
      		alreadySelectedNE = "";
      	String alreadySelectedNEGrp = selectedList.getProperty("NEGroup");
      	if(alreadySelectedNEGrp == null)
      		alreadySelectedNEGrp = "";
         alreadySelectedProp.put("source", alreadySelectedNE);
         alreadySelectedProp.put("neGroup", alreadySelectedNEGrp);
      }
      else
         alreadySelectedProp.put("neType", selectedList.getProperty("NE"));
      // The returned Properties may hold source, source_displayName, neGroup, neGroup_displayName,
      // neType and neTypeLable.
      NETree sct=FMClientUtil.createNETreeAPI(customViewDialog,"NETypSel",alreadySelectedProp,selectedType);
      int option = sct.showDialog();
      if (option == JOptionPane.OK_OPTION) {
      	 Object obj = criteriaObjects.get("NE-textfield");
         Properties prop = sct.getSelectedValues();
         String selectedValue = prop.getProperty("source");
		 String displayNamekey = "source_displayName";
         String selectedOptions = prop.getProperty(displayNamekey);
		 String selectedGrpValue = prop.getProperty("neGroup", "All");
		 String selectGrpDispNameKey ="neGroup_displayName";
		 String selectedGrpOptions = prop.getProperty("neGroup_displayName", "All");
		 System.out.println("selected Value is : "+selectedValue);
         selectedType = "source";
         // When the result has no "source" key, the selection is treated as NE types and the
         // display key switches to neTypeLable.
         if(selectedValue == null){
           selectedValue = prop.getProperty("neType");
           selectedType = "neType";
		   displayNamekey = "neTypeLable";
           selectedOptions = prop.getProperty(displayNamekey);
        }
		// criteriaProps is emptied here and given only display names; getCriteriaProps adds the
		// filter keys again when OK is pressed.
		criteriaProps.clear();
		if(selectedValue.equalsIgnoreCase("All")){
			if(criteriaProps.containsKey(displayNamekey))
				criteriaProps.remove(displayNamekey);
		}else
		  criteriaProps.put(displayNamekey,selectedOptions);
		if(selectedGrpValue != null){
			if(selectedGrpValue.equalsIgnoreCase("All")){
				if(criteriaProps.containsKey(selectGrpDispNameKey))
					criteriaProps.remove(selectGrpDispNameKey);
			}else
			  criteriaProps.put(selectGrpDispNameKey,selectedGrpOptions);
		}
         // Stores the raw NE value; getCriteriaProps later writes it under the key held in
         // selectedType.
         selectedList.setProperty("NE", selectedValue);
         // In source mode, group display names are appended to the NE names: NEs "n1" with group
         // "g1" give "n1,g1", and NEs "All" with group "g1" give "g1".
         if(selectedType.equals("source")){
         	selectedList.setProperty("NEGroup", selectedGrpValue);
         	if(!selectedGrpOptions.equalsIgnoreCase("All")){
         		if(!selectedOptions.equalsIgnoreCase("All")){
         			selectedOptions = selectedOptions + "," + selectedGrpOptions;
         		}else{
         			selectedOptions = selectedGrpOptions;
         		}	
         	}
         }else if(selectedType.equals("neType")){
         	selectedList.setProperty("NEGroup", "All");
         }
		 StringTokenizer strTknzr = new StringTokenizer(selectedOptions, ",");
		 // show only the first selection followed by "..."
		 if(!selectedOptions.equalsIgnoreCase("All")){
         		 String newStr = "";
         		 while(strTknzr.hasMoreTokens()) {
         		 	newStr = newStr + strTknzr.nextToken();
         			if(strTknzr.hasMoreTokens()) {
         				newStr = newStr + " ...";
         			break;
         			}
         		}

         		 ((JTextField) obj).setText(newStr);
		 }else
		 ((JTextField) obj).setText(getString("All"));
      }
    }
    else if (evt.getActionCommand().equals("entity-button")) {
    	try{
        if(entityVector == null){
      		entityVector = alarmapi.getAlarmEntityType();
        }
      	entityString = (String[]) entityVector.toArray(new String[entityVector.size()]);
         SelectCriteriaDialog scd = new SelectCriteriaSubDialog(customViewDialog,entityString,"entityType",
                                                FMClientUtil.getIsoString(selectedList.getProperty("entity")));
         int option = scd.showDialog();
         if (option == JOptionPane.OK_OPTION) {
            Object obj = criteriaObjects.get("entity-textfield");
            selectedList.setProperty("entity", FMClientUtil.getNativeString(scd.getSelectedCriterias()));
            StringTokenizer strTknzr = new StringTokenizer(scd.getSelectedCriterias(), ",");
            String newStr = "";
            while(strTknzr.hasMoreTokens()) {
            
             String str = strTknzr.nextToken();
            if(str.equalsIgnoreCase("All"))
              newStr = newStr + FMClientUtil.getString(str);
            else
               newStr = newStr + FMClientUtil.getNativeString(str);

               if(strTknzr.hasMoreTokens()) {
                  newStr = newStr + " ...";
                  break;
               }
            }
            ((JTextField) obj).setText(newStr);   
            }
         }
         catch(Exception e){
         	e.printStackTrace();
         } 
      }
      else if (evt.getActionCommand().equals("pc-button")) {
        	try{
      		if(probableCauseVector == null){
        			probableCauseVector = alarmapi.getProbableCause();
		}
       		probableCauseString=(String[])probableCauseVector.toArray(new String[probableCauseVector.size()]);
        	SelectCriteriaDialog scd = new SelectCriteriaSubDialog(customViewDialog,probableCauseString,"ProbableCause",
                                                FMClientUtil.getIsoString(selectedList.getProperty("pc")));
         		int option = scd.showDialog();
         		if (option == JOptionPane.OK_OPTION) {
            		Object obj = criteriaObjects.get("pc-textfield"); 
            	selectedList.setProperty("pc", FMClientUtil.getNativeString(scd.getSelectedCriterias()));
            		StringTokenizer strTknzr = new StringTokenizer(scd.getSelectedCriterias(), ",");

            		String newStr = "";
            		while(strTknzr.hasMoreTokens()) {
            			String str = strTknzr.nextToken();
            			if(str.equalsIgnoreCase("All"))
              				newStr = newStr + FMClientUtil.getString(str);
            			else
               				newStr = newStr + FMClientUtil.getNativeString(str);
               			if(strTknzr.hasMoreTokens()) {
                  				newStr = newStr + " ...";
                  				break;
               			}
            		}
                ((JTextField) obj).setText(newStr); 
            	}
        	}
        	catch(Exception e){
         		e.printStackTrace();
         	}
      	}
    else if (evt.getActionCommand().equals("sr-button")) {
	try{
      		if(specificReasonVector == null){
        			specificReasonVector = alarmapi.getAllSpecificReason();
		}	
		specificReasonString=(String[])specificReasonVector.toArray(new String[specificReasonVector.size()]);
        	SelectCriteriaDialog scd = new SelectCriteriaSubDialog(customViewDialog,specificReasonString,"SpecificReason",
                                                FMClientUtil.getIsoString(selectedList.getProperty("sr")));
         		int option = scd.showDialog();
         		if (option == JOptionPane.OK_OPTION) {
            		Object obj = criteriaObjects.get("sr-textfield");
			selectedList.setProperty("sr", FMClientUtil.getNativeString(scd.getSelectedCriterias()));

            		StringTokenizer strTknzr = new StringTokenizer(scd.getSelectedCriterias(), ",");
            		String newStr = "";
            		String str;
			while(strTknzr.hasMoreTokens()) {
				 str = strTknzr.nextToken();
				 // "^;" inside a reason is shown as a comma, so "a^;b" is displayed as "a,b";
				 // selectedList keeps the text unconverted.
				 if(str.indexOf("^;")>=0){
				 	str = str.replaceAll("\\^;", ",");
				 }
            			if(str.equalsIgnoreCase("All"))
              				newStr = newStr + FMClientUtil.getString(str);
            			else
               				newStr = newStr + FMClientUtil.getNativeString(str);
               			if(strTknzr.hasMoreTokens()) {
                  				newStr = newStr + " ...";
                  				break;
               			}
            		}
                ((JTextField) obj).setText(newStr);
            	}
        	}
        	catch(Exception e){
         		e.printStackTrace();
         	}

      		
      		}
      		else if (evt.getActionCommand().equals("au-button")) {
	try{
      		if(ackUserVector == null)
        	ackUserVector = FMClientUtil.getAllUserNames();
        	
	ackUserString = (String[]) ackUserVector.toArray(new String[ackUserVector.size()]);
        	SelectCriteriaDialog scd = new SelectCriteriaSubDialog(customViewDialog,ackUserString,"AckUser",                                                selectedList.getProperty("au"));
         		int option = scd.showDialog();
         		if (option == JOptionPane.OK_OPTION) {
            		Object obj = criteriaObjects.get("au-textfield");
            		
			selectedList.setProperty("au", scd.getSelectedCriterias()); 
            		StringTokenizer strTknzr = new StringTokenizer(scd.getSelectedCriterias(), ",");
            		
            		String newStr = "";
            		String str;
			while(strTknzr.hasMoreTokens()) {
				 str = strTknzr.nextToken();
            			if(str.equalsIgnoreCase("All"))
              				newStr = newStr + FMClientUtil.getString(str);
            			else
               				newStr = newStr + FMClientUtil.getNativeString(str);

               			if(strTknzr.hasMoreTokens()) {
                  				newStr = newStr + ",";
               			}
            		}
                ((JTextField) obj).setText(newStr);
                
                
            	}
        	}
        	catch(Exception e){
         		e.printStackTrace();
         	}

      	}
      	else if (evt.getActionCommand().equals("Group-button")) {
	try{
		if(logicalGroupVector == null){
			logicalGroupVector = FMClientUtil.getAllLogicalGroupByUser();
		}
		logicalGroupString=(String[]) logicalGroupVector.toArray(new String[logicalGroupVector.size()]);
    	SelectCriteriaDialog scd = new SelectCriteriaSubDialog(customViewDialog,logicalGroupString,"LogicalGroup",selectedList.getProperty("logicalGroup"));
    	int option = scd.showDialog();
    	if (option == JOptionPane.OK_OPTION) {
    		Object obj = criteriaObjects.get("Group-textfield");
    		selectedList.setProperty("logicalGroup", scd.getSelectedCriterias()); 
    		StringTokenizer strTknzr = new StringTokenizer(scd.getSelectedCriterias(), ",");
    		String newStr = "";
    		String str;
			while(strTknzr.hasMoreTokens()) {
				 str = strTknzr.nextToken();
            	if(str.equalsIgnoreCase("All"))
              		newStr = newStr + FMClientUtil.getString(str);
            	else
               		newStr = newStr + FMClientUtil.getLogicalGroupName(str);

               	if(strTknzr.hasMoreTokens()) {
                  	newStr = newStr + ",";
               	}
            }
            ((JTextField) obj).setText(newStr);
        }
    }
    catch(Exception e){
     		e.printStackTrace();
    }

      		
      } else if(evt.getActionCommand().contains("with-button")) {
	// For a configured picker the text before the first colon is the label, which selects the
	// configuration, the text field and the selectedList entry.
	try{
	String otherAction = evt.getActionCommand();
	String otherLabel = otherAction.substring(0, otherAction.indexOf(":"));
	
	Properties otherProp = (Properties) extendHtable.get(otherLabel);
	String otherTextFieldType = (String) otherProp.get("type");
	String otherActionClass = (String) otherProp.get("action");
		
	JTextField otherTextField = (JTextField) criteriaObjects.get(otherLabel+":"+otherTextFieldType);
		
	// the configured dialog class needs a (JDialog, String) constructor
	Class classObj = Class.forName(otherActionClass);
	Class[] parameters = new Class[2];
	parameters[0] = javax.swing.JDialog.class;
	parameters[1] = String.class;
	Object[] paras = new Object[2];
	paras[0] = customViewDialog;
	paras[1] = selectedList.getProperty(otherLabel);
	Constructor construc = classObj.getConstructor(parameters);
	ExtendCriteriaInf extendInf = (ExtendCriteriaInf)construc.newInstance(paras);
	int option = extendInf.showDialog();
	if(option == JOptionPane.OK_OPTION){
		// The raw pick is stored, and the field shows each part localized and comma-joined.
		selectedList.setProperty(otherLabel, extendInf.getSelectedCriterias());
		StringTokenizer strTknzr = new StringTokenizer(extendInf.getSelectedCriterias(),",");
		
		String newStr = "";
            	while(strTknzr.hasMoreTokens()) {
              		newStr = newStr + getString(strTknzr.nextToken());
              		if(strTknzr.hasMoreTokens()) {
                  			newStr = newStr + ",";
              		}
            	}
            	otherTextField.setText(newStr);
	}
	}catch(Exception e){
		e.printStackTrace();
	}
	
	
	
    }else if (evt.getActionCommand().equals("Ok")) {
         // Runs on the event thread, unlike the Enter-key path, which uses a SwingWorker.
         okBtn_performed();
         
      }
      else if (evt.getActionCommand().equals("Cancel")) {
         disposeFilterDialog();
      }
   
   } 
	//validates the input and adds the view; called by the Ok button and the enter key
	protected void okBtn_performed() {
		// Each check sets its own flag. The view is added only when none is set, getCriteriaProps
		// succeeded and the name is not empty.
		boolean defaultViewAlreadyCreated = false;
		boolean inValidFromToTime = false;
		boolean inValidViewName = false;
		String customViewName = customViewNameTField.getText().trim();
        // Names reserved for default views are refused, case-insensitively. They are
        // "<user>_Critical_alarm" and the like for the current user, plus the localized default
        // view names; for user "op", "OP_critical_ALARM" is refused.
        if(customViewName.equalsIgnoreCase(FMClientUtil.getUserName()+"_Critical_"+"alarm") || customViewName.equalsIgnoreCase(FMClientUtil.getUserName()+"_Major_"+"alarm")||customViewName.equalsIgnoreCase(FMClientUtil.getUserName()+"_Minor_"+"alarm") ||customViewName.equalsIgnoreCase(FMClientUtil.getUserName()+"_Warning_"+"alarm")||customViewName.equalsIgnoreCase(FMClientUtil.getUserName()+"_all_"+"alarm") || 
        		customViewName.equalsIgnoreCase(getString("AllAlarms")) || customViewName.equalsIgnoreCase(getString("DefaultCritView")) || 
        		customViewName.equalsIgnoreCase(getString("DefaultMajorView")) || customViewName.equalsIgnoreCase(getString("DefaultMinorView")) || 
        		customViewName.equalsIgnoreCase(getString("DefaultWarnView"))){
       		try{ 
            	defaultViewAlreadyCreated = true;
	        JOptionPane.showMessageDialog(customViewDialog, getString("CustomViewAlreadyExists"), "Error", JOptionPane.ERROR_MESSAGE);
        	customViewNameTField.requestFocus();
     		}catch(Exception e){		}
     		
    	}
    			
		// getCriteriaProps still runs when the name was refused, so it can show its own message as
		// well.
		boolean correctCriteria = getCriteriaProps(); // where most of the settings of Criteria have been loaded.
		if(correctCriteria) {
		   // A start after the end shows a message, clears both times and drops createTime, so the
		   // view is not added.
		   if (begintime!=null && endtime!=null && begintime.after(endtime)) {
   				JOptionPane.showMessageDialog(customViewDialog, getString("Invalidinputtime"));
		     endtime=null;
		     begintime=null;
			 criteriaProps.remove("createTime");
			 customViewNameTField.requestFocus();
			 inValidFromToTime = true;
		   } 
		   // The same ordering check is applied to the acknowledge time range and its ackTime
		   // criterion.
		   if (beginAckTime!=null && endAckTime!=null && beginAckTime.after(endAckTime)) {				
   				JOptionPane.showMessageDialog(customViewDialog, getString("Invalidinputtime"));
		     endAckTime=null;
		     beginAckTime=null;
			 criteriaProps.remove("ackTime");
			 customViewNameTField.requestFocus();
			 inValidFromToTime = true;
		   }
		   // Names longer than 64 characters are refused.
		   if(customViewName.length() > 64){
		   	JOptionPane.showMessageDialog(customViewDialog, getString("InvalidViewName"));
		   	customViewNameTField.requestFocus();
		   	inValidViewName = true;
		   }
			
		}
		
		if (!defaultViewAlreadyCreated && !inValidFromToTime && !inValidViewName && correctCriteria){
			if(customViewName != null && !customViewName.equals("")){
				// filterName holds the trimmed name that getCriteriaProps copied from the name
				// field, and it is the name passed to addView.
				System.out.println("Custom View Name is "+filterName);
				//Table data
				String displayFields = getDisplayFields();
				String otherFields = getOtherFields();			
				boolean customViewstatus = false;
				// The criteria are passed through moApi before adding, and the result replaces
				// criteriaProps.
				criteriaProps = moApi.getViewCretiraProp(criteriaProps);
				System.out.println("Criteria for adding view After calling moApi: "+criteriaProps);
				// When special columns are ticked, the five-argument addView also receives their
				// join descriptions.
				if(!otherFields.equals("") && otherFields!=null){
					customViewstatus = browser.addView(filterName, viewType, criteriaProps, displayFields, otherFields);
				}else{	
					customViewstatus = browser.addView(filterName, viewType, criteriaProps, displayFields);
				}
				// On success the operation is logged and the dialog closed; a logging failure is
				// only printed. When addView fails, the dialog stays open with focus on the name
				// field.
				if(customViewstatus){
					try{
				    utfaultAPI.writeOperationLog( userName, clientIPAddress, FMConstant.OP_VIEW_CUR_ADD, customViewName,
							getString("CurrentAlarmView"));
					}
					catch(Exception e){
						System.out.println("Exception while writing into operation log for \"current alarm create view\" function");
					}
					disposeFilterDialog();
				}else{
					customViewNameTField.requestFocus();
				}				
			}else{
				JOptionPane.showMessageDialog(customViewDialog, getString("PleaseEnterCustomViewName"));
				customViewNameTField.requestFocus();
			}
		}
	}


   /**
    * Puts every standard control and selectedList entry back to "All" or its first item, so it
    * needs showFilterForm to have built the controls first.
    */
   protected void clearTheSelectedCriteria()
   {

	 	((JCheckBox)criteriaObjects.get("From")).setSelected(false);
	 	((JCheckBox)criteriaObjects.get("To")).setSelected(false);
		((JCheckBox)criteriaObjects.get("AckFrom")).setSelected(false);
  		((JCheckBox)criteriaObjects.get("AckTo")).setSelected(false);
 	    ((JComboBox)criteriaObjects.get("severity-choice")).setSelectedIndex(0);
	 	((JComboBox)criteriaObjects.get("category-choice")).setSelectedIndex(0);
	 	((JComboBox)criteriaObjects.get("NE-choice")).setSelectedIndex(0);
	 	((JComboBox)criteriaObjects.get("entity-choice")).setSelectedIndex(0);
	 	((JComboBox)criteriaObjects.get("pc-choice")).setSelectedIndex(0);
	 	((JComboBox)criteriaObjects.get("sr-choice")).setSelectedIndex(0);
	 	((JComboBox)criteriaObjects.get("as-choice")).setSelectedIndex(0);
	 	((JComboBox)criteriaObjects.get("as-options")).setSelectedIndex(0);
	 	((JComboBox)criteriaObjects.get("au-choice")).setSelectedIndex(0);
	 	((JComboBox)criteriaObjects.get("entityInstance-choice")).setSelectedIndex(0);
	 	((JComboBox)criteriaObjects.get("logic-choice")).setSelectedIndex(0);
	 	((JTextField)criteriaObjects.get("severity-textfield")).setText(getString("All"));
	 	((JTextField)criteriaObjects.get("category-textfield")).setText(getString("All"));
	 	((JTextField)criteriaObjects.get("NE-textfield")).setText(getString("All"));
	 	((JTextField)criteriaObjects.get("entity-textfield")).setText(getString("All"));
	 	((JTextField)criteriaObjects.get("pc-textfield")).setText(getString("All"));
	    ((JTextField)criteriaObjects.get("sr-textfield")).setText(getString("All")); 
	   	((JTextField)criteriaObjects.get("entityInstance-textfield")).setText(getString("All"));
	 	((JTextField)criteriaObjects.get("au-textfield")).setText(getString("All"));
	 	
	 	// Each chooser is set to the current time; ticks are cleared above, so the choosers are
	 	// disabled again.
	 	startTimeChooser.setDate(Calendar.getInstance().getTime());
		endTimeChooser.setDate(Calendar.getInstance().getTime());
		startAckTimeChooser.setDate(Calendar.getInstance().getTime());
		endAckTimeChooser.setDate(Calendar.getInstance().getTime());
		
		selectedList.setProperty("severity", "All");
		selectedList.setProperty("category", "All");
		selectedList.setProperty("NE", "All");
		selectedList.setProperty("NEGroup", "All");
		selectedList.setProperty("entity", "All");
		selectedList.setProperty("pc", "All");
		selectedList.setProperty("sr", "All");
		selectedList.setProperty("au", "All");
		
		// Extended rows are reset through the same "label:type" and "label:choiceType" keys used
		// when they were built.
		if(extendCriteria!=null){
			for(int i = 0; i<extendCriteria.size();i++){
				Properties prop = (Properties)extendCriteria.get(i);
				String label = (String) prop.get("label");
				String choicetype = (String) prop.get("choiceType");
				String type = (String) prop.get("type");
				Object textobj = criteriaObjects.get(label+":"+type);
				Object choiceobj = criteriaObjects.get(label+":"+choicetype);
				((JTextField)textobj).setText(getString("All"));
				((JComboBox) choiceobj).setSelectedIndex(0);
				selectedList.setProperty(label, "All");
			}
		}
	}
    
     /**
      * Translates the form into criteriaProps. It returns false after showing a message at the
      * first invalid row, which can leave criteriaProps partly updated; on true it also sets
      * filterName.
      */
     protected boolean getCriteriaProps() {
     
     	//Environment for the Date Time
     	
     	String time1="";
   	String time2="";
   	String ackTime1="";
   	String ackTime2="";
   	
   	// Returns false before any form has been built.
   	if(criteriaObjects == null) {
    	return false; 
   	}   
	Object obj=null;
	String ts1=null;
	String ts2=null;
	JCheckBox cb1=null;
	JCheckBox cb2=null;
	// The creation range is reset on every call, so a time from an earlier attempt cannot reach
	// the ordering check in okBtn_performed.
	begintime = null;
	endtime = null;
	criteriaProps.remove("createTime");
	obj = criteriaObjects.get("From");
	// Only the tick decides whether a bound is used; an unticked chooser's date is ignored.
	if ((obj = criteriaObjects.get("From")) != null){
		cb1 = (JCheckBox)obj;
		if (cb1.isSelected()){
			begintime = startTimeChooser.getCalendar();
			// Clearing milliseconds makes the start a whole second, so 10:00:05.730 becomes
			// 10:00:05.000; the value is kept as epoch milliseconds in text.
			begintime.clear(Calendar.MILLISECOND);
			time1 = String.valueOf(begintime.getTime().getTime());
			
		}
	}
	else {
		System.out.println("Null Time Object -- 1");
	}
	if ((obj = criteriaObjects.get("To")) != null ){
		cb2 = (JCheckBox)obj;
		if (cb2.isSelected()) {
			endtime = endTimeChooser.getCalendar();
			endtime.clear(Calendar.MILLISECOND);
			// Adding one second and subtracting one millisecond makes the end inclusive: 10:00:05
			// becomes 10:00:05.999.
			endtime.add(Calendar.SECOND,1);
			endtime.add(Calendar.MILLISECOND,-1);
			time2 = String.valueOf(endtime.getTime().getTime());
		}			
	}
	else {
		System.out.println("Null Time Object -- 2");
	}
	
	//Acknowledge date/time range
	if ((obj = criteriaObjects.get("AckFrom")) != null){				
		// The acknowledge range is built the same way from its own choosers.
		JCheckBox cb3 = (JCheckBox)obj;
		if (cb3.isSelected()){
			beginAckTime = startAckTimeChooser.getCalendar();
			beginAckTime.clear(Calendar.MILLISECOND);
			ackTime1 = String.valueOf(beginAckTime.getTime().getTime());
			
		}
	}
	else {
		System.out.println("Null Time Object -- 1");
	}
	if ((obj = criteriaObjects.get("AckTo")) != null ){
		JCheckBox cb4 = (JCheckBox)obj;
		if (cb4.isSelected()) {
			endAckTime = endAckTimeChooser.getCalendar();
			endAckTime.clear(Calendar.MILLISECOND);
			endAckTime.add(Calendar.SECOND,1);
			endAckTime.add(Calendar.MILLISECOND,-1);
			ackTime2 = String.valueOf(endAckTime.getTime().getTime());
		}			
	}
	else {
		System.out.println("Null Time Object -- 2");
	}
  	
  	// Either bound may be empty, so a start alone with value 5000 gives "<between> 5000 and ".
  	if (!time1.equals("") || !time2.equals("")) {
     	criteriaProps.put("createTime", "<between> "+time1 + " and " + time2);
  	}
  	if (!ackTime1.equals("") || !ackTime2.equals("")){
  		criteriaProps.put("ackTime","<between> "+ackTime1 + " and " + ackTime2);
  	}
	// In include mode each picked name becomes its index in severityName, so "Critical,Minor"
	// becomes "1,3"; any "All" removes the severity criterion.
	if ((obj = criteriaObjects.get("severity-choice")) != null){
   		JComboBox combo1 = (JComboBox) obj;
   		obj = criteriaObjects.get("severity-textfield");
   		JTextField jt1 = (JTextField) obj;
   		if (combo1.getSelectedIndex() == 0) {
      		StringTokenizer selItem = new StringTokenizer(selectedList.getProperty("severity"), ",");
      		boolean allOptionSelected = false;
      		char ch = '1';
      		String newString = "";
      		while(selItem.hasMoreElements())  {
         		String tempString = (String) selItem.nextElement(); 
         		char tempCh = ch;
         		for(int i =0; i < severityName.length; i++, tempCh++) {
            			if(i==0 && tempString.equalsIgnoreCase("All")) {
               				allOptionSelected = true;
            			}
            			else if(tempString.equalsIgnoreCase(severityName[i])){
               				newString = newString + String.valueOf(i);
            			}
         		}
        		 // A comma follows every token except the last, including tokens that matched no
        		 // name.
        		 if(selItem.hasMoreElements()) {
            			newString = newString + ",";
         		}
      		}	
      		if(!allOptionSelected) {
         		criteriaProps.put("severity", newString);
      		} else {
         		criteriaProps.remove("severity");
      		}
   		}
   		else {
      		// In exclude mode "All" is refused, and each code gets a "!" prefix: "Critical,Minor"
      		// gives "!1,!3".
      		StringTokenizer selItem = new StringTokenizer(selectedList.getProperty("severity"), ",");
      		boolean allOptionSelected = false;
      		char ch = '0';
      		String newString = "";
      		while(selItem.hasMoreElements())  {
         		String tempString = (String) selItem.nextElement(); 
         		char tempCh = ch;
         		for(int i =0; i < severityName.length; i++, tempCh++) {
            			if(i == 0 && tempString.equalsIgnoreCase("All")) {      
               				allOptionSelected = true;
            			}
            			else if(tempString.equalsIgnoreCase(severityName[i])){
               				newString = newString + String.valueOf(i);
            			}
         		}
         		if(selItem.hasMoreElements()){ 
            			newString = newString + ",";
         		}
      		}	
      		if(allOptionSelected) {
         		JOptionPane.showMessageDialog(customViewDialog, getString("severity")+ " : "+getString("inCorrectExcludeAll"));
         		return false;	//Return False to Change criteriaProps if it is not correct
      		}
      		else {
         		StringTokenizer newStrTknzr = new StringTokenizer(newString,",");
         		newString = "";
         		while(newStrTknzr.hasMoreElements()) {
            			newString = newString + "!"+(String) newStrTknzr.nextElement();
            			if(newStrTknzr.hasMoreElements()){
               				newString = newString + ",";
            			}
         		}
         		criteriaProps.put("severity", newString);
      		}	
   		}
	}
	// In include mode the raw names are stored unless they are "All". In exclude mode each name is
	// prefixed, so "equipment,environment" becomes "!equipment,!environment".
	if ((obj = criteriaObjects.get("category-choice")) != null) {
   		String categoryNameList = "";
   		JComboBox combo1 = (JComboBox) obj;
   		obj = criteriaObjects.get("category-textfield");
   		JTextField jt1 = (JTextField) obj;
   		categoryNameList = selectedList.getProperty("category");
   		if (combo1.getSelectedIndex() == 0) {
      		if(!categoryNameList.equalsIgnoreCase("All")) {
         		criteriaProps.put("category", categoryNameList);
      		}
                
   		}
   		else {
      		if(categoryNameList.equalsIgnoreCase("All")) {
         		JOptionPane.showMessageDialog(customViewDialog, getString("category")+ " : "+getString("inCorrectExcludeAll"));
         		return false;	//Return False to Change criteriaProps if it is not correct
      		}
      		else {
         		StringTokenizer newStrTknzr = new StringTokenizer(categoryNameList,",");
         		categoryNameList = "";
         		while(newStrTknzr.hasMoreElements()) {
            			categoryNameList = categoryNameList + "!" +(String) newStrTknzr.nextElement();
            			if(newStrTknzr.hasMoreElements()){
               				categoryNameList = categoryNameList + ",";
            			}
         		}
         		criteriaProps.put("category", categoryNameList);
      		}	
   		}
	}

	// NE values go under the key held in selectedType ("source" or "neType") and groups under
	// "neGroup", with "!" prefixes in exclude mode.
	if ((obj = criteriaObjects.get("NE-choice")) != null) {
      String neType;
	  String neGrpValue;
   	JComboBox combo1 = (JComboBox) obj;
   		obj = criteriaObjects.get("NE-textfield");
   		JTextField jt1 = (JTextField) obj;
		neType = selectedList.getProperty("NE");
		neGrpValue = selectedList.getProperty("NEGroup");
   		if (combo1.getSelectedIndex() == 0) {
      		if(!neType.equalsIgnoreCase("All")) {
         		criteriaProps.put(selectedType, neType);
      		}
			if(!neGrpValue.equalsIgnoreCase("All")) {
         		criteriaProps.put("neGroup", neGrpValue);
      		}
   		}
   		else {
      		if(!neType.equalsIgnoreCase("All")) {
         		StringTokenizer newStrTknzr = new StringTokenizer(neType,",");
         		neType = "";
         		while(newStrTknzr.hasMoreElements()) {
            			neType = neType + "!" +(String) newStrTknzr.nextElement();
            			if(newStrTknzr.hasMoreElements()){
               				neType = neType + ",";
            			}
         		}
         		criteriaProps.put(selectedType, neType);
      		}
			if(!neGrpValue.equalsIgnoreCase("All")) {
         		StringTokenizer newStrTknzr = new StringTokenizer(neGrpValue,",");
         		neGrpValue = "";
         		while(newStrTknzr.hasMoreElements()) {
            			neGrpValue = neGrpValue + "!" +(String) newStrTknzr.nextElement();
            			if(newStrTknzr.hasMoreElements()){
               				neGrpValue = neGrpValue + ",";
            			}
         		}			
         		criteriaProps.put("neGroup", neGrpValue);
      		}
      		// Exclude mode needs at least one NE or group, because excluding everything is
      		// refused.
      		if(neType.equalsIgnoreCase("All") && neGrpValue.equalsIgnoreCase("All")) {
         		JOptionPane.showMessageDialog(customViewDialog, getString("NETypSel")+ " : "+getString("inCorrectExcludeAll"));
         		return false;	//Return False to Change criteriaProps if it is not correct
      		} 	
   		}	
			//Checking the criteria length against the database limit
   			try{
   				// A dbType of 2 gets a 1000-character cap and any other value 4000. The lengths
   				// checked are the final strings, including prefixes in exclude mode; if getDBType
   				// fails, the cap check is skipped.
   				int dbType = FMClientUtil.getFaultAPI().getDBType();
   				if(dbType == 2){
   					if(neType.length() > 1000 || neGrpValue.length() > 1000) {
   						JOptionPane.showMessageDialog(customViewDialog, getString("NETypSel")+ " : "+getString("criteriaExceedsLimitForSybase"));
   							return false;
   						}
   				}else{
   					if(neType.length() > 4000 || neGrpValue.length() > 4000) {
   						JOptionPane.showMessageDialog(customViewDialog, getString("NETypSel")+ " : "+getString("criteriaExceedsLimit"));
   							return false;
   						}
   				}
   			}catch(Exception e){
   				e.printStackTrace();
   			}	
	}

  	// Entity types are stored under "entityType", following the same include/exclude rules.
  	if ((obj = criteriaObjects.get("entity-choice")) != null) {
   		JComboBox combo1 = (JComboBox) obj;
   		obj = criteriaObjects.get("entity-textfield");
   		JTextField jt1 = (JTextField) obj;
   		String entityName = selectedList.getProperty("entity");
   		if (combo1.getSelectedIndex() == 0) {
      		if(!entityName.equalsIgnoreCase("All")) {
         		criteriaProps.put("entityType", entityName);
      		}
   		}
   		else {
      		if(entityName.equalsIgnoreCase("All")) {
         		JOptionPane.showMessageDialog(customViewDialog, getString("entityType")+ " : "+getString("inCorrectExcludeAll"));
         		return false;	//Return False to Change criteriaProps if it is not correct
      		} 
      		else {
         		StringTokenizer newStrTknzr = new StringTokenizer(entityName,",");
         		entityName = "";
         		while(newStrTknzr.hasMoreElements()) {
            			entityName = entityName + "!" +(String) newStrTknzr.nextElement();
            			if(newStrTknzr.hasMoreElements()){
               				entityName = entityName + ",";
            			}
			}
         	criteriaProps.put("entityType", entityName);
      		}	
   		}	
	}
   	// Probable causes are stored under "probableCause". If the final string is over 4000
   	// characters, the key is dropped and false is returned.
   	if ((obj = criteriaObjects.get("pc-choice")) != null) {
   		JComboBox combo1 = (JComboBox) obj;
   		obj = criteriaObjects.get("pc-textfield");
   		JTextField jt1 = (JTextField) obj;
   		String pcNameList = selectedList.getProperty("pc");
   		if (combo1.getSelectedIndex() == 0) {
      		if(!pcNameList.equalsIgnoreCase("All")) {
         		criteriaProps.put("probableCause", pcNameList);
      		}
   		}
   		else {
      		if(pcNameList.equalsIgnoreCase("All")) {
         		JOptionPane.showMessageDialog(customViewDialog, getString("ProbableCause")+ " : "+getString("inCorrectExcludeAll"));
         		return false;	//Return False to Change criteriaProps if it is not correct
      		} 
      		else {
         		StringTokenizer newStrTknzr = new StringTokenizer(pcNameList,",");
         		pcNameList = "";
         		while(newStrTknzr.hasMoreElements()) {
            			pcNameList = pcNameList + "!" +(String) newStrTknzr.nextElement();
            			if(newStrTknzr.hasMoreElements()){
               				pcNameList = pcNameList + ",";
            			}
         		}
         		criteriaProps.put("probableCause", pcNameList);
      		}	
   		}
   		if(pcNameList.length() > 4000) {
		         		JOptionPane.showMessageDialog(customViewDialog, getString("probableCause")+ " : "+getString("criteriaExceedsLimit"));
		         		criteriaProps.remove("probableCause");
		         		return false;	//Return False if it is not correct
      	}
	}
	
	// Specific reasons are stored under "specialReason", with the same 4000-character cap.
	if ((obj = criteriaObjects.get("sr-choice")) != null) {
   		JComboBox combo1 = (JComboBox) obj;
   		obj = criteriaObjects.get("sr-textfield");
   		JTextField jt1 = (JTextField) obj;
   		String srNameList = selectedList.getProperty("sr");
   		if (combo1.getSelectedIndex() == 0) {
      		if(!srNameList.equalsIgnoreCase("All")) {
         		criteriaProps.put("specialReason", srNameList);
      		}
   		}
   		else {
      		if(srNameList.equalsIgnoreCase("All")) {
         		JOptionPane.showMessageDialog(customViewDialog, getString("SpecificReason")+ " : "+getString("inCorrectExcludeAll"));
         		return false;	//Return False to Change criteriaProps if it is not correct
      		} 
      		else {
         		StringTokenizer newStrTknzr = new StringTokenizer(srNameList,",");
         		srNameList = "";
         		while(newStrTknzr.hasMoreElements()) {
            			srNameList = srNameList + "!" + (String) newStrTknzr.nextElement();
            			if(newStrTknzr.hasMoreElements()){
               				srNameList = srNameList + ",";
            			}
         		}
         		criteriaProps.put("specialReason", srNameList);
      		}	
   		}
   		if(srNameList.length() > 4000) {
		    JOptionPane.showMessageDialog(customViewDialog, getString("SpecificReason")+ " : "+getString("criteriaExceedsLimit"));
		    criteriaProps.remove("specialReason");
		    return false;	//Return False if it is not correct
      }
   	}

	// as-choice is disabled, so only include mode applies. Options index 0 removes ackStatus, 1
	// stores "!-1" and 2 stores "-1".
	if ((obj = criteriaObjects.get("as-choice")) != null) {
   		JComboBox combo1 = (JComboBox) obj;
   		obj = criteriaObjects.get("as-options");
   		JComboBox combo2 = (JComboBox) obj;
   		String asNameList = (String) combo2.getSelectedItem();
   		if (combo1.getSelectedIndex() == 0) {
   			if(combo2.getSelectedIndex() == 0){
      				if(criteriaProps.containsKey("ackStatus"))	{
      					criteriaProps.remove("ackStatus");
            			}
   			}
   			else {
      				
      				if(combo2.getSelectedIndex() == 1){  		//if acknowledged
      					asNameList = "!-1";
      				} else if(combo2.getSelectedIndex() == 2) {   	//if Unacknowledge
           				asNameList = "-1";
      				} 
         		criteriaProps.put("ackStatus", asNameList);
      			}	
   		} 
   	}
	
	if ((obj = criteriaObjects.get("logic-choice")) != null){
		obj = criteriaObjects.get("logic-choice");
		JComboBox combo = (JComboBox) obj;
		String logic = (String)combo.getSelectedItem();
		// The stored value is "and" or "or" whatever the localized combo text is.
		if (combo.getSelectedIndex() == 0){
			criteriaProps.put("logic", "and");
		}
		else{
			criteriaProps.put("logic", "or");
		}
	}
	
	// More than 32 characters is refused before the mode is checked. Like mode wraps the text, so
	// "port3" becomes "*port3*"; equal mode stores it as typed; the localized "All" removes the
	// key.
	if ((obj = criteriaObjects.get("entityInstance-choice")) != null) {
   		JComboBox combo1 = (JComboBox) obj;
   		obj = criteriaObjects.get("entityInstance-textfield");
   		JTextField jt1 = (JTextField) obj;
   		//Validate Input
		   		if(jt1.getText().length() > 32){
		   			JOptionPane.showMessageDialog(customViewDialog, getString("entityInstance")+" : "+getString("entityInstanceexceeds"));
		   			return false;
		   		}
		   
   		if (combo1.getSelectedIndex() == 0) {
      		if(!jt1.getText().equalsIgnoreCase(getString("All"))) {
         		criteriaProps.put("entityInstance", "*"+jt1.getText()+"*");
      		}else{	
			if(criteriaProps.containsKey("entityInstance")){
				criteriaProps.remove("entityInstance");
			}
		}
   		}
   		else {
      		if(!jt1.getText().equalsIgnoreCase(getString("All"))) {
         		criteriaProps.put("entityInstance", jt1.getText());
      		} else {
			if(criteriaProps.containsKey("entityInstance")){
				criteriaProps.remove("entityInstance");
			}
		}
   		}
	}
	
	// Message follows the same rules as entity instance, with a 200-character cap.
	if ((obj = criteriaObjects.get("message-choice")) != null) {
   		JComboBox combo1 = (JComboBox) obj;
   		obj = criteriaObjects.get("message-textfield");
   		JTextField jt1 = (JTextField) obj;
   			//Validate Input
		   	if(jt1.getText().length() > 200){
		   		JOptionPane.showMessageDialog(customViewDialog, getString("message")+" : "+getString("entityInstanceexceeds"));
		   		return false;
		   	}
		   
   		if (combo1.getSelectedIndex() == 0) {
      		if(!jt1.getText().equalsIgnoreCase(getString("All"))) {
         		criteriaProps.put("message", "*"+jt1.getText()+"*");
      		}else{
			if(criteriaProps.containsKey("message")){
				criteriaProps.remove("message");
			}
		}
   		}
   		else {
      		if(!jt1.getText().equalsIgnoreCase(getString("All"))) {
         		criteriaProps.put("message", jt1.getText());
      		} else {
			if(criteriaProps.containsKey("message")){
				criteriaProps.remove("message");
			}
		}
   		}
	}

	// Acknowledge users are stored under "ackUser", with "!" prefixes in exclude mode and a
	// 4000-character cap.
	if ((obj = criteriaObjects.get("au-choice")) != null) {
   		JComboBox combo1 = (JComboBox) obj;		
   		obj = criteriaObjects.get("au-textfield");
   		JTextField jt1 = (JTextField) obj;
   		String ackUserList = selectedList.getProperty("au");
   		if (combo1.getSelectedIndex() == 0) {
      		if(!ackUserList.equalsIgnoreCase("All")) {
         		criteriaProps.put("ackUser", ackUserList);
      		}
   		}
   		else {
      		if(ackUserList.equalsIgnoreCase("All")) {
         		JOptionPane.showMessageDialog(customViewDialog, getString("AckUser")+ " : "+getString("inCorrectExcludeAll"));
         		return false;	//Return False to Change criteriaProps if it is not correct
      		} 
      		else {
         		StringTokenizer newStrTknzr = new StringTokenizer(ackUserList,",");
         		ackUserList = "";
         		while(newStrTknzr.hasMoreElements()) {
            			ackUserList = ackUserList + "!" +(String) newStrTknzr.nextElement();
            			if(newStrTknzr.hasMoreElements()){
               				ackUserList = ackUserList + ",";
            			}
         		}
         		criteriaProps.put("ackUser", ackUserList);
      		}	
   		}
   		if(ackUserList.length() > 4000) {
      		JOptionPane.showMessageDialog(customViewDialog, getString("ackUser")+ " : "+getString("criteriaExceedsLimit"));
      		criteriaProps.remove("ackUser");
      		return false;	//Return False if it is not correct
   		}

	}
	
	
	//extended criteria
	if(extendCriteria!=null){
		for(int i =0; i<extendCriteria.size();i++){
			Properties prop = (Properties)extendCriteria.get(i);
			String label = (String) prop.get("label");
			String choice = (String)prop.get("choiceType");
			String textField = (String)prop.get("type");
			JComboBox extendCombo = (JComboBox)criteriaObjects.get(label+":"+choice);
			JTextField extendText = (JTextField)criteriaObjects.get(label+":"+textField);
			if(choice.equals("match-choice")){
				if(extendCombo.getSelectedIndex()==0){
					if(!extendText.getText().equalsIgnoreCase(getString("All"))){
						criteriaProps.put(label,"*"+ extendText.getText()+"*");
					}else{
						if(criteriaProps.containsKey(label)){
							criteriaProps.remove(label);
						}
					}
				}
				else{
					if(!extendText.getText().equalsIgnoreCase(getString("All"))){
						criteriaProps.put(label,extendText.getText());
					}else{
						if(criteriaProps.containsKey(label)){
							criteriaProps.remove(label);
						}
					}
				}
			}else{
				if(extendCombo.getSelectedIndex()==0){
					if(!extendText.getText().equalsIgnoreCase(getString("All"))){
						criteriaProps.put(label,extendText.getText());
					}
					
				} else {
			      		if(extendText.getText().equalsIgnoreCase(getString("All"))) {
		         			JOptionPane.showMessageDialog(customViewDialog, getString(label)+ " : "+getString("inCorrectExcludeAll"));
		         			return false;	//Return False to Change criteriaProps if it is not correct
			      		} 
			      		else {
			         		StringTokenizer newStrTknzr = new StringTokenizer(extendText.getText(),",");
			         		String otherText = "";
			         		while(newStrTknzr.hasMoreElements()) {
			            			otherText = otherText + "!" +(String) newStrTknzr.nextElement();
			            			if(newStrTknzr.hasMoreElements()){
			               				otherText = otherText + ",";
			            			}
			         		}
			         	criteriaProps.put(label, otherText);
			      		}
		   	}
		   }				
			
		}
	}
	
	// Present only when the logical group row was built; the value goes under "logicalGroup" with
	// the same prefix rules and 4000-character cap.
	if ((obj = criteriaObjects.get("Group-choice")) != null) {		
   		JComboBox combo1 = (JComboBox) obj;
   		obj = criteriaObjects.get("Group-textfield");
   		JTextField jt1 = (JTextField) obj;
   		String groupNameList = selectedList.getProperty("logicalGroup");
   		if (combo1.getSelectedIndex() == 0) {
      		if(!groupNameList.equalsIgnoreCase("All")) {
         		criteriaProps.put("logicalGroup", groupNameList);
      		}
   		}
   		else {
      		if(groupNameList.equalsIgnoreCase("All")) {
         		JOptionPane.showMessageDialog(customViewDialog, getString("logicalGroup")+ " : "+getString("inCorrectExcludeAll"));
         		return false;	//Return False to Change criteriaProps if it is not correct
      		} 
      		else {
         		StringTokenizer newStrTknzr = new StringTokenizer(groupNameList,",");
         		groupNameList = "";
         		while(newStrTknzr.hasMoreElements()) {
            			groupNameList = groupNameList + "!" + (String) newStrTknzr.nextElement();
            			if(newStrTknzr.hasMoreElements()){
               				groupNameList = groupNameList + ",";
            			}
         		}
         		criteriaProps.put("logicalGroup", groupNameList);
      		}	
   		}
   		if(groupNameList.length() > 4000) {
		    JOptionPane.showMessageDialog(customViewDialog, getString("logicalGroup")+ " : "+getString("criteriaExceedsLimit"));
		    criteriaProps.remove("logicalGroup");
		    return false;	//Return False if it is not correct
        }
   	}
	
	// filterName gets the trimmed view name, or "" when it is blank.
	String sInputName = customViewNameTField.getText().trim();
	if (sInputName.trim().equals("")) {
	  	filterName = "";
	}
	else {
	  	filterName = sInputName;
	}	
	return true;
} 

   /**
    * Returns the ticked standard columns as name-to-name entries, in the unspecified order of the
    * hashtable.
    */
   protected Properties getSelectedFields() {
      Properties fields = new Properties();
      columnObjects.keys();
      Enumeration e = columnObjects.keys();
      while(e.hasMoreElements()) {
         cbox =(JCheckBox) e.nextElement();
         if(cbox.isSelected()) {
            fields.put(cbox.getName(),cbox.getName());
         }
      }
      return fields;
   }


    /**
     * Output order follows getAllFieldsForSelect rather than the hashtable, and names match
     * case-insensitively. With columns a, b, c and a and c ticked, the result is "a;c".
     */
    protected String getDisplayFields() {
	String displayFields = "";
	columnObjects.keys();
	boolean firstElement = true;
	Vector vect = getAllFieldsForSelect();
	for(int i=0;i<vect.size();i++){
		String str = (String)vect.get(i);
      		   Enumeration e = columnObjects.keys();
		   while(e.hasMoreElements()) {
		      cbox =(JCheckBox) e.nextElement();
       	  	      if(cbox.isSelected() && cbox.getName().equalsIgnoreCase(str)) {
       	  	     	if(firstElement) {
		           	displayFields = displayFields + cbox.getName();
			   	firstElement = false;
		        }else{
		           displayFields = displayFields + ";"+cbox.getName();
			}
		      }
	       }
	}
	return displayFields;
   }

	/**
	 * Joins the join descriptions of the ticked special columns with ";", in the hashtable's
	 * unspecified enumeration order.
	 */
	protected String getOtherFields() {
		String otherFields ="";
      		otherFieldObjects.keys();
		boolean firstElement = true;
		Enumeration e = otherFieldObjects.keys();
		while(e.hasMoreElements()) {
			cbox =(JCheckBox) e.nextElement();
        		if(cbox.isSelected()) {
        	  		if(firstElement) {
		        		otherFields = otherFields + cbox.getName();
			   		firstElement = false;
		     		}else{
		        		otherFields = otherFields + ";"+cbox.getName();
			}
		      }
		}
		return otherFields;
	}


   /**
    * Maps each picked localized item to a letter by its position, starting at 'a'. With items
    * {"All","Critical"}, picking "Critical" gives "b", and picks are comma-separated.
    */
   private String getMultiSelectedList(String[] originalItems, String selectedItems) {
      StringTokenizer selItem = new StringTokenizer(selectedItems, ",");
      char ch = 'a';
      String newString = "";
      while(selItem.hasMoreElements())  {
         String tempString = (String) selItem.nextElement(); 
         char tempCh = ch;
         for(int i =0; i < originalItems.length; i++, tempCh++) {
            if(tempString.equalsIgnoreCase(getString(originalItems[i]))) {
               newString = newString + tempCh;
            }
         }
        	 	
         if(selItem.hasMoreElements()) {
            newString = newString + ",";
         }
      }
      return newString;
   }
   
   /**
    * Safe to call more than once: after the first call the field is null, and later calls return
    * at once.
    */
   protected void disposeFilterDialog() {
      if(customViewDialog == null) {
         return;
      }
      customViewDialog.setVisible(false);
      customViewDialog.dispose();
      customViewDialog = null;
   }
   
   /**
    * Every label, and every comparison with the localized "All", goes through this lookup.
    */
   public String getString(String key) {
    	return FMClientUtil.getString(key);
   }

}
