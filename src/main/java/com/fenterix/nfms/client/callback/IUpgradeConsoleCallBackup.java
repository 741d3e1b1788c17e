/*
 * Upgrade-progress events on top of the base callback: a begin and end per named element, and
 * around each image download a begin and an end with its success flag.
 */
package com.fenterix.nfms.client.callback;

import java.rmi.RemoteException;

public interface IUpgradeConsoleCallBackup extends IConsoleCallBack {

    public void beginUpgradeNe(String neName) throws RemoteException;

    public void beginDownloadImage(String neName, String fileType, String remoteFile) throws RemoteException;

    public void endDownloadImage(String neName, String fileType, String remoteFile, boolean isOK) throws RemoteException;

    public void endUpgradeNe(String neName) throws RemoteException;

}
