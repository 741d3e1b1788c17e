/*
 * Remote callback taking a raw protocol data unit; listeners register per port through TrapAPI.
 */
package com.fenterix.ems.fm.trap;

import com.fenterix.snmp.sas.DefaultProtocolDataUnit;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface SocketListener extends Remote {
   void receivedData(DefaultProtocolDataUnit data) throws RemoteException;
}
