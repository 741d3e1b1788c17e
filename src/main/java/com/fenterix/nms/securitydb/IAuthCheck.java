package com.fenterix.nms.securitydb;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * All Authorization check must implement this interface.
 *
 */
public interface IAuthCheck extends Remote {
    /**
     * Performs the check.
     *
     * @return the check result
     * @throws RemoteException
     */
    public String check() throws RemoteException;

    /**
     *
     * @return the warning message when the client connect to server
     * @throws RemoteException
     */
    public String getWarning() throws RemoteException;

    /**
     *
     * @return the name of this check method.
     */
    public String getName() throws RemoteException;
}
