/*
 * Binds the proxy singleton in the local RMI registry under its service name once per JVM, guarded
 * by a static flag, and tears it down through the singleton's shutdown.
 */
package com.fenterix.nms.taskmgr.common;

import com.fenterix.nms.taskapi.UTaskAPIImpl;

import java.rmi.Naming;

public class DefaultArchvServiceProxyStart {
	private static boolean isInitialized = false;

	public void init() {
		if (isInitialized() == false) {
			try {
				Naming.rebind("rmi://localhost:" + UTaskAPIImpl.RMI_PORT + "/" + ArchvServiceProxyAPI.SERVICE_NAME, ArchvServiceProxyAPIImpl.getUniqueInstance());
			} catch (Exception exx) {
				exx.printStackTrace();
			}
			// Set even if rebind threw, so later init calls do not retry the bind.
			isInitialized = true;
		}
	}

	public boolean isInitialized() {
		return isInitialized;
	}

	public void shutDown() {
		ArchvServiceProxyAPIImpl.shutdown();
	}

}
