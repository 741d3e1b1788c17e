package com.fenterix.ems.epon.topo.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.client.login.LoggedInClient;
import com.fenterix.common.topo.api.UMapAPI;
import com.fenterix.common.topo.discovery.model.DiscoveryNode;
import com.fenterix.common.topo.discovery.model.SNMPDiscoveryNode;
import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.nms.lite.LiteServerProcess;
import com.fenterix.nms.lite.configfilereader.InformationModelConfigReader;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.topo.TopoAPI;
import com.fenterix.nms.logdb.LogMgr;
import com.fenterix.nms.logdb.UserOPLog;

import device.OltStandIn;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Jobs "create an NE for a GOT6000 from the client and see it on the map" and "NE discovery":
 * the calls of the create-NE dialog (UMapAPI.createNE, as UINEAUP makes it) and of the NE
 * discovery dialog (searchNode, installNode, as UINEDiscover makes them) on the server started as
 * the README starts it go through DiscoveryDaemon, NECreatorMgr and DiscoveryMgr to the GOT6000
 * creator that conf/inms/EMS_Discovery_Impl_RegistryConf.xml registers; it asks the OLT stand-in
 * (127.0.0.1, a free port) by SNMP whether it is a GOT6000, the NE is stored with its SNMP port and
 * its symbol is put on the root map; NE Properties' save of a new label (modifyNE, as UINEAUP
 * calls it) is logged as the operation Modify NE; the NE's inventory sync puts a PON folder per port on
 * the NE's map, with a splitter and the port's ONUs (CommonInventoryObserver). Needs the MariaDB
 * database of db/setup.sh with no NE at 127.0.0.1 (the creator refuses a second NE at an address).
 */
public class CreateGot6000NeTest
{
    private static OltStandIn olt;
    private static int snmpPort;
    private static LiteServerProcess lite;
    private static TopoAPI topo;
    private static UMapAPI map;
    private static File data;

    @BeforeClass
    public static void startServerAndDevice() throws Exception
    {
        // the stand-in's OLT with a PON board (GPM1A) in slot 5 and two ONUs on its port 1
        data = File.createTempFile("olt", ".txt");
        Files.write(data.toPath(), (new String(Files.readAllBytes(Paths.get("stubs/device/olt.txt")), "UTF-8")
                + "1.3.6.1.4.1.40476.1.3.20.1.1.1.2.4.1.2.1280 u 0\n"
                + "1.3.6.1.4.1.40476.1.3.20.1.1.1.2.4.1.3.1280 i 2\n"
                + "1.3.6.1.4.1.40476.1.3.20.1.1.1.2.4.1.5.1280 s T1CardGPM1A\n"
                + "1.3.6.1.4.1.40476.1.3.20.1.3.1.5.1.4.5.1.1 s V1.0\n"
                + "1.3.6.1.4.1.40476.1.3.20.1.3.1.5.1.4.5.1.2 s V1.0\n").getBytes("UTF-8"));
        olt = new OltStandIn(data.getPath());
        snmpPort = olt.start(0);
        lite = new LiteServerProcess("topo-createne");
        boolean inService = lite.start();
        assertTrue(lite.output(), inService);
        Registry registry = LocateRegistry.getRegistry("127.0.0.1", lite.rmiPort);
        topo = (TopoAPI) registry.lookup(TopoAPI.API_NAME);
        map = (UMapAPI) registry.lookup("umapapi");
        InformationModelConfigReader.loadConfiguration();
    }

    @AfterClass
    public static void stopServerAndDevice() throws Exception
    {
        if (lite != null) {
            lite.stop();
        }
        olt.stop();
        data.delete();
    }

    @Before
    public void noNEAtTheAddress() throws Exception
    {
        Assume.assumeTrue("an NE at 127.0.0.1 is in the database", topo.getMEListByAddress("127.0.0.1").isEmpty());
    }

    @After
    public void deleteTheNE() throws Exception
    {
        for (Object one : topo.getMEListByAddress("127.0.0.1")) {
            ManagedElement me = (ManagedElement) one;
            for (Object symbol : map.getMapSymbolsByObjkey(me.getMOName())) {
                map.deleteMapSymbol(-999, (UMapSymbol) symbol);
            }
            if (topo.getMEByMoName(me.getMOName()) != null) {
                topo.deleteMO(me.getDN());
            }
        }
        LoggedInClient.waitForNoNEInDatabase("127.0.0.1");
    }

    /** The one GOT6000 at 127.0.0.1 and its one symbol on the root map, with the label. */
    private static void assertOnTheMap(String label) throws Exception
    {
        List mes = topo.getMEListByAddress("127.0.0.1");
        assertEquals(1, mes.size());
        ManagedElement stored = (ManagedElement) mes.get(0);
        assertEquals("GOT6000", stored.getType());
        assertEquals(label, stored.getUserLabel());
        assertEquals(String.valueOf(snmpPort), stored.getProperties().getProperty("SnmpPort"));

        Vector symbols = map.getMapSymbolsByObjkey(stored.getMOName());
        assertEquals(1, symbols.size());
        UMapSymbol symbol = (UMapSymbol) symbols.get(0);
        assertEquals("Root_Topo_View.netmap", symbol.getParentSymbolId());
        assertEquals(label, symbol.getLabel());
    }

    @Test
    public void anInstalledGot6000IsCreatedAndShownOnTheMap() throws Exception
    {
        String label = "olt" + System.nanoTime() % 100000;
        create(label);
        assertOnTheMap(label);
    }

    /** Creates the GOT6000 at 127.0.0.1 as the create-NE dialog does. */
    private static void create(String label) throws Exception
    {
        ManagedElement me = new ManagedElement();
        me.setUserLabel(label);
        me.setType("GOT6000");
        me.setIpAddress("127.0.0.1");
        me.setOperationState(ManagedElement.OPSTATE_MANAGED);
        Properties snmp = new Properties();
        snmp.setProperty("snmpPort", String.valueOf(snmpPort));
        snmp.setProperty("readCommunity", "public");
        snmp.setProperty("writeCommunity", "private");
        me.setProperties(snmp);
        UMapLeaf ne = new UMapLeaf();
        ne.setSymbolId(me.getObjectInstance());
        ne.setParentSymbolId("Root_Topo_View.netmap");
        ne.setObjId(me.getObjectInstance());
        ne.setObjType("GOT6000");
        ne.setLabel(label);
        ne.setX(120);
        ne.setY(80);
        ne.setViewname("Root_Topo_View.netmap");

        Vector created = map.createNE(-999, me, ne);
        assertEquals(1, created.size());
        assertTrue(String.valueOf(created.get(0)), created.get(0) instanceof UMapLeaf);
    }

    @Test
    public void aRelabelledNEIsLoggedAsModifyNE() throws Exception
    {
        create("olt" + System.nanoTime() % 100000);
        ManagedElement me = (ManagedElement) topo.getMEListByAddress("127.0.0.1").get(0);
        UMapLeaf ne = (UMapLeaf) map.getMapSymbolsByObjkey(me.getMOName()).get(0);
        String label = me.getUserLabel() + "b";
        me.setUserLabel(label);
        ne.setLabel(label);
        assertNull(map.modifyNE(-999, me, ne, false));
        assertOnTheMap(label);
        LogMgr logs = (LogMgr) LocateRegistry.getRegistry("127.0.0.1", lite.rmiPort).lookup("LogFEMgr");
        LoggedInClient.waitFor("Modify NE of " + label + " in the operation log", () -> {
            for (UserOPLog one : logs.getUserOPLogMgrAPI().getAllLog()) {
                if (label.equals(one.getOperateObj()) && "Modify NE".equals(one.getOperation())) {
                    return Boolean.TRUE;
                }
            }
            return null;
        });
    }

    @Test
    public void theInventorySyncPutsThePonFolderWithItsSplitterAndOnusOnTheMap() throws Exception
    {
        create("olt" + System.nanoTime() % 100000);
        ManagedElement me = (ManagedElement) topo.getMEListByAddress("127.0.0.1").get(0);
        List<String> onus = LoggedInClient.waitFor("PON 1-5-1 with its splitter and ONUs on the NE's map", () -> {
            List<String> labels = new ArrayList<String>();
            for (Object group : map.getMapSymbolsByObjkey(me.getMOName())) {
                for (Object pon : group instanceof USubMap ? children((UMapSymbol) group, "__pon__") : new Vector()) {
                    for (Object splitter : "1-5-1".equals(((UMapSymbol) pon).getLabel()) ? children((UMapSymbol) pon, "__splitter__") : new Vector()) {
                        for (Object onu : children((UMapSymbol) splitter, "__onu__")) {
                            labels.add(((UMapSymbol) onu).getLabel());
                        }
                    }
                }
            }
            Collections.sort(labels);
            return labels.size() == 2 ? labels : null;
        });
        assertEquals("[1-5-1-1, 1-5-1-2]", onus.toString());
    }

    /** The symbols of the type directly under the symbol on the server's map. */
    private static List<Object> children(UMapSymbol parent, String type) throws Exception
    {
        List<Object> found = new ArrayList<Object>();
        for (Object child : map.getMapTree(parent.getSymbolId())) {
            if (type.equals(((UMapSymbol) child).getObjType())) {
                found.add(child);
            }
        }
        return found;
    }

    @Test
    public void aDiscoveredGot6000IsInstalledOnTheMap() throws Exception
    {
        SNMPDiscoveryNode node = new SNMPDiscoveryNode();
        node.setIpAddress("127.0.0.1");
        node.setNEType("GOT6000");
        node.setReadCommunity("public");
        node.setWriteCommunity("private");
        node.setSnmpport(snmpPort);

        DiscoveryNode found = map.searchNode(node);
        assertNotNull(found);
        assertFalse(found.isExist());
        assertEquals("GOT6000_127.0.0.1", found.getUserLabel());
        found.setParentSymbolID("Root_Topo_View.netmap");
        assertNull(map.installNode(-999, "Root_Topo_View.netmap", found));
        assertOnTheMap("GOT6000_127.0.0.1");

        DiscoveryNode again = map.searchNode(node);
        assertTrue(again.isExist());
        assertEquals(((ManagedElement) topo.getMEListByAddress("127.0.0.1").get(0)).getMOName(), again.getMoName());
    }
}
