package com.fenterix.ems.epon.gui.dm;

import static org.junit.Assert.assertTrue;

import com.fenterix.inms.topoui.TopoMapContext;
import com.fenterix.inms.topoui.UDvmFrameIF;
import com.fenterix.inms.topoui.UIMenuDataMgr;
import javax.swing.JFrame;
import org.junit.Test;

/**
 * Job "open the device manager from the NE popup": the "Device Management" item names
 * GeponDvMWorkFrame, which the client's menu manager makes by its class name (with its text
 * bundle) and hands to the frame manager as a UDvmFrameIF (UIDvmFrameMgr.openDvmFrame). Needs a
 * display (xvfb-run).
 */
public class GeponDvMWorkFrameTest {
    @Test
    public void deviceManagementItemMakesADvmFrame() {
        // the client's language and country, as the login sets them
        TopoMapContext.setLanguage("en");
        TopoMapContext.setCountry("US");
        Object frame = UIMenuDataMgr.class2Object("com.fenterix.ems.epon.gui.dm.GeponDvMWorkFrame");
        try {
            assertTrue(String.valueOf(frame), frame instanceof UDvmFrameIF);
        } finally {
            if (frame instanceof JFrame) {
                ((JFrame) frame).dispose();
            }
        }
    }
}
