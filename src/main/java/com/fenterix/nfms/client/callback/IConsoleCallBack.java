/*
 * Base remote callback: start and end bracket an operation, and isCanceled lets the caller poll
 * for cancellation.
 */
package com.fenterix.nfms.client.callback;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface IConsoleCallBack extends Remote {

    public void start() throws RemoteException;

    public boolean isCanceled() throws RemoteException;

    public void end() throws RemoteException;

}
