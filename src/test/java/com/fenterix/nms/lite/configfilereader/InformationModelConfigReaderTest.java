/*
 * Checks that the client's model lookup recovers when its first read of the information model from
 * the server fails. A proxy ServerInfoAPI answers getInfoModelConfigData with a single
 * ManagedElement model. A proxy factory throws RemoteException on its first call. Both are
 * exported and served from a private RMI registry on a free port, and the client-side API is
 * pointed at that registry. Two lookups of the same model follow: the first finds an item without
 * a db table name, and the second finds the server's. The finally block unexports all three remote
 * objects.
 */
package com.fenterix.nms.lite.configfilereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.client.rmi.ServerClientAPIFactory;
import com.fenterix.nms.lite.client.rmi.ServerInfoAPI;

import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Hashtable;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/**
 * A client reads the information model from the server (ServerInfoAPI.getInfoModelConfigData,
 * through the "remoteobjectfactory" of the server's RMI registry) at its first model lookup; when
 * that read fails once, a later lookup reads it again instead of finding no model ever after.
 */
public class InformationModelConfigReaderTest
{
    @Test
    public void aLookupAfterAFailedReadFindsTheServersModels() throws Exception
    {
        Hashtable models = new Hashtable();
        // The only model the server hands out; the second lookup expects "ManagedElement" as its
        // db table name.
        models.put("ManagedElement", new ModelItem("ManagedElement", "ManagedElement", "ME", false, "ManagedElement",
                "com.fenterix.nms.lite.momodel", "AbstractMO", null, true, new Hashtable()));
        // Every method other than getInfoModelConfigData answers null, so the reader can use
        // nothing else of this API.
        ServerInfoAPI info = (ServerInfoAPI) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { ServerInfoAPI.class }, (p, m, a) -> "getInfoModelConfigData".equals(m.getName()) ? models : null);
        // Counts calls to any method of the factory, so only the very first call fails, whichever
        // method it is.
        AtomicInteger calls = new AtomicInteger();
        ServerClientAPIFactory factory = (ServerClientAPIFactory) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { ServerClientAPIFactory.class }, (p, m, a) -> {
                    // the server is busy at the first call
                    if (calls.getAndIncrement() == 0) {
                        throw new RemoteException("server temporarily unavailable");
                    }
                    return "getServerInfoAPI".equals(m.getName()) ? info : null;
                });
        // Asks the system for a free port and closes the probe before the registry takes that
        // port.
        int port;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        Registry registry = LocateRegistry.createRegistry(port);
        try {
            // Exported so that, when the factory returns it over RMI, the client receives its stub
            // rather than the proxy itself.
            UnicastRemoteObject.exportObject(info, 0);
            // exportObject returns the stub, and that stub is what the registry binds under the
            // factory's API name.
            registry.bind(ServerClientAPIFactory.apiName, UnicastRemoteObject.exportObject(factory, 0));
            ScoaAPI.initMeAsClientSideAPI("127.0.0.1", String.valueOf(port));

            // This lookup meets the failing call, so the item it finds carries no db table name.
            assertNull(InformationModelConfigReader.getModelItembyModelName("ManagedElement").getDbTablename());
            // Passes only if this lookup reads the model from the server again instead of keeping
            // the empty result.
            assertEquals("ManagedElement", InformationModelConfigReader.getModelItembyModelName("ManagedElement").getDbTablename());
        } finally {
            // Forced unexport of all three, registry included, so the port and the RMI listeners
            // do not outlive the test.
            UnicastRemoteObject.unexportObject(factory, true);
            UnicastRemoteObject.unexportObject(info, true);
            UnicastRemoteObject.unexportObject(registry, true);
        }
    }
}
