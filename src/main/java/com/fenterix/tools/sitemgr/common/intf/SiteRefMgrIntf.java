/*
 * Tracks which modules refer to each site: whether a site is referred, which modules hold it, and
 * recording or dropping one caller's reference.
 */
package com.fenterix.tools.sitemgr.common.intf;

import com.fenterix.tools.sitemgr.common.Module;
import com.fenterix.tools.sitemgr.common.NoSiteFoundException;

public interface SiteRefMgrIntf {
	public boolean isReferred(SiteIntf site);
	public Module[] getReferModules(SiteIntf site);
	public void handleReferSite(SiteIntf site, Module caller);
	public void handleUnreferSite(SiteIntf site, Module caller)
			throws NoSiteFoundException;
}
