/*
 * Root remote service that clients look up under SERVICE_NAME to reach the task manager, topology,
 * manual-execution and download services, as well as per-user client configuration, the server
 * file separator and the about text.
 */
package com.fenterix.nfms.server;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface INfmsCoreService extends Remote
{
    public static final String SERVICE_NAME = "NfmsCoreService";
    /**
     * Privilege IDs that ClientConfigure checks with the authorization manager.
     */
    public static final String PRIVILEGE_SAVE = "NFMS_SAVE";
    public static final String PRIVILEGE_BACKUP = "NFMS_BACKUP";
    public static final String PRIVILEGE_UPGRADE = "NFMS_UPGRADE";
    public ITaskManager getTaskManager() throws RemoteException;
    public ClientConfigure getClientConfigure(String user) throws RemoteException;
    public ITopoMapService getTopoMapService() throws RemoteException;
    public IManualExecuteService getManualExecuteService() throws RemoteException;
    public String getFileSep() throws RemoteException;
    public String getAboutInfo() throws RemoteException;
    public IDownloadService getDownloadService() throws RemoteException;
}

//End of File
