/*
 * Remote entry point that returns another remote API looked up by a string id.
 */
package com.fenterix.ems.fm.inf;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface GenericFMAPI extends Remote
{
    Remote getAPI(String apiID) throws RemoteException;
}
