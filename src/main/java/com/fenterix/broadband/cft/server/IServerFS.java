/*
 * Remote browsing and editing of the server file system through ServerFile handles: get the root,
 * walk parents and children, and create or delete directories and files.
 */
package com.fenterix.broadband.cft.server;

import com.fenterix.broadband.cft.unit.impl.ServerFile;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface IServerFS extends Remote {

  public ServerFile getRoot() throws RemoteException;

  public boolean hasChildren(ServerFile pathname) throws RemoteException;

  public ServerFile mkDir(ServerFile parent, String dir) throws RemoteException;

  /**
   * Overload taking a complete handle; it returns a boolean rather than the new ServerFile.
   */
  public boolean mkDir(ServerFile dir) throws RemoteException;

  public ServerFile newFile(ServerFile parent, String name) throws RemoteException;

  public boolean deleteFile(ServerFile pathname) throws RemoteException;


  public ServerFile getParent(final ServerFile pathname) throws RemoteException;

  public ServerFile[] getChildren(ServerFile pathname) throws RemoteException;
}
