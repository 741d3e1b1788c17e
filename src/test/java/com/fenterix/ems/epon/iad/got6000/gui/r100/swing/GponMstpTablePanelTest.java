package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterix.em.standard.MainApplet;
import com.fenterix.em.standard.device.DvmUtil;
import com.fenterix.em.standard.snmp.SnmpParameter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponMstpTable;

import device.OltStandIn;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Properties;

import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Job "MSTP instance" of the device manager: the Add form lists the VLANs of the OLT stand-in, and
 * the VLANs checked there are the ones the new instance holds on the device. Needs a display
 * (xvfb-run).
 */
public class GponMstpTablePanelTest {
    private static final String VLAN_NAME = "1.3.6.1.4.1.40476.1.3.20.1.2.8.1.2.";

    private File fData;
    private OltStandIn fDevice;
    private MainApplet fApplet;

    @Before
    public void setUp() throws Exception {
        fData = File.createTempFile("olt", ".txt");
        FileWriter out = new FileWriter(fData);
        out.write(new String(Files.readAllBytes(Paths.get("stubs/device/olt.txt")), "UTF-8"));
        for (int vid : new int[] { 8, 10, 1024, 1025 }) {
            out.write(VLAN_NAME + vid + " s v" + vid + "\n");
        }
        out.close();
        fDevice = new OltStandIn(fData.getPath());
        int port = fDevice.start(0);

        Properties parameters = new Properties();
        parameters.setProperty("neType", "GOT6000");
        parameters.setProperty("neName", "ne1");
        parameters.setProperty("NodeIPAddress", "127.0.0.1");
        parameters.setProperty("swVersion", "V1");
        SnmpParameter snmp = new SnmpParameter();
        snmp.setTargetHost("127.0.0.1");
        snmp.setTargetPort(port);
        snmp.setReadCommunity("public");
        snmp.setWriteCommunity("private");
        snmp.setTimeout(2);
        snmp.setSnmpVersion(DvmUtil.convertSnmpVersion("v2c"));
        fApplet = new MainApplet(false);
        fApplet.setParameterMap(parameters);
        fApplet.setSnmpParameter(snmp);
        fApplet.init();
        fApplet.launch();
    }

    @After
    public void tearDown() throws Exception {
        fApplet.destroy();
        fDevice.stop();
        fData.delete();
    }

    @Test
    public void theCheckedVlansAreTheInstancesVlansOnTheDevice() throws Exception {
        GponMstpTablePanel panel = new GponMstpTablePanel(fApplet.fApplication);
        panel.setCommand("Add");
        panel.refresh();
        JTable vids = (JTable) find(panel);
        assertEquals(4, vids.getRowCount());
        for (int row = 0; row < vids.getRowCount(); row++) {
            vids.setValueAt(Boolean.TRUE, row, 1);
        }
        panel.updateModel();
        assertTrue(((GponMstpTable) panel.getModel()).add());

        GponMstpTable instance = new GponMstpTable(fApplet.fApplication.getSnmpProxy());
        instance.setIeee8021MstpComponentId(Integer.valueOf(1));
        instance.setIeee8021MstpId(Integer.valueOf(1));
        instance.retrieve();
        assertEquals(new HashSet<Integer>(Arrays.asList(8, 10, 1024, 1025)), instance.getAllVids());
    }

    private static Component find(Container aContainer) {
        for (Component c : aContainer.getComponents()) {
            if (c instanceof JTable) {
                return c;
            }
            if (c instanceof Container && find((Container) c) != null) {
                return find((Container) c);
            }
        }
        return null;
    }
}
