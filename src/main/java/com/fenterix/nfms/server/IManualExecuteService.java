/*
 * Remote interface for running a save, backup or upgrade right away. Save and backup name a task
 * by key, and backup also gives a folder. Upgrade takes its settings as Properties. Each call
 * passes a callback for the matching console.
 */
package com.fenterix.nfms.server;

import com.fenterix.nfms.client.callback.IBackupConsoleCallBack;
import com.fenterix.nfms.client.callback.ISaveConsoleCallBack;
import com.fenterix.nfms.client.callback.IUpgradeConsoleCallBackup;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Properties;

public interface IManualExecuteService extends Remote
{
    public void executeSave(String taskKey, ISaveConsoleCallBack callback) throws RemoteException;
    public void executeBackup(String taskKey, String backupFolder, IBackupConsoleCallBack callback) throws RemoteException;
    public void executeUpgrade(Properties config, IUpgradeConsoleCallBackup callback) throws RemoteException;
}

//End of File
