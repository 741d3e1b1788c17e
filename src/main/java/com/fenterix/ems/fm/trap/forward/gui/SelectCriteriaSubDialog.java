/*
 * Builds a two-list picker dialog on top of SelectCriteriaDialog. It adds a case-insensitive
 * search box, a titled result border and a column of four arrow buttons; the "move all" actions
 * shift every item to the other list model and re-sort it. getNorthPanel creates the search field,
 * and searchInTheList reads it as textField, so that panel must be built before any search runs.
 * Searching keeps one flag, endOfSearchInFirstList, across calls. Each Enter or Search press scans
 * list 1 onward from its selection, then list 2, selecting one match per press; once both are
 * exhausted it shows a message and starts over.
 */
package com.fenterix.ems.fm.trap.forward.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class SelectCriteriaSubDialog extends SelectCriteriaDialog
{
   
	int returnValue = 2;
	private JDialog customViewDialog = null;
	private JTextField textField;
	private JPanel customViewPanel;
	private JScrollPane scrollpane;
	private JTextField tfield;
	private JTextField customViewNameTField;
	private JPanel customViewNamePanel;
	private JPanel customViewCriteriaPanel;
	private JPanel customViewOkApplyPanel;
	private JLabel label;
	private JLabel customViewNameLabel;
	private JCheckBox cbox;
	private String fieldName;
	private Image im;
	private Dimension dimension;
	private JButton okButton;
	private JButton applyButton;
	private JButton cancelButton;
	
	Object extraObj = null;
	TitledBorder customViewTitle;
	Border etchedBorder;
    public static String selectedOptions = "";
   
    public SelectCriteriaSubDialog(JDialog customViewDialog ,String[] criteriaOptions, String fieldName) {
    	// alreadySelected defaults to the empty string, which is passed straight to the
    	// superclass.
    	this(customViewDialog, criteriaOptions, fieldName,"");
    }
    public SelectCriteriaSubDialog(JDialog customViewDialog ,String[] criteriaOptions, String fieldName, String alreadySelected){
    	super(customViewDialog,criteriaOptions,fieldName,alreadySelected);
	
    	addBorderToCriteriaPanel();
    	// Fixes the size at 510 by 340 pixels after the superclass has built its content; the next
    	// line also stops the user from resizing it.
    	super.setSize(510, 340);
    	 
	setResizable(false);
    }

        /**
         * Enter in the search field runs the same step as the Search button, so each press moves
         * on to the next match.
         */
        class KeyAction extends KeyAdapter
              { public void keyPressed(KeyEvent keyevent)
                  { if(keyevent.getKeyCode()==KeyEvent.VK_ENTER)
                	  searchInTheList();
                }
	}
	
    protected JPanel getNorthPanel(){
    	
    	JPanel northPanel = new JPanel();
		JLabel label = new JLabel(getString("containingText"));
		label.setPreferredSize(new Dimension(90, 21));
		textField = new JTextField(17);
		textField.setPreferredSize(new Dimension(130, 21));
		textField.addKeyListener(new KeyAction());
		
		JButton searchButton = new JButton(getString("search"));
		searchButton.setMnemonic('S');
		searchButton.setPreferredSize(new Dimension(80, 24));
		
		JPanel txtPan = new JPanel(new BorderLayout());
		txtPan.add(label, BorderLayout.WEST);
		txtPan.add(textField, BorderLayout.CENTER);
		txtPan.setBorder(BorderFactory.createEmptyBorder(0,7,1,30));
		
		JPanel btnPan = new JPanel(new FlowLayout(FlowLayout.RIGHT, 7,0));
		btnPan.add(searchButton);
		
		JPanel searchPan = new JPanel(new BorderLayout());
		searchPan.add(txtPan, BorderLayout.SOUTH);
		
		northPanel.setLayout(new BorderLayout());
		northPanel.add(searchPan, BorderLayout.CENTER);
		northPanel.add(btnPan, BorderLayout.EAST);
		
		searchButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				searchInTheList();
			}// action performed method ends
		}); // action listener ends
                
                //set the border for the whole panel
                northPanel.setBorder(BorderFactory.createEmptyBorder(10,0,0,0));
                
		return northPanel;
        
        
    }
	
	   /**
	    * Wraps the superclass's select_criteria_panel in a 5-pixel empty margin around a titled
	    * border; that panel must already exist when the constructor calls this.
	    */
	   protected void addBorderToCriteriaPanel(){
      TitledBorder titleBorder = BorderFactory.createTitledBorder(getString("searchResult"));
    select_criteria_panel.setBorder(BorderFactory.createCompoundBorder((BorderFactory.createEmptyBorder(5,5,5,5)),
                                titleBorder));
	    
	}
	
	   /**
	    * Stacks >, <, >> and << in one GridBag column in rows 0 to 3, each 50 by 24 pixels; one
	    * constraints object is reused and only gridy changes between buttons.
	    */
	   protected JPanel constructArrowPanel(){
        JPanel arrowsPanel = new JPanel();
        
        GridBagLayout gb = new GridBagLayout();
        GridBagConstraints gbcnsts = new GridBagConstraints();
        arrowsPanel.setLayout(gb); 
      
        gbcnsts.weightx = 0.5;
        gbcnsts.weighty = 0.5;        
        gbcnsts.fill = GridBagConstraints.NONE; 
        gbcnsts.anchor = GridBagConstraints.CENTER;
        gbcnsts.gridy = 0;                  
        gbcnsts.gridwidth = 1;
        gbcnsts.gridx = 0;       
        gbcnsts.insets = new Insets(2,1,2,1); 
    

        //--------------------------------------
	// Create Add button
        //--------------------------------------
       	gbcnsts.gridwidth = 1;
		gbcnsts.gridx = 0;
		select_criteria_forward = new JButton(">");
		select_criteria_forward.setPreferredSize(new Dimension(50, 24));
		gb.setConstraints(select_criteria_forward, gbcnsts);
		arrowsPanel.add(select_criteria_forward);
        
		gbcnsts.gridy++;
		
		select_criteria_backward = new JButton("<");
		select_criteria_backward.setPreferredSize(new Dimension(50, 24));
		gb.setConstraints(select_criteria_backward, gbcnsts);
		arrowsPanel.add(select_criteria_backward);
		
		gbcnsts.gridy++;
		
		
		select_criteria_forward_all = new JButton(">>");
		select_criteria_forward_all.setPreferredSize(new Dimension(50, 24));
		gb.setConstraints(select_criteria_forward_all, gbcnsts);
		arrowsPanel.add(select_criteria_forward_all);
		
		gbcnsts.gridy++;
		
		select_criteria_backward_all = new JButton("<<");
		select_criteria_backward_all.setPreferredSize(new Dimension(50, 24));
		gb.setConstraints(select_criteria_backward_all, gbcnsts);
		arrowsPanel.add(select_criteria_backward_all);
		
		arrowsPanel.setPreferredSize(new Dimension(60,120));	
                
                //>> sort the contents of second vector which will be displayed by second list
           select_criteria_forward_all.addActionListener(new ActionListener



           (){


            public void actionPerformed(ActionEvent ae)
            { 

              // An empty source list does nothing, so list 2 is not re-sorted in that case.
              if ( select_criteria_lm1.size() > 0) {

                int select_criteria_lm1_Size= select_criteria_lm1.size();
                for ( int i = 0; i < select_criteria_lm1_Size; i++) {
                  Object obje = select_criteria_lm1.getElementAt(i);

                  select_criteria_lm2.addElement(obje);
                }


                select_criteria_lm1.removeAllElements();
                // The whole target list is sorted, not only the moved items, in natural order; for
                // Strings upper case comes first, so ["beta","Alpha","zeta","Zed"] becomes
                // ["Alpha","Zed","beta","zeta"].
                ArrayList wordList = new ArrayList();
                for(int i=0; i < select_criteria_lm2.size();i++){ 
                  wordList.add(select_criteria_lm2.get(i));
                }

                try{
                  // If the items are not mutually comparable, sort throws before clear runs, so
                  // the model keeps its merged but unsorted contents and the error is only
                  // printed.
                  Collections.sort(wordList);
                  Iterator iter = wordList.iterator();
                  select_criteria_lm2.clear();
                    while ( iter.hasNext() )
                     {
                           select_criteria_lm2.addElement ( iter.next() );
                     }
                }catch(Exception ex) { 
                  System.out.println("#### Exception while sorting criteria list(SelectCriteriaDialog.java) : "+ex);
                }     
              }//if
            }
          });

          select_criteria_backward_all.addActionListener(new ActionListener

          (){
            public void actionPerformed(ActionEvent ae)
            {
              // Mirrors the >> handler: every item returns to list 1, which is then fully
              // re-sorted the same way.
              if ( select_criteria_lm2.size() >0){
                int select_criteria_lm2_Size=select_criteria_lm2.size();
                Object object[]= new Object[select_criteria_lm2_Size];               
                for (int i=0;i < select_criteria_lm2_Size ; i++ ) {
                  Object obje = select_criteria_lm2.getElementAt(i);
                  select_criteria_lm1.addElement(obje);
                }
                select_criteria_lm2.removeAllElements();
                
                ArrayList wordList = new ArrayList();
                for(int i=0; i < select_criteria_lm1.size();i++){ 
                  wordList.add(select_criteria_lm1.get(i));
                }
                
                try{
                  Collections.sort(wordList);
                  Iterator iter = wordList.iterator();
                  select_criteria_lm1.clear();
                    while ( iter.hasNext() )
                     {
                           select_criteria_lm1.addElement ( iter.next() );
                     }
                }catch(Exception ex) { 
                  System.out.println("#### Exception while sorting criteria list(SelectCriteriaDialog.java) : "+ex);
                }
              }                            

            }
        });

	return arrowsPanel;
	}
   
	boolean endOfSearchInFirstList = false;
   /**
    * Each call makes at most one new selection. Example: list 1 holds ["alpha","beta","gamma"],
    * nothing is selected and the text is "ET". The scan starts at 0 and selects "beta". The next
    * call starts at 2, finds nothing and ends with i = 3; if list 2 has items, it switches to list
    * 2 but searches it only on the following call.
    */
   public void searchInTheList() 
   {
		
		String searchText = new String(textField.getText());
		
		// This is -1 when nothing is selected, so pointer + 1 below starts the list-1 scan at
		// index 0.
		int pointer = select_criteria_jList1.getSelectedIndex();
		select_criteria_jList1.getSelectedIndex();
		
		if(endOfSearchInFirstList)
			{
				
			
				pointer = select_criteria_jList2.getSelectedIndex();
				
				// Resumes list 2 just past its selection, or from 0 when none is selected; a
				// selected index of 4 resumes at 5.
				if(pointer == -1)
					pointer = 0;
				else
					pointer = pointer+1;			
				int i=0;
						
						for( i=pointer;i<select_criteria_lm2.size();i++)
						 {
							// Items are cast to String, so the models must hold only Strings when
							// searched.
							String listItem = (String)select_criteria_lm2.get(i);
								
							// An empty search text matches every item, because indexOf of "" is 0,
							// so each call steps to the next item.
							if(listItem.equalsIgnoreCase(searchText) || IgnoreCaseIndexOf(listItem,searchText) != -1)
							{
								// setSelectedValue selects the first item equal to listItem and
								// scrolls to it; with duplicate strings, that may be an earlier
								// index than i.
								select_criteria_jList2.setSelectedValue(listItem,true);
								break;
							}
					     }
						
						// The loop ends with i equal to the size only when no match was found, so
						// this test means list 2 is exhausted.
						if(i+1 > select_criteria_lm2.size())
						{
							
							JOptionPane.showMessageDialog(this,getString("endofSearchInBothList"));
							endOfSearchInFirstList = false;
						
								pointer = 0;
								// Both selections are cleared, so the next call scans list 1 from index 0.
								select_criteria_jList1.clearSelection();
								select_criteria_jList2.clearSelection();
							
						}
				}
			else
				{
				pointer = pointer+1;
			
				int i=0;
						for( i=pointer;i<select_criteria_lm1.size();i++)
						 {
							String listItem = (String)select_criteria_lm1.get(i);
								
							if(listItem.equalsIgnoreCase(searchText) || IgnoreCaseIndexOf(listItem,searchText) != -1)
							{
								select_criteria_jList1.setSelectedValue(listItem,true);
								break;
							}
					     }
						
						// List 1 is exhausted. If list 2 has items, its selection is cleared and
						// the next call scans list 2 from index 0.
						if(i+1 > select_criteria_lm1.size())
						{
							// An empty list 2 ends the search at once instead of switching lists.
							if (select_criteria_lm2.size() > 0){
								endOfSearchInFirstList = true;
								select_criteria_jList2.clearSelection();
							}
							else{
							JOptionPane.showMessageDialog(this,getString("endofSearchInBothList"));
							endOfSearchInFirstList = false;
						
								pointer = 0;
								select_criteria_jList1.clearSelection();
						    }
						}
					} // end of else
 }
 
   /**
    * Lower-cases both strings with the default locale and returns the match position in the
    * lower-cased main string. It gives -1 when there is no match and 0 for empty search text; a
    * null argument throws NullPointerException.
    */
   public static int IgnoreCaseIndexOf(String mainString, String searchText) 
{
   
     String lowerMain = mainString.toLowerCase();
     String lowerSearch =searchText.toLowerCase();
     return lowerMain.indexOf(lowerSearch);
  
}
	
	
}
