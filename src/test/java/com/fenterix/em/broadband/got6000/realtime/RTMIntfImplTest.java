/*
 * Reads two port counters and one NE counter from RTMIntfImpl in a single call and checks the port
 * values. Setup runs in a fixed order: database parameters first, then release info and
 * measurement definitions, which getMeasurementType needs, then COMBO server mode and an RMI
 * registry, which initMeAsServerSideAPI binds to. The NE is then given a managedelement row and a
 * MIT object, both pointing at the OltStandIn's SNMP port. The finally block removes the MIT
 * object and the row and stops the OLT, so a failed assertion still cleans up.
 */
package com.fenterix.em.broadband.got6000.realtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.topodb.UTopoAPI;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.realtime.PMCounters;
import com.fenterix.inms.upm.common.realtime.PMOidInstance;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.nms.befe.BEFEContext;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.nms.lite.mit.MITImpl;
import com.fenterix.nms.lite.persistence.MoPersistenceAPIImpl;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;

import device.OltStandIn;

import java.io.File;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

/**
 * Job "real-time monitoring of a GOT6000 port": the GOT6000 real-time service, given the counters
 * the server's RTDataCollectMgr makes of a monitor (item OID + "." + instance), reads the port the
 * client names by its levels below the NE ("1-4-4-1": chassis 1, slot 4, board 4, port 1) from
 * the OLT stand-in at the port's ifIndex (slot 4 port 1: 536887297), and still asks the NE itself
 * at instance "0". Needs the MariaDB database of db/setup.sh.
 */
public class RTMIntfImplTest {
    @Test
    public void aPortIsReadAtItsIfIndex() throws Exception {
        // A DBAccessException is swallowed, so calling init a second time in the same JVM does not
        // fail the test. The assertion below then checks that a connection really exists.
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
        }
        assertNotNull("no database connection: has db/setup.sh run?", DBAccess.getInstance());
        LiteReleaseInfoReader.loadConfiguration();
        MeasurementInfoKit.getInstance().refresh();
        BEFEContext.setServerMode("COMBO");
        // The port comes from the operating system, so the registry and the server-side API do not
        // depend on a fixed port.
        int rmiPort = freePort();
        LocateRegistry.createRegistry(rmiPort);
        ScoaAPI.initMeAsServerSideAPI("127.0.0.1", String.valueOf(rmiPort));

        OltStandIn olt = new OltStandIn("stubs/device/olt.txt");
        // Port 0 lets start bind any free port and return it. The NE row stores that port as
        // SnmpPort, so the service's requests reach this OLT.
        int snmpPort = olt.start(0);
        // The remainder keeps the suffix to at most five digits, so each run usually gets its own
        // NE. For example, a nanoTime of 1234567890123 gives 90123, which makes "rtm-port90123".
        String neName = "rtm-port" + System.nanoTime() % 100000;
        MeasurementType type = MeasurementInfoKit.getInstance().getMeasurementType("BroadBand", "GOT6000",
            "Interface", "IfTraffic", "1.0.0");
        MeasurementItem in = type.getMesItem("ifInOctets");
        MeasurementItem out = type.getMesItem("ifOutOctets");
        // Each counter is the item OID, a dot and the instance, with the instance also passed
        // alone, just as the server builds them.
        PMOidInstance inPort = new PMOidInstance(in.getOID() + ".1-4-4-1", in.getDataType(), "1-4-4-1");
        PMOidInstance outPort = new PMOidInstance(out.getOID() + ".1-4-4-1", out.getDataType(), "1-4-4-1");
        // Instance "0" asks the NE itself rather than one of its ports.
        PMOidInstance inNe = new PMOidInstance(in.getOID() + ".0", in.getDataType(), "0");
        Connection c = DBAccess.getInstance().getConnection(true);
        try {
            // The DN is "Network#1_ManagedElement#" plus the name under parent Network#1. This is
            // the DN that the MIT lookup and the later delete use.
            PreparedStatement ne = c.prepareStatement("INSERT INTO managedelement (DN, parentDN, userLabel, type,"
                + " softwareVersion, MOName, IPAddress, SnmpVersion, readCommunity, writeCommunity, SnmpPort)"
                + " VALUES (?, 'Network#1', ?, 'GOT6000', '1.0.0', ?, '127.0.0.1', 'v2', 'public', 'private', ?)");
            ne.setString(1, "Network#1_ManagedElement#" + neName);
            ne.setString(2, neName);
            ne.setString(3, neName);
            ne.setInt(4, snmpPort);
            ne.executeUpdate();
            // put in the MIT as its load puts stored NEs, without loading it (another test may have)
            if (UTopoAPI.getAPI().getByName(neName) == null) {
                MITImpl.getInstance().addMO(MoPersistenceAPIImpl.getInstance().getMOByModelNameDN("ManagedElement",
                    "Network#1_ManagedElement#" + neName), false);
            }

            // All three counters go in one PMCounters for this NE, and the returned map is keyed
            // by the same PMOidInstance objects.
            Map values = new RTMIntfImpl().getValues(new PMCounters(neName, Arrays.asList(
                new PMOidInstance[] {inNe, inPort, outPort})));

            assertEquals("4100001", values.get(inPort));
            assertEquals("5100001", values.get(outPort));
            // Only the presence of the NE counter is checked, not its value.
            assertTrue(String.valueOf(values), values.containsKey(inNe));
        } finally {
            // The MIT entry is deleted before the row, and the connection is closed before the OLT
            // is stopped.
            MITImpl.getInstance().deleteMO("Network#1_ManagedElement#" + neName, false);
            PreparedStatement delete = c.prepareStatement("DELETE FROM managedelement WHERE MOName = ?");
            delete.setString(1, neName);
            delete.executeUpdate();
            c.close();
            olt.stop();
        }
    }

    /**
     * Opens a socket on port 0, reads the port the OS gave it, and closes it before returning so
     * the caller can bind that port.
     */
    private static int freePort() throws Exception {
        ServerSocket socket = new ServerSocket(0);
        try {
            return socket.getLocalPort();
        } finally {
            socket.close();
        }
    }
}
