/*
 * Thin wrapper over the remote topology service that turns each RemoteException into an unchecked
 * InternalException.
 */
package com.fenterix.broadband.cft.client;

import com.fenterix.broadband.cft.InternalException;
import com.fenterix.broadband.cft.server.ITopoMapService;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.UTopoUIContext;

import java.rmi.RemoteException;
import java.util.Vector;

public class TopoMapClient {

    private ITopoMapService service;

    public TopoMapClient(ITopoMapService service){
        this.service = service;
    }

    /**
     * Looks up a sub map by its ID alone, without the user name.
     */
    public USubMap getSubMap(String subMapId){
        try{
            return service.getSubMap(subMapId);
        }catch (RemoteException e){
           throw new InternalException(e);
        }
    }

    /**
     * The root map is requested with the name of the user currently logged in to the UI context.
     */
    public USubMap getRootMap() {
        try{
            return service.getRootMap(UTopoUIContext.getInstance().getLoginUserName());
        }catch(RemoteException e){
            throw new InternalException(e);
        }
    }

    /**
     * Passes the given sub map together with the login user name; the returned Vector comes
     * straight from the service.
     */
    public Vector getMapTree(USubMap subMap){
        try{
            return service.getMapTree(UTopoUIContext.getInstance().getLoginUserName(), subMap);
        }catch(RemoteException e){
            throw new InternalException(e);
        }
    }

}
