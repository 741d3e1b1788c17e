package com.fenterix.inms.topoui.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.common.topo.api.UAPIProxy;
import com.fenterix.common.topo.api.UMapAPI;
import com.fenterix.common.topo.api.UTopoAPI;
import com.fenterix.common.topo.model.UMapLink;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TextResourceAPI;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.rmi.Remote;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Map objects created and deleted by the client through the server's topology and map APIs
 * (here a map API on 127.0.0.1 that keeps the groups it is given and refuses a second group of the
 * same label, as the server does with code -95).
 */
public class TServerAgentTest {

    private static Registry registry;
    private static final List<Remote> exported = new ArrayList<Remote>();
    private static final List<String> groupLabels = new ArrayList<String>();
    private static final List<Object> calls = new ArrayList<Object>();

    private static Remote export(Class intf, InvocationHandler handler) throws Exception {
        Remote proxy = (Remote) Proxy.newProxyInstance(intf.getClassLoader(), new Class[] {intf}, handler);
        exported.add(proxy);
        return UnicastRemoteObject.exportObject(proxy, 0);
    }

    @BeforeClass
    public static void startServerStandIn() throws Exception {
        ServerSocket s = new ServerSocket(0);
        int rmiPort = s.getLocalPort();
        s.close();
        registry = LocateRegistry.createRegistry(rmiPort);

        final Remote mapAPI = export(UMapAPI.class, new InvocationHandler() {
            public Object invoke(Object p, Method m, Object[] args) {
                calls.add(m.getName() + ":" + args[0]);
                if (m.getName().equals("addMapSymbol")) {
                    String label = ((UMapSymbol) args[1]).getLabel();
                    if (groupLabels.contains(label)) {
                        return Integer.valueOf(-95);
                    }
                    groupLabels.add(label);
                    return Integer.valueOf(0);
                }
                if (m.getName().equals("deleteMapSymbol")) {
                    return Integer.valueOf(groupLabels.remove(((UMapSymbol) args[1]).getLabel()) ? 0 : -98);
                }
                return null;
            }
        });
        final Remote topoAPI = export(UTopoAPI.class, new InvocationHandler() {
            public Object invoke(Object p, Method m, Object[] args) {
                calls.add(m.getName() + ":" + args[0] + ":" + args[1]);
                return null;
            }
        });
        registry.rebind(UAPIProxy.API_NAME, export(UAPIProxy.class, new InvocationHandler() {
            public Object invoke(Object p, Method m, Object[] args) {
                if (m.getName().equals("getMapAPI")) {
                    return mapAPI;
                }
                if (m.getName().equals("getTopoAPI")) {
                    return topoAPI;
                }
                return null;
            }
        }));

        TextResourceAPI.init();
        ClientEnv.instance().initializeFEAPI("127.0.0.1", "0", String.valueOf(rmiPort));
        Main.getInstance().setClientID(7);
    }

    @AfterClass
    public static void stopServerStandIn() throws Exception {
        for (Remote r : exported) {
            UnicastRemoteObject.unexportObject(r, true);
        }
        UnicastRemoteObject.unexportObject(registry, true);
        ClientEnv.clear();
    }

    private static USubMap group(String label) {
        USubMap group = new USubMap();
        group.setLabel(label);
        group.setSymbolId("group+" + label);
        group.setParentSymbolId("Root_Topo_View.netmap");
        return group;
    }

    @Test
    public void aGroupIsCreatedAndDeletedOnTheServer() {
        assertNull(TServerAgent.getInstance().createGroup(group("Site A")));
        assertTrue(groupLabels.contains("Site A"));
        assertTrue("the server is told which client made the change", calls.contains("addMapSymbol:7"));

        assertNull(TServerAgent.getInstance().deleteGroup(group("Site A")));
        assertTrue(groupLabels.isEmpty());

        assertNull(TServerAgent.getInstance().deleteNode("ne-1"));
        assertTrue(calls.contains("deleteObject:7:ne-1"));
    }

    @Test
    public void aLinkIsDeletedWithItsManagedObject() {
        UMapLink link = new UMapLink();
        link.setLabel("topoA-topoZ");
        link.setSymbolId("Network#1_LinkMO#7");
        link.setObjId("Network#1_LinkMO#7");
        assertNull(TServerAgent.getInstance().deleteLink(link));
        assertTrue(calls.contains("removeLink:Network#1_LinkMO#7"));
    }

    @Test
    public void aRefusalOfTheServerComesBackAsItsMessage() {
        assertNull(TServerAgent.getInstance().createGroup(group("Site B")));
        assertEquals("A group of this name already exists.", TServerAgent.getInstance().createGroup(group("Site B")));
        assertEquals("Unknown map object.", TServerAgent.getInstance().deleteGroup(group("Nowhere")));
    }
}
