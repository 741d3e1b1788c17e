/*
 * Front-end SiteMgrIntf that forwards every call unchanged to a backend object fetched from
 * LiteContext's backend repository registry under the name "SiteManager". getInstance creates the
 * single shared instance lazily on its first call and caches it in a static field. shutdown clears
 * that field, so the next getInstance performs a fresh lookup. The backend's results and
 * exceptions pass straight through to the caller.
 */
package com.fenterix.tools.sitemgr.server.impl;

import com.fenterix.nms.lite.LiteContext;
import com.fenterix.tools.sitemgr.common.Module;
import com.fenterix.tools.sitemgr.common.NoSiteFoundException;
import com.fenterix.tools.sitemgr.common.SiteReferredException;
import com.fenterix.tools.sitemgr.common.intf.SiteIntf;
import com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf;

import java.rmi.RemoteException;

import org.apache.commons.net.ftp.FTPFile;

public class SiteMgrFERemoteImpl
    implements SiteMgrIntf
{

    /**
     * The constructor is private so that instances come only from getInstance.
     */
    private SiteMgrFERemoteImpl(SiteMgrIntf backend)
    {
        siteMgrBE = backend;
    }

    /**
     * Both this method and shutdown synchronize on the class, so two threads cannot each do a
     * lookup and create separate instances. If the lookup or the cast throws, siteMgrFE stays null
     * and the next call tries again.
     */
    public static synchronized SiteMgrFERemoteImpl getInstance()
    {
        if(siteMgrFE == null)
        {
            SiteMgrIntf backend = (SiteMgrIntf)LiteContext.getBackendRepository().lookupObjectInRegistry("SiteManager");
            siteMgrFE = new SiteMgrFERemoteImpl(backend);
        }
        return siteMgrFE;
    }

    public static synchronized void shutdown()
    {
        // References already handed out keep working with their old backend; only later
        // getInstance calls see a new instance.
        siteMgrFE = null;
    }

    public boolean pingSite(SiteIntf siteintf)
        throws RemoteException
    {
        // Each method below delegates with no checks of its own, so a null site, module or path
        // reaches the backend as it is.
        return siteMgrBE.pingSite(siteintf);
    }

    public SiteIntf[] getSites()
        throws RemoteException
    {
        return siteMgrBE.getSites();
    }

    public void addSite(SiteIntf siteintf)
        throws RemoteException
    {
        siteMgrBE.addSite(siteintf);
    }

    public void removeSite(SiteIntf siteintf)
        throws NoSiteFoundException, SiteReferredException, RemoteException
    {
        siteMgrBE.removeSite(siteintf);
    }

    public void modifySite(SiteIntf siteintf)
        throws NoSiteFoundException, RemoteException
    {
        siteMgrBE.modifySite(siteintf);
    }

    public void clear()
        throws SiteReferredException, RemoteException
    {
        siteMgrBE.clear();
    }

    public int getSiteCount()
        throws RemoteException
    {
        return siteMgrBE.getSiteCount();
    }

    public boolean isReferred(SiteIntf siteintf)
        throws NoSiteFoundException, RemoteException
    {
        return siteMgrBE.isReferred(siteintf);
    }

    public void referSite(SiteIntf siteintf, Module module)
        throws NoSiteFoundException, RemoteException
    {
        siteMgrBE.referSite(siteintf, module);
    }

    public void unreferSite(SiteIntf siteintf, Module module)
        throws NoSiteFoundException, RemoteException
    {
        siteMgrBE.unreferSite(siteintf, module);
    }

    public Module[] getReferModules(SiteIntf siteintf)
        throws NoSiteFoundException, RemoteException
    {
        return siteMgrBE.getReferModules(siteintf);
    }

    public FTPFile[] listSiteFiles(SiteIntf siteintf)
        throws NoSiteFoundException, RemoteException
    {
        return siteMgrBE.listSiteFiles(siteintf);
    }

    public FTPFile[] listSiteFiles(SiteIntf siteintf, String path)
        throws NoSiteFoundException, RemoteException
    {
        return siteMgrBE.listSiteFiles(siteintf, path);
    }

    /**
     * Set once in the constructor and never replaced for the life of the instance.
     */
    private SiteMgrIntf siteMgrBE;
    private static SiteMgrFERemoteImpl siteMgrFE;
}
