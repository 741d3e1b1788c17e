/*
 * Server-side core service that hands out the other services. Construction reads the configuration
 * from the NfmsCore singleton and registers a new NFMSTaskObserverImpl with the task API, so task
 * changes reach the notification server from then on. The task manager, topology map service and
 * manual execute service are each created on first request and then reused. The client
 * configuration and download service are built anew on every call.
 */
package com.fenterix.nfms.server.impl;

import com.fenterix.common.topo.api.UAPIProxyImpl;
import com.fenterix.common.topo.api.UMapAPI;
import com.fenterix.inms.topodb.UTopoAPI;
import com.fenterix.nfms.conf.IConfiguration;
import com.fenterix.nfms.core.NfmsCore;
import com.fenterix.nfms.server.ClientConfigure;
import com.fenterix.nfms.server.IDownloadService;
import com.fenterix.nfms.server.IManualExecuteService;
import com.fenterix.nfms.server.INfmsCoreService;
import com.fenterix.nfms.server.ITaskManager;
import com.fenterix.nfms.server.ITopoMapService;
import com.fenterix.nms.securitydb.AuthMgrImpl;
import com.fenterix.nms.taskapi.UTaskAPIImpl;
import com.fenterix.nms.taskapi.UTaskObserver;

import java.io.File;
import java.rmi.RemoteException;

public final class NfmsCoreServiceBE implements INfmsCoreService {

    private final IConfiguration config;

    public NfmsCoreServiceBE() throws RemoteException {
        config = NfmsCore.getCore().getConfig();

        UTaskObserver observer = new NFMSTaskObserverImpl();
        // Each NfmsCoreServiceBE that is built registers a further observer, so building two
        // registers two.
        UTaskAPIImpl.getInstance().registerObserver(observer);
    }

    /**
     * Lazily filled, then reused for the life of this object; because the getter is synchronized,
     * concurrent first calls still create only one TaskManagerImpl.
     */
    private ITaskManager taskManager = null;

    public synchronized ITaskManager getTaskManager() throws RemoteException {
        if (taskManager == null) {
            taskManager = new TaskManagerImpl(UTaskAPIImpl.getInstance());
        }
        return taskManager;
    }

    private ITopoMapService topoService = null;

    public synchronized ITopoMapService getTopoMapService() throws RemoteException {
        if (topoService == null) {
            // The map API is fetched only on first use and combined with the topology API and the
            // config read at construction.
            UMapAPI mapapi = UAPIProxyImpl.getProxyHandle().getMapAPI();
            topoService = new TopoMapService(mapapi, UTopoAPI.getAPI(), config);
        }
        return topoService;
    }

    public ClientConfigure getClientConfigure(String userName) throws RemoteException {
        return new ClientConfigure(config, userName, AuthMgrImpl.theAuthMgrAPI
                .getAuthorizationMgrAPI());
    }

    private IManualExecuteService ctcService = null;

    public synchronized IManualExecuteService getManualExecuteService() throws RemoteException {
        if (ctcService == null) {
            ctcService = new ManualExecuteService();
        }
        return ctcService;
    }

    public String getFileSep() throws RemoteException {
        return File.separator;
    }

    public String getAboutInfo() throws RemoteException {
        return config.getAboutInfo();
    }

    /**
     * Unlike the cached services, a new DownloadService is returned on every call, with no
     * locking.
     */
    public IDownloadService getDownloadService() throws RemoteException {
        return new DownloadService();
    }
}
