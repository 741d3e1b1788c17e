/*
 * Declares persistence for site records: batch add, modify and delete, reading all stored sites,
 * and a single-site delete that signals missing or referenced sites through checked exceptions.
 */
package com.fenterix.tools.sitemgr.common.intf;

import com.fenterix.tools.sitemgr.common.NoSiteFoundException;
import com.fenterix.tools.sitemgr.common.SiteReferredException;

public interface SerializerIntf {
	public abstract void addSite(SiteIntf[] siteEntity) throws Exception;

	public abstract void modifySite(SiteIntf[] siteEntity) throws Exception;

	public abstract SiteIntf[] getSite() throws Exception;

	public abstract void deleteSite(SiteIntf[] siteEntity) throws Exception;
	public abstract void deleteSite(SiteIntf siteEntity) throws NoSiteFoundException, SiteReferredException ;
}
