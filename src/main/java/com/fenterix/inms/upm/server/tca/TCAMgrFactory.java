/*
 * Builds TCAMgrIntf implementations by reflection from a class name and caches one instance per
 * name, so repeated getService calls with the same name share an object.
 */
package com.fenterix.inms.upm.server.tca;

import java.util.Hashtable;

/**
 * Creates and caches TCA manager services by class name.
 *
 */

public class TCAMgrFactory 
{
    /**
     * Maps class name to the created manager; Hashtable makes each single get and put
     * synchronized.
     */
    private Hashtable existService = new Hashtable();
    private Object lockObj = new Object();
    private static TCAMgrFactory tcaMgrFactory = null;
    
    private TCAMgrFactory()
    {
    }
    
    /**
     * Lazy creation; the method-level lock stops two threads from each building a factory.
     */
    public static synchronized TCAMgrFactory getInstance()
    {
        if (tcaMgrFactory != null)
            return tcaMgrFactory;
        tcaMgrFactory = new TCAMgrFactory();
        return tcaMgrFactory;
    }
    
    public TCAMgrIntf getService(String serviceName)
    {
        // The fast path reads without lockObj. The second lookup under the lock makes sure that
        // two threads racing on the same name create only one instance.
        TCAMgrIntf service = (TCAMgrIntf)existService.get(serviceName);
        if(service == null)
        {
            synchronized(lockObj)
            {
                service = (TCAMgrIntf)existService.get(serviceName);
                if(service == null)
                {
                    try
                    {
                        // Needs a public no-argument constructor. On any failure the stack trace
                        // is printed, nothing is cached and null is returned, so a later call
                        // tries again.
                        service = (TCAMgrIntf)Class.forName(serviceName).newInstance();
                        existService.put(serviceName,service);
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }
        return service;
    }
    
}
