/*
 * Switches the main window to network element management. The tree selects NEPanel and the content
 * area shows NETablePanel under shortcut Ctrl+T.
 */
package com.fenterix.inms.upm.client.main.actions;

import com.fenterix.inms.upm.client.common.DefaultAction;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.util.UTPMFrame;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

public class ActiveNEManagementPanelAction extends DefaultAction {

	public ActiveNEManagementPanelAction() {
		super("Active_NE");
	}

	public KeyStroke getDefaultKeyStroke() {
		return KeyStroke.getKeyStroke(KeyEvent.VK_T, ActionEvent.CTRL_MASK);
	}

	public void actionPerformed(ActionEvent e) {
		SystemTreePanel.getInstance().activePanel("NEPanel");
		MainFrame.getInstance().activeContentPanel("NETablePanel");
		// The status text is the literal panel key rather than a TextResource lookup like the
		// sibling actions use.
		this.showStatus("NEPanel");
	}

	public UTPMFrame getDefaultFrame() {
		return MainFrame.getInstance();
	}

}
