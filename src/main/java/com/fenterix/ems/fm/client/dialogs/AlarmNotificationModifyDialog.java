/*
 * Edits one existing alarm notification rule, a BasicFilter, in a modal Swing dialog.
 * initComponents first turns the filter's criteria properties back through
 * moApi.changeBackFilterRuleCritProp. It then loads them into two places: selectedList, a
 * Properties of plain internal values keyed entity, pc, sr, severity, NE and NEGroup, and the
 * read-only display fields with their include/exclude combos. Each "..." button opens a chooser
 * and writes its result back to both places. The OK handler rebuilds criteriaProp from
 * selectedList and the combos, marking excluded values with "!". It converts the result with
 * changeFilterRuleCritProp, removes the old rule by name and adds the new one, and
 * restoreOriginalFilter re-adds the original if that add fails.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.jgoodies.swing.panels.HeaderPanel;
import com.fenterix.ems.fm.BasicFilter;
import com.fenterix.ems.fm.FMConstant;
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
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Modal dialog built around one BasicFilter; the filter passed in is kept in alarmFltr as the
 * original, so it can be put back if saving the edited rule fails.
 */
final class AlarmNotificationModifyDialog extends JDialog {
    private JPanel contentPanel;
    private JTextField ruleNameField;
    private JTextField probableCauseField;
    private JComboBox probableCauseCombo;
    private JButton probableCauseBtn;
    private JTextField specificReasonField;
    private JComboBox specificReasonCombo;
    private JButton specificReasonBtn;
    private JTextField entityTypeField;
    private JComboBox entityTypeCombo;
    private JButton entityTypeBtn;
    private JComboBox rulesCombo;
    private JTextField severityField;
    private JComboBox severityCombo;
    private JButton severityBtn;
    private JTextField NEField;
    private JComboBox NECombo;
    private JButton NEBtn;

    // button component
    private JButton helpButton;
    private JButton okButton;
    private JButton cancelButton;
    private JButton testMessageButton;
    private JButton mailTitleButton;
    private JButton mailMessageButton;

    private JComboBox activateTheRuleCombo;
    private JLabel idLabel;
    private JLabel noteLabel;
    private JTextField idTextField;
    private JTextArea idTextArea;

    /**
     * Cache of NE id to display name, filled by getNeString on its first call and reused after
     * that.
     */
    Properties neProptries = null;
    UFaultAPI faultAPI = null;

    /**
     * The three arrays below start as {"All"} and are overwritten with the list the fault API
     * returns each time the matching "..." button is pressed.
     */
    String entityString[] = {"All"};
    String probableCauseString[] = {"All"};
    String specificReasonString[] = {"All"};

    /**
     * Internal criterion values keyed entity, pc, sr, severity, NE and NEGroup, each a
     * comma-separated list or "All"; the OK handler reads only this map, never the display fields,
     * to build the rule.
     */
    private Properties selectedList = null;

    /**
     * The array index doubles as the stored severity code, so "Critical" is 1 and "Minor" is 3;
     * index 5 ("Unknown") is stored as "-1", and index 0 ("All") means no severity constraint.
     */
    protected String severityName[] = {"All", "Critical", "Major",
                                       "Minor", "Warning", "Unknown"};
    Topo2FMClientAPI moApi = null;
    BasicFilter alarmFltr = null;
    /**
     * Criteria written into the saved rule; display-name keys put here while loading or by the NE
     * chooser survive until OK, which removes only the value keys before rebuilding them.
     */
    Properties criteriaProp = null;
    // By default source is selected
    protected String selectedType = "source"; // or neType
    private JTextField mailSubjectTextField;
    private JLabel mailSubject;
    private JLabel mailNote;
    private JLabel mailContent;
    private JTextArea mailTextArea;

    AlarmNotificationModifyDialog(Dialog parent, BasicFilter alarmFltr) {
        super(parent, true);
	// Both APIs must be fetched before initComponents, which calls moApi to convert the filter
	// properties and to read existing selections.
	faultAPI = FMClientUtil.getFaultAPI();
	moApi = FMClientUtil.getMoAPI();
	criteriaProp = new Properties();
	this.alarmFltr = alarmFltr;
        // Order matters: initComponents creates every component that build then lays out, and pack
        // sizes the window from that layout.
        initComponents();
        build();
        setTitle(getString("ModifyNotificationRules"));
        pack();
	setResizable(false);
        setLocationRelativeTo(parent);        
	// Because the dialog is modal, this call blocks until a button disposes the dialog, so the
	// constructor returns only after the user has finished.
	setVisible(true);
    }

    /**
     * Lets the anonymous listeners below reach the dialog, since inside them "this" is the
     * listener object.
     */
    JDialog getThis() {
	return this;
    }

    /**
     * Creates every control, fills each one from the filter being edited, and wires all button and
     * combo listeners, including the OK handler that saves the rule.
     */
    private void initComponents() {
        mailTitleButton = new JButton("...");
        mailTitleButton.setPreferredSize(new Dimension(21, 21));
	mailMessageButton = new JButton("...");
        mailMessageButton.setPreferredSize(new Dimension(21, 21));
	// Lets the user pick alarm columns and inserts them as placeholders into the mail subject;
	// choosing "A,B" yields "{A}{B}".
	mailTitleButton.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    Vector alarmFields = FMClientUtil.getAllAlarmDisplayColumns();
		    String[] a = new String[alarmFields.size()];
		    for(int i = 0; i < alarmFields.size(); i++) {
			String element = (String)alarmFields.get(i);
			a[i] = element;
		    }
		    // The column names are copied into an array and sorted alphabetically before the
		    // chooser shows them.
		    Arrays.sort(a);
		    SelectCriteriaDialog scd = new SelectCriteriaSubDialog(getThis(), a, "MailSubject", "All");
		    int option = scd.showDialog();
		    if (option == JOptionPane.OK_OPTION) {
			StringTokenizer strTknzr = new StringTokenizer(scd.getSelectedCriterias(), ",");
			String newStr = "{";
			while(strTknzr.hasMoreTokens()) {
			    newStr += strTknzr.nextToken();
			    if (strTknzr.hasMoreTokens())
				newStr += "}{";
			}
			// replaceSelection inserts at the caret, or replaces the highlighted text, so
			// placeholders can go anywhere in the subject.
			mailSubjectTextField.replaceSelection(newStr + "}");
		    }
		}
	    });
	// Same placeholder picker as the subject button, but it inserts into the mail body text area.
	mailMessageButton.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    Vector alarmFields = FMClientUtil.getAllAlarmDisplayColumns();
		    String[] a = new String[alarmFields.size()];
		    for(int i = 0; i < alarmFields.size(); i++) {
			String element = (String)alarmFields.get(i);
			a[i] = element;
		    }
		    Arrays.sort(a);
		    SelectCriteriaDialog scd = new SelectCriteriaSubDialog(getThis(), a, "mainContent", "All");
		    int option = scd.showDialog();
		    if (option == JOptionPane.OK_OPTION) {
			StringTokenizer strTknzr = new StringTokenizer(scd.getSelectedCriterias(), ",");
			String newStr = "{";
			while(strTknzr.hasMoreTokens()) {
			    newStr += strTknzr.nextToken();
			    if (strTknzr.hasMoreTokens())
				newStr += "}{";
			}
			mailTextArea.replaceSelection(newStr + "}");
		    }
		}
	    });	

        contentPanel = new JPanel();
        setContentPane(contentPanel);
	idLabel = new JLabel(getString("enterId"));
	mailSubject = new JLabel(getString("MailSubject") + ":");
	noteLabel = new JLabel(getString("multipleSMSNote"));
	idTextArea =  new JTextArea(3, 3);
	idTextField = new JTextField(10);
	idTextField.setPreferredSize(new Dimension(100, 21));

	mailNote = new JLabel(getString("mailSubjectNote"));
	mailContent = new JLabel(getString("mainContent") + ":");
	mailSubjectTextField = new JTextField();
	mailSubjectTextField.setPreferredSize(new Dimension(100, 21));
	mailTextArea =  new JTextArea(2, 2);

	// Every criterion starts as "All" and is overwritten below only when the filter already holds
	// a value for it.
	selectedList = new Properties();
	selectedList.setProperty("entity", "All");
	selectedList.setProperty("pc", "All");
	selectedList.setProperty("sr", "All");
	selectedList.setProperty("severity", "All");
	selectedList.setProperty("NE", "All");
	selectedList.setProperty("NEGroup", "All");
	Properties filterProp = alarmFltr.getProperties();
	// Stored criteria are turned back into the form this dialog reads before any of the parsing
	// below runs.
	filterProp = moApi.changeBackFilterRuleCritProp(filterProp);
	System.out.println("---> filterProp is : " + filterProp);
        //Rule name
        ruleNameField = new JTextField();
        ruleNameField.setPreferredSize(new Dimension(100, 21));
        ruleNameField.setEnabled(false);
	ruleNameField.setText(alarmFltr.getName());
        //Severity
        severityField = new JTextField(16);
        severityField.setPreferredSize(new Dimension(100, 21));
        severityField.setEditable(false);
	severityField.setText(getString("All"));

	severityCombo = new JComboBox();
        severityCombo.addItem(getString("include"));
        severityCombo.addItem(getString("un-include"));
        severityCombo.setPreferredSize(new Dimension(75, 21));
	// Parses stored severity codes such as "!2,!3" into names ("Major,Minor") for selectedList and
	// into localized names for the field; a token starting with "!" switches the combo to exclude.
	String severityProp = filterProp.getProperty("severity");
 	if (severityProp != null) {
	    StringTokenizer strTknr = new StringTokenizer(severityProp, ",");
	    String sevStr = "";
	    String newStr = "";
	    while(strTknr.hasMoreTokens()) {
		String tempStr = strTknr.nextToken();
		// A "-1" code, bare or after "!", is remapped to 5. The mapping has to match the reverse step in
		// the OK handler, which writes index 5 back out as "-1".
		if(tempStr.equals("-1"))
		    tempStr = "5";
		int severityIndex = 0;
		// A plain token is a code used directly as the index into severityName, so "1" becomes
		// "Critical".
		if (!tempStr.startsWith("!")) {
		    sevStr += severityName[Integer.parseInt(tempStr)];
		    severityIndex = Integer.parseInt(tempStr);
		}
		else {
		    // For "!3" the text after the last "!" is parsed, giving 3; if nothing follows the
		    // "!", the index stays 0 and "All" is shown.
		    int lastIndex = tempStr.lastIndexOf((int) '!');
		    if (lastIndex >= 0 && (lastIndex < (tempStr.length() - 1))) 
			severityIndex = Integer.parseInt(tempStr.substring(lastIndex+1));
		    if (severityIndex == -1)
			severityIndex = 5;
		    sevStr += severityName[severityIndex];
		    severityCombo.setSelectedIndex(1);

		}
		newStr += getString(severityName[severityIndex]);
		if (strTknr.hasMoreElements()) {
		    sevStr += ",";
		    newStr += ",";
		}
	    }
	    selectedList.setProperty("severity", sevStr);
	    // get severity types and set to field
	    severityField.setText(newStr);
	}

        severityBtn = new JButton("...");
        severityBtn.setPreferredSize(new Dimension(21, 21));
        // Opens a chooser over severityName seeded with the current names; on OK, the chosen names
        // replace selectedList's severity and are shown localized and comma-joined.
        severityBtn.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    SelectCriteriaDialog scd = new SelectCriteriaDialog(getThis(),
									severityName, "severity", selectedList.getProperty("severity")
									);
                    int option = scd.showDialog();
                    if (option == JOptionPane.OK_OPTION) {
			selectedList.setProperty("severity", scd.getSelectedCriterias());
                        StringTokenizer strTknzr = new StringTokenizer(scd.getSelectedCriterias(), ",");
                        String newStr = "";
                        while(strTknzr.hasMoreTokens()) {
                            newStr += FMClientUtil.getString(strTknzr.nextToken());
                            if (strTknzr.hasMoreTokens())
                                newStr += ",";
                        }
                        severityField.setText(newStr);
		    }
                }
            });
	NEField = new JTextField(16);
        NEField.setPreferredSize(new Dimension(100, 21));
        NEField.setEditable(false);
	NEField.setText(getString("All"));

	NECombo = new JComboBox();
        NECombo.addItem(getString("include"));
        NECombo.addItem(getString("un-include"));
        NECombo.setPreferredSize(new Dimension(75, 21));
	// The NE criterion may be stored as source or neGroup lists; only when both are absent is
	// neType used, which switches selectedType to neType mode.
	String neProp = filterProp.getProperty("source");
	String neGrpProp = filterProp.getProperty("neGroup");
	selectedType = "source";

	if(neProp == null && neGrpProp == null) {
	    neProp = filterProp.getProperty("neType");
	    if(neProp != null)
		selectedType = "neType";
	}

	if (neProp !=  null) {
	    // An unprefixed list goes into selectedList whole; a list starting with "!" is split and
	    // each token's text after the last "!" is kept, so "!a,!b" becomes "a,b".
	    if (!neProp.startsWith("!")) {
		selectedList.setProperty("NE", neProp);
	    }
	    else {
		
		StringTokenizer strTknzr = new StringTokenizer(neProp, ",");
		String newStr = "";
		while(strTknzr.hasMoreTokens()) {
		    String tempStr = strTknzr.nextToken();
		    String neTypeName = null;
		    int lastIndex = tempStr.lastIndexOf((int) '!');
		    if (lastIndex >= 0 && (lastIndex < (tempStr.length() - 1))) { 
			neTypeName = tempStr.substring(lastIndex+1);
		    } 
		    newStr += neTypeName;
		    if (strTknzr.hasMoreElements()) 
			newStr += ",";
		}
		selectedList.setProperty("NE", newStr);
	    }
	}
	 // Same "!" stripping as the NE list above, applied to the NE group list and stored under
	 // NEGroup.
	 if (neGrpProp !=  null) {
	    if (!neGrpProp.startsWith("!")) {
		selectedList.setProperty("NEGroup", neGrpProp);
	    }
	    else {
		
		StringTokenizer strTknzr = new StringTokenizer(neGrpProp, ",");
		String newStr = "";
		while(strTknzr.hasMoreTokens()) {
		    String tempStr = strTknzr.nextToken();
		    String neTypeName = null;
		    int lastIndex = tempStr.lastIndexOf((int) '!');
		    if (lastIndex >= 0 && (lastIndex < (tempStr.length() - 1))) { 
			neTypeName = tempStr.substring(lastIndex+1);
		    } 
		    newStr += neTypeName;
		    if (strTknzr.hasMoreElements()) 
			newStr += ",";
		}
		selectedList.setProperty("NEGroup", newStr);
	    }
	}


	// Initializing the state of selected nodes.
	String neTypeStr = filterProp.getProperty("neTypeLable");
	String neTypName = filterProp.getProperty("neType");
	String displayNamekey = "neTypeLable";
	String neGrpTypeStr = null;
	String neGrpTypName = null;
	String displayGrpNamekey = null;
	if(neTypeStr == null) {
	    neTypeStr = filterProp.getProperty("source_displayName");
	    neTypName = filterProp.getProperty("source");
	    displayNamekey = "source_displayName";

	    neGrpTypeStr = filterProp.getProperty("neGroup_displayName");
	    neGrpTypName = filterProp.getProperty("neGroup");
	    displayGrpNamekey = "neGroup_displayName";
	}
	if(neTypeStr != null) {
	    criteriaProp.clear();
	    criteriaProp.put(displayNamekey, neTypeStr);
	}
	System.out.println("--> neGrpTypeStr : " + neGrpTypeStr);
	// In source mode, group display names and group values are appended after the NE ones, so the
	// field below reflects both lists.
	if(selectedType.equals("source")) {
	    if(neGrpTypeStr != null)
		criteriaProp.put(displayGrpNamekey, neGrpTypeStr);
	    if(neGrpTypeStr != null) {
		if(neTypeStr != null) {
		    neTypeStr += "," + neGrpTypeStr;
		    neTypName += "," + neGrpTypName;
		}
		else {
		    neTypeStr = neGrpTypeStr;
		    neTypName = neGrpTypName;
		}
	    }
	}

	System.out.println("---> neTypeStr is " + neTypeStr);
	if(neTypeStr != null) {
	    StringTokenizer strTknzr = new StringTokenizer(neTypeStr, ",");
	    String newStr = "";
	    while(strTknzr.hasMoreTokens()) {
		String tempStr = strTknzr.nextToken();
		String neTypeName = null;
		// The include/exclude combo follows the internal value list: a leading "!" there selects
		// exclude.
		if(neTypName.startsWith("!"))
		    NECombo.setSelectedIndex(1);
		if (tempStr.startsWith("!")) {
		    int lastIndex = tempStr.lastIndexOf((int) '!');
		    if (lastIndex >= 0 && (lastIndex < (tempStr.length() - 1)))
			neTypeName = tempStr.substring(lastIndex+1);
		}
		else
		    neTypeName = tempStr;
		// The field shows only the first name, localized, plus "..." when more follow; "x,y,z" is
		// shown as the native name of x followed by "...".
		newStr += FMClientUtil.getNativeString(neTypeName);
		if (strTknzr.hasMoreTokens()) {
		    newStr += "...";
		    break;
		}
	    }
	    NEField.setText(newStr);
	    System.out.println("---> newStr is " + newStr);
	}


	NEBtn = new JButton("...");
        NEBtn.setPreferredSize(new Dimension(21, 21));
	// Opens the NE tree chooser seeded with the current selection: in source mode both source and
	// neGroup lists are passed (empty string if unset), in neType mode only the NE list under
	// neType.
	NEBtn.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
		    Properties alreadySelectedProp = new Properties();
		    if (selectedType.equalsIgnoreCase("source")) {
			String alreadySelectedNE = selectedList.getProperty("NE");
			if(alreadySelectedNE == null) alreadySelectedNE = "";
			String alreadySelectedNEGrp = selectedList.getProperty("NEGroup");
			if(alreadySelectedNEGrp == null) alreadySelectedNEGrp = "";
			alreadySelectedProp.put("source", alreadySelectedNE);
			alreadySelectedProp.put("neGroup", alreadySelectedNEGrp);
		    } else {
			alreadySelectedProp.put("neType", selectedList.getProperty("NE"));
		    }

		    NETree sct = FMClientUtil.createNETreeAPI(getThis(), "NETypSel", alreadySelectedProp,
							      selectedType);
                    int option = sct.showDialog();
                    if (option == JOptionPane.OK_OPTION) {
			// The tree reports either source values with optional neGroup values, or, when source
			// is absent, neType values; selectedType and the display-name key follow that choice.
			Properties prop = sct.getSelectedValues();
			String selectedValue = prop.getProperty("source");
			String displayNamekey = "source_displayName";
			String selectedOptions = prop.getProperty(displayNamekey);
			String selectedGrpValue = prop.getProperty("neGroup", "All");
			String selectGrpDispNameKey = "neGroup_displayName";
			String selectedGrpOptions = prop.getProperty("neGroup_displayName", "All");			
			selectedType = "source";
			if(selectedValue == null) {
			    selectedValue = prop.getProperty("neType");
			    selectedType = "neType";
			    displayNamekey = "neTypeLable";
			    selectedOptions = prop.getProperty(displayNamekey);
			}

			// Previous display-name keys are dropped here so a switch between source and neType
			// mode leaves no stale key; the keys are re-added only for lists that are not "All".
			criteriaProp.clear();

			if(selectedValue.equalsIgnoreCase("All")) {
			    if(criteriaProp.containsKey(displayNamekey))
				criteriaProp.remove(displayNamekey);
			}
			else {
			    criteriaProp.put(displayNamekey, selectedOptions);
			}
			if(selectedGrpValue != null) {
			    if(selectedGrpValue.equalsIgnoreCase("All")) {
				if(criteriaProp.containsKey(selectGrpDispNameKey))
				    criteriaProp.remove(selectGrpDispNameKey);
			    }
			    else {
				criteriaProp.put(selectGrpDispNameKey, selectedGrpOptions);
			    }
			}
			System.out.println("prop : " + prop);
			// Group values are kept only in source mode; in neType mode NEGroup is reset to "All"
			// so OK adds no group criterion.
			selectedList.setProperty("NE", selectedValue);
			if(selectedType.equals("source")) {
			    selectedList.setProperty("NEGroup", selectedGrpValue);
			    // NE and group display names are joined so the field can show the first one; when
			    // the NE side is "All", the group names are shown alone.
			    if(!selectedGrpOptions.equalsIgnoreCase("All")) {
				if(!selectedOptions.equalsIgnoreCase("All"))
				    selectedOptions += ("," + selectedGrpOptions);
				else 
				    selectedOptions = selectedGrpOptions;
			    }
			}
			else if(selectedType.equals("neType"))
			    selectedList.setProperty("NEGroup", "All");
			

			StringTokenizer strTknzr = new StringTokenizer(selectedOptions, ",");
			if(!selectedOptions.equalsIgnoreCase("All")) {
			    String newStr = "";
			    while(strTknzr.hasMoreTokens()) {
				newStr += FMClientUtil.getNativeString(strTknzr.nextToken());
				if (strTknzr.hasMoreTokens()) {
				    newStr += "...";
				    break;
				}
			    }
			    NEField.setText(newStr);
			    System.out.println("---> newStr : " + newStr);
			}
			else {
			    NEField.setText(getString("All"));
			}

		    }
                }
            });
        //Probable Cause
        probableCauseField = new JTextField(16);
        probableCauseField.setPreferredSize(new Dimension(100, 21));
        probableCauseField.setEditable(false);
	probableCauseField.setText(getString("All"));

	probableCauseCombo = new JComboBox();
        probableCauseCombo.addItem(getString("include"));
        probableCauseCombo.addItem(getString("un-include"));
        probableCauseCombo.setPreferredSize(new Dimension(75, 21));
	// Probable cause tokens lose a leading "!" before they go into selectedList, because exclusion
	// is held by the combo and re-applied by OK; the field shows native names.
	String pcText = filterProp.getProperty("probableCause");
	String newPCText = "";
        if (pcText != null && (!pcText.equalsIgnoreCase(""))) {
	    StringTokenizer strTknzr = new StringTokenizer(pcText, ",");
	    String newStr = "";
	    boolean clientshow = false;
	    while(strTknzr.hasMoreTokens()) {
		String tempStr = strTknzr.nextToken();
		if(tempStr.startsWith("!")) {
		    newStr += FMClientUtil.getNativeString(tempStr.substring(1, tempStr.length()));
		    newPCText += tempStr.substring(1, tempStr.length());
		}
		else {
		    newStr += FMClientUtil.getNativeString(tempStr);
		    newPCText += tempStr;
		}
		if (strTknzr.hasMoreTokens()) {
		    if(clientshow ==false ) {
			newStr += "...";
			clientshow = true;
		    }
		    newPCText += ",";	
		}
	    }	    
	    probableCauseField.setText(newStr);
	    selectedList.setProperty("pc", newPCText);
        }
        else {
	    probableCauseField.setText(getString("All"));
	}
	// Exclude mode is inferred from the first stored token only.
	if (pcText != null &&  pcText.startsWith("!"))
	    probableCauseCombo.setSelectedIndex(1);

        probableCauseBtn = new JButton("...");
        probableCauseBtn.setPreferredSize(new Dimension(21, 21));
        probableCauseBtn.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {

		    // If the remote call fails, the empty vector remains and the chooser opens with no
		    // choices instead of failing.
		    Vector probableCauseVector = new Vector();
		    try {
			probableCauseVector = faultAPI.getProbableCause();
		    } catch (RemoteException re) {
			System.out.println("Exception in AlarmNotificationModifyDialog.java when calling getProbableCause." + re);
		    }
		    probableCauseString = (String[])probableCauseVector.toArray(new String[probableCauseVector.size()]);
                    SelectCriteriaDialog scd = new SelectCriteriaSubDialog(getThis(),
									   probableCauseString,
									   "ProbableCause",
									   selectedList.getProperty("pc")
									   );
                    int option = scd.showDialog();
                    if (option == JOptionPane.OK_OPTION) {
			// The chooser's comma-joined result is stored unchanged, while the field shows "All"
			// localized, or the first native name followed by "..." and nothing more.
			selectedList.setProperty("pc", scd.getSelectedCriterias());
                        StringTokenizer strTknzr = new StringTokenizer(scd.getSelectedCriterias(), ",");
                        String newStr = "";
                        while(strTknzr.hasMoreTokens()) {
			    String str = strTknzr.nextToken();
			    if(str.equalsIgnoreCase("All")) {
                                newStr += FMClientUtil.getString(str);
			    }
			    else {
                                newStr += FMClientUtil.getNativeString(str);
			    }
                            if (strTknzr.hasMoreTokens()) {
                                newStr += "...";
				break;
			    }
                        }
                        probableCauseField.setText(newStr);
		    }
                }
            });

        //Specific Reason
        specificReasonField = new JTextField(16);
        specificReasonField.setPreferredSize(new Dimension(100, 21));
        specificReasonField.setEditable(false);
	specificReasonField.setText(getString("All"));

	specificReasonCombo = new JComboBox();
        specificReasonCombo.addItem(getString("include"));
        specificReasonCombo.addItem(getString("un-include"));
        specificReasonCombo.setPreferredSize(new Dimension(75, 21));

	// Specific reason values may contain "^;", which stands for a comma inside one value so it
	// does not split on the comma separator; it is turned into "," only for display, while
	// selectedList keeps "^;".
	String srText = filterProp.getProperty("specialReason");
	String newSRText = "";
        if (srText != null && (!srText.equalsIgnoreCase(""))) {
	    StringTokenizer strTknzr = new StringTokenizer(srText, ",");
	    String newStr = "";
	    boolean clientshow = false;
	    while(strTknzr.hasMoreTokens()) {
		String tempStr = strTknzr.nextToken();
		String disStr = tempStr;
		// Example: "A^;B" is shown as "A,B" but stored as "A^;B", so later tokenizing on "," still
		// sees one value.
		if((tempStr.indexOf("^;")) >= 0) {
		    disStr = tempStr.replaceAll("\\^;", ",");
		}
		if(tempStr.startsWith("!")) {
		    newStr += FMClientUtil.getNativeString(disStr.substring(1, disStr.length()));
		    newSRText += tempStr.substring(1, tempStr.length());
		}
		else {
		    newStr += FMClientUtil.getNativeString(disStr);
		    newSRText += tempStr;
		}
		if (strTknzr.hasMoreTokens()) {
		    if(clientshow == false) {
			newStr += "...";
			clientshow = true;
		    }
		    newSRText += ",";
		}
	    }   
	    specificReasonField.setText(newStr);
	    selectedList.setProperty("sr", newSRText);
        }
        else {
	    specificReasonField.setText(getString("All"));
	}
	if (srText != null &&  srText.startsWith("!"))
	    specificReasonCombo.setSelectedIndex(1);

        specificReasonBtn = new JButton("...");
        specificReasonBtn.setPreferredSize(new Dimension(21, 21));
        specificReasonBtn.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
		    Vector specificReasonVector = new Vector();
		    try {
			// Same chooser flow as probable cause, except "^;" is turned into "," for the field
			// text only.
			specificReasonVector = faultAPI.getAllSpecificReason();
		    } catch (RemoteException re) {
			System.out.println("Exception in AlarmNotificationModifyDialog.java when calling getAllSpecificReason." + re);
		    }
		    specificReasonString = (String[])specificReasonVector.toArray(new String[specificReasonVector.size()]);
                    SelectCriteriaDialog scd = new SelectCriteriaSubDialog(getThis(),
									   specificReasonString,
									   "SpecificReason",
									   selectedList.getProperty("sr")
									   );
                    int option = scd.showDialog();
                    if (option == JOptionPane.OK_OPTION) {
			selectedList.setProperty("sr", scd.getSelectedCriterias());
                        StringTokenizer strTknzr = new StringTokenizer(scd.getSelectedCriterias(), ",");
                        String newStr = "";
                        while(strTknzr.hasMoreTokens()) {
			    String str = strTknzr.nextToken();
			    if((str.indexOf("^;")) >= 0) {
				str = str.replaceAll("\\^;", ",");
			    }
			    if(str.equalsIgnoreCase("All")) {

                                newStr += FMClientUtil.getString(str);
			    }
			    else {
                                newStr += FMClientUtil.getNativeString(str);
			    }
                            if (strTknzr.hasMoreTokens()) {
                                newStr += "...";
				break;
			    }
                        }
                        specificReasonField.setText(newStr);
		    }
                }
            });

        // Entity Type --
        entityTypeField = new JTextField(16);
        entityTypeField.setPreferredSize(new Dimension(100, 21));
        entityTypeField.setEditable(false);
	entityTypeField.setText(getString("All"));

	entityTypeCombo = new JComboBox();
        entityTypeCombo.addItem(getString("include"));
        entityTypeCombo.addItem(getString("un-include"));
        entityTypeCombo.setPreferredSize(new Dimension(75, 21));

	// Entity types are parsed the same way as probable causes: a leading "!" is stripped into
	// selectedList, the field shows native names, and the first token decides the combo.
	String etText = filterProp.getProperty("entityType");
	String newETText = "";
        if (etText != null && (!etText.equalsIgnoreCase(""))) {
	    StringTokenizer strTknzr = new StringTokenizer(etText, ",");
	    String newStr = "";
	    boolean clientshow = false;
	    while(strTknzr.hasMoreTokens()) {
		String tempStr = strTknzr.nextToken();
		if(tempStr.startsWith("!")) {
		    newStr += FMClientUtil.getNativeString(tempStr.substring(1, tempStr.length()));
		    newETText += tempStr.substring(1, tempStr.length());
		}
		else {
		    newStr += FMClientUtil.getNativeString(tempStr);
		    newETText += tempStr;
		}
		if (strTknzr.hasMoreTokens()) {
		    if(clientshow == false) {
			newStr += "...";
			clientshow = true;
		    }
		    newETText += ",";
		}
	    }
	    entityTypeField.setText(newStr);
	    selectedList.setProperty("entity", newETText);
        }
        else {
	    entityTypeField.setText(getString("All"));
	}
	if (etText != null &&  etText.startsWith("!"))
	    entityTypeCombo.setSelectedIndex(1);


        entityTypeBtn = new JButton("...");
        entityTypeBtn.setPreferredSize(new Dimension(21, 21));
        entityTypeBtn.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    Vector entityVector = new Vector();
		    try {
			// Same chooser flow as probable cause, using the fault API's list of alarm entity
			// types.
			entityVector = faultAPI.getAlarmEntityType();
		    } catch (RemoteException re) {
			System.out.println("Exception in AlarmNotificationModifyDialog.java when calling getAlarmEntityType." + re);
		    }
		    entityString = (String[])entityVector.toArray(new String[entityVector.size()]);
                    SelectCriteriaDialog scd = new SelectCriteriaSubDialog(getThis(),
									   entityString,
									   "entityType",
									   selectedList.getProperty("entity")
									   );
                    int option = scd.showDialog();
                    if (option == JOptionPane.OK_OPTION) {
			selectedList.setProperty("entity", scd.getSelectedCriterias());
                        StringTokenizer strTknzr = new StringTokenizer(scd.getSelectedCriterias(), ",");
                        String newStr = "";
                        while(strTknzr.hasMoreTokens()) {
			    String str = strTknzr.nextToken();
			    if(str.equalsIgnoreCase("All")) {
                                newStr += FMClientUtil.getString(str);
			    }
			    else {
                                newStr += FMClientUtil.getNativeString(str);
			    }
                            if (strTknzr.hasMoreTokens()) {
                                newStr += "...";
				break;
			    }
                        }
                        entityTypeField.setText(newStr);
		    }
                }
            });

	// Index 0 is always Email; index 1 exists only when FMClientUtil.ENABLE_SMS is set, and the
	// handlers below treat any index 1 as SMS.
	rulesCombo = new JComboBox();
	rulesCombo.addItem(getString("Email"));
	if (FMClientUtil.ENABLE_SMS) {
	    rulesCombo.addItem(getString("sms"));
	}
	rulesCombo.setPreferredSize(new Dimension(75, 21));

	// Switching to SMS relabels the address prompt and disables every mail subject and body
	// control; switching back to Email re-enables them.
	rulesCombo.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    if (((JComboBox)e.getSource()).getSelectedIndex() == 0) {
			idLabel.setText(getString("enterId"));
			mailTitleButton.setEnabled(true);
			mailMessageButton.setEnabled(true);
			mailTextArea.setEditable(true);
			mailTextArea.setEnabled(true);
			mailSubject.setEnabled(true);
			mailContent.setEnabled(true);
			mailSubjectTextField.setEnabled(true);
			mailSubjectTextField.setEditable(true);
			mailNote.setEnabled(true);
		    } else if(((JComboBox)e.getSource()).getSelectedIndex() ==1) {
			idLabel.setText(getString("entersms"));
			mailTextArea.setEnabled(false);
			mailTextArea.setEditable(false);
			mailSubject.setEnabled(false);
			mailContent.setEnabled(false);
			mailSubjectTextField.setEnabled(false);
			mailSubjectTextField.setEditable(false);
			mailNote.setEnabled(false);
			mailTitleButton.setEnabled(false);
			mailMessageButton.setEnabled(false);
		    }
		}
	    });
	activateTheRuleCombo = new JComboBox();
        activateTheRuleCombo.addItem(getString("atOnce"));
        activateTheRuleCombo.addItem(getString("activateLater"));
        activateTheRuleCombo.setPreferredSize(new Dimension(75, 21));

	// isEnabled "false" selects "activateLater"; any other value leaves "atOnce" selected.
	String activateStat = filterProp.getProperty("isEnabled");
	if(activateStat.equalsIgnoreCase("false"))
	    activateTheRuleCombo.setSelectedIndex(1);



	// Address and message settings come from the filter's additional properties: toAddress,
	// subject and content for email, SMSNumber for SMS.
	if (alarmFltr.getFilterType() == BasicFilter.TYPE_EMAIL) {
	    rulesCombo.setSelectedIndex(0);
	    Properties prop = alarmFltr.getAddProperties();
	    String toAddress = prop.getProperty("toAddress");
	    idTextArea.setText(toAddress);

	    String mailSub = prop.getProperty("subject");
	    mailSubjectTextField.setText(mailSub);
	    String content = prop.getProperty("content");
	    mailTextArea.setText(content);
	} 
	else if (alarmFltr.getFilterType() == BasicFilter.TYPE_SMS) {
	    // The SMS number is loaded even when SMS is disabled, in which case the combo stays on
	    // Email; selecting index 1 fires the listener above, which disables the mail fields.
	    if (FMClientUtil.ENABLE_SMS) {
		rulesCombo.setSelectedIndex(1);
	    }
	    
	    Properties prop = alarmFltr.getAddProperties();
	    String str = prop.getProperty("SMSNumber");
	    idTextArea.setText(str);
	}

        // Button!
        helpButton = new JButton(getString("Help"));
	helpButton.setPreferredSize(new Dimension(80, 24));

        cancelButton = new JButton(getString("Cancel"));
        cancelButton.setMnemonic('C');
        cancelButton.setPreferredSize(new Dimension(80, 24));
        // Cancel discards all edits; nothing is sent to the fault API.
        cancelButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    getThis().setVisible(false);
		    getThis().dispose();
                }
            });

	testMessageButton = new JButton(getString("TestMessage"));
	testMessageButton.setMnemonic('S');
        testMessageButton.setPreferredSize(new Dimension(145, 24));
        // Sends a test message to the trimmed address or number in the text area, by mail when
        // Email is selected and by SMS otherwise; a blank entry shows a prompt and moves focus
        // back to the text area.
        testMessageButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
		    if (rulesCombo.getSelectedIndex() == 0) {
			if (! idTextArea.getText().trim().equals("")) {
			    FMClientUtil.getAlarmAPI().sendTestMail(idTextArea.getText().trim());
			    JOptionPane.showMessageDialog(
							  getThis(), 
							  getString("testMessageSent")); 
			} else {
			    if (rulesCombo.getSelectedIndex() == 0) {
				JOptionPane.showMessageDialog(
							      getThis(), 
							      getString("pleaseEnterEmailID"));
			    } else {
				JOptionPane.showMessageDialog(
							      getThis(), 
							      getString("pleaseEnterSMS"));
			    }
			    idTextArea.requestFocus(); 
			}
		    } else {
			if (! idTextArea.getText().trim().equals("")) {
			    FMClientUtil.getAlarmAPI().sendTestSMS(idTextArea.getText().trim());
			    JOptionPane.showMessageDialog(
							  getThis(), 
							  getString("testMessageSent")); 
			} else {
			    if (rulesCombo.getSelectedIndex() == 0) {
				JOptionPane.showMessageDialog(
							      getThis(), 
							      getString("pleaseEnterEmailID"));
			    } else {
				JOptionPane.showMessageDialog(
							      getThis(), 
							      getString("pleaseEnterSMS"));
			    }
			    idTextArea.requestFocus(); 
			}

		    }
                }
		});

        okButton = new JButton(getString("OK"));
        okButton.setMnemonic('O');
        okButton.setPreferredSize(new Dimension(80, 24));
        // Rebuilds criteriaProp from selectedList and the combos, then replaces the stored rule;
        // every validation failure returns early and leaves the dialog open for correction.
        okButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
		    // Only value keys are removed; display-name keys placed earlier stay and travel with
		    // the saved rule.
		    criteriaProp.remove("probableCause");
		    criteriaProp.remove("specialReason");
		    criteriaProp.remove("entityType");
		    criteriaProp.remove("severity");
		    criteriaProp.remove("source");
		    criteriaProp.remove("neType");
		    criteriaProp.remove("neGroup");
		    String pcNameList = selectedList.getProperty("pc");
		    // Include with "All" adds no key, which means no constraint; exclude with "All" is
		    // refused, and exclude of "p1,p2" is stored as "!p1,!p2".
		    if(probableCauseCombo.getSelectedIndex() == 0 ) {
			if (pcNameList.equalsIgnoreCase("All") == false) { // All
			    criteriaProp.put("probableCause", pcNameList);
			}
		    } else {
			if (pcNameList.equalsIgnoreCase("All") == true ) {
			    JOptionPane.showMessageDialog(
							  getThis(), 
							  getString("probableCause") + " : " + 
							  getString("inCorrectExcludeAll"));
			    return;
			} else {
			    StringTokenizer newStrTknzr = new StringTokenizer(pcNameList, ",");
			    pcNameList = "";
			    while(newStrTknzr.hasMoreElements()) {
				pcNameList += "!"+newStrTknzr.nextElement();
				if (newStrTknzr.hasMoreElements()) pcNameList += ",";
			    }
			    criteriaProp.put("probableCause", pcNameList);
			    
			}
		    }
		    // The limit is checked on the final string, so in exclude mode the added "!" and
		    // commas count toward the 4000 characters.
		    if(pcNameList.length()>4000) {
			JOptionPane.showMessageDialog(
						      getThis(), 
						      getString("probableCause") + " : " + 
						      getString("criteriaExceedsLimit"));
			return;
		    }

		    String srNameList = selectedList.getProperty("sr");
		    // Specific reasons follow the same include, exclude and length rules as probable
		    // causes.
		    if (specificReasonCombo.getSelectedIndex() == 0 ) {
			if (srNameList.equalsIgnoreCase("All") == false) {
			    criteriaProp.put("specialReason", srNameList);
			}
		    } else {
			if (srNameList.equalsIgnoreCase("All") == true) {
			    JOptionPane.showMessageDialog(
							  getThis(), 
							  getString("specialReason") + " : " + 
							  getString("inCorrectExcludeAll"));
			    return;
			} else {
			    StringTokenizer newStrTknzr = new StringTokenizer(srNameList, ",");
			    srNameList = "";
			    while(newStrTknzr.hasMoreElements()) {
				srNameList += "!"+newStrTknzr.nextElement();
				if (newStrTknzr.hasMoreElements()) srNameList += ",";
			    }
			    criteriaProp.put("specialReason", srNameList);

			}
		    }
		    if(srNameList.length() > 4000) {
			JOptionPane.showMessageDialog(
						      getThis(), 
						      getString("SpecificReason") + " : " + 
						      getString("criteriaExceedsLimit"));
			return;
		    }

		    String entityName = selectedList.getProperty("entity");
		    // Entity types follow the same include and exclude rules, without a length check.
		    if (entityTypeCombo.getSelectedIndex() == 0) {
			if (entityName.equalsIgnoreCase("All") == false) {
			    criteriaProp.put("entityType", entityName);
			}
		    } else {
			if (entityName.equalsIgnoreCase("All") == true) {
			    JOptionPane.showMessageDialog(
							  getThis(), 
							  getString("entityType") + " : " + 
							  getString("inCorrectExcludeAll"));
			    return;
			} else {
			    StringTokenizer newStrTknzr = new StringTokenizer(entityName, ",");
			    entityName = "";
			    while(newStrTknzr.hasMoreElements()) {
				entityName += "!"+newStrTknzr.nextElement();
				if (newStrTknzr.hasMoreElements()) entityName += ",";
			    }
			    criteriaProp.put("entityType", entityName);

			}
		    }

		    // severity
		    if(severityCombo.getSelectedIndex() == 0) {
			// Severity names are mapped back to codes by their index in severityName, with 5
			// written as "-1"; "Critical,Unknown" becomes "1,-1", and an "All" entry leaves the
			// key out.
			StringTokenizer selItem = new StringTokenizer(selectedList.getProperty("severity"), ",");
			boolean allOptionSelected = false;
			char ch = '1';
			String newString = "";
			while(selItem.hasMoreElements()) {
			    String tempString = (String)selItem.nextElement();
			    char tempCh = ch;
			    for(int i = 0; i < severityName.length; i++, tempCh++) {
				if ( i == 0 && tempString.equalsIgnoreCase("All")) {
				    allOptionSelected = true;
				} else if (tempString.equalsIgnoreCase(severityName[i])) {
				    String var = String.valueOf(i);
				    if(var.equals("5"))
					var = "-1";
				    newString += var;
				}
			    }
			    if (selItem.hasMoreElements()) newString += ",";
			}
			System.out.println("severity newString " + newString);
			if (allOptionSelected == false) {
			    criteriaProp.put("severity", newString);
			}
		    } else {
			// Exclude mode maps names the same way and then prefixes each code with "!", so
			// "Critical,Unknown" becomes "!1,!-1"; an "All" entry is refused.
			StringTokenizer selItem = new StringTokenizer(selectedList.getProperty("severity"), ",");
			boolean allOptionSelected = false;
			char ch = '0';
			String newString = "";

			while(selItem.hasMoreElements()) {
			    String tempString = (String)selItem.nextElement();
			    char tempCh = ch;
			    for(int i = 0; i < severityName.length; i++, tempCh++) {
				if (i == 0 && tempString.equalsIgnoreCase("All")) {
				    allOptionSelected = true;
				} else if (tempString.equalsIgnoreCase(severityName[i])) {
				    String var = String.valueOf(i);
				    if(var.equals("5"))
					var = "-1";
				    newString += var;
				} 
			    }
			    if (selItem.hasMoreElements()) newString += ",";
			}
			if (allOptionSelected == true) {
			    JOptionPane.showMessageDialog(
							  getThis(), 
							  getString("severity") + " : " + 
							  getString("inCorrectExcludeAll"));
			    return;
			} else {
			    StringTokenizer newStrTknzr = new StringTokenizer(newString, ",");
			    newString = "";
			    while(newStrTknzr.hasMoreElements()) {
				newString += "!"+newStrTknzr.nextElement();
				if (newStrTknzr.hasMoreElements()) newString += ",";
			    }
			    criteriaProp.put("severity", newString);
			    System.out.println("severity newString " + newString);
			}
		    }
		    // The NE list is saved under selectedType, "source" or "neType", and the group list
		    // under neGroup; "All" on either side adds nothing.
		    String neType = selectedList.getProperty("NE");
		    String neGrpValue = selectedList.getProperty("NEGroup");
		    System.out.println("########### neGrpValue : " + neGrpValue);
		    // neType, neGroup
		    if (NECombo.getSelectedIndex() == 0) {
			System.out.println("neType " + neType);
			if (neType.equalsIgnoreCase("All") == false) {
			    criteriaProp.put(selectedType, neType);
			}
			if (neGrpValue.equalsIgnoreCase("All") == false) {
			    criteriaProp.put("neGroup", neGrpValue);
			}
		    } else {
			// exclude
			if (neType.equalsIgnoreCase("All") == false) {
			    StringTokenizer newStrTknzr = new StringTokenizer(neType, ",");
			    neType = "";
			    while(newStrTknzr.hasMoreElements()) {
				neType += "!"+newStrTknzr.nextElement();
				if (newStrTknzr.hasMoreElements()) neType += ",";
			    }	       
			    criteriaProp.put(selectedType, neType);
			} 
			if (neGrpValue.equalsIgnoreCase("All") == false) {
			    StringTokenizer newStrTknzr = new StringTokenizer(neGrpValue, ",");
			    neGrpValue = "";
			    while(newStrTknzr.hasMoreElements()) {
				neGrpValue += "!"+newStrTknzr.nextElement();
				if (newStrTknzr.hasMoreElements()) neGrpValue += ",";
			    }	       
			    criteriaProp.put("neGroup", neGrpValue);
			} 
			// After prefixing, a non-"All" list no longer equals "All", so this refusal triggers
			// only when both the NE and group lists are "All".
			if((neType.equalsIgnoreCase("All") == true) && (neGrpValue.equalsIgnoreCase("All") == true)) {
			    JOptionPane.showMessageDialog(
							  getThis(), 
							  getString("NETypSel") + " : " + 
							  getString("inCorrectExcludeAll"));
			    return;
			}
		    }

		    // The activation combo maps index 0 to isEnabled "true" and index 1 to "false".
		    if(activateTheRuleCombo.getSelectedIndex() == 0)
			criteriaProp.setProperty("isEnabled", "true");
		    else
			criteriaProp.setProperty("isEnabled", "false");

		    // The rule name field is disabled, so the new filter keeps the original name and
		    // replaces the same rule.
		    BasicFilter alrmFilter = new BasicFilter();
		    alrmFilter.setName(ruleNameField.getText());
		    // The criteria are converted forward for storage, reversing the
		    // changeBackFilterRuleCritProp step done while loading.
		    criteriaProp = moApi.changeFilterRuleCritProp(criteriaProp);
		    alrmFilter.setProperties(criteriaProp);
		    System.out.println("criteriaProp : " + criteriaProp);
		    // Remove if exists.
		    try {
			// The existing rule is removed by name first; a failure here is printed and saving
			// still goes ahead.
			faultAPI.removeSpecailFilter(ruleNameField.getText());
		    } catch(Exception ee) {
			ee.printStackTrace();
		    }
		    if (rulesCombo.getSelectedIndex() == 0) {
			//email and alarm has been chosen
			alrmFilter.setFilterType(BasicFilter.TYPE_EMAIL);
			// Email rules carry the address list, subject and body, with placeholders such as
			// "{A}", as additional properties.
			Properties extraProperties = new Properties();
			extraProperties.put("toAddress", idTextArea.getText());
			extraProperties.put("subject", mailSubjectTextField.getText());
			extraProperties.put("content", mailTextArea.getText());
			alrmFilter.setAddProperties(extraProperties);
			String ruleName = ruleNameField.getText();
			if(ruleName != null && !ruleName.equals("")) {
			    // added turns true only once addSpecailFilter returns, so the original rule is
			    // restored only when the add itself threw; a failure in the operation log after a
			    // successful add does not restore it.
			    boolean added = false;
			    try {
				faultAPI.addSpecailFilter(alrmFilter);
				added = true;
				faultAPI.writeOperationLog(
							   FMClientUtil.getUserName(),
							   FMClientUtil.getClientAddress(), 
							   FMConstant.OP_NOTIFY_CHANGE, 
							   ruleNameField.getText(),
							   getString("EMAIL"));
				
			    } catch (RemoteException re) {
				System.out.println("Exception in AlarmNotificationModifyDialog.java when calling addSpecailFilter." + re);
				if (!added)
				    restoreOriginalFilter(re);
			    }
			    // The dialog closes after a save attempt whether it succeeded or not; a blank rule
			    // name instead shows a prompt and keeps it open.
			    getThis().setVisible(false);
			    getThis().dispose();
			} else {
			    JOptionPane.showMessageDialog(
							  getThis(), 
							  getString("PleaseenteralarmnotificationruleName"));
			    ruleNameField.requestFocus();
			} 
		    } else if (rulesCombo.getSelectedIndex() == 1) {
			//Pager and Alarm has been chosen
			alrmFilter.setFilterType(BasicFilter.TYPE_SMS);
			// SMS rules carry only the number text as an additional property.
			Properties extraProperties = new Properties();
			extraProperties.put("SMSNumber", idTextArea.getText());
			alrmFilter.setAddProperties(extraProperties);
			String ruleName = ruleNameField.getText();
			if(ruleName != null && !ruleName.equals("")) {
			    boolean added = false;
			    try {
				faultAPI.addSpecailFilter(alrmFilter);
				added = true;
				faultAPI.writeOperationLog(
							   FMClientUtil.getUserName(),
							   FMClientUtil.getClientAddress(), 
							   FMConstant.OP_NOTIFY_CHANGE, 
							   ruleNameField.getText(),
							   getString("EMAIL"));
				
			    } catch (RemoteException re) {
				System.out.println("Exception in AlarmNotificationAddDialog.java when calling addSpecailFilter." + re);
				if (!added)
				    restoreOriginalFilter(re);
			    }
			    getThis().setVisible(false);
			    getThis().dispose();
			} else {
			    JOptionPane.showMessageDialog(
							  getThis(), 
							  getString("PleaseenteralarmnotificationruleName"));
			    ruleNameField.requestFocus();
			} 
		    }

		    System.out.println("Alarm Notification Rule has been added.");
                }
		});
    }

    private String getMultiSelectedList(String originalItems[], String selectedItems) {

	StringTokenizer selItem = new StringTokenizer(selectedItems, ",");
	char ch = 'a';
	String newString = "";

	while(selItem.hasMoreElements()) {
	    String tempString = (String)selItem.nextElement();
	    char tempCh = ch;
	    for(int i = 0; i < originalItems.length; i++, tempCh++) {
		if (tempString.equalsIgnoreCase(getString(originalItems[i])))
		    newString += tempCh;
	    }
	    if (selItem.hasMoreElements()) newString += ",";
	}
	return newString;
    }

    /**
     * Returns the localized text for a resource key through FMClientUtil.
     */
    public String getString(String key){
	return FMClientUtil.getString(key);
    }

    /**
     * Re-adds the rule this dialog was opened with, after converting its properties forward for
     * storage the same way the new rule's were, then shows the original failure text in an error
     * dialog.
     */
    private void restoreOriginalFilter(RemoteException re) {
	try {
	    alarmFltr.setProperties(moApi.changeFilterRuleCritProp(alarmFltr.getProperties()));
	    faultAPI.addSpecailFilter(alarmFltr);
	} catch (Exception ee) {
	    ee.printStackTrace();
	}
	JOptionPane.showMessageDialog(this, re.toString(),
				      getString("ModifyNotificationRules"), JOptionPane.ERROR_MESSAGE);
    }
    
    /**
     * Puts the rule name and criteria panels in the centre and the button bar at the bottom.
     */
    private void build() {
        contentPanel.setLayout(new BorderLayout());
        contentPanel.add(buildMainPane(), BorderLayout.CENTER);
        contentPanel.add(buildButtonBar(), BorderLayout.SOUTH);
    }

    private Component buildHeader() {
        return new HeaderPanel(
                               "Alarm Setting",
                               "Seting Rules of Alarm.\n" +
                               "Each tab provides a context-sensitive help button.",
                               ResourceManager.getIcon("aboutDialog.icon"),
                               80);
    }

    /**
     * Lays out a name panel over a criteria panel; each criterion row uses columns 0 to 3 for
     * label, include/exclude combo, read-only field and "..." button.
     */
    private Component buildMainPane() {

	// Name
	JPanel namePane = new JPanel();
	// One GridBagConstraints object is reused for every component, so settings such as fill and
	// insets carry forward and each row resets gridx and gridy.
	GridBagLayout gridbag = new GridBagLayout();
	GridBagConstraints gbc = new GridBagConstraints();
	namePane.setLayout(gridbag);
	namePane.setBorder(BorderFactory.createTitledBorder(getString("RuleName"))); // Set border
	gbc.fill = GridBagConstraints.HORIZONTAL;
	gbc.anchor = GridBagConstraints.NORTH;
	gbc.insets = new  Insets(2,5,5,5);
	gbc.gridy = 0;
        gbc.gridx = 0;
	gbc.weightx = 0.5; gbc.weighty = 0.5;
	JLabel ruleLabel = new JLabel(getString("RuleName") + ":");
	// Overrides the weightx of 0.5 set just above, so the label gets 1.0 and the name field, set
	// next, gets 3.
	gbc.weightx = 1.0; 
	gridbag.setConstraints(ruleLabel, gbc);
	namePane.add(ruleLabel);
	gbc.gridx++;
	gbc.weightx = 3;
	gridbag.setConstraints(ruleNameField, gbc);
	namePane.add(ruleNameField);

        JPanel criteriaPanel = new JPanel();
	// The criteria panel shares the same GridBagLayout instance; constraints are recorded per
	// component, so the two panels do not clash.
	criteriaPanel.setLayout(gridbag);


	gbc.gridy = 0;
	gbc.gridwidth = 1;
        gbc.gridx = 0;
	JLabel entityType = new JLabel(getString("IfEntityType"));
	gridbag.setConstraints(entityType, gbc);
	criteriaPanel.add(entityType);

	gbc.gridx++;
	gridbag.setConstraints(entityTypeCombo, gbc);
	criteriaPanel.add(entityTypeCombo);

	gbc.gridx++;
        gridbag.setConstraints(entityTypeField, gbc);
        criteriaPanel.add(entityTypeField);

	gbc.gridx++;
        gridbag.setConstraints(entityTypeBtn, gbc);
        criteriaPanel.add(entityTypeBtn);

	gbc.gridy++;
	gbc.gridx = 0;
	JLabel label1 = new JLabel(getString("andProbableCause"));
	gridbag.setConstraints(label1, gbc);
	criteriaPanel.add(label1);

	gbc.gridx++;
        gridbag.setConstraints(probableCauseCombo, gbc);
        criteriaPanel.add(probableCauseCombo);

	gbc.gridx++;
        gridbag.setConstraints(probableCauseField, gbc);
        criteriaPanel.add(probableCauseField);

	gbc.gridx++;
        gridbag.setConstraints(probableCauseBtn, gbc);
        criteriaPanel.add(probableCauseBtn);

	gbc.gridy++;
	gbc.gridx = 0;
	JLabel label2 = new JLabel(getString("andSpecificReason"));
        gridbag.setConstraints(label2, gbc);
	criteriaPanel.add(label2);

	gbc.gridx++;
        gridbag.setConstraints(specificReasonCombo, gbc);
        criteriaPanel.add(specificReasonCombo);

	gbc.gridx++;
        gridbag.setConstraints(specificReasonField, gbc);
        criteriaPanel.add(specificReasonField);

	gbc.gridx++;
        gridbag.setConstraints(specificReasonBtn, gbc);
        criteriaPanel.add(specificReasonBtn);

	//NE type selection
	gbc.gridy++;
	gbc.gridx = 0;
	JLabel neType = new JLabel(getString("NETypSel") + ":");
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

	gbc.gridy++;
	gbc.gridx = 0;
	JLabel label3 = new JLabel(getString("andSeverity"));
        gridbag.setConstraints(label3, gbc);
	criteriaPanel.add(label3);

	gbc.gridx++;
        gridbag.setConstraints(severityCombo, gbc);
        criteriaPanel.add(severityCombo);

	gbc.gridx++;
        gridbag.setConstraints(severityField, gbc);
        criteriaPanel.add(severityField);

	gbc.gridx++;
        gridbag.setConstraints(severityBtn, gbc);
        criteriaPanel.add(severityBtn);


	gbc.gridy++;
	gbc.gridx = 0;
	JLabel ruleType = new JLabel(getString("Then"));
        gridbag.setConstraints(ruleType, gbc);
	criteriaPanel.add(ruleType);

	gbc.gridx++;
        gridbag.setConstraints(rulesCombo, gbc);
        criteriaPanel.add(rulesCombo);

	// The address or number text area and the mail rows sit in column 2, leaving column 1 empty
	// under the combos.
	gbc.gridy++;
	gbc.gridx = 0;
	gridbag.setConstraints(idLabel, gbc);
	criteriaPanel.add(idLabel);

	gbc.gridx = 2;
	JScrollPane js1 = new JScrollPane(idTextArea);
	gridbag.setConstraints(js1, gbc);
	criteriaPanel.add(js1);

	gbc.gridy++;
	gbc.gridx = 2;
	gridbag.setConstraints(noteLabel, gbc);
	criteriaPanel.add(noteLabel);

	gbc.gridy++;
	gbc.gridx = 0;
	gridbag.setConstraints(mailSubject, gbc);
	criteriaPanel.add(mailSubject);
	gbc.gridx = 2;
	gridbag.setConstraints(mailSubjectTextField, gbc);
	criteriaPanel.add(mailSubjectTextField);
	gbc.gridx++;
	gridbag.setConstraints(mailTitleButton, gbc);
	criteriaPanel.add(mailTitleButton);

	gbc.gridy++;
        gbc.gridwidth = 1;
	gbc.gridx = 0;
	gridbag.setConstraints(mailContent, gbc);
	criteriaPanel.add(mailContent);

	gbc.gridx = 2;
	JScrollPane js2 = new JScrollPane(mailTextArea);
	gridbag.setConstraints(js2, gbc);
	criteriaPanel.add(js2);
	
	gbc.gridx++;
	gridbag.setConstraints(mailMessageButton, gbc);
	criteriaPanel.add(mailMessageButton);

	gbc.gridy++;
	gbc.gridx = 2;
	gridbag.setConstraints(mailNote, gbc);
	criteriaPanel.add(mailNote);


	criteriaPanel.setBorder(BorderFactory.createTitledBorder(getString("SetCriteria"))); // Set border
	JPanel mainPan = new JPanel(new BorderLayout());
	mainPan.add(namePane, BorderLayout.NORTH);
	mainPan.add(criteriaPanel, BorderLayout.CENTER);
	mainPan.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
	return mainPan;
    }

    /**
     * Right-aligned row holding the test, OK and Cancel buttons.
     */
    private JPanel buildButtonBar() {
	JPanel buttonPanel = new JPanel();
	FlowLayout flowLay = new FlowLayout(FlowLayout.RIGHT);
	buttonPanel.setLayout(flowLay);
	buttonPanel.add(testMessageButton);
	buttonPanel.add(okButton);
	buttonPanel.add(cancelButton);
	return buttonPanel;
    }

    /**
     * Maps an NE id to its display name; "ne1*" is looked up as "ne1", and an id with no entry is
     * returned as given after the trailing "*" is removed.
     */
    public String getNeString(String str) {
	// Check if neid ends with Asterix
	if(str.endsWith("*")) {
	    str = str.substring(0, str.length()-1 );
	}
	// The full NE table is fetched from moApi once and cached in neProptries for later calls.
	if (neProptries == null) {
	    neProptries = moApi.getAllNEInformation();
	}
	String neDispName = neProptries.getProperty(str);
	if (neDispName == null) {
	    return str;
	} else {
	    return neDispName;
	}
    }
}
