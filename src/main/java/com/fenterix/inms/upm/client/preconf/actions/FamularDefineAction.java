/*
 * Menu action bound to Ctrl+F with an icon; when triggered it only posts a fixed status-bar
 * message.
 */
package com.fenterix.inms.upm.client.preconf.actions;

import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.util.UTPMAbstractAction;
import com.fenterix.inms.upm.client.util.UTPMFrame;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

public class FamularDefineAction extends UTPMAbstractAction {
	public UTPMFrame getDefaultFrame() {
		return MainFrame.getInstance();
	}
	public FamularDefineAction() {
		super("Famular_Define");
	}

	public void actionPerformed(ActionEvent e) {
		showStatus("Famular Define Action!");
	}

	public KeyStroke getDefaultKeyStroke() {
		// Ctrl+F uses the older `CTRL_MASK` modifier constant.
		return KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_MASK);
	}

	public String getIconName() {
		return "famular.gif";
	}

	/**
	 * Resource key for the menu text; the action name passed to super is a separate identifier.
	 */
	public String displayTextID() {
		return "menu_preconf_famulardefine";
	}
}
