/*
 * A checked RemoteException subtype whose three constructors just pass an optional message and
 * cause to the superclass.
 */
package com.fenterix.tools.sitemgr.common;

import java.rmi.RemoteException;

public class SiteReferredException extends RemoteException {
    private static final long serialVersionUID = 3256727290242152501L;

    public SiteReferredException() {
		super();
	}

	public SiteReferredException(String s) {
		super(s);
	}

	public SiteReferredException(String s, Throwable cause) {
		super(s, cause);
	}
}
