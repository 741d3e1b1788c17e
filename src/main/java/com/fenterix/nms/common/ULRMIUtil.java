package com.fenterix.nms.common;

import com.fenterix.nms.lite.LiteContext;

import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The class ULRMIUtil provides RMI utilities for EMS modules
 * and components.
 */
public class ULRMIUtil {
    
    private static boolean ENABLE_RMI_SECURITY = false;
    private static boolean firstTimeForRegistry = true;

    /**
     * RMI binding state constants.
     */
    public static final int BINDING_IN_PROGRESS = 0;
    public static final int BOUND_IN_REGISTRY = 1;
    public static final int NOT_BOUND_IN_REGISTRY = 2;

    /**
     * The class ULRMIUtil is never instantiated.
     */
    private ULRMIUtil() {
    }

    /**
     * Binds the given Remote object with the specified name in the RMI registry
     * on the configured server host and RMI port.
     *
     * @param remote the Remote object.
     * @param name the name by which remote clients can access this Remote object.
     * @param enableSecurity not used.
     * @return boolean true if bind object successfully.
     */
    public static boolean bindObjectInRegistry(Remote remote, String name,
            boolean enableSecurity) {
        try {
                // rebind replaces any existing binding under the same name. The URL has the form
                // "//host:port/name".
                Naming.rebind("//" + LiteContext.getServerHost() + ":" + LiteContext.getRmiPort() + "/" + name, remote);
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * UnBind the specified name of a Remote object from the registry on the
     * configured server host and RMI port.
     *
     * @param name The name of the Remote object to be unbind from the registry.
     */
    public static void unbindObjectFromRegistry(String name) throws Exception {
        try {
                Naming.unbind("//" + LiteContext.getServerHost() + ":" + LiteContext.getRmiPort() + "/" + name);
        } catch (RemoteException e) {
             e.printStackTrace();
        } catch (MalformedURLException e) {
             e.printStackTrace();
        }
    }

    /**
     * Returns the references to Remote object registered with specified
     * host, port and name.
     *
     * @param host the host machine which registry is located.
     * @param port the port of the registry.
     * @param name the name of Remote server object used to refer to Remote object.
     * @return the Remote object registered with the given name, null if the
     *                        lookup fails for any reason.
     */
    public static Object lookupObjectInRegistry(String host, String port, String name) {
        try {
            return Naming.lookup("//" + host + ":" + port + "/" + name);
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * Returns the binding state of remote server object. Not implemented,
     * always returns -1.
     * @param name Name of Remote server object.
     */
     public static int getRMIBindStatus(String name) {
    	 return -1 ;
     }
}
