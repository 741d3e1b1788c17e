package com.fenterix.inms.topoui.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterix.common.topo.discovery.model.NodeEntityInfo;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.util.swingx.CommonIPAddressTextField;
import com.fenterix.util.swingx.MultiItemSelector;

import java.awt.Component;
import java.awt.Container;
import java.util.Hashtable;

import javax.swing.JComponent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The SNMP policy of the NE discovery dialog (700 pixels wide) fits its labels and fields in one
 * grid, so the grid lays out at preferred sizes and the IP and NE type fields keep their height
 * (at less than the preferred width the grid falls back to minimum sizes, and these fields have
 * none).
 */
public class SNMPPolicyTest {

    @BeforeClass
    public static void setUp() {
        TextResourceAPI.init();
        NodeEntityInfo info = new NodeEntityInfo();
        // This info is put into the server profile before DiscoverCommon.initialize runs in the
        // next step.
        info.setTheMoEntryList(new Hashtable());
        ClientEnv.instance().getServerProfileInfo().put(NodeEntityInfo.KEY_NAME, info);
        DiscoverCommon.initialize();
    }

    @AfterClass
    public static void tearDown() {
        DiscoverCommon.clear();
        ClientEnv.clear();
    }

    @Test
    public void ipAndNETypeFieldsKeepTheirHeightInTheDialog() {
        JComponent panel = new SNMPPolicy().getDisplayer();
        // the dialog's width less its borders
        panel.setSize(660, panel.getPreferredSize().height);
        panel.doLayout();
        int found = 0;
        for (Component c : ((Container) panel).getComponents()) {
            if (c instanceof CommonIPAddressTextField || c instanceof MultiItemSelector) {
                // 21 pixels is the least height a field must keep; a field laid out at minimum
                // size would collapse, since these fields have no minimum.
                assertTrue(c.getClass().getSimpleName() + " is " + c.getHeight() + " high",
                    c.getHeight() >= 21);
                found++;
            }
        }
        // Exactly three fields of these two classes must be direct children of the panel's grid.
        assertEquals(3, found);
    }
}
