/*
 * Shows the forwarding service's on/off state as two grouped radio buttons, read from and written
 * to the TrapForwardConfigBean passed to getPanel. getPanel must run first, because it stores the
 * bean that initGui, saveConfiguration and refreshFilterList all dereference. Clicking either
 * button marks the panel dirty. saveConfiguration only copies the choice into the bean's local
 * copy, and refreshFilterList reloads from the bean and clears the dirty flag.
 */
package com.fenterix.ems.fm.trap.forward.gui;

import com.fenterix.ems.fm.trap.forward.TrapForwardStringMap;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class ServiceStatusPanel extends JPanel implements ForwardFilterPanelIntf{

	private JLabel serviceStatus = new JLabel(TrapForwardStringMap.getString("ServiceStatus") );
	private ButtonGroup serviceGroup = new ButtonGroup();
	private JRadioButton serviceEnabled = new JRadioButton(TrapForwardStringMap.getString("Enabled"), true);
	private JRadioButton serviceDisabled = new JRadioButton(TrapForwardStringMap.getString("Disabled"), false);
	private JButton btnApply = new JButton(TrapForwardStringMap.getString("Apply"));
	private JButton btnRefresh = new JButton(TrapForwardStringMap.getString("Refresh"));
	
	TrapForwardConfigBean theBean;
	/**
	 * Set by any radio click, even on the button already selected; cleared only by
	 * refreshFilterList, which the frame calls after each save.
	 */
	private boolean isNeedSave = false; 
	
	public JPanel getPanel(Component parent, TrapForwardConfigBean bean)
	{
		theBean = bean;
		initGui();
		return this;
	}

	public ServiceStatusPanel() 
	{
	}

	public void initGui()
	{
		// Grouping makes the two buttons mutually exclusive, so saving needs only
		// serviceEnabled.isSelected().
		serviceGroup.add(serviceEnabled);
		serviceGroup.add(serviceDisabled);
		boolean servStatus = theBean.getServiceStatus();
		serviceEnabled.setSelected(servStatus);
		serviceEnabled.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				isNeedSave = true;
			}
		});
		
		serviceDisabled.setSelected(!servStatus);
		serviceDisabled.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				isNeedSave = true;
			}
		});

		btnApply.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				saveConfiguration();
			}
		});
		
		btnRefresh.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				refreshFilterList();
			}
		});
		
		
		JPanel panel1 = new JPanel( new FlowLayout(FlowLayout.LEFT) );
		panel1.add(serviceStatus);
		panel1.add(serviceEnabled);
		panel1.add(serviceDisabled);
		JPanel panel2 = new JPanel( new FlowLayout(FlowLayout.LEFT) );

		JPanel panel = new JPanel(new BorderLayout());
		panel.add(panel1,BorderLayout.CENTER);
		panel.add(panel2,BorderLayout.SOUTH);
		
		setLayout(new BorderLayout());
		add(panel,BorderLayout.CENTER);

	}
	
	public JPanel getButtonPanel()
	{
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		panel.add(btnApply);
		panel.add(btnRefresh);
		return panel;
	}
	
	public void saveConfiguration()
	{
		theBean.setServiceStatus(serviceEnabled.isSelected());
	}	
	
	public void refreshFilterList()
	{
		boolean servStatus = theBean.getServiceStatus();
		serviceEnabled.setSelected(servStatus);
		serviceDisabled.setSelected(!servStatus);
		isNeedSave = false;
	}
	
	public boolean isNeedSave()
	{
		return isNeedSave;
	}
}
