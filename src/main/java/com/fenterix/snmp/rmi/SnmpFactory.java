/*
 * Remote factory interface whose single operation hands out an SnmpTarget remote reference.
 */
package com.fenterix.snmp.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface SnmpFactory extends Remote {
    public final String SERVICE_NAME = "com.fenterix.snmp.SnmpFactory";
    public SnmpTarget createTarget() throws RemoteException ;
}
