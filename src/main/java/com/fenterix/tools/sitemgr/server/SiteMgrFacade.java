/*
 * Holds the process-wide site manager and transfer manager. init builds them, wiring the database
 * site manager to a new SiteRefMgrDBImpl. The getters refuse access until init has run. destroy
 * drops both references and clears the flag, so a later init builds fresh instances.
 */
package com.fenterix.tools.sitemgr.server;

import com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf;
import com.fenterix.tools.sitemgr.common.intf.SiteTransferMgrIntf;
import com.fenterix.tools.sitemgr.server.impl.SiteMgrDBRemoteImpl;
import com.fenterix.tools.sitemgr.server.impl.SiteRefMgrDBImpl;
import com.fenterix.tools.sitemgr.server.impl.SiteTransferMgrRemoteImpl;

/**
 * Holds the shared site manager and site transfer manager instances.
 */
public class SiteMgrFacade {
	public static boolean isInitialized = false;
	private static SiteMgrIntf siteMgr = null;
	private static SiteTransferMgrIntf siteTransferMgr = null;
	
	private SiteMgrFacade(){
		
	}
	
	/**
	 * Synchronized and guarded by the flag, so repeated or concurrent calls before destroy create
	 * only one pair of managers.
	 */
	public static synchronized void init(){
		if(isInitialized){
			return;
		}
		siteMgr = new SiteMgrDBRemoteImpl(new SiteRefMgrDBImpl());
		siteTransferMgr = new SiteTransferMgrRemoteImpl();
		isInitialized = true;
	}
	
	public static SiteMgrIntf getSiteMgr(){
		assertInitialized();
		return siteMgr;
	}
	
	public static SiteTransferMgrIntf getSiteTransferMgr(){
		assertInitialized();
		return siteTransferMgr;
	}
	
	/**
	 * Throws IllegalStateException before init or after destroy, so callers get an exception
	 * rather than a null manager.
	 */
	private static void assertInitialized(){
		if(!isInitialized){
			throw new IllegalStateException();
		}
	}
	
	
	public static void destroy(){
		if(isInitialized){
			destorySiteMgr();
			destorySiteTransferMgr();
			isInitialized = false;
		}
	}
	
	private static void destorySiteMgr(){
		if(siteMgr != null){
			siteMgr = null;
		}
	}
	
	private static void destorySiteTransferMgr(){
		if(siteTransferMgr != null){
			siteTransferMgr = null;
		}
	}
}
