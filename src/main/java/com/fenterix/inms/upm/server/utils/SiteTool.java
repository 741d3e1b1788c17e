/*
 * Lazily created singleton that reaches the site manager and site transfer manager obtained from
 * SiteMgrFacade. The constructor initializes the facade and sets initialized only when both
 * managers are non-null. Most public operations call assertInitialized first, so a failed setup
 * surfaces as IllegalStateException. getInstance keeps the first instance, so setup is not retried
 * after a failure.
 */
package com.fenterix.inms.upm.server.utils;

import com.fenterix.tools.sitemgr.common.Module;
import com.fenterix.tools.sitemgr.common.intf.SiteIntf;
import com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf;
import com.fenterix.tools.sitemgr.common.intf.SiteTransferMgrIntf;
import com.fenterix.tools.sitemgr.server.SiteMgrFacade;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.net.ftp.FTPFile;

public class SiteTool
{
	/**
	 * Module passed to referSite and unreferSite as the referring module.
	 */
	private static Module upmModule = new Module("UPM", "--", "--");
	private SiteMgrIntf siteMgr = null;
	private SiteTransferMgrIntf siteTransferMgr = null;
	private static SiteTool instance = null;
	boolean initialized = false;

	final static String SITE_MODULE_NAME = "SiteTool";

	static void logSiteTool(Object msg)
	{
		PMLog.DEBUG(SITE_MODULE_NAME, msg);
	}

	private SiteTool()
	{
		try
		{
            SiteMgrFacade.init();
			siteMgr = SiteMgrFacade.getSiteMgr();
			siteTransferMgr = SiteMgrFacade.getSiteTransferMgr();
			logSiteTool("siteMgr = " + siteMgr + ";siteTransferMgr = "
					+ siteTransferMgr);
			if (siteMgr != null && siteTransferMgr != null)
			{
				initialized = true;
			}
		}
		catch (Exception e)
		{
		    // Any setup exception is logged and leaves the tool uninitialized instead of failing
		    // getInstance.
		    logSiteTool(e);
			initialized = false;
		}

	}

	public static synchronized SiteTool getInstance()
	{
		// Synchronized so concurrent first calls create only one instance.
		return (instance == null) ? (instance = new SiteTool()) : instance;
	}

	public List getAllSite() throws RemoteException
	{
		logSiteTool("getAllSite()");
		assertInitialized();
		SiteIntf[] sites = siteMgr.getSites();
		// Arrays.asList gives a fixed-size list backed by the returned array, so callers cannot
		// add or remove entries.
		return Arrays.asList(sites);
	}

	public List getSiteFiles(SiteIntf site, String path) throws RemoteException
	{
		ArrayList list = new ArrayList();
		// A null site yields an empty list, and a null path selects the listing overload without a
		// path.
		if (site == null)
			return list;
		FTPFile[] files = null;
		if (path == null)
			files = siteMgr.listSiteFiles(site);
		else
			files = siteMgr.listSiteFiles(site, path);

		if (files == null || files.length == 0)
			return list;
		for (int i = 0; i < files.length; i++)
		{
			// Only directory entries are kept; plain files are dropped.
			if (files[i].isDirectory())
				list.add(files[i]);
		}
		return list;
	}
	
    public boolean uploadFile(SiteIntf destSite,
            String destPath,
            String destFileName,
            URL srcURL) throws Exception
    {
        // destSite is dereferenced for logging before the initialization check, so it must not be
        // null.
        logSiteTool("uploadFile():destSite = " + destSite.getName() + "$$"
                + destSite.getURL() + 
                ";destPath = " + destPath + 
                ";destFileName = " + destFileName +
                ";srcURL = " + srcURL);
        assertInitialized();
        siteTransferMgr.putFile(destSite, destPath, destFileName, srcURL);
        return true;
    }

	public boolean uploadFile(SiteIntf destSite, String destPath, String destFileName,
			String fileName) throws Exception
	{
		logSiteTool("uploadFile():destSite = " + destSite.getName() + "$$"
				+ destSite.getURL() + 
				";destPath = " + destPath + 
				";destFileName = " + destFileName +
				";fileName = " + fileName);
		assertInitialized();
		siteTransferMgr.putFile(destSite, destPath, destFileName, fileName);
		return true;

	}

	public boolean downloadFile() throws Exception
	{
		logSiteTool("downloadFile()");
		assertInitialized();
		// Always throws, after the same initialization check as the other operations.
		throw new Exception("not supported at present");
	}

	public boolean referSite(SiteIntf site)
	{
		logSiteTool("referSite(): site = " + site.getName());
		// The check sits outside the try, so an uninitialized tool throws IllegalStateException
		// instead of returning false; manager failures are printed and yield false.
		assertInitialized();
		try
		{
			siteMgr.referSite(site, upmModule);
			return true;
		}
		catch (Exception e)
		{
            e.printStackTrace();
			return false;
		}
	}

	public boolean unreferSite(SiteIntf site)
	{
		logSiteTool("unreferSite(): site = " + site.getName());
		assertInitialized();
		try
		{
			siteMgr.unreferSite(site, upmModule);
			return true;
		}
		catch (Exception e)
		{
            e.printStackTrace();
			return false;
		}
	}

	private void assertInitialized()
	{
		if (!initialized)
			throw new IllegalStateException(
					"the service has not been initialized");

	}

}
