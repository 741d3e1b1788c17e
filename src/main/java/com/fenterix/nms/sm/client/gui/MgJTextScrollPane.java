/*
 * Scroll pane that always shows a vertical scroll bar and never a horizontal one.
 */
package com.fenterix.nms.sm.client.gui;

import javax.swing.JScrollPane;

public class MgJTextScrollPane extends JScrollPane {

	public MgJTextScrollPane() {
		super();
		setVerticalScrollBarPolicy(VERTICAL_SCROLLBAR_ALWAYS);
		setHorizontalScrollBarPolicy(HORIZONTAL_SCROLLBAR_NEVER);
	}
}
