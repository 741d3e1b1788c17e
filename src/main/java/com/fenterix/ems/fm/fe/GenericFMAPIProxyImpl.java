/*
 * Exported RMI object implementing GenericFMAPI with the same lookup scheme as the other proxies:
 * getAPIfromBE fills api from the BE through FaultFE on the FE side, or from NMSUtil on the BE
 * side, and getAPI and refreshAPI retry the lookup.
 */
package com.fenterix.ems.fm.fe;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.inf.GenericFMAPI;
import com.fenterix.nms.befe.BEFEContext;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class GenericFMAPIProxyImpl extends UnicastRemoteObject implements GenericFMAPI, RefreshInterface
{
    static String sLogFile = "logs/GenericFMAPIProxyImpl.txt";
    GenericFMAPI api = null;
	/**
	 * Records only the constructor's lookup result.
	 */
	boolean initSucc = false;
  
    public GenericFMAPIProxyImpl() throws RemoteException
    {
        api = null;
        getAPIfromBE();
        if (api != null)
            initSucc = true;
    }
    
    public void getAPIfromBE()
    {
        if (!BEFEContext.isBESide()) /* running on FE */
        {
            try
            {
                api = (GenericFMAPI) FaultFE.getBEAPI("GenericFMAPI");
            }
            catch (Exception ex)
            {
                NmsLog.error(sLogFile, "Error in lookup up Alarm API from BE:"+NMSUtil.getExceptionString(ex));
            }
        }
        else
        {
            api = (GenericFMAPI) NMSUtil.getAPI("GenericFMAPI");
        }
    }

    public GenericFMAPI getAPI()
    {
        if (api == null)
            getAPIfromBE();
        return api;
    }

	public void refreshAPI()
	{
		api = null;
		getAPIfromBE();
	}

	/**
	 * @see com.fenterix.ems.fm.inf.GenericFMAPI#getAPI(java.lang.String)
	 */
	public Remote getAPI(String apiid) throws RemoteException {
		// Resolves apiid in the local NMSUtil registry on both sides and never uses the api field.
		return NMSUtil.getAPI(apiid);
	}
}
