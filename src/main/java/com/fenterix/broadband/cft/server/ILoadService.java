package com.fenterix.broadband.cft.server;

import com.fenterix.broadband.cft.loader.EraseContext;
import com.fenterix.broadband.cft.loader.LoadContext;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ILoadService extends Remote {

  // transfer file from Node to local host
  public int upload2Proxy(String loadHandlerClazz, LoadContext context) throws RemoteException;

  // transfer file from local host to Node
  public int downloadFromProxy(String loadHandlerClazz, LoadContext context) throws RemoteException;

  // erase remote file from Node
  public int eraseNodeFile(EraseContext context) throws RemoteException;


  /**
   * Returns a path in the proxy home built from the last path segment of remoteFileName.
   */
  public String createProxyFile(String remoteFileName) throws RemoteException;

  /**
   * Deletes only files beneath the proxy home; other paths are left alone.
   */
  public void deleteProxyFile(String fileName) throws RemoteException;


  /**
   * Returns the block index reached so far, or 0 for an unknown or cleared load.
   */
  public int getCurrentProgress(String loadId) throws RemoteException;

  /**
   * Has no effect for an unknown loadId.
   */
  public void stopOneLoad(String loadId) throws RemoteException;
}
