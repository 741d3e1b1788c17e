/*
 * Remote interface through which trap forwarding and its configuration are reached over RMI;
 * ServiceName is the name it is bound under.
 */
package com.fenterix.ems.fm.trap.forward;

import com.fenterix.snmp.snmp2.SnmpPDU;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface TrapForwardIntf extends Remote
{
  // SharedState Internal Interface Name
  public final static String ServiceName = "TrapForwardIntf";
  public void forwardTrap(SnmpPDU pdu, AlarmModel alarm) throws RemoteException;
  public TrapForwardConf readTrapForwardConf() throws RemoteException;
  public void writeTrapForwardConf(TrapForwardConf aTrapForwardConf) throws RemoteException;
  public String getFilterGUIClassName() throws RemoteException;
}
