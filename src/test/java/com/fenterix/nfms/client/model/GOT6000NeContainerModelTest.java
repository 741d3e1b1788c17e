package com.fenterix.nfms.client.model;

import static org.junit.Assert.assertEquals;

import com.fenterix.nfms.epi.neinfo.NeInfo;

import device.OltStandIn;

import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The NE list of the GOT6000 upgrade view shows the FTP server and image folder each NE will fetch
 * its image from, read by SNMP from the NE (the OLT stand-in on a port of its own, as the NE's
 * SNMP port of the topology).
 */
public class GOT6000NeContainerModelTest {
    private OltStandIn olt;
    private int snmpPort;

    @Before
    public void setUp() throws Exception {
        olt = new OltStandIn("stubs/device/olt.txt");
        snmpPort = olt.start(0);
    }

    @After
    public void tearDown() throws Exception {
        olt.stop();
    }

    @Test
    public void theNesFileLocationIsReadOnItsOwnSnmpPort() throws Exception {
        NeInfo ne = new NeInfo("GOT6000#1", "GOT6000", "1.0.0");
        ne.setIpAddress("127.0.0.1");
        ne.setUserData("SnmpPort", String.valueOf(snmpPort));
        Vector row = new GOT6000NeContainerModel(null, null, null).newRow(ne);
        assertEquals("127.0.0.1", row.get(4));
        assertEquals("/", row.get(5));
    }
}
