/*
 * Modal Swing dialog for entering one alarm filter rule. It has a name field, then four criteria
 * rows: network elements, severity, alarm category and entity type. Each criteria row has an
 * include/uninclude combo, a text field and a select button, and a final combo picks discard,
 * suppress or age. The constructor creates the components, lays them out with JGoodies FormLayout
 * and then shows the dialog, so it returns only after the dialog closes. Each select button opens
 * a selection dialog and, when the user confirms with OK, copies the chosen criteria into that
 * row's text field.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.jgoodies.forms.builder.ButtonBarBuilder2;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.swing.panels.HeaderPanel;
import com.fenterix.ems.fm.client.util.ResourceManager;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

final class FilterRulesAddDialog extends JDialog
{
	private JPanel contentPanel;
    
    private JTextField ruleNameField;
    
    /**
     * Severity row: the combo picks include or uninclude, and the field holds the criteria text
     * that the select button writes.
     */
    private JTextField severityField;
    private JComboBox severityCombo;
    private JButton severityBtn;
 
    private JTextField alarmTypeField;
    private JComboBox alarmTypeCombo;
    private JButton alarmTypeBtn;
    
    private JTextField NetworkElementsField;
    private JComboBox NetworkElementsCombo;
    private JButton NetworkElementsBtn;

    /**
     * Action chosen after the "Then Filter out" label: discard, suppress or age.
     */
    private JComboBox rulesCombo;
    
    private JTextField entityTypeField;
    private JComboBox entityTypeCombo;
    private JButton entityTypeBtn;
    
    private JButton helpButton;
    private JButton okButton;
    
    /**
     * The parent dialog becomes the owner and the window is modal. Because setVisible(true) blocks
     * for a modal dialog, the constructor does not return until OK disposes the dialog or the
     * window is closed.
     */
    FilterRulesAddDialog(Dialog parent)
    {
		super(parent, true);

		// initComponents must run before build, since build places the components it creates.
		initComponents();
		build();
		
		setTitle("Adding Alarm Filter Rules...");
		// pack sizes the window from the preferred sizes set on the components, before it is
		// centred on the parent.
		pack();
		setLocationRelativeTo(parent);
		setResizable(false);
		setVisible(true);
    }
    
    /**
     * Gives the anonymous listeners below a reference to the dialog itself, since inside them this
     * names the listener. The selection dialogs use that reference as their owner.
     */
    JDialog getThis()
    {
    	return this;
    }
    
    private void initComponents() 
    {
		contentPanel = new JPanel();
		// The content panel is installed here and is filled later by build through a PanelBuilder.
		setContentPane(contentPanel);
		
		ruleNameField = new JTextField();
		
		severityField = new JTextField();
		
		severityCombo = new JComboBox();
		severityCombo.addItem("include");
		severityCombo.addItem("uninclude");
		severityCombo.setPreferredSize(new Dimension(75, 24));
		
		severityBtn = new JButton("select...");
		severityBtn.setPreferredSize(new Dimension(24, 24));
		
		// Fixed choices offered by the severity selection dialog; the array is final so the
		// listener can capture it.
		final String[] severityNames = {"All", "Critical", "Major", "Minor", "Warning"};
		severityBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				SelectCriteriaDialog scd = new SelectCriteriaDialog(getThis(), severityNames, "severity");
				
				int option = scd.showDialog();
	        	// Only an OK result replaces the field text; any other option keeps the criteria
	        	// already there.
	        	if (option == JOptionPane.OK_OPTION)
	        	{
	        		severityField.setText(scd.getSelectedCriterias());
	        	}
			}
		});
		
		alarmTypeField = new JTextField();
		
		alarmTypeCombo = new JComboBox();
		alarmTypeCombo.addItem("include");
		alarmTypeCombo.addItem("uninclude");
		alarmTypeCombo.setPreferredSize(new Dimension(75, 24));
		
		alarmTypeBtn = new JButton("select...");
		alarmTypeBtn.setPreferredSize(new Dimension(24, 24));
		
		final String[] categoryNames = {"All", "environment", "qualityOfService", "communication", "equipment", "processingError"};
		alarmTypeBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				SelectCriteriaDialog scd = new SelectCriteriaDialog(getThis(), categoryNames, "Alarm Types");
				
				int option = scd.showDialog();
	        	if (option == JOptionPane.OK_OPTION)
	        	{
	        		alarmTypeField.setText(scd.getSelectedCriterias());
	        	}
			}
		});
		
		NetworkElementsField = new JTextField();
		
		NetworkElementsCombo = new JComboBox();
		NetworkElementsCombo.addItem("include");
		NetworkElementsCombo.addItem("uninclude");
		NetworkElementsCombo.setPreferredSize(new Dimension(75, 24));
		
		NetworkElementsBtn = new JButton("select...");
		NetworkElementsBtn.setPreferredSize(new Dimension(24, 24));
		
		NetworkElementsBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				// Network elements are chosen from a tree dialog rather than a flat list, which is
				// given the NETypSel string.
				SelectCriteriaTree sct = new SelectCriteriaTree(getThis(),"NETypSel");
				
				int option = sct.showDialog();
	        	if (option == JOptionPane.OK_OPTION)
	        	{
	        		NetworkElementsField.setText(sct.getSelectedCriterias());
	        	}
			}
		});
		
		entityTypeField = new JTextField();
		
		entityTypeCombo = new JComboBox();
		entityTypeCombo.addItem("include");
		entityTypeCombo.addItem("uninclude");
		entityTypeCombo.setPreferredSize(new Dimension(75, 24));
		
		entityTypeBtn = new JButton("select...");
		entityTypeBtn.setPreferredSize(new Dimension(24, 24));
		final String[] entityTypeNames = {"All", "Entity Type 1", "Entity Type 2", "Entity Type 3", "Entity Type 4","Entity Type 5"};
		entityTypeBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				SelectCriteriaDialog scd = new SelectCriteriaDialog(getThis(), entityTypeNames, "Entity Types");
				
				int option = scd.showDialog();
	        	if (option == JOptionPane.OK_OPTION)
	        	{
	        		entityTypeField.setText(scd.getSelectedCriterias());
	        	}
			}
		});
		
		// Rule action choices; the first item added, discard, starts out selected.
		rulesCombo = new JComboBox();
		rulesCombo.addItem("discard");
		rulesCombo.addItem("suppress");
		rulesCombo.addItem("age");
		rulesCombo.setPreferredSize(new Dimension(75, 24));
		
		helpButton = new JButton("Help");
		helpButton.setPreferredSize(new Dimension(75,24));
		
		okButton = new JButton("OK");
		okButton.setPreferredSize(new Dimension(75,24));
		okButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				// Hiding and then disposing releases the window, which lets the blocked
				// constructor return.
				getThis().setVisible(false);
				getThis().dispose();
			}
		});
    }
    
    private void build() 
    {
    	// Outer grid with 4dlu margins: the main pane sits in column 2, row 3, the only growing
    	// cells, and row 1 is left empty.
    	FormLayout layout = new FormLayout(
    		    "4dlu, fill:pref:grow, 4dlu",	// columns
    		    "pref, 4dlu, fill:pref:grow,5dlu"	);// rows
    	
    	PanelBuilder builder = new PanelBuilder(layout, contentPanel);
    	
    	CellConstraints cc = new CellConstraints();
		
		builder.add(buildMainPane(), cc.xy(2,3));
	}
    
    private Component buildHeader() 
    {
		return new HeaderPanel(
				"Alarm Setting",
				"Seting Rules of Alarm.\nEach tab provides a context-sensitive help button.",
				ResourceManager.getIcon("aboutDialog.icon"),
				80);
	}
	
	private Component buildMainPane() 
	{
		// The ten columns alternate 2dlu gaps with the label (2), combo (4), 80dlu text field (6)
		// and button (8) columns. Rows 6, 8, 10, 12 and 14 are the 21dlu criteria and action rows,
		// separated by 4dlu gaps.
		FormLayout fl = new FormLayout(
		            "2dlu,pref,2dlu,pref,2dlu,80dlu,2dlu,pref,2dlu,pref",   
		                  "pref,6dlu,4dlu,1dlu,1dlu,21dlu,4dlu,21dlu,4dlu,21dlu,4dlu,21dlu,4dlu,21dlu,4dlu,21dlu,pref");           
		
		PanelBuilder builder = new PanelBuilder(fl);
		builder.setDefaultDialogBorder();
		builder.addLabel("Rule Name:", "2, 1");
		// The constraint "4, 1, 3, 1" spans three columns, so the name field stretches across
		// columns 4 to 6, under the combo and text field columns.
		builder.add(ruleNameField,"4, 1, 3,1");
		
		// Empty-titled separators across all ten columns, at rows 3 and 15, frame the criteria
		// block.
		builder.addSeparator("","1, 3, 10, 1");
		
		builder.addLabel("If NetworkElements:","2, 6");
		builder.add(NetworkElementsCombo,"4, 6");
		builder.add(NetworkElementsField,"6, 6");
		builder.add(NetworkElementsBtn,"8, 6");
		
		builder.addLabel("and Severity:","2, 8");
		builder.add(severityCombo,"4, 8");
		builder.add(severityField,"6, 8");
		builder.add(severityBtn,"8, 8");
		
		builder.addLabel("and Alarm Category:","2, 10");
		builder.add(alarmTypeCombo,"4, 10");
		builder.add(alarmTypeField,"6, 10");
		builder.add(alarmTypeBtn,"8, 10");
		
		builder.addLabel("and Entity Type:","2, 12");
		builder.add(entityTypeCombo,"4, 12");
		builder.add(entityTypeField,"6, 12");
		builder.add(entityTypeBtn,"8, 12");
		
		builder.addLabel("Then Filter out", "2, 14");
		builder.add(rulesCombo,"4, 14");
		
		builder.addSeparator("","1, 15, 10, 1");
		
	    // OK sits in column 8 of row 16, under the select buttons.
	    builder.add(okButton,"8, 16");
		
		return builder.getPanel();
	}
	
	private JComponent buildButtonBar() 
	{
		// Glue after the unrelated gap pushes the OK button to the right end of the bar.
		ButtonBarBuilder2 builder = new ButtonBarBuilder2();
		builder.addUnrelatedGap();
		builder.addGlue();
		builder.addButton(okButton);
		
		return builder.getPanel();
	}

}
