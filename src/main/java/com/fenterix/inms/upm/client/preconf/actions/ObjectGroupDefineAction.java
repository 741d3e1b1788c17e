/*
 * Menu action with no shortcut or icon; when triggered it only posts a fixed status-bar message.
 */
package com.fenterix.inms.upm.client.preconf.actions;

import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.util.UTPMAbstractAction;
import com.fenterix.inms.upm.client.util.UTPMFrame;

import java.awt.event.ActionEvent;

import javax.swing.KeyStroke;

public class ObjectGroupDefineAction extends UTPMAbstractAction {
	public UTPMFrame getDefaultFrame() {
		return MainFrame.getInstance();
	}
	public ObjectGroupDefineAction() {
		super("ObjectGroup_Define");
	}

	public void actionPerformed(ActionEvent e) {
		showStatus("Object Group Action!");
	}

	public KeyStroke getDefaultKeyStroke() {
		return null;
	}

	public String getIconName() {
		return null;
	}

	public String displayTextID() {
		// Resource key for the menu text; the action name passed to super is a separate
		// identifier.
		return "menu_preconf_objectgroup";
	}
}
