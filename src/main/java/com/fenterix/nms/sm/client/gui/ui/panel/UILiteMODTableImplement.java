/*
 * Implements UIMODTableInf by building a new UIMODTablePanel for the given frame on each call.
 */
package com.fenterix.nms.sm.client.gui.ui.panel;

import java.awt.Frame;

public class UILiteMODTableImplement  implements UIMODTableInf {

    public UILiteMODTableImplement () {
    }
    public MODBaseTablePanel getMODTablePanel(Frame frame) {
        return new UIMODTablePanel(frame);
    }

}
