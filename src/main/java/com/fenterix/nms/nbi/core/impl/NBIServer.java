/*
 * Process-wide registry that routes requests to registered services and pools their display
 * strings. handleSyncRequest asks each service in registration order and hands the request to the
 * first one whose canServe accepts it, returning null when none does. addService and removeService
 * keep the service list and the merged string map in step.
 */
package com.fenterix.nms.nbi.core.impl;

import com.fenterix.nms.logdb.UserOPLogMgr;
import com.fenterix.nms.logdb.impl.LogMgrBEImpl;
import com.fenterix.nms.nbi.common.Request;
import com.fenterix.nms.nbi.common.Response;
import com.fenterix.nms.nbi.core.IService;
import com.fenterix.util.StringMap;

import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

public class NBIServer {
    private List<IService> fServices = new LinkedList<IService>();
    private StringMap fStringMap = new StringMap(new TreeMap<String, String> ());
    
    public UserOPLogMgr getUserOpLogger (){
    	
    	return LogMgrBEImpl.theUserOPLogMgr;
    }

    private NBIServer() {
    }
    private static NBIServer _server = null;
    /**
     * Creates the single instance on first use; it is synchronized so concurrent first calls share
     * one object.
     */
    public static synchronized NBIServer getServer() {
        if (_server == null) {
            _server = new NBIServer();
        }
        return _server;
    }

    public Response handleSyncRequest(Request aRequest) {
        IService service = null;
        for(int i=0;i<fServices.size();i++) {
            service = fServices.get(i);
            if(service.canServe(aRequest)) {
                return service.syncRequest(aRequest);
            }
        }
        return null;
    }

    public void addService(IService aService) {
        if(aService == null)return;
        // A service already present by equals is ignored, so its strings are merged only once.
        if(!fServices.contains(aService)) {
          fServices.add(aService);
          fStringMap.putAll(aService.getStringMap().toMap());
        }
    }

    public void removeService(IService aService) {
        if(aService == null)return;
        fServices.remove(aService);
        // The service's strings are removed even if the service was never added.
        fStringMap.removeAll(aService.getStringMap().toMap());
    }

    public String getString(String errorMessage) {
       if(fStringMap == null) return errorMessage;
       return fStringMap.getString(errorMessage);
    }
}
