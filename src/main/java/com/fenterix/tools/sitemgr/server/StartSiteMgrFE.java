/*
 * Starts and stops the front-end variants of the site manager and transfer manager. Only when
 * BEFEContext reports that this is not the back-end side are the FE singletons exported over RMI
 * and bound under the same service names the back end uses. On the back-end side, callMain just
 * marks itself initialized. shutDown reverses the binding and then shuts down both singletons,
 * even if unbinding failed.
 */
package com.fenterix.tools.sitemgr.server;

import com.fenterix.nms.befe.BEFEContext;
import com.fenterix.nms.common.ULRMIUtil;
import com.fenterix.nms.util.ULRunProcessInterface;
import com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf;
import com.fenterix.tools.sitemgr.common.intf.SiteTransferMgrIntf;
import com.fenterix.tools.sitemgr.server.impl.SiteMgrFERemoteImpl;
import com.fenterix.tools.sitemgr.server.impl.SiteTransferMgrFERemoteImpl;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class StartSiteMgrFE implements ULRunProcessInterface {
    private static boolean isInitialized = false;
	public void callMain(String[] arg0) {
		if(isInitialized){
			return;
		}
		try{
			// Each object is exported on port 0, so RMI chooses a free port, and is then bound in
			// the registry.
			if(!BEFEContext.isBESide()){
				/*bind SiteMgr*/
				java.rmi.server.UnicastRemoteObject.exportObject(SiteMgrFERemoteImpl.getInstance(), 0);
				ULRMIUtil.bindObjectInRegistry(SiteMgrFERemoteImpl.getInstance(), SiteMgrIntf.SERVICE_NAME, true);
				/*bind SiteTransferMgrImpl*/
				java.rmi.server.UnicastRemoteObject.exportObject(SiteTransferMgrFERemoteImpl.getInstance(), 0);
				ULRMIUtil.bindObjectInRegistry(SiteTransferMgrFERemoteImpl.getInstance(), SiteTransferMgrIntf.SERVICE_NAME, true);
				System.err.println("Export SiteMgr and SiteTransgerMgr successfully");
			}
			// Reached on either side; a RemoteException skips it and leaves the flag false, so
			// callMain can be retried.
			isInitialized = true;
		}catch (RemoteException e) {
			System.err.println("SiteMgrFERemoteImpl start failed!");
			e.printStackTrace();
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
		// Mirrors callMain: on the back-end side nothing was bound, so only the flag is reset.
		if(!BEFEContext.isBESide()){
			try{
				
				/*unbind SiteMgr*/
				ULRMIUtil.unbindObjectFromRegistry(SiteMgrIntf.SERVICE_NAME);				
				UnicastRemoteObject.unexportObject(SiteMgrFERemoteImpl.getInstance(),true);
				
				/*unbind SiteTransferMgr*/
				ULRMIUtil.unbindObjectFromRegistry(SiteTransferMgrIntf.SERVICE_NAME);				
				UnicastRemoteObject.unexportObject(SiteTransferMgrFERemoteImpl.getInstance(), true);
			}catch (Exception e) {
				System.err.println("SiteMgrFERemoteImpl shutdown failed!");
				e.printStackTrace();
			}finally{
				// Runs after a caught and printed unbind or unexport failure as well, so both
				// singletons are always told to shut down here.
				SiteMgrFERemoteImpl.shutdown();
				SiteTransferMgrFERemoteImpl.shutdown();
			}

		}
		isInitialized = false;
	}
}
