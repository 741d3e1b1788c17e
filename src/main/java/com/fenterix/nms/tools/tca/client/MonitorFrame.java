/*
 * Small Swing window tied to a system monitor manager over RMI. The constructor first looks the
 * manager up at a fixed local registry address, then builds a frame whose single Add button
 * reports its click on standard output.
 */
package com.fenterix.nms.tools.tca.client;

import com.fenterix.nms.tools.tca.ISystemMonitorMgr;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class MonitorFrame extends JFrame implements ActionListener {
	private ISystemMonitorMgr mgr = null;
	/**
	 * Fixed registry address on the local host's default RMI registry port 1099, under the bound
	 * name monitor.
	 */
	private final String URL = "rmi://localhost:1099/" + "monitor";

	private void initService() throws MalformedURLException,
			NotBoundException, RemoteException {
		mgr = (ISystemMonitorMgr) Naming.lookup(URL);
	}

	public MonitorFrame() {
		// The lookup runs before the layout, so if it throws, the frame is left without its
		// components and the error is only printed.
		try {
			this.initService();
			this.initComponent();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initComponent() {

		this.setSize(80, 60);

		JPanel mainPanel = new JPanel();
		this.getContentPane().setLayout(new BorderLayout());
		this.getContentPane().add(mainPanel, BorderLayout.CENTER);

		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout());
		JButton addButton = new JButton("Add");

		buttonPanel.add(addButton);
		addButton.addActionListener(this);
		addButton.setActionCommand("Create");
		this.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
	}

	/**
	 * the action listener for button actions
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals("Create")) {
			System.out.println("Create action");
		}

	}

}
