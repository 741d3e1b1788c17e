/*
 * Implements UIMODTableInf by building a new UIMODExTablePanel for the given frame on each call.
 */
package com.fenterix.nms.sm.client.gui.ui.panel;

import java.awt.Frame;

public class UIMODExTableImplement  implements UIMODTableInf {

    public UIMODExTableImplement () {
    }
    public MODBaseTablePanel getMODTablePanel(Frame frame) {
        return new UIMODExTablePanel(frame);
    }

}
