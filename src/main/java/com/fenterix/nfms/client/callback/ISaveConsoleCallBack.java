/*
 * Adds save-progress events to the base callback: a begin per name, and an end reporting whether
 * that save succeeded.
 */
package com.fenterix.nfms.client.callback;

import java.rmi.RemoteException;

public interface ISaveConsoleCallBack extends IConsoleCallBack {

    public void beginSaveNE(String neName) throws RemoteException;

    public void endSaveNE(String neName, boolean isSuccess) throws RemoteException;

}
