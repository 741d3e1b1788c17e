package com.fenterix.inms.upm.common.preconfigure.interfaces;

import java.util.HashMap;
import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote interface of the service whose client proxy is PreprocessRemoteImpl_Stub.
 */
public interface PreprocessRemoteIntf extends Remote {
    /**
     * The HashMap passed to save goes over RMI, so its keys and values must be serializable.
     */
    HashMap get() throws RemoteException;

    boolean save(HashMap p1) throws RemoteException;
}
