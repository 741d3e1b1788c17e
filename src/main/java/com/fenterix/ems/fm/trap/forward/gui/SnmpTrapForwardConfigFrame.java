/*
 * Hosts the trap-forward editor: three tabs, each a ForwardFilterPanelIntf bound to the single
 * TrapForwardConfigBean, above shared Apply, Refresh and Close buttons. Apply has every panel copy
 * its edits into the bean, writes the bean to the server, then rereads it and repopulates the
 * panels. Close and the window's close box ask whether to save when any panel reports unsaved
 * edits. The filter tab's class can be swapped by a name from the server; this must happen in
 * initGui before any getPanel call. construct and destroy let the client's window manager show and
 * dispose the one instance.
 */
package com.fenterix.ems.fm.trap.forward.gui;

import com.fenterix.ems.fm.trap.forward.TrapForwardStringMap;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.ManagedWindow;
import com.fenterix.inms.topoui.actions.AlertListFrameAction;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Three tabs (service status, destination addresses, filter) editing the shared
 * TrapForwardConfigBean instance. Opened from the client's Fault Management menu as a managed
 * window.
 */
public class SnmpTrapForwardConfigFrame extends JFrame implements ManagedWindow {
	{
		// the fault client's session and texts, before the fields below read them
		AlertListFrameAction.FMInit(Main.SERVER_NAME, Main.RMI_PORT, Main.USER_NAME, Main.PASSWORD, Main.LANGUAGE);
	}
	private JTabbedPane fTab = new JTabbedPane();
	private static final String destinationIpaddress = "Destination Ipaddress";
	private static final String trapForwardFilter = "Trap Forward Filter";
	private static final String serviceStatus = "ServiceStatus";
	
	private JButton btnApply = new JButton(TrapForwardStringMap.getString("Apply"));
	private JButton btnRefresh = new JButton(TrapForwardStringMap.getString("Refresh"));
	private JButton btnClose = new JButton(TrapForwardStringMap.getString("Close"));
	private ForwardFilterPanelIntf serviceStatusPanel = new ServiceStatusPanel();
	private ForwardFilterPanelIntf destinationIpAddressPanel = new DestinationIpAddressPanel();
	/**
	 * Class chosen at run time by initGui; the standard ForwardFilterPanel stays when the server
	 * names no class or the named one does not load. initGui, beforeQuit, saveCurrentData and
	 * refresh use it without a null check.
	 */
	private ForwardFilterPanelIntf trapForwardFilterPanel = new ForwardFilterPanel();
	
	public SnmpTrapForwardConfigFrame()
	{
		initComp();
		// initComp only wires listeners; initGui then builds the tabs, so the filter panel is
		// replaced before its tab is created.
		initGui();
	}

	private void initComp()
	{
		btnClose.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				beforeQuit();
			}
		});
		
		btnApply.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				saveCurrentData();
			}
		});
		
		btnRefresh.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				refresh();
			}
		});
		
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				beforeQuit();
			}
		});
	}
	private void beforeQuit()
	{
		// Short-circuit OR: panels after the first one reporting changes are not asked.
		boolean isSaved =  serviceStatusPanel.isNeedSave() || 
											 destinationIpAddressPanel.isNeedSave() ||
											 trapForwardFilterPanel.isNeedSave() ;
		if( isSaved )
		{	
			int option = JOptionPane.showConfirmDialog(this,
						TrapForwardStringMap.getString("Do_you_want_to_save_data"),
						TrapForwardStringMap.getString("Snmp_TrapForward"),JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE); 
			// Dismissing the confirm dialog returns CLOSED_OPTION, which matches neither branch,
			// so the window stays open.
			if( option == JOptionPane.YES_OPTION )
			{
				saveCurrentData();
				dispose();
			}
			else if( option == JOptionPane.NO_OPTION )
			{
				dispose();
			}
		}
		else
		{
			dispose();
		}
		
	}

	protected void initGui()
	{
		String strFilterPanel = TrapForwardConfigBean.getInstance().getFilterGUIClassName();
		
		if( strFilterPanel != null )
		{
			try
			{
				// newInstance needs a public no-argument constructor. A missing class, a failed
				// construction or a class not implementing the interface is caught, and the
				// standard panel is kept.
				trapForwardFilterPanel = (ForwardFilterPanelIntf)Class.forName(strFilterPanel).newInstance();
			}
			catch( Exception e )
			{
				e.printStackTrace();
			}
		}
		
		
		getContentPane().setLayout(new BorderLayout());
		
		fTab.add(TrapForwardStringMap.getString("ServiceStatus"), 
						serviceStatusPanel.getPanel(this,TrapForwardConfigBean.getInstance()));
		fTab.add(TrapForwardStringMap.getString("Destination Ipaddress"), 
						destinationIpAddressPanel.getPanel(this, TrapForwardConfigBean.getInstance()));
		fTab.add(TrapForwardStringMap.getString("Trap Forward Filter") , 
						trapForwardFilterPanel.getPanel(this, TrapForwardConfigBean.getInstance()));
					
		getContentPane().add(fTab,BorderLayout.CENTER);
		getContentPane().add(getButtonPanel(),BorderLayout.SOUTH);
	}
	public JPanel getButtonPanel()
	{
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		panel.add(btnApply);
		panel.add(btnRefresh);
		panel.add(btnClose);
		return panel;
	}
	
	public void saveCurrentData()
		{
			serviceStatusPanel.saveConfiguration();
			destinationIpAddressPanel.saveConfiguration();
			trapForwardFilterPanel.saveConfiguration();
			// If the write throws IllegalStateException, control leaves before the success message
			// and refresh, so the panels keep their edits and dirty flags.
			TrapForwardConfigBean.getInstance().writeTrapForwardConf();
			JOptionPane.showMessageDialog(this,TrapForwardStringMap.getString("setup_succeed"));
			refresh();
		}
	public void refresh()
		{
			// The bean rereads first so each panel repopulates from the server's copy;
			// ServiceStatusPanel, for one, reloads its buttons and clears its dirty flag.
			TrapForwardConfigBean.getInstance().refreshTrapForwardConf();
			serviceStatusPanel.refreshFilterList();
			destinationIpAddressPanel.refreshFilterList();
			trapForwardFilterPanel.refreshFilterList();
		}
	

	public boolean isSingleton()
	{
		return true;
	}

	public boolean construct()
	{
		setTitle(TrapForwardStringMap.getString("Snmp_TrapForward"));
		pack();
		// pack sizes the frame to its tabs' preferred sizes; a null reference centers it on the
		// screen.
		setLocationRelativeTo(null);
		setVisible(true);
		return true;
	}

	public boolean destroy()
	{
		dispose();
		return true;
	}

	public Window getWindow()
	{
		return this;
	}
}
