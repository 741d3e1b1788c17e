/*
 * Remote callback that receives special events, either one event as Properties or several at once
 * in a Vector.
 */
package com.fenterix.ems.fm.inf;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Properties;
import java.util.Vector;

public interface SpecialEventListener extends Remote
{
    void receive(java.util.Properties event) throws RemoteException;
    void receive(Vector events) throws RemoteException;
}
