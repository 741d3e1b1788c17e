/*
 * Declares the RMI calls for references between ReferInstance pairs: add, check and release a
 * reference between two instances, list the references of one instance as an array, and ask
 * whether an instance is referenced. Every call except getRef returns an OperationResult.
 */
package com.fenterix.inms.upm.common.reference.interfaces;

import com.fenterix.inms.upm.common.reference.entities.ReferInstance;
import com.fenterix.util.misc.OperationResult;
import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote interface of the service whose client proxy is ReferUtilRemoteImpl_Stub.
 */
public interface ReferUtilIntf extends Remote {
    OperationResult addRef(ReferInstance p1, ReferInstance p2) throws RemoteException;

    OperationResult checkRef(ReferInstance p1, ReferInstance p2) throws RemoteException;

    ReferInstance[] getRef(ReferInstance p1) throws RemoteException;

    OperationResult isReferenced(ReferInstance p1) throws RemoteException;

    OperationResult releaseRef(ReferInstance p1, ReferInstance p2) throws RemoteException;
}
