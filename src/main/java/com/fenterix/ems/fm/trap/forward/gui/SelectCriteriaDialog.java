/*
 * Modal dialog for choosing criteria values for one field: an available list on the left, a
 * selected list on the right, and arrow buttons that move items between them, with "All" treated
 * as an exclusive choice. The constructor builds the layout and fills the left list with the
 * sorted options, keeping "Unknown" last. It then wires the buttons and moves any already-selected
 * tokens across. showDialog blocks until OK or Cancel hides the dialog and returns which one was
 * pressed. getSelectedCriterias then reads the comma-joined result, which is held in a static
 * field shared by all instances. The models hold raw keys, and TrapForwardStringMap supplies the
 * displayed text.
 */
package com.fenterix.ems.fm.trap.forward.gui;

import com.fenterix.ems.fm.trap.forward.TrapForwardStringMap;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

// given a set of selected criteria and the field for which to select the criteria this
// dialog is used

public class SelectCriteriaDialog extends javax.swing.JDialog {	 
	/**
	 * Starts as CANCEL_OPTION, so closing the window from its frame, which only hides a JDialog by
	 * default, reports a cancel.
	 */
	int returnValue=JOptionPane.CANCEL_OPTION;
	private JDialog customViewDialog=null;
	private JPanel customViewPanel;
	private JScrollPane scrollpane;
	private JTextField tfield,customViewNameTField;
	private JPanel	customViewNamePanel,customViewCriteriaPanel,customViewOkApplyPanel;
	private JLabel label,customViewNameLabel;
	private JCheckBox cbox;
	private String fieldName;
	private Image im;
	private Dimension dimension;
	private JButton okButton,applyButton,cancelButton;
	Object extraObj = null;
	
	TitledBorder customViewTitle;
	Border etchedBorder;
	/**
	 * Static, so every instance shares it; only the OK action writes it, and a later Cancel leaves
	 * the previous OK result in place, so callers should check showDialog's return value first.
	 */
	static String selectedOptions="";
		
	//java components
	protected JButton select_criteria_forward, select_criteria_backward, select_criteria_ok,
		select_criteria_cancel, select_criteria_forward_all, select_criteria_backward_all;
	/**
	 * jList1 and lm1 hold the options still available; jList2 and lm2 hold the chosen ones; all
	 * four are assigned once in the constructor.
	 */
	protected final JList select_criteria_jList1, select_criteria_jList2;
	protected final DefaultListModel select_criteria_lm1, select_criteria_lm2;
	protected JLabel select_criteria_label;
		
	protected JPanel select_criteria_panel;
	
	/**
	 * Because the dialog is modal, setVisible(true) does not return until an OK or Cancel action
	 * hides it, and by then returnValue has been set.
	 */
	public int showDialog(){		
		setLocationRelativeTo(customViewDialog);
		setVisible(true);
		return returnValue;
	}
	
	/**
	 * Delegates with an empty preselection string, so no tokens are moved to the selected list.
	 */
	public SelectCriteriaDialog(JDialog crDialog, String[] criteriaOptions, String fieldName) {
		this(crDialog, criteriaOptions, fieldName, "");
	}

	public SelectCriteriaDialog(JDialog crDialog, String[] criteriaOptions, String fieldName, String alreadySelected) {
		this(crDialog, criteriaOptions, fieldName, alreadySelected, null);
	}

	/**
	 * fieldName and criteriaOptions must be non-null; fieldName is also used as the string-map key
	 * for the title.
	 */
	public SelectCriteriaDialog(JDialog crDialog, String[] criteriaOptions, String fieldName, String alreadySelected, Object extraObj) {
		super(crDialog, true);
		setTitle(getString("PleaseSelect")+" "+getString(fieldName));
		this.fieldName=fieldName;
		this.extraObj = extraObj;
		//eliminate the first element
		if (fieldName.equals("severity")||fieldName.equals("category")) {
			// For severity and category the first option is dropped, e.g. {"a","b","c"} becomes
			// {"b","c"}; an empty array here gives a negative size and throws
			// NegativeArraySizeException.
			String[] remaining =new String[criteriaOptions.length-1];
			for (int i=1;i<criteriaOptions.length;i++) {
				remaining[i-1]=criteriaOptions[i];
			}
			// A new array is assigned, so the caller's array is not modified.
			criteriaOptions =new String[remaining.length];
			for (int i=0;i<remaining.length;i++) {
				criteriaOptions[i]=remaining[i];
			}
		}
		
		//MyCellRenderer is used for both lists
		MyCellRenderer rend = new MyCellRenderer();
		
		//set borderlayout as layout manager
		
		Container cont = getContentPane();
		cont.setLayout(new BorderLayout());	
		
		//select criteria panel declaration
		select_criteria_panel = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		select_criteria_panel.setLayout(gridbag);
		gbc.weightx = 0.5;
		gbc.weighty = 0.5;
		gbc.fill = GridBagConstraints.NONE;	
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets=new Insets(0, 5, 5, 2);
		
		// select criteria label declaration
		gbc.gridy=0;
		gbc.gridwidth=3;
		gbc.gridx=0;
		select_criteria_label = new JLabel(getString("PleaseSelect")+" "+getString(fieldName));
		gridbag.setConstraints(select_criteria_label,gbc);
		
		// Called before the lists are created, so an overriding getNorthPanel still sees the list
		// and model fields as null.
		JPanel northPanel = getNorthPanel(); 
		
		//select criteria jlist1 declaration
		gbc.fill = GridBagConstraints.VERTICAL;	
		gbc.anchor = GridBagConstraints.CENTER;		
		gbc.insets=new Insets(0, 2, 5, 2);
		gbc.gridy++;
		gbc.gridwidth=1;
		gbc.gridx=0;
		select_criteria_lm1 = new DefaultListModel();
		select_criteria_lm2 = new DefaultListModel();
		select_criteria_jList1 = new JList(select_criteria_lm1);
		select_criteria_jList1.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		select_criteria_jList1.setSelectedIndex(0); 		
		select_criteria_jList1.setCellRenderer(rend);
		JScrollPane listScroller1 = new JScrollPane(select_criteria_jList1);
		listScroller1.setPreferredSize(new Dimension(195, 100));
		gridbag.setConstraints(listScroller1,gbc);
		select_criteria_panel.add(listScroller1);	
		
		// constructArrowPanel: Construct the panel with forward and backward buttons
		JPanel arrowsPanel = constructArrowPanel();
		// The constructArrowPanel call above creates select_criteria_forward and
		// select_criteria_backward, which the listener registrations below dereference, so it must
		// stay ahead of them.
		gbc.fill = GridBagConstraints.NONE;	
		gbc.anchor = GridBagConstraints.CENTER;		
		gbc.insets=new Insets(0, 0, 0, 0);
		gbc.gridwidth=1;
		gbc.gridx++;
		gridbag.setConstraints(arrowsPanel,gbc);
		select_criteria_panel.add(arrowsPanel);

		//select criteria jlist2 declaration	
		gbc.fill = GridBagConstraints.VERTICAL;	
		gbc.anchor = GridBagConstraints.CENTER;		
		select_criteria_jList2 = new JList(select_criteria_lm2);	
		select_criteria_jList2.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);		  
		select_criteria_jList2.setCellRenderer(rend);
		JScrollPane listScroller2 = new JScrollPane(select_criteria_jList2);
		listScroller2.setPreferredSize(new Dimension(195, 100));
		
		//sorting Criteria List
		ArrayList wordList = new ArrayList();
		// Null options are skipped, so the renderer never sees a null value.
		for(int i=0; i <criteriaOptions.length; i++ ) { 
			if(criteriaOptions[i]!=null)			  
				wordList.add(criteriaOptions[i]);
		}	
		
		// sorting logic for select criterias			  			  
		try {
			// Natural String order is case-sensitive (uppercase before lowercase); "Unknown" is
			// then moved to the end, e.g. [Major, Unknown, Warning] becomes [Major, Warning,
			// Unknown]; remove takes only the first copy if it is duplicated.
			Collections.sort(wordList);
			if(wordList.contains("Unknown")) {
				wordList.remove("Unknown");
				wordList.add("Unknown");
			}
			Iterator iter = wordList.iterator();				
			while (iter.hasNext() ) {
					select_criteria_lm1.addElement(iter.next());	
			}
		} catch(Exception ex) {
			System.out.println("#### Exception while sorting criteria list(SelectCriteriaDialog.java) : "+ex);
		}		
		
		gbc.insets=new Insets(0, 2, 5, 2);
		gbc.gridwidth=1;
		gbc.gridx++;
		gridbag.setConstraints(listScroller2,gbc);
		select_criteria_panel.add(listScroller2);
				
		// when select criteria first list forward button is pressed then value from first jlist will go to second list
		select_criteria_forward.addActionListener(
			new ActionListener() {
				// Moves the selected items to the right list; when any selected item equals "All"
				// ignoring case, the right list's contents go back to the left, the right list
				// becomes just "All", and the forward button is disabled so nothing can join it.
				public void actionPerformed(ActionEvent ae) {
					boolean allIsSelected = false;
					if (select_criteria_jList1.isSelectionEmpty() == false) {						
						Object obj[] = select_criteria_jList1.getSelectedValues();
						for(int i=0; i< obj.length; i++){
							if(((String)obj[i]).equalsIgnoreCase("All")){
								allIsSelected = true;
							}
						}
						
						if(allIsSelected == false){						
							for(int i=0; i< obj.length; i++) {				
								select_criteria_lm2.addElement(obj[i]);					
								select_criteria_lm1.removeElement(obj[i]); 				
							}					
						}
						else{
							Enumeration listElements = select_criteria_lm2.elements();   
							while(listElements.hasMoreElements()){
								Object item = listElements.nextElement();
								select_criteria_lm1.addElement(item);
							}    
							select_criteria_lm2.clear();
							Object allValue = "All";
							select_criteria_lm2.addElement(allValue);
							select_criteria_lm1.removeElement(allValue);
							// Stays disabled until "All" is moved back by the backward action.
							select_criteria_forward.setEnabled(false);
							allIsSelected = false;
						}
						
					}
                    
					// sorting logic for select criterias
					ArrayList wordList = new ArrayList();
					// The right list is re-sorted on every click, even when nothing was selected.
					for (int i = 0; i < select_criteria_lm2.size(); i++) {
						wordList.add(select_criteria_lm2.get(i));
					}
					try {
						Collections.sort(wordList);
						Iterator iter = wordList.iterator();	
						select_criteria_lm2.clear();				
						while (iter.hasNext()) {      
							select_criteria_lm2.addElement(iter.next());
						}                                       
					} catch (Exception ex) {                
						System.out.println("#### Exception while sorting criteria list(SelectCriteriaDialog.java) : "+ex);
					}
				}
			}
		);
		
		// when select criteria second list backward button is pressed then value from second list will go to first list
		select_criteria_backward.addActionListener(
			new ActionListener() {
				// When "All" is in the selection, which after a forward move of "All" is the right
				// list's only item, the first pass returns it to the left list and re-enables the
				// forward button; otherwise each selected item moves left.
				public void actionPerformed(ActionEvent ae) {
					boolean allIsSelected = false;
					if(select_criteria_jList2.isSelectionEmpty() == false) {
						Object obj[] = select_criteria_jList2.getSelectedValues();
						for(int i=0;i<obj.length;i++){
							if(((String)obj[i]).equalsIgnoreCase("All")){
								allIsSelected = true;
							}
						}											
						for(int i=0;i<obj.length;i++) {  
							if(allIsSelected == true){
								Object allValue = "All";
								select_criteria_lm1.addElement(allValue);
								select_criteria_lm2.removeElement(allValue);
								select_criteria_forward.setEnabled(true);
								allIsSelected = false;
							}
							else{		  
								select_criteria_lm1.addElement(obj[i]);
								select_criteria_lm2.removeElement(obj[i]);							
							}    
						}
					}
					
					// sorting logic for select criterias
					ArrayList wordList = new ArrayList();
					// This re-sort is a plain alphabetical sort, so an "Unknown" entry takes its
					// alphabetical place instead of staying last.
					for (int i = 0; i < select_criteria_lm1.size(); i++) {
						wordList.add(select_criteria_lm1.get(i));
					}
					try {
						Collections.sort(wordList);
						Iterator iter = wordList.iterator();	
						select_criteria_lm1.clear();							
						while (iter.hasNext()) {      
							select_criteria_lm1.addElement(iter.next());
						}                                       
					} catch (Exception ex) {                
						System.out.println("#### Exception while sorting criteria list(SelectCriteriaDialog.java) : "+ex);
					}	
				}
			}
		);	
		
		//ok / cancel button panel
		JPanel ok_Cacel_Panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		select_criteria_ok = new JButton(getString("Ok"));
		select_criteria_ok.setMnemonic('O');
		select_criteria_ok.setPreferredSize(new Dimension(80, 24));		
		ok_Cacel_Panel.add(select_criteria_ok);
		// A final copy lets the anonymous OK listener read the field name.
		final String field = fieldName;
		select_criteria_ok.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {		
					// Joins the right list with commas; for SpecificReason, commas inside an
					// option become "^;" so they don't split it, e.g. ["a,b","c"] becomes
					// "a^;b,c".
					Enumeration enumList = select_criteria_lm2.elements();
					selectedOptions ="";
					while(enumList.hasMoreElements()) {
						String option = (String)enumList.nextElement();
						if(field.equals("SpecificReason") && option.indexOf(",") >= 0) { 
							option = option.replaceAll(",", "^;");
						}
						selectedOptions+= option;					  
						if(enumList.hasMoreElements()) {
							selectedOptions+=",";
						}
					}
					// An empty right list is reported as "All"; selectedOptions cannot be null at
					// this point.
					if(selectedOptions.equals("")||selectedOptions==null) {
						selectedOptions="All";
					}	
					// Hiding the dialog lets the blocked showDialog call return OK_OPTION.
					returnValue=JOptionPane.OK_OPTION;
					setVisible(false);
				}
			}
		);
		select_criteria_cancel = new JButton(getString("Cancel"));
		select_criteria_cancel.setMnemonic('C');
		select_criteria_cancel.setPreferredSize(new Dimension(80, 24));
		ok_Cacel_Panel.add(select_criteria_cancel);
		select_criteria_cancel.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {			
					returnValue=JOptionPane.CANCEL_OPTION;
					setVisible(false);
				}
			}
		);	
				
		cont.add(northPanel, BorderLayout.NORTH);
		cont.add(select_criteria_panel,BorderLayout.CENTER);
		cont.add(ok_Cacel_Panel,BorderLayout.SOUTH);	
		// Overridable hook; pack is followed by setSize, so the fixed 510x240 size replaces the
		// packed size.
		addBorderToCriteriaPanel();	
		pack();
		setSize(510,240);
		setResizable(false);
		
		// select criteria already selected
		StringTokenizer strTknzr=new StringTokenizer(alreadySelected,",");
		while(strTknzr.hasMoreElements()) {
			Object obj=strTknzr.nextElement();
			String element = (String)obj;
			if(fieldName.equals("SpecificReason") && element.indexOf("^;") >= 0) {
				element = element.replaceAll("\\^;", ",");
			}
			if(!((String)obj).equalsIgnoreCase("All")) {
				if(select_criteria_lm1.contains(element)) {
					select_criteria_lm1.removeElement(element);
					select_criteria_lm2.addElement(element);
				}
			}
		}
		
	}
	
	/**
	 * Overridable hook; the returned panel is placed at the dialog's north edge, and this version
	 * returns an empty one.
	 */
	protected JPanel getNorthPanel() {
		return new JPanel();
	}

	// addBorderToCriteriaPanel: Add the titled border to the select criteria panel
	protected void addBorderToCriteriaPanel(){
		// Uses the same localized text as the window title.
		TitledBorder titleBorder = BorderFactory.createTitledBorder(getString("PleaseSelect")+" "+getString(fieldName));		
		select_criteria_panel.setBorder( BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5), titleBorder));
	}

	// constructArrowPanel: Construct the panel with forward backward arrow buttons
	protected JPanel constructArrowPanel(){
		// As a side effect this assigns the forward and backward button fields; an override must
		// create them too, or the constructor's listener registration throws NullPointerException.
		JPanel arrowsPanel = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		arrowsPanel.setLayout(gridbag);
		gbc.weightx = 0.5;
		gbc.weighty = 0.5;
		gbc.fill = GridBagConstraints.NONE;	
		gbc.anchor = GridBagConstraints.CENTER;		
		gbc.gridy=0;
		gbc.gridwidth=1;
		gbc.gridx=0;
		gbc.insets=new Insets(2, 1, 2, 1);
				
		//select criteria panel forward button
		gbc.gridwidth=1;
		gbc.gridx=0;
		select_criteria_forward = new JButton(">");
		select_criteria_forward.setPreferredSize(new Dimension(50, 24));		
		gridbag.setConstraints(select_criteria_forward,gbc);
		arrowsPanel.add(select_criteria_forward);	
				
		//select criteria panel backward button
		gbc.gridy++;
		select_criteria_backward = new JButton("<");
		select_criteria_backward.setPreferredSize(new Dimension(50, 24));
		gridbag.setConstraints(select_criteria_backward,gbc);
		arrowsPanel.add(select_criteria_backward);
		arrowsPanel.setPreferredSize(new Dimension(60, 70));
		return arrowsPanel;
	}
	
	/* getSelectedCriterias() : returns a string concatenated with selected criterias
	*/
	public String getSelectedCriterias(){
		// Returns the shared static value: "" until some instance's OK action runs, "All" when
		// nothing was chosen, otherwise the comma-joined raw keys.
		return selectedOptions;
	}

	public String getString(String key) {
		// Every visible text, including list cells, is looked up by key through
		// TrapForwardStringMap.
		return TrapForwardStringMap.getString(key);
	}
	
	/**
	 * Shows the localized text for each item while the models keep raw keys, so sorting and the
	 * returned string use keys, not displayed text.
	 */
	class MyCellRenderer extends DefaultListCellRenderer {
		public MyCellRenderer(){
			super();
		}
		public Component getListCellRendererComponent(JList list,
													  Object value,
													  int index,
													  boolean isSelected,
													  boolean cellHasFocus) {
		// The base call applies selection colours and focus; value.toString() requires non-null
		// items, which the constructor ensures by skipping null options.
		super.getListCellRendererComponent(list,
										   value,
										   index,
										   isSelected,
										   cellHasFocus);

		// show the localized text for the value
		setText(getString(value.toString()));
		return this;
		}
	}
}
