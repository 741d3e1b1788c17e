/*
 * Exposes the shared ReferUtil instance over RMI. Extending UnicastRemoteObject exports this
 * object when it is constructed, and the constructor then obtains ReferUtil.getInstance(). Each
 * remote method checks the initialized flag and then passes its arguments straight to ReferUtil,
 * returning its result unchanged.
 */
package com.fenterix.inms.upm.server.reference.implement;

import com.fenterix.inms.upm.common.reference.entities.ReferInstance;
import com.fenterix.inms.upm.common.reference.interfaces.ReferUtilIntf;
import com.fenterix.inms.upm.server.reference.ReferUtil;
import com.fenterix.util.misc.OperationResult;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/** 
 *  Remote implementation of ReferUtilIntf, delegating to ReferUtil.
 */
public class ReferUtilRemoteImpl extends UnicastRemoteObject
    implements ReferUtilIntf {

    private ReferUtil referUtil = null;
    /**
     * Guards every delegating method. It becomes true at the end of the constructor, and nothing
     * shown resets it.
     */
    private boolean initialized = false;
    
    public ReferUtilRemoteImpl()  throws RemoteException {
        // This runs after the superclass constructor has exported the object. If that export
        // throws RemoteException, no instance is produced and this line is never reached.
        referUtil = ReferUtil.getInstance();
        initialized = true;
    }
    
    /**
     * Throws IllegalStateException while initialized is false. Every remote method below calls
     * this before delegating, so an unready object fails loudly instead of calling through
     * referUtil.
     */
    public void assertInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Service has not been initialized !");
        }
    }

    public OperationResult addRef(
                         ReferInstance referenced,
                         ReferInstance referencee) 
                  throws RemoteException {
        assertInitialized(); 
        return referUtil.addRef(referenced, referencee);
    }

    public OperationResult releaseRef(
                         ReferInstance referenced,
                         ReferInstance referencee)
                  throws RemoteException {
        assertInitialized();    
        return referUtil.releaseRef(referenced, referencee);
    }
    
    public OperationResult checkRef(
                         ReferInstance referenced,
                         ReferInstance referencee)
                  throws RemoteException {
        assertInitialized();    
        return referUtil.checkRef(referenced, referencee);
    }   
    
    public OperationResult isReferenced(ReferInstance referenced) 
                  throws RemoteException {
        assertInitialized(); 
        return referUtil.isReferenced(referenced);
    }

    public ReferInstance[] getRef(ReferInstance referenced) 
                  throws RemoteException {
        assertInitialized(); 
        return referUtil.getRef(referenced);
    }
}
