/*
 * Remote contract for the core service, bound under SERVICE_NAME. It reports the mode and hands
 * out the four sub-service objects, each of which is itself a remote interface.
 */
package com.fenterix.broadband.cft.server;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ICftCore extends Remote {

  public final String SERVICE_NAME = "CFTCoreService";

  /**
   * System property key read by CftCore.getMode; the three constants below are lowercase mode
   * values.
   */
  public final String CFT_MODE = "com.fenterix.broadband.cft.mode";
  public final String SERVER_MODE = "server-only";
  public final String CLIENT_MODE = "client-only";
  public final String BOTH_MODE = "server-client";


  // Get CFT Mode
  public String getMode() throws RemoteException;

  // Get ServerFS instance
  public IServerFS getServerFS() throws RemoteException;

  // Get MountService instance
  public IMountService getMountService() throws RemoteException;

  // Get LoadService instance
  public ILoadService getLoadService() throws RemoteException;

  // Get TopoMapService instance
  public ITopoMapService getTopoMapService() throws RemoteException;
}
