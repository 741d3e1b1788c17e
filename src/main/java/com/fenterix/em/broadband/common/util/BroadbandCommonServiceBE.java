/*
 * The remote contract for inventory sync: the back-end process binds itself under API_NAME, and
 * front-end code looks it up by that name.
 */
package com.fenterix.em.broadband.common.util;

import com.fenterix.nms.topodb.ULManagedObject;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote interface of the broadband common back-end service
 */
public interface BroadbandCommonServiceBE extends Remote, Serializable {
    
    static final String API_NAME = "BBCommonService";
    
    public void syncInventory(ULManagedObject aManagedObject) throws RemoteException;

}
