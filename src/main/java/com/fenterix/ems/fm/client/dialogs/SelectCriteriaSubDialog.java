package com.fenterix.ems.fm.client.dialogs;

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

public class SelectCriteriaSubDialog extends SelectCriteriaDialog {
	
	
	int returnValue = JOptionPane.CANCEL_OPTION;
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
	TitledBorder customViewTitle ;
    Border etchedBorder;
    
	/**
	 * Static, so the value is shared by every instance of this dialog.
	 */
	public static String selectedOptions = "";
	
	public  SelectCriteriaSubDialog(JDialog customViewDialog,String [] criteriaOptions,String fieldName )
	{
		this(customViewDialog,criteriaOptions,fieldName,"");
    }
	
    public  SelectCriteriaSubDialog(JDialog customViewDialog,String [] criteriaOptions,String fieldName, String alreadySelected) {
    	super(customViewDialog,criteriaOptions,fieldName, alreadySelected);
        addBorderToCriteriaPanel();
        // A fixed size is used together with the fixed preferred sizes of the search and arrow
        // panels. Resizing is turned off so the layout keeps these dimensions.
        super.setSize(510,340);
        setResizable(false);
    }
    
    ///A keylistener which listens for the enter key pressed in the text field
    class KeyAction extends KeyAdapter{
			public void keyPressed(KeyEvent keyevent)
			{
				if(keyevent.getKeyCode()==KeyEvent.VK_ENTER)
				{
					searchInTheList();
				}
			}
		}
    //Over ridden method to get the custom specific north Panel i.e the search panel
	protected JPanel getNorthPanel()
	{
	JPanel northPanel = new JPanel();
     JLabel label = new JLabel(getString("containingText"));
     label.setPreferredSize( new Dimension(90,21));    //width a height

     textField = new JTextField(17);
     textField.setPreferredSize( new Dimension(130,21));
     // Pressing Enter in the field runs the same search as the Search button.
     textField.addKeyListener(new KeyAction());   //to listen the enter key press

     JButton searchButton = new JButton(getString("search"));
	searchButton.setMnemonic('S');
     searchButton.setPreferredSize( new Dimension(80,24));

      JPanel txtPan = new JPanel(new BorderLayout());
      txtPan.add(label, "West");
      txtPan.add(textField,"Center");
      txtPan.setBorder(BorderFactory.createEmptyBorder(0, 7, 1, 30));
      JPanel btnPan = new JPanel(new FlowLayout(FlowLayout.RIGHT,7,0));
      btnPan.add(searchButton);
      JPanel searchPan = new JPanel(new BorderLayout());
      searchPan.add(txtPan,"South");
      northPanel.setLayout(new BorderLayout());
      northPanel.add(searchPan,BorderLayout.CENTER);
      northPanel.add( btnPan,BorderLayout.EAST);
      searchButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae)
        	{
			searchInTheList();
		}
		});
      northPanel.setBorder(BorderFactory.createEmptyBorder(10,0,0,0));
      return northPanel;
    }
	//Over ridden method to apply tilted border to the panel
    protected void addBorderToCriteriaPanel()
    {
        TitledBorder titleBorder = BorderFactory.createTitledBorder(getString("searchResult"));
        select_criteria_panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(5,5,5,5),      titleBorder));
          
    }
	//Over ridden method to apply the forward n backward button panel
	protected JPanel constructArrowPanel()
	{   JPanel arrowsPanel = new JPanel();
	     GridBagLayout gb = new GridBagLayout();
	     GridBagConstraints gbcnsts = new GridBagConstraints();
		
	 	/*** Sub Dialog Arrow Panel ***/
	 	arrowsPanel.setLayout(gb);
		gbcnsts.weightx = 0.5;
		gbcnsts.weighty = 0.5;
		gbcnsts.fill = GridBagConstraints.NONE;
		gbcnsts.anchor = GridBagConstraints.CENTER;
		gbcnsts.gridy = 0;
		gbcnsts.gridwidth = 1;
		gbcnsts.gridx = 0;
		//insets r the space around each row and col, hence specify the clear spaces
		gbcnsts.insets = new Insets(2,1,2,1);
			
		gbcnsts.gridwidth = 1;
		gbcnsts.gridx = 0;
		// Each button goes one grid row below the previous one, giving one column in the order >,
		// <, >>, <<.
		select_criteria_forward = new JButton(">");
		select_criteria_forward.setPreferredSize(new Dimension(50,24));
		gb.setConstraints(select_criteria_forward,gbcnsts);
		arrowsPanel.add(select_criteria_forward);
		//Switch to next row,contiguous
		gbcnsts.gridy++;

		select_criteria_backward = new JButton("<");
		select_criteria_backward.setPreferredSize(new Dimension(50,24));
		gb.setConstraints(select_criteria_backward,gbcnsts);
		arrowsPanel.add(select_criteria_backward);
		gbcnsts.gridy++;
		select_criteria_forward_all = new JButton(">>");
		select_criteria_forward_all.setPreferredSize(new Dimension(50,24));
		gb.setConstraints(select_criteria_forward_all,gbcnsts);
		arrowsPanel.add(select_criteria_forward_all);
		gbcnsts.gridy++;
		select_criteria_backward_all = new JButton("<<");
		select_criteria_backward_all.setPreferredSize(new Dimension(50,24));
		gb.setConstraints(select_criteria_backward_all,gbcnsts);
		arrowsPanel.add(select_criteria_backward_all);

		arrowsPanel.setPreferredSize(new Dimension(60,120));
	    
		//forward all action
		select_criteria_forward_all.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				// Does nothing when the first list is empty.
				if(select_criteria_lm1.size() > 0)
				{
					// The size is read once before copying, so the loop runs over the items
					// present when the button was pressed.
					int select_criteria_lm1_Size = select_criteria_lm1.size();
					for(int i=0; i<select_criteria_lm1_Size; i++)
					{   Object obje =  select_criteria_lm1.getElementAt(i);
					    select_criteria_lm2.addElement(obje);
					}
					
					select_criteria_lm1.removeAllElements();
					ArrayList wordList = new ArrayList();
					for (int i=0 ; i< select_criteria_lm2.size() ; i++)
					   wordList.add( select_criteria_lm2.get(i) );
					
					//sort the list here
					try
					{
				
						// Sorting needs items that are mutually Comparable. The model is cleared
						// only after the sort succeeds, so on an exception the list keeps its
						// items, unsorted.
						Collections.sort (wordList);
						Iterator iter = wordList.iterator();
						select_criteria_lm2.clear();
						while ( iter.hasNext()) 
						select_criteria_lm2.addElement (iter.next());
					
					}
					catch(Exception ex)
					{
					   System.out.println("#### Exception while sorting criteria list(SelectCriteriaDialog.java) : " + ex);
					}

					
				}
				//end of forward all
			}
		});



		//backward all action
		select_criteria_backward_all.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				// Does nothing when the second list is empty.
				if(select_criteria_lm2.size() > 0)
				{
					int select_criteria_lm2_Size = select_criteria_lm2.size();
					Object []object = new Object[select_criteria_lm2_Size];
					for(int i=0; i<select_criteria_lm2_Size; i++)
					{  Object obje =  select_criteria_lm2.getElementAt(i);
					
						select_criteria_lm1.addElement(obje);
					}

					select_criteria_lm2.removeAllElements();
					ArrayList wordList = new ArrayList();
					for (int i=0 ; i< select_criteria_lm1.size() ; i++)
					   wordList.add( select_criteria_lm1.get(i) );
					
					//sort the list here
					try
					{
					
						// Same rule as forward-all: on a failed sort, list one keeps every item,
						// in insertion order.
						Collections.sort (wordList);
						Iterator iter = wordList.iterator();
						select_criteria_lm1.clear();
						while ( iter.hasNext()) 
						select_criteria_lm1.addElement (iter.next());

					}
					catch(Exception ex)
					{
					   System.out.println("#### Exception while sorting criteria list(SelectCriteriaDialog.java) : " + ex);
					}
					//end of back ward all
				}
			}
		});
		return arrowsPanel;
	} //end of construct of respective arrow panels

				/**
				 * Set when the first list has been searched to its end. While it is true, the next
				 * search continues in the second list instead.
				 */
				boolean endOfSearchInFirstList = false;
	/***********************************************************
	Selects the next item containing the search text, searching the first list
	and then the second list
	***************************************************************/
	public void searchInTheList() 
	{
		// Both lists are searched with the same rule: a case-insensitive substring match. An empty
		// search text matches every item, because indexOf of "" returns 0.
		String searchText  = new String(textField.getText());
		// With nothing selected this is -1. The pre-increment below turns it into 0, so the search
		// starts from the top of the first list.
		int pointer = select_criteria_jList1.getSelectedIndex();
		int selectedListPointer = select_criteria_jList1.getSelectedIndex();
		
		if(endOfSearchInFirstList)
		{
			pointer = select_criteria_jList2.getSelectedIndex();
			if(pointer == -1) pointer = 0;  //none is selected
			else pointer++;   
			int i = pointer;
			for(; i < select_criteria_lm2.size(); i++)    //search the list from the pointer
			{
				String item = (String )select_criteria_lm2.get(i);
				// Items are cast to String, so both list models must hold only Strings or this
				// throws ClassCastException.
				if(item.equalsIgnoreCase(searchText) || IgnoreCaseIndexOf(item,searchText) != -1) // if condition matches
				{
					select_criteria_jList2.setSelectedValue( item, true);
					break;
				}
				
			}//end of for
			
			// The loop only leaves i below the size by breaking on a match. So i equal to the size
			// means no match was found. A match on the last item gives i+1 == size and does not
			// take this branch.
			if(i+1 > select_criteria_lm2.size()) //no more matches in lm2, restart from the beginning of lm1
			{
				JOptionPane.showMessageDialog(SelectCriteriaSubDialog.this, getString("endofSearchInBothList"));
				// Wraps around: the flag and both selections are cleared, so the next search
				// starts over at the first item of list one.
				endOfSearchInFirstList = false;
				select_criteria_jList1.clearSelection();
				
				select_criteria_jList2.clearSelection();
			}
			
		} //endofsearchinfirs list if 
		
		
		else  //searching in the lm1
		{
			// Continue from the item after the current selection, so repeated searches step
			// through the matches one by one.
			pointer = pointer+1;
			
			int i;
			for(i=pointer; i < select_criteria_lm1.size(); i++)    //search the list from the pointer
		        {
				String item = (String )select_criteria_lm1.get(i);
				if(item.equalsIgnoreCase(searchText) || IgnoreCaseIndexOf(item,searchText) != -1) // if condition matches
				{
					select_criteria_jList1.setSelectedValue( item, true);
					break;
				}
			} //ens of 2nd for -else
			// List one is exhausted. Switching to list two only sets the flag and the selection
			// here; list two is searched on the next call.
			if(i+1 > select_criteria_lm1.size()) //no more matches in lm1
			{
				// An empty second list is skipped, and the search wraps straight back to list one.
				if( select_criteria_lm2.size() > 0)  //if no items present in lm2 then we dont go there
				{
					endOfSearchInFirstList = true;
					select_criteria_jList2.clearSelection();
					}
				 else
				{
					JOptionPane.showMessageDialog(SelectCriteriaSubDialog.this, getString("endofSearchInBothList"));
					endOfSearchInFirstList = false;
					 pointer = 0;
					select_criteria_jList1.clearSelection();
				}
			}
		}
	}
		
		
	/***********************************************************
	Returns the index of the search string in the main string, ignoring case
	***************************************************************/
	
	public static int   IgnoreCaseIndexOf(String mainString, String searchString)
	{
		// Both strings are lowercased, so the match ignores case. A null argument throws
		// NullPointerException. For example, ("LinkDown", "down") returns 4, and ("Link", "x")
		// returns -1.
		String tempMainString  = mainString.toLowerCase();
		String tempSearchString = searchString.toLowerCase();
		return tempMainString.indexOf(tempSearchString);
	}	
	
	}
