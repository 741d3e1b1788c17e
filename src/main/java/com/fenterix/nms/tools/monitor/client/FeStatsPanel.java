/*
 * Shows a front-end server's configuration, state and local time, and holds handlers that read or
 * set the server's mode. The constructor keeps the owner frame for dialogs, builds two 340-wide
 * columns and fills the mode list from EmsUtil.getAllModes. init(server) looks up FEMonitorManager
 * over RMI, stores its FeServerDetails API in a static field and copies one FeServer snapshot into
 * the fields. The mode and time button handlers later call that stored API, so until init has
 * succeeded their calls fail and they show an error dialog. The static references are shared by
 * every instance and replaced by each init.
 */
package com.fenterix.nms.tools.monitor.client;

import com.fenterix.client.util.NmsClientUtil;
import com.fenterix.nms.tools.ems.util.EmsUtil;
import com.fenterix.nms.tools.monitor.feMngr.common.FeServer;
import com.fenterix.nms.tools.monitor.feMngr.server.FEMonitor;
import com.fenterix.nms.tools.monitor.feMngr.server.FeServerDetails;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.rmi.Naming;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

class FeStatsPanel extends JPanel
{

	/**
	 * Static, so it is shared by all FeStatsPanel instances and replaced on each init.
	 */
	private static FEMonitor fEMonitor = null;
	/**
	 * Set by init and read later by the three button handlers. It stays null if init never reached
	 * the server.
	 */
	private static FeServerDetails feServerDetails = null;
      String m_server = null;
      /**
       * Used as the parent of the error dialogs. The confirmation dialogs use the panel itself as
       * their parent instead.
       */
      JFrame m_owner = null;

	JPanel mainPanel = new JPanel();

	Border outerBorder;
	Border configTitleBorder;
	Border stateBorder;
	Border modeBorder;
	Border timeBorder;
	Border  unusedBorder;
	Border configBorder;
	Border panelBorder;
	Border hostAddrBorder;

	JPanel stateColumnPanel = new JPanel();
	JPanel configColumnPanel = new JPanel();

	JPanel hostAddrPanel = new JPanel();
	JPanel rmiPortPanel = new JPanel();
	JPanel statusPanel = new JPanel();
	JPanel clientsPanel = new JPanel();
	JPanel webPortPanel = new JPanel();
	JPanel beHostAddrPanel = new JPanel();
	JPanel hostNamePanel = new JPanel();

	JPanel configPanel = new JPanel();
	JPanel statPanel = new JPanel();
	JPanel modePanel = new JPanel();
	JPanel timePanel = new JPanel();
	JPanel versionPanel = new JPanel();
	JPanel osTypePanel = new JPanel();

	JLabel hostAddressLabel = new JLabel();
	JLabel rmiPortLabel = new JLabel();
	JLabel statusLabel = new JLabel();
	JLabel beHostAddressLabel = new JLabel();
	JLabel clientsLabel = new JLabel();
	JLabel webPortLabel = new JLabel();
	JLabel hostNameLabel = new JLabel();
	JLabel nmsVersionLabel = new JLabel();
	JLabel osTypeLabel = new JLabel();

	JTextField txtHost = new JTextField();
	JTextField txtRmiPort = new JTextField();
	JTextField txtStatus = new JTextField();
	JTextField txtClients = new JTextField();
	JTextField txtWebPort = new JTextField();
	JTextField txtBeHost = new JTextField();
	JTextField txtHostName = new JTextField();
	JTextField txtLocalTime = new JTextField();
	JTextField txtVersion = new JTextField();
	JTextField txtOsType = new JTextField();

	/**
	 * Backs cboxMode. comboInit fills it, and init and the mode Retrieve handler set its
	 * selection.
	 */
	DefaultComboBoxModel m_cboxModel = new DefaultComboBoxModel();
	JComboBox cboxMode = new JComboBox(m_cboxModel);
	JButton btnRefreshTime = new JButton();
	JButton btnApplyMode = new JButton();
	JButton btnRetrieveMode = new JButton();

	/**
	 * The owner is stored before jbInit so it is in place before any handler can run. Layout
	 * exceptions are only printed.
	 */
	public FeStatsPanel(JFrame owner) 
	{
		try
		{
			m_owner = owner;
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception 
	{
		this.setMinimumSize(new Dimension(10, 10));
		outerBorder = BorderFactory.createEmptyBorder( 5, 5, 5, 5);
		panelBorder = BorderFactory.createEmptyBorder( 2, 5, 2, 5);
		hostAddrBorder = BorderFactory.createEmptyBorder( 0, 5, 2, 5);
		configTitleBorder = BorderFactory.createTitledBorder(Messages.getString("Configuration"));
		stateBorder = BorderFactory.createTitledBorder(Messages.getString("State"));
		modeBorder = BorderFactory.createTitledBorder(Messages.getString("Mode"));
		timeBorder  = BorderFactory.createTitledBorder(Messages.getString("Local Time"));
		configBorder = BorderFactory.createTitledBorder(Messages.getString("Configuration"));
		this.setBorder(outerBorder);
		this.setLayout(new BorderLayout());
		mainPanel.setLayout(new FlowLayout());
		this.add(mainPanel, BorderLayout.CENTER);
		mainPanel.add(configColumnPanel, null);
		mainPanel.add(stateColumnPanel, null);
		
		// stateColumnPanel and configColumnPanel are each 340 x 300. The FlowLayout of mainPanel
		// puts them side by side only when the width allows, otherwise it wraps them.
		stateColumnPanel.setPreferredSize(new Dimension(340, 300));
		stateColumnPanel.setLayout(new FlowLayout());
		// statPanel is 95 high and timePanel 65 high, stacked inside the 340 x 300 column. Each is
		// as wide as the column, so FlowLayout puts each one on its own line.
		stateColumnPanel.add(statPanel, null);
		stateColumnPanel.add(timePanel, null);
		
		configColumnPanel.add(configPanel, null);
		configColumnPanel.setPreferredSize(new Dimension(340, 300));
		configColumnPanel.setLayout(new FlowLayout());

		statPanel.add(statusPanel, null);
		statPanel.add(clientsPanel, null);
		
		statPanel.setBorder(stateBorder);	
		statPanel.setPreferredSize(new Dimension(340, 95));
		statPanel.setLayout(new FlowLayout());
		statusPanel.setLayout(new BorderLayout());
		statusPanel.setBorder(panelBorder);
		
		statusPanel.add(statusLabel, BorderLayout.WEST);
		statusPanel.add(txtStatus, BorderLayout.CENTER);
		txtStatus.setPreferredSize(new Dimension( 220, 21));
		clientsPanel.setLayout(new BorderLayout());
		clientsPanel.setBorder(panelBorder);
		
		clientsPanel.add(clientsLabel, BorderLayout.WEST);
		clientsPanel.add(txtClients, BorderLayout.CENTER);
		txtClients.setPreferredSize(new Dimension( 220, 21));
		
		modePanel.add(cboxMode, null);
		modePanel.add(btnApplyMode, null);
		modePanel.add(btnRetrieveMode, null);
		modePanel.setBorder(modeBorder);	
		modePanel.setPreferredSize(new Dimension(340, 65));
		modePanel.setLayout(new FlowLayout());
		cboxMode.setPreferredSize(new Dimension(100, 21));
		btnApplyMode.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		btnApplyMode.setPreferredSize(new Dimension(80, 24));
		btnApplyMode.setText(Messages.getString("Apply"));
		// The listeners only delegate, so each handler's logic lives in its own method below.
		btnApplyMode.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(ActionEvent e)
			{
				btnApplyMode_actionPerformed(e);
			}		
		});
		btnRetrieveMode.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		btnRetrieveMode.setPreferredSize(new Dimension(80, 24));
		btnRetrieveMode.setText(Messages.getString("Retrieve"));
		btnRetrieveMode.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(ActionEvent e)
			{
				btnRetrieveMode_actionPerformed(e);
			}			
		});
		timePanel.setBorder(timeBorder);
		// Because timePanel uses FlowLayout, the WEST and EAST constraints below are ignored and
		// the components are placed in the order they are added: the time field, then the button.
		// Their widths, 220 + 78 plus gaps, fit within 340.
		timePanel.setLayout(new FlowLayout());
		timePanel.add(txtLocalTime,BorderLayout.WEST);
		timePanel.add(btnRefreshTime,BorderLayout.EAST);
		timePanel.setPreferredSize(new Dimension(340, 65));
		btnRefreshTime.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		btnRefreshTime.setPreferredSize(new Dimension(78, 24));
		btnRefreshTime.setText(Messages.getString("Retrieve"));
		btnRefreshTime.setMargin(new Insets(2, 0, 0, 0));
		// Alt+R triggers the time Retrieve button.
		btnRefreshTime.setMnemonic('R');
		btnRefreshTime.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) 
			{
				btnRetrieveTime_actionPerformed(e);
			}

			
		});
		txtLocalTime.setPreferredSize(new Dimension(220, 23));
		configPanel.setBorder(configBorder );
		// Each config row is 100 + 220 + 5 + 5 = 330 wide, so two never fit side by side in 340
		// and every row gets its own line.
		configPanel.setPreferredSize(new Dimension(340, 210));
		configPanel.setLayout(new FlowLayout());
		configPanel.add(hostAddrPanel, null);
		
		hostAddrPanel.setLayout(new BorderLayout());
		hostAddrPanel.add(hostAddressLabel, BorderLayout.WEST);
		hostAddrPanel.add(txtHost, BorderLayout.CENTER);
		// This border has a top inset of 0 instead of 2, which pulls the first row closer to the
		// titled border.
		hostAddrPanel.setBorder(hostAddrBorder);
		txtHost.setPreferredSize(new Dimension( 220, 21));
		
		configPanel.add(hostNamePanel, null);
		hostNamePanel.setLayout(new BorderLayout());
		hostNamePanel.add(hostNameLabel, BorderLayout.WEST);
		hostNamePanel.add(txtHostName, BorderLayout.CENTER);
		hostNamePanel.setBorder(panelBorder);
		txtHostName.setPreferredSize(new Dimension( 220, 21));
		
		configPanel.add(beHostAddrPanel, null);
		beHostAddrPanel.setLayout(new BorderLayout());
		beHostAddrPanel.add(beHostAddressLabel, BorderLayout.WEST);
		beHostAddrPanel.add(txtBeHost, BorderLayout.CENTER);
		beHostAddrPanel.setBorder(panelBorder);
		txtBeHost.setPreferredSize(new Dimension( 220, 21));
		
		configPanel.add(webPortPanel, null);
		webPortPanel.setLayout(new BorderLayout());
		webPortPanel.add(webPortLabel, BorderLayout.WEST);
		webPortPanel.add(txtWebPort, BorderLayout.CENTER);
		webPortPanel.setBorder(panelBorder);
		txtWebPort.setPreferredSize(new Dimension( 220, 21));
		
		configPanel.add(rmiPortPanel, null);
		rmiPortPanel.setLayout(new BorderLayout());
		rmiPortPanel.add(rmiPortLabel, BorderLayout.WEST);
		rmiPortPanel.add(txtRmiPort, BorderLayout.CENTER);
		txtRmiPort.setPreferredSize(new Dimension( 220, 21));
		rmiPortPanel.setBorder(panelBorder);
		
		versionPanel.setLayout(new BorderLayout());
		versionPanel.add(nmsVersionLabel, BorderLayout.WEST);
		versionPanel.add(txtVersion, BorderLayout.CENTER);
		versionPanel.setBorder(panelBorder);
		txtVersion.setPreferredSize(new Dimension( 220, 21));
		configPanel.add(osTypePanel, null);
		
		osTypePanel.setLayout(new BorderLayout());
		osTypePanel.add(osTypeLabel, BorderLayout.WEST);
		osTypePanel.add(txtOsType, BorderLayout.CENTER);
		osTypePanel.setBorder(panelBorder);
		txtOsType.setPreferredSize(new Dimension( 220, 21));
		// The display fields are disabled so they only show server values.
		txtLocalTime.setEnabled(false);
		txtVersion.setEnabled(false);
		txtHost.setEnabled(false);
		txtClients.setEnabled(false);
		txtStatus.setEnabled(false);
	  	txtStatus.setToolTipText("");
		txtRmiPort.setEnabled(false);
		txtRmiPort.setToolTipText("");
		txtWebPort.setEnabled(false);
		txtBeHost.setEnabled(false);
		txtHostName.setEnabled(false);
		txtOsType.setEnabled(false);
		hostAddressLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		hostAddressLabel.setPreferredSize(new Dimension(100, 21));
		hostAddressLabel.setText(Messages.getString("Host Address:"));
		rmiPortLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		rmiPortLabel.setPreferredSize(new Dimension(100, 21));
		rmiPortLabel.setText(Messages.getString("RMI Port:"));
		statusLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		statusLabel.setPreferredSize(new Dimension(100, 21));
		statusLabel.setText(Messages.getString("Status:"));
		clientsLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		clientsLabel.setPreferredSize(new Dimension(100, 21));
		clientsLabel.setText(Messages.getString("Clients:"));
		webPortLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		webPortLabel.setPreferredSize(new Dimension(100, 21));
		webPortLabel.setText(Messages.getString("Web Port:"));
		beHostAddressLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		beHostAddressLabel.setPreferredSize(new Dimension(100, 21));
		beHostAddressLabel.setText(Messages.getString("BE Host Address:"));
		hostNameLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		hostNameLabel.setPreferredSize(new Dimension(100, 21));
		hostNameLabel.setText(Messages.getString("Host Name:"));
		nmsVersionLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		nmsVersionLabel.setPreferredSize(new Dimension(100, 21));
		nmsVersionLabel.setText(Messages.getString("NMS Version:"));
		osTypeLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		osTypeLabel.setPreferredSize(new Dimension(100, 21));
		osTypeLabel.setText(Messages.getString("OS Type:"));
		
		// Runs last so the combo already holds the mode list when the constructor returns.
		this.comboInit();
	}
	
	/**
	 * Clears the model before adding, so calling this again replaces the list instead of appending
	 * duplicates. The modes keep the order returned by EmsUtil.getAllModes, and an empty array
	 * leaves the combo empty.
	 */
	public void comboInit()
	{
		m_cboxModel.removeAllElements();
		String[] modes = EmsUtil.getAllModes();
		for(int i = 0; i < modes.length; i++)
		{
			m_cboxModel.addElement(modes[i]);
		}
	}

	/**
	 * Asks the server for its current mode and selects it. Any failure shows an error dialog,
	 * including a null API because init did not succeed.
	 */
	private void btnRetrieveMode_actionPerformed(ActionEvent ae) {
		try
		{
			m_cboxModel.setSelectedItem(feServerDetails.getMode());
		}
		catch( Exception ex )
		{
			ex.printStackTrace();

         JOptionPane.showMessageDialog(m_owner,
			Messages.getString("Error Retriving Server Information"),
			Messages.getString("Error"), JOptionPane.ERROR_MESSAGE);
		}
	}
	/**
	 * Steps run in a fixed order: reject "unknown", ask for confirmation, then make the remote
	 * call. The server is contacted only if both checks pass.
	 */
	void btnApplyMode_actionPerformed(ActionEvent e) {
		
		//1. prevent unknown mode to be selected
		String mode = (String) m_cboxModel.getSelectedItem();
		// The comparison ignores case, so "Unknown" and "UNKNOWN" are rejected as well.
		if(mode.equalsIgnoreCase("unknown")){
            JOptionPane.showMessageDialog(this,
				Messages.getString("You can not change the mode to unknown"),
				Messages.getString("Invalid mode selection"), JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		
		//2. give warning to op, even if it's the same mode!
		int option =
				JOptionPane.showConfirmDialog(this,
				Messages.getString("really_change_mode_fe"),
				Messages.getString("Warning"),
				JOptionPane.YES_NO_CANCEL_OPTION,
				JOptionPane.WARNING_MESSAGE);
		// Only YES continues. NO, CANCEL and closing the dialog (CLOSED_OPTION) all return without
		// contacting the server.
		if(option != JOptionPane.YES_OPTION) return;
		
		try
		{
			// Success shows no message, and the combo keeps the value the user applied.
			feServerDetails.setMode(mode);
		}
		catch ( Exception ex )
		{
			ex.printStackTrace();
			JOptionPane.showMessageDialog( m_owner,
										   Messages.getString("Could not set mode into this FE server"),
										   Messages.getString("Error" ), JOptionPane.ERROR_MESSAGE );
		}
	}

	/**
	 * Fetches the server's current local time into the read-only field. On failure the
	 * two-argument showMessageDialog shows an information dialog with the default title.
	 */
	private void btnRetrieveTime_actionPerformed(ActionEvent e) {

		try
		{
			String time = feServerDetails.getLocalTime();
			txtLocalTime.setText(time);
		}
		catch(Exception ex)
		{
			JOptionPane.showMessageDialog(m_owner,
				Messages.getString("Error Retriving Server Information"));
			ex.printStackTrace();
		}
	}
	/**
	 * Steps run in order: lookup, getAPI, one snapshot, then the field writes. If an exception
	 * occurs partway through, the fields already written keep their new text and the rest keep
	 * their old text.
	 */
	public void init(String server)
	{
		try
		{
			fEMonitor = (FEMonitor)Naming.lookup("//" + server + ":"
					   + NmsClientUtil.getRMIPort() + "/FEMonitorManager");
			feServerDetails = (FeServerDetails)fEMonitor.getAPI("FeServerDetails");
			FeServer feServer = feServerDetails.getServerDetails();
			txtHost.setText(feServer.getHost());
			txtHostName.setText(feServer.getHostName());
			// The logged-on user count is turned into text by appending "", so 3 becomes "3".
			txtClients.setText(feServer.getUsersLoggedOn() + "");
			// The status is set to the ACTIVE message whenever the snapshot was retrieved, not
			// from a value in the snapshot.
			txtStatus.setText(Messages.getString("ACTIVE"));
			txtRmiPort.setText(feServer.getRMIPort());
			// The web port shown is the fixed text "9999", not a value read from the server.
			txtWebPort.setText("9999");
			txtBeHost.setText(feServer.getBeAddress());
			txtVersion.setText(feServer.getVersion());
			txtOsType.setText(feServer.getOsType());
			txtLocalTime.setText(feServer.getLocalTime());
			// Selects the server's reported mode in the combo, so the mode Apply handler starts
			// from the server's current setting.
			m_cboxModel.setSelectedItem(feServer.getMode());
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}




}
