/*
 * RMI callback that receives each SMEvent the notifier delivers.
 */
package com.fenterix.nms.securitydb;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface SMListener extends Remote
{
    public void update(SMEvent event)
    throws RemoteException;
}
