/*
 * Builds and runs a modal dialog in which a user defines a named history-alarm view: the filter
 * criteria (severity, category, NEs or logical groups, entity, probable cause, specific reason,
 * acknowledge user and status, three time ranges, free-text matches and configured extended
 * criteria) plus the alarm columns to display. showFilterForm must run first: it creates the
 * dialog, registers every input widget in criteriaObjects and resets selectedList, and
 * showCustomViewPanel then displays it. The "..." buttons open selection dialogs whose raw choices
 * are stored in selectedList, while the row text fields show localized summaries. On OK,
 * getCriteriaProps turns the widgets and selectedList into criteriaProps keys, and okBtn_performed
 * validates the name and time ranges, passes the criteria through the MO API and hands them, with
 * the ordered column list, to the browser's addView, logging the operation on success.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.fenterix.ems.fm.FMConstant;
import com.fenterix.ems.fm.client.browser.Actions;
import com.fenterix.ems.fm.client.browser.HistoryAlarmMainPanel;
import com.fenterix.ems.fm.client.inf.ClientAlarmAPI;
import com.fenterix.ems.fm.client.inf.ClientHistoryAlarmAPI;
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
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;

/**
 * Acts as the ActionListener for its own buttons. actionPerformed dispatches on action commands
 * equal to component names such as "severity-button", on "Ok" and "Cancel", and on extended
 * commands that contain "with-button". One instance holds one dialog at a time in
 * customViewDialog.
 */
public class AddHistoryViewPanel implements ActionListener {

    /**
     * Source of the dialog's owner window, found through its ancestors, and receiver of addView;
     * when null, a new Frame is used as the owner.
     */
    protected HistoryAlarmMainPanel browser = null;
    protected JDialog customViewDialog = null;
    protected JPanel customViewPanel;
    protected JScrollPane scrollPane;
    protected JTextField tfield;
    protected JTextField customViewNameTField;
    protected JPanel customViewNamePanel;
    protected JPanel customViewCriteriaPanel;
    protected JPanel customViewOkApplyPanel;
    protected JLabel label;
    protected JLabel customViewNameLabel;
    protected JCheckBox cbox;
    protected ClientHistoryAlarmAPI historyAlarmapi = null;
    protected Image im;
    protected Dimension dimension;
    protected JButton okButton;
    protected JButton applyButton;
    protected JButton cancelButton;
    /**
     * Recreated by showFilterForm. Maps each criterion widget's name (for example
     * "severity-choice" or "From") or, for extended criteria, "label:type" to its component.
     * getCriteriaProps, actionPerformed and clearTheSelectedCriteria find widgets only through
     * this table.
     */
    protected Hashtable criteriaObjects = null;
    /**
     * Keys are the display-column checkboxes, each named after its column id; the stored value is
     * always the string "false", and only the keys are read.
     */
    protected Hashtable columnObjects = null;
    protected Properties fieldNames = null;
    /**
     * Passed unchanged to addView; a value of 0 also forces the NE row even when logical domain
     * control is enabled.
     */
    protected int viewType;
    /**
     * Outgoing criteria. getCriteriaProps removes its own keys and refills them, the NE button
     * adds display-name keys, and okBtn_performed replaces the object with what getViewCretiraProp
     * returns.
     */
    protected Properties criteriaProps = null;
    /**
     * Raw selections per criterion as comma-separated strings, with "All" meaning no restriction;
     * keys are severity, category, NE, NEGroup, entity, pc, sr, au, logicalGroup and each extended
     * label.
     */
    protected Properties selectedList = null;
    /**
     * Index 0 ("include") is what every include/exclude branch tests with getSelectedIndex() == 0;
     * any other index is treated as exclude.
     */
    String[] choiceOptions = { "include", "un-include" };
    String[] ackStatus = { "All", "Acknowledge", "UnAcknowledge" };
    /**
     * The array position is the code written into the severity criterion, so "Critical" becomes
     * "1" and "Unknown" becomes "5"; reordering this array changes the stored codes.
     */
    String[] severityName = { "All", "Critical", "Major", "Minor", "Warning", "Unknown" };
    protected String[] entityString = { "All" };
    protected String[] probableCauseString = { "All" };
    protected String[] specificReasonString = { "All" };
    String[] categoryName = { "All", "communication", "equipment", "environment", "processingError",
            "qualityOfService" };
    String[] selectNEBy = { "TopoGroup", "NEType" };
    TitledBorder customViewTitle;
    /**
     * Set by getCriteriaProps to the trimmed view name and passed to addView as the name of the
     * new view.
     */
    protected String filterName = "";
    protected Vector filterNameVector = new Vector();
    protected int count = 0;
    protected Vector defaultDispColumnsVect = null;
    /**
     * Creation-time bounds filled by getCriteriaProps from the checked choosers and left null when
     * a bound is unchecked; okBtn_performed compares them.
     */
    protected Calendar begintime = null;
    protected Calendar endtime = null;
    /**
     * Supplies the entity type, probable cause and specific reason lists for the selection
     * dialogs.
     */
    protected ClientAlarmAPI alarmapi = null;
    // NE selection type: "source" or "neType"
    public String selectedType = "source";
    // to interat with MO api
    Topo2FMClientAPI moApi = null;
    /**
     * Used to write the operation log entry after a view has been added.
     */
    UFaultAPI utfaultAPI = null;
    protected String userName = null;
    protected String clientIPAddress = null;
    protected Properties criteriaProp = null;
    /**
     * Caches for the selection lists; each is filled on the first press of its button and reused
     * for the life of this instance.
     */
    Vector entityVector = null;
    Vector probableCauseVector = null;
    Vector specificReasonVector = null;
    Vector ackUserVector = null;
    Vector logicalGroupVector = null;
    protected String[] ackUserString = { "All" };
    protected String[] logicalGroupString = { "All" };
    /**
     * Created by showFilterForm and disabled until the matching checkbox is checked, so an
     * unchecked bound is never read.
     */
    CalendarComboBox startTimeChooser;
    CalendarComboBox endTimeChooser;
    CalendarComboBox startAckTimeChooser;
    CalendarComboBox endAckTimeChooser;
    CalendarComboBox startClearTimeChooser;
    CalendarComboBox endClearTimeChooser;
    protected Calendar beginAckTime = null;
    protected Calendar endAckTime = null;
    protected Calendar beginClearTime = null;
    protected Calendar endClearTime = null;
    protected String[] logic = { "AND", "OR" };
    /**
     * Maps each extended criterion's label to its configuration Properties, so the "with-button"
     * handler can find the text-field type and action class from the label alone.
     */
    protected Hashtable extendHtable = new Hashtable();
    /**
     * Configuration entries read from FMClientUtil for "historyalarm"; each is a Properties object
     * with keys label, choiceType, type and buttonType, and the button handler also reads action.
     */
    protected Vector extendCriteria = null;
    /**
     * Chooses between the NE row and the logical-group row in showFilterForm.
     */
    boolean isSupportLogicalGroupView = false;

    /**
     * Looks up all service APIs once. The logical-group row is enabled only when the alarm API
     * parameter ENABLE_LOGICAL_DOMAIN_CONTROL equals "true", ignoring case, so a missing (null)
     * parameter keeps NE selection.
     */
    public AddHistoryViewPanel( HistoryAlarmMainPanel browser, int viewType) {
        this.browser = browser;
        this.viewType = viewType;
        alarmapi = FMClientUtil.getAlarmAPI();
        historyAlarmapi = FMClientUtil.getHistoryAlarmAPI();
        moApi = FMClientUtil.getMoAPI();
        utfaultAPI = FMClientUtil.getFaultAPI();
        userName = FMClientUtil.getUserName();
        clientIPAddress = FMClientUtil.getClientAddress();
        
        String isLogicalDomainControl=FMClientUtil.getAlarmAPI().
        getParameter("ENABLE_LOGICAL_DOMAIN_CONTROL");
        
        if (isLogicalDomainControl != null
                && isLogicalDomainControl.equalsIgnoreCase("true")) {
            isSupportLogicalGroupView = true;
        }
    }

    /**
     * Walks up from the browser's parent until it reaches a Dialog or Frame, which becomes the
     * owner of the modal dialog and its message boxes; without a browser it creates a new, unshown
     * Frame on each call.
     */
    Container getFrameParent() {
        Container c = null;

        if ( browser != null) {
            c = browser.getParent();
            while ( !(c instanceof Dialog || c instanceof Frame)) {
                c = c.getParent();
            }

        } else {
            c = new Frame();
        }
        return c;

    }

    //---------------Method used to display Custom View Dialog-------------
    public void showFilterForm() {

        // Creating Custom View Dialog
        Container frameParent = getFrameParent();
        // The JDialog constructors differ by owner type, so the cast follows the kind of ancestor
        // found; both create a modal dialog, because the third argument is true.
        if ( frameParent instanceof Dialog) {
            customViewDialog = new JDialog( (Dialog) frameParent, getString("FillProperties"), true);
        } else {
            customViewDialog = new JDialog( (Frame) frameParent, getString("FillProperties"), true);
        }
        customViewPanel = new JPanel();

        // creating Hashtable for storing objects
        criteriaObjects = new Hashtable();
        columnObjects = new Hashtable();

        // creating property to store selected native properties for selecting severity, category, NE and entityType
        selectedList = new Properties();
        criteriaProp = new Properties();
        // initializing the property
        selectedList.setProperty("severity", "All");
        selectedList.setProperty("category", "All");
        selectedList.setProperty("NE", "All");
        selectedList.setProperty("NEGroup", "All");
        selectedList.setProperty("entity", "All");
        selectedList.setProperty("pc", "All");
        selectedList.setProperty("sr", "All");
        selectedList.setProperty("au", "All");
        selectedList.setProperty("logicalGroup", "All");
        // Extended criteria are fetched on each build, and each label gets an "All" entry in
        // selectedList so that its action dialog receives a starting selection.
        extendCriteria = FMClientUtil.getExtendCriteria( "historyalarm");

        if ( extendCriteria != null) {
            for (int i = 0; i < extendCriteria.size(); i++) {
                Properties prop = (Properties) extendCriteria.get( i);
                String label = (String) prop.get( "label");
                selectedList.setProperty( label, "All");
            }
        }

        // creating property to store already selected properties like fromTime, toTime, severity, category etc.
        criteriaProps = new Properties();

        // creating vector where displayColumns are stored
        // Fetching default columns
        String defaultDispColumns = FMClientUtil.getDefaultHisAlarmDisplayStr();
        // The default column string is ";"-separated, so "colA;colB" becomes a vector of two
        // names, which addCheckBox uses to pre-check the column checkboxes.
        defaultDispColumnsVect = new Vector();
        StringTokenizer defaultColumnTknzr = new StringTokenizer( defaultDispColumns, ";");
        while (defaultColumnTknzr.hasMoreTokens()) {
            defaultDispColumnsVect.add( defaultColumnTknzr.nextElement());
        }

        //---------------- customViewPanel contains labels and cobmoboxes to specify various criterias
        //---------------- that are of common usage like fromTime, toTime, severity, category etc
        //---------------- which is embedded in scrollPane
        // Creating TiltedBorder
        customViewTitle = BorderFactory.createTitledBorder(getString("SetCriteria"));

        // creating layout manager
        GridBagLayout gridbag = new GridBagLayout();
        // One GridBagLayout and one constraints object are shared by the criteria panel, the
        // view-name panel and the criteria root panel. Each addComponent call changes gbc.gridx
        // and gridwidth, so rows advance only through gbc.gridy++.
        GridBagConstraints gbc = new GridBagConstraints();
        customViewPanel.setLayout( gridbag);

        // settin g few common gridbagconstraints for the contentPane
        gbc.weightx = 0.5;
        gbc.weighty = 0.5;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTH;
        gbc.insets = new Insets( 5, 5, 5, 5);
        gbc.gridy = 0; // first row
        // Each criterion row holds a label in column 0, an include/exclude or match combo in
        // column 1, a summary text field in column 2, and a "..." button or placeholder in column
        // 3. The value names used here become the criteriaObjects keys and the button action
        // commands.
        addComponent( customViewPanel, gridbag, gbc, "label", getString("severity") + ":");
        addComponent( customViewPanel, gridbag, gbc, "choice", "severity-choice");
        addComponent( customViewPanel, gridbag, gbc, "textfield", "severity-textfield");
        addComponent( customViewPanel, gridbag, gbc, "button", "severity-button");
        gbc.gridy++;
        addComponent( customViewPanel, gridbag, gbc, "label", getString("category") + ":");
        addComponent( customViewPanel, gridbag, gbc, "choice", "category-choice");
        addComponent( customViewPanel, gridbag, gbc, "textfield", "category-textfield");
        addComponent( customViewPanel, gridbag, gbc, "button", "category-button");

        gbc.gridy++;
        
        //If 'Enable Logical Domain Control' property is false or view type is 0, then
        //simply display NE selection. do not allow user to select a logical group
        if (!isSupportLogicalGroupView || viewType == 0) {
            addComponent( customViewPanel, gridbag, gbc, "label", getString("NETypSel") + ":");
            addComponent( customViewPanel, gridbag, gbc, "choice", "NE-choice");
            addComponent( customViewPanel, gridbag, gbc, "textfield", "NE-textfield");
            addComponent( customViewPanel, gridbag, gbc, "button", "NE-button");
            
        } else {
            // Otherwise the user selects a logical group instead of NEs
            addComponent( customViewPanel, gridbag, gbc, "label", getString("GroupSel") + ":");
            addComponent( customViewPanel, gridbag, gbc, "choice", "Group-choice");
            addComponent( customViewPanel, gridbag, gbc, "textfield", "Group-textfield");
            addComponent( customViewPanel, gridbag, gbc, "button", "Group-button");
        }
        
        gbc.gridy++;
        addComponent( customViewPanel, gridbag, gbc, "label", getString("entityType") + ":");
        addComponent( customViewPanel, gridbag, gbc, "choice", "entity-choice");
        addComponent( customViewPanel, gridbag, gbc, "textfield", "entity-textfield");
        addComponent( customViewPanel, gridbag, gbc, "button", "entity-button");

        gbc.gridy++;
        addComponent( customViewPanel, gridbag, gbc, "label", getString("entityInstance") + "(" + getString("char")
                + "):");
        addComponent( customViewPanel, gridbag, gbc, "choice", "entityInstance-choice");
        addComponent( customViewPanel, gridbag, gbc, "textfield", "entityInstance-textfield");
        addComponent( customViewPanel, gridbag, gbc, "button", "entityInstance-button");

        gbc.gridy++;
        addComponent( customViewPanel, gridbag, gbc, "label", getString("message"));
        addComponent( customViewPanel, gridbag, gbc, "choice", "message-choice");
        addComponent( customViewPanel, gridbag, gbc, "textfield", "message-textfield");
        addComponent( customViewPanel, gridbag, gbc, "button", "message-button");

        gbc.gridy++;
        addComponent( customViewPanel, gridbag, gbc, "label", getString("ProbableCause") + ":");
        addComponent( customViewPanel, gridbag, gbc, "choice", "pc-choice");
        addComponent( customViewPanel, gridbag, gbc, "textfield", "pc-textfield");
        addComponent( customViewPanel, gridbag, gbc, "button", "pc-button");

        gbc.gridy++;
        addComponent( customViewPanel, gridbag, gbc, "label", getString("SpecificReason") + ":");
        addComponent( customViewPanel, gridbag, gbc, "choice", "sr-choice");
        addComponent( customViewPanel, gridbag, gbc, "textfield", "sr-textfield");
        addComponent( customViewPanel, gridbag, gbc, "button", "sr-button");

        gbc.gridy++;
        addComponent( customViewPanel, gridbag, gbc, "label", getString("AckUser"));
        addComponent( customViewPanel, gridbag, gbc, "choice", "au-choice");
        addComponent( customViewPanel, gridbag, gbc, "textfield", "au-textfield");
        addComponent( customViewPanel, gridbag, gbc, "button", "au-button");
        
        gbc.gridy++;
        addComponent( customViewPanel, gridbag, gbc, "label", getString("AcknowledgeStatus") + ":");
        addComponent( customViewPanel, gridbag, gbc, "choice", "as-choice");
        // "as-choice" is created disabled, so acknowledge status is always taken as include, and
        // only the "as-options" combo in column 2 decides the criterion.
        addComponent( customViewPanel, gridbag, gbc, "choice", "as-options");
        gbc.gridy++;

        addComponent(customViewPanel, gridbag, gbc, "label", getString("AckDateTime"));
        // The checkbox is stored under "AckFrom", and its listener enables startAckTimeChooser
        // when it is checked.
        addComponent( customViewPanel, gridbag, gbc, "checkbox", "AckFrom", "From");
        // The choosers bypass addComponent, so gridx and gridwidth are set by hand to put each
        // chooser in column 2 of the same row as its checkbox.
        startAckTimeChooser = new CalendarComboBox( false, true);
        startAckTimeChooser.setLocale( Locale.getDefault());
        startAckTimeChooser.setEnabled( false);

        gbc.gridwidth = 1;
        gbc.gridx = 2;
        gridbag.setConstraints( startAckTimeChooser, gbc);
        customViewPanel.add( startAckTimeChooser);
        gbc.gridy++;

        addComponent( customViewPanel, gridbag, gbc, "label", getString("AckDateTime"));
        addComponent( customViewPanel, gridbag, gbc, "checkbox", "AckTo", "To");
        endAckTimeChooser = new CalendarComboBox( false, true);
        endAckTimeChooser.setLocale( Locale.getDefault());
        endAckTimeChooser.setEnabled( false);

        gbc.gridwidth = 1;
        gbc.gridx = 2;
        gridbag.setConstraints( endAckTimeChooser, gbc);
        customViewPanel.add( endAckTimeChooser);
        gbc.gridy++;

        addComponent( customViewPanel, gridbag, gbc, "label", getString("DateTime"));
        addComponent( customViewPanel, gridbag, gbc, "checkbox", "From", "From");
        startTimeChooser = new CalendarComboBox( false, true);
        startTimeChooser.setLocale( Locale.getDefault());
        startTimeChooser.setEnabled( false);

        gbc.gridwidth = 1;
        gbc.gridx = 2;
        gridbag.setConstraints( startTimeChooser, gbc);
        customViewPanel.add( startTimeChooser);
        gbc.gridy++;

        addComponent( customViewPanel, gridbag, gbc, "label", getString("DateTime") + ":");
        // The four-argument overload passes "To" as both the component name and the label key.
        addComponent( customViewPanel, gridbag, gbc, "checkbox", "To");
        endTimeChooser = new CalendarComboBox( false, true);
        endTimeChooser.setLocale( Locale.getDefault());
        endTimeChooser.setEnabled( false);

        gbc.gridwidth = 1;
        gbc.gridx = 2;
        gridbag.setConstraints( endTimeChooser, gbc);
        customViewPanel.add( endTimeChooser);
        gbc.gridy++;

        addComponent( customViewPanel, gridbag, gbc, "label", getString("ClearDateTime"));
        addComponent( customViewPanel, gridbag, gbc, "checkbox", "ClearFrom", "From");
        startClearTimeChooser = new CalendarComboBox( false, true);
        startClearTimeChooser.setLocale( Locale.getDefault());
        startClearTimeChooser.setEnabled( false);

        gbc.gridwidth = 1;
        gbc.gridx = 2;
        gridbag.setConstraints( startClearTimeChooser, gbc);
        customViewPanel.add( startClearTimeChooser);
        gbc.gridy++;

        addComponent( customViewPanel, gridbag, gbc, "label", getString("ClearDateTime"));
        addComponent( customViewPanel, gridbag, gbc, "checkbox", "ClearTo", "To");
        endClearTimeChooser = new CalendarComboBox( false, true);
        endClearTimeChooser.setLocale( Locale.getDefault());
        endClearTimeChooser.setEnabled( false);

        gbc.gridwidth = 1;
        gbc.gridx = 2;
        gridbag.setConstraints( endClearTimeChooser, gbc);
        customViewPanel.add( endClearTimeChooser);

        // Each extended criterion gets its own row below the clear-time rows. Its components are
        // registered under "label:choiceType", "label:type" and "label:buttonType", the same keys
        // that getCriteriaProps and clearTheSelectedCriteria rebuild from the configuration.
        if ( extendCriteria != null) {

            for (int i = 0; i < extendCriteria.size(); i++) {
                Properties prop = (Properties) extendCriteria.get( i);
                extendHtable.put( prop.get( "label"), prop);
                gbc.gridy++;
                addExtendComponent( customViewPanel, gridbag, gbc, "label", getString( (String) prop.get( "label"))
                        + ":", getString( (String) prop.get( "label")) + ":", (String) prop.get( "label"));
                addExtendComponent( customViewPanel, gridbag, gbc, "choice", (String) prop.get( "choiceType"),
                        (String) prop.get( "choiceType"), (String) prop.get( "label"));
                addExtendComponent( customViewPanel, gridbag, gbc, "textfield", (String) prop.get( "type"), (String) prop
                        .get( "type"), (String) prop.get( "label"));
                addExtendComponent( customViewPanel, gridbag, gbc, "button", (String) prop.get( "buttonType"),
                        (String) prop.get( "buttonType"), (String) prop.get( "label"));
            }

        }
        gbc.gridy++;
        // The AND/OR combo sits in the last row; getCriteriaProps writes it as "logic" = "and" or
        // "or".
        addComponent( customViewPanel, gridbag, gbc, "label", getString("Logic"));
        addComponent( customViewPanel, gridbag, gbc, "choice", "logic-choice");

        customViewPanel.setBorder( customViewTitle);

        // creating the customViewNamePanel
        customViewNamePanel = new JPanel();
        customViewNamePanel.setLayout( gridbag);
        customViewNamePanel.setBorder( BorderFactory.createTitledBorder(getString("ViewName")));

        // customizing the gridbagconstraints
        gbc.insets = new Insets( 0, 5, 5, 5);
        gbc.gridy = 0;
        gbc.gridx = 0;

        // creating the label and textfields for customViewName
        customViewNameLabel = new JLabel(getString("ViewName") + ":");
        customViewNameTField = new JTextField( 16);
        customViewNameTField.setPreferredSize( new Dimension( 250, 21));

        // adding it to customViewNamePanel
        gbc.weightx = 1.0;
        gridbag.setConstraints( customViewNameLabel, gbc);
        customViewNamePanel.add( customViewNameLabel);
        gbc.gridx++;
        gbc.weightx = 3.0;
        gridbag.setConstraints( customViewNameTField, gbc);
        customViewNamePanel.add( customViewNameTField);

        //---------------- customViewCriteriaPanel contains
        //---------------- customViewNamePanel : ViewName label and TextField
        //---------------- customViewPanel : criteria labels and their cobmoboxes
        //---------------- showFieldsPanel : it contains different fields corresponding to alarm properties to select from checkbox
        //---------------- customViewOkApplyPanel : Cancel, Ok buttons
        // creating rootPanel
        customViewCriteriaPanel = new JPanel();
        customViewCriteriaPanel.setLayout( gridbag);

        // settin g few common gridbagconstraints for the contentPane
        gbc.weightx = 0.5;
        gbc.weighty = 0.5;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTH;
        gbc.insets = new Insets( 2, 5, 2, 5);

        // setting grids
        gbc.gridy = 0; // first row
        gbc.gridwidth = 1;
        gbc.gridx = 0;
        gridbag.setConstraints( customViewNamePanel, gbc);
        customViewCriteriaPanel.add( customViewNamePanel);
        gbc.gridy++; // second row
        gbc.gridwidth = 1;
        gbc.gridx = 0;
        gridbag.setConstraints( customViewPanel, gbc);
        customViewCriteriaPanel.add( customViewPanel);
        gbc.gridy++; // third row
        gbc.gridwidth = 1;
        gbc.gridx = 0;
        // Building the column checkboxes here fills columnObjects, which getDisplayFields reads
        // later.
        JPanel showFieldsPanel = showFieldsToSelect();
        gridbag.setConstraints( showFieldsPanel, gbc);
        customViewCriteriaPanel.add( showFieldsPanel);

        // creating the customViewOkApplyPanel to put Ok and Cancel Buttons
        customViewOkApplyPanel = new JPanel( new FlowLayout( FlowLayout.RIGHT));
        okButton = new JButton(getString("Ok"));
        okButton.setMnemonic( 'O');
        okButton.setPreferredSize( new Dimension( 80, 24));
        // "Ok" and "Cancel" are the exact strings that actionPerformed matches.
        okButton.setActionCommand( "Ok");
        okButton.addActionListener( this);
        customViewOkApplyPanel.add( okButton);

        cancelButton = new JButton(getString("Cancel"));
        cancelButton.setMnemonic( 'C');
        cancelButton.setPreferredSize( new Dimension( 80, 24));
        cancelButton.setActionCommand( "Cancel");
        cancelButton.addActionListener( this);
        customViewOkApplyPanel.add( cancelButton);

        JPanel dialogContentPane = new JPanel();
        GridBagLayout gridbag_dialog = new GridBagLayout();
        GridBagConstraints gbc_dialog = new GridBagConstraints();
        dialogContentPane.setLayout( gridbag_dialog);

        gbc_dialog.weightx = 0.5;
        gbc_dialog.weighty = 0.5;
        gbc_dialog.fill = GridBagConstraints.HORIZONTAL;
        gbc_dialog.anchor = GridBagConstraints.NORTH;
        gbc_dialog.insets = new Insets( 0, 0, 0, 0);

        // setting grids
        gbc_dialog.gridy = 0; // first row
        gbc_dialog.gridwidth = 1;
        gbc_dialog.gridx = 0;
        gridbag_dialog.setConstraints( customViewCriteriaPanel, gbc_dialog);
        dialogContentPane.add( customViewCriteriaPanel);
        gbc_dialog.gridy++; // second row
        gbc_dialog.gridwidth = 1;
        gbc_dialog.gridx = 0;
        gridbag_dialog.setConstraints( customViewOkApplyPanel, gbc_dialog);
        dialogContentPane.add( customViewOkApplyPanel);

        // getting custiViewDialog's ContentPane
        Container customViewDialogConPane = customViewDialog.getContentPane();
        customViewDialogConPane.setLayout( new BorderLayout());

        // wrapping the dialog content in a scrollpane
        scrollPane = new JScrollPane( dialogContentPane);

        // Enter confirms, Escape closes the dialog
        scrollPane.registerKeyboardAction(new ActionListener() {

            // Enter runs okBtn_performed directly on the event thread, without the progress dialog
            // that the OK button uses.
            public void actionPerformed(ActionEvent e) {
                okBtn_performed();
            }
        }, KeyStroke.getKeyStroke( KeyEvent.VK_ENTER, 0, false), JComponent.WHEN_IN_FOCUSED_WINDOW);

        scrollPane.registerKeyboardAction(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                disposeFilterDialog();
            }
        }, KeyStroke.getKeyStroke( KeyEvent.VK_ESCAPE, 0, false), JComponent.WHEN_IN_FOCUSED_WINDOW);
        Actions.registerHelp("fm_create_customView", scrollPane, customViewDialog );

        scrollPane.setBorder( BorderFactory.createEmptyBorder());

        customViewDialogConPane.add( scrollPane);

    }

    /**
     * Requires showFilterForm to have built customViewDialog in this instance with no dispose
     * since then. Because the dialog is modal, setVisible(true) blocks until it is hidden or
     * disposed.
     */
    public void showCustomViewPanel() {
        customViewDialog.setPreferredSize( new Dimension( 700, 700));
        customViewDialog.pack();
        customViewDialog.setLocationRelativeTo( getFrameParent());
        customViewDialog.setVisible( true);
    }

    //--------------------- Methods used to add components to contentPane---------------------------
    //just adds a component to the contentPane
    //type represents the type of the component like label, choice(combo box), texfield etc
    //value represents the text to be displayed on labels etc, or identifies a component
    private void addExtendComponent( Container contentPane, GridBagLayout gridbag, GridBagConstraints c, String type,
                                     String value, String mes, String key) {
        // Like addComponent, but every component is keyed as "key:value", so several extended rows
        // can use the same type names. value picks the variant: "include-choice" or "match-choice"
        // combos, "edit-textfield" for an editable field, and "no-button" for a blank placeholder.
        label = new JLabel( mes);
        tfield = new JTextField( 10);
        if ( type.equals( "label")) {

            c.gridwidth = 1;
            c.gridx = 0;
            gridbag.setConstraints( label, c);
            contentPane.add( label);

        } else if ( type.equals( "choice")) {

            c.gridwidth = 1;
            JComboBox combo = null;
            // An "include-choice" row has include at index 0; a "match-choice" row has like match
            // at index 0 and equal match at index 1, and getCriteriaProps treats the two kinds
            // differently.
            if ( value.equals( "include-choice")) {

                c.gridx = 1;
                combo = new JComboBox( getChoiceOptions());
                combo.setPreferredSize( new Dimension( 100, 22));

            } else if ( value.equals( "match-choice")) {

                c.gridx = 1;
                combo = new JComboBox();
                combo.addItem(getString("likeMatch"));
                combo.addItem(getString("equalMatch"));
                combo.setPreferredSize( new Dimension( 100, 22));

            }
            combo.setSelectedIndex( 0);
            gridbag.setConstraints( combo, c);
            contentPane.add( combo);
            this.criteriaObjects.put( key + ":" + value, combo);

        } else if ( type.equals( "textfield")) {

            c.gridwidth = 1;
            c.gridx = 2;
            if ( value.equals( "edit-textfield")) {
                tfield.setEditable( true);
            } else {
                tfield.setEditable( false);
            }
            tfield.setPreferredSize( new Dimension( 200, 21));
            // The starting text is the localized "All", which getCriteriaProps treats as no
            // restriction.
            tfield.setText(getString("All"));
            gridbag.setConstraints( tfield, c);
            contentPane.add( tfield);
            criteriaObjects.put( key + ":" + value, tfield);

        } else if ( type.equalsIgnoreCase( "button")) {

            c.gridwidth = 1;
            c.gridx = 3;
            if ( value.equals( "no-button")) {
                JLabel label = new JLabel( "");
                gridbag.setConstraints( label, c);
                contentPane.add( label);
            } else {
                JButton button = new JButton( "...");
                button.setPreferredSize( new Dimension( 21, 21));
                gridbag.setConstraints( button, c);
                button.addActionListener( this);
                contentPane.add( button);
                // The command "label:buttonType" is split at its first ":" by actionPerformed, and
                // the selection dialog opens only when buttonType contains "with-button".
                button.setActionCommand( key + ":" + value);
                criteriaObjects.put( key + ":" + value, button);
            }
        }
    }

    private void addComponent( Container contentPane, GridBagLayout gridbag, GridBagConstraints c, String type,
                              String value) {
        // Uses value as the label text too.
        addComponent( contentPane, gridbag, c, type, value, value);

    }

    private void addComponent( Container contentPane, GridBagLayout gridbag, GridBagConstraints c, String type,
                              String value, String mes) {
        // label and tfield are fields that are recreated on every call, whatever component type is
        // asked for; only the matching branch adds one of them to the container.
        label = new JLabel( mes);
        tfield = new JTextField( 10);
        if ( type.equals( "label")) {
            c.gridwidth = 1;
            c.gridx = 0;
            gridbag.setConstraints( label, c);
            contentPane.add( label);
        } else if ( type.equals( "choice")) {
            c.gridwidth = 1;
            JComboBox combo = null;
            if ( value.equals( "severity-choice") || value.equals( "category-choice") || value.equals( "NE-choice")
                    || value.equals( "entity-choice") || value.equals( "pc-choice") || value.equals( "sr-choice")
                    || value.equals( "viewName-choice") || value.equals( "as-choice") || value.equals( "au-choice")
                    || value.equals( "Group-choice")) {

                // The combos named in the condition above offer include/exclude, with include at
                // index 0.
                c.gridx = 1;
                combo = new JComboBox( getChoiceOptions());
                combo.setPreferredSize( new Dimension( 80, 22));
                if ( value.equals( "as-choice")) {
                    combo.setEnabled( false);
                }
            } else if ( value.equals( "as-options")) {
                c.gridx = 2;
                combo = new JComboBox( getAckStatus());
                combo.setPreferredSize( new Dimension( 80, 22));
            } else if ( value.equals( "entityInstance-choice") || value.equals( "message-choice")) {
                // Index 0 is like match and index 1 is equal match; getCriteriaProps wraps
                // like-match text in "*".
                c.gridx = 1;
                combo = new JComboBox();
                combo.addItem(getString("likeMatch"));
                combo.addItem(getString("equalMatch"));
                combo.setPreferredSize( new Dimension( 80, 22));

            } else if ( value.equals( "logic-choice")) {
                c.gridx = 1;
                combo = new JComboBox();
                combo.addItem(getString("and"));
                combo.addItem(getString("or"));
                combo.setPreferredSize( new Dimension( 80, 22));

            }
            combo.setSelectedIndex( 0);
            gridbag.setConstraints( combo, c);
            contentPane.add( combo);
            criteriaObjects.put( value, combo);

            //-------------------- Creating text fields for severityName, category etc --------------------
        } else if ( type.equals( "textfield")) {
            c.gridwidth = 1;
            if ( value.equals( "viewName-textfield")) {
                c.gridx = 1;
            } else {
                c.gridx = 2;
            }
            // Only entityInstance and message take typed text; the other fields only show
            // summaries set by the "..." button handlers.
            if ( value.equals( "entityInstance-textfield") || value.equals( "message-textfield")) {
                tfield.setEditable( true);
                tfield.setText(getString("All"));

            } else {
                tfield.setEditable( false);
            }
            tfield.setText(getString("All"));
            tfield.setPreferredSize( new Dimension( 200, 21));
            gridbag.setConstraints( tfield, c);
            contentPane.add( tfield);
            criteriaObjects.put( value, tfield);

            //--------------------Creating buttons to call severityName, category etc --------------------
        } else if ( type.equalsIgnoreCase( "button")) {
            c.gridwidth = 1;
            c.gridx = 3;
            // Typed criteria have no selection dialog, so column 3 gets an empty label to keep the
            // grid aligned.
            if ( value.equals( "entityInstance-button") || value.equals( "message-button")) {
                JLabel label = new JLabel( "");
                gridbag.setConstraints( label, c);
                contentPane.add( label);
            } else {
                JButton button = new JButton( "...");
                button.setPreferredSize( new Dimension( 30, 21));
                gridbag.setConstraints( button, c);
                button.setActionCommand( value);
                button.addActionListener( this);
                contentPane.add( button);
                criteriaObjects.put( value, button);
            }

        } else if ( type.equals( "checkbox")) {

            // The checkbox's name is its value, and the shared listener picks the chooser to
            // enable from that name, so a new time row needs both a chooser field and a branch
            // here.
            c.gridx = 1;
            c.gridwidth = 1;
            cbox = new JCheckBox(getString(mes));
            cbox.setName( value);
            cbox.addItemListener(new ItemListener() {

                public void itemStateChanged(ItemEvent e) {
                    if ("From".equals( ( (JCheckBox) e.getSource()).getName())) {
                        startTimeChooser.setEnabled( e.getStateChange() == ItemEvent.SELECTED);
                    } else if ("To".equals( ( (JCheckBox) e.getSource()).getName())) {
                        endTimeChooser.setEnabled( e.getStateChange() == ItemEvent.SELECTED);
                    } else if ("AckFrom".equals( ( (JCheckBox) e.getSource()).getName())) {
                        startAckTimeChooser.setEnabled( e.getStateChange() == ItemEvent.SELECTED);
                    } else if ("AckTo".equals( ( (JCheckBox) e.getSource()).getName())) {
                        endAckTimeChooser.setEnabled( e.getStateChange() == ItemEvent.SELECTED);
                    } else if ("ClearFrom".equals( ( (JCheckBox) e.getSource()).getName())) {
                        startClearTimeChooser.setEnabled( e.getStateChange() == ItemEvent.SELECTED);
                    } else if ("ClearTo".equals( ( (JCheckBox) e.getSource()).getName())) {
                        endClearTimeChooser.setEnabled( e.getStateChange() == ItemEvent.SELECTED);
                    }

                }
            });
            gridbag.setConstraints( cbox, c);
            contentPane.add( cbox);

            criteriaObjects.put( value, cbox);

        }

    }

    /**
     * Localizes choiceOptions on each call and keeps their order, so index meanings stay the same
     * in every language.
     */
    private String[] getChoiceOptions() {
        String[] langChoiceOptions = new String[this.choiceOptions.length];
        for (int i = 0; i < this.choiceOptions.length; i++) {

            langChoiceOptions[i] = getString(this.choiceOptions[i]);
        }
        return langChoiceOptions;
    }

    private String[] getAckStatus() {
        String[] ackStatusOptions = new String[this.ackStatus.length];
        for (int i = 0; i < this.ackStatus.length; i++) {

            ackStatusOptions[i] = getString(this.ackStatus[i]);
        }
        return ackStatusOptions;
    }

    //------------ This method creates panel to display fields to select
    public JPanel showFieldsToSelect() {
        // creating the content pane
        JPanel contentPane = new JPanel();

        // setting the border to the contentner
        TitledBorder titleBorder = BorderFactory.createTitledBorder(getString("AlarmFields"));
        contentPane.setBorder( titleBorder);

        // creating layout manager
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        contentPane.setLayout( gridbag);

        // setting few common gridbagconstraints for the contentPane
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 0.5;
        c.weighty = 0.5;

        // Every selectable history alarm column gets one checkbox, four per row. gridx starts at
        // -1, so the first increment gives 0; at i = 4 the row moves to 1 and gridx resets to 0,
        // and at i = 5 gridx is 1.
        Vector propsVector = getAllFieldsForSelect();
        c.gridy = 0;
        c.gridx = -1;

        for (int i = 0; i < propsVector.size(); i++) {

            // four checkboxes per row
            if ( i % 4 == 0 && i > 0)
            {
                c.gridy++;
                c.gridx = 0;
                c.insets = new Insets( 0, 5, 2, 5);
            } else {
                c.gridx++;
                c.insets = new Insets( 0, 5, 2, 5);
            }

            String prop = (String) propsVector.elementAt( i); // get pros by its number
            if ( fieldNames != null && fieldNames.get( prop) != null) { // it exists in selected fields list
                addCheckBox( contentPane, gridbag, c, prop, getString(prop), true);
            } else { // doesn't exist in selected fields list
                addCheckBox( contentPane, gridbag, c, prop, getString(prop), false);
            }
        }
        return contentPane;
    }

    /**
     * mes is the localized caption, and value, the column id, becomes the checkbox name that
     * getDisplayFields and getSelectedFields return.
     */
    protected void addCheckBox( Container contentPane, GridBagLayout gridbag, GridBagConstraints c, String value,
                               String mes, boolean selected) {
        // the initial state comes from the default display columns
        JCheckBox cbox;
        if ( defaultDispColumnsVect.contains( value)) {
            cbox = new JCheckBox(mes, true);

        } else {
            cbox = new JCheckBox(mes, false);
        }
        gridbag.setConstraints( cbox, c);
        contentPane.add( cbox);
        cbox.setName( value);
        columnObjects.put( cbox, "false");
    }

    //---------------- getting all selectable history alarm display columns
    private Vector getAllFieldsForSelect() {
        // Called both when the checkboxes are built and in getDisplayFields, whose output follows
        // the order of this vector.
        return FMClientUtil.getAllHisAlarmDisplayColumns();
    }

    /**
     * Runs on the event thread for every registered button. Each "..." handler opens a modal
     * selection dialog seeded with the current selectedList entry. On OK it stores the raw
     * selection back into selectedList and writes a summary into the row's text field.
     */
    public void actionPerformed( ActionEvent evt) {

        // ACTION EVENT FOR BUTTON
        // ACTION EVENT FOR SEVERITY BUTTON
        if ( evt.getActionCommand().equals( "severity-button")) {
            // The dialog is given the unlocalized severityName list. It returns comma-separated
            // names such as "Critical,Major", which are stored raw and shown as their localized
            // forms joined by commas.
            SelectCriteriaDialog scd = new SelectCriteriaDialog( customViewDialog, severityName, "severity",
                    selectedList.getProperty( "severity"));
            int option = scd.showDialog();
            if ( option == JOptionPane.OK_OPTION) {
                Object obj = criteriaObjects.get( "severity-textfield");
                selectedList.setProperty( "severity", scd.getSelectedCriterias());
                // the text field shows the localized names
                StringTokenizer strTknzr = new StringTokenizer( scd.getSelectedCriterias(), ",");
                String newStr = "";
                while (strTknzr.hasMoreTokens()) {
                    newStr += getString(strTknzr.nextToken());
                    if ( strTknzr.hasMoreTokens()) {
                        newStr += ",";
                    }
                }
                ( (JTextField) obj).setText( newStr);
            }
            // ACTION EVENT FOR CATEGORY BUTTON
        } else if ( evt.getActionCommand().equals( "category-button")) {
            SelectCriteriaDialog scd = new SelectCriteriaDialog( customViewDialog, categoryName, "category",
                    selectedList.getProperty( "category"));
            int option = scd.showDialog();
            if ( option == JOptionPane.OK_OPTION) {
                Object obj = criteriaObjects.get( "category-textfield");
                selectedList.setProperty( "category", scd.getSelectedCriterias());
                // only the first localized name is shown, followed by " ..." if there are more
                StringTokenizer strTknzr = new StringTokenizer( scd.getSelectedCriterias(), ",");
                String newStr = "";
                while (strTknzr.hasMoreTokens()) {
                    newStr += getString(strTknzr.nextToken());
                    if ( strTknzr.hasMoreTokens()) {
                        newStr += " ...";
                        break;
                    }
                }
                ( (JTextField) obj).setText( newStr);
            }

            //---------- ACTION EVENT FOR NE BUTTON ----------
        } else if ( evt.getActionCommand().equals( "NE-button")) {
            // Seeds the NE tree with the previous selection. Source mode passes both NE and
            // NEGroup, using an empty string when a value is absent; neType mode passes NE under
            // "neType".
            Properties alreadySelectedProp = new Properties();
            if ( this.selectedType.equalsIgnoreCase( "source")) {

                String alreadySelectedNE = selectedList.getProperty( "NE");
                if ( alreadySelectedNE == null) {
                    alreadySelectedNE = "";
                }
                String alreadySelectedNEGrp = selectedList.getProperty( "NEGroup");
                if ( alreadySelectedNEGrp == null) {
                    alreadySelectedNEGrp = "";
                }

                alreadySelectedProp.put( "source", alreadySelectedNE);
                alreadySelectedProp.put( "neGroup", alreadySelectedNEGrp);

            } else {
                alreadySelectedProp.put( "neType", selectedList.getProperty( "NE"));
            }

            NETree sct = FMClientUtil.createNETreeAPI( customViewDialog, "NETypSel", alreadySelectedProp,
                    this.selectedType);

            int option = sct.showDialog();

            if ( option == JOptionPane.OK_OPTION) {
                Object obj = criteriaObjects.get( "NE-textfield");
                Properties prop = sct.getSelectedValues();
                System.out.println( "#### Received Prop is : " + prop);
                String selectedValue = prop.getProperty( "source");
                String displayNamekey = "source_displayName";
                String selectedOptions = prop.getProperty( displayNamekey);

                String selectedGrpValue = prop.getProperty( "neGroup");
                String selectGrpDispNameKey = "neGroup_displayName";
                String selectedGrpOptions = prop.getProperty( "neGroup_displayName");

                System.out.println( "selected Value is : " + selectedValue);
                // When we receive this property it may contain either Selected Source
                // or Selected NEType
                // So we have to check what it is and store that in criteriaProp

                this.selectedType = "source";
                // A result without "source" is taken as an NE type selection. This switches
                // selectedType and reads the display names from "neTypeLable", and selectedType
                // then decides the criteria key for the NE list in getCriteriaProps.
                if ( selectedValue == null) {
                    selectedValue = prop.getProperty( "neType");
                    this.selectedType = "neType";
                    displayNamekey = "neTypeLable";
                    selectedOptions = prop.getProperty( displayNamekey);
                }

                // criteriaProps is emptied, and only display-name keys are put back. These
                // "_displayName" and "neTypeLable" keys are not on getCriteriaProps' list of
                // removed keys, so they reach getViewCretiraProp and addView along with the
                // criteria.
                criteriaProps.clear();
                if ( selectedValue.equalsIgnoreCase( "All")) {
                    if ( criteriaProps.containsKey( displayNamekey)) {
                        criteriaProps.remove( displayNamekey);
                    }
                } else {
                    criteriaProps.put( displayNamekey, selectedOptions);
                }
                if ( selectedGrpValue != null) {
                    if ( selectedGrpValue.equalsIgnoreCase( "All")) {
                        if ( criteriaProps.containsKey( selectGrpDispNameKey))
                            criteriaProps.remove( selectGrpDispNameKey);
                    } else
                        criteriaProps.put( selectGrpDispNameKey, selectedGrpOptions);
                }

                selectedList.setProperty( "NE", selectedValue);

                // In source mode, a missing group result counts as "All". Group display names are
                // appended after the source names: sources "A,B" with group "G" give "A,B,G", and
                // sources "All" with group "G" give just "G".
                if ( selectedType.equals( "source")) {
                    if ( selectedGrpValue == null) {
                        selectedGrpValue = "All";
                        selectedGrpOptions = "All";
                    }
                    selectedList.setProperty( "NEGroup", selectedGrpValue);
                    if ( !selectedGrpOptions.equalsIgnoreCase( "All")) {
                        if ( !selectedOptions.equalsIgnoreCase( "All")) {
                            selectedOptions = selectedOptions + "," + selectedGrpOptions;
                        } else {
                            selectedOptions = selectedGrpOptions;
                        }
                    }
                } else {
                    // Switching to NE types resets NEGroup, so a group chosen earlier is not sent.
                    if ( selectedType.equals( "neType")) {
                        selectedList.setProperty( "NEGroup", "All");
                    }

                }

                // The field shows the first name, followed by " ..." when there are more, so
                // "A,B,G" is shown as "A ...".
                StringTokenizer strTknzr = new StringTokenizer( selectedOptions, ",");

                if ( !selectedOptions.equalsIgnoreCase( "All")) {
                    String newStr = "";

                    while (strTknzr.hasMoreTokens()) {
                        newStr += strTknzr.nextToken();
                        if ( strTknzr.hasMoreTokens()) {
                            newStr += " ...";
                            break;
                        }
                    }
                    ( (JTextField) obj).setText( newStr);
                } else {

                    ( (JTextField) obj).setText(getString("All"));
                }

            }

        }
        // ACTION EVENT FOR entity BUTTON
        else if ( evt.getActionCommand().equals( "entity-button")) {
            try {
                // The entity type list is fetched once per instance. The selection is stored
                // through getNativeString, and the dialog is seeded with getIsoString of the
                // stored value. Any exception is printed, and the handler stops.
                if ( entityVector == null) {
                    entityVector = alarmapi.getAlarmEntityType();
                }

                entityString = (String[]) entityVector.toArray( new String[entityVector.size()]);
                SelectCriteriaDialog scd = new SelectCriteriaSubDialog( customViewDialog, entityString, "entityType",
                        FMClientUtil.getIsoString( selectedList.getProperty( "entity")));
                int option = scd.showDialog();

                if ( option == JOptionPane.OK_OPTION) {
                    Object obj = criteriaObjects.get( "entity-textfield");

                    selectedList.setProperty( "entity", FMClientUtil.getNativeString( scd.getSelectedCriterias()));
                    StringTokenizer strTknzr = new StringTokenizer( scd.getSelectedCriterias(), ",");
                    String newStr = "";
                    String str = "";
                    while (strTknzr.hasMoreTokens()) {
                        str = strTknzr.nextToken();
                        // "All" is localized for display, other names are shown through
                        // getNativeString, and only the first one appears, followed by " ...".
                        if ( str.equalsIgnoreCase( "All")) {
                            newStr += FMClientUtil.getString( str);
                        } else {
                            newStr += FMClientUtil.getNativeString( str);
                        }
                        if ( strTknzr.hasMoreTokens()) {
                            newStr += " ...";
                            break;
                        }
                    }
                    ( (JTextField) obj).setText( newStr);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // ACTION EVENT FOR probableCause BUTTON
        } else if ( evt.getActionCommand().equals( "pc-button")) {
            try {

                // Same flow as the entity button, with the probable cause list cached in
                // probableCauseVector and the raw selection kept under "pc".
                if ( probableCauseVector == null) {
                    probableCauseVector = alarmapi.getProbableCause();
                }
                probableCauseString = (String[]) probableCauseVector.toArray( new String[probableCauseVector.size()]);

                SelectCriteriaDialog scd = new SelectCriteriaSubDialog( customViewDialog, probableCauseString,
                        "ProbableCause", FMClientUtil.getIsoString( selectedList.getProperty( "pc")));

                int option = scd.showDialog();

                if ( option == JOptionPane.OK_OPTION) {
                    Object obj = criteriaObjects.get( "pc-textfield");
                    selectedList.setProperty( "pc", FMClientUtil.getNativeString( scd.getSelectedCriterias()));
                    StringTokenizer strTknzr = new StringTokenizer( scd.getSelectedCriterias(), ",");
                    String newStr = "";
                    String str = "";
                    while (strTknzr.hasMoreTokens()) {
                        str = strTknzr.nextToken();
                        if ( str.equalsIgnoreCase( "All")) {
                            newStr += FMClientUtil.getString( str);
                        } else {
                            newStr += FMClientUtil.getNativeString( str);
                        }
                        if ( strTknzr.hasMoreTokens()) {
                            newStr += " ...";
                            break;
                        }
                    }
                    ( (JTextField) obj).setText( newStr);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // ACTION EVENT FOR specificReason BUTTON
        } else if ( evt.getActionCommand().equals( "sr-button")) {
            try {

                // Same flow again, with specific reasons cached in specificReasonVector and the
                // selection kept under "sr".
                if ( specificReasonVector == null) {
                    specificReasonVector = alarmapi.getAllSpecificReason();
                }
                specificReasonString = (String[]) specificReasonVector.toArray( new String[specificReasonVector.size()]);
                SelectCriteriaDialog scd = new SelectCriteriaSubDialog( customViewDialog, specificReasonString,
                        "SpecificReason", FMClientUtil.getIsoString( selectedList.getProperty( "sr")));

                int option = scd.showDialog();
                if ( option == JOptionPane.OK_OPTION) {
                    Object obj = criteriaObjects.get( "sr-textfield");

                    selectedList.setProperty( "sr", FMClientUtil.getNativeString( scd.getSelectedCriterias()));
                    StringTokenizer strTknzr = new StringTokenizer( scd.getSelectedCriterias(), ",");
                    String newStr = "";
                    String str = "";
                    while (strTknzr.hasMoreTokens()) {
                        str = strTknzr.nextToken();
                        // "^;" stands for an escaped comma
                        if ( str.indexOf( "^;") >= 0) {
                            // Only the displayed name is unescaped; selectedList keeps the "^;"
                            // form.
                            str = str.replaceAll( "\\^;", ",");
                        }

                        if ( str.equalsIgnoreCase( "All")) {
                            newStr += FMClientUtil.getString( str);
                        } else {
                            newStr += FMClientUtil.getNativeString( str);
                        }
                        if ( strTknzr.hasMoreTokens()) {
                            newStr += " ...";
                            break;
                        }
                    }
                    ( (JTextField) obj).setText( newStr);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ( evt.getActionCommand().equals( "au-button")) {
            try {

                // User names are cached after the first call. The selection is stored without
                // conversion, and the text field lists every chosen user, comma-separated.
                if ( ackUserVector == null) {
                    ackUserVector = FMClientUtil.getAllUserNames();
                }

                ackUserString = (String[]) ackUserVector.toArray( new String[ackUserVector.size()]);

                SelectCriteriaDialog scd = new SelectCriteriaSubDialog( customViewDialog, ackUserString, "AckUser",
                        selectedList.getProperty( "au"));

                int option = scd.showDialog();
                if ( option == JOptionPane.OK_OPTION) {
                    Object obj = criteriaObjects.get( "au-textfield");

                    selectedList.setProperty( "au", scd.getSelectedCriterias());
                    StringTokenizer strTknzr = new StringTokenizer( scd.getSelectedCriterias(), ",");
                    String newStr = "";
                    String str = "";
                    while (strTknzr.hasMoreTokens()) {
                        str = strTknzr.nextToken();
                        if ( str.equalsIgnoreCase( "All")) {
                            newStr += FMClientUtil.getString( str);
                        } else {
                            newStr += FMClientUtil.getNativeString( str);
                        }
                        if ( strTknzr.hasMoreTokens()) {
                            newStr += ",";
                        }
                    }
                    ( (JTextField) obj).setText( newStr);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // ACTION EVENT FOR Group BUTTON
        } else if ( evt.getActionCommand().equals( "Group-button")) {
            try {

                // Groups come from FMClientUtil for the current user. selectedList keeps the raw
                // identifiers, and the field shows each one mapped through getLogicalGroupName,
                // comma-separated.
                if ( logicalGroupVector == null) {
                    logicalGroupVector = FMClientUtil.getAllLogicalGroupByUser();
                }

                logicalGroupString = (String[]) logicalGroupVector.toArray( new String[logicalGroupVector.size()]);

                SelectCriteriaDialog scd = new SelectCriteriaSubDialog( customViewDialog, logicalGroupString,
                        "LogicalGroup", selectedList.getProperty( "logicalGroup"));

                int option = scd.showDialog();
                if ( option == JOptionPane.OK_OPTION) {
                    Object obj = criteriaObjects.get( "Group-textfield");

                    selectedList.setProperty( "logicalGroup", scd.getSelectedCriterias());
                    StringTokenizer strTknzr = new StringTokenizer( scd.getSelectedCriterias(), ",");

                    String newStr = "";
                    String str = "";
                    while (strTknzr.hasMoreTokens()) {
                        str = strTknzr.nextToken();
                        if ( str.equalsIgnoreCase( "All")) {
                            newStr += FMClientUtil.getString( str);
                        } else {
                            newStr += FMClientUtil.getLogicalGroupName( str);
                        }
                        if ( strTknzr.hasMoreTokens()) {
                            newStr += ",";
                        }
                    }
                    ( (JTextField) obj).setText( newStr);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ( evt.getActionCommand().contains( "with-button")) {
            // extended criteria: the configured action class supplies the selection dialog
            try {
                // The label is the text before the first ":" of the command, so
                // "Region:with-button" gives "Region"; the label's configuration supplies the
                // text-field key and the action class name.
                String otherAction = evt.getActionCommand();
                String otherLabel = otherAction.substring( 0, otherAction.indexOf( ":"));
                Properties otherProp = (Properties) extendHtable.get( otherLabel);
                String otherTextFieldType = (String) otherProp.get( "type");
                String otherActionClass = (String) otherProp.get( "action");
                JTextField otherTextField = (JTextField) criteriaObjects.get( otherLabel + ":" + otherTextFieldType);
                // The class is loaded by name and must have a public (JDialog, String) constructor
                // and implement ExtendCriteriaInf; it receives this dialog and the label's current
                // selection.
                Class classObj = Class.forName( otherActionClass);
                Class parameters[] = new Class[2];
                parameters[0] = JDialog.class;
                parameters[1] = String.class;
                Object paras[] = new Object[2];
                paras[0] = customViewDialog;
                paras[1] = selectedList.getProperty( otherLabel);
                Constructor construc = classObj.getConstructor( parameters);
                ExtendCriteriaInf extendInf = (ExtendCriteriaInf) construc.newInstance( paras);
                int option = extendInf.showDialog();
                // A return of 0, the value of JOptionPane.OK_OPTION, counts as confirmation. The
                // selection is stored raw and shown as localized names joined by commas.
                if ( option == 0) {
                    selectedList.setProperty( otherLabel, extendInf.getSelectedCriterias());
                    StringTokenizer strTknzr = new StringTokenizer( extendInf.getSelectedCriterias(), ",");
                    String newStr = "";
                    while (strTknzr.hasMoreTokens()) {
                        newStr += getString(strTknzr.nextToken());
                        if ( strTknzr.hasMoreTokens()) {
                            newStr += ",";
                        }
                    }
                    otherTextField.setText( newStr);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // ACTION EVENT FOR OK BUTTON
        } else if (evt.getActionCommand().equals("Ok")) {

            // OK runs okBtn_performed inside a SwingWorker driven by a StdWorkerDialog progress
            // dialog. finished closes the worker's user object when it is a StdWorkerDialog and
            // shows a returned String as an info message.
            SwingWorker worker = new SwingWorker() {

                public Object construct() {
                    AddHistoryViewPanel.this.okBtn_performed();
                    return null;
                }
                public void finished() {
                    super.finished();
                    Object objReturn = get();
                    if (this.getUserObject() instanceof StdWorkerDialog) {
                        ( (StdWorkerDialog) this.getUserObject()).close();
                    }
                    if (objReturn instanceof String) {
                        SwingCommon.showInfoMessage(getFrameParent(), objReturn);
                    }
                }
            };

            //  Show the progress dialog running the worker
            StdWorkerDialog wd = new StdWorkerDialog((JFrame) getFrameParent(),
                    worker, getString("Please_Wait_"),
                    getString("Operation_in_progress"), true, true, 0);

            //ACTION EVENT FOR CANCEL BUTTON
        } else if (evt.getActionCommand().equals("Cancel")) {
            // Cancel only hides the dialog. The dialog and its entries remain, so
            // showCustomViewPanel can show it again with the same state, whereas
            // disposeFilterDialog discards it.
            customViewDialog.setVisible( false);
        }
    }

    /**
     * Validates in this order: reserved default-view names, then getCriteriaProps, which shows its
     * own message and returns false on bad criteria, then the time ranges and a 64-character name
     * limit. The view is added only when all checks pass and the name is non-empty; each failure
     * shows a message, returns focus to the name field and leaves the dialog open.
     */
    protected void okBtn_performed() {
        boolean defaultViewAlreadyCreated = false;
        boolean inValidFromToTime = false;
        boolean inValidViewName = false;
        // The name is trimmed before every check, so " v1 " is checked and saved as "v1".
        String customViewName = customViewNameTField.getText().trim();

        // checking whether the name is the one of the default view
        if (customViewName.equalsIgnoreCase(FMClientUtil.getUserName() + "_all_" + "historyalarm")
                || customViewName.equalsIgnoreCase(getString("AllHistoryAlarms"))) {
        	// Names equal, ignoring case, to "<user>_all_historyalarm" or to the localized
        	// "AllHistoryAlarms" are reserved for the default view. The error is shown, but
        	// getCriteriaProps still runs, and the flag blocks the add.
        	try{
	            defaultViewAlreadyCreated = true;
	            JOptionPane.showMessageDialog( customViewDialog, getString("CustomViewAlreadyExists"), "Error",
	                    JOptionPane.ERROR_MESSAGE);
	
	            // Again setting the focus to customViewNameTField
	            customViewNameTField.requestFocus();
	
	            customViewNameTField.requestFocus();
        	}catch(Exception e)
        	{
        	}
        }

        // getCriteriaProps must run before the time checks because it sets begintime, endtime and
        // the ack and clear bounds that are compared below.
        boolean correctCriteria = getCriteriaProps();

        // Validating the time ranges
        if ( correctCriteria) {
            if ( begintime != null && endtime != null) {
                // A from bound later than its to bound shows a message, clears both bounds and
                // removes the matching time key from criteriaProps; the flag then blocks the add.
                if ( begintime.after( endtime)) {
                   JOptionPane.showMessageDialog(customViewDialog, getString("Invalidinputtime"));
                    endtime = null;
                    begintime = null;
                    criteriaProps.remove( "createTime");
                    customViewNameTField.requestFocus();
                    inValidFromToTime = true;
                }
                if ( beginAckTime != null && endAckTime != null) {
                    if ( beginAckTime.after( endAckTime)) {
                       JOptionPane.showMessageDialog(customViewDialog, getString("Invalidinputtime"));
                        endAckTime = null;
                        beginAckTime = null;
                        criteriaProps.remove( "ackTime");
                        customViewNameTField.requestFocus();
                        inValidFromToTime = true;
                    }
                }
                if ( beginClearTime != null && endClearTime != null) {
                    if ( beginClearTime.after( endClearTime)) {
                       JOptionPane.showMessageDialog(customViewDialog, getString("Invalidinputtime"));
                        endClearTime = null;
                        beginClearTime = null;
                        criteriaProps.remove( "clearTime");
                        customViewNameTField.requestFocus();
                        inValidFromToTime = true;
                    }
                }
            }

            // Names longer than 64 characters after trimming are rejected.
            if ( customViewName.length() > 64) {
                JOptionPane.showMessageDialog( customViewDialog, getString("InvalidViewName"));
                customViewNameTField.requestFocus();
                inValidViewName = true;
            }
        }

        if ( !defaultViewAlreadyCreated && !inValidFromToTime && !inValidViewName && correctCriteria) {
            if ( customViewName != null && !(customViewName.equals( ""))) {
                String displayFields = getDisplayFields();
                // criteriaProps is replaced by what the MO API returns, and that object is what
                // addView receives together with filterName, viewType and the ";"-separated column
                // list.
                criteriaProps = moApi.getViewCretiraProp( criteriaProps);
                System.out.println( "Criteria for adding view After calling moApi: " + criteriaProps);
                boolean customViewstatus = browser.addView( filterName, viewType, criteriaProps, displayFields);

                // logging the operation on history alarm views
                if (customViewstatus) {
                    try {
                        // The log entry is written only after addView reports success. A logging
                        // failure is printed, and the dialog still closes.
                        utfaultAPI.writeOperationLog( userName, clientIPAddress, FMConstant.OP_VIEW_HIS_ADD,
                                customViewName, getString("HistoryView"));
                    } catch (Exception e) {
                        System.out.println( "Exception while writing into operation log for \"history alarm create view\" function");
                    }
                    disposeFilterDialog();
                } else {
                    // When addView returns false, the dialog stays open for correction.
                    customViewNameTField.requestFocus();
                }
            } else {
                JOptionPane.showMessageDialog(customViewDialog, getString("PleaseEnterCustomViewName"));
                customViewNameTField.requestFocus();
            }

        }
    }

    /**
     * Rebuilds the criteria from the widgets and selectedList. It first resets all six time bounds
     * and removes every key it owns, including extended labels, so repeated OK presses do not keep
     * stale values. It returns false, after showing a message, at the first invalid criterion,
     * leaving the criteria built so far in criteriaProps.
     */
    protected boolean getCriteriaProps() {
        String time1 = "";
        String time2 = "";
        String ackTime1 = "";
        String ackTime2 = "";
        String clearTime1 = "";
        String clearTime2 = "";

        // Before showFilterForm has run there are no widgets, so no criteria can be built.
        if ( criteriaObjects == null) {
            return false;
        }
        begintime = null;
        endtime = null;
        beginAckTime = null;
        endAckTime = null;
        beginClearTime = null;
        endClearTime = null;
        String[] builtKeys = { "createTime", "ackTime", "clearTime", "severity", "category", "source", "neType",
                "neGroup", "entityType", "probableCause", "specialReason", "ackStatus", "logic", "entityInstance",
                "ackUser", "message", "logicalGroup" };
        for (int i = 0; i < builtKeys.length; i++) {
            criteriaProps.remove( builtKeys[i]);
        }
        if ( extendCriteria != null) {
            for (int i = 0; i < extendCriteria.size(); i++) {
                criteriaProps.remove( ( (Properties) extendCriteria.get( i)).get( "label"));
            }
        }
        Object obj = null;
        String ts1 = null;
        String ts2 = null;
        JCheckBox cb1 = null;
        JCheckBox cb2 = null;
        obj = criteriaObjects.get( "From");
        if ( ( obj = criteriaObjects.get( "From")) != null) {
            cb1 = (JCheckBox) obj;
            if ( cb1.isSelected()) {
                // The from bound drops its milliseconds, so 10:15:30.456 becomes 10:15:30.000, and
                // is stored as epoch-millisecond text.
                begintime = this.startTimeChooser.getCalendar();
                begintime.clear( Calendar.MILLISECOND);
                time1 = String.valueOf( begintime.getTime().getTime());
            }
        } else {
            System.out.println( "Null Time Object -- 1");
        }
        if ( ( obj = criteriaObjects.get( "To")) != null) {
            cb2 = (JCheckBox) obj;
            if ( cb2.isSelected()) {
                // The to bound is moved to the last millisecond of its second: 10:15:30.456
                // becomes 10:15:30.000, then 10:15:31.000, then 10:15:30.999, so alarms anywhere
                // in that second match.
                endtime = this.endTimeChooser.getCalendar();
                endtime.clear( Calendar.MILLISECOND);
                endtime.add( Calendar.SECOND, 1);
                endtime.add( Calendar.MILLISECOND, -1);
                time2 = String.valueOf( endtime.getTime().getTime());
            }
        } else {
            System.out.println( "Null Time Object -- 2");
        }
        // One checked bound is enough, and the other side is left empty; if only From is checked,
        // the value is "<between> T1 and ", with T1 the from milliseconds.
        if ( !time1.equals( "") || !time2.equals( "")) {
            criteriaProps.put( "createTime", "<between> " + time1 + " and " + time2);
        }

        obj = criteriaObjects.get( "AckFrom");
        if ( ( obj = criteriaObjects.get( "AckFrom")) != null) {
            cb1 = (JCheckBox) obj;
            if ( cb1.isSelected()) {
                this.beginAckTime = this.startAckTimeChooser.getCalendar();
                this.beginAckTime.clear( Calendar.MILLISECOND);
                ackTime1 = String.valueOf( this.beginAckTime.getTime().getTime());
            }
        } else {
            System.out.println( "Null Time Object -- 1");
        }
        if ( ( obj = criteriaObjects.get( "AckTo")) != null) {
            cb2 = (JCheckBox) obj;
            if ( cb2.isSelected()) {
                this.endAckTime = this.endAckTimeChooser.getCalendar();
                this.endAckTime.clear( Calendar.MILLISECOND);
                this.endAckTime.add( Calendar.SECOND, 1);
                this.endAckTime.add( Calendar.MILLISECOND, -1);
                ackTime2 = String.valueOf( this.endAckTime.getTime().getTime());
            }
        } else {
            System.out.println( "Null Time Object -- 2");
        }
        // The ack and clear ranges use the same format under "ackTime" and "clearTime".
        if ( !ackTime1.equals( "") || !ackTime2.equals( "")) {
            criteriaProps.put( "ackTime", "<between> " + ackTime1 + " and " + ackTime2);
        }

        obj = criteriaObjects.get( "ClearFrom");
        if ( ( obj = criteriaObjects.get( "ClearFrom")) != null) {
            cb1 = (JCheckBox) obj;
            if ( cb1.isSelected()) {
                this.beginClearTime = this.startClearTimeChooser.getCalendar();
                this.beginClearTime.clear( Calendar.MILLISECOND);
                clearTime1 = String.valueOf( this.beginClearTime.getTime().getTime());
            }
        } else {
            System.out.println( "Null Time Object -- 1");
        }
        if ( ( obj = criteriaObjects.get( "ClearTo")) != null) {
            cb2 = (JCheckBox) obj;
            if ( cb2.isSelected()) {
                this.endClearTime = this.endClearTimeChooser.getCalendar();
                this.endClearTime.clear( Calendar.MILLISECOND);
                this.endClearTime.add( Calendar.SECOND, 1);
                this.endClearTime.add( Calendar.MILLISECOND, -1);
                clearTime2 = String.valueOf( this.endClearTime.getTime().getTime());
            }
        } else {
            System.out.println( "Null Time Object -- 2");
        }
        if ( !clearTime1.equals( "") || !clearTime2.equals( "")) {
            criteriaProps.put( "clearTime", "<between> " + clearTime1 + " and " + clearTime2);
        }

        //  -------  GETTING CRITERIA FOR severity COMBO BOX VALUES ------------
        if ( ( obj = criteriaObjects.get( "severity-choice")) != null) {
            JComboBox combo1 = (JComboBox) obj;

            obj = criteriaObjects.get( "severity-textfield");
            JTextField jt1 = (JTextField) obj;

            // if INCLUDE IS SELECTED
            if ( combo1.getSelectedIndex() == 0) {

                // Each selected name is replaced by its position in severityName, so
                // "Critical,Minor" gives "1,3". "All" only sets allOptionSelected; on include, no
                // severity key is then written.
                StringTokenizer selItem = new StringTokenizer( selectedList.getProperty( "severity"), ",");
                boolean allOptionSelected = false;
                char ch = '1';
                String newString = "";
                while (selItem.hasMoreElements()) {

                    // gets the value of the selected item from the available list
                    String tempString = (String) selItem.nextElement();

                    char tempCh = ch;
                    for (int i = 0; i < severityName.length; i++) {
                        if ( i == 0 && tempString.equalsIgnoreCase( "All")) {
                            allOptionSelected = true;
                        } else {
                            // checks which element corresponds to the elements
                            // in the available list
                            if ( tempString.equalsIgnoreCase( severityName[i])) {
                                // if so appends its index
                                newString += String.valueOf( i);
                            }
                        }
                        tempCh++; //increments the char Value
                    }
                    // checks and appends "," to the value returned
                    if ( selItem.hasMoreElements()) {
                        newString += ",";
                    }
                }

                if ( !allOptionSelected) {
                    criteriaProps.put( "severity", newString);
                }

            } else {
                // if EXCLUDE IS SELECTED
                StringTokenizer selItem = new StringTokenizer( selectedList.getProperty( "severity"), ",");
                boolean allOptionSelected = false;
                char ch = '0';
                String newString = "";
                while (selItem.hasMoreElements()) {

                    // gets the value of the selected item from the available list
                    String tempString = (String) selItem.nextElement();

                    char tempCh = ch;
                    for (int i = 0; i < severityName.length; i++) {

                        if ( i == 0 && tempString.equalsIgnoreCase( "All")) {
                            allOptionSelected = true;
                        } else {
                            // checks which element corresponds to the elements
                            // in the available list
                            if ( tempString.equalsIgnoreCase( severityName[i])) {
                                // if so appends its index
                                newString += String.valueOf( i);
                            }
                        }
                        tempCh++; //increments the char Value
                    }
                    if ( selItem.hasMoreElements()) {
                        newString += ",";
                    }

                }
                // excluding the All option is not allowed
                if ( allOptionSelected) {
                    JOptionPane.showMessageDialog( customViewDialog,
                            getString("severity")+" : "+getString("inCorrectExcludeAll"));
                    return false;

                }
                // otherwise every value is prefixed with "!"
                else {
                    // Excluding Critical and Minor turns "1,3" into "!1,!3".
                    StringTokenizer newStrTknzr = new StringTokenizer( newString, ",");
                    newString = "";
                    while (newStrTknzr.hasMoreElements()) {
                        newString += "!" + newStrTknzr.nextElement();
                        if ( newStrTknzr.hasMoreElements()) {
                            newString += ",";
                        }
                    }
                    criteriaProps.put( "severity", newString);
                }
            }

        }

        //  -------  GETTING CRITERIA FOR category COMBO BOX VALUES ------------
        if ( ( obj = criteriaObjects.get( "category-choice")) != null) { // gets the object for combo box
            String categoryNameList = "";

            JComboBox combo1 = (JComboBox) obj;
            obj = criteriaObjects.get( "category-textfield");
            JTextField jt1 = (JTextField) obj;
            categoryNameList = selectedList.getProperty( "category");

            // Category names are sent as stored, for example "equipment,environment". Exclusion
            // gives "!equipment,!environment", and excluding "All" is rejected.
            if ( combo1.getSelectedIndex() == 0) { // if include is selected
                if ( !categoryNameList.equalsIgnoreCase( "All")) {
                    criteriaProps.put( "category", categoryNameList);
                }

            } else { // if exclude is selected
                if ( categoryNameList.equalsIgnoreCase( "All")) { // checks for all is selected or not
                    JOptionPane.showMessageDialog( customViewDialog,
                            getString("category")+" : "+getString("inCorrectExcludeAll"));
                    return false;
                } else { // if All is not selected then gets the selected string
                    StringTokenizer newStrTknzr = new StringTokenizer( categoryNameList, ",");
                    categoryNameList = "";
                    while (newStrTknzr.hasMoreElements()) {
                        categoryNameList += "!" + (String) newStrTknzr.nextElement();
                        if ( newStrTknzr.hasMoreElements()) {
                            categoryNameList += ",";
                        }
                    }
                    criteriaProps.put( "category", categoryNameList);
                }
            }
        }

        //  -------  GETTING CRITERIA FOR NE COMBO BOX VALUES ------------
        if ( ( obj = criteriaObjects.get( "NE-choice")) != null) { // gets the object for comboBox
            JComboBox combo1 = (JComboBox) obj;
            obj = criteriaObjects.get( "NE-textfield");
            JTextField jt1 = (JTextField) obj;
            String neType = selectedList.getProperty( "NE");
            String neGrpValue = selectedList.getProperty( "NEGroup");

            // The NE list goes under the key named by selectedType ("source" or "neType") and the
            // group list under "neGroup"; "All" on either side leaves that key out.
            if ( combo1.getSelectedIndex() == 0) { // if include
                if ( !neType.equalsIgnoreCase( "All")) {
                    criteriaProps.put( selectedType, neType);
                }
                if ( !neGrpValue.equalsIgnoreCase( "All")) {
                    criteriaProps.put( "neGroup", neGrpValue);
                }

            } else { // if exclude is selected
                if ( !neType.equalsIgnoreCase( "All")) {
                    StringTokenizer newStrTknzr = new StringTokenizer( neType, ",");
                    neType = "";
                    while (newStrTknzr.hasMoreElements()) {
                        neType += "!" + (String) newStrTknzr.nextElement();
                        if ( newStrTknzr.hasMoreElements()) {
                            neType += ",";
                        }
                    }

                    criteriaProps.put( selectedType, neType);
                }
                if ( !neGrpValue.equalsIgnoreCase( "All")) {
                    StringTokenizer newStrTknzr = new StringTokenizer( neGrpValue, ",");
                    neGrpValue = "";
                    while (newStrTknzr.hasMoreElements()) {
                        neGrpValue += "!" + (String) newStrTknzr.nextElement();
                        if ( newStrTknzr.hasMoreElements()) {
                            neGrpValue += ",";
                        }
                    }
                    criteriaProps.put( "neGroup", neGrpValue);
                }
                // Exclusion is rejected only when both lists are "All"; one real list is enough.
                if ( neType.equalsIgnoreCase( "All") && neGrpValue.equalsIgnoreCase( "All")) {
                    JOptionPane.showMessageDialog( customViewDialog,
                            getString("NETypSel")+" : "+getString("inCorrectExcludeAll"));
                    return false;
                }
            }
            // length limit depends on the database type
            try {
                // The length limit applies to the lists after any "!" prefixes. When getDBType
                // returns 2, either list may hold at most 1000 characters, otherwise 4000. An
                // exception from the call is only printed, and the criteria are then accepted
                // without this check.
                int dbType = FMClientUtil.getFaultAPI().getDBType();
                if ( dbType == 2) {
                    if ( neType.length() > 1000 || neGrpValue.length() > 1000) {
                        JOptionPane.showMessageDialog( customViewDialog,
                                getString("NETypSel")+" : "+getString("criteriaExceedsLimitForSybase"));
                        return false;
                    }
                } else {
                    if ( neType.length() > 4000 || neGrpValue.length() > 4000) {
                        JOptionPane.showMessageDialog( customViewDialog,
                                getString("NETypSel")+" : "+getString("criteriaExceedsLimit"));
                        return false;

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // GETTING CRITERIA FOR entity TYPE  COMBO BOX AND ITS TEXT FIELD VALUES
        if ( ( obj = criteriaObjects.get( "entity-choice")) != null) {
            JComboBox combo1 = (JComboBox) obj;

            obj = criteriaObjects.get( "entity-textfield");
            JTextField jt1 = (JTextField) obj;

            String entityName = selectedList.getProperty( "entity");

            // Uses the same include/exclude scheme as category, under the key "entityType".
            if ( combo1.getSelectedIndex() == 0) { // if include
                if ( !entityName.equalsIgnoreCase( "All")) {
                    criteriaProps.put( "entityType", entityName);
                }

            } else {
                if ( entityName.equalsIgnoreCase( "All")) {
                    JOptionPane.showMessageDialog( customViewDialog,
                            getString("entityType")+" : "+getString("inCorrectExcludeAll"));
                    return false;
                } else {
                    StringTokenizer newStrTknzr = new StringTokenizer( entityName, ",");
                    entityName = "";
                    while (newStrTknzr.hasMoreElements()) {
                        entityName += "!" + (String) newStrTknzr.nextElement();
                        if ( newStrTknzr.hasMoreElements()) {
                            entityName += ",";
                        }
                    }

                    criteriaProps.put( "entityType", entityName);
                }
            }

        }

        //  -------  GETTING CRITERIA FOR PC COMBO BOX VALUES ------------
        if ( ( obj = criteriaObjects.get( "pc-choice")) != null) {
            JComboBox combo1 = (JComboBox) obj;

            obj = criteriaObjects.get( "pc-textfield");
            JTextField jt1 = (JTextField) obj;

            String pcNameList = selectedList.getProperty( "pc");

            if ( combo1.getSelectedIndex() == 0) { // if include
                if ( !pcNameList.equalsIgnoreCase( "All")) {
                    criteriaProps.put( "probableCause", pcNameList);
                }
            } else {
                if ( pcNameList.equalsIgnoreCase( "All")) {
                    JOptionPane.showMessageDialog( customViewDialog,
                            getString("ProbableCause")+" : "+getString("inCorrectExcludeAll"));
                    return false;
                } else {
                    StringTokenizer newStrTknzr = new StringTokenizer( pcNameList, ",");
                    pcNameList = "";
                    while (newStrTknzr.hasMoreElements()) {
                        pcNameList += "!" + (String) newStrTknzr.nextElement();
                        if ( newStrTknzr.hasMoreElements()) {
                            pcNameList += ",";
                        }
                    }
                    criteriaProps.put( "probableCause", pcNameList);
                }
            }
            // The 4000-character limit counts the "!" prefixes when excluding; when it is
            // exceeded, the key is removed again before returning false.
            if ( pcNameList.length() > 4000) {
                JOptionPane.showMessageDialog( customViewDialog,
                        getString("probableCause")+" : "+getString("criteriaExceedsLimit"));
                criteriaProps.remove( "probableCause");
                return false;
            }
        }

        //  -------  GETTING CRITERIA FOR SR COMBO BOX VALUES ------------
        if ( ( obj = criteriaObjects.get( "sr-choice")) != null) {
            JComboBox combo1 = (JComboBox) obj;

            obj = criteriaObjects.get( "sr-textfield");
            JTextField jt1 = (JTextField) obj;

            String srNameList = selectedList.getProperty( "sr");

            // Specific reasons are sent under "specialReason" with the same scheme and limit as
            // probable causes.
            if ( combo1.getSelectedIndex() == 0) { // if INCLUDE  is selected
                if ( !srNameList.equalsIgnoreCase( "All")) {
                    criteriaProps.put( "specialReason", srNameList);
                }

            } else {
                if ( srNameList.equalsIgnoreCase( "All")) {
                    JOptionPane.showMessageDialog( customViewDialog,
                            getString("SpecificReason")+" : "+getString("inCorrectExcludeAll"));
                    return false;
                } else {
                    StringTokenizer newStrTknzr = new StringTokenizer( srNameList, ",");
                    srNameList = "";
                    while (newStrTknzr.hasMoreElements()) {
                        srNameList += "!" + (String) newStrTknzr.nextElement();
                        if ( newStrTknzr.hasMoreElements()) {
                            srNameList += ",";
                        }
                    }
                    criteriaProps.put( "specialReason", srNameList);
                }
            }
            if ( srNameList.length() > 4000) {
                JOptionPane.showMessageDialog( customViewDialog,
                        getString("SpecificReason")+" : "+getString("criteriaExceedsLimit"));
                criteriaProps.remove( "specialReason");
                return false;
            }
        }

        //  -------  GETTING CRITERIA FOR AS COMBO BOX VALUES ------------
        if ( ( obj = criteriaObjects.get( "as-choice")) != null) {
            JComboBox combo1 = (JComboBox) obj;

            obj = criteriaObjects.get( "as-options");
            JComboBox combo2 = (JComboBox) obj;
            String asNameList = (String) combo2.getSelectedItem();

            if ( combo1.getSelectedIndex() == 0) { // if INCLUDE  is selected
                // With include, index 0 ("All") sends no ackStatus, index 1 sends "!-1" and index
                // 2 sends "-1".
                if ( combo2.getSelectedIndex() == 0) {
                    if ( criteriaProps.containsKey( "ackStatus")) {
                        criteriaProps.remove( "ackStatus");
                    }
                } else if ( combo2.getSelectedIndex() == 1) {
                    asNameList = "!-1";
                    criteriaProps.put( "ackStatus", asNameList);
                } else if ( combo2.getSelectedIndex() == 2) {
                    asNameList = "-1";
                    criteriaProps.put( "ackStatus", asNameList);
                }
            }

        }

        //  -------  GETTING CRITERIA FOR logic COMBO BOX VALUES ------------
        if ( ( obj = criteriaObjects.get( "logic-choice")) != null) {

            obj = criteriaObjects.get( "logic-choice");
            JComboBox combo = (JComboBox) obj;
            String logic = (String) combo.getSelectedItem();

            // Index 0 of the localized combo maps to "and" and any other index to "or", whatever
            // the display language.
            if ( combo.getSelectedIndex() == 0) {
                criteriaProps.put( "logic", "and");
            } else {
                criteriaProps.put( "logic", "or");
            }
        }

        if ( ( obj = criteriaObjects.get( "entityInstance-choice")) != null) {
            JComboBox combo1 = (JComboBox) obj;

            obj = criteriaObjects.get( "entityInstance-textfield");
            JTextField jt1 = (JTextField) obj;
            // Text longer than 32 characters is rejected before any match handling.
            if ( jt1.getText().length() > 32) {
                JOptionPane.showMessageDialog( customViewDialog,
                        getString("entityInstance")+" : "+getString("entityInstanceexceeds"));
                return false;
            }
            if ( combo1.getSelectedIndex() == 0) { // if like match is selected
                if ( !jt1.getText().equalsIgnoreCase( getString("All"))) {
                    // Like match wraps the text, so "port1" becomes "*port1*"; text equal to the
                    // localized "All", ignoring case, sends nothing.
                    criteriaProps.put( "entityInstance", "*" + jt1.getText() + "*");
                } else {
                    if ( criteriaProps.containsKey( "entityInstance")) {
                        criteriaProps.remove( "entityInstance");
                    }
                }
            } else {
                if ( !jt1.getText().equalsIgnoreCase( getString("All"))) {
                    criteriaProps.put( "entityInstance", jt1.getText());
                } else {
                    if ( criteriaProps.containsKey( "entityInstance")) {
                        criteriaProps.remove( "entityInstance");
                    }
                }
            }
        }

        // GETTING CRITERIA FOR ack user COMBO BOX AND ITS TEXT FIELD VALUES
        if ( ( obj = criteriaObjects.get( "au-choice")) != null) {
            JComboBox combo1 = (JComboBox) obj;

            obj = criteriaObjects.get( "au-textfield");
            JTextField jt1 = (JTextField) obj;

            String ackUserList = selectedList.getProperty( "au");

            // Ack users are sent under "ackUser" with the same include/exclude scheme and the
            // 4000-character limit after prefixes.
            if ( combo1.getSelectedIndex() == 0) { // if include

                if ( !ackUserList.equalsIgnoreCase( "All")) {
                    criteriaProps.put( "ackUser", ackUserList);
                }
            } else {
                if ( ackUserList.equalsIgnoreCase( "All")) {
                    JOptionPane.showMessageDialog( customViewDialog,
                            getString("AckUser")+" : "+getString("inCorrectExcludeAll"));
                    return false;
                } else {
                    StringTokenizer newStrTknzr = new StringTokenizer( ackUserList, ",");
                    ackUserList = "";
                    while (newStrTknzr.hasMoreElements()) {
                        ackUserList += "!" + (String) newStrTknzr.nextElement();
                        if ( newStrTknzr.hasMoreElements()) {
                            ackUserList += ",";
                        }
                    }

                    criteriaProps.put( "ackUser", ackUserList);

                }
            }
            if ( ackUserList.length() > 4000) {
                JOptionPane.showMessageDialog( customViewDialog,
                        getString("ackUser")+" : "+getString("criteriaExceedsLimit"));
                criteriaProps.remove( "ackUser");
                return false;
            }

        }

        if ( ( obj = criteriaObjects.get( "message-choice")) != null) {
            JComboBox combo1 = (JComboBox) obj;

            obj = criteriaObjects.get( "message-textfield");
            JTextField jt1 = (JTextField) obj;

            if ( jt1.getText().length() > 200) { // max limit is 200 char
                JOptionPane.showMessageDialog( customViewDialog,
                        getString("message")+" : "+getString("entityInstanceexceeds"));
                return false;
            }
            if ( combo1.getSelectedIndex() == 0) { // if like match is selected
                if ( !jt1.getText().equalsIgnoreCase( getString("All"))) {
                    criteriaProps.put( "message", "*" + jt1.getText() + "*"); // wildcards for a like match
                } else {
                    if ( criteriaProps.containsKey( "message")) {
                        criteriaProps.remove( "message");
                    }
                }
            } else {
                if ( !jt1.getText().equalsIgnoreCase( getString("All"))) {
                    criteriaProps.put( "message", jt1.getText());
                } else {
                    if ( criteriaProps.containsKey( "message")) {
                        criteriaProps.remove( "message");
                    }
                }
            }
        }

        // Extended criteria are read from their text fields, not from selectedList. A
        // "match-choice" row behaves like the message row but has no length limit. Any other row
        // sends the text unchanged on include, and on exclude prefixes each comma-separated entry
        // with "!", rejecting an exclude of "All".
        if ( extendCriteria != null) {

            for (int i = 0; i < extendCriteria.size(); i++) {
                Properties prop = (Properties) extendCriteria.get( i);
                String label = (String) prop.get( "label");
                String choice = (String) prop.get( "choiceType");
                String textField = (String) prop.get( "type");
                JComboBox extendCombo = (JComboBox) criteriaObjects.get( label + ":" + choice);
                JTextField extendText = (JTextField) criteriaObjects.get( label + ":" + textField);

                if ( choice.equals( "match-choice")) {
                    if ( extendCombo.getSelectedIndex() == 0) { // if like match is selected
                        if ( !extendText.getText().equalsIgnoreCase( getString("All"))) {
                            criteriaProps.put( label, "*" + extendText.getText() + "*"); // wildcards for a like match
                        } else {
                            if ( criteriaProps.containsKey( label)) {
                                criteriaProps.remove( label);
                            }
                        }
                    } else {
                        if ( !extendText.getText().equalsIgnoreCase( getString("All"))) {
                            criteriaProps.put( label, extendText.getText());
                        } else {
                            if ( criteriaProps.containsKey( label)) {
                                criteriaProps.remove( label);
                            }
                        }
                    }

                }
                else {
                    if ( extendCombo.getSelectedIndex() == 0) { // if include
                        if ( !extendText.getText().equalsIgnoreCase( getString("All")))
                            criteriaProps.put( label, extendText.getText());
                    } else {
                        if ( extendText.getText().equalsIgnoreCase( getString("All"))) {
                            JOptionPane.showMessageDialog( customViewDialog,
                                    getString(label)+" : "+getString("inCorrectExcludeAll"));
                            return false;
                        } else {
                            StringTokenizer newStrTknzr = new StringTokenizer( extendText.getText(), ",");
                            String otherText = "";
                            while (newStrTknzr.hasMoreElements()) {
                                otherText += "!" + (String) newStrTknzr.nextElement();
                                if ( newStrTknzr.hasMoreElements()) {
                                    otherText += ",";
                                }
                            }

                            criteriaProps.put( label, otherText);
                        }
                    }
                }

            }
        }

        if ( ( obj = criteriaObjects.get( "Group-choice")) != null) {
            JComboBox combo1 = (JComboBox) obj;

            obj = criteriaObjects.get( "Group-textfield");
            JTextField jt1 = (JTextField) obj;

            // Logical groups are sent under "logicalGroup" from selectedList, with the same
            // exclude rule and 4000-character limit.
            String groupNameList = selectedList.getProperty( "logicalGroup");

            if ( combo1.getSelectedIndex() == 0) { // if include
                if ( !groupNameList.equalsIgnoreCase( "All")) {
                    criteriaProps.put( "logicalGroup", groupNameList);
                }

            } else {
                if ( groupNameList.equalsIgnoreCase( "All")) {
                    JOptionPane.showMessageDialog( customViewDialog,
                            getString("logicalGroup")+" : "+getString("inCorrectExcludeAll"));
                    return false;
                } else {
                    StringTokenizer newStrTknzr = new StringTokenizer( groupNameList, ",");
                    groupNameList = "";
                    while (newStrTknzr.hasMoreElements()) {
                        groupNameList += "!" + (String) newStrTknzr.nextElement();
                        if ( newStrTknzr.hasMoreElements()) {
                            groupNameList += ",";
                        }
                    }

                    criteriaProps.put( "logicalGroup", groupNameList);
                }
            }
            if ( groupNameList.length() > 4000) {
                JOptionPane.showMessageDialog( customViewDialog,
                        getString("logicalGroup")+" : "+getString("criteriaExceedsLimit"));
                criteriaProps.remove( ("logicalGroup"));
                return false;
            }
        }

        // filterName is set only after every criterion has passed, so addView receives the
        // validated name.
        String sInputName = customViewNameTField.getText().trim();
        if ( sInputName.trim().equals( "")) {
            filterName = "";
        } else {
            filterName = sInputName;
        }

        return true;

    }

    // method to getSelected Criteria Fields for which user wants to view on ViewPanel
    protected Properties getSelectedFields() {
        // Collects the names of all checked column checkboxes, each as both key and value; unlike
        // getDisplayFields, it keeps no column order.
        Properties fields = new Properties();
        columnObjects.keys();
        Enumeration e = columnObjects.keys();
        while (e.hasMoreElements()) {
            cbox = (JCheckBox) e.nextElement(); // gets the each filed option
            if ( cbox.isSelected()) { // if selected
                fields.put( cbox.getName(), cbox.getName()); // put that field in the properties object
            }
        }
        return fields; // finally returns it
    }

    /**
     * Encodes each selected item as a letter taken from its position in originalItems, comparing
     * against the localized form. With originalItems {"All","Critical","Major"} and selectedItems
     * naming Critical and Major, the result is "b,c". An item with no match adds no letter but
     * still adds its comma.
     */
    protected String getMultiSelectedList( String[] originalItems, String selectedItems) {

        // each element of the available list is mapped to a character,
        // starting with 'a'
        StringTokenizer selItem = new StringTokenizer( selectedItems, ",");

        char ch = 'a';
        String newString = "";
        while (selItem.hasMoreElements()) {

            // gets the value of the selected item from the available list
            String tempString = (String) selItem.nextElement();
            char tempCh = ch;
            for (int i = 0; i < originalItems.length; i++) {
                // checks which element corresponds to the elements
                // in the available list
                if ( tempString.equalsIgnoreCase( getString(originalItems[i]))) {
                    // if so appends its char value
                    newString += String.valueOf( tempCh);
                }
                tempCh++; //increments the char Value
            }
            // checks and appends "," to the value returned
            if ( selItem.hasMoreElements()) {
                newString += ",";
            }
        }
        return newString;
    }

    // selected display columns, ";"-separated, in the order of the available columns
    protected String getDisplayFields() {

        String displayFields = "";
        columnObjects.keys();
        boolean firstElement = true;
        Vector vect = getAllFieldsForSelect();
        // The outer loop over the available columns fixes the order: with columns "a;b;c" and b
        // and a checked, the result is "a;b", whatever order the Hashtable enumerates in.
        for (int i = 0; i < vect.size(); i++) {
            String str = (String) vect.get( i);
            Enumeration e = columnObjects.keys();
            while (e.hasMoreElements()) {
                cbox = (JCheckBox) e.nextElement(); // gets the each filed option
                if ( cbox.isSelected() && cbox.getName().equalsIgnoreCase( str)) { // if selected
                    if ( firstElement) {
                        displayFields += cbox.getName();
                        firstElement = false;
                    } else {
                        displayFields += ";" + cbox.getName();
                    }
                }
            }
        }

        return displayFields; // finally returns it
    }

    //---------Function to hid FilterForm-------------------------------------
    protected void disposeFilterDialog() {

        // A second call returns at once because the reference has been cleared; after this,
        // showFilterForm must build a new dialog before showCustomViewPanel is called.
        if ( this.customViewDialog == null)
            return;

        this.customViewDialog.setVisible( false);
        this.customViewDialog.dispose();
        this.customViewDialog = null;
    }

    // method to get localized strings
    public String getString( String key) {
        // All labels, combo items and messages go through this lookup, and getCriteriaProps
        // compares text fields with getString("All"), so the localized word stands for no
        // restriction.
        return FMClientUtil.getString( key);
    }

    /**
     * Resets the form: it unchecks the time bounds, selects index 0 in the combos, puts the
     * localized "All" in the summary fields and sets "All" in selectedList. It expects
     * criteriaObjects to hold the widgets built by showFilterForm, including the NE row.
     */
    protected void clearTheSelectedCriteria() {

        ((JCheckBox) this.criteriaObjects.get("From")).setSelected(false);
        ((JCheckBox) this.criteriaObjects.get("To")).setSelected(false);
        ((JCheckBox) this.criteriaObjects.get("AckFrom")).setSelected(false);
        ((JCheckBox) this.criteriaObjects.get("AckTo")).setSelected(false);
        ((JCheckBox) this.criteriaObjects.get("ClearFrom")).setSelected(false);
        ((JCheckBox) this.criteriaObjects.get("ClearTo")).setSelected(false);

        ((JComboBox) this.criteriaObjects.get("severity-choice")).setSelectedIndex(0);
        ((JComboBox) this.criteriaObjects.get("category-choice")).setSelectedIndex(0);
        ((JComboBox) this.criteriaObjects.get("NE-choice")).setSelectedIndex(0);
        ((JComboBox) this.criteriaObjects.get("entity-choice")).setSelectedIndex(0);
        ((JComboBox) this.criteriaObjects.get("pc-choice")).setSelectedIndex(0);
        ((JComboBox) this.criteriaObjects.get("sr-choice")).setSelectedIndex(0);
        ((JComboBox) this.criteriaObjects.get("as-choice")).setSelectedIndex(0);
        ((JComboBox) this.criteriaObjects.get("as-options")).setSelectedIndex(0);
        ((JComboBox) this.criteriaObjects.get("au-choice")).setSelectedIndex(0);
        ((JComboBox) this.criteriaObjects.get("entityInstance-choice")).setSelectedIndex(0);
        ((JComboBox) this.criteriaObjects.get("logic-choice")).setSelectedIndex(0);
        ((JTextField) this.criteriaObjects.get("severity-textfield")).setText(getString("All"));
        ((JTextField) this.criteriaObjects.get("category-textfield")).setText(getString("All"));
        ((JTextField) this.criteriaObjects.get("NE-textfield")).setText(getString("All"));
        ((JTextField) this.criteriaObjects.get("entity-textfield")).setText(getString("All"));
        ((JTextField) this.criteriaObjects.get("pc-textfield")).setText(getString("All"));
        ((JTextField) this.criteriaObjects.get("sr-textfield")).setText(getString("All"));
        ((JTextField) this.criteriaObjects.get("entityInstance-textfield")).setText(getString("All"));
        ((JTextField) this.criteriaObjects.get("au-textfield")).setText(getString("All"));
        // The choosers are reset to the current time. They stay disabled, because unchecking the
        // boxes above fires the listener, and boxes that were already unchecked had left their
        // choosers disabled.
        this.startTimeChooser.setDate(Calendar.getInstance().getTime());
        this.endTimeChooser.setDate(Calendar.getInstance().getTime());
        this.startAckTimeChooser.setDate(Calendar.getInstance().getTime());
        this.endAckTimeChooser.setDate(Calendar.getInstance().getTime());

        // Initializing the selectedList to "All"
        this.selectedList.setProperty("severity", "All");
        this.selectedList.setProperty("category", "All");
        this.selectedList.setProperty("NE", "All");
        this.selectedList.setProperty("NEGroup", "All");
        this.selectedList.setProperty("entity", "All");
        this.selectedList.setProperty("pc", "All");
        this.selectedList.setProperty("sr", "All");
        this.selectedList.setProperty("au", "All");

        // Extended rows are reset through their configured keys, and their selectedList entries go
        // back to "All".
        if ( extendCriteria != null) {

            for (int i = 0; i < extendCriteria.size(); i++) {
                Properties prop = (Properties) extendCriteria.get( i);
                String label = (String) prop.get( "label");
                String choicetype = (String) prop.get( "choiceType");
                String type = (String) prop.get( "type");
                Object textobj = criteriaObjects.get( label + ":" + type);
                Object choiceobj = criteriaObjects.get( label + ":" + choicetype);
                ((JTextField) textobj).setText(getString("All"));
                ((JComboBox) choiceobj).setSelectedIndex( 0);
                this.selectedList.setProperty( label, "All");

            }

        }
    }

}
