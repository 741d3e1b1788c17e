/*
 * RMI server object exported through UnicastRemoteObject. It delegates save and get to a single
 * PreprocessLocalImpl built in the constructor, and turns any exception from that delegate into
 * false or null.
 */
package com.fenterix.inms.upm.server.preconfigure.services;

import com.fenterix.inms.upm.common.preconfigure.interfaces.PreprocessRemoteIntf;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;

public class PreprocessRemoteImpl extends UnicastRemoteObject implements PreprocessRemoteIntf {

    PreprocessLocalImpl preprocessLocalImpl;

    public PreprocessRemoteImpl() throws RemoteException {
        System.out.println("PreprocessRemoteImpl start");
        this.preprocessLocalImpl = new PreprocessLocalImpl();
    }

    @Override
    public boolean save(HashMap tzinfo) throws RemoteException {
        try {
            return preprocessLocalImpl.save(tzinfo);
        } catch (Exception ex) {
            // A thrown exception and a statement that returned false both reach the caller as
            // false.
            return false;
        }
    }

    @Override
    public HashMap get() throws RemoteException {
        try {
            return preprocessLocalImpl.get();
        } catch (Exception ex) {
            return null;
        }
    }
}
