/*
 * Remote calls that store and read a PMAttribute for an object named by an id and a type string.
 */
package com.fenterix.inms.upm.common.security;

import java.rmi.RemoteException;
import java.rmi.Remote;

/**
 * Interface of the service that PMSecurityRemoteImpl implements.
 */
public interface PMSecurityRemoteIntf extends Remote {
    boolean setAttribute(String obj_id, String obj_type, PMAttribute attribute) throws RemoteException;

    PMAttribute getAttribute(String obj_id, String obj_type) throws RemoteException;
}
