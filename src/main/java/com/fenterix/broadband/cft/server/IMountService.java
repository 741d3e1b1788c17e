/*
 * Remote mount call that takes a context and a root unit; MountService returns the same root it
 * was given.
 */
package com.fenterix.broadband.cft.server;

import com.fenterix.broadband.cft.context.Context;
import com.fenterix.broadband.cft.unit.IMutableUnit;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface IMountService extends Remote {

  public IMutableUnit mount(Context context, IMutableUnit root) throws RemoteException;
}
