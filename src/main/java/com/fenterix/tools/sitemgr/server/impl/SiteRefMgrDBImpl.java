/*
 * Tracks site-to-module references through the shared SiteDBSerializerImpl instance. Each method
 * checks the initialized flag and then calls the serializer method of the same name. Any exception
 * on the way is printed to standard error, passed to the log and swallowed. Callers then get false
 * from isReferred, null from getReferModules, and no signal at all from the two handle methods.
 */
package com.fenterix.tools.sitemgr.server.impl;

import com.fenterix.tools.sitemgr.common.Module;
import com.fenterix.tools.sitemgr.common.NoSiteFoundException;
import com.fenterix.tools.sitemgr.common.intf.LogIntf;
import com.fenterix.tools.sitemgr.common.intf.SiteIntf;
import com.fenterix.tools.sitemgr.common.intf.SiteRefMgrIntf;
import com.fenterix.tools.sitemgr.server.LogFactory;

public class SiteRefMgrDBImpl implements SiteRefMgrIntf
{
	SiteDBSerializerImpl serializer = null;
	LogIntf log = null;
	/**
	 * Set only at the end of the constructor, after both collaborators are obtained. If either
	 * call throws, no instance is created.
	 */
	boolean initialized = false;

	public SiteRefMgrDBImpl()
	{
		serializer = SiteDBSerializerImpl.getInstance();
		log = LogFactory.newInstance();

		initialized = true;
	}

	/**
	 * The guard each public method runs first. Its exception is caught by that method's own catch
	 * clause, like any serializer failure.
	 */
	private void assertInitialized() throws Exception
	{
		if (!initialized)
			throw new Exception("has not initialized!");
	}

	public boolean isReferred(SiteIntf site)
	{
		try {
			assertInitialized();

			return serializer.isReferred(site);
		} catch (Exception t) {
			t.printStackTrace(System.err);
			log.log(t);
			return false;
		}
	}

	public Module[] getReferModules(SiteIntf site)
	{
		try {
			assertInitialized();

			return serializer.getReferModules(site);
		} catch (Exception t) {
			t.printStackTrace(System.err);
			log.log(t);
			// A failure yields null, whereas the in-memory SiteRefMgrImpl never returns null and
			// gives an empty array for a site with no references.
			return null;
		}
	}

	public void handleReferSite(SiteIntf site, Module m)
	{
		try {
			assertInitialized();
			serializer.handleReferSite(site, m);
		} catch (Exception t) {
			t.printStackTrace(System.err);
			log.log(t);
		}
	}

	public void handleUnreferSite(SiteIntf site, Module m) throws NoSiteFoundException
	{
		try {
			assertInitialized();

			// Any exception from the serializer, including a NoSiteFoundException if one is
			// thrown, is logged here instead of propagating to the caller.
			serializer.handleUnreferSite(site, m);
		} catch (Exception t) {
			t.printStackTrace(System.err);
			log.log(t);
		}
	}

}
