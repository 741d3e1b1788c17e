/*
 * Swing panel that shows the configuration and state of a back-end server, and lets the user read
 * its local time and read or change its mode. The constructor builds the layout through jbInit,
 * which ends by filling the mode combo from EmsUtil.getAllModes. The text fields stay empty until
 * init is called. init looks up the BEMonitor remote object and its BeServerDetails API, keeps
 * both in static fields shared by every instance, and fills the read-only fields. The Retrieve and
 * Apply handlers call that same BeServerDetails object, so they need init to have obtained it
 * first.
 */
package com.fenterix.nms.tools.monitor.client;

import com.fenterix.client.util.NmsClientUtil;
import com.fenterix.nms.tools.ems.util.EmsUtil;
import com.fenterix.nms.tools.monitor.beMngr.common.BeServer;
import com.fenterix.nms.tools.monitor.beMngr.server.BEMonitor;
import com.fenterix.nms.tools.monitor.beMngr.server.BeServerDetails;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;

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
import javax.swing.border.TitledBorder;

public class BeStatsPanel extends JPanel
{
    /**
     * Static, so once one panel's init has fetched it, every later panel and every later init call
     * reuses the same reference instead of looking it up again.
     */
    private static BEMonitor bEMonitor = null;
    /**
     * Also static and filled lazily by init. The time and mode button handlers read it directly
     * and never look it up themselves.
     */
    private static BeServerDetails beServerDetails = null;
    /**
     * Backs cboxMode. comboInit fills it with every known mode, and init and the mode Retrieve
     * handler set its selection from the server's reported mode.
     */
    DefaultComboBoxModel m_cboxModel = new DefaultComboBoxModel();
    /**
     * Used as the parent of the error dialogs shown when retrieving the time or mode, or applying
     * a mode, fails.
     */
    JFrame m_owner = null;
    JPanel mainPanel = new JPanel();
    JPanel hostPanel = new JPanel();
    JPanel rmiPortPanel = new JPanel();
    JPanel rolePanel = new JPanel();
    JPanel feServersPanel = new JPanel();
    JPanel clientsPanel = new JPanel();
    JPanel hostNamePanel = new JPanel();
    JPanel configColumnPanel = new JPanel();
    JPanel configPanel = new JPanel();
    JPanel stateColumnPanel = new JPanel();
    JPanel statePanel = new JPanel();
    JPanel versionPanel = new JPanel();
    JPanel osTypePanel = new JPanel();
    JPanel modePanel = new JPanel();
    JPanel localTimePanel = new JPanel();
    TitledBorder titledBorder1;
    Border outerBorder;
    Border firstRowBorder;
    Border stateBorder;
    Border configTitleBorder;
    Border modeBorder;
    Border timeBorder;
    Border panelBorder;
    JLabel hostAddressLabel = new JLabel();
    JLabel rmiPortLabel = new JLabel();
    JLabel roleLabel = new JLabel();
    JLabel feServersLabel = new JLabel();
    JLabel clientsLabel = new JLabel();
    JLabel hostNameLabel = new JLabel();
    JLabel nmsVersionLabel = new JLabel();
    JLabel osTypeLabel = new JLabel();
    JTextField txtHost = new JTextField();
    JTextField txtRmiPort = new JTextField();
    JTextField txtStatus = new JTextField();
    JTextField txtFeServers = new JTextField();
    JTextField txtClients = new JTextField();
    JTextField txtHostName = new JTextField();
    JTextField txtVersion = new JTextField();
    JTextField txtOsType = new JTextField();
    JTextField txtLocalTime = new JTextField();
    JComboBox cboxMode = new JComboBox(m_cboxModel);
    JButton btnApplyMode = new JButton();
    JButton btnRetrieveMode = new JButton();
    JButton btnRetrieveTime = new JButton();


    /**
     * Any exception while building the layout is printed and swallowed, so the constructor still
     * returns a panel, possibly only partly laid out.
     */
    public BeStatsPanel(JFrame owner)
    {
        try
        {
            m_owner = owner;
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Create the layout of the panel
     *
     * @exception Exception
     */
    private void jbInit() throws Exception
    {
        //Borders
        this.setMinimumSize(new Dimension(10, 10));
        // Empty borders pad each row. firstRowBorder has no top inset and goes on the first row of
        // a group; panelBorder goes on the rows after it.
        this.outerBorder = BorderFactory.createEmptyBorder(5, 5, 5, 5);
        this.panelBorder = BorderFactory.createEmptyBorder(2, 5, 2, 5);
        this.firstRowBorder = BorderFactory.createEmptyBorder(0, 5, 2, 5);
        // Titled borders take their captions from Messages, so the group names follow whatever
        // text that lookup returns for each key.
        this.stateBorder = BorderFactory.createTitledBorder(Messages.getString("State"));
        this.configTitleBorder = BorderFactory.createTitledBorder(Messages.getString("Configuration"));
        this.titledBorder1 = BorderFactory.createTitledBorder(Messages.getString("Mode"));
        this.modeBorder = BorderFactory.createTitledBorder(Messages.getString("Mode"));
        this.timeBorder = BorderFactory.createTitledBorder(Messages.getString("Local Time"));
        //Panel
        this.setBorder(outerBorder);
        // mainPanel flows two 340x300 columns side by side: configColumnPanel holds configuration,
        // stateColumnPanel holds state, mode and local time.
        this.setLayout(new BorderLayout());
        // The two columns are added in order, so configuration sits left of state when both fit on
        // one line.
        mainPanel.setLayout(new FlowLayout());
        this.add(mainPanel, BorderLayout.CENTER);
        mainPanel.add(configColumnPanel, null);
        mainPanel.add(stateColumnPanel, null);
        configColumnPanel.add(configPanel, null);
        // Both columns are 340 wide. The two columns sit side by side only when the panel is about
        // 705 wide: two 340 columns, three 5-pixel FlowLayout gaps and the 5-pixel outer border on
        // each side. Any narrower and stateColumnPanel wraps below configColumnPanel.
        configColumnPanel.setPreferredSize(new Dimension(340, 300));
        configColumnPanel.setLayout(new FlowLayout());
        configPanel.setBorder(configTitleBorder);
        configPanel.setPreferredSize(new Dimension(340, 190));
        configPanel.setLayout(new FlowLayout());
        configPanel.add(hostPanel, null);
        hostPanel.setLayout(new BorderLayout());
        hostPanel.add(hostAddressLabel, BorderLayout.WEST);
        hostPanel.add(txtHost, BorderLayout.CENTER);
        // A label of 80 plus a field of 235 plus the 5+5 side insets makes each row 325 wide. Two
        // rows never fit in the 340-wide group, so FlowLayout stacks them one per line.
        txtHost.setPreferredSize(new Dimension(235, 21));
        hostPanel.setBorder(firstRowBorder);
        configPanel.add(hostNamePanel, null);
        hostNamePanel.setLayout(new BorderLayout());
        hostNamePanel.add(hostNameLabel, BorderLayout.WEST);
        hostNamePanel.add(txtHostName, BorderLayout.CENTER);
        txtHostName.setPreferredSize(new Dimension(235, 21));
        hostNamePanel.setBorder(panelBorder);
        configPanel.add(rmiPortPanel, null);
        rmiPortPanel.setLayout(new BorderLayout());
        rmiPortPanel.add(rmiPortLabel, BorderLayout.WEST);
        rmiPortPanel.add(txtRmiPort, BorderLayout.CENTER);
        txtRmiPort.setPreferredSize(new Dimension(235, 21));
        rmiPortPanel.setBorder(panelBorder);
        configPanel.add(versionPanel, null);
        versionPanel.setLayout(new BorderLayout());
        versionPanel.add(nmsVersionLabel, BorderLayout.WEST);
        versionPanel.add(txtVersion, BorderLayout.CENTER);
        txtVersion.setPreferredSize(new Dimension(235, 21));
        versionPanel.setBorder(panelBorder);
        configPanel.add(osTypePanel, null);
        osTypePanel.setLayout(new BorderLayout());
        osTypePanel.add(osTypeLabel, BorderLayout.WEST);
        osTypePanel.add(txtOsType, BorderLayout.CENTER);
        txtOsType.setPreferredSize(new Dimension(235, 21));
        osTypePanel.setBorder(panelBorder);
        stateColumnPanel.setPreferredSize(new Dimension(340, 300));
        stateColumnPanel.setLayout(new FlowLayout());
        stateColumnPanel.add(statePanel, null);
        stateColumnPanel.add(modePanel, null);
        stateColumnPanel.add(localTimePanel, null);
        statePanel.setBorder(stateBorder);
        statePanel.setLayout(new FlowLayout());
        // Three rows fit in 120 high. With modePanel and localTimePanel at 65 each this is 250 of
        // stateColumnPanel's 300.
        statePanel.setPreferredSize(new Dimension(340, 120));
        statePanel.add(rolePanel, null);
        rolePanel.setLayout(new BorderLayout());
        rolePanel.add(roleLabel, BorderLayout.WEST);
        rolePanel.add(txtStatus, BorderLayout.CENTER);
        txtStatus.setPreferredSize(new Dimension(235, 21));
        rolePanel.setBorder(firstRowBorder);
        statePanel.add(feServersPanel, null);
        feServersPanel.setLayout(new BorderLayout());
        feServersPanel.add(feServersLabel, BorderLayout.WEST);
        feServersPanel.add(txtFeServers, BorderLayout.CENTER);
        txtFeServers.setPreferredSize(new Dimension(235, 21));
        feServersPanel.setBorder(panelBorder);
        statePanel.add(clientsPanel, null);
        clientsPanel.setLayout(new BorderLayout());
        clientsPanel.add(clientsLabel, BorderLayout.WEST);
        clientsPanel.add(txtClients, BorderLayout.CENTER);
        txtClients.setPreferredSize(new Dimension(235, 21));
        clientsPanel.setBorder(panelBorder);
        modePanel.setBorder(modeBorder);
        modePanel.setLayout(new FlowLayout());
        modePanel.add(cboxMode, null);
        modePanel.add(btnApplyMode, null);
        modePanel.add(btnRetrieveMode, null);
        modePanel.setPreferredSize(new Dimension(340, 65));
        // The window colour keeps the combo's background matching the text areas rather than the
        // panel.
        cboxMode.setBackground(SystemColor.window);
        cboxMode.setPreferredSize(new Dimension(130, 24));
        btnApplyMode.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        btnApplyMode.setPreferredSize(new Dimension(80, 24));
        btnApplyMode.setText(Messages.getString("Apply"));
        // Each button listener only forwards to a named handler method, so the handlers can be
        // read and changed apart from layout code.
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
        localTimePanel.setBorder(timeBorder);
        localTimePanel.setLayout(new FlowLayout());
        localTimePanel.add(txtLocalTime, null);
        localTimePanel.add(btnRetrieveTime, null);
        localTimePanel.setPreferredSize(new Dimension(340, 65));
        txtLocalTime.setPreferredSize(new Dimension(235, 23));
        btnRetrieveTime.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        btnRetrieveTime.setPreferredSize(new Dimension(80, 24));
        btnRetrieveTime.setText(Messages.getString("Retrieve"));
        // Top margin only, with zero sides, so the caption fits the 80-wide button.
        btnRetrieveTime.setMargin(new Insets(2, 0, 0, 0));
        // Alt+R triggers the time Retrieve button. The mode Retrieve button has no mnemonic.
        btnRetrieveTime.setMnemonic('R');
        btnRetrieveTime.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnRetrieveTime_actionPerformed(e);
            }
        });
        //Labels
        hostAddressLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        hostAddressLabel.setPreferredSize(new Dimension(80, 21));
        hostAddressLabel.setText(Messages.getString("Host Address:"));
        rmiPortLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        rmiPortLabel.setPreferredSize(new Dimension(80, 21));
        rmiPortLabel.setText(Messages.getString("RMI Port:"));
        roleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        roleLabel.setPreferredSize(new Dimension(80, 21));
        roleLabel.setText(Messages.getString("Role:"));
        feServersLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        feServersLabel.setPreferredSize(new Dimension(80, 21));
        feServersLabel.setText(Messages.getString("FE Servers:"));
        clientsLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        clientsLabel.setPreferredSize(new Dimension(80, 21));
        clientsLabel.setText(Messages.getString("Clients:"));
        hostNameLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        // In a BorderLayout WEST slot only the preferred width matters, because the height is
        // stretched to the row, so 17 here and 21 above look the same.
        hostNameLabel.setPreferredSize(new Dimension(80, 17));
        hostNameLabel.setText(Messages.getString("Host Name:"));
        nmsVersionLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        nmsVersionLabel.setPreferredSize(new Dimension(80, 17));
        nmsVersionLabel.setText(Messages.getString("NMS Version:"));
        osTypeLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        osTypeLabel.setPreferredSize(new Dimension(80, 17));
        osTypeLabel.setText(Messages.getString("OS Type:"));
        //Text fields disabled.
        txtHost.setEnabled(false);
        txtHostName.setEnabled(false);
        txtClients.setEnabled(false);
        txtFeServers.setEnabled(false);
        txtStatus.setEnabled(false);
        txtRmiPort.setEnabled(false);
        txtVersion.setEnabled(false);
        txtOsType.setEnabled(false);
        txtLocalTime.setEnabled(false);
        // Runs last so the combo already holds the mode list before init or the Retrieve handler
        // selects the server's mode in it.
        comboInit();
    }


    /*Retrieves the details of the server from the beManager interface. */
    public void init()
    {
        try
        {
            // Lookup happens only while the reference is still null. If the lookup throws, the
            // field stays null and the next init call tries again.
            if (bEMonitor == null)
            {
                //Obtain the remote object from the Proxy methods
                bEMonitor = (BEMonitor) NmsClientUtil.getBEAPI("BEMonitorManager");
            }
            if (beServerDetails == null)
            {
                //Retrieve the API
                beServerDetails = (BeServerDetails) bEMonitor.getAPI("BeServerDetails");
            }
            //Grab the details
            BeServer beServer = beServerDetails.getServerDetails();
            //Update the user fields.
            txtHost.setText(beServer.getHost());
            txtHostName.setText(beServer.getHostName());
            // Appending an empty string turns the numeric count into text for the field.
            txtClients.setText(beServer.getUsersLoggedOn() + "");
            txtFeServers.setText(beServer.getFEServerCount() + "");
            // Role is not read from the server: it is set to the ACTIVE text whenever
            // getServerDetails returned without throwing.
            txtStatus.setText(Messages.getString("ACTIVE"));
            txtRmiPort.setText(String.valueOf(NmsClientUtil.getRMIPort()));
            txtVersion.setText(beServer.getVersion());
            txtOsType.setText(beServer.getOsType());
            txtLocalTime.setText(beServer.getLocalTime(""));
            // Selects the reported mode in the list that comboInit built, keeping the combo in
            // step with the server.
            m_cboxModel.setSelectedItem(beServer.getMode());
        }
        catch (Exception ex)
        {
            // On failure, fields set before the exception keep their new values and the rest keep
            // their old ones. Only a stack trace is printed; no dialog is shown.
            ex.printStackTrace();
        }
    }


    /**
     * Method that retrieves the current time of the Back end server. This is called
     * when the Retrieve button is pushed.
     */
    private void btnRetrieveTime_actionPerformed(ActionEvent e)
    {
        try
        {

            // Asks the server each time rather than using the value init stored. If init never
            // obtained beServerDetails, the call throws and the catch shows the error dialog.
            String time = beServerDetails.getLocalTime();
            txtLocalTime.setText(time);
        }
        catch (Exception ex)
        {
            JOptionPane.showMessageDialog(m_owner, Messages.getString("Error Retriving Server Information"));
            ex.printStackTrace();
        }
    }


    /**
     * Sets all mode details on the combo box.
     */
    public void comboInit()
    {
        // Clearing first means repeated calls replace the list instead of appending duplicate
        // modes.
        m_cboxModel.removeAllElements();
        String[] modes = EmsUtil.getAllModes();
        for (int i = 0; i < modes.length; i++)
        {
            m_cboxModel.addElement(modes[i]);
        }
    }


    /**
     * Sets the Back end mode. This is called when the Apply button is clicked.
     */
    void btnApplyMode_actionPerformed(ActionEvent e)
    {
        String mode = (String) m_cboxModel.getSelectedItem();
        // The match ignores case, so "Unknown" or "UNKNOWN" is also refused before the
        // confirmation dialog appears.
        if (mode.equalsIgnoreCase("unknown"))
        {
            JOptionPane.showMessageDialog(this,
                    Messages.getString("You can not change the mode to unknown"),
                    Messages.getString("Invalid mode selection"),
                    JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Three choices are offered, but only Yes continues. No, Cancel and closing the dialog all
        // skip the change.
        int option = JOptionPane.showConfirmDialog(this, Messages.getString("really_change_mode"),
                Messages.getString("Warning"),
                JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
        if (option != javax.swing.JOptionPane.YES_OPTION)
        {
            return;
        }
        try
        {
            // After a successful set, the server is not re-read. The combo keeps the user's choice
            // until Retrieve or init refreshes it.
            beServerDetails.setMode(mode);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(m_owner,
                    Messages.getString("Could not set mode into this BE server"),
                    Messages.getString("Error"), JOptionPane.ERROR_MESSAGE);
        }
    }


    /**
     * Retrieves the current Mode of the Back end server. This is called when the Retrieve button is clicked.
     */
    void btnRetrieveMode_actionPerformed(ActionEvent e)
    {
        try
        {
            // Replaces the user's current selection with the server's actual mode, discarding any
            // unapplied choice.
            m_cboxModel.setSelectedItem(beServerDetails.getMode());
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(m_owner, Messages.getString("Error Retriving Server Information"),
                    Messages.getString("Error"), JOptionPane.ERROR_MESSAGE);
        }
    }
}
