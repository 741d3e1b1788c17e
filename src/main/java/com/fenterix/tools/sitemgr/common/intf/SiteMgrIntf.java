package com.fenterix.tools.sitemgr.common.intf;

import com.fenterix.tools.sitemgr.common.Module;
import com.fenterix.tools.sitemgr.common.NoSiteFoundException;
import com.fenterix.tools.sitemgr.common.SiteReferredException;

import java.rmi.Remote;
import java.rmi.RemoteException;

import org.apache.commons.net.ftp.FTPFile;

/**
 * Site Manager's interface.
 */
public interface SiteMgrIntf extends Remote{
	/**
	 * Registry name under which StartSiteMgr binds the database-backed manager and StartSiteMgrFE
	 * binds its FE manager. Both starters use this same name, so a client looking it up gets
	 * whichever object was bound in the registry it reaches. Changing the value breaks lookups by
	 * clients that still use the old name. Every method here is a remote call and can fail with
	 * RemoteException.
	 */
	public static final String SERVICE_NAME = "SiteManager";

    // Check the connectivity of the site.
    public boolean pingSite(SiteIntf site) throws RemoteException;

    // Get the list of all sites.
    public SiteIntf[] getSites() throws RemoteException;

    // add one site.
    public void addSite(SiteIntf site) throws RemoteException;

    // If site not found, an exception will be thrown.
    // If site is referred by others, an exception will be thrown.
    public void removeSite(SiteIntf site) throws NoSiteFoundException, SiteReferredException, RemoteException;

    // If site not found, an exception will be thrown.
    public void modifySite(SiteIntf site) throws NoSiteFoundException, RemoteException;

    // If there exists site referred, an exception will be thrown;
    public void clear() throws SiteReferredException, RemoteException;

    // Get how many sites maintained by SiteMgr.
    public int getSiteCount() throws RemoteException;

    // Site referrence.
    public boolean isReferred(SiteIntf site) throws NoSiteFoundException, RemoteException;

    // Marks the site as referred by caller; a referred site cannot be removed.
    public void referSite(SiteIntf site, Module caller) throws NoSiteFoundException, RemoteException;

    // Drops the caller's reference to the site.
    public void unreferSite(SiteIntf site, Module caller) throws NoSiteFoundException, RemoteException;

    // Modules that refer this site.
    public Module[] getReferModules(SiteIntf site) throws NoSiteFoundException, RemoteException;

    // List files under root repository of the site.
    public FTPFile[] listSiteFiles(SiteIntf site) throws NoSiteFoundException, RemoteException;

    // List files under remoteRepository of the site.
    // remoteRepository is an absolute path.
    public FTPFile[] listSiteFiles(SiteIntf site, String remoteRepository) throws NoSiteFoundException, RemoteException;
}
