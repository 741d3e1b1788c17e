/*
 * Forwards the refresh button's action events to the panel, which reloads its table.
 */
package com.fenterix.nms.lm.client.gui.ui.panel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UIInvLogPanel_jButtonRefresh_actionAdapter implements ActionListener {
	UIInvLogPanel adaptee;

	UIInvLogPanel_jButtonRefresh_actionAdapter(UIInvLogPanel adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonRefresh_actionPerformed(e);
	}
}
