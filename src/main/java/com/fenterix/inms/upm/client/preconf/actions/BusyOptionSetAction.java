/*
 * Menu action that opens the busy-hour management dialog, sized 550 by 500 and centered, only for
 * users granted the "PM_BUSY_TIME" permission. Any other user gets the security manager's warning
 * instead. It has no keyboard shortcut or icon.
 */
package com.fenterix.inms.upm.client.preconf.actions;

import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.preconf.BusyHourMgtDlg;
import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.UTPMAbstractAction;
import com.fenterix.inms.upm.client.util.UTPMFrame;

import java.awt.event.ActionEvent;

import javax.swing.KeyStroke;

public class BusyOptionSetAction extends UTPMAbstractAction {
	public UTPMFrame getDefaultFrame() {
		return MainFrame.getInstance();
	}
	public BusyOptionSetAction() {
		super("BusyOption_Set");
	}

	public void actionPerformed(ActionEvent e) {
		if(PMSecurityMgr.isAuthorized("PM_BUSY_TIME")) {
			BusyHourMgtDlg dlg = new BusyHourMgtDlg();
			dlg.setSize(550, 500);
			DialogTool.centerDialogOnScreen(dlg);
		} else {
			PMSecurityMgr.showWarning();
		}
	}

	public KeyStroke getDefaultKeyStroke() {
		return null;
	}

	public String getIconName() {
		return null;
	}

	/**
	 * Resource key for the menu text.
	 */
	public String displayTextID() {
		return "menu_preconf_busyoption";
	}
}
