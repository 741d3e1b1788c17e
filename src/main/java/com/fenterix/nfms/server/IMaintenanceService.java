/*
 * Remote interface for server-wide maintenance settings, with a get and a save method for each:
 * the root location and the retry, timeout, FTP, TFTP and clearance contexts. Clearance can also
 * be stopped. Clients can register a status-change listener under a session ID.
 */
package com.fenterix.nfms.server;

import com.fenterix.nfms.client.view.backup.clearance.IStatusChangedListener;
import com.fenterix.nfms.core.ftpconfig.FTPConfigContext;
import com.fenterix.nfms.core.ftpconfig.TFTPConfigContext;
import com.fenterix.nfms.core.job.clearance.ClearanceContext;
import com.fenterix.nfms.core.retry.RetryContext;
import com.fenterix.nfms.core.timeout.TimeoutContext;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface IMaintenanceService extends Remote
{
    /**
     * NfmsStartFE binds this service under this registry name and unbinds it at shutdown.
     */
    public static final String MAINTENANCE_SERVICE        = "MaintenanceService";
    /**
     * These interface constants name the clearance task, its module and its handle class, and are
     * visible to any code that imports this type.
     */
    public static final String CLEARANCE_TASK_NAME        = "Backup_Clearance_Task";
    public static final String CLEARANCE_TASK_MODULE_NAME = "BackupClearanceGroup";
    public static final String CLEARANCE_TASK_HANDLE_CLASS = "ClearanceTask";
    public String getRootLocation() throws RemoteException;
    public void saveRootLocation(String rootLocation) throws RemoteException;
    
    public RetryContext getRetryContext() throws RemoteException;
    public void saveRetryContext(RetryContext retryContext) throws RemoteException;
    
    public TimeoutContext getTimeoutContext() throws RemoteException;    
    public void saveTimeoutContext(TimeoutContext timeoutContext) throws RemoteException;
    
    public FTPConfigContext getFTPConfigContext() throws RemoteException;    
    public void saveFTPConfigContext(FTPConfigContext ftpConfigContext) throws RemoteException;
    
    public TFTPConfigContext getTFTPConfigContext() throws RemoteException;
    public void saveTFTPConfigContext(TFTPConfigContext tfptConfigContext) throws RemoteException;
    
    public ClearanceContext getClearanceContext() throws RemoteException;
    public void saveClearanceContext(ClearanceContext clearanceContext) throws RemoteException;
    
    public void stopClearance() throws RemoteException;
    
    /**
     * Removal takes only the session ID, so the ID given at registration is the sole handle for
     * removing that listener.
     */
    public void registryStatusChangedListener(String sessionId, IStatusChangedListener listener) throws RemoteException;
    public void removeStatusChangedListener(String sessionId) throws RemoteException;
}

//End of File
