/*
 * Opens the alarm browser as one shared window for the topology UI, behind an alarm privilege
 * check. construct checks the privilege and then calls showMe. On first use showMe passes the user
 * name, password, host, ports and locale from TopoMapContext to FMClientUtil.init, then creates
 * the AlarmBrowser. The browser is kept in a static field, so later calls only restore and raise
 * it. Closing the window or calling destroy clears that field, so the next showMe builds a new
 * browser.
 */
package com.fenterix.nms.ui;

import com.fenterix.client.util.NmsClientUtil;
import com.fenterix.ems.fm.client.browser.AlarmBrowser;
import com.fenterix.ems.fm.client.browser.ApplicationController;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.ManagedWindow;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.TopoMapContext;
import com.fenterix.inms.topoui.UINEContextInfo;
import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.nms.sm.client.api.AuthManagementClient;
import com.fenterix.util.SwingCommon;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class FMMainWindow implements ManagedWindow {
	private static FMMainWindow window = null;

	private static AlarmBrowser frame = null;

	public void initMe() {
	}

	/**
	 * The visible flag only matters when the browser is created; an existing browser is set back
	 * to its normal state and brought to the front whatever the argument.
	 */
	public static void showMe(boolean visible) {
		if (frame == null) {
			window = new FMMainWindow();

			Properties initProperties = new Properties();

			initProperties.setProperty("USERNAME", TopoMapContext.getUsername());
			initProperties.setProperty("PASSWORD", TopoMapContext.getPassword());
			initProperties.setProperty("HOSTNAME", TopoMapContext.getHostname());
			initProperties.setProperty("WEB-SERVER-PORT", TopoMapContext
							.getWebport());
			initProperties.setProperty("LANGUAGE", TopoMapContext
							.getLanguage());
			initProperties.setProperty("COUNTRY", TopoMapContext.getCountry());
			initProperties.setProperty("RMI-PORT", TopoMapContext.getRmiport());

			// Runs once per browser creation, so it is called again each time a closed browser is
			// rebuilt.
			FMClientUtil.init(initProperties);

			frame = new AlarmBrowser("alarm");

			// Clearing the statics on both closing and closed makes the next showMe build a fresh
			// browser instead of raising a disposed one.
			frame.addWindowListener(new WindowAdapter() {
				public void windowClosed(WindowEvent e) {
					frame = null;
					window = null;
				}

				public void windowClosing(WindowEvent e) {
					frame = null;
					window = null;
				}

			});

			frame.setVisible(visible);
		} else {
			frame.setExtendedState(JFrame.NORMAL);
			frame.toFront();
		}
	}

	public boolean getIsInternal() {
		return false;
	}

	public JPanel getMainPanel() {
		return null;
	}

	public void setNEContextInfo(UINEContextInfo neContextInfo) {
	}

	public UINEContextInfo getNEContextInfo() {
		return null;
	}

	public boolean isFrameClosed() {
		return false;
	}

	/**
	 * Closes every frame ApplicationController tracks, then disposes the browser; the statics are
	 * cleared even when no browser exists.
	 */
	private boolean onClose() {
		ApplicationController.closeAllOpenFrames();
		if (frame != null) {
			frame.dispose();
		}
		frame = null;
		window = null;
		return true;
	}

	public String getTitle() {
		return FMClientUtil.getString("AlarmMgrCenter");
	}

	/**
	 * Returns true whether or not the user holds a privilege; a denied user only sees the error
	 * dialog from HaveFMPrivilege.
	 */
	public boolean construct() {
		if (HaveFMPrivilege()) {

			showMe(true);
			
		}

		return true;
	}

	/**
	 * A user named root, in any letter case, skips the check. Anyone else needs at least one of
	 * the three alarm privileges, and the loop stops at the first one granted. If the index
	 * reaches the array length (3, after no match), the user gets an error dialog over the main
	 * frame and the method returns false.
	 */
	public static boolean HaveFMPrivilege() {

		String privilegeList[] = { "AlarmView", "AlarmOperation",
				"AlarmSetting" };

		String userName = NmsClientUtil.getUser();
		AuthManagementClient auth = new AuthManagementClient(
				ClientCommonStore.getInstance().getSessionKey());

		if (userName.compareToIgnoreCase("root") != 0) {

			System.err.println("Check FM open operation");
			int i;
			for (i = 0; i < privilegeList.length; i++) {

				if (auth.hasAuthorization(privilegeList[i])) {

					break;

				}

			}

			if (i == privilegeList.length) {

				SwingCommon.showErrorMessage(Main.getInstance().getMainFrame(),
						TextResourceAPI.getString("no_privilege_to_operate"));

				return false;

			}
		}
		return true;
	}

	public boolean destroy() {
		return onClose();
	}

	/**
	 * Null before the first showMe and after the window closes.
	 */
	public java.awt.Window getWindow() {
		return frame;
	}

	public boolean isSingleton() {
		return true;
	}

}
