/*
 * Remote lookup that returns a TCA service by name, typed as TCARemoteIntf.
 */
package com.fenterix.inms.upm.common.tca.frame;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface TCAServiceRemoteIntf extends Remote
{
  public TCARemoteIntf getService(String serviceName) throws RemoteException;
}
