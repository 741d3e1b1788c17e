/*
 * Remote RMI contract for producing object names, with the separators that generated names use.
 * API_NAME gives the string under which the service is presumably bound.
 */
package com.fenterix.inms.topodb.naming;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;

public interface NamingService
    extends Remote, Serializable {
  public static final String NAME_SEP = "_";
  public static final String TYPE_SEP = "#";

  public String generate(String containerName, String moType) throws
      RemoteException;

  public String generate(String containerName, String moType, String keyValue) throws
      RemoteException;

  public boolean update(String key, String instance) throws RemoteException;

  public void delete(String key) throws RemoteException;

  public String lookup(String key) throws RemoteException;

  public static final String API_NAME = "MONamingService";
}
