/*
 * Hands out one shared TopoOperationLockIF: the local exported instance on the backend side,
 * otherwise the remote object registered as "TopoOperationLock". A failed lookup is printed and
 * leaves the handle as it was, so while it stays null each getLockAPI call retries.
 */
package com.fenterix.inms.topodb;

import com.fenterix.nms.befe.BEFEContext;
import com.fenterix.nms.lite.LiteContext;

public class TopoOperationLockUtil {
	private static TopoOperationLockIF instance = null;

	public static synchronized TopoOperationLockIF getLockAPI() {
		if (instance == null) {
			reInitBEAPI();
		}
		return instance;
	}

	public static void reInitBEAPI() {
		try {
			if (BEFEContext.isBESide()) {
				instance = TopoOperationLockIFImpl.getInstance();
			} else {
				instance = (TopoOperationLockIF) LiteContext
					.getBackendRepository()
					.lookupObjectInRegistry("TopoOperationLock");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
