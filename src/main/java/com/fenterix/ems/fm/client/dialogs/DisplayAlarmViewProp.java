/*
 * Shows and edits the stored settings of one existing alarm view in a Swing dialog built by the
 * superclass. showFilterForm first lets the superclass build the form, then locks most controls
 * when the view id is one of the current user's predefined views (user name plus a fixed suffix,
 * compared ignoring case). It then loads the UserView from the browser, decodes its criteria into
 * the criteriaProp, selectedList and criteriaProps fields, fills text fields, choice boxes, time
 * choosers and column check boxes, and only then shows the panel. okBtn_performed collects the
 * edited criteria and either opens a search browser with them or validates the time ranges and
 * saves the view through the server API. addCheckBox reads viewId, which the constructors assign
 * only after the superclass constructor returns.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.fenterix.ems.fm.FMConstant;
import com.fenterix.ems.fm.client.browser.AlarmMainPanel;
import com.fenterix.ems.fm.client.browser.CustomAlarmBrowser;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.view.UserView;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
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

public class DisplayAlarmViewProp extends AddAlarmViewPanel {
    /**
     * Id of the view being shown; it is matched against the predefined view names, used to fetch
     * the UserView and passed unchanged to updateView when saving. showFilterForm calls
     * equalsIgnoreCase on it, so it must be non-null by then.
     */
    private String viewId = null;
    /**
     * When true, OK runs a one-off search in a CustomAlarmBrowser instead of saving the view; only
     * the four-argument constructor sets it, the other leaves it false.
     */
    boolean onlyForSearch = false;
    /**
     * Copy of the view type that is also handed to the superclass constructor.
     */
    int viewType;

    /**
     * Creates the panel in edit mode, so OK saves changes to the view named by viewId.
     */
    public DisplayAlarmViewProp(AlarmMainPanel browser, String viewId,
            int viewType) {
        super(browser, viewType);
        this.viewId = viewId;
        this.viewType = viewType;

    }
    
    /**
     * Same as the edit-mode constructor, but with onlyForSearch chosen by the caller.
     */
    public DisplayAlarmViewProp(AlarmMainPanel browser, String viewId,
            int viewType, boolean onlyForSearch) {
        super(browser, viewType);
        this.viewId = viewId;
        this.viewType = viewType;
        this.onlyForSearch = onlyForSearch;
    }

    @Override
    public void showFilterForm() {
        super.showFilterForm();
        customViewDialog.setTitle(getString("CustomViewProperties"));
        // The five names are the user name plus a fixed suffix; a match ignores case, so for user
        // "op1" the id "OP1_Major_alarm" is treated as predefined.
        String customViewName = this.viewId;
        // Predefined views of the user are shown read-only
        if(customViewName.equalsIgnoreCase(FMClientUtil.getUserName()+"_Critical_alarm") ||
                customViewName.equalsIgnoreCase(FMClientUtil.getUserName()+"_Major_alarm") ||
                customViewName.equalsIgnoreCase(FMClientUtil.getUserName()+"_Minor_alarm") ||
                customViewName.equalsIgnoreCase(FMClientUtil.getUserName()+"_Warning_alarm") ||
                customViewName.equalsIgnoreCase(FMClientUtil.getUserName()+"_all_alarm")) {
            
            // For predefined views Enter anywhere in the focused window just closes the dialog,
            // because OK is disabled for them.
            scrollPane.registerKeyboardAction(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    customViewNameTField.getText();
                    
                    disposeFilterDialog();
                }
            },KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ENTER, 0, false),JComponent.WHEN_IN_FOCUSED_WINDOW);

            // OK is turned off for every predefined view; the check after this block turns it back
            // on for the "_all_alarm" view only, so that view can still be saved while its
            // criteria controls stay locked.
            okButton.setEnabled(false);        
            customViewNameTField.setEditable(false);
            // Each criterion has a button, a choice box and a text field keyed by a shared prefix
            // ("severity", "category", "NE", "entity", "pc", "sr", "au"); the buttons and choice
            // boxes are disabled here.
            JButton buttonObj = (JButton) criteriaObjects.get("severity-button");
            buttonObj.setEnabled(false);
            buttonObj = (JButton) criteriaObjects.get("category-button");
            buttonObj.setEnabled(false);
            buttonObj = (JButton) criteriaObjects.get("NE-button");
            buttonObj.setEnabled(false);
            buttonObj = (JButton) criteriaObjects.get("entity-button");
            buttonObj.setEnabled(false);
            buttonObj = (JButton) criteriaObjects.get("pc-button");
            buttonObj.setEnabled(false);
            buttonObj = (JButton) criteriaObjects.get("sr-button");
            buttonObj.setEnabled(false);
            buttonObj = (JButton) criteriaObjects.get("au-button");
            buttonObj.setEnabled(false);

            JComboBox objectObj = (JComboBox) criteriaObjects.get("as-options");
            objectObj.setEnabled(false);

            objectObj = (JComboBox) criteriaObjects.get("severity-choice");
            objectObj.setEnabled(false);
            objectObj = (JComboBox) criteriaObjects.get("category-choice");
            objectObj.setEnabled(false);
            objectObj = (JComboBox) criteriaObjects.get("NE-choice");
            objectObj.setEnabled(false);
            objectObj = (JComboBox) criteriaObjects.get("entity-choice");
            objectObj.setEnabled(false);
            objectObj = (JComboBox) criteriaObjects.get("pc-choice");
            objectObj.setEnabled(false);
            objectObj = (JComboBox) criteriaObjects.get("sr-choice");
            objectObj.setEnabled(false);
            objectObj = (JComboBox) criteriaObjects.get("au-choice");
            objectObj.setEnabled(false);

            // The four check boxes switch the create-time and acknowledge-time range limits on and
            // off; they and the four time choosers below are locked together so no range can be
            // changed.
            JCheckBox checkboxObj = (JCheckBox) criteriaObjects.get("From");
            checkboxObj.setEnabled(false);
            checkboxObj = (JCheckBox) criteriaObjects.get("To");
            checkboxObj.setEnabled(false);
            checkboxObj = (JCheckBox) criteriaObjects.get("AckFrom");
            checkboxObj.setEnabled(false);
            checkboxObj = (JCheckBox) criteriaObjects.get("AckTo");
            checkboxObj.setEnabled(false);
            JComboBox choiceObj = (JComboBox) criteriaObjects.get("entityInstance-choice");
            choiceObj.setEnabled(false);
            JTextField textfieldObj = (JTextField) criteriaObjects.get("entityInstance-textfield");
            textfieldObj.setEditable(false);

            choiceObj = (JComboBox) criteriaObjects.get("message-choice");
            choiceObj.setEnabled(false);
            textfieldObj = (JTextField) criteriaObjects.get("message-textfield");
            textfieldObj.setEditable(false);
            startTimeChooser.setEnabled(false);
            endTimeChooser.setEnabled(false);
            startAckTimeChooser.setEnabled(false);
            endAckTimeChooser.setEnabled(false);

            objectObj = (JComboBox) criteriaObjects.get("logic-choice");
            objectObj.setEnabled(false);
        }
        if (customViewName.equalsIgnoreCase(FMClientUtil.getUserName()+"_all_alarm")) {
            okButton.setEnabled(true);
        } 
        // The name field is read-only for every view, predefined or not; saving goes by viewId,
        // not by the field text.
        customViewNameTField.setEditable(false);
        // A missing view only prints a message and skips all filling below, so the form shows the
        // superclass defaults.
        UserView usrView = browser.getViewProperties(viewId);
        if (usrView == null) {
            System.out.println("UserView Object is NULL");
        } else {
            // The stored criteria pass through moApi.getCriteriaProp before use; every section
            // below reads the converted criteriaProp.
            criteriaProp = usrView.getCriteriaProperties();
            criteriaProp = moApi.getCriteriaProp(criteriaProp);
            
            // populate the property for display in objects
            String severityProp = criteriaProp.getProperty("severity");
            if (severityProp != null) {
                StringTokenizer strTknr = new StringTokenizer(severityProp,",");
                String sevStr = "";
                while (strTknr.hasMoreTokens()) {
                    String tempStr = strTknr.nextToken();
                    if(!tempStr.equalsIgnoreCase("All") && tempStr != null){
                    	tempStr = tempStr.replaceAll("-1","5");
                    }
                    if (tempStr.startsWith("!")) { // Exclude choice
                        sevStr += severityName[Integer.parseInt(tempStr.substring(1, tempStr.length()))];
                    } else { // Include choice
                        sevStr += severityName[Integer.parseInt(tempStr)];
                    }
                    if (strTknr.hasMoreElements())
                        sevStr += ",";
                }
                // selectedList receives plain names here, while the text fields filled further
                // down get shortened, partly localized display strings.
                selectedList.setProperty("severity", sevStr);
            }
            String categoryProp = criteriaProp.getProperty("category");
            if (categoryProp != null) {
                // The exclude test looks only at the first character of the whole value; each
                // token then keeps the text after its last "!", so "!A,!B" is stored as "A,B". An
                // include list is stored exactly as read.
                if (categoryProp.startsWith("!")) { // Exclude choice
                	StringTokenizer strTknzr = new StringTokenizer(categoryProp, ",");
                	String newStr = "";
                    while (strTknzr.hasMoreTokens()) {
                        String tempStr = strTknzr.nextToken();
                        String categoryName = null;
                        
                        int lastIndex = tempStr.lastIndexOf('!');
                        if (lastIndex >= 0 && lastIndex < tempStr.length() - 1) {
                            categoryName =  tempStr.substring(lastIndex + 1);
                        }
                        newStr += categoryName;
                        if (strTknzr.hasMoreTokens()) {
                            newStr += ",";
                        }
                    }
                    selectedList.setProperty("category", newStr);             
                } else {
                    selectedList.setProperty("category",categoryProp);
                }
            }
            //NE Display            
            String neProp = criteriaProp.getProperty("source");
            String neGrpProp = criteriaProp.getProperty("neGroup");
            selectedType = "source";
            if (neProp == null && neGrpProp == null  ){
            	neProp = criteriaProp.getProperty("neType");
                if (neProp != null) {
                    selectedType = "neType";
                }
            }
           
            // Same decoding as category: an exclude list is reduced to the text after each token's
            // last "!" and stored under "NE".
            if (neProp != null) {
                if (neProp.startsWith("!")) { // Exclude choice
                	StringTokenizer strTknzr = new StringTokenizer(neProp, ",");
                	String newStr = "";
                    while (strTknzr.hasMoreTokens()) {
                        String tempStr = strTknzr.nextToken();
                        String neTypeName = null;
                        
                        int lastIndex = tempStr.lastIndexOf('!');     
                        if (lastIndex >= 0 && lastIndex < tempStr.length() - 1) {
                            neTypeName =  tempStr.substring(lastIndex + 1);
                        }            
                        newStr += neTypeName;
                        if (strTknzr.hasMoreTokens()) {
                            newStr += ",";
                        }
                    }
                    selectedList.setProperty("NE", newStr);
                } else {
                    selectedList.setProperty("NE",neProp);
                }
            }
            // NE groups go under their own "NEGroup" key with the same include/exclude decoding,
            // so a view may carry both source and group lists at once.
            if (neGrpProp != null) {
                if (!neGrpProp.startsWith("!")) { // Include choice
                 selectedList.setProperty("NEGroup", neGrpProp);

                } else {
                	StringTokenizer strTknzr = new StringTokenizer(neGrpProp, ",");
                	String newStr = "";
                    while (strTknzr.hasMoreTokens()) {
                        String tempStr = strTknzr.nextToken();
                        String neTypeName = null;
                        int lastIndex = tempStr.lastIndexOf('!');
                        if (lastIndex >= 0 && lastIndex < tempStr.length() - 1) {
                            neTypeName =  tempStr.substring(lastIndex + 1);
                        }
                        newStr += neTypeName;
                        if (strTknzr.hasMoreTokens()) {
                            newStr += ",";
                        }
                    }
                    selectedList.setProperty("NEGroup",newStr);

                } 
            }
                            
            // Entity type, probable cause, special reason and acknowledging user below all follow
            // the category pattern and are stored under the short keys "entity", "pc", "sr" and
            // "au".
            String entityProp = criteriaProp.getProperty("entityType");
            if (entityProp != null) {
                if (entityProp.startsWith("!")) { // Exclude choice
                	StringTokenizer strTknzr = new StringTokenizer(entityProp, ",");
                	String newStr = "";
                    while (strTknzr.hasMoreTokens()) {
                        String tempStr = strTknzr.nextToken();
                        String entityName = null;
                        
                        int lastIndex = tempStr.lastIndexOf('!');
                        if (lastIndex >= 0 && lastIndex < tempStr.length() - 1) {
                            entityName =  tempStr.substring(lastIndex + 1);
                        }            
                        newStr += entityName;
                        if (strTknzr.hasMoreTokens()) {
                            newStr += ",";
                        }
                    }
                    selectedList.setProperty("entity",newStr); 
                } else {
                    selectedList.setProperty("entity",entityProp);
                }
            }
            
            String pcProp = criteriaProp.getProperty("probableCause");
            if (pcProp != null) {
                if (pcProp.startsWith("!")) { // Exclude choice
                	StringTokenizer strTknzr = new StringTokenizer(pcProp, ",");
                	String newStr = "";
                    while (strTknzr.hasMoreTokens()) {
                        String tempStr = strTknzr.nextToken();
                        String pcName = null;
                        
                        int lastIndex = tempStr.lastIndexOf('!');
                        if (lastIndex >= 0 && lastIndex < tempStr.length() - 1) {
                            pcName =  tempStr.substring(lastIndex + 1);
                        }            
                        newStr += pcName;
                        if (strTknzr.hasMoreTokens()) {
                            newStr += ",";
                        }
                    }
                    selectedList.setProperty("pc",newStr);
                } else {
                    selectedList.setProperty("pc",pcProp);
                }
            }
            
            String srProp = criteriaProp.getProperty("specialReason");
            if (srProp != null) {
                if (srProp.startsWith("!")) { // Exclude choice
                	StringTokenizer strTknzr = new StringTokenizer(srProp, ",");
                	String newStr = "";
                    while (strTknzr.hasMoreTokens()) {
                        String tempStr = strTknzr.nextToken();
                        String srName = null;
                        
                        int lastIndex = tempStr.lastIndexOf('!');
                        if (lastIndex >= 0 && lastIndex < tempStr.length() - 1) {
                            srName =  tempStr.substring(lastIndex + 1);
                        }            
                        newStr += srName;
                        if (strTknzr.hasMoreTokens()) {
                            newStr += ",";
                        }
                    }
                    selectedList.setProperty("sr",newStr);
                } else {
                    selectedList.setProperty("sr",srProp);
                }
            }
            String ackProp = criteriaProp.getProperty("ackUser");
            if (ackProp != null) {
                if (ackProp.startsWith("!")) { // Exclude choice
                	StringTokenizer strTknzr = new StringTokenizer(ackProp, ",");
                	String newStr = "";
                    while (strTknzr.hasMoreTokens()) {
                        String tempStr = strTknzr.nextToken();
                        String ackName = null;
                        
                        int lastIndex = tempStr.lastIndexOf('!');
                        if (lastIndex >= 0 && lastIndex < tempStr.length() - 1) {
                            ackName =  tempStr.substring(lastIndex + 1);
                        }            
                        newStr += ackName;
                        if (strTknzr.hasMoreTokens()) {
                            newStr += ",";
                        }
                    }
                    selectedList.setProperty("au",newStr);
                } else {
                    selectedList.setProperty("au",ackProp);
                }
            }
            // Extra criteria come as Properties with "label", "choiceType" and "type"; only labels
            // whose choiceType contains "include" and that have a stored value get a selectedList
            // entry. Tokens starting with "!" keep the text after their last "!", others stay as
            // they are, so "!x,y" becomes "x,y".
            extendCriteria = FMClientUtil.getExtendCriteria("alarm");
            if(extendCriteria != null) {
            for (int i = 0; i < extendCriteria.size(); i++) {
                Properties prop = (Properties) extendCriteria.get(i);
                String label = (String) prop.get("label");
                String choicetype = (String) prop.get("choiceType");
                String type = (String) prop.get("type");
                String criteriaStr = criteriaProp.getProperty(label);
                if(criteriaStr!= null && choicetype.indexOf("include")>= 0)
                {
                	StringTokenizer strTknzr = new StringTokenizer(criteriaStr, ",");
                	String newStr = "";
                    while (strTknzr.hasMoreTokens()) {
                        String tempStr = strTknzr.nextToken();
                        String textStr = "";
                        if (tempStr.startsWith("!")) {
                            int lastIndex = tempStr.lastIndexOf('!');
                            if (lastIndex >= 0 && lastIndex < tempStr.length() - 1) {
                                textStr =  tempStr.substring(lastIndex + 1);
                            } 
                        } else {
                            textStr = tempStr;
                        }
                        newStr += textStr;
                        if (strTknzr.hasMoreTokens()) {
                            newStr += ",";
                        }
                    }
                    selectedList.setProperty(label,newStr);
                }
            }
            }
            // Unlike the other lists, each logical group token loses just its first character when
            // it starts with "!", so "!g1,g2" becomes "g1,g2".
            String groupProp = criteriaProp.getProperty("logicalGroup");
            if (groupProp != null) {
                StringTokenizer strTknr = new StringTokenizer(groupProp,",");
                String groupStr = "";
                while (strTknr.hasMoreTokens()) {
                    String tempStr = strTknr.nextToken();
                    if (!tempStr.startsWith("!")) { // Include choice
                        groupStr += tempStr;
                    } else {
                        groupStr += tempStr.substring(1,tempStr.length());
                    }
                    if (strTknr.hasMoreElements())
                        groupStr += ",";
                }
                selectedList.setProperty("logicalGroup", groupStr);
            }
            System.out.println("CriteriaProp is : " + criteriaProp);
            // Predefined view names are replaced by localized labels from FMClientUtil.getString;
            // any other name is shown as stored. A null or empty name leaves the field untouched.
            String viewName = usrView.getViewName();
            if (viewName != null && !viewName.equals("")) {
                    String  sDefaultViewName = FMClientUtil.getUserName()+"_all_alarm";
                    String  sDefaultCritView = FMClientUtil.getUserName()+"_Critical_alarm";
                    String  sDefaultMajorView = FMClientUtil.getUserName()+"_Major_alarm";
                    String  sDefaultMinorView = FMClientUtil.getUserName()+"_Minor_alarm";
                    String  sDefaultWarnView = FMClientUtil.getUserName()+"_Warning_alarm";
                    if( viewName.equalsIgnoreCase(sDefaultViewName)) {
                        customViewNameTField.setText(FMClientUtil.getString("AllAlarms"));
                    } else if (viewName.equalsIgnoreCase(sDefaultCritView)){
                        customViewNameTField.setText(FMClientUtil.getString("DefaultCritView"));
                    } else if (viewName.equalsIgnoreCase(sDefaultMajorView)){
                        customViewNameTField.setText(FMClientUtil.getString("DefaultMajorView")); 
                    } else if (viewName.equalsIgnoreCase(sDefaultMinorView)){
                        customViewNameTField.setText(FMClientUtil.getString("DefaultMinorView")); 
                    } else if (viewName.equalsIgnoreCase(sDefaultWarnView)){
                        customViewNameTField.setText(FMClientUtil.getString("DefaultWarnView")); 
                    } else {
                        customViewNameTField.setText(viewName); 
                    }
                }                    

            // Decodes severity again, this time localizing each name; any excluded token switches
            // severity-choice to index 1. Here the index is the text after the last "!", so a bare
            // "!" token leaves it at 0. All names are listed, comma separated.
            String severityStr = criteriaProp.getProperty("severity");

            if (severityStr != null) {
                JTextField textfieldObj = (JTextField) criteriaObjects.get("severity-textfield");
                StringTokenizer strTknzr = new StringTokenizer(severityStr, ",");
                String newStr = "";
                while (strTknzr.hasMoreTokens()) {
                    String tempStr = strTknzr.nextToken();
                    if(!tempStr.equalsIgnoreCase("All") && tempStr != null){
                    	tempStr = tempStr.replaceAll("-1","5");
                    }
                    int severityIndex = 0;
                    if (tempStr.startsWith("!")) {
                        JComboBox obj = (JComboBox) criteriaObjects.get("severity-choice");
                        obj.setSelectedIndex(1);
                        int lastIndex = tempStr.lastIndexOf('!');
                        if (lastIndex >= 0 && lastIndex < tempStr.length() - 1) {
                            severityIndex = Integer.parseInt(tempStr.substring(lastIndex + 1));
                        }
                    } else {
                        severityIndex = Integer.parseInt(tempStr);  
                    }
                    newStr += getString(severityName[severityIndex]); 
                    if (strTknzr.hasMoreTokens()) {
                        newStr += ",";
                    }
                }
                textfieldObj.setText(newStr);
            }

            // Only the first category is shown; if more follow, " ..." is added and the loop
            // stops. Because of that early stop, the exclude choice is set only when the first
            // token starts with "!". Example "A,B,C" shows the localized "A" followed by " ...".
            String categoryStr = criteriaProp.getProperty("category");
            if (categoryStr != null) {
                JTextField textfieldObj = (JTextField) criteriaObjects.get("category-textfield");
                StringTokenizer strTknzr = new StringTokenizer(categoryStr, ",");
                String newStr = "";
                while (strTknzr.hasMoreTokens()) {
                    String tempStr = strTknzr.nextToken();
                    String categoryName = null; 
                    if (tempStr.startsWith("!")) {
                        JComboBox obj = (JComboBox) criteriaObjects.get("category-choice");
                        obj.setSelectedIndex(1);
                        int lastIndex = tempStr.lastIndexOf('!');
                        if (lastIndex >= 0 && lastIndex < tempStr.length() - 1) {
                            categoryName = tempStr.substring(lastIndex + 1);
                        }
                    } else {
                        categoryName = tempStr;    
                    }
                    newStr += getString(categoryName);
                    if (strTknzr.hasMoreTokens()) {
                        newStr += " ...";
                        break;
                    }
                }
                textfieldObj.setText(newStr);
            }            
            // NE display labels are read from "neTypeLable" with ids from "neType"; without that
            // label the source and NE group display names and ids are used instead. When a label
            // is found, criteriaProps is cleared and seeded with it under its display key.
            String neTypeStr = criteriaProp.getProperty("neTypeLable");
            String neTypName = criteriaProp.getProperty("neType");
            String displayNamekey = "neTypeLable";
            String neGrpTypeStr = null;
            String neGrpTypName = null;
            String displayGrpNamekey = null;
            if(neTypeStr==null) {
            	neTypeStr = criteriaProp.getProperty("source_displayName");
            	neTypName = criteriaProp.getProperty("source");
            	displayNamekey = "source_displayName";
            	neGrpTypeStr = criteriaProp.getProperty("neGroup_displayName");
            	neGrpTypName = criteriaProp.getProperty("neGroup");
            	displayGrpNamekey = "neGroup_displayName";
            }
            if(neTypeStr!=null){
            	criteriaProps.clear();
            	criteriaProps.put(displayNamekey,neTypeStr);
            }
            // In source mode the group display name is also put into criteriaProps and appended to
            // both lists. Example: source_displayName "NE1", neGroup_displayName "G1", source
            // "!n1", neGroup "!g1" give display "NE1,G1" and ids "!n1,!g1".
            if(selectedType.equals("source")) {
            	
            	  if(neGrpTypeStr!=null) {
                  	criteriaProps.put(displayGrpNamekey,neGrpTypeStr);
                  }
            	 
            	  if(neGrpTypeStr !=null) {
                  if(neTypeStr!=null) {
                  	neTypeStr = neTypeStr +","+neGrpTypeStr;
                  	neTypName = neTypName+","+neGrpTypName;
                  } else {
                  	neTypeStr = neGrpTypeStr;
                  	neTypName = neGrpTypName;
                  }
            } 
              
            }
           
            // The exclude choice is taken from the id list neTypName, not from the display tokens,
            // since display names carry no "!"; the field shows the first display name plus " ..."
            // when there are more.
            if (neTypeStr != null) {
                JTextField textfieldObj = (JTextField) criteriaObjects.get("NE-textfield");
                StringTokenizer strTknzr = new StringTokenizer(neTypeStr, ",");
                String newStr = "";
                while (strTknzr.hasMoreTokens()) {
                	System.out.println("----------> DisplayAlarmViewProp ");
                    String tempStr = strTknzr.nextToken();
                    String neTypeName = null;
                    if (neTypName.startsWith("!")) {
                        JComboBox obj = (JComboBox) criteriaObjects.get("NE-choice");
                        obj.setSelectedIndex(1);
                    }
                    if (tempStr.startsWith("!")) {
                        criteriaObjects.get("NE-choice");
                        int lastIndex = tempStr.lastIndexOf('!');
                        if (lastIndex >= 0 && lastIndex < tempStr.length() - 1) {
                            neTypeName = tempStr.substring(lastIndex + 1);
                        }
                    } else {
                        neTypeName = tempStr;    
                    }
                    newStr += neTypeName;
                    if (strTknzr.hasMoreTokens()) {
                        newStr += " ...";
                        break;
                    }
                }
                textfieldObj.setText(newStr);
            }
            
            // Entity types follow the category display rule (first item plus " ...", exclude
            // judged on the first token) but are not localized.
            String entityTypeStr = criteriaProp.getProperty("entityType");
            if (entityTypeStr != null) {
                JTextField textfieldObj = (JTextField) criteriaObjects.get("entity-textfield");
                StringTokenizer strTknzr = new StringTokenizer(entityTypeStr, ",");
                String newStr = "";
                while (strTknzr.hasMoreTokens()) {
                    String tempStr = strTknzr.nextToken();
                    String entityTypeName = null;
                    if (tempStr.startsWith("!")) {
                        JComboBox obj = (JComboBox) criteriaObjects.get("entity-choice");
                        obj.setSelectedIndex(1);
                        int lastIndex = tempStr.lastIndexOf('!');
                        if (lastIndex >= 0 && lastIndex < tempStr.length() - 1) {
                            entityTypeName = tempStr.substring(lastIndex + 1);
                        }
                    } else {
                        entityTypeName = tempStr;    
                    }
                    newStr += entityTypeName;
                    if (strTknzr.hasMoreTokens()) {
                        newStr += " ...";
                        break;
                    }
                }
                textfieldObj.setText(newStr);
            }
               
            // A value starting with "*" is a pattern match: its first and last characters are
            // dropped for display and choice index 0 is selected, so "*abc*" shows "abc"; any
            // other value is shown as is with index 1. selectedList keeps the raw value with the
            // asterisks.
            String entityInstanceStr = criteriaProp.getProperty("entityInstance");
            if (entityInstanceStr != null) {
                JTextField textfieldObj = (JTextField) criteriaObjects.get("entityInstance-textfield");
                if (entityInstanceStr.startsWith("*")){
                    textfieldObj.setText(entityInstanceStr.substring(1, entityInstanceStr.length()-1));
                } else {
                    textfieldObj.setText(entityInstanceStr);
                }
                selectedList.setProperty("entityInstance", entityInstanceStr);
                JComboBox choiceObj = (JComboBox) criteriaObjects.get("entityInstance-choice");
                if (entityInstanceStr.startsWith("*")){
                    choiceObj.setSelectedIndex(0);
                } else {
                    choiceObj.setSelectedIndex(1);
                }
            }
            
            // Message text uses the same "*"-wrapped match rule as the entity instance.
            String messageStr = criteriaProp.getProperty("message");
            if (messageStr != null) {
                JTextField textfieldObj = (JTextField) criteriaObjects.get("message-textfield");
                if (messageStr.startsWith("*")){
                    textfieldObj.setText(messageStr.substring(1, messageStr.length()-1));
                } else {
                    textfieldObj.setText(messageStr);
                }
                selectedList.setProperty("message", messageStr);
                JComboBox choiceObj = (JComboBox) criteriaObjects.get("message-choice");
                if (messageStr.startsWith("*")){
                    choiceObj.setSelectedIndex(0);
                } else {
                    choiceObj.setSelectedIndex(1);
                }
            }

            // Probable causes show only the first item plus " ..." when more follow, and pc-choice
            // is set only when that first token is excluded.
            String probableCauseStr = criteriaProp.getProperty("probableCause");
            if (probableCauseStr != null) {
                JTextField textfieldObj = (JTextField) criteriaObjects.get("pc-textfield");
                StringTokenizer strTknzr = new StringTokenizer(probableCauseStr, ",");               
                String newStr = "";
                while (strTknzr.hasMoreTokens()) {
                    String tempStr = strTknzr.nextToken();
                    String probableCauseName = null;
                    if (tempStr.startsWith("!")) {
                        JComboBox obj = (JComboBox) criteriaObjects.get("pc-choice");
                        obj.setSelectedIndex(1);
                        int lastIndex = tempStr.lastIndexOf('!');
                        if(lastIndex >=0 && lastIndex < tempStr.length()-1)
                            probableCauseName = tempStr.substring(lastIndex+1);
                    } else {
                        probableCauseName = tempStr;                        
                    }
                    newStr += probableCauseName;                   
                    if(strTknzr.hasMoreTokens()) {
                        newStr += " ...";
                        break;
                    }
                }
                textfieldObj.setText(newStr);
            }

            // A literal comma inside one special reason is stored as "^;" because commas separate
            // the items, so it is restored before display; for example "a^;b" shows "a,b". Only
            // the first item is shown.
            String specialReasonStr = criteriaProp.getProperty("specialReason");
            if (specialReasonStr != null) {
                JTextField textfieldObj = (JTextField) criteriaObjects.get("sr-textfield");
                StringTokenizer strTknzr = new StringTokenizer(specialReasonStr, ",");               
                String newStr = "";
                while (strTknzr.hasMoreTokens()) {
                    String tempStr = strTknzr.nextToken();   
                    if(tempStr.indexOf("^;")>=0){
                        tempStr = tempStr.replaceAll("\\^;", ",");                        
                    }
                    String specialReasonName = null;
                    if (tempStr.startsWith("!")) {
                        JComboBox obj = (JComboBox) criteriaObjects.get("sr-choice");
                        obj.setSelectedIndex(1);
                        int lastIndex = tempStr.lastIndexOf('!');
                        if(lastIndex >=0 && lastIndex < tempStr.length()-1)
                            specialReasonName = tempStr.substring(lastIndex+1);
                    } else {
                        specialReasonName = tempStr;                      
                    }
                    newStr += specialReasonName;                
                    if(strTknzr.hasMoreTokens()) {
                        newStr += " ...";  
                        break;
                    }
                }
                textfieldObj.setText(newStr);
            }
            // Unlike the other lists, acknowledging users are all shown, joined by commas, and any
            // excluded token sets au-choice to index 1.
            String ackUserStr = criteriaProp.getProperty("ackUser");
            if (ackUserStr != null) {
                JTextField textfieldObj = (JTextField) criteriaObjects.get("au-textfield");
                StringTokenizer strTknzr = new StringTokenizer(ackUserStr, ",");
                String newStr = "";
                while (strTknzr.hasMoreTokens()) {
                    String tempStr = strTknzr.nextToken();
                    String ackUserName = null;
                    if (tempStr.startsWith("!")) {
                        JComboBox obj = (JComboBox) criteriaObjects.get("au-choice");
                        obj.setSelectedIndex(1);
                        int lastIndex = tempStr.lastIndexOf('!');
                        if(lastIndex >=0 && lastIndex < tempStr.length()-1)
                            ackUserName = tempStr.substring(lastIndex+1);
                    } else {
                        ackUserName = tempStr;
                    }
                    newStr += ackUserName;             
                    if(strTknzr.hasMoreTokens()) { 
                        newStr += ",";                         
                    }
                }
                textfieldObj.setText(newStr);
            }

            // "!-1" selects option 1 and "-1" selects option 2; any other value leaves the box as
            // the superclass set it.
            String ackStatusStr = criteriaProp.getProperty("ackStatus");
            if (ackStatusStr != null) {
                JComboBox obj = (JComboBox) criteriaObjects.get("as-options");
                if (ackStatusStr.equals("!-1"))
                    obj.setSelectedIndex(1);
                else if (ackStatusStr.equals("-1"))
                    obj.setSelectedIndex(2);
            }

            // "and" maps to index 0 and "or" to index 1; other values leave the choice box
            // unchanged.
            String logicStr = criteriaProp.getProperty("logic");
            if (logicStr != null) {
                JComboBox obj = (JComboBox) criteriaObjects.get("logic-choice");
                if (logicStr.equals("and"))
                    obj.setSelectedIndex(0);
                else if (logicStr.equals("or"))
                    obj.setSelectedIndex(1);
            }
            
            // The value is split on spaces and its leading token dropped; the rest is either "and
            // END" or "START and END", both as long values. Example "x 1000 and 2000": 1000 sets
            // the start chooser and ticks From, "and" is skipped, 2000 sets the end chooser and
            // ticks To. A start value must be followed by at least one more token, which is
            // consumed as the "and".
            String createTimeStr = criteriaProp.getProperty("createTime");
            if (createTimeStr != null) {
                StringTokenizer strTknzr = new StringTokenizer(createTimeStr, " ");
                String tempStr = strTknzr.nextToken();   // Discard createtime
                while (strTknzr.hasMoreTokens()) {
                    tempStr = strTknzr.nextToken();
                    if(tempStr.equalsIgnoreCase("and")) {
                        tempStr = strTknzr.nextToken();
                        endTimeChooser.setTime(Long.parseLong(tempStr));
                        JCheckBox obj = (JCheckBox) criteriaObjects.get("To");
                        obj.setSelected(true);
                    } else {
                        startTimeChooser.setTime(Long.parseLong(tempStr));
                        JCheckBox obj = (JCheckBox) criteriaObjects.get("From");
                        obj.setSelected(true);
                        //Discard and token
                        tempStr = strTknzr.nextToken();
                        if(strTknzr.hasMoreTokens()) {
                            tempStr = strTknzr.nextToken();
                            endTimeChooser.setTime(Long.parseLong(tempStr));
                            JCheckBox obj1 = (JCheckBox) criteriaObjects.get("To");
                            obj1.setSelected(true);
                        }
                    }
                }
            }
            
            // Acknowledge times use the same token layout, filling the acknowledge choosers and
            // ticking AckFrom and AckTo.
            String ackTimeStr = criteriaProp.getProperty("ackTime");
            if (ackTimeStr != null) {
                StringTokenizer strAckTknzr = new StringTokenizer(ackTimeStr, " ");
                String tempAckStr = strAckTknzr.nextToken();   // Discard ackTime
                while (strAckTknzr.hasMoreTokens()) {
                    tempAckStr = strAckTknzr.nextToken();
                    if(tempAckStr.equalsIgnoreCase("and")) {
                        tempAckStr = strAckTknzr.nextToken();
                        endAckTimeChooser.setTime(Long.parseLong(tempAckStr));
                        JCheckBox obj = (JCheckBox) criteriaObjects.get("AckTo");
                        obj.setSelected(true);
                    } else {
                        startAckTimeChooser.setTime(Long.parseLong(tempAckStr));
                        JCheckBox obj = (JCheckBox) criteriaObjects.get("AckFrom");
                        obj.setSelected(true);
                        //Discard and token
                        tempAckStr = strAckTknzr.nextToken();
                        if(strAckTknzr.hasMoreTokens()) {                           
                            tempAckStr = strAckTknzr.nextToken();
                            endAckTimeChooser.setTime(Long.parseLong(tempAckStr));
                            JCheckBox obj1 = (JCheckBox) criteriaObjects.get("AckTo");
                            obj1.setSelected(true);
                        }
                    }
                }
            }
            
            // Logical group ids are turned into names by FMClientUtil.getLogicalGroupName; only
            // the first is shown, plus " ..." if more follow.
            String logicalGroupStr = criteriaProp.getProperty("logicalGroup");
            if (logicalGroupStr != null) {
                JTextField textfieldObj = (JTextField) criteriaObjects.get("Group-textfield");
                StringTokenizer strTknzr = new StringTokenizer(logicalGroupStr, ",");
                String newStr = "";
                while (strTknzr.hasMoreTokens()) {
                    String tempStr = strTknzr.nextToken();
                    String logicalGroupId = null;
                    if (tempStr.startsWith("!")) {
                        JComboBox obj = (JComboBox) criteriaObjects.get("Group-choice");
                        obj.setSelectedIndex(1);
                        int lastIndex = tempStr.lastIndexOf('!');
                        if(lastIndex >=0 && lastIndex < tempStr.length()-1)
                            logicalGroupId = tempStr.substring(lastIndex+1);
                    } else {
                        logicalGroupId = tempStr;
                    }
                    newStr += FMClientUtil.getLogicalGroupName(logicalGroupId);             
                    if(strTknzr.hasMoreTokens()) { 
                        newStr += " ...";
                        break;
                    }
                }
                textfieldObj.setText(newStr);
            }           
            if(extendCriteria != null){
            for (int i = 0; i < extendCriteria.size(); i++) {
                Properties prop = (Properties) extendCriteria.get(i);
                String label = (String) prop.get("label");
                String choicetype = (String) prop.get("choiceType");
                String type = (String) prop.get("type");
                String criteriaStr = criteriaProp.getProperty(label);
                // Each extra criterion's controls are keyed by label plus ":" plus its type (text
                // field) or its choiceType (choice box). Four cases follow: a match type with a
                // "*"-wrapped value shows the inner text with index 0; an include type whose value
                // contains "!" anywhere shows the decoded list with index 1; any other match value
                // is shown raw with index 1; everything else is shown raw with index 0.
                if (criteriaStr != null) {
                    Object textobj = criteriaObjects.get(label+":"+type);
                    Object choiceobj = criteriaObjects.get(label+":"+choicetype);
                    if(choicetype.indexOf("match") >=0 && criteriaStr.startsWith("*")) {
                        ((JTextField)textobj).setText(criteriaStr.substring(1,criteriaStr.length()-1));
                        ((JComboBox)choiceobj).setSelectedIndex(0);
                        
                    }else if(choicetype.indexOf("include")>=0 && criteriaStr.indexOf("!")>=0) {
                        ((JComboBox)choiceobj).setSelectedIndex(1);
                        // Decodes like the earlier extra-criteria loop, so "!a,!b" appears as
                        // "a,b" in the text field.
                        StringTokenizer strTknzr = new StringTokenizer(criteriaStr, ",");
                        String newStr = "";
                        while (strTknzr.hasMoreTokens()) {
                            String tempStr = strTknzr.nextToken();
                            String textStr = "";
                            if (tempStr.startsWith("!")) {
                                int lastIndex = tempStr.lastIndexOf('!');
                                if (lastIndex >= 0 && lastIndex < tempStr.length() - 1) {
                                    textStr =  tempStr.substring(lastIndex + 1);
                                } 
                            } else {
                                textStr = tempStr;
                            }
                            newStr += textStr;             
                            if(strTknzr.hasMoreTokens()) { 
                                newStr += ",";                         
                            }
                        }
                        ((JTextField)textobj).setText(newStr);
                        ((JComboBox)choiceobj).setSelectedIndex(1);
                        
                    } else if(choicetype.indexOf("match") >=0) {
                        ((JTextField)textobj).setText(criteriaStr);
                        ((JComboBox)choiceobj).setSelectedIndex(1);
                        
                    } else {
                        ((JTextField)textobj).setText(criteriaStr);
                        ((JComboBox)choiceobj).setSelectedIndex(0);
                        
                    }
                }
            }
            }
            // Tick the check box if the variables contains in property.
            String displayFields = usrView.getDisplayFields();
            System.out.println("#### displayFields "+displayFields);
            if (displayFields != null) {
                // Display fields are semicolon separated column names; each one ticks every column
                // check box whose name matches ignoring case, so "Severity;Source" ticks the boxes
                // named "Severity" and "Source". The names come from addCheckBox.
                StringTokenizer strTknzr = new StringTokenizer(displayFields, ";");
                while (strTknzr.hasMoreTokens()) {
                    String tempStr = strTknzr.nextToken();

                    Enumeration e = columnObjects.keys();
                    while (e.hasMoreElements()) {
                        JCheckBox cbox = (JCheckBox) e.nextElement();
                        if(tempStr.equalsIgnoreCase(cbox.getName())){
                            cbox.setSelected(true);
                        }                        
                    }
                }
            }
            // Optional fields are matched the same way against the otherFieldObjects check boxes.
            String otherFields = usrView.getOtherFields();
            if (otherFields != null) {
                StringTokenizer strTknzer = new StringTokenizer(otherFields, ";");
                while (strTknzer.hasMoreTokens()) {
                    String tempStr = strTknzer.nextToken();
                    Enumeration e = otherFieldObjects.keys();
                    while (e.hasMoreElements()) {
                        JCheckBox cbox = (JCheckBox) e.nextElement();
                        if(tempStr.equalsIgnoreCase(cbox.getName())){
                            cbox.setSelected(true);
                        } 
                    }
                }
            }
        }
        // Runs whether or not the view was found, so the panel always appears once the form is set
        // up.
        super.showCustomViewPanel();
    }

    @Override
    public void addCheckBox(Hashtable storeObjectHash, Container contentPane, GridBagLayout gridbag, GridBagConstraints c, String value, String mes, boolean selected){
        JCheckBox cbox = null;
        if (defaultDispColumnsVect.contains(value)) {
            //For default columns in Current Alarm
            if(viewId.equalsIgnoreCase(FMClientUtil.getUserName()+"_Critical_alarm") ||
              viewId.equalsIgnoreCase(FMClientUtil.getUserName()+"_Major_alarm")||
              viewId.equalsIgnoreCase(FMClientUtil.getUserName()+"_Minor_alarm")|| 
              viewId.equalsIgnoreCase(FMClientUtil.getUserName()+"_Warning_alarm")) {
                    cbox = new JCheckBox(mes, false); 
                    cbox.setEnabled(false);
             } else {
                cbox = new JCheckBox(mes); 
             }
        } else {
            //For other columns(optional Columns) in Current Alarm
            if(viewId.equalsIgnoreCase(FMClientUtil.getUserName()+"_Critical_alarm") ||
              viewId.equalsIgnoreCase(FMClientUtil.getUserName()+"_Major_alarm")||
              viewId.equalsIgnoreCase(FMClientUtil.getUserName()+"_Minor_alarm")|| 
              viewId.equalsIgnoreCase(FMClientUtil.getUserName()+"_Warning_alarm")) {
                    cbox = new JCheckBox(mes, false); 
                    cbox.setEnabled(false);
             } else {
            cbox = new JCheckBox(mes, false); 
             }
        }
        gridbag.setConstraints(cbox, c);
        contentPane.add(cbox);
        cbox.setName(value);
        storeObjectHash.put(cbox,"false");
    }    
    

    @Override
    public void okBtn_performed() {
        boolean inValidFromToTime = false;
        boolean correctCriteria = getCriteriaProps();        

        // In search mode the criteria are filtered by moApi.getViewCretiraProp, the dialog closes
        // and a CustomAlarmBrowser opens with them; nothing is saved and the time ranges are not
        // checked. An exception while opening is only printed.
        if(onlyForSearch) {
            // Filter out the criteria properties before passing them on
            criteriaProps = moApi.getViewCretiraProp(criteriaProps);
            disposeFilterDialog();
            try {
                new CustomAlarmBrowser("alarm", criteriaProps);               
            } catch(Exception e) {
                e.printStackTrace();
            }
            return;
        }    

        // A start after the end clears both create times and drops "createTime" from the criteria;
        // inValidFromToTime then blocks saving and focus returns to the dialog so it stays open.
        if (correctCriteria && (begintime!=null && endtime!=null) && begintime.after(endtime)) {
            JOptionPane.showMessageDialog(customViewDialog,getString("Invalidinputtime"));
            endtime = null;
            begintime = null;
            criteriaProps.remove("createTime");
            customViewNameTField.requestFocus();
            inValidFromToTime = true;
        }
        
        // The acknowledge range is checked the same way, but without requiring correctCriteria.
        if(beginAckTime!=null && endAckTime!=null && beginAckTime.after(endAckTime)) {
            JOptionPane.showMessageDialog(customViewDialog,getString("Invalidinputtime"));
            endAckTime = null;
            beginAckTime = null;
            criteriaProps.remove("ackTime");
            customViewNameTField.requestFocus();
            inValidFromToTime = true;
        }

        // The default "all alarm" view keeps its own name and drops the logic criterion
        if(viewId.equalsIgnoreCase(FMClientUtil.getUserName()+"_all_alarm")){
            filterName = viewId;
            criteriaProps.remove("logic");            
        }
        if( !inValidFromToTime && correctCriteria ){            
            System.out.println("Custom View Name is " + filterName);

            String displayFields = getDisplayFields();
            String otherFields = getOtherFields();
            System.out.println("------------------------------------------");
            System.out.println("Criteria for adding view: " + criteriaProps);
            System.out.println("Display Fields: " + displayFields);
            System.out.println("Other Fields: " + otherFields);
            System.out.println("------------------------------------------");
            boolean customViewstatus = false;
            boolean isTheViewAlreadyOpened = false;
            // Checked before saving, because the view is reopened only if it was already open at
            // that point.
            if (browser.openFrameNames.containsKey(filterName)) {
                // View is already opened
                isTheViewAlreadyOpened = true; 
                
            }
            // For "_all_alarm" the chosen columns also become the default column list, for example
            // "Severity;Source" gives a two-item Vector; this runs before the save and does not
            // depend on its result.
            if(viewId.equalsIgnoreCase(FMClientUtil.getUserName()+"_all_alarm")){
                Vector newDefaultDispColumnsVect = new Vector();// Vector to hold the default columns to be displayed in Current Alarm View.
                StringTokenizer defaultColumnTknzr = new StringTokenizer(displayFields,";");
                while (defaultColumnTknzr.hasMoreTokens()) {
                    newDefaultDispColumnsVect.add(defaultColumnTknzr.nextElement());
                }
                FMClientUtil.updateAlarmDisplayColumns("defaultalarm", newDefaultDispColumnsVect);
            }
                try {
                    // Filter out the criteria properties before passing them on
                    criteriaProps = moApi.getViewCretiraProp(criteriaProps);
                    // The five-argument updateView, which also carries the optional fields, is
                    // used only when there are some; any exception leaves customViewstatus false.
                    if(!otherFields.equals("") && otherFields!=null) {
                        customViewstatus = FMClientUtil.getAlarmAPI().getServerAPI().updateView(FMClientUtil.getUserName(), viewId, displayFields, otherFields,criteriaProps);
                    } else {        
                        customViewstatus = FMClientUtil.getAlarmAPI().getServerAPI().updateView(FMClientUtil.getUserName(), viewId, displayFields,criteriaProps);
                    }                   
                }catch(Exception e){
                    e.printStackTrace();
                }
                // This message appears only when updateView returned true.
                if (customViewstatus) {
                    JOptionPane.showMessageDialog(customViewDialog,getString("ViewHasBeenModified"));
                }
            
            // Write into operation log
            if(customViewstatus){              
                try{
                    utfaultAPI.writeOperationLog(userName, clientIPAddress, FMConstant.OP_VIEW_CUR_CHANGE,filterName, getString("CurrentAlarmView"));
                }catch(Exception e){
                    System.out.println("Exception while writing into operation log for \"current alarm create view\" function");
                }                
                disposeFilterDialog();
                // Only a view that was already open at save time is opened again through the
                // browser.
                if ( isTheViewAlreadyOpened ) {
                    browser.openView(filterName);
                }
            } else {
                customViewNameTField.requestFocus();
                 
            }
        }
    }
    
}
