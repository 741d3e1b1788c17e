/*
 * Builds a panel where the user turns automatic acknowledgement by elapsed time on or off and
 * picks a period of 1 to 30 days. initComponents presets the check box and combo box from the
 * alarm API's current flag and period. Apply writes both values back, as live settings and as
 * named parameters, shows a confirmation and records an operation-log entry through the fault API.
 * The user name and client address are fetched once, at construction, and are used only in that
 * log entry.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.fenterix.ems.fm.FMConstant;
import com.fenterix.ems.fm.client.inf.ClientAlarmAPI;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.inf.UFaultAPI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class AlarmAutoAckElapsedTime {
	
	
	AlarmAutoAckElapsedTime(){		
		alarmapi=FMClientUtil.getAlarmAPI();
		utfaultAPI = FMClientUtil.getFaultAPI();
		userName = FMClientUtil.getUserName();
		clientIPAddress = FMClientUtil.getClientAddress();
		initComponents();
	}
	
	/**
	 * The parent frame only owns the confirmation message; the no-argument constructor leaves it
	 * null, so JOptionPane uses its default frame.
	 */
	AlarmAutoAckElapsedTime(final Frame parent){		
		alarmapi=FMClientUtil.getAlarmAPI();
		utfaultAPI = FMClientUtil.getFaultAPI();
		userName = FMClientUtil.getUserName();
		clientIPAddress = FMClientUtil.getClientAddress();
		this.parent = parent;
		initComponents();
	}
	
	public void initComponents(){		
			
		applyButton = new JButton(getString("Apply"));
		applyButton.setMnemonic('A');
		applyButton.setPreferredSize(new Dimension(80, 24));
		
		applyButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {	
				String opObj="";
				// Each setting is written twice, through the live setter and as a named parameter,
				// with the flag stored as the text "true" or "false".
				if(checkBox.isSelected()){
					opObj += getString("enable");					
					alarmapi.setAutoAckFlag(true);
					alarmapi.setParameter("ENABLE_AUTO_ACK","true");				
				}else{
					opObj += getString("disable");					
					alarmapi.setAutoAckFlag(false);
					alarmapi.setParameter("ENABLE_AUTO_ACK","false");
				}
				
				// Index i stands for i+1 days; for index 6 that is 7 days, or 7*86400000 =
				// 604800000 ms. The int product reaches at most 30*86400 before the 1000L factor
				// makes it long.
				int selectedDay = combo.getSelectedIndex();		
				selectedDay += 1;
				long selectedDayinMilliSecs = selectedDay*60*60*24*1000L;
				alarmapi.setElapsedTime(selectedDayinMilliSecs);
				alarmapi.setParameter("ELASPEDTIME",String.valueOf(selectedDayinMilliSecs));
				JOptionPane.showMessageDialog(parent,getString("autoAckByTime"));
				opObj += " "+getString("autoAckByTime")+" : "+selectedDay+" "+getString("days");
				try{
					System.out.println("opObj : "+opObj);
					// A failure to log is caught and printed so that it cannot undo the settings
					// already applied above.
					utfaultAPI.writeOperationLog(userName, clientIPAddress, FMConstant.OP_AUTOACK_BY_ELAPSED_TIME,
												 opObj, getString("autoAckByTime"));
				} catch(Exception exp){
					System.out.println("Exception while writing into operation log for \"add discard filter\" function");					
				}
			}
		});		
		
		checkBox = new JCheckBox(getString("ElapsedTime"));
		checkBox.setSelected(alarmapi.getAutoAckFlag());			
		combo = new JComboBox();
		long elapsedTime = alarmapi.getElapsedTime();
		// This reverses the Apply mapping: 604800000 ms / 86400000 = 7 days, minus 1 = index 6.
		// Integer division drops any partial day.
		int days = (int)(elapsedTime/86400000L);
		days = days - 1;
		// The first entry uses the singular label, and the loop adds 2 to 30 days, giving 30
		// entries at indices 0 to 29.
		combo.addItem(String.valueOf(1)+" "+getString("day"));
		for (int i=2 ; i<31 ; i++)			
			combo.addItem(String.valueOf(i)+" "+getString("days"));		
		combo.setPreferredSize(new Dimension(175, 21));
		combo.setSelectedIndex(days);
	}
	
	public JComponent build(){
		
		// This runs again here, so the panel gets new controls preset from the API's current
		// values and a new Apply button with its own listener.
		initComponents();    	
		final JPanel northPan = new JPanel(new BorderLayout());
		northPan.add(checkBox, BorderLayout.WEST);
		northPan.add(combo, BorderLayout.EAST);
		
		final JPanel conPan = new JPanel(new BorderLayout());
		conPan.add(northPan, BorderLayout.NORTH);
		conPan.add(buildButtonBar(), BorderLayout.SOUTH);
		
		final JPanel currentPan = new JPanel(new BorderLayout());
		currentPan.add(conPan, BorderLayout.NORTH);
		currentPan.add(new JPanel(), BorderLayout.CENTER);
		conPan.setBorder(BorderFactory.createCompoundBorder(
        		  BorderFactory.createEmptyBorder(2,5,5,5),
                  BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(getString("AlarmAutoAck")),
                		  BorderFactory.createEmptyBorder(0,5,5,5))));
		return currentPan;
	}

	
	private JComponent buildButtonBar() {    	
    	final JPanel butPan = new JPanel(new FlowLayout(FlowLayout.RIGHT));    	    	
    	butPan.add(applyButton);		
		return butPan;
	}
	
	public String getString(final String key){
		return FMClientUtil.getString(key);
	}
	
	JButton applyButton = null;
	JCheckBox checkBox = null;	
	JComboBox combo = null;
	UFaultAPI utfaultAPI=null;
	protected String userName=null;
    protected String clientIPAddress=null;
	 ClientAlarmAPI alarmapi=null;
	 Frame parent=null;
}
