/*
 * Exposes the security manager's attribute read and write to remote callers over RMI through
 * PMSecurityRemoteIntf. Each call is forwarded unchanged to the shared PMSecurityMgrServer
 * instance. The no-argument UnicastRemoteObject constructor exports the object when it is created.
 */
package com.fenterix.inms.upm.server.security;

import com.fenterix.inms.upm.common.security.PMAttribute;
import com.fenterix.inms.upm.common.security.PMSecurityRemoteIntf;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class PMSecurityRemoteImpl extends UnicastRemoteObject
                 implements PMSecurityRemoteIntf{

    public PMSecurityRemoteImpl()  throws RemoteException { }

    public boolean setAttribute(String obj_id, String obj_type, PMAttribute attribute) throws RemoteException {
        return PMSecurityMgrServer.getInstance().setAttribute(obj_id, obj_type, attribute);
    }

    public PMAttribute getAttribute(String obj_id, String obj_type) throws RemoteException {
        return PMSecurityMgrServer.getInstance().getAttribute(obj_id, obj_type);
    }
}
