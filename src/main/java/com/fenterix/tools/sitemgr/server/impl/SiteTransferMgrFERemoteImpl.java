/*
 * Front-end wrapper for site file transfers. A lazily created single instance holds a backend
 * SiteTransferMgrIntf, looked up by name in the LiteContext backend registry, and every transfer
 * method forwards its arguments to that backend unchanged. getInstance and shutdown both
 * synchronize on the class. The lookup therefore runs once until shutdown clears the cached
 * instance, after which the next getInstance looks the backend up again.
 */
package com.fenterix.tools.sitemgr.server.impl;

import com.fenterix.nms.lite.LiteContext;
import com.fenterix.tools.sitemgr.common.intf.SiteIntf;
import com.fenterix.tools.sitemgr.common.intf.SiteTransferMgrIntf;

import java.io.IOException;
import java.net.URL;
import java.rmi.RemoteException;

public class SiteTransferMgrFERemoteImpl implements SiteTransferMgrIntf
{
	private static SiteTransferMgrIntf siteTransferMgrFE = null;
	private SiteTransferMgrIntf siteTransferMgrBE = null;

	/**
	 * Private, so getInstance is the only way to obtain an instance.
	 */
	private SiteTransferMgrFERemoteImpl(SiteTransferMgrIntf _siteTransferMgrBE)
	{
		siteTransferMgrBE = _siteTransferMgrBE;
	}

	public static synchronized SiteTransferMgrIntf getInstance()
	{
		if (siteTransferMgrFE == null) {
			SiteTransferMgrIntf siteTransferMgrBE = (SiteTransferMgrIntf) LiteContext.getBackendRepository().
				lookupObjectInRegistry("SiteTransferMgrRemoteImpl");
			siteTransferMgrFE = new SiteTransferMgrFERemoteImpl(siteTransferMgrBE);
		}

		return siteTransferMgrFE;
	}

	public static synchronized void shutdown()
	{
		// Instances already handed out keep their backend reference; clearing the field affects
		// only later getInstance calls.
		siteTransferMgrFE = null;
	}

	public void putFile(SiteIntf destSite, String destFilePath, String destFileName, URL url) throws RemoteException, IOException
	{
 	    // The backend's results and exceptions reach the caller directly, with no wrapping or
 	    // logging here.
 	    siteTransferMgrBE.putFile(destSite, destFilePath, destFileName, url);
	}

	public void putFile(SiteIntf destSite, String destFilePath, String destFileName, String filePath) throws RemoteException, IOException
	{
		siteTransferMgrBE.putFile(destSite, destFilePath, destFileName, filePath);
	}

	public boolean pingSite(SiteIntf destSite) throws RemoteException, IOException
	{
		return siteTransferMgrBE.pingSite(destSite);
	}
}
