/*
 * Remote RMI service for uploading a file to a site and checking whether the site is reachable.
 * Both putFile overloads store fileName under an absolute remote directory; the content comes
 * either from a URL or from a local absolute file path.
 */
package com.fenterix.tools.sitemgr.common.intf;

import java.io.IOException;
import java.net.URL;
import java.rmi.Remote;
import java.rmi.RemoteException;

public interface SiteTransferMgrIntf extends Remote {
	public static final String SERVICE_NAME = "SiteTransferMgrRemoteImpl";

	// remoteRepository is an absolute path.
	public void putFile(SiteIntf site, String remoteRepository, String fileName,
			URL url) throws RemoteException, IOException;

	public void putFile(SiteIntf site, String remoteRepository, String fileName,
			String localAbsoluteFilePathName) throws RemoteException,
			IOException;

	// Check the connectivity of the site.
	public boolean pingSite(SiteIntf site) throws RemoteException, IOException;
}
