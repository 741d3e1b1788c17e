/*
 * Delegating ICftCore that holds the object passed to its constructor and forwards each of the
 * five calls unchanged, so results and RemoteExceptions come straight from that object.
 */
package com.fenterix.broadband.cft.server.impl;

import com.fenterix.broadband.cft.server.ICftCore;
import com.fenterix.broadband.cft.server.ILoadService;
import com.fenterix.broadband.cft.server.IMountService;
import com.fenterix.broadband.cft.server.IServerFS;
import com.fenterix.broadband.cft.server.ITopoMapService;

import java.rmi.RemoteException;

/**
 * The CftCoreFE class forward all request to the CftCore running in BE side.
 */
public class CftCoreFE implements ICftCore {

  /**
   * Not checked for null; with null, every call throws NullPointerException.
   */
  private final ICftCore cftCoreBE;

  public CftCoreFE(final ICftCore cftCore) {
    this.cftCoreBE = cftCore;
  }

  public String getMode() throws RemoteException {
    return this.cftCoreBE.getMode();
  }

  /**
   * The sub-service objects returned are the wrapped core's own; this class adds no wrapper around
   * them.
   */
  public IServerFS getServerFS() throws RemoteException {
    return this.cftCoreBE.getServerFS();
  }

  public IMountService getMountService() throws RemoteException {
    return this.cftCoreBE.getMountService();
  }

  public ILoadService getLoadService() throws RemoteException {
    return this.cftCoreBE.getLoadService();
  }

  public ITopoMapService getTopoMapService() throws RemoteException {
    return this.cftCoreBE.getTopoMapService();
  }
}
