/*
 * Front-end startup hook. callMain binds the maintenance service. When this process is not the
 * back-end side, it also looks up the back-end core service, wraps it in a front-end core service,
 * exports the wrapper and binds it locally under the same SERVICE_NAME. shutDown undoes both in
 * the same order, and isInitialized makes repeat calls no-ops.
 */
package com.fenterix.nfms.server;

import com.fenterix.nfms.server.impl.MaintenanceServiceImpl;
import com.fenterix.nfms.server.impl.NfmsCoreServiceFE;
import com.fenterix.nms.befe.BEFEContext;
import com.fenterix.nms.common.ULRMIUtil;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.util.ULRunProcessInterface;

import java.rmi.server.UnicastRemoteObject;

public class NfmsStartFE implements ULRunProcessInterface
{
    private boolean isInitialized = false;
    private INfmsCoreService coreServiceFE; //FE
    IMaintenanceService maintanceanceService; 
    
    public void callMain(String[] args)
    {
        if (isInitialized) return;
        
        /*
         * Binds the Maintenance Service
         */
        try
        {
            // This is the same instance that shutDown later unbinds and unexports.
            maintanceanceService = MaintenanceServiceImpl.getInstance();
            ULRMIUtil.bindObjectInRegistry(maintanceanceService, IMaintenanceService.MAINTENANCE_SERVICE, true);
        }
        catch (Exception e)
        {
        }
        
        // Skipped on the back-end side. Elsewhere the back-end service must already be in the
        // back-end registry; if not, the lookup error is printed and nothing is bound.
        if(!BEFEContext.isBESide())
        {
            try 
            {
                INfmsCoreService coreServiceBE = (INfmsCoreService) LiteContext.getBackendRepository().lookupObjectInRegistry(INfmsCoreService.SERVICE_NAME);
                coreServiceFE = new NfmsCoreServiceFE(coreServiceBE);        
                UnicastRemoteObject.exportObject(coreServiceFE, 0);
                // Binds under the back-end's name, so front-end clients resolve SERVICE_NAME to
                // this wrapper.
                ULRMIUtil.bindObjectInRegistry(coreServiceFE, INfmsCoreService.SERVICE_NAME, true);
            }
            catch(Exception e)
            {
                e.printStackTrace(System.err);
            }
        }
        isInitialized = true;
    }
    public boolean isInitialized()
    {
        return this.isInitialized;
    }
    public void shutDown()
    {
        if (!this.isInitialized) return;
          
        /** 
         * Unbind Maintenance Service
         */
        try
        {
            ULRMIUtil.unbindObjectFromRegistry(IMaintenanceService.MAINTENANCE_SERVICE);
            UnicastRemoteObject.unexportObject(maintanceanceService, true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        // Same side check as callMain, so only a process that bound the wrapper unbinds it.
        if(!BEFEContext.isBESide())
        {
            try 
            {
                ULRMIUtil.unbindObjectFromRegistry(INfmsCoreService.SERVICE_NAME);
                UnicastRemoteObject.unexportObject(coreServiceFE, true);
            }
            catch(Exception e)
            {
                e.printStackTrace(System.err);
            }
        }
        isInitialized = false;
    }
}

//End of File
