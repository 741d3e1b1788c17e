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
	 * Static, so every DBStatsPanel shares these references, and each call to init replaces them
	 * for all instances.
	 */
	private static BEMonitor 			bEMonitor 			= null;
	private static BeServerDetails 		beServerDetails 	= null;

	JPanel mainPanel 		= new JPanel();
	JPanel configPanel		= new JPanel();
	JPanel configOuterPanel 			= new JPanel();
	JPanel hostAddrPanel	= new JPanel();
	JPanel rmiPortPanel		= new JPanel();
	JPanel webPortPanel		= new JPanel();
	JPanel beHostAddrPanel	= new JPanel();
	JPanel hostNamePanel	= new JPanel();
	JPanel osTypePanel		= new JPanel();
	JPanel versionPanel		= new JPanel();
	JTextField txtWebPort	= new JTextField();
	JTextField txtBeHost	= new JTextField();
	JTextField txtHost		= new JTextField();
	JTextField txtRmiPort	= new JTextField();
	JTextField txtVersion	= new JTextField();
	JTextField txtOsType	= new JTextField();
	JTextField txtHostName	= new JTextField();
	JLabel dbTypeLabel			= new JLabel();
	JLabel driverLabel			= new JLabel();
	JLabel nonTransConnLabel			= new JLabel();
	JLabel transConnLabel			= new JLabel();
	JLabel portLabel			= new JLabel();
	JLabel userLabel			= new JLabel();
	JLabel dbHostLabel			= new JLabel();

	Border outerBorder;
	Border panelBorder;
	Border unusedBorder;
	Border panelNoBorder;
	Border configBorder;

	/**
	 * An exception while building the layout is only printed, so the panel can still be returned
	 * half built.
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
	 * Builds a single "Configuration" box with seven rows, each a label on the left and a
	 * read-only field in the center.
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
		// The two connection-count labels are 180 wide and their fields 140, so those rows are 320
		// wide like the 100 + 220 rows. With the 10 + 10 side padding that gives 340, which fits
		// the 350-wide box.
		transConnLabel.setPreferredSize(new Dimension(180, 21));
		transConnLabel.setText(Messages.getString("Transactional Connections:"));
		nonTransConnLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		nonTransConnLabel.setPreferredSize(new Dimension(180, 21));
		nonTransConnLabel.setText(Messages.getString("Non-Transactional Connections:"));
		this.add(mainPanel, BorderLayout.CENTER);
		mainPanel.add(configOuterPanel, null);
		
		configOuterPanel.setBorder(panelNoBorder);
		configOuterPanel.setLayout(new FlowLayout());
		configOuterPanel.add(configPanel, null);
		configPanel.setBorder(configBorder);
		configPanel.setMinimumSize(new Dimension(10, 10));
		configPanel.setPreferredSize(new Dimension(350, 250));
		configPanel.setLayout(new FlowLayout());
		configPanel.add(hostAddrPanel, null);
		hostAddrPanel.setBorder(panelBorder);
		hostAddrPanel.setLayout(new BorderLayout());
		
		hostAddrPanel.add(dbTypeLabel, BorderLayout.WEST);
		hostAddrPanel.add(txtHost, BorderLayout.CENTER);
		configPanel.add(hostNamePanel, null);
		hostNamePanel.setBorder(panelBorder);
		hostNamePanel.setLayout(new BorderLayout());
		
		hostNamePanel.add(dbHostLabel, BorderLayout.WEST);
		hostNamePanel.add(txtHostName, BorderLayout.CENTER);
		configPanel.add(beHostAddrPanel, null);
		beHostAddrPanel.setBorder(panelBorder);
		beHostAddrPanel.setLayout(new BorderLayout());
		
		beHostAddrPanel.add(portLabel, BorderLayout.WEST);
		beHostAddrPanel.add(txtBeHost, BorderLayout.CENTER);
		configPanel.add(webPortPanel, null);
		webPortPanel.setBorder(panelBorder);
		webPortPanel.setLayout(new BorderLayout());
		webPortPanel.add(userLabel, BorderLayout.WEST);
		webPortPanel.add(txtWebPort, BorderLayout.CENTER);
		configPanel.add(rmiPortPanel, null);
		rmiPortPanel.setLayout(new BorderLayout());
		rmiPortPanel.setBorder(panelBorder);
		rmiPortPanel.add(driverLabel, BorderLayout.WEST);
		rmiPortPanel.add(txtRmiPort, BorderLayout.CENTER);
		configPanel.add(versionPanel, null);
		versionPanel.setBorder(panelBorder);
		versionPanel.setLayout(new BorderLayout());
		versionPanel.add(transConnLabel, BorderLayout.WEST);
		versionPanel.add(txtVersion, BorderLayout.CENTER);
		configPanel.add(osTypePanel, null);
		osTypePanel.setBorder(panelBorder);
		osTypePanel.setLayout(new BorderLayout());
		osTypePanel.add(nonTransConnLabel, BorderLayout.WEST);
		osTypePanel.add(txtOsType, BorderLayout.CENTER);
		txtHost.setPreferredSize(new Dimension(220, 21));
		txtHostName.setPreferredSize(new Dimension(220, 21));
		txtRmiPort.setPreferredSize(new Dimension(220, 21));
		txtWebPort.setPreferredSize(new Dimension(220, 21));
		txtBeHost.setPreferredSize(new Dimension(220, 21));
		txtOsType.setPreferredSize(new Dimension(140, 21));
		txtVersion.setPreferredSize(new Dimension(140, 21));
			
		// The fields are display only. Their text is set solely by init.
		txtHost.setEnabled(false);
		txtHostName.setEnabled(false);
		txtRmiPort.setEnabled(false);
		txtWebPort.setEnabled(false);
		txtBeHost.setEnabled(false);
		txtOsType.setEnabled(false);
		txtVersion.setEnabled(false);
	}

	/**
	 * Looks up the monitor at "//" + server + ":" + RMI port + "/BEMonitorManager". For example,
	 * server "host1" and port 1099 give "//host1:1099/BEMonitorManager".
	 */
	public void init(String server)
	{
		try
		{
			bEMonitor =   (BEMonitor) Naming.lookup( "//" + server + ":" 
			    + NmsClientUtil.getRMIPort() + "/BEMonitorManager" );
			beServerDetails = (BeServerDetails) bEMonitor.getAPI("BeServerDetails");
			Properties prop = beServerDetails.getDBInfo();
			
			// Fields are filled only when "isEmpty" is exactly "false". Otherwise they keep
			// whatever text they had. A missing "isEmpty" key makes getProperty return null, and
			// the resulting exception ends in the catch below.
			if(prop.getProperty("isEmpty").equals("false")) {
				// Field names do not match their labels. Each field is paired with the label in
				// its row, for example txtHost with "DB Type:" and txtRmiPort with "Driver:", and
				// receives the property for that label.
				txtHost.setText(prop.getProperty("dbName"));
				txtHostName.setText(prop.getProperty("ip"));
				txtRmiPort.setText(prop.getProperty("driver"));
				txtWebPort.setText(prop.getProperty("userName"));
				txtBeHost.setText(prop.getProperty("port"));
				txtVersion.setText(prop.getProperty("transConn"));
				txtOsType.setText(prop.getProperty("nonTransConn"));
			}
		}
		catch(Exception ex)
		{
			// Lookup, remote or property failures are only printed, and the fields keep their
			// previous contents.
			ex.printStackTrace();
		}
	}
}
