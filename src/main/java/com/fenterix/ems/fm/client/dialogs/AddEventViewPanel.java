/*
 * Builds and runs a modal dialog for defining a custom event view: a grid of criteria rows (entity
 * type, entity instance, message, event id, NE or logical group, a from/to time range and extra
 * rows from FMClientUtil's extended criteria list), a view-name field and a grid of column
 * checkboxes. showFilterForm must run before showCustomViewPanel, because it creates every
 * component and registers it by key in criteriaObjects. The '...' buttons route through
 * actionPerformed to selection sub-dialogs, which record raw choices in selectedList and a short
 * summary in the row's text field. On OK, okBtn_performed calls getCriteriaProps to turn the
 * widgets and selectedList into criteriaProps, validates the name and times, and passes the result
 * with the ordered column list to the browser's addView.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.fenterix.ems.fm.FMConstant;
import com.fenterix.ems.fm.client.browser.Actions;
import com.fenterix.ems.fm.client.browser.EventMainPanel;
import com.fenterix.ems.fm.client.inf.ClientEventAPI;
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
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.lang.reflect.Constructor;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * Serves as the ActionListener for every '...' button and for OK and Cancel, choosing a branch by
 * the action command string, so each button's command must match a branch in actionPerformed.
 */
public class AddEventViewPanel implements ActionListener{
  /**
   * Owning browser; its parent chain supplies the dialog owner, and its addView receives the
   * finished view.
   */
  protected EventMainPanel browser = null;
  /**
   * Created by showFilterForm and set back to null by disposeFilterDialog, so after disposal
   * showCustomViewPanel needs a fresh showFilterForm.
   */
  protected JDialog customViewDialog = null;
  protected JPanel customViewPanel;
  protected JScrollPane scrollPane;
  /**
   * Overwritten on every addComponent and addExtendComponent call, whatever the component type;
   * the registered widgets live in criteriaObjects, not here.
   */
  protected JTextField tfield;
  protected JTextField customViewNameTField;
  protected JPanel customViewNamePanel;
  protected JPanel customViewCriteriaPanel;
  protected JPanel customViewOkApplyPanel;
  protected JLabel label;
  protected JLabel customViewNameLabel;
  /**
   * Holds the last date checkbox built, and is later reused as the loop variable in
   * getSelectedFields and getDisplayFields.
   */
  protected JCheckBox cbox;
  /**
   * Disabled until the matching From or To checkbox is checked; the checkbox listener toggles it.
   */
  CalendarComboBox startTimeChooser;
  CalendarComboBox endTimeChooser;

  protected java.awt.Image im;
  protected java.awt.Dimension dimension;
  protected JButton okButton;
  protected JButton applyButton;
  protected JButton cancelButton;

  /**
   * Maps keys to criteria widgets: built-in rows use keys such as 'NE-textfield' or 'From',
   * extended rows use 'label:value'; getCriteriaProps and the button handlers look widgets up by
   * these exact keys.
   */
  protected Hashtable criteriaObjects = null;
  /**
   * Keys are the column checkboxes, each named after its column; only the keys are read, never the
   * stored "false" values.
   */
  protected Hashtable columnObjects = null;
  protected Properties fieldNames = null;
  /**
   * Criteria passed to addView; each value is an include list, a '!'-prefixed exclude list, a
   * '*text*' like pattern, plain equal-match text or a createTime range.
   */
  protected Properties criteriaProps = null;
  /**
   * Raw comma-separated selections per criterion ('NE', 'NEGroup', 'entity', 'eventId',
   * 'logicalGroup' and each extended label); 'All' means no filter.
   */
  protected Properties selectedList = null;

  /**
   * Order matters: index 0 (include) and index 1 (un-include) are the combo indices
   * getCriteriaProps tests.
   */
  String[] choiceOptions = {"include","un-include"};
  /**
   * Resource keys for the ack-status combo built through getAckStatus.
   */
  String[] ackStatus = {"All","Acknowledge","UnAcknowledge" };
  String[] severityName= {"All","Critical","Major","Minor","Warning","Unknown"};
  String[] categoryName={"All", "communication", "equipment", "environment", "processingError", "qualityOfService"};
  String[] selectNEBy = {"TopoGroup","NEType"};
  /**
   * Reused as the option array for both the entity type and the event id sub-dialogs.
   */
  String[] entityString = {"All"};

  javax.swing.border.TitledBorder customViewTitle;
  /**
   * Set by getCriteriaProps to the trimmed view name and passed to addView.
   */
  protected String filterName="";
  /**
   * Zero forces the NE row even when logical groups are supported; also passed to addView.
   */
  protected int viewType;
  protected Vector filterNameVector=new Vector();
  protected int count=0;
  protected Vector defaultDispColumnsVect = null;
  /**
   * Set by getCriteriaProps only while the matching date checkbox is checked, otherwise null;
   * okBtn_performed compares the two.
   */
  protected Calendar begintime=null;
  protected Calendar endtime=null;
  ClientEventAPI eventapi=null;
  /**
   * Either 'source' or 'neType', depending on what the last NE tree selection returned; it is also
   * the criteria key under which the NE list is stored.
   */
  public String selectedType = "source";
  //Added For Logical Group
  Topo2FMClientAPI moApi=null;
  UFaultAPI utfaultAPI=null;
  protected String userName=null;
  protected String clientIPAddress=null;
  /**
   * Lazy caches, loaded on the first press of their button and reused for the rest of this
   * object's life.
   */
  Vector entityVector=null;
  Vector eventIdVector = null;
  Vector logicalGroupVector=null;
  protected Properties criteriaProp=null;
  /**
   * Filled by showFilterForm with each extended row's Properties keyed by its label, so the
   * 'with-button' handler can find the action class and the text field type.
   */
  protected Hashtable extendHtable = new Hashtable();
  protected Vector extendCriteria = null;
  /**
   * Set in the constructor from the ENABLE_LOGICAL_DOMAIN_CONTROL parameter; when true, the
   * logical group row replaces the NE row except for view type 0.
   */
  boolean isSupportLogicalGroupView=false;
  protected String[] logicalGroupString = {"All"};
  
  /**
   * Only fetches client APIs and session data; no Swing components exist until showFilterForm
   * runs.
   */
  public AddEventViewPanel(EventMainPanel browser,int viewType){
    this.browser = browser;
    this.viewType = viewType;
    eventapi = FMClientUtil.getEventAPI();
    //For Logical Group
    moApi=FMClientUtil.getMoAPI();
    utfaultAPI=FMClientUtil.getFaultAPI();
    userName= FMClientUtil.getUserName();
    clientIPAddress=FMClientUtil.getClientAddress();    
    // A null value, or any value other than 'true' (case ignored), leaves logical group views off.
    String isLogicalDomainControl=FMClientUtil.getAlarmAPI().getParameter("ENABLE_LOGICAL_DOMAIN_CONTROL");
    if(isLogicalDomainControl!=null && isLogicalDomainControl.equalsIgnoreCase("true"))
    	isSupportLogicalGroupView=true;
  }

 /**
  * Walks up from the browser's parent until it reaches a Dialog or Frame, used as the dialog owner
  * and positioning anchor; the browser must have such an ancestor.
  */
 Container getFrameParent(){
   Container c = browser.getParent();
   while(( !(c instanceof Dialog)) && (!(c instanceof Frame)) ){
     c = c.getParent();
   }
   return c;
 }

  public void showFilterForm(){
    // Modal dialog owned by the enclosing window; the cast requires that window to be a Frame.
    customViewDialog = new JDialog((java.awt.Frame)getFrameParent() , getString("FillProperties"),true);
    customViewPanel = new JPanel();
    // Fresh maps on each call, so widgets from an earlier form are never looked up again.
    criteriaObjects = new Hashtable();
    columnObjects = new Hashtable();

    selectedList = new Properties();
    criteriaProp=new Properties();
    // Set all the default value for Choice Select the TopoGroup and select all
    selectedList.setProperty("NE","All");
    selectedList.setProperty("NEGroup","All");
    selectedList.setProperty("entity","All");
    selectedList.setProperty("eventId","All");
    selectedList.setProperty("entityInstance","All");
    selectedList.setProperty("logicalGroup","All");
    // Each extended criterion is a Properties with keys label, choiceType, type, buttonType and,
    // for 'with-button' rows, action; its label also starts as 'All'.
    extendCriteria = FMClientUtil.getExtendCriteria("event");
    if(extendCriteria != null){
        for(int i=0;i < extendCriteria.size();++i){
            Properties prop = (Properties)extendCriteria.get(i);
            String label = (String)prop.get("label");
            selectedList.setProperty(label,"All");
        }
    }

    criteriaProps = new Properties();
    String defaultDispColumns = FMClientUtil.getDefaultEventDisplayStr();
    defaultDispColumnsVect = new Vector();
    // The default column string is ';'-separated; this list must exist before showFieldsToSelect,
    // whose addCheckBox reads it to pre-check columns.
    StringTokenizer defaultColumnTknzr = new StringTokenizer(defaultDispColumns,";");
    while(defaultColumnTknzr.hasMoreTokens()){
      defaultDispColumnsVect.add(defaultColumnTknzr.nextElement());
    }

    customViewTitle  = BorderFactory.createTitledBorder(getString("SetCriteria"));

    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    customViewPanel.setLayout(gridbag);
    gbc.weightx = 0.5;
    gbc.weighty = 0.5;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.NORTH;
    gbc.insets = new Insets(5,5,5,5);
    // Each criteria row shares one gridy, and the widget kind fixes the column: label 0, choice 1,
    // text field 2, button 3.
    gbc.gridy = 0;

    //To Entity
    addComponent(customViewPanel,gridbag,gbc,"label",getString("entityType") + ":");
    addComponent(customViewPanel,gridbag,gbc,"choice","entity-choice");
    addComponent(customViewPanel,gridbag,gbc,"textfield","entity-textfield");
    addComponent(customViewPanel,gridbag,gbc,"button","entity-button");
    //To Entity Instance
    gbc.gridy++;
    addComponent(customViewPanel,gridbag,gbc,"label",getString("entityInstance") + " (" +getString("char") +")"+ ":");
    addComponent(customViewPanel,gridbag,gbc,"choice","entityInstance-choice");
    addComponent(customViewPanel,gridbag,gbc,"textfield","entityInstance-textfield");
    addComponent(customViewPanel,gridbag,gbc,"button","entityInstance-button");
    //To Message
    gbc.gridy++;
    addComponent(customViewPanel,gridbag,gbc,"label",getString("message"));
    addComponent(customViewPanel,gridbag,gbc,"choice","message-choice");
    addComponent(customViewPanel,gridbag,gbc,"textfield","message-textfield");
    addComponent(customViewPanel,gridbag,gbc,"button","message-button");
    //To eventId
    gbc.gridy++;
    addComponent(customViewPanel,gridbag,gbc,"label",getString("eventId") + ":");
    addComponent(customViewPanel,gridbag,gbc,"choice","eventId-choice");
    addComponent(customViewPanel,gridbag,gbc,"textfield","eventId-textfield");
    addComponent(customViewPanel,gridbag,gbc,"button","eventId-button");
    //To NE/NE Group  Hardwareid-source
    gbc.gridy++;
    // Without logical domain control, or for view type 0, the row filters by NE; otherwise by
    // logical group, and getCriteriaProps handles whichever key was registered.
    if(!isSupportLogicalGroupView||viewType==0){
      addComponent(customViewPanel,gridbag,gbc,"label",getString("NETypSel") + ":");
      addComponent(customViewPanel,gridbag,gbc,"choice","NE-choice");
      addComponent(customViewPanel,gridbag,gbc,"textfield","NE-textfield");
      addComponent(customViewPanel,gridbag,gbc,"button","NE-button");
    }else{//For Logical domain
      addComponent(customViewPanel,gridbag,gbc,"label",getString("GroupSel") + ":");
      addComponent(customViewPanel,gridbag,gbc,"choice","Group-choice");
      addComponent(customViewPanel,gridbag,gbc,"textfield","Group-textfield");
      addComponent(customViewPanel,gridbag,gbc,"button","Group-button");
    }	
    //From Date
    gbc.gridy++;
    addComponent(customViewPanel,gridbag,gbc,"label",getString("DateTime") + ":");
    // The checkbox name 'From' is what its item listener matches to enable startTimeChooser.
    addComponent(customViewPanel, gridbag, gbc, "checkbox","From");
    startTimeChooser = new CalendarComboBox(false, true);
    startTimeChooser.setLocale(Locale.getDefault());
    // Starts disabled; getCriteriaProps reads the chooser only while its checkbox is checked.
    startTimeChooser.setEnabled(false);
    gbc.gridwidth = 1;
    gbc.gridx = 2;
    gridbag.setConstraints(startTimeChooser, gbc);
    customViewPanel.add(startTimeChooser);
    //To Date
    gbc.gridy++;
    addComponent(customViewPanel,gridbag,gbc,"label",getString("DateTime") + ":");
    addComponent(customViewPanel, gridbag, gbc, "checkbox", "To");
    endTimeChooser = new CalendarComboBox(false, true);
    endTimeChooser.setLocale(Locale.getDefault());
    endTimeChooser.setEnabled(false);
    gbc.gridwidth = 1;
    gbc.gridx = 2;
    gridbag.setConstraints(endTimeChooser, gbc);
    customViewPanel.add(endTimeChooser);
    //Some Extend Criteria
    if(extendCriteria != null){
        for(int i=0;i < extendCriteria.size();++i){
            Properties prop = (Properties)extendCriteria.get(i);
            extendHtable.put(prop.get("label"),prop);
            gbc.gridy++;
            addExtendComponent(customViewPanel,gridbag,gbc,"label",getString((String)prop.get("label")) + ":",getString((String)prop.get("label")) + ":",(String)prop.get("label"));
            addExtendComponent(customViewPanel,gridbag,gbc,"choice",(String)prop.get("choiceType"),(String)prop.get("choiceType"),(String)prop.get("label"));
            addExtendComponent(customViewPanel,gridbag,gbc,"textfield",(String)prop.get("type"),(String)prop.get("type"),(String)prop.get("label"));
            addExtendComponent(customViewPanel,gridbag,gbc,"button",(String)prop.get("buttonType"),(String)prop.get("buttonType"),(String)prop.get("label"));
        }
    }

    customViewPanel.setBorder(customViewTitle);

    customViewNamePanel = new JPanel();
    // One GridBagLayout object serves several panels; constraints are stored per component, and
    // gbc is reset below for each new panel.
    customViewNamePanel.setLayout(gridbag);
    customViewNamePanel.setBorder(BorderFactory.createTitledBorder(getString("ViewName")));
    gbc.insets = new Insets(0,5,5,5);
    gbc.gridy = 0;//new row
    gbc.gridx = 0;
    customViewNameLabel = new JLabel(getString("ViewName") + ":");
    customViewNameTField = new JTextField(16);
    customViewNameTField.setPreferredSize(new Dimension(250,21));
    gbc.weightx = 1;
    gridbag.setConstraints(customViewNameLabel, gbc);
    customViewNamePanel.add(customViewNameLabel);
    gbc.gridx++;
    gbc.weightx = 3;
    gridbag.setConstraints(customViewNameTField, gbc);
    customViewNamePanel.add(customViewNameTField);


    customViewCriteriaPanel = new JPanel();
    customViewCriteriaPanel.setLayout(gridbag);
    gbc.weightx = .5;
    gbc.weighty = .5;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.NORTH;
    gbc.insets = new Insets(2, 5, 2, 5);
    gbc.gridy = 0;
    gbc.gridwidth = 1;
    gbc.gridx = 0;
    gridbag.setConstraints(customViewNamePanel, gbc);
    customViewCriteriaPanel.add(customViewNamePanel);
    gbc.gridy++;
    gbc.gridwidth = 1;
    gbc.gridx = 0;
    gridbag.setConstraints(customViewPanel, gbc);
    customViewCriteriaPanel.add(customViewPanel);

    gbc.gridy++;
    gbc.gridwidth = 1;
    gbc.gridx = 0;
    // The column checkbox block goes in a third row, under the criteria panel.
    JPanel showFieldsPanel = showFieldsToSelect();
    gridbag.setConstraints(showFieldsPanel, gbc);
    customViewCriteriaPanel.add(showFieldsPanel);



    customViewOkApplyPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    okButton = new JButton(getString("Ok"));
    okButton.setMnemonic('O');
    okButton.setPreferredSize(new Dimension(80, 24));
    // Action commands must match the strings actionPerformed tests.
    okButton.setActionCommand("Ok");
    okButton.addActionListener(this);
    customViewOkApplyPanel.add(okButton);
    cancelButton = new JButton(getString("Cancel"));
    cancelButton.setMnemonic('C');
    cancelButton.setPreferredSize(new Dimension(80, 24));
    cancelButton.setActionCommand("Cancel");
    cancelButton.addActionListener(this);
    customViewOkApplyPanel.add(cancelButton);


    // Add a panel to dialog for Show the positioin

    javax.swing.JPanel dialogContentPane = new JPanel();
    GridBagLayout gridbag_dialog = new GridBagLayout();
    GridBagConstraints gbc_dialog = new GridBagConstraints();
    dialogContentPane.setLayout(gridbag_dialog);
    gbc_dialog.weightx = .5;
    gbc_dialog.weighty = .5;
    gbc_dialog.fill = GridBagConstraints.HORIZONTAL;
    gbc_dialog.anchor = GridBagConstraints.NORTH;
    gbc_dialog.insets = new Insets(0, 0, 0, 0);
    gbc_dialog.gridy = 0;
    gbc_dialog.gridwidth = 1;
    gbc_dialog.gridx = 0;
    gridbag_dialog.setConstraints(customViewCriteriaPanel, gbc_dialog);
    dialogContentPane.add(customViewCriteriaPanel);
    gbc_dialog.gridy++;
    gbc_dialog.gridwidth = 1;
    gbc_dialog.gridx = 0;
    gridbag_dialog.setConstraints(customViewOkApplyPanel, gbc_dialog);
    dialogContentPane.add(customViewOkApplyPanel);

    Container customViewDialogConPane = customViewDialog.getContentPane();
    customViewDialogConPane.setLayout(new BorderLayout());

    scrollPane = new JScrollPane(dialogContentPane);
    // Enter anywhere in the dialog runs okBtn_performed directly, without the progress dialog that
    // the OK button uses.
    scrollPane.registerKeyboardAction(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        okBtn_performed();
      }
    }, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false),
        JComponent.WHEN_IN_FOCUSED_WINDOW);

    // Escape disposes the dialog, while the Cancel button only hides it.
    scrollPane.registerKeyboardAction(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        disposeFilterDialog();
      }
    }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false), JComponent.WHEN_IN_FOCUSED_WINDOW);
    // Binds this dialog's help topic.
    Actions.registerHelp("fm_create_event_customView", scrollPane, customViewDialog);
    scrollPane.setBorder(BorderFactory.createEmptyBorder());

    customViewDialogConPane.add(scrollPane);
  }// public void showFilterForm(){


  /**
   * Requires showFilterForm first; since the dialog is modal, setVisible blocks until the dialog
   * is hidden or disposed.
   */
  public void showCustomViewPanel(){
    customViewDialog.pack();
    customViewDialog.setLocationRelativeTo(getFrameParent());
    customViewDialog.setVisible(true);
  }// public void showCustomViewPanel(){

  /**
   * Like addComponent, but for extended rows: value is the widget variant from the criteria list
   * and key is the row label, so widgets are registered as 'key:value'. Only the choice variants
   * 'include-choice' and 'match-choice' build a combo.
   */
  private void addExtendComponent(Container contentPane,
                               GridBagLayout gridbag,
                               GridBagConstraints c,
                               String type, String value,String mes,String key)
  {
    label = new JLabel(mes);
    tfield = new JTextField(10);

    // mes carries the label text; the other types do not use it.
    if (type.equals("label")){
      c.gridwidth = 1;
      c.gridx = 0;
      gridbag.setConstraints(label, c);
      contentPane.add(label);
    }
    else if (type.equals("choice")){
      c.gridwidth = 1;
      JComboBox combo = null;
      // Include/un-include combo: index 0 includes the listed values, index 1 excludes them with
      // '!' prefixes.
      if(value.equals("include-choice")){      
        c.gridx = 1;
        combo = new JComboBox(getChoiceOptions());
        combo.setPreferredSize(new Dimension(100,22));
      }else if(value.equals("match-choice")){
          c.gridx = 1;
          combo = new JComboBox();
          combo.addItem(getString("likeMatch"));
          combo.addItem(getString("equalMatch"));
          combo.setPreferredSize(new Dimension(100,22));
        }
      combo.setSelectedIndex(0);
      gridbag.setConstraints(combo, c);
      contentPane.add(combo);
      criteriaObjects.put(key + ":" + value,combo);
    }
    else if (type.equals("textfield")){
        c.gridwidth = 1;
        c.gridx = 2;
        // Only 'edit-textfield' rows take typed input; other rows are filled by their button
        // dialog.
        if(value.equals("edit-textfield")){
        	tfield.setEditable(true);
        }else{
        	tfield.setEditable(false);
        }
        tfield.setPreferredSize(new Dimension(200,21));
        // Starts as the localized 'All', which getCriteriaProps compares against to mean no
        // filter.
        tfield.setText(getString("All"));
        gridbag.setConstraints(tfield, c);
        contentPane.add(tfield);
        criteriaObjects.put(key + ":" + value,tfield);
    }else if(type.equalsIgnoreCase("button")){
      c.gridwidth = 1;		
      c.gridx = 3;
      // 'no-button' fills column 3 with an empty label so rows stay aligned.
      if(value.equals("no-button")){
        JLabel label = new JLabel("");
        gridbag.setConstraints(label, c);
        contentPane.add(label);
      }else{
        JButton button = new JButton("...");
        button.setPreferredSize(new Dimension(21,21));
        gridbag.setConstraints(button, c);
        button.addActionListener(this);
        contentPane.add(button);
        // actionPerformed parses 'label:buttonType': the label is the text before the first ':',
        // and the branch runs only when the command contains 'with-button'.
        button.setActionCommand(key + ":" + value);
        criteriaObjects.put(key + ":" + value,button);
      }
    }
  }
  /**
   * Shortcut for when the label text equals the key.
   */
  private void addComponent(Container contentPane,
                               GridBagLayout gridbag,
                               GridBagConstraints c,
                               String type, String value)
  {   addComponent(contentPane,gridbag,c,type,value,value);}

  /**
   * Builds one widget of the given type for the fixed criteria rows and registers choices, text
   * fields, buttons and checkboxes in criteriaObjects under value. A choice value must be one of
   * the names tested below for a combo to be built.
   */
  private void addComponent(Container contentPane,
                               GridBagLayout gridbag,
                               GridBagConstraints c,
                               String type, String value,String mes)
  {
    label = new JLabel(mes);
    tfield = new JTextField(10);

    if (type.equals("label")){
      c.gridwidth = 1;
      c.gridx = 0;
      gridbag.setConstraints(label, c);
      contentPane.add(label);
    }
    else if (type.equals("choice")){
      c.gridwidth = 1;
      JComboBox combo = null;
      if(value.equals("severity-choice") || value.equals("eventId-choice") || value.equals("NE-choice") || value.equals("entity-choice")
     		 || value.equals("pc-choice")|| value.equals("sr-choice") || value.equals("viewName-choice")|| value.equals("as-choice") || value.equals("Group-choice")){
        c.gridx = 1;
        combo = new JComboBox(getChoiceOptions());
        combo.setPreferredSize(new Dimension(100,21));
        // The 'as-choice' combo is shown but cannot be changed.
        if(value.equals("as-choice"))combo.setEnabled(false);
      }else if(value.equals("as-options")){
          c.gridx = 2;
          combo = new JComboBox(getAckStatus());
          combo.setPreferredSize(new Dimension(100,21));
      }else if(value.equals("entityInstance-choice") || value.equals("message-choice")){
        c.gridx = 1;
        combo = new JComboBox();
        combo.addItem(getString("likeMatch"));
        combo.addItem(getString("equalMatch"));
        combo.setPreferredSize(new Dimension(100,21));
      }
      combo.setSelectedIndex(0);
      gridbag.setConstraints(combo, c);
      contentPane.add(combo);
      criteriaObjects.put(value,combo);
    } else if (type.equals("textfield")){
      c.gridwidth = 1;
      // A view-name field sits in column 1 beside its label; every other text field goes to column
      // 2.
      if(value.equals("viewName-textfield")) c.gridx = 1;
      else c.gridx = 2;
      // Only entity instance and message take typed text; the others are read-only summaries
      // written after a sub-dialog.
      if(value.equals("entityInstance-textfield") || value.equals("message-textfield")) tfield.setEditable(true);
      else tfield.setEditable(false);
      tfield.setText(getString("All"));
      tfield.setPreferredSize(new Dimension(200,21));
      gridbag.setConstraints(tfield, c);
      contentPane.add(tfield);
      criteriaObjects.put(value,tfield);
    } else if(type.equalsIgnoreCase("button")){
      c.gridwidth = 1;
      c.gridx = 3;
      // Free-text rows have no sub-dialog, so an empty label fills column 3.
      if(value.equals("entityInstance-button") || value.equals("message-button")){
        JLabel label = new JLabel("");
        gridbag.setConstraints(label, c);
        contentPane.add(label);
      }else{
        JButton button = new JButton("...");
        button.setPreferredSize(new Dimension(22,22));
        gridbag.setConstraints(button, c);
        // The command equals the key, e.g. 'NE-button', which actionPerformed tests.
        button.setActionCommand(value);        
        button.addActionListener(this);
        contentPane.add(button);
        criteriaObjects.put(value,button);
      }
    }else if(type.equals("checkbox")){		 
      c.gridx = 1;
      c.gridwidth = 1;
      cbox = new JCheckBox(getString(value));
      // The name, not the localized text, is what the listener and getCriteriaProps rely on.
      cbox.setName(value);			
      cbox.addItemListener(new ItemListener(){					
        public void itemStateChanged(ItemEvent e){						
          // Uses the source's name so one listener type serves both boxes; the chooser fields are
          // read when the event fires, after showFilterForm has created them.
          if("From".equals(((JCheckBox)e.getSource()).getName())){							
            startTimeChooser.setEnabled(e.getStateChange() == ItemEvent.SELECTED);						
          }else if("To".equals(((JCheckBox)e.getSource()).getName())){							
            endTimeChooser.setEnabled(e.getStateChange() == ItemEvent.SELECTED);}
        }
      });
      gridbag.setConstraints(cbox, c);
      contentPane.add(cbox);
      criteriaObjects.put(value,cbox);
    }
  }

  //Get LangString
  private String[] getChoiceOptions(){
    // Add for i18n;
    String[] langChoiceOptions = new String[choiceOptions.length];
    // Localizes the option keys in their fixed order, so index 0 stays include and index 1
    // un-include.
    for(int i = 0 ;i < choiceOptions.length;++i){
      langChoiceOptions[i] = getString(choiceOptions[i]);
    }

    return langChoiceOptions;
  }
  /**
   * Localized copy of ackStatus in the same order.
   */
  private String[] getAckStatus(){
    String[] ackStatusOptions = new String[ackStatus.length];
    for(int i =0;i < ackStatus.length;++i){
      ackStatusOptions[i] = getString(ackStatus[i]);
    }
    return ackStatusOptions;
  }

  /**
   * Lays out one checkbox per event display column, four per row, in the order FMClientUtil
   * returns. gridx starts at -1 so the first increment gives column 0; e.g. items 0–3 fill columns
   * 0–3 of row 0, item 4 starts row 1 at column 0, and item 7 lands at row 1, column 3.
   */
  public JPanel showFieldsToSelect(){
    JPanel contentPane = new JPanel();
    javax.swing.border.TitledBorder titleBorder = BorderFactory.createTitledBorder(getString("EventFields"));
    contentPane.setBorder(titleBorder);
    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    contentPane.setLayout(gridbag);
    c.fill = GridBagConstraints.HORIZONTAL;
    c.weightx = .5;
    c.weighty = .5;
    // Recreated here, so getSelectedFields and getDisplayFields read only the checkboxes of the
    // latest field panel.
    columnObjects = new Hashtable();
    Vector propsVector = getAllFieldsForSelect();
    c.gridy = 0;
    c.gridx = -1;
    for(int i=0;i<propsVector.size();i++){
      if(( (i%4) == 0) && (i>0)){
        c.gridy++;
        c.gridx = 0;
        c.insets = new Insets(0, 5, 2, 5);

      }else{
        c.gridx++;
        c.insets = new Insets(0, 5, 2, 5);
      }
      String prop = (String)propsVector.elementAt(i);
      if((fieldNames != null) && (fieldNames.get(prop) != null))
        addCheckBox(contentPane,gridbag,c, prop, getString(prop),true);
      else
        addCheckBox(contentPane,gridbag,c, prop, getString(prop),false);
    }

    return contentPane;
  }

  /**
   * Pre-checks the box only when the column is in defaultDispColumnsVect; the box's name is the
   * column key that getDisplayFields matches.
   */
  protected void addCheckBox(Container contentPane,
                          GridBagLayout gridbag,
                          GridBagConstraints c,
                          String value, String mes,boolean selected){
     JCheckBox cbox;
     if(defaultDispColumnsVect.contains(value)){
       cbox = new JCheckBox(mes,true);
     }else{
       cbox = new JCheckBox(mes,false);
     }
     gridbag.setConstraints(cbox, c);
     contentPane.add(cbox);
     cbox.setName(value);
     // Only the key matters; later loops read the checkbox itself.
     columnObjects.put(cbox,"false");

  }

  /**
   * Each call asks FMClientUtil again; getDisplayFields uses this order to sort its output.
   */
  private Vector getAllFieldsForSelect(){
     return FMClientUtil.getAllEventDisplayColumns();
  }
  /**
   * Chooses a branch by command: NE-button, Group-button, entity-button and eventId-button open
   * selection dialogs; commands containing 'with-button' open an extended dialog built by
   * reflection; Ok runs the save inside a worker; Cancel hides the dialog. Selection branches
   * store the raw choice in selectedList and a summary in the row's text field.
   */
  public void actionPerformed(ActionEvent evt){
		//For NE Type select
		if(evt.getActionCommand().equals("NE-button")){
			Properties alreadySelectedProp = new Properties();
			// The NE tree is preloaded with the current selection, keyed by source and neGroup, or
			// by neType, depending on the last selection kind.
			if(selectedType.equalsIgnoreCase("source")){
            String alreadySelectedNE = selectedList.getProperty("NE");
            if(alreadySelectedNE == null) alreadySelectedNE = "";
				
            String alreadySelectedNEGrp = selectedList.getProperty("NEGroup");
            if(alreadySelectedNEGrp == null) alreadySelectedNEGrp = "";
				
            alreadySelectedProp.put("source", alreadySelectedNE);
            alreadySelectedProp.put("neGroup", alreadySelectedNEGrp);
         }else{
				alreadySelectedProp.put("neType", selectedList.getProperty("NE"));
         }
			// Only OK_OPTION changes anything; any other result leaves all state as it was.
			NETree sct = FMClientUtil.createNETreeAPI(customViewDialog,"NETypSel",alreadySelectedProp,selectedType);
			int option = sct.showDialog();
			if(option == JOptionPane.OK_OPTION){
				Object obj = criteriaObjects.get("NE-textfield");
            Properties prop=sct.getSelectedValues();
            System.out.println("#### Received Prop is : "+prop);
				// A missing 'source' means NE types were picked, so the branch below switches
				// selectedType and the display-name key to the type variants.
				String selectedValue=prop.getProperty("source");
				String displayNamekey="source_displayName";
				String selectedOptions=prop.getProperty(displayNamekey);
				String selectedGrpValue=prop.getProperty("neGroup", "All");
				String selectGrpDispNameKey="neGroup_displayName";
				String selectedGrpOptions=prop.getProperty("neGroup_displayName", "All");
            System.out.println("selected Value is : "+selectedValue);
			 	selectedType = "source";
				if(selectedValue==null){
					selectedValue=prop.getProperty("neType");
				 	selectedType ="neType";
					displayNamekey="neTypeLable";
				 	selectedOptions=prop.getProperty(displayNamekey);
            }
				// Wipes all criteria, including any left from an earlier OK attempt, then stores
				// the display names of the NE and group choices; getCriteriaProps adds the rest
				// again on OK.
				criteriaProps.clear();
            if(selectedValue.equalsIgnoreCase("All")){
               if(criteriaProps.containsKey(displayNamekey))
                  criteriaProps.remove(displayNamekey);
				}else
               criteriaProps.put(displayNamekey,selectedOptions);
				if(selectedGrpValue!=null){
					if(selectedGrpValue.equalsIgnoreCase("All")){
                 if(criteriaProps.containsKey(selectGrpDispNameKey))
                     criteriaProps.remove((selectGrpDispNameKey));
					}
					else{
                 criteriaProps.put(selectGrpDispNameKey,selectedGrpOptions);
					}
				}
				// selectedList keeps the raw values; the display names only feed the criteria and
				// the summary text.
				selectedList.setProperty("NE",selectedValue);
				if(selectedType.equals("source")){
                selectedList.setProperty("NEGroup",selectedGrpValue);	
                // For source selections a group pick is appended to the summary, e.g. NEs 'n1'
                // with group 'g1' give 'n1,g1', and NEs 'All' with group 'g1' give just 'g1'.
                if(!selectedGrpOptions.equalsIgnoreCase("All")) {
						if(selectedOptions.equalsIgnoreCase("All"))
                        selectedOptions=selectedGrpOptions;
						else
                        selectedOptions=selectedOptions+","+selectedGrpOptions;
					}
				} else if(selectedType.equals("neType")){
					// An NE type choice carries no group, so the group filter goes back to 'All'.
					selectedList.setProperty("NEGroup","All");
            }
				
				// The field shows only the first name, plus ' ...' when there are more; e.g.
				// 'a,b,c' shows 'a ...'.
				StringTokenizer strTknzr = new StringTokenizer(selectedOptions,",");
				if(!selectedOptions.equalsIgnoreCase("All")){
					String newStr = "";
					while(strTknzr.hasMoreTokens()){
						newStr += strTknzr.nextToken();
						if(strTknzr.hasMoreTokens()){
							newStr +=  " ..." ;
							break;
						}
					}//while
                ((JTextField)obj).setText(newStr);					
				} else {
					((JTextField)obj).setText(getString("All"));
				}//if
			}//if
		}//Logical Group Select
		else if(evt.getActionCommand().equals("Group-button")){
          try{
            // Groups are fetched once per object; the text field lists every chosen group by its
            // name, comma-separated, with 'All' localized.
            if(logicalGroupVector==null)logicalGroupVector=FMClientUtil.getAllLogicalGroupByUser();
            logicalGroupString=(String[])logicalGroupVector.toArray(new String[logicalGroupVector.size()]);
            SelectCriteriaDialog scd = new SelectCriteriaSubDialog(customViewDialog,logicalGroupString,"LogicalGroup",selectedList.getProperty("logicalGroup"));
            int option = scd.showDialog();
            if(option == JOptionPane.OK_OPTION){
                Object obj = criteriaObjects.get("Group-textfield");
                selectedList.setProperty("logicalGroup",scd.getSelectedCriterias());
                StringTokenizer strTknzr = new StringTokenizer(scd.getSelectedCriterias(),",");
                String newStr = "";
                while(strTknzr.hasMoreTokens()){
                  String str=strTknzr.nextToken();
						if(str.equalsIgnoreCase("All")) newStr +=FMClientUtil.getString(str);
						else newStr +=FMClientUtil.getLogicalGroupName(str);
                  if(strTknzr.hasMoreTokens()){
                    newStr +=  "," ;
                  }
                }//while
                ((JTextField)obj).setText(newStr);
            }//if
          }catch(Exception e){e.printStackTrace();}
       }else if(evt.getActionCommand().equals("entity-button")){
          try{
            if(entityVector == null) entityVector = eventapi.getEventEntityType();			   
            entityString = (String[]) entityVector.toArray(new String[entityVector.size()]);				 
            // The current selection passes through getIsoString on the way into the sub-dialog,
            // and the result through getNativeString before storage; the summary shows the first
            // choice plus ' ...' if there are more.
            SelectCriteriaDialog scd = new SelectCriteriaSubDialog(customViewDialog,entityString,"entityType",FMClientUtil.getIsoString(selectedList.getProperty("entity")));
            int option = scd.showDialog();
            if(option == JOptionPane.OK_OPTION){
              Object obj = criteriaObjects.get("entity-textfield");
              selectedList.setProperty("entity", FMClientUtil.getNativeString(scd.getSelectedCriterias()));
              StringTokenizer strTknzr = new StringTokenizer(scd.getSelectedCriterias(),",");
              String newStr = "";
              while(strTknzr.hasMoreTokens()){
                String str=strTknzr.nextToken();
                if(str.equalsIgnoreCase("All")) newStr +=FMClientUtil.getString(str);
                else newStr += FMClientUtil.getNativeString(str);
						
                if(strTknzr.hasMoreTokens()){
                  newStr +=  " ..." ;
                  break;
                }
              }//while
              ((JTextField)obj).setText(newStr);
            }//if
          }catch(Exception e){e.printStackTrace();
        }
        }else if(evt.getActionCommand().equals("eventId-button")){
          try{
            // Event ids are cached after the first fetch; unlike entity types, the selection is
            // stored exactly as returned.
            if(eventIdVector==null)eventIdVector=FMClientUtil.getFaultAPI().getAllEventId();
            entityString=(String[])eventIdVector.toArray(new String[eventIdVector.size()]);
            SelectCriteriaDialog scd = new SelectCriteriaSubDialog(customViewDialog,entityString,"eventId",selectedList.getProperty("eventId"));
				int option = scd.showDialog();
            if(option == JOptionPane.OK_OPTION){
                Object obj = criteriaObjects.get("eventId-textfield");
                selectedList.setProperty("eventId",scd.getSelectedCriterias());
                StringTokenizer strTknzr = new StringTokenizer(scd.getSelectedCriterias(),",");
                String newStr = "";
                while(strTknzr.hasMoreTokens()){
                  String str=strTknzr.nextToken();                  
						if(str.equalsIgnoreCase("All")) newStr +=FMClientUtil.getString(str);
                  else newStr += FMClientUtil.getNativeString(str);						
                  if(strTknzr.hasMoreTokens()){
                    newStr +=  " ..." ;
                    break;
                  }
                }//while
                ((JTextField)obj).setText(newStr);
            }//if
          }catch(Exception e){e.printStackTrace();}		
        }else if(evt.getActionCommand().contains("with-button")){
          // The label finds the row's Properties and text field; the class named by 'action' must
          // implement ExtendCriteriaInf and have a public (JDialog, String) constructor, which
          // receives this dialog and the current raw selection. On OK the raw result goes to
          // selectedList and each localized token into the text field, joined by ','. Failures are
          // caught and printed.
          try{
            String otherAction = evt.getActionCommand();
            String otherLabel = otherAction.substring(0,otherAction.indexOf(":"));
            Properties otherProp = (Properties)extendHtable.get(otherLabel);
            String otherTextFieldType = (String)otherProp.get("type");
            String otherActionClass = (String)otherProp.get("action");
            JTextField otherTextField = (JTextField)criteriaObjects.get(otherLabel + ":" + otherTextFieldType);
            Class classObj = Class.forName(otherActionClass);
            Class[] parameters = new Class[2];
		     parameters[0] =JDialog.class;
		     parameters[1] =java.lang.String.class;
            
            Object[] paras = new Object[2];
            paras[0] = customViewDialog;
            paras[1] = selectedList.getProperty(otherLabel);  
            
            Constructor construc=classObj.getConstructor(parameters);
            
            ExtendCriteriaInf extendInf = (ExtendCriteriaInf) construc.newInstance(paras);
            int option = extendInf.showDialog();
            if(option == JOptionPane.OK_OPTION){
                selectedList.setProperty(otherLabel,extendInf.getSelectedCriterias());
                StringTokenizer strTknzr = new StringTokenizer(extendInf.getSelectedCriterias(),",");
                String newStr = "";
                while(strTknzr.hasMoreTokens()){
                  newStr += getString(strTknzr.nextToken());
                  if(strTknzr.hasMoreTokens()){
                    newStr +=  "," ;
                  }
                }//while
                otherTextField.setText(newStr);
            }//if			
          }catch(Exception e){e.printStackTrace();}
       }else if(evt.getActionCommand().equals("Ok")){
	  	// For Done btn
        final SwingWorker worker = new SwingWorker(){
		// The whole save, including its message boxes, runs as the worker's task.
		public Object construct()
        {
			okBtn_performed();
			return null;
       }

        @Override
		public void finished()
        {
            // Closes the progress dialog when it is the worker's user object, then shows the
            // result if it is a String.
            super.finished();
            Object objReturn = get();
            /* For Show the operaioner for the work */
            if(getUserObject() instanceof StdWorkerDialog){
				((StdWorkerDialog)getUserObject()).close();
			}//if
			if(objReturn instanceof String){
				SwingCommon.showInfoMessage(getFrameParent(),objReturn);
			}//if
       }
};
        // The progress dialog drives the worker; its owner must be a JFrame, as the cast requires.
        new StdWorkerDialog((javax.swing.JFrame)getFrameParent(),
                                    worker,
                                    getString("Please_Wait_"),
                                    getString("Operation_in_progress"),// "Operation in progress"
                                    true,true,0);
    }else if(evt.getActionCommand().equals("Cancel")){
 	  //For Cancel
      customViewDialog.setVisible(false);
    }
 }

 /**
  * Validates and saves the view: checks the name against reserved names, builds criteria with
  * getCriteriaProps, checks time order and a 64-character name limit, then adds the view through
  * the browser. On any failure it shows a message, focuses the name field and keeps the dialog
  * open; only a successful addView disposes it.
  */
 protected void okBtn_performed(){

    boolean defaultViewAlreadyCreated = false;
    boolean inValidFromToTime = false;
    boolean inValidViewName   = false;
    boolean customViewstatus  = true;
    String customViewName = customViewNameTField.getText().trim();
    // Reserved names are '<user>_all_event' and the localized AllEvents name, both compared
    // ignoring case.
    if(customViewName.equalsIgnoreCase( FMClientUtil.getUserName()+"_all_" + "event") ||
        customViewName.equalsIgnoreCase(getString("AllEvents") ) ){
        try{
            defaultViewAlreadyCreated  = true;
            JOptionPane.showMessageDialog(customViewDialog,getString("CustomViewAlreadyExists"),"Error",JOptionPane.ERROR_MESSAGE );
            customViewNameTField.requestFocus();
            customViewNameTField.requestFocus();
        }catch(Exception e ){
        }
    }

   // Runs even for a reserved name, so its messages can appear as well; false means a message was
   // already shown.
   boolean correctCriteria = getCriteriaProps(); 
   if(correctCriteria){
       // A start after the end clears both times and drops createTime; equal times pass, and since
       // the end is stretched to .999 ms such a range covers that whole second.
       if((begintime != null) && (endtime != null) && (begintime.after(endtime))){
         JOptionPane.showMessageDialog(customViewDialog,getString("Invalidinputtime"));
         endtime=null;
         begintime=null;
         criteriaProps.remove("createTime");
         customViewNameTField.requestFocus();
         inValidFromToTime = true;
       }

       // Names over 64 characters are rejected; the empty name is handled further down.
       if( customViewName.length() > 64 ){
        JOptionPane.showMessageDialog(customViewDialog, getString("InvalidViewName"));
        customViewNameTField.requestFocus();
         inValidViewName = true;
       }
   }

   if((!defaultViewAlreadyCreated) && (!inValidFromToTime) && (!inValidViewName) && correctCriteria){	 
     if(customViewName!= null && !customViewName.equals("")){
       String displayFields = getDisplayFields();
       // For logical group
       criteriaProps=moApi.getViewCretiraProp(criteriaProps);
       System.out.println("Criteria for adding view After calling moApi: "+criteriaProps);
       // addView returns false to reject the view, and the dialog then stays open for edits.
       customViewstatus = browser.addView(filterName,viewType, criteriaProps, displayFields);
       if(customViewstatus){
         try {
           // A failed log write is only printed to the console and does not affect the saved view.
           utfaultAPI.writeOperationLog(userName,clientIPAddress, FMConstant.OP_VIEW_EVT_ADD, customViewName, getString("Eventview"));
         } catch (Exception euc) {
           System.out.println("Exception while writing into operation log for \"event alarm create view\" function");
         }
         disposeFilterDialog();
       }else{
         customViewNameTField.requestFocus();
       }
     }else {
       JOptionPane.showMessageDialog(customViewDialog,getString("PleaseEnterCustomViewName"));
       customViewNameTField.requestFocus();
     }
   }
 }// end of okBtn_performed

 /**
  * Reads each registered row into criteriaProps, using selectedList for rows set by sub-dialogs
  * and the text fields for typed rows; combo index 0 means include or like, index 1 un-include or
  * equal. Returns false right after showing a message for an invalid row, when criteriaProps may
  * already hold entries from earlier rows. Also resets begintime and endtime and sets filterName.
  */
 protected boolean getCriteriaProps(){

   String time1 = "";
   String time2 = "";
   begintime = null;
   endtime = null;
   // No form has been built, so there is nothing to read.
   if(criteriaObjects == null)
     return false;
   Object obj = null;
   String ts1 = null;
   String ts2 = null;
   JCheckBox cb1 = null;
   JCheckBox cb2 = null;

   if((obj = criteriaObjects.get("From")) != null) {
	  obj = criteriaObjects.get("From");
      cb1 = (JCheckBox)obj;
      if(cb1.isSelected()){
      begintime=startTimeChooser.getCalendar();
      // Milliseconds are cleared so the start is the beginning of the chosen second.
      begintime.clear(Calendar.MILLISECOND);
      time1 = String.valueOf(begintime.getTime().getTime());
      }
	}else System.out.println("Null Time Object -- 1");
	
	if((obj = criteriaObjects.get("To")) != null) {
	   cb2 = (JCheckBox)obj;
      if(cb2.isSelected()){
      endtime=endTimeChooser.getCalendar();
      endtime.clear(Calendar.MILLISECOND);
      // Include the whole selected second
      endtime.add(Calendar.SECOND, 1);
      endtime.add(Calendar.MILLISECOND, -1);
      time2 = String.valueOf(endtime.getTime().getTime());
      }
	}else System.out.println("Null Time Object -- 2");

   // Either side may be empty, giving an open range such as '<between> T and ' when only From is
   // checked; with neither checked createTime is removed.
   if( !time1.equals("") || !time2.equals("")){
     criteriaProps.put("createTime", "<between> " + time1 + " and " + time2);
   }else{
     criteriaProps.remove("createTime");
   }

   // The NE list is stored under selectedType, so its key is 'source' or 'neType'.
   if( (obj = criteriaObjects.get("NE-choice")) != null) {//Heirdware- choice
      JComboBox combo1 = (JComboBox) obj;
      obj = criteriaObjects.get("NE-textfield");
      JTextField jt1 = (JTextField)obj;
      String neType = selectedList.getProperty("NE");
      String neGrpValue=selectedList.getProperty("NEGroup");
      // Include mode stores the lists as chosen; 'All' adds nothing.
      if(combo1.getSelectedIndex() == 0){
         if(!(neType.equalsIgnoreCase("All"))) criteriaProps.put(selectedType, neType);
			if(!(neGrpValue.equalsIgnoreCase("All"))) criteriaProps.put("neGroup", neGrpValue);
      }else{
         // Un-include prefixes every item with '!', e.g. 'a,b' becomes '!a,!b'.
         if(!(neType.equalsIgnoreCase("All"))) {
            StringTokenizer newStrTknzr = new StringTokenizer(neType,",");
            neType = "";
            while(newStrTknzr.hasMoreElements()){
              neType += "!" + (String)newStrTknzr.nextElement();
              if(newStrTknzr.hasMoreElements()) neType += ",";
            }// while
            criteriaProps.put(selectedType, neType);
         }	
			if(!(neGrpValue.equalsIgnoreCase("All"))) {
				StringTokenizer newStrTknzr = new StringTokenizer(neGrpValue,",");
				neGrpValue = "";
				while(newStrTknzr.hasMoreElements()){
					neGrpValue += "!" + (String)newStrTknzr.nextElement();
					if(newStrTknzr.hasMoreElements()) neGrpValue += ",";
				}// while
				criteriaProps.put("neGroup", neGrpValue);
			}
			
			// Un-include with both NE and group left at 'All' is rejected with a message.
			if( neType.equalsIgnoreCase("All") && neGrpValue.equalsIgnoreCase("All") ){
            javax.swing.JOptionPane.showMessageDialog(customViewDialog,getString("NETypSel") + " : "+ getString("inCorrectExcludeAll"));
            return false;
         }//if
      }
			
		// The length limit applies to the stored text, '!' prefixes included: 1000 characters for
		// database type 2, marked as Sybase by the comment below, and 4000 otherwise. If the type
		// lookup throws, the error is printed and no limit is checked.
		try{
             int dbType = FMClientUtil.getFaultAPI().getDBType();
             if(dbType == 2) { // sybase
                if(neType.length() > 1000 || neGrpValue.length() > 1000) {
                   javax.swing.JOptionPane.showMessageDialog(customViewDialog,getString("NETypSel") + " : "+ getString("criteriaExceedsLimitForSybase"));
                   return false;
                }
             }// if
             else {
                if(neType.length() > 4000 || neGrpValue.length() > 4000) {
                    javax.swing.JOptionPane.showMessageDialog(customViewDialog,getString("NETypSel") + " : "+ getString("criteriaExceedsLimit"));
                    return false;
                }
             }//else
          }catch(Exception e){e.printStackTrace();}		
   }

   if( (obj = criteriaObjects.get("entity-choice")) != null) {
      JComboBox combo1 = (JComboBox) obj;
      obj = criteriaObjects.get("entity-textfield");
      JTextField jt1 = (JTextField)obj;
      String entityName = selectedList.getProperty("entity");
      // Entity types follow the same include/un-include rules as NE, and 'All' cannot be excluded.
      if(combo1.getSelectedIndex() == 0){
         if(!(entityName.equalsIgnoreCase("All")))
            criteriaProps.put("entityType", entityName);
      }
		else{
			if(entityName.equalsIgnoreCase("All")){
				javax.swing.JOptionPane.showMessageDialog(customViewDialog,getString("entityType") + " : "+ getString("inCorrectExcludeAll"));
				return false;
			}
			StringTokenizer newStrTknzr = new StringTokenizer(entityName,",");
			entityName = "";
			while(newStrTknzr.hasMoreElements()){
				entityName += "!" + (String)newStrTknzr.nextElement();
				if(newStrTknzr.hasMoreElements()) entityName += ",";
			}// while
         criteriaProps.put("entityType", entityName);
		}
	}
	// Event ids follow the same include/un-include rules; 'All' cannot be excluded.
	if( (obj = criteriaObjects.get("eventId-choice")) != null) {
      JComboBox combo1 = (JComboBox) obj;
      obj = criteriaObjects.get("eventId-textfield");
      JTextField jt1 = (JTextField)obj;
      String eventIdName = selectedList.getProperty("eventId");
      if(combo1.getSelectedIndex() == 0){
			System.out.println("eventIdList "+eventIdName);
         if(!(eventIdName.equalsIgnoreCase("All")))
            criteriaProps.put("eventId", eventIdName);
      }
		else{
			if(eventIdName.equalsIgnoreCase("All")){
				javax.swing.JOptionPane.showMessageDialog(customViewDialog,getString("eventId") + " : "+ getString("inCorrectExcludeAll"));
				return false;
			}
			StringTokenizer newStrTknzr = new StringTokenizer(eventIdName,",");
			eventIdName = "";
			while(newStrTknzr.hasMoreElements()){
				eventIdName += "!" + (String)newStrTknzr.nextElement();
				if(newStrTknzr.hasMoreElements()) eventIdName += ",";
			}// while
         criteriaProps.put("eventId", eventIdName);
		}
	}
   if( (obj = criteriaObjects.get("entityInstance-choice")) != null) {
      JComboBox combo1 = (JComboBox) obj;
      obj = criteriaObjects.get("entityInstance-textfield");
      JTextField jt1 = (JTextField)obj;
      // Typed entity instance text over 32 characters is rejected before the match mode is read.
      if(jt1.getText().length() > 32) {
          javax.swing.JOptionPane.showMessageDialog(customViewDialog,getString("entityInstance") + " : "+ getString("entityInstanceexceeds"));
          return false;
      }
      // Like mode wraps the text, e.g. 'eth' becomes '*eth*'; text equal to the localized 'All'
      // removes the criterion.
      if(combo1.getSelectedIndex() == 0){
         if(!(jt1.getText().equalsIgnoreCase(getString("All"))))
				criteriaProps.put("entityInstance","*" + jt1.getText() + "*");
			else{
            //Remove the propertiers from the hash table
            if(criteriaProps.containsKey("entityInstance"))
               criteriaProps.remove("entityInstance");
         }
      }
		//Equal match
      else{												
         // Equal mode stores the text unchanged.
         if(!(jt1.getText().equalsIgnoreCase(getString("All")))){
            criteriaProps.put("entityInstance",jt1.getText());
         }	
         else{//Remove the propertiers from the hash table
            if(criteriaProps.containsKey("entityInstance"))
               criteriaProps.remove("entityInstance");
         }//if jt1
      }
	}//(obj = criteriaObjects.get("entityInstance-choice")) != null
	if((obj = criteriaObjects.get("message-choice")) != null) {
      JComboBox combo1 = (JComboBox)obj;
      obj = criteriaObjects.get("message-textfield");
      JTextField jt1 = (JTextField)obj;
      // Message text may be up to 200 characters and follows the same like/equal rules as entity
      // instance.
      if(jt1.getText().length() > 200) {
          javax.swing.JOptionPane.showMessageDialog(customViewDialog,getString("message") + " : "+ getString("entityInstanceexceeds"));
          return false;
      }
      if(combo1.getSelectedIndex() == 0){
         if(!(jt1.getText().equalsIgnoreCase(getString("All"))))
            criteriaProps.put("message","*" + jt1.getText() + "*");      
         else{
            //Remove the propertiers from the hash table
            if(criteriaProps.containsKey("message"))criteriaProps.remove("message");
         }
		}//if equal combo1
		
		else{
         if(!(jt1.getText().equalsIgnoreCase(getString("All"))))
            criteriaProps.put("message",jt1.getText());
         else{
            //Remove the propertiers from the hash table
            if(criteriaProps.containsKey("message"))criteriaProps.remove("message");
         }//if jt1
      }
	}
		
   //Set Extend Criteria
   if(extendCriteria != null){
        // Extended rows read their value from the text field, not from selectedList, so the stored
        // value is the text the field shows.
        for(int i=0;i < extendCriteria.size();++i){
            Properties prop = (Properties)extendCriteria.get(i);
            String label = (String)prop.get("label");
            String choice = (String)prop.get("choiceType");
            String textField = (String)prop.get("type");
            JComboBox extendCombo = (JComboBox)criteriaObjects.get(label + ":" + choice);
            JTextField extendText = (JTextField)criteriaObjects.get(label + ":" + textField);
            // match-choice rows follow the like/equal rules of the message row.
            if(choice.equals("match-choice")){
                if(extendCombo.getSelectedIndex() == 0){
                    if(!(extendText.getText().equalsIgnoreCase(getString("All")))){
                        criteriaProps.put(label,"*" + extendText.getText() + "*");
                    }else if(criteriaProps.containsKey(label)){
                        criteriaProps.remove(label);
                    }
                }else{
                    if(!(extendText.getText().equalsIgnoreCase(getString("All")))){
                        criteriaProps.put(label,extendText.getText());
                    }else if(criteriaProps.containsKey(label)){
                        criteriaProps.remove(label);
                    }
                }
            }else{
                // Other rows use include/un-include, prefixing each comma-separated item with '!'
                // in un-include mode and rejecting 'All' there.
                if(extendCombo.getSelectedIndex() == 0){
                   if(!(extendText.getText().equalsIgnoreCase(getString("All"))))
                      criteriaProps.put(label,extendText.getText());
                }
		          else {
			          if((extendText.getText().equalsIgnoreCase(getString("All")))){
				          javax.swing.JOptionPane.showMessageDialog(customViewDialog,getString(label) + " : "+ getString("inCorrectExcludeAll"));
				          return false;
			          }
			          StringTokenizer newStrTknzr = new StringTokenizer(extendText.getText(),",");
			          String otherText = "";
			          while(newStrTknzr.hasMoreElements()){
				          otherText += "!" + (String)newStrTknzr.nextElement();
				          if(newStrTknzr.hasMoreElements()) otherText += ",";
			          }// while
                      criteriaProps.put(label,otherText);
                }//if
            }//if
      }//for
   }//if(extendCriteria != null)
   
   // Logical groups come from selectedList like NE; the 4000-character limit is checked after any
   // '!' prefixes, and an over-long list is removed before returning false.
   if( (obj = criteriaObjects.get("Group-choice")) != null) {
      JComboBox combo1 = (JComboBox) obj;
      obj = criteriaObjects.get("Group-textfield");
      JTextField jt1 = (JTextField)obj;
      String groupNameList = selectedList.getProperty("logicalGroup");
      if(combo1.getSelectedIndex() == 0){
         if(!(groupNameList.equalsIgnoreCase("All")))
                 criteriaProps.put("logicalGroup",groupNameList);
      }
      else{
         if(groupNameList.equalsIgnoreCase("All")){
            javax.swing.JOptionPane.showMessageDialog(customViewDialog,getString("logicalGroup") + " : "+ getString("inCorrectExcludeAll"));
            return false;
         }
         StringTokenizer newStrTknzr = new StringTokenizer(groupNameList,",");

         groupNameList = "";
         while(newStrTknzr.hasMoreElements()){
           groupNameList += "!" + (String)newStrTknzr.nextElement();
           if(newStrTknzr.hasMoreElements()) groupNameList += ",";
         }// while
         criteriaProps.put("logicalGroup",groupNameList);
      }
      if(groupNameList.length() > 4000) {
              javax.swing.JOptionPane.showMessageDialog(customViewDialog,getString("logicalGroup") + " : "+ getString("criteriaExceedsLimit"));
              criteriaProps.remove("logicalGroup");
            return false;
       }
   }//for LG

   // read viewname
   String sInputName = customViewNameTField.getText().trim();
   // filterName becomes the trimmed name; okBtn_performed rejects an empty one.
   if( sInputName.trim().equals("")){
     filterName = "";
   }else{
     filterName =sInputName;
   }
   return true;
 }

 /**
  * Returns checked column names as name-to-name pairs; Hashtable iteration gives no order, so
  * getDisplayFields is the one to use where order matters.
  */
 protected Properties getSelectedFields(){
   Properties fields = new Properties();
   Enumeration keys = columnObjects.keys();
   Enumeration e = columnObjects.keys();
   while(e.hasMoreElements()){// It is unorder and it does not put in the right pasoition;

     cbox = (JCheckBox)e.nextElement();
     if(cbox.isSelected()){
       fields.put(cbox.getName(),cbox.getName());
     }
   }//while
   return fields;
 } // protected Properties getSelectedFields()

 /**
  * Encodes comma-separated localized selections as letters by position in originalItems, starting
  * at 'a'. E.g. items whose localized names are X, Y, Z with selection 'Y,Z' give 'b,c'; a
  * selection matching no item adds no letter, leaving an empty slot between commas. Matching
  * ignores case, and one selection matching several items adds one letter per match.
  */
 protected String getMultiSelectedList(String[] originalItems, String selectedItems){
   StringTokenizer selItem = new StringTokenizer(selectedItems,",");
   char ch = 'a';
   String newString = "";
   String tempString = null;
   char tempCh;
   while(selItem.hasMoreElements()){
    tempString = (String)selItem.nextElement();
    tempCh = ch;
    for(int i= 0;i < originalItems.length;i++,tempCh++){
	  if(tempString.equalsIgnoreCase(getString(originalItems[i]))) newString += tempCh;
	}// for
    if(selItem.hasMoreElements())newString += ",";
   } //while
   return newString;
 }// protected String getMultiSelectedList(...)

 /**
  * Builds the ';'-separated list of checked columns in getAllFieldsForSelect order by scanning
  * every checkbox for each column. E.g. columns A, B, C with B and C checked give 'B;C'; none
  * checked gives an empty string.
  */
 protected String getDisplayFields(){

    String displayFields = "";
    Enumeration keys = columnObjects.keys();
    boolean firstElement = true;
    Vector vect = this.getAllFieldsForSelect();
    for(int i = 0 ; i < vect.size();++i){
        String str = (String)vect.get(i);
        Enumeration e = columnObjects.keys();
        while(e.hasMoreElements()){
            cbox = (JCheckBox)e.nextElement();
            if(cbox.isSelected() && cbox.getName().equalsIgnoreCase(str)){
                if(firstElement){
                    displayFields += cbox.getName();
                    firstElement = false;
                }else{
                    displayFields +=  ";" + cbox.getName();
                }
            }//if end
        }//while end
    }//for end
    return displayFields;
 }


 /**
  * Returns at once when no dialog exists, so a second call does nothing; clearing the field means
  * a later show needs showFilterForm again.
  */
 protected void disposeFilterDialog(){

   if(customViewDialog == null)
     return;
   customViewDialog.setVisible(false);
   customViewDialog.dispose();
   customViewDialog = null;
 }//protected void disposeFilterDialog

  /**
   * Localized text for a resource key, used for every label and also for matching the 'All'
   * placeholder in text fields.
   */
  public String getString(String key){
    return FMClientUtil.getString(key);
  }
};
