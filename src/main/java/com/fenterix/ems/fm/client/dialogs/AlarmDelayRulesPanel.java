/*
 * Builds a Swing panel that lists alarm delay rules for one network element at a time and shows
 * the details of the selected rule. build stores the owning dialog, calls initComponents to create
 * and wire the widgets and fill the element combo, then lays them out with FormLayout. A combo
 * action, or an add or modify click, calls refreshFilterList, which fetches rules through
 * GetAllDelayRules into the shared allDelayRules vector and reloads the list. valueChanged reads
 * that same vector to render the chosen rule, so it always shows the rules from the most recent
 * fetch.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.fenterix.ems.fm.client.inf.ClientAlarmAPI;
import com.fenterix.ems.fm.client.inf.Topo2FMClientAPI;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.exp.AlarmOperationException;
import com.fenterix.ems.fm.inf.UFaultAPI;
import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.SwingWorker;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Serves as its own list selection listener, which drives the details view, and as the combo's
 * action listener, which drives reloading.
 */
public class AlarmDelayRulesPanel implements ListSelectionListener,
		ActionListener {
	private JList ruleList;

	private JTextArea descriptionTextArea;

	private JButton addBt;

	private JButton modifyBt;

	private JButton deleteBt;

	private JComboBox neIDCombo;

	private UFaultAPI faultAPI = null;

	/**
	 * Holds the owning dialog given to build; getFrameParent and the error dialogs need it, so
	 * build must run before anything else.
	 */
	private Vector allFilter;

	ClientAlarmAPI alarmapi = null;

	Topo2FMClientAPI moApi = null;

	AlarmDelayRulesDialog alarmDelayRuleDlg = null;

	/**
	 * Shared rule cache: GetAllDelayRules replaces it, valueChanged and the add and modify
	 * handlers read it, and each element is a Properties keyed by names such as RuleId.
	 */
	Vector allDelayRules = null;

	private Vector allNEs = null;

	/**
	 * Maps combo index to element id: slot j holds the id for the j-th combo item, and slots past
	 * the last supported element stay null.
	 */
	private String[] allNENames = null;

		 private void initComponents() {		
		 	
		 			// The action command set below lets actionPerformed tell combo events apart.
		 			neIDCombo = new JComboBox();
						neIDCombo.addActionListener(this);					
			   	neIDCombo.setActionCommand("NEID");
			   	
					ruleList = new JList();
					// Only allow one rule be selected.
					ruleList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
					
					ruleList.addListSelectionListener(this);		
		
					faultAPI = FMClientUtil.getFaultAPI();
					alarmapi = FMClientUtil.getAlarmAPI();
					
					// The vector is empty, so the loop runs zero times and the list starts blank
					// until the first refresh fills it.
					Vector delayRules = null;
					delayRules = new Vector();
					String[] strArray = new String[delayRules.size()];
			
					for (int i = 0; i < delayRules.size(); i++) {
						Properties prop = (Properties) delayRules.get(i);
						strArray[i] = prop.getProperty("RuleId");
					}
					ruleList.setListData(strArray);		
					
					descriptionTextArea = new JTextArea();
					descriptionTextArea.setEditable(false);
					
					addBt = new JButton(getString("SuppressAdd"));
					addBt.setMnemonic('A');
					addBt.setPreferredSize(new Dimension(80, 24));
					addBt.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							// Picks the lowest free rule id from 1 to 16 by string comparison; for
							// example, with existing ids "1", "2" and "4" the result is "3", and
							// with all sixteen taken an error is shown instead.
							Vector delayRules = GetAllDelayRules(allNENames[neIDCombo.getSelectedIndex()]);
							Vector ruleIdVect = new Vector();
							String ruleId = null;
							Properties prop = null;
							
							for (int i = 0; i < delayRules.size(); i++) {
								prop = (Properties) delayRules.get(i);
								ruleIdVect.add(prop.getProperty("RuleId"));
							}
							for (int i = 1; i <= 16; i++){
								if(!ruleIdVect.contains(String.valueOf(i))){
									ruleId = String.valueOf(i);
									break;
								}
							}
							if(ruleId != null){
								AlarmDelayRulesAddDialog dlg = new AlarmDelayRulesAddDialog(
												(javax.swing.JDialog) getParent1(),ruleId,allNENames[neIDCombo.getSelectedIndex()]);
								} else {
							JOptionPane.showMessageDialog( 
	                (javax.swing.JDialog) getParent1(), 
	                getString("DelayRulesExceeds"), 
	                "Error",JOptionPane.ERROR_MESSAGE);										
							}									
							// Reloads after the add dialog returns, which also clears the
							// selection and disables modify and delete.
							refreshFilterList();
						}
					});
					modifyBt = new JButton(getString("SuppressModify"));
					modifyBt.setMnemonic('M');
					modifyBt.setEnabled(false);
					modifyBt.setPreferredSize(new Dimension(80, 24));
					modifyBt.setEnabled(false);
					modifyBt.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							// Finds the Properties whose RuleId matches the selection, ignoring
							// case; if none matches, selectedProp stays null and is passed on as
							// null.
							Vector delayRules = GetAllDelayRules(allNENames[neIDCombo.getSelectedIndex()]);
							Properties prop = null;
							Properties selectedProp = null;
							Vector ruleIdVect = new Vector();
							String ruleId = null;
							String selectedRule = (String) ruleList.getSelectedValue();
							
							for (int i = 0; i < delayRules.size(); i++) {
								prop = (Properties) delayRules.get(i);
								if (selectedRule != null && selectedRule.equalsIgnoreCase(prop.getProperty("RuleId"))) {
									selectedProp = prop;
									break;
								}														
							}
							if(ruleList.getSelectedIndex() != -1){ 
							AlarmDelayRulesModifyDialog dlg = new AlarmDelayRulesModifyDialog(
											(javax.swing.JDialog) getParent1(),selectedProp,allNENames[neIDCombo.getSelectedIndex()]);
							}
							else
							{
								JOptionPane.showMessageDialog( 
		                (javax.swing.JDialog) getParent1(), 
		                "Please Select a Alarm Delay Rule Before Modifying...", 
		                "Error",JOptionPane.ERROR_MESSAGE);
									
							}								
							refreshFilterList();
		
						}
					});
					deleteBt = new JButton(getString("SuppressDelete"));
					deleteBt.setMnemonic('D');
					deleteBt.setPreferredSize(new Dimension(80, 24));
					deleteBt.setEnabled(false);
					deleteBt.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
		
							// The selected id is parsed as an int for the service call, so a
							// non-numeric id throws NumberFormatException here.
							String selectedFilter = (String) ruleList.getSelectedValue();
							if(ruleList.getSelectedIndex() != -1){ 
							String neIdStr = allNENames[neIDCombo.getSelectedIndex()];
							alarmapi.delDelayRules(neIdStr, Integer.parseInt(selectedFilter));
							refreshFilterList();
							System.out.println("Alarm Delay rule has been deleted.");
							}
							else
							{
								JOptionPane.showMessageDialog( 
		                (javax.swing.JDialog) getParent1(), 
		                "Please Select a Alarm Delay rule Before Deleting...", 
		                "Error",JOptionPane.ERROR_MESSAGE);
									
							}	
		
						}
					});				
					moApi = FMClientUtil.getMoAPI();	
		
					// Each element is a Properties whose "name" is the id sent to the services and
					// whose "displayName" is what the combo shows.
					allNEs = moApi.getAllNetworkElements();
					allNENames = new String[allNEs.size()];
					
					String[] neElements = new String[allNEs.size()];
					Vector unsupportedDelayRulesNETypes = new Vector();
					
					// If this call fails, the empty vector from above is kept and no element type
					// is excluded.
					try {
						unsupportedDelayRulesNETypes = faultAPI
							.getNeTypeCantDelayAlarm();
					} catch (RemoteException e1) {
						e1.printStackTrace();
					}
		
					// box for neIds
					int j = 0;
					// Only elements whose type is not in the excluded list get a combo entry, so j
					// counts the kept ones and keeps combo indexes aligned with allNENames.
					for (int i = 0; i < allNEs.size(); i++) {
						Properties prop = (Properties) allNEs.get(i);
						String neId = prop.getProperty("name");
						String displayName = prop.getProperty("displayName");
						String neType = moApi.getNETypeByNEId(neId);
						if (!unsupportedDelayRulesNETypes.contains(neType)){
							// Adding the first item to an empty JComboBox selects it and fires
							// this panel's action listener, which reads allNENames at that index,
							// so the id must be stored before addItem.
							allNENames[j] = neId;
							j++;
							neIDCombo.addItem(displayName);
						}				
					}

	}			
	
	public void valueChanged(ListSelectionEvent e) {
    // Buttons are enabled before the index check, so a clearing event also enables them;
    // refreshFilterList disables them again after setListData.
    modifyBt.setEnabled(true);
    deleteBt.setEnabled(true);
    descriptionTextArea.setText("");

    String selectedFilter = (String) ruleList.getSelectedValue();
    
    if (ruleList.getSelectedIndex() != -1) {
      Vector delayRules = new Vector();
  
      delayRules = allDelayRules;     

      Properties delayRuleProp = null;    	  
      for (int i = 0; i < delayRules.size(); i++) {   
        // Matches on the RuleId string exactly, and reads allDelayRules, so it only sees rules
        // from the most recent fetch.
        if(selectedFilter.equals(((Properties)delayRules.get(i)).getProperty("RuleId"))) { 
        delayRuleProp = (Properties)delayRules.get(i);
                
        descriptionTextArea.append(getString("Rule_ID") + " : " + delayRuleProp.getProperty("RuleId") +  "\n");
                     
        String severity = delayRuleProp.getProperty("Severity");
        if (severity != null) {
        // Severity is a comma-separated list of integer codes, each optionally prefixed with "!",
        // which is kept in front of the localized name; "!3,5" becomes "!" plus the name for 3, a
        // comma, then the name for 5.
        StringTokenizer strTknr = new StringTokenizer(severity, ",");
        String newSevString = "";
        while(strTknr.hasMoreTokens()){ 
        	String str = strTknr.nextToken();
        	if(str.startsWith("!")){	        		
	        		str = str.substring(str.indexOf('!') + 1);
            newSevString = newSevString + "!" + FMClientUtil.getString(FMClientUtil.getSeverityName(Integer.parseInt(str)));	        		
	        } else {
	        	newSevString = newSevString + FMClientUtil.getString(FMClientUtil.getSeverityName(Integer.parseInt(str)));
	        }
        	// Adds a comma only between tokens, so the text never ends with a separator.
        	if(strTknr.hasMoreTokens()){
        		newSevString = newSevString + ",";
        	}
        }       	                    
        severity = newSevString;      
        }       
        if (severity == null) {
          severity = "";
        }                            
        
        descriptionTextArea.append(getString("severity") + " : " + severity +  "\n");


        String categoryStr = delayRuleProp.getProperty("Category");
        // A missing Category becomes an empty string, so the tokenizer yields nothing; each token
        // is a resource key looked up through getString.
        StringTokenizer cateStrTknzr = new StringTokenizer(categoryStr == null ? "" : categoryStr, ",");
        String newCateStr = "";
        while(cateStrTknzr.hasMoreTokens()){        	
        	newCateStr = newCateStr + getString(cateStrTknzr.nextToken());
        	        	
        	if(cateStrTknzr.hasMoreTokens()){
        		newCateStr = newCateStr + ",";
        	}
        }
        if (newCateStr == null) {
        	newCateStr = "";
        }

        descriptionTextArea.append(getString("category") + " : " + newCateStr +  "\n");

        String ResourceTypeStr = delayRuleProp.getProperty("ResourceType");
        // The raw resource type is converted with getNativeString before display, and null becomes
        // an empty string.
        ResourceTypeStr = FMClientUtil.getNativeString(ResourceTypeStr);
        if (ResourceTypeStr == null) {
        	ResourceTypeStr = "";
        }
        descriptionTextArea.append(getString("ResourceType") + " : " + ResourceTypeStr + "\n");
        
        // Alarm id, begin time, end time and delay seconds are shown as stored, with a missing
        // value shown empty.
        String alarmIdStr = delayRuleProp.getProperty("AlarmId");
         if (alarmIdStr == null) {
        	 alarmIdStr = "";
        }         
         descriptionTextArea.append(getString("alarmId") + " : " + alarmIdStr + "\n");        

         String beginTime = delayRuleProp.getProperty("Begin");        
        if (beginTime == null) {
        	 beginTime = "";
        }
        descriptionTextArea.append(getString("fromTime") + " : " + beginTime + "\n");
        
       String toTime = delayRuleProp.getProperty("End");        
        if (toTime == null) {
        	toTime = "";
        }
        descriptionTextArea.append(getString("toTime") + " : " + toTime + "\n");
        

       String delaySec = delayRuleProp.getProperty("DelaySecond");        
       if (delaySec == null) {
       	delaySec = "";
       }
       descriptionTextArea.append(getString("DelaySeconds") + " : " + delaySec + "\n");
        
        }
        }
    }  
  }

	public void actionPerformed(ActionEvent e) {
	      // Only the combo's "NEID" command reloads the list; the buttons use their own anonymous
	      // listeners.
	      if (e.getActionCommand().equals("NEID")) {
	      	refreshFilterList();
	      } 
	  }

	  /**
	   * Walks up from the owning dialog's parent until a Frame is found, returning null if the
	   * chain ends first; this requires build to have set alarmDelayRuleDlg.
	   */
	  protected Frame getFrameParent() {
		  Container c = alarmDelayRuleDlg.getParent();

		  if (c == null) {
		  	return null;
		  } else {
		  	while (c instanceof Frame != true) {
		  		c = c.getParent();
	
		  		if (c == null) {
		  			return null;
		  		}
	          }
	
	          return (Frame) c;
	      }
	  }  

	  /**
	   * Resets allDelayRules to an empty vector, runs the service call in a SwingWorker shown by a
	   * StdWorkerDialog, and returns whatever the field holds when the constructor returns.
	   */
	  private Vector GetAllDelayRules(final String neID) {
	    allDelayRules = new Vector();
	    SwingWorker worker = new SwingWorker() {
	      public Object construct() {
	        try {          
	          // The element is read again from the combo selection, and a successful fetch
	          // re-enables the add button.
	          allDelayRules = alarmapi.GetAllDelayRules(allNENames[neIDCombo.getSelectedIndex()]);
	          addBt.setEnabled(true);
	          return allDelayRules;
	        }
	        catch (AlarmOperationException optex) {
	          
	          // Type 2 appends the no-privilege text and type 4 the element-down text; any other
	          // type adds nothing after the generic error text.
	          int type = optex.getType();
	          String mes = "";
	          if (type == 2) {
	            mes = getString("NoAlarmOperationPri");
	          }
	          else if (type == 4) {
	            mes = getString("NeIsDown");           
	          }
	          JOptionPane.showMessageDialog(
	                  alarmDelayRuleDlg,
	          getString("ErorrAlarmOperation") + mes,
	            getString("Error"),
	            JOptionPane.ERROR_MESSAGE);
	          // After an operation failure the add button is disabled until a later fetch
	          // succeeds, and the field keeps the empty vector created on entry.
	          addBt.setEnabled(false);
	          return new Vector();
	        }
	        catch (Exception e) {
	        	System.out.println("Exception in When Getting Delay Rules in AlarmDelayRulesPanel.java :");
	          e.printStackTrace();
	          // Any other failure leaves the field as it was and returns it, which at this point
	          // is the empty vector from entry unless the service call had already assigned it.
	          return allDelayRules;
	        }
	      }

	      // Closes the progress dialog when it is the worker's user object, and shows a message
	      // only if the result is a String, which a Vector result never is.
	      public void finished() {
	        super.finished();
	        Object objReturn = get();

	        if (getUserObject() instanceof StdWorkerDialog) {
	          ((StdWorkerDialog) getUserObject()).close();
	        }

	        if (objReturn instanceof String) {
	          SwingCommon.showInfoMessage(getFrameParent(), objReturn);
	        }
	      }
	    };

	    new StdWorkerDialog(
	            (javax.swing.JFrame)getFrameParent(),
	            worker,
	        getString("Please_Wait_"),
	        getString("Operation_in_progress"),
	            true, true,
	        0);

	    return allDelayRules;
	  }

		private void refreshFilterList() {
			// Throws if the combo has no items, because the selected index is -1; the first
			// element's addItem normally prevents that.
			Vector delayRules = GetAllDelayRules(allNENames[neIDCombo.getSelectedIndex()]);
			String[] strArray = new String[delayRules.size()];
			Properties prop = null;
	
			for (int i = 0; i < delayRules.size(); i++) {
				prop = (Properties) delayRules.get(i);
				strArray[i] = prop.getProperty("RuleId");
			}
			// setListData replaces the model and drops the selection, and the disable calls below
			// run after any selection event this causes, so modify and delete end up off.
			ruleList.setListData(strArray);
			
	      modifyBt.setEnabled(false);
	      deleteBt.setEnabled(false);
		}
	  
			Container getParent1() {
				// Climbs the ancestors of the add button until a Dialog or Frame is found, which
				// assumes the panel sits inside one; otherwise the loop reaches null and throws.
				Container c = addBt.getParent();
				while (!(c instanceof Dialog || c instanceof Frame)) {
					c = c.getParent();
				}
				return c;
			}
 
	public JComponent build(AlarmDelayRulesDialog alarmDelayRulesDialog) {
		
		// Must be stored before initComponents, because the first combo item can trigger a fetch
		// that uses this dialog for its parent frame and messages.
		alarmDelayRuleDlg = alarmDelayRulesDialog;
		initComponents();
		
		// Four columns with the main content in column 2 and the buttons in column 4; rows are a
		// separator, the element chooser, the list label, three rows for list and buttons, the
		// description label and the description area.
		FormLayout fl = new FormLayout("2dlu, fill:200dlu:grow, 4dlu, pref",
				                           "pref, 21dlu,21dlu, top:21dlu,top:21dlu,top:10dlu:grow, 21dlu, fill:30dlu:grow, 4dlu, pref");
				 CellConstraints cc = new CellConstraints();
				 PanelBuilder builder = new PanelBuilder(fl);
				 builder.setDefaultDialogBorder();
	       builder.addSeparator(getString("AlarmDelayRules"), "1, 1, 4, 1");     
         
         JPanel panel = new JPanel();
			 		GridBagLayout gridbag = new GridBagLayout();
					GridBagConstraints gbc = new GridBagConstraints();
					panel.setLayout(gridbag);
       
					// A small GridBag panel places the element label at gridx 0 and the combo at
					// gridx 1 on the same row.
					gbc.weightx = 0.5;
					gbc.weighty = 0.5;
		
					gbc.fill = GridBagConstraints.HORIZONTAL;
					gbc.anchor = GridBagConstraints.CENTER;
					gbc.insets = new Insets(5, 0, 0, 10);
		
					gbc.gridy = 0;
					gbc.gridwidth = 1;
		
					gbc.gridx = 0;
					JLabel label=new JLabel(getString("NE")  );
					gridbag.setConstraints(label, gbc);
					panel.add(label);
					
					gbc.gridy = 0;
					gbc.gridwidth = 1;
		
		
					gbc.gridx = 1;
					neIDCombo.setPreferredSize(new Dimension(150, 22));
					gridbag.setConstraints(neIDCombo, gbc);
					panel.add(neIDCombo); 
					builder.add(panel, cc.xy(2, 2,"l,b"));
         
				 builder.addLabel(getString("RuleId"),  "2, 3");      
				 // The list starts at column 2, row 4 and spans three rows, so the three buttons
				 // in column 4 line up beside it.
				 builder.add(new JScrollPane(ruleList),  "2, 4, 1, 3");
		 
				 builder.add(addBt, "4, 4");
				 builder.add(modifyBt, "4, 5");
				 builder.add(deleteBt, "4, 6");
		
				 builder.addLabel(getString("DescriptionofSelectedRules"),"2, 7");
		
				 JScrollPane jsp = new JScrollPane(descriptionTextArea);
				 jsp.setPreferredSize(new Dimension(100, 50));

				 // The description area spans columns 2 to 4 of row 8, which grows with the
				 // dialog.
				 builder.add(jsp, "2, 8, 3, 1");
		
		return builder.getPanel();
	}	

	/**
	 * Selects the first list entry whose class equals the class of the current look and feel, then
	 * stops.
	 */
	private void preselectLookAndTheme() {
		LookAndFeel defaultLaf = UIManager.getLookAndFeel();
		ListModel model = ruleList.getModel();
		int size = model.getSize();

		for (int i = 0; i < size; i++) {
			LookAndFeel laf = (LookAndFeel) model.getElementAt(i);

			if (laf.getClass().equals(defaultLaf.getClass())) {
				ruleList.setSelectedIndex(i);
				break;
			}
		}
	}

	/**
	 * Every label and message key on this panel goes through FMClientUtil for its localized text.
	 */
	public String getString(String key) {
		return FMClientUtil.getString(key);
	}	
}
