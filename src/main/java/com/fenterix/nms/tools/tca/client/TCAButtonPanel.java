/*
 * Right-aligned button bar that acts on the task table shared through TabbedDisplayPane. Each
 * click first reads the table's selected row. Modify opens a TCADialog preloaded with the selected
 * MonitorTask, Refresh reloads the table, and the delete branch cancels the selected task's type
 * on the remote manager before reloading. The backend host comes from NmsClientUtil at
 * construction, can be replaced with setIP, and is passed to each dialog and used for the lookup.
 */
package com.fenterix.nms.tools.tca.client;

import com.fenterix.client.util.NmsClientUtil;
import com.fenterix.client.util.WindowUtil;
import com.fenterix.nms.tools.monitor.client.Messages;
import com.fenterix.nms.tools.monitor.client.TabbedDisplayPane;
import com.fenterix.nms.tools.tca.ISystemMonitorMgr;
import com.fenterix.nms.tools.tca.MonitorTask;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.Naming;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class TCAButtonPanel extends JPanel implements ActionListener {
	JButton btModify = null;
	JButton btRefresh = null;
	private ISystemMonitorMgr mgr = null;
	JFrame parent;
	private String ip = null;

	public TCAButtonPanel(JFrame parent) {
		this.parent = parent;
		this.initComponent();
		// The host is set after the buttons exist, but it is only read when an action fires, so
		// this order does not matter.
		ip = NmsClientUtil.getBEHost();

	}

	private void initComponent() {
		this.setLayout(new FlowLayout(FlowLayout.RIGHT));

		btModify = new JButton(Messages.getString("Modify Task"));
		btModify.setPreferredSize(new Dimension(110, 24));

		btRefresh = new JButton(Messages.getString("Refresh Task"));
		btRefresh.setPreferredSize(new Dimension(110, 24));

		this.add(btModify);

		this.add(btRefresh);

		btModify.setActionCommand("Modify Task");
		btRefresh.setActionCommand("Refresh Task");

		btModify.addActionListener(this);
		btRefresh.addActionListener(this);
	}

	public void actionPerformed(ActionEvent e) {
		// The row is read once for all commands; -1 means no selection, which makes Modify and
		// Delete return without doing anything.
		int row = TabbedDisplayPane.getTaskTable().getSelectedRow();
		if (e.getActionCommand().equals("Create Task")) {
			TCADialog dialog = new TCADialog(parent, null,ip);
			WindowUtil.centerWindow(dialog);
			dialog.setVisible(true);
		} else if (e.getActionCommand().equals("Modify Task")) {
			if (row < 0) {
				return;
			}
			MonitorTask task = (MonitorTask) TabbedDisplayPane
					.getTaskTable().getTargetByRow(row);
			TCADialog dialog = new TCADialog(parent, task,ip);

			WindowUtil.centerWindow(dialog);
			dialog.setVisible(true);
		} else if (e.getActionCommand().equals("Delete Task")) {
			if (row < 0) {
				return;
			}
			MonitorTask task = (MonitorTask) TabbedDisplayPane
					.getTaskTable().getTargetByRow(row);
			try {
				System.err.println("TCAButtonPanel remove task");
				// The manager is looked up again on every delete against the current host, the
				// client's RMI port, name "SystemMonitor".
				mgr = (ISystemMonitorMgr) Naming.lookup("rmi://" + ip + ":" + NmsClientUtil.getRMIPort() + "/"
						+ "SystemMonitor");
				mgr.cancelMonitorTask(task.getType());
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			// This runs even when the lookup or cancel threw, since that exception is caught
			// above.
			TabbedDisplayPane.refreshTask();

		} else if (e.getActionCommand().equals("Refresh Task")) {
			TabbedDisplayPane.refreshTask();
		}

	}

	/**
	 * Replaces the host used by later dialogs and delete lookups; dialogs already open keep the
	 * host they were given.
	 */
	public void setIP(String node){
		ip = node;
	}
	
}
