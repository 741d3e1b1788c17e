/*
 * Switches the main window to job management. Firing it selects the JobManagementPanel entry in
 * the system tree, shows the JobTablePanel in the content area, and then writes a localized status
 * text. The action is bound to Ctrl+J.
 */
package com.fenterix.inms.upm.client.main.actions;

import com.fenterix.inms.upm.client.common.DefaultAction;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMFrame;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

public class ActiveJobManagementPanelAction extends DefaultAction {

	public ActiveJobManagementPanelAction() {
		super("Active_Jobmanage");
	}

	public KeyStroke getDefaultKeyStroke() {
		return KeyStroke.getKeyStroke(KeyEvent.VK_J, ActionEvent.CTRL_MASK);
	}

	public void actionPerformed(ActionEvent e) {
		// Each call selects a panel by its string key, and the tree side and the content side use
		// different keys for the same topic.
		SystemTreePanel.getInstance().activePanel("JobManagementPanel");
		MainFrame.getInstance().activeContentPanel("JobTablePanel");
		this.showStatus(TextResource.getText("active_job_panel"));
	}

	public UTPMFrame getDefaultFrame() {
		return MainFrame.getInstance();
	}

}
