/*
 * Client-side entry point to the NFMS server. It looks up the core service over RMI once, caches
 * the sub-services it hands out, and turns RemoteException into the unchecked ClientCoreException.
 * The constructor registers this object on the "TopicOfNFMS" notification topic.
 * processNotification then routes each event by type to the task observer, the download table
 * model, or the backup clearance listener. Manual operations run in one thread group whose live
 * count drives isAppActive. shutdown deregisters from notifications, drops the cached observers
 * and shuts down the log client.
 */
package com.fenterix.nfms.client;

import com.fenterix.common.notification.UNotificationEvent;
import com.fenterix.common.notification.nc.UNotificationClient;
import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.nfms.client.callback.impl.TaskObserverCallBack;
import com.fenterix.nfms.client.util.ClientUtil;
import com.fenterix.nfms.client.view.backup.clearance.BackupClearanceView;
import com.fenterix.nfms.client.view.backup.download.DownloadTableModel;
import com.fenterix.nfms.event.DownloadCallbackEvent;
import com.fenterix.nfms.event.TaskChangedNotification;
import com.fenterix.nfms.server.ClientConfigure;
import com.fenterix.nfms.server.IDownloadService;
import com.fenterix.nfms.server.IManualExecuteService;
import com.fenterix.nfms.server.INfmsCoreService;
import com.fenterix.nfms.server.ITaskManager;
import com.fenterix.nfms.server.ITopoMapService;
import com.fenterix.nfms.util.RMIUtil;

import java.rmi.RemoteException;

public class Client implements IClient {
    private UNotificationClient fClient;
    
    public Client() {
        try {
            // If the host lookup or client creation throws, the error is only printed and fClient
            // stays null, which is why shutdown checks it before use.
            fClient = new UNotificationClient(UTopoUIContext.getInstance().getBEServerHost(), "TopicOfNFMS");
            fClient.register(this, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }
    
    public ClientConfigure getClientConfigure() {
        try {
            return getCoreService().getClientConfigure(ClientUtil.getLoginUser());
        } catch (RemoteException e) {
            throw new ClientCoreException(e);
        }        
    }
    
    private INfmsCoreService coreService = null;
    /**
     * This is the only synchronized getter; the other lazy getters are unsynchronized but each
     * reaches the server through this one.
     */
    public synchronized INfmsCoreService getCoreService() {
        if (coreService == null) {
            coreService = (INfmsCoreService) RMIUtil.lookupAPI("NfmsCoreService");
        }
        return coreService;
    }
    
    private ITopoMapService topoMapService = null;
    public ITopoMapService getTopoMapService() {
        // A RemoteException leaves the field null, so the next call tries again; after the first
        // success the same proxy is returned.
        if (topoMapService == null) {
            try {
                topoMapService = getCoreService().getTopoMapService();
            } catch (RemoteException e) {
                throw new ClientCoreException(e);
            }
        }        
        return topoMapService;
    }
    
    private ITaskManager taskManager = null;
    public ITaskManager getTaskManager() {
        if (taskManager == null) {
            try {
                taskManager = getCoreService().getTaskManager();
            } catch (RemoteException e) {
                throw new ClientCoreException(e);
            }
        }        
        return taskManager;
    }
    
    public IManualExecuteService getManualExecuteService() {
        try {
            // Not cached: every call asks the core service again.
            return getCoreService().getManualExecuteService();
        } catch (RemoteException e) {
            throw new ClientCoreException(e);
        }        
    }
    
    private TaskObserverCallBack observerCallBack = null; 
    public TaskObserverCallBack getObserverCallBack() {
        if (observerCallBack == null) {
            try {
                observerCallBack = new TaskObserverCallBack();
            } catch (RemoteException  e) {
                throw new ClientCoreException();
            }            
        }
        return observerCallBack;
    }
    
    public boolean isAppActive() {
        // True while any thread started through startThread, or any thread later created in the
        // same group, is alive; ClientFrame.exitFrame uses this to refuse closing.
        return activeThreads.activeCount() > 0;
    }
    
    public void start() {
    }
    
    /**
     * Field initializers run before the constructor body whatever their position, so this group
     * exists before startThread is first called.
     */
    private ThreadGroup activeThreads = new ThreadGroup("NFMS Manual Operation Threads");
    public void startThread(Runnable runnable) {
        Thread thread = new Thread(activeThreads, runnable);
        thread.start();
    }
    
    public void shutdown() {
        try{
            //deregister this client from the notification service.
            if (fClient != null) {
                fClient.deregister(this);
                fClient.shutdown();
            }
            
            if (observerCallBack != null) {
                // Clearing the references means a later getter call builds fresh instances.
                observerCallBack = null;
            }
            
            if (fDownloadObserver != null) {
                fDownloadObserver = null;
            }
            //Shut down the log client.
            LogClient.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    IDownloadService fDownloadService = null;
    public IDownloadService getDownloadService() {
        if (fDownloadService == null) {
            try {
                fDownloadService = getCoreService().getDownloadService();
            } catch (RemoteException re) {
                throw new ClientCoreException(re);
            }
        }
        return fDownloadService;
    }

    DownloadTableModel fDownloadObserver = null;
    public DownloadTableModel getDownloadObserver() {
        if (fDownloadObserver == null) {
            try {
                fDownloadObserver = new DownloadTableModel();
            } catch (Exception re) {
                throw new ClientCoreException(re);
            }
        }
        return fDownloadObserver;
    }
    
    public void processNotification(UNotificationEvent event) {
        // Events from any other topic are ignored.
        if (!"TopicOfNFMS".equals(event.getTopic())) {
            return;
        }
        int eventType = event.getEventType();
        // Type 100000 carries a TaskChangedNotification, 200000 a DownloadCallbackEvent and 300000
        // an Integer state; a payload of any other class is skipped.
        switch(eventType) {
        case 100000:
            if (event.getObj() instanceof TaskChangedNotification) {
                TaskChangedNotification notification = (TaskChangedNotification) event.getObj();
                try {
                    // Errors from the task observer are printed rather than thrown, so one bad
                    // update does not stop later notifications; the download branch below has no
                    // such guard.
                    getObserverCallBack().update(notification.getTaskState(), notification.getTask());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            break;
        case 200000:
            if (event.getObj() instanceof DownloadCallbackEvent) {
                DownloadCallbackEvent notification = (DownloadCallbackEvent) event.getObj();
                getDownloadObserver().callback(notification.getCopy(), notification.getTaskName());
            }
            break;
        case 300000:
        	if (event.getObj() instanceof Integer) {
				Integer newState = (Integer) event.getObj();
				// The clearance state goes to a listener held statically by BackupClearanceView,
				// not to an observer owned by this client.
				BackupClearanceView.getListener().onChanged(newState);
			}
            break;
        }
    }

}
