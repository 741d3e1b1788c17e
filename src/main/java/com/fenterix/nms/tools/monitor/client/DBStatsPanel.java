/*
 * Builds a read-only form of database connection settings and fills it from a remote monitor. The
 * constructor lays out a titled box of seven label/field rows through jbInit. Then init(server)
 * looks up the BEMonitorManager binding over RMI, takes its BeServerDetails API and copies a
 * Properties snapshot into the fields, but only when that snapshot says it is not empty. The two
 * remote references are static, so every instance shares them and each init call replaces them.
 * Failures in either step are printed and swallowed, so the panel still appears with whatever text
 * the fields already held.
 */
package com.fenterix.nms.tools.monitor.client;

import com.fenterix.client.util.NmsClientUtil;
import com.fenterix.nms.tools.monitor.beMngr.server.BEMonitor;
import com.fenterix.nms.tools.monitor.beMngr.server.BeServerDetails;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.rmi.Naming;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
<b>File: </b> DBStatsPanel.java
*/

class DBStatsPanel
	extends JPanel
{
	/**
	 * Static, so it is shared by every DBStatsPanel instance and overwritten by each call to init.
	 */
	private static BEMonitor 			bEMonitor 			= null;
	private static BeServerDetails 		beServerDetails 	= null;

	JPanel mainPanel 		= new JPanel();
	JPanel configPanel		= new JPanel();
	JPanel configOuterPanel 			= new JPanel();
	JPanel dbNamePanel	= new JPanel();
	JPanel driverPanel		= new JPanel();
	JPanel userPanel		= new JPanel();
	JPanel portPanel	= new JPanel();
	JPanel dbHostPanel	= new JPanel();
	JPanel nonTransConnPanel		= new JPanel();
	JPanel transConnPanel		= new JPanel();
	JTextField txtUser	= new JTextField();
	JTextField txtPort	= new JTextField();
	JTextField txtDbName		= new JTextField();
	JTextField txtDriver	= new JTextField();
	JTextField txtTransConn	= new JTextField();
	JTextField txtNonTransConn	= new JTextField();
	JTextField txtDbHost	= new JTextField();
	JLabel dbTypeLabel			= new JLabel();
	JLabel driverLabel			= new JLabel();
	JLabel nonTransConnLabel			= new JLabel();
	JLabel transConnLabel			= new JLabel();
	JLabel portLabel			= new JLabel();
	JLabel userLabel			= new JLabel();
	JLabel dbHostLabel			= new JLabel();

	/**
	 * The borders are null until jbInit assigns them, so anything that reads them must run after
	 * construction.
	 */
	Border outerBorder;
	Border panelBorder;
	Border unusedBorder;
	Border panelNoBorder;
	Border configBorder;

	/**
	 * If layout throws, the exception is only printed and a partly built panel is still returned
	 * to the caller.
	 */
	public DBStatsPanel()
	{
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Each row is a BorderLayout panel with a fixed-width label at WEST and the field at CENTER.
	 * Most rows are 100 + 220 + 10 + 10 = 340 wide, and the two connection rows are 180 + 140 + 20
	 * = 340. Two rows (680) can never fit in configPanel's 350 width, so its FlowLayout puts each
	 * row on its own line in the order they are added.
	 */
	private void jbInit() throws Exception
	{
		outerBorder =
		BorderFactory.createEmptyBorder(
		5, // top
		5, // left
		5, // bottom
		5);// right
		panelBorder =
		BorderFactory.createEmptyBorder
			(2,
				 10,
				 2,
				 10
		);
		panelNoBorder = BorderFactory.createEmptyBorder();
		// The title text comes from the Messages lookup, so the shown heading depends on its
		// resources.
		configBorder = new TitledBorder(Messages.getString("Configuration"));
		unusedBorder = BorderFactory.createEmptyBorder();
		this.setBorder(outerBorder);
		this.setLayout(new BorderLayout());
		mainPanel.setLayout(new FlowLayout());
		dbTypeLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		dbTypeLabel.setPreferredSize(new Dimension(100, 21));
		dbTypeLabel.setText(Messages.getString("DB Type:"));
		driverLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		driverLabel.setPreferredSize(new Dimension(100, 21));
		driverLabel.setText(Messages.getString("Driver:"));
		userLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		userLabel.setPreferredSize(new Dimension(100, 21));
		userLabel.setText(Messages.getString("User:"));
		portLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		portLabel.setPreferredSize(new Dimension(100, 21));
		portLabel.setText(Messages.getString("Port:"));
		dbHostLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		dbHostLabel.setPreferredSize(new Dimension(100, 21));
		dbHostLabel.setText(Messages.getString("DB Host:"));
		transConnLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		transConnLabel.setPreferredSize(new Dimension(180, 21));
		transConnLabel.setText(Messages.getString("Transactional Connections:"));
		nonTransConnLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		nonTransConnLabel.setPreferredSize(new Dimension(180, 21));
		nonTransConnLabel.setText(Messages.getString("Non-Transactional Connections:"));
		// mainPanel uses FlowLayout, so configOuterPanel keeps its preferred size and is centred
		// rather than stretched to fill BORDER CENTER.
		this.add(mainPanel, BorderLayout.CENTER);
		mainPanel.add(configOuterPanel, null);
		
		configOuterPanel.setBorder(panelNoBorder);
		configOuterPanel.setLayout(new FlowLayout());
		configOuterPanel.add(configPanel, null);
		configPanel.setBorder(configBorder);
		configPanel.setMinimumSize(new Dimension(10, 10));
		configPanel.setPreferredSize(new Dimension(350, 250));
		configPanel.setLayout(new FlowLayout());
		configPanel.add(dbNamePanel, null);
		dbNamePanel.setBorder(panelBorder);
		dbNamePanel.setLayout(new BorderLayout());
		
		dbNamePanel.add(dbTypeLabel, BorderLayout.WEST);
		dbNamePanel.add(txtDbName, BorderLayout.CENTER);
		configPanel.add(dbHostPanel, null);
		dbHostPanel.setBorder(panelBorder);
		dbHostPanel.setLayout(new BorderLayout());
		
		dbHostPanel.add(dbHostLabel, BorderLayout.WEST);
		dbHostPanel.add(txtDbHost, BorderLayout.CENTER);
		configPanel.add(portPanel, null);
		portPanel.setBorder(panelBorder);
		portPanel.setLayout(new BorderLayout());
		
		portPanel.add(portLabel, BorderLayout.WEST);
		portPanel.add(txtPort, BorderLayout.CENTER);
		configPanel.add(userPanel, null);
		userPanel.setBorder(panelBorder);
		userPanel.setLayout(new BorderLayout());
		userPanel.add(userLabel, BorderLayout.WEST);
		userPanel.add(txtUser, BorderLayout.CENTER);
		configPanel.add(driverPanel, null);
		driverPanel.setLayout(new BorderLayout());
		driverPanel.setBorder(panelBorder);
		driverPanel.add(driverLabel, BorderLayout.WEST);
		driverPanel.add(txtDriver, BorderLayout.CENTER);
		configPanel.add(transConnPanel, null);
		transConnPanel.setBorder(panelBorder);
		transConnPanel.setLayout(new BorderLayout());
		transConnPanel.add(transConnLabel, BorderLayout.WEST);
		transConnPanel.add(txtTransConn, BorderLayout.CENTER);
		configPanel.add(nonTransConnPanel, null);
		nonTransConnPanel.setBorder(panelBorder);
		nonTransConnPanel.setLayout(new BorderLayout());
		nonTransConnPanel.add(nonTransConnLabel, BorderLayout.WEST);
		nonTransConnPanel.add(txtNonTransConn, BorderLayout.CENTER);
		txtDbName.setPreferredSize(new Dimension(220, 21));
		txtDbHost.setPreferredSize(new Dimension(220, 21));
		txtDriver.setPreferredSize(new Dimension(220, 21));
		txtUser.setPreferredSize(new Dimension(220, 21));
		txtPort.setPreferredSize(new Dimension(220, 21));
		txtNonTransConn.setPreferredSize(new Dimension(140, 21));
		txtTransConn.setPreferredSize(new Dimension(140, 21));
			
		// The fields are disabled so they only display remote values and the user cannot edit
		// them.
		txtDbName.setEnabled(false);
		txtDbHost.setEnabled(false);
		txtDriver.setEnabled(false);
		txtUser.setEnabled(false);
		txtPort.setEnabled(false);
		txtNonTransConn.setEnabled(false);
		txtTransConn.setEnabled(false);
	}

	/**
	 * The lookup URL is "//" + host + ":" + RMI port + "/BEMonitorManager". For example, host
	 * "nms1" with port 1099 gives "//nms1:1099/BEMonitorManager".
	 */
	public void init(String server)
	{
		try
		{
			bEMonitor =   (BEMonitor) Naming.lookup( "//" + server + ":" 
			    + NmsClientUtil.getRMIPort() + "/BEMonitorManager" );
			// The API is fetched by name from the monitor and cast. A name that maps to another
			// type fails the cast, and the catch below handles it.
			beServerDetails = (BeServerDetails) bEMonitor.getAPI("BeServerDetails");
			Properties prop = beServerDetails.getDBInfo();
			
			// Fields are written only when isEmpty is exactly "false", so any other value leaves
			// their previous text in place. A missing isEmpty key makes equals run on null, and
			// the catch below prints the resulting exception.
			if(prop.getProperty("isEmpty").equals("false")) {
				txtDbName.setText(prop.getProperty("dbName"));
				// The host field is filled from the "ip" key, and the user field from "userName".
				txtDbHost.setText(prop.getProperty("ip"));
				txtDriver.setText(prop.getProperty("driver"));
				txtUser.setText(prop.getProperty("userName"));
				txtPort.setText(prop.getProperty("port"));
				txtTransConn.setText(prop.getProperty("transConn"));
				txtNonTransConn.setText(prop.getProperty("nonTransConn"));
			}
		}
		catch(Exception ex)
		{
			// Lookup, remote-call and cast failures all end here. They are printed only, with no
			// dialog, and any fields already set keep their new values.
			ex.printStackTrace();
		}
	}
}
