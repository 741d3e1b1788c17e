/*
 * A checked RemoteException subtype whose three constructors just pass an optional message and
 * cause to the superclass.
 */
package com.fenterix.tools.sitemgr.common;

import java.rmi.RemoteException;

public class NoSiteFoundException extends RemoteException {
 
	private static final long serialVersionUID = 3761693389988311864L;

	public NoSiteFoundException() {
		super();
	}

	public NoSiteFoundException(String s) {
		super(s);
	}

	public NoSiteFoundException(String s, Throwable ex) {
		super(s, ex);
	}
}
