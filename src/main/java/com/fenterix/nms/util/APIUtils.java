/*
 * Fetches the log, authorization and security management objects from the local repository's
 * registry by name on first use, and caches each one in a static field. A lookup that returns null
 * leaves its cache empty, so the next call repeats the lookup.
 */
package com.fenterix.nms.util;

import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.logdb.LogMgr;
import com.fenterix.nms.securitydb.AuthMgr;
import com.fenterix.nms.securitydb.SMMgr;

/**
 * Looks up the database APIs from the local registry on first use.
 */

public class APIUtils {

	private static LogMgr theLogMgr = null;

	private static AuthMgr theAuthMgr = null;

	private static SMMgr theSMMgr = null;

	private APIUtils() {
	}

	public static LogMgr getLogAPI() {
		if (theLogMgr == null)
			theLogMgr = (LogMgr) LiteContext.getLocalRepository().lookupObjectInRegistry(
					"LogFEMgr");
		return theLogMgr;
	}

	public static AuthMgr getAuthAPI() {
		if (theAuthMgr == null)
			theAuthMgr = (AuthMgr) LiteContext.getLocalRepository().lookupObjectInRegistry(
					"AuthMgr");
		return theAuthMgr;
	}

	public static SMMgr getSMMgrAPI() {
		if (theSMMgr == null)
			theSMMgr = (SMMgr) LiteContext.getLocalRepository().lookupObjectInRegistry(
					"SMMgr");
		return theSMMgr;
	}
}
