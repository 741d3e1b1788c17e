/*
 * Remote mount: picks a mounter by the context's getMoType(), passes it the context and the given
 * root, and returns that same root object. An unsupported type becomes a MountException naming it.
 */
package com.fenterix.broadband.cft.server.impl;

import com.fenterix.broadband.cft.config.UnsupportedNodeException;
import com.fenterix.broadband.cft.context.Context;
import com.fenterix.broadband.cft.mounter.IMounter;
import com.fenterix.broadband.cft.mounter.MountException;
import com.fenterix.broadband.cft.mounter.MounterFactory;
import com.fenterix.broadband.cft.server.IMountService;
import com.fenterix.broadband.cft.unit.IMutableUnit;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class MountService extends UnicastRemoteObject implements IMountService {

  /**
   * The empty constructor still runs UnicastRemoteObject's constructor, which exports the object
   * on creation; that is why it can throw RemoteException.
   */
  public MountService() throws RemoteException {
  }

  public IMutableUnit mount(Context context, IMutableUnit root) throws RemoteException {
    try {
      IMounter mounter = MounterFactory.newMounter(context.getMoType());

      mounter.mount(context, root);

      return root;
    } catch (UnsupportedNodeException e) {
      e.printStackTrace();
      throw new MountException("Unsupport node type:" + context.getMoType());
    }
  }
}
