package com.fenterix.nms.tools.monitor.beMngr.server;

import static org.junit.Assert.assertTrue;

import java.rmi.server.RemoteObject;

import org.junit.Test;

/**
 * Job "server monitor": the Server Monitor window asks the back end's monitor (BEMonitorManager)
 * for its BeServerDetails service and reads the server's details through it, as the server tree
 * and the Server Info tab do. With the README's dynamic proxies the service comes back as a proxy.
 */
public class BEMonitorImplTest {

    @Test
    public void serverDetailsAreReadThroughTheServiceTheMonitorHandsOut() throws Exception {
        // as the README's java command lines: dynamic proxies, not the tree's pre-built stubs
        System.setProperty("java.rmi.server.ignoreStubClasses", "true");
        // Called through the remote reference, so getAPI's result comes back as a client would
        // receive it.
        BEMonitor remote = (BEMonitor) RemoteObject.toStub(new BEMonitorImpl());
        BeServerDetails details = (BeServerDetails) remote.getAPI("BeServerDetails");
        // The OS type is expected to begin with this JVM's os.name.
        assertTrue(details.getServerDetails().getOsType().startsWith(System.getProperty("os.name")));
    }
}
