package com.fenterix.em.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenterix.em.framework.device.IDeviceManager;
import com.fenterix.em.standard.device.DvmUtil;
import com.fenterix.em.standard.snmp.SnmpParameter;

import java.util.Properties;

import org.junit.Test;

/**
 * Job "open the device manager of an NE": the device manager window hands the applet the NE's
 * parameters and SNMP target, then init, start and launch make the device manager of the NE type
 * active (GeponDvMWorkFrame.initDeviceMgr and initMe). Needs a display (xvfb-run).
 */
public class MainAppletTest {

    @Test
    public void launchMakesTheDeviceManagerOfTheNeTypeActive() {
        Properties parameters = new Properties();
        parameters.setProperty("neType", "GOT6000");
        parameters.setProperty("neName", "ne1");
        parameters.setProperty("label", "OLT-1");
        parameters.setProperty("NodeIPAddress", "127.0.0.1");
        parameters.setProperty("swVersion", "2.1.0");
        parameters.setProperty("UserName", "root");
        SnmpParameter snmp = new SnmpParameter();
        snmp.setTargetHost("127.0.0.1");
        snmp.setSnmpVersion(DvmUtil.convertSnmpVersion("v2c"));

        MainApplet applet = new MainApplet(false);
        applet.setParameterMap(parameters);
        applet.setSnmpParameter(snmp);
        applet.init();
        assertNull(applet.fApplication.getActiveDeviceManager());
        applet.start();
        applet.launch();

        IDeviceManager dm = applet.fApplication.getActiveDeviceManager();
        assertEquals("GOT6000", dm.getType());
        assertEquals("2.1.0", dm.getVersion());
        assertEquals("OLT-1", dm.getDisplayName());
        assertEquals("root", applet.fApplication.getSession().getUser());
        assertEquals("127.0.0.1", applet.fApplication.getMainApplet().getParameter("NodeIPAddress"));
        assertEquals("127.0.0.1", applet.fApplication.getSnmpProxy().getTargetHost());

        applet.destroy();
        assertNull(applet.fApplication.getActiveDeviceManager());
    }
}
