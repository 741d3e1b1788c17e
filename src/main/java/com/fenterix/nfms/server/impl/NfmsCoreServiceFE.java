/*
 * Front-end wrapper that forwards each core service request to another INfmsCoreService given at
 * construction, such as an NfmsCoreServiceBE or its remote stub, and returns that object's answer
 * unchanged. The one exception is getFileSep, which is answered locally.
 */
package com.fenterix.nfms.server.impl;

import com.fenterix.nfms.server.ClientConfigure;
import com.fenterix.nfms.server.IDownloadService;
import com.fenterix.nfms.server.IManualExecuteService;
import com.fenterix.nfms.server.INfmsCoreService;
import com.fenterix.nfms.server.ITaskManager;
import com.fenterix.nfms.server.ITopoMapService;

import java.io.File;
import java.rmi.RemoteException;

public class NfmsCoreServiceFE implements INfmsCoreService {

    private final INfmsCoreService coreServiceBE;

    public NfmsCoreServiceFE(INfmsCoreService coreServiceBE) {
        if (coreServiceBE == null) {
            // Rejecting null here makes a missing back end fail at construction rather than on the
            // first forwarded call.
            throw new NullPointerException();
        }
        this.coreServiceBE = coreServiceBE;
    }

    public ITaskManager getTaskManager() throws RemoteException {
        return coreServiceBE.getTaskManager();
    }

    public ClientConfigure getClientConfigure(String userName)
            throws RemoteException {
        return coreServiceBE.getClientConfigure(userName);
    }

    public ITopoMapService getTopoMapService() throws RemoteException {
        return coreServiceBE.getTopoMapService();
    }

    public IManualExecuteService getManualExecuteService() throws RemoteException {
        return coreServiceBE.getManualExecuteService();
    }

    public String getFileSep() throws RemoteException {
        // Answered from this JVM's File.separator instead of being forwarded. When the back end
        // runs in another JVM on a different platform, the two separators can differ.
        return File.separator;
    }

    public String getAboutInfo() throws RemoteException {
        return coreServiceBE.getAboutInfo();
    }

    public IDownloadService getDownloadService() throws RemoteException {
        return coreServiceBE.getDownloadService();
    }

}
