/*
 * Checks that the trap forwarding window builds its three tabs when the server's configuration
 * carries empty destination and filter lists. The class setup creates an RMI registry on PORT,
 * binds an exported proxy implementing TrapForwardIntf under its ServiceName, and points Main's
 * session fields at that registry. The teardown unexports the registry. The window is built and
 * disposed on the event thread.
 */
package com.fenterix.ems.fm.trap.forward.gui;

import static org.junit.Assert.assertEquals;

import com.fenterix.ems.fm.trap.forward.TrapForwardConf;
import com.fenterix.ems.fm.trap.forward.TrapForwardIntf;
import com.fenterix.inms.topoui.Main;

import java.lang.reflect.Proxy;
import java.rmi.Remote;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Vector;

import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The trap forwarding window against a server whose trap forwarding configuration names no filter
 * panel class. Needs a display (Xvfb).
 */
public class SnmpTrapForwardConfigFrameTest {

    static {
        // as on the programs' command lines (README): dynamic proxies instead of the tree's _Stub classes
        System.setProperty("java.rmi.server.ignoreStubClasses", "true");
    }

    /**
     * createRegistry throws if another process already holds this port, so the whole class fails
     * to start.
     */
    static final int PORT = 29080;

    /**
     * Kept so that the teardown can unexport this same registry object.
     */
    static Registry registry;

    @BeforeClass
    public static void bindServer() throws Exception {
        registry = LocateRegistry.createRegistry(PORT);
        // rebind replaces any earlier binding of the name. exportObject with port 0 lets RMI pick
        // an anonymous port for the proxy, and with ignoreStubClasses set the reference handed out
        // is a dynamic proxy stub.
        registry.rebind(TrapForwardIntf.ServiceName, UnicastRemoteObject.exportObject((Remote) Proxy.newProxyInstance(
            SnmpTrapForwardConfigFrameTest.class.getClassLoader(), new Class[] {TrapForwardIntf.class},
            (proxy, method, args) -> {
                // Only readTrapForwardConf answers with data: a configuration whose lists are
                // empty Vectors, so the window gets no destinations or rules rather than null
                // lists. Every other method returns null.
                if (method.getName().equals("readTrapForwardConf")) {
                    TrapForwardConf conf = new TrapForwardConf();
                    conf.setDestinationIpList(new Vector());
                    conf.setFilterRuleList(new Vector());
                    return conf;
                }
                return null;
            }), 0));
        // the client's session, which the window hands to the fault client
        Main.SERVER_NAME = "127.0.0.1";
        // RMI_PORT is held as a string, so the port number is converted.
        Main.RMI_PORT = String.valueOf(PORT);
    }

    @AfterClass
    public static void unbind() throws Exception {
        // With force set to true the registry is unexported even if calls are still in progress,
        // so it does not keep listening into later test classes of the same JVM.
        UnicastRemoteObject.unexportObject(registry, true);
    }

    @Test
    public void theWindowOpensWithItsFilterTabWhenTheServerNamesNoPanel() throws Exception {
        final SnmpTrapForwardConfigFrame[] window = new SnmpTrapForwardConfigFrame[1];
        // The one-element array carries the window out of the lambda, which cannot assign a local
        // variable.
        SwingUtilities.invokeAndWait(() -> window[0] = new SnmpTrapForwardConfigFrame());
        // Relies on the tabbed pane being the first child of the content pane; the cast fails
        // otherwise.
        JTabbedPane tabs = (JTabbedPane) window[0].getContentPane().getComponent(0);
        assertEquals(3, tabs.getTabCount());
        SwingUtilities.invokeAndWait(window[0]::dispose);
    }
}
