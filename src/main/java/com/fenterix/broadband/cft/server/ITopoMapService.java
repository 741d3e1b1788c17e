/*
 * Remote access to topology maps: a root submap per client, the map tree under a root as a raw
 * Vector, and a submap looked up by its mid string.
 */
package com.fenterix.broadband.cft.server;

import com.fenterix.common.topo.model.USubMap;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

public interface ITopoMapService extends Remote {

  public USubMap getRootMap(final String client) throws RemoteException;

  public Vector getMapTree(final String client, final USubMap root) throws RemoteException;

  public USubMap getSubMap(final String mid) throws RemoteException;

}
