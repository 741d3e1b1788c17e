/*
 * Declares the remote heartbeat contract: collector registration, a periodic keepAlive by IP, and
 * fetching the manager's parameter map, with every method able to throw RemoteException or
 * PmException.
 */
package com.fenterix.inms.upm.server.collectorManager.hbm;

import com.fenterix.inms.upm.server.exceptions.PmException;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;

public interface PMCollectorHeartBeatCheck
    extends Remote {
  public int registerPMcollector(String ipAddr, String port,
                                 int nodeCapacity, List nodesAssigned) throws
      RemoteException, PmException;

  public int keepAlive(String ipAddr) throws RemoteException, PmException;

  public HashMap getParameters() throws RemoteException, PmException;
}
