/*
 * Abstract subclass of ServerUserViewAPIImpl whose constructor and refreshAPI each only write one
 * line to the error log and fetch nothing themselves.
 */
package com.fenterix.ems.fm.fe;

import com.fenterix.ems.common.util.NmsLog;

import java.rmi.RemoteException;

public abstract class ServerUserViewAPIProxyImpl extends ServerUserViewAPIImpl implements ServerUserViewAPI, RefreshInterface
{
	public ServerUserViewAPIProxyImpl() throws RemoteException
	{
		NmsLog.error(sLogFile,
			"Init the ServerUserViewAPIProxyImpl:");
	}

	public void refreshAPI()
	{
		NmsLog.error(sLogFile,
			" refreshAPI(), get BE API from BE.");
	}

}
