/*
 * Passes every SMListenerMgr call unchanged to the manager given at construction. It returns that
 * manager's results and lets its RemoteExceptions propagate. It keeps no listener state of its
 * own.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;

import java.rmi.RemoteException;
import java.util.Vector;

public class SMListenerMgrFEImpl implements SMListenerMgr
{
	   ULogger logger = ULoggerUtil.getLogger("SecurityManager");
    /**
     * Public and not final, so it can be replaced; if it is null, the first call throws
     * NullPointerException.
     */
    public SMListenerMgr theSMBEApi;

    public SMListenerMgrFEImpl(SMListenerMgr theBeApi)
    {
        theSMBEApi = theBeApi;
    }

    public void registerListener(SMListener smE)
    throws RemoteException
    {
        theSMBEApi.registerListener(smE);
    }

    public void deregisterListener(SMListener smE)
    throws RemoteException
    {
        theSMBEApi.deregisterListener(smE);
    }

    public Vector getListenerList()
    throws RemoteException
    {
        return theSMBEApi.getListenerList();
    }
}
