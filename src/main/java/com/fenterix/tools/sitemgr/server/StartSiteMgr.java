/*
 * Starts and stops the back-end site manager services. callMain initializes SiteMgrFacade, then
 * exports each manager over RMI and binds it in the registry under its SERVICE_NAME. shutDown
 * unbinds and unexports both managers, then destroys the facade. A static flag makes each call
 * return at once when the service is already in the requested state.
 */
package com.fenterix.tools.sitemgr.server;

import com.fenterix.nms.common.ULRMIUtil;
import com.fenterix.nms.util.ULRunProcessInterface;
import com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf;
import com.fenterix.tools.sitemgr.common.intf.SiteTransferMgrIntf;

import java.rmi.server.UnicastRemoteObject;

public class StartSiteMgr implements ULRunProcessInterface{
    private static boolean isInitialized = false;
	public void callMain(String[] args) {
		if(isInitialized){
			return;
		}
		// Exporting on port 0 lets RMI pick any free port; each manager is exported before it is
		// bound.
		try{
			SiteMgrFacade.init();
			/*bind SiteMgr*/
			UnicastRemoteObject.exportObject(SiteMgrFacade.getSiteMgr(), 0);
			ULRMIUtil.bindObjectInRegistry(SiteMgrFacade.getSiteMgr(), SiteMgrIntf.SERVICE_NAME, true);
			/*bind SiteTransferMgr*/
			UnicastRemoteObject.exportObject(SiteMgrFacade.getSiteTransferMgr(), 0);
			ULRMIUtil.bindObjectInRegistry(SiteMgrFacade.getSiteTransferMgr(), SiteTransferMgrIntf.SERVICE_NAME, true);
			// Set only after every export and bind succeeds; on an exception it stays false, so a
			// later callMain tries again.
			isInitialized = true;
		}catch (Exception e) {
			System.err.println("SiteMgrBE start failed!");
			e.printStackTrace(System.err);
			return;
		}
	}
	public boolean isInitialized() {
		return isInitialized;
	}

	public void shutDown() {
		if(!isInitialized){
			return;
		}
		try{
			ULRMIUtil.unbindObjectFromRegistry(SiteMgrIntf.SERVICE_NAME);
			// Passing true forces the unexport even while remote calls are still in progress.
			UnicastRemoteObject.unexportObject(SiteMgrFacade.getSiteMgr(), true);
			ULRMIUtil.unbindObjectFromRegistry(SiteTransferMgrIntf.SERVICE_NAME);
			UnicastRemoteObject.unexportObject(SiteMgrFacade.getSiteTransferMgr(), true);
		}catch (Exception e) {
			System.err.println("SiteMgrBE stop failed!");
			e.printStackTrace(System.err);
			return;
		}finally{
			// The finally block runs even after the return in catch, so the flag and facade are
			// reset whether or not unbinding failed.
			isInitialized = false;
			SiteMgrFacade.destroy();
		}
	}
}
