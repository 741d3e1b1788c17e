/*
 * Console page that starts and stops the server and shows its log output. The start/stop button's
 * component name, "startserver" or "stopserver", is the state the click handler branches on.
 * setStoppedStatus and setRunningStatus set that name together with the status icon, the label and
 * AdminConsoleContext.bServerRunStatus. A start runs LiteMain on a background thread and sends its
 * output to the message area. A stop asks for confirmation, sends a shutdown notification, counts
 * down LiteContext's shutdown interval in a waiting dialog, then shuts down on another thread and
 * exits the JVM.
 */
package com.fenterix.nms.lite.adminconsole.gui.workpanel;

import com.fenterix.common.notification.UNotificationEvent;
import com.fenterix.common.notification.UNotificationServerImpl;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.LiteMain;
import com.fenterix.nms.lite.adminconsole.AdminConsoleContext;
import com.fenterix.nms.lite.adminconsole.AdminConsoleResource;
import com.fenterix.nms.lite.adminconsole.gui.resource.ResourceLoader;
import com.fenterix.nms.lite.adminconsole.util.TaskWaitingDialog;
import com.fenterix.nms.lite.adminconsole.util.TaskWorker;
import com.fenterix.nms.lite.adminconsole.util.TextAreaLoger;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.nms.lite.logger.USystemOutMgr;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintStream;
import java.rmi.RemoteException;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * This object includes control panel and server status.
 */
public class LaunchServerPanel extends JPanel implements ActionListener {

	/**
	 * After a successful LiteMain.shutdown the process ends with System.exit(0); the stack trace
	 * and the final setStoppedStatus run only when shutdown throws.
	 */
	class Stop_Lite_Thread extends Thread {
		
		public void run() {
			try {
				LiteMain.shutdown();
				setStoppedStatus();
                System.exit(0);
			} catch (Exception e) {
				e.printStackTrace();
			}
			setStoppedStatus();
		}
	}
	
	
	
	/**
	 * Starts the server in "COMBO" mode. Success is judged by LiteMain.isbStartFlag() after the
	 * call returns, not by whether the call threw.
	 */
	class Start_Lite_Thread extends Thread {
		String oneline = "";

		public void run() {
			// Server output written to this stream is appended to messageArea.
			PrintStream loger = new TextAreaLoger(messageArea);
			USystemOutMgr.init(LiteContext.getRootDir());

			try {
				LiteMain.call4AdminConsolemain(loger, new String[] { "COMBO" });

			} catch (Exception e) {
				// The stopped state set here is not final, because the start-flag check below
				// still runs and decides the outcome.
				setStoppedStatus();
			}

			if (LiteMain.isbStartFlag()) {
				setRunningStatus();
			} else {
                // A start that did not set the flag is followed by LiteMain.shutdown before the
                // panel returns to stopped.
                LiteMain.shutdown();
                setStoppedStatus();
			}
		}// run
	}// inner class

	JLabel serverStatusIcon = new JLabel();
	JLabel serverStatusText = new JLabel();

	/**
	 * The button's name, not its text, carries the state: "startserver" means a click starts the
	 * server and "stopserver" means a click stops it.
	 */
	JButton start_stop_server = new JButton();

	/**
	 * Read-only log view, cleared before each start.
	 */
	JTextArea messageArea = new JTextArea();

	public LaunchServerPanel() {

		JPanel controlPanel = new JPanel();
		controlPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		controlPanel.add(serverStatusIcon);
		controlPanel.add(serverStatusText);
		controlPanel.add(new JPanel());
		controlPanel.add(start_stop_server);

		start_stop_server.setActionCommand("start/stop");
		start_stop_server.addActionListener(this);

		JPanel messagePanel = new JPanel();
		messagePanel.setLayout(new BorderLayout());

		JPanel titilePanel = new JPanel();
		titilePanel.setBorder(BorderFactory.createTitledBorder(AdminConsoleContext.ResourceMessage
				.getString("workpanel.LaunchServerPanel.logmessage")));
		titilePanel.setLayout(new BorderLayout());

		JScrollPane scroll = new JScrollPane();
		scroll.getViewport().add(messageArea);
		messageArea.setEditable(false);

		titilePanel.add(scroll, BorderLayout.CENTER);
		messagePanel.add(titilePanel, BorderLayout.CENTER);

		// close button
		JButton closeButton = new JButton("close");
		// This command is handled in actionPerformed.
		closeButton.setActionCommand("close");
		closeButton.addActionListener(this);
		JPanel buttonPanel = new JPanel();
		buttonPanel.add(closeButton);

		this.setLayout(new GridBagLayout());
		// The control row has weighty 0 and the message panel has weighty 1 with BOTH fill, so the
		// log area takes all the remaining height.
		this.add(controlPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		this.add(messagePanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
				GridBagConstraints.NORTH, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));

		// Setting the stopped state first gives the button the name "startserver", so the doClick
		// below takes the start branch and building the panel launches the server.
		setStoppedStatus();
		
        start_stop_server.doClick();
	}

	private void setStoppedStatus() {
		serverStatusIcon.setIcon(new ImageIcon(ResourceLoader.class
				.getResource("stopped.gif")));
		serverStatusText
				.setText(AdminConsoleContext.ResourceMessage
						.getString("workpanel.LaunchServerPanel.serverisstopped"));
		start_stop_server.setEnabled(true);
		start_stop_server
				.setText(AdminConsoleContext.ResourceMessage
						.getString("workpanel.LaunchServerPanel.startserver"));
		start_stop_server.setName("startserver");
		// The button icon shows the state a click leads to, while serverStatusIcon shows the
		// current state, so the two icons are opposite.
		start_stop_server.setIcon(new ImageIcon(ResourceLoader.class
				.getResource("running.gif")));
		AdminConsoleContext.bServerRunStatus = false;
	}

	private void setRunningStatus() {
		serverStatusIcon.setIcon(new ImageIcon(ResourceLoader.class
				.getResource("running.gif")));
		serverStatusText
				.setText(AdminConsoleContext.ResourceMessage
						.getString("workpanel.LaunchServerPanel.serverisrunning"));
		start_stop_server.setEnabled(true);
		start_stop_server
				.setText(AdminConsoleContext.ResourceMessage
						.getString("workpanel.LaunchServerPanel.stopserver"));
		start_stop_server.setName("stopserver");
		start_stop_server.setIcon(new ImageIcon(ResourceLoader.class
				.getResource("stopped.gif")));
		AdminConsoleContext.bServerRunStatus = true;
	}

	/**
	 * The button name stays "startserver", and only disabling the button prevents a second start
	 * until setRunningStatus or setStoppedStatus enables it again.
	 */
	private void setStart_Processing_Status() {
		serverStatusIcon
				.setIcon(new ImageIcon(ResourceLoader.class
						.getResource("start_process_flash.gif")));
		serverStatusText
				.setText(AdminConsoleContext.ResourceMessage
						.getString("workpanel.LaunchServerPanel.serverisstartting"));
		start_stop_server.setEnabled(false);
		this.updateUI();
	}

	private void setStop_Processing_Status() {
		serverStatusIcon.setIcon(new ImageIcon(ResourceLoader.class
				.getResource("stop_process_flash.gif")));
		serverStatusText
				.setText(AdminConsoleContext.ResourceMessage
						.getString("workpanel.LaunchServerPanel.serverisstopping"));
		start_stop_server.setEnabled(false);
		this.updateUI();
	}

	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();

		// Close acts only by pushing an internal command onto AdminConsoleContext.actionCmd for
		// other code to handle.
		if (cmd.equals("close")) {
			AdminConsoleContext.actionCmd.push("_cmd_Internal_openroot");
		}

		if (cmd.equals("start/stop")) {
			if (start_stop_server.getName().equals("startserver")) {
				messageArea.setText("");
				setStart_Processing_Status();
				Start_Lite_Thread slt = new Start_Lite_Thread();
				slt.start();
			} else if (start_stop_server.getName().equals("stopserver")) {
				int ret = JOptionPane.showConfirmDialog(AdminConsoleContext.mainFrame,
						AdminConsoleResource.getString(
								"workpanel.ConfigurationPanel.stopserverprompt",
								LiteReleaseInfoReader.getProductName()),
						AdminConsoleContext.ResourceMessage
								.getString("workpanel.ConfigurationPanel.message"),
						JOptionPane.YES_NO_OPTION);
				// Any answer other than Yes cancels the stop, including closing the dialog.
				if (ret != JOptionPane.YES_OPTION) {
					return;
				}

				// notify listeners of the shutdown, count down, then stop the server
				TaskWorker job = new TaskWorker() {
					public Object runTask() {
						try {
							UNotificationEvent notificationEvent = new UNotificationEvent();
							notificationEvent.setEventType(500);
							notificationEvent.setOpType(500 + 1);
							// The notification carries the shutdown interval as a string.
							notificationEvent.setObj(String.valueOf(LiteContext
									.getnShutdownInterval()));
							UNotificationServerImpl.getInstance().addNotification(notificationEvent);
						} catch (RemoteException e1) {
							// A failed notification is only printed, and the shutdown continues.
							e1.printStackTrace();
						}
						// readyService is cleared before the countdown begins.
						LiteMain.readyService = false;
						getWaitingDialog()
								.setTitle(
										AdminConsoleContext.ResourceMessage
												.getString("adminconsole.waiting.title"));
						// With an interval of 5, the dialog shows 5, 4, 3, 2 and 1 seconds with a
						// one-second sleep after each, about five seconds in all. An interval of 0
						// or less skips the loop and stops at once. An interrupted sleep is
						// ignored and the count goes on.
						for (int i = 0; i < LiteContext
								.getnShutdownInterval(); i++) {
							getWaitingDialog().setMessage(
									AdminConsoleContext.ResourceMessage
											.getString("Manager.servershutdownprompt")
											+ " "
											+ (LiteContext
													.getnShutdownInterval() - i)
											+ " "
											+ AdminConsoleContext.ResourceMessage
													.getString("Manager.second"));
							try {
								Thread.sleep(1000L);
							} catch (InterruptedException e) {
							}
						}

						// runTask returns right after starting the stop thread, without waiting
						// for the shutdown to finish.
						setStop_Processing_Status();
						Stop_Lite_Thread stlt = new Stop_Lite_Thread();
						stlt.start();
						return null;
					}
				};
				new TaskWaitingDialog(job, true);
			}
		}
	}

}
