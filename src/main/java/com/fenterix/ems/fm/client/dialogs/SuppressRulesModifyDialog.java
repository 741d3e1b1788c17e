/*
 * A modal dialog for editing an existing alarm filter rule, which can be a discard, suppress or
 * aging rule. The constructor takes the filter's criteria properties, passes them through
 * moApi.changeBackFilterRuleCritProp, and uses them to prefill five criteria rows: severity,
 * probable cause, specific reason, entity type and network element or group. Each row has a
 * read-only text field, an include or un-include combo and a "..." chooser button. Chosen values
 * are kept as plain comma lists in selectedList. The OK handler rebuilds criteriaProp from them,
 * adding a "!" prefix to each item for un-include, then removes the old filter by name, adds a new
 * one of the type chosen in rulesCombo, and writes an operation log.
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

/**
 * The constructor builds the dialog and shows it in one step. The dialog is modal, so the caller
 * gets control back only after OK or Cancel hides it.
 */
final class SuppressRulesModifyDialog extends JDialog
{
    /**
     * Replaces the dialog's default content pane; build() lays everything out on this panel.
     */
    private JPanel contentPanel;

    /**
     * The OK handler takes the new filter's name from this field, so it must keep the name of the
     * filter being replaced.
     */
    private JTextField ruleNameField;
    /**
     * Each criterion uses three widgets: a field showing a display form of the selection, a combo
     * where index 0 means include and index 1 means un-include, and a "..." button that opens a
     * chooser.
     */
    private JTextField probableCauseField;
    private JComboBox probableCauseCombo;
    private JButton probableCauseBtn;
    private JTextField specificReasonField;
    private JComboBox specificReasonCombo;
    private JButton specificReasonBtn;
    private JTextField entityTypeField;
    private JComboBox entityTypeCombo;
    private JButton entityTypeBtn;
    /**
     * Index 0 is discard, 1 is suppress and 2 is age; these indices drive both the prefill and the
     * type of filter added on OK.
     */
    private JComboBox rulesCombo;
    private JTextField NEField;
    private JComboBox NECombo;
    private JButton NEBtn;
    private JButton helpButton, okButton, cancelButton;

    /**
     * Supplies the chooser option lists and carries out the removal and re-adding of filters.
     */
    ClientAlarmAPI alarmapi = null;

    /**
     * These arrays start as just "All" and are replaced by the server list each time the matching
     * chooser button is pressed.
     */
    String[] entityString = {"All"};
    String[] probableCauseString = {"All"};
    String[] specificReasonString = {"All"};

    /**
     * The rule being edited. Its name fills ruleNameField, and its type selects both the prefilled
     * rulesCombo entry and the removal call made on OK.
     */
    BasicFilter alarmFltr = null;

    /**
     * Working selection per criterion, under the keys entity, pc, sr, NE, NEGroup and severity.
     * Each value is a comma list of names without the "!" prefix, or "All".
     */
    private Properties selectedList = null;

    /**
     * Used only to write the operation log after a successful save.
     */
    UFaultAPI utfaultAPI = null;
    protected String userName = null;
    protected String clientIPAddress = null;
    Topo2FMClientAPI moApi = null;

    /**
     * These vectors are filled lazily on the first click of the matching button, so each list is
     * fetched from the alarm API at most once per dialog.
     */
    Vector probableCauseVector = null;
    Vector specificReasonVector = null;
    Vector entityVector = null;
    Vector neVect = null;

    /**
     * Cache of NE information used by getNeString; it is loaded on first use.
     */
    Properties neProptries = null;

    private JTextField severityField;
    private JComboBox severityCombo;
    private JButton severityBtn;

    /**
     * The position in this array is the stored severity code, so "Critical" is 1. The exception is
     * "Unknown": it sits at index 5 but is stored as -1. Index 0, "All", means no severity
     * criterion.
     */
    protected String[] severityName =
    {
        "All", "Critical", "Major", "Minor", "Warning", "Unknown"
    };

    /**
     * Starts empty. Display-name keys are added while prefilling and by the NE chooser, and the OK
     * handler adds the criteria keys. The whole set becomes the new filter's properties.
     */
    Properties criteriaProp = null;
	/**
	 * Holds either "source" or "neType". It decides the key under which the NE selection is saved
	 * and how the NE tree chooser is opened.
	 */
	protected String selectedType = "source";

    /**
     * The services and alarmFltr are set before initComponents because it reads both. build()
     * comes after it because the layout adds widgets that initComponents creates.
     */
    SuppressRulesModifyDialog(Dialog parent, BasicFilter alarmFltr)
    {
        // Passing true makes the dialog modal, which is why setVisible(true) at the end blocks
        // until the dialog closes.
        super(parent,true);
        criteriaProp = new Properties();
        alarmapi = FMClientUtil.getAlarmAPI();
        moApi = FMClientUtil.getMoAPI();
        utfaultAPI = FMClientUtil.getFaultAPI();
        userName = FMClientUtil.getUserName();
        clientIPAddress = FMClientUtil.getClientAddress();
        this.alarmFltr = alarmFltr;
        initComponents();
        build();

        setTitle(getString("ModifyingSuppressRules"));
        // pack() must run before setLocationRelativeTo so that centring uses the final size.
        pack();
        setResizable(false);
        setLocationRelativeTo(parent);
        setVisible(true);
    }

    /**
     * Inside the anonymous listeners "this" refers to the listener, so they call this method to
     * get the dialog as the parent for choosers and message boxes.
     */
    JDialog getThis()
    {
        return this;
    }

    /**
     * Creates every widget and prefills it from the filter's converted properties. It also
     * registers the chooser, OK and Cancel listeners, which share selectedList, selectedType and
     * criteriaProp.
     */
    private void initComponents()
    {
        contentPanel = new JPanel();
        setContentPane(contentPanel);

        // Each criterion defaults to "All". When the filter has no stored value for a key, the OK
        // handler then finds "All" there and adds no criterion.
        selectedList = new Properties();
        selectedList.setProperty("entity", "All");
        selectedList.setProperty("pc", "All");
        selectedList.setProperty("sr", "All");
        selectedList.setProperty("NE", "All");
        selectedList.setProperty("NEGroup", "All");
	selectedList.setProperty("severity","All");

        ruleNameField = new JTextField(16);
        ruleNameField.setPreferredSize(new Dimension(250, 21));
        // Disabled so that the name saved on OK matches the name of the filter removed just
        // before.
        ruleNameField.setEnabled(false);
        ruleNameField.setText(alarmFltr.getName());
	Properties filterProp = alarmFltr.getProperties();
	// All parsing below reads the copy returned by changeBackFilterRuleCritProp. The OK handler
	// applies the opposite call, changeFilterRuleCritProp, before saving.
	filterProp = moApi.changeBackFilterRuleCritProp(filterProp);

         // Severity
        severityField = new JTextField(16);
        severityField.setPreferredSize(new Dimension(250, 21));
        severityField.setEditable(false);
        severityField.setText(getString("All"));
        
        severityCombo = new JComboBox();
        severityCombo.addItem(getString("include"));
        severityCombo.addItem(getString("un-include"));
        severityCombo.setPreferredSize(new Dimension(75, 21));
	// Severity is stored as a comma list of codes, each one optionally prefixed with "!". For
	// example, "!1,!-1" becomes sevStr "Critical,Unknown", shows the localized names and switches
	// the combo to un-include.
	String severityProp = filterProp.getProperty("severity");
	if(severityProp != null){
	
		StringTokenizer strTknr = new StringTokenizer(severityProp,",");
		String sevStr = "";
		String newStr = "";
		while(strTknr.hasMoreTokens()){
			String tempStr = strTknr.nextToken();
			// "-1" is stored for Unknown, which sits at index 5
			if(tempStr.equals("-1")){
				tempStr = "5";
			}else if(tempStr.equals("!-1")){
				tempStr = "!5";
			}
			int severityIndex = 0;
			if(!tempStr.startsWith("!")){
				sevStr += severityName[Integer.parseInt(tempStr)];
				severityIndex = Integer.parseInt(tempStr);
			}else{
				// For a negated token, the code is the text after the last "!", so "!5" gives
				// index 5.
				int lastIndex = tempStr.lastIndexOf('!');
				if(lastIndex >= 0 && lastIndex < tempStr.length() - 1){
					severityIndex = Integer.parseInt(tempStr.substring(lastIndex + 1));
				}
				sevStr += severityName[Integer.parseInt(tempStr.substring(1,tempStr.length()))];
				// Any negated token switches the severity row to un-include.
				severityCombo.setSelectedIndex(1);
			}
			// The field shows localized names, while sevStr keeps the English names.
			newStr += getString(severityName[severityIndex]);
			if(strTknr.hasMoreElements()){
				sevStr += ",";
				newStr += ",";
			}
		}

		// selectedList keeps the English names because both the chooser and the OK handler match
		// them against severityName.
		selectedList.setProperty("severity",sevStr);
		severityField.setText(newStr);

	}

        // Opens the chooser with the severity names and the current selection. On OK it stores the
        // returned list and shows every chosen name localized, without the "..." shortening used
        // by the other rows.
        severityBtn = new JButton("...");
        severityBtn.setPreferredSize(new Dimension(21, 21));
        severityBtn.addActionListener(
            new ActionListener(){
                public void actionPerformed(ActionEvent e)
                {
                    SelectCriteriaDialog scd = new SelectCriteriaDialog(
                        getThis(), severityName, "severity",
                        selectedList.getProperty("severity"));
                    int option = scd.showDialog();
                    if (option == JOptionPane.OK_OPTION)
                    {
                        selectedList.setProperty("severity", scd.getSelectedCriterias());
                        StringTokenizer strTknzr = new StringTokenizer(
                        scd.getSelectedCriterias(), ",");
                        String newStr = "";
                        while (strTknzr.hasMoreTokens())
                        {
                            newStr += FMClientUtil.getString(strTknzr.nextToken());
                            if (strTknzr.hasMoreTokens())
                            {
                                newStr += ",";
                            }
                        }
                        severityField.setText(newStr);
                    }
                }
            });

        // Stored probable causes are a comma list whose items may carry a "!" prefix. newPCText
        // drops each "!" so that selectedList holds plain names; for example, "!a,!b" becomes
        // "a,b".
        probableCauseField = new JTextField(16);
        probableCauseField.setPreferredSize(new Dimension(250, 21));
        probableCauseField.setEditable(false);
        String pcText = filterProp.getProperty("probableCause");
	String newPCText = "";
         // A missing or empty property means no probable-cause criterion, and the row shows "All".
         if (pcText != null && !pcText.equalsIgnoreCase(""))
         {
             StringTokenizer strTknzr = new StringTokenizer(pcText, ",");
             String newStr = "";
	   boolean clientshow = false;
             while (strTknzr.hasMoreTokens())
             {
		   String tempStr = strTknzr.nextToken();
        	   if (tempStr.startsWith("!")){
        	 	  // getNativeString converts the stored name into the text shown in the field.
        	 	  newStr += FMClientUtil.getNativeString(tempStr.substring(1, tempStr.length()));
	        	  newPCText += tempStr.substring(1, tempStr.length());
	   	   }else{
	        	  newStr += FMClientUtil.getNativeString(tempStr);
	        	  newPCText += tempStr;
	   	   }
                 if (strTknzr.hasMoreTokens())
                 {
	        	   	if(!clientshow){
		     		newStr += "...";
		     		clientshow = true;
				}
                 	newPCText += ",";
                 }
             }
             probableCauseField.setText(newStr);
	   selectedList.setProperty("pc", newPCText);
         }
         else
             probableCauseField.setText(getString("All"));

          probableCauseCombo = new JComboBox();
         probableCauseCombo.addItem(getString("include"));
         probableCauseCombo.addItem(getString("un-include"));
         probableCauseCombo.setPreferredSize(new Dimension(75, 21));
        // The row is marked un-include only by looking at whether the first stored item starts
        // with "!".
        pcText = filterProp.getProperty("probableCause");
	if(pcText != null && pcText.startsWith("!"))
		probableCauseCombo.setSelectedIndex(1);

        probableCauseBtn = new JButton("...");
        probableCauseBtn.setPreferredSize(new Dimension(21, 21));
        probableCauseBtn.addActionListener(
                new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        // The list is fetched on first use and kept; the array is rebuilt from it
                        // on every click.
                        if(probableCauseVector == null)
                            probableCauseVector = alarmapi.getProbableCause();
                        probableCauseString = (String[]) probableCauseVector.toArray(
                                new String[probableCauseVector.size()]);
                        SelectCriteriaDialog scd = new SelectCriteriaSubDialog(getThis(),
                                probableCauseString, "ProbableCause", selectedList.getProperty("pc"));
                        int option = scd.showDialog();
                        if (option == JOptionPane.OK_OPTION)
                        {
                            // The chooser's comma list replaces the selection, and the OK handler
                            // reads it from here.
                            selectedList.setProperty("pc", scd.getSelectedCriterias());
                            StringTokenizer strTknzr = new StringTokenizer(scd.getSelectedCriterias(), ",");
                            String newStr = "";
				while (strTknzr.hasMoreTokens())
				{
					String str = strTknzr.nextToken();
					// "All" is localized with getString, while real cause names go through
					// getNativeString.
					if(str.equalsIgnoreCase("All"))
	                                newStr = newStr +
                                    	FMClientUtil.getString(str);
				else
	                                newStr = newStr +
                                    	FMClientUtil.getNativeString(str);

 				// Only the first name is shown, followed by "..." when more follow. For example,
 				// "a,b,c" shows "A...".
 				if (strTknzr.hasMoreTokens())
	   			{
                            	newStr += "...";
                            	break;
				}
                            }

                            probableCauseField.setText(newStr);
                        }
                    }
                });

        specificReasonField = new JTextField(16);
        specificReasonField.setPreferredSize(new Dimension(250, 21));
        specificReasonField.setEditable(false);
	 // Specific reasons are stored under the key "specialReason". Inside an item, "^;" stands for
	 // a comma, because a plain comma separates items.
	 String srText = filterProp.getProperty("specialReason");
	String newSRText = "";
        if (srText != null && !srText.equalsIgnoreCase("")){

        	StringTokenizer strTknzr = new StringTokenizer(srText, ",");
            String newStr = "";
	     boolean clientshow = false;
  		while (strTknzr.hasMoreTokens())
		{

	  		String tempStr = strTknzr.nextToken();
			String disStr = tempStr;
			// "^;" is turned back into "," only for display. newSRText keeps the "^;" form so that
			// the list still splits into the right items later.
			if(tempStr.indexOf("^;") >= 0){
				disStr = tempStr.replaceAll("\\^;",",");
			}
       	   	if (tempStr.startsWith("!"))
	   		{	
				newStr += FMClientUtil.
	                               	getNativeString(disStr.substring(1, disStr.length()));
	        	  	// Takes the "!" off the unconverted token, so the stored "^;" form is kept.
	        	  	newSRText += tempStr.substring(1, tempStr.length());
	   		}
	   		else
	   		{       
	        	 	newStr += FMClientUtil.getNativeString(disStr);
	        	 	newSRText += tempStr;
	   		}
	   		if (strTknzr.hasMoreTokens())
	   		{
	        		if(!clientshow){
					newStr += "...";
					clientshow = true;                        
				}
                               	newSRText += ",";
	   		}
         	}

            	specificReasonField.setText(newStr);
			selectedList.setProperty("sr", newSRText);
      	}
         	else
            		specificReasonField.setText(getString("All"));
          	// The combo is created after the field has been prefilled; the next lines set it to
          	// un-include when the first stored item is negated.
          	specificReasonCombo = new JComboBox();
         	specificReasonCombo.addItem(getString("include"));
         	specificReasonCombo.addItem(getString("un-include"));
         	specificReasonCombo.setPreferredSize(new Dimension(75, 21));
        srText = filterProp.getProperty("specialReason");
	if(srText != null && srText.startsWith("!"))
		specificReasonCombo.setSelectedIndex(1);

        specificReasonBtn = new JButton("...");
        specificReasonBtn.setPreferredSize(new Dimension(21, 21));
        specificReasonBtn.addActionListener(
                new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        // Fetched on first use and then reused for the life of the dialog.
                        if (specificReasonVector == null)
                            specificReasonVector = alarmapi.getAllSpecificReason();
                        specificReasonString = (String[]) specificReasonVector.toArray(
                                new String[specificReasonVector.size()]);
                        SelectCriteriaDialog scd = new SelectCriteriaSubDialog(getThis(),
                                specificReasonString, "SpecificReason", selectedList.getProperty("sr"));
                        int option = scd.showDialog();
                        if (option == JOptionPane.OK_OPTION)
                        {
                            // The selection is stored as the chooser returns it, with any "^;"
                            // inside names left in place.
                            selectedList.setProperty("sr", scd.getSelectedCriterias());
                            StringTokenizer strTknzr = new StringTokenizer(
                                    scd.getSelectedCriterias(), ",");
                            String newStr = "";
	                     while (strTknzr.hasMoreTokens())
		              {	                                            
	                     	String str = strTknzr.nextToken();
					// The chooser's items may hold "^;", which is shown as "," in the field only.
					if(str.indexOf("^;") >= 0){
						str = str.replaceAll("\\^;",",");
					}
					if(str.equalsIgnoreCase("All"))
                                		newStr = newStr +
                                    		FMClientUtil.getString(str);
					else
	                                	newStr = newStr +
                                    		FMClientUtil.getNativeString(str);

	     			// As in the other rows, the field shows the first reason plus "..." when more
	     			// are selected.
	     			if (strTknzr.hasMoreTokens())
		     		{
	                                	newStr += "...";
	                                	break;
					}
                            }
	                            specificReasonField.setText(newStr);
                        }
                    }
                });

        entityTypeField = new JTextField(16);
        entityTypeField.setPreferredSize(new Dimension(250, 21));
        entityTypeField.setEditable(false);
	// The stored entity types are parsed like probable causes: each "!" is dropped for
	// selectedList, and the display text is converted with getNativeString.
	String etText = filterProp.getProperty("entityType");
	String newETText = "";
        if (etText != null && !etText.equalsIgnoreCase(""))
        {
            StringTokenizer strTknzr = new StringTokenizer(etText, ",");
            String newStr = "";
		boolean clientshow = false;
            while (strTknzr.hasMoreTokens())
            {
		    String tempStr = strTknzr.nextToken();
        	    if (tempStr.startsWith("!")){
        	 	  newStr += FMClientUtil.getNativeString(tempStr.substring(1, tempStr.length()));
	        	  newETText += tempStr.substring(1, tempStr.length());
	   	   }else{
                 	newStr += FMClientUtil.getNativeString(tempStr);
                 	newETText += tempStr;
	   	   }

                 if (strTknzr.hasMoreTokens())
                 {
		     if(!clientshow){
		     	newStr += "...";
			clientshow = true;
		     }
                 	newETText += ",";
                 }
            }
            entityTypeField.setText(newStr);
		selectedList.setProperty("entity", newETText);
        }
        else
            entityTypeField.setText(getString("All"));

        entityTypeCombo = new JComboBox();
        entityTypeCombo.addItem(getString("include"));
        entityTypeCombo.addItem(getString("un-include"));
        entityTypeCombo.setPreferredSize(new Dimension(75, 21));
	etText = filterProp.getProperty("entityType");
	// Un-include is chosen only when the first stored entity item starts with "!".
	if(etText != null && etText.startsWith("!"))
		entityTypeCombo.setSelectedIndex(1);

        entityTypeBtn = new JButton("...");
        entityTypeBtn.setPreferredSize(new Dimension(21, 21));
        entityTypeBtn.addActionListener(
                new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        // The entity type list is loaded lazily on the first click.
                        if(entityVector == null)
                        entityVector = alarmapi.getAlarmEntityType();

                        entityString = (String[]) entityVector.toArray(
                                new String[entityVector.size()]);
                        SelectCriteriaDialog scd = new SelectCriteriaSubDialog(
                                getThis(), entityString, "entityType",
                                selectedList.getProperty("entity"));
                        int option = scd.showDialog();
                        if (option == JOptionPane.OK_OPTION)
                        {
                            // The chooser result becomes the entity selection that the OK handler
                            // reads.
                            selectedList.setProperty("entity", scd.getSelectedCriterias());
                            StringTokenizer strTknzr = new StringTokenizer(
                                    scd.getSelectedCriterias(), ",");
                            String newStr = "";
                            while (strTknzr.hasMoreTokens())
                            {
                                String str = strTknzr.nextToken();
                                // "All" is localized, and other entity names go through
                                // getNativeString before display.
                                if(str.equalsIgnoreCase("All"))
                                    newStr += FMClientUtil.getString(str);
                                else
                                    newStr += FMClientUtil.getNativeString(str);
                                  if (strTknzr.hasMoreTokens())
                                  {
                                    newStr += "...";
                                    break;
                                 }
                             }

                           entityTypeField.setText(newStr);
                        }
                   }
                });

        NEField = new JTextField(16);
        NEField.setPreferredSize(new Dimension(250, 21));
        NEField.setEditable(false);
        NEField.setText(getString("All"));
        NECombo = new JComboBox();
        NECombo.addItem(getString("include"));
        NECombo.addItem(getString("un-include"));
        NECombo.setPreferredSize(new Dimension(75, 21));

	    // A rule stores network elements under "source", with groups under "neGroup". When neither
	    // key is present, the rule is read as an NE-type rule from "neType", and selectedType
	    // records which form applies.
	    String neProp = filterProp.getProperty("source");
	    String neGrpProp = filterProp.getProperty("neGroup");
	    selectedType = "source";
	    if(neProp == null && neGrpProp == null){
		neProp = filterProp.getProperty("neType");
		if(neProp != null)
			selectedType = "neType";
	    }

	    // An unnegated list is copied as it is. A negated list keeps only the text after the last
	    // "!" in each item; for example, "!ne1,!ne2" becomes "ne1,ne2".
	    if(neProp != null){
	    	if(!neProp.startsWith("!"))
			selectedList.setProperty("NE",neProp);
		else{
		
			StringTokenizer strTknzr = new StringTokenizer(neProp, ",");
            		String newStr = "";
			while (strTknzr.hasMoreTokens())
            		{
		    		String tempStr = strTknzr.nextToken();
				String neTypeName = null;
				int lastIndex = tempStr.lastIndexOf('!');
				if(lastIndex >= 0 && lastIndex < tempStr.length()-1){
					neTypeName = tempStr.substring(lastIndex + 1);
				}
				newStr += neTypeName;

                 		if (strTknzr.hasMoreTokens())
                 		{
                 			newStr += ",";
                 		}

			}

			selectedList.setProperty("NE",newStr);
		}
	    
	    }

	    // Groups are parsed the same way as network elements, into the NEGroup key.
	    if(neGrpProp != null){
		if(!neGrpProp.startsWith("!"))
			selectedList.setProperty("NEGroup",neGrpProp);
		else{
		
			StringTokenizer strTknzr = new StringTokenizer(neGrpProp, ",");
            		String newStr = "";
			while (strTknzr.hasMoreTokens())
            		{
		    		String tempStr = strTknzr.nextToken();
				String neTypeName = null;
				int lastIndex = tempStr.lastIndexOf('!');
				if(lastIndex >= 0 && lastIndex < tempStr.length()-1){
					neTypeName = tempStr.substring(lastIndex + 1);
				}
				newStr += neTypeName;

                 		if (strTknzr.hasMoreTokens())
                 		{
                 			newStr += ",";
                 		}

			}

			selectedList.setProperty("NEGroup",newStr);
		}
	    
	    }

	    // Display names come from "neTypeLable" for NE-type rules. Otherwise they come from
	    // "source_displayName" and "neGroup_displayName", paired with the raw source and neGroup
	    // lists.
	    String neTypeStr = filterProp.getProperty("neTypeLable");
	    String neTypName = filterProp.getProperty("neType");
	    String displayNamekey = "neTypeLable";
	    String neGrpTypeStr = null;
	    String neGrpTypName = null;
	    String displayGrpNamekey = null;
	    if(neTypeStr == null){
		neTypeStr = filterProp.getProperty("source_displayName");
		neTypName = filterProp.getProperty("source");
		displayNamekey = "source_displayName";

		neGrpTypeStr = filterProp.getProperty("neGroup_displayName");
		neGrpTypName = filterProp.getProperty("neGroup");
		displayGrpNamekey = "neGroup_displayName";
	    }

	    // The display name is copied into criteriaProp. Because the OK handler removes only
	    // criteria keys, this label is saved with the new filter even if the NE chooser is never
	    // opened.
	    if(neTypeStr != null){
		criteriaProp.clear();
	    	criteriaProp.put(displayNamekey,neTypeStr);
	    
	    }

	    System.out.println("--> neGrpTypeStr : " + neGrpTypeStr);
	    // For source rules, the group display names and raw names are appended after the NE ones.
	    // One list then feeds both the field text and the "!" check below.
	    if(selectedType.equals("source")){
			if(neGrpTypeStr != null)
				criteriaProp.put(displayGrpNamekey,neGrpTypeStr);
	    		if(neGrpTypeStr != null){
			    if(neTypeStr != null){
				neTypeStr += "," + neGrpTypeStr;
				neTypName += "," + neGrpTypName;
			    }
			    else{
				neTypeStr = neGrpTypeStr;
				neTypName = neGrpTypName;
			    }
			}
	    }

	    System.out.println("---> neTypeStr is " + neTypeStr);
	    if(neTypeStr != null){
		StringTokenizer strTknzr = new StringTokenizer(neTypeStr, ",");
           	String newStr = "";
		while (strTknzr.hasMoreTokens())
           	{
		    String tempStr = strTknzr.nextToken();
		    String neTypeName = null;

		    // If the merged raw list starts with "!", the NE row is switched to un-include.
		    if(neTypName.startsWith("!"))
			NECombo.setSelectedIndex(1);

		    // A leading "!" is stripped from display items. The field then shows the first name,
		    // plus "..." when more follow.
		    if(tempStr.startsWith("!")){
		    	int lastIndex = tempStr.lastIndexOf('!');
			    if(lastIndex >= 0 && lastIndex < tempStr.length()-1){
				neTypeName = tempStr.substring(lastIndex + 1);
			}
		    }
		    else
			neTypeName = tempStr;

		    newStr += neTypeName;

                if (strTknzr.hasMoreTokens())
                {
                    newStr += "...";
                    break;
                }

		}
	        NEField.setText(newStr);
			System.out.println("---> newStr is " + newStr);
	    }

        NEBtn = new JButton("...");
        NEBtn.setPreferredSize(new Dimension(21, 21));
        // The chooser is opened with the current NE and group selections under the keys matching
        // selectedType. On OK, the result decides the new selectedType, the display-name keys in
        // criteriaProp, the NE and NEGroup selections, and the field text.
        NEBtn.addActionListener(
                new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
			Properties alreadySelectedProp = new Properties();
			String alreadySelectedNE = null;
			String alreadySelectedNEGrp = null;
			// Missing source or group selections are passed to the tree as empty strings.
			if(selectedType.equalsIgnoreCase("source")){
				alreadySelectedNE = selectedList.getProperty("NE");
				if(alreadySelectedNE == null)
					alreadySelectedNE = "";
				alreadySelectedNEGrp = selectedList.getProperty("NEGroup");
				if(alreadySelectedNEGrp == null)
					alreadySelectedNEGrp = "";
				alreadySelectedProp.put("source",alreadySelectedNE);
				alreadySelectedProp.put("neGroup",alreadySelectedNEGrp);
			}else
				alreadySelectedProp.put("neType", selectedList.getProperty("NE"));

			// createNETreeAPI builds the NE tree chooser, seeding it with the already selected
			// values and the current rule form.
			NETree sct = FMClientUtil.createNETreeAPI(getThis(),"NETypSel",alreadySelectedProp,selectedType);
                    int option = sct.showDialog();
                    if (option == JOptionPane.OK_OPTION)
                    {
			   Properties prop = sct.getSelectedValues();
			   String selectedValue = prop.getProperty("source");
			   String displayNamekey = "source_displayName";
			   String selectedOptions = prop.getProperty(displayNamekey);
			   String selectedGrpValue = prop.getProperty("neGroup");
			   String selectGrpDispNameKey = "neGroup_displayName";
			   String selectedGrpOptions = prop.getProperty("neGroup_displayName");

			   selectedType = "source";
			   // When the chooser returns no "source" value, the result is treated as an NE-type
			   // selection read from "neType" and "neTypeLable".
			   if(selectedValue == null){
				selectedValue = prop.getProperty("neType");
				selectedType = "neType";
				displayNamekey = "neTypeLable";
			   	selectedOptions = prop.getProperty(displayNamekey);
			   }

			    // Display keys from earlier are dropped. Only the labels for the new selection are
			    // put back, and "All" adds none.
			    criteriaProp.clear();
			    if(selectedValue.equalsIgnoreCase("All")){
				if(criteriaProp.containsKey(displayNamekey))
					criteriaProp.remove(displayNamekey);
			    }
			    else
	        	            criteriaProp.put(displayNamekey,selectedOptions);
				if(selectedGrpValue != null){
					if(selectedGrpValue.equalsIgnoreCase("All")){
				    		if(criteriaProp.containsKey(selectGrpDispNameKey))
					    		criteriaProp.remove(selectGrpDispNameKey);
					}else
						criteriaProp.put(selectGrpDispNameKey,selectedGrpOptions);
				}
				
			    System.out.println("prop : " + prop);
		    	    // NE holds the raw selected value, which the OK handler later saves under the
		    	    // key named by selectedType.
		    	    selectedList.setProperty("NE", selectedValue);
	    			// For source rules, NEGroup takes the group value, or "All" when there is
	    			// none, and the group labels are appended to the NE labels for display. An
	    			// NE-type selection resets NEGroup to "All" so that no neGroup criterion is
	    			// saved.
	    			if(selectedType.equals("source")){
				    selectedList.setProperty("NEGroup", selectedGrpValue == null ? "All" : selectedGrpValue);
				if(selectedGrpOptions != null && !selectedGrpOptions.equalsIgnoreCase("All")){
				    if(!selectedOptions.equalsIgnoreCase("All"))
					selectedOptions += "," + selectedGrpOptions;
				    else
					selectedOptions = selectedGrpOptions;
				}
		        }
				else if(selectedType.equals("neType"))
					selectedList.setProperty("NEGroup", "All");

            	                StringTokenizer strTknzr = new StringTokenizer(
                                    selectedOptions, ",");
				// The field shows the first label plus "..." when more follow, or localized "All"
				// when nothing specific is selected.
				if(!selectedOptions.equalsIgnoreCase("All")){
            	                String newStr = "";
 	                    while (strTknzr.hasMoreTokens())
        	            {
                                newStr += strTknzr.nextToken();
                                if (strTknzr.hasMoreTokens())
                                {
                                    newStr += "...";
                                    break;
                                }
                            }
                        	NEField.setText(newStr);
				System.out.println("---> newStr : " + newStr);
				}else {
                                NEField.setText(getString("All"));
				}
                    }
                }
            });

        // The current rule type is mapped to its combo index. If the type is none of the three,
        // the first item, discard, stays selected.
        rulesCombo = new JComboBox();
        rulesCombo.addItem(getString("discard"));
        rulesCombo.addItem(getString("suppress"));
        rulesCombo.addItem(getString("age"));
        rulesCombo.setPreferredSize(new Dimension(75, 21));
        if (alarmFltr.getFilterType() == BasicFilter.TYPE_DISCARD)
        {
           rulesCombo.setSelectedIndex(0);
        }
        else if (alarmFltr.getFilterType() == BasicFilter.TYPE_SUPPRESS)
        {
        	rulesCombo.setSelectedIndex(1);
        }
         else if (alarmFltr.getFilterType() == BasicFilter.TYPE_AGING)
         {
        	rulesCombo.setSelectedIndex(2);
          }

        helpButton = new JButton(getString("Help"));
        helpButton.setPreferredSize(new Dimension(80, 24));

        cancelButton = new JButton(getString("Cancel"));
        cancelButton.setMnemonic('C');
        cancelButton.setPreferredSize(new Dimension(80, 24));
        // Cancel closes the dialog without touching the stored filter, and the blocked constructor
        // then returns.
        cancelButton.addActionListener(
                new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        getThis().setVisible(false);
                        getThis().dispose();
                    }
                });

        okButton = new JButton(getString("OK"));
        okButton.setMnemonic('O');
        okButton.setPreferredSize(new Dimension(80, 24));
        // The blocks run in order: probable cause, specific reason, entity type, NE, then
        // severity. Any check that fails shows a message and returns early. The old filter is
        // removed only after every check passes, so rejected input leaves the existing rule in
        // place.
        okButton.addActionListener(
                new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
		  {
		        // Criteria keys left over from an earlier OK attempt are removed before being
		        // rebuilt. Display-name keys are kept.
		        criteriaProp.remove("probableCause");
		        criteriaProp.remove("specialReason");
		        criteriaProp.remove("entityType");
		        criteriaProp.remove("source");
		        criteriaProp.remove("neType");
		        criteriaProp.remove("neGroup");
		        criteriaProp.remove("severity");
		        String pcNameList = selectedList.getProperty("pc");
			// Include with "All" saves no criterion. Include with names saves the plain list.
			if(probableCauseCombo.getSelectedIndex() == 0){
				if(!pcNameList.equalsIgnoreCase("All"))
					criteriaProp.put("probableCause",pcNameList);
			}else{
				if(pcNameList.equalsIgnoreCase("All")){
		                 	JOptionPane.showMessageDialog(getThis(),getString(
       		            	  	"probableCause") + " : " +
                		  	getString("inCorrectExcludeAll"));
        		          	// Returning keeps the dialog open with the old rule untouched.
        		          	// Criteria already put into criteriaProp by earlier blocks stay there
        		          	// until the next OK clears and rebuilds them.
        		          	return;
				}else{
				    		// Un-include prefixes every item with "!", so "a,b" becomes "!a,!b".
				    		StringTokenizer newStrTknzr = new StringTokenizer(pcNameList,",");
				    		pcNameList = "";
						while(newStrTknzr.hasMoreElements()){
							pcNameList += "!" + (String)newStrTknzr.nextElement();
							if(newStrTknzr.hasMoreElements()){
								pcNameList += ",";
							}
						}

						criteriaProp.put("probableCause",pcNameList);
				}
			}

			// The length checked is that of the list as saved, including any "!" prefixes.
			if(pcNameList.length() > 4000)
			{
                     		JOptionPane.showMessageDialog(getThis(),getString(
                        	"probableCause") + " : " +
                        	getString("criteriaExceedsLimit"));
				return;
			}
		}

		{
		        String srNameList = selectedList.getProperty("sr");
			// Specific reasons follow the same include and un-include rules, saved under
			// "specialReason".
			if(specificReasonCombo.getSelectedIndex() == 0){
				if(!srNameList.equalsIgnoreCase("All"))
					criteriaProp.put("specialReason",srNameList);
			}else{
				if(srNameList.equalsIgnoreCase("All")){
		                 	JOptionPane.showMessageDialog(getThis(),getString(
       		            	  	"specialReason") + " : " +
                		  	getString("inCorrectExcludeAll"));
        		          	return;
				}else{
				    		StringTokenizer newStrTknzr = new StringTokenizer(srNameList,",");
				    		srNameList = "";
						while(newStrTknzr.hasMoreElements()){
							srNameList += "!" + (String)newStrTknzr.nextElement();
							if(newStrTknzr.hasMoreElements()){
								srNameList += ",";
							}
						}

						criteriaProp.put("specialReason",srNameList);
				}
			}

			// This limit check is the same as the one for probable causes, applied to the saved
			// specific-reason list.
			if(srNameList.length() > 4000)
			{
                     		JOptionPane.showMessageDialog(getThis(),getString(
                        	"SpecificReason")+" : " +
                        	getString("criteriaExceedsLimit"));
				return;
			}
		}

		{
		        String entityName = selectedList.getProperty("entity");
			// Entity types follow the same include and un-include rules, saved under "entityType".
			if(entityTypeCombo.getSelectedIndex() == 0){
				if(!entityName.equalsIgnoreCase("All"))
					criteriaProp.put("entityType",entityName);
			}else{
				if(entityName.equalsIgnoreCase("All")){
		                 	JOptionPane.showMessageDialog(getThis(),getString(
       		            	  	"entityType") + " : " +
                		  	getString("inCorrectExcludeAll"));
        		          	return;
				}else{
				    		StringTokenizer newStrTknzr = new StringTokenizer(entityName,",");
				    		entityName = "";
						while(newStrTknzr.hasMoreElements()){
							entityName += "!" + (String)newStrTknzr.nextElement();
							if(newStrTknzr.hasMoreElements()){
								entityName += ",";
							}
						}

						criteriaProp.put("entityType",entityName);
					}
				}
			}
		{
			// The NE list is saved under the key named by selectedType, either "source" or
			// "neType", and groups are saved under "neGroup".
			String neType = selectedList.getProperty("NE");
			String neGrpValue = selectedList.getProperty("NEGroup");
			System.out.println("########### neGrpValue : " + neGrpValue);
			if(NECombo.getSelectedIndex() == 0){
				System.out.println("neType " + neType);
				// Only the put on the next line depends on this check; the neGroup check after it
				// runs whenever include is selected.
				if(!neType.equalsIgnoreCase("All"))
					criteriaProp.put(selectedType,neType);
					if(!neGrpValue.equalsIgnoreCase("All"))
						criteriaProp.put("neGroup",neGrpValue);
			}else{
				// For un-include, each NE and each group is negated separately. For example, NE
				// "n1" and group "g1" become "!n1" and "!g1".
				if(!neType.equalsIgnoreCase("All")){
					StringTokenizer newStrTknzr = new StringTokenizer(neType,",");
					neType = "";
					while(newStrTknzr.hasMoreElements()){
						neType += "!" + (String)newStrTknzr.nextElement();
						if(newStrTknzr.hasMoreElements()){
							neType += ",";
						}
					}

					criteriaProp.put(selectedType,neType);
				}
					if(!neGrpValue.equalsIgnoreCase("All")){
					StringTokenizer newStrTknzr = new StringTokenizer(neGrpValue,",");
					neGrpValue = "";
					while(newStrTknzr.hasMoreElements()){
						neGrpValue += "!" + (String)newStrTknzr.nextElement();
						if(newStrTknzr.hasMoreElements()){
							neGrpValue += ",";
						}
					}

					criteriaProp.put("neGroup",neGrpValue);
				}

			// Un-include with neither an NE nor a group chosen is rejected.
			if(neType.equalsIgnoreCase("All") && neGrpValue.equalsIgnoreCase("All")){
		                 	JOptionPane.showMessageDialog(getThis(),
				getString("NETypSel") + " : " +
				getString("inCorrectExcludeAll"));
	                 	return;
			}
			}
		}

		 {
		 	// Severity
			if(severityCombo.getSelectedIndex() == 0){
				// Include maps each chosen name to its code, with Unknown stored as -1; for
				// example, "Critical,Unknown" becomes "1,-1". Choosing "All" saves no severity
				// criterion, meaning every severity matches.
				StringTokenizer selItem = new StringTokenizer(
                	        	selectedList.getProperty("severity"),",");
			boolean allOptionSelected = false;
	                char ch = '1';
        	        String newString = "";
		    		while(selItem.hasMoreElements())
		    		{
               	 		String tempString = (String)selItem.nextElement();
		 	    		char tempCh = ch;
		 	    		for (int i = 0; i < severityName.length;
                            		     i++, tempCh++)
		 	    		{
                      	   	if (i == 0 &&
                               		tempString.equalsIgnoreCase("All"))
                          	{
                                allOptionSelected = true;
			    }else if (tempString.equalsIgnoreCase(severityName[i]))
                            {
					String var = String.valueOf(i);
					if(var.equals("5"))
						var = "-1";
					newString += var;
                            }
			}
		 	    		if(selItem.hasMoreElements()){
					newString += ",";
				}
			}

			System.out.println("severity newString " + newString);
			if(!allOptionSelected)
				criteriaProp.put("severity",newString);
			}else{
				// Un-include builds the same code list, refuses "All", and then negates each code,
				// so "Critical,Unknown" becomes "!1,!-1".
				StringTokenizer selItem = new StringTokenizer(
                	        	selectedList.getProperty("severity"),",");
				boolean allOptionSelected = false;
	            	char ch = '0';
        	        	String newString = "";
			    	while(selItem.hasMoreElements()){
               	 		String tempString = (String)selItem.nextElement();
			 	    	char tempCh = ch;
			 	    	for (int i = 0; i < severityName.length;i++, tempCh++){
                      	    	if (i == 0 &&
                               		tempString.equalsIgnoreCase("All")){
                                    		allOptionSelected = true;
					}else if (tempString.equalsIgnoreCase(severityName[i]))
			                {
						String var = String.valueOf(i);
						if(var.equals("5"))
							var = "-1";
						newString += var;
                           	}
			 	    	}

		 	    	if(selItem.hasMoreElements()){
						newString += ",";
				}
			}

			if(allOptionSelected){
		                JOptionPane.showMessageDialog(getThis(),
				getString("severity") + " : " +
				getString("inCorrectExcludeAll"));
	        	        	return;
			}

			StringTokenizer newStrTknzr = new StringTokenizer(newString,",");
			newString = "";
			while(newStrTknzr.hasMoreElements()){
				newString += "!" + (String)newStrTknzr.nextElement();
				if(newStrTknzr.hasMoreElements()){
							newString += ",";
				}
			}

			criteriaProp.put("severity",newString);
			System.out.println("severity newString " + newString);
			}

		}

                //Suppress Rule Type(Suppress / Discard)
                if(alarmFltr.getFilterType() == 1 )
                	alarmapi.removeDiscardFilter(alarmFltr.getName());
                else if (alarmFltr.getFilterType() == 2)
                        alarmapi.removeSuppressFilter(alarmFltr.getName());
		  		  else if (alarmFltr.getFilterType() == 3)
                        alarmapi.removeAgingFilter(alarmFltr.getName());
                else 
                	alarmapi.removeSuppressFilter(alarmFltr.getName());
                
                // By this point the old filter has been removed by name. A new BasicFilter with
                // the same name and the rebuilt criteria takes its place, so editing works as
                // remove-and-add.
                BasicFilter alrmFilter = new BasicFilter();
                    alrmFilter.setName(ruleNameField.getText());

		  // The conversion applied here is the opposite of the changeBack call made while
		  // prefilling. criteriaProp is reassigned to the converted result.
		  criteriaProp = moApi.changeFilterRuleCritProp(criteriaProp);
                    alrmFilter.setProperties(criteriaProp);
		System.out.println("criteriaProp : " + criteriaProp);
                  // The new filter type comes from rulesCombo, so it can differ from the old one;
                  // a discard rule may be saved as a suppress rule, for example.
                  if (rulesCombo.getSelectedIndex() == 0)
                    {
                        alrmFilter.setFilterType(BasicFilter.TYPE_DISCARD);
                    	String ruleName = ruleNameField.getText();
                      // With an empty name, no filter is added; a message is shown and focus
                      // returns to the name field, leaving the dialog open.
                      if (ruleName != null && !ruleName.equals(""))
                        {
                            alarmapi.addDiscardFilter(alrmFilter);
                            // A failure while writing the log is caught and printed, so the dialog
                            // still closes after the filter has been added.
                            try
                            {
                                utfaultAPI.writeOperationLog(userName, clientIPAddress,
                                    FMConstant.OP_ALARMFILTER_DIS_CHANGE,
                                    ruleNameField.getText(), getString("DiscardRuleModified"));
                            }
                            catch (Exception ex)
                            {
                                System.out.println("Exception while writing into operation log for \"add discard filter\" function");
                            }
                            getThis().setVisible(false);
	                     getThis().dispose();
                         }
                         else
                           {
                                JOptionPane.showMessageDialog(getThis(),
                                    getString("PleasesuppressruleName"));
                                ruleNameField.requestFocus();
                           }
                    }
                    else if (rulesCombo.getSelectedIndex() == 1)
                    {
                    	alrmFilter.setFilterType(BasicFilter.TYPE_SUPPRESS);
                    	String ruleName = ruleNameField.getText();
                        if (ruleName != null && !ruleName.equals(""))
                        {
                                // Adds the suppress filter, then logs the change with the
                                // suppress-change operation code.
                                alarmapi.addSuppressFilter(alrmFilter);
                                try
                                {
                                    utfaultAPI.writeOperationLog(userName, clientIPAddress,
                                    FMConstant.OP_ALARMFILTER_SUP_CHANGE,
                                    ruleNameField.getText(), getString("SuppressRuleModified"));
                                }
                                catch (Exception ex)
                                {
                                    System.out.println("Exception while writing into operation log for \"add suppress filter\" function");
                                }
                                getThis().setVisible(false);
	                       		getThis().dispose();
                        }
                        else
                        {
                             JOptionPane.showMessageDialog(getThis(),
                                 getString("PleasesuppressruleName"));
                             ruleNameField.requestFocus();
                        }
                    }
                    else if (rulesCombo.getSelectedIndex() == 2)
                    {
                    	alrmFilter.setFilterType(BasicFilter.TYPE_AGING);
                    	String ruleName = ruleNameField.getText();
                        if (ruleName != null && !ruleName.equals(""))
                        {
                                // Adds the aging filter, then logs the change with the age-change
                                // operation code.
                                alarmapi.addAgingFilter(alrmFilter);
                                try
                                {
                                    utfaultAPI.writeOperationLog(userName, clientIPAddress,
                                    FMConstant.OP_ALARMFILTER_AGE_CHANGE,
                                    ruleNameField.getText(), getString("AgingRuleModified"));
                                }
                                catch (Exception ex)
                                {
                                    System.out.println("Exception while writing into operation log for \"add aging filter\" function");
                                }
                                getThis().setVisible(false);
                                getThis().dispose();
                        }
                        else
                        {
                             JOptionPane.showMessageDialog(getThis(),
                                 getString("PleasesuppressruleName"));
                             ruleNameField.requestFocus();
                        }
                    }
                    System.out.println("Suppress rule is modified.");
                }
            });

    }

    /**
     * Each selected item becomes a letter for its position among the localized originalItems,
     * starting at 'a'. With items {"All","Critical","Major"}, the selection "Major,All" becomes
     * "c,a". An item that matches nothing adds no letter, but the comma is still added.
     */
    private String getMultiSelectedList(String[] originalItems, String selectedItems)
    {
        StringTokenizer selItem = new StringTokenizer(selectedItems,",");
        char ch = 'a';
        String newString = "";
        while(selItem.hasMoreElements())
        {
            String tempString = (String)selItem.nextElement();
            char tempCh = ch;
            for (int i = 0; i < originalItems.length; i++, tempCh++)
            {
                if (tempString.equalsIgnoreCase(getString(originalItems[i])))
                    newString += tempCh;
            }
            if(selItem.hasMoreElements())
                newString += ",";
        }
        return newString;
    }

    /**
     * Looks up the localized text for a resource key through FMClientUtil.
     */
    public String getString(String key)
    {
        return FMClientUtil.getString(key);
    }

    /**
     * The criteria area goes in the centre and the OK and Cancel bar along the bottom.
     */
    private void build()
    {
        contentPanel.setLayout(new BorderLayout());
        contentPanel.add(buildMainPane(), BorderLayout.CENTER);
        contentPanel.add(buildButtonBar(), BorderLayout.SOUTH);
    }

    /**
     * Creates a header panel with a fixed English title and description and the icon under the
     * "aboutDialog.icon" resource key.
     */
    private Component buildHeader()
    {
        return new HeaderPanel(
                "Alarm Setting",
                "Seting Rules of Alarm.\nEach tab provides a context-sensitive help button.",
                ResourceManager.getIcon("aboutDialog.icon"), 80);
    }

    /**
     * The name panel and the criteria panel share one GridBagLayout and one constraints object.
     * setConstraints stores a copy, so changing gbc afterwards leaves placed components
     * unaffected.
     */
    private Component buildMainPane()
    {
        JPanel namePane = new JPanel();
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        namePane.setLayout(gridbag);

        namePane.setBorder(BorderFactory.createTitledBorder(getString("RuleName")));

        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTH;
        gbc.insets = new Insets(2, 5, 5, 5);

        gbc.gridy = 0;
        gbc.gridx = 0;
        gbc.weightx = 0.5;
        gbc.weighty = 0.5;
        JLabel ruleLabel = new JLabel(getString("RuleName") + ":");
        // This overrides the 0.5 set just above, giving the label a weight of 1.0 against 2.0 for
        // the field.
        gbc.weightx = 1.0;
        gridbag.setConstraints(ruleLabel, gbc);
        namePane.add(ruleLabel);

        gbc.gridx++;
        gbc.weightx = 2.0;
        gridbag.setConstraints(ruleNameField, gbc);
        namePane.add(ruleNameField);

        JPanel criteriaPanel = new JPanel();
        criteriaPanel.setLayout(gridbag);
        // Rows restart at 0 because this is a new panel. Each row places a label, combo, field and
        // button in columns 0 to 3, in the order entity, probable cause, specific reason, NE and
        // severity, with the rule type row last.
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
        gbc.gridwidth = 1;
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
        gbc.gridwidth = 1;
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
        gbc.gridy++;
        gbc.gridwidth = 1;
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
        gbc.gridwidth = 1;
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
        gbc.gridwidth = 1;
        gbc.gridx = 0;
        JLabel ruleType = new JLabel(getString("Then"));
        gridbag.setConstraints(ruleType, gbc);
        criteriaPanel.add(ruleType);
        gbc.gridx++;
        gridbag.setConstraints(rulesCombo, gbc);
        criteriaPanel.add(rulesCombo);
        criteriaPanel.setBorder(BorderFactory.createTitledBorder(getString("SetCriteria")));

        // The rule name sits above the criteria, with a 5-pixel margin all round.
        JPanel mainPan = new JPanel(new BorderLayout());
        mainPan.add(namePane, BorderLayout.NORTH);
        mainPan.add(criteriaPanel, BorderLayout.CENTER);
        mainPan.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        return mainPan;
    }

    /**
     * Builds and answers a button bar component containing
     * buttons for Ok and Cancel.
     *
     * @return  a button bar with Ok and Cancel buttons
     */
    private JComponent buildButtonBar()
    {
        // Right-aligned with OK first; helpButton is not placed here.
        JPanel btnPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        btnPanel.add(okButton);
        btnPanel.add(cancelButton);
        return btnPanel;
    }

    /**
     * A trailing "*" is dropped before the lookup, so "ne1*" is looked up as "ne1". The NE
     * information is fetched once and cached in neProptries. If the map has no entry, the input
     * without the "*" is returned.
     */
    public String getNeString(String str)
    {
        if(str.endsWith("*"))
            str = str.substring(0, str.length() - 1);
        if(neProptries == null)
            neProptries = moApi.getAllNEInformation();
        String neDispName = neProptries.getProperty(str);
        if(neDispName == null)
            return str;
        else
            return neDispName;
    }

}
