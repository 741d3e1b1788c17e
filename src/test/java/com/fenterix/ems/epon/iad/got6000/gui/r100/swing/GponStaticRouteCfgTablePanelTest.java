package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterix.em.standard.MainApplet;
import com.fenterix.em.standard.device.DvmUtil;
import com.fenterix.em.standard.snmp.SnmpParameter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponStaticRouteCfgTable;

import device.OltStandIn;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Job "Static Route" of the device manager: Modify of a route of the OLT stand-in shows its egress
 * interface, and saving it with only the next hop changed keeps that interface on the device.
 * Needs a display (xvfb-run).
 */
public class GponStaticRouteCfgTablePanelTest {
    private static final String ROUTE = "1.3.6.1.4.1.40476.1.3.20.1.2.15.1.";
    private static final int LOOPBACK = 538446336;

    private File fData;
    private OltStandIn fDevice;
    private MainApplet fApplet;

    @Before
    public void setUp() throws Exception {
        fData = File.createTempFile("olt", ".txt");
        FileWriter out = new FileWriter(fData);
        out.write(new String(Files.readAllBytes(Paths.get("stubs/device/olt.txt")), "UTF-8"));
        // a route over the loopback interface, the second of the egress choices (vlan1, loopback)
        out.write(ROUTE + "3.10.0.0.0.255.0.0.0 a 127.0.0.2\n");
        out.write(ROUTE + "4.10.0.0.0.255.0.0.0 i " + LOOPBACK + "\n");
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
    public void modifyKeepsTheRoutesEgressInterface() throws Exception {
        GponStaticRouteCfgTable route = (GponStaticRouteCfgTable) new GponStaticRouteCfgTable(
                fApplet.fApplication.getSnmpProxy()).retrieveAll().get(0);
        GponStaticRouteCfgTablePanel panel = new GponStaticRouteCfgTablePanel(fApplet.fApplication);
        panel.setCommand("Modify");
        panel.setModel(route);
        panel.refresh();
        panel.updateModel();
        assertTrue(route.modify());

        Vector routes = new GponStaticRouteCfgTable(fApplet.fApplication.getSnmpProxy()).retrieveAll();
        assertEquals(1, routes.size());
        assertEquals(Integer.valueOf(LOOPBACK), ((GponStaticRouteCfgTable) routes.get(0)).getGponStaticRouteCfgEgressIntf());
    }
}
