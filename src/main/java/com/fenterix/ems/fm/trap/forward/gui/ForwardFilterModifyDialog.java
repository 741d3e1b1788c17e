/*
 * Modal dialog for editing an existing trap-forward filter rule: the rule's NE and severity
 * criteria are loaded into a shared selectedList, shown as display text, and can be changed
 * through selection dialogs. Each criterion has an include/exclude combo, and exclude is encoded
 * by prefixing every value with "!". On OK the selections are turned back into criteria strings in
 * criteriaProp, the old rule is deleted by name, and a new TrapForwardFilter is added in its
 * place. The constructor must run initComponents before build because build places the components
 * that initComponents creates.
 */
package com.fenterix.ems.fm.trap.forward.gui;

import com.jgoodies.forms.builder.ButtonBarBuilder2;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.fenterix.ems.fm.client.inf.NETree;
import com.fenterix.ems.fm.client.inf.Topo2FMClientAPI;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.trap.forward.TrapForwardFilter;
import com.fenterix.ems.fm.trap.forward.TrapForwardStringMap;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ForwardFilterModifyDialog extends JDialog {
	private JPanel contentPanel;
	private JTextField ruleNameField;
	private JTextField NEField;
	private JComboBox NECombo;
	private JButton NEBtn;
	private JButton helpButton;
	private JButton okButton;
	private JButton cancelButton;
	String[] entityString = {"All" };
	String[] probableCauseString = {"All" };
	String[] specificReasonString = {"All" };
	TrapForwardFilter alarmFltr = null;

	private JCheckBox JCB_IncludeEvent;

	/**
	 * Current raw selections keyed "NE", "NEGroup" and "severity", all starting as "All";
	 * listeners read and overwrite these, and the OK handler converts them into criteriaProp.
	 */
	private Properties selectedList = null;
	
	protected String userName=null;
	protected String clientIPAddress=null;
	Topo2FMClientAPI moApi = null;

	Vector probableCauseVector = null;
	Vector specificReasonVector = null;
	Vector entityVector = null;

	Vector neVect = null;
	/**
	 * Lazily filled cache that maps each network element's ipAddress to its displayName;
	 * getNeString builds it on its first call.
	 */
	Properties neProptries =null;
	private JTextField severityField;
	private JComboBox severityCombo;
	private JButton severityBtn;
	
	/**
	 * Index order matters: parsing turns stored numbers into indexes here, and saving turns
	 * indexes back into numbers, with index 6 and stored value -1 mapped to each other.
	 */
	protected String severityName[] = {
			TrapForwardStringMap.getString("All"),        /* 0 */
			TrapForwardStringMap.getString("Critical"),   /* 1 */
			TrapForwardStringMap.getString("Major"),      /* 2 */
			TrapForwardStringMap.getString("Minor"),      /* 3 */
			TrapForwardStringMap.getString("Warning"),    /* 4 */
			TrapForwardStringMap.getString("Clear"),      /* 5 */
			TrapForwardStringMap.getString("Unknown")     /* 6, stored as -1 */
		};

	/**
	 * Output criteria for the saved rule: the NE button stores display names here, and OK adds the
	 * selectedType and "severity" entries.
	 */
	Properties criteriaProp = new Properties();
	
	/**
	 * Either "source" (NE addresses plus NE groups) or "neType"; chooses the criteriaProp key for
	 * the NE value and the key layout passed to the NE tree.
	 */
	protected String selectedType = "source";
	
	/**
	 * Because the dialog is modal, setVisible(true) at the end blocks until OK or Cancel disposes
	 * it.
	 */
	ForwardFilterModifyDialog(JFrame parent, TrapForwardFilter alarmFltr){
		super(parent, true);
		
		moApi = FMClientUtil.getMoAPI();
		this.userName=FMClientUtil.getUserName();
		this.clientIPAddress=FMClientUtil.getClientAddress();
		this.alarmFltr = alarmFltr;
		initComponents();
		build();
		
		setTitle(getString("ModifyingSuppressRules"));

		pack();
		setResizable(false);
		setLocationRelativeTo(parent);
		setVisible(true);
	}

	/**
	 * Lets the anonymous listeners refer to the dialog, because inside them "this" is the
	 * listener.
	 */
	JDialog getThis() {
		return this;
	}

	/**
     * Initialize the content panel of the dialog.
     */
    private void initComponents() {
		contentPanel = new JPanel();
		setContentPane(contentPanel);
		selectedList = new Properties();
		selectedList.setProperty("entity","All");
		selectedList.setProperty("pc","All");
		selectedList.setProperty("sr","All");
		selectedList.setProperty("NE","All");
		selectedList.setProperty("NEGroup","All");
		selectedList.setProperty("severity","All");

		ruleNameField = new JTextField(16);
		ruleNameField.setEnabled(false);
		ruleNameField.setText(alarmFltr.getName());
		
		// The rule's properties go through the client API before they are read, and every lookup
		// below uses the returned object.
		Properties filterProp = alarmFltr.getProperties();
		
		filterProp = moApi.changeBackFilterRuleCritProp(filterProp);
		
		severityField = new JTextField(16);
		severityField.setEditable(false);
		severityField.setText(getString("All"));
		severityCombo = new JComboBox<>();
		severityCombo.addItem(getString("include"));
		severityCombo.addItem(getString("exclude"));
		severityCombo.setPreferredSize(new Dimension(75,21));
		String severityProp = filterProp.getProperty("severity");
		// A missing value or "*" means no severity restriction, so the field keeps showing "All".
		if (severityProp != null && severityProp.compareTo("*") != 0){
			StringTokenizer strTknr = new StringTokenizer(severityProp,",");
			String sevStr = "";
			String newStr = "";
			while(strTknr.hasMoreTokens()){
				String tempStr = strTknr.nextToken();
				// "-1" (Unknown) is remapped to index 6 so it can index severityName. Example:
				// "2,!-1" yields Major, then Unknown, and sets the combo to exclude.
				if(tempStr.equals("-1"))
					tempStr = "6";
				else if(tempStr.equals("!-1"))
					tempStr = "!6";
				int severityIndex = 0;
				if (!tempStr.startsWith("!")){
					sevStr += severityName[Integer.parseInt(tempStr)];
					severityIndex = Integer.parseInt(tempStr);
				}else{
					int lastIndex = tempStr.lastIndexOf('!');
					// Reads the number after the last '!', and only when something follows it;
					// otherwise the index stays 0.
					if(0 <= lastIndex && (lastIndex < tempStr.length()-1)){
						severityIndex = Integer.parseInt(tempStr.substring(lastIndex+1));
					}
					sevStr  += severityName[Integer.parseInt(tempStr.substring(1,tempStr.length()))];
					severityCombo.setSelectedIndex(1);
				}
				// sevStr keeps the severityName entries that the OK handler later matches, while
				// newStr is the text shown in the field.
				newStr += getString(severityName[severityIndex]);
				if (strTknr.hasMoreElements()){
					sevStr +=",";
					newStr +=",";
				}
			}
			selectedList.setProperty("severity",sevStr);
			severityField.setText(newStr);
		}
		severityBtn = new JButton("...");
		severityBtn.setPreferredSize(new Dimension(30,21));
		severityBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// The selection dialog gets the severity names and the current selection; on OK
				// its comma list replaces the severity selection, and the field shows each token
				// looked up through TrapForwardStringMap.
				SelectCriteriaDialog scd = new SelectCriteriaDialog(getThis(),severityName,"severity",selectedList.getProperty("severity"));
				int option = scd.showDialog();
		          if (option == JOptionPane.OK_OPTION) {
		              selectedList.setProperty("severity",scd.getSelectedCriterias());
		              StringTokenizer strTknzr = new StringTokenizer(scd.getSelectedCriterias(),",");
		              String newStr = "";
		              while(strTknzr.hasMoreTokens()) {
		            	  newStr += TrapForwardStringMap.getString(strTknzr.nextToken());
		            	  if(strTknzr.hasMoreTokens()) {
		            		  newStr+=",";
		            	  }
		              }
		              severityField.setText(newStr);
		          }
			}
		});
		
		NEField = new JTextField(16);
		NEField.setEditable(false);
		NEField.setText(getString("All"));
		NECombo = new JComboBox<>();
		NECombo.addItem(getString("include"));
		NECombo.addItem(getString("exclude"));
		NECombo.setPreferredSize(new Dimension(75,21));

		String neProp = filterProp.getProperty("ipAddress");	//NE
		String neGrpProp = filterProp.getProperty("neGroup");	//NEGroup
		selectedType = "source";
		// NE groups alone still count as "source"; only when neither addresses nor groups are
		// stored does the rule fall back to an NE-type criterion.
		if(neProp == null && neGrpProp == null){
			neProp = filterProp.getProperty("neType");	//NE type
			if(neProp != null)
				selectedType = "neType";
		}
		if(neProp != null){
			// A leading "!" marks an exclude rule: the combo switches to exclude and each token
			// has its '!' prefix removed before it is stored.
			if (!neProp.startsWith("!")){
				selectedList.setProperty("NE",neProp);
			}else{
				NECombo.setSelectedIndex(1);
				StringTokenizer strTknzr = new StringTokenizer(neProp,",");
				String newStr = "";
				while(strTknzr.hasMoreTokens()) {
					String tempStr = strTknzr.nextToken();
					String neTypeName = null;
					int lastIndex = tempStr.lastIndexOf('!');
					if(0 <= lastIndex && (lastIndex < tempStr.length()-1)){
						neTypeName = tempStr.substring(lastIndex+1);
					}
					newStr += neTypeName;
					if(strTknzr.hasMoreTokens()) {
						newStr+=",";
					}
				}
				selectedList.setProperty("NE",newStr);
			}
		}
		String neTypeStr = neProp;
		System.out.println("---> neTypeStr is " + neTypeStr);
		// Display text is built separately from the stored value: each token loses any '!' prefix
		// and goes through getNeString, which shows a display name where one is known.
		if(neTypeStr != null && neTypeStr.compareTo("*") != 0) {
			StringTokenizer strTknzr = new StringTokenizer(neTypeStr,",");
			String newStr = "";
			while(strTknzr.hasMoreTokens()) {
				String tempStr = strTknzr.nextToken();
				String neTypeName = null;
				if (tempStr.startsWith("!")){
					int lastIndex = tempStr.lastIndexOf('!');
					if(0 <= lastIndex && (lastIndex < tempStr.length()-1)){
						neTypeName = tempStr.substring(lastIndex+1);					
					}
				}else{
					neTypeName = tempStr;
				}
				newStr += getNeString(neTypeName);
				if(strTknzr.hasMoreTokens()) {
					newStr+=",";
				}
			}
			NEField.setText(newStr);
			System.out.println("---> newStr is " + newStr);
		}
		NEBtn = new JButton("...");
		NEBtn.setPreferredSize(new Dimension(30,21));
		NEBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// The preselection uses the keys of the current mode: "source" and "neGroup" for
				// addresses, "neType" otherwise, with missing values passed as empty strings.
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
				}else{
					alreadySelectedProp.put("neType", selectedList.getProperty("NE"));
				}
				NETree sct = new NETreeImpl(getThis(),"NETypSel", alreadySelectedProp, selectedType);
                	int option = sct.showDialog();
                	if (option == JOptionPane.OK_OPTION) {
                    Properties prop = sct.getSelectedValues();
                    String selectedValue = prop.getProperty("source");					//selected NE
                    String displayNamekey = "source_displayName";
                    String selectedOptions = prop.getProperty(displayNamekey);				//selected NE display name
					String selectedGrpValue = prop.getProperty("neGroup", "All");			//selected NE group
                    String selectGrpDispNameKey = "neGroup_displayName";
                    String selectedGrpOptions = prop.getProperty("neGroup_displayName", "All"); 	//selected NE group display name
					selectedType = "source";
                    // If the tree returns no "source" value, the choice is read as an NE type,
                    // which switches selectedType and the display-name key to "neTypeLable".
                    if(selectedValue == null) {
                    	 selectedValue = prop.getProperty("neType");					//selected NE type
                    	 selectedType = "neType";
                         displayNamekey = "neTypeLable";
                    	 selectedOptions = prop.getProperty(displayNamekey);				//selected NE Type name
                    } 

                    // Clearing here drops display names from an earlier pick; display names are
                    // stored only for choices other than "All".
                    criteriaProp.clear();

                    if(selectedValue.equalsIgnoreCase("All"))
                    {
                    	if(criteriaProp.containsKey(displayNamekey))
                            criteriaProp.remove(displayNamekey);
                    }
                    else
                    {
                    	criteriaProp.put(displayNamekey, selectedOptions);
                    }
                    if(selectedGrpValue != null){
                    	if(selectedGrpValue.equalsIgnoreCase("All")){
                    		if(criteriaProp.containsKey(selectGrpDispNameKey))
                    			criteriaProp.remove(selectGrpDispNameKey);
                    	} else{
                    		criteriaProp.put(selectGrpDispNameKey, selectedGrpOptions);
                    	} 
                    }
                    
                    System.out.println("prop : " + prop);
                    
                    selectedList.setProperty("NE",selectedValue);	
					// In source mode the group display names are appended to the NE names for the
					// field. Example: NEs "A" and group "G" give "A,G"; NEs "All" and group "G"
					// give just "G".
					if(selectedType.equals("source")){
						selectedList.setProperty("NEGroup",selectedGrpValue);
						if(!selectedGrpOptions.equalsIgnoreCase("All"))
						{
							if(!selectedOptions.equalsIgnoreCase("All"))
								selectedOptions += ","+selectedGrpOptions;
							else
								selectedOptions = selectedGrpOptions;
						}

					} else if(selectedType.equals("neType")){
						selectedList.setProperty("NEGroup","All");
					}
					
					StringTokenizer strTknzr = new StringTokenizer(selectedOptions,",");
					
					// Each display token is turned into the shown text through
					// FMClientUtil.getNativeString; "All" is shown as the localized "All".
					if(!selectedOptions.equalsIgnoreCase("All"))
					{
						String newStr = "";
						while(strTknzr.hasMoreTokens()) {
							newStr += FMClientUtil.getNativeString(strTknzr.nextToken());
							if(strTknzr.hasMoreTokens()) {
								newStr+=",";
							}
						}
						NEField.setText(newStr);
						System.out.println("---> newStr : " + newStr);
					} else {
						NEField.setText(getString("All"));
					}
                }
			}
		});
		
		JCB_IncludeEvent = new JCheckBox(getString("IncludeEvent"));
		JCB_IncludeEvent.setSelected(alarmFltr.isIncludeEvent());
		
		
		helpButton = new JButton(getString("Help"));
		helpButton.setPreferredSize(new Dimension(75,24));
		cancelButton = new JButton(getString("Cancel"));
		cancelButton.setMnemonic('C');
		cancelButton.setPreferredSize(new Dimension(75,24));
		cancelButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				getThis().setVisible(false);
				getThis().dispose();
			}
		});
		okButton = new JButton(getString("OK"));
		okButton.setMnemonic('O');
		okButton.setPreferredSize(new Dimension(75,24));
		okButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
		        String neType = selectedList.getProperty("NE");
	        	// Include mode stores the NE list as-is, or "*" for All. Exclude mode prefixes
	        	// every value with "!" (for example "x,y" becomes "!x,!y") and stores nothing when
	        	// All is chosen, so the filter's address list is then read from a missing key.
	        	if (NECombo.getSelectedIndex() == 0){
	        		System.out.println("neType " +neType);
	        		if (!neType.equalsIgnoreCase("All")) {
	        			criteriaProp.put(selectedType,neType);
                    } else{
                    	criteriaProp.put(selectedType,"*");
                    }
	        	} else {
	        		if (!neType.equalsIgnoreCase("All")){
	        			StringTokenizer newStrTknzr = new StringTokenizer(neType,",");
						neType = "";
	        			while(newStrTknzr.hasMoreElements()){
	        				neType += "!" + (String)newStrTknzr.nextElement();
							if(newStrTknzr.hasMoreElements())
								neType += ",";
	        			}
						criteriaProp.put(selectedType,neType);
	        		}
                }
				boolean allOptionSelected;
				// Include mode maps each selected severity name back to its index, with Unknown
				// written as -1. Example: "Critical,Unknown" becomes "1,-1", and any "All" token
				// makes the whole value "*".
				if(severityCombo.getSelectedIndex()==0){
					StringTokenizer selItem = new StringTokenizer(selectedList.getProperty("severity"),",");
					allOptionSelected = false;
					char ch = '1';
					String newString="";
					while(selItem.hasMoreElements()){
						String tempString = (String)selItem.nextElement();
						char tempCh = ch;
						for(int i=0;i<severityName.length;i++){
							if (i==0 && tempString.equalsIgnoreCase("All"))
							{
								allOptionSelected = true;
							}
							else if (tempString.equalsIgnoreCase(severityName[i]))
							{
								String var = String.valueOf(i);
								if(var.equals("6")) {
									var = "-1";
								}
								newString +=var;
							}
							tempCh++;
						}
						if (selItem.hasMoreElements()) {
							newString +=",";
						}
					}
					System.out.println("severity newString " + newString);
					if (allOptionSelected == false)
						criteriaProp.put("severity",newString);
                    else
                    	criteriaProp.put("severity", "*");
				} else {
					// Exclude mode uses the same name-to-number mapping and then prefixes each
					// number, so "Major,Unknown" becomes "!2,!-1". Excluding "All" is refused with
					// a message, and the handler returns before anything is saved.
					StringTokenizer selItem = new StringTokenizer(selectedList.getProperty("severity"),",");
					allOptionSelected = false;
					char ch = '0';
					String newString="";
					while(selItem.hasMoreElements()){
						String tempString = (String)selItem.nextElement();
						char tempCh = ch;
						for(int i=0;i<severityName.length;i++){
							if (i==0 && tempString.equalsIgnoreCase("All"))
							{
								allOptionSelected = true;
							}
							else if (tempString.equalsIgnoreCase(severityName[i]))
							{
								String var = String.valueOf(i);
								if(var.equals("6")) {
									var = "-1";
								}
								newString += var;
							}
							tempCh++;
						}
						if (selItem.hasMoreElements()) {
							newString +=",";
						}
					}
					if (allOptionSelected == false) {
						StringTokenizer newStrTknzr = new StringTokenizer(newString,",");
						newString = "";
						while(newStrTknzr.hasMoreElements()){
							newString += "!" + (String)newStrTknzr.nextElement();
							if(newStrTknzr.hasMoreElements()) {
								newString += ",";
							}
						}
						criteriaProp.put("severity",newString);
					}
					else{
						JOptionPane.showMessageDialog(getThis(), getString("severity")+" : "+getString("inCorrectExcludeAll"));
						return;
					}
					System.out.println("severity newString " + newString);
				}
				
					// The rule is changed by deleting the old filter by its name and adding a new
					// one. The name field is disabled and filled from the old rule, and the target
					// number and include-event flag are carried over.
					TrapForwardConfigBean.getInstance().deleteTrapForwardFilterRule(alarmFltr.getName());
					TrapForwardFilter alrmFilter = new TrapForwardFilter();
					alrmFilter.setName(ruleNameField.getText().trim());
					alrmFilter.setTargetNo(alarmFltr.getTargetNo());
					alrmFilter.setSeverity(criteriaProp.getProperty("severity"));
					alrmFilter.setIpAddressList(criteriaProp.getProperty(selectedType));
					alrmFilter.setIncludeEvent(JCB_IncludeEvent.isSelected());
					System.out.println("criteriaProp : " + criteriaProp);
					String ruleName = ruleNameField.getText();
					
					if (ruleName== null || ruleName.equals("")) {
						JOptionPane.showMessageDialog(getThis(),getString("PleasesuppressruleName"));
						ruleNameField.requestFocus();
					} else {
						TrapForwardConfigBean.getInstance().addTrapForwardFilterRule(alrmFilter);
						getThis().setVisible(false);
						getThis().dispose();
					}
			}
		});
}

	/**
	 * Turns each comma-separated item into a letter by its position in originalItems after
	 * localization, starting at 'a'. Example: items {"All","Critical","Major"} with "Major"
	 * selected give "c"; items that match nothing add no letter, but the comma stays.
	 */
	private String getMultiSelectedList(String[] originalItems,String selectedItems){
		StringTokenizer selItem = new StringTokenizer(selectedItems,",");
		char ch = 'a';
		String newString = "";
		while(selItem.hasMoreElements()){
			String tempString = (String)selItem.nextElement();
			char tempCh = ch;
			for(int i=0;i<originalItems.length;i++){				
				if (tempString.equalsIgnoreCase(getString(originalItems[i])))
				{
					newString += tempCh;
				}
				tempCh++;
			}
			if (selItem.hasMoreElements())
				newString +=",";
		}
		return newString;
	}
	
	public String getString(String key) {
		return TrapForwardStringMap.getString(key);
	}


	/**
	 * The outer form has a 4dlu margin on each side, and the main pane fills the growing centre
	 * cell at column 2, row 3.
	 */
	private void build() {
		FormLayout layout = new FormLayout(
				"4dlu, fill:pref:grow, 4dlu",
				"pref, 4dlu, fill:pref:grow,5dlu");
		PanelBuilder builder = new PanelBuilder(layout, contentPanel);

		CellConstraints cc = new CellConstraints();
		builder.add(buildMainPane(), cc.xy(2, 3));
	}

	/**
	 * The rule name spans columns 4-7; in each criterion row the combo sits in column 4, the text
	 * field spans columns 6-7, and the "..." button sits in column 9. The button bar goes in row
	 * 18, between the separators in rows 3 and 17.
	 */
	private Component buildMainPane() {
		FormLayout fl = new FormLayout(
				"2dlu,pref,4dlu,pref,4dlu,80dlu,30dlu,4dlu,20dlu,2dlu",
				"pref,6dlu,4dlu,1dlu,1dlu,21dlu,4dlu,21dlu,4dlu,21dlu,4dlu,21dlu,4dlu,21dlu,4dlu,21dlu,4dlu,21dlu,pref");
		PanelBuilder builder = new PanelBuilder(fl);
		builder.setDefaultDialogBorder();
		builder.addLabel(getString("RuleName"), "2, 1");
		builder.add(ruleNameField , "4, 1, 4, 1");

		builder.addSeparator("", "1, 3, 10, 1");
		
		builder.addLabel(getString("NETypSel"), "2, 6");
		builder.add(NECombo, "4, 6");
		builder.add(NEField,"6, 6, 2, 1");
		builder.add(NEBtn,"9, 6");
		
		builder.addLabel(getString("andSeverity"), "2, 8");
		builder.add(severityCombo, "4, 8");
		builder.add(severityField,"6, 8, 2, 1");
		builder.add(severityBtn,"9, 8");

		builder.add(JCB_IncludeEvent,"4,10");

		builder.addSeparator("", "1, 17, 10, 1");

		builder.add(buildButtonBar(), "1, 18, 9, 1");

		return builder.getPanel();
	}

	/**
	 * Glue pushes OK and Cancel to the right, with an unrelated gap before and between them.
	 */
	private JComponent buildButtonBar() {
		ButtonBarBuilder2 builder = new ButtonBarBuilder2();
		builder.addUnrelatedGap();
		builder.addGlue();
		builder.addButton( okButton );
		builder.addUnrelatedGap();

		builder.addButton( cancelButton );
		return builder.getPanel();
	}
	
	/**
	 * Strips one trailing "*" before the lookup, so "x*" is looked up as "x". An unknown address
	 * is returned unchanged. The first call fetches every network element through moApi to fill
	 * the cache.
	 */
	public String getNeString(String str){
		if (str.endsWith("*")){
			str = str.substring(0,str.length()-1);
		}
		if (neProptries == null) {
			// the NEs by their addresses, as the rule names them (NETreeImpl)
			neProptries = new Properties();
			neVect = moApi.getAllNetworkElements();
			for (int i = 0; neVect != null && i < neVect.size(); i++)
				neProptries.setProperty(((Properties) neVect.get(i)).getProperty("ipAddress"), ((Properties) neVect.get(i)).getProperty("displayName"));
		}
		String neDispName = neProptries.getProperty(str);
		if(neDispName == null)
			return str;
		else
			return neDispName;
	}	
}
