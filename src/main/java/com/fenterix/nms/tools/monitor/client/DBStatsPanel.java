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
	JPanel jPanel2 			= new JPanel();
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
	JLabel jLabel1			= new JLabel();
	JLabel jLabel2			= new JLabel();
	JLabel jLabel9			= new JLabel();
	JLabel jLabel8			= new JLabel();
	JLabel jLabel4			= new JLabel();
	JLabel jLabel6			= new JLabel();
	JLabel jLabel7			= new JLabel();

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
		jLabel1.setFont(new java.awt.Font("Dialog", 0, 12));
		jLabel1.setPreferredSize(new Dimension(100, 21));
		jLabel1.setText(Messages.getString("DB Type:"));
		jLabel2.setFont(new java.awt.Font("Dialog", 0, 12));
		jLabel2.setPreferredSize(new Dimension(100, 21));
		jLabel2.setText(Messages.getString("Driver:"));
		jLabel6.setFont(new java.awt.Font("Dialog", 0, 12));
		jLabel6.setPreferredSize(new Dimension(100, 21));
		jLabel6.setText(Messages.getString("User:"));
		jLabel4.setFont(new java.awt.Font("Dialog", 0, 12));
		jLabel4.setPreferredSize(new Dimension(100, 21));
		jLabel4.setText(Messages.getString("Port:"));
		jLabel7.setFont(new java.awt.Font("Dialog", 0, 12));
		jLabel7.setPreferredSize(new Dimension(100, 21));
		jLabel7.setText(Messages.getString("DB Host:"));
		jLabel8.setFont(new java.awt.Font("Dialog", 0, 12));
		// The two connection-count labels are 180 wide and their fields 140, so those rows are 320
		// wide like the 100 + 220 rows. With the 10 + 10 side padding that gives 340, which fits
		// the 350-wide box.
		jLabel8.setPreferredSize(new Dimension(180, 21));
		jLabel8.setText(Messages.getString("Transactional Connections:"));
		jLabel9.setFont(new java.awt.Font("Dialog", 0, 12));
		jLabel9.setPreferredSize(new Dimension(180, 21));
		jLabel9.setText(Messages.getString("Non-Transactional Connections:"));
		this.add(mainPanel, BorderLayout.CENTER);
		mainPanel.add(jPanel2, null);
		
		jPanel2.setBorder(panelNoBorder);
		jPanel2.setLayout(new FlowLayout());
		jPanel2.add(configPanel, null);
		configPanel.setBorder(configBorder);
		configPanel.setMinimumSize(new Dimension(10, 10));
		configPanel.setPreferredSize(new Dimension(350, 250));
		configPanel.setLayout(new FlowLayout());
		configPanel.add(hostAddrPanel, null);
		hostAddrPanel.setBorder(panelBorder);
		hostAddrPanel.setLayout(new BorderLayout());
		
		hostAddrPanel.add(jLabel1, BorderLayout.WEST);
		hostAddrPanel.add(txtHost, BorderLayout.CENTER);
		configPanel.add(hostNamePanel, null);
		hostNamePanel.setBorder(panelBorder);
		hostNamePanel.setLayout(new BorderLayout());
		
		hostNamePanel.add(jLabel7, BorderLayout.WEST);
		hostNamePanel.add(txtHostName, BorderLayout.CENTER);
		configPanel.add(beHostAddrPanel, null);
		beHostAddrPanel.setBorder(panelBorder);
		beHostAddrPanel.setLayout(new BorderLayout());
		
		beHostAddrPanel.add(jLabel4, BorderLayout.WEST);
		beHostAddrPanel.add(txtBeHost, BorderLayout.CENTER);
		configPanel.add(webPortPanel, null);
		webPortPanel.setBorder(panelBorder);
		webPortPanel.setLayout(new BorderLayout());
		webPortPanel.add(jLabel6, BorderLayout.WEST);
		webPortPanel.add(txtWebPort, BorderLayout.CENTER);
		configPanel.add(rmiPortPanel, null);
		rmiPortPanel.setLayout(new BorderLayout());
		rmiPortPanel.setBorder(panelBorder);
		rmiPortPanel.add(jLabel2, BorderLayout.WEST);
		rmiPortPanel.add(txtRmiPort, BorderLayout.CENTER);
		configPanel.add(versionPanel, null);
		versionPanel.setBorder(panelBorder);
		versionPanel.setLayout(new BorderLayout());
		versionPanel.add(jLabel8, BorderLayout.WEST);
		versionPanel.add(txtVersion, BorderLayout.CENTER);
		configPanel.add(osTypePanel, null);
		osTypePanel.setBorder(panelBorder);
		osTypePanel.setLayout(new BorderLayout());
		osTypePanel.add(jLabel9, BorderLayout.WEST);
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
