/*
 * Switches the main window to report handling. Firing it selects the ReportTemplatemanagement
 * entry in the system tree and the ReportShow panel in the content area, then shows the localized
 * active_report_panel text. The action is bound to Ctrl+R.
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

public class ActiveReoportManagementPanelActon extends DefaultAction {

	public ActiveReoportManagementPanelActon() {
		super("Active_Report");
	}

	public KeyStroke getDefaultKeyStroke() {
		return KeyStroke.getKeyStroke(KeyEvent.VK_R, ActionEvent.CTRL_MASK);
	}

	public void actionPerformed(ActionEvent e) {
		// The tree key and the content key differ, so both literals must be kept in step when
		// panels are renamed.
		SystemTreePanel.getInstance().activePanel("ReportTemplatemanagement");
		MainFrame.getInstance().activeContentPanel("ReportShow");
		showStatus(TextResource.getText("active_report_panel"));
	}

	public UTPMFrame getDefaultFrame() {
		return MainFrame.getInstance();
	}

}
