/*
 * Modal dialog for creating or editing a threshold monitor task on a remote manager. The
 * constructor looks the manager up over RMI, lays out the form, then fills it from the manager's
 * configured task list, whose entries are Hashtables read by their name, total, class and period
 * keys. A non-null task switches the dialog to modify mode and locks name and type. On OK the
 * fields are validated and a task is created. For a modify, the old task of that type is cancelled
 * first and restored if creation fails, after which the shared task table is refreshed.
 */
package com.fenterix.nms.tools.tca.client;

import com.fenterix.nms.lm.client.gui.ui.layout.NaturalLayout;
import com.fenterix.nms.tools.monitor.client.Messages;
import com.fenterix.nms.tools.monitor.client.TabbedDisplayPane;
import com.fenterix.nms.tools.tca.ISystemMonitorMgr;
import com.fenterix.nms.tools.tca.MonitorTask;
import com.fenterix.nms.tools.tca.TCAMessages;
import com.fenterix.util.swingx.CommonIntegerTextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class TCADialog extends JDialog implements ActionListener {
	/**
	 * Passed as the first bound of the thread number field.
	 */
	private int minThreadNum = 200;
	MonitorTask task = null;

	JButton btOk = new JButton(Messages.getString("ok"));

	JButton btCancel = new JButton(Messages.getString("cancel"));

	/**
	 * Percent choices used by both the rising and clear threshold boxes; they are strings so they
	 * can be matched against String.valueOf of a task's values.
	 */
	String[] top = { "10", "20", "30", "40", "50", "60", "70", "80", "90" };
	String[] trend = { Messages.getString("Rising direction"),
			Messages.getString("Falling direction") };

	boolean isModify = false;
	private ISystemMonitorMgr mgr = null;
	JTextField fName = null;

	JComboBox bType = null;
	JComboBox bTop = null;
	JComboBox bBottom = null;
	JComboBox bTrend = null;
	List taskList = null;
	/**
	 * Static, so a new dialog lays out the thread row with the previous dialog's visibility until
	 * filling the type box fires a selection event that resets it.
	 */
	private static boolean showThread = false;
	JPanel itemPanel;
	JLabel lThread;
	CommonIntegerTextField tThread;
	JFrame parent;
	private String ip;

	public TCADialog(JFrame parent, MonitorTask task,String ip) {
		super(parent, Messages.getString("Create Task"), true);
		this.parent = parent;
		this.ip = ip;
		// The manager must be looked up before initData, which fetches the configured task list
		// through it.
		this.initService();
		if (task != null) {
			isModify = true;
			this.setTitle(Messages.getString("Modify Task"));
		}
		this.task = task;
		this.layoutComponent();
		try {
			initData();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		this.pack();
		this.setResizable(false);
	}

	private void initService() {
		try {
			mgr = (ISystemMonitorMgr) Naming.lookup("rmi://" + ip + ":" + com.fenterix.client.util.NmsClientUtil.getRMIPort() + "/"
					+ "SystemMonitor");
		} catch (NotBoundException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Create the dialog component and layout
	 */
	private void layoutComponent() {
		this.getContentPane().setLayout(new BorderLayout());

		itemPanel = new JPanel();
		itemPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory
				.createCompoundBorder(BorderFactory.createEmptyBorder(3, 3, 3,
						3), BorderFactory.createTitledBorder(Messages
						.getString("Monitor item"))), BorderFactory
				.createEmptyBorder(3, 3, 3, 3)));
		itemPanel.setLayout(new NaturalLayout(6, 2, NaturalLayout.FILL,
				NaturalLayout.CENTER, 5, 5));

		JLabel lName = new JLabel(Messages.getString("Name") + ":");
		itemPanel.add(lName);
		fName = new JTextField();
		fName.setPreferredSize(new Dimension(300, 21));
		itemPanel.add(fName);

		JLabel lType = new JLabel(Messages.getString("Monitor Type") + ":");
		itemPanel.add(lType);
		bType = new JComboBox();
		bType.addActionListener(this);
		bType.setPreferredSize(new Dimension(300, 21));
		itemPanel.add(bType);

		JLabel lTrend = new JLabel(Messages.getString("Monitor Trend") + ":");
		bTrend = new JComboBox();
		bTrend.setPreferredSize(new Dimension(300, 21));
		itemPanel.add(lTrend);
		itemPanel.add(bTrend);

		JLabel lTop = new JLabel(Messages.getString("Rising threshold") + " (%)"
				+ ":");
		itemPanel.add(lTop);
		bTop = new JComboBox();
		bTop.setPreferredSize(new Dimension(300, 21));
		itemPanel.add(bTop);

		JLabel lBottom = new JLabel(Messages.getString("Clear threshold") + " (%)"
				+ ":");
		itemPanel.add(lBottom);
		bBottom = new JComboBox();
		bBottom.setPreferredSize(new Dimension(300, 21));
		itemPanel.add(bBottom);

		lThread = new JLabel(Messages.getString("Thread Number") + ":");
		// Shown only for the Thread type; its text comes from the configuration's total or from
		// the task being modified.
		tThread = new CommonIntegerTextField(minThreadNum, 1500);
		tThread.setPreferredSize(new Dimension(300, 21));
		itemPanel.add(lThread);
		itemPanel.add(tThread);
		lThread.setVisible(showThread);
		tThread.setVisible(showThread);
		this.getContentPane().add(itemPanel, BorderLayout.CENTER);

		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

		buttonPanel.add(btOk);
		btOk.setPreferredSize(new Dimension(80, 24));
		btOk.setActionCommand("ok");
		btOk.addActionListener(this);

		btCancel.setActionCommand("cancel");
		btCancel.addActionListener(this);
		btCancel.setPreferredSize(new Dimension(80, 24));
		buttonPanel.add(btCancel);

		this.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
	}

	private void fillCombox(JComboBox bType, Object[] type) {
		for (int i = 0; i < type.length; i++) {
			bType.addItem(type[i]);
		}
		// For bType, selecting the first item fires actionPerformed, which sets the thread row's
		// visibility for that type.
		bType.setSelectedIndex(0);
	}

	private void initData() throws RemoteException {
		taskList = mgr.getTaskListFromConf();
		List type = new ArrayList();
		String threadNum = "";
		// One type entry is made per configured task, named by its name value; the thread count is
		// taken from an entry holding the value Thread.
		for (int i = 0; i < this.taskList.size(); i++) {
			Hashtable table = (Hashtable) this.taskList.get(i);
			type.add(new TCATypeNamePair(table.get("name").toString(), null));
			// containsValue checks every value of the entry, not only name, so any entry with some
			// value equal to Thread supplies total, and the last such entry wins.
			if (table.containsValue("Thread")) {
				threadNum = (String) table.get("total");
			}
		}
		fillCombox(bType, type.toArray());
		fillCombox(bTop, this.top);
		fillCombox(bBottom, this.top);
		fillCombox(bTrend, this.trend);
		tThread.setText(threadNum);

		// Trend is shown but stays fixed at its first choice, Rising direction.
		bTrend.setEnabled(false);
		if (task != null) {
			fName.setText(TCAMessages.getString(task.getName()));
			fName.setEditable(false);
			// A non-editable JComboBox selects an item only if an equal one is already in its
			// list, so this pair must match a listed TCATypeNamePair.
			bType.setSelectedItem(new TCATypeNamePair(task.getType(), null));
			bType.setEnabled(false);
			// Only the values 10 to 90 in steps of 10 can be selected; a stored 75, for example,
			// leaves the box at 10.
			bTop.setSelectedItem(String.valueOf(task.getTop()));
			bBottom.setSelectedItem(String.valueOf(task.getBottom()));
			// For a Thread task, the configured total is replaced by the task's own total.
			if (task.getType().equals("Thread")){
				tThread.setText(String.valueOf(task.getTotal()));

			}
		}
	}

	/**
	 * Checks in order that the name is non-empty, that the rising threshold is strictly above the
	 * clear threshold, and that the thread number is at least 1, showing a message for the first
	 * check that fails. For example, top 50 with bottom 50 is rejected, while 60 over 50 moves on
	 * to the thread check. The thread text is parsed whatever the type.
	 */
	private boolean validateFields() {
		String name = fName.getText();
		String str1 = (String) bTop.getSelectedItem();
		int iTop = Integer.valueOf(str1).intValue();
		String str2 = (String) bBottom.getSelectedItem();
		int iBottom = Integer.valueOf(str2).intValue();
		if ((name != null) && (name.length() != 0)) {
			if (iTop > iBottom) {

				if (Integer.parseInt(tThread.getText()) < 1) {
					JOptionPane.showMessageDialog(new JFrame(), Messages
							.getString("Thread_Number_is_must_larger_than_0"));
					return false;

				}

				return true;
			}
			JOptionPane.showMessageDialog(new JFrame(), Messages
					.getString("top value should be larger than bottom value"));
		} else {
			JOptionPane.showMessageDialog(new JFrame(), Messages
					.getString("Name can not be empty"));
		}
		return false;
	}

	/**
	 * the action listener for button actions
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals("ok")) {
			if (!validateFields()) {
				return;
			}
			if (isModify) {
				System.out.println("modify task");
				// Records whether the old task was cancelled, so a failure in the cancel itself
				// triggers no restore, while a failure in createTask puts the old task back.
				boolean cancelled = false;
				try {
					System.err.println("TCADialog cancel task");
					mgr.cancelMonitorTask(task.getType());
					cancelled = true;
					createTask();
				} catch (Exception ex) {
					if (cancelled) {
						// Put the original task back so the type keeps a monitor task.
						try {
							mgr.createMonitorTask(task);
						} catch (Exception restoreEx) {
							restoreEx.printStackTrace();
						}
					}
					// Shows the localized text keyed by the cause's message and keeps the dialog
					// open.
					JOptionPane.showMessageDialog(new JFrame(), Messages
							.getString(ex.getCause().getMessage()));
					return;
				}
			} else {
				try {
					this.createTask();
				} catch (Exception ex) {
					JOptionPane.showMessageDialog(new JFrame(), Messages
							.getString(ex.getCause().getMessage()));
					return;
				}
			}
			// Reached only on success; it refreshes the shared table and then closes the dialog.
			TabbedDisplayPane.refreshTask();
			this.dispose();
		} else if (e.getActionCommand().equals("cancel")) {
			this.dispose();
		}

		else if (e.getSource().equals(bType)) {
			String str = ((TCATypeNamePair) bType.getSelectedItem()).getName();
			if (str.equals("Thread")) {
				showThread = true;

			} else {
				showThread = false;

			}
			lThread.setVisible(showThread);
			tThread.setVisible(showThread);
		}
	}

	/**
	 * Builds a new MonitorTask from the form, with the class name and period looked up by type in
	 * the configured list. Total is the thread field for Thread tasks and 100 otherwise, so a
	 * Thread task with text 500 gets total 500, while any other type gets 100.
	 */
	private void createTask() throws SQLException, RemoteException {
		String name = fName.getText();
		String type = ((TCATypeNamePair) bType.getSelectedItem()).getName();
		String className = this.getClassByType(type);
		String str1 = (String) bTop.getSelectedItem();
		int iTop = Integer.valueOf(str1).intValue();
		String str2 = (String) bBottom.getSelectedItem();
		int iBottom = Integer.valueOf(str2).intValue();
		long lp = this.getPeriodByType(type);
		int total;
		if (type.equals("Thread")) {
			total = Integer.parseInt(this.tThread.getText());
		} else {
			total = 100;
		}

		MonitorTask task = new MonitorTask(name, type, className, iTop,
				iBottom, total, lp);
		mgr.createMonitorTask(task);

	}

	/**
	 * Returns the class value of the first configured entry that has type among any of its values,
	 * or null when none does.
	 */
	private String getClassByType(String type) {
		for (int i = 0; i < this.taskList.size(); i++) {
			Hashtable table = (Hashtable) this.taskList.get(i);
			if (table.containsValue(type)) {
				return (String) table.get("class");
			}
		}
		return null;
	}

	/**
	 * Uses the same match as getClassByType and returns that entry's period parsed as a long, or 0
	 * when no entry matches.
	 */
	private long getPeriodByType(String type) {
		for (int i = 0; i < this.taskList.size(); i++) {
			Hashtable table = (Hashtable) this.taskList.get(i);
			if (table.containsValue(type)) {
				return Long.valueOf(table.get("period").toString()).longValue();
			}
		}
		return 0;
	}

}
