package com.fenterix.rmi;

import java.net.InetAddress;
import java.rmi.Naming;
import java.rmi.Remote;
import java.rmi.registry.LocateRegistry;
import java.util.HashMap;
import java.util.Map;

/**
 * This repository is used for enable Registry server and bind some services on
 * it, if this bound feature is on server side. Be reminded, only the naming
 * rules have difference between server side and client side. This can be used
 * on client side to lookup services conveniently.
 * 
 */
public  class RMIRepository
{

    public static class RMIKey
    {
        /**
         * The host is resolved here, which may block on a name lookup. An unresolvable host or
         * port -1 becomes IllegalArgumentException.
         */
        public RMIKey(String aHost, int aPort) throws IllegalArgumentException
        {
            try
            {
                if (InetAddress.getByName(aHost) == null)
                {
                    throw new Exception("Error to parse host name by InetAddress: " + aHost);
                }
                else if (aPort == -1)
                {
                    throw new Exception("Given wrong port value -1.");
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace(System.err);
                throw new IllegalArgumentException("Illegal arguments to initial RMIKey by " + aHost + "," + aPort);
            }
            host = aHost;
            port = aPort;
        }

        public boolean equals(Object obj)
        {
            if (obj instanceof RMIKey)
            {
                RMIKey temp = (RMIKey) obj;
                // Host names are compared without regard to case.
                return temp.host.equalsIgnoreCase(host) && temp.port == port;
            }
            return false;
        }

        public int hashCode()
        {
            return host.hashCode() * 31 + port;
        }

        String host;
        int port;
    }

    /**
     * Instances come only from getRepository or enableLocaleRegistry, which cache one per key.
     */
    private RMIRepository(RMIKey key)
    {
        _key = key;
    }

    /**
     * Get the repository accroding to the key
     * @param key the given key to get right repository
     * @return repository lookuped by given key.
     */
    public static synchronized RMIRepository getRepository(RMIKey key)
    {
        RMIRepository repository = _repository.get(key);
        if (repository == null)
        {
            repository = new RMIRepository(key);
            _repository.put(key, repository);
        }
        return repository;
    }

    /**
     * This method can be used on server side to enable rmi registry service.
     * After successful, an repository object is returned.
     * @param port the registry port to reserve for bound
     * @return repository which is keyed by the correct ip and port.
     */
    public static synchronized RMIRepository enableLocaleRegistry(int port)
    {
        try
        {
            RMIKey key = new RMIKey(InetAddress.getLocalHost().getHostAddress(), port);
            LocateRegistry.createRegistry(port);
            RMIRepository repository = new RMIRepository(key);
            _repository.put(key, repository);
            return repository;
        }
        catch (Exception ex)
        {
            ex.printStackTrace(System.err);
        }
        return null;
    }

    /**
     * This method can be deployed on server side to bind service object to RMI
     * registry for remote call.
     * Different RMI server has different RMI registry service, make sure "key"
     * has been set correct before call
     * 
     * @param obj : the service implement object
     * @param rmiName : the service name defined in remote interface
     * @param rebound :if required rebind the existed object, set true. if need
     *            to keep original one, set false.
     * @return boolean : success or failure
     */
    public boolean bindObjectInRegistry(Remote obj, String rmiName, boolean rebound)
    {
        try
        {

            if (rebound)
            {
                Naming.rebind(getRmiUrl() + rmiName, obj);
            }
            else
            {
                Naming.bind(getRmiUrl() + rmiName, obj);
            }
            _mapping.put(rmiName, obj);
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace(System.err);
            return false;
        }
    }

    /**
     * This method can be used on client side to get remote call by RMI naming.
     * Same as @link:method lookupObjectInRegistry(String rmiName, long wait);
     * But when get is failed, dont be wait.
     * 
     * @param rmiName the bound service name
     * @return obj: if failure, it will return null.
     */
    public Object lookupObjectInRegistry(String rmiName)
    {
        return _lookupObjectInRegistry(rmiName);
    }
    
    /**
     * The local cache is checked first. On a miss the registry is queried and the stub cached.
     * Later calls return the cached stub and never query the registry again.
     */
    private Object _lookupObjectInRegistry(String rmiName)
    {
        Object obj = _mapping.get(rmiName);

        if (null == obj)
        {
            System.err.println("=================NO service bound for "
                    + rmiName
                    + " by RMIRepository, please skip it if it's client side.");
            try
            {
                obj = Naming.lookup(getRmiUrl() + rmiName);
            }
            catch (Exception e)
            {
                e.printStackTrace(System.err);
                return null;
            }
        }
        
        if (null != obj)
            _mapping.put(rmiName, ((Remote) obj));
        return obj;
    }
    
    /**
     * This method can be used on client side to get remote call by RMI naming.
     * But when server is starting up, client may not be got correct service
     * object,here set a "wait" time before client get the service
     * 
     * @param rmiName the bound service name
     * @param wait milliseconds to wait before a second lookup
     * @return obj: if failure, it will return null.
     */
    public Object lookupObjectInRegistry(String rmiName, long wait)
    {
        Object obj = _lookupObjectInRegistry(rmiName);
        if ((null == obj) && (0 != wait))
        {
            try
            {
                Thread.sleep(wait);
                obj = _lookupObjectInRegistry(rmiName);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        return obj;
    }

    /**
     * This method can be used on server side to unbind object from registry
     * 
     * @param rmiName
     *            the bound service name
     * @return the unbinded object
     */
    public Object unbindFromRegistry(String rmiName)
    {
        try
        {
            Naming.unbind(getRmiUrl() + rmiName);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return _mapping.remove(rmiName);
    }

    public RMIKey getKey()
    {
        return _key;
    }

    /**
     * Example: host "myhost" and port 1099 give "//myhost:1099/".
     */
    private String getRmiUrl()
    {
        return "//" + _key.host + ":" + _key.port + "/";
    }

    private Map<String, Remote> _mapping = new HashMap<String, Remote>();
    /**
     * Shared across the JVM. Only the synchronized static methods touch it.
     */
    private static Map<RMIKey, RMIRepository> _repository = new HashMap<RMIKey, RMIRepository>(1);
    private RMIKey _key;
}
