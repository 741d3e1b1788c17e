/*
 * Action listener that forwards each event it receives to jButtonRefresh_actionPerformed of the
 * UIUserLogPanel given to its constructor.
 */
package com.fenterix.nms.lm.client.gui.ui.panel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UIUserLogPanel_jButtonRefresh_actionAdapter implements ActionListener {
	UIUserLogPanel adaptee;

	UIUserLogPanel_jButtonRefresh_actionAdapter(UIUserLogPanel adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonRefresh_actionPerformed(e);
	}
}
