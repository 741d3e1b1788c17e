/*
 * Remote progress events for a backup run, adding to the base start, cancel check and end a begin
 * and end per named element and per file, the file end carrying a success flag.
 */
package com.fenterix.nfms.client.callback;

import java.rmi.RemoteException;

public interface IBackupConsoleCallBack extends IConsoleCallBack {

    public void beginBackupNe(String neName) throws RemoteException;

    public void beginBackupFile(String neName, String fileType, String remoteFile) throws RemoteException;

    public void endBackupFile(String neName, String fileType, String remoteFile, boolean isOK) throws RemoteException;

    public void endBackupNe(String neName) throws RemoteException;

}
