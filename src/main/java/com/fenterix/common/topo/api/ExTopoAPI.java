/*
 * Remote contract for querying NEs that match a criteria model, listing NE types, running an
 * install or sync action on NEs for a client, and changing an MO's label. Every call can fail with
 * RemoteException.
 */
package com.fenterix.common.topo.api;

import com.fenterix.common.topo.model.NEListCriteriaModel;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

public interface ExTopoAPI extends Remote {


  public Vector getNEList(NEListCriteriaModel theCriteria) throws
      RemoteException;

  public String[] getNETypes() throws RemoteException;

  public Vector syncNE(int clientId, String action, Vector mes) throws
      RemoteException;

  public String modifyMOLabel(int clientId, String meName, String newLabel) throws
      RemoteException;


  public static final String ACTION_INSTALLNE = "install";
  public static final String ACTION_SYNCNE    = "sync";
}
