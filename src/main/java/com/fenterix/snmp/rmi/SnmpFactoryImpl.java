/*
 * Server-side factory. The UnicastRemoteObject constructor exports it, and each synchronized
 * createTarget call builds and returns a separate SnmpTargetImpl, so every call yields its own
 * target state.
 */
package com.fenterix.snmp.rmi;

import com.fenterix.snmp.snmp2.DefaultSnmpAPI;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class SnmpFactoryImpl extends UnicastRemoteObject implements SnmpFactory {

    public SnmpFactoryImpl() throws RemoteException {
        if (DefaultSnmpAPI.info) System.err.println("SnmpFactoryImpl()");
    }

    public synchronized SnmpTarget createTarget() throws RemoteException {
        if (DefaultSnmpAPI.info) System.err.println("createTarget()");
        return new SnmpTargetImpl();
    }

}
