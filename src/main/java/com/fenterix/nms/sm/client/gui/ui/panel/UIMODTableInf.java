/*
 * Supplies an MO domain table panel built for a given parent frame.
 */
package com.fenterix.nms.sm.client.gui.ui.panel;

import java.awt.Frame;

public interface UIMODTableInf {
	public MODBaseTablePanel getMODTablePanel(Frame parent);
}
