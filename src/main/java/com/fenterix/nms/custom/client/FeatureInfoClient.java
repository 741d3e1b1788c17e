/*
 * Process-wide singleton that fetches FeatureInfo once from the "CustomFeatureService" registry
 * entry through the front-end repository and caches it. getFeatureInfo returns null until init
 * succeeds.
 */
package com.fenterix.nms.custom.client;

import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.nms.custom.FeatureInfo;
import com.fenterix.nms.custom.inf.FeatureInfoInf;

import java.rmi.RemoteException;

public class FeatureInfoClient {

	private FeatureInfo fi = null;
	private static FeatureInfoClient instance = new FeatureInfoClient();

	private static String gsTargetIP = "localhost";
	private static int gnRMIPort = 1099;

	public static FeatureInfoClient getInstance() {
		return instance;
	}

	public void init() throws RemoteException {
		if (fi == null) {
			fi = ((FeatureInfoInf) (UTopoUIContext.getFrontEndRepo().lookupObjectInRegistry("CustomFeatureService")))
					.getFeatureInfo();
		}
	}

	/**
	 * Records the host and port in the static fields and then delegates to init(), which does not
	 * read them.
	 */
	public void init(String sTargetIP, int nRMIPort) throws RemoteException {
		gsTargetIP = sTargetIP;
		gnRMIPort = nRMIPort;
		init();
	}

	public FeatureInfo getFeatureInfo() {
		return fi;
	}

}
