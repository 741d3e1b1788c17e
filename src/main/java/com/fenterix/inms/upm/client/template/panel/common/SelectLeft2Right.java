/*
 * Builds a two-list chooser in which items move between an unselected model shown on the left and
 * a selected model shown on the right, either by double-click or by the add and remove buttons,
 * while up and down buttons reorder the right list. getPanel must be called first: it installs the
 * caller's two models and only then creates the lists, buttons and layout, so every later move
 * edits the caller's models directly. loadData then pre-fills the right list from saved tags, and
 * getUnselList and getSelList hand back the same two models for reading the result.
 */
package com.fenterix.inms.upm.client.template.panel.common;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.reporttemplate.entities.Tag;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class SelectLeft2Right 
{
	// GUI
	private JScrollPane leftPane;
	private JScrollPane rightPane;
	private JList leftList = null;                                                                                
	private JList rightList = null;
	private DefaultListModel leftModel = new DefaultListModel(); 
	private DefaultListModel rightModel = new DefaultListModel(); 
	private JButton btnAdd;
	private JButton btnRemove;
	private JButton btnDown;
	private JButton btnUp;
	private JLabel leftLabel;
	private JLabel rightLabel;
	private JPanel resultPanel;
	
	public static NamePair[] IndexItemArray = new NamePair[] { 
			new NamePair("COLLECTTIME", TemplateGUIConstants.COLLECT_TIME),
			new NamePair("NENAME", TemplateGUIConstants.NE_NAME) };
	
	public SelectLeft2Right() 
	{
		
	}
	
	// set the models of the lists and build the panel
	public JPanel getPanel(DefaultListModel leftmodel, DefaultListModel rightmodel)
	{
		// The models are swapped in before initialize because the JLists are created on whatever
		// leftModel and rightModel hold at that moment; each call builds a new set of components
		// and a new result panel.
		this.leftModel = leftmodel;
		this.rightModel = rightmodel;
		initialize();
		return resultPanel;
	}
	
	public DefaultListModel getUnselList()
	{
		return leftModel;
	}
	
	public DefaultListModel getSelList()
	{
		// Returns the live model behind the right list, so its order is the order set with the up
		// and down buttons.
		return rightModel;
	}
	
	public void loadData(ArrayList data) 
	{
		// Collects the group-object tags into a map keyed by the digit at the end of the tag name,
		// then moves the matching pairs from left to right in key order; a repeated digit keeps
		// the value of the later tag.
		HashMap map = new HashMap();
		for (int i = 0; i < data.size(); i++) 
		{
			Tag tag = (Tag) data.get(i);
			String tagName = tag.strTagName;
			String tagValue = tag.strTagValue;
			if (tagName.indexOf("DISPLAY_TABLE_GROUP_OBJ") >= 0) 
			{
				int number = 0;
				try 
				{
					// Only the final character is parsed, so keys run from 0 to 9; a name ending
					// in OBJ3 gives key 3, and a name ending in a letter is reported and skipped.
					number = Integer.parseInt(tagName.substring(
							tagName.length() - 1, tagName.length()));
				} 
				catch (Exception e) 
				{
					System.out.println("The last char of tagName is not a number!");
					continue;
				}
				map.put(new Integer(number), tagValue);
			}
		}
		// Keys are read from 0 up to size minus one, so tags are taken to be numbered from 0
		// without gaps; with keys 0 and 1 holding A and B, A moves first, then B, and a missing
		// key yields null, which matches no name.
		for (int i = 0; i < map.size(); i++) 
		{
			String tagvalue = (String) map.get(new Integer(i));
	
			// search the unselected JList 
			for(int k = leftModel.size() - 1; k >= 0; k--)
			{
				NamePair pair = (NamePair)leftModel.getElementAt(k);
				// The scan runs from the end and stops at the first case-insensitive match, so
				// removing at k never shifts an index still to be visited and at most one pair
				// moves per tag.
				if(pair.name.equalsIgnoreCase(tagvalue))
				{
					leftModel.remove(k);
					rightModel.addElement(pair);
					break;
				}
			}
		}
	}
	
	
	private void initialize()
	{
		createComponents();
		layoutUI();
	}
	
	private void layoutUI() 
	{
		// pan1 is the panel that includes the 
		// left->right and right->left buttons
		JPanel pan1 = new JPanel(new GridLayout(2,1));
	    
		JPanel butpan1 = new JPanel();
		butpan1.add(btnAdd);
		pan1.add(butpan1);
		
		JPanel butpan2 = new JPanel();
		butpan2.add(btnRemove);
		pan1.add(butpan2);
		
		// The empty top border of 60 pushes the add and remove buttons down toward the middle of
		// the lists.
		pan1.setBorder(BorderFactory.createEmptyBorder(60,0,0,0));
		
		// pan5 is the panel that includes the pan1
		JPanel pan5 = new JPanel(new BorderLayout());
		pan5.add(pan1,BorderLayout.NORTH);
		
		JPanel pan11 = new JPanel();
		pan11.add(btnUp);
		
		JPanel pan22 = new JPanel();
		pan22.add(btnDown);
		
		JPanel butPan = new JPanel(new GridLayout(2,1));
		butPan.add(pan11);
		butPan.add(pan22);
		
		JPanel bunPan = new JPanel(new BorderLayout());
		butPan.setBorder(BorderFactory.createEmptyBorder(13,0,0,0));
		bunPan.add(butPan,BorderLayout.NORTH);
		
		leftPane.setPreferredSize(new Dimension(180,150));
		JPanel pan3 = new JPanel(new BorderLayout());
		pan3.add(leftLabel,BorderLayout.NORTH);
		pan3.add(leftPane,BorderLayout.CENTER);
		
		rightPane.setPreferredSize(new Dimension(180, 150));
		JPanel pan4 = new JPanel(new BorderLayout());
		pan4.add(rightLabel,BorderLayout.NORTH);
		pan4.add(rightPane,BorderLayout.CENTER);
		
		
		resultPanel.setLayout(new BorderLayout());
		
		// The add and remove buttons sit in the centre between the two lists, and the up and down
		// column goes to the east of everything.
		JPanel panCenter = new JPanel(new BorderLayout());
		panCenter.add(pan3,BorderLayout.WEST);
		panCenter.add(pan5,BorderLayout.CENTER);
		panCenter.add(pan4,BorderLayout.EAST);
		
		resultPanel.add(panCenter,BorderLayout.CENTER);
		resultPanel.add(bunPan,BorderLayout.EAST);
	}
	
	private void createComponents()
	{
		resultPanel = new JPanel();
		leftList = new JList(leftModel);                                                                                
		rightList = new JList(rightModel);
		
		rightList.addListSelectionListener(new ListSelectionListener() 
		{
            public void valueChanged(ListSelectionEvent event) 
            {
            	// Button states are set only for events flagged as still adjusting, as fired while
            	// a mouse press changes the selection; the non-adjusting event from
            	// setSelectedIndex in the up and down handlers leaves the states those handlers
            	// set.
            	if(event.getValueIsAdjusting())
            	{             		
            		// Down is disabled when the selection is the last visible row, a test against
            		// what the viewport shows rather than the model size.
            		if(rightList.getLastVisibleIndex() == rightList.getSelectedIndex())
            			btnDown.setEnabled(false);
            		else
            			btnDown.setEnabled(true);
            		if(rightList.getSelectedIndex() == 0)
            			btnUp.setEnabled(false);
            		else
            			btnUp.setEnabled(true);
            	}
            }
        });
		
		// left to right items
		leftList.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e) 
			{
				if(e.getClickCount() == 2)
				{
					// A double-click moves the single selected value across; removeElement drops
					// the first equal element from the source model.
					Object obj = leftList.getSelectedValue();
					if(obj == null)
						return;
					rightModel.addElement(obj);
					leftModel.removeElement(obj);
				}
			}
		});
		
		// right to left items
		rightList.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e) 
			{
				if(e.getClickCount() == 2)
				{
					Object obj = rightList.getSelectedValue();
					if(obj == null)
						return;
					// The returned item is appended at the end of the unselected list, not put
					// back at its old position.
					leftModel.addElement(obj);
					rightModel.removeElement(obj);
				}
			}
		});
		
		btnAdd = new UPMButton(TemplateGUIConstants.LEFT_RIGHT);		
		btnAdd.addActionListener(new AddRemoveActionListener());
		btnAdd.setPreferredSize(new Dimension(40,24));

		btnRemove = new UPMButton(TemplateGUIConstants.RIGHT_LEFT);
		btnRemove.addActionListener(new AddRemoveActionListener());
		btnRemove.setPreferredSize(new Dimension(40,24));

		btnDown = new UPMButton(TemplateGUIConstants.DOWN);
		btnDown.addActionListener(new UpDownActionListener());
		
		btnUp = new UPMButton(TemplateGUIConstants.UP);
		btnUp.addActionListener(new UpDownActionListener());
		
		leftLabel = new JLabel(TemplateGUIConstants.UNSELECTED_INDEX);
		rightLabel = new JLabel(TemplateGUIConstants.INDEX_LIST);
		
		leftPane = new JScrollPane(leftList);
		rightPane = new JScrollPane(rightList);
	}
	
	// inner class with the buttons
	// that move the selected items between the two lists
	class AddRemoveActionListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            Object source = e.getSource();

            // is left -> right
            if(source == btnAdd)
            {
            	// All selected values are collected before any removal, so removing from leftModel
            	// inside the loop cannot disturb the array being walked.
            	Object [] objs = leftList.getSelectedValues();           	
            	int n = objs.length;
            	for(int i=0;i<n;i++)
            	{
            		if(objs[i] == null)
                		continue;
	                rightModel.addElement(objs[i]);
	                leftModel.removeElement(objs[i]);
            	}
            	// Selecting the first remaining item keeps a selection in place, so pressing add
            	// again moves the next item without a click.
            	if(leftModel.getSize() > 0)
            		leftList.setSelectedIndex(0);
            }

            // is right -> left
            if(source == btnRemove)
            {
            	Object [] objs = rightList.getSelectedValues();
            	int n = objs.length;
            	for(int i=0;i<n;i++)
            	{
            		if(objs[i] == null)
                		continue;
	                leftModel.addElement(objs[i]);
	                rightModel.removeElement(objs[i]);
            	}
            	if(rightModel.getSize() > 0)
            		rightList.setSelectedIndex(0);
            }
        }
    }
	
	// inner class with the button
	class UpDownActionListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            Object source = e.getSource();
            if(source == btnUp)
            {
            	Object obj = rightList.getSelectedValue();
            	if(obj == null)
	        		return;
		        int index = rightList.getSelectedIndex();
		        // already the first item
		        if(index <= 0)
		        	return;
		        // The selected item swaps with its upper neighbour and the selection follows it;
		        // for index 2 the items at 1 and 2 trade places and index 1 becomes selected.
		        Object temp = rightModel.getElementAt(index - 1);
		        rightModel.setElementAt(obj, index -1);
		        rightModel.setElementAt(temp, index);
		        rightList.setSelectedIndex(index -1);
		        // Up is disabled once the item reaches the top visible row, and down is re-enabled
		        // because the item now has a neighbour below it.
		        if(rightList.getFirstVisibleIndex() == index -1)
		        	btnUp.setEnabled(false);
		        btnDown.setEnabled(true);
            }
            if(source == btnDown)
            {
            	Object obj = rightList.getSelectedValue();
            	if(obj == null)
			        return;
			    int index = rightList.getSelectedIndex();
			    // already the last item
			    if(index >= rightModel.getSize() - 1)
			        return;
			    // Moving down mirrors this: for index 1 in a list of four, items 1 and 2 swap and
			    // index 2 is selected, while the last index returns early.
			    Object temp = rightModel.getElementAt(index + 1);
		        rightModel.setElementAt(obj, index +1);
		        rightModel.setElementAt(temp, index);
		        rightList.setSelectedIndex(index + 1);
		        if(rightList.getLastVisibleIndex() == index + 1)
		        	btnDown.setEnabled(false);
		        btnUp.setEnabled(true);
            }
        }
    }
}
