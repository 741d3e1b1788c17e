/*
 * Collects a rule name plus element and severity criteria in a modal dialog and saves them as an
 * auto-acknowledge alarm filter. The constructor fetches the service handles and user context from
 * FMClientUtil, creates the widgets and their listeners, lays them out, then shows the dialog. The
 * two "..." buttons open chooser dialogs and record raw choices in selectedList; the element
 * chooser also stores display names in criteriaProp. The OK button encodes those choices into
 * criteriaProp, rejects a duplicate or blank name, adds the filter and writes an operation log
 * entry. selectedType, set by the element chooser, decides which criteria key holds the element
 * selection.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.jgoodies.swing.panels.HeaderPanel;
import com.fenterix.ems.fm.BasicFilter;
import com.fenterix.ems.fm.FMConstant;
import com.fenterix.ems.fm.client.inf.ClientAlarmAPI;
import com.fenterix.ems.fm.client.inf.NETree;
import com.fenterix.ems.fm.client.inf.Topo2FMClientAPI;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.client.util.ResourceManager;
import com.fenterix.ems.fm.inf.UFaultAPI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

final class AutoAckRulesAddDialog extends JDialog {

    private JPanel contentPanel;

    private JTextField ruleNameField;
    private JTextField severityField;    
    private JComboBox severityCombo;
    private JButton severityBtn;    
    private JTextField NEField;    
    private JComboBox NECombo;
    private JButton NEBtn;
    private JButton helpButton;
    private JButton okButton;
    private JButton cancelButton;

    /**
     * Reads the existing auto-ack filters and server parameters, and receives the new filter.
     */
    ClientAlarmAPI alarmapi = null;
    
    /**
     * Cache of element information, filled on the first call to getNeString.
     */
    Properties neProp = null;

    String[] entityString = { "All" };
    
    String[] probableCauseString = { "All" };
    
    String[] specificReasonString = { "All" };
    
    /**
     * Raw selections keyed by severity, NE and NEGroup; each value is a comma-separated list that
     * starts as All.
     */
    private Properties selectedList = null;
    
    /**
     * Used here only to write the operation log entry after a rule is added.
     */
    UFaultAPI utfaultAPI = null;
    
    // the user name from user management module
    protected String userName = null;
    
    // the ip address of the clients are sending requests
    protected String clientIPAddress = null;

    //for severity selection field
    protected String[] severityName = {
        "All", "Critical", "Major", "Minor", "Warning"
    };

    /**
     * Element service: loads element information and rewrites the filter criteria before saving.
     */
    Topo2FMClientAPI moApi = null;

    /**
     * Criteria attached to the new filter; the element chooser clears it and stores display names,
     * and the OK handler adds the encoded severity and element entries.
     */
    Properties criteriaProp = null;
    
    /**
     * Either source or neType; tells the element chooser what to preselect and is the key under
     * which the OK handler stores the element list.
     */
    protected String selectedType = "source";

    /**
     * Constructor.
     */
    AutoAckRulesAddDialog(Dialog parent) {
        // Passing true makes the dialog modal to its parent.
        super(parent, true);
        
        alarmapi = FMClientUtil.getAlarmAPI();
        moApi = FMClientUtil.getMoAPI();
        utfaultAPI = FMClientUtil.getFaultAPI();
        userName = FMClientUtil.getUserName();
        clientIPAddress = FMClientUtil.getClientAddress();
        criteriaProp = new Properties();
        // initComponents must run before build, because build places the fields and buttons
        // created here.
        initComponents();
        build();

        setTitle(getString("AddingAutoAckRules")); 
        pack();
        setResizable(false);
        setLocationRelativeTo(parent);
        // Because the dialog is modal, this call does not return until the dialog is hidden, so
        // the constructor finishes only after the user closes it.
        setVisible(true);
    }

    /**
     * Gives the anonymous listeners a reference to the dialog, since this inside them is the
     * listener object.
     */
    JDialog getThis() {
        return this;
    }

    private void initComponents() 
    {
        contentPanel = new JPanel();
        setContentPane(contentPanel);

        //initialize the selectedList
        selectedList = new Properties();
        // Every criterion starts as All, so the OK handler sees All for anything the user never
        // changes.
        selectedList.setProperty("severity", "All"); //$NON-NLS-1$ //$NON-NLS-2$
        selectedList.setProperty("NE", "All");
        selectedList.setProperty("NEGroup", "All");
        
        criteriaProp = new Properties();
        //rule name 
        ruleNameField = new JTextField(16);
        ruleNameField.setPreferredSize(new Dimension(250, 21));

        //severity-related components
        severityField = new JTextField(16);
        severityField.setPreferredSize(new Dimension(250, 21));
        // The summary field is read-only; the severity selection changes only through the "..."
        // button.
        severityField.setEditable(false);
        severityField.setText(getString("All"));
        severityCombo = new JComboBox();
        // Item order matters: the OK handler treats index 0 as include and any other index as
        // exclude.
        severityCombo.addItem(getString("include"));
        severityCombo.addItem(getString("un-include"));
        severityCombo.setPreferredSize(new Dimension(75, 21));
        severityBtn = new JButton("...");
        severityBtn.setPreferredSize(new Dimension(21, 21));
        severityBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                // The current severity string is passed in so the chooser opens with what is
                // already selected.
                SelectCriteriaDialog scd =
                        new SelectCriteriaDialog(getThis(),
                                severityName, "severity",
                                selectedList.getProperty("severity"));
                int option = scd.showDialog();
                // Any other result than OK leaves the selection unchanged.
                if (option == JOptionPane.OK_OPTION) {

                    // The raw comma-separated tokens are kept for the OK handler, while the field
                    // shows each token run through the resource lookup, rejoined with commas.
                    selectedList.setProperty("severity", scd.getSelectedCriterias());
                    StringTokenizer strTknzr = new StringTokenizer(scd.getSelectedCriterias(), ",");

                    String newStr = "";
                    while (strTknzr.hasMoreTokens()) 
                    {
                        newStr = newStr + FMClientUtil.getString(strTknzr.nextToken());
                        if(strTknzr.hasMoreTokens())
                            newStr = newStr + ",";
                    }
                    
                    severityField.setText(newStr);
                }
                
            }
        });
        
        // NE-related components
        NEField = new JTextField(16);
        NEField.setPreferredSize(new Dimension(250, 21));
        NEField.setEditable(false);
        NEField.setText(getString("All"));
        
        NECombo = new JComboBox();
        NECombo.addItem(getString("include"));
        NECombo.addItem(getString("un-include"));
        NECombo.setPreferredSize(new Dimension(75, 21));
        NEBtn = new JButton("...");
        NEBtn.setPreferredSize(new Dimension(21, 21));
        NEBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                Properties alreadySelectedProp = new Properties();
                
                // In source mode both the element and group selections are handed back to the
                // tree, with null mapped to an empty string; in neType mode only the element list
                // is passed.
                if (selectedType.equalsIgnoreCase("source"))
                {
                    String alreadySelectedNE = selectedList.getProperty("NE");
                    if (alreadySelectedNE == null)
                    	alreadySelectedNE = ""; //$NON-NLS-1$

                    String alreadySelectedNEGrp = selectedList.getProperty("NEGroup");
                    if (alreadySelectedNEGrp == null)
                    	alreadySelectedNEGrp = ""; //$NON-NLS-1$
                    
                    alreadySelectedProp.put("source", alreadySelectedNE);
                    alreadySelectedProp.put("neGroup", alreadySelectedNEGrp);
                }
                else
                    alreadySelectedProp.put("neType", selectedList.getProperty("NE"));
                
                // The tree dialog opens with the previous selection and the current mode, and
                // returns the chosen values as Properties.
                NETree sct =
                    FMClientUtil.createNETreeAPI(getThis(), "NETypSel",
                            alreadySelectedProp, selectedType);
                
                int option = sct.showDialog();
                
                if (option == JOptionPane.OK_OPTION) 
                {
                    Properties prop = sct.getSelectedValues();
                    
                    String selectedValue = prop.getProperty("source");
                    
                    String displayNamekey = "source_displayName";
                    
                    String selectedOptions = prop.getProperty(displayNamekey);
                    
                    // Group entries default to All when the tree returns none.
                    String selectedGrpValue = prop.getProperty("neGroup", "All");
                    
                    String selectGrpDispNameKey = "neGroup_displayName";
                    
                    String selectedGrpOptions = prop.getProperty("neGroup_displayName", "All");

                    selectedType = "source";
                    
                    // A result without a source entry means the user picked element types, so the
                    // handler switches selectedType to neType and reads the type list and its
                    // label key instead.
                    if ( selectedValue == null )
                    {
                        selectedValue = prop.getProperty("neType");
                        selectedType = "neType";
                        displayNamekey = "neTypeLable";
                        selectedOptions = prop.getProperty(displayNamekey);
                    }
                    
                    // Clearing first drops the display names of an earlier selection, so only the
                    // latest choice's names reach the filter.
                    criteriaProp.clear();
                    
                    if ( selectedValue.equalsIgnoreCase("All"))
                    {
                        if ( criteriaProp.containsKey(displayNamekey))
                            criteriaProp.remove(displayNamekey);
                    }
                    else
                        criteriaProp.put(displayNamekey, selectedOptions);
                    
                    if ( selectedGrpValue != null )
                        if ( selectedGrpValue.equalsIgnoreCase("All"))
                        {
                            if ( criteriaProp.containsKey(selectGrpDispNameKey))
                                criteriaProp.remove(selectGrpDispNameKey);
                        }
                        else
                            criteriaProp.put(selectGrpDispNameKey, selectedGrpOptions);
                    
                    System.out.println("prop : " + prop);
                    // The raw values, not the display names, go to selectedList for the OK handler
                    // to encode.
                    selectedList.setProperty("NE", selectedValue);
                    
                    // In source mode the group names are appended to the element names for
                    // display: elements A,B with group G give A,B,G, and with elements All only G
                    // is shown.
                    if ( selectedType.equals("source"))
                    {
                        selectedList.setProperty("NEGroup", selectedGrpValue);
                        if ( ! selectedGrpOptions.equalsIgnoreCase("All"))
                            if ( ! selectedOptions.equalsIgnoreCase("All"))
                                selectedOptions = selectedOptions + "," + selectedGrpOptions;
                            else
                                selectedOptions = selectedGrpOptions;
                    }
                    else
                        if (selectedType.equals("neType"))
                            selectedList.setProperty("NEGroup", "All");
                    
                    StringTokenizer strTknzr = new StringTokenizer(selectedOptions,",");
                    
                    // Only the first name is shown, followed by "..." when more follow, so A,B,G
                    // is shown as A...
                    if ( ! selectedOptions.equalsIgnoreCase("All"))
                    {
                        // show only the first selection, followed by "..." if there are more
                        String newStr = "";
                        while(strTknzr.hasMoreTokens())
                        {
                            newStr = newStr + strTknzr.nextToken();
                            if ( strTknzr.hasMoreTokens())
                            {
                                newStr = newStr + "...";
                                break;
                            }
                        }
                        
                        NEField.setText(newStr);
                        System.out.println("---> newStr : " + newStr );
                    }
                    else
                        NEField.setText(getString("All"));
                }
            }
        });

        helpButton = new JButton(getString("Help")); //$NON-NLS-1$
        helpButton.setPreferredSize(new Dimension(80, 24));

        cancelButton = new JButton(getString("Cancel")); //$NON-NLS-1$
        cancelButton.setMnemonic('C');
        cancelButton.setPreferredSize(new Dimension(80, 24));
        cancelButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Closing this way adds no filter.
                getThis().setVisible(false);
                getThis().dispose();
            }
        });

        //OK button
        okButton = new JButton(getString("OK")); //$NON-NLS-1$
        okButton.setMnemonic('O');
        okButton.setPreferredSize(new Dimension(80, 24));
        okButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                //Build criteriaProp object here
                //severity applying on
                if (severityCombo.getSelectedIndex() == 0) {
                    StringTokenizer selItem =
                            new StringTokenizer(selectedList.getProperty("severity"), ","); //$NON-NLS-1$ //$NON-NLS-2$

                    boolean allOptionSelected = false;
                    char ch = '1';
                    String newString = ""; //$NON-NLS-1$
                    while (selItem.hasMoreElements()) {
                        String tempString = (String) selItem.nextElement();
                        char tempCh = ch;
                        for (int i = 0; i < severityName.length; i++, tempCh++) {
                            if ((i == 0) && tempString.equalsIgnoreCase("All")){
                                allOptionSelected = true;
                            }
                            else if (tempString.equalsIgnoreCase(severityName[i])){
                                newString += String.valueOf(i);
                            }
                                
                        }
                        if (selItem.hasMoreElements()) {
                            newString += ","; //$NON-NLS-1$
                        }
                    }
                    if (!allOptionSelected)
                        criteriaProp.put("severity", newString);
                    else
                        criteriaProp.remove("severity");
                }
                else {
                    // Exclude mode computes the same positions but refuses All with a message and
                    // returns, leaving the dialog open.
                    StringTokenizer selItem =
                            new StringTokenizer(selectedList.getProperty("severity"), ","); //$NON-NLS-1$ //$NON-NLS-2$

                    boolean allOptionSelected = false;
                    char ch = '0';
                    String newString = ""; //$NON-NLS-1$
                    while (selItem.hasMoreElements()) {
                        String tempString = (String) selItem.nextElement();
                        char tempCh = ch;
                        for (int i = 0; i < severityName.length; i++, tempCh++) {

                            if ((i == 0) && tempString.equalsIgnoreCase("All")){
                                allOptionSelected = true;
                            }
                            else if (tempString.equalsIgnoreCase(severityName[i])){
                                newString += String.valueOf(i);
                            }
                        }
                        if (selItem.hasMoreElements()) {
                            newString += ","; //$NON-NLS-1$
                        }
                    }
                    if (allOptionSelected){
                        JOptionPane
                        .showMessageDialog(
                                getThis(),
                                getString("severity") + " : " + getString("inCorrectExcludeAll")); //$NON-NLS-1$
                        return;
                    }
                        
                    // prefix every excluded severity with "!"
                    StringTokenizer newStrTknzr = new StringTokenizer(newString, ",");
                    
                    newString = "";
                    while ( newStrTknzr.hasMoreElements())
                    {
                        newString += "!" + (String) newStrTknzr.nextElement();
                        if ( newStrTknzr.hasMoreElements())
                            newString += ",";
                    }

                    criteriaProp.put("severity", newString);
                }

                String neType = selectedList.getProperty("NE");
                String neGrpValue = selectedList.getProperty("NEGroup");
                
                // Include mode stores the element list under the key held in selectedType (source
                // or neType); a group other than All also stores the group and the current user
                // name.
                if (NECombo.getSelectedIndex() == 0) {
                    System.out.println("neType " + neType);
                    if ( ! neType.equalsIgnoreCase("All"))
                    	criteriaProp.put(selectedType, neType);
                    if (! neGrpValue.equalsIgnoreCase("All")){
                        criteriaProp.put("user", userName);
                        criteriaProp.put("neGroup", neGrpValue);
                    }
                        
                }
                else {
                    // Exclude mode prefixes every element and group entry with !, so A,B becomes
                    // !A,!B.
                    if ( ! neType.equalsIgnoreCase("All"))
                    {
                        StringTokenizer newStrTknzr = new StringTokenizer( neType, ",");
                        neType = "";
                        while( newStrTknzr.hasMoreElements())
                        {
                            neType += "!" + (String)newStrTknzr.nextElement();
                            if ( newStrTknzr.hasMoreElements())
                                neType += ",";
                        }
                    	criteriaProp.put(selectedType, neType);
                    }
                    if (! neGrpValue.equalsIgnoreCase("All")){
                        StringTokenizer newStrTknzr = new StringTokenizer( neGrpValue, ",");
                        neGrpValue = "";
                        while( newStrTknzr.hasMoreElements())
                        {
                            neGrpValue += "!" + (String)newStrTknzr.nextElement();
                            if ( newStrTknzr.hasMoreElements())
                                neGrpValue += ",";
                        }
                        criteriaProp.put("user", userName);
                        criteriaProp.put("neGroup", neGrpValue);
                    }
                    
                    // Prefixed values can no longer equal All, so this fires only when both stayed
                    // All, that is, when the user excluded everything; the dialog stays open.
                    if ( neType.equalsIgnoreCase("All") && neGrpValue.equalsIgnoreCase("All")){
                        JOptionPane
                        .showMessageDialog(
                                getThis(),
                                getString("NETypSel") + " : " + getString("inCorrectExcludeAll")); //$NON-NLS-1$
                        return;
                    }
                }
                //prepare a BasicFilter Object, Called 'alrmFilter'
                BasicFilter alrmFilter = new BasicFilter();
                // The filter name is the field text with surrounding spaces trimmed.
                alrmFilter.setName((ruleNameField.getText().trim()));
 
                // The element service rewrites the criteria, and the returned Properties replace
                // criteriaProp before being attached to the filter.
                criteriaProp = moApi.changeFilterRuleCritProp(criteriaProp);
                
                alrmFilter.setProperties(criteriaProp);

                System.out.println("criteriaProp : " + criteriaProp);
               
                Vector allFilter = alarmapi.getAllAutoAckFilter();

                int maxAlarmFilter;
                // The rule limit comes from a server parameter, with 64 used when reading or
                // parsing it throws.
                try {
                    maxAlarmFilter = Integer
                            .parseInt(alarmapi.getParameter("MAX_SUPPRESS_RULE"));
                }
                catch (Exception ex) {
                    maxAlarmFilter = 64;
                }

                int allFilterSize = allFilter.size();
                // A trimmed name matching an existing auto-ack filter name, ignoring case, shows a
                // message and returns so the user can enter another name.
                for (int i = 0; i < allFilterSize; i++)
                {
                	if ( (ruleNameField.getText().trim()).equalsIgnoreCase( 
                			((BasicFilter)allFilter.get(i)).getName()))
                	{
                        JOptionPane.showMessageDialog(getThis(), getString("thisRuleExists")); //$NON-NLS-1$
                        //To set the focus to ruleNameField
                        ruleNameField.requestFocus();
                        return;
                	}
                }
                
                // Marks the filter as an acknowledge rule before it is saved.
                alrmFilter.setFilterType( BasicFilter.TYPE_ACK);
                String ruleName = ruleNameField.getText().trim();
                
                // Only a non-blank trimmed name saves the rule; a blank one shows a prompt, moves
                // focus to the name field and keeps the dialog open.
                if ( ruleName != null && ! ruleName.equals("") )
                {
                    alarmapi.addAutoAckFilter(alrmFilter);
                    
                    // A failure writing the operation log is only printed; the filter has already
                    // been added and the dialog still closes.
                    try
                    {
                        utfaultAPI.writeOperationLog(userName, clientIPAddress, 
                                FMConstant.OP_AUTOACK_ADD, ruleNameField.getText(), 
                                getString("AutoAckRules"));
                    }
                    catch ( Exception ex )
                    {
                        System.out.println("Exception while writing into operation log for \"add discard filter\" function");
                    }
                    getThis().setVisible(false);
                    getThis().dispose();                    
                }
                else
                {
                    JOptionPane.showMessageDialog(getThis(), getString("PleaseautoakruleName")); //$NON-NLS-1$
                    //To set the focus to ruleNameField
                    ruleNameField.requestFocus();
                }

                System.out.println("Auto-Ack rule is added."); //$NON-NLS-1$

            }
        });
    }

    private String getMultiSelectedList(String[] originalItems,
            String selectedItems) {
        StringTokenizer selItem =
                new StringTokenizer(selectedItems, ","); //$NON-NLS-1$ //$NON-NLS-2$
        char ch = 'a';
        String newString = ""; //$NON-NLS-1$
        while (selItem.hasMoreElements()) {
            String tempString = (String) selItem.nextElement();
            char tempCh = ch;
            for (int i = 0; i < originalItems.length; i++, tempCh++) {
                if (tempString.equalsIgnoreCase(getString(originalItems[i]))) {
                    newString += tempCh;
                }
            }
            if (selItem.hasMoreElements()) {
                newString += ","; //$NON-NLS-1$
            }
        }
        return newString;
    }

    /**
     * All labels and messages go through FMClientUtil's resource lookup, keyed by the string
     * passed here.
     */
    public String getString(String key) {
        return FMClientUtil.getString(key);
    }

    /**
     * Builds and wires this dialog's content pane.
     */
    private void build() {
        contentPanel.setLayout(new BorderLayout());

        // The criteria sit in the centre and the OK and Cancel buttons in a right-aligned bar
        // below.
        contentPanel.add(buildMainPane(), BorderLayout.CENTER);
        contentPanel.add(buildButtonBar(), BorderLayout.SOUTH);
    }

    private Component buildHeader() {
        return new HeaderPanel(
                "Alarm Setting", //$NON-NLS-1$
                "Seting Rules of Alarm.\nEach tab provides a context-sensitive help button.", //$NON-NLS-1$
                ResourceManager.getIcon("aboutDialog.icon"), 80); //$NON-NLS-1$
    }

    private Component buildMainPane() {

        //The rule name
        JPanel namePane = new JPanel();
        // One GridBagLayout and one constraints object serve both panels; setConstraints stores a
        // copy for each component, so changing gbc afterwards does not move components already
        // placed.
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        namePane.setLayout(gridbag);
        namePane.setBorder(BorderFactory.createTitledBorder(getString("RuleName"))); //$NON-NLS-1$
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTH;
        gbc.insets = new Insets(2, 5, 5, 5);
        gbc.gridy = 0;
        gbc.gridx = 0;
        gbc.weightx = 0.5;
        gbc.weighty = 0.5;
        JLabel ruleLabel = new JLabel(getString("RuleName") + ":"); //$NON-NLS-1$ //$NON-NLS-2$
        gbc.weightx = 1.0;
        gridbag.setConstraints(ruleLabel, gbc);
        namePane.add(ruleLabel);
        gbc.gridx++;
        gbc.weightx = 2.0;
        gridbag.setConstraints(ruleNameField, gbc);
        namePane.add(ruleNameField);
        
        //The criteria panel
        JPanel criteriaPanel = new JPanel();
        criteriaPanel.setLayout(gridbag);
        
        // Row 0 holds the element selection: label, include/exclude combo, read-only summary field
        // and chooser button.
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.gridx = 0;
        JLabel neType = new JLabel(getString("NETypSel") + ":"); //$NON-NLS-1$ //$NON-NLS-2$
        gridbag.setConstraints(neType, gbc);
        criteriaPanel.add(neType);
        gbc.gridx++;
        gridbag.setConstraints(NECombo, gbc);
        criteriaPanel.add(NECombo);
        gbc.gridx++;
        gridbag.setConstraints(NEField, gbc);
        criteriaPanel.add(NEField);
        gbc.gridx++;
        gridbag.setConstraints(NEBtn, gbc);
        criteriaPanel.add(NEBtn);
        
        // Row 1 repeats the same pattern for severity.
        gbc.gridy++;
        gbc.gridwidth = 1;
        gbc.gridx = 0;
        JLabel andSeverityLabel = new JLabel(getString("andSeverity")); //$NON-NLS-1$
        gridbag.setConstraints(andSeverityLabel, gbc);
        criteriaPanel.add(andSeverityLabel);
        gbc.gridx++;
        gridbag.setConstraints(severityCombo, gbc);
        criteriaPanel.add(severityCombo);
        gbc.gridx++;
        gridbag.setConstraints(severityField, gbc);
        criteriaPanel.add(severityField);
        gbc.gridx++;
        gridbag.setConstraints(severityBtn, gbc);
        criteriaPanel.add(severityBtn);
        criteriaPanel.setBorder(BorderFactory.createTitledBorder(getString("SetCriteria"))); //$NON-NLS-1$

        JPanel mainPan = new JPanel(new BorderLayout());
        mainPan.add(namePane, BorderLayout.NORTH);
        mainPan.add(criteriaPanel, BorderLayout.CENTER);
        mainPan.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        
        return mainPan;
    }

    private JComponent buildButtonBar() {
        JPanel btnPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        btnPanel.add(okButton);
        btnPanel.add(cancelButton);
        return btnPanel;
    }
    
    /**
     * Returns a display name for an element key, loading all element information on the first call
     * and caching it in neProp. A trailing * is removed first, so X* is looked up as X; an unknown
     * key is returned as given, minus the *.
     */
    public String getNeString( String str ){
        if (neProp == null)
            neProp = moApi.getAllNEInformation();
        
        if ( str.endsWith("*") )
        {
             str = str.substring(0, str.length() - 1);
        }
        
        String neDispName = neProp.getProperty(str);
        
        if(neDispName == null)
            return str;
        
        return neDispName;
    }

}
