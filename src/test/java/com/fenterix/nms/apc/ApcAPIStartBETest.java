/*
 * Checks that ApcAPIStartBE reports itself initialized only after callMain has bound "apcAPI" in
 * the RMI registry on LiteContext's port. The first run points the port at a free port where no
 * registry listens, and the second creates a registry on another free port. Beforehand, a
 * UFaultAPI proxy whose every method returns null is put into NMSUtil.bindObjTable. The fault API
 * entry, the static RMI port and the exported registry are all undone in finally.
 */
package com.fenterix.nms.apc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.fm.inf.UFaultAPI;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.LiteServerProcess;

import java.lang.reflect.Proxy;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

import org.junit.Test;

/**
 * The apcAPI service (a process of conf/PlugIn_ProcessRegistry_BE.xml) reports itself initialized
 * only once it is bound in the server's RMI registry.
 */
public class ApcAPIStartBETest
{
    @Test
    public void initializedOnlyWhenBound() throws Exception
    {
        // The RMI port is static and shared with other code, so it is saved here and put back in
        // finally.
        int oldPort = LiteContext.getRmiPort();
        // the fault API that registerAPI waits for, as the server binds it
        NMSUtil.bindObjTable.put("UFaultAPI", Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] { UFaultAPI.class }, (proxy, method, args) -> null));
        Registry registry = null;
        try
        {
            // Nothing listens on a fresh free port, so the bind in callMain has no registry to
            // reach.
            LiteContext.setRmiPort(LiteServerProcess.freePort());
            ApcAPIStartBE noRegistry = new ApcAPIStartBE();
            noRegistry.callMain(null);
            assertFalse("initialized with no registry to bind in", noRegistry.isInitialized());

            int port = LiteServerProcess.freePort();
            registry = LocateRegistry.createRegistry(port);
            LiteContext.setRmiPort(port);
            ApcAPIStartBE bound = new ApcAPIStartBE();
            bound.callMain(null);
            // The same class now sees a registry on the port it is given, so only the binding
            // differs between the two runs.
            assertTrue("bound but not initialized", bound.isInitialized());
            assertTrue(registry.lookup("apcAPI") != null);
        }
        finally
        {
            NMSUtil.bindObjTable.remove("UFaultAPI");
            LiteContext.setRmiPort(oldPort);
            if (registry != null)
            {
                // Unexporting frees the port and the registry's threads even if an assertion
                // failed.
                UnicastRemoteObject.unexportObject(registry, true);
            }
        }
    }
}
