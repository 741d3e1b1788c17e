/*
 * Builds the alarm filter rules settings panel: a single-selection list of five fixed rule names,
 * Add, Modify and Delete buttons beside it, and a description area below. build must be called
 * first, as it creates the components and returns the laid-out panel for the caller to place in a
 * window. The Add button finds the enclosing window through getParent and opens a modal
 * FilterRulesAddDialog owned by it.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class FilterRulesPanel {
	
	private JList 				ruleList;
	private JTextArea			descriptionTextArea;
	private JButton				addBt;				
	private JButton				modifyBt;			
	private JButton				deleteBt;

	private void initComponents() 
	{
		final String[] innerPadNames = new String[] {
			"Alarm Filter Rule 1", "Alarm Filter Rule 2",
			"Alarm Filter Rule 3", "Alarm Filter Rule 4",
			"Alarm Filter Rule 5",
		};
		
		// The list model holds the rule name strings, and single selection lets only one rule be
		// chosen at a time.
		ruleList = new JList(innerPadNames);
		ruleList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
		descriptionTextArea = new JTextArea("description of rule1");
		
		addBt = new JButton("Add...");
		addBt.setPreferredSize(new Dimension(80,24));
		addBt.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				// The window found by getParent is cast to JDialog, so this panel must sit inside
				// a JDialog when Add is pressed. The call blocks until the add dialog closes.
				new FilterRulesAddDialog((JDialog)getParent());
			}
		});
		
		modifyBt = new JButton("Modify...");
		modifyBt.setPreferredSize(new Dimension(80,24));
		
		deleteBt = new JButton("Delete");
		deleteBt.setPreferredSize(new Dimension(80,24));
	}
	
	/**
	 * Walks up the container chain from the Add button until it reaches a Dialog or Frame, so the
	 * panel must already be inside such a window when this is called.
	 */
	Container getParent()
	{
		Container c = addBt.getParent();
		while (!(c instanceof Dialog || c instanceof Frame))
			c = c.getParent();
		
		return c;
	}
	
	public JComponent build()
	{
		initComponents();

		// Column 2 holds the list and the description, and column 4 the buttons. Rows 5 and 7
		// grow, so extra height goes to the list and to the description area.
		FormLayout fl = new FormLayout(
	            "2dlu, fill:150dlu:grow, 4dlu, pref",   
	                  "pref, 21dlu, top:21dlu,top:21dlu,top:10dlu:grow, 21dlu, fill:30dlu:grow, 4dlu, pref");
		PanelBuilder builder = new PanelBuilder(fl);

		builder.setDefaultDialogBorder();
		builder.addSeparator("Alarm Filter Rules Settings","1, 1, 4, 1");
		
		builder.addLabel("Rules:", "2, 2");
		// The list spans rows 3 to 5, level with the three buttons stacked in column 4.
		builder.add(new JScrollPane(ruleList), "2, 3, 1, 3");
		builder.add(addBt, "4, 3");
		builder.add(modifyBt, "4, 4");
		builder.add(deleteBt, "4, 5");
		
		builder.addLabel("Description of Selected Rules:", "2, 6");
		// The description spans columns 2 to 4, under both the list and the buttons.
		builder.add(new JScrollPane(descriptionTextArea), "2, 7, 3, 1");
		
		return builder.getPanel();
	}

	private void preselectLookAndTheme() 
	{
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
	
	private ListSelectionListener createLookListener() 
	{
		return new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) 
			{
				// Events fired while the selection is still adjusting return at once, so only
				// settled selections get past this check.
				if (e.getValueIsAdjusting()) return;
			}
		};
	}
	
	private ListCellRenderer createLookRenderer() 
	{
		return new DefaultListCellRenderer() 
		{
			public Component getListCellRendererComponent(
				JList list, Object value, int index, boolean  isSelected, boolean cellHasFocus) 
			{
				JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				LookAndFeel laf = (LookAndFeel) value;
				label.setText(laf.getName());
				return label;
			}
		};
	}
	
}
