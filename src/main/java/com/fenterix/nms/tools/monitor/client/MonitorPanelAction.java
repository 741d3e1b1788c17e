/*
 * Opens the system monitor window for administrators only, as a managed singleton window.
 * construct runs performItemAction, destroy disposes the frame and getWindow returns it, all
 * through the single MainPanel kept in mPanel.
 */
package com.fenterix.nms.tools.monitor.client;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.ManagedWindow;
import com.fenterix.inms.topoui.UIItemAction;
import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.nms.sm.client.api.AuthManagementClient;
import com.fenterix.util.SwingCommon;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/**
 * 
 * MonitorPanelAction
 * This class shows the system monitor window to administrators.
 */

public class MonitorPanelAction extends UIItemAction implements ManagedWindow {

	MainPanel mPanel = null;

	public void performItemAction() {
		AuthManagementClient authClient = new AuthManagementClient(
				ClientCommonStore.getInstance().getSessionKey());
		// A non-administrator gets an error dialog and no window, yet construct still returns true
		// because nothing is thrown.
		if (!authClient.isAdministrator()) {
			SwingCommon.showErrorMessage(Main.getInstance().getMainFrame(),
					Messages.getString("No privilege"));
			return;
		}
		// The first call builds the MainPanel. Later calls show the kept frame again, even after
		// closing has disposed it.
		if (mPanel != null) {
			mPanel.show();
		} else {
			init();
			mPanel = new MainPanel();
			mPanel.setVisible(true);
		}
		mPanel.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		mPanel.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
			}
		});
	}

	private void init() {
	}

	/**
	 * Construct the monitor window.
	 */
	public boolean construct() {
		try {
			performItemAction();
		} catch (Exception exc) {
			exc.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Destroy the monitor window.
	 */
	public boolean destroy() {
		try {
			// Before the first construct, mPanel is null. The resulting exception is caught, and
			// destroy still returns true.
			getMonitorFrmInstance().dispose();
		} catch (Exception exc) {
			exc.printStackTrace();
		}
		return true;
	}

	/**
	 * Get the monitor window.
	 */
	public Window getWindow() {
		return getMonitorFrmInstance();
	}

	/**
	 * This is a singleton UI.
	 */
	public boolean isSingleton() {
		return true;
	}

	/**
	 * Get the monitor window instance
	 */
	public JFrame getMonitorFrmInstance() {
		return mPanel;
	}
}
