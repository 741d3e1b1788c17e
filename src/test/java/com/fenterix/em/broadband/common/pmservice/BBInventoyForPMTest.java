/*
 * Starts a combined server in-process, inserts one NE into the database and the topology, and
 * answers inventory requests with a proxy. The proxy returns one board converted from chassis 1,
 * slot 3, board 1. BBInventoyForPM reaches that proxy through an InventoryManager and gets a
 * filter that measures every board. It is then asked for the SLOT objects of the NE for a board
 * measurement type, and the one slot returned must be named 3. The NE row and its managed object
 * are removed in finally.
 */
package com.fenterix.em.broadband.common.pmservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.fenterix.common.inventory.api.InventoryAPI;
import com.fenterix.common.topo.api.UAPIProxyImpl;
import com.fenterix.em.broadband.common.inventory.InventoryManager;
import com.fenterix.em.broadband.common.inventory.ModelConverter;
import com.fenterix.em.broadband.common.inventory.model.Board;
import com.fenterix.em.broadband.common.inventory.model.Chassis;
import com.fenterix.em.broadband.common.inventory.model.Port;
import com.fenterix.em.broadband.common.inventory.model.Slot;
import com.fenterix.em.broadband.common.pmservice.conf.FilterInf;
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
import com.fenterix.nms.topodb.ULManagedObject;
import com.fenterix.rmi.RMIRepository;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Job "the PM server lists an NE's objects of a type": for a measurement type measured on boards,
 * the OMC's topology service (BBInventoyForPM) gives each board of the NE under its chassis and
 * slot, as the board's DN names them. Needs the MariaDB database of db/setup.sh (for the NE).
 */
public class BBInventoyForPMTest {
    @Test
    public void aBoardsSlotIsTheSlotItSitsIn() throws Exception {
        // The database parameters are loaded once per run; a DBAccessException here is taken as an
        // earlier load in the same run.
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
        }
        // Fails with a hint when DBAccess gives no instance.
        assertNotNull("no database connection: has db/setup.sh run?", DBAccess.getInstance());
        // Reads the release configuration and starts the app context in COMBO mode before any RMI
        // or topology call below.
        LiteReleaseInfoReader.loadConfiguration();
        BEFEContext.setServerMode("COMBO");
        AppContext.getContext().initialApp(new String[] {"COMBO"});
        // A fresh registry on a free port serves the server-side API, so the test does not need a
        // fixed port.
        int rmiPort = freePort();
        LocateRegistry.createRegistry(rmiPort);
        ScoaAPI.initMeAsServerSideAPI("127.0.0.1", String.valueOf(rmiPort));
        new UAPIProxyImpl(); // the users' rights on NEs, as the server starts them

        // Used as the DN suffix, user label and MO name of the test NE; the clock digits vary it
        // between runs.
        String neName = "pmobj-board" + System.nanoTime() % 100000;
        Connection c = DBAccess.getInstance().getConnection(true);
        try {
            // Inserts the NE as an SNMP v2 GOT6000 with software 1.0.0 under Network#1; its DN is
            // Network#1_ManagedElement# plus the name.
            PreparedStatement ne = c.prepareStatement("INSERT INTO managedelement (DN, parentDN, userLabel,"
                + " type, softwareVersion, MOName, IPAddress, SnmpVersion, readCommunity, writeCommunity, SnmpPort,"
                + " operationalState) VALUES (?, 'Network#1', ?, 'GOT6000', '1.0.0', ?, '127.0.0.1', 'v2', 'public',"
                + " 'private', 161, 1)");
            ne.setString(1, "Network#1_ManagedElement#" + neName);
            ne.setString(2, neName);
            ne.setString(3, neName);
            ne.executeUpdate();
            // When the topology does not know the NE by name yet, its managed object is read from
            // persistence and added to the MIT, so getByName can find it below.
            if (UTopoAPI.getAPI().getByName(neName) == null) {
                MITImpl.getInstance().addMO(MoPersistenceAPIImpl.getInstance().getMOByModelNameDN("ManagedElement",
                    "Network#1_ManagedElement#" + neName), false);
            }

            // the NE's inventory: one board, board 1 in slot 3 of chassis 1, as the inventory
            // server gives it by its properties
            Chassis chassis = new Chassis();
            chassis.setIndex("1");
            Slot slot = new Slot();
            slot.setIndex("3");
            Board board = new Board();
            board.setIndex("1");
            // Builds the single board entry the proxy hands out from the NE's topology object and
            // the chassis, slot and board indexes.
            final Object equipment = ModelConverter.convertBoard(UTopoAPI.getAPI().getByName(neName), chassis, slot, board);
            // A dynamic proxy stands in for the inventory server: getInvObjectsByProperties with
            // inv_type_board returns a one-element list with the board, and every other call
            // returns null.
            InventoryAPI inventory = (InventoryAPI) Proxy.newProxyInstance(InventoryAPI.class.getClassLoader(),
                new Class[] {InventoryAPI.class}, new InvocationHandler() {
                    public Object invoke(Object aProxy, Method aMethod, Object[] anArgs) {
                        if (aMethod.getName().equals("getInvObjectsByProperties") && "inv_type_board".equals(anArgs[0])) {
                            return Arrays.asList(new Object[] {equipment});
                        }
                        return null;
                    }
                });
            // The proxy is exported on an anonymous port and bound as InventoryAPI in a second
            // registry on another free port, the host and port the InventoryManager below is
            // given.
            int inventoryPort = freePort();
            LocateRegistry.createRegistry(inventoryPort);
            UnicastRemoteObject.exportObject(inventory, 0);
            RMIRepository.getRepository(new RMIRepository.RMIKey("127.0.0.1", inventoryPort))
                .bindObjectInRegistry(inventory, "InventoryAPI", true);

            BBInventoyForPM topo = new BBInventoyForPM();
            topo.setInvManager(new InventoryManager("127.0.0.1", inventoryPort));
            // a measurement type measured on every board
            Field filter = BBInventoyForPM.class.getDeclaredField("fInventoryFilter");
            // The field is private, so it is opened by reflection and the filter below is set on
            // this instance only.
            filter.setAccessible(true);
            filter.set(topo, new FilterInf() {
                public boolean filter(ULManagedObject aMo, Object anObject, String aMeasurementType) {
                    return true;
                }
                public List filterPortList(ULManagedObject aMo, List aPortList, String aMeasurementType) {
                    return aPortList;
                }
                // Board is the only level measured for the type, so the objects come from boards.
                public List getMeasumentTypeLevels(String aNeType, String aNeVersion, String aMeasurementType) {
                    return Arrays.asList(new String[] {"BOARD"});
                }
                public Map getFilterObjectsGroupByLevel(String aNeType, String aNeVersion) {
                    return new HashMap();
                }
                public boolean isBoardLevelSupported(Board aBoard, List aBoardObjectInfos, String aMeasurementType) {
                    return true;
                }
                // The port level is refused, so no ports enter the result.
                public boolean isPortLevelSupport(Port aPort, List aPortObjectInfos, String aMeasurementType) {
                    return false;
                }
            });
            // A board CPU measurement for GOT6000 1.0.0, the same type and software version as the
            // inserted NE.
            MeasurementType boardType = new MeasurementType("BroadBand", "GOT6000", "Board", "BoardCpu", "1.0.0");
            // The NE as a measurement object under the root, named by the NE name.
            MeasurementObject node = new MeasurementObject(MeasurementObject.getRootMeasurementObject(), neName, neName, "NE");
            // Asks for the SLOT objects of the NE; with one board in slot 3, the answer is a
            // single object named 3.
            List slots = topo.getMeasureObjectsByType("root", node, boardType, "SLOT");
            assertEquals(1, slots.size());
            assertEquals("3", ((MeasurementObject) slots.get(0)).getName());
        } finally {
            // Runs even when an assertion fails: removes the managed object from the MIT and the
            // NE row by MO name, then closes the connection.
            MITImpl.getInstance().deleteMO("Network#1_ManagedElement#" + neName, false);
            PreparedStatement delete = c.prepareStatement("DELETE FROM managedelement WHERE MOName = ?");
            delete.setString(1, neName);
            delete.executeUpdate();
            c.close();
        }
    }

    /**
     * Binds port 0 so the system picks a free port, then closes the socket and returns that port
     * number.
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
