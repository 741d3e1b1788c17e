package com.fenterix.inms.upm.server.omcagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.em.broadband.common.inventory.InventoryManager;
import com.fenterix.em.broadband.common.pmservice.BBInventoyForPM;
import com.fenterix.inms.topodb.UTopoAPI;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;
import com.fenterix.nms.app.AppContext;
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
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Job "the client's object tree offers the ports of a GOT6000 NE for IfTraffic": after the
 * inventory sync of an NE of the OLT stand-in (its GEM1A board in slot 4 with four Ethernet
 * ports), the OMC's topology service that the PM server asks for the children of an object
 * (BBInventoyForPM, through the PM object filter conf/inms/upm/BBPMObjectFilter.xml and the
 * inventory's extension tables) leads from the NE through chassis 1, slot 4 and board 4 to ports
 * 1 to 4. Needs the MariaDB database of db/setup.sh.
 */
public class PortMeasurementObjectsTest {
    @Test
    public void theTreeLeadsFromTheNeToThePortsOfItsGeBoard() throws Exception {
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
        }
        assertNotNull("no database connection: has db/setup.sh run?", DBAccess.getInstance());
        LiteReleaseInfoReader.loadConfiguration();
        // The server mode is set before the application context is initialized with the same mode.
        BEFEContext.setServerMode("COMBO");
        AppContext.getContext().initialApp(new String[] {"COMBO"});
        int rmiPort = freePort();
        // The registry and ScoaAPI must use the same port, which is taken from the free-port
        // probe.
        LocateRegistry.createRegistry(rmiPort);
        ScoaAPI.initMeAsServerSideAPI("127.0.0.1", String.valueOf(rmiPort));

        OltStandIn olt = new OltStandIn("stubs/device/olt.txt");
        int snmpPort = olt.start(0);
        // The modulo keeps the suffix to at most five digits.
        String neName = "pmobj-tree" + System.nanoTime() % 100000;
        Connection c = DBAccess.getInstance().getConnection(true);
        try {
            addNe(c, neName, snmpPort);
            InventoryManager.getInstance().syncMO(UTopoAPI.getAPI().getByName(neName));
            PreparedStatement ports = c.prepareStatement("SELECT COUNT(*) FROM inv_port WHERE medn = ?");
            ports.setString(1, neName);
            // Ports may appear after syncMO returns, so this polls up to 60 times 500 ms, that is
            // 30 s, for four rows. On timeout the test goes on and the tree checks fail instead.
            for (int i = 0; i < 60 && count(ports) < 4; i++) {
                Thread.sleep(500);
            }

            BBInventoyForPM topo = new BBInventoyForPM();
            MeasurementType ifTraffic = new MeasurementType("BroadBand", "GOT6000", "Interface", "IfTraffic", "1.0.0");
            // The NE hangs under the root object, with its name given as both name and label.
            MeasurementObject node = new MeasurementObject(MeasurementObject.getRootMeasurementObject(), neName, neName, "NE");
            // Each level must yield exactly one child of the given type and name before
            // descending.
            MeasurementObject chassis = only(topo.getChildMeasureObjects("root", node, ifTraffic), "CHASSIS", "1");
            MeasurementObject slot = only(topo.getChildMeasureObjects("root", chassis, ifTraffic), "SLOT", "4");
            MeasurementObject board = only(topo.getChildMeasureObjects("root", slot, ifTraffic), "BOARD", "4");
            List children = topo.getChildMeasureObjects("root", board, ifTraffic);
            List names = new ArrayList();
            for (int i = 0; i < children.size(); i++) {
                MeasurementObject port = (MeasurementObject) children.get(i);
                assertEquals("PORT", port.getMeasurementObjectType());
                names.add(port.getName());
            }
            // The ports must come back in the order 1 to 4.
            assertEquals("[1, 2, 3, 4]", names.toString());
            // the NE's ports and boards as BBInventoyForPM reads them by type: by their properties
            java.util.Properties ofNe = new java.util.Properties();
            ofNe.setProperty("medn", neName);
            assertEquals(4, topo.getInvManager().getObjectListByProperties(4, ofNe).size());
            assertTrue(topo.getInvManager().getObjectListByProperties(3, ofNe).size() > 0);
        } finally {
            // Inventory rows go first by NE name, then extension rows by DN prefix, then the NE
            // itself. The connection is closed after all deletes.
            String[] tables = {"inv_port", "inv_equipment", "inv_equipmentholder"};
            for (int i = 0; i < tables.length; i++) {
                PreparedStatement delete = c.prepareStatement("DELETE FROM " + tables[i] + " WHERE medn = ?");
                delete.setString(1, neName);
                delete.executeUpdate();
            }
            String[] extTables = {"INV_EQUIPMENT_BB", "INV_EQUIPMENTHOLDER_BB"};
            for (int i = 0; i < extTables.length; i++) {
                PreparedStatement delete = c.prepareStatement("DELETE FROM " + extTables[i] + " WHERE exdn LIKE ?");
                // The comma after the name keeps other NEs out: for pmobj-tree12 the pattern does
                // not match rows of pmobj-tree123.
                delete.setString(1, "managedElementId=" + neName + ",%");
                delete.executeUpdate();
            }
            deleteNe(c, neName);
            c.close();
            olt.stop();
        }
    }

    /** The one child of the list, of that type and name. */
    private static MeasurementObject only(List aChildren, String aType, String aName) {
        assertNotNull(aChildren);
        // The list itself is the failure message, so a mismatch shows every child found.
        assertEquals(String.valueOf(aChildren), 1, aChildren.size());
        MeasurementObject child = (MeasurementObject) aChildren.get(0);
        assertEquals(aType, child.getMeasurementObjectType());
        assertEquals(aName, child.getName());
        return child;
    }

    private static int count(PreparedStatement aQuery) throws Exception {
        // COUNT(*) always gives one row, so the first next() is sufficient here.
        ResultSet rs = aQuery.executeQuery();
        rs.next();
        return rs.getInt(1);
    }

    /**
     * An NE of the stand-in, stored and known to the topology of this JVM whether or not another
     * test loaded its MIT before.
     */
    private static void addNe(Connection aConnection, String aName, int aSnmpPort) throws Exception {
        PreparedStatement ne = aConnection.prepareStatement("INSERT INTO managedelement (DN, parentDN, userLabel,"
            + " type, softwareVersion, MOName, IPAddress, SnmpVersion, readCommunity, writeCommunity, SnmpPort,"
            + " operationalState) VALUES (?, 'Network#1', ?, 'GOT6000', '1.0.0', ?, '127.0.0.1', 'v2', 'public',"
            + " 'private', ?, 1)");
        // The DN form here matches the one used to look the NE up in the MIT below and to delete
        // it.
        ne.setString(1, "Network#1_ManagedElement#" + aName);
        ne.setString(2, aName);
        ne.setString(3, aName);
        ne.setInt(4, aSnmpPort);
        ne.executeUpdate();
        // put in the MIT as its load puts stored NEs, without loading it (a later test may)
        if (UTopoAPI.getAPI().getByName(aName) == null) {
            MITImpl.getInstance().addMO(MoPersistenceAPIImpl.getInstance().getMOByModelNameDN("ManagedElement",
                "Network#1_ManagedElement#" + aName), false);
        }
    }

    private static void deleteNe(Connection aConnection, String aName) throws Exception {
        // Removed from the MIT before its row, so the topology of this JVM no longer offers the
        // NE.
        MITImpl.getInstance().deleteMO("Network#1_ManagedElement#" + aName, false);
        PreparedStatement delete = aConnection.prepareStatement("DELETE FROM managedelement WHERE MOName = ?");
        delete.setString(1, aName);
        delete.executeUpdate();
    }

    private static int freePort() throws Exception {
        // Port 0 makes the system choose a free port; the socket is closed so the registry can
        // bind it.
        ServerSocket socket = new ServerSocket(0);
        try {
            return socket.getLocalPort();
        } finally {
            socket.close();
        }
    }
}
