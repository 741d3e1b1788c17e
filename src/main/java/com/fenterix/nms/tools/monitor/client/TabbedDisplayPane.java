/*
 * Builds a seven-tab monitoring panel (memory, CPU, threads, users, server info, DB server, TCA)
 * whose content follows the node selected in a NetworkTreePanel. Each tab starts as a label with a
 * refresh button that reloads the tree. On a tab change, displayServerData swaps in live content
 * for the selected node, or restores those placeholders for depth 0 or 1 nodes. The chart tabs
 * load through NeModelWorker tasks, and their action panels call back into fireGraphChangeEvent
 * with a chosen number and a graph type. The TCA tab looks up an RMI manager and stores it in a
 * static field shared with the static refreshTask and task table. Shutdown reads a heartbeat port
 * from configuration, logs the operation, kills all sessions and removes the node from the tree.
 */
package com.fenterix.nms.tools.monitor.client;

import com.fenterix.client.util.NmsClientUtil;
import com.fenterix.common.topo.util.CachedServerResources;
import com.fenterix.nms.befe.CommandSender;
import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.logdb.manager.LogManager;
import com.fenterix.nms.securitydb.SMMgr;
import com.fenterix.nms.securitydb.session.SessionInfoManager;
import com.fenterix.nms.tools.ems.nemodel.NeModelWorker;
import com.fenterix.nms.tools.monitor.client.user.UserMngr;
import com.fenterix.nms.tools.tca.ISystemMonitorMgr;
import com.fenterix.nms.tools.tca.client.TCAButtonPanel;
import com.fenterix.nms.tools.tca.client.TaskTable;
import com.fenterix.util.swingx.UBaseTable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.jdom.input.SAXBuilder;

public class TabbedDisplayPane extends JPanel {


	/**
	 * Chart builders for the memory, CPU and thread tabs; each intializeChart call returns the
	 * component placed in the tab center.
	 */
	AreaChart ac = new AreaChart();
	CpuChart cc = new CpuChart();
	ThreadChart tc = new ThreadChart();
	UserMngr userMngr;

	/**
	 * The tab order set in jbInit fixes the indexes used by displayServerData and setComponentAt:
	 * 0 memory, 1 CPU, 2 threads, 3 users, 4 server info, 5 DB server, 6 TCA.
	 */
	JTabbedPane tabbedPane = new JTabbedPane();
	/**
	 * Per-tab container panels, cleared with removeAll and then filled either with a label and
	 * refresh bar by displayNetwork or with live content by the display methods.
	 */
	JPanel userSplitPane1 = new JPanel(new BorderLayout());
	JPanel memorySplitPane1 = new JPanel(new BorderLayout());
	JPanel cpuSplitPane1 = new JPanel(new BorderLayout());
	JPanel threadsSplitPane1 = new JPanel(new BorderLayout());
	JPanel serverInfoSplitPane1 = new JPanel(new BorderLayout());
	JPanel dbServerInfoSplitPane1 = new JPanel(new BorderLayout());
	JPanel tcaSplitPanel = new JPanel(new BorderLayout());

	/**
	 * Bottom action panels for the chart tabs; they receive this pane so their buttons can call
	 * fireGraphChangeEvent.
	 */
	MemoryBasePanel memoryActionPanel = new MemoryBasePanel(this);
	CpuBasePanel cpuActionPanel = new CpuBasePanel(this);
	ThreadBasePanel threadsActionPanel = new ThreadBasePanel(this);
	ServerStatsBasePanel serverActionPanel = new ServerStatsBasePanel(this);

    /**
     * Seven separate refresh bars are needed because a Swing component can have only one parent,
     * so each tab must hold its own button instance.
     */
    JPanel refreshPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JButton btnRefresh = new JButton(Messages.getString("Refresh"));

    JPanel refreshCpuPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JButton btnRefreshCpu = new JButton(Messages.getString("Refresh"));

    JPanel refreshPanel1 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JButton btnRefresh1 = new JButton(Messages.getString("Refresh"));

    JPanel refreshPanel2 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JButton btnRefresh2 = new JButton(Messages.getString("Refresh"));

    JPanel refreshPanel3 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JButton btnRefresh3 = new JButton(Messages.getString("Refresh"));

    JPanel refreshPanel4 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JButton btnRefresh4 = new JButton(Messages.getString("Refresh"));

    JPanel refreshPanel5 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JButton btnRefresh5 = new JButton(Messages.getString("Refresh"));

	/**
	 * Created in jbInit rather than here because their constructors take the parent frame, which
	 * is only set in the constructor.
	 */
	BeStatsPanel beServerInfoPanel = null;
	FeStatsPanel feServerInfoPanel = null;
	DBStatsPanel dbStatsPanel = new DBStatsPanel();

	JPanel tablePane = new JPanel(new BorderLayout());
	NetworkTreePanel netTreePanel;
	JLabel mem = new JLabel(Messages.getString("Memory Usage"));
	JLabel cpu = new JLabel(Messages.getString("CPU Usage"));
	JLabel thread = new JLabel(Messages.getString("Thread Usage"));
	JLabel user = new JLabel(Messages.getString("User Data"));
	JLabel server = new JLabel(Messages.getString("Server Information"));
	JLabel dbserver = new JLabel(Messages.getString("DB Server Information"));
	JLabel tca = new JLabel("TCA");

	BorderLayout borderLayout1 = new BorderLayout();
	JFrame parent;


	UserTable userTable = new UserTable();
	UserBasePanel userActionPanel;

	JPanel tcaPanel = new JPanel(new BorderLayout());
	/**
	 * Static, so the task table and the manager in mgr are shared across instances and reachable
	 * from the static refreshTask; getTaskTable exposes this same table.
	 */
	static TaskTable taskTable = new TaskTable();
    TCAButtonPanel buttonPanel;

    /**
     * Set by the TCA branch of displayServerData through an RMI lookup on the selected node; it
     * stays null until then and keeps its previous value if a later lookup fails.
     */
    static ISystemMonitorMgr mgr = null;

    public static UBaseTable getTaskTable() {
    	return taskTable;
    }

    /**
     * Replaces the task table rows with the remote manager's task list. It does nothing before any
     * manager has been looked up, and a remote failure leaves the table unchanged apart from a
     * printed stack trace.
     */
    public static void refreshTask() {
    	if (mgr == null) {
    		return;
    	}
    	try {
			taskTable.setRows(mgr.getAllTask());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
    }
	/**
	 * jbInit builds the tabs, panels and listeners; init then creates the TCA button panel, which
	 * is used only once the TCA tab is shown for a deeper node.
	 */
	public TabbedDisplayPane(JFrame jFrame, NetworkTreePanel netTreePanel) {
		parent = jFrame;
		this.netTreePanel = netTreePanel;
		jbInit();
		init();
	}

	private void refreshTreePanel() {

		netTreePanel.refreshNetworkTree();
	}

	private void jbInit() {
		userMngr = new UserMngr();

		refreshPanel.add(btnRefresh);
		refreshCpuPanel.add(btnRefreshCpu);
		refreshPanel1.add(btnRefresh1);
		refreshPanel2.add(btnRefresh2);
		refreshPanel3.add(btnRefresh3);
		refreshPanel4.add(btnRefresh4);
		refreshPanel5.add(btnRefresh5);

		btnRefresh.setPreferredSize(new Dimension(80, 24));
		btnRefreshCpu.setPreferredSize(new Dimension(80, 24));
		btnRefresh1.setPreferredSize(new Dimension(80, 24));
		btnRefresh2.setPreferredSize(new Dimension(80, 24));
		btnRefresh3.setPreferredSize(new Dimension(80, 24));
		btnRefresh4.setPreferredSize(new Dimension(80, 24));
		btnRefresh5.setPreferredSize(new Dimension(80, 24));

		btnRefresh.setMnemonic('R');
		btnRefreshCpu.setMnemonic('R');
		btnRefresh1.setMnemonic('R');
		btnRefresh2.setMnemonic('R');
		btnRefresh3.setMnemonic('R');
		btnRefresh4.setMnemonic('R');
		btnRefresh5.setMnemonic('R');


		// Every refresh button does the same thing: it reloads the network tree, not the content
		// of its own tab.
		btnRefresh.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
			    refreshTreePanel();
			}});
		btnRefreshCpu.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
			    refreshTreePanel();
			}});
		btnRefresh1.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
			    refreshTreePanel();
			}});
		btnRefresh2.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
			    refreshTreePanel();
			}});
		btnRefresh3.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
			    refreshTreePanel();
			}});
		btnRefresh4.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
			    refreshTreePanel();
			}});
		btnRefresh5.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
			    refreshTreePanel();
			}});

		mem.setToolTipText(Messages.getString("Memory Usage"));
		mem.setText(Messages.getString("Memory Usage"));

		cpu.setToolTipText(Messages.getString("CPU Usage"));
		cpu.setText(Messages.getString("CPU Usage"));

		thread.setToolTipText(Messages.getString("Thread Usage"));
		thread.setText(Messages.getString("Thread Usage"));

		user.setToolTipText(Messages.getString("User Data"));
		user.setText(Messages.getString("User Data"));

		// Built here because it needs parent, which the constructor assigns before calling jbInit.
		userActionPanel = new UserBasePanel(parent, userTable, netTreePanel);

		tablePane.add(userTable.getDisplayer(), BorderLayout.CENTER);
		tablePane.setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 3));

		tcaPanel.add(taskTable.getDisplayer(), BorderLayout.CENTER);
		tcaPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 3));

		feServerInfoPanel = new FeStatsPanel(parent);
		beServerInfoPanel = new BeStatsPanel(parent);
		this.setLayout(borderLayout1);
		// Fills every tab panel with its placeholder before the tabs are added, so the pane first
		// shows the label-and-refresh views.
		displayNetwork();
		tabbedPane.add(Messages.getString("Memory"), memorySplitPane1);
		tabbedPane.add(Messages.getString("CPU"), cpuSplitPane1);
		tabbedPane.add(Messages.getString("Threads"), threadsSplitPane1);
		tabbedPane.add(Messages.getString("Users"), userSplitPane1);
		tabbedPane.add(Messages.getString("Server Info"),
				serverInfoSplitPane1);
		tabbedPane.add(Messages.getString("DBServer"), dbServerInfoSplitPane1);
		tabbedPane.add("TCA", tcaSplitPanel);

		// On each tab switch, redraws the newly selected tab for the node currently selected in
		// the tree; nothing happens when no node is selected.
		tabbedPane.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent event) {
				String row = netTreePanel.getSelectedObject();
				int depth = netTreePanel.getSelectedObjectDepth();
				if (row != null) {
					displayServerData(row, depth);

				}

			}
		});

		this.add(tabbedPane);
	}

	private void displayNetwork() {
		memorySplitPane1.removeAll();
		memorySplitPane1.add(refreshPanel, BorderLayout.SOUTH);
		memorySplitPane1.add(mem, BorderLayout.CENTER);
		memorySplitPane1.updateUI();


		cpuSplitPane1.removeAll();
		cpuSplitPane1.add(refreshCpuPanel, BorderLayout.SOUTH);
		cpuSplitPane1.add(cpu, BorderLayout.CENTER);
		cpuSplitPane1.updateUI();

		threadsSplitPane1.removeAll();
		threadsSplitPane1.add(refreshPanel1, BorderLayout.SOUTH);
		threadsSplitPane1.add(thread, BorderLayout.CENTER);
		threadsSplitPane1.updateUI();

		userSplitPane1.removeAll();
		userSplitPane1.add(refreshPanel2, BorderLayout.SOUTH);
		userSplitPane1.add(user, BorderLayout.CENTER);
		userSplitPane1.updateUI();

		serverInfoSplitPane1.removeAll();
		serverInfoSplitPane1.add(refreshPanel3, BorderLayout.SOUTH);
		serverInfoSplitPane1.add(server, BorderLayout.CENTER);
		serverInfoSplitPane1.updateUI();

		dbServerInfoSplitPane1.removeAll();
		dbServerInfoSplitPane1.add(refreshPanel4, BorderLayout.SOUTH);
		dbServerInfoSplitPane1.add(dbserver, BorderLayout.CENTER);
		dbServerInfoSplitPane1.updateUI();

		tcaSplitPanel.removeAll();
		tcaSplitPanel.add(refreshPanel5, BorderLayout.SOUTH);
		tcaSplitPanel.add(tca, BorderLayout.CENTER);
		tcaSplitPanel.updateUI();
	}

	public int getSelectedIndex() {
		return tabbedPane.getSelectedIndex();
	}

	private void init() {
        buttonPanel = new TCAButtonPanel(parent);

	}

	/**
	 * Maps a graph type from an action panel to a chart: 1 memory, 2 thread, 3 CPU. num is the
	 * combo box text parsed as an int, so "3" with type 2 redraws the thread chart with 3 for the
	 * selected node. Other types and an empty tree selection are ignored, and non-numeric text
	 * throws NumberFormatException to the caller.
	 */
	public void fireGraphChangeEvent(String num, int type) {

		switch (type) {
		case 1:
			if (null != netTreePanel.getSelectedObject()) {
				displayMemoryChart(Integer.parseInt(num), netTreePanel
						.getSelectedObject());
			}
			break;
		case 2:
			if (null != netTreePanel.getSelectedObject()) {
				displayThreadChart(Integer.parseInt(num), netTreePanel
						.getSelectedObject());

			}
			break;
		case 3:
			if (null != netTreePanel.getSelectedObject()) {
				displayCpuChart(Integer.parseInt(num), netTreePanel
						.getSelectedObject());
			}
			break;
		}
	}

	/**
	 * The panel is cleared and refilled inside a NeModelWorker task: the chart for node and num,
	 * then the action panel, then the combo is reset to num. A read error shows a failure message,
	 * and an exception from starting the worker is swallowed.
	 */
	public void displayMemoryChart(final int num, final String node) {

		NeModelWorker worker = new NeModelWorker(this) {
			@Override
			public Object doTask() {
				try {
					memorySplitPane1.removeAll();
					memorySplitPane1.add(ac.intializeChart(node, num),
							BorderLayout.CENTER);
					memorySplitPane1.add(memoryActionPanel, BorderLayout.SOUTH);
					memorySplitPane1.updateUI();
					memoryActionPanel.initComboFiles(num);
				} catch (Exception ex) {
					showMessageDialog(Messages.getString("Failed to read data"));
				}
				return null;
			}
		};

		try {
			worker.startWorker();
		} catch (Exception ex) {
		}
		tabbedPane.setComponentAt(0, memorySplitPane1);
	}

	/**
	 * Same sequence as displayMemoryChart, for the CPU chart in tab 1.
	 */
	public void displayCpuChart(final int num, final String node) {
		NeModelWorker worker = new NeModelWorker(this) {
			@Override
			public Object doTask() {
				try {
					cpuSplitPane1.removeAll();
					cpuSplitPane1.add(cc.intializeChart(node, num),
							BorderLayout.CENTER);
					cpuSplitPane1.add(cpuActionPanel, BorderLayout.SOUTH);
					cpuSplitPane1.updateUI();
					cpuActionPanel.initComboFiles(num);
				} catch (Exception ex) {
					showMessageDialog(Messages.getString("Failed to read data"));
				}
				return null;
			}
		};
		try {
			worker.startWorker();
		} catch (Exception ex) {

		}
		tabbedPane.setComponentAt(1, cpuSplitPane1);
	}

	/**
	 * Same sequence as displayMemoryChart, for the thread chart in tab 2.
	 */
	public void displayThreadChart(final int num, final String node) {

		NeModelWorker worker = new NeModelWorker(this) {
			@Override
			public Object doTask() {
				try {
					threadsSplitPane1.removeAll();
					threadsSplitPane1.add(tc.intializeChart(node, num),
							BorderLayout.CENTER);
					threadsSplitPane1.add(threadsActionPanel,
							BorderLayout.SOUTH);
					threadsSplitPane1.updateUI();
					threadsActionPanel.initComboFiles(num);
				} catch (Exception ex) {
					showMessageDialog(Messages.getString("Failed to read data"));
				}
				return null;
			}
		};
		try {
			worker.startWorker();
		} catch (Exception ex) {

		}
		tabbedPane.setComponentAt(2, threadsSplitPane1);
	}

	/**
	 * Refreshes only the currently selected tab for the given tree node. Deeper nodes get live
	 * data; depth 0 and 1 nodes fall through to the else branch, which resets the placeholders.
	 */
	public void displayServerData(String node, int depth) {
		 int i = tabbedPane.getSelectedIndex();
		// nodes at depth 0 and 1 only show the placeholder panels
		if (depth != 1
				&& depth != 0) {

			// Charts open with the value 1, which through initComboFiles(1) also selects the first
			// combo entry.
			if (i == 0) {
				displayMemoryChart(1, node);
			} else if (i == 1) {
				displayCpuChart(1, node);
			} else if (i == 2) {
				displayThreadChart(1, node);
			} else if (i == 3) {

				userSplitPane1.removeAll();
				userSplitPane1.add(tablePane, BorderLayout.CENTER);
				userSplitPane1.add(userActionPanel, BorderLayout.SOUTH);
				userSplitPane1.updateUI();

				// Empties the table by repeatedly deleting row 0 until the count reaches zero,
				// then loads the users logged in under this node and depth.
				if (userTable.getRowCount() > 0) {
					while (userTable.getRowCount() > 0) {
						userTable.deleteRow(userTable.getTargetByRow(0));
					}
				}
				userTable.setRows(userMngr.getAllLoggedUsers(node, depth));

				tabbedPane.setComponentAt(i, userSplitPane1);
				userActionPanel.updateUserCount();
			} else if (i == 4) {

				serverInfoSplitPane1.removeAll();
				// Only depth 3 nodes other than the BE server get the FE stats panel initialised
				// for that node; every other node, including the BE server itself, shows BE stats.
				if (depth == 3
						&& !netTreePanel.getBEServerIP().equals(node)) {
					feServerInfoPanel.init(node);
					serverInfoSplitPane1.add(feServerInfoPanel,
							BorderLayout.CENTER);
				} else {
					beServerInfoPanel.init();
					serverInfoSplitPane1.add(beServerInfoPanel,
							BorderLayout.CENTER);
				}
				serverInfoSplitPane1.add(serverActionPanel, BorderLayout.SOUTH);
				serverInfoSplitPane1.updateUI();

				tabbedPane.setComponentAt(i, serverInfoSplitPane1);

			} else if (i == 5) {
				dbServerInfoSplitPane1.removeAll();
				System.out.println("getBEServerIP " + netTreePanel.getBEServerIP());
				// The DB tab always reports on the BE server address, whatever node is selected.
				dbStatsPanel.init(netTreePanel.getBEServerIP());
				dbServerInfoSplitPane1.add(dbStatsPanel, BorderLayout.CENTER);
				dbServerInfoSplitPane1.updateUI();

				tabbedPane.setComponentAt(i, dbServerInfoSplitPane1);

			} else if (i == 6) {
				tcaSplitPanel.removeAll();
				tcaSplitPanel.add(tcaPanel, BorderLayout.CENTER);

				try {
					mgr = (ISystemMonitorMgr) Naming.lookup("rmi://" + node + ":" + NmsClientUtil.getRMIPort() + "/" + "SystemMonitor");
				} catch (NotBoundException e) {
					e.printStackTrace();
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				// Runs even when the lookup failed, in which case it uses the previously stored
				// manager or, if there is none, leaves the table as it is.
				refreshTask();
				tcaSplitPanel.add(buttonPanel, BorderLayout.SOUTH);
				buttonPanel.setIP(node);
				tcaSplitPanel.updateUI();

				tabbedPane.setComponentAt(i, tcaSplitPanel);
			}
		} else {
			// Resets all seven panels to placeholders, then reattaches only the selected one to
			// its tab.
			displayNetwork();
			if (i == 0) {
				tabbedPane.setComponentAt(i, memorySplitPane1);
			} else if (i == 1) {
				tabbedPane.setComponentAt(i, cpuSplitPane1);
			} else if (i == 2) {
				tabbedPane.setComponentAt(i, threadsSplitPane1);
			} else if (i == 3) {
				tabbedPane.setComponentAt(i, userSplitPane1);
			} else if (i == 4) {
				tabbedPane.setComponentAt(i, serverInfoSplitPane1);
			} else if (i == 5) {
				tabbedPane.setComponentAt(i, dbServerInfoSplitPane1);
			} else if (i == 6) {
				tabbedPane.setComponentAt(i, tcaSplitPanel);

			}
		}
	}

	/**
	 * Asks for confirmation, then shuts down the selected server on the heartbeat port that
	 * conf/LiteServerInfo.xml of the login server gives the BE (PRIMARY) or any other server (FE).
	 */
	public void fireServerShutDownEvent() {
		String server;
		int ret;
		// Name of the configuration element that holds the port: PRIMARY for the BE server, FE for
		// any other server.
		String portOf = "PRIMARY";
		server = netTreePanel.getSelectedObject();
		System.err.println(" SERVER to be shut down " + server);
		ret = javax.swing.JOptionPane.showConfirmDialog(this, Messages
				.getString("Are you Sure you want to Shut Down")
				+ " " + server, Messages.getString("Server Shut Down"),
				javax.swing.JOptionPane.YES_NO_OPTION);
		// servers other than the BE server use a different shutdown port
		if(!netTreePanel.getBEServerIP().equals(server)) {
			portOf = "FE";
		}
		// The port is the HeartbeatPort text under the portOf child of LiteServerInfo.xml's root.
		// A missing element or non-numeric text throws and shows the failure dialog instead of
		// shutting down.
		if (ret == javax.swing.JOptionPane.YES_OPTION) {
			try {
				shutDownServer(server, Integer.parseInt(new SAXBuilder().build(CachedServerResources.getStream(
						"conf/LiteServerInfo.xml")).getRootElement().getChild(portOf).getChildText("HeartbeatPort")));
			} catch (Exception ex) {
				JOptionPane.showMessageDialog(this, Messages.getString("Shut Down Failure"));
			}
		}

	}

	/**
	 * The operation is logged and flushed, and all sessions are killed, before the worker that
	 * sends the shutdown command starts. If any of these steps throws, a failure dialog appears
	 * and the node stays in the tree. Otherwise the node is deleted from the tree right after the
	 * worker starts, and an error in the command itself only shows the worker's own message.
	 */
	private void shutDownServer(final String server, final int port) {
		boolean shutDownSuccess = false;

		NeModelWorker worker = new NeModelWorker(this) {
			@Override
			public Object doTask() {
				try {
					CommandSender.shutdown(server,port);
				} catch (Exception ex) {
					showMessageDialog(Messages.getString("Shut Down Failure"));
				}
				return null;
			}
		};

		try {
		    String operation;
			UserOPLog aLog = new UserOPLog();
			aLog.setLevel(5);
			aLog.setUserName(ClientCommonStore.getInstance().getTopoApi().getUserName());
			aLog.setHostName(ClientCommonStore.getInstance().getTopoApi().getClientIP());
			aLog.setOperateObj(ClientCommonStore.getInstance().getTopoApi().getServerName());
			operation = Messages.getString("Shutdown_server");
			aLog.setOperation(operation);
			aLog.setIP(ClientCommonStore.getInstance().getTopoApi().getClientIP());
			aLog.setLogStatus((short) 1);
		    LogManager lmmgr = (LogManager)NmsClientUtil.getBEAPI("LogManagerFE");
		    lmmgr.recordLog(aLog);
		    lmmgr.flushLogs();
            SMMgr theSMMgrAPI = (SMMgr)NmsClientUtil.getBEAPI("SMMgrBE");
		    SessionInfoManager sessionInfoManager = theSMMgrAPI.getSessionInfoManager();
		    sessionInfoManager.killAllSession();
			worker.startWorker();
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(this, Messages
					.getString("Shut Down Failure"));
			return;
		}
		netTreePanel.deleteNode(server);
	}

	public NetworkTreePanel getNetworkTreePanel() {
		return netTreePanel;
	}

}
