/*
 * Switches the main window to template management. Firing it selects TemplateManagementPanel in
 * the system tree and the Add_ReportTemplate panel in the content area, then shows the localized
 * active_template_panel text. The action is bound to Ctrl+T.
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

public class ActiveTemplateMangementPanelAction extends DefaultAction {

	public ActiveTemplateMangementPanelAction() {
		super("Active_Templabe");
	}

	public KeyStroke getDefaultKeyStroke() {
		return KeyStroke.getKeyStroke(KeyEvent.VK_T, ActionEvent.CTRL_MASK);
	}

	public void actionPerformed(ActionEvent e) {
		SystemTreePanel.getInstance().activePanel("TemplateManagementPanel");
		// The content area opens on the template-adding panel rather than a table view.
		MainFrame.getInstance().activeContentPanel("Add_ReportTemplate");
		showStatus(TextResource.getText("active_template_panel"));
	}

	public UTPMFrame getDefaultFrame() {
		return MainFrame.getInstance();
	}

}
