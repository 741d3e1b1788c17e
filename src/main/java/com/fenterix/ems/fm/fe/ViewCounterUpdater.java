/*
 * Remote RMI callback that receives a sequence number and a version value.
 */
package com.fenterix.ems.fm.fe;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ViewCounterUpdater extends Remote {
    public void update(long seq, long meVersion)
            throws RemoteException;
}
